/*
 * Shows a paged list of pre-job training lessons for one organization and lets the user pay for or
 * start that training. requestData copies the launching intent's extras into a private
 * SharedPreferences file named after the activity, then sends up to three requests, tagged 2, 3
 * and 1. onSuccess and onError route each reply by that tag, and tag 4 is the payment call made
 * from onClick. The inner adapter binds each lesson row and reads the same preferences when a row
 * or its action button is tapped, so they must be written before any row is clicked. Leaving
 * through the back button or the back image clears that file.
 */
package com.garsalix.drivertransportjs.prejobtraining;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.SignActivity;
import com.garsalix.drivertransportjs.SubActivity.SignCourseActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.DailyPriceBean;
import com.garsalix.drivertransportjs.bean.JobCompleBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearnIngHomeBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import okhttp3.Call;
import okhttp3.Response;

public class SubPreJobTrainingActivity extends TwoBaseAty {
    /**
     * Pull-to-refresh list of lessons. Its refresh and load-more listeners drive the paging in
     * requestData.
     */
    @Bind(R.id.listview_message)
    LRecyclerView lv_job;
    /**
     * Wrapper handed to the list. Rows go into prejobLearningHomeApt, and this wrapper is notified
     * after each list reply.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    private PrejobLearningHomeApt prejobLearningHomeApt;
    /**
     * Banner container, made visible or hidden by the replies to request 2.
     */
    @Bind(R.id.re_job)
    RelativeLayout re_comple;
    /**
     * Image inside the banner. Reply 2 switches its picture between two resources.
     */
    @Bind(R.id.tv_job2)
    ImageView tv_comple;
    /**
     * Tapping it starts payment. It also serves as the list's empty view when the first page has
     * no rows.
     */
    @Bind(R.id.tv_goumai)
    TextView tv_goumai;


    /**
     * Rows asked for per list request. A reply with fewer rows than this marks the list as having
     * no more data.
     */
    private int pageSize = 10;
    /**
     * Start position sent with list request 1. It starts at 1 and grows by pageSize on each
     * load-more, so it runs 1, 11, 21 rather than 1, 2, 3. onSuccess treats the value 1 as the
     * first page.
     */
    private int firstIndex = 1;

