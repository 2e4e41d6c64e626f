/*
 * Shows a form for one commendation record of a self-inspection, used both to create a new record
 * and to edit an existing one. An empty commendId extra means a new record; otherwise the detail
 * and the attachment list are loaded and the form is filled in. Every server reply arrives in
 * onSuccess, tagged with the request code given to each Login call. Submitting validates the
 * fields and sends either an add or an update. An attachment goes from the file picker through
 * onActivityResult and uploadFile to an attachment-add request, after which the list is reloaded
 * to show it. Across these steps the class shares commendId, sn, issueDate, isDeleted and
 * isUpdateFile.
 */
package com.garsalix.drivertransportjs.selfinspection;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Log;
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
import com.garsalix.drivertransportjs.bean.CommendDetailBean;
import com.garsalix.drivertransportjs.bean.WriterBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.thirdparty.oss.OSSUpFileListener;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.view.LiumRadioGroup;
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

/**
 * 类别说明:<br />
 * 表彰记录
 */
public class SelfinspectionCommendActivity extends TwoBaseAty {

    /**
     * These views are filled in by the ViewBinder's bind, so they cannot be private and are null
     * until binding has run.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.ac_selfIns_et_commTitle)
    EditText acSelfInsEtCommTitle;
    @Bind(R.id.ac_selfIns_et_commFileNum)
    EditText acSelfInsEtCommFileNum;
    @Bind(R.id.ac_selfIns_et_commOrg)
    EditText acSelfInsEtCommOrg;
    @Bind(R.id.ac_selfIns_et_commContent)
    EditText acSelfInsEtCommContent;
    @Bind(R.id.ac_selfIns_tv_commDate)
    TextView acSelfInsTvCommDate;
    @Bind(R.id.ac_selfIns_rb_commDelete)
    RadioButton acSelfInsRbCommDelete;
    @Bind(R.id.ac_selfIns_rb_commUnDelete)
    RadioButton acSelfInsRbCommUnDelete;
    @Bind(R.id.ac_selfIns_lrg_comm)
    LiumRadioGroup acSelfInsLrgComm;
    @Bind(R.id.ac_selfIns_tv_commUploadFile1)
    TextView acSelfInsTvCommUploadFile1;
    @Bind(R.id.ac_selfIns_tv_commCommit)
    TextView acSelfInsTvCommCommit;
    @Bind(R.id.ac_selfInspection_ll_commendation)
    LinearLayout acSelfInspectionLlCommendation;
    @Bind(R.id.ac_selfIns_iv_commUploadImg)
    ImageView acSelfInsIvCommUploadImg;
    @Bind(R.id.ac_selfIns_tv_commUploadfile)
    TextView acSelfInsTvCommUploadfile;

    /**
     * The self-inspection this record belongs to; it is sent with both add and update.
     */
    private String selfCheckId = null;
    /**
     * Holds "" for a new record until the add reply stores the new id; upload, delete and update
     * all use its current value.
     */
    private String commendId = null;
    /**
     * Stays null until either the date picker or the loaded detail sets it; modifyCommendInfo
     * refuses to submit while it is null.
     */
    private String issueDate = null;
    /**
     * Takes 0 or 1 from the radio clicks or the loaded detail and is sent as the string "0" or
     * "1".
     */
    private int isDeleted = 0;

    private static final int ATTACH_LIST = 0;
    private static final int REQUEST_CODE = 10;
    /**
     * Created without an explicit looper, so it runs on the thread that builds the activity; it is
     * used to reload the attachment list after an attachment add.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ATTACH_LIST) {
                // Uses the commendId current at handling time and tag 5, so parseAttachListData
                // updates the screen.
                new Login().attachListForT(commendId,SelfinspectionCommendActivity.this,5);
            }
        }
    };
    /**
     * A value of 0 means no attachment is shown; otherwise it is the sn of the first listed
     * attachment, and it decides whether the upload button picks a file or deletes one.
     */
    private int sn = 0;
    /**
     * Marks that an add was started by the upload button, so the add reply keeps the screen open
     * instead of finishing.
     */
    private boolean isUpdateFile = false;




    @Override
    public int getLayoutId() {
        return R.layout.activity_selfinspection_commend;
    }


    @Override
    public void initData() {

        StatusBarCompat.setStatusBarColor(SelfinspectionCommendActivity.this, Color.parseColor("#1F80C4"));
        Bundle extras = getIntent().getExtras();
        selfCheckId = extras.getString("selfCheckId");
        commendId = extras.getString("commendId");
    }


