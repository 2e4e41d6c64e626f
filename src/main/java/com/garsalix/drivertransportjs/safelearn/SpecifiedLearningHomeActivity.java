/*
 * Shows a paged list of one user's training rows for one organisation and routes each row to
 * study, exam, signing or sharing screens. Every call to requestData copies the launch extras into
 * a private preferences file and sends three requests. Reply 1 fills the visible list page by
 * page, reply 2 stores balance and unit price in the same file, and reply 3 keeps the full row set
 * in rowList. The inner adapter reads that file and rowList when a row or its button is tapped, so
 * what a tap does depends on those replies having arrived.
 */
package com.garsalix.drivertransportjs.safelearn;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.AccountbalanceActivity;
import com.garsalix.drivertransportjs.SubActivity.SignActivity;
import com.garsalix.drivertransportjs.SubActivity.SignCourseActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.DailyPriceBean;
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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//点击专项学习
public class SpecifiedLearningHomeActivity extends TwoBaseAty {
    /**
     * Back arrow. Its tap reaches onClick through the OnClick binding, and onClick closes the
     * screen.
     */
    @Bind(R.id.img_safeback)//返回
            ImageView img_safeback;
    /**
     * Pull-to-refresh list. Its refresh and load-more callbacks both end in requestData. It is
     * given the LRecyclerViewAdapter wrapper, while rows are put into the inner adapter.
     */
    @Bind(R.id.listview_message)
    LRecyclerView lv_specified;
    /**
     * The list shows this view when the first page comes back with no rows. Tapping it starts a
     * new refresh.
     */
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * Filled from the orgName launch extra each time requestData runs.
     */
    @Bind(R.id.tv_company)//企业名称
            TextView tv_company;

