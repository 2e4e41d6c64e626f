/*
 * Shows honor records for one chosen year, grouped into three sections. initData reads adId and
 * idcNo from the intent and wires pull-to-refresh to requestData, while the query button sends the
 * same request directly. Both use request code 1, so onSuccess and onError handle only that code.
 * A successful reply is parsed into a list of lists and shown as nested lists: the parent adapter
 * makes one titled row per group, and each row holds a child list whose adapter picks fields and
 * labels by the group's index. creditYear is shared state: it starts as the current year, the year
 * picker changes it, and each request reads it.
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
import com.garsalix.drivertransportjs.bean.SelfinsHonorListBean;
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
 * 功能:自检自纠劳动荣誉信息列表
 */
public class SelfinspectionHonorListActivity extends TwoBaseAty {
    /**
     * These fields stay package-private because the generated binder in the same package assigns
     * them directly.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ac_selfInsHonorList_rv)
    RecyclerView acSelfInsHonorListRv;
    @Bind(R.id.ac_selfInsHonorList_tv_date)
    TextView acSelfInsHonorListTvDate;
    @Bind(R.id.ac_selfInsHonorList_tv_query)
    TextView acSelfInsHonorListTvQuery;
    @Bind(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;

    private String adId;//上个页面传过来的数据
    private String idcNo;
    /**
     * Set while the activity is constructed, so the first query uses the current year as a
     * four-digit string from the default time zone.
     */
    private String creditYear = getTime(new Date());

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(SelfinspectionHonorListActivity.this, Color.parseColor("#1F80C4"));
        acSelfInsHonorListTvDate.setText(creditYear + "年");
        // The starting intent must carry extras: getExtras returns null otherwise, and the next
        // line would throw.
        Bundle bundle = getIntent().getExtras();
        adId = bundle.getString("adId");
        idcNo = bundle.getString("idcNo");
        WindmillHeader header = new WindmillHeader(this);
        ImageLoadingListener listener = new ImageLoadingListener() {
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
        //添加Header
        ptrMain.setHeaderView(header);
        // The header is registered both as the header view and as a UI handler, so it gets the
        // pull and refresh callbacks it animates with.
        ptrMain.addPtrUIHandler(header);
        //设置handler
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The indicator is ended by the timer below, not by the reply, so it can close
                // before or after the data arrives.
                requestData();
                // The header animates for 1000 ms before the refresh ends. The Handler is created
                // on the UI thread, so the Runnable runs there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrMain.refreshComplete();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void requestData() {
        // The loading dialog is closed in onSuccess or onError, but only for request code 1.
        showLoadingDialog("");
        // Request code 1 tags this query, and the activity itself is passed as the callback that
        // gets onSuccess or onError.
        new Login().queryPracHonorList(adId, creditYear, idcNo, this, 1);
    }

    @Override
    public void onSuccess(String json, Call call, Response response, int requestCode) {
        // The base handler runs first for every request code; only code 1 is handled here.
        super.onSuccess(json, call, response, requestCode);
        if (requestCode == 1) {
            dismissLoadingDialog();
            // Each element of rows is one section's records, and its outer index chooses the
            // section: 0 commendations, 1 rewards, 2 instruction tasks.
            SelfinsHonorListBean bean = JSON.parseObject(json, SelfinsHonorListBean.class);
            List<List<SelfinsHonorListBean.RowsBean>> list = bean.getRows();
            // A new layout manager and adapter are made on each success, so a repeat query
            // replaces the shown list entirely.
            LinearLayoutManager llm = new LinearLayoutManager(this);
            acSelfInsHonorListRv.setLayoutManager(llm);
            SelfinsHonorParentAdapter adapter = new SelfinsHonorParentAdapter(this, list);
            acSelfInsHonorListRv.setAdapter(adapter);
        }
    }

