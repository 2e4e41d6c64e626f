/*
 * Shows one of five self-inspection forms for a single practitioner record, chosen with a spinner:
 * basic info, administrative penalties, commendations, rewards and assignment tasks. Choosing
 * spinner position p shows the p-th panel and sends a Login request tagged with code p+1.
 * onSuccess routes each reply by that code to a parser, which either fills the edit fields or
 * builds a new RecyclerView adapter. The shared state is selfCheckId, taken from the launching
 * intent and passed to every request and detail screen, and spinnerIndex, which onResume replays
 * so the current form reloads after the user returns from a detail screen. Saving the basic info
 * uses code 6, and a successful save closes the screen.
 */
package com.garsalix.drivertransportjs.selfinspection;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CommendListBean;
import com.garsalix.drivertransportjs.bean.PracSelfFindByIdBean;
import com.garsalix.drivertransportjs.bean.PunishListBean;
import com.garsalix.drivertransportjs.bean.RewardListBean;
import com.garsalix.drivertransportjs.bean.TaskListBean;
import com.garsalix.drivertransportjs.http.Login;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelfinspectionActivity extends TwoBaseAty {

    /**
     * ButterKnife fills these fields from the layout. They are package-private so the binder in
     * this package can assign them.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.ac_selfInspection_sp_sp1)
    Spinner acSelfInspectionSpSp1;
    @Bind(R.id.ac_selfIns_tv_year)
    TextView acSelfInsTvYear;
    @Bind(R.id.ac_selfIns_et_name)
    EditText acSelfInsEtName;
    @Bind(R.id.ac_selfIns_et_idNum)
    EditText acSelfInsEtIdNum;
    @Bind(R.id.ac_selfIns_et_mobile)
    EditText acSelfInsEtMobile;
    @Bind(R.id.ac_selfIns_et_operator)
    EditText acSelfInsEtOperator;
    @Bind(R.id.ac_selfIns_et_code)
    EditText acSelfInsEtCode;
    @Bind(R.id.ac_selfIns_tv_edit)
    TextView acSelfInsTvEdit;
    @Bind(R.id.ac_selfInspection_ll_inspection)
    RelativeLayout acSelfInspectionLlInspection;
    @Bind(R.id.ac_selfInspection_rv_punish)
    RecyclerView acSelfInspectionRvPunish;
    @Bind(R.id.ac_selfInspection_ll_punishAdd)
    LinearLayout acSelfInspectionLlPunishAdd;
    @Bind(R.id.ac_selfInspection_rl_punish)
    RelativeLayout acSelfInspectionRlPunish;
    @Bind(R.id.ac_selfInspection_rv_commendation)
    RecyclerView acSelfInspectionRvCommendation;
    @Bind(R.id.ac_selfInspection_ll_commendationAdd)
    LinearLayout acSelfInspectionLlCommendationAdd;
    @Bind(R.id.ac_selfInspection_rl_commendation)
    RelativeLayout acSelfInspectionRlCommendation;
    @Bind(R.id.ac_selfInspection_rv_reward)
    RecyclerView acSelfInspectionRvReward;
    @Bind(R.id.ac_selfInspection_ll_rewardAdd)
    LinearLayout acSelfInspectionLlRewardAdd;
    @Bind(R.id.ac_selfInspection_rl_reward)
    RelativeLayout acSelfInspectionRlReward;
    @Bind(R.id.ac_selfInspection_rv_task)
    RecyclerView acSelfInspectionRvTask;
    @Bind(R.id.ac_selfInspection_ll_taskAdd)
    LinearLayout acSelfInspectionLlTaskAdd;
    @Bind(R.id.ac_selfInspection_rl_task)
    RelativeLayout acSelfInspectionRlTask;

    /**
     * Holds the five form panels in the same order as selfInspectionForms, so one spinner position
     * indexes both lists.
     */
    private ArrayList<RelativeLayout> relativeLayouts = new ArrayList<RelativeLayout>();
    /**
     * Spinner labels. Index 0 is the basic info form; indexes 1 to 4 are the penalty,
     * commendation, reward and task lists.
     */
    private ArrayList<String> selfInspectionForms = new ArrayList<>();
    /**
     * Id of the record that every request, save and detail screen works on. It stays null until
     * initData reads it from the intent.
     */
    private String selfCheckId = null;
    private int inspectOptionType = 0;// 自检基本信息操作类型1=>修改 0=>新增

    @Override
    public int getLayoutId() {
        return R.layout.activity_selfinspection;
    }

    @Override
    public void initData() {
        //设置沉浸式状态栏
        StatusBarCompat.setStatusBarColor(this,Color.parseColor("#1F80C4"));
        // The label order must match the order of relativeLayouts and the case numbers in
        // requestData and onSuccess, since position p shows panel p and sends code p+1.
        selfInspectionForms.add("从业人员自检信息表");
        selfInspectionForms.add("从业人员自检行政处罚信息表");
        selfInspectionForms.add("从业人员自检表彰信息表");
        selfInspectionForms.add("从业人员自检奖励情况表");
        selfInspectionForms.add("从业人员自检保障任务表");

        // The bound views are copied into this list, so this must run after ButterKnife has set
        // the fields; otherwise the list would hold nulls.
        relativeLayouts.add(acSelfInspectionLlInspection);//个人自检基本信息
        relativeLayouts.add(acSelfInspectionRlPunish);//个人自检行政处罚信息
        relativeLayouts.add(acSelfInspectionRlCommendation);//个人自检表彰信息
        relativeLayouts.add(acSelfInspectionRlReward);//个人自检奖励信息
        relativeLayouts.add(acSelfInspectionRlTask);//个人自检保障任务信息

        // getExtras() is used directly, so the launching intent must carry an extras bundle. A
        // bundle without the selfCheckId key leaves the id null.
        selfCheckId = getIntent().getExtras().getString("selfCheckId");

        // Uses the platform's stock spinner item and dropdown layouts to show the five label
        // strings.
        ArrayAdapter<String> hight_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, selfInspectionForms);
        // 设置下拉时的listview样式
        hight_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 绑定下拉适配器
        acSelfInspectionSpSp1.setAdapter(hight_adapter);
    }


    @Override
    public void requestData() {
//自检表单选择
        acSelfInspectionSpSp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Switches the visible panel first, then requests that panel's data.
                showDifferentForm(position);
                // Converts the 0-based position into the 1-based request code. For example,
                // position 2 gives spinnerIndex 3, which sends checkCommendListForT with code 3;
                // that reply reaches parseCommendListData.
                spinnerIndex = position+1;
                switch (spinnerIndex){
                    case 1:
                        //从业人员自检表基本信息
                        new Login().pracSelfFindById(selfCheckId,SelfinspectionActivity.this,1);
                        break;
                    case 2:
                        // 从业人员行政处罚信息表
                        new Login().checkPunishListForT(selfCheckId,SelfinspectionActivity.this,2);
                        break;
                    case 3:
                        //从业人员自检表彰信息表
                        new Login().checkCommendListForT(selfCheckId,SelfinspectionActivity.this,3);
                        break;
                    case 4:
                        //从业人员自检奖励信息表
                        new Login().checkRewardListForT(selfCheckId,SelfinspectionActivity.this,4);
                        break;
                    case 5:
                        //从业人员自检保障任务表
                        new Login().checkTaskListForT(selfCheckId,SelfinspectionActivity.this,5);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }
    /**
     * 1-based code of the form last chosen. While it is 0 nothing has been selected yet, so
     * onResume sends no request.
     */
    private int spinnerIndex = 0;
    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the requestData dispatch for the current form. A list or the basic info then
        // shows changes made in a detail screen opened from here.
        switch (spinnerIndex){
            case 1:
                //从业人员自检表基本信息
                new Login().pracSelfFindById(selfCheckId,SelfinspectionActivity.this,1);
                break;
            case 2:
                // 从业人员行政处罚信息表
                new Login().checkPunishListForT(selfCheckId,SelfinspectionActivity.this,2);
                break;
            case 3:
                //从业人员自检表彰信息表
                new Login().checkCommendListForT(selfCheckId,SelfinspectionActivity.this,3);
                break;
            case 4:
                //从业人员自检奖励信息表
                new Login().checkRewardListForT(selfCheckId,SelfinspectionActivity.this,4);
                break;
            case 5:
                //从业人员自检保障任务表
                new Login().checkTaskListForT(selfCheckId,SelfinspectionActivity.this,5);
                break;
        }

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        // Codes 1 to 5 are loads started by the spinner or onResume, and code 6 is the save from
        // updatePracSelfCheck. Any other code is ignored after the base handler runs.
        switch (requestCode) {
            case 1:
                // 从业人员自检表基本信息
                parseInspectionData(result);
                break;
            case 2:
                // 从业人员自检行政处罚信息表
                parsePunishListData(result);
                break;
            case 3:
                // 从业人员自检表彰信息表
                parseCommendListData(result);
                break;
            case 4:
                // 从业人员自检奖励信息表
                parseRewardListData(result);
                break;
            case 5:
                // 从业人员自检保障任务表
                parseTaskListData(result);
                break;
            case 6:
                // 从业人员自检基本信息修改成功
                showToast("自检信息修改成功");
                // After a successful save the screen closes instead of reloading the form.
                finish();
                break;

        }
    }

    @Override
    @OnClick({R.id.img_back,
            R.id.ac_selfIns_tv_edit, R.id.ac_selfInspection_ll_punishAdd,
            R.id.ac_selfInspection_ll_commendationAdd, R.id.ac_selfInspection_ll_rewardAdd,
            R.id.ac_selfInspection_ll_taskAdd})
    public void onClick(View view) {
        // A bundle is created for every click, but only the four add branches fill it.
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ac_selfIns_tv_edit:
                updatePracSelfCheck();
                break;
            case R.id.ac_selfInspection_ll_punishAdd:
                // An add row passes an empty id, while tapping an existing row passes that row's
                // id. The same detail activity is started in both cases.
                bundle.putString("selfCheckId", selfCheckId);
                bundle.putString("punishId", "");
                startActivity(SelfinspectionPunishActivity.class, bundle);
                break;
            case R.id.ac_selfInspection_ll_commendationAdd:
                bundle.putString("selfCheckId", selfCheckId);
                bundle.putString("commendId", "");
                startActivity(SelfinspectionCommendActivity.class, bundle);
                break;
            case R.id.ac_selfInspection_ll_rewardAdd:
                bundle.putString("selfCheckId", selfCheckId);
                bundle.putString("rewardId", "");
                startActivity(SelfinspectionRewardActivity.class, bundle);
                break;
            case R.id.ac_selfInspection_ll_taskAdd:
                bundle.putString("selfCheckId", selfCheckId);
                bundle.putString("taskId", "");
                startActivity(SelfinspectionTaskActivity.class, bundle);
                break;
        }
    }

    /**
     * 保障任务列表
     * @param result
     */
    private void parseTaskListData(String result) {
        // Each reply builds a new adapter and layout manager, replacing the previous list instead
        // of updating it. getRows must return a list, because the adapter reads its size.
        TaskListBean taskListBean = JSON.parseObject(result, TaskListBean.class);
        List<TaskListBean.RowsBean> taskListBeanData = taskListBean.getRows();
        TaskAdapter taskAdapter = new TaskAdapter(this, taskListBeanData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        acSelfInspectionRvTask.setLayoutManager(linearLayoutManager);
        acSelfInspectionRvTask.setAdapter(taskAdapter);
    }

    private void updatePracSelfCheck() {
        // getString trims the text, so a field holding only spaces counts as empty in the checks
        // below.
        String pracName = getString(acSelfInsEtName);
        String IdCertNum = getString(acSelfInsEtIdNum);
        String mobile = getString(acSelfInsEtMobile);
        String ownerName = getString(acSelfInsEtOperator);
        String UnifiedSocialCreditCode = getString(acSelfInsEtCode);

        // Logs the credit code at error level under the tag 测试 before validation runs.
        Log.e("测试","updatePracSelfCheck: "+UnifiedSocialCreditCode);
        // Checks name, ID number and mobile in that order and reports only the first empty one.
        // Operator and credit code may be left blank.
        if (pracName.equals("")) {
            showToast("请填写人员姓名");
        } else if (IdCertNum.equals("")) {
            showToast("请填写身份证号码");
        } else if (mobile.equals("")) {
            showToast("请填写手机号码");
        } else {
            // Sends the update for selfCheckId whatever inspectOptionType holds. Code 6 makes
            // onSuccess show a toast and finish.
            new Login().pracSelfUpdate(selfCheckId, pracName, IdCertNum, mobile, ownerName, UnifiedSocialCreditCode, SelfinspectionActivity.this,6);
        }
    }

    private void parseRewardListData(String result) {
        // Same flow as the task list: parse the rows, wrap them in a new adapter and attach it
        // with a vertical LinearLayoutManager.
        RewardListBean rewardListBean = JSON.parseObject(result, RewardListBean.class);
        List<RewardListBean.RowsBean> rewardListBeanData = rewardListBean.getRows();
        RewardAdapter rewardAdapter = new RewardAdapter(this, rewardListBeanData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        acSelfInspectionRvReward.setLayoutManager(linearLayoutManager);
        acSelfInspectionRvReward.setAdapter(rewardAdapter);
    }

    private void parseCommendListData(String result) {
        // Commendation rows follow the same parse-and-replace flow. The adapter keeps the parsed
        // list as its data.
        CommendListBean commendListBean = JSON.parseObject(result, CommendListBean.class);
        List<CommendListBean.RowsBean> commendListBeanData = commendListBean.getRows();
        CommendAdapter commendAdapter = new CommendAdapter(this, commendListBeanData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        acSelfInspectionRvCommendation.setLayoutManager(linearLayoutManager);
        acSelfInspectionRvCommendation.setAdapter(commendAdapter);
    }

    /**
     * 行政处罚列表
     * @param result
     */
    private void parsePunishListData(String result) {
        // Penalty rows follow the same parse-and-replace flow. Tapping a row later opens the
        // penalty detail with that row's id.
        PunishListBean punishListBean = JSON.parseObject(result, PunishListBean.class);
        List<PunishListBean.RowsBean> punishListBeanData = punishListBean.getRows();
        PunishAdapter punishAdapter = new PunishAdapter(this, punishListBeanData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        acSelfInspectionRvPunish.setLayoutManager(linearLayoutManager);
        acSelfInspectionRvPunish.setAdapter(punishAdapter);
    }

    /**
     * 从业人员自检基本信息
     * @param result
     */
    private void parseInspectionData(String result) {
        com.garsalix.drivertransportjs.bean.PracSelfFindByIdBean pracSelfFindByIdBean = JSON.parseObject(result,
                com.garsalix.drivertransportjs.bean.PracSelfFindByIdBean.class);
        PracSelfFindByIdBean.DataBean pracSelfFindByIdBeanData = pracSelfFindByIdBean.getData();
        // A null data object means this record has no basic info yet.
        if (pracSelfFindByIdBeanData != null) {
            // The credit year is shown followed by 年, for example a year value of 5 displays as
            // 5年.
            acSelfInsTvYear.setText(pracSelfFindByIdBeanData.getCreditYear()+"年");
            acSelfInsEtName.setText(pracSelfFindByIdBeanData.getPracName());
            acSelfInsEtIdNum.setText(pracSelfFindByIdBeanData.getIdCertNum());
            acSelfInsEtMobile.setText(pracSelfFindByIdBeanData.getMobile());
            acSelfInsEtOperator.setText(pracSelfFindByIdBeanData.getOwnerName());
            // A null credit code is turned into an empty string before display.
            acSelfInsEtCode.setText(pracSelfFindByIdBeanData.getSocialCreditCode() == null ? "" : pracSelfFindByIdBeanData.getSocialCreditCode());
            // When info exists, the spinner is clickable, the button reads 修改 and
            // inspectOptionType becomes 1. Otherwise, in the else branch, the spinner is made
            // unclickable, the button reads 新增 and the type becomes 0.
            acSelfInspectionSpSp1.setClickable(true);
            acSelfInsTvEdit.setText("修  改");
            inspectOptionType = 1;
        } else {
            acSelfInspectionSpSp1.setClickable(false);
            inspectOptionType = 0;
            acSelfInsTvEdit.setText("新  增");
        }
    }

    /**
     * Shows one penalty row per list entry and opens that penalty's detail screen on tap. The list
     * passed in is stored as is.
     */
    class PunishAdapter extends RecyclerView.Adapter<PunishAdapter.ViewHolder> {
        private Context context;
        private List<PunishListBean.RowsBean> lists;

        public PunishAdapter(Context context, List<PunishListBean.RowsBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @NonNull
        @Override
        public PunishAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_selfinspection_punish, viewGroup, false);
            return new PunishAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PunishAdapter.ViewHolder viewHolder, final int i) {
            // Only the date gets a label prefix; location, content and penalties are shown as
            // returned.
            viewHolder.punishDate.setText("处罚时间：" + lists.get(i).getIllegalTime());
            viewHolder.punishArea.setText(lists.get(i).getLocation());
            viewHolder.punishContent.setText(lists.get(i).getContent());
            viewHolder.punishPenalties.setText(lists.get(i).getPenalties());
            // The listener captures the bind-time position i and reads lists.get(i) when tapped,
            // so it opens the row that was at that position when bound.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("selfCheckId", selfCheckId);
                    bundle.putString("punishId", lists.get(i).getPunishId());
                    startActivity(SelfinspectionPunishActivity.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        @Override
        public long getItemId(int i) {
            // The item id is just the position. These ids are not tied to the row's own data.
            return i;
        }

        /**
         * Finds the four text views of one penalty row once, so binding only sets their text.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView punishDate, punishArea, punishContent, punishPenalties;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                punishDate = itemView.findViewById(R.id.item_selfIns_tv_punishDate);
                punishArea = itemView.findViewById(R.id.item_selfIns_tv_punishArea);
                punishContent = itemView.findViewById(R.id.item_selfIns_tv_punishContent);
                punishPenalties = itemView.findViewById(R.id.item_selfIns_tv_punishPenalties);
            }
        }
    }

    /**
     * Shows one commendation row per entry: the labelled issue date, the title and the issuing
     * agency. A tap opens the commendation detail with that row's commendId.
     */
    class CommendAdapter extends RecyclerView.Adapter<CommendAdapter.ViewHolder> {
        private Context context;
        private List<CommendListBean.RowsBean> lists;

        public CommendAdapter(Context context, List<CommendListBean.RowsBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @NonNull
        @Override
        public CommendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_selfinspection_commend, viewGroup, false);
            return new CommendAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CommendAdapter.ViewHolder viewHolder, final int i) {
            viewHolder.commendDate.setText("表彰时间：" + lists.get(i).getIssueDate());
            viewHolder.commendName.setText(lists.get(i).getCommendTitle());
            viewHolder.commendOrg.setText(lists.get(i).getIssueAgency());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("selfCheckId", selfCheckId);
                    bundle.putString("commendId", lists.get(i).getCommendId());
                    startActivity(SelfinspectionCommendActivity.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView commendDate, commendName, commendOrg;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                commendDate = itemView.findViewById(R.id.item_selfIns_tv_commendDate);
                commendName = itemView.findViewById(R.id.item_selfIns_tv_commendName);
                commendOrg = itemView.findViewById(R.id.item_selfIns_tv_commendOrg);
            }
        }
    }

    /**
     * Shows one reward row per entry: the labelled reward date, the project name and the issuing
     * agency. A tap opens the reward detail with that row's rewardId.
     */
    class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.ViewHolder> {
        private Context context;
        private List<RewardListBean.RowsBean> lists;

        public RewardAdapter(Context context, List<RewardListBean.RowsBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @NonNull
        @Override
        public RewardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_selfinspection_reward, viewGroup, false);
            return new RewardAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RewardAdapter.ViewHolder viewHolder, final int i) {
            viewHolder.rewardDate.setText("获奖时间：" + lists.get(i).getRewardDate());
            viewHolder.rewardName.setText(lists.get(i).getProjectName());
            viewHolder.rewardCompany.setText(lists.get(i).getIssueAgency());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("selfCheckId", selfCheckId);
                    bundle.putString("rewardId", lists.get(i).getRewardId());
                    startActivity(SelfinspectionRewardActivity.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView rewardDate, rewardName, rewardCompany;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                rewardDate = itemView.findViewById(R.id.item_selfIns_tv_rewardDate);
                rewardName = itemView.findViewById(R.id.item_selfIns_tv_rewardName);
                rewardCompany = itemView.findViewById(R.id.item_selfIns_tv_rewardCompany);
            }
        }
    }

    /**
     * Shows one task row per entry: the labelled completion date, the task name and the
     * dispatching organisation. A tap opens the task detail.
     */
    class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {
        private Context context;
        private List<TaskListBean.RowsBean> lists;

        public TaskAdapter(Context context, List<TaskListBean.RowsBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @NonNull
        @Override
        public TaskAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_selfinspection_task, viewGroup, false);
            return new TaskAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TaskAdapter.ViewHolder viewHolder, final int i) {
            viewHolder.taskDate.setText("完成时间：" + lists.get(i).getCompleteDate());
            viewHolder.taskName.setText(lists.get(i).getTaskName());
            viewHolder.taskOrg.setText(lists.get(i).getDispatchOrg());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("selfCheckId", selfCheckId);
                    bundle.putString("taskId", lists.get(i).getTaskId());
                    // Besides the id, passes the row's name, dispatch org, completion, completion
                    // date and isDeleted flag into the detail screen's bundle.
                    bundle.putString("taskName", lists.get(i).getTaskName());
                    bundle.putString("dispatchOrg", lists.get(i).getDispatchOrg());
                    bundle.putString("completion", lists.get(i).getCompletion());
                    bundle.putString("completeDate", lists.get(i).getCompleteDate());
                    bundle.putInt("isDeleted", lists.get(i).getIsDeleted());
                    startActivity(SelfinspectionTaskActivity.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView taskDate, taskName, taskOrg;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                taskDate = itemView.findViewById(R.id.item_selfIns_tv_taskDate);
                taskName = itemView.findViewById(R.id.item_selfIns_tv_taskName);
                taskOrg = itemView.findViewById(R.id.item_selfIns_tv_taskOrg);
            }
        }
    }

    /**
     * Makes only the panel at position visible and sets the rest to GONE. For example, position 1
     * shows the penalty panel and hides the other four. A position outside 0 to 4 hides all five.
     */
    public void showDifferentForm(int position) {
        for (int i = 0; i < relativeLayouts.size(); i++) {
            if (i == position) {
                relativeLayouts.get(position).setVisibility(View.VISIBLE);
            } else {
                relativeLayouts.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the field's current text with leading and trailing whitespace removed. The
     * validation in updatePracSelfCheck relies on this trim.
     */
    private String getString(EditText editText) {
        return editText.getText().toString().trim();
    }
}
