/*
 * Shows a paged list of users who have not finished learning, for one org and one chosen
 * year-month. initData takes orgId and minPer from the intent extras and saves them, with the
 * current month, in the "adIdandorgid2" preferences. It then calls initUi, which builds the list
 * and starts the first refresh. requestData reads orgId and the month back from those preferences,
 * and onSuccess either replaces or extends the list depending on firstIndex. Picking a month saves
 * a new month and reloads. Leaving through the back image or the back key clears the preferences
 * file.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.UnUserLearnBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.Utils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 未完成学习的学生列表
 */

public class UnfinishedLearningActivity extends TwoBaseAty {

    @Bind(R.id.img_Unfinish_back)
    ImageView img_Unfinish_back;

    @Bind(R.id.tv_Unfinish)
    TextView tv_Unfinishdate;

    @Bind(R.id.lv_Unfinish)
    LRecyclerView lv_Unfinish;

    private UnfinishedLearningApt unfinishedLearningApt;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    @Bind(R.id.empty_view)
    View empty_view;

    /**
     * Row offset sent with each request, counting from 1. It is reset to 1 on refresh and grows by
     * pageSize on each load-more, giving 1, 11, 21 and so on; onSuccess tests for 1 to choose
     * between replacing and appending.
     */
    private int firstIndex = 1;
    /**
     * Rows asked for per request; a reply with fewer rows than this ends paging.
     */
    private int pageSize = 10;

