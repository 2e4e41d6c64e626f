/*
 * Shows a person's blacklist records for a chosen year. initData reads adId and idcNo from the
 * launching intent, shows the current year and sets up pull-to-refresh. requestData, the query
 * label and each pull send the same queryBlackList request tagged with id 1. onSuccess parses the
 * reply into rows and shows them through a new adapter, while onError shows the reply's msg in a
 * dialog that closes the screen. creditYear is the shared state: the year picker replaces it, and
 * every later query reads it.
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
import com.garsalix.drivertransportjs.bean.SelfinsBlackListBean;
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

/**
 * 黑名单
 */
public class SelfinspcetionBlackListActivity extends TwoBaseAty {
    /**
     * These view fields are filled and cleared by the generated ViewBinder.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.ac_selfInsBlackList_tv_date)
    TextView acSelfInsBlackListTvDate;
    @Bind(R.id.ac_selfInsBlackList_tv_query)
    TextView acSelfInsBlackListTvQuery;
    @Bind(R.id.ac_selfInsBlackList_rv)
    RecyclerView acSelfInsBlackListRv;
    @Bind(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    private String adId, idcNo;
    /**
     * The initializer runs when the activity is constructed, before initData, so the first query
     * uses the current year as a four-digit string.
     */
    private String creditYear = getTime(new Date());

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        acSelfInsBlackListTvDate.setText(creditYear + "年");
        // adId and idcNo must arrive as intent extras; they are passed unchanged to every query.
        Bundle extras = getIntent().getExtras();
        adId = extras.getString("adId");
        idcNo = extras.getString("idcNo");
        final WindmillHeader header = new WindmillHeader(this);
        ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {
            @Override
            public void onLoadingFailed(String paramString, View paramView,
                                        FailReason paramFailReason) {
                ptrMain.refreshComplete();
            }

            @Override
            public void onLoadingComplete(String paramString, View paramView,
                                          Bitmap paramBitmap) {
                ptrMain.refreshComplete();
            }

            @Override
            public void onLoadingCancelled(String paramString, View paramView) {
                ptrMain.refreshComplete();
            }

            @Override
            public void onLoadingStarted(String paramString, View paramView) {
            }
        };
        // The header is both the visible header and a UI handler, so it is drawn and also follows
        // the pull progress.
        ptrMain.setHeaderView(header);

        ptrMain.addPtrUIHandler(header);
        // Pulling to refresh queries again for the year shown, and closes the header after
        // 1000 ms.
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestData();
                // The header closes after a fixed 1000 ms, whether or not the response has arrived
                // by then.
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
    public void requestData() {
        // The loading dialog opened here is dismissed only in the onSuccess or onError branch for
        // id 1.
        showLoadingDialog("");
        // The trailing 1 is the request id that onSuccess and onError check, so they react only to
        // this query.
        new Login().queryBlackList(adId, creditYear, idcNo, SelfinspcetionBlackListActivity.this, 1);

    }

