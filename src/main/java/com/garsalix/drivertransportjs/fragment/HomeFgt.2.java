package com.garsalix.drivertransportjs.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.TwoLevelMaintenanceActivity;
import com.garsalix.drivertransportjs.adapter.SubCarApt;
import com.garsalix.drivertransportjs.bean.CarBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.thematic.learning.ThematiclearningActivity;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFgt extends TwoBaseFgt {
    private PopupWindow mPlatoPopWindow;
    @Bind(R.id.tv_company)
    TextView tvcompany;
    private SubCarApt subCarApt;
    ArrayList<CarBean.RowsBean> carList = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(HomeFgt.this);
    }

    //购买结果通知的弹框
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        if (messageEvent.getType() == 12) {
            SharedPreferences mPreferences = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
            String stName = mPreferences.getString("stName", "");
            TiShiDialog.Builder messageBuilder = new TiShiDialog.Builder(getContext());
            messageBuilder.setMessage("你已成功购买 [专题学习]" + stName + "。");
            messageBuilder.setTitle("提示:");
            messageBuilder.setPositiveButton("确定",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences mPreferences = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                            String orgId = mPreferences.getString("orgId", "");
                            String orgName = mPreferences.getString("orgName", "");
                            int stId = mPreferences.getInt("stId", 0);
                            int ihveMark = mPreferences.getInt("ihveMark", 0);
                            int tmenuMark = mPreferences.getInt("tmenuMark", 0);
                            int qmenuMark = mPreferences.getInt("qmenuMark", 0);
                            int peMenuMark = mPreferences.getInt("peMenuMark", 0);
                            int emenuMark = mPreferences.getInt("emenuMark", 0);
                            int position = mPreferences.getInt("position", 0);
                            String adId = mPreferences.getString("adId", "");
                            String rolename = mPreferences.getString("rolename", "");
                            String iconUrl = mPreferences.getString("iconUrl", "");
                            int seqTMark = mPreferences.getInt("seqTMark", 0);
                            Bundle bundle = new Bundle();
                            bundle.putString("orgId", orgId);
                            bundle.putInt("stId", stId);
                            bundle.putInt("position", position);
                            bundle.putString("orgName", orgName);
                            bundle.putString("adId", adId);
                            bundle.putString("rolename", rolename);
                            bundle.putString("iconUrl", iconUrl);
                            bundle.putInt("ihveMark", ihveMark);
                            bundle.putInt("tmenuMark", tmenuMark);
                            bundle.putInt("qmenuMark", qmenuMark);
                            bundle.putInt("peMenuMark", peMenuMark);
                            bundle.putInt("emenuMark", emenuMark);
                            bundle.putInt("seqTMark", seqTMark);
                            startActivity(ThematiclearningActivity.class, bundle);
                        }
                    });
            messageBuilder.create().show();
        } else if (messageEvent.getType() == 1) {
            TiShiDialog.Builder messageBuilder = new TiShiDialog.Builder(getContext());
            messageBuilder.setMessage("你购买失败");
            messageBuilder.setTitle("提示:");
            messageBuilder.setPositiveButton("确定",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            messageBuilder.create().show();
        }
    }

    private void plateNumber(String idd, String orgName) {
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) return;
        String userId = dataBean.getUserId();
        OkGo.get("http://api.transport-service.example:8000/sys/vehicleOrg/getVehicles/" + userId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CarBean carBean = JSON.parseObject(s, CarBean.class);
                        List<CarBean.RowsBean> rows = carBean.getRows();
                        if (rows.size() == 0) {
                            showTiShiDialog("你未在企业“" + orgName + "”绑定车辆,联系管理员");
                        } else {
                            carList.clear();
                            for (int i = 0; i < rows.size(); i++) {
                                if (rows.get(i).getOrgId().equals(idd)) {
                                    carList.add(rows.get(i));
                                }
                            }
                            if (carList.size() == 0) {
                                showTiShiDialog("你未在企业“" + orgName + "”绑定车辆,联系管理员");
                            } else {
                                subCarApt = new SubCarApt(getActivity(), carList, R.layout.car_item_layout);
                                if (subCarApt == null || subCarApt.getCount() == 0) {
                                    showTiShiDialog("你未在企业“" + orgName + "”绑定车辆,联系管理员");
                                } else if (subCarApt.getCount() == 1) {
                                    String carid = carList.get(0).getVid();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("vid", carid);
                                    startActivity(TwoLevelMaintenanceActivity.class, bundle);
                                } else {
                                    showPlatoPopwindow();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    private void showPlatoPopwindow() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.two_popwindow, null);
        mPlatoPopWindow = new PopupWindow(v,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                , true);

        ListView lvCar = (ListView) v.findViewById(R.id.lv_car1);
        lvCar.setAdapter(subCarApt);

        // 显示窗口
        mPlatoPopWindow.showAtLocation(tvcompany, Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置

        //设置按钮
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_two_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences1 = getContext().getSharedPreferences("MessageEvent11", Context.MODE_PRIVATE);
                String vid = sharedPreferences1.getString("vid", "");
                if (vid.equals("")) {
                    Toast.makeText(getContext(), "请选择车辆", Toast.LENGTH_LONG).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("vid", vid);
                    startActivity(TwoLevelMaintenanceActivity.class, bundle);

                    SharedPreferences.Editor editor = sharedPreferences1.edit();
                    editor.clear();
                    editor.commit();

                    mPlatoPopWindow.dismiss();
                }
            }
        });
    }
}
