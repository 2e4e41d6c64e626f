/*
 * Shows the price of a pre-job training purchase against the user's balance, then pays it either
 * from the balance or by topping up through WeChat Pay. initData reads orgId, pjtPrice and balance
 * from the intent extras. It stores orgId, and the shortfall when there is one, in the
 * PrejobPaymentActivity preferences, and it sets the tv_pay3 label that onClick later dispatches
 * on. A balance purchase goes through Login with orderID 1 and a top-up order with orderID 2, and
 * onSuccess and onError branch on that same id. EventBus events of type 5 repeat the balance
 * purchase, and events of type 7 report a failed top-up.
 */
package com.garsalix.drivertransportjs.prejobtraining;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.LiumRadioGroup;
import com.githang.statusbar.StatusBarCompat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrejobPaymentActivity extends TwoBaseAty {
    @Bind(R.id.img_payback)
    ImageView img_payback;
    @Bind(R.id.tv_pay3)
    TextView tv_pay3;
    @Bind(R.id.tv_money)
    TextView tv_price;
    @Bind(R.id.tv_money1)
    TextView tv_balance;
    @Bind(R.id.tv_money2)
    TextView tv_money;
    @Bind(R.id.rg)
    LiumRadioGroup rg;
    @Bind(R.id.radioButton_pay1)
    RadioButton radioButton_pay1;
    @Bind(R.id.img_pay)
    ImageView img_yu;
    @Bind(R.id.tv_pay2)
    TextView tv_pay2;
    /**
     * Created in initData and used by onClick's top-up branch and by onSuccess for orderID 2.
     */
    private IWXAPI api;
    /**
     * Cache filled by getUUID from the uuid preferences file.
     */
    private String uuid;


    @OnClick({R.id.img_payback, R.id.tv_pay3})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_payback:
                finish();
                break;
            // The action depends on tv_pay3's current text, so these literals must match the
            // labels initData sets exactly; any other text falls through to break and does
            // nothing.
            case R.id.tv_pay3:
                if (Utils.isFastClicker()) {
                    return;
                }
                // Balance purchase sends the orgId saved by initData and the logged-in user's id
                // with orderID 1. tv_pay3 stays disabled until onError re-enables it or the
                // success dialog finishes the activity.
                if (tv_pay3.getText().toString().trim().equals("余额购买")) {
                    SharedPreferences orgId = getSharedPreferences("PrejobPaymentActivity", MODE_PRIVATE);
                    String orgId2 = orgId.getString("orgId", "");
                    LoginUserBean userInfo = UserManger.getUserInfo();
                    LoginUserBean.DataBean data = userInfo.getData();
                    String s = data.getUserId();
                    showLoadingDialog("");
                    new Login().getprejobPayMentApp(s, orgId2, this, 1);
                    tv_pay3.setEnabled(false);
                } else if (tv_pay3.getText().toString().trim().equals("充值余额并购买")) {
                    // 微信支付所需的最低微信 SDK 版本
                    boolean isPay = api.getWXAppSupportAPI() >= 570425345;
                    if (isPay) {
                        SharedPreferences orderInfo = getSharedPreferences("PrejobPaymentActivity", MODE_PRIVATE);
                        // difference is only written when the balance was short, and 0 is the
                        // default if it was never stored.
                        float difference = orderInfo.getFloat("difference", 0);
                        String orgId = orderInfo.getString("orgId", "");
                        LoginUserBean userInfo = UserManger.getUserInfo();
                        LoginUserBean.DataBean data = userInfo.getData();
                        // Without user data no order is requested, and tv_pay3 stays enabled.
                        if (data == null) {
                            return;
                        }
                        String userId = data.getUserId();
                        // getPhoneSign supplies a device tag that is sent with the top-up order.
                        String signInfo = getPhoneSign();
                        Toast.makeText(PrejobPaymentActivity.this, "获取订单中...", Toast.LENGTH_SHORT).show();
                        // Disabled until onSuccess or onError for orderID 2 re-enables it, which
                        // blocks a second order while one is pending.
                        tv_pay3.setEnabled(false);
                        new Login().getbalanceMentApp(userId, orgId, 2, "APP", difference, signInfo, "WECHAT_APP_ID_PLACEHOLDER", this, 2);
                    } else {
                        // Reached when the installed WeChat reports a lower API level than
                        // required, or is absent; no order is requested.
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(PrejobPaymentActivity.this);
                        builder.setMessage("该微信版本不支持微信支付或者未安装微信软件");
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
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        // Wipes orgId and difference so the next opening starts only from its own extras.
        SharedPreferences orderInfo = getSharedPreferences("PrejobPaymentActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = orderInfo.edit();
        edit.clear();
        edit.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Type 5 sends the same balance purchase as onClick with orderID 1, so onSuccess then
        // shows the success dialog.
        if (event.getType() == 5) {
            SharedPreferences orgId = getSharedPreferences("PrejobPaymentActivity", MODE_PRIVATE);
            String orgId2 = orgId.getString("orgId", "");
            LoginUserBean userInfo = UserManger.getUserInfo();
            LoginUserBean.DataBean data = userInfo.getData();
            String s = data.getUserId();
            showLoadingDialog("");
            new Login().getprejobPayMentApp(s, orgId2, this, 1);
        } else if (event.getType() == 7) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(PrejobPaymentActivity.this);
            builder.setMessage("你充值失败");
            builder.setTitle("提示:");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so onEventMainThread only runs while the
        // activity is alive.
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(PrejobPaymentActivity.this, "WECHAT_APP_ID_PLACEHOLDER");
        StatusBarCompat.setStatusBarColor(PrejobPaymentActivity.this, Color.parseColor("#1F80C4"));
        Bundle bundle = getIntent().getExtras();
        String orgId = bundle.getString("orgId");
        float pjtPrice = bundle.getFloat("pjtPrice");
        float balance = bundle.getFloat("balance");
        // orgId is committed first so that onClick and onEventMainThread can read it back for
        // either purchase path.
        SharedPreferences orderInfo = getSharedPreferences("PrejobPaymentActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = orderInfo.edit();
        edit.putString("orgId", orgId);
        edit.commit();
        String twoDecimal = getTwoDecimal(pjtPrice);
        // DecimalFormat "#.00" drops the leading zero, so 0.5 formats as ".50" and the prefix
        // yields "0.50元", while 12.3 gives "12.30元" with no prefix.
        if (pjtPrice < 1) {
            tv_price.setText("0" + twoDecimal + "元");
        } else if (pjtPrice >= 1) {
            tv_price.setText(twoDecimal + "元");
        }
        String twoDecimal1 = getTwoDecimal(balance);
        if (balance < 1) {
            tv_balance.setText("0" + twoDecimal1 + "元");
        } else if (balance >= 1) {
            tv_balance.setText(twoDecimal1 + "元");
        }
        // Example: a price of 30 and a balance of 12.5 give 17.5, which is formatted as "17.50",
        // parsed back to 17.5, shown as "需付金额：17.5元", and stored as difference for the top-up
        // order.
        if (balance < pjtPrice) {
            float sub = pjtPrice - balance;
            String twoDecimal2 = getTwoDecimal(sub);
            // The replace covers locales whose decimal separator is a comma, which
            // Float.parseFloat would otherwise reject.
            float v = Float.parseFloat(twoDecimal2.replace(',', '.'));
            tv_money.setText("需付金额：" + v + "元");
            edit.putFloat("difference", v);
            edit.commit();
            img_yu.setImageResource(R.mipmap.wechatpay);
            tv_pay2.setText("微信支付");
            tv_pay3.setText("充值余额并购买");
        } else {
            tv_money.setText("本次购买金额充足");
            img_yu.setImageResource(R.mipmap.balancepayment);
            tv_pay2.setText("余额支付");
            tv_pay3.setText("余额购买");
        }
    }

    /**
     * Takes a double, so the float arguments are widened before formatting; rounding follows
     * DecimalFormat's default half-even mode.
     */
    private String getTwoDecimal(double num) {
        DecimalFormat dFormat = new DecimalFormat("#.00");
        String yearString = dFormat.format(num);
        return yearString;
    }

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prejob_payment;
    }

    /**
     * Builds a device tag of "a" followed by "imei" plus the IMEI, or else "sn" plus the SIM
     * serial, or else "id" plus the stored UUID, taking the first non-empty source.
     */
    @SuppressLint("MissingPermission")
    public String getPhoneSign() {
        StringBuilder deviceId = new StringBuilder();
        deviceId.append("a");
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            // IMEI
            String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                deviceId.append("imei").append(imei);
                return deviceId.toString();
            }
            // SIM 卡序列号
            String sn = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(sn)) {
                deviceId.append("sn").append(sn);
                return deviceId.toString();
            }
            // 如果上面都没有， 则生成一个id：随机码
            String uuid = getUUID();
            if (!TextUtils.isEmpty(uuid)) {
                deviceId.append("id").append(uuid);
                return deviceId.toString();
            }

        } catch (Exception e) {
            // Any exception from the telephony calls falls back to "a" + "id" + UUID; the builder
            // still holds only "a" at that point, because each source is appended only after it
            // has been read.
            e.printStackTrace();
            deviceId.append("id").append(getUUID());
        }

        return deviceId.toString();
    }

    /**
     * Reuses the UUID stored in the uuid preferences and only generates and commits a random one
     * when none is stored, so the id stays the same across calls and launches.
     */
    public String getUUID() {
        SharedPreferences mShare = getSharedPreferences("uuid", MODE_PRIVATE);
        if (mShare != null) {
            uuid = mShare.getString("uuid", "");
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            mShare.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }

    @Override
    public void onSuccess(String result, Call call, Response response, final int orderID) {
        // orderID 1 is the balance purchase. The dialog is not cancelable, so its only button
        // closes it and also finishes the activity.
        if (orderID == 1) {
            dismissLoadingDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(PrejobPaymentActivity.this);
            View your_layout = View.inflate(PrejobPaymentActivity.this, R.layout.diolog_learn_layout, null);
            TextView message = (TextView) your_layout.findViewById(R.id.message);
            message.setText("岗前培训购买成功");
            final TextView positiveButton = (TextView) your_layout.findViewById(R.id.positiveButton);
            final TextView negativeButton = (TextView) your_layout.findViewById(R.id.negativeButton);
            positiveButton.setText("我知道");
            negativeButton.setVisibility(View.GONE);
            final AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getWindow().setContentView(your_layout);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();

                }
            });
        } else if (orderID==2){
            // orderID 2 is the top-up order; its msg and paytag 5 are saved in the msg preferences
            // before payment starts.
            PayMentBean pay = JSON.parseObject(result, PayMentBean.class);
            String msg2 = pay.getMsg();
            SharedPreferences msgstr = getSharedPreferences("msg", MODE_PRIVATE);
            SharedPreferences.Editor edit1 = msgstr.edit();
            edit1.putString("msg",msg2);
            edit1.putInt("paytag",5);//岗前培训
            edit1.commit();
            PayMentBean.DataBean data = pay.getData();
            // The PayReq fields come straight from the order data. With no data no payment starts,
            // but tv_pay3 is still re-enabled.
            if (data != null) {
                api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                PayReq req = new PayReq();
                req.appId = "WECHAT_APP_ID_PLACEHOLDER";// 微信开放平台审核通过的应用APPID
                req.packageValue = "Sign=WXPay";
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();// 预支付交易会话ID
                req.nonceStr = data.getNoncestr();// 随机字符串
                req.timeStamp = data.getTimestamp();// 时间戳
                req.sign = data.getSign();// 签名
                api.sendReq(req);
            }
            tv_pay3.setEnabled(true);
        }
        // The base class callback runs after either branch, and also for any other orderID.
        super.onSuccess(result, call, response, orderID);
    }

    @Override
    public void onError(String result, Call call, Response response, int orderID) {
        // Both failure branches re-enable tv_pay3 and show the msg field of the error body; only
        // orderID 1 opened a loading dialog that needs dismissing.
        if (orderID == 1) {
            dismissLoadingDialog();
            tv_pay3.setEnabled(true);
            // Error bodies are read as JSON, and its msg is shown unchanged.
            String msg = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(PrejobPaymentActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (orderID==2){
            tv_pay3.setEnabled(true);
            String msg = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(PrejobPaymentActivity.this);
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
        super.onError(result, call, response, orderID);
    }
}
