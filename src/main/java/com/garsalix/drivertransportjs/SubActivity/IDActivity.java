/*
 * Lets the user edit an ID card number and submit it to the server for the logged-in user.
 * initData fills the input from the "id" intent extra and mirrors it into the "id" preference
 * store. Submitting checks for empty input and for the number format, then shows a non-cancelable
 * spinner and sends the request tagged with code 1. onSuccess and onError act on that code by
 * closing the spinner, and onDestroy empties the "id" store.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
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
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

public class IDActivity extends TwoBaseAty {
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.tv_imput)
    TextView tv_imput;
    @Bind(R.id.ed_id)
    EditText ed_id;
    /**
     * Number actually sent by the submit request; set in onClick just before the request goes out.
     */
    private String idcNo;
    private ProgressDialog mProgressDialog;


    @Override
    @OnClick({
            R.id.img_back,
            R.id.tv_imput
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_imput:
                String idcNo = ed_id.getText().toString().trim();
                // Input is trimmed first, so spaces alone count as empty and only open the notice
                // dialog.
                if(idcNo.equals("")){
                    // 创建构造器
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(IDActivity.this);
                    // 设置参数
                    builder.setMessage("身份证不能为空");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // 创建对话框
                    builder.create().show();

                    return;
                }
                // A badly formed number stops at a toast, so no request and no spinner start.
                if (IsIDcard(idcNo) == false) {
                    showToast("身份证无效");
                    return;
                } else {

                    // Compares the entry with the value saved in initData. In both branches the
                    // field ends up holding the entered text.
                    SharedPreferences sp = getSharedPreferences("id", MODE_PRIVATE);
                    String id = sp.getString("id", "");
                    if (id.equals(idcNo)) {
                        this.idcNo = id;
                    }else {
                        this.idcNo=idcNo;
                    }
                }

                String userId = UserManger.getUserInfo().getData().getUserId();

                // Non-cancelable, so the spinner stays until onSuccess or onError dismisses it for
                // request code 1.
                mProgressDialog = new ProgressDialog(IDActivity.this, ProgressDialog.THEME_HOLO_DARK);
                mProgressDialog.setMessage("修改中...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();

                // The trailing 1 is the request code that onSuccess and onError switch on.
                // Callbacks with other codes only reach the superclass.
                new Login().getImputUserID(userId,this.idcNo,IDActivity.this,1);
                break;

        }
    }

    @Override
    public void onSuccess(String response, Call call, Response response2, int i) {
        switch (i) {
            case 1:
                // The spinner is dismissed before finish() so it is not left attached to a closing
                // window.
                mProgressDialog.dismiss();
                finish();
                Toast.makeText(IDActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                break;

        }
        super.onSuccess(response, call, response2, i);
    }


    @Override
    public void onError(String response, Call call, Response response2, int i) {
        switch (i) {
            case 1:
                // The error body is read as JSON, and its msg is shown in the dialog.
                String msg = AppJsonUtil.getString(response, "msg");
                // Dismisses the spinner first so the notice dialog is not shown under it.
                mProgressDialog.dismiss();
                // 创建构造器
                TiShiDialog.Builder builder = new TiShiDialog.Builder(IDActivity.this);
                // 设置参数
                builder.setMessage(msg);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // 创建对话框
                builder.create().show();


                break;

        }
        super.onError(response, call, response2, i);
    }

    /**
     * 验证身份证号码
     * @param idCard 居民身份证号码15位或18位，最后一位可能是数字或字母
     * @return 验证成功返回true ，验证失败返回false
     */
    public boolean IsIDcard(String idCard) {
        // The first alternative takes 18 characters: a nonzero digit and five more digits, a
        // four-digit year starting 18, 19, 2 or 3, a month from 01 to 12, a day of 01 to 29, 10,
        // 20, 30 or 31, three digits, then a digit or X/x. The second takes 15 characters, with a
        // two-digit year and two digits before the last character. Only the shape is tested; month
        // and day are checked separately.
        String regex = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";
        return match(regex, idCard);
    }

    private boolean match(String regex, String str) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        // matches() must cover the whole string, so extra characters before or after a valid
        // number fail.
        return matcher.matches();
    }
    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_id;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(IDActivity.this, Color.parseColor("#1F80C4"));
        Bundle extras = this.getIntent().getExtras();
        // Both branches save exactly the extra's value under "id". onClick later reads that value
        // back to compare with the edited input.
        String id = extras.getString("id");
        if(id.equals("")){
            ed_id.setText("");
            SharedPreferences store= this.getSharedPreferences("id", MODE_PRIVATE);
            SharedPreferences.Editor editor=store.edit();
            editor.putString("id","");
            editor.commit();

        }else {
            ed_id.setText(id);
            SharedPreferences store= this.getSharedPreferences("id", MODE_PRIVATE);
            SharedPreferences.Editor editor=store.edit();
            editor.putString("id",id);
            editor.commit();
        }
        ed_id.setOnTouchListener(new View.OnTouchListener(){
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // Shows the cursor on the first touch. Returning false lets the EditText still
                // handle the event, so focus and the keyboard still work.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_id.setCursorVisible(true);
                }
                return false;
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Empties the whole "id" store so the saved value does not carry over to the next time the
        // screen opens.
        SharedPreferences store= this.getSharedPreferences("id", MODE_PRIVATE);
        if(store!=null){
            SharedPreferences.Editor editor=store.edit();
            editor.clear();
            editor.commit();
        }
        super.onDestroy();
    }


}
