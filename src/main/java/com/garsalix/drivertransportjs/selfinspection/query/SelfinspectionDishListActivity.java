/*
 * Shows a list of records for one person, filtered by year, in one of two kinds chosen by
 * listType. initData reads listType, adId and idcNo from the intent and sets the title, then wires
 * pull-to-refresh. requestData, the query button and pulling down all send the same request,
 * tagged with id 1, to the penal or the other query. onSuccess parses the JSON into rows and
 * installs a fresh adapter, while onError shows a dialog that closes the screen. The year in
 * creditYear starts at the current year and changes only through the year picker. Tapping a row
 * opens the detail screen with the raw response and the row position.
 */
package com.garsalix.drivertransportjs.selfinspection.query;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.SelfinsDishInfoBean;
import com.garsalix.drivertransportjs.header.WindmillHeader;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelfinspectionDishListActivity extends TwoBaseAty {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ac_selfInsDishList_rv)
    RecyclerView acSelfInsDishListRv;
    @Bind(R.id.ac_selfInsDishList_tv_date)
    TextView acSelfInsDishListTvDate;
    @Bind(R.id.ac_selfInsDishList_tv_query)
    TextView acSelfInsDishListTvQuery;
    @Bind(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    /**
     * A value of 0 selects the penal query, its title and the penalties column. Any other value
     * selects the other query, its title and the disposition column.
     */
    private int listType;
    private String adId;
    private String idcNo;
    /**
     * Holds the raw JSON of the latest successful response. It is handed unparsed to the detail
     * screen, so it stays null until the first success.
     */
    private  String requestResult=null;
    /**
     * A four-digit year string, set when the activity object is built. getTime reads no fields, so
     * calling it from this initializer works.
     */
    private  String creditYear=getTime(new Date());

    @Override
    public void initData() {
        //修改状态栏颜色
        StatusBarCompat.setStatusBarColor(SelfinspectionDishListActivity.this, Color.parseColor("#1F80C4"));
        acSelfInsDishListTvDate.setText(creditYear + "年");
        // Assumes the launching intent carries extras. Without them getExtras returns null and the
        // next line throws.
        Bundle extras = getIntent().getExtras();
        listType = extras.getInt("listType");
        adId = extras.getString("adId");
        idcNo = extras.getString("idcNo");
        if (listType == 0) {
            title.setText("涉及违法的失信行为");
        } else {
            title.setText("其他失信行为");
        }

        final WindmillHeader header = new WindmillHeader(this);
        ImageLoadingListener listener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                ptrMain.refreshComplete();
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                ptrMain.refreshComplete();
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                ptrMain.refreshComplete();
            }
        };

        // The header is both the drawn view and a UI handler, so it receives the pull-progress and
        // refresh-state callbacks it animates.
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        // Pulling down re-runs the query; the header is closed again after 1000 ms.
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestData();
                // This timer does not wait for the response, so the header may close before or
                // after the list is replaced.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrMain.refreshComplete();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selfinspection_dishlist;
    }

    @Override
    public void requestData() {
        showLoadingDialog("数据请求中...");
        //按年份查询
        if (listType == 0) {
            Login login = new Login();
            login.queryPenalDishInfo(adId, creditYear, idcNo, SelfinspectionDishListActivity.this, 1);
        } else {
            Login login = new Login();
            login.queryOtherDishInfo(adId, creditYear, idcNo, SelfinspectionDishListActivity.this, 1);
        }

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        super.onSuccess(result, call, response, id);
        // Only request id 1 is handled; any other id falls through after the base class has run.
        switch (id) {
            case 1:
                dismissLoadingDialog();
                // Stored before parsing, so the detail screen receives the same text the list rows
                // come from.
                requestResult=result;
                SelfinsDishInfoBean selfinsDishInfoBean = JSON.parseObject(result, SelfinsDishInfoBean.class);
                List<SelfinsDishInfoBean.RowsBean> rows = selfinsDishInfoBean.getRows();
                // A new layout manager and adapter are created on each success, so the old list is
                // replaced whole rather than updated.
                LinearLayoutManager layoutManager = new LinearLayoutManager(SelfinspectionDishListActivity.this);
                acSelfInsDishListRv.setLayoutManager(layoutManager);
                SelfinsDishListAdapter selfinsDishListAdapter = new SelfinsDishListAdapter(SelfinspectionDishListActivity.this, rows);
                acSelfInsDishListRv.setAdapter(selfinsDishListAdapter);
                break;
        }
    }

    @Override
    public void onError(String result, Call call, Response response, int id) {
        super.onError(result, call, response, id);
        switch (id) {
            case 1:
                dismissLoadingDialog();
                // The error body is read only for its message.
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                // The dialog shows only the "msg" value read from the error body.
                builder.setMessage(AppJsonUtil.getString(result, "msg"));
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Confirming the error also finishes the activity, so a failed query
                        // returns the user to the previous screen.
                        finish();
                    }
                });
                builder.create().show();
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.ac_selfInsDishList_tv_date, R.id.ac_selfInsDishList_tv_query})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ac_selfInsDishList_tv_date:
                showDateYearpopwindow(acSelfInsDishListTvDate);
                break;
            case R.id.ac_selfInsDishList_tv_query:
                showLoadingDialog("");
                if (listType == 0) {
                    // The year sent is whatever creditYear holds now, so a year picked just before
                    // this tap is used.
                    new Login().queryPenalDishInfo(adId, creditYear, idcNo, SelfinspectionDishListActivity.this, 1);
                } else {
                    new Login().queryOtherDishInfo(adId, creditYear, idcNo, SelfinspectionDishListActivity.this, 1);
                }
                break;
        }
    }

    /**
     * 年份选择器
     */
    private void showDateYearpopwindow(final TextView tv_time) {
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                tv_time.setText(time + "年");
                // Changed only on confirm; the list is not reloaded until the query button is
                // pressed or the list is pulled down.
                creditYear=time;
            }
        }).setType(new boolean[]{true, false, false, false, false, false})//只显示年
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择年份")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.parseColor("#767676"))//设置选中项的颜色
                .setTitleColor(Color.parseColor("#767676"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#1F80C4"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#1F80C4"))//取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        // The picker opens on the current year each time, not on the year chosen before.
        pvTime.setDate(Calendar.getInstance());//弹出时设置为当前时间
        pvTime.show();
    }

    /**
     * 获取年份
     */
    public String getTime(Date date) {
        // The pattern keeps only the four-digit year. For example, a Date inside any year yields
        // just that year's digits, which are sent as creditYear.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    //失信行为列表适配器
    class SelfinsDishListAdapter extends RecyclerView.Adapter<SelfinsDishListAdapter.ViewHolder> {
        private Context context;
        private List<SelfinsDishInfoBean.RowsBean> rowsBeans;

        public SelfinsDishListAdapter(Context context, List<SelfinsDishInfoBean.RowsBean> rowsBeans) {
            super();
            this.context = context;
            this.rowsBeans = rowsBeans;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_selfinspection_dish, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            holder.ScoreDate.setText(rowsBeans.get(position).getScoreDate());
            holder.Location.setText(rowsBeans.get(position).getLocation());
            holder.Content.setText(rowsBeans.get(position).getContent());
            if (listType == 0) {
                holder.Penalties.setText(rowsBeans.get(position).getPenalties());
            } else {
                holder.Penalties.setText(rowsBeans.get(position).getDisposition());
            }
            // The position captured at bind time stays valid because the list is never edited in
            // place; a new query installs a new adapter.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position",position);
                    // The detail screen gets the whole response plus an index, not a single row,
                    // so it must parse requestResult and pick the row at this position.
                    bundle.putString("result",requestResult);
                    bundle.putInt("listType",listType);
                    startActivity(SelfinspectionDishinfoActivity.class,bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rowsBeans.size();
        }

        /**
         * Looks up the four text views once per inflated item, so binding avoids repeated
         * findViewById calls.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView ScoreDate, Location, Content, Penalties;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ScoreDate = itemView.findViewById(R.id.item_selfIns_tv_dishDate);
                Location = itemView.findViewById(R.id.item_selfIns_tv_dishArea);
                Content = itemView.findViewById(R.id.item_selfIns_tv_dishContent);
                Penalties = itemView.findViewById(R.id.item_selfIns_tv_dishPenalties);
            }
        }
    }
}
