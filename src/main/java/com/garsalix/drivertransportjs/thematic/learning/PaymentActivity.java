/*
 * Runs a purchase screen that pays from the user's balance or, when the balance is short, first
 * recharges the shortfall through WeChat Pay. initData saves the intent's item data to the
 * "PaymentActivity" preferences. onSuccess uses request code 1 to show the balance and pick the
 * pay mode, and code 4 to cache the ID card number. A tap on tv_pay3 asks for that number if none
 * is cached, then payment() sends a balance purchase (code 2) or a recharge order (code 3) that is
 * handed to WeChat. Those preferences are the shared state between steps; onDestroy clears them.
 */
package com.garsalix.drivertransportjs.thematic.learning;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.MineUseBean;
import com.garsalix.drivertransportjs.bean.PayMentBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentActivity extends TwoBaseAty {

    @Bind(R.id.img_payback)
    ImageView img_payback;
    @Bind(R.id.tv_pay4)
    TextView tv_special;
    @Bind(R.id.tv_money)
    TextView tv_price;
    @Bind(R.id.tv_pay3)
    TextView tv_pay3;
    @Bind(R.id.tv_money1)
    TextView tv_balance;
    @Bind(R.id.tv_pay2)
    TextView tv_pay2;
    @Bind(R.id.tv_money2)
    TextView tv_money2;
    @Bind(R.id.img_pay)
    ImageView img_pay;
    /**
     * Created in initData and used by payment() for the WeChat support check and by onSuccess code
     * 3 to send the pay request.
     */
    private IWXAPI api;
    /**
     * Set each time showpopwindow runs; onSuccess code 5 dismisses it, so that reply is expected
     * only after the popup was shown.
     */
    private PopupWindow mUserPopWindow;//身份证信息

    /**
     * Cache for getUUID, filled from or saved to the "uuid" preferences.
     */
    private String uuid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initData() {
        // Pairs with the unregister in onDestroy; without it onEventMainThread receives no events.
        EventBus.getDefault().register(this);
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        Bundle bundle = getIntent().getExtras();
        // The extras must exist and must carry stName, or the stName.equals call below throws.
        int stId = bundle.getInt("stId");
        String orgId = bundle.getString("orgId");
        String stName = bundle.getString("stName");
        int paytype = bundle.getInt("paytag");
        price = bundle.getFloat("price");

        //价格保留两位小数
        String two = getTwoDecimal(price);
        // The "#.00" pattern drops the leading zero, so 0.5 formats as ".50" and shows as "0.50元",
        // while 12.5 shows as "12.50元".
        if (price < 1) {
            tv_price.setText("0" + two + "元");
        } else if (price >= 1) {
            tv_price.setText(two + "元");
        }
        // These keys are read back by onSuccess, payment() and onEventMainThread.
        SharedPreferences preferences = getSharedPreferences("PaymentActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("orgId", orgId);
        editor.putInt("stId", stId);
        editor.putInt("paytag", paytype);
        editor.putString("twoDecimal", two);
        editor.commit();

        if (stName.equals("")) {
            tv_special.setText("");
        } else {
            tv_special.setText(stName);
        }


    }

    @Override
    public void requestData() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        // Both requests fetch the same user: code 1 drives the balance display and pay mode, and
        // code 4 caches the ID card number.
        new Login().getUser(userId, this, 1);

        new Login().getUser(userId, this, 4);
    }

    @Override
    public void onSuccess(String json, Call call, Response response, int requestCode) {
        if (requestCode == 1) {
            MineUseBean mineUseBean = JSON.parseObject(json, MineUseBean.class);
            float balance = mineUseBean.getData().getBalance();
            String twoDouble = getTwoDecimal(balance);
            if (balance < 1) {
                tv_balance.setText("0" + twoDouble + "元");
            } else if (balance >= 1) {
                tv_balance.setText(twoDouble + "元");
            }
            // The tv_pay3 labels set in both branches later choose the branch in payment(), which
            // compares the button's text.
            if (balance < price) {
                SharedPreferences preferences = getSharedPreferences("PaymentActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();

                // Example: price 30 and balance 12.5 give 17.5, formatted as "17.50" and parsed
                // back to 17.5, so the text shows "17.5元". The replace turns a comma decimal
                // separator from the default locale into a point so parseFloat accepts it.
                float differentprice = Float.parseFloat(getTwoDecimal(price - balance).replace(',', '.'));
                tv_money2.setText("需付金额：" + differentprice + "元");
                editor.putFloat("diffentprice", differentprice);
                editor.commit();
                img_pay.setImageResource(R.mipmap.wechatpay);
                tv_pay2.setText("微信支付");
                tv_pay3.setText("充值余额并购买");
            } else {
                SharedPreferences preferences = getSharedPreferences("PaymentActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                //本次购买金额是充足的！
                editor.putFloat("diffentprice", price);
                editor.commit();
                tv_money2.setText("本次购买金额充足");
                img_pay.setImageResource(R.mipmap.balancepayment);
                tv_pay2.setText("余额支付");
                tv_pay3.setText("余额购买");

            }
        } else if (requestCode == 2) {
            dismissLoadingDialog();
            SharedPreferences preferences = getSharedPreferences("PaymentActivity", MODE_PRIVATE);
            // The paytag saved in initData picks the event posted before finishing; any other
            // value leaves the activity open with the button re-enabled.
            int paytag = preferences.getInt("paytag", 0);
            if (paytag == 1) {
                EventBus.getDefault().post(new MessageEvent(1));
                finish();
            } else if (paytag == 2) {
                EventBus.getDefault().post(new MessageEvent(2));
                finish();
            } else if (paytag == 3) {
                EventBus.getDefault().post(new MessageEvent(3));
                finish();
            }
            tv_pay3.setEnabled(true);

        } else if (requestCode == 3) {
            PayMentBean bean = JSON.parseObject(json, PayMentBean.class);
            String msg = bean.getMsg();
            // The msg and paytag 6 go to the separate "msg" preferences, which onDestroy does not
            // clear.
            SharedPreferences preferences = getSharedPreferences("msg", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("msg", msg);
            editor.putInt("paytag", 6);
            editor.commit();

            PayMentBean.DataBean data = bean.getData();
            // The WeChat pay request is built only when order data came back, from the server's
            // partner id, prepay id, nonce, timestamp and signature.
            if (data != null) {
                api.registerApp("YOUR_WECHAT_APP_ID");
                PayReq requests = new PayReq();
                requests.appId = "YOUR_WECHAT_APP_ID";
                requests.packageValue = "Sign=WXPay";
                requests.partnerId = data.getPartnerid();
                requests.prepayId = data.getPrepayid();
                requests.nonceStr = data.getNoncestr();
                requests.timeStamp = data.getTimestamp();
                requests.sign = data.getSign();
                api.sendReq(requests);
            }
            tv_pay3.setEnabled(true);

        } else if (requestCode == 4) {
            MineUseBean mineBean = JSON.parseObject(json, MineUseBean.class);

            String idcNo = mineBean.getData().getIdcNo();
            // A null number is stored as "", the value onClick treats as missing and answers with
            // the ID popup.
            if (idcNo == null) {
                SharedPreferences preferences = getSharedPreferences("PaymentActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("idcNo", "");
                editor.commit();
            } else {
                SharedPreferences preferences = getSharedPreferences("PaymentActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("idcNo", idcNo);
                editor.commit();

            }
        } else if (requestCode == 5) {
            dismissLoadingDialog();
            // The number was saved, so the user is fetched again with code 4 to refresh the cached
            // number, and the purchase the popup interrupted continues.
            mUserPopWindow.dismiss();
            String userId = UserManger.getUserInfo().getData().getUserId();
            new Login().getUser(userId, this, 4);
            payment();
        }
        super.onSuccess(json, call, response, requestCode);
    }

    @Override
    public void onError(String json, Call call, Response response, int requestCode) {
        // Failures of the purchase (2) and the recharge (3) re-enable tv_pay3, which payment()
        // disabled, and show the server's msg.
        if (requestCode == 2) {
            dismissLoadingDialog();
            tv_pay3.setEnabled(true);
            String msg = AppJsonUtil.getString(json, "msg");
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
        } else if (requestCode == 3) {
            tv_pay3.setEnabled(true);
            String msg = AppJsonUtil.getString(json, "msg");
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

        // On failure the popup stays open so the number can be corrected and saved again.
        if (requestCode == 5) {
            String msg = AppJsonUtil.getString(json, "msg");
            dismissLoadingDialog();
            showToast(msg);
        }

        super.onError(json, call, response, requestCode);
    }

    /**
     * Set once in initData from the intent; compared with the balance and sent as the amount for a
     * type 9 event.
     */
    private float price;

    @Override
    @OnClick({R.id.img_payback, R.id.tv_pay3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_payback:
                finish();
                break;
            case R.id.tv_pay3:
                // A rapid repeat tap is ignored here so one tap cannot start two payments.
                if (Utils.isFastClicker()) {
                    return;
                }

                SharedPreferences preferences = getSharedPreferences("PaymentActivity", MODE_PRIVATE);
                // Until request code 4 has answered, the "" default also leads to the popup.
                String idcNo = preferences.getString("idcNo", "");
                if (idcNo.equals("")) {
                    //还没有身份证就显示身份证号弹窗吧！
                    showpopwindow();

                } else {
                    payment();
                }

                break;
        }
    }

    private void ImputUserID(String userId, String idcNo) {
        showLoadingDialog("");
        // Reply arrives as request code 5 in onSuccess or onError.
        new Login().getImputUserID(userId, idcNo, this, 5);
    }

    private void showpopwindow() {

        View inflate = LayoutInflater.from(this).inflate(R.layout.checkuser_popwindowlayout, null);

        // Full-screen and focusable so the EditText inside can take input.
        mUserPopWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);

        EditText ed_id = (EditText) inflate.findViewById(R.id.ed_id);
        mUserPopWindow.showAtLocation(tv_pay3, Gravity.CENTER, 0, 0);

        ed_id.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_id.setCursorVisible(true);
                }
                // Returning false lets the EditText still handle the touch normally; this only
                // makes the cursor visible.
                return false;
            }
        });

        TextView tv_idsave = (TextView) inflate.findViewById(R.id.tv_idsave);
        tv_idsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String idcNo = ed_id.getText().toString().trim();
                // An empty or badly shaped number is rejected with a toast before any request is
                // sent.
                if (idcNo.equals("")) {
                    showToast("身份证不为空");
                    return;
                }

                boolean idcard = IsIDcard(idcNo);
                if (!idcard) {
                    showToast("身份证无效");
                    return;
                }

                String userId = UserManger.getUserInfo().getData().getUserId();

                ImputUserID(userId, idcNo);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Type 9 places the purchase under request code 2 using the full price field, not the
        // stored difference; type 8 only shows a failure dialog.
        if (messageEvent.getType() == 9) {
            SharedPreferences preferences = getSharedPreferences("PaymentActivity", MODE_PRIVATE);
            String orgId = preferences.getString("orgId", "");
            int stId = preferences.getInt("stId", 0);
            String userId = UserManger.getUserInfo().getData().getUserId();
            String sign = getPhoneSign();

            showLoadingDialog("");
            new Login().getPayMentApp(userId, orgId, 3, stId, "APP", price, sign, "YOUR_WECHAT_APP_ID", this, 2);
        } else if (messageEvent.getType() == 8) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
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


    //购买的时候支付方式
    public void payment() {
        SharedPreferences preferences = getSharedPreferences("PaymentActivity", MODE_PRIVATE);

        // The mode comes from tv_pay3's label set by onSuccess code 1; if that reply has not
        // arrived and the label matches neither branch, nothing is sent.
        if (tv_pay3.getText().toString().trim().equals("余额购买")) {
            String orgId = preferences.getString("orgId", "");
            float diffentprice = preferences.getFloat("diffentprice", 0.0f);
            int stId = preferences.getInt("stId", 0);
            String userId = UserManger.getUserInfo().getData().getUserId();
            String sign = getPhoneSign();
            showLoadingDialog("");
            // In balance mode diffentprice holds the full price; the button stays disabled until
            // code 2 succeeds or fails.
            new Login().getPayMentApp(userId, orgId, 3, stId, "APP", diffentprice, sign, "YOUR_WECHAT_APP_ID", this, 2);
            tv_pay3.setEnabled(false);

        } else if (tv_pay3.getText().toString().trim().equals("充值余额并购买")) {
            // lowest WeChat SDK version that supports payment
            boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;

            // An unsupported WeChat only gets a dialog; no order is requested and the button stays
            // enabled.
            if (!isPaySupported) {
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

            } else {
                String orgId = preferences.getString("orgId", "");
                float diffentprice = preferences.getFloat("diffentprice", 0.0f);
                String userId = UserManger.getUserInfo().getData().getUserId();
                String sign = getPhoneSign();
                Toast.makeText(PaymentActivity.this, "获取订单中...", Toast.LENGTH_SHORT).show();
                tv_pay3.setEnabled(false);
                // Orders a recharge of the shortfall under request code 3; its reply becomes the
                // WeChat pay request.
                new Login().getbalanceMentApp(userId, orgId, 2, "APP", diffentprice, sign, "YOUR_WECHAT_APP_ID", this, 3);

            }

        }

    }

    //判断身份证是否有效
    public boolean IsIDcard(String idcard) {
        // Two alternatives: an 18-character form (6 digits, a year starting 18, 19 or 20–39, then
        // two digits, month, day, 3 digits, then a digit or X) and a 15-character form with a
        // 2-digit year.
        String regex = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";
        return match(regex, idcard);
    }

    private boolean match(String regex, String str) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        // matches() requires the whole string to fit the pattern, not just a part of it.
        return matcher.matches();
    }

    //价格保留两位小数
    private String getTwoDecimal(double point_tow) {
        // Always two decimals, rounded half-even, with the default locale's separator, and no
        // digit before the point for values below 1, which is why callers prefix "0".
        String tow = "#.00";
        DecimalFormat df2 = new DecimalFormat(tow);
        String str2 = df2.format(point_tow);
        return str2;
    }


    //获取唯一标志码
    @SuppressLint("MissingPermission")
    public String getPhoneSign() {
        // The result is "a" plus a tag and value: "imei" plus the device id, else "sn" plus the
        // SIM serial, else "id" plus the stored UUID. With neither id available it is "aid"
        // followed by the UUID.
        StringBuilder sb = new StringBuilder();
        sb.append("a");
        try {
            TelephonyManager tm = (TelephonyManager) this.getSystemService(this.TELEPHONY_SERVICE);

            String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                sb.append("imei");
                sb.append(imei);
                return sb.toString();
            }
            String sn = tm.getSimSerialNumber();

            if (!TextUtils.isEmpty(sn)) {
                sb.append("sn");
                sb.append(sn);
                return sb.toString();
            }
            String uuid = getUUID();
            if (!TextUtils.isEmpty(uuid)) {
                sb.append("id");
                sb.append(uuid);
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If a telephony call throws, for instance a SecurityException without the phone
            // permission, the UUID form is used.
            sb.append("id").append(getUUID());
        }
        return sb.toString();
    }


    public String getUUID() {
        // The UUID lives in its own "uuid" preferences, so onDestroy's clear leaves it and the
        // same value is reused on later visits.
        final SharedPreferences sharedPreferences = getSharedPreferences("uuid", MODE_PRIVATE);
        if (sharedPreferences != null) {
            uuid = sharedPreferences.getString("uuid", "");
        }
        if (TextUtils.isEmpty(uuid)) {
            // Generated only when none is stored, so later calls return the same value.
            uuid = UUID.randomUUID().toString();
            sharedPreferences.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        SharedPreferences preferences = getSharedPreferences("PaymentActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Removes every key of the "PaymentActivity" file, including idcNo and diffentprice, so
        // the next visit fetches them again.
        editor.clear();
        editor.commit();
    }
}
