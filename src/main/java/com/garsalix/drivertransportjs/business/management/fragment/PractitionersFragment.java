/*
 * Lists an organisation's practitioners in a paged pull-to-refresh list, filtered by name, mobile,
 * ID-card number and a status chosen from a spinner. Each row can also be resigned, restored,
 * confirmed or deleted. initData reads orgId, fills the status spinner and calls initUi, which
 * sets up the list and starts the first load. Every query goes through onrefreshData, which reads
 * the filter fields and the status mark kept in SharedPreferences and sends request code 1; status
 * changes use code 2 and deletes code 3. Replies come back to onSuccess and onError with that
 * code.
 */
package com.garsalix.drivertransportjs.business.management.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.garsalix.drivertransportjs.business.management.AddNewPractitonersActivity;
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
 * 从业人员管理
 */
public class PractitionersFragment extends TwoBaseFgt {

    @Bind(R.id.ed_practitioners)
    EditText ed_practitioners;
    @Bind(R.id.ed_practitioners1)
    EditText ed_practitioners1;
    @Bind(R.id.ed_practitioners2)
    EditText ed_practitioners2;
    @Bind(R.id.sp_practitioners)
    Spinner sp_practitioners;
    @Bind(R.id.img_add)
    ImageView img_add;
    @Bind(R.id.tv_serach)
    TextView tv_serach;
    @Bind(R.id.lv_practitioners)
    LRecyclerView lv_practitioners;
    @Bind(R.id.empty_view)
    View empty_view;//空布局

    private PractionersitemAdatper practionersitemAdatper;//从业人员列表
    private LRecyclerViewAdapter lRecyclerViewAdapter1;//内嵌上拉刷新
    private PractitionerApt practitionerApt;
    /**
     * This is a 1-based row offset, not a page number. A refresh sets it to 1 and each load-more
     * adds pageSize, giving 1, 11, 21 with pages of 10. onSuccess treats 1 as a fresh load.
     */
    private int firstIndex = 1;
    /**
     * Rows asked for per call. A reply with fewer rows than this marks the end of the list.
     */
    private int pageSize = 10;

    /**
     * Organisation id taken from the fragment arguments. It is sent with every query and passed to
     * AddNewPractitonersActivity.
     */
    private String orgId ;

