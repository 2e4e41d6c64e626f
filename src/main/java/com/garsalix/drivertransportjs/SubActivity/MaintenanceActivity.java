/*
 * Lists maintenance records for one vehicle id taken from the intent's "vid" extra. Records are
 * requested through Login.getMainCourse with flag 1, both in requestData and on every onResume, so
 * coming back to this screen reloads the list. The reply reaches onSuccess, which parses JSON rows
 * into the ListView or shows the empty view. Tapping the add text opens SubMaintenanceActivity
 * with the same vid, but only after a double-click check and a camera check pass.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.MainTenceApt;
import com.garsalix.drivertransportjs.bean.MainTenanceBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MaintenanceActivity extends TwoBaseAty {
    @Bind(R.id.img_main_back)
    ImageView img_main_back;
    @Bind(R.id.tv_maintennance)
    TextView tv_maintennance;
    @Bind(R.id.lv_maintennance)
    ListView lv_maintennance;
    @Bind(R.id.empty_view)
    View empty_view;
    private MainTenceApt mainTenceApt;
    /**
     * Reused across responses and cleared before each fill, so repeated loads do not duplicate
     * rows.
     */
    private ArrayList<MainTenanceBean.RowsBean> mainList=new ArrayList<>();
    private String vid;
    @Override
    @OnClick({R.id.img_main_back,R.id.tv_maintennance})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_main_back:
                finish();
                break;
            case R.id.tv_maintennance:
                //防止多次点击
                if(Utils.isFastDoubleClick()){
                    return;
                }
                // If the camera check fails, only a toast is shown and no screen is opened.
                if (!CameraCanUseUtils.isCameraCanUse()) {
                    ToastUtil.showShortToast(MaintenanceActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                }else{
                    Bundle bundle=new Bundle();
                    bundle.putString("vid",vid);
                    startActivity(SubMaintenanceActivity.class,bundle);
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloads the list every time the activity comes back to the foreground, for example after
        // returning from SubMaintenanceActivity.
        new Login().getMainCourse(vid, MaintenanceActivity.this, 1);
        super.onResume();
    }

    @Override
    public void initData() {
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(MaintenanceActivity.this, Color.parseColor("#1F80C4"));
        vid = getIntent().getExtras().getString("vid");
    }

    @Override
    public void requestData() {
        new Login().getMainCourse(vid, MaintenanceActivity.this, 1);
    }
    @Override
    public void onSuccess(String result, Call call, Response response, int flag) {
        // Flag 1 marks the maintenance-list reply. Other flags go straight to the base handler.
        if(flag==1){
            MainTenanceBean carProduceBaen= JSON.parseObject(result, MainTenanceBean.class);
            List<MainTenanceBean.RowsBean> rows = carProduceBaen.getRows();
            mainList.clear();
            // An empty rows list detaches the adapter and shows empty_view. The return skips
            // super.onSuccess for that case, while a non-empty list falls through to it.
            if(rows.size()==0){
                lv_maintennance.setAdapter(null);
                lv_maintennance.setEmptyView(empty_view);
                return;
            }else{
                mainList.addAll(rows);
                // A new adapter is built for each non-empty reply over the shared mainList.
                mainTenceApt = new MainTenceApt(MaintenanceActivity.this, mainList, R.layout.maintence_item_layout);
                lv_maintennance.setAdapter(mainTenceApt);
            }
        }
        super.onSuccess(result, call, response, flag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintenance;
    }
}
