/*
 * Shows one organization's vehicle owners in a paged pull-to-refresh list, filtered by two text
 * fields and a status spinner, and lets the user add an owner or delete one. The chosen status is
 * not kept in a field: the spinner writes it to SharedPreferences under "mark", and onrefreshData
 * reads it back along with the text, orgId, firstIndex and pageSize before sending a request
 * tagged with id 1. The network results come back through onSuccess and onError, which branch on
 * that id. Id 1 fills or extends the list, while 2 and 3 show a toast and reload.
 */
package com.garsalix.drivertransportjs.business.management.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.PractionerBean;
import com.garsalix.drivertransportjs.bean.UserStatusBean;
import com.garsalix.drivertransportjs.business.management.AddNewOwnerActivity;
import com.garsalix.drivertransportjs.fragment.TwoBaseFgt;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 车主管理
 */
public class VehicleOwnerFragment extends TwoBaseFgt {

    @Bind(R.id.ed_vehicle)
    EditText ed_vehicle;
    @Bind(R.id.ed_vehicle1)
    EditText ed_vehicle1;
    @Bind(R.id.sp_vehicle)
    Spinner sp_vehicle;
    @Bind(R.id.img_add)
    ImageView img_add;
    @Bind(R.id.tv_serach)
    TextView tv_serach;
    @Bind(R.id.lv_vehicle)
    LRecyclerView lv_vehicle;
    @Bind(R.id.empty_view)
    View empty_view;

    /**
     * Spinner adapter over userStatuslist. The field has the same name as its class.
     */
    private VehicleownerApt VehicleownerApt;
    private String orgId;

    private VehicleoweneritemAdatper vehicleoweneritemAdatper;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    /**
     * Start offset of the next page, starting at 1 and advancing by pageSize, so loads fetch 1,
     * 11, 21 and so on. onSuccess treats the value 1 as "replace the list" and any other value as
     * "append".
     */
    private int firstIndex = 1;
    private int pageSize = 10;
    /**
     * Spinner options in display order, so a spinner position is also an index into this list.
     */
    ArrayList<UserStatusBean> userStatuslist = new ArrayList<>();



