/*
 * Shows the price and wallet balance for a violation-training purchase and lets the user either
 * pay from the balance or first top up the shortfall through WeChat Pay. initData reads the intent
 * extras, stores them in the "IllegalLearningPaymentActivity" preferences and sets the pay
 * button's label, which onClick reads to choose a path. A top-up goes out as request 2 and its
 * prepay data is handed to the WeChat API. A MessageEvent of type 11 then sends the same purchase
 * request 1 that a direct balance payment sends. onSuccess and onError route server replies by
 * request code, and onDestroy clears the stored values.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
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
import com.garsalix.drivertransportjs.bean.IllegalLearningPaymentBean;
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

/**
 * 违章培训支付
 */

public class IllegalLearningPaymentActivity extends TwoBaseAty {

    @Bind(R.id.img_payback)
    ImageView img_payback;
    @Bind(R.id.tv_pay3)
    TextView tv_pay3;
    @Bind(R.id.tv_money)
    TextView tv_price; //实际金额
    @Bind(R.id.tv_money1)
    TextView tv_balance; //余额
    @Bind(R.id.tv_money2)
    TextView tv_money;//需要金额
    @Bind(R.id.rg)
    LiumRadioGroup rg;
    @Bind(R.id.radioButton_pay1)
    RadioButton radioButton_pay1;
    @Bind(R.id.img_pay)
    ImageView img_yu;
    @Bind(R.id.tv_pay2)
    TextView tv_pay2;

