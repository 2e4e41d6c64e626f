/*
 * Shows a course purchase screen and starts payment for it. requestData takes the course values
 * from the Intent extras, displays them and saves them in the "NewPaymentActivity" preferences,
 * which the buy handler, payment and the response callbacks read back later; onDestroy clears that
 * store. Tapping buy either opens ImprovingDataActivity (course id 500001) or calls payment, which
 * sends an order request answered with tag 1 for a paid course, handed to WeChat as a PayReq, or
 * tag 4 for a free one. Responses come back through onSuccess, onError and onFailure keyed by tag,
 * with tag 2 carrying the user's own info whose idcNo is cached.
 */
package com.garsalix.drivertransportjs.thematic.learning;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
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
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.MineUseBean;
import com.garsalix.drivertransportjs.bean.PayMentBean;
import com.garsalix.drivertransportjs.bean.PaymentdecBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NewPaymentActivity extends TwoBaseAty {

	
	
	@Bind(R.id.img_payback)ImageView img_payback;
	@Bind(R.id.tv_pay4)TextView tv_special;//专属的课程
	@Bind(R.id.tv_content)TextView tv_content;//购买的说明
	@Bind(R.id.tv_money)TextView tv_price;//金额
	@Bind(R.id.tv_pay3)TextView tv_pay3;//马上购买
	@Bind(R.id.tv_money2)TextView tv_money2;
	private IWXAPI api;//微信支付
	/**
	 * Filled by getUUID from the "uuid" preferences.
	 */
	private String uuid;

	@Override
	public int getLayoutId() {
		return R.layout.activity_new_payment;
	}

	private PopupWindow mUserPopWindow;

	@Override
	@OnClick({R.id.img_payback,R.id.tv_pay3})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_payback:
				finish();
				break;
			case R.id.tv_pay3:
				// idcNo is cached by the tag 2 response, and stId is saved by requestData; before
				// either has run the defaults are "" and 0.
				SharedPreferences sp = getSharedPreferences("NewPaymentActivity", MODE_PRIVATE);
				String idcNo = sp.getString("idcNo", "");
				int stId = sp.getInt("stId", 0);
				// For this course the user first completes data in ImprovingDataActivity, and
				// onActivityResult calls payment only when it returns result code 1 with data.
				if(stId ==500001){
					Bundle bundle = new Bundle();
					bundle.putString("idcNo",idcNo);
					startActivityForResult(ImprovingDataActivity.class,bundle,0);
				}else {
					payment();
				}
				break;

		}

	}
	//支付
	public void payment(){
		SharedPreferences sp = getSharedPreferences("NewPaymentActivity", MODE_PRIVATE);
		String tev = sp.getString("orgId", "");
		// A missing price reads as 0, which takes the free branch.
		float price = sp.getFloat("price", 0);
		int stId = sp.getInt("stId", 0);
		String userId = UserManger.getUserInfo().getData().getUserId();
		String token = getPhoneSign();
		if(price > 0){
			// Compares the installed WeChat API level with a minimum; on failure the dialog is
			// shown and the method returns before the button is disabled.
			boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345; //判断微信支付版本
			if(!isPaySupported){
				TiShiDialog.Builder builder=new TiShiDialog.Builder(this);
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
			Toast.makeText(NewPaymentActivity.this, "获取订单中...",Toast.LENGTH_SHORT).show();
			// Disabled so repeated taps cannot create several orders. It is re-enabled only in the
			// tag 1 success branch and when the order request fails.
			tv_pay3.setEnabled(false);
			// The paid request passes 2 and tag 1, the free one passes 3 and tag 4; the tag
			// decides which branch of the callbacks handles the answer.
			new Login().getPayMentApp(userId,tev,2,stId,"APP",price,token,"YOUR_WECHAT_APP_ID",this,1);
		}else{
			//是免费的课程
			tv_pay3.setEnabled(false);
			new Login().getPayMentApp(userId,tev,3,stId,"APP",price,token,"YOUR_WECHAT_APP_ID",this,4);
		}
	}


	//请求成功了的返回值
	@Override
	public void onSuccess(String result, Call call, Response response, int tag) {
		if(tag ==1){
			SharedPreferences pay = getSharedPreferences("NewPaymentActivity", MODE_PRIVATE);
			// paytag and msg are copied into the separate "msg" store, so they outlive onDestroy's
			// clearing of the "NewPaymentActivity" store once this activity finishes.
			int t = pay.getInt("paytag", 0);
			PayMentBean payMentBean = JSON.parseObject(result, PayMentBean.class);
			String msg = payMentBean.getMsg();
			SharedPreferences spl = getSharedPreferences("msg", MODE_PRIVATE);
			Editor edit = spl.edit();
			edit.putString("msg", msg);
			edit.putInt("paytag", t);
			edit.commit();
			PayMentBean.DataBean data = payMentBean.getData();
			// The partner id, prepay id, nonce, timestamp and sign all come from the server's
			// order data; packageValue is the fixed value WeChat expects, and sendReq hands
			// control to the WeChat app.
			if(data!=null){
				api.registerApp("YOUR_WECHAT_APP_ID");
				PayReq request = new PayReq();
				request.appId = "YOUR_WECHAT_APP_ID";
				request.packageValue = "Sign=WXPay";
				request.partnerId = data.getPartnerid();
				request.prepayId = data.getPrepayid();
				request.nonceStr= data.getNoncestr();
				request.timeStamp= data.getTimestamp();
				request.sign= data.getSign();
				api.sendReq(request);
				finish();


			}
			// Also runs when data is null, so the buy button becomes usable again for a retry.
			tv_pay3.setEnabled(true);
		}else if (tag ==2){
			//请求自己信息的请求
			MineUseBean useBean = JSON.parseObject(result, MineUseBean.class);
			String idcNo = useBean.getData().getIdcNo();
			// A null idcNo is stored as "" so the buy handler always reads a string.
			if(idcNo == null){
				SharedPreferences spl = getSharedPreferences("NewPaymentActivity", MODE_PRIVATE);
				Editor edit = spl.edit();
				edit.putString("idcNo", "");
				edit.commit();
			}else{
				SharedPreferences spl = getSharedPreferences("NewPaymentActivity", MODE_PRIVATE);
				Editor edit = spl.edit();
				edit.putString("idcNo", idcNo);
				edit.commit();
			}
		}else if(tag ==4){
			SharedPreferences pay = getSharedPreferences("NewPaymentActivity", MODE_PRIVATE);
			int t = pay.getInt("paytag", 0);
			// paytag 1, 2 and 3 map to MessageEvent 12, 13 and 14. Any other value posts nothing,
			// leaves the activity open and keeps the buy button disabled.
			if(t == 1){
				EventBus.getDefault().post(new MessageEvent(12));
				finish();
			}else if(t == 2){
				EventBus.getDefault().post(new MessageEvent(13));
				finish();
			}else if(t == 3){
				EventBus.getDefault().post(new MessageEvent(14));
				finish();
			}
		}
		super.onSuccess(result, call, response, tag);
	}
	@Override
	public void onError(String result, Call call, Response response, int tag){
		if(tag ==1){
			tv_pay3.setEnabled(true);
			// The dialog shows the "msg" value of the error body.
			String msg = AppJsonUtil.getString(result, "msg");
			TiShiDialog.Builder builder=new TiShiDialog.Builder(this);
			builder.setMessage(msg);
			builder.setTitle("提示:");
			builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		}else if(tag ==4){
			// A body that fails to parse leaves checkBean null, which then gives code 0 and an
			// empty message.
			CheckBean checkBean = null;
			try {
				checkBean = JSON.parseObject(result, CheckBean.class);
			} catch (Exception e) {
			}
			int code = checkBean == null ? 0 : checkBean.getCode();
			// Error code 1881 takes the same event-and-finish path as a successful free order.
			if(code == 1881){
				SharedPreferences pay = getSharedPreferences("NewPaymentActivity", MODE_PRIVATE);
				int t = pay.getInt("paytag", 0);
				if(t == 1){
					EventBus.getDefault().post(new MessageEvent(12));
					finish();
				}else if(t == 2){
					EventBus.getDefault().post(new MessageEvent(13));
					finish();
				}else if(t == 3){
					EventBus.getDefault().post(new MessageEvent(14));
					finish();
				}
			}else{
				tv_pay3.setEnabled(true);
				String msg = checkBean == null ? "" : checkBean.getMsg();
				TiShiDialog.Builder builder=new TiShiDialog.Builder(this);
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

		}
		super.onError(result, call, response, tag);
	}
	// No answer to the order request (network failure): the buy button is enabled again for a retry.
	@Override
	public void onFailure(Call call, int tag){
		if(tag ==1 || tag ==4){
			tv_pay3.setEnabled(true);
		}
		super.onFailure(call, tag);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result without data is ignored even when resultCode is 1, so payment does not run.
		if (data ==null){
			return;
		}
		if(requestCode == 0 && resultCode == 1){
			//返回补充资料
			payment();
		}
	}
	//请求数据
	@Override
	public void requestData() {
		// The launching Intent must carry extras, and stName must be present because equals is
		// called on it.
		Bundle extras = getIntent().getExtras();
		int stId = extras.getInt("stId");
		String orgId = extras.getString("orgId");
		final String stName = extras.getString("stName");
		int paytag = extras.getInt("paytag");
		float price = extras.getFloat("price");//金额
		String twoDecimal = getTwoDecimal((double)price);//转换小数点两位
		// "#.00" drops the leading zero below 1: 0.5 formats as ".50", so the added "0" gives
		// "0.50元", while 12.3 gives "12.30元".
		if(price<1){
			tv_price.setText("0"+twoDecimal+"元");
		}else if(price>=1){
			tv_price.setText(twoDecimal+"元");
		}

		// commit writes synchronously, so the values are in place before any tap on the buy
		// button.
		SharedPreferences pay = getSharedPreferences("NewPaymentActivity", MODE_PRIVATE);
		Editor edit = pay.edit();
		edit.putString("orgId", orgId);
		edit.putInt("stId", stId);
		edit.putInt("paytag", paytag);
		edit.putFloat("price", price);
		edit.commit();
		if(stName.equals("")){
			tv_special.setText("");
		}else{
			tv_special.setText(stName);
		}
		//请求认证需要的信息
		String userId = UserManger.getUserInfo().getData().getUserId();
		showLoadingDialog("");
		// The tag 2 answer caches idcNo for the buy handler.
		new Login().getUser(userId,this,2);

		String url = "http://api.example:8000/course/specTrain/findStDesc/"+stId;
		RequestParams params = new RequestParams(url);
		// Loads the course description; a null data value falls back to a sentence built from
		// stName, or empty text when stName is "".
		x.http().get(params, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				PaymentdecBean	paymentdecBean = JSON.parseObject(result, PaymentdecBean.class);
				String data = paymentdecBean.getData();
				if(data ==null ){
					if(stName.equals("")){
						tv_content.setText("");
					}else{
						tv_content.setText("本课程学习内容仅用于" + stName + "，如需购买其他学习内容，请返回点击其他学习页面。");
					}
				}else{
					tv_content.setText(data);
				}

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Only a toast is shown, and the description text is left unchanged.
				showToast("网络连接错误");
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {

			}
		});
	}

	// 保留两位小数
	private String getTwoDecimal(double num){
		DecimalFormat dFormat = new DecimalFormat("#.00");
		String yearString = dFormat.format(num);
		return yearString;
	}


	@Override
	protected void onResume() {
		super.onResume();
		String userId = UserManger.getUserInfo().getData().getUserId();
		//请求自己的信息
		new Login().getUser(userId,this,2);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		SharedPreferences pay = getSharedPreferences("NewPaymentActivity", MODE_PRIVATE);
		Editor edit = pay.edit();
		//清除数据
		edit.clear();
		edit.commit();
	}

	@Override
	public void initData() {

		StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
		//微信
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
	}
	@SuppressLint("MissingPermission")
	public String getPhoneSign() {
		StringBuilder deviceId = new StringBuilder();
		// 渠道标志
		deviceId.append("a");
		try {
			//IMEI（imei）
			TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();
			if (!TextUtils.isEmpty(imei)) {
				deviceId.append("imei");
				deviceId.append(imei);
				return deviceId.toString();
			}
			//序列号（sn）
			String sn = tm.getSimSerialNumber();
			if (!TextUtils.isEmpty(sn)) {
				deviceId.append("sn");
				deviceId.append(sn);
				return deviceId.toString();
			}

			//如果上面都没有， 则生成一个id：随机码
			String uuid = getUUID();
			if (!TextUtils.isEmpty(uuid)) {
				deviceId.append("id");
				deviceId.append(uuid);
				return deviceId.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
			deviceId.append("id").append(getUUID());
		}
		return deviceId.toString();
	}
	public String getUUID(){
		// Reuses the UUID persisted in the "uuid" store and generates and commits a random one
		// only when none is stored, so repeated calls and later launches return the same value.
		SharedPreferences mShare = getSharedPreferences("uuid", MODE_PRIVATE);
		if(mShare != null){
			uuid = mShare.getString("uuid", "");
		}
		if(TextUtils.isEmpty(uuid)){
			uuid = UUID.randomUUID().toString();
			mShare.edit().putString("uuid",uuid).commit();
		}
		return uuid;
	}
}