    @Override
    public void onError(String json, Call call, Response response, int requestCode) {
        super.onError(json, call, response, requestCode);
        if (requestCode == 1) {
            dismissLoadingDialog();
            // The error body is read only for its message. Confirming the
            // dialog also closes the activity.
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            // Only the "msg" field of the error body is shown to the user.
            builder.setMessage(AppJsonUtil.getString(json, "msg"));
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    SelfinspectionHonorListActivity.this.finish();
                }
            });
            builder.create().show();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selfinspection_honorlist;
    }

    @Override
    @OnClick({R.id.img_back, R.id.ac_selfInsHonorList_tv_date, R.id.ac_selfInsHonorList_tv_query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Picking a year only updates the label and creditYear; nothing is fetched until the
            // query button is pressed or the list is pulled down.
            case R.id.ac_selfInsHonorList_tv_date://请选择年份:
                // The picker writes the chosen year back into the TextView passed here and into
                // creditYear.
                showDateYearpopwindow(acSelfInsHonorListTvDate);
                break;
            case R.id.ac_selfInsHonorList_tv_query://查询
                showLoadingDialog("");
                // Sends the same request as requestData, so a button query and a pull refresh are
                // handled by the same callbacks.
                new Login().queryPracHonorList(adId, creditYear, idcNo, this, 1);
                break;
        }
    }

    /**
     * 年
     */
    private void showDateYearpopwindow(final TextView tv_time) {
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // getTime keeps only the year of the picked date; month and day are dropped.
                String getCreditYear = getTime(date);
                tv_time.setText(getCreditYear + "年");
                creditYear = getCreditYear;
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择年份")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.parseColor("#767676"))//设置选中项的颜色
                .setTitleColor(Color.parseColor("#767676"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#1F80C4"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#1F80C4"))//取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        // The picker always opens on today's date, not on the year chosen before.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * 获取日期的年份
     */
    public String getTime(Date date) {
        // "yyyy" gives the four-digit year in the default time zone, so an instant close to New
        // Year can format to a different year in another zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    /**
     * Outer adapter: one row per group of records, each with a section title and its own inner
     * list.
     */
    class SelfinsHonorParentAdapter extends RecyclerView.Adapter<SelfinsHonorParentAdapter.ViewHolder> {
        /**
         * Titles are picked by row position, so the reply may hold at most three groups; a fourth
         * would index past the end of this array.
         */
        private String[] strs = {"表彰信息", "奖励信息", "指令操作"};
        private Context context;
        private List<List<SelfinsHonorListBean.RowsBean>> lists;

        private SelfinsHonorParentAdapter(Context context, List<List<SelfinsHonorListBean.RowsBean>> lists) {
            this.context = context;
            this.lists = lists;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_selfinspection_honor_parent, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // Example: position 1 shows "奖励信息", and its inner list is built from lists.get(1).
            viewHolder.title.setText(strs[i]);
            // Rows are recycled, so each bind gives the inner list a new layout manager and an
            // adapter for the group at this position.
            LinearLayoutManager llm = new LinearLayoutManager(context);
            viewHolder.recyclerView.setLayoutManager(llm);
            // The position is passed as parentIndex so the child adapter knows which fields and
            // labels to use.
            SelfinsHonorChildAdapter adapter = new SelfinsHonorChildAdapter(context, lists.get(i), i);
            viewHolder.recyclerView.setAdapter(adapter);
        }

        @Override
        public int getItemCount() {
            // One row per group in the reply; if rows was absent and lists is null, this call
            // throws.
            return lists.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView title;
            private RecyclerView recyclerView;

            public ViewHolder(@NonNull View view) {
                super(view);
                title = (TextView) view.findViewById(R.id.item_honorParent_tv);
                recyclerView = (RecyclerView) view.findViewById(R.id.item_honorParent_rv);
            }
        }
    }

    /**
     * Inner adapter: shows the records of one group, choosing the title, date, labels and contents
     * by the group's index.
     */
    class SelfinsHonorChildAdapter extends RecyclerView.Adapter<SelfinsHonorChildAdapter.ViewHolder> {
        private Context context;
        private List<SelfinsHonorListBean.RowsBean> lists;
        /**
         * Only 0, 1 and 2 have a case below; any other index binds nothing, and a recycled row
         * keeps its old texts.
         */
        private int parentIndex;

        private SelfinsHonorChildAdapter(Context context, List<SelfinsHonorListBean.RowsBean> lists, int parentIndex) {
            this.context = context;
            this.lists = lists;
            this.parentIndex = parentIndex;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_selfinspection_honor_child, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            switch (parentIndex) {
                case 0:
                    //表彰信息
                    viewHolder.title.setText(lists.get(i).getCommendTitle());
                    viewHolder.childDate.setText(lists.get(i).getIssueDate());
                    // The score is joined into text, so 5 shows as "+5分" and a null score as
                    // "+null分".
                    viewHolder.score.setText("+"+lists.get(i).getScore()+"分");
                    // Only commendations show the third label and content; the other two cases
                    // hide childll and never set hint3 or content3. Visibility is set in every
                    // case because holders are reused.
                    viewHolder.childll.setVisibility(View.VISIBLE);
                    viewHolder.hint3.setText("表彰文件编号：");
                    // Appending "" turns the value into a String, so setText takes it as text
                    // whatever the getter returns; an int passed directly would be read as a
                    // resource id.
                    viewHolder.content3.setText(lists.get(i).getCommendNo()+"");
                    viewHolder.hint1.setText("表彰发布单位：");
                    viewHolder.content1.setText(lists.get(i).getIssueAgency());
                    viewHolder.hint2.setText("表彰内容：");
                    viewHolder.content2.setText(lists.get(i).getContent());
                    break;
                case 1:
                    //奖励信息
                    viewHolder.title.setText(lists.get(i).getProjectName());
                    viewHolder.childDate.setText(lists.get(i).getRewardDate());
                    viewHolder.score.setText("+"+lists.get(i).getScore()+"分");
                    // Reward rows have no file number, so the block shown for commendations is
                    // hidden here.
                    viewHolder.childll.setVisibility(View.GONE);
                    viewHolder.hint1.setText("奖励发布单位：");
                    viewHolder.content1.setText(lists.get(i).getIssueAgency());
                    viewHolder.hint2.setText("奖励内容：");
                    viewHolder.content2.setText(lists.get(i).getContent());
                    break;
                case 2:
                    //指令操作
                    viewHolder.title.setText(lists.get(i).getTaskName());
                    viewHolder.childDate.setText(lists.get(i).getTaskDate());
                    viewHolder.score.setText("+"+lists.get(i).getScore()+"分");
                    // Instruction rows hide the same block and fill the two remaining pairs with
                    // dispatch unit and completion.
                    viewHolder.childll.setVisibility(View.GONE);
                    viewHolder.hint1.setText("派遣单位：");
                    viewHolder.content1.setText(lists.get(i).getDispatchOrg());
                    viewHolder.hint2.setText("完成情况：");
                    viewHolder.content2.setText(lists.get(i).getCompletion());
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Count is the number of records in this one group.
            return lists.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView title;
            private TextView childDate;
            private TextView score;
            private LinearLayout childll;
            private TextView hint1;
            private TextView hint2;
            private TextView hint3;
            private TextView content1;
            private TextView content2;
            private TextView content3;

            public ViewHolder(@NonNull View view) {
                super(view);
                // Views are looked up once per holder, so each bind only sets texts and
                // visibility.
                title = (TextView) view.findViewById(R.id.item_honorChild_tv_title);//标题
                childDate = (TextView) view.findViewById(R.id.item_honorChild_tv_Date);//日期
                score = (TextView) view.findViewById(R.id.item_honorChild_tv_score);//分数
                childll = (LinearLayout) view.findViewById(R.id.item_honorChild_ll);//三个提示语和三个内容的整体布局
                hint1 = (TextView) view.findViewById(R.id.item_honorChild_tv_hint1);
                hint2 = (TextView) view.findViewById(R.id.item_honorChild_tv_hint2);
                hint3 = (TextView) view.findViewById(R.id.item_honorChild_tv_hint3);
                content1 = (TextView) view.findViewById(R.id.item_honorChild_tv_content1);
                content2 = (TextView) view.findViewById(R.id.item_honorChild_tv_content2);
                content3 = (TextView) view.findViewById(R.id.item_honorChild_tv_content3);
            }
        }
    }
}
