/*
 * Shows a paged list of users for one organization, filtered by two text fields and a status
 * picked in a spinner, and lets each row be deleted after a confirmation dialog. initData reads
 * orgId from the arguments and fills the spinner. Each selection writes its status value under
 * "mark" in private shared preferences, and onrefreshData reads that value back when it builds the
 * list request with request code 1. The refresh and load-more listeners move the shared firstIndex
 * offset, and onSuccess and onError branch on the request code. Code 1 replaces or appends rows,
 * code 3 follows a delete, and codes 2 and 3 reload the list.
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
import com.garsalix.drivertransportjs.business.management.AddNewUsersActivity;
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
 * 用户管理
 */
public class UserManagementFragment extends TwoBaseFgt {

    @Bind(R.id.ed_vehicle)
    EditText ed_vehicle;
    @Bind(R.id.ed_vehicle1)
    EditText ed_vehicle1;
    @Bind(R.id.lv_vehicle)
    LRecyclerView lv_vehicle;
    @Bind(R.id.img_add)
    ImageView img_add;
    @Bind(R.id.sp_vehicle)
    Spinner sp_vehicle;
    @Bind(R.id.tv_serach)
    TextView tv_serach;
    @Bind(R.id.empty_view)
    View empty_view;

    /**
     * Read from the "orgId" argument and sent with the add-user screen, the list query and the
     * delete request.
     */
    private String orgId;

    private VehicleoweneritemAdatper vehicleoweneritemAdatper;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    private VehicleownerApt VehicleownerApt;
    /**
     * Start index sent with each list query. A refresh sets it to 1, and each load-more adds
     * pageSize, so it runs 1, 11, 21. onSuccess replaces the list only when it equals 1.
     */
    private int firstIndex = 1;
    private int pageSize = 10;

