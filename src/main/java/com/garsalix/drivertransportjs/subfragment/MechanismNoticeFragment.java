/*
 * Shows the current user's notices as a paged list that supports pull-to-refresh and load-more.
 * Each request asks for notices created from a fixed start time up to the last second of the
 * current month. The response fills or extends the adapter. Tapping a row makes one network call,
 * chosen by the row's send type, and opens the detail screen when that call succeeds. The refresh
 * listener, the load-more listener, the EventBus handler and the response handler all share the
 * firstIndex counter. A value of 1 means the next response replaces the list; any other value
 * means it is appended.
 */
package com.garsalix.drivertransportjs.subfragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.NoticeItemActivity;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.HomeNewsListViewBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.fragment.TwoBaseFgt;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.MessageEventOrgid;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MechanismNoticeFragment extends TwoBaseFgt {


    /**
     * Starts at 1 and grows by pageSize on each load-more (1, 16, 31, ...), so it is sent as a
     * start position rather than a page number.
     */
    private int firstIndex = 1;
    /**
     * Also the threshold for "no more": a response with fewer rows than this ends paging.
     */
    private int pageSize = 15;

    @Bind(R.id.listview_message2)
    LRecyclerView listviewMessage;


    private MessageNoticeApt messagenoticeApt;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * Set from the tapped row's creation time and passed to the detail screen; it stays empty when
     * that time is not positive.
     */
    private String creatime;

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {


        }
    }

    @Override
    public void initData() {

        // The guard keeps a second initData call from registering twice, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    //用于接受发过来的消息，用于做一些刷新操作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventOrgid event) {


        // Only seektag 1 reloads the list from its first page; every other tag is ignored.
        switch (event.getSeektag()) {

            // Resetting to 1 before requesting makes the response replace the list instead of
            // appending to it.
            case 1:
                firstIndex = 1;
                requestData();
                break;

        }
    }


    private void initUi() {
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
// 设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listviewMessage.setLayoutManager(layoutManager);
        // The item click handler below reads rows through this adapter, so both positions refer to
        // the same list.
        messagenoticeApt = new MessageNoticeApt(getActivity());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(messagenoticeApt);

        listviewMessage.setAdapter(lRecyclerViewAdapter);
// 设置底部加载颜色
        listviewMessage.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
// 设置底部加载文字提示
        listviewMessage.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        listviewMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always restarts from the first row and replaces the list.
                firstIndex = 1;

                requestData();
            }
        });
        listviewMessage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves the start position forward by one page; for example, from 1 it becomes 16
                // for the second page.
                firstIndex = firstIndex + pageSize;

                requestData();

            }
        });



        // Tapping the empty view retries by starting a refresh.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listviewMessage.refresh();
            }
        });

