/*
 * Shows one specified course's lesson list, the share of required study time completed, and each
 * lesson's study photos. initData copies intent extras into a private SharedPreferences file named
 * after the class and fills the header; requestData reads the stored sn and the user id and asks
 * Login for the lesson list with request code 1; onSuccess fills the list through the inner
 * adapter and computes the percentage. For each bound row the adapter fetches that lesson's photo
 * list and caches up to five URLs in the same file, which the row's photo button later reads to
 * fill a full-screen popup. That preferences file is the state shared by all these steps, so
 * initData must store its keys before the others read them; otherwise they fall back to 0 and
 * empty strings.
 */
package com.garsalix.drivertransportjs.curriulum;

import android.app.ActionBar;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransportjs.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.MyListView;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 指定课程详情页
 */
public class SubSpecifiedLearnRecordActivity extends TwoBaseAty {


    /**
     * The bound fields are package-visible rather than private because the generated ViewBinder
     * assigns them directly.
     */
    @Bind(R.id.img_safeback)
    ImageView img_safeback;
    @Bind(R.id.tv_title)
    TextView tv_title;//课程名称
    @Bind(R.id.tv_setChLength)
    TextView tv_setChLength;//设置课时
    @Bind(R.id.tv_actualChLength)
    TextView tv_actualChLength;//实际学时
    /**
     * List with one row per lesson; its empty view is attached only when a response has no rows.
     */
    @Bind(R.id.lv_course)
    MyListView lv_course;
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * Rebuilt on each successful list response and set on lv_course; it reads courseList through
     * its own mList reference.
     */
    private SpecifiedLearningAdapter specifiedLearningAdapter;
    /**
     * Backing list for the adapter; it is cleared and refilled in place on each response, so the
     * adapter's mList, which is this same object, sees the new rows.
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList = new ArrayList<>();
    /**
     * Scratch list holding the lengths of rows with mark 1; it is rebuilt on every response and
     * used only to sum the actual study time.
     */
    ArrayList<Integer> LengthList = new ArrayList<>();

