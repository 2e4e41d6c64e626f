/*
 * Shows job-search posts fetched for the current user's id as a paged, pull-to-refresh list, and
 * lets the user open, delete, edit or view the intention of each post. initData saves the orgId
 * argument in the "MyjobsearchFragment" preferences and then builds the list. Refresh and
 * load-more set firstIndex and call requestData, which asks for pageSize rows starting at
 * firstIndex under request code 1. onSuccess either replaces the rows (first page) or appends
 * them, and shows the empty view or marks the end. The inner adapter binds each row and reads each
 * post's sn from the same data list that onSuccess fills.
 */
package com.garsalix.drivertransportjs.recruit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.RecruitmentInformationBean;
import com.garsalix.drivertransportjs.fragment.TwoBaseFgt;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyjobsearchFragment extends TwoBaseFgt {

    @Bind(R.id.tv_myjobsure)
    TextView tv_myjobsure;
    @Bind(R.id.lv_myjob)
    LRecyclerView lv_myjob;
    @Bind(R.id.empty_view)
    View empty_view;
    private MyjiobAdatper myjiobAdatper;
    /**
     * Rows asked for in each request; also the count below which a reply is treated as the last
     * page.
     */
    private int pageSize = 10;
    /**
     * Start index sent with each request; the value 1 makes onSuccess replace the rows instead of
     * appending.
     */
    private int firstIndex = 1;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;

    @Override
    public void initData() {
        // With no arguments nothing is saved, so the tv_myjobsure handler later reads an orgId
        // saved earlier, or an empty string if none was ever saved.
        if (getArguments() != null) {
        String orgId= getArguments().getString("orgId");
            SharedPreferences sharedPreferences=getActivity().getSharedPreferences("MyjobsearchFragment", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("orgId",orgId);
            edit.commit();
        }
        initUi();
    }

    private void initUi() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_myjob.setLayoutManager(mLayoutManager);
        myjiobAdatper = new MyjiobAdatper(getContext());
         lRecyclerViewAdapter1 = new LRecyclerViewAdapter(myjiobAdatper);
        // The list holds the wrapping LRecyclerViewAdapter, while rows live in myjiobAdatper;
        // onSuccess changes the rows and then notifies the wrapper.
        lv_myjob.setAdapter(lRecyclerViewAdapter1);

        lv_myjob.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_myjob.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
       lv_myjob.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at index 1, so the reply replaces the current rows.
                firstIndex=1;
                requestData();
            }
        });

        lv_myjob.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves forward by one page of rows: with pageSize 10 the start goes 1, 11, 21.
                firstIndex += pageSize;
                requestData();
            }
        });

        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_myjob.refresh(); // 重试加载第一页的数据
            }
        });
        lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (Utils.isFastClicker()) return;
              // Sends the tapped post's sn and title to the detail screen under the keys "sn" and
              // "gmTitle".
              int sn=myjiobAdatper.getDataList().get(position).getSn();
                String gmTitle = myjiobAdatper.getDataList().get(position).getGmTitle();
                Bundle bundle = new Bundle();
                bundle.putInt("sn",sn);
                bundle.putString("gmTitle",gmTitle);

                startActivity(JobSearchdetailsActivity.class, bundle);
            }
        });
        // Starts the first load only after every listener above is attached.
        lv_myjob.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the list to refresh and also sends a request directly with the current firstIndex.
        lv_myjob.refresh();
        requestData();
    }


    @Override
    public void requestData() {
        String orgMainId = "";
        String moneyLower = "";
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        // With no logged-in user no request is sent, but refreshComplete(0) still ends the list's
        // refresh state.
        if (userInfo == null) {
            lv_myjob.refreshComplete(0);
            return;
        }
        String imUser = userInfo.getUserId();
        Login login = new Login();
        // orgMainId and moneyLower are sent empty and the user id goes as imUser; firstIndex and
        // pageSize pick the page, this fragment receives the reply, and the final 1 is the request
        // code that onSuccess checks.
        login.getgeneralMessagelistOfOrg(orgMainId, "", moneyLower,imUser, "", "", 1, firstIndex, pageSize, this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // Only replies with request code 1 are handled here; every reply still reaches
        // super.onSuccess at the end.
        if (requestCode == 1){
            RecruitmentInformationBean recruitmentInformationBean = JSON.parseObject(result, RecruitmentInformationBean.class);
            if (recruitmentInformationBean != null) {
                try {
                    if (recruitmentInformationBean.getRows() != null && recruitmentInformationBean.getRows().size() > 0) {
                        lv_myjob.setVisibility(View.VISIBLE);
                        if (firstIndex == 1) {
                            myjiobAdatper.clear();
                            myjiobAdatper.setDataList(recruitmentInformationBean.getRows());
                        } else {
                            myjiobAdatper.addAll(recruitmentInformationBean.getRows());
                        }
                        // A short page marks the end: with pageSize 10, a reply of 7 rows stops
                        // any further load-more.
                        if (recruitmentInformationBean.getRows().size() < pageSize) {
                            lv_myjob.setNoMore(true);
                        }
                    } else {
                        // An empty first page shows empty_view and clears the old rows; an empty
                        // later page only marks the end.
                        if (firstIndex == 1) {
                            lv_myjob.setEmptyView(empty_view);
                            myjiobAdatper.clear();
                        } else {
                            lv_myjob.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reports how many rows arrived (0 when rows is null) so the list can leave its
                // refresh or load-more state; this still runs after an exception is caught above.
                lv_myjob.refreshComplete(recruitmentInformationBean.getRows() != null ? recruitmentInformationBean.getRows().size() : 0);
                   lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        }
        super.onSuccess(result, call, response, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myjobsearch;
    }

    @Override
    @OnClick({R.id.tv_myjobsure})
    public void onClick(View view) {
        switch (view.getId()) {
            // 求职意向登记
            case R.id.tv_myjobsure:
                // Ignores taps that come too quickly, then passes on the orgId that initData
                // saved, or an empty string if none was saved.
                if (Utils.isFastClicker()) return;
                SharedPreferences sharedPreferences=getActivity().getSharedPreferences("MyjobsearchFragment", Context.MODE_PRIVATE);
                String orgId = sharedPreferences.getString("orgId", "");
                Bundle bundle = new Bundle();
                bundle.putString("orgId",orgId);
                startActivity(MyjobSearchActivity.class, bundle);
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch event unconsumed.
        return false;
    }

    @Override
    public void onUserVisible() {

    }

    /**
     * Binds RecruitmentInformationBean rows into myjob_item_layout and gives each row its delete,
     * intention and edit actions.
     */
    public class MyjiobAdatper extends ListBaseAdapter<RecruitmentInformationBean.RowsBean> {
        protected Context context = null;

        public MyjiobAdatper(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.myjob_item_layout;
        }

        /**
         * Holds the most recently formatted date; all rows share it.
         */
        private String begin;

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            final RecruitmentInformationBean.RowsBean rowsBean = getDataList().get(position);

            final TextView tv_jobdelete = holder.getView(R.id.tv_job3);//删除
            TextView tv_job = holder.getView(R.id.tv_job);//当前发布信息企业名称
            TextView tv_jobtime = holder.getView(R.id.tv_job1);//发布时间
            TextView tv_jobdestine = holder.getView(R.id.tv_job5);//职位
            final TextView tv_jobintention = holder.getView(R.id.tv_job2);//求职意向
            final TextView tv_jobedit = holder.getView(R.id.tv_job4);//编辑

            final String gmTitle = rowsBean.getGmTitle();
            long creationDate = rowsBean.getCreationDate();
            String gmtName = rowsBean.getGmtName();
            // A null name or title is shown as blank text, so a reused row does not keep the text
            // it showed before.
            if (gmtName==null){
                tv_job.setText("");
            }else {
                tv_job.setText(gmtName);
            }
            if (gmTitle==null){
                tv_jobdestine.setText("");
            }else {
                tv_jobdestine.setText(gmTitle);
            }
            // creationDate is read as epoch milliseconds; zero or a negative value shows blank,
            // and otherwise it is shown as a four-digit year with two-digit month and day.
            if (creationDate>0){
                Date date = new Date(creationDate);
                try {
                    begin = new SimpleDateFormat("yyyy年MM月dd日").format(date);
                    tv_jobtime.setText(begin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                tv_jobtime.setText("");
            }
            // Delete asks for confirmation first; only the positive button sends the request.
            tv_jobdelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    TiShiDialog.Builder builder = new TiShiDialog.Builder(MyjobsearchFragment.this.getContext());
                    builder.setMessage("是否确定删除");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Both the sn lookup and the removal on success use the position
                            // captured when this row was bound.
                            int sn = myjiobAdatper.getDataList().get(position).getSn();
                            RequestParams params = new RequestParams("http://api.example:8000/sys/generalMessage/del/"+sn);
                            x.http().get(params, new Callback.CommonCallback<String>() {

                                @Override
                                public void onSuccess(String result) {
                                    showToast("删除成功");
                                    // On success the row is removed from the shared list and the
                                    // whole adapter is redrawn; on a network error only a toast is
                                    // shown and the list stays unchanged.
                                    myjiobAdatper.getDataList().remove(position);
                                    myjiobAdatper.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(Throwable ex, boolean isOnCallback) {
                                    showToast("网络连接错误");
                                }

                                @Override
                                public void onCancelled(CancelledException cex) {

                                }


                                @Override
                                public void onFinished() {

                                }
                            });
                        }
                    });
                    builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
            tv_jobintention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) return;
                    int sn=myjiobAdatper.getDataList().get(position).getSn();
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn",sn);

                    startActivity(JobIntentionActivity.class, bundle);
                }
            });
            tv_jobedit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) return;
                    int sn=myjiobAdatper.getDataList().get(position).getSn();
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn",sn);
                    // The edit screen also gets the title that was captured when the row was
                    // bound.
                    bundle.putString("gmTitle",gmTitle);
                    startActivity(EditMyjobSearchActivity.class, bundle);
                }
            });
        }
    }
}