    /**
     * Spinner entries, rebuilt in initData. Position 0 carries mark 1 and position 1 carries mark
     * 0.
     */
    ArrayList<UserStatusBean> userStatuslist = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_management;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.img_add, R.id.tv_serach})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                if (Utils.isFastClicker()) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                startActivity(AddNewUsersActivity.class, bundle);
                break;

            case R.id.tv_serach://搜索
                showLoadingDialog("");
                lv_vehicle.refresh();
                onrefreshData();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // The fragment must be created with arguments; otherwise getArguments returns null and
        // this line throws.
        orgId = getArguments().getString("orgId");

        // Both touch listeners return false, so the EditText still handles the touch itself. They
        // only make the cursor visible on the first press.
        ed_vehicle.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_vehicle.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_vehicle1.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_vehicle1.setCursorVisible(true);
                }
                return false;
            }
        });

        // Clearing first keeps a repeated initData from adding the two statuses twice.
        userStatuslist.clear();
        userStatuslist.add(new UserStatusBean(1, "正常"));
        userStatuslist.add(new UserStatusBean(0, "禁用"));

        VehicleownerApt = new VehicleownerApt(getActivity(), userStatuslist, R.layout.bussness_item_layout);
        sp_vehicle.setAdapter(VehicleownerApt);

        // Stores mark 1 up front so the first query filters on the status at spinner position 0.
        // Without it, onrefreshData would fall back to its default of 0.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("UserManagementFragment", getActivity().MODE_PRIVATE).edit();
        editor.putInt("mark", 1);
        editor.commit();

        sp_vehicle.setSelection(0, true);
        sp_vehicle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected position maps to its bean's mark; for example, position 1 stores 0.
                // The value is only saved here and is sent with the next query.
                UserStatusBean bean = (UserStatusBean) VehicleownerApt.getItem(position);
                int mark = bean.getMark();

                SharedPreferences.Editor editor = getActivity().getSharedPreferences("UserManagementFragment", getActivity().MODE_PRIVATE).edit();
                editor.putInt("mark", mark);
                editor.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Runs last because initUi triggers the first list refresh.
        initUi();
    }

    private void initUi() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_vehicle.setLayoutManager(layoutManager);

        vehicleoweneritemAdatper = new VehicleoweneritemAdatper(getActivity());
        // The item adapter is wrapped, and onSuccess notifies this wrapper after changing the item
        // data.
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(vehicleoweneritemAdatper);
        lv_vehicle.setAdapter(lRecyclerViewAdapter1);

        lv_vehicle.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_vehicle.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        lv_vehicle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to 1 makes the next success replace the rows instead of appending.
                firstIndex = 1;
                onrefreshData();
            }
        });

        lv_vehicle.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances by one page; onError steps it back if this request fails.
                firstIndex += pageSize;
                onrefreshData();
            }
        });

        // Tapping the empty placeholder starts another pull-to-refresh.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_vehicle.refresh();
            }
        });

        lv_vehicle.refresh();
    }

    @Override
    public void onResume() {
        // Reloads on every resume with the current filters, so the list is queried again after
        // returning from the add-user screen.
        lv_vehicle.refresh();
        onrefreshData();

        super.onResume();
    }

    private void onrefreshData() {
        SharedPreferences preferences = getActivity().getSharedPreferences("UserManagementFragment", getActivity().MODE_PRIVATE);
        // Falls back to 0 when no status has been stored.
        int mark = preferences.getInt("mark", 0);

        String driverName = ed_vehicle1.getText().toString().trim();
        String vehicles = ed_vehicle.getText().toString().trim();

        // The name filter comes from ed_vehicle1 and the plate filter from ed_vehicle. The
        // fragment is passed as the callback, and request code 1 selects the list branch of
        // onSuccess and onError.
        new Login().getOwnerAndvehiclelist(orgId, driverName, vehicles, mark, "123", "", firstIndex, pageSize, this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        if (requestCode == 1) {
            dismissLoadingDialog();
            // If parsing yields null, nothing below runs, including refreshComplete.
            PractionerBean bean = JSON.parseObject(result, PractionerBean.class);
            if (bean != null) {
                try {
                    if (bean.getRows() != null && bean.getRows().size() > 0) {
                        lv_vehicle.setVisibility(View.VISIBLE);

                        if (firstIndex == 1) {
                            vehicleoweneritemAdatper.clear();
                            vehicleoweneritemAdatper.setDataList(bean.getRows());
                        } else {
                            vehicleoweneritemAdatper.addAll(bean.getRows());
                        }

                        // A short page marks the end; for example, 7 rows with pageSize 10
                        // disables load-more. A full page of 10 leaves it on, and an empty next
                        // page then reaches the setNoMore in the else branch.
                        if (bean.getRows().size() < pageSize) {
                            lv_vehicle.setNoMore(true);
                        }
                    } else {
                        // An empty first page shows the placeholder and clears old rows; an empty
                        // later page only stops load-more.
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
                // Runs even after an exception caught above, so the refresh indicator always stops
                // once a bean was parsed.
                lv_vehicle.refreshComplete(bean.getRows() != null ? bean.getRows().size() : 0);
                lRecyclerViewAdapter1.notifyDataSetChanged();

            }
        } else if (requestCode == 2) {
            // Codes 2 and 3 show a toast, then refresh and query the list again with the current
            // filters.
            showToast("操作成功");
            lv_vehicle.refresh();
            onrefreshData();
        } else if (requestCode == 3) {
            showToast("删除成功");
            lv_vehicle.refresh();
            onrefreshData();
        }
        super.onSuccess(result, call, response, requestCode);
    }

    /**
     * 服务器返回的失败信息
     */
    @Override
    public void onError(String result, Call call, Response response, int requestCode) {
        // A failed list query (code 1) ends the refresh and steps the offset back so the same
        // page can be retried. For codes 2 and 3, the server's message is shown from the msg
        // field of the response body.
        if (requestCode == 1) {
            // The rollback only happens past the first page. For example, a failed load at 21
            // returns to 11, while a failed refresh at 1 stays at 1.
            if (firstIndex > 1) {
                firstIndex = firstIndex - pageSize;
            }
            lv_vehicle.refreshComplete(0);
        } else if (requestCode == 2) {
            showToast(AppJsonUtil.getString(result, "msg"));
        } else if (requestCode == 3) {
            showToast(AppJsonUtil.getString(result, "msg"));
        }
        super.onError(result, call, response, requestCode);
    }

    private void initdeluser(String uid) {
        // The row's user id is sent together with the logged-in user's id from UserManger. Request
        // code 3 leads to the delete toast and a reload in onSuccess.
        String userId = UserManger.getUserInfo().getData().getUserId();
        new Login().getdeluser(orgId, uid, userId, this, 3);
    }

    /**
     * Spinner adapter that shows each status text in bussness_item_layout. convert reads from
     * mList by position, which is the same list given to the superclass.
     */
    public class VehicleownerApt extends CommonAdapter<UserStatusBean> {
        private Context context;
        private int index = -1;
        private final List<UserStatusBean> mList;

        public VehicleownerApt(Context context, List<UserStatusBean> mList, int Lauot) {
            super(context, mList, Lauot);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, UserStatusBean list, int position) {
            TextView textView = (TextView) holder.getView(R.id.tv_company);
            textView.setText(mList.get(position).getStatus());
        }
    }


    /**
     * Row adapter for the user list; each row shows name, mobile, plate number, ID card number and
     * status, plus a delete action.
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
        public void onBindItemHolder(SuperViewHolder superholder, int i) {
            final PractionerBean.RowsBean bean = (PractionerBean.RowsBean) getDataList().get(i);
            TextView tv_practitioners = (TextView) superholder.getView(R.id.tv_practitioners);
            TextView tv_practitioners2 = (TextView) superholder.getView(R.id.tv_practitioners2);
            TextView tv_practitioners3 = (TextView) superholder.getView(R.id.tv_practitioners3);//车号
            TextView tv_practitioners4 = (TextView) superholder.getView(R.id.tv_practitioners4);//idc
            TextView tv_practitioners5 = (TextView) superholder.getView(R.id.tv_practitioners5);//状态
            TextView tv_practitioners1 = (TextView) superholder.getView(R.id.tv_practitioners1);
            TextView tv_practitioners_del = (TextView) superholder.getView(R.id.tv_practitioners_del);

            // This view is hidden on every bind, so it never shows in this list.
            tv_practitioners1.setVisibility(View.GONE);

            String userName = bean.getUserName();
            // Null fields are written as empty text, so a recycled row never keeps the previous
            // row's value; the same applies to the next three fields.
            if (userName == null) {
                tv_practitioners.setText("");
            } else {
                tv_practitioners.setText(userName);
            }

            String phone = bean.getUserMobile();
            if (phone == null) {
                tv_practitioners2.setText("");
            } else {
                tv_practitioners2.setText(phone);
            }

            String plateNo = bean.getPlateNo();
            if (plateNo == null) {
                tv_practitioners3.setText("");
            } else {
                tv_practitioners3.setText(plateNo);
            }

            String identityCardNo = bean.getIdcNo();
            if (identityCardNo == null) {
                tv_practitioners4.setText("");
            } else {
                tv_practitioners4.setText(identityCardNo);
            }

            // Marks 0 to 4 each get a label; any other value sets no text on this view.
            int status = bean.getMark();
            if (status == 1) {
                tv_practitioners5.setText("正常");
            } else if (status == 0) {
                tv_practitioners5.setText("禁用");
            } else if (status == 2) {
                tv_practitioners5.setText("离职");
            } else if (status == 3) {
                tv_practitioners5.setText("自己注册待确认");
            } else if (status == 4) {
                tv_practitioners5.setText("非包年日常培训用户");
            }

            // A new listener is set on each bind and captures this row's final bean, so the dialog
            // deletes the user shown in this row.
            tv_practitioners_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                    builder.setMessage("确定删除该用户吗?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog closes before the delete request is sent; the
                                    // list reloads only after the server answers.
                                    dialog.dismiss();
                                    final String userId = bean.getUserId();
                                    initdeluser(userId);
                                }
                            });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
            });
        }
    }
}