    /**
     * The ViewBinder gives both ids debounced listeners that forward to this method.
     */
    @OnClick({R.id.img_safeback, R.id.supermarket})
    @Override
    public void onClick(View v) {
        // Only img_safeback has a case, and it closes the activity.
        switch (v.getId()) {
            case R.id.img_safeback:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // getExtras is dereferenced directly, so the launching intent must carry a bundle with
        // these keys.
        Bundle extras = getIntent().getExtras();
        String orgId = extras.getString("orgId");
        final int sn = extras.getInt("sn");
        extras.getInt("actualChLength");
        final int setChLength = extras.getInt("setChLength");
        int chNo = extras.getInt("chNo");
        final int checkMark = extras.getInt("checkMark");
        int finishMark = extras.getInt("finishMark");
        String chName = extras.getString("chName");
        // qpSn is used only in onSuccess, where it picks between 99% and 100% once the actual time
        // reaches the set length.
        int qpSn = extras.getInt("qpSn");

        // Every value later read by requestData, onSuccess and the adapter comes from this private
        // preferences file under the key names written here.
        SharedPreferences.Editor et = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
        et.putInt("sn", sn);
        et.putInt("checkMark", checkMark);
        et.putInt("finishMark", finishMark);
        et.putInt("setChLength", setChLength);
        et.putString("orgId", orgId);
        et.putInt("qpSn", qpSn);
        // commit applies the edits synchronously, so reads later in this activity see these
        // values.
        et.commit();


        if (chName.equals("")) {
            tv_title.setText("");
        } else {
            tv_title.setText(chName);
        }
        // The header shows chNo; the setChLength extra goes only into preferences, where onSuccess
        // uses it as the percentage divisor. Zero shows "0" and any other value its decimal text,
        // e.g. 40 gives "40".
        if (chNo == 0) {
            tv_setChLength.setText("0");
        } else {
            tv_setChLength.setText(chNo + "");
        }


    }

    @Override
    public void requestData() {

        // The user info is dereferenced without a check. Only a missing data part stops the
        // request, and then no loading dialog is shown and the list stays unfilled.
        LoginUserBean loginUserBean = UserManger.getUserInfo();
        LoginUserBean.DataBean data = loginUserBean.getData();
        if (data == null) {
            return;
        }
        String userId = data.getUserId();
        // sn is read from the preferences written by initData, not from the extras, and defaults
        // to 0 if nothing was stored.
        int sn = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).getInt("sn", 0);


        // This dialog is dismissed in onSuccess only for request code 1.
        showLoadingDialog("");
        // Request code 1 is the value onSuccess checks to recognise the lesson-list response.
        new Login().getSpecifiedLearningcourser(userId, sn, "", this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // Only responses with request code 1 are parsed here. Every code, this one included, still
        // reaches super.onSuccess, unless the empty-list branch returns first.
        if (requestCode == 1) {
            // The dialog is dismissed before parsing, so it closes even when the list turns out
            // empty.
            dismissLoadingDialog();
            SpecifiedLearningCourseBean specifiedLearningCourseBean = JSON.parseObject(result, SpecifiedLearningCourseBean.class);
            List<SpecifiedLearningCourseBean.RowsBean> rows = specifiedLearningCourseBean.getRows();
            // With no rows the list gets its empty view and the text shows 0%. The early return
            // skips the adapter update, so rows from an earlier response stay in the list, and it
            // also skips super.onSuccess.
            if (rows.size() == 0) {
                lv_course.setEmptyView(empty_view);
                tv_actualChLength.setText("0%");
                return;
            }
            // Refilling the same list object keeps courseList and the adapter's mList in step.
            courseList.clear();
            courseList.addAll(rows);
            // A new adapter is built on each response instead of notifying the old one; it reads
            // the same courseList.
            specifiedLearningAdapter = new SpecifiedLearningAdapter(this, courseList, R.layout.specified_course_item);
            lv_course.setAdapter(specifiedLearningAdapter);

            // Only lessons with mark 1 count toward actual study time. For example, lengths 20
            // (mark 1), 30 (mark 0) and 25 (mark 1) give LengthList [20, 25] and an actualLength
            // of 45.
            LengthList.clear();
            for (int i = 0; i < courseList.size(); i++) {
                if (courseList.get(i).getMark() == 1) {
                    LengthList.add(courseList.get(i).getCourseLength());
                }
            }
            //总实际学习时长
            int actualLength = 0;//总学时
            for (Integer length : LengthList) {
                actualLength = actualLength + length;
            }

            // These three values come from initData's extras by way of preferences. A missing key
            // reads as 0, which leads into the 0% path or the finishMark == 0 path.
            SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
            int setChLength = preferences.getInt("setChLength", 0);
            int finishMark = preferences.getInt("finishMark", 0);
            int qpSn = preferences.getInt("qpSn", 0);

            // A nonzero finishMark overrides the computation: the text is 100% in holetotal_gray
            // whatever the lesson sums are.
            if (finishMark == 0) {
                // The zero check comes before the float division, so a setChLength of 0 shows 0%
                // rather than an infinite or NaN ratio.
                if ((actualLength == 0) || (setChLength == 0)) {
                    tv_actualChLength.setText("0%");
                } else {
                    // Float division gives the completed share. For example, 30 of 45 gives
                    // 0.666…, times 100 is 66.66…, and the int cast truncates it to "66%" in
                    // bixue_red.
                    float i = (float) actualLength / (float) setChLength;
                    if (i < 1) {
                        float v = i * 100;
                        tv_actualChLength.setText((int) v + "%");
                        tv_actualChLength.setTextColor(getResources().getColor(R.color.bixue_red));
                    } else {
                        // At or above the set length the text never goes past 100%. For example,
                        // 50 of 45 gives 1.11, shown as 99% in bixue_red when qpSn is 0, or as
                        // 100% in holetotal_yellow otherwise.
                        if (qpSn == 0) {
                            tv_actualChLength.setText("99%");
                            tv_actualChLength.setTextColor(getResources().getColor(R.color.bixue_red));
                        } else {
                            tv_actualChLength.setText("100%");
                            tv_actualChLength.setTextColor(getResources().getColor(R.color.holetotal_yellow));
                        }
                    }
                }
            } else {
                tv_actualChLength.setText("100%");
                tv_actualChLength.setTextColor(getResources().getColor(R.color.holetotal_gray));
            }

        }
        super.onSuccess(result, call, response, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_specified_learn_record;
    }

    /**
     * Adapter for lv_course rows. Each bind fills the row's labels from mList, starts a photo
     * fetch for that lesson and attaches the photo popup listener.
     */
    public class SpecifiedLearningAdapter extends CommonAdapter<SpecifiedLearningCourseBean.RowsBean> {
        /**
         * Holds the popup most recently opened from any row. Each photo tap replaces it, and the
         * dismiss button reads this field when tapped, so it closes whichever popup the field
         * holds then.
         */
        private PopupWindow mPopWindow;
        private Context context;
        private List<SpecifiedLearningCourseBean.RowsBean> mList;

        public SpecifiedLearningAdapter(Context context, List<SpecifiedLearningCourseBean.RowsBean> nineCourseLibraryListbeanlist, int layoutId) {
            super(context, nineCourseLibraryListbeanlist, layoutId);
            this.context = context;
            // mList is the list passed in; from onSuccess that is the activity's courseList object
            // itself, so changes made to courseList show through.
            this.mList = nineCourseLibraryListbeanlist;
        }

        @Override
        public void convert(ViewHolder holder, SpecifiedLearningCourseBean.RowsBean rowsBean, int position) {

            TextView tv_ttName = (TextView) holder.getView(R.id.tv_ttName);
            final TextView tv_courseLength = (TextView) holder.getView(R.id.tv_courseLength);
            final TextView tv_creationDate = (TextView) holder.getView(R.id.tv_creationDate);
            TextView tv_courseName = (TextView) holder.getView(R.id.tv_courseName);
            TextView tv_parent4 = (TextView) holder.getView(R.id.tv_parent4);
            TextView tv_parent8 = (TextView) holder.getView(R.id.tv_parent8);
            TextView tv_parent5 = (TextView) holder.getView(R.id.tv_parent5);
            TextView tv_learnphoto = (TextView) holder.getView(R.id.tv_learnphoto);
            TextView tv_learn = (TextView) holder.getView(R.id.tv_learn);

            // Row values are read from mList by position, not from the rowsBean argument.
            int otcSn = mList.get(position).getOtcSn();

            final long creationDate = mList.get(position).getCreationDate();
            int mark = mList.get(position).getMark();
            int muMark = mList.get(position).getMuMark();
            String ttName = mList.get(position).getTtName();
            String courseName = mList.get(position).getCourseName();
            int courseLength = mList.get(position).getCourseLength();
            int readLength = mList.get(position).getReadLength();
            final int sn = mList.get(position).getSn();

            // A photo request is sent each time convert runs for a row with nonzero sn. The cache
            // it fills is what the photo button reads, so a tap before the response arrives sees
            // whatever an earlier response stored.
            initphotodata(sn);

            if (ttName == null) {
                tv_ttName.setText("");
            } else {
                tv_ttName.setText(ttName);
            }
            if (courseName == null) {
                tv_courseName.setText("");
            } else {
                tv_courseName.setText(courseName);
            }
            // The length text is the number followed by the minutes suffix; e.g. 45 gives "45分钟",
            // while 0 gives the suffix alone.
            if (courseLength == 0) {
                tv_courseLength.setText("分钟");
            } else {
                tv_courseLength.setText(courseLength + "分钟");
            }
            // checkMark and finishMark come from initData through preferences and are the same for
            // every row.
            SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
            int checkMark = preferences.getInt("checkMark", 0);
            int finishMark = preferences.getInt("finishMark", 0);
            // All three finishMark/checkMark branches apply the same mapping. Mark 1 shows the
            // learned badge with the photo button; mark 0 with readLength above 0 shows the
            // unfinished badge with the photo button; mark 0 with no read time shows the
            // not-learned badge and sets the photo button to GONE. tv_learn is INVISIBLE in every
            // case, and mark values other than 0 or 1 leave the badge and buttons as they were.
            if (finishMark == 0) {
                if (checkMark == 0) {
                    if (mark == 1) {
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("已学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_learn.setVisibility(View.INVISIBLE);
                        tv_learnphoto.setVisibility(View.VISIBLE);
                    } else if (mark == 0) {
                        if (readLength > 0) {
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学完");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                            tv_learn.setVisibility(View.INVISIBLE);
                            tv_learnphoto.setVisibility(View.VISIBLE);
                        } else {
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学习");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                            tv_learn.setVisibility(View.INVISIBLE);
                            tv_learnphoto.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (mark == 1) {
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("已学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_learn.setVisibility(View.INVISIBLE);
                        tv_learnphoto.setVisibility(View.VISIBLE);
                    } else if (mark == 0) {
                        if (readLength > 0) {
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学完");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                            tv_learn.setVisibility(View.INVISIBLE);
                            tv_learnphoto.setVisibility(View.VISIBLE);
                        } else {
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学习");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                            tv_learn.setVisibility(View.INVISIBLE);
                            tv_learnphoto.setVisibility(View.GONE);
                        }
                    }
                }

            } else {
                if (mark == 1) {
                    tv_parent4.setVisibility(View.VISIBLE);
                    tv_parent4.setText("已学习");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_learn.setVisibility(View.INVISIBLE);
                    tv_learnphoto.setVisibility(View.VISIBLE);
                } else if (mark == 0) {
                    if (readLength > 0) {
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("未学完");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                        tv_learn.setVisibility(View.INVISIBLE);
                        tv_learnphoto.setVisibility(View.VISIBLE);
                    } else {
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("未学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                        tv_learn.setVisibility(View.INVISIBLE);
                        tv_learnphoto.setVisibility(View.GONE);
                    }
                }
            }
            // tv_parent8 is shown only for muMark 1; any other value removes it from the layout.
            if (muMark == 1) {
                tv_parent8.setVisibility(View.VISIBLE);
            } else {
                tv_parent8.setVisibility(View.GONE);
            }
            // tv_parent5 is shown when otcSn is zero or negative and removed from the layout when
            // it is positive.
            if ((otcSn == 0) || (otcSn <= 0)) {
                tv_parent5.setVisibility(View.VISIBLE);
            } else {
                tv_parent5.setVisibility(View.GONE);
            }

            // A new listener is attached on every bind and replaces the previous one, so it always
            // captures this row's sn.
            tv_learnphoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    // The slot keys differ in form: the first is "photourl_" plus sn, the others
                    // are "photourl1" to "photourl4" plus sn with no separator. For example, sn 12
                    // reads photourl_12, photourl112, photourl212, photourl312 and photourl412.
                    // Missing keys read as empty.
                    SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                    String photourl = preferences.getString("photourl_" + sn, "");
                    String photourl1 = preferences.getString("photourl1" + sn, "");
                    String photourl2 = preferences.getString("photourl2" + sn, "");
                    String photourl3 = preferences.getString("photourl3" + sn, "");
                    String photourl4 = preferences.getString("photourl4" + sn, "");
                    // An empty first slot is treated as no photos, so a one-button notice is shown
                    // instead of the popup, even if later slots hold values.
                    if (photourl.equals("")) {//没有学习照片
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearnRecordActivity.this);
                        builder.setMessage("您在本课程没有学习照片。");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }


                    // The popup layout is inflated fresh on each tap, so no image state carries
                    // over between taps.
                    View popView = LayoutInflater.from(SubSpecifiedLearnRecordActivity.this).inflate
                            (R.layout.popwindow_showphoto_layout, null);

                    // The popup is full-screen and focusable and is centred over the window that
                    // holds tv_title. The reference is kept so the dismiss button can close it.
                    mPopWindow = new PopupWindow(popView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
                    mPopWindow.showAtLocation(tv_title, Gravity.CENTER, 0, 0);

                    TextView mBtnNeg = (TextView) popView.findViewById(R.id.tv_dismiss);
                    mBtnNeg.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPopWindow.dismiss();
                                }
                            }
                    );

                    // The cache slots map one place up: photourl fills img_photo1, photourl1 fills
                    // img_photo2, and so on up to photourl4 in img_photo5.
                    ImageView img_photo1 = (ImageView) popView.findViewById(R.id.img_photo1);
                    ImageView img_photo2 = (ImageView) popView.findViewById(R.id.img_photo2);
                    ImageView img_photo3 = (ImageView) popView.findViewById(R.id.img_photo3);
                    ImageView img_photo4 = (ImageView) popView.findViewById(R.id.img_photo4);
                    ImageView img_photo5 = (ImageView) popView.findViewById(R.id.img_photo5);

                    // A value containing the fixed host substring is loaded as a complete URL; any
                    // other value is first passed through AppInterfaceConfig.getRequestUrl. The
                    // first slot is known to be non-empty here, so it needs no empty fallback.
                    if (photourl.contains("aliyuncs.com")) {
                        Picasso.with(context).load(Uri.parse(photourl)).placeholder(R.mipmap.no_data).into(img_photo1);
                    } else {
                        Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl))).placeholder(R.mipmap.no_data).into(img_photo1);
                    }


                    // Each later slot loads the same way when it is non-empty; when it is empty it
                    // shows the normalphoto drawable and no load starts.
                    if (!photourl1.equals("")) {
                        if (photourl1.contains("aliyuncs.com")) {
                            Picasso.with(context).load(Uri.parse(photourl1)).placeholder(R.mipmap.no_data).into(img_photo2);
                        } else {
                            Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1))).placeholder(R.mipmap.no_data).into(img_photo2);
                        }
                    } else {
                        img_photo2.setImageResource(R.drawable.normalphoto);
                    }