    /**
     * Filled from the logged-in user's name, but only when the stored user info has data.
     */
    @Bind(R.id.tv_name)//姓名
            TextView tv_name;
    /**
     * Inner adapter that holds the rows on screen. On the first page its rows are replaced; on
     * later pages they are appended.
     */
    private SpecifiedLearningHomeApt specifiedLearningHomeApt;
    /**
     * Start position sent with request 1. A refresh resets it to 1 and each load-more adds
     * pageSize, so with pageSize 15 pages start at 1, 16, 31 and so on. onSuccess treats the value
     * 1 as a fresh list that replaces the old rows.
     */
    private int firstIndex = 1;
    /**
     * Rows asked for per page. A reply shorter than this tells the list that no more pages exist.
     */
    private int pageSize = 15;
    /**
     * Wrapper adapter set on the list. After each page is applied to the inner adapter, onSuccess
     * notifies the wrapper.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    /**
     * Every row from request 3, which asks for positions 1 to 10000 in one call. It stays null
     * until that reply arrives. While it is null, the month-order checks in the tap handlers
     * return without opening anything.
     */
    private List<SpecifiedLearnIngHomeBean.RowsBean> rowList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_specified_learning_home;
    }
    /**
     * Scratch list reused by every month-order check. It is cleared, then filled with the rowList
     * entries whose month parses as earlier than the tapped row's month.
     */
    ArrayList<SpecifiedLearnIngHomeBean.RowsBean> specifielist = new ArrayList<SpecifiedLearnIngHomeBean.RowsBean>();
    /**
     * Second scratch list: the entries of specifielist whose finishMark is still 0. If it is
     * non-empty, the tapped row may not be started and the "finish earlier months first" prompt is
     * shown.
     */
    ArrayList<SpecifiedLearnIngHomeBean.RowsBean> specifielist1 = new ArrayList<SpecifiedLearnIngHomeBean.RowsBean>();
    @Override
    @OnClick({R.id.img_safeback})
    public void onClick(View v) {
        // Only the back arrow id is handled. Any other id falls through the switch and has no
        // effect.
        switch (v.getId()) {//返回
            case R.id.img_safeback:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        // Colours the status bar before the list is built.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // Builds the list. The refresh() at the end of initUi triggers the first load.
        initUi();
    }
    private void initUi()
    {
        // A vertical linear layout gives one row per item, stacked top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_specified.setLayoutManager(layoutManager);
        specifiedLearningHomeApt = new SpecifiedLearningHomeApt(this);
        // The list receives the wrapper, not the inner adapter. Rows are still added and cleared
        // on specifielist's sibling, the inner adapter, and the wrapper is notified afterwards.
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(specifiedLearningHomeApt);
        lv_specified.setAdapter(lRecyclerViewAdapter1);
        lv_specified.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // Footer texts for three states, in this order: loading, everything loaded, and network
        // failure with tap to retry.
        lv_specified.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // Pull to refresh, and the refresh() calls in this class, start a load from the first
        // position again.
        lv_specified.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 before the request makes onSuccess clear the old rows and set the
                // new page, rather than append.
                firstIndex = 1;
                requestData();
            }
        });
        // Scrolling to the bottom asks for the next page.
        lv_specified.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves the start forward by one page, for example from 1 to 16 with pageSize 15.
                // When the reply arrives, onSuccess sees a value other than 1 and appends.
                firstIndex += pageSize;
                requestData();
            }
        });
        //网络不给力点击重新加载
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying through refresh() goes through the same reset-to-1 path as
                // pull-to-refresh, so the first page replaces whatever is left.
                lv_specified.refresh();
            }
        });
        // First load. refresh() runs the refresh listener set above, so firstIndex is 1 and
        // requestData sends all three requests.
        lv_specified.refresh();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back, for example after the study, signing or top-up
        // screens. Row states, balance and rowList are fetched again. Both refresh() and the
        // direct requestData() call below send the three requests.
        lv_specified.refresh();
        requestData();
    }

    /**
     * Reads the launch extras, shows the company and user names, copies the extras into the
     * preferences file and sends requests 1, 2 and 3. A missing int extra reads as 0. Because
     * refresh and load-more both call this method, the file is rewritten before every round of
     * requests.
     */
    @Override
    public void requestData()
    {
        Bundle bundle = getIntent().getExtras();
        // The intent extras are the only source of these per-organisation settings. The adapter
        // never reads the intent; it reads the copies saved to preferences below.
        int minPer = bundle.getInt("minPer");
        int readInterval = bundle.getInt("readInterval");
        int signMark = bundle.getInt("signMark");
        int mark = bundle.getInt("Mark");
        int photoMark = bundle.getInt("photoMark");
        int feeType = bundle.getInt("feeType");
        String orgId = bundle.getString("orgId");
        String forbidHour = bundle.getString("forbidHour");
        int faceRecgMark = bundle.getInt("faceRecgMark");
        String personphotoUrl = bundle.getString("personphotoUrl");
        String orgName = bundle.getString("orgName");
        int mtSeqMark = bundle.getInt("mtSeqMark");
        int allowMuT = bundle.getInt("allowMuT");
        // orgName is used only for display and is not saved to preferences.
        tv_company.setText(orgName);
        // The null check keeps the name label unchanged when no user data is stored.
        if (UserManger.getUserInfo().getData() != null) tv_name.setText(UserManger.getUserInfo().getData().getUserName());
        // Private preferences file named after this screen. It is the shared channel between
        // requestData, onSuccess for request 2 and every tap handler in the adapter.
        SharedPreferences sharedpreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("photoMark", photoMark);
        editor.putInt("signMark", signMark);
        editor.putInt("minPer", minPer);
        editor.putInt("readInterval", readInterval);
        editor.putInt("Mark", mark);
        editor.putInt("faceRecgMark", faceRecgMark);
        editor.putInt("feeType", feeType);
        editor.putString("orgId", orgId);
        editor.putString("forbidHour", forbidHour);
        // The extra arrives as personphotoUrl but is saved under photoUrl. Every reader in this
        // class uses photoUrl.
        editor.putString("photoUrl", personphotoUrl);
        editor.putInt("mtSeqMark", mtSeqMark);
        editor.putInt("allowMuT", allowMuT);
        // commit() writes synchronously, so the settings can be read as soon as this returns,
        // before any reply or tap.
        editor.commit();
        //通过用户id查询专项学习
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        // With no logged-in user data, no request is sent and the list keeps its current rows.
        if (data == null) return;
        String userId = data.getUserId();
        // Request 1 asks for one page from firstIndex with pageSize rows. The last argument is the
        // code that onSuccess dispatches on. Request 2, just below, fetches balance and unit
        // price.
        new Login().getSpecifiedLearningTwo(orgId, userId, 1, 0, firstIndex, pageSize, this, 1);
        //查询某个日常培训项目
        new Login().getUserDailytraining(orgId, userId, this, 2);


        // Request 3 asks for positions 1 to 10000 in one call. rowList can then hold every row for
        // the month-order check, however many pages the visible list has loaded.
        new Login().getSpecifiedLearningTwo(orgId, userId, 1, 0, 1, 10000, this, 3);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // Replies for the visible list arrive here for refresh and for load-more alike. firstIndex
        // tells the two apart.
        if (requestCode == 1) {//通过用户id查询专项学习
            SpecifiedLearnIngHomeBean specifiedLearnIngHomeBean = JSON.parseObject(result, SpecifiedLearnIngHomeBean.class);
            if (specifiedLearnIngHomeBean != null) {
                try {
                    if (specifiedLearnIngHomeBean.getRows() != null && specifiedLearnIngHomeBean.getRows().size() > 0) {
                        lv_specified.setVisibility(View.VISIBLE);
                        // firstIndex 1 means this reply answers a refresh. The old rows are
                        // cleared before the new page is set. Any other start position appends.
                        if (firstIndex == 1) {
                            specifiedLearningHomeApt.clear();
                            specifiedLearningHomeApt.setDataList(specifiedLearnIngHomeBean.getRows());
                        } else {
                            specifiedLearningHomeApt.addAll(specifiedLearnIngHomeBean.getRows());
                        }
                        // A short page ends paging. With pageSize 15, a reply of 9 rows sets
                        // no-more, so the footer shows the all-loaded text. A full page of 15
                        // leaves load-more open.
                        if (specifiedLearnIngHomeBean.getRows().size() < pageSize) {
                            lv_specified.setNoMore(true);
                        }

                    } else {
                        // Empty reply. On the first page the empty view is attached and stale rows
                        // are removed. On a later page it only ends paging and keeps the rows
                        // already shown.
                        if (firstIndex == 1) {
                            lv_specified.setEmptyView(empty_view);
                            specifiedLearningHomeApt.clear();

                        } else {
                            lv_specified.setNoMore(true);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Number of rows in this reply, or 0 when rows is null. It is passed to
                // refreshComplete to end the refresh or load-more indicator.
                int total = specifiedLearnIngHomeBean.getRows() != null ? specifiedLearnIngHomeBean.getRows().size() : 0;
                lv_specified.refreshComplete(total);
                // The inner adapter was changed directly, so the wrapper that the list actually
                // uses is told to redraw.
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        }
        else if(requestCode==2)
        {
            // The daily-training reply supplies the balance (a float) and the unit price (an int).
            // The row handlers later compare the balance with chNo times this price.
            DailyPriceBean dailyPriceBean = JSON.parseObject(result, DailyPriceBean.class);
            DailyPriceBean.DataBean data = dailyPriceBean.getData();
            float balance = data.getBalance();//余额
            int mtPrice = data.getMtPrice();//单价

            SharedPreferences sharedpreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            // Saved as satPrice. Every paid-study check reads this key and multiplies it by a
            // row's chNo.
            editor.putInt("satPrice", mtPrice);
            editor.putFloat("balance", balance);
            editor.commit();


        }
        else if(requestCode==3)
        {
            SpecifiedLearnIngHomeBean specifiedLearnIngHomeBean = JSON.parseObject(result, SpecifiedLearnIngHomeBean.class);
            // rowList is replaced as a whole by the full row set. Only the month-order checks read
            // it.
            rowList = specifiedLearnIngHomeBean.getRows();


        }

        // The base class handler runs after the dispatch above, for every request code.
        super.onSuccess(result, call, response, requestCode);
    }

    /**
     * Binds each training row to the item layout and attaches all tap logic. Being an inner class
     * lets it read the activity's preferences, rowList and scratch lists, and start other screens
     * with the activity's startActivity helper.
     */
    public class SpecifiedLearningHomeApt extends ListBaseAdapter<SpecifiedLearnIngHomeBean.RowsBean> {
        protected Context context = null;

        /**
         * The base adapter is given the context. This copy is kept on the instance.
         */
        public SpecifiedLearningHomeApt(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            // Item layout for one training row.
            return R.layout.specifiedlearning_item_layout;//专项学习
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Rows are read from the inner adapter's list, so the position counts only data rows.
            final SpecifiedLearnIngHomeBean.RowsBean rowsBean = getDataList().get(position);
            //显示日常培训学时
            TextView tv_chNo = holder.getView(R.id.tv_chNo);
            //显示课程命名
            TextView tv_title = holder.getView(R.id.tv_title);
            //完成状态（未完成，已完成）
            TextView tv_parent4 = holder.getView(R.id.tv_parent4);
            //签名状态（已签名，未签名）
            TextView tv_parent8 = holder.getView(R.id.tv_parent8);
            //审核（审核未通过）
            TextView tv_parent5 = holder.getView(R.id.tv_parent5);
            //是否通过抽查
            TextView tv_parent7 = holder.getView(R.id.tv_parent7);
            //百分比
            TextView tv_time = holder.getView(R.id.tv_time);
            //有颜色的竖线
            TextView view_line_specified = holder.getView(R.id.tv_line_specified);
            //学习，考试，签名，查看签名
            final TextView tv_specified_learning = holder.getView(R.id.tv_specified_learning);
            //分享
            ImageView img_share = holder.getView(R.id.img_share);
            //整行点击事件
            RelativeLayout re_specified1 = holder.getView(R.id.re_specified1);


            // Kept final so the tap listeners and the share listener can capture it.
            final String chName = rowsBean.getChName();
            // Whole-row tap. It starts or reopens study for the row, using the fee type, balance,
            // price and month-order flag stored in preferences. Every row gets this listener,
            // whatever its sign or review state.
            re_specified1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeated taps, as judged by Utils.isFastClicker, are dropped, so one
                    // tap opens at most one screen.
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    SharedPreferences sharedpreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                    // feeType, balance, satPrice, mtSeqMark and allowMuT are read at tap time.
                    // They reflect the latest requestData and the latest reply to request 2.
                    int feeType = sharedpreferences.getInt("feeType", 0);
                    //余额
                    float balance = sharedpreferences.getFloat("balance", 0);
                    //单价
                    int satPrice = sharedpreferences.getInt("satPrice", 0);
                    //判断时间是否有序
                    int mtSeqMark = sharedpreferences.getInt("mtSeqMark", 0);
                    int allowMuT = sharedpreferences.getInt("allowMuT", 0);
                    //学时数
                    final int chNo = rowsBean.getChNo();


                    // feeType 2 checks the balance before study. feeType 1 skips that check. Any
                    // other value makes the row tap do nothing.
                    if (feeType == 2) {//先收费再学习
                        final int finishMark = rowsBean.getFinishMark();//要学课程传学习状态
                        // The button text decides the path. Only an unfinished row whose button
                        // shows "学习" (study) goes through the balance and month checks. An
                        // unfinished row showing "考试" (exam), and any finished row, fall to the
                        // else branch and open the study screen directly.
                        final String tvTtile = tv_specified_learning.getText().toString();
                        if (finishMark == 0 && tvTtile.equals("学习")) {
                            // Cost is hours times unit price. For example, chNo 4 and satPrice 5
                            // give 20. A balance of 12.5 is below 20, so the prompt shows. If
                            // request 2 has never answered, both values read as 0 and the check
                            // passes.
                            int generalPrice = chNo * satPrice;//所需要课程价格
                            //余额不足时弹出对话框告知花费多少钱
                            if (balance < (generalPrice)) {
                                // The prompt offers the top-up screen or cancel. Either way, the
                                // study screen is not opened from this tap.
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningHomeActivity.this);
                                //设置你的操作事项
                                builder.setMessage("您所属企业需要您自己付费学习，您当前余额" + balance + "元，学习花费" + generalPrice + "元");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("进入充值界面",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                                SharedPreferences sharedpreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                                String orgId = sharedpreferences.getString("orgId", "");
                                                // Shortfall sent to the top-up screen. The balance
                                                // is cast to int first, so it is truncated: 20 -
                                                // (int)12.5 = 20 - 12 = 8.
                                                int diff = chNo * satPrice - ((int) balance);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("orgId", orgId);
                                                bundle.putInt("diffentprice", diff);
                                                startActivity(AccountbalanceActivity.class, bundle);
                                            }
                                        });

                                builder.setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder.create().show();
                                // Returning here keeps the study screen closed while the balance
                                // is short.
                                return;
                            }
                            //要去学习
                            SharedPreferences sharedpreferences11 = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                            // Organisation settings are read back from preferences, which
                            // requestData filled from the launch extras.
                            int Mark = sharedpreferences11.getInt("Mark", 0);
                            int photoMark = sharedpreferences11.getInt("photoMark", 0);
                            int signMark = sharedpreferences11.getInt("signMark", 0);
                            int minPer = sharedpreferences11.getInt("minPer", 0);
                            int readInterval = sharedpreferences11.getInt("readInterval", 0);
                            int faceRecgMark = sharedpreferences11.getInt("faceRecgMark", 0);
                            String orgId = sharedpreferences11.getString("orgId", "");
                            String forbidHour = sharedpreferences11.getString("forbidHour", "");
                            String photo = sharedpreferences11.getString("photoUrl", "");
                            // Row fields sent to the study screen: key, month, hours studied,
                            // hours set, check flag and exam id.
                            int Sn = rowsBean.getSn();//传主键
                            String statYm = rowsBean.getStatYm();//传月份
                            int actualChLength = rowsBean.getActualChLength();//实学课时
                            int setChLength = rowsBean.getSetChLength();//理论课时
                            int checkMark = rowsBean.getCheckMark();//练习合格标志
                            Integer qpSn = rowsBean.getQpSn();//是否有考试项

                            // mtSeqMark 1 enforces month order: study is refused while any earlier
                            // month still has finishMark 0. mtSeqMark 0 skips the check. Any other
                            // value opens nothing.
                            if (mtSeqMark == 1) {
                                // Months are parsed as yyyy-MM and compared as epoch millis. A
                                // month that fails to parse is only printed and skipped. If the
                                // tapped row's own month fails to parse, every comparison fails,
                                // no row is collected and the check passes.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                                specifielist.clear();
                                // rowList is null until request 3 answers. Until then the tap does
                                // nothing.
                                if (rowList == null) return;
                                for (int i = 0; i < rowList.size(); i++) {
                                    try {
                                        // Only strictly earlier months are collected. Other
                                        // unfinished rows in the same month as the tapped row do
                                        // not block it.
                                        if ((sdf.parse(rowList.get(i).getStatYm()).getTime()) < (sdf.parse(statYm).getTime())) {
                                            specifielist.add(rowList.get(i));

                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The second pass keeps only the collected rows whose finishMark
                                // is still 0.
                                specifielist1.clear();
                                for (int i = 0; i < specifielist.size(); i++) {
                                    if (specifielist.get(i).getFinishMark() == 0) {
                                        specifielist1.add(specifielist.get(i));
                                    }
                                }
                                // One earlier unfinished row is enough to block. The prompt asks
                                // the user to finish previous months first and the tap ends
                                // without opening study.
                                if (specifielist1.size() > 0) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningHomeActivity.this);
                                    //设置你的操作事项
                                    builder.setMessage("请先学习上月或以往未完成月份的日常培训");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    builder.create().show();
                                    return;
                                }
                                // Every study path in this adapter builds the same arguments: the
                                // organisation settings read from preferences plus this row's key,
                                // month, hours, check and finish flags, exam id and allowMuT.
                                Bundle bundle = new Bundle();
                                bundle.putInt("Mark", Mark);
                                bundle.putInt("photoMark", photoMark);
                                bundle.putInt("signMark", signMark);
                                bundle.putInt("minPer", minPer);
                                bundle.putInt("readInterval", readInterval);
                                bundle.putString("orgId", orgId);
                                //唯一标识
                                bundle.putInt("sn", Sn);
                                //statYm  yyyy-MM格式
                                bundle.putString("statYm", statYm);
                                bundle.putString("forbidHour", forbidHour);
                                bundle.putString("chName", chName);//课程命名
                                bundle.putInt("actualChLength", actualChLength);//实学课时
                                bundle.putInt("setChLength", setChLength);//理论课时
                                bundle.putInt("checkMark", checkMark);//练习合格标志
                                bundle.putInt("finishMark", finishMark);//学习合格标志
                                bundle.putInt("faceRecgMark", faceRecgMark);//人脸识别标志
                                bundle.putString("photoUrl", photo);//传照片

                                bundle.putInt("chNo", chNo);//学时数
                                bundle.putInt("allowMuT", allowMuT);
                                // Bundle.putInt takes a primitive, so a null exam id is sent as 0.
                                // In the row views, null qpSn is what selects study rather than
                                // exam.
                                if (qpSn == null) {
                                    bundle.putInt("qpSn", 0);
                                } else {
                                    bundle.putInt("qpSn", qpSn);
                                }
                                // Opens the study screen for the row once the balance and
                                // month-order checks have passed.
                                startActivity(SubSpecifiedLearningHomeActivity.class, bundle);

                            } else if (mtSeqMark == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("Mark", Mark);
                                bundle.putInt("photoMark", photoMark);
                                bundle.putInt("signMark", signMark);
                                bundle.putInt("minPer", minPer);
                                bundle.putInt("readInterval", readInterval);
                                bundle.putString("orgId", orgId);
                                //唯一标识
                                bundle.putInt("sn", Sn);
                                //statYm  yyyy-MM格式
                                bundle.putString("statYm", statYm);
                                bundle.putString("forbidHour", forbidHour);
                                bundle.putString("chName", chName);//课程命名
                                bundle.putInt("actualChLength", actualChLength);//实学课时
                                bundle.putInt("setChLength", setChLength);//理论课时
                                bundle.putInt("checkMark", checkMark);//练习合格标志
                                bundle.putInt("finishMark", finishMark);//学习合格标志
                                bundle.putInt("faceRecgMark", faceRecgMark);//人脸识别标志
                                bundle.putString("photoUrl", photo);//传照片

                                bundle.putInt("chNo", chNo);//学时数
                                bundle.putInt("allowMuT", allowMuT);
                                if (qpSn == null) {
                                    bundle.putInt("qpSn", 0);
                                } else {
                                    bundle.putInt("qpSn", qpSn);
                                }
                                startActivity(SubSpecifiedLearningHomeActivity.class, bundle);

                            }
                        } else {
                            // Reached for feeType 2 when the row is finished, or unfinished with a
                            // button not showing "学习" (study). No balance or month check runs, and
                            // the row's own finishMark is sent.
                            int Mark = sharedpreferences.getInt("Mark", 0);
                            int photoMark = sharedpreferences.getInt("photoMark", 0);
                            int signMark = sharedpreferences.getInt("signMark", 0);
                            int minPer = sharedpreferences.getInt("minPer", 0);
                            int readInterval = sharedpreferences.getInt("readInterval", 0);
                            int faceRecgMark = sharedpreferences.getInt("faceRecgMark", 0);
                            String orgId = sharedpreferences.getString("orgId", "");
                            String forbidHour = sharedpreferences.getString("forbidHour", "");
                            String photo = sharedpreferences.getString("photoUrl", "");
                            int Sn = rowsBean.getSn();//传主键
                            String statYm = rowsBean.getStatYm();//传月份
                            int actualChLength = rowsBean.getActualChLength();//实学课时
                            int setChLength = rowsBean.getSetChLength();//理论课时
                            int checkMark = rowsBean.getCheckMark();//练习合格标志
                            Integer qpSn = rowsBean.getQpSn();//是否有考试项
                            Bundle bundle = new Bundle();
                            bundle.putInt("Mark", Mark);
                            bundle.putInt("photoMark", photoMark);
                            bundle.putInt("signMark", signMark);
                            bundle.putInt("minPer", minPer);
                            bundle.putInt("readInterval", readInterval);
                            bundle.putString("orgId", orgId);
                            //唯一标识
                            bundle.putInt("sn", Sn);
                            //statYm  yyyy-MM格式
                            bundle.putString("statYm", statYm);
                            bundle.putString("forbidHour", forbidHour);
                            bundle.putString("chName", chName);//课程命名
                            bundle.putInt("actualChLength", actualChLength);//实学课时
                            bundle.putInt("setChLength", setChLength);//理论课时
                            bundle.putInt("checkMark", checkMark);//练习合格标志
                            bundle.putInt("finishMark", finishMark);//学习合格标志
                            bundle.putInt("faceRecgMark", faceRecgMark);//人脸识别标志
                            bundle.putString("photoUrl", photo);//传照片

                            bundle.putInt("chNo", chNo);//学时数
                            bundle.putInt("allowMuT", allowMuT);
                            if (qpSn == null) {
                                bundle.putInt("qpSn", 0);
                            } else {
                                bundle.putInt("qpSn", qpSn);
                            }
                            startActivity(SubSpecifiedLearningHomeActivity.class, bundle);

                        }

                    } else if (feeType == 1) {
                        // feeType 1 follows the same flow minus the balance check. Unfinished rows
                        // go through the month check when mtSeqMark is 1, and finished rows open
                        // study directly. The button text is not consulted.
                        int Mark = sharedpreferences.getInt("Mark", 0);
                        int photoMark = sharedpreferences.getInt("photoMark", 0);
                        int signMark = sharedpreferences.getInt("signMark", 0);
                        int minPer = sharedpreferences.getInt("minPer", 0);
                        int readInterval = sharedpreferences.getInt("readInterval", 0);
                        int faceRecgMark = sharedpreferences.getInt("faceRecgMark", 0);
                        String orgId = sharedpreferences.getString("orgId", "");
                        String forbidHour = sharedpreferences.getString("forbidHour", "");
                        String photo = sharedpreferences.getString("photoUrl", "");
                        int Sn = rowsBean.getSn();//传主键
                        String statYm = rowsBean.getStatYm();//传月份
                        int actualChLength = rowsBean.getActualChLength();//实学课时
                        int setChLength = rowsBean.getSetChLength();//理论课时
                        int checkMark = rowsBean.getCheckMark();//练习合格标志
                        final int finishMark = rowsBean.getFinishMark();//要学课程传学习状态
                        Integer qpSn = rowsBean.getQpSn();//是否有考试项
                        // Only unfinished rows are checked for month order. Finished rows can be
                        // reopened at any time.
                        if (finishMark == 0)//要去学习

                        {
                            if (mtSeqMark == 1) {
                                // Here the null check comes before the scratch lists are cleared,
                                // so a tap before request 3 answers leaves them untouched.
                                if (rowList == null) return;
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                                specifielist.clear();
                                for (int i = 0; i < rowList.size(); i++) {
                                    try {
                                        if ((sdf.parse(rowList.get(i).getStatYm()).getTime()) < (sdf.parse(statYm).getTime())) {
                                            specifielist.add(rowList.get(i));

                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                specifielist1.clear();
                                for (int i = 0; i < specifielist.size(); i++) {
                                    if (specifielist.get(i).getFinishMark() == 0) {
                                        specifielist1.add(specifielist.get(i));
                                    }
                                }
                                // Same blocking rule as the paid path: any earlier month with
                                // finishMark 0 stops the study screen from opening.
                                if (specifielist1.size() > 0) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningHomeActivity.this);
                                    //设置你的操作事项
                                    builder.setMessage("请先学习上月或以往未完成月份的日常培训");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    builder.create().show();
                                    return;
                                }
                                Bundle bundle = new Bundle();
                                bundle.putInt("Mark", Mark);
                                bundle.putInt("photoMark", photoMark);
                                bundle.putInt("signMark", signMark);
                                bundle.putInt("minPer", minPer);
                                bundle.putInt("readInterval", readInterval);
                                bundle.putString("orgId", orgId);
                                //唯一标识
                                bundle.putInt("sn", Sn);
                                //statYm  yyyy-MM格式
                                bundle.putString("statYm", statYm);
                                bundle.putString("forbidHour", forbidHour);
                                bundle.putString("chName", chName);//课程命名
                                bundle.putInt("actualChLength", actualChLength);//实学课时
                                bundle.putInt("setChLength", setChLength);//理论课时
                                bundle.putInt("checkMark", checkMark);//练习合格标志
                                bundle.putInt("finishMark", finishMark);//学习合格标志
                                bundle.putInt("faceRecgMark", faceRecgMark);//人脸识别标志
                                bundle.putString("photoUrl", photo);//传照片


                                bundle.putInt("chNo", chNo);//学时数
                                bundle.putInt("allowMuT", allowMuT);
                                if (qpSn == null) {
                                    bundle.putInt("qpSn", 0);
                                } else {
                                    bundle.putInt("qpSn", qpSn);
                                }
                                startActivity(SubSpecifiedLearningHomeActivity.class, bundle);

                            } else if (mtSeqMark == 0) {
                                // No ordering for this organisation, so the row opens even when
                                // earlier months are unfinished.
                                Bundle bundle = new Bundle();
                                bundle.putInt("Mark", Mark);
                                bundle.putInt("photoMark", photoMark);
                                bundle.putInt("signMark", signMark);
                                bundle.putInt("minPer", minPer);
                                bundle.putInt("readInterval", readInterval);
                                bundle.putString("orgId", orgId);
                                //唯一标识
                                bundle.putInt("sn", Sn);
                                //statYm  yyyy-MM格式
                                bundle.putString("statYm", statYm);
                                bundle.putString("forbidHour", forbidHour);
                                bundle.putString("chName", chName);//课程命名
                                bundle.putInt("actualChLength", actualChLength);//实学课时
                                bundle.putInt("setChLength", setChLength);//理论课时
                                bundle.putInt("checkMark", checkMark);//练习合格标志
                                bundle.putInt("finishMark", finishMark);//学习合格标志
                                bundle.putInt("faceRecgMark", faceRecgMark);//人脸识别标志
                                bundle.putString("photoUrl", photo);//传照片

                                bundle.putInt("chNo", chNo);//学时数
                                bundle.putInt("allowMuT", allowMuT);
                                if (qpSn == null) {
                                    bundle.putInt("qpSn", 0);
                                } else {
                                    bundle.putInt("qpSn", qpSn);
                                }
                                startActivity(SubSpecifiedLearningHomeActivity.class, bundle);

                            }


                        } else {
                            // Finished rows reopen the study screen with their finished flag. No
                            // month or balance check runs.
                            Bundle bundle = new Bundle();
                            bundle.putInt("Mark", Mark);
                            bundle.putInt("photoMark", photoMark);
                            bundle.putInt("signMark", signMark);
                            bundle.putInt("minPer", minPer);
                            bundle.putInt("readInterval", readInterval);
                            bundle.putString("orgId", orgId);
                            //唯一标识
                            bundle.putInt("sn", Sn);
                            //statYm  yyyy-MM格式
                            bundle.putString("statYm", statYm);
                            bundle.putString("forbidHour", forbidHour);
                            bundle.putString("chName", chName);//课程命名
                            bundle.putInt("actualChLength", actualChLength);//实学课时
                            bundle.putInt("setChLength", setChLength);//理论课时
                            bundle.putInt("checkMark", checkMark);//练习合格标志
                            bundle.putInt("finishMark", finishMark);//学习合格标志
                            bundle.putInt("faceRecgMark", faceRecgMark);//人脸识别标志
                            bundle.putString("photoUrl", photo);//传照片

                            bundle.putInt("chNo", chNo);//学时数
                            bundle.putInt("allowMuT", allowMuT);
                            if (qpSn == null) {
                                bundle.putInt("qpSn", 0);
                            } else {
                                bundle.putInt("qpSn", qpSn);
                            }
                            startActivity(SubSpecifiedLearningHomeActivity.class, bundle);
                        }
                    }
                }
            });
            // A zero hour count shows the unit label alone. Otherwise the count comes first, so 4
            // shows "4学时".
            int chNo1 = rowsBean.getChNo();
            if (chNo1 == 0) {
                tv_chNo.setText("学时");
            } else {
                tv_chNo.setText(chNo1 + "学时");
            }


            // A null name becomes an empty title. Otherwise a recycled item view would keep the
            // title of the row it last showed.
            if (chName == null) {
                tv_title.setText("");
            } else {
                tv_title.setText(chName);
            }

            // finishMark and qpSn decide the button text and progress label. qpSn non-null marks a
            // row that has an exam.
            int finishMark = rowsBean.getFinishMark();
            Integer qpSn = rowsBean.getQpSn();//是否有考试项

            // finishMark 0 means unfinished. The button is always shown in this branch, and its
            // text and progress come from hours studied versus hours set.
            if (finishMark == 0) {
                tv_specified_learning.setVisibility(View.VISIBLE);
                int actualChLength = rowsBean.getActualChLength();//实学课时
                int setChLength = rowsBean.getSetChLength();//理论课时
                // If either length is 0, the row shows 0% and "学习" (study). This also avoids
                // dividing by a zero setChLength.
                if (actualChLength == 0 || setChLength == 0) {
//学习
                    tv_time.setText(0 + "%");
                    tv_time.setTextColor(getResources().getColor(R.color.bixue_red));
                    tv_specified_learning.setText("学习");
                    view_line_specified.setBackgroundResource(R.color.specified_red);
                    img_share.setVisibility(View.INVISIBLE);
                    tv_parent4.setText("未完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                    tv_parent5.setVisibility(View.GONE);

                    tv_parent8.setVisibility(View.GONE);

                } else {
                    // Float division gives the ratio. For example, 45 of 60 gives 0.75, shown as
                    // 75%.
                    float value = (float) actualChLength / setChLength;
                    if (value < 1) {
                        // The cast truncates, so 59 of 60 (0.983) shows 98%, not 99%. Only ratios
                        // below 1 reach this line, so the label stays under 100%.
                        int time = (int) (value * 100);
                        tv_time.setText(time + "%");
                        tv_time.setTextColor(getResources().getColor(R.color.bixue_red));
                        tv_specified_learning.setText("学习");
                        view_line_specified.setBackgroundResource(R.color.specified_red);
                        img_share.setVisibility(View.INVISIBLE);
                        tv_parent4.setText("未完成");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                        tv_parent5.setVisibility(View.GONE);

                        tv_parent8.setVisibility(View.GONE);
                    } else {
                        // The ratio reached 1 but finishMark is still 0. Without an exam the row
                        // still asks for study and shows 99%. With an exam it switches to "考试"
                        // (exam), a yellow line and 100%.
                        if (qpSn == null) {
//未完成
                            tv_specified_learning.setText("学习");
                            // This path reuses the unfinished look (red line, no share, "未完成")
                            // even though the hours are all studied.
                            view_line_specified.setBackgroundResource(R.color.specified_red);
                            img_share.setVisibility(View.INVISIBLE);
                            tv_parent4.setText("未完成");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                            tv_parent5.setVisibility(View.GONE);

                            tv_parent8.setVisibility(View.GONE);
                            tv_time.setText(99 + "%");
                            tv_time.setTextColor(getResources().getColor(R.color.bixue_red));
                        } else {
                            //要考试,等待考试
                            tv_specified_learning.setText("考试");
                            view_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                            img_share.setVisibility(View.INVISIBLE);
                            tv_parent4.setText("已完成");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_dai);
                            tv_parent5.setVisibility(View.GONE);
                            tv_parent8.setVisibility(View.GONE);
                            tv_time.setText(100 + "%");
                            tv_time.setTextColor(getResources().getColor(R.color.holetotal_yellow));
                        }
                    }
                }
            } else
//已完成
            {
                // Finished rows: the button text depends on the global signMark, the exam id,
                // checkMark and whether a signature image exists. This stage only decides the
                // text. Listeners are attached in the signMark stage further down.
                SharedPreferences sharedpreferencesSign = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                int signMark = sharedpreferencesSign.getInt("signMark", 0);//签名标识全局
                String signPicUrl = rowsBean.getSignPicUrl();//签名照片url
                int checkMark = rowsBean.getCheckMark();//练习合格
                // signMark 1 or more. Without an exam, checkMark 1 or 2 shows "签名" (sign) until a
                // signature URL exists and "查看签名" (view signature) afterwards. checkMark 0 uses
                // finishMark 1 for sign and 2 for view. Any exam id shows "考试" (exam).
                if (signMark >= 1) {
                    if (qpSn == null) {
                        if (checkMark == 1 || checkMark == 2) {
                            if (signPicUrl == null) {
                                tv_specified_learning.setVisibility(View.VISIBLE);
                                tv_specified_learning.setText("签名");
                            } else {
                                tv_specified_learning.setVisibility(View.VISIBLE);
                                tv_specified_learning.setText("查看签名");
                            }
                        } else if (checkMark == 0) {
                            if (finishMark == 1) {
                                tv_specified_learning.setVisibility(View.VISIBLE);
                                tv_specified_learning.setText("签名");
                            } else if (finishMark == 2) {
                                tv_specified_learning.setVisibility(View.VISIBLE);
                                tv_specified_learning.setText("查看签名");

                            }

                        }
                    } else {
                        //要考试,等待考试
                        tv_specified_learning.setVisibility(View.VISIBLE);
                        tv_specified_learning.setText("考试");
                    }


                } else if (signMark == 0) {
                    if (qpSn == null) {
                        if (checkMark == 1 || checkMark == 2) {
                            if (signPicUrl == null) {
                                tv_specified_learning.setVisibility(View.GONE);
                            } else {
                                tv_specified_learning.setVisibility(View.VISIBLE);
                                tv_specified_learning.setText("查看签名");
                            }
                        } else if (checkMark == 0) {
                            if (finishMark == 1) {
                                tv_specified_learning.setVisibility(View.GONE);
                            } else if (finishMark == 2) {
                                tv_specified_learning.setVisibility(View.VISIBLE);
                                tv_specified_learning.setText("查看签名");

                            }

                        }
                    } else {
                        //要考试,等待考试
                        tv_specified_learning.setVisibility(View.VISIBLE);
                        tv_specified_learning.setText("考试");
                    }

                }

                // Every finished row shows 100% in grey, whatever its sign or exam state.
                tv_time.setText(100 + "%");
                tv_time.setTextColor(getResources().getColor(R.color.holetotal_gray));
            }


            // spotCheckMark 1 shows a passed tag and 2 a failed tag. Any other value makes the tag
            // INVISIBLE, which keeps its space in the layout.
            int spotCheckMark = rowsBean.getSpotCheckMark();
            if (spotCheckMark == 1) {
                tv_parent7.setVisibility(View.VISIBLE);
                tv_parent7.setText("通过抽查");
                tv_parent7.setBackgroundResource(R.drawable.shape_specified_yes);
            } else if (spotCheckMark == 2) {
                tv_parent7.setVisibility(View.VISIBLE);
                tv_parent7.setText("未通过抽查");
                tv_parent7.setBackgroundResource(R.drawable.shape_specified_nored);
            } else {
                tv_parent7.setVisibility(View.INVISIBLE);
            }


            //签名是否打开
            SharedPreferences sharedpreferences11 = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
            // Final stage. signMark is re-read from preferences, and colours, status labels and
            // the button listener are set. For checkMark 1 and 2 it overwrites the line colour and
            // finish label from the finishMark stage, whatever finishMark is.
            int signMark = sharedpreferences11.getInt("signMark", 0);
            // signMark of 1 or more means signing is on. Exactly 0 means off. Negative values skip
            // the whole stage.
            if (signMark >= 1)
 //签名打开
            {

                // checkMark 2: red line, a "审核未通过" (review failed) tag and the completed label.
                // Sharing stays available. The sign tag shows whether a signature image exists.
                if (rowsBean.getCheckMark() == 2)
 //审核未通过
                {
                    view_line_specified.setBackgroundResource(R.color.specified_red);

                    tv_parent5.setVisibility(View.VISIBLE);
                    tv_parent5.setText("审核未通过");
                    tv_parent5.setBackgroundResource(R.drawable.shape_specified_nored);

                    tv_parent4.setText("已完成");
                    img_share.setVisibility(View.VISIBLE);//审核没有通过显示分享
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);


                    // With signing on, the sign tag is always shown for reviewed rows.
                    tv_parent8.setVisibility(View.VISIBLE);
                    final String signPicUrl = rowsBean.getSignPicUrl();
                    if (signPicUrl == null) {
                        tv_parent8.setText("未签名");//已签名//未签名
                        tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                        // The listener branches on the trimmed button text. "签名" opens signing
                        // with an empty image URL, and "考试" opens the exam screen. Any other text
                        // does nothing here, but the whole-row tap still works.
                        tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                // Trimming guards against surrounding whitespace. The texts set in
                                // the earlier stage have none.
                                if (tv_specified_learning.getText().toString().trim().equals("签名")) {
                                    int sn = rowsBean.getSn();//传唯一标识
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);//唯一标识
                                    bundle.putString("signPicUrl", "");//签名地址
                                    // signMark is the value read in the final stage of this bind
                                    // and is captured by the listener.
                                    bundle.putInt("signMark", signMark);//签名标识
                                    startActivity(SignActivity.class, bundle);
                                } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {

                                    int sn = rowsBean.getSn();//传主键
                                    SharedPreferences sharedpreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);

                                    String orgId = sharedpreferences.getString("orgId", "");
                                    int faceRecgMark = sharedpreferences.getInt("faceRecgMark", 0);
                                    String photo = sharedpreferences.getString("photoUrl", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    // qpSn is unboxed into the Bundle. In the earlier stage, "考试"
                                    // is set only in branches where qpSn is not null.
                                    bundle.putInt("qpSn", qpSn);
                                    // The exam screen gets the row key under learnsn, not sn as
                                    // the study and signing screens do.
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photo);
                                    startActivity(DailyTrainingExaminationItemActivity.class, bundle);

                                }
                            }
                        });
                    } else {
                        // A signature image exists, so the tag shows signed. "查看签名" opens the
                        // viewer screen with the stored URL, and "考试" opens the exam screen.
                        tv_parent8.setText("已签名");//已签名//未签名
                        tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                // The URL is captured when the row is bound, so the viewer shows
                                // the signature as it was at that time.
                                if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {
                                    Bundle bundle = new Bundle();//传链接地址
                                    bundle.putString("signPicUrl", signPicUrl);
                                    startActivity(SignCourseActivity.class, bundle);

                                } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {

                                    int sn = rowsBean.getSn();//传主键
                                    SharedPreferences sharedpreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);

                                    String orgId = sharedpreferences.getString("orgId", "");
                                    int faceRecgMark = sharedpreferences.getInt("faceRecgMark", 0);
                                    String photo = sharedpreferences.getString("photoUrl", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photo);
                                    startActivity(DailyTrainingExaminationItemActivity.class, bundle);

                                }
                            }
                        });
                    }
                } else if (rowsBean.getCheckMark() == 1)
 //审核通过
                {

                    // checkMark 1: grey line and no review tag. Otherwise it is handled like
                    // checkMark 2, with the sign tag and a listener chosen by whether a signature
                    // image exists.
                    view_line_specified.setBackgroundResource(R.color.holetotal_gray);
                    img_share.setVisibility(View.VISIBLE);//审核通过显示分享
                    tv_parent5.setVisibility(View.GONE);
                    tv_parent4.setText("已完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);


                    final String signPicUrl = rowsBean.getSignPicUrl();

                    // No signature image yet: the tag shows unsigned, and the button can open
                    // signing or the exam.
                    if (signPicUrl == null) {
                        tv_parent8.setVisibility(View.VISIBLE);
                        tv_parent8.setText("未签名");//已签名//未签名
                        tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                        tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                if (tv_specified_learning.getText().toString().trim().equals("签名")) {
                                    int sn = rowsBean.getSn();//传唯一标识
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);//唯一标识
                                    bundle.putString("signPicUrl", "");//签名地址
                                    bundle.putInt("signMark", signMark);//签名标识
                                    startActivity(SignActivity.class, bundle);
                                } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {

                                    int sn = rowsBean.getSn();//传主键
                                    SharedPreferences sharedpreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);

                                    String orgId = sharedpreferences.getString("orgId", "");
                                    int faceRecgMark = sharedpreferences.getInt("faceRecgMark", 0);
                                    String photo = sharedpreferences.getString("photoUrl", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photo);
                                    startActivity(DailyTrainingExaminationItemActivity.class, bundle);

                                }
                            }
                        });
                    } else {
                        tv_parent8.setVisibility(View.VISIBLE);
                        tv_parent8.setText("已签名");//已签名//未签名
                        tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {
                                    Bundle bundle = new Bundle();//传链接地址
                                    bundle.putString("signPicUrl", signPicUrl);
                                    startActivity(SignCourseActivity.class, bundle);

                                } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {

                                    int sn = rowsBean.getSn();//传主键
                                    SharedPreferences sharedpreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);

                                    String orgId = sharedpreferences.getString("orgId", "");
                                    int faceRecgMark = sharedpreferences.getInt("faceRecgMark", 0);
                                    String photo = sharedpreferences.getString("photoUrl", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photo);
                                    startActivity(DailyTrainingExaminationItemActivity.class, bundle);

                                }
                            }
                        });
                    }
                } else if (rowsBean.getCheckMark() == 0) {

                    // checkMark 0 with finishMark 1 is treated as finished but unsigned: yellow
                    // line, completed label and an unsigned tag.
                    if (rowsBean.getFinishMark() == 1)
 //已完成,未签名
                    {

                        view_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                        img_share.setVisibility(View.VISIBLE);
                        tv_parent4.setText("已完成");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_parent5.setVisibility(View.GONE);
                        tv_parent8.setVisibility(View.VISIBLE);
                        tv_parent8.setText("未签名");//已签名//未签名
                        tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                        // This listener does not check the text. Any tap on the button opens
                        // signing with an empty image URL.
                        tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                // The row key and the current signMark are all the signing screen
                                // is given for a new signature.
                                int sn = rowsBean.getSn();//传唯一标识
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);//唯一标识
                                bundle.putString("signPicUrl", "");//签名地址
                                bundle.putInt("signMark", signMark);//签名标识
                                startActivity(SignActivity.class, bundle);
                            }
                        });
                    } else if (rowsBean.getFinishMark() == 2)
 //已完成,已签名
                    {

                        // finishMark 2 with checkMark 0 is treated as finished and signed.
                        view_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                        img_share.setVisibility(View.VISIBLE);
                        tv_parent4.setText("已完成");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_parent5.setVisibility(View.GONE);
                        tv_parent8.setVisibility(View.VISIBLE);
                        tv_parent8.setText("已签名");//已签名//未签名
                        tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);

                        tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                // Here "查看签名" opens the signing screen with the existing URL and
                                // signMark, not the viewer screen that the checkMark 1 and 2 rows
                                // use.
                                if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {
                                    int sn = rowsBean.getSn();//传唯一标识
                                    String signPicUrl = rowsBean.getSignPicUrl();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);//唯一标识
                                    bundle.putString("signPicUrl", signPicUrl);//签名地址
                                    bundle.putInt("signMark", signMark);//签名标识
                                    startActivity(SignActivity.class, bundle);

                                } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {

                                    int sn = rowsBean.getSn();//传主键
                                    SharedPreferences sharedpreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);

                                    String orgId = sharedpreferences.getString("orgId", "");
                                    int faceRecgMark = sharedpreferences.getInt("faceRecgMark", 0);
                                    String photo = sharedpreferences.getString("photoUrl", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photo);
                                    startActivity(DailyTrainingExaminationItemActivity.class, bundle);

                                }
                            }
                        });

                    } else if (rowsBean.getFinishMark() == 0)
 //待学习,待练习,待考试
                    {


                        // Unfinished, unreviewed row. The button listener repeats the whole-row
                        // study flow, but only when the text is "学习". "考试" opens the exam screen.
                        tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                // No trim here, unlike the signing-on listeners. The comparison is
                                // exact.
                                if (tv_specified_learning.getText().toString().equals("学习")) {
                                    SharedPreferences sharedpreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                    int feeType = sharedpreferences.getInt("feeType", 0);
                                    //余额
                                    float balance = sharedpreferences.getFloat("balance", 0);
                                    //单价
                                    int satPrice = sharedpreferences.getInt("satPrice", 0);
                                    //判断时间是否有序
                                    int mtSeqMark = sharedpreferences.getInt("mtSeqMark", 0);
                                    int allowMuT = sharedpreferences.getInt("allowMuT", 0);
                                    //学时数
                                    final int chNo = rowsBean.getChNo();
                                    // feeType 2 checks the balance first, with the same cost rule
                                    // as the whole-row tap. For example, 4 hours at price 5 needs
                                    // a balance of at least 20.
                                    if (feeType == 2) {//先收费再学习

                                        // If request 2 never answered, satPrice reads as 0, the
                                        // cost is 0 and any balance passes.
                                        int generalPrice = chNo * satPrice;//所需要课程价格
                                        //余额不足时弹出对话框告知花费多少钱
                                        if (balance < (generalPrice)) {
                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningHomeActivity.this);
                                            //设置你的操作事项
                                            builder.setMessage("您所属企业需要您自己付费学习，您当前余额" + balance + "元，学习花费" + generalPrice + "元");
                                            builder.setTitle("提示:");
                                            builder.setPositiveButton("进入充值界面",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            SharedPreferences sharedpreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                                            String orgId = sharedpreferences.getString("orgId", "");
                                                            // Shortfall with the balance truncated to int. For
                                                            // example, 20 - (int)12.5 gives 8.
                                                            int diff = chNo * satPrice - ((int) balance);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("orgId", orgId);
                                                            bundle.putInt("diffentprice", diff);
                                                            startActivity(AccountbalanceActivity.class, bundle);
                                                        }
                                                    });

                                            builder.setNegativeButton("取消",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                            builder.create().show();
                                            return;
                                        }


                                        //要去学习
                                        int Mark = sharedpreferences.getInt("Mark", 0);
                                        // Settings come from the same preferences object opened
                                        // for the fee check, so no second file handle is needed.
                                        int photoMark = sharedpreferences.getInt("photoMark", 0);
                                        int signMark = sharedpreferences.getInt("signMark", 0);
                                        int minPer = sharedpreferences.getInt("minPer", 0);
                                        int readInterval = sharedpreferences.getInt("readInterval", 0);
                                        int faceRecgMark = sharedpreferences.getInt("faceRecgMark", 0);
                                        String orgId = sharedpreferences.getString("orgId", "");
                                        String forbidHour = sharedpreferences.getString("forbidHour", "");
                                        String photo = sharedpreferences.getString("photoUrl", "");
                                        int Sn = rowsBean.getSn();//传主键
                                        String statYm = rowsBean.getStatYm();//传月份
                                        int actualChLength = rowsBean.getActualChLength();//实学课时
                                        int setChLength = rowsBean.getSetChLength();//理论课时
                                        int checkMark = rowsBean.getCheckMark();//练习合格标志
                                        final int finishMark = rowsBean.getFinishMark();//要学课程传学习状态
                                        Integer qpSn = rowsBean.getQpSn();//是否有考试项
                                        // Month ordering as in the whole-row tap. The null check
                                        // comes before the scratch lists are cleared.
                                        if (mtSeqMark == 1) {
                                            if (rowList == null) return;
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                                            specifielist.clear();
                                            for (int i = 0; i < rowList.size(); i++) {
                                                try {
                                                    if ((sdf.parse(rowList.get(i).getStatYm()).getTime()) < (sdf.parse(statYm).getTime())) {
                                                        specifielist.add(rowList.get(i));

                                                    }
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            specifielist1.clear();
                                            for (int i = 0; i < specifielist.size(); i++) {
                                                if (specifielist.get(i).getFinishMark() == 0) {
                                                    specifielist1.add(specifielist.get(i));
                                                }
                                            }
                                            if (specifielist1.size() > 0) {
                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningHomeActivity.this);
                                                //设置你的操作事项
                                                builder.setMessage("请先学习上月或以往未完成月份的日常培训");
                                                builder.setTitle("提示:");
                                                builder.setPositiveButton("我知道",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                builder.create().show();
                                                return;
                                            }
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("Mark", Mark);
                                            bundle.putInt("photoMark", photoMark);
                                            bundle.putInt("signMark", signMark);
                                            bundle.putInt("minPer", minPer);
                                            bundle.putInt("readInterval", readInterval);
                                            bundle.putString("orgId", orgId);
                                            //唯一标识
                                            bundle.putInt("sn", Sn);
                                            //statYm  yyyy-MM格式
                                            bundle.putString("statYm", statYm);
                                            bundle.putString("forbidHour", forbidHour);
                                            bundle.putString("chName", chName);//课程命名
                                            bundle.putInt("actualChLength", actualChLength);//实学课时
                                            bundle.putInt("setChLength", setChLength);//理论课时
                                            bundle.putInt("checkMark", checkMark);//练习合格标志
                                            bundle.putInt("finishMark", finishMark);//学习合格标志
                                            bundle.putInt("faceRecgMark", faceRecgMark);//人脸识别标志
                                            bundle.putString("photoUrl", photo);//传照片

                                            bundle.putInt("chNo", chNo);//学时数
                                            bundle.putInt("allowMuT", allowMuT);
                                            if (qpSn == null) {
                                                bundle.putInt("qpSn", 0);
                                            } else {
                                                bundle.putInt("qpSn", qpSn);
                                            }
                                            startActivity(SubSpecifiedLearningHomeActivity.class, bundle);

                                        } else if (mtSeqMark == 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("Mark", Mark);
                                            bundle.putInt("photoMark", photoMark);
                                            bundle.putInt("signMark", signMark);
                                            bundle.putInt("minPer", minPer);
                                            bundle.putInt("readInterval", readInterval);
                                            bundle.putString("orgId", orgId);
                                            //唯一标识
                                            bundle.putInt("sn", Sn);
                                            //statYm  yyyy-MM格式
                                            bundle.putString("statYm", statYm);
                                            bundle.putString("forbidHour", forbidHour);
                                            bundle.putString("chName", chName);//课程命名
                                            bundle.putInt("actualChLength", actualChLength);//实学课时
                                            bundle.putInt("setChLength", setChLength);//理论课时
                                            bundle.putInt("checkMark", checkMark);//练习合格标志
                                            bundle.putInt("finishMark", finishMark);//学习合格标志
                                            bundle.putInt("faceRecgMark", faceRecgMark);//人脸识别标志
                                            bundle.putString("photoUrl", photo);//传照片

                                            bundle.putInt("chNo", chNo);//学时数
                                            bundle.putInt("allowMuT", allowMuT);
                                            if (qpSn == null) {
                                                bundle.putInt("qpSn", 0);
                                            } else {
                                                bundle.putInt("qpSn", qpSn);
                                            }
                                            startActivity(SubSpecifiedLearningHomeActivity.class, bundle);

                                        }


                                    } else if (feeType == 1) {
                                        // With mtSeqMark 1 and rowList still null, the tap is
                                        // dropped before anything is read. The mtSeqMark 0 path
                                        // does not need rowList.
                                        if (mtSeqMark == 1 && rowList == null) return;
                                        int Mark = sharedpreferences.getInt("Mark", 0);
                                        int photoMark = sharedpreferences.getInt("photoMark", 0);
                                        int signMark = sharedpreferences.getInt("signMark", 0);
                                        int minPer = sharedpreferences.getInt("minPer", 0);
                                        int readInterval = sharedpreferences.getInt("readInterval", 0);
                                        int faceRecgMark = sharedpreferences.getInt("faceRecgMark", 0);
                                        String orgId = sharedpreferences.getString("orgId", "");
                                        String forbidHour = sharedpreferences.getString("forbidHour", "");
                                        String photo = sharedpreferences.getString("photoUrl", "");
                                        int Sn = rowsBean.getSn();//传主键
                                        String statYm = rowsBean.getStatYm();//传月份
                                        int actualChLength = rowsBean.getActualChLength();//实学课时
                                        int setChLength = rowsBean.getSetChLength();//理论课时
                                        int checkMark = rowsBean.getCheckMark();//练习合格标志
                                        final int finishMark = rowsBean.getFinishMark();//要学课程传学习状态
                                        Integer qpSn = rowsBean.getQpSn();//是否有考试项
                                        // The blocking rule is the same as elsewhere: any strictly
                                        // earlier month with finishMark 0 prevents opening.
                                        if (mtSeqMark == 1) {
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                                            specifielist.clear();
                                            for (int i = 0; i < rowList.size(); i++) {
                                                try {
                                                    if ((sdf.parse(rowList.get(i).getStatYm()).getTime()) < (sdf.parse(statYm).getTime())) {
                                                        specifielist.add(rowList.get(i));

                                                    }
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            specifielist1.clear();
                                            for (int i = 0; i < specifielist.size(); i++) {
                                                if (specifielist.get(i).getFinishMark() == 0) {
                                                    specifielist1.add(specifielist.get(i));
                                                }
                                            }
                                            if (specifielist1.size() > 0) {
                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningHomeActivity.this);
                                                //设置你的操作事项
                                                builder.setMessage("请先学习上月或以往未完成月份的日常培训");
                                                builder.setTitle("提示:");
                                                builder.setPositiveButton("我知道",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                builder.create().show();
                                                return;
                                            }
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("Mark", Mark);
                                            bundle.putInt("photoMark", photoMark);
                                            bundle.putInt("signMark", signMark);
                                            bundle.putInt("minPer", minPer);
                                            bundle.putInt("readInterval", readInterval);
                                            bundle.putString("orgId", orgId);
                                            //唯一标识
                                            bundle.putInt("sn", Sn);
                                            //statYm  yyyy-MM格式
                                            bundle.putString("statYm", statYm);
                                            bundle.putString("forbidHour", forbidHour);
                                            bundle.putString("chName", chName);//课程命名
                                            bundle.putInt("actualChLength", actualChLength);//实学课时
                                            bundle.putInt("setChLength", setChLength);//理论课时
                                            bundle.putInt("checkMark", checkMark);//练习合格标志
                                            bundle.putInt("finishMark", finishMark);//学习合格标志
                                            bundle.putInt("faceRecgMark", faceRecgMark);//人脸识别标志
                                            bundle.putString("photoUrl", photo);//传照片

                                            bundle.putInt("chNo", chNo);//学时数
                                            bundle.putInt("allowMuT", allowMuT);
                                            if (qpSn == null) {
                                                bundle.putInt("qpSn", 0);
                                            } else {
                                                bundle.putInt("qpSn", qpSn);
                                            }
                                            startActivity(SubSpecifiedLearningHomeActivity.class, bundle);

                                        } else if (mtSeqMark == 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("Mark", Mark);
                                            bundle.putInt("photoMark", photoMark);
                                            bundle.putInt("signMark", signMark);
                                            bundle.putInt("minPer", minPer);
                                            bundle.putInt("readInterval", readInterval);
                                            bundle.putString("orgId", orgId);
                                            //唯一标识
                                            bundle.putInt("sn", Sn);
                                            //statYm  yyyy-MM格式
                                            bundle.putString("statYm", statYm);
                                            bundle.putString("forbidHour", forbidHour);
                                            bundle.putString("chName", chName);//课程命名
                                            bundle.putInt("actualChLength", actualChLength);//实学课时
                                            bundle.putInt("setChLength", setChLength);//理论课时
                                            bundle.putInt("checkMark", checkMark);//练习合格标志
                                            bundle.putInt("finishMark", finishMark);//学习合格标志
                                            bundle.putInt("faceRecgMark", faceRecgMark);//人脸识别标志
                                            bundle.putString("photoUrl", photo);//传照片

                                            bundle.putInt("chNo", chNo);//学时数
                                            bundle.putInt("allowMuT", allowMuT);
                                            if (qpSn == null) {
                                                bundle.putInt("qpSn", 0);
                                            } else {
                                                bundle.putInt("qpSn", qpSn);
                                            }
                                            startActivity(SubSpecifiedLearningHomeActivity.class, bundle);

                                        }


                                    }
                                } else if (tv_specified_learning.getText().toString().equals("考试")) {

                                    int sn = rowsBean.getSn();//传主键
                                    SharedPreferences sharedpreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);

                                    String orgId = sharedpreferences.getString("orgId", "");
                                    int faceRecgMark = sharedpreferences.getInt("faceRecgMark", 0);
                                    String photo = sharedpreferences.getString("photoUrl", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    // The earlier stage sets "考试" for unfinished rows only when
                                    // qpSn is not null, so the unboxing here follows that text
                                    // check.
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photo);
                                    startActivity(DailyTrainingExaminationItemActivity.class, bundle);

                                }


                            }
                        });


                    }

                }

            } else if (signMark == 0)
 //已完成签名关闭
            {
                // Signing is off and review failed: red line, review-failed tag, completed label
                // and share. The sign tag depends only on whether an image already exists.
                if (rowsBean.getCheckMark() == 2)
 //审核未通过
                {
                    view_line_specified.setBackgroundResource(R.color.specified_red);
                    img_share.setVisibility(View.VISIBLE);//审核没有通过显示分享
                    tv_parent5.setVisibility(View.VISIBLE);
                    tv_parent5.setText("审核未通过");
                    tv_parent5.setBackgroundResource(R.drawable.shape_specified_nored);
                    tv_parent4.setText("已完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    String signPicUrl = rowsBean.getSignPicUrl();
                    // No signature and signing off: the sign tag is hidden and only "考试" does
                    // anything on the button.
                    if (signPicUrl == null) {
                        tv_parent8.setVisibility(View.GONE);
                        tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                // Exact text match without trim, like the other signing-off
                                // listeners.
                                if (tv_specified_learning.getText().toString().equals("考试")) {
                                    int sn = rowsBean.getSn();//传主键
                                    SharedPreferences sharedpreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);

                                    String orgId = sharedpreferences.getString("orgId", "");
                                    int faceRecgMark = sharedpreferences.getInt("faceRecgMark", 0);
                                    String photo = sharedpreferences.getString("photoUrl", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photo);
                                    startActivity(DailyTrainingExaminationItemActivity.class, bundle);

                                }
                            }
                        });
                    } else {
                        // A stored signature can still be viewed with signing off, so the button
                        // is made visible for it.
                        tv_specified_learning.setVisibility(View.VISIBLE);
                        tv_parent8.setVisibility(View.VISIBLE);
                        tv_parent8.setText("已签名");
                        tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                // "查看签名" opens the viewer screen with the URL captured at bind
                                // time. "考试" opens the exam screen.
                                if (tv_specified_learning.getText().toString().equals("查看签名")) {
                                    Bundle bundle = new Bundle();//传链接地址
                                    bundle.putString("signPicUrl", signPicUrl);
                                    startActivity(SignCourseActivity.class, bundle);

                                } else if (tv_specified_learning.getText().toString().equals("考试")) {
                                    int sn = rowsBean.getSn();//传主键
                                    SharedPreferences sharedpreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);

                                    String orgId = sharedpreferences.getString("orgId", "");
                                    int faceRecgMark = sharedpreferences.getInt("faceRecgMark", 0);
                                    String photo = sharedpreferences.getString("photoUrl", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photo);
                                    startActivity(DailyTrainingExaminationItemActivity.class, bundle);

                                }
                            }
                        });
                    }

                } else if (rowsBean.getCheckMark() == 1)
 //审核通过
                {
                    // Signing off and review passed: grey line, no review tag and share shown.
                    // Otherwise it follows the review-failed branch.
                    view_line_specified.setBackgroundResource(R.color.holetotal_gray);
                    img_share.setVisibility(View.VISIBLE);//审核通过显示分享
                    tv_parent5.setVisibility(View.GONE);
                    tv_parent4.setText("已完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    String signPicUrl = rowsBean.getSignPicUrl();
                    // No image: the sign tag is hidden and the button only responds to "考试".
                    if (signPicUrl == null) {
                        tv_parent8.setVisibility(View.GONE);
                        tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                if (tv_specified_learning.getText().toString().equals("考试")) {
                                    int sn = rowsBean.getSn();//传主键
                                    SharedPreferences sharedpreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);

                                    String orgId = sharedpreferences.getString("orgId", "");
                                    int faceRecgMark = sharedpreferences.getInt("faceRecgMark", 0);
                                    String photo = sharedpreferences.getString("photoUrl", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photo);
                                    startActivity(DailyTrainingExaminationItemActivity.class, bundle);

                                }
                            }
                        });
                    } else {
                        tv_parent8.setVisibility(View.VISIBLE);
                        tv_parent8.setText("已签名");
                        tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);

                        tv_specified_learning.setVisibility(View.VISIBLE);
                        tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                if (tv_specified_learning.getText().toString().equals("查看签名")) {
                                    Bundle bundle = new Bundle();//传链接地址
                                    bundle.putString("signPicUrl", signPicUrl);
                                    startActivity(SignCourseActivity.class, bundle);

                                } else if (tv_specified_learning.getText().toString().equals("考试")) {

                                    int sn = rowsBean.getSn();//传主键
                                    SharedPreferences sharedpreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);

                                    String orgId = sharedpreferences.getString("orgId", "");
                                    int faceRecgMark = sharedpreferences.getInt("faceRecgMark", 0);
                                    String photo = sharedpreferences.getString("photoUrl", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photo);
                                    startActivity(DailyTrainingExaminationItemActivity.class, bundle);

                                }
                            }
                        });
                    }
                } else if (rowsBean.getCheckMark() == 0) {
                    // Finished, unsigned, signing off: labels only. In the earlier stage this case
                    // hides the button when there is no exam, so no listener is attached.
                    if (rowsBean.getFinishMark() == 1)
 //已完成,未签名
                    {
                        view_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                        img_share.setVisibility(View.VISIBLE);
                        tv_parent4.setText("已完成");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_parent5.setVisibility(View.GONE);
                        tv_parent8.setVisibility(View.GONE);
                    } else if (rowsBean.getFinishMark() == 2)
 //已完成,已签名
                    {
                        // finishMark 2 is treated as signed, so the signed tag is shown even with
                        // signing off.
                        view_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                        img_share.setVisibility(View.VISIBLE);
                        tv_parent4.setText("已完成");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_parent5.setVisibility(View.GONE);
                        tv_parent8.setVisibility(View.VISIBLE);
                        tv_parent8.setText("已签名");
                        tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                        // Here "查看签名" opens the viewer screen, which differs from the signing-on
                        // version of this case that opens the signing screen.
                        tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                if (tv_specified_learning.getText().toString().equals("查看签名")) {

                                    String signPicUrl = rowsBean.getSignPicUrl();
                                    Bundle bundle = new Bundle();//传链接地址
                                    bundle.putString("signPicUrl", signPicUrl);
                                    startActivity(SignCourseActivity.class, bundle);

                                } else if (tv_specified_learning.getText().toString().equals("考试")) {

                                    int sn = rowsBean.getSn();//传主键
                                    SharedPreferences sharedpreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);

                                    String orgId = sharedpreferences.getString("orgId", "");
                                    int faceRecgMark = sharedpreferences.getInt("faceRecgMark", 0);
                                    String photo = sharedpreferences.getString("photoUrl", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photo);
                                    startActivity(DailyTrainingExaminationItemActivity.class, bundle);

                                }
                            }
                        });

                    } else if (rowsBean.getFinishMark() == 0)
 //待学习,待练习,待考试
                    {


                        // Unfinished, unreviewed row with signing off. The study and exam flows
                        // are the same as in the signing-on version of this case.
                        tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClicker()) {
                                    return;
                                }
                                // Only an exact "学习" runs the fee and order checks. "考试" is
                                // handled at the end of the listener.
                                if (tv_specified_learning.getText().toString().equals("学习")) {
                                    SharedPreferences sharedpreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                    int feeType = sharedpreferences.getInt("feeType", 0);
                                    //余额
                                    float balance = sharedpreferences.getFloat("balance", 0);
                                    //单价
                                    int satPrice = sharedpreferences.getInt("satPrice", 0);
                                    //判断时间是否有序
                                    int mtSeqMark = sharedpreferences.getInt("mtSeqMark", 0);
                                    int allowMuT = sharedpreferences.getInt("allowMuT", 0);
                                    //学时数
                                    final int chNo = rowsBean.getChNo();
                                    // Same cost rule as above: chNo times satPrice, compared with
                                    // the stored float balance.
                                    if (feeType == 2) {//先收费再学习

                                        int generalPrice = chNo * satPrice;//所需要课程价格
                                        //余额不足时弹出对话框告知花费多少钱
                                        if (balance < (generalPrice)) {
                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningHomeActivity.this);
                                            //设置你的操作事项
                                            builder.setMessage("您所属企业需要您自己付费学习，您当前余额" + balance + "元，学习花费" + generalPrice + "元");
                                            builder.setTitle("提示:");
                                            builder.setPositiveButton("进入充值界面",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            SharedPreferences sharedpreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);
                                                            String orgId = sharedpreferences.getString("orgId", "");
                                                            // The shortfall truncates the balance: 20 -
                                                            // (int)12.5 gives 8.
                                                            int diff = chNo * satPrice - ((int) balance);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("orgId", orgId);
                                                            bundle.putInt("diffentprice", diff);
                                                            startActivity(AccountbalanceActivity.class, bundle);
                                                        }
                                                    });

                                            builder.setNegativeButton("取消",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                            builder.create().show();
                                            return;
                                        }


                                        //要去学习
                                        int Mark = sharedpreferences.getInt("Mark", 0);
                                        int photoMark = sharedpreferences.getInt("photoMark", 0);
                                        int signMark = sharedpreferences.getInt("signMark", 0);
                                        int minPer = sharedpreferences.getInt("minPer", 0);
                                        int readInterval = sharedpreferences.getInt("readInterval", 0);
                                        int faceRecgMark = sharedpreferences.getInt("faceRecgMark", 0);
                                        String orgId = sharedpreferences.getString("orgId", "");
                                        String forbidHour = sharedpreferences.getString("forbidHour", "");
                                        String photo = sharedpreferences.getString("photoUrl", "");
                                        int Sn = rowsBean.getSn();//传主键
                                        String statYm = rowsBean.getStatYm();//传月份
                                        int actualChLength = rowsBean.getActualChLength();//实学课时
                                        int setChLength = rowsBean.getSetChLength();//理论课时
                                        int checkMark = rowsBean.getCheckMark();//练习合格标志
                                        final int finishMark = rowsBean.getFinishMark();//要学课程传学习状态
                                        Integer qpSn = rowsBean.getQpSn();//是否有考试项
                                        // Month ordering applies only when mtSeqMark is 1. rowList
                                        // must have arrived from request 3.
                                        if (mtSeqMark == 1) {
                                            if (rowList == null) return;
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                                            specifielist.clear();
                                            for (int i = 0; i < rowList.size(); i++) {
                                                try {
                                                    if ((sdf.parse(rowList.get(i).getStatYm()).getTime()) < (sdf.parse(statYm).getTime())) {
                                                        specifielist.add(rowList.get(i));

                                                    }
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            specifielist1.clear();
                                            for (int i = 0; i < specifielist.size(); i++) {
                                                if (specifielist.get(i).getFinishMark() == 0) {
                                                    specifielist1.add(specifielist.get(i));
                                                }
                                            }
                                            if (specifielist1.size() > 0) {
                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningHomeActivity.this);
                                                //设置你的操作事项
                                                builder.setMessage("请先学习上月或以往未完成月份的日常培训");
                                                builder.setTitle("提示:");
                                                builder.setPositiveButton("我知道",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                builder.create().show();
                                                return;
                                            }
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("Mark", Mark);
                                            bundle.putInt("photoMark", photoMark);
                                            bundle.putInt("signMark", signMark);
                                            bundle.putInt("minPer", minPer);
                                            bundle.putInt("readInterval", readInterval);
                                            bundle.putString("orgId", orgId);
                                            // Same keys as the other study paths. Only the order
                                            // of the puts differs, and order does not matter in a
                                            // Bundle.
                                            bundle.putString("chName", chName);//课程命名
                                            //唯一标识
                                            bundle.putInt("sn", Sn);
                                            //statYm  yyyy-MM格式
                                            bundle.putString("statYm", statYm);
                                            bundle.putString("forbidHour", forbidHour);
                                            bundle.putInt("actualChLength", actualChLength);//实学课时
                                            bundle.putInt("setChLength", setChLength);//理论课时
                                            bundle.putInt("checkMark", checkMark);//练习合格标志
                                            bundle.putInt("finishMark", finishMark);//学习合格标志
                                            bundle.putInt("faceRecgMark", faceRecgMark);//人脸识别标志
                                            bundle.putString("photoUrl", photo);//传照片

                                            bundle.putInt("chNo", chNo);//学时数
                                            bundle.putInt("allowMuT", allowMuT);
                                            if (qpSn == null) {
                                                bundle.putInt("qpSn", 0);
                                            } else {
                                                bundle.putInt("qpSn", qpSn);
                                            }
                                            startActivity(SubSpecifiedLearningHomeActivity.class, bundle);

                                        } else if (mtSeqMark == 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("Mark", Mark);
                                            bundle.putInt("photoMark", photoMark);
                                            bundle.putInt("signMark", signMark);
                                            bundle.putInt("minPer", minPer);
                                            bundle.putInt("readInterval", readInterval);
                                            bundle.putString("orgId", orgId);
                                            bundle.putString("chName", chName);//课程命名
                                            //唯一标识
                                            bundle.putInt("sn", Sn);
                                            //statYm  yyyy-MM格式
                                            bundle.putString("statYm", statYm);
                                            bundle.putString("forbidHour", forbidHour);
                                            bundle.putInt("actualChLength", actualChLength);//实学课时
                                            bundle.putInt("setChLength", setChLength);//理论课时
                                            bundle.putInt("checkMark", checkMark);//练习合格标志
                                            bundle.putInt("finishMark", finishMark);//学习合格标志
                                            bundle.putInt("faceRecgMark", faceRecgMark);//人脸识别标志
                                            bundle.putString("photoUrl", photo);//传照片

                                            bundle.putInt("chNo", chNo);//学时数
                                            bundle.putInt("allowMuT", allowMuT);
                                            if (qpSn == null) {
                                                bundle.putInt("qpSn", 0);
                                            } else {
                                                bundle.putInt("qpSn", qpSn);
                                            }
                                            startActivity(SubSpecifiedLearningHomeActivity.class, bundle);

                                        }


                                    } else if (feeType == 1) {
                                        // With mtSeqMark 1, the tap is dropped until request 3 has
                                        // filled rowList.
                                        if (mtSeqMark == 1 && rowList == null) return;
                                        int Mark = sharedpreferences.getInt("Mark", 0);
                                        int photoMark = sharedpreferences.getInt("photoMark", 0);
                                        int signMark = sharedpreferences.getInt("signMark", 0);
                                        int minPer = sharedpreferences.getInt("minPer", 0);
                                        int readInterval = sharedpreferences.getInt("readInterval", 0);
                                        int faceRecgMark = sharedpreferences.getInt("faceRecgMark", 0);
                                        String orgId = sharedpreferences.getString("orgId", "");
                                        String forbidHour = sharedpreferences.getString("forbidHour", "");
                                        String photo = sharedpreferences.getString("photoUrl", "");
                                        int Sn = rowsBean.getSn();//传主键
                                        String statYm = rowsBean.getStatYm();//传月份
                                        int actualChLength = rowsBean.getActualChLength();//实学课时
                                        int setChLength = rowsBean.getSetChLength();//理论课时
                                        int checkMark = rowsBean.getCheckMark();//练习合格标志
                                        final int finishMark = rowsBean.getFinishMark();//要学课程传学习状态
                                        Integer qpSn = rowsBean.getQpSn();//是否有考试项
                                        // Collects strictly earlier months and blocks on any of
                                        // them still unfinished, as in every other ordering check.
                                        if (mtSeqMark == 1) {
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                                            specifielist.clear();
                                            for (int i = 0; i < rowList.size(); i++) {
                                                try {
                                                    if ((sdf.parse(rowList.get(i).getStatYm()).getTime()) < (sdf.parse(statYm).getTime())) {
                                                        specifielist.add(rowList.get(i));

                                                    }
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            specifielist1.clear();
                                            for (int i = 0; i < specifielist.size(); i++) {
                                                if (specifielist.get(i).getFinishMark() == 0) {
                                                    specifielist1.add(specifielist.get(i));
                                                }
                                            }
                                            if (specifielist1.size() > 0) {
                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningHomeActivity.this);
                                                //设置你的操作事项
                                                builder.setMessage("请先学习上月或以往未完成月份的日常培训");
                                                builder.setTitle("提示:");
                                                builder.setPositiveButton("我知道",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                builder.create().show();
                                                return;
                                            }
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("Mark", Mark);
                                            bundle.putInt("photoMark", photoMark);
                                            bundle.putInt("signMark", signMark);
                                            bundle.putInt("minPer", minPer);
                                            bundle.putInt("readInterval", readInterval);
                                            bundle.putString("orgId", orgId);
                                            bundle.putString("chName", chName);//课程命名
                                            //唯一标识
                                            bundle.putInt("sn", Sn);
                                            //statYm  yyyy-MM格式
                                            bundle.putString("statYm", statYm);
                                            bundle.putString("forbidHour", forbidHour);
                                            bundle.putInt("actualChLength", actualChLength);//实学课时
                                            bundle.putInt("setChLength", setChLength);//理论课时
                                            bundle.putInt("checkMark", checkMark);//练习合格标志
                                            bundle.putInt("finishMark", finishMark);//学习合格标志
                                            bundle.putInt("faceRecgMark", faceRecgMark);//人脸识别标志
                                            bundle.putString("photoUrl", photo);//传照片

                                            bundle.putInt("chNo", chNo);//学时数
                                            bundle.putInt("allowMuT", allowMuT);
                                            if (qpSn == null) {
                                                bundle.putInt("qpSn", 0);
                                            } else {
                                                bundle.putInt("qpSn", qpSn);
                                            }
                                            startActivity(SubSpecifiedLearningHomeActivity.class, bundle);

                                        } else if (mtSeqMark == 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("Mark", Mark);
                                            bundle.putInt("photoMark", photoMark);
                                            bundle.putInt("signMark", signMark);
                                            bundle.putInt("minPer", minPer);
                                            bundle.putInt("readInterval", readInterval);
                                            bundle.putString("orgId", orgId);
                                            bundle.putString("chName", chName);//课程命名
                                            //唯一标识
                                            bundle.putInt("sn", Sn);
                                            //statYm  yyyy-MM格式
                                            bundle.putString("statYm", statYm);
                                            bundle.putString("forbidHour", forbidHour);
                                            bundle.putInt("actualChLength", actualChLength);//实学课时
                                            bundle.putInt("setChLength", setChLength);//理论课时
                                            bundle.putInt("checkMark", checkMark);//练习合格标志
                                            bundle.putInt("finishMark", finishMark);//学习合格标志
                                            bundle.putInt("faceRecgMark", faceRecgMark);//人脸识别标志
                                            bundle.putString("photoUrl", photo);//传照片

                                            bundle.putInt("chNo", chNo);//学时数
                                            bundle.putInt("allowMuT", allowMuT);
                                            if (qpSn == null) {
                                                bundle.putInt("qpSn", 0);
                                            } else {
                                                bundle.putInt("qpSn", qpSn);
                                            }
                                            startActivity(SubSpecifiedLearningHomeActivity.class, bundle);

                                        }


                                    }
                                } else if (tv_specified_learning.getText().toString().equals("考试")) {

                                    // The exam screen receives the organisation, exam id, row key
                                    // as learnsn, face flag and photo URL from preferences.
                                    int sn = rowsBean.getSn();//传主键
                                    SharedPreferences sharedpreferences = getSharedPreferences("SpecifiedLearningHomeActivity", Context.MODE_PRIVATE);

                                    String orgId = sharedpreferences.getString("orgId", "");
                                    int faceRecgMark = sharedpreferences.getInt("faceRecgMark", 0);
                                    String photo = sharedpreferences.getString("photoUrl", "");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("qpSn", qpSn);
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putString("photoUrl", photo);
                                    startActivity(DailyTrainingExaminationItemActivity.class, bundle);

                                }

                            }
                        });


                    }
                }
            }
            // The course name is copied into a final local for the share listener.
            final String nameCopy = chName;
            img_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user name is read when the share icon is tapped, not when the row is
                    // bound.
                    String userName = UserManger.getUserInfo().getData().getUserName();
                    showsharepopwindow(nameCopy, userName);
                }
            });
        }

        /**
         * Opens a full-screen popup with two share targets. Each target closes the popup and
         * shares a web link whose title joins the user name and at most eight characters of the
         * course name.
         */
        private void showsharepopwindow(String chnameCopy, final String username) {
            //分享标题只取课程名前8个字符
            String chNamestr = chnameCopy == null ? "" : (chnameCopy.length() > 8 ? chnameCopy.substring(0, 8) : chnameCopy);
            final String chNamestr1 = chNamestr;
            View popView = LayoutInflater.from(SpecifiedLearningHomeActivity.this).inflate(R.layout.popwindow_share_layout, null);

            // Matches the parent size in both directions. The focusable flag lets the popup take
            // touch and back-key input while it is shown.
            final PopupWindow mPopWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            ImageView img_wxin = (ImageView) popView.findViewById(R.id.img_wxin);
            ImageView img_wxinfriend = (ImageView) popView.findViewById(R.id.img_wxinfriend);
            LinearLayout le_specified = (LinearLayout) popView.findViewById(R.id.le_specified);
            // Tapping this area closes the popup without sharing.
            le_specified.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopWindow.dismiss();
                }
            });
            RelativeLayout re_specified = (RelativeLayout) popView.findViewById(R.id.re_specified);
            // On Android, passing null still marks the view clickable, so taps on this panel are
            // consumed there.
            re_specified.setOnClickListener(null);
            // Anchored to the window's decor view at the bottom, with no offset.
            mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            img_wxin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mPopWindow.dismiss();
                    // Each tap builds a new share object, so nothing carries over from a previous
                    // share.
                    UMWeb web = new UMWeb("http://share.example/gd");
                    web.setTitle("我" + username + "正在使用驾运宝，已完成" + chNamestr1 + "的日常培训！");//标题
                    web.setThumb(new UMImage(SpecifiedLearningHomeActivity.this, R.drawable.logo_share));//缩略图
                    web.setDescription("驾运宝，专为互联网道路安全教育而生，快来看看吧！");//描述


                    // Shares to SHARE_MEDIA.WEIXIN with title, thumbnail and description. The
                    // result is reported through shareListener.
                    new ShareAction(SpecifiedLearningHomeActivity.this).withMedia(web)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(shareListener).share();
                }
            });
            img_wxinfriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mPopWindow.dismiss();
                    UMWeb web = new UMWeb("http://share.example/gd");
                    web.setTitle("我" + username + "正在使用驾运宝，已完成" + chNamestr1 + "的日常培训！");//标题
                    web.setThumb(new UMImage(SpecifiedLearningHomeActivity.this, R.drawable.logo_share));//缩略图

                    // Shares to SHARE_MEDIA.WEIXIN_CIRCLE with title and thumbnail only. No
                    // description is set for this target.
                    new ShareAction(SpecifiedLearningHomeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web).setCallback(shareListener).share();
                }
            });
        }

        /**
         * UMShareListener shared by both share targets. Each outcome is shown to the user as a
         * long toast; the start callback is left empty.
         */
        private UMShareListener shareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
                // Reports success with a long toast.
                Toast.makeText(SpecifiedLearningHomeActivity.this, "分享成功", Toast.LENGTH_LONG).show();
            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                String message = t.getMessage();
                // If the error message contains the app-not-installed text, a specific toast is
                // shown. Any other error is shown with its message appended.
                if (message.contains("没有安装应用")) {
                    Toast.makeText(SpecifiedLearningHomeActivity.this, "没有安装微信应用", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(SpecifiedLearningHomeActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                // Reports that the user cancelled the share.
                Toast.makeText(SpecifiedLearningHomeActivity.this, "分享取消", Toast.LENGTH_LONG).show();
            }
        };
    }

}
