/*
 * Shows a paged list of people's learning status for the sn passed in the intent extras, filtered
 * by a status spinner and three text fields. initData reads sn, fills the spinner with four status
 * options and keeps the chosen status in SharedPreferences under "mark", then initUi wires the
 * list and starts a refresh. Each refresh or load-more calls onrefreshData, which reads the stored
 * mark and the trimmed field texts and sends them to Login with flag 1, and onSuccess with flag 1
 * puts the rows into the list. firstIndex is shared state: refresh resets it to 1, load-more
 * advances it, and onSuccess checks it to choose between replacing and appending.
 */
package com.garsalix.drivertransportjs.learning.condition;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.LearningConditionSeeUserBean;
import com.garsalix.drivertransportjs.bean.UserStatusBean;
import com.garsalix.drivertransportjs.http.Login;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 安全教育学习情况---学时-----查看个人
 */
public class UnitLearningConditionActivitySeeuserActivity extends TwoBaseAty {
    @Bind(R.id.img_learnback)
    ImageView img_learnback;
    @Bind(R.id.tv_serach)
    TextView tv_serach;
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.lv_condition)
    LRecyclerView lv_condition;
    @Bind(R.id.sp_condition)
    Spinner sp_condition;
    @Bind(R.id.ed_condition)
    EditText ed_condition;
    @Bind(R.id.ed_condition1)
    EditText ed_condition1;
    @Bind(R.id.ed_condition2)
    EditText ed_condition2;
    /**
     * Read once in initData and sent with every list request.
     */
    private int sn;
    /**
     * Spinner options; their order sets the spinner positions.
     */
    ArrayList<UserStatusBean> userStatuslist = new ArrayList<>();
    private LearnConditonmarkApt learnConditonmarkApt;
    private LearningConditionSeeuserAdatper learningConditionSeeuserAdatper;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    /**
     * A 1-based start offset rather than a page number: with pageSize 10 the requests start at 1,
     * 11, 21 and so on.
     */
    private int firstIndex = 1;
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unit_learning_condition_seeuser;
    }


    @Override
    public void requestData() {

    }

    /**
     * Spinner adapter that shows each status option's text.
     */
    public class LearnConditonmarkApt extends CommonAdapter<UserStatusBean> {
        private final List<UserStatusBean> mList;
        private Context context;

        public LearnConditonmarkApt(Context context, List<UserStatusBean> mList, int lauoutid) {
            super(context, mList, lauoutid);
            this.context = context;
            this.mList = mList;
        }

        private int index = -1;


        @Override
        public void convert(ViewHolder holder, UserStatusBean bean, int position) {
            TextView tv_company = (TextView) holder.getView(R.id.tv_company);
            // Reads the row by position from mList, which is the same list the adapter was built
            // with, so it matches bean.
            tv_company.setText(mList.get(position).getStatus());

        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle extras = getIntent().getExtras();
        // Bundle.getInt gives 0 when the key is absent.
        sn = extras.getInt("sn");
        // Each of the three touch listeners turns the cursor on at the first touch, and returns
        // false so the EditText still handles the touch itself.
        ed_condition.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_condition.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_condition1.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_condition1.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_condition2.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_condition2.setCursorVisible(true);
                }
                return false;
            }
        });

        // Clearing first keeps the options from doubling if initData runs again; position 0 holds
        // mark 2, the same value written to preferences below, so the initial selection and the
        // stored filter agree.
        userStatuslist.clear();
        userStatuslist.add(new UserStatusBean(2, "未完成人员"));//0 全部 1 完成  2 未完成 3 未参与
        userStatuslist.add(new UserStatusBean(1, "完成人员"));
        userStatuslist.add(new UserStatusBean(3, "未参与人员"));
        userStatuslist.add(new UserStatusBean(0, "全部"));
        learnConditonmarkApt = new LearnConditonmarkApt(UnitLearningConditionActivitySeeuserActivity.this, userStatuslist, R.layout.bussness_item_layout);
        sp_condition.setAdapter(learnConditonmarkApt);
        SharedPreferences sharedPreferences = getSharedPreferences("UnitLearningConditionActivitySeeuserActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Resets the stored filter to 2 on each start, so a mark left from an earlier visit does
        // not carry over; commit writes synchronously before the first refresh reads it.
        edit.putInt("mark", 2);
        edit.commit();
        sp_condition.setSelection(0, true);
        sp_condition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the option's mark rather than its position, e.g. position 3 stores 0
                // ("all"); selecting does not reload, and the new filter applies at the next
                // refresh or search.
                int mark = ((UserStatusBean) (learnConditonmarkApt.getItem(position))).getMark();
                SharedPreferences sharedPreferences = getSharedPreferences("UnitLearningConditionActivitySeeuserActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("mark", mark);
                edit.commit();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }


        });

        initUi();
    }

    private void initUi() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UnitLearningConditionActivitySeeuserActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_condition.setLayoutManager(linearLayoutManager);
        learningConditionSeeuserAdatper = new LearningConditionSeeuserAdatper(UnitLearningConditionActivitySeeuserActivity.this);
        // The list is given a wrapper around the row adapter, which is why onSuccess notifies the
        // wrapper.
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(learningConditionSeeuserAdatper);
        lv_condition.setAdapter(lRecyclerViewAdapter1);
        lv_condition.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // Footer texts for loading, end of data, and network failure.
        lv_condition.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_condition.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to 1 makes onSuccess replace the list instead of appending.
                firstIndex = 1;
                onrefreshData();
            }
        });

        lv_condition.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // E.g. 1 becomes 11, then 21.
                firstIndex = firstIndex + pageSize;
                onrefreshData();

            }
        });
        // Tapping the empty view retries by refreshing the list.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_condition.refresh();

            }
        });
        // The first load goes through the refresh path, so firstIndex is 1 for it.
        lv_condition.refresh();

    }

    private void onrefreshData() {
        SharedPreferences sharedPreferences = getSharedPreferences("UnitLearningConditionActivitySeeuserActivity", Context.MODE_PRIVATE);
        // Default 2 matches the value initData writes.
        int mark = sharedPreferences.getInt("mark", 2);
        // The request receives condition1 first, then condition, then condition2, followed by the
        // paging values; flag 1 routes the reply to the flag 1 branch of onSuccess.
        String condition = ed_condition.getText().toString().trim();
        String condition1 = ed_condition1.getText().toString().trim();
        String condition2 = ed_condition2.getText().toString().trim();
        /**获取数据**/
        new Login().getLearningConditionSeeuserlist(sn, mark, condition1, condition, condition2, firstIndex, pageSize, this, 1);


    }

    @Override
    public void onSuccess(String json, Call call, Response response, int flag) {

        // Only replies for the list request are handled here; every flag still reaches super
        // below.
        if (flag == 1) {
            // Closes the dialog that a search opens.
            dismissLoadingDialog();
            LearningConditionSeeUserBean learningConditionSeeUserBean = null;
            learningConditionSeeUserBean = JSON.parseObject(json, LearningConditionSeeUserBean.class);
            if (learningConditionSeeUserBean != null) {
                try {
                    if (learningConditionSeeUserBean.getRows() != null && (learningConditionSeeUserBean.getRows()).size() > 0) {
                        lv_condition.setVisibility(View.VISIBLE);
                        // A start of 1 means the first page, so earlier rows are dropped before
                        // the new ones are set.
                        if (firstIndex == 1) {
                            learningConditionSeeuserAdatper.clear();
                            learningConditionSeeuserAdatper.setDataList((learningConditionSeeUserBean.getRows()));

                        } else {
                            learningConditionSeeuserAdatper.addAll(learningConditionSeeUserBean.getRows());
                        }
                        // A short page means the end, e.g. 7 rows when pageSize is 10 sets
                        // no-more.
                        if ((learningConditionSeeUserBean.getRows()).size() < pageSize) {
                            lv_condition.setNoMore(true);
                        }
                    } else {
                        // An empty first page shows the empty view, while an empty later page only
                        // marks the end.
                        if (firstIndex == 1) {
                            lv_condition.setEmptyView(empty_view);
                            learningConditionSeeuserAdatper.clear();
                        } else {
                            lv_condition.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Passes the number of rows received, or 0 when rows is null, to close the refresh
                // or load-more.
                lv_condition.refreshComplete(learningConditionSeeUserBean.getRows() != null ? (learningConditionSeeUserBean.getRows()).size() : 0);
                lRecyclerViewAdapter1.notifyDataSetChanged();


            }

        }

        super.onSuccess(json, call, response, flag);
    }

    /**
     * 人员学习情况列表适配器
     *
     */
    public class LearningConditionSeeuserAdatper extends ListBaseAdapter<LearningConditionSeeUserBean.RowsBean> {
        /**
         * Kept from the constructor for the adapter's own use.
         */
        protected Context context = null;

        public LearningConditionSeeuserAdatper(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.learnconditionseeuser_item_layout;
        }

        @Override
        public void onBindItemHolder(final SuperViewHolder holder, final int position) {
            // The row for this position in the adapter's current data list.
            LearningConditionSeeUserBean.RowsBean learningConditionSeeUserBean = (LearningConditionSeeUserBean.RowsBean) getDataList().get(position);
            TextView tv_condition = (TextView) holder.getView(R.id.tv_condition);
            TextView tv_username = (TextView) holder.getView(R.id.tv_username);
            TextView tv_condition1 = (TextView) holder.getView(R.id.tv_condition1);
            TextView tv_condition2 = (TextView) holder.getView(R.id.tv_condition2);
            TextView tv_condition3 = (TextView) holder.getView(R.id.tv_condition3);
            String userName = learningConditionSeeUserBean.getUserName();
            // A null name, plate or mobile is shown as empty text.
            if (userName == null) {
                tv_username.setText("");
            } else {
                tv_username.setText(userName);
            }
            String plateNo = learningConditionSeeUserBean.getPlateNo();
            if (plateNo == null) {
                tv_condition.setText("");
            } else {
                tv_condition.setText(plateNo);
            }
            String userMobile = learningConditionSeeUserBean.getUserMobile();
            if (userMobile == null) {
                tv_condition1.setText("");
            } else {
                tv_condition1.setText(userMobile);
            }
            int setChLength = learningConditionSeeUserBean.getSetChLength();
            int actualChLength = learningConditionSeeUserBean.getActualChLength();
            // Shows actual over set hours, e.g. 3 of 10 gives "3/10" and 0 gives "0/10".
            if (actualChLength == 0) {
                tv_condition2.setText("0/" + setChLength);
            } else {
                tv_condition2.setText(actualChLength + "/" + setChLength);
            }
            // Marks 1, 2 and 3 map to completed, not completed and not taking part; any other
            // value leaves the text as it was.
            int finishMark = learningConditionSeeUserBean.getFinishMark();
            if (finishMark == 1) {
                tv_condition3.setText("已完成人员");
            } else if (finishMark == 2) {
                tv_condition3.setText("未完成人员");
            } else if (finishMark == 3) {
                tv_condition3.setText("未参与人员");
            }
        }
    }

    /**
     * Back closes the screen. Search shows a loading dialog that onSuccess dismisses, starts the
     * list's refresh, and also calls onrefreshData directly with the current firstIndex.
     */
    @Override
    @OnClick({R.id.img_learnback, R.id.tv_serach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_learnback:
                finish();
                break;
            case R.id.tv_serach:
                showLoadingDialog("");
                lv_condition.refresh();
                onrefreshData();
                break;
        }
    }
}