    @Override
    @OnClick({R.id.img_jobback, R.id.tv_goumai})
    public void onClick(View v) {

        // Both ids are wired by the ButterKnife binder.
        switch (v.getId()) {
            case R.id.img_jobback:
                // The stored orgId, price and flags are dropped before finishing, so the next
                // visit starts from fresh intent extras.
                SharedPreferences sp_job = getSharedPreferences("SubPreJobTrainingActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp_job.edit();
                edit.clear();
                edit.commit();
                finish();
                break;
            case R.id.tv_goumai:
                // Ignores a tap that comes too soon after the previous one.
                if (Utils.isFastClicker()) {
                    return;
                }
                // Values written by requestData (orgId) and by reply 3 (price and balance).
                SharedPreferences sp1 = getSharedPreferences("SubPreJobTrainingActivity", Context.MODE_PRIVATE);
                String orgId = sp1.getString("orgId", "");
                float pjtPrice = sp1.getFloat("pjtPrice", 0);
                float balance = sp1.getFloat("balance", 0);
                // A price of exactly 0 pays at once through request 4, while a positive price
                // opens the payment screen with the price and balance. Until reply 3 has stored a
                // price, the default 0 applies and the direct path is taken. A negative price
                // matches neither branch, so the tap does nothing.
                if (pjtPrice == 0) {
                    // Dismissed in both onSuccess and onError for request code 4.
                    showLoadingDialog("");
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    new Login().getprejobPayMentApp(userId, orgId, SubPreJobTrainingActivity.this, 4);

                } else if (pjtPrice > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putFloat("pjtPrice", pjtPrice);
                    bundle.putFloat("balance", balance);
                    startActivity(PrejobPaymentActivity.class, bundle);
                }

                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the base activity. It must hold the four ids used by the binder.
        return R.layout.activity_sub_pre_job_training;
    }

    @Override
    public void initData() {
        // Tints the status bar before the list is set up.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        initUi();
    }

    /**
     * Sets up the list, its adapter chain and its paging listeners, then starts the first refresh.
     */
    private void initUi() {
        //recyclerview设置LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The list is vertical, one lesson per row.
        lv_job.setLayoutManager(linearLayoutManager);
        prejobLearningHomeApt = new PrejobLearningHomeApt(this);
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(prejobLearningHomeApt);

        // Data is written into prejobLearningHomeApt, and the wrapper is what the list displays.
        lv_job.setAdapter(lRecyclerViewAdapter1);
        //设置底部加载颜色
        lv_job.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        //设置底部加载文字提示
        lv_job.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        //刷新监听
        lv_job.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onSuccess replace the rows instead of appending.
                firstIndex = 1;
                requestData();
            }
        });
        //加载更多监听
        lv_job.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves the window one page forward, for example from 1 to 11 with pageSize 10.
                firstIndex += pageSize;
                requestData();
            }
        });

        // Puts the list into its refreshing state when it first appears.
        lv_job.refresh();
    }

    @Override
    public void onBackPressed() {
        // Clears the same preference file as the back image before normal back handling.
        SharedPreferences sp_job = getSharedPreferences("SubPreJobTrainingActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp_job.edit();
        edit.clear();
        edit.commit();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, for example from payment, study or signing, so
        // lesson status, banner and price are reloaded.
        super.onResume();
        lv_job.refresh();
        requestData();
    }

    /**
     * Reloads the screen from the intent extras. Missing int extras read as 0 and missing strings
     * as null, and those values are what get stored.
     */
    @Override
    public void requestData() {
        //从另外页面传过来的参数
        Bundle bundle = getIntent().getExtras();
        int pjtMinPer = bundle.getInt("pjtMinPer");
        int mark = bundle.getInt("Mark");
        String orgId = bundle.getString("orgId");
        String forbidHour = bundle.getString("forbidHour");
        int faceRecgMark = bundle.getInt("faceRecgMark");
        int signMark = bundle.getInt("signMark");
        //头像的地址
        String photoUrl = bundle.getString("personphotoUrl");
        //存SubPreJobTrainingActivity数据
        SharedPreferences sp_job = getSharedPreferences("SubPreJobTrainingActivity", Context.MODE_PRIVATE);
        // commit writes synchronously, so the values are in place before the requests below return
        // and before any row is tapped.
        SharedPreferences.Editor edit = sp_job.edit();
        edit.putString("orgId", orgId);
        edit.putString("forbidHour", forbidHour);
        edit.putString("photoUrl", photoUrl);
        edit.putInt("pjtMinPer", pjtMinPer);
        edit.putInt("Mark", mark);
        edit.putInt("signMark", signMark);
        edit.putInt("faceRecgMark", faceRecgMark);
        edit.commit();

        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        // With no logged-in user data the preferences are still written, but no request is sent
        // and the list keeps its current rows.
        if (userInfo == null) return;
        String userId = userInfo.getUserId();
        // Requests 2 and 3 run without the loading dialog. Only list request 1 shows it, and its
        // reply dismisses it.
        new Login().getPreJobTrainingandComple(userId, orgId, SubPreJobTrainingActivity.this, 2);
        new Login().getUserpjobtraining(orgId, userId, SubPreJobTrainingActivity.this, 3);
        showLoadingDialog("正在加载");
        // The page window passed is firstIndex and pageSize, so a load-more call differs from a
        // refresh only in firstIndex.
        new Login().getSpecifiedLearningTwo(orgId, userId, 1, 1, firstIndex, pageSize, SubPreJobTrainingActivity.this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        if (requestCode == 1) {//特定岗位学习
            dismissLoadingDialog();
            // A null parse result skips all list updates, including refreshComplete.
            SpecifiedLearnIngHomeBean specifiedLearnIngHomeBean = JSON.parseObject(result, SpecifiedLearnIngHomeBean.class);
            if (specifiedLearnIngHomeBean != null) {
                try {
                    if (specifiedLearnIngHomeBean.getRows() != null && specifiedLearnIngHomeBean.getRows().size() > 0) {
                        lv_job.setVisibility(View.VISIBLE);
                        // firstIndex 1 means a refresh, so old rows are replaced. Any later
                        // window, such as 11, appends to the end.
                        if (firstIndex == 1) {
                            prejobLearningHomeApt.clear();
                            prejobLearningHomeApt.setDataList(specifiedLearnIngHomeBean.getRows());
                        } else {
                            prejobLearningHomeApt.addAll(specifiedLearnIngHomeBean.getRows());
                        }
                        // A short page ends paging. For example, 7 rows with pageSize 10 sets
                        // no-more at once. Exactly 10 rows leaves load-more enabled, and the next
                        // empty reply sets no-more in the branch below.
                        if (specifiedLearnIngHomeBean.getRows().size() < pageSize) {
                            lv_job.setNoMore(true);
                        }
                    } else {
                        if (firstIndex == 1) {
                            //第一页没有数据要展示的时候
                            lv_job.setEmptyView(tv_goumai);
                            prejobLearningHomeApt.clear();
                        } else {
                            lv_job.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    // Errors are only printed, so refreshComplete and the notify below still run.
                    e.printStackTrace();
                }
                // Ends the refresh or load-more state and reports how many rows came back, 0 when
                // rows is null.
                lv_job.refreshComplete(specifiedLearnIngHomeBean.getRows() != null ? specifiedLearnIngHomeBean.getRows().size() : 0);
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        } else if (requestCode == 2) {//岗前培训是否需要教学

            JobCompleBean jobCompleBean = JSON.parseObject(result, JobCompleBean.class);
            // 1 and 0 each show the banner with a different image. Any other value leaves the
            // banner as it was.
            int data = jobCompleBean.getData();
            if (data == 1) {
                //岗前教学
                re_comple.setVisibility(View.VISIBLE);
                tv_comple.setImageResource(R.mipmap.bj_11);

            } else if (data == 0) {
                //可转为岗前培训
                re_comple.setVisibility(View.VISIBLE);
                tv_comple.setImageResource(R.mipmap.bj_23);
            }
        } else if (requestCode == 3) {//岗前培训价格、余额
            DailyPriceBean dailyPriceBean = JSON.parseObject(result, DailyPriceBean.class);
            DailyPriceBean.DataBean data = dailyPriceBean.getData();
            // Price and balance only go into preferences for the pay button. Nothing on screen
            // changes here.
            float balance = data.getBalance();
            float pjtPrice = data.getPjtPrice();

            SharedPreferences sp = getSharedPreferences("SubPreJobTrainingActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putFloat("balance", balance);
            edit.putFloat("pjtPrice", pjtPrice);
            edit.commit();

        } else if (requestCode == 4) {//岗前 培训付费
            // After a successful payment the whole screen is reloaded, which also fetches the new
            // price and balance through request 3.
            dismissLoadingDialog();
            lv_job.refresh();
            requestData();
        }
        super.onSuccess(result, call, response, requestCode);
    }

    @Override
    public void onError(String result, Call call, Response response, int requestCode) {
        if (requestCode == 2) {//岗前培训 岗前教育
            CheckBean checkBean = null;
            try {
                // A body that fails to parse leaves checkBean null.
                checkBean = JSON.parseObject(result, CheckBean.class);
            } catch (Exception e) {
            }
            // Null counts as working, so the banner is hidden only when the body parses and its
            // result is false.
            boolean isWork = checkBean == null || checkBean.isResult();
            if (!isWork) {
                //不需要岗前教学
                re_comple.setVisibility(View.GONE);
            }
        } else if (requestCode == 4) {//岗前 培训付费
            dismissLoadingDialog();
            // The server's msg field becomes the dialog text for a failed payment.
            final String msg = AppJsonUtil.getString(result, "msg");
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
            builder.create().show();
        }
        super.onError(result, call, response, requestCode);
    }


    /**
     * Binds one lesson row. It sets the hours label, title, progress percentage, spot-check and
     * review badges, and the action button's text and click target. Values captured at bind time
     * are row fields, while the click handlers read the shared preferences only when tapped.
     */
    public class PrejobLearningHomeApt extends ListBaseAdapter<SpecifiedLearnIngHomeBean.RowsBean> {
        /**
         * Stored from the constructor but not read in the adapter's methods.
         */
        protected Context context = null;

        public PrejobLearningHomeApt(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.specifiedlearning_item_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Row for this position in the adapter's current data list.
            final SpecifiedLearnIngHomeBean.RowsBean rowsBean = getDataList().get(position);
            TextView tv_chNo = holder.getView(R.id.tv_chNo);
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_parent4 = holder.getView(R.id.tv_parent4);
            //已经签名
            TextView tv_parent8 = holder.getView(R.id.tv_parent8);
            TextView tv_parent5 = holder.getView(R.id.tv_parent5);
            TextView tv_parent7 = holder.getView(R.id.tv_parent7);
            TextView tv_time = holder.getView(R.id.tv_time);
            //线条的颜色
            TextView tv_line_specified = holder.getView(R.id.tv_line_specified);
            RelativeLayout re_specified1 = holder.getView(R.id.re_specified1);
            // Captured once so both the row click and the study button pass the same title.
            final String chName = rowsBean.getChName();
            //跳转到各个小课的详情信息
            re_specified1.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isFastClicker()){
                        return;
                    }
                    //从另外页面传过来的参数
                    SharedPreferences sp_job = getSharedPreferences("SubPreJobTrainingActivity", Context.MODE_PRIVATE);
                    final int signMark = sp_job.getInt("signMark", 0);
                    final int Mark = sp_job.getInt("Mark", 0);
                    final int pjtMinPer = sp_job.getInt("pjtMinPer", 0);
                    final String orgId = sp_job.getString("orgId", "");
                    final String forbidHour = sp_job.getString("forbidHour", "");
                    final int faceRecgMark = sp_job.getInt("faceRecgMark", 0);
                    String photoUrl = sp_job.getString("photoUrl", "");
                    int sn = rowsBean.getSn();
                    int otpSn = rowsBean.getOtpSn();
                    int actualChLength = rowsBean.getActualChLength();
                    int setChLength = rowsBean.getSetChLength();
                    int checkMark = rowsBean.getCheckMark();
                    int finishMark = rowsBean.getFinishMark();
                    int chNo = rowsBean.getChNo();
                    Bundle bundle = new Bundle();
                    bundle.putInt("Mark", Mark);
                    bundle.putInt("pjtMinPer", pjtMinPer);
                    bundle.putString("orgId", orgId);
                    bundle.putInt("sn", sn);
                    bundle.putInt("otpSn", otpSn);
                    bundle.putString("chName", chName);
                    bundle.putString("forbidHour", forbidHour);
                    bundle.putInt("actualChLength", actualChLength);
                    bundle.putInt("setChLength", setChLength);
                    bundle.putInt("chNo", chNo);
                    bundle.putInt("signMark", signMark);
                    bundle.putInt("checkMark", checkMark);
                    bundle.putInt("finishMark", finishMark);
                    bundle.putInt("faceRecgMark", faceRecgMark);
                    bundle.putString("photoUrl", photoUrl);

                    startActivity(ChildPreJobTrainingActivity.class, bundle);

                }
            });


            TextView tv_specified_learning = holder.getView(R.id.tv_specified_learning);
            int chNo = rowsBean.getChNo();
            // A zero hours value shows only the unit, without a number.
            if (chNo == 0) {
                tv_chNo.setText("学时");
            } else {
                tv_chNo.setText(chNo + "学时");
            }
            // A null title is shown as empty text.
            if (chName == null) {
                tv_title.setText("");
            } else {
                tv_title.setText(chName);
            }

            int finishMark = rowsBean.getFinishMark();//是否完成的标识
            // Unfinished lessons show progress as actual length over required length. A finished
            // lesson (any non-zero finishMark) shows 100% in gray.
            if (finishMark == 0) {
                int actualChLength = rowsBean.getActualChLength();//实际时长
                int setChLength = rowsBean.getSetChLength();//规定时长
                // A zero on either side shows 0%, which also avoids dividing by zero.
                if (actualChLength == 0 || setChLength == 0) {
                    tv_time.setText("0%");
                    tv_time.setTextColor(getResources().getColor(R.color.bixue_red));
                } else {
                    // Float division, then truncation. For example, 45 of 60 gives 0.75, shown as
                    // 75%, and 59 of 60 gives 98.33, shown as 98%.
                    float chLength = (float) actualChLength / (float) setChLength;
                    if (chLength < 1) {
                        int i1 = (int) (chLength * 100);
                        tv_time.setText(i1 + "%");
                        tv_time.setTextColor(getResources().getColor(R.color.bixue_red));
                    } else {
                        // A ratio of 1 or more is capped at 99% while finishMark is still 0,
                        // keeping 100% for finished lessons.
                        tv_time.setText("99%");
                        tv_time.setTextColor(getResources().getColor(R.color.bixue_red));
                    }
                }
            } else {
                tv_time.setText("100%");
                tv_time.setTextColor(getResources().getColor(R.color.holetotal_gray));
            }
            // Spot-check badge: 1 shows a pass and 2 a fail. Other values hide it with INVISIBLE,
            // so its space in the layout is kept.
            if (rowsBean.getSpotCheckMark() == 1) {
                tv_parent7.setVisibility(View.VISIBLE);
                tv_parent7.setText("通过抽查");
                tv_parent7.setBackgroundResource(R.drawable.shape_specified_yes);
            } else if (rowsBean.getSpotCheckMark() == 2) {
                tv_parent7.setVisibility(View.VISIBLE);
                tv_parent7.setText("未通过抽查");
                tv_parent7.setBackgroundResource(R.drawable.shape_specified_nored);
            } else {
                tv_parent7.setVisibility(View.INVISIBLE);
            }
            // Review rejected: red badge and red line. The action button then depends on whether a
            // signature picture exists.
            if (rowsBean.getCheckMark() == 2) {//审核不通过
                tv_parent5.setVisibility(View.VISIBLE);
                tv_parent5.setText("审核未通过");
                tv_parent5.setBackgroundResource(R.drawable.shape_specified_nored);
                tv_parent4.setText("已完成");
                tv_line_specified.setBackgroundResource(R.color.specified_red);
                tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                tv_parent8.setVisibility(View.VISIBLE);
                final String signPicUrl = rowsBean.getSignPicUrl();
                // A null URL offers signing. Any non-null value, even empty, offers viewing the
                // signature.
                if (signPicUrl == null) {
                    tv_parent8.setText("未签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                    tv_specified_learning.setText("签名");
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(Utils.isFastClicker()){
                                return;
                            }
                            SharedPreferences sp_job = getSharedPreferences("SubPreJobTrainingActivity", Context.MODE_PRIVATE);
                            int signMark = sp_job.getInt("signMark", 0);
                            int sn = rowsBean.getSn();
                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            bundle.putString("signPicUrl", "");
                            // The stored flag is narrowed for the signing screen: 0, 1 or negative
                            // becomes 1, and 2 stays 2. Above 2, no signMark is put into the
                            // bundle.
                            if (signMark < 2) {
                                bundle.putInt("signMark", 1);
                            } else if (signMark == 2) {
                                bundle.putInt("signMark", 2);
                            }
                            startActivity(SignActivity.class, bundle);
                        }
                    });

                } else {
                    tv_parent8.setText("已签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_specified_learning.setText("查看签名");
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(Utils.isFastClicker()){
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("signPicUrl", signPicUrl);
                            // Opens the viewer with the URL captured when the row was bound.
                            startActivity(SignCourseActivity.class, bundle);
                        }
                    });
                }

            } else if (rowsBean.getCheckMark() == 1) {//审核通过
                // Review passed: the same signing logic as the rejected case, but with no review
                // badge and a gray line.
                tv_parent5.setVisibility(View.GONE);
                tv_line_specified.setBackgroundResource(R.color.holetotal_gray);
                tv_parent4.setText("已完成");
                tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                tv_parent8.setVisibility(View.VISIBLE);
                final String signPicUrl = rowsBean.getSignPicUrl();
                if (signPicUrl == null) {
                    tv_parent8.setText("未签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                    tv_specified_learning.setText("签名");
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(Utils.isFastClicker()){
                                return;
                            }
                            SharedPreferences sp_job = getSharedPreferences("SubPreJobTrainingActivity", Context.MODE_PRIVATE);
                            int signMark = sp_job.getInt("signMark", 0);
                            int sn = rowsBean.getSn();
                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            bundle.putString("signPicUrl", "");
                            if (signMark < 2) {
                                bundle.putInt("signMark", 1);
                            } else if (signMark == 2) {
                                bundle.putInt("signMark", 2);
                            }
                            startActivity(SignActivity.class, bundle);
                        }
                    });

                } else {
                    tv_parent8.setText("已签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_specified_learning.setText("查看签名");
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(Utils.isFastClicker()){
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("signPicUrl", signPicUrl);
                            startActivity(SignCourseActivity.class, bundle);
                        }
                    });
                }

            } else if (rowsBean.getCheckMark() == 0) {//正在审核
                // While the review is pending, signing state comes from finishMark instead of the
                // signature URL: 1 means done but not signed, 2 means signed.
                if (finishMark == 1) {//已完成，未签名
                    tv_parent4.setText("已完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_parent5.setVisibility(View.GONE);
                    tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                    tv_parent8.setVisibility(View.VISIBLE);
                    tv_parent8.setText("未签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                    tv_specified_learning.setText("签名");
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(Utils.isFastClicker()){
                                return;
                            }
                            SharedPreferences sp_job = getSharedPreferences("SubPreJobTrainingActivity", Context.MODE_PRIVATE);
                            int signMark = sp_job.getInt("signMark", 0);
                            int sn = rowsBean.getSn();
                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            bundle.putString("signPicUrl", "");
                            if (signMark < 2) {
                                bundle.putInt("signMark", 1);
                            } else if (signMark == 2) {
                                bundle.putInt("signMark", 2);
                            }
                            startActivity(SignActivity.class, bundle);
                        }
                    });
                } else if (finishMark == 2) {//已完成，已签名
                    tv_parent4.setText("已完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_parent5.setVisibility(View.GONE);
                    tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                    tv_parent8.setVisibility(View.VISIBLE);
                    tv_parent8.setText("已签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_specified_learning.setText("查看签名");
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(Utils.isFastClicker()){
                                return;
                            }
                            SharedPreferences sp_job = getSharedPreferences("SubPreJobTrainingActivity", Context.MODE_PRIVATE);
                            int signMark = sp_job.getInt("signMark", 0);
                            int sn = rowsBean.getSn();
                            // Unlike the rejected and approved branches, this signed case reopens
                            // the signing screen with the current URL instead of the viewer.
                            String signPicUrl = rowsBean.getSignPicUrl();
                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            bundle.putString("signPicUrl", signPicUrl);
                            if (signMark < 2) {
                                bundle.putInt("signMark", 1);
                            } else if (signMark == 2) {
                                bundle.putInt("signMark", 2);
                            }
                            startActivity(SignActivity.class, bundle);
                        }
                    });
                } else if (finishMark == 0) {
                    // Not finished: badges hidden, and the button opens the same lesson screen as
                    // a row tap, with the same extras. Other finishMark values, and checkMark
                    // values outside 0 to 2, leave these views unchanged.
                    tv_parent4.setText("未完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                    tv_line_specified.setBackgroundResource(R.color.specified_red);
                    tv_parent5.setVisibility(View.GONE);
                    tv_parent8.setVisibility(View.GONE);
                    tv_specified_learning.setText("学习");
                    tv_specified_learning.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(Utils.isFastClicker()){
                                return;
                            }
                            //从另外页面传过来的参数
                            SharedPreferences sp_job = getSharedPreferences("SubPreJobTrainingActivity", Context.MODE_PRIVATE);
                            final int Mark = sp_job.getInt("Mark", 0);
                            final int pjtMinPer = sp_job.getInt("pjtMinPer", 0);
                            final String orgId = sp_job.getString("orgId", "");
                            final String forbidHour = sp_job.getString("forbidHour", "");
                            final int faceRecgMark = sp_job.getInt("faceRecgMark", 0);
                            String photoUrl = sp_job.getString("photoUrl", "");
                            int signMark1 = sp_job.getInt("signMark", 0);
                            int sn = rowsBean.getSn();
                            int otpSn = rowsBean.getOtpSn();
                            int actualChLength = rowsBean.getActualChLength();
                            int setChLength = rowsBean.getSetChLength();
                            int checkMark = rowsBean.getCheckMark();
                            int finishMark = rowsBean.getFinishMark();
                            int chNo = rowsBean.getChNo();
                            Bundle bundle = new Bundle();
                            bundle.putInt("Mark", Mark);
                            bundle.putInt("pjtMinPer", pjtMinPer);
                            bundle.putString("orgId", orgId);
                            bundle.putInt("sn", sn);
                            bundle.putInt("otpSn", otpSn);
                            bundle.putString("chName", chName);
                            bundle.putString("forbidHour", forbidHour);
                            bundle.putInt("actualChLength", actualChLength);
                            bundle.putInt("setChLength", setChLength);
                            bundle.putInt("chNo", chNo);
                            bundle.putInt("signMark", signMark1);
                            bundle.putInt("checkMark", checkMark);
                            bundle.putInt("finishMark", finishMark);
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);

                            startActivity(ChildPreJobTrainingActivity.class, bundle);

                        }
                    });
                }

            }
        }

    }


}
