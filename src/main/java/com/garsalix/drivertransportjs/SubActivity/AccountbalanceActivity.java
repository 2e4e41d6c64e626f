/*
 * Account top-up screen. It shows the user's current balance, lets the user pick a preset amount
 * or type one, and then starts a payment through the WeChat SDK. The chosen amount lives in the
 * "AccountbalanceActivity" SharedPreferences under "balance", along with the "orgId" from the
 * launching intent. The tiles, the text watcher and initData write that file, the pay button reads
 * it, and onDestroy wipes it. Network results come back through onSuccess and onError: id 1 is the
 * user-info response that fills tv_account1, and id 2 is the order response that is turned into a
 * PayReq. EventBus MessageEvents of type 4 or 6 then report the payment outcome as a dialog.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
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

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**账户余额*/
public class AccountbalanceActivity extends TwoBaseAty {


    /**
     * Created in initData, so the pay click and the id 2 branch of onSuccess both depend on
     * initData having run first.
     */
    private IWXAPI api;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accountbalance;
    }

    @Bind(R.id.img_payback)
    ImageView img_payback;


    /**
     * Declared as a TextView but used as the editable amount field: it gets a cursor and a text
     * watcher, and the watcher parses what is typed.
     */
    @Bind(R.id.et_pay)
    TextView et_pay;


    @Bind(R.id.tv_account1)
    TextView tv_account1;


    @Bind(R.id.tv_mine11)
    TextView tv_mine11;

    @Bind(R.id.tv_paysure)
    TextView tv_paysure;

    /**
     * Each tile's trailing number is the amount its click in onClick stores under "balance"
     * (tv_balance 10, tv_balance1 20, tv_balance2 120, tv_balance3 4, tv_balance4 6, tv_balance5
     * 8, tv_balance6 240).
     */
    @Bind(R.id.tv_balance)//10
    TextView tv_balance;


    @Bind(R.id.tv_balance1)//20
    TextView tv_balance1;

    @Bind(R.id.tv_balance2)//120
    TextView tv_balance2;


    @Bind(R.id.tv_balance3)//4
    TextView tv_balance3;


    @Bind(R.id.tv_balance4)//6
    TextView tv_balance4;


    @Bind(R.id.tv_balance5)//8
    TextView tv_balance5;


    @Bind(R.id.tv_balance6)//240
    TextView tv_balance6;





    /**
     * All ten ids bound by the ViewBinder land here. The back arrow finishes the screen, tv_mine11
     * opens PayRecordActivity, tv_paysure places an order, and each tile stores its fixed amount
     * and highlights itself.
     */
    @Override
    @OnClick({R.id.img_payback,R.id.tv_mine11,R.id.tv_paysure,R.id.tv_balance, R.id.tv_balance1, R.id.tv_balance2, R.id.tv_balance3,R.id.tv_balance4,
    R.id.tv_balance5,R.id.tv_balance6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_payback:
                finish();
                break;
            case R.id.tv_mine11://充值记录

                // When Utils.isFastDoubleClick() reports true, the click is ignored and nothing
                // opens.
                if (Utils.isFastDoubleClick()) {
                    return;}
                startActivity(PayRecordActivity.class,null);

                break;
            case R.id.tv_paysure://立即充值

                if (Utils.isFastDoubleClick()) {
                    return;}


                // The app's reported SDK level is compared with a fixed minimum. Below it, a
                // notice dialog is shown and no order is requested.
                boolean wxAppInstalled = api.getWXAppSupportAPI() >= 0x22000001;
                if (!wxAppInstalled) {
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(AccountbalanceActivity.this);
                    builder.setMessage("该微信版本不支持微信支付或者未安装微信软件");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });

                    builder.create().show();
                    return;
                }


                // The amount and orgId come from the preferences file rather than from the views,
                // so whatever the last tile click, typed text or initData prefill stored is what
                // gets charged. The defaults are 0 and "".
                SharedPreferences payPref = getSharedPreferences("AccountbalanceActivity", MODE_PRIVATE);
                int balance = payPref.getInt("balance", 0);
                String orgId=payPref.getString("orgId","");


                // A stored 0 means nothing is selected, either because the field was emptied or
                // because no amount was ever stored. The user is prompted and no order is
                // requested.
                if(balance==0){
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(AccountbalanceActivity.this);
                    builder.setMessage("请需要充值的金额");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });

                    builder.create().show();
                    return;


                }



                // With no logged-in user data, the click ends silently, without a toast or a
                // request.
                LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
                if (dataBean == null) {
                    return;
                }
                String userId = dataBean.getUserId();
                String UUID =getPhoneSign();

                Toast.makeText(AccountbalanceActivity.this,"获取订单中...",Toast.LENGTH_SHORT).show();
                Login login = new Login();

                // The order goes out with the stored amount, orgId and a device sign from
                // getPhoneSign. onSuccess and onError treat id 2 as this order's response.
                login.getbalanceMentApp(userId,orgId,2,"APP",balance, UUID,"YOUR_WX_APP_ID",AccountbalanceActivity.this,2);

                break;
            case R.id.tv_balance:

                // The field is cleared before the amount is written. Clearing it fires the text
                // watcher, which stores 0, and the commit below then replaces that with 10.
                // Reversing the two steps would leave the stored amount at 0.
                et_pay.setText("");
                SharedPreferences pref = getSharedPreferences("AccountbalanceActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("balance",10);
                editor.commit();



                // Only the chosen tile gets the white shape and the other six get the gray one, so
                // exactly one tile looks selected. Every tile case repeats this pattern with its
                // own tile.
                tv_balance.setBackgroundResource(R.drawable.shape_whit_save);
                tv_balance1.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance2.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance3.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance4.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance5.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance6.setBackgroundResource(R.drawable.shape_gray_save);

                break;
            case R.id.tv_balance1:

                et_pay.setText("");
                SharedPreferences pref1 = getSharedPreferences("AccountbalanceActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = pref1.edit();
                editor1.putInt("balance",20);
                editor1.commit();

                tv_balance.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance1.setBackgroundResource(R.drawable.shape_whit_save);
                tv_balance2.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance3.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance4.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance5.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance6.setBackgroundResource(R.drawable.shape_gray_save);

                break;
                case R.id.tv_balance2:

                et_pay.setText("");

                    SharedPreferences pref2 = getSharedPreferences("AccountbalanceActivity", MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = pref2.edit();
                    editor2.putInt("balance",120);
                    editor2.commit();

                tv_balance.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance1.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance2.setBackgroundResource(R.drawable.shape_whit_save);
                tv_balance3.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance4.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance5.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance6.setBackgroundResource(R.drawable.shape_gray_save);

                break;
            case R.id.tv_balance3:

                et_pay.setText("");

                SharedPreferences pref3 = getSharedPreferences("AccountbalanceActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor3 = pref3.edit();
                editor3.putInt("balance",4);
                editor3.commit();

                tv_balance.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance1.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance2.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance3.setBackgroundResource(R.drawable.shape_whit_save);
                tv_balance4.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance5.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance6.setBackgroundResource(R.drawable.shape_gray_save);

                break;
            case R.id.tv_balance4:
                et_pay.setText("");

                SharedPreferences pref4 = getSharedPreferences("AccountbalanceActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor4 = pref4.edit();
                editor4.putInt("balance",6);
                editor4.commit();




                tv_balance.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance1.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance2.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance3.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance4.setBackgroundResource(R.drawable.shape_whit_save);
                tv_balance5.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance6.setBackgroundResource(R.drawable.shape_gray_save);

                break;
            case R.id.tv_balance5:
                et_pay.setText("");

                SharedPreferences pref5 = getSharedPreferences("AccountbalanceActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor5 = pref5.edit();
                editor5.putInt("balance",8);
                editor5.commit();



                tv_balance.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance1.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance2.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance3.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance4.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance5.setBackgroundResource(R.drawable.shape_whit_save);
                tv_balance6.setBackgroundResource(R.drawable.shape_gray_save);

                break;
            case R.id.tv_balance6:

                et_pay.setText("");
                SharedPreferences pref6 = getSharedPreferences("AccountbalanceActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor6 = pref6.edit();
                editor6.putInt("balance",240);
                editor6.commit();




                tv_balance.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance1.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance2.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance3.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance4.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance5.setBackgroundResource(R.drawable.shape_gray_save);
                tv_balance6.setBackgroundResource(R.drawable.shape_whit_save);

                break;









        }
    }


    @Override
    public void initData() {
        // Registration is needed for onEventMainThread to receive payment results, and it is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        api= WXAPIFactory.createWXAPI(AccountbalanceActivity.this,"YOUR_WX_APP_ID");
        // The launching intent has to carry extras. getInt returns 0 when "diffentprice" is
        // missing, which the branch below treats as having no prefill.
        Bundle bundle = getIntent().getExtras();
        String orgId = bundle.getString("orgId");
        int diffentprice = bundle.getInt("diffentprice");

        SharedPreferences pref = getSharedPreferences("AccountbalanceActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // orgId is stored here so the pay click can read it later from the same preferences file.
        editor.putString("orgId",orgId);

        editor.commit();


        // A nonzero prefill such as 35 shows "35" and stores balance 35. Setting the text also
        // runs the watcher, which stores the same value, so the explicit commit only repeats it.
        if(diffentprice==0){
            et_pay.setText("");

        }else{
            et_pay.setText(diffentprice+"");
            SharedPreferences.Editor editor1 = pref.edit();
            editor1.putInt("balance",diffentprice);
            editor1.commit();

        }



        // The cursor becomes visible on the first finger-down. Returning false lets the view's
        // normal touch handling continue, so focus and editing still work.
        et_pay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    et_pay.setCursorVisible(true);

                }
                return false;
            }
        } );

        et_pay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Typing an amount deselects every tile and stores the parsed number, so typing
                // "50" stores 50. The typed amount therefore replaces any earlier tile choice.
                if (s.length() != 0) {
                    tv_balance.setBackgroundResource(R.drawable.shape_gray_save);
                    tv_balance1.setBackgroundResource(R.drawable.shape_gray_save);
                    tv_balance2.setBackgroundResource(R.drawable.shape_gray_save);
                    tv_balance3.setBackgroundResource(R.drawable.shape_gray_save);
                    tv_balance4.setBackgroundResource(R.drawable.shape_gray_save);
                    tv_balance5.setBackgroundResource(R.drawable.shape_gray_save);
                    tv_balance6.setBackgroundResource(R.drawable.shape_gray_save);

                    int price=Integer.valueOf(s.toString());
                    SharedPreferences pref = getSharedPreferences("AccountbalanceActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edita = pref.edit();
                    edita.putInt("balance",price);
                    edita.commit();

                } else {

                    // An empty field stores 0, which the pay click rejects with a prompt.
                    SharedPreferences pref = getSharedPreferences("AccountbalanceActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putInt("balance",0);

                    edit.commit();

                }



            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);


        // Every key in the screen's preferences file is wiped, so the next time the screen opens,
        // no stale amount or orgId is carried over.
        SharedPreferences pref = getSharedPreferences("AccountbalanceActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit1 = pref.edit();
        edit1.clear();

        edit1.commit();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void onEventMainThread(MessageEvent event) {

        // Type 4 shows a success dialog and type 6 shows a failure dialog. Any other type is
        // ignored.
        if (event.getType() == 4) {
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(AccountbalanceActivity.this);
            builder.setMessage("你已成功充值");
            builder.setTitle("提示:");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });

            builder.create().show();
        }else if(event.getType() == 6){
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(AccountbalanceActivity.this);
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


    @Override
    protected void onResume() {
        super.onResume();
        // The user info is fetched again on every resume, so the balance shown is refreshed after
        // returning from the payment flow. requestData issues the same request.
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            return;
        } else {
            String userId = dataBean.getUserId();
            // The loading dialog opened here is closed in onSuccess's id 1 branch.
            showLoadingDialog("");
            Login login = new Login();
            login.getUser(userId, this,1);
        }


    }

    @Override
    public void requestData() {
       //1.获取用户账号余额

        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            return;
        } else {
            String userId = dataBean.getUserId();
            showLoadingDialog("");
            Login login = new Login();
            login.getUser(userId, this,1);
        }


    }

    @Override
    public void onSuccess(String tag, Call call, Response response, int id) {



         // id 1 carries the user info. Its balance is formatted to two decimals for tv_account1.
         if(id==1){
             dismissLoadingDialog();
             MineUseBean mineUseBean = JSON.parseObject(tag, MineUseBean.class);
             MineUseBean.DataBean dataBean = mineUseBean.getData();
             //账户余额
             float balance = dataBean.getBalance();

             String balance1 = getTwoDecimal((double) balance);
             // DecimalFormat "#.00" drops the leading zero, so 0.5 becomes ".50" and the "0"
             // prefix turns it into "0.50". A balance of 12.3 formats directly as "12.30".
             if (balance < 1) {
                 tv_account1.setText("0" + balance1);

             } else if (balance >= 1) {
                 tv_account1.setText(balance1);

             }






         }else if(id==2){
                PayMentBean payMentBean = JSON.parseObject(tag, PayMentBean.class);
                String msg = payMentBean.getMsg();


                // The server message and a paytag of 4 are saved in the separate "msg" preferences
                // file for whatever code reads them later.
                SharedPreferences pref = getSharedPreferences("msg", MODE_PRIVATE);
                SharedPreferences.Editor edit = pref.edit();
                edit.putString("msg",msg);
                edit.putInt("paytag",4);
                edit.commit();



                PayMentBean.DataBean data = payMentBean.getData();
                // When the response has no data, no payment request is sent, but the button is
                // still re-enabled below.
                if(data!=null){

                    // The app id is registered with the SDK before sendReq.
                    api.registerApp("YOUR_WX_APP_ID");

                    //向微信发送带APP_ID的请求
                    PayReq req = new PayReq();
                    // Apart from appId and the fixed packageValue, every field is copied unchanged
                    // from the server's order data. The client computes no part of the signature
                    // itself.
                    req.appId="YOUR_WX_APP_ID";
                    req.packageValue = "Sign=WXPay";
                    req.partnerId = data.getPartnerid();
                    //微信支付单号
                    req.prepayId = data.getPrepayid();
                    req.nonceStr = data.getNoncestr();
                    req.timeStamp = data.getTimestamp();
                    req.sign = data.getSign();
                    api.sendReq(req);
                }

                tv_paysure.setEnabled(true);

            }
        // The base class handling runs after this screen's own handling for both ids.
        super.onSuccess(tag, call, response, id);
    }

    @Override
    public void onError(String tag, Call call, Response response, int id) {
        // For a failed order, the "msg" field is read from the error body and shown in a dialog,
        // and the pay button is re-enabled.
        if(id==2){

            final String msg = AppJsonUtil.getString(tag, "msg");
            tv_paysure.setEnabled(true);


            final TiShiDialog.Builder builder = new TiShiDialog.Builder(AccountbalanceActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });

            builder.create().show();

        }

        super.onError(tag, call, response, id);
    }

    /**
     * 保留两位小数
     */
    private String getTwoDecimal(double a) {
        // "#.00" always gives two fractional digits but no integer digit for values below 1, which
        // is why onSuccess adds the "0" prefix.
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        return decimalFormat.format(a);
    }
    @SuppressLint("MissingPermission")
    public String getPhoneSign() {
        // The result is "a", then a tag, then an identifier, taken from the first non-empty source
        // in this order: device id ("imei"), SIM serial ("sn"), then the stored random UUID
        // ("id"). For example, with no device id or SIM serial the result is "aid" followed by the
        // UUID.
        StringBuilder sb = new StringBuilder();
        sb.append("a");
        try {
            final TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

            final String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                sb.append("imei");
                sb.append(imei);
                return sb.toString();
            }
            final String sn = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(sn)) {
                sb.append("sn");
                sb.append(sn);
                return sb.toString();
            }
            final String uuid = getUUID();
            if (!TextUtils.isEmpty(uuid)) {
                sb.append("id");
                sb.append(uuid);
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If any source throws, the stored UUID is used instead, so the result still ends in
            // an identifier.
            sb.append("id").append(getUUID());
        }
        return sb.toString();
    }
    /**
     * Holds the last value read or generated by getUUID.
     */
    private String uuid;

    public String getUUID() {
        // The first call creates a random UUID and commits it under "uuid". Later calls read the
        // same value back, so it stays stable across launches until app data is cleared.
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
}
