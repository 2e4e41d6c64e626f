/*
 * Shows the results of a finished exam paper. initData fills the header from intent extras: paper
 * name, total and pass scores, the user's score and a pass or fail image. It also wires a
 * CustomView number strip that scrolls the question list. requestData asks Login.getHavecourse for
 * the rows. onSuccess with id 1 numbers the rows, sizes the strip and installs SubHaveTestAdapter,
 * which draws each question with its options, the user's choice, the score and a right or wrong
 * icon. The correct option appears only once the current time is past testEndDate. Two header
 * views open a dialog with the exam photo, fetched by sn, or the signature picture.
 */
package com.garsalix.drivertransportjs.thematic.learning.examiantion;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.garsalix.drivertransportjs.bean.ExaminationPhotosBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.CustomView;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//已考试
public class HaveExaminationthematiclearningActivity extends TwoBaseAty{
    @Bind(R.id.img_examback)
    ImageView img_examback;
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
    @Bind(R.id.tv_havetest8)
    TextView tv_havetest8;
    @Bind(R.id.tv_havetest9)
    TextView tv_havetest9;
    @Bind(R.id.tv_havetest6)
    ImageView tv_jige;
    /**
     * Read from the "havesn" extra. It is the key for getHavecourse and the path suffix of the
     * exam-photo request.
     */
    private int sn;
    /**
     * Filled in onSuccess, with seqNo renumbered 1..n. The adapter reads this same list, and the
     * strip's onTouch searches it.
     */
    private List<DaikaoAndHavetestCourseBean.RowsBean> rowslist;
    private SubHaveTestAdapter subHaveTestAdapter;
    /**
     * Index strip; its count is set to the number of rows once they arrive.
     */
    private CustomView customView;
    /**
     * Overlay that shows the touched number. It is hidden by action 1500 ms after the finger
     * lifts.
     */
    private TextView mTextView;
    /**
     * Milliseconds since the epoch from the "testEndDate" extra. The adapter compares the current
     * time against it before showing correct options.
     */
    private Long testEndDate;
    private int qpsn;
    /**
     * Picture shown by the signature dialog; it comes from extras and no request is made for it.
     */
    private String signPicUrl;

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // Bundle getInt and getLong return 0 for a missing key, so a missing "havecreation" is
        // formatted as the epoch.
        Bundle extras = getIntent().getExtras();
        sn = extras.getInt("havesn");
        Long creationTime = extras.getLong("havecreation");
        testEndDate = extras.getLong("testEndDate");
        signPicUrl = extras.getString("signPicUrl");
        qpsn = extras.getInt("haveqpsn");
        Date date = new Date(creationTime);
        // The date pattern has no time fields, so only year, month and day of creationTime reach
        // the header.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String time = "";
        try {
            time = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_creatdate.setText("发布日期:" + time);//创建时间
        String haveqptName = extras.getString("haveqptName");//主题名称
        String haveqpName = extras.getString("haveqpName");//试卷名称
        int havetotalScore = extras.getInt("havetotalScore");//总分数
        int havepassScore = extras.getInt("havepassScore");//及格分数
        // havescore is shown as a bare number. Only havepassMark == 1 selects the pass image; any
        // other value, including a missing key (0), selects the fail image.
        int havescore = extras.getInt("havescore");
        int havepassMark = extras.getInt("havepassMark");
        tv_name.setText("试卷名称：" + haveqpName);
        tv_total.setText("总分数：" + havetotalScore);
        tv_jigescore.setText("及格分数：" + havepassScore);
        tv_score.setText(havescore + "");
        if (havepassMark == 1) {
            tv_jige.setImageResource(R.mipmap.jige);
        } else {
            tv_jige.setImageResource(R.mipmap.nojige);
        }
        customView = (CustomView) findViewById(R.id.customView);
        mTextView = (TextView) findViewById(R.id.letter_Tv);
        // onTouch first cancels a pending hide so the overlay stays up while the finger moves. It
        // then looks for the row whose seqNo equals the touched number. Because onSuccess sets
        // seqNo to index + 1, touching 5 matches i = 4 and selects that position.
        customView.setOnTouchMyLister(new CustomView.OnTouchLister() {
            @Override
            public void onTouch(int seqNo) {
                mTextView.removeCallbacks(action);
                mTextView.setText(seqNo + "");
                mTextView.setVisibility(View.VISIBLE);
                if (1 == seqNo) {
                    listview_havetesttest.setSelection(0);
                }
                for (int i = 0; i < rowslist.size(); i++) {
                    if (rowslist.get(i).getSeqNo() == seqNo) {
                        listview_havetesttest.setAdapter(subHaveTestAdapter);
                        listview_havetesttest.requestFocusFromTouch();
                        listview_havetesttest.setSelection(i);
                        break;
                    }
                }

            }

            @Override
            public void up() {
                // A release schedules the hide. The removeCallbacks call in onTouch makes sure a
                // hide queued by an earlier release does not fire during a new touch.
                mTextView.postDelayed(action, 1500);
            }
        });
    }

