/*
 * Shows an organisation's violation-learning records and lets the user open a record's detail,
 * photo or signature screen. initCompany reads the intent extras, shows the organisation name, and
 * saves orgId and adId to a private preferences file. requestData reads that file, plus ids saved
 * under two other preference names, and chooses one of three requests by jumpType. Every request
 * uses method id 1, so all replies reach onSuccess, which replaces or appends rows depending on
 * firstIndex. Refresh sets firstIndex to 1, and load-more advances it by pageSize. Both exits from
 * the screen clear the preferences file.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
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
import com.garsalix.drivertransportjs.bean.IllegalLearningitemBean;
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

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class IllegalLearningActivity extends TwoBaseAty {
    @Bind(R.id.img_illegalback)
    ImageView img_illegalback;
    @Bind(R.id.tv_illegal)
    TextView tv_illegal;
    @Bind(R.id.lv_illegal)
    LRecyclerView lv_illegal;
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.tv_illegal1)
    TextView tv_illegal1;

    /**
     * Set from the "jumpType" extra. "homeFgt" selects the paged request; "dish" and any other
     * value select single lookups. requestData, onLoadMore and onSuccess call equals on it without
     * a null check, so the extra must be present.
     */
    private String jumpType;

    //LRecyclerView Adapter
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * illegalLearningApt owns the row list. lRecyclerViewAdapter wraps it for LRecyclerView, and
     * item clicks and notifyDataSetChanged go through the wrapper.
     */
    private IllegalLearningApt illegalLearningApt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_illegal_learning;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // initCompany runs first because it sets jumpType and stores the ids that requestData
        // reads.
        initCompany();
        initUi();
    }

    private void initUi() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_illegal.setLayoutManager(linearLayoutManager);
        illegalLearningApt = new IllegalLearningApt(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(illegalLearningApt);
        lv_illegal.setAdapter(lRecyclerViewAdapter);
        // Sets the footer colours and the three footer texts: one while loading, one when
        // everything is shown, and one for a network failure with tap-to-retry.
        lv_illegal.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_illegal.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // 设置上下拉
        lv_illegal.setOnRefreshListener(new OnRefreshListener() {
            //刷新
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at the first record. onSuccess also treats firstIndex 1
                // as the signal to replace the rows rather than append them.
                firstIndex = 1;
                requestData();
            }
        });
        lv_illegal.setOnLoadMoreListener(new OnLoadMoreListener() {
            //加载更多
            @Override
            public void onLoadMore() {
                // Only the home mode is paged; the lookups already returned every row.
                if (!jumpType.equals("homeFgt")) {
                    lv_illegal.setNoMore(true);
                    return;
                }
                // firstIndex is a 1-based record offset, not a page number. With pageSize 10, the
                // second load asks from record 11 and the third from record 21.
                firstIndex = firstIndex + pageSize;
                requestData();
            }
        });
        empty_view.setOnClickListener(new View.OnClickListener() {
            //异常页面点击
            @Override
            public void onClick(View v) {
                // A tap on the empty placeholder retries by refreshing the list.
                lv_illegal.refresh();
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Utils.isFastClicker makes rapid repeat taps return early, so only one detail
                // screen is started.
                if (Utils.isFastClicker()) {
                    return;
                }
                // The storage permission is checked before the detail screen opens. If it is
                // missing, the system request is shown and this tap is dropped, so the user must
                // tap again after granting it.
                int permission = ActivityCompat.checkSelfPermission(IllegalLearningActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE");

                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // We don't have permission so prompt the user
                    ActivityCompat.requestPermissions(
                            IllegalLearningActivity.this,
                            PERMISSIONS_STORAGE,
                            REQUEST_EXTERNAL_STORAGE
                    );
                    return;
                }
                // position indexes the inner adapter's list. The record's sn travels to the detail
                // screen as "uvtSn".
                int illegalId = illegalLearningApt.getDataList().get(position).getSn();

                Bundle b = new Bundle();
                b.putInt("uvtSn", illegalId);
                startActivity(SubIllegalLearningActivity.class, b);
            }
        });

        lv_illegal.refresh();
    }

    /**
     * 初始化企业名称
     */
    private void initCompany() {
        // The organisation and ad ids come from the starting intent, and orgName becomes the
        // header title.
        Bundle b = getIntent().getExtras();
        String orgId = b.getString("orgId");
        String adId = b.getString("adId");
        String orgname = b.getString("orgName");
        jumpType = b.getString("jumpType");
        tv_illegal.setText(orgname);
        // The ids are persisted so that requestData and the tv_illegal1 click can read them later.
        // commit writes synchronously, so the values are stored before the requestData call below
        // reads them.
        getSharedPreferences("IllegalLearningActivity", MODE_PRIVATE)
                .edit()// 获取编辑器
                .putString("orgId", orgId)// 存入String类型
                .putString("adId", adId)
                .commit();// 提交修改
        lv_illegal.refresh();
        requestData();
    }

    /**
     * 网络请求参数
     */
    private int firstIndex = 1;
    private int pageSize = 10;

    @Override
    @OnClick({R.id.img_illegalback, R.id.tv_illegal1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_illegalback:
                // Clearing the file on this exit keeps a later launch from reading stale orgId or
                // adId if its extras lack them.
                getSharedPreferences("IllegalLearningActivity", MODE_PRIVATE)
                        .edit()
                        .clear()
                        .commit();// 提交修改
                finish();
                break;
            case R.id.tv_illegal1:
                if (Utils.isFastClicker()) {
                    return;
                }
                // Passes the stored ids and the current jumpType on to
                // TypesofViolationTrainingActivity.
                SharedPreferences sp = getSharedPreferences("IllegalLearningActivity", MODE_PRIVATE);
                String ordId = sp.getString("orgId", "");
                String adId = sp.getString("adId", "");
                Bundle bundle = new Bundle();
                bundle.putString("adId", adId);
                bundle.putString("orgId", ordId);
                bundle.putString("jumpType", jumpType);
                startActivity(TypesofViolationTrainingActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the file the same way as the back image does, so both ways out leave it empty.
        getSharedPreferences("IllegalLearningActivity", MODE_PRIVATE)
                .edit()
                .clear()
                .commit();// 提交修改
        super.onBackPressed();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int Mothedid) {
        // Every call in requestData passes method id 1, so this branch handles the list replies.
        // Other ids go straight to super.
        if (Mothedid == 1) {
            IllegalLearningitemBean model = JSON.parseObject(result, IllegalLearningitemBean.class);
            // Outside "homeFgt" mode, tv_illegal1 is hidden once a reply contains rows. An empty
            // reply leaves it as it was.
            if (!jumpType.equals("homeFgt"))         {
                if (model != null && model.getRows() != null && model.getRows().size() > 0) {
                    tv_illegal1.setVisibility(View.GONE);
                }
            }

            if (model != null) {
                try {
                    if (model.getRows() != null && model.getRows().size() > 0) {
                        lv_illegal.setVisibility(View.VISIBLE);
                        // firstIndex 1 means a first load or a refresh, so old rows are replaced.
                        // After one load-more, firstIndex is 11 and the new rows are appended.
                        if (firstIndex == 1) {
                            illegalLearningApt.clear();
                            illegalLearningApt.setDataList(model.getRows());
                        } else {
                            illegalLearningApt.addAll(model.getRows());
                        }
                        // A short page ends paging. For example, 7 rows against pageSize 10 marks
                        // the list as having no more.
                        if (model.getRows().size() < pageSize) {
                            lv_illegal.setNoMore(true);
                        }
                    } else {
                        // No rows on the first page shows the empty placeholder and clears old
                        // rows. No rows on a later page only ends paging.
                        if (firstIndex == 1) {
                            lv_illegal.setEmptyView(empty_view);
                            illegalLearningApt.clear();
                        } else {
                            lv_illegal.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // refreshComplete gets the count of rows just received, or 0 when rows is null. It
                // runs even if the try block caught an exception.
                lv_illegal.refreshComplete(model.getRows() != null ? model.getRows().size() : 0);
                lRecyclerViewAdapter.notifyDataSetChanged();
            }
        }

        // super runs for every reply, whatever its method id.
        super.onSuccess(result, call, response, Mothedid);
    }

    @Override
    protected void onResume() {
        // The list reloads on every resume, including the first one right after creation and each
        // return from a screen this one started.
        lv_illegal.refresh();
        requestData();
        super.onResume();
    }

    /**
     * 请求接口数据
     */

    @Override
    public void requestData() {

        // These are the ids saved by initCompany. A missing key yields an empty string.
        SharedPreferences mShared1 = getSharedPreferences("IllegalLearningActivity", MODE_PRIVATE);
        String orgId = mShared1.getString("orgId", "");
        String adId = mShared1.getString("adId", "");

        // The discredit and score-education ids are read from preference files written elsewhere.
        // Only the "dish" and fallback lookups use them.
        SharedPreferences sp3 = getSharedPreferences("SelfinspectionDishinfoActivity", MODE_PRIVATE);
        String discreditId = sp3.getString("discreditId", "");

        SharedPreferences sp2 = getSharedPreferences("SelfinspectionScoreEducListActivity", MODE_PRIVATE);
        String ScorrdeducId = sp2.getString("scoreEducId", "");

        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        // Without logged-in user data, no request is sent and onSuccess is never called for this
        // load.
        if (dataBean == null) {
            return;
        }
        String userId = dataBean.getUserId();
        // There are three modes. "homeFgt" pages by ad, org and user with firstIndex and pageSize.
        // "dish" looks up by discredit id. Any other value looks up by score-education id. All
        // three use method id 1 with this activity as the callback.
        if (jumpType.equals("homeFgt")) {
            new Login().getIllegalData(adId, orgId, userId, firstIndex, pageSize, this, 1);
        } else if (jumpType.equals("dish")) {
            new Login().vioTrainFindById(discreditId, "", this, 1);
        } else {
            new Login().vioTrainFindById("", ScorrdeducId, this, 1);
        }
    }


    /**
     * 适配器
     */
    public class IllegalLearningApt extends ListBaseAdapter<IllegalLearningitemBean.RowsBean> {

        /**
         * The context handed to the constructor is kept here as well as being passed to the
         * superclass.
         */
        protected Context context = null;
        /**
         * Holds the last formatted date. It is overwritten on each bind that has a positive
         * creation date.
         */
        protected String datestr;

        public IllegalLearningApt(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.illegal_item_layout;
        }

        /**
         * Fills one row with a dated title, status icons and action texts chosen from checkMark
         * and finishMark, a spot-check badge, and a violation description with a bold label. The
         * click listeners capture position and read that row again when tapped.
         */
        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            final TextView tv_illegal, tv_illegal1, tv_illegal2, tv_illegal3;
            final ImageView img_illegal, img_illegal1, img_illegal2, img_illegal3;
            tv_illegal = (TextView) holder.getView(R.id.tv_illegal);
            tv_illegal1 = (TextView) holder.getView(R.id.tv_illegal1);
            tv_illegal2 = (TextView) holder.getView(R.id.tv_illegal2);
            tv_illegal3 = (TextView) holder.getView(R.id.tv_illegal3);
            img_illegal = (ImageView) holder.getView(R.id.img_illegal);
            img_illegal1 = (ImageView) holder.getView(R.id.img_illegal1);
            img_illegal2 = (ImageView) holder.getView(R.id.img_illegal2);
            img_illegal3 = (ImageView) holder.getView(R.id.img_illegal3);
            long date = getDataList().get(position).getCreationDate();
            // Zero or negative timestamps leave the title blank. Otherwise the milliseconds are
            // formatted as year, month and day, followed by the learning suffix.
            if (date > 0) {
                Date utilDate = new Date(date);
                /********建立一个进行格式化的对象*******/
                SimpleDateFormat time = new SimpleDateFormat("yyyy年MM月dd日");
                try {
                    datestr = time.format(utilDate);
                    tv_illegal.setText(datestr + "违章学习");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                tv_illegal.setText("");
            }
            int checkMark = getDataList().get(position).getCheckMark();
            int finishMark = getDataList().get(position).getFinishMark();
            // checkMark 2 and checkMark 1 set up the same views and differ only in the
            // img_illegal2 icon (bj_21 versus bj_09). Both show the photo link and the
            // view-signature text.
            if (checkMark == 2) {
                tv_illegal2.setVisibility(View.VISIBLE);
                // tv_illegal2 opens LearnphotoActivity with the row's sn. This handler is repeated
                // in every branch that shows tv_illegal2.
                tv_illegal2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int signId = getDataList().get(position).getSn();
                        Bundle b = new Bundle();
                        b.putInt("sn", signId);
                        startActivity(LearnphotoActivity.class, b);
                    }
                });
                tv_illegal1.setVisibility(View.VISIBLE);
                tv_illegal1.setText("查看签名");
                img_illegal.setImageResource(R.mipmap.bj_11);
                img_illegal2.setVisibility(View.VISIBLE);
                img_illegal2.setImageResource(R.mipmap.bj_21);
                img_illegal1.setVisibility(View.VISIBLE);
                img_illegal1.setImageResource(R.mipmap.bj_111);
                tv_illegal1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This check uses isFastDoubleClick rather than the isFastClicker check
                        // used elsewhere in the activity.
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        int signId = getDataList().get(position).getSn();
                        String imgUrl = getDataList().get(position).getSignPicUrl();
                        Bundle b = new Bundle();
                        b.putInt("sn", signId);
                        b.putString("signPicUrl", imgUrl);
                        startActivity(SignillegallearningActivity.class, b);
                    }
                });
            } else if (checkMark == 1) {
                tv_illegal2.setVisibility(View.VISIBLE);
                tv_illegal2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int signId = getDataList().get(position).getSn();
                        Bundle b = new Bundle();
                        b.putInt("sn", signId);
                        startActivity(LearnphotoActivity.class, b);
                    }
                });
                tv_illegal1.setVisibility(View.VISIBLE);
                tv_illegal1.setText("查看签名");
                img_illegal.setImageResource(R.mipmap.bj_11);
                img_illegal2.setVisibility(View.VISIBLE);
                img_illegal2.setImageResource(R.mipmap.bj_09);
                img_illegal1.setVisibility(View.VISIBLE);
                img_illegal1.setImageResource(R.mipmap.bj_111);
                tv_illegal1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        int signId = getDataList().get(position).getSn();
                        String imgUrl = getDataList().get(position).getSignPicUrl();
                        Bundle b = new Bundle();
                        b.putInt("sn", signId);
                        b.putString("signPicUrl", imgUrl);
                        startActivity(SignillegallearningActivity.class, b);
                    }
                });
            } else if (checkMark == 0) {
                // With checkMark 0, finishMark decides the actions. 1 shows "签名" (sign), 2 shows
                // "查看签名" (view signature) with the stored picture URL, and 0 hides every action
                // view and uses the bj_23 icon.
                if (finishMark == 1) {
                    tv_illegal2.setVisibility(View.VISIBLE);
                    tv_illegal2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int signId = getDataList().get(position).getSn();
                            Bundle b = new Bundle();
                            b.putInt("sn", signId);
                            startActivity(LearnphotoActivity.class, b);
                        }
                    });
                    img_illegal.setImageResource(R.mipmap.bj_11);
                    img_illegal2.setVisibility(View.VISIBLE);
                    img_illegal2.setImageResource(R.mipmap.bj_03);
                    img_illegal1.setVisibility(View.VISIBLE);
                    img_illegal1.setImageResource(R.mipmap.bj_112);
                    tv_illegal1.setVisibility(View.VISIBLE);
                    tv_illegal1.setText("签名");
                    tv_illegal1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Utils.isFastDoubleClick()) {
                                return;
                            }
                            int signId = getDataList().get(position).getSn();
                            Bundle b = new Bundle();
                            b.putInt("sn", signId);
                            // An empty signPicUrl is passed because this row has no signature yet.
                            b.putString("signPicUrl", "");
                            startActivity(SignillegallearningActivity.class, b);
                        }
                    });
                } else if (finishMark == 2) {
                    tv_illegal2.setVisibility(View.VISIBLE);
                    tv_illegal2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int signId = getDataList().get(position).getSn();
                            Bundle b = new Bundle();
                            b.putInt("sn", signId);
                            startActivity(LearnphotoActivity.class, b);
                        }
                    });
                    img_illegal.setImageResource(R.mipmap.bj_11);
                    img_illegal2.setVisibility(View.VISIBLE);
                    img_illegal2.setImageResource(R.mipmap.bj_03);
                    img_illegal1.setVisibility(View.VISIBLE);
                    img_illegal1.setImageResource(R.mipmap.bj_111);
                    tv_illegal1.setVisibility(View.VISIBLE);
                    tv_illegal1.setText("查看签名");
                    tv_illegal1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Utils.isFastDoubleClick()) {
                                return;
                            }
                            int signId = getDataList().get(position).getSn();
                            String imgUrl = getDataList().get(position).getSignPicUrl();
                            Bundle b = new Bundle();
                            b.putInt("sn", signId);
                            b.putString("signPicUrl", imgUrl);
                            startActivity(SignillegallearningActivity.class, b);
                        }
                    });
                } else if (finishMark == 0) {
                    tv_illegal2.setVisibility(View.GONE);
                    img_illegal.setImageResource(R.mipmap.bj_23);
                    img_illegal2.setVisibility(View.GONE);
                    img_illegal1.setVisibility(View.GONE);
                    tv_illegal1.setVisibility(View.GONE);
                }
            }
            // spotCheckMark 1 shows the bj_07 badge and 2 shows bj_19. Any other value hides the
            // badge.
            int spotCheckMark = getDataList().get(position).getSpotCheckMark();
            if (spotCheckMark == 1) {
                img_illegal3.setVisibility(View.VISIBLE);
                img_illegal3.setImageResource(R.mipmap.bj_07);
            } else if (spotCheckMark == 2) {
                img_illegal3.setVisibility(View.VISIBLE);
                img_illegal3.setImageResource(R.mipmap.bj_19);
            } else {
                img_illegal3.setVisibility(View.GONE);
            }

            // The description is read again from the same row to build the last text line.
            String remarkViolaionDesc = getDataList().get(position).getViolationDesc();//违章描述

            // A null description leaves only the label.
            if (remarkViolaionDesc == null) {
                SpannableString applyorgnamesp = new SpannableString("违章描述: ");
                // The span 0 to 5 bolds the four label characters and the colon. The following
                // space and the description keep the normal weight.
                applyorgnamesp.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_illegal3.setText(applyorgnamesp);
            } else {
                StringBuilder applyorgname = new StringBuilder();
                applyorgname.append("违章描述: ").append(remarkViolaionDesc);
                SpannableString applyorgnamesp = new SpannableString(applyorgname);
                // The same bold span is applied when a description follows the label.
                applyorgnamesp.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_illegal3.setText(applyorgnamesp);
            }
        }
    }

    /**
     * 界面申请的权限
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Read and write storage are asked for together, although only the write permission is checked
     * before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
    };
}
