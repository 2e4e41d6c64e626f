/*
 * Runs a login screen with two modes, account plus password and phone plus SMS code, and a link to
 * registration. initData sends an already logged-in user straight to SplashActivity; otherwise it
 * sets the hints and starts the screen in password mode. onClick validates input and starts Login
 * requests, each tagged 1 for password login, 2 for sending a code and 3 for code login. onSuccess
 * and onError branch on those same tags: a successful login stores the user in UserManger and
 * restarts at SplashActivity. The inner TimeCount locks the send-code button for 60 seconds; it is
 * started before a code request and cancelled on a request error or in onDestroy.
 */
package com.garsalix.drivertransportjs;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.SubActivity.DriverRegistrationActivity;
import com.garsalix.drivertransportjs.SubActivity.ForgetPasswordActivity;
import com.garsalix.drivertransportjs.SubActivity.IndividualRegistrationActivity;
import com.garsalix.drivertransportjs.activity.SplashActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.ReadIntervalBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToolsUtils;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends TwoBaseAty {
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always shows the toast.
     */
    private long exitTime = 0;
    /**
     * The registration chooser opened from tv_drivierregistration. onActivityResult dismisses it
     * when registration returns result code 1.
     */
    private AlertDialog dialog;
    private ReadIntervalBean.DataBean data;
    @Bind(R.id.rl_login)
    RelativeLayout rlLogin;
    @Bind(R.id.tv_login)
    TextView tv_nopassword;
    @Bind(R.id.et_user_login)
    EditText etUserLogin;
    @Bind(R.id.et_password_login)
    EditText etPasswordLogin;
    //验证码
    @Bind(R.id.et_message_login)
    EditText et_message_login;
    @Bind(R.id.sent_code)
    TextView sent_code;
    @Bind(R.id.btn_login)
    ImageView btnLogin;
    @Bind(R.id.btn_login_message)
    ImageView btn_login_message;
    @Bind(R.id.tv_drivierregistration)
    TextView tv_drivierregistration;
    @Bind(R.id.img_change)
    ImageView img_change;
    @Bind(R.id.img_change1)
    ImageView img_change1;
    @Bind(R.id.img_password2)
    ImageView img_miwen;
    @Bind(R.id.img_change2)
    ImageView img_change2;
    @Bind(R.id.rl_message_login)
    RelativeLayout rl_message_login;
    @Bind(R.id.rl_password_login)
    RelativeLayout rl_password_login;
    /**
     * Created in initData, so the send-code click and onDestroy both rely on initData having run
     * first.
     */
    private TimeCount time;

    /**
     * Flipped by each tap on the eye icon; it starts false, which matches the hidden-password
     * transformation.
     */
    private boolean isPwdVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ffffff"));
        // 60000 ms total with a tick every 1000 ms, so the label counts down from about 60s to 0s
        // before onFinish re-enables the button.
        time = new TimeCount(60000,1000);
        // finish() does not return from initData, so the hint and icon setup below still runs on
        // this finishing activity.
        if (UserManger.isLogin()){
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        // AbsoluteSizeSpan(15, true) sizes the hint text at 15dp whatever the field's own text
        // size is. The same pattern is repeated for all three hints.
        SpannableString ss = new SpannableString("请输入手机号或身份证号");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15,true);
        ss.setSpan(ass,0,ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etUserLogin.setHint(ss);
        SpannableString ss1 = new SpannableString("请输入密码");
        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(15,true);
        ss1.setSpan(ass1,0,ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etPasswordLogin.setHint(ss1);
        SpannableString ss2 = new SpannableString("请输入验证码");
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(15,true);
        ss2.setSpan(ass2,0,ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_message_login.setHint(ss2);

        //默认选中密码登录
        img_change.setImageResource(R.mipmap.qianse);
        img_change1.setImageResource(R.mipmap.shense);
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.rl_login, R.id.tv_login, R.id.tv_drivierregistration, R.id.btn_login, R.id.btn_login_message, R.id.img_change,R.id.img_change1,R.id.img_password2,R.id.img_change2})
    public void onClick(View view) {
        // There is one case for each of the nine ids in the @OnClick list. A case that returns
        // early skips the rest of onClick.
        switch (view.getId()) {
            case R.id.rl_login:
                ToolsUtils.hideSoftInput(this);
                break;
            case R.id.btn_login:
                // The fields are checked in order, user first. The first empty one shows a toast
                // and no request is sent.
                if (etUserLogin.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请输入手机号或身份证号", Toast.LENGTH_SHORT).show();
                } else if (etPasswordLogin.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    // This loading dialog is closed in the tag 1 branch of onSuccess or onError,
                    // whichever is called.
                    showLoadingDialog("正在登陆");
                    setHasAnimiation(false);
                    // Tag 1 routes this password login's result to the tag 1 branches of onSuccess
                    // and onError.
                    new Login().pLogin(etUserLogin.getText().toString(), etPasswordLogin.getText().toString(), this, 1);
                }
                break;
            case R.id.btn_login_message:
                if (etUserLogin.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (et_message_login.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    showLoadingDialog("正在登陆");
                    setHasAnimiation(false);
                    // Tag 3 routes the code login's result to the tag 3 branches. The plain phone
                    // hint here asks for a phone number, unlike password mode.
                    new Login().pLogincode(etUserLogin.getText().toString(), et_message_login.getText().toString(), 1, this, 3);
                }
                break;
            case R.id.tv_login:

                // A tap too soon after the last one, as judged by Utils.isFastClicker, returns
                // without opening the forgot-password screen.
                if (Utils.isFastClicker()) {
                    return;
                }
                //忘记密码
                startActivity(ForgetPasswordActivity.class, null);
                break;
            case R.id.tv_drivierregistration:
                if (Utils.isFastClicker()) {
                    return;
                }
                // The custom view is set on the window after show(), because AlertDialog installs
                // its own content when it is first shown and would replace anything set earlier.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View confirmDialogView = View.inflate(this, R.layout.diolog_regis_layout, null);
                TextView layoutquxiao = (TextView) confirmDialogView.findViewById(R.id.positiveButton);
                TextView layoutqueding = (TextView) confirmDialogView.findViewById(R.id.message);
                TextView layoutqueding1 = (TextView) confirmDialogView.findViewById(R.id.message1);
                dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(confirmDialogView);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
                layoutquxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Request code 0 for driver registration and 1 for individual registration are the
                // two cases onActivityResult matches. The dialog stays open while the registration
                // screen runs.
                layoutqueding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //司机注册
                        LoginActivity.this.startActivityForResult(DriverRegistrationActivity.class, null,0);
                    }
                });
                layoutqueding1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //个人注册
                        LoginActivity.this.startActivityForResult(IndividualRegistrationActivity.class, null,1);
                    }
                });
                break;
            // Password mode allows up to 18 characters in the user field, shows the password row
            // and btnLogin, and swaps the two mode icons.
            case R.id.img_change:
                etUserLogin.setHint("请输入手机号或身份证号");
                etUserLogin.setFilters(new InputFilter[] {new InputFilter.LengthFilter(18)} );
                rl_message_login.setVisibility(View.GONE);
                rl_password_login.setVisibility(View.VISIBLE);
                btnLogin.setVisibility(View.VISIBLE);
                btn_login_message.setVisibility(View.GONE);
                img_change.setImageResource(R.mipmap.qianse);
                img_change1.setImageResource(R.mipmap.shense);
                break;
            // Code mode allows up to 11 characters, shows the code row and btn_login_message, and
            // hides the password login button.
            case R.id.img_change1:
                etUserLogin.setHint("请输入手机号");
                etUserLogin.setFilters(new InputFilter[] {new InputFilter.LengthFilter(11)} );
                rl_message_login.setVisibility(View.VISIBLE);
                rl_password_login.setVisibility(View.GONE);
                btnLogin.setVisibility(View.GONE);
                btn_login_message.setVisibility(View.VISIBLE);
                img_change.setImageResource(R.mipmap.shense);
                img_change1.setImageResource(R.mipmap.qianse);
                break;
            case R.id.img_password2:
                // HideReturnsTransformationMethod shows the password as plain text, and
                // PasswordTransformationMethod masks it again.
                isPwdVisible = !isPwdVisible;
                if (isPwdVisible) {
                    //如果选中，显示密码
                    etPasswordLogin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    img_miwen.setImageResource(R.mipmap.mingpassword);
                } else {
                    //否则隐藏密码
                    etPasswordLogin.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    img_miwen.setImageResource(R.mipmap.yincangpassword);
                }
                // Changing the transformation method moves the cursor, so it is put back at the
                // end. For an 8-character password, the selection goes to 8.
                etPasswordLogin.setSelection(etPasswordLogin.getText().toString().length());
                break;
            case R.id.img_change2:
                // The phone is trimmed before checking, so " 138… " with surrounding spaces is
                // validated and sent without them.
                String phone = etUserLogin.getText().toString().trim();
                if (!isPanduan1(phone)) {
                    return;
                }
                initrequestData(phone);
                break;
        }
    }

    /**
     * Returns true only when the phone is non-empty and passes Utils.isMobile. Each failure shows
     * its own toast, so callers just return.
     */
    private boolean isPanduan1(String phone) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Utils.isMobile(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /**
     * The timer starts before the request, so the button is locked at once; the tag 2 branch of
     * onError undoes this if the request fails. Tag 2 routes the result there.
     */
    public void initrequestData(String phone) {
        time.start();
        new Login().getCode(phone, 6, this, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls from writing to this activity's views after it is
        // destroyed.
        time.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The request codes come from the registration dialog. Result code 1 closes the dialog,
        // and result code 0 leaves it open.
        switch (requestCode) {
            case 0:
                if (resultCode==0){

                }else if (resultCode==1){
                    dialog.dismiss();
                }
                break;
            case 1:
                if (resultCode==0){

                }else if (resultCode==1){
                    dialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onSuccess(String response, Call call, Response response1, int tag) {
        // Tags 1 and 3 are handled the same way. Only a "result" value equal to "true" logs in;
        // any other value just closes the loading dialog and stays on this screen.
        if (tag == 1) {
            dismissLoadingDialog();
            if (AppJsonUtil.getString(response, "result").equals("true")) {
                LoginUserBean userBean = JSON.parseObject(response, LoginUserBean.class);

                UserManger.setUserInfo(userBean);
                UserManger.setIsLogin(true);
                Intent intent = new Intent(this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        } else if (tag == 2) {
            // A code of 0 shows a confirmation toast. No loading dialog is closed here because
            // sending a code never opens one.
            CheckBean checkBean = JSON.parseObject(response, CheckBean.class);
            if (checkBean.getCode() == 0) {
                Toast.makeText(this, "获取验证码成功", Toast.LENGTH_SHORT).show();
            }
        } else if (tag == 3) {
            dismissLoadingDialog();
            if (AppJsonUtil.getString(response, "result").equals("true")) {
                LoginUserBean userBean = JSON.parseObject(response, LoginUserBean.class);
                UserManger.setUserInfo(userBean);
                UserManger.setIsLogin(true);
                Intent intent = new Intent(this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
        // The base class handler runs after the tag-specific handling, for every tag.
        super.onSuccess(response, call, response1, tag);
    }

    @Override
    public void onError(String response, Call call, Response response1, int tag) {
        // For tags 1 and 3, the server's "msg" text is shown as a toast after the loading dialog
        // closes.
        if (tag == 1) {
            dismissLoadingDialog();
            Toast.makeText(getApplicationContext(), AppJsonUtil.getString(response, "msg"), Toast.LENGTH_SHORT).show();
        } else if (tag == 2) {
            // CountDownTimer.cancel does not call onFinish, so the label text and clickability
            // that onFinish would restore are reset here by hand.
            time.cancel();
            sent_code.setText("重新发送");
            img_change2.setClickable(true);
            String msg = AppJsonUtil.getString(response, "msg");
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
        } else if (tag == 3) {
            dismissLoadingDialog();
            Toast.makeText(getApplicationContext(), AppJsonUtil.getString(response, "msg"), Toast.LENGTH_SHORT).show();
        }
        super.onError(response, call, response1, tag);
    }

    /**
     * An inner class, so its callbacks write straight to this activity's sent_code and
     * img_change2.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {//计时完毕时触发
            sent_code.setText("重新发送");
            img_change2.setClickable(true);
        }
        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            // Clickability is set false on every tick. With 42300 ms left, the label shows 42300 /
            // 1000 = 42 seconds.
            img_change2.setClickable(false);
            sent_code.setText("重新发送("+millisUntilFinished / 1000+"s)");
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the toast exits. For example, a press 1500 ms later
        // exits, but one 2500 ms later shows the toast again and resets exitTime.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次离开驾运宝", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            // On SDK versions above 7, the home screen is brought to the front and then
            // System.exit(0) ends the process. Older versions take the restartPackage branch
            // instead.
            if (Build.VERSION.SDK_INT > 7) {
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                System.exit(0);
            } else {
                final ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                activityManager.restartPackage(getPackageName());
            }
        }
    }
}