    /**
     * Search does not reset firstIndex itself, so onrefreshData sends whatever offset is current.
     * Add passes orgId to AddNewOwnerActivity, and a second tap arriving too quickly is ignored by
     * the Utils.isFastClicker check.
     */
    @OnClick({R.id.img_add,R.id.tv_serach})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_serach://搜索
                showLoadingDialog("");
                lv_vehicle.refresh();
                onrefreshData();
                break;
            case R.id.img_add://添加
                if (Utils.isFastClicker()) {
                    return;
                }
                Bundle bundle =new Bundle();
                bundle.putString("orgId",orgId);
                startActivity(AddNewOwnerActivity.class,bundle);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }



    @Override
    public void requestData() {

    }

    @Override
    public void initData() {
        // The fragment must be created with an arguments bundle. If that bundle has no "orgId",
        // the value is null and every later request sends null.
        orgId = getArguments().getString("orgId");
        ed_vehicle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // The cursor is revealed on the first touch. Returning false leaves the EditText's
                // normal touch handling (focus, keyboard) intact.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_vehicle.setCursorVisible(true);

                }
                return false;
            }
        });
        ed_vehicle1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_vehicle1.setCursorVisible(true);

                }
                return false;
            }
        });
        // Clearing first keeps a repeated initData from doubling the options. The codes 1 and 0
        // match the mark values that the row adapter labels as normal and disabled.
        userStatuslist.clear();
        userStatuslist.add(new UserStatusBean(1,"正常"));
        userStatuslist.add(new UserStatusBean(0,"禁用"));
        VehicleownerApt = new VehicleownerApt(getActivity(), userStatuslist, R.layout.bussness_item_layout);
        sp_vehicle.setAdapter(VehicleownerApt);
        // Writing mark 1 in advance makes the first query filter on position 0 even if no
        // selection callback fires.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("VehicleOwnerFragment", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("mark", 1);
        editor.commit();
        sp_vehicle.setSelection(0, true);
        sp_vehicle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight to userStatuslist, so position 1 stores mark 0.
                // Nothing reloads here, and the new filter applies on the next search, refresh or
                // resume.
                UserStatusBean taskItemBean = (UserStatusBean) VehicleownerApt.getItem(position);
                int mark = taskItemBean.getMark();
                SharedPreferences sharedPreferences =getActivity().getSharedPreferences("VehicleOwnerFragment", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("mark", mark);
                editor.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        initUi();
    }

    /**
     * Reloads each time the fragment resumes, for example after returning from
     * AddNewOwnerActivity, so a newly added owner appears.
     */
    @Override
    public void onResume() {

        lv_vehicle.refresh();
        onrefreshData();
        super.onResume();


    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vehicle_owner;
    }


    /**
     * LRecyclerViewAdapter wraps the item adapter to supply the refresh header and load-more
     * footer. A pull resets firstIndex to 1 before querying, while load-more advances it by one
     * page.
     */
    private void initUi() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_vehicle.setLayoutManager(linearLayoutManager);
        vehicleoweneritemAdatper = new VehicleoweneritemAdatper(getActivity());
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(vehicleoweneritemAdatper);
        lv_vehicle.setAdapter(lRecyclerViewAdapter1);
        lv_vehicle.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_vehicle.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_vehicle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstIndex = 1;
                onrefreshData();

            }
        });
        lv_vehicle.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With pageSize 10, successive load-mores request offsets 11, 21, 31. onError
                // steps the offset back if a page fails.
                firstIndex = firstIndex + pageSize;
                onrefreshData();
            }
        });

        // When the list shows the empty view, tapping it starts a refresh to retry.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_vehicle.refresh();
            }
        });
        lv_vehicle.refresh();
    }

    /**
     * 刷新数据
     */
    private void onrefreshData() {
        // The default of 0 applies only if nothing was ever stored, but initData always stores 1
        // first. ed_vehicle goes in as key2 and ed_vehicle1 as key, so their order in the call
        // matters. The fragment is the callback, and id 1 marks the result as a list page.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("VehicleOwnerFragment", Context.MODE_PRIVATE);
        int mark = sharedPreferences.getInt("mark", 0);
        String key2 =ed_vehicle.getText().toString().trim();
        String key =ed_vehicle1.getText().toString().trim();
        new Login().getOwnerAndvehiclelist(orgId,key,key2,mark,"","1",firstIndex,pageSize,this,1);
    }





    /**
     * Row adapter for the owner list. Each row shows name, mobile, plate, ID number and a status
     * label, plus a delete control.
     */
    public class VehicleoweneritemAdatper extends ListBaseAdapter<PractionerBean.RowsBean> {
        protected Context context = null;

        public VehicleoweneritemAdatper(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.practitioner_item_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final PractionerBean.RowsBean rowsBean = getDataList().get(position);

            TextView tv_practitioners = (TextView) holder.getView(R.id.tv_practitioners);
            TextView tv_practitioners2 = (TextView) holder.getView(R.id.tv_practitioners2);
            TextView tv_practitioners3 = (TextView) holder.getView(R.id.tv_practitioners3);
            TextView tv_practitioners4 = (TextView) holder.getView(R.id.tv_practitioners4);
            TextView tv_practitioners5 = (TextView) holder.getView(R.id.tv_practitioners5);
            TextView tv_practitioners_line = (TextView) holder.getView(R.id.tv_practitioners1);
            TextView tvdelete =(TextView) holder.getView(R.id.tv_practitioners_del);//删除
            // The tv_practitioners1 view in the shared item layout is hidden for owners.
            tv_practitioners_line.setVisibility(View.GONE);
            String userName =rowsBean.getUserName();
            // Null fields are set to empty text rather than skipped, so a recycled holder never
            // shows a previous row's value.
            if (userName==null){
                tv_practitioners.setText("");
            }else {
                tv_practitioners.setText(userName);
            }
            String userMobile =rowsBean.getUserMobile();
            if (userMobile ==null){
                tv_practitioners2.setText("");
            }else {
                tv_practitioners2.setText(userMobile);
            }
            String plateNo =rowsBean.getPlateNo();
            if (plateNo ==null){
                tv_practitioners3.setText("");
            }else {
                tv_practitioners3.setText(plateNo);
            }
            String idcNo =rowsBean.getIdcNo();
            if (idcNo ==null){
                tv_practitioners4.setText("");
            }else {
                tv_practitioners4.setText(idcNo);
            }

            // Status codes 0–4 each map to a label. Any other value sets no text on
            // tv_practitioners5.
            int mark =rowsBean.getMark();
            if (mark==1){
                tv_practitioners5.setText("正常");
            }else if (mark==0){
                tv_practitioners5.setText("禁用");
            }else if (mark==2){
                tv_practitioners5.setText("离职");
            }else if (mark==3){
                tv_practitioners5.setText("自己注册待确认");
            }else if (mark==4){
                tv_practitioners5.setText("非包年日常培训用户");
            }

        // The listener is reattached on every bind and captures this position's rowsBean, so a
        // delete always targets the row currently displayed.
        tvdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                builder.setMessage("确定删除该车主吗?");
                builder.setTitle("提示:");
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Only the confirm button deletes, and only after the dialog is
                                // dismissed. Cancel just closes the dialog.
                                String delUserId = rowsBean.getUserId();
                                initdeluser(delUserId);

                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        });

        }

    }

    /**
     * 车主删除
     * @param delUserId
     */
    private void initdeluser( String delUserId) {
        // Needs a logged-in user in UserManger to supply the acting user's id. The result comes
        // back to onSuccess or onError with id 3.
        final String loginUserId = UserManger.getUserInfo().getData().getUserId();
        new Login().getdeluser(orgId,delUserId,loginUserId,this,3);
    }

    @Override
    public void onSuccess(String response, Call call, Response response1, int id) {

        // The loading dialog shown by search is dismissed here for every list response, even if
        // parsing yields null.
        if (id == 1) {
            dismissLoadingDialog();
            PractionerBean resultListBean = JSON.parseObject(response, PractionerBean.class);
            if (resultListBean != null) {
                try {
                    if (resultListBean.getRows()!= null&&
                            resultListBean.getRows().size()>0) {
                        lv_vehicle.setVisibility(View.VISIBLE);
                        // firstIndex 1 means a fresh query, so old rows are replaced. A higher
                        // offset appends to the rows already shown.
                        if (firstIndex == 1) {
                            vehicleoweneritemAdatper.clear();
                            vehicleoweneritemAdatper.setDataList(resultListBean.getRows());
                        } else {
                            vehicleoweneritemAdatper.addAll(resultListBean.getRows());
                        }

                        // A short page ends paging, for example 7 rows with pageSize 10 marks no
                        // more. A full page of 10 leaves load-more enabled.
                        if (resultListBean.getRows().size() < pageSize) {
                            lv_vehicle.setNoMore(true);
                        }
                    } else {
                        // An empty first page shows the empty view and drops stale rows. An empty
                        // later page only marks the end of paging.
                        if (firstIndex == 1) {
                            lv_vehicle.setEmptyView(empty_view);
                            vehicleoweneritemAdatper.clear();
                        } else {
                            lv_vehicle.setNoMore(true);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The refresh or load-more indicator is told how many rows arrived, or 0 when rows
                // is null. This runs only when the response parsed to an object.
                lv_vehicle.refreshComplete(resultListBean.getRows()!=null? resultListBean.getRows().size() : 0);
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        }else if (id ==2){
            showToast("操作成功");
            lv_vehicle.refresh();
            onrefreshData();
        }else  if (id ==3){
            showToast("删除成功");
            lv_vehicle.refresh();
            onrefreshData();
        }

        super.onSuccess(response, call, response1, id);
    }

    @Override
    public void onError(String response, Call call, Response response1, int id) {
        // Only ids 2 and 3 parse the error body and show the server's msg. List errors end the
        // loading dialog and the refresh or load-more indicator, and step the offset back so the
        // same page can be retried, before the base handler.
        if (id == 1) {
            // For example, a failed load-more at offset 11 returns to 1, so the next load-more
            // asks for 11 again. At offset 1 the value is left unchanged.
            if (firstIndex > 1) {
                firstIndex = firstIndex - pageSize;
            }
            dismissLoadingDialog();
            lv_vehicle.refreshComplete(0);
        }else if (id ==2){
            showToast(AppJsonUtil.getString(response, "msg"));
        }else if (id ==3){
            showToast(AppJsonUtil.getString(response, "msg"));
        }
        super.onError(response, call, response1, id);
    }

    /**
     * Spinner adapter for the status filter. Each entry shows the status text of the item at its
     * position.
     */
    public class VehicleownerApt extends CommonAdapter<UserStatusBean> {
        private Context context;
        private final List<UserStatusBean> mList;
        private int index = -1;

        public VehicleownerApt(Context context, List<UserStatusBean> mList, int itemLayoutRedID) {
            super(context, mList, itemLayoutRedID);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder helper, final UserStatusBean item, final int position) {
            TextView tv_data = (TextView) helper.getView(R.id.tv_company);
            // The text is read from mList by position rather than from the item argument, so
            // positions must match the list passed to the constructor.
            tv_data.setText(mList.get(position).getStatus());

        }

    }
}