    @Override
    public void requestData() {
        // An empty id labels the button as submit and loads nothing; an existing id requests the
        // detail (tag 1) and the attachment list (tag 5) at once and labels the button as modify.
        if (commendId.equals("")) {
            acSelfInsTvCommCommit.setText("提  交");
        } else {
            //获取详细信息
            new Login().checkCommendFindById(commendId, this, 1);
            //获取附件列表
            new Login().attachListForT(commendId, this,5);
            acSelfInsTvCommCommit.setText("修  改");
        }
    }

    @OnClick({R.id.img_back, R.id.ac_selfIns_tv_commDate, R.id.ac_selfIns_rb_commDelete, R.id.ac_selfIns_rb_commUnDelete, R.id.ac_selfIns_tv_commUploadFile1,
            R.id.ac_selfIns_tv_commCommit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ac_selfIns_tv_commDate:           //表彰日期
                showDateYearpopwindow(acSelfInsTvCommDate);
                break;
            case R.id.ac_selfIns_rb_commDelete:         //已注销
                // The flag changes only on these clicks, so it keeps its last value until the
                // other button is pressed.
                isDeleted = 1;
                break;
            case R.id.ac_selfIns_rb_commUnDelete:       //未注销
                isDeleted = 0;
                break;
            case R.id.ac_selfIns_tv_commUploadFile1:    //上传附件
                isUpdateFile = true;
                // With no attachment, a new record is first submitted so it gets an id to attach
                // to; the picker opens once the id arrives (where 2). With an attachment, the
                // press deletes it by sn (where 6), and only then can a new file be chosen.
                if (sn==0){
                    if (commendId.equals("")) {
                        modifyCommendInfo();
                        break;
                    }
                    // Opens any openable file of any MIME type; the choice comes back to
                    // onActivityResult under REQUEST_CODE.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    startActivityForResult(intent, REQUEST_CODE);
                }else  {
                    // The sn is sent as text, so sn 42 is sent as "42"; the reply with tag 6
                    // clears the preview.
                    new Login().attachDelete(sn+"",this,6);
                }
                break;
            case R.id.ac_selfIns_tv_commCommit:         //提交
                modifyCommendInfo();
                break;
            default:
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // The base class gets the reply first, before it is dispatched by tag.
        super.onSuccess(result, call, response, requestCode);
        // requestCode is the tag given to each Login call in this class: 1 detail, 2 add,
        // 3 update, 4 attachment add, 5 attachment list, 6 attachment delete.
        switch (requestCode) {
            case 1: //表彰记录详细
                parseCommentData(result);
                break;
            case 2: //表彰记录添加,提交成功并接受表彰ID
                // Stores the id returned for the new record before the upload button is pressed
                // again below, so the repeated click sees a non-empty commendId.
                parseCommentAddData(result);

                // If the add came from the upload button, the screen stays open and the button is
                // pressed again, now that the picked file can be attached to the new commendId.
                if (!isUpdateFile) {
                    showToast("自检表彰添加成功");
                    finish();
                } else {
                    acSelfInsTvCommUploadFile1.performClick();
                }
                break;
            case 3: //表彰记录修改成功
                showToast("自检表彰信息提交成功");
                finish();
                break;
            case 4:
                Log.e("测试", "onSuccess: " + result);
                // Posting the reload makes the list request run after this callback returns
                // instead of inside it.
                Message message = new Message();
                message.what = ATTACH_LIST;
                handler.sendMessage(message);
                break;
            case 5: // 表彰记录附件显示
                Log.e("测试", "onSuccess: " + result);
                parseAttachListData(result);
                break;
            case 6: // 表彰记录附件删除
                showToast("附件删除成功");
                // Resetting sn to 0 makes the next upload press open the file picker instead of
                // deleting again.
                sn=0;
                acSelfInsIvCommUploadImg.setVisibility(View.GONE);
                acSelfInsTvCommUploadfile.setVisibility(View.GONE);
                acSelfInsTvCommUploadFile1.setText("上传附件");
                break;
            default:
                break;
        }
    }

    //提交表彰记录,自检表彰id
    private void parseCommentAddData(String result) {
        CommendAddBean commendAddBean = JSON.parseObject(result, CommendAddBean.class);
        if (commendAddBean == null) return;
        // The reply's data field carries the new record's id.
        commendId = commendAddBean.getData();
    }

    //表彰记录附件
    private void parseAttachListData(String result) {
        AttachListBean attachListBean = JSON.parseObject(result, AttachListBean.class);
        if (attachListBean == null) return;
        // Closes the upload dialog only after a reply has been parsed; the early return above
        // leaves it showing.
        dismissLoadingDialog();
        // 没有附件时不处理
        if (attachListBean.getRows() == null || attachListBean.getRows().isEmpty()) return;
        // Only the first row is shown, and its sn becomes the one the delete request uses.
        AttachListBean.RowsBean row = attachListBean.getRows().get(0);

        // For example, attachName "scan" with fileType "png" gives "scan.png".
        String fileName = row.getAttachName()+"."+row.getFileType();
        String fileType = row.getFileType();
        String data = row.getData();
        sn = row.getSn();
        acSelfInsTvCommUploadFile1.setText("删除附件");
        // Only exact lowercase "jpg" or "png" are previewed as an image, loaded from the row's
        // data URL with a placeholder shown meanwhile; any other type is shown as its file name.
        if (fileType.equals("jpg") || fileType.equals("png")) {
            acSelfInsIvCommUploadImg.setVisibility(View.VISIBLE);
            Picasso.with(this).load(Uri.parse(data)).placeholder(R.mipmap.no_data).into(acSelfInsIvCommUploadImg);
        } else {
            acSelfInsTvCommUploadfile.setVisibility(View.VISIBLE);
            acSelfInsTvCommUploadfile.setText(fileName+" 上传成功");
        }

    }

    //表彰记录详细
    private void parseCommentData(String result) {
        CommendDetailBean commendDetailBean = JSON.parseObject(result, CommendDetailBean.class);
        // Copies the server values into the fields, so a loaded record passes the date check on
        // resubmit without the date being picked again.
        CommendDetailBean.DataBean data = commendDetailBean.getData();
        issueDate = data.getIssueDate();
        isDeleted = data.getIsDeleted();
        acSelfInsTvCommDate.setText(issueDate);
        acSelfInsEtCommTitle.setText(data.getCommendTitle());
        acSelfInsEtCommFileNum.setText(data.getCommendNo());
        acSelfInsEtCommOrg.setText(data.getIssueAgency());
        acSelfInsEtCommContent.setText(data.getContent());
        // A value of 0 checks the not-deleted button; any other value checks the deleted button.
        if (isDeleted == 0) {
            acSelfInsRbCommUnDelete.setChecked(true);
        } else {
            acSelfInsRbCommDelete.setChecked(true);
        }

    }

    /**
     * 文件管理器选择文件后的回调,上传所选文件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a cancelled pick arrives with null data and returns at the
        // next check.
        if (requestCode == REQUEST_CODE) {
            if (data == null) {
                return;
            } else {
                // Get the Uri of the selected file
                Uri uri = data.getData();
                // The local path is taken from the DATA column of the first row of the picked
                // content; a pick without that column or row has no path and is not uploaded.
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                String path;
                if (cursor == null) {
                    return;
                } else {
                    if (cursor.moveToFirst()) {
                        // Reads the MediaStore DATA column, which holds a file path; the column
                        // index is -1 when the column is missing.
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        path = index > -1 ? cursor.getString(index) : null;
                    } else {
                        path = null;
                    }
                    // The cursor is closed before any file work, on both the found and not-found
                    // paths.
                    cursor.close();
                }
                if (path == null) {
                    return;
                }
                File file = new File(path);
                // The limit is 2 × 1024 × 1024 = 2,097,152 bytes; a file of exactly that size is
                // already rejected.
                if (file.length() >= 2 * 1024 * 1024) {
                    showToast("所选文件过大，请重新选择");
                    return;
                }
                String fileName = file.getName();
                // The name is split at its last dot. For example, "report.final.pdf" gives
                // attachName "report.final" and fileType "pdf"; a name without a dot gives an empty
                // fileType.
                String[] strings = fileName.split("\\.(?=[^.]*$)");
                String attachName = strings[0];
                String fileType = strings.length > 1 ? strings[1] : "";
                // These are the activity's own preferences, separate from the "StaticData" file
                // that modifyCommendInfo reads; an empty orgId gives attType "1", and any other
                // value gives "5".
                SharedPreferences sp = getPreferences(MODE_PRIVATE);
                String parentId = sp.getString("orgId", "");
                String attType = "";
                if (parentId.equals("")) {
                    attType = "1";
                } else {
                    attType = "5";
                }
                showLoadingDialog("文件上传中...");
                // The dialog shown here is closed either by the failure callback or after the
                // attachment list reply is parsed.
                uploadFile(this, file, 16 , attType, attachName, fileType);
            }
        }
    }

    /*
        修改或新增表彰记录
     */
    private void modifyCommendInfo() {
        // The checker id is read from the stored user info and is sent only with an add.
        String checkerId = UserManger.getUserInfo().getData().getUserId();//检查人id
        // parentId comes from the "StaticData" preferences and, like checkerId, is used only for a
        // new record.
        SharedPreferences sp = getSharedPreferences("StaticData",MODE_PRIVATE);
        String parentId = sp.getString("orgId","");
        String commendTitle = getString(acSelfInsEtCommTitle);
        String commendNo = getString(acSelfInsEtCommFileNum);
        String issueAgency = getString(acSelfInsEtCommOrg);
        String content = getString(acSelfInsEtCommContent);
        // Fields are checked in form order and only the first empty one is reported; because they
        // are trimmed, a field of spaces counts as empty.
        if (commendTitle.equals("")) {
            showToast("请填写表彰文件标题");
        } else if (commendNo.equals("")) {
            showToast("请填写表彰文件文号");
        } else if (issueAgency.equals("")) {
            showToast("请填写表彰发布单位全称");
        } else if (content.equals("")) {
            showToast("请填写表彰内容");
        } else if (issueDate == null) {
            showToast("请选择表彰日期");
        } else {
            //新增表彰记录
            if (commendId.equals("")) {
                new Login().checkCommendAdd(selfCheckId, checkerId, parentId, commendTitle, commendNo, issueAgency, content, issueDate, isDeleted + "", this, 2);
            }
            //修改表彰记录
            else {
                // An update sends the existing commendId and omits the checker and parent ids; its
                // reply (tag 3) finishes the screen.
                new Login().checkCommendUpdate(commendId, selfCheckId, commendTitle, commendNo, issueAgency, content, issueDate, isDeleted + "", this, 3);
            }
        }
    }

    /**
     * 上传文件
     */
    public void uploadFile(Context context, File file, int area, String attType, final String attachName, final String fileType) {
        // The area value and attType are passed through unchanged; attType ends up in the
        // attachment-add request.
        Log.e("测试", "uploadFile: "+context);
        HelpUtil.uploadFile(context, file, area, new OSSUpFileListener() {
            @Override
            public void onFail(final String msg, WriterBean w) {
                // The OSS failure arrives off the main thread, where no toast can be shown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        showToast(msg);
                    }
                });
            }

            @Override
            public void onSuccess(WriterBean w) {
                // The object's access URL returned by the upload becomes the attachment URL stored
                // on the server.
                final String attachUrl = w.getData().getObjectAcsUrl();
                // The request is issued from the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Tag 4 leads to a posted list reload, which shows the new attachment and
                        // sets sn.
                        new Login().attachAdd(attType, commendId, attachName, fileType, attachUrl, SelfinspectionCommendActivity.this, 4);
                    }
                });
            }
        });
    }

    /**
     * 自检表彰日期
     */
    private void showDateYearpopwindow(final TextView tv_time) {
        // A pick updates both the shown text and issueDate, so the value that is validated always
        // matches what is displayed.
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                tv_time.setText(time);
                issueDate = time;
            }
        })     //年月日
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择日期")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.parseColor("#767676"))//设置选中项的颜色
                .setTitleColor(Color.parseColor("#767676"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#1F80C4"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#1F80C4"))
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        // The picker always opens on today, not on the date already in the field.
        timePickerView.setDate(Calendar.getInstance());//弹出选择器时设置为当前时间
        timePickerView.show();
    }

    /**
     * 日期格式化(年月日)
     *
     * @return s
     */
    public String getTime(Date date) {
        // The pattern zero-pads the month and day, so month 3 and day 7 become "03" and "07".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String s = format.format(date);
        return s;
    }

    private String getString(EditText editText) {
        // Trimming makes a field holding only spaces count as "" in modifyCommendInfo's checks.
        return editText.getText().toString().trim();
    }

}
