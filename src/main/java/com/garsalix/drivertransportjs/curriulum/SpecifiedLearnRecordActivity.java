/*
 * Shows a paged, pull-to-refresh list of study records for one organization, where each row can
 * open its detail, an exam record, a signature image or a share sheet. initUi builds the list and
 * fires the first refresh. Refresh and load-more adjust firstIndex and call requestData, which
 * sends request code 1. onSuccess parses the JSON reply and replaces the rows when firstIndex is
 * 1, otherwise appends them. requestData saves the intent's orgId to SharedPreferences, where the
 * row handlers read it. The inner adapter sets row labels, colors and button actions from
 * finishMark, checkMark, spotCheckMark and qpSn.
 */
package com.garsalix.drivertransportjs.curriulum;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.garsalix.drivertransportjs.SubActivity.SignCourseActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.SpecifiedLearnIngHomeBean;
import com.garsalix.drivertransportjs.http.Login;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SpecifiedLearnRecordActivity extends TwoBaseAty {

    /**
     * A 1-based row offset, not a page number. Refresh resets it to 1 and each load-more adds
     * pageSize, giving 1, 16, 31 and so on. onSuccess treats 1 as a fresh first page.
     */
    private int firstIndex = 1;
    /**
     * The number of rows asked for per request. A reply with fewer rows than this ends paging.
     */
    private int pageSize = 15;
    private List<SpecifiedLearnIngHomeBean.RowsBean> rowList;
    @Bind(R.id.img_safeback)
    ImageView img_safeback;
    @Bind(R.id.listview_message)
    LRecyclerView lv_specified;
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * The data adapter is wrapped by lRecyclerViewAdapter1, and the list is given the wrapper.
     * Rows go into the inner adapter, and change notices go through the wrapper in onSuccess.
     */
    private SpecifiedLearningHomeApt specifiedLearningHomeApt;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;

    @Override
    @OnClick({R.id.img_safeback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_safeback:
                finish();
                break;
        }
    }


    /**
     * Colors the status bar, then sets up the list, which also starts the first load.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this,
                Color.parseColor("#1F80C4"));
        initUi();
    }

    ArrayList<SpecifiedLearnIngHomeBean.RowsBean> specifielist = new ArrayList<SpecifiedLearnIngHomeBean.RowsBean>();
    ArrayList<SpecifiedLearnIngHomeBean.RowsBean> specifielist1 = new ArrayList<SpecifiedLearnIngHomeBean.RowsBean>();

    /**
     * Sets the list's layout, adapter, footer texts and refresh and load-more listeners, then
     * calls refresh. The first page is therefore fetched through the same onRefresh path as a user
     * pull.
     */
    private void initUi() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_specified.setLayoutManager(linearLayoutManager);
        specifiedLearningHomeApt = new SpecifiedLearningHomeApt(this);
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(specifiedLearningHomeApt);
        lv_specified.setAdapter(lRecyclerViewAdapter1);
        //设置底部加载颜色
        lv_specified.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        //设置底部加载文字提示
        lv_specified.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        //下拉刷新
        lv_specified.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to row 1 makes onSuccess replace the rows instead of appending.
                firstIndex = 1;
                requestData();
            }
        });
        lv_specified.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves forward one page, for example from 1 to 16. Because firstIndex is no
                // longer 1, onSuccess appends the reply.
                firstIndex = firstIndex + pageSize;
                requestData();
            }
        });
        // Tapping the empty view retries with a full refresh, which resets firstIndex to 1.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_specified.refresh();
            }
        });
        lv_specified.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_specified_learn_record;
    }

    /**
     * Reads orgId from the launching intent's extras, so they must be present. It stores orgId
     * under key "orgId" in the "SpecifiedLearnRecordActivity" preferences, where the row click
     * handlers read it back. It then requests firstIndex and pageSize for the current user, and
     * the final argument 1 is the request code onSuccess checks.
     */
    @Override
    public void requestData() {
        String orgId = getIntent().getExtras().getString("orgId");
        SharedPreferences.Editor orgIds = getSharedPreferences("SpecifiedLearnRecordActivity", MODE_PRIVATE).edit();
        orgIds.putString("orgId", orgId);
        // commit writes synchronously, so the value is saved before the request is sent.
        orgIds.commit();
        Login login = new Login();
        // Needs a logged-in user in UserManger, and its id scopes the query.
        String userId = UserManger.getUserInfo().getData().getUserId();
        login.getSpecifiedLearningTwo(orgId, userId, 1, 0, firstIndex, pageSize, this, 1);

    }

    /**
     * Handles only request code 1, the list request, and always passes the reply on to the base
     * class afterwards.
     */
    @Override
    public void onSuccess(final String s, Call call, Response response, int requestCode) {
        if (requestCode == 1) {
            final SpecifiedLearnIngHomeBean specifiedLearnIngBean = JSON.parseObject(s, SpecifiedLearnIngHomeBean.class);
            if (specifiedLearnIngBean != null) {
                try {
                    if (specifiedLearnIngBean.getRows() != null && specifiedLearnIngBean.getRows().size() > 0) {
                        lv_specified.setVisibility(View.VISIBLE);
                        // firstIndex 1 means the reply answers a refresh, so the old rows are
                        // dropped. Any other value appends the page.
                        if (firstIndex == 1) {
                            specifiedLearningHomeApt.clear();
                            specifiedLearningHomeApt.setDataList(specifiedLearnIngBean.getRows());
                        } else {
                            specifiedLearningHomeApt.addAll(specifiedLearnIngBean.getRows());
                        }
                        // A short page ends paging. For example, 9 rows against a pageSize of 15
                        // stops further load-more.
                        if (specifiedLearnIngBean.getRows().size() < pageSize) {
                            lv_specified.setNoMore(true);
                        }
                    } else {
                        // An empty first page shows the empty view and clears the old rows. An
                        // empty later page only marks the end.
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
                // Runs even if the block above threw. It receives the number of rows in this
                // reply, or 0 when rows is null.
                lv_specified.refreshComplete(specifiedLearnIngBean.getRows() != null ? specifiedLearnIngBean.getRows().size() : 0);
                // The wrapper is notified because it is the adapter attached to the list.
                lRecyclerViewAdapter1.notifyDataSetChanged();
            } else {
                // A null parse result only stops the refresh indicator and leaves the rows as they
                // were.
                lv_specified.refreshComplete(0);
            }
        }
        super.onSuccess(s, call, response, requestCode);
    }

    /**
     * An inner, non-static adapter, so its handlers can call the activity's getSharedPreferences,
     * startActivity, showToast and lv_specified directly.
     */
    public class SpecifiedLearningHomeApt extends ListBaseAdapter<SpecifiedLearnIngHomeBean.RowsBean> {
        protected Context context = null;

        public SpecifiedLearningHomeApt(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.specifiedlearning_item_layout;
        }

        /**
         * Binds one record in three stages. The finishMark block sets progress, the button label
         * and the first status label. The spotCheckMark block sets the spot-check badge. The
         * checkMark block then overrides the stripe color and status labels and attaches the
         * button handler. Later blocks overwrite views set by earlier ones, so the order matters.
         */
        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final com.garsalix.drivertransportjs.bean.SpecifiedLearnIngHomeBean.RowsBean rowsBean = getDataList().get(position);
            TextView tvChHour = holder.getView(R.id.tv_chNo);
            TextView tvchName = holder.getView(R.id.tv_title);
            final TextView tvCheckMark = holder.getView(R.id.tv_parent4);
            final TextView tv_parent8 = holder.getView(R.id.tv_parent8);
            TextView tvSpotCheckMark = holder.getView(R.id.tv_parent5);
            TextView tvSpotChecks = holder.getView(R.id.tv_parent7);
            // Final because the button handlers read its current text at tap time.
            final TextView tv_specified_learning = (TextView) holder.getView(R.id.tv_specified_learning);
            TextView schedule = holder.getView(R.id.tv_time);
            final TextView tvline_specified = holder.getView(R.id.tv_line_specified);
            final ImageView img_share = holder.getView(R.id.img_share);
            RelativeLayout re_specified1 = (RelativeLayout) holder.getView(R.id.re_specified1);
            // chNo and chName are final so the click listeners below can capture them.
            final int chNo = rowsBean.getChNo();
            final String chName = rowsBean.getChName();
            // A row tap opens the record detail with the row's fields. The launch is skipped when
            // Utils.isFastClicker() returns true.
            re_specified1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    // orgId comes from the preferences written by requestData, and falls back to
                    // "" if nothing was stored.
                    SharedPreferences orgIds = getSharedPreferences("SpecifiedLearnRecordActivity", MODE_PRIVATE);
                    String orgId = orgIds.getString("orgId", "");
                    int sn = rowsBean.getSn();
                    int actualChLength = rowsBean.getActualChLength();
                    int setChLength = rowsBean.getSetChLength();
                    int checkMark = rowsBean.getCheckMark();
                    int finishMark = rowsBean.getFinishMark();
                    Integer qpSn = rowsBean.getQpSn();
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putInt("sn", sn);
                    bundle.putString("chName", chName);
                    bundle.putInt("actualChLength", actualChLength);
                    bundle.putInt("setChLength", setChLength);
                    bundle.putInt("checkMark", checkMark);
                    bundle.putInt("finishMark", finishMark);
                    bundle.putInt("chNo", chNo);
                    // A missing qpSn is sent as 0, because Bundle.putInt needs a primitive int.
                    if (qpSn == null) {
                        bundle.putInt("qpSn", 0);
                    } else {
                        bundle.putInt("qpSn", qpSn);
                    }
                    startActivity(SubSpecifiedLearnRecordActivity.class, bundle);
                }
            });
            // A chNo of 0 shows only the unit label, with no number.
            if (chNo == 0) {
                tvChHour.setText("学时");

            } else {
                tvChHour.setText(chNo + "学时");
            }

            if (chName == null) {
                tvchName.setText("");
            } else {
                tvchName.setText(chName);
            }
            int finishMark = rowsBean.getFinishMark();
            // Final so the exam handlers below can capture it.
            final Integer qpSn = rowsBean.getQpSn();
            // With finishMark 0, progress is actualChLength / setChLength. For example, 45 of 60
            // gives 0.75 and shows 75%, while 59 of 60 gives 0.983, which truncates to 98%.
            if (finishMark == 0) {
                int actualChLength = rowsBean.getActualChLength();
                int setChLength = rowsBean.getSetChLength();
                // If either length is 0, the division is skipped and the row shows 0% with the
                // study label.
                if (actualChLength != 0 && setChLength != 0) {
                    float numbe = (float) actualChLength / (float) setChLength;
                    if (numbe < 1) {
                        int number1 = (int) (numbe * 100);
                        schedule.setText(number1 + "%");
                        schedule.setTextColor(getResources().getColor(R.color.bixue_red));
                        tv_specified_learning.setText("学习");
                        tvline_specified.setBackgroundResource(R.color.specified_red);
                        img_share.setVisibility(View.INVISIBLE);
                        tvCheckMark.setText("未完成");
                        tvCheckMark.setBackgroundResource(R.drawable.shape_specified_nored);
                        tvSpotCheckMark.setVisibility(View.GONE);
                        tv_parent8.setVisibility(View.GONE);
                    } else {
                        // A ratio of 1 or more shows 99% and the study label when qpSn is null.
                        // With a qpSn it shows 100% and the exam label.
                        if (qpSn == null) {
                            tv_specified_learning.setText("学习");
                            tvline_specified.setBackgroundResource(R.color.specified_red);
                            img_share.setVisibility(View.INVISIBLE);
                            tvCheckMark.setText("未完成");
                            tvCheckMark.setBackgroundResource(R.drawable.shape_specified_nored);
                            tvSpotCheckMark.setVisibility(View.GONE);
                            tv_parent8.setVisibility(View.GONE);
                            schedule.setText("99%");
                            schedule.setTextColor(getResources().getColor(R.color.bixue_red));
                        } else {
                            tv_specified_learning.setText("考试");
                            tvline_specified.setBackgroundResource(R.color.holetotal_yellow);
                            img_share.setVisibility(View.INVISIBLE);
                            tvCheckMark.setText("已完成");
                            tvCheckMark.setBackgroundResource(R.drawable.shape_specified_dai);
                            tvSpotCheckMark.setVisibility(View.GONE);
                            tv_parent8.setVisibility(View.GONE);
                            schedule.setText("100%");
                            schedule.setTextColor(getResources().getColor(R.color.holetotal_yellow));
                        }
                    }
                } else {
                    schedule.setText("0%");
                    schedule.setTextColor(getResources().getColor(R.color.bixue_red));
                    tv_specified_learning.setText("学习");
                    tvline_specified.setBackgroundResource(R.color.specified_red);
                    img_share.setVisibility(View.INVISIBLE);
                    tvCheckMark.setText("未完成");
                    tvCheckMark.setBackgroundResource(R.drawable.shape_specified_nored);
                    tvSpotCheckMark.setVisibility(View.GONE);
                    tv_parent8.setVisibility(View.GONE);
                }


            } else {
                // A non-zero finishMark fixes progress at 100%. A qpSn forces the exam label.
                // Without one, checkMark 1 or 2 picks the label by whether signPicUrl exists, and
                // checkMark 0 picks it by finishMark 1 or 2.
                final String signPicUrl = rowsBean.getSignPicUrl();
                int checkMark = rowsBean.getCheckMark();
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
                    tv_specified_learning.setVisibility(View.VISIBLE);
                    tv_specified_learning.setText("考试");
                }
                schedule.setText("100%");
                schedule.setTextColor(getResources().getColor(R.color.holetotal_gray));
            }
            // spotCheckMark 1 and 2 show the pass and fail badges. Any other value hides the badge
            // but keeps its space, because it uses INVISIBLE.
            int spotCheckMark = rowsBean.getSpotCheckMark();
            if (spotCheckMark == 1) {
                tvSpotChecks.setVisibility(View.VISIBLE);
                tvSpotChecks.setText("通过抽查");
                tvSpotChecks.setBackgroundResource(R.drawable.shape_specified_yes);
            } else if (spotCheckMark == 2) {
                tvSpotChecks.setVisibility(View.VISIBLE);
                tvSpotChecks.setText("未通过抽查");
                tvSpotChecks.setBackgroundResource(R.drawable.shape_specified_nored);
            } else {
                tvSpotChecks.setVisibility(View.INVISIBLE);
            }

            // checkMark overrides several views set above. Values 2 and 1 mark the record complete
            // and show the share icon and the signature status. Value 2 also shows the "审核未通过"
            // badge and a red stripe.
            int checkMark = rowsBean.getCheckMark();
            if (checkMark == 2) {
                tvline_specified.setBackgroundResource(R.color.specified_red);
                tvSpotCheckMark.setVisibility(View.VISIBLE);
                tvSpotCheckMark.setText("审核未通过");
                tvSpotCheckMark.setBackgroundResource(R.drawable.shape_specified_nored);
                tvCheckMark.setText("已完成");
                img_share.setVisibility(View.VISIBLE);
                tvCheckMark.setBackgroundResource(R.drawable.shape_specified_yes);
                tv_parent8.setVisibility(View.VISIBLE);
                String signPicUrl = rowsBean.getSignPicUrl();
                if (signPicUrl == null) {
                    tv_parent8.setText("未签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                    // These handlers branch on the button's current text, not on row fields, so
                    // changing a label above changes what a tap does. "签名" only shows a toast.
                    // "考试" opens the exam record with qpSn and with the row's sn as learnsn.
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            if (tv_specified_learning.getText().toString().trim().equals("签名")) {
                                showToast("学习记录不操作签名");
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {
                                int sn = rowsBean.getSn();
                                SharedPreferences orgIds = getSharedPreferences("SpecifiedLearnRecordActivity", MODE_PRIVATE);
                                String orgId = orgIds.getString("orgId", "");
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putInt("qpSn", qpSn);
                                bundle.putInt("learnsn", sn);
                                startActivity(DailyTrainingExaminationItemRecordActivity.class, bundle);
                            }
                        }
                    });
                } else {
                    tv_parent8.setText("已签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                    // With a signature present, "查看签名" opens SignCourseActivity with the captured
                    // signPicUrl.
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("signPicUrl", signPicUrl);
                                startActivity(SignCourseActivity.class, bundle);
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {
                                int sn = rowsBean.getSn();
                                SharedPreferences orgIds = getSharedPreferences("SpecifiedLearnRecordActivity", MODE_PRIVATE);
                                String orgId = orgIds.getString("orgId", "");
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putInt("qpSn", qpSn);
                                bundle.putInt("learnsn", sn);
                                startActivity(DailyTrainingExaminationItemRecordActivity.class, bundle);
                            }
                        }
                    });
                }
            } else if (checkMark == 1) {
                // Same handlers as checkMark 2, but with a gray stripe and with the review badge
                // hidden.
                tvline_specified.setBackgroundResource(R.color.holetotal_gray);
                img_share.setVisibility(View.VISIBLE);
                tvSpotCheckMark.setVisibility(View.GONE);
                tvCheckMark.setText("已完成");
                tvCheckMark.setBackgroundResource(R.drawable.shape_specified_yes);
                tv_parent8.setVisibility(View.VISIBLE);
                String signPicUrl = rowsBean.getSignPicUrl();
                if (signPicUrl == null) {
                    tv_parent8.setText("未签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            if (tv_specified_learning.getText().toString().trim().equals("签名")) {
                                showToast("学习记录不操作签名");
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {
                                int sn = rowsBean.getSn();
                                SharedPreferences orgIds = getSharedPreferences("SpecifiedLearnRecordActivity", MODE_PRIVATE);
                                String orgId = orgIds.getString("orgId", "");
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putInt("qpSn", qpSn);
                                bundle.putInt("learnsn", sn);
                                startActivity(DailyTrainingExaminationItemRecordActivity.class, bundle);
                            }
                        }
                    });
                } else {
                    tv_parent8.setText("已签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("signPicUrl", signPicUrl);
                                startActivity(SignCourseActivity.class, bundle);
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {
                                int sn = rowsBean.getSn();
                                SharedPreferences orgIds = getSharedPreferences("SpecifiedLearnRecordActivity", MODE_PRIVATE);
                                String orgId = orgIds.getString("orgId", "");
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putInt("qpSn", qpSn);
                                bundle.putInt("learnsn", sn);
                                startActivity(DailyTrainingExaminationItemRecordActivity.class, bundle);
                            }
                        }
                    });
                }

            } else if (checkMark == 0) {
                // With checkMark 0, finishMark 1 and 2 show the unsigned and signed states.
                // finishMark 0 keeps the labels set by the progress block and only attaches the
                // study and exam handler.
                if (rowsBean.getFinishMark() == 1) {
                    tvline_specified.setBackgroundResource(R.color.holetotal_yellow);
                    img_share.setVisibility(View.VISIBLE);
                    tvCheckMark.setText("已完成");
                    tvCheckMark.setBackgroundResource(R.drawable.shape_specified_yes);
                    tvSpotCheckMark.setVisibility(View.GONE);
                    tv_parent8.setVisibility(View.VISIBLE);
                    tv_parent8.setText("未签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                    // Only the "签名" label does anything here, and it shows a toast.
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            if (tv_specified_learning.getText().toString().trim().equals("签名")) {
                                showToast("学习记录不操作签名");
                            }
                        }
                    });
                } else if (rowsBean.getFinishMark() == 2) {
                    tvline_specified.setBackgroundResource(R.color.holetotal_yellow);
                    img_share.setVisibility(View.VISIBLE);
                    tvCheckMark.setText("已完成");
                    tvCheckMark.setBackgroundResource(R.drawable.shape_specified_yes);
                    tvSpotCheckMark.setVisibility(View.GONE);
                    tv_parent8.setVisibility(View.VISIBLE);
                    tv_parent8.setText("已签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {
                                // The URL is read from the bound row when tapped.
                                String signPicUrl = rowsBean.getSignPicUrl();
                                Bundle bundle = new Bundle();
                                bundle.putString("signPicUrl", signPicUrl);
                                startActivity(SignCourseActivity.class, bundle);
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {
                                int sn = rowsBean.getSn();
                                SharedPreferences orgIds = getSharedPreferences("SpecifiedLearnRecordActivity", MODE_PRIVATE);
                                String orgId = orgIds.getString("orgId", "");
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putInt("qpSn", qpSn);
                                bundle.putInt("learnsn", sn);
                                startActivity(DailyTrainingExaminationItemRecordActivity.class, bundle);
                            }
                        }
                    });
                } else if (rowsBean.getFinishMark() == 0) {
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            // "学习" opens the same detail screen, with the same extras, as a row
                            // tap.
                            if (tv_specified_learning.getText().toString().equals("学习")) {
                                SharedPreferences orgIds = getSharedPreferences("SpecifiedLearnRecordActivity", MODE_PRIVATE);
                                String orgId = orgIds.getString("orgId", "");
                                int sn = rowsBean.getSn();
                                int actualChLength = rowsBean.getActualChLength();
                                int setChLength = rowsBean.getSetChLength();
                                int checkMark = rowsBean.getCheckMark();
                                int finishMark = rowsBean.getFinishMark();
                                Integer qpSn = rowsBean.getQpSn();
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putInt("sn", sn);
                                bundle.putString("chName", chName);
                                bundle.putInt("actualChLength", actualChLength);
                                bundle.putInt("setChLength", setChLength);
                                bundle.putInt("checkMark", checkMark);
                                bundle.putInt("finishMark", finishMark);
                                bundle.putInt("chNo", chNo);
                                if (qpSn == null) {
                                    bundle.putInt("qpSn", 0);
                                } else {
                                    bundle.putInt("qpSn", qpSn);
                                }
                                startActivity(SubSpecifiedLearnRecordActivity.class, bundle);
                            } else if (tv_specified_learning.getText().toString().equals("考试")) {
                                int sn = rowsBean.getSn();
                                SharedPreferences orgIds = getSharedPreferences("SpecifiedLearnRecordActivity", MODE_PRIVATE);
                                String orgId = orgIds.getString("orgId", "");
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putInt("qpSn", qpSn);
                                bundle.putInt("learnsn", sn);
                                startActivity(DailyTrainingExaminationItemRecordActivity.class, bundle);
                            }
                        }
                    });
                }
            }

            // Shares using the current user's name and this row's chName.
            img_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String userName = UserManger.getUserInfo().getData().getUserName();
                    showsharepopwindow(chName, userName);
                }
            });

        }

        //分享
        private void showsharepopwindow(String chName, final String userName) {
            // Keeps at most the first 8 characters of chName for the share title, so a
            // 10-character name is cut to 8. A null name becomes empty.
            final String chNamestr = chName == null ? "" : (chName.length() > 8 ? chName.substring(0, 8) : chName);
            View share_pop = LayoutInflater.from(SpecifiedLearnRecordActivity.this).inflate(R.layout.popwindow_share_layout, null);
            // A full-screen, focusable window. Tapping le_specified dismisses it.
            final PopupWindow mPopWindow = new PopupWindow(share_pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            ImageView img_wxin = (ImageView) share_pop.findViewById(R.id.img_wxin);//微信
            ImageView img_wxinfriend = (ImageView) share_pop.findViewById(R.id.img_wxinfriend);//朋友圈
            LinearLayout le_specified = (LinearLayout) share_pop.findViewById(R.id.le_specified);
            le_specified.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopWindow.dismiss();
                }
            });
            RelativeLayout re_specified = (RelativeLayout) share_pop.findViewById(R.id.re_specified);
            // setOnClickListener makes a view clickable even with a null listener, so this panel
            // consumes its own taps.
            re_specified.setOnClickListener(null);
            // 显示窗口
            mPopWindow.showAtLocation(lv_specified, Gravity.BOTTOM, 0, 0);//设置layout在PopupWindow中显示的位置
            img_wxin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each share target closes the sheet before sharing, and shareListener reports
                    // the outcome.
                    mPopWindow.dismiss();
                    UMWeb web = new UMWeb("http://share.example/gd");
                    web.setTitle("我" + userName + "正在使用路学通，已完成" + chNamestr + "的日常培训！");//标题
                    web.setThumb(new UMImage(SpecifiedLearnRecordActivity.this, R.drawable.logo_share));  //缩略图
                    web.setDescription("路学通，专为互联网道路安全教育而生，快来看看吧！");
                    new ShareAction(SpecifiedLearnRecordActivity.this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();

                }
            });
            img_wxinfriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopWindow.dismiss();
                    UMWeb web = new UMWeb("http://share.example/gd");
                    web.setTitle("我" + userName + "正在使用路学通，已完成" + chNamestr + "的日常培训！");//标题
                    web.setThumb(new UMImage(SpecifiedLearnRecordActivity.this, R.drawable.logo_share));  //缩略图
                    // Same web card as the chat share but sent to WEIXIN_CIRCLE, with no
                    // description set.
                    new ShareAction(SpecifiedLearnRecordActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
                }
            });
        }

        //分享监听
        private UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            // Success, error and cancel each show a long toast; onStart does nothing.
            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(SpecifiedLearnRecordActivity.this, "分享成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // An error whose message contains the app-not-installed text gets its own toast.
                // Other errors append the raw message.
                if (t.getMessage().contains("没有安装应用")) {
                    Toast.makeText(SpecifiedLearnRecordActivity.this, "没有安装微信应用", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(SpecifiedLearnRecordActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(SpecifiedLearnRecordActivity.this, "分享取消", Toast.LENGTH_LONG).show();
            }
        };
    }

}
