/*
 * Lists records fetched for a vehicle id and opens SubTwoLevelMaintenanceActivity to add one.
 * initData reads "vid" from the extras. onResume asks Login.getTwoMainCourse for the records under
 * request id 1, so the list reloads each time the screen returns to the front. onSuccess with id 1
 * parses a TwoMainCarBean and either refills a new adapter or shows the empty view. The back image
 * closes the screen, and the apply text opens the next screen only after a double-click check and
 * a camera check.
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
import com.garsalix.drivertransportjs.adapter.TwoMainApt;
import com.garsalix.drivertransportjs.bean.TwoMainCarBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 二级保养
 */
public class TwoLevelMaintenanceActivity extends TwoBaseAty {


    @Bind(R.id.img_main_back)
    ImageView img_main_back;//返回
    @Bind(R.id.tv_two_maintennance)
    TextView tv_two_maintennance;//申请保养
    @Bind(R.id.lv_two_maintennance)
    ListView lv_two_maintennance;//listview
    @Bind(R.id.empty_view)
    View empty_view;//没数据显示图片
    /**
     * Set once in initData; every fetch and the next screen use it.
     */
    private String vid;//车辆vid
    /**
     * Backing list handed to the adapter; it is cleared before each response so rows are not
     * repeated after a reload.
     */
    private ArrayList<TwoMainCarBean.RowsBean> twomainList=new ArrayList<>();
    private TwoMainApt twoMainApt;

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle extras = getIntent().getExtras();
        vid = extras.getString("vid");

    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including the first one after initData; the last argument 1 is
        // the request id that onSuccess matches.
        new Login().getTwoMainCourse(vid,2,this, 1);
        super.onResume();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_two_level_maintenance;
    }

    @Override
    public void requestData() {
        new Login().getTwoMainCourse(vid,2,this, 1);
    }
    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        if (id== 1){
            TwoMainCarBean twoMainCarBean = JSON.parseObject(result, TwoMainCarBean.class);
            List<TwoMainCarBean.RowsBean> rows = twoMainCarBean.getRows();
            twomainList.clear();
            // With no rows the adapter is removed and the empty view is shown; the early return
            // also skips super.onSuccess.
            if (rows.size()==0){//没有数据显示图片
                lv_two_maintennance.setAdapter(null);
                lv_two_maintennance.setEmptyView(empty_view);
                return;
            }
            twomainList.addAll(rows);
            // A new adapter is built for each response instead of notifying the old one.
            twoMainApt = new TwoMainApt(this, twomainList, R.layout.two_main_item_layout);
            lv_two_maintennance.setAdapter(twoMainApt);

        }

        // Runs for every request id except the empty-rows case above.
        super.onSuccess(result, call, response, id);
    }

    @Override
    @OnClick({R.id.img_main_back,R.id.tv_two_maintennance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_main_back://返回
                finish();
                break;
            case R.id.tv_two_maintennance://申请保养
                // A second tap in quick succession is ignored so the next screen is not opened
                // twice.
                if (Utils.isFastDoubleClick()){
                    return;
                }
                // If the camera check fails, a toast asks the user to allow camera access in the
                // phone settings and the next screen is not opened.
                if (!CameraCanUseUtils.isCameraCanUse()){
                    ToastUtil.showShortToast(this,"请到手机设置界面里找驾运宝允许开启照相");
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("vid",vid);
                // Passes the same vid on, so the next screen works on the same vehicle.
                startActivity(SubTwoLevelMaintenanceActivity.class,bundle);
                break;
        }

    }
}
