/*
 * Shows a paged list of per-organization learning statistics for the orgId and channelId from the
 * launch extras, optionally filtered by a year-month picked into tv_condition1. Pull-to-refresh,
 * load-more and search all go through onrefreshData, which sends request id 1; onSuccess replaces
 * or appends rows depending on whether firstIndex is 1. Each row's real-time statistics button
 * opens a month picker whose choice sends request id 2, and a successful reply reloads the list.
 * firstIndex is shared state: load-more advances it by pageSize, refresh resets it, and
 * listPageFailed steps it back.
 */
package com.garsalix.drivertransportjs.learning.condition;

import android.content.Context;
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
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.LearningConditionitemBean;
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
 * 学习情况统计
 */

public class CompanyLearningConditionActivity extends TwoBaseAty {

    /**
     * Fields and click handling are wired by the generated ViewBinder, so these fields must stay
     * non-private and keep their ids in step with it.
     */
    @Bind(R.id.img_learnback)
    ImageView img_learnback;
    @Bind(R.id.tv_serach)// 搜索
    TextView tv_serach;
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.lv_condition)
    LRecyclerView lv_condition;
    @Bind(R.id.tv_condition1)
    TextView tv_condition1;

    /**
     * The plain list adapter is wrapped in this one, which carries the item click listener; data
     * changes go to learningConditionAdatper and are redrawn through this wrapper.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    private LearningConditionAdatper learningConditionAdatper;

    /**
     * Starts at 1, which onSuccess treats as the first page; load-more adds pageSize, giving 1,
     * 11, 21, and the value is sent with each list request.
     */
    private int firstIndex = 1;
    private int pageSize = 10;

    /**
     * Both come from the launching intent and are sent unchanged with every list request.
     */
    private String orgId;
    private String channelId;

    @OnClick({R.id.img_learnback, R.id.tv_condition1, R.id.tv_serach})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_learnback:// 返回
                finish();
                break;
            case R.id.tv_condition1:// 选择年月
                showDateYearpopwindow();
                break;
            case R.id.tv_serach:// 搜索
                // Search shows a loading dialog, puts the list into its refreshing state and sends
                // the list request with the current month text; the id 1 branch of onSuccess
                // closes the dialog.
                showLoadingDialog("");
                lv_condition.refresh();
                onrefreshData();
                break;
        }
    }

    public int getLayoutId() {
        return R.layout.activity_company_learning_condition;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // getExtras is dereferenced directly, so the activity must be started with extras; a
        // missing key only leaves orgId or channelId null.
        Bundle bundle = getIntent().getExtras();
        orgId = bundle.getString("orgId");
        channelId = bundle.getString("channelId");
        initUi();
    }

    private void initUi() {
        // A vertical linear layout gives a one-column list, and the wrapper adapter lets
        // LRecyclerView handle its footer and item clicks.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_condition.setLayoutManager(layoutManager);
        learningConditionAdatper = new LearningConditionAdatper(this);
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(learningConditionAdatper);
        lv_condition.setAdapter(lRecyclerViewAdapter1);
        lv_condition.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_condition.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_condition.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down resets firstIndex so that the reply replaces the list instead of
                // being appended to it.
                firstIndex = 1;
                onrefreshData();
            }
        });
        lv_condition.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With pageSize 10 the values run 1, 11, 21; listPageFailed steps back by the same
                // amount if that page fails.
                firstIndex = firstIndex + pageSize;// 每次上拉加载的加10条数据
                onrefreshData();
            }
        });
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries by putting the list back into its refresh state.
                lv_condition.refresh();
            }
        });
        lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Quick repeated taps are skipped when Utils.isFastClicker() returns true.
                if (Utils.isFastClicker()) return;
                // position indexes the inner adapter's data list directly, and the row's sn is the
                // only value handed to the detail screen.
                int sn = learningConditionAdatper.getDataList().get(position).getSn();
                Bundle bundle = new Bundle();
                bundle.putInt("sn", sn);
                startActivity(UnitLearningConditionActivitySeeuserActivity.class, bundle);
            }
        });
        lv_condition.refresh();
    }

    public void requestData() {
    }

    // 年月滚轮日期
    private void showDateYearpopwindow() {
        java.text.SimpleDateFormat format_year = new java.text.SimpleDateFormat("yyyy ");// 年
        java.text.SimpleDateFormat format_month = new java.text.SimpleDateFormat("MM ");// 月
        java.text.SimpleDateFormat format_Day = new java.text.SimpleDateFormat("dd ");// 日
        // 可选范围的开始时间
        Calendar start_date = Calendar.getInstance();
        // The picker's range starts on the first day of that year.
        start_date.set(2008, Calendar.JANUARY, 1);
        Calendar selectedDate = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        // The formatted strings end in a space, which Double.parseDouble ignores; the month is
        // then turned back into Calendar's zero-based index, so "03 " becomes 3 and then 2 for
        // March.
        int year = (int) Double.parseDouble(format_year.format(date));
        int monto = (int) Double.parseDouble(format_month.format(date));
        int day = (int) Double.parseDouble(format_Day.format(date));
        // endDate is today, so no month later than the current one can be chosen.
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, monto - 1, day);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy-MM");
                String format = dateformat2.format(date);
                // The picked month is only stored as text here; nothing reloads until search is
                // tapped, when onrefreshData reads it back.
                tv_condition1.setText(format);
            }
        })

                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setDate(selectedDate)//如果不设置的话，默认是系统时间
                .setRangDate(start_date, endDate)//设置可以选择的时间范围
                .setTextColorCenter(Color.parseColor("#767676"))
                .setTitleColor(Color.parseColor("#767676"))
                .setSubmitColor(Color.parseColor("#1F80C4"))
                .setCancelColor(Color.parseColor("#1F80C4"))
                .isCenterLabel(false)
                .build();
        pvTime.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
        pvTime.show();
    }

    private void onrefreshData() {
        // An empty field means no month filter: the fourth argument is sent as an empty string,
        // otherwise as the trimmed yyyy-MM text. Request id 1 routes the reply to the list branch
        // of onSuccess, onError and onFailure.
        String trim = tv_condition1.getText().toString().trim();
        Login login=new Login();
        if (trim.equals("")){
            login.getLearningConditionlist("", "", orgId, "", channelId, firstIndex, pageSize, this, 1);
        }else{

            login.getLearningConditionlist("", "", orgId, trim, channelId, firstIndex, pageSize, this, 1);

        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        // Id 1 is the list request from onrefreshData; id 2 is the real-time statistics request
        // from initrealtimestatistics.
        if (id == 1) {// 解析 请求到的学习情况列表数据
            dismissLoadingDialog();
            LearningConditionitemBean learningConditionitemBean = JSON.parseObject(result, LearningConditionitemBean.class);
            if (learningConditionitemBean != null) {
                try {
                    if (learningConditionitemBean.getRows() != null && learningConditionitemBean.getRows().size() > 0) {// 判断 请求的数据是否为空
                        lv_condition.setVisibility(View.VISIBLE);
                        // firstIndex 1 means a refresh or search, so old rows are dropped; any
                        // larger value appends this page to the rows already shown.
                        if (firstIndex == 1) {// 第一页执行的代码
                            learningConditionAdatper.clear();
                            learningConditionAdatper.setDataList(learningConditionitemBean.getRows());
                        } else {// 第一页以后执行的代码
                            learningConditionAdatper.addAll(learningConditionitemBean.getRows());
                        }
                        // A short page ends paging, e.g. 7 rows with pageSize 10; a full page of
                        // exactly 10 leaves load-more on, and the next empty page then sets
                        // no-more in the else branch.
                        if (learningConditionitemBean.getRows().size() < pageSize) {// 判断 请求到的每页数据不等于设置的每页数据
                            lv_condition.setNoMore(true);
                        }
                    } else {// 请求的数据为空执行代码
                        if (firstIndex == 1) {// 请求的数据为空并且等于第一页执行
                            // An empty first page shows empty_view and clears old rows, so a
                            // search with no matches does not leave earlier results on screen.
                            lv_condition.setEmptyView(empty_view);
                            learningConditionAdatper.clear();
                        } else {// 请求的数据为空,且不等于第一页
                            lv_condition.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Ends the refresh or load-more state with the number of rows received, 0 when
                // rows is null, then redraws through the wrapper adapter.
                lv_condition.refreshComplete(learningConditionitemBean.getRows() != null ? learningConditionitemBean.getRows().size() : 0);// 传入每页请求数的集合大小
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        } else if (id == 2) {// 实时统计
            dismissLoadingDialog();
            // A successful statistics run reloads the list with the current month filter.
            lv_condition.refresh();
            onrefreshData();
        }
        super.onSuccess(result, call, response, id);
    }

    @Override
    public void onError(String result, Call call, Response response, int id) {
        // Only statistics failures show the server message; list failures undo the load-more
        // offset step and end the list's refresh state before reaching the base class.
        if (id == 1) {
            listPageFailed();
        } else if (id == 2) {// 实时统计
            dismissLoadingDialog();
            // A reply body that fails to parse only skips the toast; the dialog is already closed.
            CheckBean checkBean = null;
            try {
                checkBean = JSON.parseObject(result, CheckBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (checkBean != null) {
                showToast(checkBean.getMsg());
            }
        }
        super.onError(result, call, response, id);
    }

    @Override
    public void onFailure(Call call, int id) {
        // A list request that got no answer is undone the same way as a failed one.
        if (id == 1) {
            listPageFailed();
        }
        super.onFailure(call, id);
    }

    /** Undoes the load-more offset step of a failed list page and ends the list's refresh state. */
    private void listPageFailed() {
        // Only pages after the first are stepped back, e.g. a failed load-more at 21 returns to
        // 11, so the next attempt asks for the same page; a failed first page stays at 1.
        if (firstIndex > 1) {
            firstIndex = firstIndex - pageSize;
        }
        // Passes pageSize as the count, unlike onSuccess, which passes the number of rows actually
        // received.
        lv_condition.refreshComplete(pageSize);
    }

    /**
     * An inner, non-static class, so row clicks can open the activity's statistics picker;
     * onSuccess replaces, clears or extends the data list it holds.
     */
    public class LearningConditionAdatper extends ListBaseAdapter<LearningConditionitemBean.RowsBean> {
        protected Context context = null;

        public LearningConditionAdatper(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.learncondition_item_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Every text field is set on each bind, with empty text or 0 for missing values, so a
            // recycled row does not keep text from another item.
            LearningConditionitemBean.RowsBean rowsBean = getDataList().get(position);
            TextView tv_company = holder.getView(R.id.tv_company);
            TextView tv_realtimestatistics = holder.getView(R.id.tv_realtimestatistics);
            TextView tv_condition2 = holder.getView(R.id.tv_condition2);
            TextView tv_condition3 = holder.getView(R.id.tv_condition3);
            TextView tv_condition4 = holder.getView(R.id.tv_condition4);
            TextView tv_condition5 = holder.getView(R.id.tv_condition5);
            TextView tv_condition6 = holder.getView(R.id.tv_condition6);
            TextView tv_condition7 = holder.getView(R.id.tv_condition7);
            String orgName = rowsBean.getOrgName();
            if (orgName == null) {
                tv_company.setText("");
            } else {
                tv_company.setText(orgName);
            }
            // creationDate is read as epoch milliseconds; 0 or less shows an empty date instead of
            // the epoch start.
            long creationDate = rowsBean.getCreationDate();
            if (creationDate > 0) {
                Date date = new Date(creationDate);
                try {
                    tv_condition2.setText(new SimpleDateFormat("yyyy年MM月dd日").format(date));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                tv_condition2.setText("");
            }
            String statYm = rowsBean.getStatYm();
            if (statYm == null) {
                tv_condition3.setText("");
            } else {
                tv_condition3.setText(statYm);
            }
            int finishNo = rowsBean.getFinishNo();
            if (finishNo == 0) {//完成人数
                tv_condition5.setText("0人");
            } else {
                tv_condition5.setText(finishNo + "人");
            }

            int unfinishNo = rowsBean.getUnfinishNo();
            if (unfinishNo == 0) {//未完成人数
                tv_condition6.setText("0人");
            } else {
                tv_condition6.setText(unfinishNo + "人");
            }
            // The total is not read from the row but summed here, e.g. 8 finished and 2 unfinished
            // show 10人.
            int sumNo = finishNo + unfinishNo;
            if (sumNo == 0) {//总人数
                tv_condition4.setText("0人");
            } else {
                tv_condition4.setText(sumNo + "人");
            }

            // tper is shown as received with a percent sign, e.g. 85.5 becomes 85.5%; zero is
            // written as 0.0%.
            double tper = rowsBean.getTper();
            if (tper == 0) {//完成率
                tv_condition7.setText("0.0%");
            } else {
                tv_condition7.setText(tper + "%");
            }

            // A new listener is set on every bind, so it acts on the row currently shown; it opens
            // the month picker titled with that organization's name.
            tv_realtimestatistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) return;
                    String orgName = rowsBean.getOrgName();
                    String orgId = rowsBean.getOrgId();
                    showDateYearpopwindow1(orgId, orgName);// 选择统计年月
                }
            });
        }
    }

    // 实时统计
    private void initrealtimestatistics(String orgId, String parseDate) {
        // The loading dialog shown here is closed by the id 2 branch of onSuccess or onError.
        showLoadingDialog("");
        Login login=new Login();
        login.getRealtimestatistics(orgId, parseDate, this, 2);
    }

    // 年月滚轮日期
    private void showDateYearpopwindow1(final String orgId, String companyName) {
        // Uses the same month range as showDateYearpopwindow, ending today, but the choice is sent
        // at once instead of being stored in tv_condition1.
        java.text.SimpleDateFormat format_year = new java.text.SimpleDateFormat("yyyy ");// 年
        java.text.SimpleDateFormat format_month = new java.text.SimpleDateFormat("MM ");// 月
        java.text.SimpleDateFormat format_Day = new java.text.SimpleDateFormat("dd ");// 日
        // 可选范围的开始时间
        Calendar start_date = Calendar.getInstance();
        start_date.set(2008, Calendar.JANUARY, 1);
        Calendar selectedDate = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        int year = (int) Double.parseDouble(format_year.format(date));
        int monto = (int) Double.parseDouble(format_month.format(date));
        int day = (int) Double.parseDouble(format_Day.format(date));
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, monto - 1, day);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy-MM");
                String format = dateformat2.format(date);
                // orgId is the row's organization, captured when the picker opened, not the
                // activity's orgId field.
                initrealtimestatistics(orgId, format);// 提交数据
            }
        })

                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("统计")//确认按钮文字
                .setTitleSize(15)//标题文字大小
                .setTitleText(companyName)
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setDate(selectedDate)//如果不设置的话，默认是系统时间
                .setRangDate(start_date, endDate)//设置可以选择的时间范围
                .setTextColorCenter(Color.parseColor("#767676"))
                .setTitleColor(Color.parseColor("#282828"))
                .setSubmitColor(Color.parseColor("#1F80C4"))
                .setCancelColor(Color.parseColor("#1F80C4"))
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        pvTime.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
        pvTime.show();
    }
}
