/*
 * Lets the user pick a birth date and send it to the server. The chosen date is kept in the
 * private preferences file birthdate, not in a field. initData seeds it from the intent extra, the
 * date picker overwrites it, the save tap reads it back, and onDestroy clears it. Saving shows a
 * spinner and calls Login.getImputUserBirth with tag 1. The result comes back through onSuccess or
 * onError, which close the spinner and then either finish with a toast or show the server's
 * message.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;

import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Response;

public class BirthDayActivity extends TwoBaseAty  {


    /**
     * Zero-padded month and day strings, set in the picker callback and used only to build the
     * date text.
     */
    private String mouth1;
    private String day1;
    /**
     * Taken once in initData; the picker opens on the date held by this instance.
     */
    private Calendar calender;
    private ProgressDialog mProgressDialog;


    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.tv_imput)
    TextView tv_imput;
    @Bind(R.id.tv_id1)
    TextView tv_id1;

    @Override
    public void requestData() {

    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(BirthDayActivity.this, Color.parseColor("#1F80C4"));

        calender = Calendar.getInstance();

        // The caller must supply a birthdate extra. An empty string means there is no date yet.
        // Any other value is shown as is and stored, so saving works without picking again.
        Bundle extras = getIntent().getExtras();
        String birthdate = extras.getString("birthdate");
        if (birthdate.equals("")) {
            tv_id1.setText("-年-月-日");
            SharedPreferences preferences = getSharedPreferences("birthdate", MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString("birthdate", "");
            edit.commit();
        } else {
            tv_id1.setText(birthdate);
            SharedPreferences preferences = getSharedPreferences("birthdate", MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString("birthdate", birthdate);
            edit.commit();
        }
    }

    @Override
    @OnClick({R.id.img_back, R.id.tv_id1, R.id.tv_imput})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_id1:
                final DatePickerDialog dialog = new DatePickerDialog(BirthDayActivity.this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        // The picker counts months from 0, so 1 is added, and months 0 to 8 become
                        // 01 to 09. For example, year 1990, month 2, day 5 gives 1990-03-05.
                        if (month <= 8) {
                            mouth1 = "0" + (month + 1);
                        } else {
                            mouth1 = String.valueOf(month + 1);
                        }
                        // The day counts from 1 and is padded only below 10, so 5 becomes 05 and
                        // 12 stays 12.
                        if (day <= 9) {
                            day1 = "0" + day;
                        } else {
                            day1 = String.valueOf(day);
                        }
                        String birthdate = String.valueOf(year) + "-" + mouth1 + "-" + day1;
                        tv_id1.setText(birthdate);

                        // The picked date goes into preferences because the save branch reads it
                        // from there, not from the text view.
                        SharedPreferences preferences = getSharedPreferences("birthdate", MODE_PRIVATE);
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putString("birthdate", birthdate);
                        edit.commit();
                    }
                }
                        , calender.get(Calendar.YEAR)
                        , calender.get(Calendar.MONTH)
                        , calender.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                break;
            case R.id.tv_imput:
                SharedPreferences sp = getSharedPreferences("birthdate", MODE_PRIVATE);
                final String birthdate = sp.getString("birthdate", "");
                // An empty stored value means neither the extra nor the picker gave a date, so a
                // notice is shown and nothing is sent.
                if (birthdate.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("请您选好出生日期才能保存");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();

                } else {
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    // The spinner cannot be cancelled, so the screen stays blocked until onSuccess
                    // or onError dismisses it for tag 1.
                    mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("修改中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    Login login = new Login();
                    // Tag 1 marks this request; both callbacks act only on that tag before passing
                    // the call on to the base class.
                    login.getImputUserBirth(userId, birthdate, this, 1);
                }

                break;
        }
    }


    /**
     * For tag 1, closes the spinner, finishes the screen and shows a success toast; other tags go
     * only to the base class.
     */
    @Override
    public void onSuccess(String decryptData, Call call, Response response, int tag) {
        switch (tag) {
            case 1:
                mProgressDialog.dismiss();
                BirthDayActivity.this.finish();
                Toast.makeText(BirthDayActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                break;
        }
        super.onSuccess(decryptData, call, response, tag);
    }

    /**
     * For tag 1 the spinner is closed but the screen stays open, so the user can pick another date
     * and try again.
     */
    @Override
    public void onError(String decryptData, Call call, Response response, int tag) {
        switch (tag) {
            case 1:
                // On failure the body is read as JSON, and its msg is shown as is.
                String msg = AppJsonUtil.getString(decryptData, "msg");
                mProgressDialog.dismiss();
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
                break;
        }
        super.onError(decryptData, call, response, tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_birth_day;
    }



    /**
     * Clearing the birthdate preferences here means the next visit starts only from its own intent
     * extra, not from a date left over from this one.
     */
    @Override
    protected void onDestroy() {
        SharedPreferences birthdate = getSharedPreferences("birthdate", MODE_PRIVATE);
        if(birthdate != null) {
            SharedPreferences.Editor edit = birthdate.edit();
            edit.clear();
            edit.commit();
        }
        super.onDestroy();
    }
}
