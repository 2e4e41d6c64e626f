/*
 * Shows a form for one support task of a self-inspection and submits it. An empty taskId in the
 * intent extras means a new task, which is added with request code 2; otherwise the task is
 * updated with code 3. Both go through modifyTaskInfo, which first checks four inputs. The single
 * attachment is driven by sn. While sn is 0, the attachment button opens a file picker; the chosen
 * file goes to OSS, is registered with code 4, and the list is then re-fetched with code 5, which
 * sets sn. A nonzero sn makes the same button delete with code 6. Every server reply arrives in
 * onSuccess and is told apart by its request code.
 */
package com.garsalix.drivertransportjs.selfinspection;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * 自检保障任务信息tab栏页面的"保障任务"
 */
public class SelfinspectionTaskActivity extends TwoBaseAty {

    /**
     * The fields are package-private so that the view binder in this package can assign and clear
     * them directly.
     */
    @Bind(R.id.ac_selfIns_et_completion)
    EditText acSelfInsEtCompletion;
    @Bind(R.id.ac_selfIns_et_dispatchOrg)
    EditText acSelfInsEtDispatchOrg;
    @Bind(R.id.ac_selfIns_et_taskName)
    EditText acSelfInsEtTaskName;
    @Bind(R.id.ac_selfIns_iv_taskUploadImg)
    ImageView acSelfInsIvTaskUploadImg;
    @Bind(R.id.ac_selfIns_lrg_comm)
    LiumRadioGroup acSelfInsLrgComm;
    @Bind(R.id.ac_selfIns_rb_taskDelete)
    RadioButton acSelfInsRbTaskDelete;
    @Bind(R.id.ac_selfIns_rb_taskUnDelete)
    RadioButton acSelfInsRbTaskUnDelete;
    @Bind(R.id.ac_selfIns_tv_commUploadFile1)
    TextView acSelfInsTvCommUploadFile1;
    @Bind(R.id.ac_selfIns_tv_completeDate)
    TextView acSelfInsTvCompleteDate;
    @Bind(R.id.ac_selfIns_tv_taskCommit)
    TextView acSelfInsTvTaskCommit;
    @Bind(R.id.ac_selfIns_tv_taskUploadfile)
    TextView acSelfInsTvTaskUploadfile;
    @Bind(R.id.img_back)
    ImageView imgBack;

    /**
     * Comes from the extras and is used only when a new task is added.
     */
    private String selfCheckId = null;
    /**
     * An empty string marks a new task. After a successful add (code 2), parseTaskAddData replaces
     * it with the new id, which later attachment requests use.
     */
    private String taskId = null;
    /**
     * Stays null until the date picker sets it or an existing task supplies it through the extras;
     * modifyTaskInfo refuses to submit while it is null.
     */
    private String completeDate = null;//完成日期
    /**
     * Holds 0 or 1 and is sent as the string "0" or "1". It changes only through the extras or a
     * tap on one of the two radio buttons.
     */
    private int isDeleted = 0;
    private static final int ATTACH_LIST = 0;
    private static final int REQUEST_CODE = 10;
    /**
     * A value of 0 means there is no attachment, so the button uploads; otherwise it holds the
     * server's sn for the first attachment, which attachDelete needs.
     */
    private int sn = 0;
    /**
     * Set when the attachment button is pressed. After a successful add it decides between closing
     * the page and reopening the attachment flow.
     */
    private boolean isUpdateFile = false;

