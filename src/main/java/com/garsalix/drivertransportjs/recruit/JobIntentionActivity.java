/*
 * Shows a paged, pull-to-refresh list of entries fetched for the "sn" id passed in the launching
 * intent's extras. initData runs initUi, which wires the list, the adapter and the refresh,
 * load-more and empty-view listeners and then starts the first refresh. Refresh and load-more both
 * move firstIndex and call requestData, which sends the request with requestCode 1. onSuccess then
 * replaces or appends the adapter's rows according to firstIndex. The inner adapter renders each
 * row as a joined name line and a formatted creation date.
 */
package com.garsalix.drivertransportjs.recruit;

import android.content.Context;
import android.content.Intent;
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
import com.garsalix.drivertransportjs.bean.MyjobBean;
import com.garsalix.drivertransportjs.http.Login;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public  class JobIntentionActivity extends TwoBaseAty {

    @Bind(R.id.lv_jobintenttion)
    LRecyclerView lv_jobintenttion;

    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.img_recruitback)
    ImageView img_recruitback;
    /**
     * The inner adapter holds the rows, and this wrapper is the one set on the list, so it is the
     * one notified after each load.
     */
    private JobIntentionAdatper jobIntentionAdatper;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    /**
     * Start position sent with each request. It is reset to 1 on refresh and advanced by pageSize
     * on load-more, and onSuccess reads it to tell a first page from a later one.
     */
    private int firstIndex = 1;
    private int pageSize = 10;

    @Override
    @OnClick({R.id.img_recruitback})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_recruitback:
                finish();
                break;

        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        initUi();
    }

    private void initUi() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_jobintenttion.setLayoutManager(linearLayoutManager);
        jobIntentionAdatper = new JobIntentionAdatper(this);
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(jobIntentionAdatper);
        lv_jobintenttion.setAdapter(lRecyclerViewAdapter1);
        // Footer colours and the three footer hint texts for the loading, all-loaded and
        // network-failure states.
        lv_jobintenttion.setFooterViewColor(R.color.colorAccent, R.color.dark , android.R.color.white);
        lv_jobintenttion.setFooterViewHint("拼命加载中","已经全部为你呈现了","网络不给力啊，点击再试一次吧");
        lv_jobintenttion.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to 1 makes onSuccess clear the adapter and replace its rows instead
                // of appending to them.
                firstIndex = 1;
                requestData();
            }
        });

        lv_jobintenttion.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more step moves the start forward by one page, so with pageSize 10 the
                // values run 1, 11, 21 and so on.
                firstIndex = firstIndex+pageSize;
                requestData();
            }
        });

        // Tapping the empty view triggers a fresh refresh, which resets firstIndex through the
        // refresh listener above.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_jobintenttion.refresh();
            }
        });

        // Starts the first load through the refresh listener, so the initial page uses firstIndex
        // 1.
        lv_jobintenttion.refresh();
    }

    @Override
    public void requestData() {
        Intent intent=getIntent();
        Bundle bundle = intent.getExtras();
        // The id arrives in the launching intent's extras, and the same id is sent for every page.
        int sn = bundle.getInt("sn");
        Login login=new Login();
        // The final argument 1 is the request code that onSuccess checks before parsing the
        // result.
        login.getGeneralMessageOrgUser(sn,firstIndex,pageSize,this,1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // Only responses to the list request are parsed here, while every response still reaches
        // the superclass at the end.
        if(requestCode == 1) {
            MyjobBean myjobBean= JSON.parseObject(result,MyjobBean.class);
            if (myjobBean!=null){
                try {
                    if (myjobBean.getRows()!=null&&myjobBean.getRows().size()>0){
                        lv_jobintenttion.setVisibility(View.VISIBLE);
                        // On the first page the old rows are cleared and replaced. Later pages are
                        // appended to the rows already shown.
                        if (firstIndex == 1) {
                            jobIntentionAdatper.clear();
                            jobIntentionAdatper.setDataList(myjobBean.getRows());
                        } else {
                            jobIntentionAdatper.addAll(myjobBean.getRows());
                        }

                        // A short page marks the end of the data. For example, 7 rows against a
                        // pageSize of 10 turns on the "no more" footer, so load-more stops.
                        if (myjobBean.getRows().size()<pageSize){
                            lv_jobintenttion.setNoMore(true);
                        }
                    }else {
                        // If the first page is empty, the empty view is shown and old rows are
                        // cleared. If a later page is empty, the list has simply reached its end.
                        if (firstIndex == 1) {
                            lv_jobintenttion.setEmptyView(empty_view);
                            jobIntentionAdatper.clear();
                        }else {
                            lv_jobintenttion.setNoMore(true);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Ends the refresh or load-more indicator, passing the row count, or 0 when rows
                // are null.
                lv_jobintenttion.refreshComplete(myjobBean.getRows()!=null?myjobBean.getRows().size():0);
                lRecyclerViewAdapter1.notifyDataSetChanged();

            }



        }


        super.onSuccess(result, call, response, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_intention;
    }

    /**
     * Renders each MyjobBean.RowsBean into the two text views of jobintention_item_layout.
     */
    public class JobIntentionAdatper extends ListBaseAdapter<MyjobBean.RowsBean>{
        protected Context context = null;
        private String begin;
        public JobIntentionAdatper(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.jobintention_item_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            MyjobBean.RowsBean rowsBean = getDataList().get(position);
            TextView tv_job = holder.getView(R.id.tv_job);
            TextView tv_job1 = holder.getView(R.id.tv_job1);
            String orgName = rowsBean.getOrgName();
            String userName = rowsBean.getUserName();
            String userMobile = rowsBean.getUserMobile();
            // Joins whichever of org name, user name and mobile are non-null, in that order and
            // separated by two spaces. For example, an org name "A" with no user name and a mobile
            // "M" shows "A  M", and when all three are null the text is set to empty.
            if (orgName==null&&userName==null&&userMobile==null){
                tv_job.setText("");
            }else if (orgName!=null&&userName==null&&userMobile==null){
                tv_job.setText(orgName);
            }else if (orgName==null&&userName!=null&&userMobile==null){
                tv_job.setText(userName);
            }else if (orgName==null&&userName==null&&userMobile!=null){
                tv_job.setText(userMobile);
            }else if (orgName!=null&&userName!=null&&userMobile==null){
                tv_job.setText(orgName+"  "+userName);
            }else if (orgName!=null&&userName==null&&userMobile!=null){
                tv_job.setText(orgName+"  "+userMobile);
            }else if (orgName==null&&userName!=null&&userMobile!=null){
                tv_job.setText(userName+"  "+userMobile);
            }  else if (orgName!=null&&userName!=null&&userMobile!=null){
                tv_job.setText(orgName+"  "+userName+"  "+userMobile);
            }

            long creationDate = rowsBean.getCreationDate();
            // A positive creationDate is read as epoch milliseconds and formatted as
            // year-month-day. Zero or a negative value clears the text, so a recycled holder never
            // keeps the date of an earlier row.
            if (creationDate>0) {
                Date date = new Date(creationDate);
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                    tv_job1.setText(format.format(date));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }else {
                tv_job1.setText("");
            }
        }
    }
}
