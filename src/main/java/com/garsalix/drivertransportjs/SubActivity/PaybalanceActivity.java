/*
 * Lets the user pick one of seven top-up amounts and pay it through the WeChat SDK. initData
 * stores the orgId extra in the "PaybalanceActivity" preferences file, and each amount button
 * writes its amount under "balance" in the same file. The pay button reads both back, checks the
 * WeChat version and the choice, then requests an order through Login.getbalanceMentApp with
 * request id 1. onSuccess turns the reply into a PayReq for WeChat and onError shows the server's
 * message. onDestroy clears the file, which is the state these calls share, so each visit starts
 * with no amount chosen.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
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
import com.garsalix.drivertransportjs.bean.PayMentBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

public class PaybalanceActivity extends TwoBaseAty {
    @Bind(R.id.img_payback)
    ImageView img_payback;

    @Bind(R.id.tv_pay3)
    TextView tv_pay3;

    @Bind(R.id.tv_balance)
    TextView tv_balance;
    @Bind(R.id.tv_balance1)
    TextView tv_balance1;
    @Bind(R.id.tv_balance2)
    TextView tv_balance2;
    @Bind(R.id.tv_balance3)
    TextView tv_balance3;
    @Bind(R.id.tv_balance4)
    TextView tv_balance4;
    @Bind(R.id.tv_balance5)
    TextView tv_balance5;
    @Bind(R.id.tv_balance6)
    TextView tv_balance6;
    /**
     * WeChat API handle created in initData. It is used both for the version check before ordering
     * and for sending the PayReq in onSuccess, so initData must run before either.
     */
    private IWXAPI api;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paybalance;
    }

    @Override
    public void initData() {
        // Same blue status bar as the other sub-activities in this package.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        Bundle extras = getIntent().getExtras();
        String orgId = extras.getString("orgId");
        // orgId goes into the same preferences file the amount buttons write, where the pay step
        // reads it back. commit writes synchronously before returning.
        SharedPreferences.Editor edit = getSharedPreferences("PaybalanceActivity", MODE_PRIVATE).edit();
        edit.putString("orgId",orgId);
        edit.commit();
    }
    @Override
    @OnClick({R.id.img_payback, R.id.tv_pay3,R.id.tv_balance,R.id.tv_balance1,R.id.tv_balance2,
    R.id.tv_balance3,R.id.tv_balance4,R.id.tv_balance5,R.id.tv_balance6})
    public void onClick(View view) {
        // All nine bound views share this handler, and the switch picks the action by view id.
        switch (view.getId()) {
            case R.id.img_payback:
                finish();
                break;
            // Each amount case has the same pattern. It stores its amount under "balance", gives
            // the tapped view shape_whit_save and gives all six others shape_gray_save, so exactly
            // one option shows as selected. The amounts in view order are 10, 20, 120, 4, 6, 8 and
            // 240.
            case R.id.tv_balance:
                SharedPreferences.Editor edit = getSharedPreferences("PaybalanceActivity", MODE_PRIVATE).edit();
                edit.putInt("balance",10);
                edit.commit();
                tv_balance.setBackgroundResource(R.drawable.shape_whit_save);
                tv_balance1.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance2.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance3.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance4.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance5.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance6.setBackgroundResource(R.drawable.shape_gray_save);
                break;
            case R.id.tv_balance1:
                SharedPreferences.Editor edit1 = getSharedPreferences("PaybalanceActivity", MODE_PRIVATE).edit();
                edit1.putInt("balance",20);
                edit1.commit();
                tv_balance.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance1.setBackgroundResource(R.drawable.shape_whit_save);
                tv_balance2.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance3.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance4.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance5.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance6.setBackgroundResource(R.drawable.shape_gray_save);
                break;
            case R.id.tv_balance2:
                SharedPreferences.Editor edit2 = getSharedPreferences("PaybalanceActivity", MODE_PRIVATE).edit();
                edit2.putInt("balance",120);
                edit2.commit();
                tv_balance.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance1.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance2.setBackgroundResource(R.drawable.shape_whit_save);
                tv_balance3.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance4.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance5.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance6.setBackgroundResource(R.drawable.shape_gray_save);
                break;
            case R.id.tv_balance3:
                SharedPreferences.Editor edit3 = getSharedPreferences("PaybalanceActivity", MODE_PRIVATE).edit();
                edit3.putInt("balance",4);
                edit3.commit();
                tv_balance.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance1.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance2.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance3.setBackgroundResource(R.drawable.shape_whit_save);
                tv_balance4.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance5.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance6.setBackgroundResource(R.drawable.shape_gray_save);
                break;
            case R.id.tv_balance4:
                SharedPreferences.Editor edit4 = getSharedPreferences("PaybalanceActivity", MODE_PRIVATE).edit();
                edit4.putInt("balance",6);
                edit4.commit();
                tv_balance.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance1.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance2.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance3.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance4.setBackgroundResource(R.drawable.shape_whit_save);
                tv_balance5.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance6.setBackgroundResource(R.drawable.shape_gray_save);
                break;
            case R.id.tv_balance5:
                SharedPreferences.Editor edit5 = getSharedPreferences("PaybalanceActivity", MODE_PRIVATE).edit();
                edit5.putInt("balance",8);
                edit5.commit();
                tv_balance.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance1.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance2.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance3.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance4.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance5.setBackgroundResource(R.drawable.shape_whit_save);
                tv_balance6.setBackgroundResource(R.drawable.shape_gray_save);
                break;
            case R.id.tv_balance6:
                SharedPreferences.Editor edit6 = getSharedPreferences("PaybalanceActivity", MODE_PRIVATE).edit();
                // Tapping another option overwrites "balance", so only the last tap counts. For
                // example, tapping tv_balance6 and then tv_balance1 sends 20.
                edit6.putInt("balance",240);
                edit6.commit();
                tv_balance.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance1.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance2.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance3.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance4.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance5.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance6.setBackgroundResource(R.drawable.shape_whit_save);
                break;
            case R.id.tv_pay3:
                // 避免快速点击
                if (Utils.isFastClicker()) {
                    return;
                }
                // getWXAppSupportAPI reports the installed WeChat's API level. Below the fixed
                // minimum, a notice dialog is shown and no order is requested.
                int wxSdkVersion = api.getWXAppSupportAPI();
                boolean b = wxSdkVersion >= 570425345;
                if (!b) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("该微信版本不支持微信支付");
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
                SharedPreferences spballance = getSharedPreferences("PaybalanceActivity", MODE_PRIVATE);
                // 0 is the default when no amount button was tapped during this visit. No button
                // stores 0, so 0 always means no choice and leads to the "select an amount"
                // dialog.
                int balance=spballance.getInt("balance",0);
                spballance.getString("orgId","");
                if (balance==0){
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("请您选中充值金额");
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
                // Without the logged-in user's data, the handler returns with no order and no
                // message.
                LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
                if (userInfo==null){
                    return;
                }
                userInfo.getUserId();
                getPhoneSign();
                Toast.makeText(this,"获取订单中...",Toast.LENGTH_SHORT).show();
                // Sends the user id, stored orgId, the fixed 2 and "APP", the chosen amount, the
                // device sign and the app id. The trailing this and 1 bring the reply back to
                // onSuccess or onError below, under id 1.
                new Login().getbalanceMentApp(userInfo.getUserId(), spballance.getString("orgId",""), 2, "APP", balance, getPhoneSign(), "YOUR_WECHAT_APP_ID", this, 1);
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String response, Call call, Response response1, int id) {
        // Only the order reply (id 1) is handled here. Every id, including 1, still reaches the
        // superclass afterwards.
        if (id==1){
            PayMentBean payMentBean = JSON.parseObject(response, PayMentBean.class);
            String msg = payMentBean.getMsg();
            // The server message and paytag 4 go into the separate "msg" file, so onDestroy's
            // clear of "PaybalanceActivity" leaves them in place.
            SharedPreferences sp =  getSharedPreferences("msg", MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("msg",msg);
            edit.putInt("paytag",4);
            edit.commit();
            PayMentBean.DataBean data1 = payMentBean.getData();
            // A reply with no data launches no payment and keeps the activity open.
            if (data1!=null){
                api.registerApp("YOUR_WECHAT_APP_ID");
                // Every order field is copied unchanged from the server data. packageValue is the
                // fixed "Sign=WXPay", and appId is the same id the api was just registered with.
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.packageValue = "Sign=WXPay";
                req.partnerId = data1.getPartnerid();//商户号
                req.prepayId = data1.getPrepayid();
                req.nonceStr = data1.getNoncestr();
                req.timeStamp = data1.getTimestamp();
                req.sign =data1.getSign();
                api.sendReq(req);
                // The activity finishes as soon as the request is handed to WeChat, and closing it
                // leads to onDestroy clearing the chosen amount and orgId.
                finish();
            }
            tv_pay3.setEnabled(true);
        }
        super.onSuccess(response, call, response1, id);
    }

    @Override
    public void onError(String response, Call call, Response response1, int id) {
        // Failures of the order request (id 1) show the server's message in a dialog. Other ids
        // only reach the superclass.
        if (id==1){
            // The error body is read as JSON and its msg is shown unchanged.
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
        }
        super.onError(response, call, response1, id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the whole file drops both orgId and balance. A new visit therefore needs the
        // Intent extra again and a fresh amount choice.
        SharedPreferences sharedPreferences = getSharedPreferences("PaybalanceActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.commit();

    }

    @SuppressLint("MissingPermission")
    public String getPhoneSign() {
        // Builds "a" followed by the first non-empty of "imei" plus the device id, "sn" plus the
        // SIM serial, or "id" plus the stored UUID. For example, an empty device id and SIM serial
        // "123" give "asn123".
        StringBuilder sb = new StringBuilder();
        sb.append("a");
        try {
            // imei
            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                sb.append("imei");
                sb.append(imei);
                return sb.toString();
            }
            // sn
            String sn = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(sn)) {
                sb.append("sn");
                sb.append(sn);
                return sb.toString();
            }
            String uniqueId = getUUID();
            if (!TextUtils.isEmpty(uniqueId)) {
                sb.append("id");
                sb.append(uniqueId);
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sb.append("id").append(getUUID());
        }
        return sb.toString();
    }

    /**
     * Holds the last value getUUID loaded or created. Each call reloads it from preferences, so
     * the "uuid" file decides the result.
     */
    private String uuid;

    public String getUUID() {
        SharedPreferences mShare;

        // On first use the stored value is empty, so a random UUID is created and committed. Later
        // calls, including after a restart, return that same id.
        mShare = getSharedPreferences("uuid", MODE_PRIVATE);
        if (mShare != null) {
            uuid = mShare.getString("uuid", "");
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            mShare.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }
}
