/*
 * Shows the exams a user has already finished for one daily-training course item. requestData
 * reads orgId, qpSn and learnsn from the launching intent, saves them to a private
 * SharedPreferences file and requests exam rows with tag 1. onSuccess keeps only rows whose finish
 * mark is non-zero and binds them through the inner adapter. Tapping a row or its sign label reads
 * the saved values back to fill the bundle for the next screen, so requestData must have run
 * before any tap.
 */
package com.garsalix.drivertransportjs.curriulum;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.SignDailyTrainingExamActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.DaikaoBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.safelearn.HaveDailyTrainingExaminationActivity;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 日常培训考试科目项已考试记录
 */

public class DailyTrainingExaminationItemRecordActivity extends TwoBaseAty {
    @Bind(R.id.img_dailyback)
    ImageView img_dailyback;
    @Bind(R.id.lv_havetest)
    LinearListView lv_havetest;

    @Bind(R.id.tv_nodata1)
    TextView tv_nodata1;

    /**
     * Replaced on every tag-1 response; item clicks read rows from it, and the list only has items
     * once it has been set.
     */
    private HaveExamationAdapter haveExamationAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_training_examination_item_record;
    }


    /**
     * Both ids are routed here, but only the back image has a case, so taps on tv_application do
     * nothing in this method.
     */
    @Override
    @OnClick({R.id.img_dailyback, R.id.tv_application})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_dailyback:
                finish();
                break;
        }
    }

    /**
     * Holds the finished rows shown in the list; the same list object is cleared and refilled on
     * each response and then handed to a new adapter.
     */
    List<DaikaoBean.RowsBean> finishrows = new ArrayList<>();

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(DailyTrainingExaminationItemRecordActivity.this, Color.parseColor("#1F80C4"));
        lv_havetest.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // Returns early when Utils.isFastClicker() is true, so a burst of taps opens the
                // detail screen only once.
                if (Utils.isFastClicker()) {
                    return;
                }
                // qpSn comes from the preferences written in requestData, not from the tapped row,
                // and defaults to 0 if it was never written.
                SharedPreferences info = getSharedPreferences("DailyTrainingExaminationItemRecordActivity", Context.MODE_PRIVATE);
                int qpSn = info.getInt("qpSn", 0);
                Bundle bundle = new Bundle();
                bundle.putInt("havesn", haveExamationAdapter.getItem(position).getSn());
                bundle.putLong("havecreation", haveExamationAdapter.getItem(position).getCreationDate());
                bundle.putInt("haveqpsn", qpSn);
                bundle.putString("haveqptName", haveExamationAdapter.getItem(position).getQptName());
                bundle.putString("haveqpName", haveExamationAdapter.getItem(position).getQpName());
                bundle.putInt("havetotalScore", haveExamationAdapter.getItem(position).getTotalScore());
                bundle.putInt("havepassScore", haveExamationAdapter.getItem(position).getPassScore());
                bundle.putInt("havescore", haveExamationAdapter.getItem(position).getScore());
                bundle.putInt("havepassMark", haveExamationAdapter.getItem(position).getPassMark());
                bundle.putLong("testEndDate", haveExamationAdapter.getItem(position).getTestEndDate());
                bundle.putString("signPicUrl", haveExamationAdapter.getItem(position).getSignPicUrl());
                startActivity(HaveDailyTrainingExaminationActivity.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        // The launching intent must carry extras; without them extras is null and the reads below
        // fail.
        Bundle extras = getIntent().getExtras();
        String orgId = extras.getString("orgId");
        int qpSn = extras.getInt("qpSn");
        int learnsn = extras.getInt("learnsn");//获取课程id
        // The values are saved so that the item and sign click listeners, which run later, can
        // read qpSn and learnsn. commit() writes them synchronously before the request starts.
        SharedPreferences.Editor info = getSharedPreferences("DailyTrainingExaminationItemRecordActivity", Context.MODE_PRIVATE).edit();
        info.putInt("qpSn", qpSn);
        info.putInt("learnsn", learnsn);
        info.putString("orgId", orgId);
        info.commit();
        String userId = UserManger.getUserInfo().getData().getUserId();
        // The dialog is dismissed in the tag-1 branch of onSuccess. The request below passes this
        // activity as the callback and tag 1, which onSuccess matches.
        showLoadingDialog("");//显示加载框
        //获取考试数据
        new Login().getDailyTrainingDaikaoAndHave(userId, orgId, qpSn, learnsn, 2, 2, 1, 10000, this, 1);

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int tag) {

        switch (tag) {
            case 1:
                dismissLoadingDialog();
                // The whole response is parsed, then rows with finish mark 0 are left out; for
                // example, marks 1, 0 and 1 give two list items.
                DaikaoBean daikaoBean = JSON.parseObject(result, DaikaoBean.class);
                List<DaikaoBean.RowsBean> rows = daikaoBean.getRows();
                finishrows.clear();
                for (int i = 0; i < rows.size(); i++) {
                    if (rows.get(i).getFinishMark() != 0) {
                        finishrows.add(rows.get(i));
                    }
                }
                // An empty filtered list shows the no-data text instead of list items.
                if (finishrows.size() == 0) {
                    tv_nodata1.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata1.setVisibility(View.GONE);
                }
                haveExamationAdapter = new HaveExamationAdapter(this, finishrows, R.layout.testandexamiantion_item_layout1);

                lv_havetest.setAdapter(haveExamationAdapter);
                break;
        }

        // The base class still receives every response after the tag-specific handling.
        super.onSuccess(result, call, response, tag);
    }

    /**
     * Binds one row per list item: title, date, score, pass or fail text, and a sign label that is
     * shown only for passed exams.
     */
    public class HaveExamationAdapter extends CommonAdapter<DaikaoBean.RowsBean> {
        private Context context;
        private List<DaikaoBean.RowsBean> mList;

        public HaveExamationAdapter(Context context, List<DaikaoBean.RowsBean> mList, int layout) {
            super(context, mList, layout);
            this.context = context;
            this.mList = mList;

        }

        @Override
        public void convert(ViewHolder holder, DaikaoBean.RowsBean item, int position) {
            TextView tv_testtitle = holder.getView((R.id.tv_testtitle));
            TextView tv_time = holder.getView((R.id.tv_time));
            TextView tv_scon1 = holder.getView((R.id.tv_scon1));
            TextView tv_scon2 = holder.getView((R.id.tv_scon2));
            TextView tv_sign = holder.getView((R.id.tv_sign));
            // A null name is written as an empty string.
            if (mList.get(position).getQpName() == null) {
                tv_testtitle.setText("");
            } else {
                tv_testtitle.setText(mList.get(position).getQpName());
            }
            // Only finish mark 1 shows a score. Any other non-zero mark that passed the filter
            // falls into the branch that shows the exam as not finished.
            if (mList.get(position).getFinishMark() == 1) {
                long creationDate = mList.get(position).getCreationDate();
                // A timestamp of 0 or less skips setting tv_time entirely.
                if (creationDate > 0) {
                    Date data = new Date(creationDate);
                    String format = "";
                    SimpleDateFormat simpleDatFormat = null;
                    try {
                        // Formats the millisecond timestamp as a four-digit year, two-digit month
                        // and two-digit day, each followed by its Chinese unit character.
                        simpleDatFormat = new SimpleDateFormat("yyyy年MM月dd日");
                        format = simpleDatFormat.format(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_time.setText("考试时间:" + format);
                }
                tv_scon1.setText(mList.get(position).getScore() + "分");
                tv_scon1.setTextColor(getResources().getColor(R.color.hidetroublenext));
                tv_scon2.setVisibility(View.VISIBLE);
                // Pass mark 1 shows the pass text in green and reveals the sign label; any other
                // value shows the fail text in red and hides the label.
                if (mList.get(position).getPassMark() == 1) {
                    tv_scon2.setText("及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.hiddengreen));
                    tv_sign.setVisibility(View.VISIBLE);
                } else {
                    tv_scon2.setText("不及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.holetotal_red));
                    tv_sign.setVisibility(View.GONE);
                }
            } else {
                tv_time.setText("考试时间:");
                tv_scon1.setText("未完成考试");
                tv_scon1.setTextColor(getResources().getColor(R.color.holetotal_red));
                tv_scon2.setVisibility(View.GONE);
                tv_sign.setVisibility(View.GONE);
            }
            // sn and signPicUrl are captured per row, so each sign label opens the signing screen
            // for its own exam, while learnsn is read from preferences at tap time.
            int sn = mList.get(position).getSn();
            String signPicUrl = mList.get(position).getSignPicUrl();
            tv_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences info = getSharedPreferences("DailyTrainingExaminationItemRecordActivity", Context.MODE_PRIVATE);
                    int learnsn = info.getInt("learnsn", 0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", sn);
                    bundle.putInt("learnsn", learnsn);
                    bundle.putString("signPicUrl", signPicUrl);
                    startActivity(SignDailyTrainingExamActivity.class,bundle);
                }
            });
        }

    }
}
