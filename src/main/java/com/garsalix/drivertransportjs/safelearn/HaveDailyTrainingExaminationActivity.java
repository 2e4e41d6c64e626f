/*
 * Shows one finished exam: a header built from intent extras, a question list fetched from the
 * server and drawn by an inner adapter, and two dialogs for the exam photo and the signature.
 * initData reads the extras into fields. requestData then asks for the questions by sn, and
 * onSuccess with tag 1 builds the adapter. sn is also the key for the photo request. testEndDate
 * is shared with the adapter, which uses it to decide whether each row reveals its correct option.
 */
package com.garsalix.drivertransportjs.safelearn;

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

public class HaveDailyTrainingExaminationActivity extends TwoBaseAty {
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
    @Bind(R.id.listview_havetesttest)
    ListView listview_havetesttest;
    private List<DaikaoAndHavetestCourseBean.RowsBean> rowslist;
    /**
     * Record number from the extras; both the question request and the photo request use it, so
     * they depend on initData having run.
     */
    private int sn;
    private int qpsn;
    /**
     * Loaded straight into the signature dialog; unlike the photo, no request is made for it.
     */
    private String signPicUrl;
    private SubHaveTestAdapter subHaveTestAdapter;
    private TextView mTextView;
    private CustomView customView;
    /**
     * Exam end time in epoch milliseconds, compared with the current time in the adapter.
     */
    private Long testEndDate;
    @Bind(R.id.img_examback)
    ImageView img_examback;
    @Override
    public int getLayoutId() {
        return R.layout.activity_have_daily_training_examination;
    }
    /**
     * The generated binder already routes these three ids here through its debouncing listeners.
     */
    @OnClick({R.id.img_examback, R.id.tv_havetest8, R.id.tv_havetest9})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_examback:
                finish();
                break;
            case R.id.tv_havetest8:
                // When Utils.isFastDoubleClick reports a repeat, the tap is ignored before any
                // request starts.
                if (Utils.isFastDoubleClick()) {//防止重复点击、闪退
                    return;
                }
                // Fetches the exam photo list for sn; the request is tagged with this activity so
                // it can be cancelled by that tag.
                OkGo.get("http://api.example:8000/course/userQpPhoto/" + sn).tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        List<ExaminationPhotosBean.RowsBean> rows = JSON.parseObject(s,ExaminationPhotosBean.class).getRows();
                        // Only the first photo is shown; an empty list gives a toast instead of a
                        // dialog.
                        if(rows.size()==0){
                            showToast("暂无考试照片");
                        }else{
                            String url = rows.get(0).getUrl();
                            showpohotowindow(url);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Defers to the callback's default handling; no message is shown to the
                        // user.
                        super.onError(call, response, e);
                    }
                });
                break;
            case R.id.tv_havetest9:
                if (Utils.isFastDoubleClick()) {//防止重复点击、闪退
                    return;
                }
                // No request is made here; the dialog loads the URL read from the extras.
                showsignwindow(signPicUrl);
                break;
        }
    }

    /**
     * Builds the same dialog layout as the photo dialog, but with a different ImageView id,
     * heading and placeholder.
     */
    private void showsignwindow(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view1 = View.inflate(this, R.layout.diolog_learn_layout, null);
        TextView tv_tishi = (TextView) view1.findViewById(R.id.message);
        final ImageView img_erweima = (ImageView) view1.findViewById(R.id.img_erweima1);
        tv_tishi.setText("考试签名：");
        TextView tv_sure = (TextView) view1.findViewById(R.id.positiveButton);
        TextView tv_cancel = (TextView) view1.findViewById(R.id.negativeButton);
        tv_sure.setText("我知道");
        tv_cancel.setVisibility(View.GONE);
        img_erweima.setVisibility(View.VISIBLE);
        Picasso.with(this).load(Uri.parse(url)).placeholder(R.mipmap.no_data1).into(img_erweima);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The content view is set after show because AlertDialog installs its own layout when
        // first shown, which would replace a view set earlier.
        dialog.getWindow().setContentView(view1);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        // Only the positive button is visible, since the negative one is hidden, and it dismisses
        // the dialog; being cancelable also lets the back key close it.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showpohotowindow(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view1 = View.inflate(this, R.layout.diolog_learn_layout, null);
        TextView tv_tishi = (TextView) view1.findViewById(R.id.message);
        // This dialog shows img_erweima, while the signature dialog shows img_erweima1.
        final ImageView img_erweima = (ImageView) view1.findViewById(R.id.img_erweima);
        tv_tishi.setText("考试照片：");
        TextView tv_sure = (TextView) view1.findViewById(R.id.positiveButton);
        TextView tv_cancel = (TextView) view1.findViewById(R.id.negativeButton);
        tv_sure.setText("我知道");
        tv_cancel.setVisibility(View.GONE);
        img_erweima.setVisibility(View.VISIBLE);
        Picasso.with(this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(img_erweima);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle extras = getIntent().getExtras();
        sn = extras.getInt("havesn");
        Long creation = extras.getLong("havecreation");
        testEndDate = extras.getLong("testEndDate");
        signPicUrl = extras.getString("signPicUrl");
        qpsn = extras.getInt("haveqpsn");
        Date date = new Date(creation);
        String time = "";
        try {
            // The pattern keeps only year, month and day, so two creation times on the same local
            // day print the same text.
            time = new SimpleDateFormat("yyyy年MM月dd日").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_creatdate.setText("发布日期:" + time);
        extras.getString("haveqptName");
        String qpname = extras.getString("haveqpName");
        int totalScore = extras.getInt("havetotalScore");
        int passScore = extras.getInt("havepassScore");
        int score = extras.getInt("havescore");
        int passMark = extras.getInt("havepassMark");
        tv_name.setText("试卷名称：" + qpname);
        tv_total.setText("总分数：" + totalScore);
        tv_jigescore.setText("及格分数：" + passScore);
        tv_score.setText(score + "");
        // Only 1 selects the pass icon; any other value shows the fail icon, including 0 or a
        // missing extra, for which getInt returns 0.
        if (passMark == 1) {
            tv_jige.setImageResource(R.mipmap.jige);
        } else {
            tv_jige.setImageResource(R.mipmap.nojige);
        }
    }

    @Override
    public void requestData() {
        // The loading dialog stays up until onSuccess handles tag 1.
        showLoadingDialog("");
        Login login = new Login();
        // The last argument, 1, is the tag that onSuccess switches on.
        login.getHavecourse(sn, 1, 1000, this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int tag) {
        switch (tag) {
            case 1:
                dismissLoadingDialog();
                DaikaoAndHavetestCourseBean daikaoAndHavetestCourseBean1 = JSON.parseObject(result, DaikaoAndHavetestCourseBean.class);
                // Each response replaces rowslist, and a new adapter is built over it.
                rowslist = daikaoAndHavetestCourseBean1.getRows();
                // number the questions by their position, starting at 1
                for (int i = 0; i < rowslist.size(); i++) {
                    DaikaoAndHavetestCourseBean.RowsBean havetestrows = rowslist.get(i);
                    // For example, the third row gets seqNo 3 and is shown as "3. " followed by
                    // its question text.
                    havetestrows.setSeqNo(i + 1);
                }
                subHaveTestAdapter = new SubHaveTestAdapter(HaveDailyTrainingExaminationActivity.this, rowslist, R.layout.subhavetest_item);
                listview_havetesttest.setAdapter(subHaveTestAdapter);
                break;
        }
        // The base handler runs after the switch for every tag, including tags not handled here.
        super.onSuccess(result, call, response, tag);
    }

    /**
     * Renders one question per row: its text, up to six options, an optional image, the correct
     * option once the exam has ended, the user's choice, the score and a right/wrong icon.
     */
    public class SubHaveTestAdapter extends CommonAdapter<DaikaoAndHavetestCourseBean.RowsBean> {
        private Context context;
        private List<DaikaoAndHavetestCourseBean.RowsBean> mList;

        public SubHaveTestAdapter(Context context, List<DaikaoAndHavetestCourseBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;

        }

        @Override
        public void convert(ViewHolder holder, DaikaoAndHavetestCourseBean.RowsBean item, int position) {
            TextView tv_havetest_test = (TextView) holder.getView(R.id.tv_havetest_test);
            TextView radioButton_havetest = (TextView) holder.getView(R.id.radioButton_havetest);
            TextView radioButton_havetest1 = (TextView) holder.getView(R.id.radioButton_havetest1);
            TextView radioButton_havetest2 = (TextView) holder.getView(R.id.radioButton_havetest2);
            TextView radioButton_havetest3 = (TextView) holder.getView(R.id.radioButton_havetest3);
            TextView radioButton_havetest4 = (TextView) holder.getView(R.id.radioButton_havetest4);
            TextView radioButton_havetest5 = (TextView) holder.getView(R.id.radioButton_havetest5);
            final ImageView img_daikao_test_item = (ImageView) holder.getView(R.id.img_daikao_test_item);
            // A null URL hides the image. Otherwise Picasso loads it, showing the placeholder
            // until the load completes.
            if (mList.get(position).getUrl() == null) {
                img_daikao_test_item.setVisibility(View.GONE);
            } else {
                img_daikao_test_item.setVisibility(View.VISIBLE);
                // URLs containing this host are loaded as given; all others are passed through
                // AppInterfaceConfig.getRequestUrl first.
                if (mList.get(position).getUrl().contains("aliyuncs.com")) {
                    Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).placeholder(R.mipmap.no_data2).into(img_daikao_test_item);
                } else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl()))).placeholder(R.mipmap.no_data2).into(img_daikao_test_item);
                }
            }
            TextView tv_havetest7 = (TextView) holder.getView(R.id.tv_havetest7);
            TextView tv_havetest8 = (TextView) holder.getView(R.id.tv_havetest8);
            TextView tv_havetest9 = (TextView) holder.getView(R.id.tv_havetest9);
            ImageView tv_havetest10 = (ImageView) holder.getView(R.id.tv_havetest10);
            tv_havetest_test.setText(mList.get(position).getSeqNo() + ". " + mList.get(position).getQuestionDesc());
            // Each option A to F follows the same rule: null or empty hides its row, otherwise the
            // row is shown with the letter prefix. A question with only A to D filled shows four
            // rows and hides E and F.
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

            // The correct option is revealed only when the current time is strictly later than
            // testEndDate.
            if (mList.get(position).getRightOption() != null) {

                // Both times are formatted to whole seconds and parsed back, so the comparison
                // ignores milliseconds. With the end at 10:00:00.900 and now at 10:00:00.950, both
                // become 10:00:00, which is not greater, so the answer stays hidden until
                // 10:00:01.
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //format 格式
                String a = s.format(new Date(testEndDate)); //考试结束时间
                String b = s.format(new Date(System.currentTimeMillis())); //现在的时间

                Date d1 = null;
                try {

                    d1 = s.parse(a); //考试结束时间
                    Date d2 = s.parse(b); //现在的时间
                    if (d2.getTime() > d1.getTime()) { //比较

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
            if (mList.get(position).getUserOption() != null) {
                tv_havetest8.setText("您的选择：" + mList.get(position).getUserOption());
            } else {
                tv_havetest8.setText("您的选择：");
            }
            tv_havetest9.setText("分数：" + mList.get(position).getScore() + "分");
            // A rightMark of 1 shows the tick and 0 shows the cross; any other value sets no
            // image.
            if (mList.get(position).getRightMark() == 1) {
                tv_havetest10.setImageResource(R.mipmap.sure);
            } else if (mList.get(position).getRightMark() == 0) {
                tv_havetest10.setImageResource(R.mipmap.wrong);
            }

        }
    }
}
