/*
 * Collects a trainee's name, work unit, job position, ID number and mailing address, then submits
 * them through Login. requestData reads orgId and stId from the launching intent and requests the
 * user's stored record (request code 1), and onSuccess copies that record into the edit texts. The
 * position comes from a radio group and is written to a private SharedPreferences file, not held
 * in a field. onClick checks all five values, showpopwindow displays them for confirmation, and
 * confirming sends the save request (code 2), which either finishes the activity or leads to an
 * error dialog. onDestroy empties the preferences file.
 */
package com.garsalix.drivertransportjs.thematic.learning;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CheckExamtimeBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.view.LiumRadioGroup;
import com.githang.statusbar.StatusBarCompat;

import okhttp3.Call;
import okhttp3.Response;

public class AdministratorInformationcompletionActivity extends TwoBaseAty {
    @Bind(R.id.img_improveback)
    ImageView img_improveback;
    @Bind(R.id.ed_admin)
    EditText ed_admin;
    @Bind(R.id.ed_admin1)
    EditText ed_admin1;
    @Bind(R.id.ed_admin2)
    EditText ed_admin2;
    @Bind(R.id.ed_admin3)
    EditText ed_admin3;
    @Bind(R.id.tv_imput)
    TextView tv_imput;
    @Bind(R.id.admin_rg)
    LiumRadioGroup admin_rg;
    @Bind(R.id.radioButton_admin)
    RadioButton radioButton_admin;
    @Bind(R.id.radioButton_admin1)
    RadioButton radioButton_admin1;
    /**
     * stId and orgId are set in requestData from the intent extras and passed unchanged into the
     * save request.
     */
    private int stId;
    private String orgId;
    /**
     * Replaced by a new PopupWindow on each submit; the two button listeners in showpopwindow
     * dismiss it.
     */
    private PopupWindow mUserPopWindow;
    @Override
    public int getLayoutId() {
        return R.layout.activity_administrator_informationcompletion;
    }
    @Override
    @OnClick({R.id.img_improveback, R.id.tv_imput})
    public void onClick(View vi) {
        switch (vi.getId()) {
            case R.id.img_improveback:
                // Back closes the form without saving anything.
                finish();
                break;
            case R.id.tv_imput:
                // The checks run in a fixed order: name, work unit, position, ID, address. The
                // first empty value shows its toast and returns. For example, a filled name with a
                // blank work unit shows only the work-unit toast and opens no popup. Because of
                // trim, a whitespace-only entry counts as empty.
                final String namestr = ed_admin3.getText().toString().trim();
                if (namestr.equals("")) {
                    showToast("请您输入学员姓名，才可以保存");
                    return;
                }
                final String companystr = ed_admin.getText().toString().trim();
                if (companystr.equals("")) {
                    showToast("请您输入工作单位，才可以保存");
                    return;
                }
                // The position is read from preferences, not from the radio group. The default ""
                // means no radio button has been checked since the file was last cleared.
                SharedPreferences sharedPreferences = getSharedPreferences("AdministratorInformationcompletionActivity", Context.MODE_PRIVATE);
                final String adminstr = sharedPreferences.getString("admin", "");
                if (adminstr.equals("")) {
                    showToast("请您选中工作岗位，才可以保存");
                    return;
                }
                final String IDstr = ed_admin1.getText().toString().trim();
                if (IDstr.equals("")) {
                    showToast("请您输入身份证，才可以保存");
                    return;
                }
                final String addressstr = ed_admin2.getText().toString().trim();
                if (addressstr.equals("")) {
                    showToast("请您输入通讯地址，才可以保存");
                    return;
                }
                showpopwindow();
                break;
        }
    }
    private void showpopwindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.admin_popwindowlayout, null);
        // The popup covers the whole screen, and its content is built from the same five values
        // that onClick has just checked, each prefixed with a label.
        mUserPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout le_takepicture = (LinearLayout) view.findViewById(R.id.le_takepicture);
        TextView img_photo1 = view.findViewById(R.id.img_photo1);
        TextView img_photo2 = view.findViewById(R.id.img_photo2);
        TextView tv_photo8 = view.findViewById(R.id.tv_photo8);
        TextView tv_photo9 = view.findViewById(R.id.tv_photo9);
        TextView tv_photo10 = view.findViewById(R.id.tv_photo10);
        TextView tv_photo11 = view.findViewById(R.id.tv_photo11);
        TextView tv_photo12 = view.findViewById(R.id.tv_photo12);
        final String namestr = ed_admin3.getText().toString().trim();
        tv_photo12.setText("学员姓名：" + namestr);
        final String companystr = ed_admin.getText().toString().trim();
        tv_photo8.setText("工作单位：" + companystr);
        SharedPreferences sharedPreferences = getSharedPreferences("AdministratorInformationcompletionActivity", Context.MODE_PRIVATE);
        final String adminstr = sharedPreferences.getString("admin", "");
        tv_photo9.setText("工作岗位：" + adminstr);
        final String IDstr = ed_admin1.getText().toString().trim();
        tv_photo10.setText("身份证号：" + IDstr);
        final String addressstr = ed_admin2.getText().toString().trim();
        tv_photo11.setText("通讯地址：" + addressstr);
        // With outside touch turned off, touches outside the content do not dismiss the popup. It
        // is closed by the two listeners below.
        mUserPopWindow.setFocusable(false);
        mUserPopWindow.setOutsideTouchable(false);
        mUserPopWindow.showAtLocation(ed_admin, Gravity.CENTER, 0, 0);
        // Confirm dismisses the popup and then starts the save with the values captured when the
        // popup was built.
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserPopWindow.dismiss();
                // The user id is read when confirm is tapped, not when the popup is created.
                String userId = UserManger.getUserInfo().getData().getUserId();
                initAdminstratorSave(userId, companystr, namestr, IDstr, addressstr, adminstr);
            }
        });
        // Cancel only dismisses the popup, so the form keeps its entries for another try.
        img_photo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserPopWindow.dismiss();
            }
        });

    }
    private void initAdminstratorSave(String userId, String companystr, String namestr, String IDstr, String addressstr, String adminstr) {
        // The loading dialog stays up until the code-2 branch of onSuccess or onError dismisses
        // it.
        showLoadingDialog("");
        // Request code 2 routes the response to the save branches of onSuccess and onError.
        new Login().getsaveuserStCert(userId, orgId, stId, companystr, namestr, IDstr, addressstr, adminstr, this, 2);
    }
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // Each check overwrites the "admin" key with the label of the chosen button. commit writes
        // synchronously, so the next submit reads the new value. Any other checked id leaves the
        // key unchanged.
        admin_rg.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.radioButton_admin:
                        SharedPreferences sharedPreferences1 = getSharedPreferences("AdministratorInformationcompletionActivity", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor1 = sharedPreferences1.edit();
                        editor1.putString("admin","企业负责人");
                        editor1.commit();
                        break;
                    case R.id.radioButton_admin1:
                        SharedPreferences sharedPreferences2 = getSharedPreferences("AdministratorInformationcompletionActivity", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                        editor2.putString("admin","安全管理员");
                        editor2.commit();
                        break;
                }
            }
        });
        // The touch listeners only turn the cursor back on when a finger goes down. They return
        // false, so the EditText still handles the touch itself.
        ed_admin.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == event.ACTION_DOWN){
                    ed_admin.setCursorVisible(true);// 再次点击显示光标
                }
                return false;
            }
        });
        ed_admin1.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == event.ACTION_DOWN){
                    ed_admin1.setCursorVisible(true);// 再次点击显示光标
                }
                return false;
            }
        });
        ed_admin2.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == event.ACTION_DOWN){
                    ed_admin2.setCursorVisible(true);// 再次点击显示光标
                }
                return false;
            }
        });
        ed_admin3.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == event.ACTION_DOWN){
                    ed_admin3.setCursorVisible(true);// 再次点击显示光标
                }
                return false;
            }
        });
        // Prefills the name from the logged-in user. A later code-1 response can overwrite it.
        String userName = UserManger.getUserInfo().getData().getUserName();
        ed_admin3.setText(userName);
    }
    @Override
    protected void onDestroy() {
        // The whole file is cleared before super.onDestroy, so a position picked in this instance
        // does not count as chosen the next time the screen opens.
        SharedPreferences sharedPreferences1 = getSharedPreferences("AdministratorInformationcompletionActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences1.edit();
        editor.clear();
        editor.commit();
        super.onDestroy();
    }

    @Override
    public void requestData() {
        // The launching intent is expected to carry "orgId" as a String and "stId" as an int.
        Bundle extras = getIntent().getExtras();
        orgId = extras.getString("orgId");
        stId = extras.getInt("stId");
        String userId = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        // Request code 1 sends the profile response to the prefill branch of onSuccess.
        new Login().getfindUserByUserIdOrgId(userId, orgId, this, 1);


    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {

        if (requestCode == 1) {
            dismissLoadingDialog();
            // fastjson maps the response body onto CheckExamtimeBean, and only its data part is
            // read.
            CheckExamtimeBean checkExamtimeBean = JSON.parseObject(result, CheckExamtimeBean.class);
            CheckExamtimeBean.DataBean data = checkExamtimeBean.getData();
            String orgName = data.getOrgName();
            String userName1 = data.getUserName();
            String idcNo = data.getIdcNo();
            String address = data.getAddress();
            // Each null field is written as an empty string. A record without a name therefore
            // also clears the name that initData filled in.
            if (userName1 == null) {
                ed_admin3.setText("");
            } else {
                ed_admin3.setText(userName1);
            }
            if (orgName == null) {
                ed_admin.setText("");
            } else {
                ed_admin.setText(orgName);
            }
            if (idcNo == null) {
                ed_admin1.setText("");
            } else {
                ed_admin1.setText(idcNo);
            }
            if (address == null) {
                ed_admin2.setText("");
            } else {
                ed_admin2.setText(address);
            }

        } else if (requestCode == 2) {
            dismissLoadingDialog();
            showToast("保存成功");
            Intent intent = new Intent();
            // The caller receives result code 1 with an empty intent after a successful save.
            setResult(1, intent);
            finish();
        }
        // super.onSuccess runs after both branches and also for any other request code.
        super.onSuccess(result, call, response, requestCode);

    }

    @Override
    public void onError(String error, Call call, Response response, int requestCode) {

        // Only save failures are shown. The error body is read as JSON and its msg goes
        // into a dialog the user closes with one button.
        if (requestCode == 2) {
            dismissLoadingDialog();
            // The dialog text is the "msg" value taken from the error body, read as JSON.
            String msg = AppJsonUtil.getString(error, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        // super.onError is called for every request code, including the code-1 profile request,
        // which shows nothing here.
        super.onError(error, call, response, requestCode);
    }
}
