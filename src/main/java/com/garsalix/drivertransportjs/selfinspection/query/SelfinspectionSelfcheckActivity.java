/*
 * Shows one credit self-check record for a chosen year: a year label, six header fields, and four
 * lists of punishments, commendations, rewards and tasks. initData reads adId and idcNo from the
 * intent extras and sets up pull-to-refresh. requestData, the query button and a pull-down each
 * call Login.queryPracSelfCheck with those ids, creditYear and request id 1. The reply comes back
 * through onSuccess or onError, where id 1 sends the JSON to parseSelfCheckData or to a message
 * dialog. creditYear is the one changeable piece of query state; initData must run before any
 * query because adId and idcNo are only set there.
 */
package com.garsalix.drivertransportjs.selfinspection.query;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.SelfinsSelfCheckBean;
import com.garsalix.drivertransportjs.header.WindmillHeader;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 诚信考核查询
 */

public class SelfinspectionSelfcheckActivity extends TwoBaseAty {
    /**
     * These fields are package-private, not private, because the ViewBinder in this package
     * assigns them directly. They stay null until that binder has run.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.ac_selfInsSelfCheck_tv_date)
    TextView acSelfInsSelfCheckTvDate;
    @Bind(R.id.ac_selfInsSelfCheck_tv_creditYear)
    TextView acSelfInsSelfCheckTvCreditYear;
    @Bind(R.id.ac_selfInsSelfCheck_tv_pracName)
    TextView acSelfInsSelfCheckTvPracName;
    @Bind(R.id.ac_selfInsSelfCheck_tv_idCertNum)
    TextView acSelfInsSelfCheckTvIdCertNum;
    @Bind(R.id.ac_selfInsSelfCheck_tv_mobile)
    TextView acSelfInsSelfCheckTvMobile;
    @Bind(R.id.ac_selfInsSelfCheck_tv_ownerName)
    TextView acSelfInsSelfCheckTvOwnerName;
    @Bind(R.id.ac_selfInsSelfCheck_tv_socialCreditCode)
    TextView acSelfInsSelfCheckTvSocialCreditCode;
    @Bind(R.id.ac_selfInsSelfCheck_rv_punish)
    RecyclerView acSelfInsSelfCheckRvPunish;
    @Bind(R.id.ac_selfInsSelfCheck_rv_commend)
    RecyclerView acSelfInsSelfCheckRvCommend;
    @Bind(R.id.ac_selfInsSelfCheck_rv_reward)
    RecyclerView acSelfInsSelfCheckRvReward;
    @Bind(R.id.ac_selfInsSelfCheck_rv_task)
    RecyclerView acSelfInsSelfCheckRvTask;
    @Bind(R.id.ac_selfInsSelfCheck_tv_query)
    TextView acSelfInsSelfCheckTvQuery;
    /**
     * The refresh handler set in initData sends the query again whenever this layout is pulled
     * down.
     */
    @Bind(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    /**
     * Set when the instance is built, before initData runs, so the label and the first query use
     * the current year as a four-digit string. The year picker later overwrites it in the same
     * format.
     */
    private String creditYear = getTime(new Date());
    /**
     * adId and idcNo are filled from the intent extras in initData and sent unchanged with every
     * query.
     */
    private String adId;
    private String idcNo;

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // The label shows creditYear followed by the year character, the same form the picker
        // writes back.
        acSelfInsSelfCheckTvDate.setText(creditYear + "年");
        // getString yields null for a key that is absent, so adId or idcNo stays null if the
        // launching intent did not supply it.
        Bundle extras = getIntent().getExtras();
        adId = extras.getString("adId");
        idcNo = extras.getString("idcNo");
        // The header is both the visible pull indicator and a UI handler, so it is registered
        // twice below: once as the view, and once as a listener for pull and refresh state.
        WindmillHeader header = new WindmillHeader(this);
        ImageLoadingListener animateFirstListener = new ImageLoadingListener() {


            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                ptrMain.refreshComplete();
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                ptrMain.refreshComplete();
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                ptrMain.refreshComplete();
            }
        };
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        // onRefreshBegin runs once a pull passes the release point. It queries again with the
        // current creditYear but shows no loading dialog, so the header is the only sign of
        // progress.
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                new Login().queryPracSelfCheck(adId, creditYear, idcNo, SelfinspectionSelfcheckActivity.this, 1);
                // A timer closes the header after 1000 ms, independent of the reply. A reply that
                // arrives later still fills the views through onSuccess.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrMain.refreshComplete();
                    }
                }, 1000);
            }

        });

    }

    /**
     * First query after setup. It shows the loading dialog, which onSuccess dismisses for id 1.
     */
    @Override
    public void requestData() {
        showLoadingDialog("");
        new Login().queryPracSelfCheck(adId, creditYear, idcNo, this, 1);
    }

    /**
     * The base handling runs first. The id is the 1 passed to queryPracSelfCheck, and any other id
     * falls through the switch untouched. The dialog is dismissed before parsing starts.
     */
    @Override
    public void onSuccess(String json, Call call, Response response, int id) {
        super.onSuccess(json, call, response, id);
        switch (id) {
            case 1:
                dismissLoadingDialog();
                parseSelfCheckData(json);
                break;
        }
    }

    /**
     * Mirrors onSuccess: only request id 1 is handled here, after the base class has seen the
     * error.
     */
    @Override
    public void onError(String json, Call call, Response response, int id) {
        super.onError(json, call, response, id);
        switch (id) {
            case 1:
                // The error body is read only for its message. Confirming
                // the dialog also finishes the activity, so a failed query leaves this screen.
                TiShiDialog.Builder builder = new TiShiDialog.Builder(SelfinspectionSelfcheckActivity.this);
                builder.setMessage(AppJsonUtil.getString(json, "msg"));
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.create().show();
                break;
        }
    }

    /**
     * Parses the reply with fastjson into SelfinsSelfCheckBean, then reads its data object: one
     * header record and four lists. Each call builds new layout managers and adapters, so a
     * repeated query replaces each list outright rather than updating the old adapter. The
     * adapters keep the parsed lists by reference.
     */
    private void parseSelfCheckData(String json) {
        SelfinsSelfCheckBean bean = JSON.parseObject(json, SelfinsSelfCheckBean.class);
        SelfinsSelfCheckBean.DataBean data = bean.getData();
        SelfinsSelfCheckBean.DataBean.PracCreditSelfCheckBean pracCreditSelfCheck = data.getPracCreditSelfCheck();
        List<SelfinsSelfCheckBean.DataBean.PracSelfCheckPunishsBean> pracSelfCheckPunishs = data.getPracSelfCheckPunishs();
        List<SelfinsSelfCheckBean.DataBean.PracSelfCheckCommendsBean> pracSelfCheckCommends = data.getPracSelfCheckCommends();
        List<SelfinsSelfCheckBean.DataBean.PracSelfCheckRewardsBean> pracSelfCheckRewards = data.getPracSelfCheckRewards();
        List<SelfinsSelfCheckBean.DataBean.PracSelfCheckTasksBean> pracSelfCheckTasks = data.getPracSelfCheckTasks();

        // Concatenating with an empty string makes the value a String, so the CharSequence
        // overload of setText is used whatever type getCreditYear returns.
        acSelfInsSelfCheckTvCreditYear.setText("" + pracCreditSelfCheck.getCreditYear());
        acSelfInsSelfCheckTvPracName.setText(pracCreditSelfCheck.getPracName());
        acSelfInsSelfCheckTvIdCertNum.setText(pracCreditSelfCheck.getIdCertNum());
        acSelfInsSelfCheckTvMobile.setText(pracCreditSelfCheck.getMobile());
        acSelfInsSelfCheckTvOwnerName.setText(pracCreditSelfCheck.getOwnerName());
        acSelfInsSelfCheckTvSocialCreditCode.setText(pracCreditSelfCheck.getSocialCreditCode());

        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time. The default vertical orientation stacks the
        // records.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        acSelfInsSelfCheckRvPunish.setLayoutManager(linearLayoutManager1);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        acSelfInsSelfCheckRvCommend.setLayoutManager(linearLayoutManager2);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        acSelfInsSelfCheckRvReward.setLayoutManager(linearLayoutManager3);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(this);
        acSelfInsSelfCheckRvTask.setLayoutManager(linearLayoutManager4);

        // All four adapters inflate the same item layout and use the shared ViewHolder. They
        // differ only in which rows they label and fill.
        PunishAdapter punishAdapter = new PunishAdapter(this, pracSelfCheckPunishs);
        acSelfInsSelfCheckRvPunish.setAdapter(punishAdapter);
        CommendAdapter commendAdapter = new CommendAdapter(this, pracSelfCheckCommends);
        acSelfInsSelfCheckRvCommend.setAdapter(commendAdapter);
        RewardAdapter rewardAdapter = new RewardAdapter(this, pracSelfCheckRewards);
        acSelfInsSelfCheckRvReward.setAdapter(rewardAdapter);
        TaskAdapter taskAdapter = new TaskAdapter(this, pracSelfCheckTasks);
        acSelfInsSelfCheckRvTask.setAdapter(taskAdapter);
    }

    /**
     * Handles the three ids bound to listeners; any other id does nothing.
     */
    @Override
    @OnClick({R.id.img_back, R.id.ac_selfInsSelfCheck_tv_date, R.id.ac_selfInsSelfCheck_tv_query})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Changes only creditYear and the label; the data already shown stays until the query
            // button is pressed or the list is pulled down.
            case R.id.ac_selfInsSelfCheck_tv_date:
                showDateYearpopwindow(acSelfInsSelfCheckTvDate);
                break;
            // Same call as requestData, so the query uses the year the picker last set, or the
            // current year if the picker was never confirmed.
            case R.id.ac_selfInsSelfCheck_tv_query:
                showLoadingDialog("");
                new Login().queryPracSelfCheck(adId, creditYear, idcNo, this, 1);
                break;
        }
    }

    /**
     * Builds a picker with only the year column enabled: the first setType flag is true and the
     * rest are false. isCyclic makes scrolling wrap around. On confirm it writes the year to
     * tv_time and to creditYear; cancelling or tapping outside changes neither. The picker is
     * rebuilt on each call and setDate starts it at the current year, not at the last chosen one.
     */
    private void showDateYearpopwindow(final TextView tv_time) {
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the year of the picked date is kept. It is formatted the same way as the
                // initial creditYear, so both values have the same form.
                String time = getTime(date);
                tv_time.setText(time + "年");
                creditYear = time;
            }
        }).setType(new boolean[]{true, false, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText("请选择年份").setOutSideCancelable(true)
                .isCyclic(true)
                .setTextColorCenter(Color.parseColor("#767676"))
                .setTitleColor(Color.parseColor("#767676"))
                .setSubmitColor(Color.parseColor("#1F80C4"))
                .setCancelColor(Color.parseColor("#1F80C4"))
                .isCenterLabel(false)
                .build();
        timePickerView.setDate(Calendar.getInstance());
        timePickerView.show();
    }

    /**
     * Formats only the year, with pattern yyyy in the default time zone, giving a four-digit
     * string. A new formatter is created on each call.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String timeStr = format.format(date);
        return timeStr;
    }


    /**
     * Layout resource for this screen. It must contain every id the ViewBinder looks up, or
     * binding fails.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_selfinspection_selfcheck;
    }

    /**
     * 我的处罚的Adapter
     */
    class PunishAdapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * The context is used only to obtain a LayoutInflater. lists is the parsed punishment list
         * and is read on every bind.
         */
        private Context context;
        private List<SelfinsSelfCheckBean.DataBean.PracSelfCheckPunishsBean> lists;


        public PunishAdapter(Context context, List<SelfinsSelfCheckBean.DataBean.PracSelfCheckPunishsBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        /**
         * attachToRoot is false because RecyclerView adds the item itself. Passing parent still
         * gives the item the right layout params.
         */
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_selfinspection_alllayout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        /**
         * Returns the position as the id. RecyclerView uses item ids only when stable ids are
         * turned on, and none of these adapters turn them on.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Fills all six label and value rows. The label rows get fixed captions and the value rows
         * get the record's fields, with two integer codes turned into text below. layout6 is set
         * visible so the sixth row shows.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.layout6.setVisibility(View.VISIBLE);
            holder.hint1.setText("处罚时间：");
            holder.hint2.setText("地点：");
            holder.hint3.setText("违法违规事实：");
            holder.hint4.setText("处罚情况：");
            holder.hint5.setText("失信等级：");
            holder.hint6.setText("修复情况：");

            holder.content1.setText(lists.get(position).getIllegalTime());
            holder.content2.setText(lists.get(position).getLocation());
            holder.content3.setText(lists.get(position).getContent());
            holder.content4.setText(lists.get(position).getPenalties());
            // Example: discreditLevel 2 and repairState 0 put the serious-level text in content5
            // and the not-repaired text in content6.
            int discreditLevel = lists.get(position).getDiscreditLevel();
            int repairState = lists.get(position).getRepairState();
            // Only levels 1 and 2 and repair states 0 and 1 have text; any other value clears
            // content5 or content6.
            if (discreditLevel == 1) {
                holder.content5.setText("一般失信行为");
            } else if (discreditLevel == 2) {
                holder.content5.setText("严重失信行为");
            } else {
                holder.content5.setText("");
            }
            if (repairState == 0) {
                holder.content6.setText("未修复");
            } else if (repairState == 1) {
                holder.content6.setText("已修复");
            } else {
                holder.content6.setText("");
            }
        }

    }


    /**
     * 我的表彰的adapter
     */
    class CommendAdapter extends RecyclerView.Adapter<ViewHolder> {

        private Context context;
        private List<SelfinsSelfCheckBean.DataBean.PracSelfCheckCommendsBean> lists;


        public CommendAdapter(Context context, List<SelfinsSelfCheckBean.DataBean.PracSelfCheckCommendsBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_selfinspection_alllayout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Uses all six rows, like PunishAdapter. The sixth row shows the attachment as its name
         * and file type joined by a dot, so name report and type pdf give report.pdf.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.layout6.setVisibility(View.VISIBLE);
            holder.hint1.setText("表彰文件标题：");
            holder.hint2.setText("表彰文件文号：");
            holder.hint3.setText("表彰发布单位全称：");
            holder.hint4.setText("表彰内容：");
            holder.hint5.setText("表彰日期：");
            holder.hint6.setText("附件信息：");

            holder.content1.setText(lists.get(position).getCommendTitle());
            holder.content2.setText(lists.get(position).getCommendNo());
            holder.content3.setText(lists.get(position).getIssueAgency());
            holder.content4.setText(lists.get(position).getContent());
            holder.content5.setText(lists.get(position).getIssueDate());
            SelfinsSelfCheckBean.DataBean.PracSelfCheckCommendsBean.AttachBean attach = lists.get(position).getAttach();
            holder.content6.setText(attach.getAttachName() + "." + attach.getFileType());
        }
    }


    /**
     * 我的奖励的adapter
     */
    class RewardAdapter extends RecyclerView.Adapter<ViewHolder> {

        private Context context;
        private List<SelfinsSelfCheckBean.DataBean.PracSelfCheckRewardsBean> lists;


        public RewardAdapter(Context context, List<SelfinsSelfCheckBean.DataBean.PracSelfCheckRewardsBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_selfinspection_alllayout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Uses four rows and hides layout5. hint5, hint6, content5 and content6 are not written
         * here.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.layout5.setVisibility(View.GONE);
            holder.hint1.setText("获得奖励项目名称：");
            holder.hint2.setText("奖励发布单位全称：");
            holder.hint3.setText("获奖日期：");
            holder.hint4.setText("附件信息：");

            holder.content1.setText(lists.get(position).getProjectName());
            holder.content2.setText(lists.get(position).getIssueAgency());
            holder.content3.setText(lists.get(position).getRewardDate());
            SelfinsSelfCheckBean.DataBean.PracSelfCheckRewardsBean.AttachBeanX attach = lists.get(position).getAttach();
            // Same name.type form as the attachment in the commendation list, placed in the fourth
            // row.
            holder.content4.setText(attach.getAttachName() + "." + attach.getFileType());

        }

    }


    /**
     * 我的任务的adapter
     */
    class TaskAdapter extends RecyclerView.Adapter<ViewHolder> {

        private Context context;
        private List<SelfinsSelfCheckBean.DataBean.PracSelfCheckTasksBean> lists;


        public TaskAdapter(Context context, List<SelfinsSelfCheckBean.DataBean.PracSelfCheckTasksBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_selfinspection_alllayout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Fills five rows, and content5 holds the attachment as name.type. Neither layout5 nor
         * layout6 is changed here, so both keep the visibility they have in the inflated layout.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.hint1.setText("承担任务或事项名称：");
            holder.hint2.setText("派遣单位：");
            holder.hint3.setText("完成情况：");
            holder.hint4.setText("完成时间：");
            holder.hint5.setText("附件信息：");

            holder.content1.setText(lists.get(position).getTaskName());
            holder.content2.setText(lists.get(position).getDispatchOrg());
            holder.content3.setText(lists.get(position).getCompletion());
            holder.content4.setText(lists.get(position).getCompleteDate());
            SelfinsSelfCheckBean.DataBean.PracSelfCheckTasksBean.AttachBeanXX attach = lists.get(position).getAttach();
            holder.content5.setText(attach.getAttachName() + "." + attach.getFileType());

        }
    }

    /**
     * One holder type serves all four adapters. It looks up every row view once when the item is
     * inflated, so each bind only sets text and visibility. layout5 and layout6 are the containers
     * the adapters show or hide.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout5;
        private TextView hint1;
        private TextView hint2;
        private TextView hint3;
        private TextView hint4;
        private TextView hint5;
        private TextView hint6;
        private TextView content1;
        private TextView content2;
        private TextView content3;
        private TextView content4;
        private TextView content5;
        private TextView content6;
        private LinearLayout layout6;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout5 = (LinearLayout) itemView.findViewById(R.id.item_selfIns_ll5);
            layout6 = (LinearLayout) itemView.findViewById(R.id.item_selfIns_ll6);
            hint1 = (TextView) itemView.findViewById(R.id.item_allLayout_hint1);
            hint2 = (TextView) itemView.findViewById(R.id.item_allLayout_hint2);
            hint3 = (TextView) itemView.findViewById(R.id.item_allLayout_hint3);
            hint4 = (TextView) itemView.findViewById(R.id.item_allLayout_hint4);
            hint5 = (TextView) itemView.findViewById(R.id.item_allLayout_hint5);
            hint6 = (TextView) itemView.findViewById(R.id.item_allLayout_hint6);
            content1 = (TextView) itemView.findViewById(R.id.item_allLayout_content1);
            content2 = (TextView) itemView.findViewById(R.id.item_allLayout_content2);
            content3 = (TextView) itemView.findViewById(R.id.item_allLayout_content3);
            content4 = (TextView) itemView.findViewById(R.id.item_allLayout_content4);
            content5 = (TextView) itemView.findViewById(R.id.item_allLayout_content5);
            content6 = (TextView) itemView.findViewById(R.id.item_allLayout_content6);
        }
    }

    public String judgeNull(String string) {
        if (string == null) {
            string = "";
        }
        return string;
    }

}
