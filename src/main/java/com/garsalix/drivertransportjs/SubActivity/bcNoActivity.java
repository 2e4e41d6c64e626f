/*
 * Lets the logged-in user edit a bcNo value: the field is prefilled from the intent extra "bcNo",
 * and submitting sends the trimmed text with the user id through Login.getImputUserBcNo under
 * request code 1. A spinner dialog blocks the screen until the reply arrives. Success dismisses
 * it, closes the screen and shows a toast, while an error dismisses it and shows the server's
 * "msg" in a prompt dialog.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;

import okhttp3.Call;
import okhttp3.Response;

public class bcNoActivity extends TwoBaseAty{
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.ed_id)EditText ed_id;
    @Bind(R.id.tv_imput)
    TextView tv_imput;
    /**
     * Created anew on each submit and dismissed by both onSuccess and onError for request code 1.
     */
    private ProgressDialog mProgressDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_bc_no;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle bundle=getIntent().getExtras();
        String bcNo=bundle.getString("bcNo");
        if(bcNo.equals("")){
            ed_id.setText("");
        }else{
            ed_id.setText(bcNo);
        }
        // Makes the cursor visible on the first press; returning false lets the EditText still
        // handle the touch itself, placing the cursor and taking focus.
        ed_id.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    ed_id.setCursorVisible(true);
                }
                return false;
            }
        });
    }

    /**
     * Nothing is fetched for this screen; the value comes only from the intent.
     */
    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.img_back, R.id.tv_imput})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_imput:
                // Trimming means input of only spaces counts as empty and is rejected by the
                // prompt below.
                String imput=ed_id.getText().toString().trim();
                if(imput.equals("")){
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("经营许可证号不为空");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    // Returning here keeps the empty value from being sent.
                    return;
                }
                LoginUserBean loginUserBean = UserManger.getUserInfo();
                String userId=loginUserBean.getData().getUserId();
                mProgressDialog=new ProgressDialog(bcNoActivity.this, 2);
                mProgressDialog.setMessage("修改中...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // Not cancelable, so the dialog stays until a reply dismisses it.
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                // Request code 1 routes the reply to the matching case in onSuccess or onError.
                new Login().getImputUserBcNo(userId, imput, this,1);
                break;
        }
    }
    @Override
    public void onSuccess(String s, Call call, Response response, int requestCode) {
        switch (requestCode) {
            case 1:
                // The dialog is dismissed before finish so it is not left attached to a closing
                // activity.
                mProgressDialog.dismiss();
                finish();
                Toast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show();
                break;
        }
        // The base class handler runs after the local handling, for every request code.
        super.onSuccess(s, call, response, requestCode);
    }

    @Override
    public void onError(String s, Call call, Response response, int requestCode) {
        switch (requestCode) {
            case 1:
                // The error body's "msg" field becomes the dialog text.
                String msg = AppJsonUtil.getString(s, "msg");
                mProgressDialog.dismiss();
                TiShiDialog.Builder builder = new TiShiDialog.Builder(bcNoActivity.this);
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
        super.onError(s, call, response, requestCode);
    }
}