    @OnClick({R.id.img_add, R.id.tv_serach})
    @Override
    public void onClick(View v) {
        // The view binder routes clicks on both img_add and tv_serach here.
        switch (v.getId()) {
            case R.id.img_add://添加从业人员
                if (Utils.isFastClicker()){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orgId",orgId);
                startActivity(AddNewPractitonersActivity.class, bundle);
                break;
            case R.id.tv_serach://查询从业人员
                // onSuccess dismisses this dialog when the list reply (code 1) arrives. The search
                // uses the current text fields and the stored status mark.
                showLoadingDialog("");
                lv_practitioners.refresh();//刷新
                onrefreshData();//查询
                break;
        }
    }
    @Override
    public void initData() {
        // Precondition: the fragment must be created with arguments, because data is dereferenced
        // directly.
        Bundle data = getArguments();
        orgId = data.getString("orgId");
        // Each search field shows its cursor on touch-down. Returning false leaves the touch to
        // the EditText, so focus and typing still work.
        ed_practitioners.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    ed_practitioners.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_practitioners1.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    ed_practitioners1.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_practitioners2.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    ed_practitioners2.setCursorVisible(true);
                }
                return false;
            }
        });


        // Clearing first keeps a repeated initData from duplicating entries. List order sets
        // spinner positions, so position 0 is mark 1. The mark numbers are the status codes sent
        // with the query and matched by PractionersitemAdatper.
        userStatuslist.clear();
        userStatuslist.add(new UserStatusBean(1,"正常"));
        userStatuslist.add(new UserStatusBean(0,"禁用"));
        userStatuslist.add(new UserStatusBean(2,"离职"));
        userStatuslist.add(new UserStatusBean(3,"自己注册待确认"));
        userStatuslist.add(new UserStatusBean(4,"非包年日常培训用户"));
        practitionerApt = new PractitionerApt(getActivity(),userStatuslist, R.layout.bussness_item_layout);
        sp_practitioners.setAdapter(practitionerApt);

        // Seeds the stored mark with 1, the mark at position 0, so the first query filters by the
        // status the spinner shows. commit writes synchronously, so onrefreshData, which reads the
        // same preferences file, sees 1 when initUi starts the first load.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("PractitionersFragment",
                Context.MODE_PRIVATE).edit();
        // 存入数据
        editor.putInt("mark",1);
        editor.commit();
        // Starts on position 0, which matches the seeded mark 1.
        sp_practitioners.setSelection(0, true);
        sp_practitioners.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Maps the position back to its mark through the adapter and stores it; position
                // 2, for example, gives mark 2. Nothing is queried here, so the new status only
                // applies to the next search or refresh.
                int mark = ((UserStatusBean) practitionerApt.getItem(position)).getMark();
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("PractitionersFragment",
                        Context.MODE_PRIVATE).edit();
                // 存入数据
                editor.putInt("mark",mark);
                editor.commit();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        initUi();
    }

    /**
     * Builds the paged list. The practitioner adapter is wrapped in LRecyclerViewAdapter for
     * LRecyclerView, and the refresh and load-more listeners set firstIndex before each query.
     */
    private void initUi() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_practitioners.setLayoutManager(linearLayoutManager);// 创建一个线性布局管理器
        practionersitemAdatper = new PractionersitemAdatper(getActivity());
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(practionersitemAdatper);
        lv_practitioners.setAdapter(lRecyclerViewAdapter1);
        lv_practitioners.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_practitioners.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_practitioners.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from row 1, which tells onSuccess to replace rows
                // rather than append them.
                firstIndex = 1;
                onrefreshData();
            }
        });
        lv_practitioners.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances by one page, for example 1 → 11 → 21. onError subtracts pageSize again
                // if that page fails.
                firstIndex = firstIndex + pageSize;
                onrefreshData();
            }
        });
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view re-runs the list refresh.
                lv_practitioners.refresh();
            }
        });
        // First load of the list. onResume also reloads, so the list is queried again each time
        // the fragment comes back.
        lv_practitioners.refresh();

    }


    /**
     * Sends the list query (request code 1) with the trimmed filter text, the stored status mark
     * and the current firstIndex. It never changes firstIndex itself, so callers set the offset
     * first. The mark falls back to 0 only if nothing is stored, and initData stores one before
     * the first query.
     */
    private void onrefreshData() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("PractitionersFragment",
                Context.MODE_PRIVATE);
        int mark = sharedPreferences.getInt("mark", 0);
        String name = ed_practitioners.getText().toString().trim();
        String mobile = ed_practitioners1.getText().toString().trim();
        String idcNo = ed_practitioners2.getText().toString().trim();
        // Argument order is orgId, mobile, name, mark, idcNo. Mobile comes before name, unlike the
        // order the fields are read in.
        Login login = new Login();
        //从业人员列表
        login.getPractitionerslist(orgId, mobile, name, mark, idcNo, firstIndex,
                pageSize, this,
                1);
    }

    @Override
    public void onResume() {
        // Reloading on resume makes practitioners added in AddNewPractitonersActivity show up when
        // the user returns.
        lv_practitioners.refresh();//刷新
        onrefreshData();//查询
        super.onResume();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // Code 1 is the list query from onrefreshData.
        if (requestCode == 1) {
            dismissLoadingDialog();
            PractionerBean practionerBean = JSON.parseObject(result, PractionerBean.class);
            // A null parse result skips the whole list update, including refreshComplete.
            if (practionerBean != null) {
                try {
                    if (practionerBean.getRows() != null && practionerBean.getRows().size() > 0) {
                        //有数据
                        lv_practitioners.setVisibility(View.VISIBLE);
                        // firstIndex 1 means a fresh load, so old rows are cleared before the new
                        // page is set; later pages are appended.
                        if (firstIndex == 1) {
                            //第一次加载数据：1、初始化数据 2、设置新数据
                            practionersitemAdatper.clear();
                            practionersitemAdatper.setDataList(practionerBean.getRows());
                        } else {
                            //不是第一次加载数据，添加更多数据即可
                            practionersitemAdatper.addAll(practionerBean.getRows());
                        }
                        // A short page ends paging. With pageSize 10, a reply of 7 rows at
                        // firstIndex 11 means rows 11 to 17 were the last.
                        if (practionerBean.getRows().size() < pageSize) {
                            //到了最后一页
                            lv_practitioners.setNoMore(true);
                        }
                    } else {
                        //没有数据
                        if (firstIndex == 1) {
                            //第一次加载数据
                            lv_practitioners.setEmptyView(empty_view);
                            // An empty first page shows the empty view and drops stale rows. An
                            // empty later page only stops further load-more.
                            practionersitemAdatper.clear();
                        } else {
                            lv_practitioners.setNoMore(true);
                        }
                    }
                } catch (Exception ex) {
                    // A failure while filling the adapter is only logged, and the refresh is still
                    // completed below.
                    ex.printStackTrace();
                }
                // Tells the list how many rows arrived so it leaves its refreshing or loading
                // state. A missing rows list counts as 0.
                lv_practitioners.refreshComplete(practionerBean.getRows() != null ? practionerBean.getRows().size() : 0);
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        } else if (requestCode == 2) {
            // Code 2 is a status change sent by initquituser. The list is queried again so the row
            // shows its new status.
            showToast("操作成功");
            lv_practitioners.refresh();//刷新
            onrefreshData();//查询
        } else if (requestCode == 3) {
            // Code 3 is a delete sent by initdeluser. The list is reloaded so the row disappears.
            showToast("删除成功");
            lv_practitioners.refresh();//刷新
            onrefreshData();//查询
        }
        // The base handler runs last, after the list has been updated.
        super.onSuccess(result, call, response, requestCode);
    }

    @Override
    public void onError(String json, Call call, Response response, int requestCode) {
        // Only the status change and the delete show the server's msg text. A failed list query
        // (code 1) ends the refresh and steps the offset back so the same page can be retried.
        if (requestCode == 1) {
            // For example, a failed load at 21 returns to 11. A failed first page stays at 1
            // because of the > 1 check.
            if (firstIndex > 1) {
                firstIndex = firstIndex - pageSize;
            }
            lv_practitioners.refreshComplete(0);
        } else if (requestCode == 2) {
            showToast(AppJsonUtil.getString(json, "msg"));
        } else if (requestCode == 3) {
            showToast(AppJsonUtil.getString(json, "msg"));
        }
        super.onError(json, call, response, requestCode);
    }

    /**
     * Spinner adapter over userStatuslist. Each row shows one status label, and onItemSelected
     * casts getItem(position) back to UserStatusBean to read its mark.
     */
    public class PractitionerApt extends CommonAdapter<UserStatusBean> {
        private Context context;
        private final List<UserStatusBean> mList;
        private int index = -1;
        public PractitionerApt(Context context,List<UserStatusBean> list, int layoutId) {
            super(context, list, layoutId);
            this.context = context;
            mList = list;
        }
        @Override
        public void convert(ViewHolder holder, UserStatusBean o, int position) {
            TextView tv_company = (TextView) holder.getView(R.id.tv_company);
            // Reads the label from mList by position rather than from the o argument.
            tv_company.setText(mList.get(position).getStatus());
        }

    }


    /*
     * 从业人员信息
     * */
    public class PractionersitemAdatper extends ListBaseAdapter<PractionerBean.RowsBean> {
        protected Context context = null;

        public PractionersitemAdatper(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.practitioner_item_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Fills one practitioner row: four text fields, a status label and an action label
            // derived from mark, and click handlers that confirm in a dialog before calling
            // initquituser or initdeluser. rowsBean is final so the dialog callbacks act on the
            // row bound here.
            final PractionerBean.RowsBean rowsBean = getDataList().get(position);
            TextView tv_practitioners = ((TextView) holder.getView(R.id.tv_practitioners));
            TextView tv_practitioners2 = ((TextView) holder.getView(R.id.tv_practitioners2));
            TextView tv_practitioners3 = ((TextView) holder.getView(R.id.tv_practitioners3));
            TextView tv_practitioners4 = ((TextView) holder.getView(R.id.tv_practitioners4));
            TextView tv_practitioners5 = ((TextView) holder.getView(R.id.tv_practitioners5));
            final TextView tv_practitioners1 = ((TextView) holder.getView(R.id.tv_practitioners1));
            TextView tv_practitioners_del = ((TextView) holder.getView(R.id.tv_practitioners_del));
            String userName = rowsBean.getUserName();
            // Null fields become empty text, so a recycled holder never keeps the previous row's
            // value for these four fields.
            if (userName == null) {
                tv_practitioners.setText("");
            } else {
                tv_practitioners.setText(userName);
            }
            String userMobile = rowsBean.getUserMobile();
            if (userMobile == null) {
                tv_practitioners2.setText("");
            } else {
                tv_practitioners2.setText(userMobile);
            }
            //车牌号
            String plateNo = rowsBean.getPlateNo();
            if (plateNo == null) {
                tv_practitioners3.setText("");
            } else {
                tv_practitioners3.setText(plateNo);
            }

            //身份证号
            String idcNo = rowsBean.getIdcNo();
            if (idcNo == null) {
                tv_practitioners4.setText("");
            } else {
                tv_practitioners4.setText(idcNo);
            }

            // Mark sets both labels. Marks 1, 0 and 4 offer the resign action, 2 offers restore
            // and 3 offers confirm. The click handler below switches on the label text, not on
            // mark, so these strings and the ones compared there must stay identical.
            int mark = rowsBean.getMark();
            if (mark==1){
                tv_practitioners5.setText("正常");
                tv_practitioners1.setText("离职");
            }else if (mark==0){
                tv_practitioners5.setText("禁用");
                tv_practitioners1.setText("离职");
            }else if (mark==2){
                tv_practitioners5.setText("离职");
                tv_practitioners1.setText("恢复");
            }else if (mark==3){
                tv_practitioners5.setText("自己注册待确认");
                tv_practitioners1.setText("确认");
            }else if (mark==4){
                tv_practitioners5.setText("非包年日常培训用户");
                tv_practitioners1.setText("离职");
            }
            tv_practitioners1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resign sends type 2; restore and confirm both send type 1. These are the
                    // same numbers as the resigned and normal marks in userStatuslist.
                    if (tv_practitioners1.getText().equals("离职")){
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("确定离职该从业人员吗?");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定",
                                new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog,
                            int which) {
                                dialog.dismiss();
                                String orgId = rowsBean.getOrgId();
                                String userId = rowsBean.getUserId();
                                initquituser(orgId,userId,2);
                            }
                        });
                        builder.setNegativeButton("取消",
                                new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog,
                            int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }else if (tv_practitioners1.getText().equals("恢复")){
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("确定恢复该从业人员吗?");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定",
                                new android.content.DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                dialog.dismiss();
                                String orgId = rowsBean.getOrgId();
                                String userId = rowsBean.getUserId();
                                initquituser(orgId,userId,1);
                            }
                        });
                        builder.setNegativeButton("取消",
                                new android.content.DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }else if (tv_practitioners1.getText().equals("确认")){
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("确定确认该从业人员吗?");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定",
                                new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                dialog.dismiss();
                                String orgId = rowsBean.getOrgId();
                                String userId = rowsBean.getUserId();
                                initquituser(orgId,userId,1);
                            }
                        });
                        builder.setNegativeButton("取消",
                                new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }
            });
            //删除接口
            tv_practitioners_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete always asks first. The positive button passes the row's orgId and
                    // userId to initdeluser.
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                    builder.setMessage("确定删除该从业人员吗?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定",
                            new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(android.content.DialogInterface dialog,int which) {
                            dialog.dismiss();
                            String orgId = rowsBean.getOrgId();
                            String userId = rowsBean.getUserId();
                            initdeluser(orgId,userId);
                        }
                    });
                    builder.setNegativeButton("取消",
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(android.content.DialogInterface dialog,int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }
    }

    private void initdeluser(String orgId, String userId) {
        // Sends the logged-in user's id as a third id alongside the target row's ids. The reply
        // returns as request code 3.
        String userId1 = UserManger.getUserInfo().getData().getUserId();
        Login login = new Login();
        login.getdeluser(orgId,userId,userId1,this,3);
    }

    private void initquituser(String orgId, String userId, int type) {
        // Same shape as initdeluser, but it also sends the type chosen by the row's action and
        // replies with request code 2.
        String userId1 = UserManger.getUserInfo().getData().getUserId();
        Login login = new Login();
        login.getQuituser(orgId,userId,type,userId1,this,2);
    }

    /**
     * Left empty because initUi and onResume drive loading.
     */
    @Override
    public void requestData() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The fragment's own touch handler consumes nothing. The per-field listeners set in
        // initData handle the cursor.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_practitioners;
    }

    @Override
    public void onUserVisible() {}

    /**
     * Status choices for the spinner, filled in initData. As an instance field it already exists
     * when initData runs.
     */
    ArrayList<UserStatusBean> userStatuslist = new ArrayList<>();

}
