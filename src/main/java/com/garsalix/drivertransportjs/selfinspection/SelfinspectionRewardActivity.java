/*
 * Edits one reward record that belongs to a self-inspection check, and manages at most one file
 * attached to it. Each server call passes a request code, and the reply comes back to onSuccess,
 * which branches on that code: 1 loads the record, 2 and 3 confirm an add or an update, 4 confirms
 * a saved attachment, 5 returns the attachment list and 6 confirms a deletion. An attachment goes
 * through the file picker, onActivityResult (size check), uploadFile to OSS, attachAdd (4), the
 * handler, and then attachListForT (5), whose result sets sn. rewardId and sn are shared state: an
 * empty rewardId means the record is not yet saved, and a sn of 0 means no attachment exists.
 */
package com.garsalix.drivertransportjs.selfinspection;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.AttachListBean;
import com.garsalix.drivertransportjs.bean.CommendAddBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.RewardDetailBean;
import com.garsalix.drivertransportjs.bean.WriterBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.thirdparty.oss.OSSUpFileListener;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

//自检自查奖惩信息录入
public class SelfinspectionRewardActivity extends TwoBaseAty {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.ac_selfIns_et_rewardName)
    EditText acSelfInsEtRewardName;
    @Bind(R.id.ac_selfIns_et_rewardOrg)
    EditText acSelfInsEtRewardOrg;
    @Bind(R.id.ac_selfIns_tv_rewardDate)
    TextView acSelfInsTvRewardDate;
    @Bind(R.id.ac_selfIns_tv_rewardUploadFile1)
    TextView acSelfInsTvRewardUploadFile1;
    @Bind(R.id.ac_selfIns_tv_rewardCommit)
    TextView acSelfInsTvRewardCommit;
    @Bind(R.id.ac_selfInspection_ll_reward)
    LinearLayout acSelfInspectionLlReward;
    @Bind(R.id.ac_selfIns_rb_rewardDelete)
    RadioButton acSelfInsRbRewardDelete;
    @Bind(R.id.ac_selfIns_rb_rewardUnDelete)
    RadioButton acSelfInsRbRewardUnDelete;
    @Bind(R.id.ac_selfIns_iv_rewardUploadImg)
    ImageView acSelfInsIvRewardUploadImg;
    @Bind(R.id.ac_selfIns_tv_rewardUploadfile)
    TextView acSelfInsTvRewardUploadfile;

    /**
     * Taken from the launching intent and sent with both the add and the update request.
     */
    private String selfCheckId = null;
    /**
     * The empty string marks a new record; case 2 replaces it with the id the server returns.
     */
    private String rewardId = null;
    /**
     * Null until a date is picked or a record is loaded; modifyRewardInfo refuses to save while it
     * is null.
     */
    private String rewardDate = null;//获得奖励日期
    /**
     * Set to 0 or 1 by the radio buttons or the loaded record, and sent to the server as a string.
     */
    private int isDeleted = 0;
    /**
     * Serial number of the current attachment; 0 means none, so the attachment button picks a file
     * instead of deleting one.
     */
    private int sn = 0;
    private static final int COMPLETED = 0;
    private static final int REQUEST_CODE = 10;
    /**
     * Lets case 2 tell an add started by the attachment button apart from one started by the
     * commit button.
     */
    private boolean isUpdateFile = false;

    /**
     * When a COMPLETED message arrives (sent by case 4 after the attachment is saved), requests
     * the attachment list again under code 5.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case COMPLETED:
                    new Login().attachListForT(rewardId, SelfinspectionRewardActivity.this, 5);
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_selfinspection_reward;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(SelfinspectionRewardActivity.this, Color.parseColor("#1F80C4"));
        Bundle bundle = getIntent().getExtras();
        // Both keys must be in the extras; requestData and onClick call equals on rewardId.
        selfCheckId = bundle.getString("selfCheckId");
        rewardId = bundle.getString("rewardId");
    }

    @Override
    public void requestData() {
        // An empty id means a new entry. Otherwise the record (1) and its attachments (5) are
        // requested together, and the button label switches to modify.
        if (rewardId.equals("")) {
            acSelfInsTvRewardCommit.setText("提  交");
        } else {
            new Login().checkRewardFindById(rewardId, this, 1);
            new Login().attachListForT(rewardId, this, 5);
            acSelfInsTvRewardCommit.setText("修  改");
        }
    }

    @OnClick({R.id.img_back, R.id.ac_selfIns_tv_rewardDate, R.id.ac_selfIns_tv_rewardUploadFile1,
            R.id.ac_selfIns_tv_rewardCommit,R.id.ac_selfIns_rb_rewardDelete, R.id.ac_selfIns_rb_rewardUnDelete})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.ac_selfIns_tv_rewardDate:
                showDateYearpopwindow(acSelfInsTvRewardDate);
                break;
            case R.id.ac_selfIns_tv_rewardUploadFile1:
                isUpdateFile = true;
                // The same button either picks a file (no attachment yet) or deletes the current
                // one, depending on sn.
                if (sn == 0) {
                    // A new reward is saved first, since the attachment is added under rewardId;
                    // the picker opens once the id arrives (case 2).
                    if (rewardId.equals("")) {
                        modifyRewardInfo();
                        break;
                    }
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);  //设置类别
                    intent.setType("*/*");     //设置类型
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    // Deletion is asked for by serial number; case 6 resets the screen when it
                    // succeeds.
                    new Login().attachDelete(sn + "", this, 6);
                }
                break;
            case R.id.ac_selfIns_tv_rewardCommit:
                modifyRewardInfo();
                break;
            case R.id.ac_selfIns_rb_rewardDelete:
                // Only the field changes here; the value is sent with the next add or update.
                isDeleted = 1;
                break;
            case R.id.ac_selfIns_rb_rewardUnDelete:
                isDeleted = 0;
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        switch (requestCode) {
            case 1:
                parseRewardData(result);
                break;
            case 2:
                // The new record's id: the attachment is added under it, as in the commendation
                // and task screens.
                rewardId = JSON.parseObject(result, CommendAddBean.class).getData();
                // Adding from the attachment button keeps the screen open and presses the button
                // again to pick the file; only the commit button closes it.
                if (!isUpdateFile){
                    showToast("自检奖励信息添加成功");
                    finish();
                } else {
                    acSelfInsTvRewardUploadFile1.performClick();
                }
                break;
            case 3:
                showToast("自检奖励信息提交成功");
                finish();
                break;
            // The attachment record is saved, so the list is reloaded through the handler to show
            // it and to obtain its sn.
            case 4:
                Message mmcMessage = new Message();
                mmcMessage.what = COMPLETED;
                handler.sendMessage(mmcMessage);
                break;
            case 5:
                parseAttachListData(result);
                break;
            case 6:
                showToast("附件删除成功");
                // Returning sn to 0 makes the next press of the button open the picker again.
                sn = 0;
                acSelfInsIvRewardUploadImg.setVisibility(View.GONE);
                acSelfInsTvRewardUploadfile.setVisibility(View.GONE);
                acSelfInsTvRewardUploadFile1.setText("上传附件");
                break;
        }
    }

    /**
     * Shows only the first attachment row. A null result or an empty list leaves the screen
     * unchanged.
     */
    private void parseAttachListData(String result) {
        AttachListBean attachListBean = JSON.parseObject(result, AttachListBean.class);
        if (attachListBean == null){
            return;
        }
        // Closes the dialog opened before the upload, once a list has been parsed.
        dismissLoadingDialog();
        // 没有附件时不处理
        if (attachListBean.getRows() == null || attachListBean.getRows().isEmpty()) {
            return;
        }
        AttachListBean.RowsBean rowsBean = attachListBean.getRows().get(0);
        // Rebuilds the display name, e.g. attachName "photo" and fileType "jpg" give "photo.jpg".
        String attName = rowsBean.getAttachName() + "." + rowsBean.getFileType();
        String fileType = rowsBean.getFileType();
        String data = rowsBean.getData();
        sn = rowsBean.getSn();
        acSelfInsTvRewardUploadFile1.setText("删除附件");
        // The comparison is case-sensitive, so only lower-case jpg or png is shown as an image;
        // any other type is shown as a text label.
        if (fileType.equals("jpg") || fileType.equals("png")) {
            acSelfInsIvRewardUploadImg.setVisibility(View.VISIBLE);
            Picasso.with(SelfinspectionRewardActivity.this).load(Uri.parse(data))
                    .placeholder(R.mipmap.no_data)
                    .into(acSelfInsIvRewardUploadImg);
        } else {
            acSelfInsTvRewardUploadfile.setVisibility(View.VISIBLE);
            acSelfInsTvRewardUploadfile.setText(attName + " 上传成功");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data == null) {
                return;
            }
            // 类型为content
            Uri filePath = data.getData();
            // If the query returns no cursor, the method returns and nothing is uploaded.
            Cursor cursor = getContentResolver().query(filePath, null, null, null, null);
            if (cursor == null) {
                filePath.getPath();
                return;
            }
            String other = null;
            // The file path is read from the MediaStore DATA column of the first row; a pick
            // without that column or row has no path and is not uploaded.
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            String path = cursor.moveToFirst() && index > -1 ? cursor.getString(index) : other;
            cursor.close();
            if (path == null) {
                return;
            }
            File file = new File(path);
            // The limit is 2 * 1024 * 1024 = 2,097,152 bytes; a file of exactly that size is also
            // rejected.
            if (file.length() >= 2 * 1024 * 1024) {
                showToast("所选文件过大，请重新选择");
                return;
            }
            // Split at the last dot: "photo.jpg" gives name "photo" and type "jpg"; "a.b.jpg" gives
            // "a.b" and "jpg"; "notes" gives "notes" and an empty type.
            String[] names = file.getName().split("\\.(?=[^.]*$)");
            String attName = names[0];
            String fileType = names.length > 1 ? names[1] : "";
            // Reads orgId from this activity's own preferences, not from "StaticData". An empty
            // value gives attType "1", any other value gives "5".
            String uploadId = getPreferences(0).getString("orgId", "").equals("")? "1" : "5";
            showLoadingDialog("文件上传中...");
            // The loading dialog stays open until the attachment list is parsed or the upload
            // fails.
            uploadFile(this, file, 16,uploadId, attName, fileType);//OSS上传文件
        }
    }

    /**
     * Fills the form from the loaded record and checks the radio button that matches isDeleted: 0
     * checks the kept button, any other value the delete button.
     */
    private void parseRewardData(String result) {
        RewardDetailBean detailBean = JSON.parseObject(result, RewardDetailBean.class);
        RewardDetailBean.DataBean dataBean = detailBean.getData();
        rewardDate = dataBean.getRewardDate();
        isDeleted = dataBean.getIsDeleted();
        acSelfInsTvRewardDate.setText(rewardDate);
        acSelfInsEtRewardName.setText(dataBean.getProjectName());
        acSelfInsEtRewardOrg.setText(dataBean.getIssueAgency());
        if (isDeleted == 0) {
            acSelfInsRbRewardUnDelete.setChecked(true);
        } else {
            acSelfInsRbRewardDelete.setChecked(true);
        }
    }

    /**
     * Checks the name, then the issuing agency, then the date, and stops with a toast at the first
     * one missing. A new record is then added (2), or an existing one is updated (3).
     */
    private void modifyRewardInfo() {
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        // orgId comes from the "StaticData" preferences and is sent only when a record is added.
        String orgId = getSharedPreferences("StaticData",MODE_PRIVATE).getString("orgId","");
        String userId = dataBean.getUserId();
        // The inputs are trimmed, so text made only of spaces counts as empty.
        String projectName = getString(acSelfInsEtRewardName);//获得奖励项目名称
        String issueAgency = getString(acSelfInsEtRewardOrg);//奖励发布单位
        if (projectName.equals("")) {
            showToast("请填写获得奖励项目名称");
            return;
        }
        if (issueAgency.equals("")) {
            showToast("请填写奖励发布单位全称");
            return;
        }
        if (rewardDate == null) {
            showToast("请选择获奖日期");
            return;
        }
        if (rewardId.equals("")) {
            new Login().checkRewardAdd(selfCheckId,userId,orgId,projectName,issueAgency,rewardDate,isDeleted+"",this,2);
        } else {
            new Login().checkRewardUpdate(rewardId,selfCheckId,projectName,issueAgency,rewardDate,isDeleted+"",this,3);
        }
    }

    /**
     * 上传文件到OSS
     */
    public void uploadFile(Context context, File file, int requestCode,final String attType,
                           final String attachName,
                           final String fileType) {
        // Uploads the file with HelpUtil, then records the returned access URL as an attachment of
        // the current reward.
        HelpUtil.uploadFile(context, file, requestCode, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean resultBean) {
                final String attachUrl = resultBean.getData().getObjectAcsUrl();
                // The request is issued from the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // rewardId is read when this runs, so it is the id saved by the earlier
                        // add.
                        new Login().attachAdd(attType, rewardId, attachName, fileType, attachUrl, SelfinspectionRewardActivity.this, 4);
                    }
                });
            }
            @Override
            public void onFail(final String message, WriterBean resultBean) {
                // The OSS failure arrives off the main thread, where no toast can be shown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        showToast(message);
                    }
                });
            }
        });
    }

    /**
     * Opens a date picker that shows only year, month and day, starts at today and scrolls
     * cyclically. The chosen date is written both to tvData and to rewardDate.
     */
    private void showDateYearpopwindow(final TextView tvData) {
        TimePickerView pvCustomTime = new TimePickerBuilder(SelfinspectionRewardActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String rewardTime = getTime(date);
                tvData.setText(rewardTime);
                rewardDate = rewardTime;
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("确定")
                .setTitleSize(20).setTitleText("请选择日期")
                .setOutSideCancelable(true).isCyclic(true)
                .setTextColorCenter(Color.parseColor("#767676")) // 设置选中项文字颜色
                .setTitleColor(Color.parseColor("#767676"))
                .setSubmitColor(Color.parseColor("#1F80C4"))
                .setCancelColor(Color.parseColor("#1F80C4"))
                .isCenterLabel(false)
                .build();
        pvCustomTime.setDate(Calendar.getInstance());
        pvCustomTime.show();
    }

    public String getTime(Date date) {//可根据需要自行截取数据显示
        // Produces a four-digit year, a two-digit month and a two-digit day joined by hyphens, the
        // form sent to the server as rewardDate.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private String getString(EditText et) {
        return et.getText().toString().trim();
    }
}
