/*
 * Lets the user pick one vehicle from those linked to a user and organization, and hands its plate
 * number and vid back to the calling screen. initData reads userId and orgId from the launch
 * intent and installs the row tap handler. requestData fetches the vehicles for userId over HTTP,
 * keeps only rows whose orgId matches, and shows them through a new adapter. The selection lives
 * in the checked flags of the shared RowsBean objects and in the plateNo and vid fields, which the
 * confirm text reads before finishing.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CarBean;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PlateNoActivity extends TwoBaseAty {

    @Bind(R.id.img_section_back)
    ImageView img_section_back;
    @Bind(R.id.tv_section1)
    TextView tv_sectionsure;
    @Bind(R.id.listview_message)
    ListView lv_search;
    private PlateNOApt plateNOApt;

    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * plateNo and vid hold the selected row's values and are null while nothing is selected.
     */
    private String plateNo;
    private String userId;
    private String orgId;
    /**
     * Filtered vehicles; the adapter copies these references, so checked flags set here show up in
     * the list.
     */
    ArrayList<CarBean.RowsBean> carList = new ArrayList<>();
    private String vid;

    @Override
    @OnClick({R.id.img_section_back, R.id.tv_section1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_section_back:
                finish();
                break;
            case R.id.tv_section1:
                // Without a selection the confirm tap is ignored and the screen stays open.
                if (plateNo != null) {
                    Intent intent = new Intent();
                    intent.putExtra("plateNo", plateNo);
                    intent.putExtra("vid", vid);
                    // The caller receives result code 1 with the plateNo and vid extras.
                    setResult(1, intent);
                    finish();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(PlateNoActivity.this, Color.parseColor("#1F80C4"));
        // getExtras() returns null when the launch intent carries no extras, and the getString
        // call would then throw.
        userId = getIntent().getExtras().getString("userId");
        orgId = getIntent().getExtras().getString("orgId");
        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // index of the currently selected row, -1 if none
            int currentNum = -1;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clearing every row first keeps at most one row checked after each tap.
                for (CarBean.RowsBean rowsBean : carList) {
                    rowsBean.setChecked(false);
                }

                // Example: tapping row 2 with nothing selected checks it and sets currentNum to 2.
                // Tapping row 2 again clears the selection and resets currentNum to -1. Tapping
                // row 4 instead moves the check and the values to row 4.
                if (currentNum == -1) {
                    carList.get(position).setChecked(true);
                    plateNo = carList.get(position).getPlateNo();
                    vid = carList.get(position).getVid();
                    currentNum = position;
                } else if (currentNum == position) {

                    for (CarBean.RowsBean rowsBean : carList) {
                        rowsBean.setChecked(false);
                    }
                    plateNo = null;
                    vid = null;
                    currentNum = -1;
                } else if (currentNum != position) {

                    for (CarBean.RowsBean rowsBean : carList) {
                        rowsBean.setChecked(false);
                    }
                    plateNo = carList.get(position).getPlateNo();
                    vid = carList.get(position).getVid();
                    carList.get(position).setChecked(true);
                    currentNum = position;
                }

                // Redraws the rows so each checkbox reflects the updated flags.
                plateNOApt.notifyDataSetChanged();
            }
        });


    }

    @Override
    public void requestData() {
        OkGo.get("http://api.example:8000/sys/vehicleOrg/getVehicles/" + userId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        List<CarBean.RowsBean> rows = JSON.parseObject(s, CarBean.class).getRows();
                        // An empty result returns early, leaving the current list and adapter as
                        // they were.
                        if (rows.size() == 0) {

                            return;
                        }
                        carList.clear();
                        for (int i = 0; i < rows.size(); i++) {
                            // orgId comes from the intent and must be non-null, since equals is
                            // called on it.
                            if (orgId.equals(rows.get(i).getOrgId())) {
                                carList.add(rows.get(i));
                            }
                        }
                        // Each successful response installs a fresh adapter built from the newly
                        // filtered list.
                        plateNOApt = new PlateNOApt(PlateNoActivity.this);
                        plateNOApt.setDatas(carList);
                        lv_search.setAdapter(plateNOApt);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Shows a network connection error toast after the callback's default
                        // error handling.
                        showToast("网络连接错误");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plate_no;
    }

    /**
     * Keeps its own list of RowsBean and renders each one as its plate number beside a checkbox
     * that mirrors its checked flag.
     */
    public class PlateNOApt extends BaseAdapter {

        private Context mContext;
        private ArrayList<CarBean.RowsBean> mDatas;

        public PlateNOApt(Context mContext) {
            mDatas = new ArrayList<>();
            this.mContext = mContext;
        }

        public void setDatas(ArrayList carList) {
            // Adds to any rows already held, then refreshes the list.
            mDatas.addAll(carList);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public CarBean.RowsBean getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PlateNOApt.ViewHolder holder = null;
            // A row is inflated only when no recycled view is passed in; its ViewHolder is stored
            // in the tag so later reuses skip the view lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.plate_item_layout, parent, false);
                holder = new PlateNOApt.ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (PlateNOApt.ViewHolder) convertView.getTag();
            }

            // The checkbox is set in both branches because a recycled row still shows the state of
            // the row it last displayed.
            if (mDatas.get(position).isChecked()) {
                holder.mCbCheckbox.setChecked(true);
            } else {
                holder.mCbCheckbox.setChecked(false);
            }
            holder.tv_name.setText(mDatas.get(position).getPlateNo());
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_name2)
            TextView tv_name;
            @Bind(R.id.cb_rep)
            CheckBox mCbCheckbox;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