    /**
     * Set from the "jumpType" extra in initData. onClick and onEventMainThread compare it with
     * "homeFgt", "dish" and "eduList" to pick the purchase request, and any other value sends
     * none.
     */
    private String jumpType;
    /**
     * Cache for getUUID, reloaded from the "uuid" preferences on every call.
     */
    private String uuid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_illegal_learning_payment;
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.img_payback,R.id.tv_pay3})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_payback:
                finish();
                break;

            case R.id.tv_pay3:
                // Ignores a tap that follows the previous one too quickly, before any request or
                // dialog is started.
                if (Utils.isFastClicker()) {
                    return;
                }
                // The button label written in initData is the only state that picks the path.
                // "余额购买" (buy with balance) appears only when the balance covers the price.
                if (tv_pay3.getText().toString().trim().equals("余额购买")) {
                    // Values written by initData. A missing key yields "" or 0 rather than null.
                    SharedPreferences mSharedPreferences = getSharedPreferences("IllegalLearningPaymentActivity", Context.MODE_PRIVATE);
                    String orgId = mSharedPreferences.getString("orgId", "");
                    String plateNo = mSharedPreferences.getString("plateNo", "");
                    int sn = mSharedPreferences.getInt("sn", 0);
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    showLoadingDialog("");
                    // The "dish" and "eduList" requests take their extra fields from these other
                    // preference files, and absent keys become empty strings.
                    SharedPreferences mSharedDish = getSharedPreferences("SelfinspectionDishinfoActivity",
                            Context.MODE_PRIVATE);
                    String discreditId = mSharedDish.getString("discreditId", "");
                    String discreditType = mSharedDish.getString("discreditType", "");
                    String depName = mSharedDish.getString("depName", "");
                    String discreditContent = mSharedDish.getString("discreditContent", "");

                    SharedPreferences mSharedPreferencesEdu = getSharedPreferences("SelfinspectionScoreEducListActivity", Context.MODE_PRIVATE);
                    String scoreEducId = mSharedPreferencesEdu.getString("scoreEducId", "");


                    if (jumpType.equals("homeFgt")) {
                        // Request code 1 routes the reply to the purchase branches of onSuccess
                        // and onError.
                        new Login().getViolationtrainingPayMentApp(userId, orgId, plateNo, sn, this, 1);
                    } else if (jumpType.equals("dish")) {

                        new Login().vioTrainApplyByDiscreditId(orgId, userId, plateNo, sn + "", depName, discreditType, discreditId, discreditContent, this, 1);

                    } else if (jumpType.equals("eduList")) {

                        new Login().vioTrainApplyByScoreEducId(orgId, userId, plateNo, sn + "", scoreEducId, this, 1);

                    }
                    // Disabled so a second submission cannot start. onError re-enables it, and a
                    // successful purchase leads away through the success dialog instead.
                    tv_pay3.setEnabled(false);

                } else if (tv_pay3.getText().toString().trim().equals("充值余额并购买")) {

                    // 判断微信客户端是否支持支付
                    boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
                    // When the installed WeChat client reports too low a support level or is
                    // absent, a notice is shown and no order is requested.
                    if (!isPaySupported) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                        builder.setMessage("该微信版本不支持微信支付或者未安装微信软件");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else {
                        // 这个参数表示要充值的金额
                        SharedPreferences mSharedPreferences = getSharedPreferences("IllegalLearningPaymentActivity", Context.MODE_PRIVATE);
                        // The shortfall that initData stores only when the balance is below the
                        // price. It defaults to 0 if absent.
                        float difference = mSharedPreferences.getFloat("difference", 0);
                        String orgId = mSharedPreferences.getString("orgId", "");

                        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
                        // Returning here leaves the button enabled, since it is only disabled
                        // below.
                        if(userInfo==null){
                            return;
                        }
                        String userId = userInfo.getUserId();
                        String phoneSign = getPhoneSign();
                        //如果IMEI以及序列化码都无法获取得到，生成UUID进行保存，以后每次都取该uuid

                        Toast.makeText(IllegalLearningPaymentActivity.this, "获取订单中...", Toast.LENGTH_SHORT).show();
                        tv_pay3.setEnabled(false);
                        // Request code 2 asks the server for a WeChat prepay order of amount
                        // difference. The reply lands in the requestCode 2 branches.
                        new Login().getbalanceMentApp(userId, orgId, 2, "APP", difference, phoneSign, "WX_APP_ID_PLACEHOLDER", this, 2);
                    }


                }
                break;

        }
    }

    /**
     * 充值结果回调：充值成功后发起购买，失败则提示 .
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Type 11 repeats the purchase that onClick sends for the balance path, using the same
        // stored values, so it relies on jumpType and the preferences still being set. Type 10
        // shows a failure notice, and other types are ignored.
        if (event.getType() == 11) {
            //微信充值成功回调
            SharedPreferences mSharedPreferences = getSharedPreferences("IllegalLearningPaymentActivity", Context.MODE_PRIVATE);
            String orgId = mSharedPreferences.getString("orgId", "");
            String plateNo = mSharedPreferences.getString("plateNo", "");
            int sn = mSharedPreferences.getInt("sn", 0);
            String userId = UserManger.getUserInfo().getData().getUserId();
            showLoadingDialog("");
            SharedPreferences mSharedDish = getSharedPreferences("SelfinspectionDishinfoActivity",
                    Context.MODE_PRIVATE);
            String discreditId = mSharedDish.getString("discreditId", "");
            String discreditType = mSharedDish.getString("discreditType", "");
            String depName = mSharedDish.getString("depName", "");
            String discreditContent = mSharedDish.getString("discreditContent", "");

            SharedPreferences mSharedPreferencesEdu = getSharedPreferences("SelfinspectionScoreEducListActivity", Context.MODE_PRIVATE);
            String scoreEducId = mSharedPreferencesEdu.getString("scoreEducId", "");


            if (jumpType.equals("homeFgt")) {
                new Login().getViolationtrainingPayMentApp(userId, orgId, plateNo, sn, this, 1);
            } else if (jumpType.equals("dish")) {

                new Login().vioTrainApplyByDiscreditId(orgId, userId, plateNo, sn + "", depName, discreditType, discreditId, discreditContent, this, 1);

            } else if (jumpType.equals("eduList")) {

                new Login().vioTrainApplyByScoreEducId(orgId, userId, plateNo, sn + "", scoreEducId, this, 1);

            }

        } else if (event.getType() == 10) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(IllegalLearningPaymentActivity.this);
            builder.setMessage("你充值失败");
            builder.setTitle("提示:");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Created in initData. onClick uses it for the support check, and the request 2 success
     * handler uses it to register the app and send the payment request.
     */
    private IWXAPI api;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the register call in initData so the bus drops its reference to this finished
        // activity.
        EventBus.getDefault().unregister(this);
        SharedPreferences mSharedPreferences = getSharedPreferences("IllegalLearningPaymentActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Clearing matters because "difference" is written only when the balance falls short, so a
        // stale value would otherwise survive into a later purchase.
        editor.clear();
        editor.commit();
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        // Must run before any click, because onClick calls api.getWXAppSupportAPI on the top-up
        // path.
        api = WXAPIFactory.createWXAPI(IllegalLearningPaymentActivity.this, "WX_APP_ID_PLACEHOLDER");
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle extras = getIntent().getExtras();
        String orgId = extras.getString("orgId");
        String plateNo = extras.getString("plateNo");
        // Only "homeFgt", "dish" and "eduList" lead to a purchase request later.
        jumpType = extras.getString("jumpType");  //homeFgt  dish  eduList
        int sn = extras.getInt("sn");
        // The key spelling "vtPirce" must match what the launching code puts in the extras.
        float vtPirce = extras.getFloat("vtPirce");
        float balance = extras.getFloat("balance");
        //保存需要用的值
        SharedPreferences mSharedPreferences = getSharedPreferences("IllegalLearningPaymentActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("orgId", orgId);
        editor.putString("plateNo", plateNo);
        editor.putInt("sn", sn);
        // Committed synchronously so onClick and onEventMainThread can read these values back at
        // once.
        editor.commit();
        String publicAttestationPriceStr = getTwoDecimal(vtPirce);
        String balanceStr = getTwoDecimal(balance);

        // "#.00" has no required integer digit, so 0.23 formats as ".23" and the prepended "0"
        // gives "0.23元". A price of 0 gives ".00", shown as "0.00元".
        if (vtPirce < 1) {  //如果价格小于1元，前面加个字符选“0.23元”
            tv_price.setText("0" + publicAttestationPriceStr + "元");
        } else if (vtPirce >= 1) {
            tv_price.setText(publicAttestationPriceStr + "元");  //如果价格大于等于1元，显示示例：“123.23元”
        }
        if (balance < 1) {  //如果价格小于1元，前面加个字符选“0.23元”
            tv_balance.setText("0" + balanceStr + "元");
        } else if (balance >= 1) {
            tv_balance.setText(balanceStr + "元");
        }
        // 如果余额小于金额
        if (balance < vtPirce) {
            //按最正确方式算出来的差值
            float difference = Float.parseFloat(getTwoDecimal(vtPirce - balance).replace(',', '.'));
            // Example: price 50 and balance 12.3 give "37.70", which is parsed back to 37.7, so
            // the label reads 37.7元. The comma replace lets parseFloat read output from locales
            // that use a decimal comma.
            tv_money.setText("需付金额：" + difference + "元");
            // Stored for onClick, which sends this amount as the top-up.
            editor.putFloat("difference", difference).commit();
            img_yu.setImageResource(R.mipmap.wechatpay);
            tv_pay2.setText("微信支付");
            // This exact text selects the top-up branch in onClick, so it must stay in step with
            // the string compared there.
            tv_pay3.setText("充值余额并购买");
        } else {  //如果余额大于金额
            tv_money.setText("本次购买金额充足");
            img_yu.setImageResource(R.mipmap.balancepayment);
            tv_pay2.setText("余额支付");
            tv_pay3.setText("余额购买");

        }
    }

    /**
     * Rounds with DecimalFormat's default HALF_EVEN mode and the default locale's separator, and
     * drops the leading zero for values below 1.
     */
    private String getTwoDecimal(double num) {
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(num);
    }

    /**
     * 获取手机唯一标识码，若Android版本过高无权限，则可以自主生成UUID
     */
    @SuppressLint("MissingPermission")
    public String getPhoneSign() {
        // The result starts with "a", followed by "imei" plus the IMEI, else "sn" plus the SIM
        // serial, else "id" plus the stored UUID. An exception, such as a SecurityException when
        // phone-state permission is missing, falls back to "id" plus the UUID.
        StringBuilder idSB = null;
        //1.获取IMEI 作为唯一标识符，【imei】为前缀,使用时去除
        idSB = new StringBuilder();
        idSB.append("a");
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            //获取IMEI 国际移动设备身份码
            String imei = telephonyManager.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                idSB.append("imei");
                idSB.append(imei);
                return idSB.toString();
            }
            //2.获取序列化码 【sn】为前缀,使用时去除
            String sn = telephonyManager.getSimSerialNumber();
            //api调用更新，尝试获取并判断该id是否为空，若为空，转到3
            if (!TextUtils.isEmpty(sn)) {
                idSB.append("sn");
                idSB.append(sn);
                return idSB.toString();
            }
            //3.获取UUID 【id】为前缀
            String uuid = getUUID();
            if (!TextUtils.isEmpty(uuid)) {
                idSB.append("id");
                idSB.append(uuid);
                return idSB.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            idSB.append("id");
            idSB.append(getUUID());
        }
        return idSB.toString();
    }

    /**
     * Gives one identifier per install. It reads the "uuid" preferences and generates and commits
     * a random UUID only when none is stored, so later calls return the same value.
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
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // Purchase succeeded. The server's data field is taken as uvtSn and passed to
        // SubIllegalLearningActivity after the user confirms.
        if (requestCode == 1) {
            dismissLoadingDialog();
            IllegalLearningPaymentBean jsonObject = JSON.parseObject(result, IllegalLearningPaymentBean.class);
            final Integer uvtSn = jsonObject.getData();
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = View.inflate(IllegalLearningPaymentActivity.this, R.layout.diolog_learn_layout, null);
            TextView diolog_title = (TextView) view.findViewById(R.id.message);
            diolog_title.setText("违章培训购买成功");
            final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
            final TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
            positiveButton.setText("我知道");
            negativeButton.setVisibility(View.GONE);
            final AlertDialog dialog = builder.create();
            dialog.show();
            // Called after show(), since the dialog installs its own layout when first shown and
            // would replace an earlier content view.
            dialog.getWindow().setContentView(view);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 去掉dialog的默认背景
            // Not cancelable, so the positive button is the only way out, and that button always
            // navigates on and finishes this screen.
            dialog.setCancelable(false);  //设置点击空白不消失
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("uvtSn", uvtSn);
                    startActivity(SubIllegalLearningActivity.class, mBundle);
                    IllegalLearningPaymentActivity.this.finish();
                }


            });

        } else if (requestCode == 2) {
            // Top-up order reply. The server message and a paytag of 7 are saved to the "msg"
            // preferences before the payment is launched.
            PayMentBean mData = JSON.parseObject(result, PayMentBean.class);
            String msg = mData.getMsg();
            SharedPreferences mSharedPreferences = getSharedPreferences("msg", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = mSharedPreferences.edit();
            editor1.putString("msg", msg);
            editor1.putInt("paytag", 7);
            editor1.commit();
            PayMentBean.DataBean data = mData.getData();
            // Without prepay data no payment is started, but the button is still re-enabled below.
            if (data != null) {
                // 调用registerApp将应用的appid注册到微信
                api.registerApp("WX_APP_ID_PLACEHOLDER");
                PayReq request = new PayReq();
                request.appId = "WX_APP_ID_PLACEHOLDER";
                // "Sign=WXPay" is the fixed package value that WeChat app payments expect. The
                // other fields come from the server's signed prepay data.
                request.packageValue = "Sign=WXPay";
                request.partnerId = data.getPartnerid();
                request.prepayId = data.getPrepayid();
                request.nonceStr = data.getNoncestr();
                request.timeStamp = data.getTimestamp();
                request.sign = data.getSign();
                // Hands the order to the WeChat client. No payment result is returned here.
                api.sendReq(request);
            }
            tv_pay3.setEnabled(true);

        }

        // The base class handling runs after this screen's own handling for every request code.
        super.onSuccess(result, call, response, requestCode);
    }

    @Override
    public void onError(String result, Call call, Response response, int requestCode) {

        // Both request codes re-enable the button and show the server's "msg" field. Only the
        // purchase path dismisses the loading dialog, because the top-up path shows a toast
        // instead of one.
        if (requestCode == 1) {
            dismissLoadingDialog();
            tv_pay3.setEnabled(true);
            String msg = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(IllegalLearningPaymentActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();


        } else if (requestCode == 2) {
            tv_pay3.setEnabled(true);
            String msg = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(IllegalLearningPaymentActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(result, call, response, requestCode);
    }
}
