/*
 * Shows a paged, pull-to-refresh list of additional courses for the uvtSn passed in the fragment
 * arguments. initData stores that uvtSn in SharedPreferences so requestData can read it on every
 * request. Refresh resets firstIndex to 1 and load-more advances it by pageSize; both then call
 * requestData, whose reply arrives in onSuccess with request code 1. onSuccess replaces the
 * adapter's rows on the first page, appends them on later pages, and marks the list finished when
 * a page comes back short. Tapping a row opens a course screen, either directly or after a
 * confirmation dialog, depending on the row's finishMark.
 */
package com.garsalix.drivertransportjs.illegallearningfragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.IllegallearningCourseDetailsActivity;
import com.garsalix.drivertransportjs.SubActivity.SpecifiedLearningCourseDetailsAgainActivity;
import com.garsalix.drivertransportjs.adapter.AdditionCourseApt;
import com.garsalix.drivertransportjs.bean.AddittionCourseBean;
import com.garsalix.drivertransportjs.fragment.TwoBaseFgt;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.Utils;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 附加课程
 */

public class AdditionalCoursesFragment extends TwoBaseFgt {
    @Bind(R.id.lv_additioncourse)
    LRecyclerView lv_additioncourse;

    @Bind(R.id.empty_view)
    View empty_view;
    //每页的条数
    private int pageSize = 10;
    /**
     * Start position sent with each request. The value 1 marks the first page, and onSuccess
     * checks it to decide between replacing and appending. With pageSize 10, load-more moves it 1
     * → 11 → 21.
     */
    private int firstIndex = 1;
    /**
     * Wrapper handed to the list; item clicks are registered on it, and onSuccess notifies it
     * after each response.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    private AdditionCourseApt additionCourseApt;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_additional_courses;
    }

    @Override
    public void initData() {
        // Only runs when arguments exist; otherwise requestData uses the uvtSn stored earlier, or
        // 0 if none was stored. The file name differs from ClassLearningFragment's, so each
        // fragment keeps its own value. commit writes synchronously, so the value is in place
        // before initUi starts the first refresh.
        if(getArguments()!=null){
            int uvtSn = getArguments().getInt("uvtSn");
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("uvtSnandmark1", Activity.MODE_PRIVATE).edit();
            editor.putInt("uvtSn",uvtSn);
            editor.commit();
        }
        initUi();
    }
    private  void initUi(){

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_additioncourse.setLayoutManager(layoutManager);
        //初始化适配器
        additionCourseApt = new AdditionCourseApt(getContext());
        //包装适配器
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(additionCourseApt);
        lv_additioncourse.setAdapter(lRecyclerViewAdapter1);
        //设置底部加载颜色
        lv_additioncourse.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // Footer texts for the loading, all-loaded and network-failure states, in that order.
        lv_additioncourse.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        //设置下拉刷新加载
        lv_additioncourse.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onSuccess clear the adapter and replace its rows instead of
                // appending.
                firstIndex = 1;
                requestData();
            }
        });
        //设置上拉加载刷新
        lv_additioncourse.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                //额外显示一页
                firstIndex += pageSize;
                requestData();
            }
        });
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty placeholder retries by refreshing the list.
                lv_additioncourse.refresh();
            }
        });
        lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Nothing happens when Utils.isFastDoubleClick returns true; otherwise the tapped
                // row's finishMark chooses the action.
                if (!Utils.isFastDoubleClick()) {
                    try {
                        Bundle args;
                        final int tcSn = additionCourseApt.getDataList().get(position).getTcSn();
                        final int sn = additionCourseApt.getDataList().get(position).getSn();
                        final int finishMark = additionCourseApt.getDataList().get(position).getFinishMark();
                        // finishMark 0 shows a loading dialog and opens the details screen with
                        // tcsn, sn and minPer 100. finishMark 1 goes through the confirmation
                        // dialog below; any other value does nothing.
                        if (finishMark == 0) {
                            showLoadingDialog("正在加载");
                            args = new Bundle();
                            args.putInt("tcsn", tcSn);
                            args.putInt("sn", sn);
                            args.putInt("minPer", 100);
                            startActivity(IllegallearningCourseDetailsActivity.class, args);
                        } else {
                            if (finishMark == 1) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                                builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");

                                builder.setTitle("提示:");

                                builder.setPositiveButton("确定",
                                        new android.content.DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                                Bundle args;
                                                // The row is read again by position when the button
                                                // is pressed, and only tcsn is passed to the
                                                // re-viewing screen.
                                                int tcSn = additionCourseApt.getDataList().get(position).getTcSn();
                                                args = new Bundle();
                                                args.putInt("tcsn", tcSn);
                                                startActivity(SpecifiedLearningCourseDetailsAgainActivity.class, args);
                                            }
                                        });

                                builder.setNegativeButton("取消",
                                        new android.content.DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder.create().show();
                            }
                        }
                    } catch (Exception e) {
                        // An exception while reading the row or starting the screen is printed and
                        // the tap is dropped.
                        e.printStackTrace();
                    }
                }
            }
        });
        // Starts the first load once the listeners and the adapter are in place.
        lv_additioncourse.refresh();
    }

    /**
     * Each time the fragment becomes visible, the list is refreshed and a request is made with the
     * current firstIndex.
     */
    @Override
    public void onUserVisible() {
        lv_additioncourse.refresh();
        requestData();
    }

    @Override
    public void requestData() {
        // uvtSn comes from the preferences written in initData, defaulting to 0. This fragment is
        // passed as the callback, and 1 is the request code that onSuccess filters on.
        SharedPreferences sp = getActivity().getSharedPreferences("uvtSnandmark1", Activity.MODE_PRIVATE);
        int uvtSn = sp.getInt("uvtSn", 0);
        new Login().getIllegalAdditionData(uvtSn, firstIndex, pageSize,this, 1);
    }
    @Override
    public void onSuccess(String res, Call call, Response response, int requestCode) {
        if (requestCode == 1) {
            AddittionCourseBean bean = JSON.parseObject(res, AddittionCourseBean.class);
            if (bean!= null) {
                try {
                    // For a non-empty page, firstIndex 1 replaces the rows and later pages append.
                    // A page with fewer rows than pageSize, e.g. 7 of 10, is treated as the last
                    // one, so load-more is turned off.
                    if (bean.getRows() != null && bean.getRows().size() > 0) {
                        lv_additioncourse.setVisibility(View.VISIBLE);
                        if (firstIndex == 1) {
                            additionCourseApt.clear();
                            additionCourseApt.setDataList(bean.getRows());
                        } else {
                            additionCourseApt.addAll(bean.getRows());
                        }
                        if (bean.getRows().size() < pageSize) {
                            lv_additioncourse.setNoMore(true);
                        }
                    } else {
                        // An empty first page shows empty_view and clears old rows; an empty later
                        // page only marks the end of the list.
                        if (firstIndex == 1) {
                            lv_additioncourse.setEmptyView(empty_view);
                            additionCourseApt.clear();
                        } else {
                            // 底部提示数据都加载了
                            lv_additioncourse.setNoMore(true);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Ends the refresh or load-more indicator with the number of rows received, or 0
                // when rows is null.
                lv_additioncourse.refreshComplete(bean.getRows() != null ? bean.getRows().size() : 0);
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        }
        // The base handler runs for every request code, after this fragment's own handling.
        super.onSuccess(res, call, response, requestCode);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Returns false, so the touch is not reported as consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
