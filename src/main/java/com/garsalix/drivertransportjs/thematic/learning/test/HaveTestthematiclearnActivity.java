/*
 * Shows a finished exam paper in detail. A header built from intent extras shows the creation
 * date, paper name, total and pass scores, achieved score and a pass or fail image. Below it, a
 * list shows every question with its options, correct option, the user's choice, its score and a
 * right or wrong mark. initData fills the header and hooks up CustomView, a side index whose
 * touches jump the list to a question number and flash that number in letter_Tv. requestData asks
 * Login for the rows under request id 1. onSuccess numbers the rows, sizes the index and installs
 * SubHaveTestAdapter. The index handler reads rowslist and subHaveTestAdapter, so it relies on
 * onSuccess having run.
 */
package com.garsalix.drivertransportjs.thematic.learning.test;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.view.CustomView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 *     已考试卷详情
 */
public class HaveTestthematiclearnActivity extends TwoBaseAty {
    @Bind(R.id.img_testback)
    ImageView img_testback;
    @Bind(R.id.listview_havetesttest)
    ListView listview_havetesttest;
    @Bind(R.id.tv_havetest)
    TextView tv_creatdate;
    @Bind(R.id.tv_havetest2)
    TextView tv_name;
    @Bind(R.id.tv_havetest3)
    TextView tv_total;
    @Bind(R.id.tv_havetest7)
    TextView tv_jigescore;
    @Bind(R.id.tv_havetest5)
    TextView tv_score;
    @Bind(R.id.tv_havetest6)
    ImageView tv_jige;

    private Long testEndDate;
    /**
     * Set from the havesn extra in initData and read by requestData, so initData has to run first.
     */
    private int sn;
    /**
     * Filled in onSuccess. Each row's seqNo is its 1-based position, which is the number the side
     * index and the list labels both use.
     */
    private List<DaikaoAndHavetestCourseBean.RowsBean> rowslist;
    private int qpsn;
    /**
     * Looked up by findViewById rather than bound, and given the row count in onSuccess.
     */
    private CustomView customView;
    private TextView mTextView;
    private SubHaveTestAdapter subHaveTestAdapter;