    @Override
    @OnClick({R.id.img_back, R.id.ac_selfInsBlackList_tv_date, R.id.ac_selfInsBlackList_tv_query})
    public void onClick(View view) {
        // Each case is one of the three ids that the binder attached listeners to.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ac_selfInsBlackList_tv_date:
                // Picking a year only updates the label and creditYear; it sends no query by
                // itself.
                showDateYearpopwindow(acSelfInsBlackListTvDate);
                break;
            case R.id.ac_selfInsBlackList_tv_query:
                showLoadingDialog("");
                // This repeats requestData's two steps directly, using whatever year creditYear
                // holds at this moment.
                new Login().queryBlackList(adId, creditYear, idcNo, SelfinspcetionBlackListActivity.this, 1);
                break;
        }
    }

    @Override
    public void onSuccess(String response, Call call, Response response1, int id) {
        super.onSuccess(response, call, response1, id);
        // Only responses tagged with id 1 are handled here; any other id gets only the base class
        // handling.
        if (id == 1) {
            dismissLoadingDialog();
            SelfinsBlackListBean selfinsBlackListBean = JSON.parseObject(response, SelfinsBlackListBean.class);
            List<SelfinsBlackListBean.RowsBean> lists = selfinsBlackListBean.getRows();
            // Each success installs a new layout manager and adapter, so the previous list is
            // replaced rather than extended.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            acSelfInsBlackListRv.setLayoutManager(layoutManager);
            SelfinsBlackListAdapter adapter = new SelfinsBlackListAdapter(this, lists);
            acSelfInsBlackListRv.setAdapter(adapter);
        }
    }

    @Override
    public void onError(String response, Call call, Response response1, int id) {
        super.onError(response, call, response1, id);
        if (id == 1) {
            dismissLoadingDialog();
            // The error body is read as JSON, and its msg is shown as the dialog text.
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(AppJsonUtil.getString(response, "msg"));
            builder.setTitle("提示:");
            // Confirming the dialog also finishes the activity, so any query error ends the
            // screen.
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.create().show();
        }
    }

    /**
     * 时间选择器
     */
    private void showDateYearpopwindow(final TextView tv_time) {
        // The callback formats the picked date down to its year, shows it with the 年 suffix and
        // stores it for the next query.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                tv_time.setText(time + "年");
                creditYear = time;
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText("请选择年份")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTextColorCenter(Color.parseColor("#767676"))//设置选中项文字颜色
                .setTitleColor(Color.parseColor("#767676"))
                .setSubmitColor(Color.parseColor("#1F80C4"))
                .setCancelColor(Color.parseColor("#1F80C4"))
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        // The picker always opens on today's date, not on the year chosen earlier.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * The "yyyy" pattern keeps only the year, using the default locale.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    /**
     * Shows the parsed rows in the order they were received, one item per row, using the list
     * passed in.
     */
    class SelfinsBlackListAdapter extends RecyclerView.Adapter<SelfinsBlackListAdapter.ViewHolder> {
        private Context context;
        private List<SelfinsBlackListBean.RowsBean> lists;

        public SelfinsBlackListAdapter(Context context, List<SelfinsBlackListBean.RowsBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_selfinspection_blacklist, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(inflate);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // Position i reads row i; the assessment date gets a 认定日期 prefix, while the other
            // three texts are shown as received.
            viewHolder.assessDate.setText("认定日期：" + lists.get(i).getAssessDate());
            viewHolder.content.setText(lists.get(i).getContent());
            viewHolder.basisContent.setText(lists.get(i).getBasisContent());
            viewHolder.expiryDate.setText(lists.get(i).getExpiryDate());
            // A repairState of 0 shows 未修复; any other value shows 已修复.
            if (lists.get(i).getRepairState() == 0) {
                viewHolder.repairState.setText("未修复");
            } else {
                viewHolder.repairState.setText("已修复");
            }
        }

        @Override
        public int getItemCount() {
            // The item count is the row count, so an empty row list shows an empty screen.
            return lists.size();
        }

        /**
         * Looks up the five text views once per inflated row, so rebinding a recycled row needs no
         * further lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView assessDate;
            private TextView content;
            private TextView basisContent;
            private TextView expiryDate;
            private TextView repairState;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                assessDate = (TextView) itemView.findViewById(R.id.item_selfIns_tv_ssessDate);
                content = (TextView) itemView.findViewById(R.id.item_selfIns_tv_content);
                basisContent = (TextView) itemView.findViewById(R.id.item_selfIns_tv_basisContent);
                expiryDate = (TextView) itemView.findViewById(R.id.item_selfIns_tv_expiryDate);
                repairState = (TextView) itemView.findViewById(R.id.item_selfIns_tv_repairState);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // The base activity uses this layout for the screen, and its ids must match the ones the
        // ViewBinder requires.
        return R.layout.activity_selfinspcetion_blacklist;
    }
}