    /**
     * Created with the activity, but it reads mTextView only when it runs, after initData has
     * assigned it.
     */
    Runnable action = new Runnable() {
        @Override
        public void run() {
            mTextView.setVisibility(View.GONE);
        }
    };


    @Override
    public void requestData() {
        // The loading dialog stays up until the id 1 response arrives in onSuccess. The last
        // argument 1 is the request id that onSuccess checks, and this activity receives the
        // callback.
        showLoadingDialog("");
        Login login = new Login();
        login.getHavecourse(sn, 1, 1000, this, 1);
    }

    @Override
    public void onSuccess(String response, Call call, Response response1, int id) {
        // Only request id 1 fills the list. super.onSuccess below is called for every id.
        if (id == 1) {
            dismissLoadingDialog();
            DaikaoAndHavetestCourseBean havecourseBean = JSON.parseObject(response, DaikaoAndHavetestCourseBean.class);
            rowslist = havecourseBean.getRows();
            // Server order is kept but seqNo is overwritten, so three rows get 1, 2 and 3. Both
            // the strip lookup and the "n. question" heading in the adapter depend on this
            // numbering.
            for (int i = 0; i < rowslist.size(); i++) {
                rowslist.get(i).setSeqNo(i + 1);
            }
            // Strip count equals the number of rows, so every number on it has a row to jump to.
            customView.setCount(rowslist.size());
            subHaveTestAdapter = new SubHaveTestAdapter(HaveExaminationthematiclearningActivity.this, rowslist, R.layout.subhavetest_item);
            listview_havetesttest.setAdapter(subHaveTestAdapter);

        }
        super.onSuccess(response, call, response1, id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_have_examinationthematiclearning;
    }

    @Override
    @OnClick({R.id.img_examback,R.id.tv_havetest8,R.id.tv_havetest9})
    public void onClick(View view) {
        // All three ids arrive here through the binder's debouncing listener.
        switch (view.getId()) {
            case R.id.img_examback://返回
                finish();
                break;
                case R.id.tv_havetest8://考试照片
                // When Utils.isFastDoubleClick() reports true, the click is dropped before any
                // request is sent.
                if (Utils.isFastDoubleClick()){
                    return;
                }
                    // Tagged with this activity so OkGo can cancel the request by tag. The photo
                    // list is looked up by sn.
                    OkGo.get("http://server.example:8000/course/userQpPhoto/" + sn).tag(this).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            ExaminationPhotosBean examinationPhotosBean = JSON.parseObject(s, ExaminationPhotosBean.class);
                            List<ExaminationPhotosBean.RowsBean> rowsBeanList = examinationPhotosBean.getRows();
                            // An empty rows list gives a toast instead of a dialog. Otherwise only
                            // the first photo's url is shown, even when there are several.
                            if (rowsBeanList.size() == 0) {
                                showToast("暂无考试照片");
                            } else {
                                String url = rowsBeanList.get(0).getUrl();
                                showpohotowindow(url);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Errors go only to the default handling; no toast or dialog is shown
                            // here.
                            super.onError(call, response, e);
                        }
                    });
                    break;
                case R.id.tv_havetest9:
                if (Utils.isFastDoubleClick()){
                    return;
                }
                // Uses the URL received in extras; no network call is made for the signature.
                showsignwindow(signPicUrl);
                        break;
        }

    }

    /**
     * Both dialog methods inflate the same layout. This one fills img_erweima1 with placeholder
     * no_data1, and the photo dialog fills img_erweima with placeholder no_data.
     */
    private void showsignwindow(String qrUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view1 = View.inflate(this, R.layout.diolog_learn_layout, null);
        TextView message = (TextView) view1.findViewById(R.id.message);
        ImageView img_erweima1 = (ImageView) view1.findViewById(R.id.img_erweima1);
        message.setText("考试签名：");
        TextView positiveButton = (TextView) view1.findViewById(R.id.positiveButton);
        TextView negativeButton = (TextView) view1.findViewById(R.id.negativeButton);
        positiveButton.setText("我知道");
        negativeButton.setVisibility(View.GONE);
        img_erweima1.setVisibility(View.VISIBLE);
        // Picasso shows the placeholder until the image loads, so the dialog appears at once.
        Picasso.with(this).load(Uri.parse(qrUrl)).placeholder(R.mipmap.no_data1).into(img_erweima1);
        // The custom view is set after show(). AlertDialog installs its own layout when first
        // shown, which would overwrite an earlier setContentView.
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 设置背景透明

        // With setCancelable(true) the back key closes the dialog as well as the single visible
        // button.
        dialog.setCancelable(true);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

    }

    /**
     * Same layout and steps as showsignwindow, but with the exam-photo image view and placeholder.
     */
    private void showpohotowindow(String photourl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view1 = View.inflate(this, R.layout.diolog_learn_layout, null);
        TextView message = (TextView) view1.findViewById(R.id.message);
        ImageView img_erweima = (ImageView) view1.findViewById(R.id.img_erweima);
        message.setText("考试照片：");
        TextView positiveButton = (TextView) view1.findViewById(R.id.positiveButton);
        TextView negativeButton = (TextView) view1.findViewById(R.id.negativeButton);
        positiveButton.setText("我知道");
        negativeButton.setVisibility(View.GONE);
        img_erweima.setVisibility(View.VISIBLE);
        // photourl is the first row's url from the photo response.
        Picasso.with(this).load(Uri.parse(photourl)).placeholder(R.mipmap.no_data).into(img_erweima);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 设置背景透明

        dialog.setCancelable(true);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

    }

    /**
     * Inner class, so convert can read the activity's testEndDate. It reads rows through mList by
     * position instead of the bean parameter; mList is the same list passed as datas.
     */
    public class SubHaveTestAdapter extends CommonAdapter<DaikaoAndHavetestCourseBean.RowsBean> {
        private Context context;
        private List<DaikaoAndHavetestCourseBean.RowsBean> mList;

        public SubHaveTestAdapter(Context context, List<DaikaoAndHavetestCourseBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            this.mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, DaikaoAndHavetestCourseBean.RowsBean havespecialSimpleChapterCourseBean, int positon) {
            TextView tv_havetest_test = (TextView) holder.getView(R.id.tv_havetest_test);
            TextView tv_havetest_test1 = (TextView) holder.getView(R.id.tv_havetest_test1);
            TextView tv_questions = (TextView) holder.getView(R.id.tv_questions);
            TextView tv_type = (TextView) holder.getView(R.id.tv_type);
            TextView radioButton_havetest = (TextView) holder.getView(R.id.radioButton_havetest);
            TextView radioButton_havetest1 = (TextView) holder.getView(R.id.radioButton_havetest1);
            TextView radioButton_havetest2 = (TextView) holder.getView(R.id.radioButton_havetest2);
            TextView radioButton_havetest3 = (TextView) holder.getView(R.id.radioButton_havetest3);
            TextView radioButton_havetest4 = (TextView) holder.getView(R.id.radioButton_havetest4);
            TextView radioButton_havetest5 = (TextView) holder.getView(R.id.radioButton_havetest5);
            ImageView img_daikao_test_item = (ImageView) holder.getView(R.id.img_daikao_test_item);
            // A null url hides the picture. A url containing "aliyuncs.com" is loaded as is; any
            // other url goes through AppInterfaceConfig.getRequestUrl first.
            if (mList.get(positon).getUrl() == null) {
                img_daikao_test_item.setVisibility(View.GONE);
            } else {
                img_daikao_test_item.setVisibility(View.VISIBLE);
                if (mList.get(positon).getUrl().contains("aliyuncs.com")) {
                    Picasso.with(context).load(Uri.parse(mList.get(positon).getUrl())).placeholder(R.mipmap.no_data2).into(img_daikao_test_item);
                } else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(positon).getUrl()))).placeholder(R.mipmap.no_data2).into(img_daikao_test_item);
                }
            }
            TextView tv_havetest7 = (TextView) holder.getView(R.id.tv_havetest7);
            TextView tv_havetest8 = (TextView) holder.getView(R.id.tv_havetest8);
            TextView tv_havetest9 = (TextView) holder.getView(R.id.tv_havetest9);
            ImageView tv_havetest10 = (ImageView) holder.getView(R.id.tv_havetest10);
            int relSn = mList.get(positon).getRelSn();
            String questionDesc2 = mList.get(positon).getQuestionDesc2();
            int qSn = mList.get(positon).getqSn();
            // relSn 0 hides both the case description and tv_questions. When qSn equals relSn, for
            // example both 12, the description is shown, or left blank if questionDesc2 is null. A
            // row with qSn 13 and relSn 12 shows only tv_questions.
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
            // The type label comes from the qtype code through getQuestionTypeStr.
            tv_type.setText(DaikaoAndHavetestCourseBean.getQuestionTypeStr(mList.get(positon).getQtype()));
            tv_havetest_test.setText(mList.get(positon).getSeqNo() + "." + " " + mList.get(positon).getQuestionDesc());
            // An option is shown only when its text is non-null and non-empty. A row with just A
            // and B filled shows two lines, and the other four views are hidden.
            if (mList.get(positon).getOptionA() == null || mList.get(positon).getOptionA().equals("")) {
                radioButton_havetest.setVisibility(View.GONE);

            } else {
                radioButton_havetest.setVisibility(View.VISIBLE);
                radioButton_havetest.setText("A." + " " + mList.get(positon).getOptionA());
            }
            if (mList.get(positon).getOptionB() == null || mList.get(positon).getOptionB().equals("")) {
                radioButton_havetest1.setVisibility(View.GONE);
            } else {
                radioButton_havetest1.setVisibility(View.VISIBLE);
                radioButton_havetest1.setText("B." + " " + mList.get(positon).getOptionB());
            }
            if (mList.get(positon).getOptionC() == null || mList.get(positon).getOptionC().equals("")) {
                radioButton_havetest2.setVisibility(View.GONE);
            } else {
                radioButton_havetest2.setVisibility(View.VISIBLE);
                radioButton_havetest2.setText("C." + " " + mList.get(positon).getOptionC());
            }
            if (mList.get(positon).getOptionD() == null || mList.get(positon).getOptionD().equals("")) {
                radioButton_havetest3.setVisibility(View.GONE);
            } else {
                radioButton_havetest3.setVisibility(View.VISIBLE);
                radioButton_havetest3.setText("D." + " " + mList.get(positon).getOptionD());
            }
            if (mList.get(positon).getOptionE() == null || mList.get(positon).getOptionE().equals("")) {
                radioButton_havetest4.setVisibility(View.GONE);
            } else {
                radioButton_havetest4.setVisibility(View.VISIBLE);
                radioButton_havetest4.setText("E." + " " + mList.get(positon).getOptionE());
            }
            if (mList.get(positon).getOptionF() == null || mList.get(positon).getOptionF().equals("")) {
                radioButton_havetest5.setVisibility(View.GONE);
            } else {
                radioButton_havetest5.setVisibility(View.VISIBLE);
                radioButton_havetest5.setText("F." + " " + mList.get(positon).getOptionF());
            }
            // Rows with a null right option hide tv_havetest7.
            if (mList.get(positon).getRightOption() != null) {
                // Both times are formatted to whole seconds and parsed back, so the milliseconds
                // are dropped. For example, testEndDate 5,000 ms and now 5,999 ms give the same
                // second, z = 0, and the option stays hidden. At 6,000 ms z = 1000 and it is
                // shown.
                SimpleDateFormat dateFormat0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String sTestEnd = dateFormat0.format(new Date(testEndDate));
                Date date = new Date(System.currentTimeMillis());//获取当前时间
                String sNow = dateFormat0.format(date);
                try {
                    Date now = dateFormat0.parse(sNow);
                    Date testEnd = dateFormat0.parse(sTestEnd);
                    long z = now.getTime() - testEnd.getTime();
                    if (z > 0) {
                        tv_havetest7.setVisibility(View.VISIBLE);
                        tv_havetest7.setText("正确选项：" + mList.get(positon).getRightOption());
                    } else {
                        tv_havetest7.setVisibility(View.GONE);
                    }


                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else {
                tv_havetest7.setVisibility(View.GONE);
            }
            // A null user option still shows the label, with nothing after it.
            if (mList.get(positon).getUserOption() != null) {
                tv_havetest8.setText("您的选择：" + mList.get(positon).getUserOption());
            } else {
                tv_havetest8.setText("您的选择：");
            }
            tv_havetest9.setText("分数：" + mList.get(positon).getScore() + "分");
            // rightMark 1 shows the sure icon and 0 shows the wrong icon. Any other value leaves
            // the image as it was.
            if (mList.get(positon).getRightMark() == 1) {
                tv_havetest10.setImageResource(R.mipmap.sure);
            } else if (mList.get(positon).getRightMark() == 0) {
                tv_havetest10.setImageResource(R.mipmap.wrong);
            }
        }
    }
}