    @OnClick({R.id.img_testback})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_testback:
                this.finish();
                break;
        }
    }

    @Override
    public void initData() {
        //改变状态栏颜色
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // getInt and getLong return 0 for a missing key. With a missing havecreation, the date is
        // formatted from 0 ms.
        Bundle bundle = getIntent().getExtras();
        sn = bundle.getInt("havesn");
        Long creatdate = bundle.getLong("havecreation");
        testEndDate = bundle.getLong("testEndDate");
        qpsn = bundle.getInt("haveqpsn");
        Date date = new Date(creatdate);
        String StringNow = "";
        try {
            // The pattern gives a four-digit year and two-digit month and day, each followed by
            // its Chinese unit character.
            DateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
             StringNow = df.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_creatdate.setText("发布日期:" + StringNow);
        String qptName = bundle.getString("haveqptName");
        String qpName = bundle.getString("haveqpName");
        int totalScore = bundle.getInt("havetotalScore");
        int passScore = bundle.getInt("havepassScore");
        int score = bundle.getInt("havescore");
        int passMark = bundle.getInt("havepassMark");
        tv_name.setText("试卷名称："+qpName);
        tv_total.setText("总分数："+totalScore);
        tv_jigescore.setText("及格分数："+passScore);
        tv_score.setText(score + "");
        // Only passMark 1 shows the passed image. Any other value, including 0 from a missing
        // extra, shows the not-passed image.
        if (passMark == 1) {
            tv_jige.setImageResource(R.mipmap.jige);
        } else {
            tv_jige.setImageResource(R.mipmap.nojige);
        }
        customView = (CustomView) findViewById(R.id.customView);
        mTextView = (TextView) findViewById(R.id.letter_Tv);
        //设置滑动监听
        customView.setOnTouchMyLister(new CustomView.OnTouchLister() {
            @Override
            public void onTouch(int position) {
                // Cancels a pending hide so the number stays visible while the finger moves. up()
                // schedules the hide 1.5 s after release.
                mTextView.removeCallbacks(action);
                //选中就显示
                mTextView.setText(position + "");
                mTextView.setVisibility(View.VISIBLE);
                // Position 1 jumps to the top first. The search below then selects row 0 again.
                if (1 == position) {
                    listview_havetesttest.setSelection(0);
                }
                // A linear search for the row whose seqNo equals position. Because onSuccess sets
                // seqNo to index + 1, the match is at i = position - 1; for example, touching 5
                // selects row 4. A position beyond the list finds nothing and leaves the list
                // where it is.
                for (int i = 0; i < rowslist.size(); i++) {
                    if (rowslist.get(i).getSeqNo() == (position)) {
                        // Sets the same adapter again, takes focus in touch mode, then selects row
                        // i, and stops at the first match.
                        listview_havetesttest.setAdapter(subHaveTestAdapter);
                        listview_havetesttest.requestFocusFromTouch();
                        listview_havetesttest.setSelection(i);

                        break;
                    }
                }
            }

            @Override
            public void up() {
                mTextView.postDelayed(action,1500);
            }
        });
    }
    /**
     * A shared hide task. It is posted on each release and removed on each touch, so only a
     * release with no later touch hides the number.
     */
    Runnable action = new Runnable() {
        @Override
        public void run() {
            mTextView.setVisibility(View.GONE);
        }
    };
    @Override
    public void requestData() {
        // The trailing 1 is the request id that onSuccess checks. The activity itself is passed as
        // the callback.
        new Login().getHavecourse(sn, 1, 1000, this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        if (id == 1) {
            DaikaoAndHavetestCourseBean havetestCourseBean = JSON.parseObject(result, DaikaoAndHavetestCourseBean.class);
            rowslist = havetestCourseBean.getRows();
            for (int i = 0; i < rowslist.size(); i++) {
                rowslist.get(i).setSeqNo(i + 1);
            }
            customView.setCount(rowslist.size());
            subHaveTestAdapter = new SubHaveTestAdapter(this, rowslist, R.layout.subhavetest_item);
            listview_havetesttest.setAdapter(subHaveTestAdapter);
        }
        super.onSuccess(result, call, response, id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_have_testthematiclearn;
    }

    /**
     * Draws one question per row. mList is the same list object that onSuccess stores in rowslist,
     * so the renumbered seqNo values appear here.
     */
    public class SubHaveTestAdapter extends CommonAdapter<DaikaoAndHavetestCourseBean.RowsBean> {
        private Context context;
        private List<DaikaoAndHavetestCourseBean.RowsBean> mList;

        public SubHaveTestAdapter(Context context, List<DaikaoAndHavetestCourseBean.RowsBean> data, int layoutItemID) {
            super(context, data, layoutItemID);
            this.context = context;
            mList = data;
        }

        @Override
        public void convert(ViewHolder holder, DaikaoAndHavetestCourseBean.RowsBean rowsBean, int position) {
            TextView tv_havetest_test = holder.getView(R.id.tv_havetest_test);
            TextView tv_havetest_test1 = holder.getView(R.id.tv_havetest_test1);
            TextView tv_questions = holder.getView(R.id.tv_questions);
            TextView tv_type = holder.getView(R.id.tv_type);
            TextView radioButton_havetest = holder.getView(R.id.radioButton_havetest);
            TextView radioButton_havetest1 = holder.getView(R.id.radioButton_havetest1);
            TextView radioButton_havetest2 = holder.getView(R.id.radioButton_havetest2);
            TextView radioButton_havetest3 = holder.getView(R.id.radioButton_havetest3);
            TextView radioButton_havetest4 = holder.getView(R.id.radioButton_havetest4);
            TextView radioButton_havetest5 = holder.getView(R.id.radioButton_havetest5);
            ImageView img_daikao_test_item = holder.getView(R.id.img_daikao_test_item);
            // A null URL hides the image. A URL containing a fixed host substring is loaded as it
            // is, and any other URL is first resolved through AppInterfaceConfig.getRequestUrl.
            // Picasso shows no_data2 until the image arrives.
            if (mList.get(position).getUrl() == null) {
                img_daikao_test_item.setVisibility(View.GONE);
            } else {
                img_daikao_test_item.setVisibility(View.VISIBLE);
                if (mList.get(position).getUrl().contains("aliyuncs.com")) {
                    Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).placeholder(R.mipmap.no_data2).into(img_daikao_test_item);
                } else {
                    String url = AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl());
                    Picasso.with(context).load(Uri.parse(url)).placeholder(R.mipmap.no_data2).into(img_daikao_test_item);
                }
            }
            TextView tv_havetest7 = holder.getView(R.id.tv_havetest7);
            TextView tv_havetest8 = holder.getView(R.id.tv_havetest8);
            TextView tv_havetest9 = holder.getView(R.id.tv_havetest9);
            ImageView tv_havetest10 = holder.getView(R.id.tv_havetest10);
            int relSn = mList.get(position).getRelSn();
            String questionDesc2 = mList.get(position).getQuestionDesc2();
            int qSn = mList.get(position).getqSn();
            // relSn 0 hides both the case description and tv_questions. When qSn equals relSn, the
            // row also shows the case description, or blank text if questionDesc2 is null. Any
            // other nonzero relSn shows tv_questions but hides the description.
            if (relSn == 0) {
                tv_havetest_test1.setVisibility(View.GONE);
                tv_questions.setVisibility(View.GONE);
            } else if (qSn == relSn) {
                tv_havetest_test1.setVisibility(View.VISIBLE);
                if (questionDesc2 == null) {
                    tv_havetest_test1.setText("");
                    tv_questions.setVisibility(View.VISIBLE);
                } else {
                    tv_questions.setVisibility(View.VISIBLE);
                    tv_havetest_test1.setText("案例题描述：" + questionDesc2);
                }
            } else {
                tv_questions.setVisibility(View.VISIBLE);
                tv_havetest_test1.setVisibility(View.GONE);
            }
            tv_type.setVisibility(View.VISIBLE);
            // The type label text comes from getQuestionTypeStr, applied to the row's qtype.
            tv_type.setText(DaikaoAndHavetestCourseBean.getQuestionTypeStr(mList.get(position).getQtype()));
            // Labels the question as seqNo, a dot and the description, for example "3. " followed
            // by its text.
            tv_havetest_test.setText(mList.get(position).getSeqNo() + ". " + mList.get(position).getQuestionDesc());
            // Each option appears only when it is neither null nor empty, prefixed with its letter
            // A to F. Missing options are hidden, so a two-option question shows just A and B.
            if (mList.get(position).getOptionA() != null && !mList.get(position).getOptionA().equals("")) {
                radioButton_havetest.setVisibility(View.VISIBLE);
                radioButton_havetest.setText("A. " + mList.get(position).getOptionA());
            } else {
                radioButton_havetest.setVisibility(View.GONE);
            }
            if (mList.get(position).getOptionB() != null && !mList.get(position).getOptionB().equals("")) {
                radioButton_havetest1.setVisibility(View.VISIBLE);
                radioButton_havetest1.setText("B. " + mList.get(position).getOptionB());
            } else {
                radioButton_havetest1.setVisibility(View.GONE);
            }
            if (mList.get(position).getOptionC() != null && !mList.get(position).getOptionC().equals("")) {
                radioButton_havetest2.setVisibility(View.VISIBLE);
                radioButton_havetest2.setText("C. " + mList.get(position).getOptionC());
            } else {
                radioButton_havetest2.setVisibility(View.GONE);
            }
            if (mList.get(position).getOptionD() != null && !mList.get(position).getOptionD().equals("")) {
                radioButton_havetest3.setVisibility(View.VISIBLE);
                radioButton_havetest3.setText("D. " + mList.get(position).getOptionD());
            } else {
                radioButton_havetest3.setVisibility(View.GONE);
            }
            if (mList.get(position).getOptionE() != null && !mList.get(position).getOptionE().equals("")) {
                radioButton_havetest4.setVisibility(View.VISIBLE);
                radioButton_havetest4.setText("E. " + mList.get(position).getOptionE());
            } else {
                radioButton_havetest4.setVisibility(View.GONE);
            }
            if (mList.get(position).getOptionF() != null && !mList.get(position).getOptionF().equals("")) {
                radioButton_havetest5.setVisibility(View.VISIBLE);
                radioButton_havetest5.setText("F. " + mList.get(position).getOptionF());
            } else {
                radioButton_havetest5.setVisibility(View.GONE);
            }
            // The correct option line is hidden when getRightOption is null. The user's choice
            // line always shows, with nothing after the label when getUserOption is null.
            if (mList.get(position).getRightOption() != null) {
                tv_havetest7.setVisibility(View.VISIBLE);
                tv_havetest7.setText("正确选项：" + mList.get(position).getRightOption());
            } else {
                tv_havetest7.setVisibility(View.GONE);
            }
            if (mList.get(position).getUserOption() != null) {
                tv_havetest8.setText("您的选择：" + mList.get(position).getUserOption());
            } else {
                tv_havetest8.setText("您的选择：");
            }
            // Shows the row's score followed by the unit character.
            tv_havetest9.setText("分数：" + mList.get(position).getScore() + "分");
            // rightMark 1 shows the sure icon and 0 shows the wrong icon. Any other value sets no
            // image, so the row keeps whatever icon it last displayed.
            if (mList.get(position).getRightMark() == 1) {
                tv_havetest10.setImageResource(R.mipmap.sure);
            } else if (mList.get(position).getRightMark() == 0) {
                tv_havetest10.setImageResource(R.mipmap.wrong);
            }
        }
    }
}
