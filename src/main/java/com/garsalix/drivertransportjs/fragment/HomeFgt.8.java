package com.garsalix.drivertransportjs.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.AppModule;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearnAllBean;
import com.garsalix.drivertransportjs.utils.NotificationClickReceiver;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.Utils;
import com.squareup.picasso.Picasso;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

public class HomeFgt extends TwoBaseFgt {
    @Bind(R.id.tv_name)
    TextView tv_name;
    private String uuid;
    @Override
    public int getLayoutId() {
        return R.layout.main_home_fgt;
    }
    @Override
    public void onUserVisible() {
    }
    @Override
    public void onError(String data, Call call, Response resp, int what) {
        // For request code 11 the error body is parsed as a CheckBean and its msg is shown in a
        // dialog; the base handling runs afterwards for every code.
        if (what==11){
            CheckBean checkBean= JSON.parseObject(data,CheckBean.class);
            String msg=checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(data, call, resp, what);
    }
    /**
     * 显示通知
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void showNotification(String name,int picUrl,long creatime,int sn,int sendtag) {
        // creatime is epoch milliseconds, formatted in the device time zone to minute precision as
        // "yyyy-MM-dd HH:mm".
        Date date = new Date(creatime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String timeStr = format.format(date);


        NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification must name a channel, and the channel's importance, not
        // setPriority, decides how it alerts.
        if (Build.VERSION.SDK_INT >= 26) {
            //如果版本号大于等于26  需要通道的重要性
            NotificationChannel channel = new NotificationChannel("my_channel_01", "我是渠道名字", NotificationManager.IMPORTANCE_LOW);
            // Creating a channel whose id already exists leaves its settings as they are, so
            // repeating this on every call changes nothing.
            manager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(getActivity());
            builder.setChannelId("my_channel_01")
                    .setTicker("新通知")
                    .setAutoCancel(true)
                    .setContentTitle(name)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setOnlyAlertOnce(true)
                    .setSmallIcon(R.mipmap.logo)
                    .build();
            Intent intent = new Intent(getActivity(), NotificationClickReceiver.class);
            Bundle bundle = new Bundle();
            bundle.putInt("sn",sn);
            bundle.putInt("pic_url",picUrl);
            bundle.putInt("sendtag",sendtag);
            bundle.putString("creatime", timeStr);
            intent.putExtra("desc",bundle);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras, so only the latest notification's bundle reaches the receiver.
            PendingIntent pIntent= PendingIntent.getBroadcast(getActivity(),0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pIntent);

            Notification notification = builder.build();
            // The fixed id 1 makes each new notification replace the previous one instead of
            // stacking.
            manager.notify(1, notification);
        }else {
            //如果版本号小于26
            Bitmap largeIcon= BitmapFactory.decodeResource(getResources(),R.drawable.logo_share);

            NotificationCompat.Builder builder=new NotificationCompat.Builder(getActivity());
            builder.setSmallIcon(R.mipmap.logo)
                    .setContentTitle(name)
                    .setTicker("新通知")
                    .setLargeIcon(largeIcon)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setOnlyAlertOnce(true)
                    .build();
            Intent intent = new Intent(getActivity(), NotificationClickReceiver.class);
            Bundle bundle = new Bundle();
            bundle.putInt("sn",sn);
            bundle.putInt("pic_url",picUrl);
            bundle.putInt("sendtag",sendtag);
            bundle.putString("creatime", timeStr);
            intent.putExtra("desc",bundle);
            PendingIntent pIntent= PendingIntent.getBroadcast(getActivity(),0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pIntent);
            Notification notification = builder.build();
            manager.notify(1, notification);
        }
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch event to the normal handling.
        return false;
    }
    /**
     * 获取手机的唯一标识
     */
    @SuppressLint("MissingPermission")
    public String getPhoneSign() {
        StringBuilder json = new StringBuilder();
        json.append("a");
        try {

            TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

            String device_id = null;

            // The device id is tried first; the SIM serial and then the UUID are only reached when
            // the earlier source is empty.
            device_id = tm.getDeviceId();
            if (!TextUtils.isEmpty(device_id)) {
                json.append("imei");
                json.append(device_id);
                return json.toString();
            }

            device_id = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(device_id)) {
                json.append("sn");
                json.append(device_id);
                return json.toString();
            }

            device_id = getUUID();
            if (!TextUtils.isEmpty(device_id)) {
                json.append("id");
                json.append(device_id);
                return json.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            json.append("id").append(getUUID());
        }
        return json.toString();
    }
    /**
     * 得到全局唯一UUID
     */
    public String getUUID() {
        SharedPreferences mShare = getActivity().getSharedPreferences("uuid", 0);
        if (mShare != null) {
            uuid = mShare.getString("uuid", "");
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            // commit() writes synchronously, so the value is stored before this method returns.
            mShare.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }
    /**
     * 弹出的提示框
     *
     */
    public void showTiShiDialog(String name) {

        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
        builder.setMessage(name);
        builder.setTitle("提示:");
        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 按企业状态打开页面，状态异常时弹出提示
     *
     * @param qiyezhuangtai  企业状态
     * @param qiyename       企业名称
     * @param cls            要打开的页面
     * @param extraName      传给页面的参数
     */
    public void openActivity(int qiyezhuangtai, String qiyename, Class<?> cls, Bundle extraName) {
        // Repeated taps inside the fast-click window are dropped before any dialog or page opens.
        if (Utils.isFastClicker()) {
            return;
        }
        if (qiyezhuangtai == 0) {
            showTiShiDialog("您所在的企业" + qiyename + "是无效状态，请联系管理员");
        } else if (qiyezhuangtai == 2) {
            showTiShiDialog("您所在的企业" + qiyename + "是待审核状态，请联系管理员");
        } else if (qiyezhuangtai == 3) {
            showTiShiDialog("您所在的企业" + qiyename + "是还未审核通过，请联系管理员");
        } else if (qiyezhuangtai == 4) {
            showTiShiDialog("您" + qiyename + "企业“余额”或者“学时”不足，请联系企业管理员");
        } else {
            // Only statuses 0, 2, 3 and 4 block with a dialog; 1 or any other value opens the
            // page.
            startActivity(cls, extraName);
        }
    }
    /**
     * Grid adapter showing each module's name and, when present, its icon.
     */
    public class MaintAdapter extends CommonAdapter<AppModule.RowsBean> {
        private int index=-1;
        private Context context;
        private final List<AppModule.RowsBean> mList;

        public MaintAdapter(Context context, List<AppModule.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            this.context=context;
            this.mList=list;
        }

        @Override
        public void convert(ViewHolder holder, AppModule.RowsBean bean, int posit) {
            ImageView imageView=(ImageView)holder.getView(R.id.img_main);
            TextView  textView=(TextView) holder.getView(R.id.tv_main);
            String url=mList.get(posit).getIconUrl();
            textView.setText(mList.get(posit).getModuleName());
            // Rows without an icon URL skip the image load.
            if(url !=null){
                Picasso.with(mContext)
                        .load(Uri.parse(url))
                        .placeholder(R.mipmap.nophoto)
                        .into(imageView);
            }

        }
    }

    /***
     * 专项学习
     */
    public class SpecifiedLearnGVAdapter extends CommonAdapter<SpecifiedLearnAllBean.RowsBean> {
        private int index=-1;
        private Context context;
        private final List<SpecifiedLearnAllBean.RowsBean> mList;

        public SpecifiedLearnGVAdapter(Context context, List<SpecifiedLearnAllBean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            this.context=context;
            this.mList=list;
        }

        @Override
        public void convert(ViewHolder holder, SpecifiedLearnAllBean.RowsBean bean, int posit) {
            ImageView imageView=(ImageView)holder.getView(R.id.img_alltop);
            TextView  textView=(TextView) holder.getView(R.id.tv_name);
            TextView  textView2=(TextView) holder.getView(R.id.tv_inside);
            String url=mList.get(posit).getIconUrl();
            SharedPreferences sps = context.getSharedPreferences("homefgt", Context.MODE_PRIVATE);
            String rolename=sps.getString("rolename","");
            // The label follows the role saved in the "homefgt" preferences; an empty or unknown
            // role leaves the label's text untouched.
            if(rolename.equals("我是从业人员")){
                textView.setText("驾驶员");
            }else if(rolename.equals("我是企业负责人")){
                textView.setText("负责人");
            }else if(rolename.equals("我是企业管理人员") || rolename.equals("我是单位人员")){
                textView.setText("安全员");
            }else if(rolename.equals("我是车主")){
                textView.setText("车主");
            }

            if(url !=null){
                Picasso.with(mContext)
                        .load(Uri.parse(url))
                        .placeholder(R.mipmap.no_data2)
                        .into(imageView);
            }
            Integer usch_sn=mList.get(posit).getUschSn();
            // chargeMark is unboxed in the checks below, so each row needs a value; payMark is
            // only unboxed when usch_sn is set and chargeMark is 2.
            Integer chargemark=mList.get(posit).getChargeMark();
            Integer paymark=mList.get(posit).getPayMark();
            // Without a usch_sn only chargeMark 1 shows a blue "进入"; 2 and 3 show a red "未参加".
            if(usch_sn==null){
                if (chargemark == 1) {
                    textView2.setText("进入");
                    textView2.setTextColor(getActivity().getResources().getColor(R.color.project_blue));
                }else if (chargemark == 2) {
                    textView2.setText("未参加");
                    textView2.setTextColor(getActivity().getResources().getColor(R.color.project_redsecond));
                }else if (chargemark == 3) {
                    textView2.setText("未参加");
                    textView2.setTextColor(getActivity().getResources().getColor(R.color.project_redsecond));
                }
            }else {
                // With a usch_sn, chargeMark 1, 2 and 3 all show a blue "进入"; payMark does not
                // change the outcome.
                if (chargemark == 1) {
                    textView2.setText("进入");
                    textView2.setTextColor(getActivity().getResources().getColor(R.color.project_blue));
                } else if (chargemark == 3) {
                    //不判断paymark，直接进入
                    textView2.setText("进入");
                    textView2.setTextColor(getActivity().getResources().getColor(R.color.project_blue));
                }else if (chargemark == 2) {
                    if (paymark == 2) {
                        textView2.setText("进入");
                        textView2.setTextColor(getActivity().getResources().getColor(R.color.project_blue));
                    } else {
                        textView2.setText("进入");
                        textView2.setTextColor(getActivity().getResources().getColor(R.color.project_blue));
                    }
                }
            }
        }
    }
}
