/*
 * Shows a grid of ten self-inspection query categories for the current user and opens the matching
 * detail screen when a cell is tapped. initData builds the label and icon list and reads orgId,
 * adId and orgName from the launching intent. requestData asks for the user's profile with request
 * id 2, and onSuccess stores the returned idcNo in SharedPreferences before bindGridData attaches
 * the adapter and click handler. Each detail screen receives idcNo and adId in its bundle, and the
 * inner GridAdapter draws each SelfInsBean with fixed badge counts on some cells.
 */
package com.garsalix.drivertransportjs.selfinspection.query;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.MineUseBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelfinspectionQueryActivity extends TwoBaseAty {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.ac_selfInsQuery_ll_baseInfo)
    LinearLayout acSelfInsQueryLlBaseInfo;
    @Bind(R.id.ac_selfInsQuery_ll_judgeInfo)
    LinearLayout acSelfInsQueryLlJudgeInfo;
    @Bind(R.id.ac_selfInsQuery_ll_penalDishInfo)
    LinearLayout acSelfInsQueryLlPenalDishInfo;
    @Bind(R.id.ac_selfInsQuery_ll_otherDishInfo)
    LinearLayout acSelfInsQueryLlOtherDishInfo;
    @Bind(R.id.ac_selfInsQuery_ll_honorInfo)
    LinearLayout acSelfInsQueryLlHonorInfo;
    @Bind(R.id.ac_selfInsQuery_ll_redList)
    LinearLayout acSelfInsQueryLlRedList;
    @Bind(R.id.ac_selfInsQuery_ll_blackList)
    LinearLayout acSelfInsQueryLlBlackList;
    @Bind(R.id.ac_selfInsQuery_ll_userAndEduCycle)
    LinearLayout acSelfInsQueryLlUserAndEduCycle;
    @Bind(R.id.ac_selfInsQuery_ll_scoreEducList)
    LinearLayout acSelfInsQueryLlScoreEducList;
    @Bind(R.id.ac_selfInsQuery_ll_pracSelfCheck)
    LinearLayout acSelfInsQueryLlPracSelfCheck;


    @Bind(R.id.ac_selfInsQuery_gv)
    GridView acSelfInsQueryGv;
    /**
     * Built once in initData and shared by the adapter; its order fixes the grid positions that
     * the click switch depends on.
     */
    private List<SelfInsBean> list;
    private String orgId;
    private String orgName;
    /**
     * Taken from the intent extras and forwarded unchanged in every detail screen's bundle.
     */
    private String adId;

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // name and icon must keep the same length and order, since the loop pairs them by index
        // and an icon array shorter than name would throw ArrayIndexOutOfBoundsException.
        String[] name = new String[]{"基本信息", "信用评定信息", "涉及违法的失信行为", "其他失信行为", "荣誉信息", "红名单", "黑名单", "继续教育周期", "记分满20分需学习教育记录", "自检信息"};
        int[] icon = new int[]{R.mipmap.selfins_baseinfo, R.mipmap.selfins_rat, R.mipmap.selfins_dish, R.mipmap.selfins_other_dish, R.mipmap.selfins_honor,
                R.mipmap.selfins_redlist, R.mipmap.selfins_blacklist, R.mipmap.selfins_circle, R.mipmap.selfins_record, R.mipmap.selfins_baseinfo};

        list = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            SelfInsBean bean = new SelfInsBean(name[i], icon[i]);
            list.add(bean);
        }

        // The screen must be started with an intent carrying these extras, because the bundle is
        // used without a null check.
        Bundle bundle = getIntent().getExtras();
        orgId = bundle.getString("orgId");
        adId = bundle.getString("adId");
        orgName = bundle.getString("orgName");

    }

    /**
     * 请求当前用户的个人信息
     */
    @Override
    public void requestData() {
        // The id 2 passed to getUser comes back as the id argument of onSuccess, which is how the
        // profile response is told apart from other requests.
        String ID = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        new Login().getUser(ID,this, 2);
    }

    /**
     * 网络请求成功后的回调
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        super.onSuccess(result, call, response, id);
        // Only the profile response (id 2) builds the grid, so the grid stays empty until this
        // request succeeds.
        if (id == 2) {//获取个人信息
            MineUseBean data = JSON.parseObject(result, MineUseBean.class);
            data.getData();
            SharedPreferences sp = getSharedPreferences("SelfinspectionQueryActivity", MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            // commit writes before returning, so the read in bindGridData that follows sees the
            // new value.
            edit.putString("idcNo",data.getData().getIdcNo());
            edit.commit();
            bindGridData();

        }
    }

    private void bindGridData(){
        SharedPreferences sp = getSharedPreferences("SelfinspectionQueryActivity", MODE_PRIVATE);
        // Falls back to an empty string if nothing was stored; the value is captured once here, so
        // the listener keeps sending it until the grid is bound again.
        String idcNo = sp.getString("idcNo", "");
        Log.e("测试","bindGridData: "+idcNo+" "+adId);
        GridAdapter adapter = new GridAdapter(this, list);
        acSelfInsQueryGv.setAdapter(adapter);
        acSelfInsQueryGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("idcNo", idcNo);
                bundle.putString("adId", adId);
                // position is the index into list, so case 0 is the first label. Cases 2 and 3
                // open the same list screen and differ only by listType; for example, tapping the
                // fourth cell sends listType 1. Positions outside 0 to 9 do nothing.
                switch (position) {
                    case 0:
                        startActivity(SelfinspectionBaseinfoActivity.class, bundle);
                        break;
                    case 1:
                        startActivity(SelfinspectionRatingActivity.class, bundle);
                        break;
                    case 2:
                        bundle.putInt("listType", 0);
                        startActivity(SelfinspectionDishListActivity.class, bundle);
                        break;
                    case 3:
                        bundle.putInt("listType", 1);
                        startActivity(SelfinspectionDishListActivity.class, bundle);
                        break;
                    case 4:
                        startActivity(SelfinspectionHonorListActivity.class, bundle);
                        break;
                    case 5:
                        startActivity(SelfinspectionRedListActivity.class, bundle);
                        break;
                    case 6:
                        startActivity(SelfinspcetionBlackListActivity.class, bundle);
                        break;
                    case 7:
                        startActivity(SelfinspectionEduCycleActivity.class, bundle);
                        break;
                    case 8:
                        startActivity(SelfinspectionScoreEducListActivity.class, bundle);
                        break;
                    case 9:
                        startActivity(SelfinspectionSelfcheckActivity.class, bundle);
                        break;
                }

            }
        });
    }

    @Override
    @OnClick(R.id.img_back)
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Only the back image is handled, and it closes this screen without setting a result.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selfinspection_query;
    }

    /**
     * Pairs a grid label with a drawable resource id; the adapter reads both for each cell.
     */
    class SelfInsBean {
        private String name;
        private int icon;

        public SelfInsBean(String name, int icon) {
            this.name = name;
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }
    }

    class GridAdapter extends BaseAdapter {
        private List<SelfInsBean> lists;
        private Context context;

        public GridAdapter(Context context, List<SelfInsBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public Object getItem(int position) {
            return lists.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as item ids, matching the id value that onItemClick receives.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A cell is inflated only when no recycled view is offered. Its child views are cached
            // in a ViewHolder stored as the tag, so recycled cells skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_grid, null);
                holder.iv = (ImageView) convertView.findViewById(R.id.item_grid_iv);
                holder.tv = (TextView) convertView.findViewById(R.id.item_grid_tv);
                holder.msgNum= (TextView) convertView.findViewById(R.id.item_grid_tv_msgNum);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.iv.setImageResource(lists.get(position).getIcon());
            holder.tv.setText(lists.get(position).getName());

            // Badge counts are fixed strings per position and are not taken from the profile
            // response. Every other position falls to default, which hides the badge so a recycled
            // cell that showed one does not keep it.
            switch (position){
                case 2:
                    holder.msgNum.setVisibility(View.VISIBLE);
                    holder.msgNum.setText("2");
                    break;
                case 3:
                    holder.msgNum.setVisibility(View.VISIBLE);
                    holder.msgNum.setText("5");
                    break;
                case 5:
                    holder.msgNum.setVisibility(View.VISIBLE);
                    holder.msgNum.setText("2");
                    break;
                case 6:
                    holder.msgNum.setVisibility(View.VISIBLE);
                    holder.msgNum.setText("1");
                    break;
                case 8:
                    holder.msgNum.setVisibility(View.VISIBLE);
                    holder.msgNum.setText("1");
                    break;
                default:
                    holder.msgNum.setVisibility(View.GONE);
                    break;
            }

            return convertView;
        }

        /**
         * Holds the icon, label and badge views of one grid cell, stored as that cell's tag.
         */
        class ViewHolder {
            private ImageView iv;
            private TextView tv;
            private TextView msgNum;
        }
    }

}
