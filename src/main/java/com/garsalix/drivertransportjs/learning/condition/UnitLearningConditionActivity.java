/*
 * Shows a paged list of per-organization learning completion figures, filtered by up to three
 * cascading region spinners, a company text and an optional year-month. Requests go through Login
 * with a request code, and the replies come back to onSuccess, onError and onFailure, which branch
 * on that code: 1 to 3 fill the region spinners, 4 is a list page, and 5 is a per-row statistics
 * request. The region to filter on is kept in the "UnitLearningConditionActivity"
 * SharedPreferences under "nextAdId" rather than in a field. Spinner callbacks and region
 * responses write that key, onrefreshData reads it, and onDestroy clears the file. Paging uses
 * firstIndex as a 1-based row offset that moves in steps of pageSize.
 */
package com.garsalix.drivertransportjs.learning.condition;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.StrationCityApt;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.LearningConditionitemBean;
import com.garsalix.drivertransportjs.bean.StrationCityBean;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UnitLearningConditionActivity extends TwoBaseAty {

    @Bind(R.id.img_learnback)
    ImageView img_learnback;
    @Bind(R.id.tv_serach)
    TextView tv_serach;
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.sp_condition)
    Spinner sp_condition;
    @Bind(R.id.sp_condition1)
    Spinner sp_condition1;
    @Bind(R.id.sp_condition2)
    Spinner sp_condition2;
    @Bind(R.id.ed_condition)
    EditText ed_condition;
    @Bind(R.id.lv_condition)
    LRecyclerView lv_condition;
    @Bind(R.id.tv_condition1)
    TextView tv_condition1;
    /**
     * Row adapter. initUi wraps it in lRecyclerViewAdapter1, and the list view is given that
     * wrapper.
     */
    private LearningConditionAdatper learningConditionAdatper;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    /**
     * One spinner adapter per level. Each is replaced by a new instance whenever the response for
     * its level (code 1, 2 or 3) arrives.
     */
    private StrationCityApt strationCityApt;
    private StrationCityApt strationCityApt1;
    private StrationCityApt strationCityApt2;
    /**
     * Root region ID from the intent. It is the parent for request 1 and the first value stored as
     * nextAdId.
     */
    private String adId;
    /**
     * Children of the root returned by request 1. The first spinner's touch listener reads it to
     * keep the spinner closed while it is null or empty.
     */
    private List<StrationCityBean.DataBean.NextListBean> nextfirstList;
    /**
     * Backing lists for the three spinners. Each is cleared on its response, then filled with a
     * leading entry followed by the server's children.
     */
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList=new ArrayList<>();
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList1=new ArrayList<>();
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList2=new ArrayList<>();
    private String channelId;
    /**
     * Offset of the first row to request, starting at 1. Refresh resets it to 1 and load-more adds
     * pageSize, so pages start at 1, 11, 21 and so on. A value of 1 is also how a list response
     * tells a first page from a later one.
     */
    private int firstIndex=1;
    /**
     * Rows per request. It is also the threshold: a page shorter than this means there are no more
     * rows.
     */
    private int pageSize=10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unit_learning_condition;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // The launching intent must carry extras; adId and channelId are both read from them.
        Bundle extras = getIntent().getExtras();
        adId = extras.getString("adId");
        channelId = extras.getString("channelId");
        // Seeds nextAdId with the root region, so a list request made before any spinner choice
        // filters on the whole root.
        SharedPreferences unitLearningConditionActivity = getSharedPreferences("UnitLearningConditionActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = unitLearningConditionActivity.edit();
        edit.putString("nextAdId",adId);
        edit.commit();
        sp_condition.setSelection(0, true);
        // Choosing the placeholder "请选择" at any level stores the ID that placeholder was built
        // with, which is the parent region's ID, and loads no children. Choosing any other item
        // stores its own ID and asks for its children with code 2.
        sp_condition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            //选择的回调
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new first-level choice makes both lower levels stale. They show again only
                // when a code 2 or 3 response has children.
                sp_condition1.setVisibility(View.GONE);
                sp_condition2.setVisibility(View.GONE);
                String nextAdName = ((StrationCityBean.DataBean.NextListBean)strationCityApt.getItem(position)).getNextAdName();
                if(nextAdName.equals("请选择")){
                    String nextAdId = ((StrationCityBean.DataBean.NextListBean) strationCityApt.getItem(0)).getNextAdId();
                    SharedPreferences unitLearningConditionActivity = getSharedPreferences("UnitLearningConditionActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = unitLearningConditionActivity.edit();
                    edit.putString("nextAdId",nextAdId);
                    edit.commit();
                }else{
                    String nextAdId = ((StrationCityBean.DataBean.NextListBean) strationCityApt.getItem(position)).getNextAdId();
                    SharedPreferences unitLearningConditionActivity = getSharedPreferences("UnitLearningConditionActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = unitLearningConditionActivity.edit();
                    edit.putString("nextAdId",nextAdId);
                    edit.commit();
                    initadid(nextAdId);
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Returning true consumes the touch, so the spinner cannot open until request 1 has
        // returned a non-empty child list. Without children the spinner holds only the root entry.
        sp_condition.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return nextfirstList==null||nextfirstList.size()==0;
            }
        });
        sp_condition1.setSelection(0, true);
        sp_condition1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            //选择的回调
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new second-level choice invalidates the third level. It shows again only when a
                // request 3 response has children.
                sp_condition2.setVisibility(View.GONE);
                String nextAdName = ((StrationCityBean.DataBean.NextListBean)strationCityApt1.getItem(position)).getNextAdName();
                if(nextAdName.equals("请选择")){
                    String nextAdId = ((StrationCityBean.DataBean.NextListBean) strationCityApt1.getItem(0)).getNextAdId();
                    SharedPreferences unitLearningConditionActivity = getSharedPreferences("UnitLearningConditionActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = unitLearningConditionActivity.edit();
                    edit.putString("nextAdId",nextAdId);
                    edit.commit();
                }else{
                    String nextAdId = ((StrationCityBean.DataBean.NextListBean) strationCityApt1.getItem(position)).getNextAdId();
                    SharedPreferences unitLearningConditionActivity = getSharedPreferences("UnitLearningConditionActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = unitLearningConditionActivity.edit();
                    edit.putString("nextAdId",nextAdId);
                    edit.commit();
                    // Requests the third level for this choice; the reply is handled under code 3.
                    initadid1(nextAdId);
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_condition2.setSelection(0, true);
        sp_condition2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            //选择的回调
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The third level is the last one: choosing an item only stores its ID and starts
                // no request.
                String nextAdName = ((StrationCityBean.DataBean.NextListBean)strationCityApt2.getItem(position)).getNextAdName();
                if(nextAdName.equals("请选择")){
                    String nextAdId = ((StrationCityBean.DataBean.NextListBean) strationCityApt2.getItem(0)).getNextAdId();
                    SharedPreferences unitLearningConditionActivity = getSharedPreferences("UnitLearningConditionActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = unitLearningConditionActivity.edit();
                    edit.putString("nextAdId",nextAdId);
                    edit.commit();
                }else{
                    String nextAdId = ((StrationCityBean.DataBean.NextListBean) strationCityApt2.getItem(position)).getNextAdId();
                    SharedPreferences unitLearningConditionActivity = getSharedPreferences("UnitLearningConditionActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = unitLearningConditionActivity.edit();
                    edit.putString("nextAdId",nextAdId);
                    edit.commit();
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Returning false lets the EditText handle the touch normally. The listener only re-shows
        // the cursor on press.
        ed_condition.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    ed_condition.setCursorVisible(true);// 再次点击显示光标
                }
                return false;
            }
        });
        // initUi runs after the spinner listeners are in place and ends by asking the list to
        // refresh.
        initUi();
    }

    /**
     * Sets up the list with its layout, footer texts, pull-to-refresh, load-more, empty-view retry
     * and row click, then starts the first load.
     */
    private void initUi() {
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(OrientationHelper.VERTICAL);
        lv_condition.setLayoutManager(linearLayoutManager2);
        learningConditionAdatper = new LearningConditionAdatper(this);
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(learningConditionAdatper);
        lv_condition.setAdapter(lRecyclerViewAdapter1);
        lv_condition.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_condition.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_condition.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always goes back to the first page.
                firstIndex = 1;
                onrefreshData();
            }
        });
        lv_condition.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances one page, for example 1 to 11 to 21. If the request fails,
                // listPageFailed steps back by the same amount.
                firstIndex = firstIndex + pageSize;
                onrefreshData();
            }
        });
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries through the list's refresh.
                lv_condition.refresh();
            }
        });
        lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(Utils.isFastClicker()){
                    return;
                }
                // The position indexes getDataList directly. The row's sn is passed under "sn" to
                // the detail screen.
                int sn=learningConditionAdatper.getDataList().get(position).getSn();
                Bundle bundle=new Bundle();
                bundle.putInt("sn",sn);
                startActivity(UnitLearningConditionActivitySeeuserActivity.class,bundle);
            }
        });
        // Asks the list to refresh, which is how the first page is requested.
        lv_condition.refresh();
    }
    /**
     * Binds each row of a list response to learncondition_item_layout. Null strings and
     * non-positive dates show as empty text; zero counts show as "0人" and a zero rate as "0.0%".
     */
    public class  LearningConditionAdatper extends ListBaseAdapter<LearningConditionitemBean.RowsBean> {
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
            // bean is final so the link listener below captures this row's data.
            final LearningConditionitemBean.RowsBean bean=(LearningConditionitemBean.RowsBean) getDataList().get(position);
            TextView tv_company = (TextView) holder.getView(R.id.tv_company);
            TextView tv_realtimestatistics = (TextView) holder.getView(R.id.tv_realtimestatistics);
            TextView tv_condition2 = (TextView) holder.getView(R.id.tv_condition2);
            TextView tv_condition3 = (TextView) holder.getView(R.id.tv_condition3);
            TextView tv_condition4 = (TextView) holder.getView(R.id.tv_condition4);
            TextView tv_condition5 = (TextView) holder.getView(R.id.tv_condition5);
            TextView tv_condition6 = (TextView) holder.getView(R.id.tv_condition6);
            TextView tv_condition7 = (TextView) holder.getView(R.id.tv_condition7);
            String orgName = bean.getOrgName();
            if(orgName==null){
                tv_company.setText("");
            }else{
                tv_company.setText(orgName);
            }
            // creationDate is taken as epoch milliseconds for Date(long). Values of zero or less
            // leave the date blank; others are shown in "yyyy年MM月dd日" form.
            long creationDate = bean.getCreationDate();
            if(creationDate>0){
                Date date=new Date(creationDate);
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                    String format1 = format.format(date);
                    tv_condition2.setText(format1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                tv_condition2.setText("");
            }
            String statYm = bean.getStatYm();
            if(statYm==null){
                tv_condition3.setText("");
            }else{
                tv_condition3.setText(statYm);
            }
            // Completed and uncompleted counts. The total shown is their sum: 7 completed and 3
            // uncompleted gives "10人".
            int finishNo = bean.getFinishNo();
            if(finishNo==0){
                tv_condition5.setText("0人");
            }else{
                tv_condition5.setText(finishNo+"人");
            }
            int unfinishNo = bean.getUnfinishNo();
            if(unfinishNo==0){
                tv_condition6.setText("0人");
            }else{
                tv_condition6.setText(unfinishNo+"人");
            }
            int sum=finishNo+unfinishNo;
            if(sum==0){
                tv_condition4.setText("0人");
            }else{
                tv_condition4.setText(sum+"人");
            }
            // Non-zero rates use Java's double text form, so 85.5 shows "85.5%" and 100 shows
            // "100.0%".
            double tper = bean.getTper();
            if(tper==0){
                tv_condition7.setText("0.0%");
            }else{
                tv_condition7.setText(tper+"%");
            }
            // Opens a month picker titled with the organization name. Confirming a month sends
            // request 5 for this row's orgId.
            tv_realtimestatistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isFastClicker()){
                        return;
                    }
                    String orgName = bean.getOrgName();
                    String titleText=orgName;
                    String orgId = bean.getOrgId();
                    showDateYearpopwindow1(orgId,titleText);
                }
            });
        }
    }
    /**
     * Year-month picker for the list filter. The chosen month is written into tv_condition1 as
     * "yyyy-MM", which onrefreshData sends as the begin time.
     */
    private void showDateYearpopwindow() {
        SimpleDateFormat simpleDateFormat_Y = new SimpleDateFormat("yyyy ");
        SimpleDateFormat simpleDateFormat_M = new SimpleDateFormat("MM ");
        SimpleDateFormat simpleDateFormat_D = new SimpleDateFormat("dd ");
        Calendar minDate = Calendar.getInstance();
        minDate.set(2008, Calendar.JANUARY, 1);//从哪里开始
        Calendar date = Calendar.getInstance();
        Date date1 = new Date(System.currentTimeMillis());// 获取当前年月日
        // The year, month and day are read by formatting now with patterns that end in a space and
        // parsing the result back. Double.parseDouble ignores surrounding whitespace, so "07 "
        // gives 7.
        int currentYear = (int)Double.parseDouble(simpleDateFormat_Y.format(date1));
        int monthofYear = (int)Double.parseDouble(simpleDateFormat_M.format(date1));
        int dayofMonth = (int)Double.parseDouble(simpleDateFormat_D.format(date1));
        Calendar maxDate = Calendar.getInstance();
        // The formatted month is 1-based and Calendar months are 0-based, hence the -1. The
        // picker's range runs from minDate up to today.
        maxDate.set(currentYear, monthofYear-1, dayofMonth);//dd必须有，否则默认一号，不可能明天
        TimePickerView pvTime = new TimePickerBuilder(UnitLearningConditionActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date chooseDate, View v) {//选中事件回调
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                String format = simpleDateFormat.format(chooseDate);
                tv_condition1.setText(format);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setDate(date)//如果不设置的话，默认是系统时间
                .setRangDate(minDate, maxDate)
                .setTextColorCenter(Color.parseColor("#767676"))//设置选中项的颜色
                .setTitleColor(Color.parseColor("#767676"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#1F80C4"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#1F80C4"))//取消按钮文字颜色
                .isCenterLabel(false)
                .build();
        pvTime.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
        pvTime.show();
    }
    /**
     * Same picker shown as a dialog for one organization, titled with titleText. Confirming sends
     * request 5 with orgId and the month in "yyyy-MM" form instead of filling a field.
     */
    private void showDateYearpopwindow1(String orgId,String titleText) {
        SimpleDateFormat simpleDateFormat_Y = new SimpleDateFormat("yyyy ");
        SimpleDateFormat simpleDateFormat_M = new SimpleDateFormat("MM ");
        SimpleDateFormat simpleDateFormat_D = new SimpleDateFormat("dd ");
        Calendar minDate = Calendar.getInstance();
        minDate.set(2008, Calendar.JANUARY, 1);//从哪里开始
        Calendar date = Calendar.getInstance();
        Date date1 = new Date(System.currentTimeMillis());// 获取当前年月日
        int currentYear = (int)Double.parseDouble(simpleDateFormat_Y.format(date1));
        int monthofYear = (int)Double.parseDouble(simpleDateFormat_M.format(date1));
        int dayofMonth = (int)Double.parseDouble(simpleDateFormat_D.format(date1));
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(currentYear, monthofYear-1, dayofMonth);//dd必须有，否则默认一号，不可能明天
        TimePickerView pvTime = new TimePickerBuilder(UnitLearningConditionActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date chooseDate, View v) {//选中事件回调
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                String format = simpleDateFormat.format(chooseDate);
                // orgId is the method parameter captured by this callback. Request 5's success
                // reloads the list.
                initrealtimestatistics(orgId,format);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("统计")//确认按钮文字
                .setTitleSize(15)//标题文字大小
                .setTitleText(titleText)
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setDate(date)//如果不设置的话，默认是系统时间
                .setRangDate(minDate, maxDate)
                .setTextColorCenter(Color.parseColor("#767676"))//设置选中项的颜色
                .setTitleColor(Color.parseColor("#282828"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#1F80C4"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#1F80C4"))//取消按钮文字颜色
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        pvTime.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
        pvTime.show();
    }

    @Override
    @OnClick({R.id.img_learnback,R.id.tv_serach,R.id.tv_condition1})
    public void onClick(View v) {
        // Dispatches the three views bound for clicks, using their IDs.
        switch (v.getId()) {
            case R.id.img_learnback:
                finish();
                break;
            case R.id.tv_serach:
                // The loading dialog is dismissed by the code 4 success or error handler.
                showLoadingDialog("");
                lv_condition.refresh();
                onrefreshData();
                break;
            case R.id.tv_condition1:
                // Only sets the month label; the list reloads on the next search or refresh.
                showDateYearpopwindow();
                break;
            default:
                break;
        }
    }

    /**
     * Loads the children of a first-level choice; the reply is handled under code 2.
     */
    private void initadid(String adId) {
        Login login = new Login();
        login.getstrationDivision(adId,UnitLearningConditionActivity.this,2);
    }
    /**
     * Loads the children of a second-level choice; the reply is handled under code 3.
     */
    private void initadid1(String adId) {
        Login login = new Login();
        login.getstrationDivision(adId,UnitLearningConditionActivity.this,3);
    }

    @Override
    public void requestData() {
        Login login = new Login();
        login.getstrationDivision(adId,UnitLearningConditionActivity.this,1);
    }

    @Override
    protected void onDestroy() {
        // Clears the whole preference file, so a later opening of this screen starts from its own
        // intent's adId rather than an earlier selection.
        SharedPreferences.Editor edit = getSharedPreferences("UnitLearningConditionActivity", MODE_PRIVATE).edit();
        edit.clear();
        edit.commit();
        super.onDestroy();
    }
    /**
     * Builds the list query from the stored nextAdId ("" if none), the trimmed company text and
     * the month label. An empty label sends "" as the begin time, and the third argument is always
     * "". The reply comes back under code 4 with the current firstIndex and pageSize.
     */
    private void onrefreshData(){
        SharedPreferences unitLearningConditionActivity = getSharedPreferences("UnitLearningConditionActivity", MODE_PRIVATE);
        String nextAdId = unitLearningConditionActivity.getString("nextAdId", "");
        String strcompany = ed_condition.getText().toString().trim();
        String beingTime = tv_condition1.getText().toString().trim();
        if(beingTime.equals("")){
            Login login = new Login();
            login.getLearningConditionlist(nextAdId,strcompany,"","",channelId,firstIndex,pageSize,UnitLearningConditionActivity.this,4);
        }else{
            Login login = new Login();
            login.getLearningConditionlist(nextAdId,strcompany,"",beingTime,channelId,firstIndex,pageSize,UnitLearningConditionActivity.this,4);
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // Code 1: the root region and its children, which fill the first spinner.
        if(requestCode==1){
            StrationCityBean strationCityBean = JSON.parseObject(result, StrationCityBean.class);
            StrationCityBean.DataBean data = strationCityBean.getData();
            nextfirstList = data.getNextList();
            String defaultAdId = data.getAdId();
            String defaultAdName = data.getAdName();
            nextDataList.clear();
            // No children: the spinner gets the root itself as its only entry and nextAdId stays
            // on the root. The touch guard keeps this spinner closed.
            if (nextfirstList.size()==0){
                StrationCityBean.DataBean.NextListBean nextListBean=new StrationCityBean.DataBean.NextListBean(defaultAdId,defaultAdName);
                nextDataList.add(nextListBean);
                strationCityApt = new StrationCityApt(this, nextDataList, R.layout.bussness_item_layout);
                sp_condition.setAdapter(strationCityApt);
                SharedPreferences unitLearningConditionActivity = getSharedPreferences("UnitLearningConditionActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = unitLearningConditionActivity.edit();
                edit.putString("nextAdId",defaultAdId);
                edit.commit();
            }else{
                // With children, a placeholder carrying the root's ID is put first, so choosing it
                // filters on the root. For root A with children B and C, the list is [请选择(A), B,
                // C] and nextAdId becomes A.
                StrationCityBean.DataBean.NextListBean nextListBean=new StrationCityBean.DataBean.NextListBean(defaultAdId,"请选择");
                nextDataList.add(nextListBean);
                nextDataList.addAll(nextfirstList);
                strationCityApt = new StrationCityApt(this, nextDataList, R.layout.bussness_item_layout);
                sp_condition.setAdapter(strationCityApt);
                String nextAdId = nextDataList.get(0).getNextAdId();
                SharedPreferences unitLearningConditionActivity1 = getSharedPreferences("UnitLearningConditionActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = unitLearningConditionActivity1.edit();
                edit.putString("nextAdId",nextAdId);
                edit.commit();
            }
        }else if(requestCode==2){
            // Code 2: the children of a first-level choice. The placeholder takes the ID then
            // stored in nextAdId, which the first spinner's listener set to that choice before
            // requesting. With no children the spinner stays hidden and nextAdId keeps the
            // first-level choice.
            StrationCityBean strationCityBean2 = JSON.parseObject(result, StrationCityBean.class);
            StrationCityBean.DataBean data2 = strationCityBean2.getData();
            List<StrationCityBean.DataBean.NextListBean> nextSecondList = data2.getNextList();
            nextDataList1.clear();
            if (nextSecondList.size()==0){
                sp_condition1.setVisibility(View.GONE);
            }else{
                sp_condition1.setVisibility(View.VISIBLE);
                SharedPreferences unitLearningConditionActivity = getSharedPreferences("UnitLearningConditionActivity", MODE_PRIVATE);
                String nextAdId = unitLearningConditionActivity.getString("nextAdId", "");
                StrationCityBean.DataBean.NextListBean nextListBean=new StrationCityBean.DataBean.NextListBean(nextAdId,"请选择");
                nextDataList1.add(nextListBean);
                nextDataList1.addAll(nextSecondList);
                strationCityApt1 = new StrationCityApt(this, nextDataList1, R.layout.bussness_item_layout);
                sp_condition1.setAdapter(strationCityApt1);
                String adId = nextDataList1.get(0).getNextAdId();
                SharedPreferences.Editor edit1 = unitLearningConditionActivity.edit();
                edit1.putString("nextAdId",adId);
                edit1.commit();
            }
        }else if(requestCode==3){
            // Code 3 mirrors code 2 for the third spinner, with the placeholder standing for the
            // second-level choice.
            StrationCityBean strationCityBean2 = JSON.parseObject(result, StrationCityBean.class);
            StrationCityBean.DataBean data2 = strationCityBean2.getData();
            List<StrationCityBean.DataBean.NextListBean> nextSecondList = data2.getNextList();
            nextDataList2.clear();
            if (nextSecondList.size()==0){
                sp_condition2.setVisibility(View.GONE);
            }else{
                sp_condition2.setVisibility(View.VISIBLE);
                SharedPreferences unitLearningConditionActivity = getSharedPreferences("UnitLearningConditionActivity", MODE_PRIVATE);
                String nextAdId = unitLearningConditionActivity.getString("nextAdId", "");
                StrationCityBean.DataBean.NextListBean nextListBean=new StrationCityBean.DataBean.NextListBean(nextAdId,"请选择");
                nextDataList2.add(nextListBean);
                nextDataList2.addAll(nextSecondList);
                strationCityApt2 = new StrationCityApt(this, nextDataList2, R.layout.bussness_item_layout);
                sp_condition2.setAdapter(strationCityApt2);
                String adId = nextDataList2.get(0).getNextAdId();
                SharedPreferences.Editor edit1 = unitLearningConditionActivity.edit();
                edit1.putString("nextAdId",adId);
                edit1.commit();
            }
        }else if(requestCode==4){
            // Code 4: one page of list rows.
            dismissLoadingDialog();
            LearningConditionitemBean bean = JSON.parseObject(result, LearningConditionitemBean.class);
            if(bean==null){
            }else{
                try {
                    // On an empty first page, rows are cleared and the empty view is shown. On an
                    // empty later page, paging is simply marked finished.
                    if(bean.getRows()==null||bean.getRows().size()<=0){
                        if(firstIndex == 1){
                            lv_condition.setEmptyView(empty_view);
                            learningConditionAdatper.clear();
                        }else{
                            lv_condition.setNoMore(true);
                        }
                    }else{
                        lv_condition.setVisibility(View.VISIBLE);
                        // A first page replaces the rows; a later page is appended.
                        if(firstIndex==1){
                            learningConditionAdatper.clear();
                            learningConditionAdatper.setDataList(bean.getRows());
                        }else{
                            learningConditionAdatper.addAll(bean.getRows());
                        }
                        // A page shorter than pageSize ends paging; for example, 4 rows with a
                        // pageSize of 10.
                        if(bean.getRows().size()<pageSize){
                            lv_condition.setNoMore(true);
                        }
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
                // Reports this page's row count to the list, or 0 when rows are null, then redraws
                // through the wrapper adapter.
                lv_condition.refreshComplete(bean.getRows()!=null?bean.getRows().size():0);
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        }else if(requestCode==5){
            // Code 5: the statistics request succeeded. The dialog from initrealtimestatistics is
            // dismissed and the list is reloaded.
            dismissLoadingDialog();
            lv_condition.refresh();
            onrefreshData();
        }
        // The base class handles the reply after the code-specific work.
        super.onSuccess(result, call, response, requestCode);
    }

    @Override
    public void onError(String result, Call call, Response response, int requestCode) {
        // A failed list page closes the loading dialog and undoes its page step.
        if(requestCode==4){
            dismissLoadingDialog();
            listPageFailed();
        }
        if(requestCode==5){
            dismissLoadingDialog();
            // The error body is parsed as CheckBean and its message is toasted. If parsing throws,
            // checkBean stays null and no toast is shown.
            CheckBean checkBean = null;
            try {
                checkBean = JSON.parseObject(result, CheckBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(checkBean!=null){
                String msg = checkBean.getMsg();
                showToast(msg);
            }
        }
        super.onError(result, call, response, requestCode);
    }

    @Override
    public void onFailure(Call call, int requestCode) {
        // A list request that got no answer is undone the same way as a failed one.
        if(requestCode==4){
            listPageFailed();
        }
        super.onFailure(call, requestCode);
    }

    /** Undoes the load-more offset step so the same page is asked for again. */
    private void listPageFailed() {
        // The guard keeps a failed first page at 1. A failed load at 21 goes back to 11, so the
        // next load-more asks for 21 again.
        if(firstIndex>1){
            firstIndex=firstIndex-pageSize;
        }
        // Completes the refresh or load with zero rows so the list leaves its loading state.
        lv_condition.refreshComplete(0);
    }
    /**
     * SN receives the row's orgId and time the "yyyy-MM" month. The loading dialog shown here is
     * closed by the code 5 success or error handler.
     */
    private void initrealtimestatistics(String SN,String time) {
        showLoadingDialog("");
        Login login = new Login();
        login.getRealtimestatistics(SN,time,UnitLearningConditionActivity.this,5);
    }
}
