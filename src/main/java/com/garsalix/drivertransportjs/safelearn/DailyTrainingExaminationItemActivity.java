/*
 * Shows the user's daily-training exam records for one paper in two lists, unfinished and
 * finished, plus a button whose label and enabled state come from those records. requestData
 * copies the paper, learning and org ids from the intent into a private preferences file.
 * onResume, the click handlers and onSuccess read those ids back. requestData then fetches the
 * paper's allowed attempt count and the record list. Each list response (request code 1) refills
 * the four shared row lists, rebuilds both adapters and resets the button. Tapping the button
 * either applies for a new exam (request code 2, whose response opens the exam screen) or resumes
 * the first unfinished one.
 */
package com.garsalix.drivertransportjs.safelearn;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.SignDailyTrainingExamActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.DaiKaoCourseBean;
import com.garsalix.drivertransportjs.bean.DaikaoBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DailyTrainingExaminationItemActivity extends TwoBaseAty {

    @Bind(R.id.img_dailyback)
    ImageView img_dailyback;

    /**
     * Its text doubles as state: onClick compares it with the labels set in onSuccess to decide
     * what a tap does.
     */
    @Bind(R.id.tv_application)
    TextView tv_application;

    @Bind(R.id.lv_daikaotest)
    LinearListView lv_daikaotest;

    @Bind(R.id.lv_havetest)
    LinearListView lv_havetest;

    /**
     * tv_nodata is shown when the unfinished list is empty and tv_nodata1 when the finished list
     * is empty.
     */
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;

    @Bind(R.id.tv_nodata1)
    TextView tv_nodata1;

    /**
     * Request code for the storage request below. Both permissions are asked for together, though
     * only the write permission is checked before asking.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private ExamationAdapter examationAdapter;
    private HaveExamationAdapter haveExamationAdapter;
    /**
     * Original button background, kept so onSuccess can restore it after a branch swaps in
     * notestbutton.
     */
    private Drawable applicationBackground;

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_training_examination_item;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads both lists each time the activity resumes, for example on returning from an exam
        // screen, using the ids requestData stored. Missing keys fall back to 0 and an empty org
        // id.
        SharedPreferences sharedPreferences = getSharedPreferences("DailyTrainingExaminationItemActivity", MODE_PRIVATE);
        int qpSn = sharedPreferences.getInt("qpSn",0);
        int learnSn = sharedPreferences.getInt("learnsn",0);
        String orgId = sharedPreferences.getString("orgId","");
        String userId = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        // Request code 1 sends the response to the list branch of onSuccess.
        new Login().getDailyTrainingDaikaoAndHave(userId,orgId,qpSn,learnSn, 2,2,1,10000,DailyTrainingExaminationItemActivity.this, 1);
    }

    @Override
    public void requestData() {

        // getExtras is used without a null check, so the launching intent must carry these extras.
        Bundle bundle = getIntent().getExtras();
        String orgId = bundle.getString("orgId");
        int qpSn = bundle.getInt("qpSn");
        int learnSn = bundle.getInt("learnsn");

        String photoUrl = bundle.getString("photoUrl");
        int faceRecgMark = bundle.getInt("faceRecgMark");

        SharedPreferences sharedPreferences = getSharedPreferences("DailyTrainingExaminationItemActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("qpSn",qpSn);
        editor.putInt("learnsn",learnSn);
        editor.putString("orgId",orgId);

        editor.putString("photoUrl",photoUrl);
        editor.putInt("faceRecgMark",faceRecgMark);

        // commit returns only after the write, so the ids are stored before the requests below and
        // before any click handler reads them.
        editor.commit();

        // Fetch the number of allowed attempts for this paper
        OkGo.get("http://api.example:8000/course/paper/" +qpSn)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        // This runs asynchronously and may finish before or after the list
                        // request. It writes allowMuNo to preferences, under this paper's qpSn,
                        // for the check in onSuccess, and reloads the lists so that check runs
                        // with it.
                        DaiKaoCourseBean courseBean = JSON.parseObject(s, DaiKaoCourseBean.class);

                       int allowMuNo = courseBean.getData().getAllowMuNo();


                        SharedPreferences sharedPreferences = getSharedPreferences("DailyTrainingExaminationItemActivity", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // The key includes qpSn so counts for different papers stay apart;
                        // onSuccess rebuilds the same key from the stored qpSn.
                        editor.putInt("allowMuNo"+qpSn,allowMuNo);
                        editor.commit();
                        showLoadingDialog("");
                        new Login().getDailyTrainingDaikaoAndHave(UserManger.getUserInfo().getData().getUserId(),orgId,qpSn,learnSn, 2,2,1,10000,DailyTrainingExaminationItemActivity.this, 1);
                    }
                });

        String userId = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        // Loads the lists at once without waiting for the attempt count; until that count is
        // stored, the attempt check in onSuccess reads 0.
        new Login().getDailyTrainingDaikaoAndHave(userId,orgId,qpSn,learnSn, 2,2,1,10000,DailyTrainingExaminationItemActivity.this, 1);
    }

    @Override
    public void initData() {

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // Captured here, before any list response can replace it with notestbutton.
        applicationBackground = tv_application.getBackground();

        lv_daikaotest.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {

                if (Utils.isFastClicker()) {
                    return;
                }

                // Without write-storage permission, this tap only requests it and stops; the exam
                // is not opened.
                if (ActivityCompat.checkSelfPermission(DailyTrainingExaminationItemActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DailyTrainingExaminationItemActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    return;
                }

                SharedPreferences sharedPreferences = getSharedPreferences("DailyTrainingExaminationItemActivity", MODE_PRIVATE);
                int qpSn = sharedPreferences.getInt("qpSn",0);
                int learnSn = sharedPreferences.getInt("learnsn",0);

                String photoUrl = sharedPreferences.getString("photoUrl", "");
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);

                showLoadingDialog("");
                Bundle bundle = new Bundle();
                // This list's adapter wraps finishnorows, so position indexes that list. The
                // stored paper and learning ids, photoUrl and faceRecgMark travel with the
                // record's sn to the exam screen.
                bundle.putInt("daikaosn",examationAdapter.getItem(position).getSn());
                bundle.putInt("daikaoqpsn",qpSn);
                bundle.putInt("learnsn",learnSn);
                bundle.putInt("faceRecgMark",faceRecgMark);
                bundle.putString("photoUrl",photoUrl);
                startActivity(DailyTrainingExaminationActivity.class,bundle);
            }
        });

        lv_havetest.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {

                if (Utils.isFastClicker()) {
                    return;
                }

                SharedPreferences sharedPreferences = getSharedPreferences("DailyTrainingExaminationItemActivity", MODE_PRIVATE);
                int qpSn = sharedPreferences.getInt("qpSn",0);
                Bundle bundle = new Bundle();
                // Every record field comes from the tapped finished row; only the paper sn comes
                // from preferences.
                bundle.putInt("havesn",haveExamationAdapter.getItem(position).getSn());
                bundle.putLong("havecreation",haveExamationAdapter.getItem(position).getCreationDate());
                bundle.putInt("haveqpsn",qpSn);
                bundle.putString("haveqptName",haveExamationAdapter.getItem(position).getQptName());
                bundle.putString("haveqpName",haveExamationAdapter.getItem(position).getQpName());
                bundle.putInt("havetotalScore",haveExamationAdapter.getItem(position).getTotalScore());
                bundle.putInt("havepassScore",haveExamationAdapter.getItem(position).getPassScore());
                bundle.putInt("havescore",haveExamationAdapter.getItem(position).getScore());
                bundle.putInt("havepassMark",haveExamationAdapter.getItem(position).getPassMark());

                bundle.putLong("testEndDate",haveExamationAdapter.getItem(position).getTestEndDate());
                bundle.putString("signPicUrl", haveExamationAdapter.getItem(position).getSignPicUrl());

                startActivity(HaveDailyTrainingExaminationActivity.class,bundle);
            }
        });
    }

    /**
     * Row lists shared across the class. onSuccess refills them in place on each list response,
     * and the adapters keep references to them. onClick reads finishnorows.get(0) to resume.
     * finishrows is further split into passed and failed rows for the button rules.
     */
    List<DaikaoBean.RowsBean> finishnorows = new ArrayList<>();
    List<DaikaoBean.RowsBean> finishrows = new ArrayList<>();
    List<DaikaoBean.RowsBean> finishpassrows = new ArrayList<>();
    List<DaikaoBean.RowsBean> finishnopassrows = new ArrayList<>();

    @Override
    public void onSuccess(String t, Call call, Response response, int requestCode) {
        // Request code 1 is the record-list response; it can arrive from onResume, from the
        // immediate load in requestData and from the paper callback.
        if(requestCode == 1){
            dismissLoadingDialog();
            DaikaoBean daikaoBean = JSON.parseObject(t,DaikaoBean.class);

            List<DaikaoBean.RowsBean> rows = daikaoBean.getRows();
            // Cleared before refilling because the list can load several times in a row; without
            // this the rows would be duplicated.
            finishnorows.clear();
            finishrows.clear();
            for (int i=0;i<rows.size();i++){
                // Rows with finishMark 0 go to the unfinished list; every other value goes to the
                // finished list.
                if(rows.get(i).getFinishMark() == 0){
                    finishnorows.add(rows.get(i));
                }else{
                    finishrows.add(rows.get(i));
                }
            }

            if(finishnorows.size() == 0){
                tv_nodata.setVisibility(View.VISIBLE);
            }else{
                tv_nodata.setVisibility(View.GONE);
            }

            if(finishrows.size() == 0){
                tv_nodata1.setVisibility(View.VISIBLE);
            }else{
                tv_nodata1.setVisibility(View.GONE);
            }


            finishpassrows.clear();
            finishnopassrows.clear();
            for (int i=0;i<finishrows.size();i++){
                // Only passMark 1 counts as passed; any other value lands in the failed list.
                if(finishrows.get(i).getPassMark() == 1){
                    finishpassrows.add(finishrows.get(i));
                }else{
                    finishnopassrows.add(finishrows.get(i));
                }
            }
            SharedPreferences preferences = getSharedPreferences("DailyTrainingExaminationItemActivity", MODE_PRIVATE);
            // Re-enabled with the saved background first, because an earlier response may have
            // disabled it and only two branches below disable it again.
            tv_application.setEnabled(true);
            tv_application.setBackgroundDrawable(applicationBackground);
            // Order of rules: any unfinished record gives 继续考试 (continue). Otherwise, any pass
            // shows the passed text, disabled. With no finished records, 申请考试 (apply) is offered.
            // With only failures, apply is offered while the allowed count exceeds the failures.
            if(finishnorows.size() == 0){
                if(finishpassrows.size()>0){
                    tv_application.setVisibility(View.VISIBLE);
                    tv_application.setText("您考试已合格！");
                    tv_application.setEnabled(false);
                    tv_application.setBackgroundResource(R.drawable.notestbutton);
                }else if(finishnopassrows.size() == 0){
                    tv_application.setVisibility(View.VISIBLE);
                    tv_application.setText("申请考试");
                }else if(preferences.getInt("allowMuNo"+preferences.getInt("qpSn",0), 0) <(finishnopassrows.size()+1)){
                    tv_application.setVisibility(View.VISIBLE);
                    tv_application.setText("您考试未合格，您本月需要重新学习！");
                    tv_application.setEnabled(false);
                    tv_application.setBackgroundResource(R.drawable.notestbutton);
                }else{
                    tv_application.setVisibility(View.VISIBLE);
                    tv_application.setText("申请考试");
                }
            }else{
                tv_application.setVisibility(View.VISIBLE);
                tv_application.setText("继续考试");
            }

            // New adapters are built on every response over the same list objects refilled above;
            // the item click handlers look rows up through these fields.
            examationAdapter = new ExamationAdapter(DailyTrainingExaminationItemActivity.this,finishnorows,R.layout.testandexamiantion_item_layout1);
            lv_daikaotest.setAdapter(examationAdapter);

            haveExamationAdapter = new HaveExamationAdapter(DailyTrainingExaminationItemActivity.this,finishrows,R.layout.testandexamiantion_item_layout1);
            lv_havetest.setAdapter(haveExamationAdapter);

        }else if(requestCode == 2){
            dismissLoadingDialog();
            DaikaoBean daikaoBean = JSON.parseObject(t,DaikaoBean.class);
            Integer data = daikaoBean.getData();
            dismissLoadingDialog();

            SharedPreferences sharedPreferences = getSharedPreferences("DailyTrainingExaminationItemActivity", MODE_PRIVATE);
            int qpSn = sharedPreferences.getInt("qpSn",0);
            int learnSn = sharedPreferences.getInt("learnsn",0);

            String photoUrl = sharedPreferences.getString("photoUrl", "");
            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);

            Bundle bundle = new Bundle();
            bundle.putInt("daikaosn",data);
            bundle.putInt("daikaoqpsn",qpSn);
            bundle.putInt("learnsn",learnSn);
            bundle.putInt("faceRecgMark",faceRecgMark);
            bundle.putString("photoUrl",photoUrl);
            startActivity(DailyTrainingExaminationActivity.class,bundle);
        }
        // The base class receives every response after the branches here, whatever its request
        // code.
        super.onSuccess(t, call, response, requestCode);
    }

    @Override
    public void onError(String s, Call call, Response response, int requestCode) {
        // Only apply failures get a dialog, showing the response's msg field. Every error,
        // including these, also goes to the base class.
        if (requestCode == 2) {
            dismissLoadingDialog();
            String msg = AppJsonUtil.getString(s, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(DailyTrainingExaminationItemActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(s, call, response, requestCode);
    }

    /**
     * Renders the unfinished list. Every row it receives has finishMark 0, so rows take the else
     * branch: no score, and the sign label hidden.
     */
    public class ExamationAdapter extends CommonAdapter<DaikaoBean.RowsBean> {

        private Context context;
        private List<DaikaoBean.RowsBean> mList;

        public ExamationAdapter(Context context, List<DaikaoBean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            this.context = context;
            mList = list;
        }

        @Override
        public void convert(ViewHolder holder,DaikaoBean.RowsBean item, int position) {

            TextView tv_testtitle = holder.getView(R.id.tv_testtitle);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_scon1 = holder.getView(R.id.tv_scon1);
            TextView tv_scon2 = holder.getView(R.id.tv_scon2);
            TextView tv_sign = holder.getView(R.id.tv_sign);

            if(mList.get(position).getQpName() == null){
                tv_testtitle.setText("");
            }else{
                tv_testtitle.setText(mList.get(position).getQpName());
            }

            if(mList.get(position).getFinishMark() == 1){
                long creationDate = mList.get(position).getCreationDate();
                // The time line is set only for positive timestamps; otherwise tv_time keeps
                // whatever text it already had.
                if (creationDate>0){
                    Date date = new Date(creationDate);
                    String time ="";
                    try{
                        // Formats as year年month月day日 in the device's default time zone.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        time = format.format(date);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    tv_time.setText("考试时间:"+time);
                }
                tv_scon1.setText(mList.get(position).getScore()+"分");
                tv_scon1.setTextColor(getResources().getColor(R.color.hidetroublenext));
                tv_scon2.setVisibility(View.VISIBLE);
                if(mList.get(position).getPassMark() == 1){
                    tv_scon2.setText("及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.hiddengreen));

                    tv_sign.setVisibility(View.VISIBLE);
                }else{
                    tv_scon2.setText("不及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.holetotal_red));
                    tv_sign.setVisibility(View.GONE);
                }

            }else{
                tv_time.setText("考试时间:");
                tv_scon1.setText("未完成考试");
                tv_scon1.setTextColor(getResources().getColor(R.color.holetotal_red));
                tv_scon2.setVisibility(View.GONE);
                tv_sign.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Renders finished rows the same way as ExamationAdapter and adds a tap handler on the sign
     * label that opens the signing screen for that record. A row whose finishMark is neither 0 nor
     * 1 is in this list but renders as unfinished.
     */
    public class HaveExamationAdapter extends CommonAdapter<DaikaoBean.RowsBean> {

        private Context context;
        private List<DaikaoBean.RowsBean> mList;

        public HaveExamationAdapter(Context context, List<DaikaoBean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            this.context = context;
            mList = list;
        }

        @Override
        public void convert(ViewHolder holder,DaikaoBean.RowsBean item, int position) {

            TextView tv_testtitle = holder.getView(R.id.tv_testtitle);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_scon1 = holder.getView(R.id.tv_scon1);
            TextView tv_scon2 = holder.getView(R.id.tv_scon2);
            TextView tv_sign = holder.getView(R.id.tv_sign);

            if(mList.get(position).getQpName() == null){
                tv_testtitle.setText("");
            }else{
                tv_testtitle.setText(mList.get(position).getQpName());
            }

            if(mList.get(position).getFinishMark() == 1){
                long creationDate = mList.get(position).getCreationDate();
                if (creationDate>0){
                    Date date = new Date(creationDate);
                    String time ="";
                    try{
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        time = format.format(date);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    tv_time.setText("考试时间:"+time);
                }
                tv_scon1.setText(mList.get(position).getScore()+"分");
                tv_scon1.setTextColor(getResources().getColor(R.color.hidetroublenext));
                tv_scon2.setVisibility(View.VISIBLE);
                // The sign label is visible only for passed records, so only those rows can open
                // the signing screen.
                if(mList.get(position).getPassMark() == 1){
                    tv_scon2.setText("及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.hiddengreen));

                    tv_sign.setVisibility(View.VISIBLE);
                }else{
                    tv_scon2.setText("不及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.holetotal_red));
                    tv_sign.setVisibility(View.GONE);
                }

            }else{
                tv_time.setText("考试时间:");
                tv_scon1.setText("未完成考试");
                tv_scon1.setTextColor(getResources().getColor(R.color.holetotal_red));
                tv_scon2.setVisibility(View.GONE);
                tv_sign.setVisibility(View.GONE);
            }

            // sn and the sign URL are captured per row when the view is filled; learnsn is read
            // from preferences at tap time.
            int sn = mList.get(position).getSn();
            String signPicUrl = mList.get(position).getSignPicUrl();
            tv_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SharedPreferences sharedPreferences = getSharedPreferences("DailyTrainingExaminationItemActivity", MODE_PRIVATE);
                    int learnSn = sharedPreferences.getInt("learnsn",0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn",sn);
                    bundle.putInt("learnsn",learnSn);
                    bundle.putString("signPicUrl", signPicUrl);
                    startActivity(SignDailyTrainingExamActivity.class, bundle);
                }
            });
        }
    }




    /**
     * Handles both the back image and the application button; the generated binder debounces taps
     * on each.
     */
    @OnClick({R.id.img_dailyback, R.id.tv_application})
    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.img_dailyback:
                finish();
                break;
            case R.id.tv_application:
                // As with list taps, a missing write permission turns this tap into a permission
                // request and nothing more.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    return;
                }
                // The label set in onSuccess is the button's state: 申请考试 sends the apply request
                // with code 2, and 继续考试 resumes. The passed and blocked texts match neither, so
                // renaming any label in onSuccess needs the same change here.
                if(tv_application.getText().toString().trim().equals("申请考试")){
                    SharedPreferences sharedPreferences = getSharedPreferences("DailyTrainingExaminationItemActivity", MODE_PRIVATE);
                    int qpSn = sharedPreferences.getInt("qpSn",0);
                    int learnSn = sharedPreferences.getInt("learnsn",0);
                    String orgId = sharedPreferences.getString("orgId","");
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    showLoadingDialog("");
                    new Login().getApplyDailyTraining(userId,orgId,qpSn,learnSn,DailyTrainingExaminationItemActivity.this, 2);
                }else if(tv_application.getText().toString().trim().equals("继续考试")){
                    SharedPreferences sharedPreferences = getSharedPreferences("DailyTrainingExaminationItemActivity", MODE_PRIVATE);
                    int qpSn = sharedPreferences.getInt("qpSn",0);
                    int learnSn = sharedPreferences.getInt("learnsn",0);
                    String photoUrl = sharedPreferences.getString("photoUrl", "");
                    int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                    showLoadingDialog("");
                    Bundle bundle = new Bundle();
                    // The continue label is set only when finishnorows is non-empty, so index 0 is
                    // the first unfinished record from the latest list response.
                    bundle.putInt("daikaosn",finishnorows.get(0).getSn());
                    bundle.putInt("daikaoqpsn",qpSn);
                    bundle.putInt("learnsn",learnSn);
                    bundle.putInt("faceRecgMark",faceRecgMark);
                    bundle.putString("photoUrl",photoUrl);
                    startActivity(DailyTrainingExaminationActivity.class,bundle);
                }
                break;
        }
    }
}
