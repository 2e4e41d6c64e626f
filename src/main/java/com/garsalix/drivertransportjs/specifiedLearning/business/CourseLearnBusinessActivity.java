/*
 * Shows a searchable, paged list of courses for an organization and opens a details screen for a
 * tapped item. requestData takes orgId, readInterval and Mark from the launching intent, saves
 * them to private preferences, and queries the server with the text in the search box. The search
 * button reruns the same query from the saved values. onSuccess handles request code 1 and either
 * fills or appends to the adapter, depending on firstIndex. Pull-to-refresh resets firstIndex to 1
 * and load-more advances it by pageSize. initUi, called from initData, creates the adapter pair
 * that onSuccess and the item click rely on.
 */
package com.garsalix.drivertransportjs.specifiedLearning.business;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.SpecifiedLearningCourseDetailsAgainActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.CourseSuperAdatper;
import com.garsalix.drivertransportjs.bean.CourseSuperBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import okhttp3.Call;
import okhttp3.Response;

public class CourseLearnBusinessActivity extends TwoBaseAty {

    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.lv_coursesuperbusinessmarket)
    LRecyclerView lv_course;
    @Bind(R.id.ed_course)
    EditText ed_course;
    @Bind(R.id.tv_course)
    TextView tv_search;
    @Bind(R.id.img_delet)
    ImageView img_delet;
    @Bind(R.id.img_businesssafeback)
    ImageView img_businesssafeback;
    private CourseSuperAdatper courseSuperAdatper;
    /**
     * Start index sent with each request; 1 marks the first page, whose rows replace the list, and
     * each load-more adds pageSize, giving 1, 11, 21 with the default size.
     */
    private int firstIndex = 1;
    /**
     * Rows asked for per request; a reply with fewer rows than this is taken as the last page.
     */
    private int pageSize = 10;
    /**
     * Wraps courseSuperAdatper for the LRecyclerView; item clicks are registered on this wrapper,
     * and the positions it reports index into courseSuperAdatper's list.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter1;

    @OnClick({R.id.tv_course, R.id.img_delet, R.id.img_businesssafeback})
    @Override
    public void onClick(View v) {
        // Every bound click arrives here and is told apart by view id.
        switch (v.getId()) {
            case R.id.tv_course:
                lv_course.refresh();
                // The signed-in user's id is sent as the area id argument; without user data no
                // request is made.
                LoginUserBean.DataBean dataBeanOne = UserManger.getUserInfo().getData();
                if (dataBeanOne==null)return;
                String areaId = dataBeanOne.getUserId();
                // Search reads orgId and readInterval back from the preferences that requestData
                // wrote; a missing orgId reads as the empty string and ends the refresh with zero
                // rows, showing the empty view.
                SharedPreferences sharedPreferences = getSharedPreferences("CourseLearnBusinessActivity", MODE_PRIVATE);
                int readInterval = sharedPreferences.getInt("readInterval", 0);
                String orgId = sharedPreferences.getString("orgId", "");
                if (orgId.equals("")){
                    lv_course.setEmptyView(empty_view);
                    lv_course.refreshComplete(0);
                    return;
                }
                // The trimmed text is the keyword; an empty box sends the empty string.
                String course = ed_course.getText().toString().trim();
                if (course.equals("")) {
                    // Arguments are user id, organization, keyword, a constant 2, read interval,
                    // start index, page size, this activity as callback, and request code 1, which
                    // onSuccess checks.
                    new Login().getPreJobTrainingandcoursesupermaket(areaId, orgId, "", 2, readInterval, firstIndex, pageSize, this, 1);
                } else {
                    new Login().getPreJobTrainingandcoursesupermaket(areaId, orgId, course, 2, readInterval, firstIndex, pageSize, this, 1);
                }
                break;
            case R.id.img_delet:

                // Setting empty text also fires the text watcher, which hides the icon as well.
                this.ed_course.setText("");
                this.img_delet.setVisibility(View.GONE);
                break;
            case R.id.img_businesssafeback:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        initUi();
        // Shows the delete icon only while the box holds text: typing one character shows it, and
        // erasing back to zero hides it.
        ed_course.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    img_delet.setVisibility(View.GONE);
                } else {
                    img_delet.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_course.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The cursor appears on first touch; returning false lets the edit text still
                // handle the touch itself, so focusing works as usual.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_course.setCursorVisible(true);
                }
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_learn_business;
    }

    @Override
    public void requestData() {
        Bundle bundleExtra = this.getIntent().getExtras();
        // The extras give this query its organization and read interval and are saved under this
        // activity's preference name, where the search button reads them back.
        int readInterval = bundleExtra.getInt("readInterval");
        int Mark = bundleExtra.getInt("Mark");
        String orgId = bundleExtra.getString("orgId");
        //存
        SharedPreferences sharedPreferences = getSharedPreferences("CourseLearnBusinessActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("orgId", orgId);
        edit.putInt("readInterval", readInterval);
        edit.putInt("Mark", Mark);
        // commit writes synchronously, so the values are stored before any later search click
        // reads them.
        edit.commit();
        LoginUserBean.DataBean dataBeanOne = UserManger.getUserInfo().getData();
        if (dataBeanOne==null)return;
        String areaId = dataBeanOne.getUserId();
        // An empty orgId sends no request and closes the refresh with zero items, leaving the
        // empty view.
        if (orgId.equals("")){
            lv_course.setEmptyView(empty_view);
            lv_course.refreshComplete(0);
            return;
        }
        String course = ed_course.getText().toString().trim();
        if (course.equals("")) {
            new Login().getPreJobTrainingandcoursesupermaket(areaId, orgId, "", 2, readInterval, firstIndex, pageSize, this, 1);
        } else {
            new Login().getPreJobTrainingandcoursesupermaket(areaId, orgId, course, 2, readInterval, firstIndex, pageSize, this, 1);
        }
    }

    @Override
    public void onSuccess(String data, Call call, Response response, int requestCode) {
        // Only request code 1 is parsed here; every reply still goes on to the base class.
        if (requestCode == 1) {
            CourseSuperBean courseSuperBean = JSON.parseObject(data, CourseSuperBean.class);
            if (courseSuperBean != null) {
                try {
                    if (courseSuperBean.getRows() != null && courseSuperBean.getRows().size() > 0) {
                        lv_course.setVisibility(View.VISIBLE);
                        // On the first page the rows replace the list; later pages are appended.
                        if (firstIndex == 1) {
                            courseSuperAdatper.clear();
                            courseSuperAdatper.setDataList(courseSuperBean.getRows());
                        } else {
                            courseSuperAdatper.addAll(courseSuperBean.getRows());
                        }
                        // A short page, for example 7 rows with pageSize 10, marks the end so
                        // load-more stops.
                        if (courseSuperBean.getRows().size() < pageSize) {
                            lv_course.setNoMore(true);
                        }
                    } else {
                        // No rows on the first page shows the empty view and clears old items; no
                        // rows on a later page only marks the end.
                        if (firstIndex == 1) {
                            lv_course.setEmptyView(empty_view);
                            courseSuperAdatper.clear();
                        } else {
                            lv_course.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Gets the row count of this reply, or 0 when rows are null, and runs even when
                // the block above threw.
                lv_course.refreshComplete(courseSuperBean.getRows() != null ? courseSuperBean.getRows().size() : 0);
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        }
        super.onSuccess(data, call, response, requestCode);
    }

    @Override
    protected void onResume() {
        // Coming back to the screen, including from the details page, reloads the list with the
        // current keyword.
        lv_course.refresh();
        requestData();
        super.onResume();
    }

    private void initUi() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_course.setLayoutManager(linearLayoutManager);
        courseSuperAdatper = new CourseSuperAdatper(this);
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(courseSuperAdatper);
        lv_course.setAdapter(lRecyclerViewAdapter1);
        //设置底部加载颜色
        lv_course.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        //设置底部加载文字提示
        lv_course.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_course.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again from the first page.
                firstIndex = 1;
                requestData();
            }
        });
        lv_course.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more moves the start index on by one page, for example from 1 to 11.
                firstIndex = firstIndex + pageSize;
                requestData();
            }
        });
        // Tapping the empty view retries by starting a refresh.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_course.refresh();
            }
        });
        lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Fast repeated taps are ignored, so one tap opens the details screen once.
                if (Utils.isFastClicker()) {
                    return;
                }
                showLoadingDialog("");
                // The tapped item's tcSn is passed under the key "tcsn" to the details activity.
                int tcSn = courseSuperAdatper.getDataList().get(position).getTcSn();
                Bundle bundle = new Bundle();
                bundle.putInt("tcsn", tcSn);
                startActivity(SpecifiedLearningCourseDetailsAgainActivity.class, bundle);
            }
        });
        // Loading starts as soon as the list is set up.
        lv_course.refresh();
    }
}