    @Override
    @OnClick({R.id.img_Unfinish_back, R.id.tv_Unfinish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_Unfinish_back:


                // Removes every key this screen stored (orgId, format1, minPer) before closing,
                // the same as onBackPressed does.
                SharedPreferences sharedPreferences0 = getSharedPreferences("adIdandorgid2", MODE_PRIVATE);
                SharedPreferences.Editor edit0 = sharedPreferences0.edit();
                edit0.clear();
                edit0.commit();
                finish();


                break;
            case R.id.tv_Unfinish:
                //日期选择控件
                showDateYearpopwindow();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        SharedPreferences sharedPreferences0 = getSharedPreferences("adIdandorgid2", MODE_PRIVATE);
        SharedPreferences.Editor edit0 = sharedPreferences0.edit();
        edit0.clear();
        edit0.commit();
        super.onBackPressed();
    }

    /**
     * 时间选择器
     */
    private void showDateYearpopwindow() {
        // Runs on confirm: shows the month in the label, stores it as "yyyy-MM" under format1,
        // which requestData sends, and then reloads the list.
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //年月
                String format = getTime(date);
                tv_Unfinishdate.setText(format);
                //年月
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                String format0 = sdf.format(date);
                SharedPreferences sharedPreferences = getSharedPreferences("adIdandorgid2", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("format1", format0);
                edit.commit();

                // refresh() starts the list's refresh, whose listener sets firstIndex back to 1 so
                // the new month loads from its first page.
                lv_Unfinish.refresh();
                requestData();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();

        // The picker opens on the current month.
        Calendar calendar = Calendar.getInstance();
        pvCustomTime.setDate(calendar);
        pvCustomTime.show();
    }

    public String getTime(Date date) {//可根据需要自行截取数据显示
        // Display form only, a four-digit year, 年, a two-digit month and 月; the server gets the
        // "yyyy-MM" form instead.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        // Requires the launching intent to carry extras; if it has none, extras is null and the
        // next line throws.
        Bundle extras = getIntent().getExtras();
        String orgId = extras.getString("orgId");
        // getInt gives 0 when minPer was not supplied.
        int minPer = extras.getInt("minPer");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        Date date = new Date(System.currentTimeMillis());
        //年月
        String format = sdf.format(date);
        tv_Unfinishdate.setText(format);
        //年月
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
        String format1 = sdf1.format(date);

        // Values are written synchronously with commit before initUi because its final refresh
        // reads orgId and format1 from this file.
        SharedPreferences sharedPreferences = getSharedPreferences("adIdandorgid2", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("orgId", orgId);
        edit.putString("format1", format1);
        edit.putInt("minPer", minPer);
        edit.commit();
        // initUi ends with the first refresh, which reads them.
        initUi();
    }

    private void initUi() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_Unfinish.setLayoutManager(layoutManager);

        unfinishedLearningApt = new UnfinishedLearningApt(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(unfinishedLearningApt);
        lv_Unfinish.setAdapter(lRecyclerViewAdapter);

        lv_Unfinish.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_Unfinish.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        lv_Unfinish.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always starts again at the first page.
                firstIndex = 1;
                requestData();
            }
        });

        lv_Unfinish.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Moves the offset past the rows already loaded, for example from 1 to 11.
                firstIndex = firstIndex + pageSize;
                requestData();
            }
        });

        // When the empty view is shown, tapping it runs a fresh load.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_Unfinish.refresh();
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores a tap that follows the previous one too closely, so a double tap opens
                // one detail screen.
                if (Utils.isFastDoubleClick()) {
                    return;
                }

                String userId = unfinishedLearningApt.getDataList().get(position).getUserId();

                // orgId and minPer are read from the preferences rather than from the extras, and
                // passed on with the tapped user's id.
                SharedPreferences sharedPreferences = getSharedPreferences("adIdandorgid2", MODE_PRIVATE);
                String orgId = sharedPreferences.getString("orgId", "");
                int minPer = sharedPreferences.getInt("minPer", 0);
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putString("userId", userId);
                bundle.putInt("minPer", minPer);

                startActivity(UnfinishLearnRecordActivity.class, bundle);
            }
        });

        lv_Unfinish.refresh();
    }

    @Override
    public void requestData() {
        SharedPreferences sharedPreferences = getSharedPreferences("adIdandorgid2", MODE_PRIVATE);
        String orgId = sharedPreferences.getString("orgId", "");
        String format1 = sharedPreferences.getString("format1", "");
        // The same month string fills both month arguments, and request code 1 routes the reply to
        // case 1 in onSuccess.
        new Login().getfindUnChUserLearning(orgId,format1,format1,firstIndex,pageSize,this,1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        switch (requestCode) {
            case 1:

                // If the parse gives null, the whole block is skipped and refreshComplete is never
                // called for this reply.
                UnUserLearnBean unUserLearnBean = JSON.parseObject(result, UnUserLearnBean.class);

                if (unUserLearnBean != null) {
                    try {
                        if (unUserLearnBean.getRows() != null&&unUserLearnBean.getRows().size()>0) {
                            lv_Unfinish.setVisibility(View.VISIBLE);
                            // firstIndex 1 means a fresh load, so the old rows are dropped; any
                            // other offset appends the new page.
                            if (firstIndex == 1) {
                                unfinishedLearningApt.clear();
                                unfinishedLearningApt.setDataList(unUserLearnBean.getRows());
                            } else {
                                unfinishedLearningApt.addAll(unUserLearnBean.getRows());
                            }

                            if (unUserLearnBean.getRows().size() < pageSize) {
                                lv_Unfinish.setNoMore(true);
                            }
                        } else {
                            // An empty first page clears the list and shows empty_view. An empty
                            // later page only stops further load-more.
                            if (firstIndex == 1) {
                                lv_Unfinish.setEmptyView(empty_view);
                                unfinishedLearningApt.clear();
                            } else {
                                lv_Unfinish.setNoMore(true);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Tells the list how many rows arrived (0 when rows is null), which ends the
                    // refresh or load-more indicator.
                    lv_Unfinish.refreshComplete(unUserLearnBean.getRows() != null ? unUserLearnBean.getRows().size() : 0);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                }
                break;
        }

        // The base class is called for every request code, after the list is updated.
        super.onSuccess(result, call, response, requestCode);
    }

    /**
     * Binds each row's user name and mobile into the item layout.
     */
    public class UnfinishedLearningApt extends ListBaseAdapter<UnUserLearnBean.RowsBean> {

        protected Context context = null;

        public UnfinishedLearningApt(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.unfinishedlearn_item_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            TextView tv_Unfinish1 = holder.getView(R.id.tv_Unfinish1);
            TextView tv_Unfinish3 = holder.getView(R.id.tv_Unfinish3);

            String userName = getDataList().get(position).getUserName();
            String userMobile = getDataList().get(position).getUserMobile();

            // A null value is set as empty text, so a reused holder does not keep the previous
            // row's name.
            if (userName==null){
                tv_Unfinish1.setText("");
            }else {
                tv_Unfinish1.setText(userName);
            }

            if (userMobile==null){
                tv_Unfinish3.setText("");
            }else {
                tv_Unfinish3.setText(userMobile);
            }

        }
    }

    @Override
    public int getLayoutId() {
        // Layout that holds the back image, the date label, the list and the empty view bound
        // above.
        return R.layout.activity_unfinished_learning;
    }
}
