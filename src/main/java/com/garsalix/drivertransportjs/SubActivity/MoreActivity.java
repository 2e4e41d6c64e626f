/*
 * Shows a paged news list covering the past year, with pull-to-refresh and load-more. requestData
 * asks Login for the page starting at firstIndex. onSuccess, under id 1, replaces the adapter's
 * rows when firstIndex is 1 and appends them otherwise, and marks the end when a page comes back
 * short. Refresh resets firstIndex, load-more advances it, and tapping a row opens BannerItemAty
 * with that row's sn.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.BannerItemAty;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.MoreRecycleradatper;
import com.garsalix.drivertransportjs.bean.CourseBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.ToolsUtils;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 更多
 */


public class MoreActivity extends TwoBaseAty {

    private LRecyclerView lv_more;
    @Bind(R.id.empty_view)
    View empty_view;

    private List<String> moreList;
    private MoreRecycleradatper moreAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    /**
     * Starts at 1 and grows by pageSize on each load-more, so requests start at 1, 11, 21 and so
     * on. onSuccess treats the value 1 as a fresh load rather than an append.
     */
    private int firstIndex = 1;
    private int pageSize = 10;


    @Override
    public void requestData() {
        // The range runs from one year before now to now, both formatted by
        // ToolsUtils.millis2String; the final 1 is the id onSuccess switches on.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        new Login().getNewsList(ToolsUtils.millis2String(calendar.getTimeInMillis()), ToolsUtils.millis2String(System.currentTimeMillis()), null, firstIndex, pageSize, 1, 2, this, 1);
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor((this), Color.parseColor("#1F80C4"));
        initUi();
    }


    private void initUi() {
        lv_more = (LRecyclerView) findViewById(R.id.lv_more);
        ImageView img_back = (ImageView) findViewById(R.id.img_back);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_more.setLayoutManager(layoutManager);
        moreAdapter = new MoreRecycleradatper(this);
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(moreAdapter);
        lv_more.setAdapter(lRecyclerViewAdapter1);

        // The three colours and hints are for the footer while loading, after the last page, and
        // on a network error.
        lv_more.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_more.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_more.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onSuccess clear the old rows rather than append to them.
                firstIndex = 1;
                requestData();
            }
        });
        lv_more.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, 1 becomes 11 with the page size of 10.
                firstIndex += pageSize;
                requestData();
            }
        });
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries through the same refresh path, which resets
                // firstIndex.
                lv_more.refresh();
            }
        });

        lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // When Utils.isFastDoubleClick returns true, the tap is ignored.
                if (Utils.isFastDoubleClick()) return;
                try {
                    Bundle b = new Bundle();
                    // Any failure in the lookup or the cast is caught and logged, and the tap then
                    // does nothing.
                    b.putInt("sn", ((CourseBean.RowsBean) moreAdapter.getDataList().get(position)).getSn());
                    startActivity(BannerItemAty.class, b);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // This refresh fires the refresh listener, which sets firstIndex to 1 and requests the
        // first page.
        lv_more.refresh();
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        switch (id) {
            case 1:
                CourseBean courseBean = JSON.parseObject(result, CourseBean.class);
                // If the body parses to null, every list update below is skipped, including
                // refreshComplete.
                if (courseBean != null) {

                    try {
                        if (courseBean.getRows() != null && courseBean.getRows().size() > 0) {
                            lv_more.setVisibility(View.VISIBLE);
                            // A non-empty first page replaces the rows; later pages are appended.
                            if (firstIndex == 1) {
                                moreAdapter.clear();
                                moreAdapter.addAll(courseBean.getRows());
                            } else {
                                moreAdapter.addAll(courseBean.getRows());
                            }
                            // A page shorter than pageSize is taken as the last; for example, 7
                            // rows against 10 stops further load-more.
                            if (courseBean.getRows().size() < pageSize) {
                                lv_more.setNoMore(true);
                            }
                        } else {
                            // An empty first page shows empty_view and clears the list; an empty
                            // later page only ends load-more.
                            if (firstIndex == 1) {
                                lv_more.setEmptyView(empty_view);
                                moreAdapter.clear();

                            } else {
                                lv_more.setNoMore(true);

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // This runs even if the block above threw, and passes the row count, or 0 when
                    // rows are null, so the list leaves its refreshing or loading state.
                    lv_more.refreshComplete(courseBean.getRows() != null ? courseBean.getRows().size() : 0);
                    lRecyclerViewAdapter1.notifyDataSetChanged();
                }
                break;

        }

        super.onSuccess(result, call, response,id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }
}