                    if (!photourl2.equals("")) {
                        if (photourl2.contains("aliyuncs.com")) {
                            Picasso.with(context).load(Uri.parse(photourl2)).placeholder(R.mipmap.no_data).into(img_photo3);
                        } else {
                            Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl2))).placeholder(R.mipmap.no_data).into(img_photo3);
                        }
                    } else {
                        img_photo3.setImageResource(R.drawable.normalphoto);
                    }

                    if (!photourl3.equals("")) {
                        if (photourl3.contains("aliyuncs.com")) {
                            Picasso.with(context).load(Uri.parse(photourl3)).placeholder(R.mipmap.no_data).into(img_photo4);
                        } else {
                            Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl3))).placeholder(R.mipmap.no_data).into(img_photo4);
                        }
                    } else {
                        img_photo4.setImageResource(R.drawable.normalphoto);
                    }

                    if (!photourl4.equals("")) {
                        if (photourl4.contains("aliyuncs.com")) {
                            Picasso.with(context).load(Uri.parse(photourl4)).placeholder(R.mipmap.no_data).into(img_photo5);
                        } else {
                            Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl4))).placeholder(R.mipmap.no_data).into(img_photo5);
                        }
                    } else {
                        img_photo5.setImageResource(R.drawable.normalphoto);
                    }

                }
            });


            // creationDate is epoch milliseconds. SimpleDateFormat.format accepts the boxed long
            // as a Number and renders it in yyyy.MM.dd form in the device time zone. Zero or
            // negative values hide the line.
            if (creationDate > 0) {
                String newstr = "";
                // If formatting throws, the line is still shown, with an empty date after the
                // label.
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                    newstr = sdf.format(creationDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_creationDate.setVisibility(View.VISIBLE);
                tv_creationDate.setText("学习时间: " + newstr);
            } else {
                tv_creationDate.setVisibility(View.GONE);
            }
        }


        /**
         * Caches up to five photo URLs for row sn under "photourl_", "photourl1" … "photourl4" with
         * sn appended, in response order. A slot is written only when every earlier slot had a
         * non-null URL. Rows beyond the fifth are ignored.
         */
        private void initphotodata(final int sn) {

            // With sn 0 no request is sent, so any cached URLs with the suffix 0 stay as they
            // were.
            if (sn == 0) {
                return;
            }
            ((GetRequest) OkGo.get("http://learn.example:8000/course/userTcPhoto/findTc/" + sn).tag(this))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The response body is parsed with fastjson into SpecifiedPhotoBean,
                            // and the size of its rows list decides how many slots are written.
                            SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(s, SpecifiedPhotoBean.class);
                            List<SpecifiedPhotoBean.RowsBean> rows = specifiedPhotoBean.getRows();

                            // An empty photo list clears only the first slot and returns before
                            // the slot removal below. The photo button then shows the no-photo
                            // notice, because it checks only the first slot.
                            if (rows.size() == 0) {

                                SharedPreferences.Editor et = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                et.putString("photourl_" + sn, "");
                                et.commit();
                                return;
                            }

                            // Slots 1 to 4 are removed before writing, so a shorter response does
                            // not leave URLs from an earlier, longer one; removed keys read back
                            // as empty and show the normalphoto drawable. The first slot is not
                            // removed because every branch below overwrites it.
                            SharedPreferences.Editor stale = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                            stale.remove("photourl1" + sn).remove("photourl2" + sn).remove("photourl3" + sn).remove("photourl4" + sn);
                            stale.commit();

                            // The branches differ only in how many slots they try. For example,
                            // three rows with URLs a, b and null store a, b and "" in slots 0, 1
                            // and 2.
                            if (rows.size() == 1) {
                                String url = specifiedPhotoBean.getRows().get(0).getUrl();
                                if (url == null) {
                                    SharedPreferences.Editor et = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                    et.putString("photourl_" + sn, "");
                                    et.commit();
                                } else {

                                    SharedPreferences.Editor et = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                    et.putString("photourl_" + sn, url);
                                    et.commit();
                                }

                            } else if (rows.size() == 2) {
                                String url = specifiedPhotoBean.getRows().get(0).getUrl();
                                String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                                // A null URL stores an empty string and stops the chain, so later
                                // rows in this response are not stored. For example, two rows null
                                // and b store only "" in the first slot, which the button reads as
                                // no photos.
                                if (url == null) {
                                    SharedPreferences.Editor et = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                    et.putString("photourl_" + sn, "");
                                    et.commit();
                                } else {

                                    SharedPreferences.Editor et = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                    et.putString("photourl_" + sn, url);
                                    et.commit();

                                    if (url1 == null) {
                                        SharedPreferences.Editor et2 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                        et2.putString("photourl1" + sn, "");
                                        et2.commit();
                                    } else {

                                        SharedPreferences.Editor et2 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                        et2.putString("photourl1" + sn, url1);
                                        et2.commit();
                                    }


                                }

                            } else if (rows.size() == 3) {

                                String url = specifiedPhotoBean.getRows().get(0).getUrl();
                                String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                                String url2 = specifiedPhotoBean.getRows().get(2).getUrl();
                                if (url == null) {
                                    SharedPreferences.Editor et = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                    et.putString("photourl_" + sn, "");
                                    et.commit();
                                } else {

                                    SharedPreferences.Editor et = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                    et.putString("photourl_" + sn, url);
                                    et.commit();

                                    if (url1 == null) {
                                        SharedPreferences.Editor et2 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                        et2.putString("photourl1" + sn, "");
                                        et2.commit();
                                    } else {

                                        SharedPreferences.Editor et2 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                        et2.putString("photourl1" + sn, url1);
                                        et2.commit();

                                        if (url2 == null) {
                                            SharedPreferences.Editor et4 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                            et4.putString("photourl2" + sn, "");
                                            et4.commit();
                                        } else {

                                            SharedPreferences.Editor et4 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                            et4.putString("photourl2" + sn, url2);
                                            et4.commit();
                                        }
                                    }
                                }

                            } else if (rows.size() == 4) {
                                String url = specifiedPhotoBean.getRows().get(0).getUrl();
                                String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                                String url2 = specifiedPhotoBean.getRows().get(2).getUrl();
                                String url3 = specifiedPhotoBean.getRows().get(3).getUrl();
                                if (url == null) {
                                    SharedPreferences.Editor et = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                    et.putString("photourl_" + sn, "");
                                    et.commit();
                                } else {

                                    SharedPreferences.Editor et = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                    et.putString("photourl_" + sn, url);
                                    et.commit();

                                    if (url1 == null) {
                                        SharedPreferences.Editor et2 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                        et2.putString("photourl1" + sn, "");
                                        et2.commit();
                                    } else {

                                        SharedPreferences.Editor et2 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                        et2.putString("photourl1" + sn, url1);
                                        et2.commit();

                                        if (url2 == null) {
                                            SharedPreferences.Editor et4 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                            et4.putString("photourl2" + sn, "");
                                            et4.commit();
                                        } else {

                                            SharedPreferences.Editor et4 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                            et4.putString("photourl2" + sn, url2);
                                            et4.commit();

                                            if (url3 == null) {
                                                SharedPreferences.Editor et6 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                                et6.putString("photourl3" + sn, "");
                                                et6.commit();
                                            } else {

                                                SharedPreferences.Editor et6 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                                et6.putString("photourl3" + sn, url3);
                                                et6.commit();
                                            }
                                        }
                                    }
                                }

                            } else if (rows.size() >= 5) {

                                // Only the first five rows are read, which matches the five image
                                // views in the popup.
                                String url = specifiedPhotoBean.getRows().get(0).getUrl();
                                String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                                String url2 = specifiedPhotoBean.getRows().get(2).getUrl();
                                String url3 = specifiedPhotoBean.getRows().get(3).getUrl();
                                String url4 = specifiedPhotoBean.getRows().get(4).getUrl();
                                if (url == null) {
                                    SharedPreferences.Editor et = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                    et.putString("photourl_" + sn, "");
                                    et.commit();
                                } else {

                                    SharedPreferences.Editor et = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                    et.putString("photourl_" + sn, url);
                                    et.commit();

                                    if (url1 == null) {
                                        SharedPreferences.Editor et2 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                        et2.putString("photourl1" + sn, "");
                                        et2.commit();
                                    } else {

                                        SharedPreferences.Editor et2 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                        et2.putString("photourl1" + sn, url1);
                                        et2.commit();

                                        if (url2 == null) {
                                            SharedPreferences.Editor et4 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                            et4.putString("photourl2" + sn, "");
                                            et4.commit();
                                        } else {

                                            SharedPreferences.Editor et4 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                            et4.putString("photourl2" + sn, url2);
                                            et4.commit();

                                            if (url3 == null) {
                                                SharedPreferences.Editor et6 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                                et6.putString("photourl3" + sn, "");
                                                et6.commit();
                                            } else {

                                                SharedPreferences.Editor et6 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                                et6.putString("photourl3" + sn, url3);
                                                et6.commit();


                                                if (url4 == null) {
                                                    SharedPreferences.Editor et8 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                                    et8.putString("photourl4" + sn, "");
                                                    et8.commit();
                                                } else {

                                                    SharedPreferences.Editor et8 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                                                    et8.putString("photourl4" + sn, url4);
                                                    et8.commit();
                                                }

                                            }
                                        }
                                    }
                                }

                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // On a failed request only the base callback runs, so the cache keeps
                            // whatever earlier responses stored for this sn, and the popup shows
                            // those.
                            super.onError(call, response, e);

                        }
                    });
        }
    }


}
