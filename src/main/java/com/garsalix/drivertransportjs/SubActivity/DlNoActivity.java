/*
 * Lets the user edit a driving licence number and submit it for the logged-in user. initData
 * prefills the field from the "dlno" intent extra and copies that value into the "dlno"
 * preferences. On submit, the text is checked with IsIDcard, a non-cancelable progress dialog is
 * shown, and the update is sent tagged 1. onSuccess or onError for tag 1 dismisses that dialog,
 * and onDestroy clears the "dlno" preferences again.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;

import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

public class DlNoActivity extends TwoBaseAty {

    @Bind(R.id.img_back) ImageView img_back;
    @Bind(R.id.tv_imput) TextView tv_imput;
    @Bind(R.id.ed_id)
    EditText ed_id;
    /**
     * A new dialog is created on each submit and dismissed only by the tag 1 callbacks. Since it
     * cannot be cancelled, it stays on screen until one of them runs.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Holds the number sent by the latest submit.
     */
    private String idcNo;

    @Override
    @OnClick({R.id.img_back,R.id.tv_imput})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_imput:
                // trim removes surrounding spaces, so a field holding only spaces counts as empty
                // and gets the dialog rather than the format check.
                String idNo = ed_id.getText().toString().trim();
                if(idNo.equals("")){
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(DlNoActivity.this);
                    builder.setMessage("驾驶证不能为空");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
                // Non-empty text that fails the pattern gets a short toast instead of a dialog,
                // and nothing is sent.
                if(!IsIDcard(idNo)){
                    showToast("驾驶证无效");
                    return;
                }
                SharedPreferences driverno = getSharedPreferences("dlno", MODE_PRIVATE);
                String dlno =  driverno.getString("dlno", "");
                // Both branches leave idcNo equal to idNo, because the stored value is taken only
                // when it already equals the typed text.
                if(dlno.equals(idNo)){
                    idcNo = dlno;
                }else {
                    idcNo  = idNo;
                }
                LoginUserBean loginUserBean = UserManger.getUserInfo();
                LoginUserBean.DataBean data = loginUserBean.getData();
                String userId = data.getUserId();

                mProgressDialog = new ProgressDialog(DlNoActivity.this,
                        ProgressDialog.THEME_HOLO_DARK);
                mProgressDialog.setMessage("修改中...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                Log.e("dlNo",idcNo);
                // Tag 1 ties this request to the onSuccess and onError branches below.
                new Login().getImputUserIDNO(userId, idcNo, this, 1);
                break;

        }
    }

    @Override
    public void onSuccess(String json, Call call, Response response, int id) {
        if(id == 1){
            // The dialog is dismissed and the activity finished, and then the success toast is
            // shown using this activity as its context.
            mProgressDialog.dismiss();
            finish();
            Toast.makeText(DlNoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
        }
        super.onSuccess(json, call, response, id);
    }

    @Override
    public void onError(String json, Call call, Response response, int id) {
        if(id == 1){
            // The error body is read as JSON, and its msg is shown as it is.
            String msg = AppJsonUtil.getString(json, "msg");
            // The progress dialog closes before the error dialog opens, so the user sees only the
            // message from the response.
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder  = new TiShiDialog.Builder(this);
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
        super.onError(json, call, response, id);
    }

    //身份证验证
    public  boolean  IsIDcard(String idCard){
        // Accepts two forms. In the 18-character form: a nonzero digit, five digits, a year
        // beginning 18, 19, 2x or 3x plus two digits, a month 01 to 12, a day, three digits, then
        // a digit or X/x; for example "123456199912311234" passes. In the 15-character form: the
        // same six-digit start, a two-digit year, month, day, two digits, then a digit or X. Days
        // 01–29 come from [0-2][1-9], and 10, 20, 30 and 31 are listed separately, so 00 fails.
        return  match("(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)",idCard);
    }
    private boolean match(String regex, String input){
        // matches() requires the whole string to fit the pattern, and the pattern is compiled
        // again on every call.
        return Pattern.compile(regex).matcher(input).matches();
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(DlNoActivity.this, Color.parseColor("#1F80C4"));
        Bundle bundle = this.getIntent().getExtras();
        String dlNo  = bundle.getString("dlno");
        // Both branches write the extra into the "dlno" preferences, empty or not, so the file
        // mirrors the prefilled value that onClick later compares against.
        if(dlNo.equals("")){
            ed_id.setText("");
            SharedPreferences driverno = getSharedPreferences("dlno", MODE_PRIVATE);
            SharedPreferences.Editor edit = driverno.edit();
            edit.putString("dlno", "");
            edit.commit();
        }else {
            ed_id.setText(dlNo);
            SharedPreferences driverno = getSharedPreferences("dlno", MODE_PRIVATE);
            SharedPreferences.Editor edit = driverno.edit();
            edit.putString("dlno", dlNo);
            edit.commit();
        }

        ed_id.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // The cursor is shown on a press. Returning false leaves the touch to the
                // EditText's own handling, so focus and editing still work.
                int action = event.getAction();
                switch (action){
                    case MotionEvent.ACTION_DOWN:
                        ed_id.setCursorVisible(true);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clearing the whole "dlno" file on destroy means the stored number lasts only as long as
        // this screen.
        SharedPreferences shares = getSharedPreferences("dlno", MODE_PRIVATE);
        if(shares != null){
            SharedPreferences.Editor editor = shares.edit();
            editor.clear();
            editor.commit();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dlno;
    }

    /**
     * Left empty: this screen loads nothing on its own and only sends data on submit.
     */
    @Override
    public void requestData() {

    }
}
