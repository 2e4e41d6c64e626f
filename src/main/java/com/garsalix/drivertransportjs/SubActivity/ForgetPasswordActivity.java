/*
 * Runs the password reset screen. Tapping send-code checks the phone number, starts a 60-second
 * TimeCount that locks the button, saves the number to the private "phone" preferences and asks
 * Login for a code. Tapping confirm reads that saved number back, checks the code and both
 * password fields, and asks Login to change the password. onSuccess and onError branch on flag: 1
 * handles the code request and 2 the password change, the same values passed last to getCode and
 * getsurepassword. The timer is cancelled before every finish so its callbacks stop touching the
 * button.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述	      忘记密码页面
 */

public class ForgetPasswordActivity extends TwoBaseAty {
    @Bind(R.id.img_forgetword_back)
    ImageView forgetword_back;//返回
    @Bind(R.id.ed_forgetword)
    EditText ed_phone;//手机号码
    @Bind(R.id.ed_forgetword1)
    EditText ed_code;//验证码
    @Bind(R.id.ed_forgetword2)
    EditText ed_newpassword;//新密码
    @Bind(R.id.ed_forgetword3)
    EditText ed_newpasswordsure;//确认密码
    @Bind(R.id.sent_code)
    TextView tv_sentcode;//发送验证码
    @Bind(R.id.tv_sure)
    TextView tv_sure;//确认提交
    /**
     * Created in initData; onClick and onBackPressed call it, so they assume initData has already
     * run.
     */
    private TimeCount time;
    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initData() {
        //设置顶部的背景颜色
        StatusBarCompat.setStatusBarColor(ForgetPasswordActivity.this, Color.parseColor("#1F80C4"));
        // Sixty seconds in one-second ticks; the send button stays locked until onFinish.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.img_forgetword_back, R.id.sent_code,R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_forgetword_back://返回
                time.cancel();
                finish();
                break;
            case R.id.sent_code://获取验证码
                //取出手机号
                String mobilePhone = ed_phone.getText().toString().trim();
                // An invalid number returns before the timer starts or anything is saved, so the
                // button stays usable.
                if (isPanduan1(mobilePhone)){

                }else{
                    return;
                }
                initrequestData(mobilePhone);
                break;
            case R.id.tv_sure://确认修改
                // The phone used for the reset is the one saved when the code was sent, not what
                // the field shows now. If a code is sent to number A and the field is then edited
                // to B, confirming still submits A. If no code was ever sent, the default is an
                // empty string.
                SharedPreferences sp_forgetphone=getSharedPreferences("phone", Context.MODE_PRIVATE);
                String phone=sp_forgetphone.getString("phone","");
                //取出验证码
                String code=ed_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)){
                    Toast.makeText(ForgetPasswordActivity.this,"请输入验证码",Toast.LENGTH_SHORT).show();
                    return;
                }
                //取出新密码
                String newpassword=ed_newpassword.getText().toString().trim();
                //取出确认密码
                String newpasswordsure=ed_newpasswordsure.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty new password, empty
                // confirmation, then length. "12345" fails the six-character minimum, while
                // "123456" against "123457" passes length but fails the equality check below.
                if(TextUtils.isEmpty(newpassword)){
                    Toast.makeText(ForgetPasswordActivity.this,"请输入新密码",Toast.LENGTH_SHORT).show();
                    return;
                }if (TextUtils.isEmpty(newpasswordsure)){
                    Toast.makeText(ForgetPasswordActivity.this,"请输入确认新密码",Toast.LENGTH_SHORT).show();
                    return;
                }if (newpassword.length()<6){
                    Toast.makeText(ForgetPasswordActivity.this,"新密码不少于6位",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (newpassword.equals(newpasswordsure)){
                    showLoadingDialog("");
                    // The loading dialog is opened before the call; the trailing 2 is the flag
                    // onSuccess and onError test for this request.
                    new Login().getsurepassword(newpasswordsure,phone,1, code,this,2);
                }else{
                    Toast.makeText(ForgetPasswordActivity.this,"两次密码输入不一致，请确认",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    public void initrequestData(String s) {
        /**
         * 倒计时的onTick回调方法内修改按钮状态，
         * 点击发送验证码后60s内不能再次发送
         */
            time.start();//开始计时
            //保存手机号码，确认修改时使用
            SharedPreferences sp_forgetphone=getSharedPreferences("phone", Context.MODE_PRIVATE);
            // Saves the number under key "phone" so the confirm step can read it; commit writes
            // synchronously before getCode is called.
            SharedPreferences.Editor editor=sp_forgetphone.edit();
            editor.putString("phone",s);
            editor.commit();
            // Requests the code with flag 1. The timer is already running, so the button locks
            // even if the request fails.
            new Login().getCode(s,1,ForgetPasswordActivity.this,1);
    }
    @Override
    public void onBackPressed() {
        // Cancelled before finish so ticks stop updating tv_sentcode after the screen closes.
        time.cancel();
        finish();
    }
    /**
     * 用于判断手机号码的逻辑
     */
    private boolean isPanduan1(String phone) {
        // Empty input and input rejected by Utils.isMobile each show their own toast and return
        // false.
        if(TextUtils.isEmpty(phone)){
            Toast.makeText(ForgetPasswordActivity.this,"请输入手机号",Toast.LENGTH_SHORT).show();
            return false;
        }else if (!Utils.isMobile(phone)){
            Toast.makeText(ForgetPasswordActivity.this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    @Override
    public void onSuccess(String result, Call call, Response response, int flag) {
        if (flag==1){
            CheckBean checkBean=JSON.parseObject(result,CheckBean.class);
            // Only a response code of 0 gives the success toast; any other code is silent here.
            if (checkBean.getCode()==0){
                Toast.makeText(ForgetPasswordActivity.this,"获取验证码成功",Toast.LENGTH_SHORT).show();
            }
        }else if (flag==2){
            CheckBean checkBean=JSON.parseObject(result,CheckBean.class);
            if (checkBean.getCode()==0){
                time.cancel();
                finish();
                Toast.makeText(ForgetPasswordActivity.this,"修改密码成功",Toast.LENGTH_SHORT).show();
            }
        }
        super.onSuccess(result, call, response, flag);
    }
    @Override
    public void onError(String result, Call call, Response response, int flag) {
        if (flag==1){
            CheckBean checkBean=null;
            // If the body does not parse, checkBean stays null and the dialog shows an empty
            // message instead of failing.
            try {
                checkBean=JSON.parseObject(result,CheckBean.class);
            } catch (Exception e) {
            }
            String s=checkBean==null ? "" : checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(ForgetPasswordActivity.this);
            builder.setMessage(s);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }else if (flag==2){
            CheckBean checkBean=null;
            try {
                checkBean=JSON.parseObject(result,CheckBean.class);
            } catch (Exception e) {
            }
            String s=checkBean==null ? "" : checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(ForgetPasswordActivity.this);
            builder.setMessage(s);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(result, call, response, flag);
    }
    /**
     * 继承 CountDownTimer 防止重复点击
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {// 计时完毕时触发
            // When the minute ends, the button text resets, becomes clickable and turns black
            // again.
            tv_sentcode.setText("重新发送");
            tv_sentcode.setClickable(true);
            tv_sentcode.setTextColor(Color.BLACK);
        }
        @Override
        public void onTick(long millisUntilFinished){// 计时过程显示
            tv_sentcode.setClickable(false);
            // Whole seconds left come from integer division: 59999 ms shows 59s, and 999 ms shows
            // 0s.
            tv_sentcode.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
            tv_sentcode.setTextColor(Color.WHITE);
        }
    }
}