//item点击事件
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Drops repeated taps that arrive too quickly, so one tap sends one request and
                // opens one screen.
                if (Utils.isFastClicker()) {
                    return;
                }


                int sn = messagenoticeApt.getDataList().get(position).getSn();
                long creationDate = messagenoticeApt.getDataList().get(position).getCreationDate();
                // Reset on every tap, so a row without a positive creation time never carries over
                // a previous row's time.
                creatime = "";
                if (creationDate > 0) {

                    Date mDate = new Date(creationDate);


                    try {
                        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        creatime = sf.format(mDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }


                // This id, not sn, is what the detail screen receives.
                int noticeSn = messagenoticeApt.getDataList().get(position).getNoticeSn();


                int sendObject = messagenoticeApt.getDataList().get(position).getSendObject();

                // Send type 2 fetches the per-user record by sn, and type 1 posts a mark-as-read
                // for the user and sn. Any other value does nothing on tap.
                if (sendObject == 2) {
                    showLoadingDialog("");
                    RequestParams mRequestParams = new RequestParams("http://notice-server.example:8000/sys/noticeUser/" + sn);
                    x.http().get(mRequestParams, new org.xutils.common.Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            dismissLoadingDialog();
                            //通知详情


                            Bundle bundle = new Bundle();
                            // The value goes under the key "pic_url" even though it holds the
                            // notice id; the detail screen must read that key.
                            bundle.putInt("pic_url", noticeSn);
                            bundle.putString("creatime", creatime);
                            startActivity(NoticeItemActivity.class, bundle);





                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            dismissLoadingDialog();
                            showToast("网络连接错误");
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onFinished() {

                            dismissLoadingDialog();
                        }
                    });
                } else if (sendObject == 1) {


                    // Reads the user id directly from the stored login info, with no check that
                    // the data is present.
                    String userId = UserManger.getUserInfo().getData().getUserId();

                    JSONObject mJSONObject = new JSONObject();
                    try {
                        mJSONObject.put("userId", userId);
                        mJSONObject.put("sn", sn);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    //请求通知标记已读
                    showLoadingDialog("");
                    // The body is the JSON object built above, sent as JSON content.
                    RequestParams mRequestParams = new RequestParams("http://notice-server.example:8000/sys/noticeOrg/modMark");
                    mRequestParams.setAsJsonContent(true);
                    mRequestParams.setBodyContent(mJSONObject.toString());
                    x.http().post(mRequestParams, new org.xutils.common.Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            dismissLoadingDialog();
                            Bundle bundle = new Bundle();
                            bundle.putInt("pic_url", noticeSn);
                            bundle.putString("creatime", creatime);
                            startActivity(NoticeItemActivity.class, bundle);




                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            dismissLoadingDialog();

                            showToast("网络连接错误");
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onFinished() {

                            dismissLoadingDialog();
                        }
                    });


                }


            }
        });


        // Starts the first load once every listener has been attached.
        listviewMessage.refresh();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment returns to the foreground.
        listviewMessage.refresh();
        requestData();
    }

    /**
     * 请求数据
     */
    @Override
    public void requestData() {

        // On a first-page request this also shows the list's refreshing state.
        if (firstIndex == 1) {
            listviewMessage.refresh();
        }

        LoginUserBean userInfo = UserManger.getUserInfo();

        LoginUserBean.DataBean data = userInfo.getData();


        // Without login data there is no user id to query with, so the refresh state is closed
        // with zero rows and no request is sent.
        if (data == null) {
            listviewMessage.refreshComplete(0);
            return;
        }
        String userId = data.getUserId();


        // The organisation id comes from the "homefgt" preferences; it is sent as an empty string
        // if none was saved.
        SharedPreferences homesp = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);

        String orgId = homesp.getString("orgId", "");


        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        String dateString = formatter.format(curDate);

        // The formatted string has the form "yyyy年MM月". Characters 0-4 are the year plus its
        // suffix, and the rest is the two-digit month plus its suffix. The substrings below keep
        // only the digits.
        String year = dateString.substring(0, 5);

        String month = dateString.substring(5);
        String years = year.substring(0, 4);
        String months = month.substring(0, 2);

        int y = Integer.parseInt(years);
        int m = Integer.parseInt(months);
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.YEAR, y);

        // Calendar months count from 0, so setting the 1-based month m selects the following
        // month. For month 03, m is 3, which Calendar reads as the fourth month.
        calendar.set(Calendar.MONTH, m);

        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // Day 1 of the following month minus one day gives the last day of the current month. For
        // month 03 that is the 31st.
        calendar.add(Calendar.DAY_OF_MONTH, -1);

        //当前月的最大一天日期。
        Date lastDay = calendar.getTime();

        // The fixed "23:59:59" in the pattern makes the end bound cover the whole last day.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        String endTime = sf.format(lastDay);

        // The last argument, 1, is the tag that onSuccess matches to handle this response.
        new Login().getNotice(3, orgId, userId, "2017-01-01 00:00:00", endTime, firstIndex, pageSize, this, 1);
    }


    @Override
    public void onSuccess(String responseInfo, Call call, Response response, int tag) {
        switch (tag) {
            case 1://获取通知列表
                // The refresh state closes as soon as any response arrives, before parsing, so it
                // still ends if parsing finds nothing.
                listviewMessage.refreshComplete(0);

                HomeNewsListViewBean homeNewsListViewBean = JSON.parseObject(responseInfo, HomeNewsListViewBean.class);

                if (homeNewsListViewBean != null) {
                    try {
                        if (homeNewsListViewBean.getRows() != null && homeNewsListViewBean.getRows().size() > 0) {
                            listviewMessage.setVisibility(View.VISIBLE);


                            // A first-page response replaces the adapter's rows. Later pages are
                            // appended.
                            if (firstIndex == 1) {
                                messagenoticeApt.clear();
                                messagenoticeApt.setDataList(homeNewsListViewBean.getRows());
                            } else {
                                messagenoticeApt.addAll(homeNewsListViewBean.getRows());
                            }

                            // A short page means the server has no more rows, so load-more is
                            // turned off.
                            if (homeNewsListViewBean.getRows().size() < pageSize) {
                                listviewMessage.setNoMore(true);
                            }


                        } else {
                            // An empty first page shows the empty view and clears old rows. An
                            // empty later page just ends paging.
                            if (firstIndex == 1) {
                                listviewMessage.setEmptyView(empty_view);

                                messagenoticeApt.clear();
                            } else {

                                // An empty later page leaves the loaded rows in place and only
                                // stops further load-more.
                                listviewMessage.setNoMore(true);
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Reports the number of rows received, zero when rows is null, and redraws the
                    // list. This runs for every non-null parse result, even after an exception in
                    // the block above.
                    listviewMessage.refreshComplete(homeNewsListViewBean.getRows() == null ? 0 : homeNewsListViewBean.getRows().size());
                    lRecyclerViewAdapter.notifyDataSetChanged();
                }

                break;

        }
        // Runs for every tag, after the notice list handling.
        super.onSuccess(responseInfo, call, response, tag);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mechanism_notice;
    }


    /**
     * 通知列表adapter
     */
    public class MessageNoticeApt extends ListBaseAdapter<HomeNewsListViewBean.RowsBean> {
        protected Context context = null;

        public MessageNoticeApt(Context context) {
            super(context);
            this.context = context;
        }


        @Override
        public int getLayoutId() {
            return R.layout.notice_message_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {

            TextView tv_notice = holder.getView(R.id.tv_notice);
            TextView tv_notice2 = holder.getView(R.id.tv_notice2);
            TextView tv_notice3 = holder.getView(R.id.tv_notice3);
            TextView tv_notice4 = holder.getView(R.id.tv_notice4);


            // A null title or organisation name is shown as empty text so that a reused row does
            // not keep old text.
            String noticeTitle = getDataList().get(position).getNoticeTitle();
            if (noticeTitle == null) {
                tv_notice.setText("");

            } else {


                tv_notice.setText(noticeTitle);
            }

            // A view mark of 1 shows the read label on a gray background. Any other value shows
            // unread on red.
            if (getDataList().get(position).getViewMark() == 1) {
                tv_notice2.setText("已读");
                tv_notice2.setBackgroundResource(R.drawable.shape_hidden_gray);

            } else {
                tv_notice2.setText("未读");
                tv_notice2.setBackgroundResource(R.drawable.shape_hidden_red);

            }

            // A creation time of zero or less is shown as empty text rather than formatted as a
            // date.
            long creationDate = getDataList().get(position).getCreationDate();
            if (creationDate > 0) {

                Date mDate = new Date(creationDate);
                SimpleDateFormat sf = null;
                try {
                    sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    tv_notice4.setText(sf.format(mDate));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                tv_notice4.setText("");
            }

            String orgName = getDataList().get(position).getOrgName();
            if (orgName == null) {
                tv_notice3.setText("");

            } else {
                tv_notice3.setText(orgName);


            }


        }
    }
}
