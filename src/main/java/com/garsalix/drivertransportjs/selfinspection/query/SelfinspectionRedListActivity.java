/*
 * Lists red-list entries for one year. initData sets the year label, reads adId and idcNo from the
 * intent and sets up pull-to-refresh. requestData, the query button and a pull all send
 * queryRedList tagged with id 1. onSuccess parses the rows and installs a new adapter, while
 * onError shows the body's message, or a fallback, in a dialog that closes the screen on confirm.
 * Picking a year only changes creditYear and its label until the next query or pull.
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
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.SelfinsRedListBean;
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
 * 功能：红名单查询
 */
public class SelfinspectionRedListActivity extends TwoBaseAty {
    @Bind(R.id.img_back)
    ImageView imgBack;//返回键
    @Bind(R.id.ac_selfInsRedList_tv_date)
    TextView acSelfInsRedListTvDate;//选择年
    @Bind(R.id.ac_selfInsRedList_tv_query)
    TextView acSelfInsRedListTvQuery;//查询按钮
    @Bind(R.id.ac_selfInsRedList_rv)
    RecyclerView acSelfInsRedListRv;//红名单列表
    /**
     * The pull-to-refresh container; initData gives it a header and a refresh handler.
     */
    @Bind(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    /**
     * Holds the four-digit year from getTime. It starts at the current year and the picker
     * replaces it. getTime reads no fields, so it can run in this initializer.
     */
    private String creditYear = getTime(new Date());
    private String adId;
    private String idcNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_selfinspection_redlist;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));//设置通知栏颜色
        acSelfInsRedListTvDate.setText(creditYear + "年");
        // Both ids come from the launching intent and are sent unchanged with every list query.
        Bundle extras = getIntent().getExtras();
        adId = extras.getString("adId");
        idcNo = extras.getString("idcNo");
        //刷新试图
        final WindmillHeader header = new WindmillHeader(this);
        ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ptrMain.refreshComplete();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                ptrMain.refreshComplete();

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                ptrMain.refreshComplete();
            }
        };
        // The header is set as the header view and also registered as a UI handler, so it both
        // shows on screen and gets the pull progress callbacks.
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        // PtrDefaultHandler only lets a pull start when the content is scrolled to the top.
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The list is queried again for the year shown. Refresh ends after 1000 ms on the
                // main thread.
                requestData();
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
        // Shows the loading dialog. onSuccess and onError dismiss it for the request tagged 1.
        showLoadingDialog("");
        new Login().queryRedList(adId,creditYear,idcNo,this,1);
    }

    @OnClick({R.id.img_back, R.id.ac_selfInsRedList_tv_date, R.id.ac_selfInsRedList_tv_query})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ac_selfInsRedList_tv_date:
                showDateYearpopwindow(acSelfInsRedListTvDate);
                break;
            case R.id.ac_selfInsRedList_tv_query:
                showLoadingDialog("");
                // Sends the same request as requestData, using the year the picker last set.
                new Login().queryRedList(adId,creditYear,idcNo,this,1);
                break;
        }
    }

    @Override
    public void onSuccess(String json, Call call, Response response, int id) {
        // The base class handles the response first, and only the request tagged 1 is handled
        // here.
        super.onSuccess(json, call, response, id);
        if (id == 1) {
            dismissLoadingDialog();
            // Each success builds a new layout manager and adapter around the parsed rows, so the
            // list is fully replaced rather than appended to.
            SelfinsRedListBean selfinsRedListBean = JSON.parseObject(json,SelfinsRedListBean.class);
            List<SelfinsRedListBean.RowsBean> rows = selfinsRedListBean.getRows();
            LinearLayoutManager manager = new LinearLayoutManager(this);
            acSelfInsRedListRv.setLayoutManager(manager);
            SelfinsRedListAdapter adapter = new SelfinsRedListAdapter(this, rows);
            acSelfInsRedListRv.setAdapter(adapter);

        }
    }

    @Override
    public void onError(String json, Call call, Response response, int id) {
        super.onError(json, call, response, id);
        if (id == 1) {
            dismissLoadingDialog();
            // Used when the body cannot be parsed or carries no msg. Parse errors are caught, so
            // the dialog is always shown.
            String msg = "请求失败";
            try {
                SelfinsRedListBean selfinsRedListBean = JSON.parseObject(json,SelfinsRedListBean.class);
                if (selfinsRedListBean != null && selfinsRedListBean.getMsg() != null) {
                    msg = selfinsRedListBean.getMsg();
                }
            } catch (Exception e) {
            }
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            // Confirming dismisses the dialog and closes this screen.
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
     * 显示时间选择
     *
     * @param tv_time
     */
    private void showDateYearpopwindow(final TextView tv_time) {
        TimePickerView pvTime = new TimePickerBuilder(SelfinspectionRedListActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                tv_time.setText(time + "年");
                creditYear = time;
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})// 只显示年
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
        // The picker opens on the current year each time, not on the year last chosen.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    public String getTime(Date date) {//可根据需要自行截取数据显示
        // The "yyyy" pattern keeps only the four-digit year, and a new formatter is built per
        // call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    /**
     * Shows each red-list row in the shared task item layout, with the arrow hidden and fixed
     * captions set on each row.
     */
    class SelfinsRedListAdapter extends RecyclerView.Adapter<SelfinsRedListAdapter.ViewHolder> {
        private List<SelfinsRedListBean.RowsBean> lists;
        private Context context;
        /**
         * Keeps the row list it is given, and getItemCount reads that list's size.
         */
        public SelfinsRedListAdapter(Context context, List<SelfinsRedListBean.RowsBean> lists){
            this.context = context;
            this.lists = lists;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflating with the parent and false lets the row use the parent's layout parameters,
            // while the RecyclerView attaches it later.
            View view = LayoutInflater.from(context).inflate(R.layout.item_selfinspection_task,viewGroup,false);
            ViewHolder holder = new ViewHolder(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // The arrow is hidden on every bind, so a recycled row never shows it. The captions
            // are also rewritten on each bind.
            viewHolder.rightArrow.setVisibility(View.GONE);
            // The time, content and basis of row i go into the date, name and org views of the
            // task layout.
            viewHolder.date.setText("录入时间："+lists.get(i).getOccurTime());
            viewHolder.hint1.setText("认定情况：");
            viewHolder.content.setText(lists.get(i).getContent());
            viewHolder.hint2.setText("认定依据：");
            viewHolder.basisContent.setText(lists.get(i).getBasisContent());
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            private ImageView rightArrow;
            private TextView hint1;
            private TextView hint2;
            private TextView date;
            private TextView content;
            private TextView basisContent;
            public ViewHolder(@NonNull View itemView) {
                // Looks up the child views once per holder, so binding a recycled row only sets
                // their text and visibility.
                super(itemView);
                rightArrow = itemView.findViewById(R.id.item_selfIns_iv);
                hint1 = itemView.findViewById(R.id.item_selfIns_tv_hint1);
                hint2 = itemView.findViewById(R.id.item_selfIns_tv_hint2);
                date = itemView.findViewById(R.id.item_selfIns_tv_taskDate);
                content = itemView.findViewById(R.id.item_selfIns_tv_taskName);
                basisContent = itemView.findViewById(R.id.item_selfIns_tv_taskOrg);
            }
        }
    }
}
