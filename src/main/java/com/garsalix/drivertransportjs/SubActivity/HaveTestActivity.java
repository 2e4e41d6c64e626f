/*
 * Shows a finished test paper. initData reads the paper summary (dates, names, scores, pass flag)
 * from the launching Intent's extras into the header views. requestData calls Login.getHavecourse
 * for the paper sn, and onSuccess (what == 1) numbers the returned rows and installs
 * SubHaveTestAdapter, which renders each question with its options, the user's choice, the score,
 * a right/wrong icon and, once testEndDate has passed, the correct option. A CustomView index
 * jumps the list to a numbered question and shows that number in a popup TextView, which the
 * action Runnable hides 1.5 seconds after release.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.content.Intent;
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
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.CustomView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HaveTestActivity extends TwoBaseAty {
    /**
     * Read from the "havesn" extra. It is sent in the data request and passed to the photos screen
     * under the key "uqpSn".
     */
    private int sn;
    /**
     * Rows from the latest response, renumbered 1..n in onSuccess. Null until the first response
     * arrives.
     */
    private List<DaikaoAndHavetestCourseBean.RowsBean> rowslist;
    @Bind(R.id.tv_havetest)
    TextView tv_creatdate;
    @Bind(R.id.tv_havetest1)
    TextView tv_type;
    @Bind(R.id.tv_havetest2)
    TextView tv_name;
    //总分数
    @Bind(R.id.tv_havetest3)
    TextView tv_total;
    @Bind(R.id.tv_havetest7)
    TextView tv_jigescore;
    //得分
    @Bind(R.id.tv_havetest5)
    TextView tv_score;
    @Bind(R.id.tv_havetest6)
    ImageView tv_jige;
    private SubHaveTestAdapter subHaveTestAdapter;
    private int qpsn;
    @Bind(R.id.img_havetestback)
    ImageView img_havetestback;
    private CustomView customView;
    private TextView mTextView;
    @Bind(R.id.tv_havetest8)
    TextView tv_havetest8;
    @Bind(R.id.tv_havetest9)
    TextView tv_havetest9;
    @Bind(R.id.listview_havetesttest)
    ListView listview_havetesttest;
    /**
     * Read from the extras and handed to SignCourseActivity under the same key.
     */
    private String signPicUrl;

    @OnClick({R.id.img_havetestback, R.id.tv_havetest8, R.id.tv_havetest9})
    @Override
    public void onClick(View view) {
        // The back image finishes the activity. The other two ids open a screen, passing values
        // taken from the launch extras.
        switch (view.getId()) {
            case R.id.img_havetestback:
                finish();
                break;
            case R.id.tv_havetest8:
                // Skips the launch when Utils.isFastDoubleClick() returns true, so a repeated tap
                // does not stack a second screen.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("uqpSn", sn);
                // startActivity(Class, Bundle) is the helper inherited from TwoBaseAty.
                startActivity(ExaminationPhotosActivity.class, bundle);
                break;
            case R.id.tv_havetest9:
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("signPicUrl", signPicUrl);
                startActivity(SignCourseActivity.class, bundle1);
                break;
        }
    }

    /**
     * End of the test in epoch milliseconds. The adapter compares it with the current time to
     * decide whether each correct option is revealed.
     */
    private Long testEndDate;

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(HaveTestActivity.this, Color.parseColor("#1F80C4"));
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Each key must match what the launching screen put in the bundle. A missing int or long
        // extra reads as 0.
        sn = bundle.getInt("havesn");
        Long creation = bundle
                .getLong("havecreation");
        // If this extra is absent it reads as 0, the epoch start, so every correct option would
        // count as past the end time.
        testEndDate = bundle.getLong("testEndDate");
        signPicUrl = bundle.getString("signPicUrl");
        qpsn = bundle.getInt("haveqpsn");
        // creation is a millisecond timestamp. It is formatted with a year-month-day pattern that
        // uses Chinese unit characters and shown after the date label.
        Date date = new Date(creation);
        String formatDate = "";
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
            formatDate = sdf1.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_creatdate.setText("发布日期:" + formatDate);
        String qptName = bundle.getString("haveqptName");
        String qpName = bundle.getString("haveqpName");
        int totalScore = bundle.getInt("havetotalScore");
        int passScore = bundle.getInt("havepassScore");
        int haveScore = bundle.getInt("havescore");
        int havePassMark = bundle.getInt("havepassMark");
        tv_type.setText("试卷种类：" + qptName);
        tv_name.setText("试卷名称：" + qpName);
        tv_total.setText("总分数：" + totalScore);
        tv_jigescore.setText("及格分数：" + passScore);
        // Concatenating with "" turns the int score into text. Passing the int straight to setText
        // would treat it as a resource id.
        tv_score.setText(haveScore + "");

        // Only a havePassMark of 1 selects the jige image. Any other value, including a missing
        // extra (0), shows nojige.
        if (havePassMark == 1) {

            tv_jige.setImageResource(R.mipmap.jige);
        } else {

            tv_jige.setImageResource(R.mipmap.nojige);
        }

        customView = (CustomView) findViewById(R.id.customView);
        mTextView = (TextView) findViewById(R.id.letter_Tv);
        customView.setOnTouchMyLister(new CustomView.OnTouchLister() {
            @Override
            public void onTouch(int position) {
                // Cancels a hide that an earlier up() scheduled, so the popup stays visible while
                // the finger moves along the index.
                mTextView.removeCallbacks(action);
                mTextView.setText(position + "");
                mTextView.setVisibility(View.VISIBLE);
                // Position 1 scrolls to the top at once. The loop below would also find seqNo 1 at
                // index 0.
                if (1 == position) {
                    listview_havetesttest.setSelection(0);
                }
                // Because onSuccess sets seqNo to i + 1, position p matches index p - 1 (position
                // 5 selects row 4). Positions outside 1..size match no row and leave the list
                // where it is.
                for (int i = 0; i < rowslist.size(); i++) {
                    if (rowslist.get(i).getSeqNo() == position) {
                        listview_havetesttest.setAdapter(subHaveTestAdapter);
                        listview_havetesttest.requestFocusFromTouch();
                        listview_havetesttest.setSelection(i);
                        break;
                    }
                }
            }

            @Override
            public void up() {
                // Schedules action to hide the popup 1500 ms after the touch ends, unless another
                // onTouch cancels it first.
                mTextView.postDelayed(action, 1500);
            }
        });
    }


    @Override
    public void requestData() {
        Login login = new Login();
        // The final argument 1 is the request code that onSuccess checks as what == 1 before
        // parsing rows.
        login.getHavecourse(sn, 1, 1000, this, 1);
    }

    /**
     * Renders one question per row. It keeps its own reference to the list passed in, which is
     * rowslist, so the seqNo values set in onSuccess show up here.
     */
    public class SubHaveTestAdapter extends CommonAdapter<DaikaoAndHavetestCourseBean.RowsBean> {
        private Context context;
        private List<DaikaoAndHavetestCourseBean.RowsBean> mList;

        public SubHaveTestAdapter(Context context, List<DaikaoAndHavetestCourseBean.RowsBean> orders, int layoutId) {
            super(context, orders, layoutId);
            this.context = context;
            mList = orders;
        }

        @Override
        public void convert(ViewHolder holder, final DaikaoAndHavetestCourseBean.RowsBean t, int position) {
            TextView tv_havetest_test = (TextView) holder.getView(R.id.tv_havetest_test);
            TextView radioButton_havetest = (TextView) holder.getView(R.id.radioButton_havetest);
            TextView radioButton_havetest1 = (TextView) holder.getView(R.id.radioButton_havetest1);
            TextView radioButton_havetest2 = (TextView) holder.getView(R.id.radioButton_havetest2);
            TextView radioButton_havetest3 = (TextView) holder.getView(R.id.radioButton_havetest3);
            TextView radioButton_havetest4 = (TextView) holder.getView(R.id.radioButton_havetest4);
            TextView radioButton_havetest5 = (TextView) holder.getView(R.id.radioButton_havetest5);
            ImageView picture = (ImageView) holder.getView(R.id.img_daikao_test_item);
            // A null URL hides the picture. A URL containing aliyuncs.com is loaded as given,
            // while any other is passed through AppInterfaceConfig.getRequestUrl first. Both cases
            // show no_data2 while loading.
            if (mList.get(position).getUrl() == null) {
                picture.setVisibility(View.GONE);
            } else {
                picture.setVisibility(View.VISIBLE);
                if (mList.get(position).getUrl().contains("aliyuncs.com")) {
                    Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).placeholder(R.mipmap.no_data2).into(picture);
                }else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl()))).placeholder(R.mipmap.no_data2).into(picture);
                }
            }
            TextView tv_havetest7 = (TextView) holder.getView(R.id.tv_havetest7);
            TextView tv_havetest8 = (TextView) holder.getView(R.id.tv_havetest8);
            TextView tv_havetest9 = (TextView) holder.getView(R.id.tv_havetest9);
            ImageView tv_havetest10 = (ImageView) holder.getView(R.id.tv_havetest10);
            // The title is the sequence number, then ". ", then the description; for example, the
            // third row begins with "3. ".
            tv_havetest_test.setText(mList.get(position).getSeqNo() + ". " + mList.get(position).getQuestionDesc());
            // Each of the six option views is hidden when its option is null or empty. Otherwise
            // it is shown with a letter prefix A to F.
            if (mList.get(position).getOptionA() == null || mList.get(position).getOptionA().equals("")) {
                radioButton_havetest.setVisibility(View.GONE);
            } else {
                radioButton_havetest.setVisibility(View.VISIBLE);
                radioButton_havetest.setText("A. " + mList.get(position).getOptionA());
            }
            if (mList.get(position).getOptionB() == null || mList.get(position).getOptionB().equals("")) {
                radioButton_havetest1.setVisibility(View.GONE);
            } else {
                radioButton_havetest1.setVisibility(View.VISIBLE);
                radioButton_havetest1.setText("B. " + mList.get(position).getOptionB());
            }
            if (mList.get(position).getOptionC() == null || mList.get(position).getOptionC().equals("")) {
                radioButton_havetest2.setVisibility(View.GONE);
            } else {
                radioButton_havetest2.setVisibility(View.VISIBLE);

                radioButton_havetest2.setText("C. " + mList.get(position).getOptionC());
            }
            if (mList.get(position).getOptionD() == null || mList.get(position).getOptionD().equals("")) {
                radioButton_havetest3.setVisibility(View.GONE);
            } else {
                radioButton_havetest3.setVisibility(View.VISIBLE);

                radioButton_havetest3.setText("D. " + mList.get(position).getOptionD());
            }
            if (mList.get(position).getOptionE() == null || mList.get(position).getOptionE().equals("")) {
                radioButton_havetest4.setVisibility(View.GONE);
            } else {
                radioButton_havetest4.setVisibility(View.VISIBLE);

                radioButton_havetest4.setText("E. " + mList.get(position).getOptionE());
            }
            if (mList.get(position).getOptionF() == null || mList.get(position).getOptionF().equals("")) {
                radioButton_havetest5.setVisibility(View.GONE);
            } else {
                radioButton_havetest5.setVisibility(View.VISIBLE);

                radioButton_havetest5.setText("F. " + mList.get(position).getOptionF());
            }
            // The correct option shows only once now is later than testEndDate. The
            // format-and-parse round trip drops milliseconds: an end of 12:00:00.700 and a now of
            // 12:00:00.900 both become 12:00:00, so the answer stays hidden until the next second.
            // A null rightOption hides this view.
            if (mList.get(position).getRightOption() != null) {
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dd1 = fmt.format(new Date(testEndDate));
                String currentTime = fmt.format(new Date(System.currentTimeMillis()));
                Date dt1 = null;
                Date dt2 = null;
                try {
                    dt1 = fmt.parse(dd1);
                    dt2 = fmt.parse(currentTime);
                    if (dt2.getTime() > dt1.getTime()) {
                        tv_havetest7.setVisibility(View.VISIBLE);
                        tv_havetest7.setText("正确选项：" + mList.get(position).getRightOption());
                    } else {
                        tv_havetest7.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                tv_havetest7.setVisibility(View.GONE);
            }

            // A null userOption still resets the text to the bare label, so a recycled row cannot
            // show the previous row's choice.
            if (mList.get(position).getUserOption() != null) {
                tv_havetest8.setText("您的选择：" + mList.get(position).getUserOption());
            } else {
                tv_havetest8.setText("您的选择：");
            }
            tv_havetest9.setText("分数：" + mList.get(position).getScore() + "分");

            // A rightMark of 1 shows the sure icon and 0 shows the wrong icon. Any other value
            // sets no image.
            if (mList.get(position).getRightMark() == 1) {
                tv_havetest10.setImageResource(R.mipmap.sure);
            } else if (mList.get(position).getRightMark() == 0) {
                tv_havetest10.setImageResource(R.mipmap.wrong);
            }

        }
    }

    @Override
    public void onSuccess(String str, Call call, Response response, int what) {
        if (what == 1) {
            // Parses the response with fastjson and then renumbers the rows from 1 in list order,
            // replacing whatever seqNo the server sent.
            DaikaoAndHavetestCourseBean daikaoCoures = JSON.parseObject(str, DaikaoAndHavetestCourseBean.class);
            rowslist = daikaoCoures.getRows();
            for (int i = 0; i < rowslist.size(); i++) {
                rowslist.get(i).setSeqNo(i + 1);
            }
            // Gives the index the same count as the rows, so each index position maps to one
            // seqNo.
            customView.setCount(rowslist.size());
            subHaveTestAdapter = new SubHaveTestAdapter(HaveTestActivity.this, rowslist, R.layout.subhavetest_item);
            listview_havetesttest.setAdapter(subHaveTestAdapter);

        }
        // Passes every response to the base class after this class has handled request code 1.
        super.onSuccess(str, call, response, what);
    }

    /**
     * Shared by onTouch, which cancels it, and up, which schedules it. It hides the number popup.
     */
    Runnable action = new Runnable() {
        @Override
        public void run() {
            mTextView.setVisibility(View.GONE);
        }
    };

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound by the ViewBinder, plus customView and
        // letter_Tv, which initData looks up directly.
        return R.layout.activity_have_test;
    }
}