    /**
     * Re-requests the attachment list with code 5 when an ATTACH_LIST message arrives.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case ATTACH_LIST:
                    new Login().attachListForT(taskId, SelfinspectionTaskActivity.this, 5);
                    break;
            }
        }
    };

    /**
     * Fills the form from the extras, but only for an existing task. setChecked does not call
     * onClick, which is why isDeleted is read from the extras directly: 0 checks the "not deleted"
     * button and anything else checks the "deleted" one.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle extras = getIntent().getExtras();
        extras.getString("rowsBeans");
        selfCheckId = extras.getString("selfCheckId");
        taskId = extras.getString("taskId");
        if (!taskId.equals("")) {
            completeDate = extras.getString("completeDate");
            isDeleted = extras.getInt("isDeleted");
            acSelfInsTvCompleteDate.setText(completeDate);
            acSelfInsEtTaskName.setText(extras.getString("taskName"));
            acSelfInsEtDispatchOrg.setText(extras.getString("dispatchOrg"));
            acSelfInsEtCompletion.setText(extras.getString("completion"));
            if (isDeleted == 0) {
                acSelfInsRbTaskUnDelete.setChecked(true);
            } else {
                acSelfInsRbTaskDelete.setChecked(true);
            }
        }
    }

    /**
     * Runs after initData, because it depends on the taskId that initData read. The commit button
     * is labelled submit for a new task and modify for an existing one, and only an existing task
     * loads its attachment.
     */
    @Override
    public void requestData() {
        if (taskId.equals("")) {
            acSelfInsTvTaskCommit.setText("提  交");
        } else {
            new Login().attachListForT(taskId, SelfinspectionTaskActivity.this, 5);
            acSelfInsTvTaskCommit.setText("修  改");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selfinspection_task;
    }

    /**
     * Request codes 2 to 6 match the codes passed to the Login calls: 2 adds the task, 3 updates
     * it, 4 adds an attachment, 5 lists attachments and 6 deletes one.
     */
    @Override
    public void onSuccess(String result, okhttp3.Call call, Response response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        switch (requestCode) {
            case 5:
                parseAttachListData(result);//解析
                break;
            case 2:
                parseTaskAddData(result);//解析
                // When the add was started from the attachment button, the page stays open and
                // the button is pressed again, so the file picker result can attach to the new
                // taskId.
                if (!isUpdateFile) {
                    showToast("自检保障任务信息添加成功");
                    finish();
                } else {
                    acSelfInsTvCommUploadFile1.performClick();
                }
                break;
            case 4:
                //附件添加成功后重新拉取附件信息
                android.os.Message message = new android.os.Message();
                message.what = ATTACH_LIST;
                handler.sendMessage(message);
                break;
            case 3:
                showToast("自检保障任务信息提交成功");
                finish();
                break;
            case 6:
                showToast("附件删除成功");
                // Resetting sn to 0 switches the attachment button back to upload mode for its
                // next press.
                sn = 0;
                acSelfInsIvTaskUploadImg.setVisibility(View.GONE);
                acSelfInsTvTaskUploadfile.setVisibility(View.GONE);
                acSelfInsTvCommUploadFile1.setText("上传附件");
                break;
        }
    }

    /**
     * Only the first row is used. A null parse returns without closing the loading dialog. For a
     * row with attachName "report" and fileType "pdf", the text view shows "report.pdf 上传成功"; a
     * "jpg" or "png" row loads the image from its URL instead.
     */
    private void parseAttachListData(String response) {
        AttachListBean attachListBean = JSON.parseObject(response, AttachListBean.class);
        if (attachListBean == null) {
            return;
        }
        // Closes the dialog opened in onActivityResult before the upload.
        dismissLoadingDialog();
        // 没有附件时不处理
        if (attachListBean.getRows() == null || attachListBean.getRows().isEmpty()) {
            return;
        }
        AttachListBean.RowsBean bean = attachListBean.getRows().get(0);
        String fileName = bean.getAttachName() + "." + bean.getFileType();
        String fileType = bean.getFileType();
        String attachUrl = bean.getData();//中心服务器上的url
        sn = bean.getSn();
        acSelfInsTvCommUploadFile1.setText("删除附件");
        // The comparison is case-sensitive, so a type of "JPG" takes the text branch.
        if (!fileType.equals("jpg") && !fileType.equals("png")) {
            acSelfInsTvTaskUploadfile.setVisibility(View.VISIBLE);
            acSelfInsTvTaskUploadfile.setText(fileName + " 上传成功");
        } else {
            acSelfInsIvTaskUploadImg.setVisibility(View.VISIBLE);
            Picasso.with(this).load(Uri.parse(attachUrl)).placeholder(R.mipmap.no_data).into(acSelfInsIvTaskUploadImg);
        }
    }

    /**
     * Reached both through the view binder's listeners and as an override of the base class's
     * onClick; the view id selects the action.
     */
    @Override
    @OnClick({R.id.img_back, R.id.ac_selfIns_tv_completeDate, R.id.ac_selfIns_rb_taskDelete, R.id.ac_selfIns_rb_taskUnDelete, R.id.ac_selfIns_tv_taskCommit, R.id.ac_selfIns_tv_commUploadFile1})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.img_back:
                finish();
                break;
            //完成日期
            case R.id.ac_selfIns_tv_completeDate:
                // The picker writes both the label and completeDate.
                showDateYearpopwindow(acSelfInsTvCompleteDate);
                break;
            //是否删除
            case R.id.ac_selfIns_rb_taskDelete:
                isDeleted = 1;
                break;
            case R.id.ac_selfIns_rb_taskUnDelete:
                isDeleted = 0;
                break;
            //附件
            case R.id.ac_selfIns_tv_commUploadFile1:
                isUpdateFile = true;
                // Upload when there is no attachment (sn is 0) and delete when there is one, so
                // the task holds at most one attachment managed from this screen.
                if (sn == 0) {
                    // A new task has no taskId to attach to, so the task is added first (code 2).
                    // parseTaskAddData then stores the returned id, and the picker opens then.
                    if (taskId.equals("")) {
                        modifyTaskInfo();
                        break;
                    }
                    // Any MIME type is offered, limited to content that can be opened as a stream;
                    // the result comes back in onActivityResult under REQUEST_CODE.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    new Login().attachDelete(sn + "", this, 6);
                }
                break;
            //提交
            case R.id.ac_selfIns_tv_taskCommit:
                modifyTaskInfo();
                break;
            default:
                break;
        }
    }

    /**
     * The response's data field holds the new task's id. If parsing gives null, taskId stays
     * empty.
     */
    private void parseTaskAddData(String response) {
        CommendAddBean commendAddBean = JSON.parseObject(response, CommendAddBean.class);
        if (commendAddBean == null) {
            return;
        }
        taskId = commendAddBean.getData();
    }

    /**
     * resultCode is not checked, and a cancelled pick arrives with null data, which returns here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                String path;
                ContentResolver contentResolver = getContentResolver();
                // The file path is read from the "_data" column of the content provider. If the
                // row or the column is missing, path stays null and the method returns without a
                // message.
                Cursor cursor = contentResolver.query(uri, null, null, null, null);
                if (cursor == null) {
                    uri.getPath();
                    return;
                }
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("_data");
                    path = index > -1 ? cursor.getString(index) : null;
                } else {
                    path = null;
                }
                cursor.close();
                if (path == null) {
                    return;
                }
                File file = new File(path);
                // The limit is 1024 × 1024 × 2 = 2,097,152 bytes; files of that size or larger are
                // rejected before any upload.
                if (file.length() >= 1024 * 1024 * 2) {
                    showToast("所选文件过大，请重新选择");
                    return;
                }
                String uploadFileName = file.getName();//上传的文件名
                // Split at the last dot: "report.final.pdf" gives attachName "report.final" and
                // fileType "pdf"; "report" gives an empty fileType.
                String[] splits = uploadFileName.split("\\.(?=[^.]*$)");
                String attachName = splits[0];
                String fileType = splits.length > 1 ? splits[1] : "";
                SharedPreferences sp = getPreferences(MODE_PRIVATE);
                // orgType is "1" when no orgId is stored in this activity's preferences and "5"
                // otherwise.
                String orgType = sp.getString("orgId", "").equals("") ? "1" : "5";
                showLoadingDialog("文件上传中...");
                // The loading dialog stays open until the attachment list is parsed or the upload
                // fails.
                uploadFile(SelfinspectionTaskActivity.this, file, 16, orgType, attachName, fileType);
                break;
        }
    }

    /**
     * Checks task name, dispatch organisation, completion and date in that order, and stops at the
     * first missing one with a toast. The text is trimmed, so input made only of spaces counts as
     * empty. It then adds the task (code 2) or updates it (code 3), depending on whether taskId is
     * empty.
     */
    private void modifyTaskInfo() {
        //请求接口
        LoginUserBean userInfo = UserManger.getUserInfo();
        LoginUserBean.DataBean dataBean = userInfo.getData();
        SharedPreferences sp = getSharedPreferences("StaticData", MODE_PRIVATE);
        String orgId = sp.getString("orgId", "");
        // The logged-in user's id is sent as rescId, and only on add.
        String rescId = dataBean.getUserId();
        String taskName = getString(acSelfInsEtTaskName);
        String dispatchOrg = getString(acSelfInsEtDispatchOrg);
        String completion = getString(acSelfInsEtCompletion);
        if (taskName.equals("")) {
            showToast("请填写保障任务名称");
            return;
        }
        if (dispatchOrg.equals("")) {
            showToast("请填写派遣单位");
            return;
        }
        if (completion.equals("")) {
            showToast("请填写完成情况");
            return;
        }
        if (completeDate == null) {
            showToast("请选择完成日期");
            return;
        }
        if (taskId.equals("")) {
            new Login().checkTaskAdd(selfCheckId, rescId, orgId, taskName, dispatchOrg, completion, completeDate, isDeleted + "", this, 2);
        } else {
            new Login().checkTaskUpdate(taskId, taskName, dispatchOrg, completion, completeDate, isDeleted + "", this, 3);
        }
    }

    /**
     * 文件上传
     */
    public void uploadFile(Context context, File uploadFile, final int uploadType, final String attType, final String attachName, final String fileType) {
        // On success the OSS access URL is registered as an attachment of the task with code 4;
        // onSuccess then re-fetches the list.
        HelpUtil.uploadFile(context, uploadFile, uploadType, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean writerBean) {
                final String filePath = writerBean.getData().getObjectAcsUrl();
                // The request is issued from the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // taskId is read when this runnable runs, so it uses the id that the add
                        // step stored.
                        new Login().attachAdd(attType, taskId, attachName, fileType, filePath, SelfinspectionTaskActivity.this, 4);
                    }
                });
            }

            // A failed upload closes the loading dialog and shows the failure.
            @Override
            public void onFail(final String errorLog, WriterBean writerBean) {
                // The OSS failure arrives off the main thread, where no toast can be shown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        showToast(errorLog);
                    }
                });
            }
        });
    }

    /**
     * 日期选择
     *
     * @param v
     */
    private void showDateYearpopwindow(final TextView v) {
        // The picker shows only year, month and day; the three true flags cover those, and hours,
        // minutes and seconds are off.
        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                String time = getTime(date);
                v.setText(time);
                completeDate = time;
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择日期")
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.parseColor("#767676"))
                .setTitleColor(Color.parseColor("#767676"))
                .setSubmitColor(Color.parseColor("#1F80C4"))
                .setCancelColor(Color.parseColor("#1F80C4"))
                .isCenterLabel(false)
                .build();

        // The picker opens on the current date, not on an earlier completeDate.
        Calendar calendar = Calendar.getInstance();
        pickerView.setDate(calendar);
        pickerView.show();
    }

    /**
     * 时间转化
     *
     * @param date
     * @return
     */
    public String getTime(Date date) {
        // Formats the date as zero-padded year-month-day, the same form that is sent to the server
        // and shown in the label.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Overloads Context.getString by parameter type. Returns the field's text with the surrounding
     * whitespace trimmed, which the empty checks in modifyTaskInfo rely on.
     */
    private String getString(EditText editText) {
        return editText.getText().toString().trim();
    }
}
