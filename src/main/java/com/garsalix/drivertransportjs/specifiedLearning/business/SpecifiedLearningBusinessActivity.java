/*
 * Shows the courses of one business training plan, with the plan's total minutes and completion
 * percentage. requestData loads the courses for the utchSn and plansn extras with request code 1,
 * and it runs again on every onRestart, so progress is current after coming back. onSuccess
 * refills courseList, builds a new adapter and sums the lengths. Tapping a row or its learn button
 * calls learn(), which needs a usable camera. Unlearned courses open the study screen with ids and
 * photo and face settings from the extras; other courses first ask, then open a browse-only
 * detail.
 */
package com.garsalix.drivertransportjs.specifiedLearning.business;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.AutonomousLearningCourseDetailActivity;
import com.garsalix.drivertransportjs.SubActivity.SpecifiedLearningCourseDetailsAgainActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.MyListView;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 业务培训计划的课程列表：未学完的课程进入学习（记学时），学完的课程只能浏览
 */
public class SpecifiedLearningBusinessActivity extends TwoBaseAty {
    @Bind(R.id.img_safeback)
    ImageView img_safeback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_setChLength)
    TextView tv_setChLength;
    @Bind(R.id.tv_actualChLength)
    TextView tv_actualChLength;
    @Bind(R.id.lv_course)
    MyListView lv_course;
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * The same list instance is cleared and refilled on each load, and each new adapter is given
     * it.
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList = new ArrayList<>();
    /**
     * Null until a load returns rows. The row click reads items through it.
     */
    private CourseAdapter courseAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_course_learn_business;
    }

    @Override
    @OnClick({R.id.img_safeback})
    public void onClick(View view) {
        // The back image is the only id handled.
        switch (view.getId()) {
            case R.id.img_safeback:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        tv_title.setText("业务培训");
        lv_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (Utils.isFastClicker()) {
                    return;
                }
                // Rows only exist once courseAdapter has been set, so the lookup here has an
                // adapter to use.
                learn(courseAdapter.getItem(position));
            }
        });
    }

    @Override
    public void requestData() {
        // the plan (plansn) and the user's hours record of it (utchSn), as the plan list sends them
        Bundle extras = getIntent().getExtras();
        // Expects a logged-in user, since getData() is not null-checked here.
        String userId = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        // Missing extras read as 0 through getInt.
        new Login().getuserCourseSpecifiedLearning(userId, extras.getInt("utchSn"), extras.getInt("plansn"), this, 1);
    }

    /**
     * 学习回来刷新学习进度
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back from being stopped, for example from the
        // study screen, so progress is reloaded.
        requestData();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        if (requestCode == 1) {
            List<SpecifiedLearningCourseBean.RowsBean> rows = JSON.parseObject(result, SpecifiedLearningCourseBean.class).getRows();
            courseList.clear();
            // An empty or absent result shows the empty view and totals of 0 and 0%.
            if (rows == null || rows.size() == 0) {
                lv_course.setEmptyView(empty_view);
                tv_setChLength.setText("0");
                tv_actualChLength.setText("0%");
            } else {
                courseList.addAll(rows);
                courseAdapter = new CourseAdapter(this, courseList, R.layout.specified_course_item);
                lv_course.setAdapter(courseAdapter);
                int allLength = 0;
                int learnedLength = 0;
                // Example: courses of 30, 20 and 50 minutes, with the first two marked 1, give
                // allLength 100, learnedLength 50 and 50%.
                for (SpecifiedLearningCourseBean.RowsBean row : courseList) {
                    allLength += row.getCourseLength();
                    if (row.getMark() == 1) {
                        learnedLength += row.getCourseLength();
                    }
                }
                tv_setChLength.setText(allLength + "分钟");
                // Integer division rounds down, so 20 of 30 minutes shows 66%. A zero total gives
                // 0 rather than dividing by zero.
                int progress = allLength == 0 ? 0 : learnedLength * 100 / allLength;
                tv_actualChLength.setText(progress + "%");
                // Red below 100%, grey once every minute is learned.
                tv_actualChLength.setTextColor(getResources().getColor(progress < 100 ? R.color.bixue_red : R.color.holetotal_gray));
            }
        }
        super.onSuccess(result, call, response, requestCode);
    }

    /**
     * 未学完的课程进入学习页面，学完的课程提示后只浏览
     */
    private void learn(final SpecifiedLearningCourseBean.RowsBean row) {
        // Without a usable camera, a toast is shown and neither branch runs.
        if (!CameraCanUseUtils.isCameraCanUse()) {
            ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启照相");
            return;
        }
        // Only mark 0 goes to the timed study screen. Any other mark, not just 1, takes the
        // browse-only branch.
        if (row.getMark() == 0) {
            Bundle extras = getIntent().getExtras();
            Bundle bundle = new Bundle();
            bundle.putInt("tcsn", row.getTcSn());
            bundle.putInt("otcSn", row.getOtcSn());
            bundle.putInt("sn", row.getSn());
            bundle.putInt("readLength", row.getReadLength());
            // minPer is fixed at 100 for these courses rather than taken from the extras.
            bundle.putInt("minPer", 100);
            bundle.putInt("photoMark", extras.getInt("tphotoMark"));//是否拍照
            // The plan's hours record utchSn is passed on as learnsn.
            bundle.putInt("learnsn", extras.getInt("utchSn"));
            bundle.putInt("faceRecgMark", extras.getInt("faceRecgMark"));//人脸识别（1、2：启用；0：不启用）
            // Falls back to an empty string when no photoUrl extra was passed.
            bundle.putString("photoUrl", extras.getString("photoUrl", ""));//人脸比对的照片
            startActivity(AutonomousLearningCourseDetailActivity.class, bundle);
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
            builder.setTitle("提示:");
            // Confirming opens the browse-only detail with only the course's tcsn. Cancelling just
            // closes the dialog.
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putInt("tcsn", row.getTcSn());
                    startActivity(SpecifiedLearningCourseDetailsAgainActivity.class, bundle);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Non-static inner class, so row buttons can call the activity's learn().
     */
    public class CourseAdapter extends CommonAdapter<SpecifiedLearningCourseBean.RowsBean> {

        public CourseAdapter(Context context, List<SpecifiedLearningCourseBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, final SpecifiedLearningCourseBean.RowsBean row, int position) {
            TextView tv_ttName = holder.getView(R.id.tv_ttName);
            TextView tv_courseName = holder.getView(R.id.tv_courseName);
            TextView tv_courseLength = holder.getView(R.id.tv_courseLength);
            TextView tv_parent4 = holder.getView(R.id.tv_parent4);
            TextView tv_learn = holder.getView(R.id.tv_learn);
            // Null names are shown as empty text.
            tv_ttName.setText(row.getTtName() == null ? "" : row.getTtName());
            tv_courseName.setText(row.getCourseName() == null ? "" : row.getCourseName());
            tv_courseLength.setText(row.getCourseLength() + "分钟");
            // Mark 1 shows as learned and hides the learn button. INVISIBLE keeps its space, so
            // rows line up.
            if (row.getMark() == 1) {
                tv_parent4.setText("已学习");
                tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                tv_learn.setVisibility(View.INVISIBLE);
            } else {
                // A readLength above 0 means partly studied: orange and "continue" labels. At 0
                // the row gets red and "start" labels.
                tv_parent4.setText(row.getReadLength() > 0 ? "未学完" : "未学习");
                tv_parent4.setBackgroundResource(row.getReadLength() > 0 ? R.drawable.shape_specified_noorange : R.drawable.shape_specified_nored);
                tv_learn.setVisibility(View.VISIBLE);
                tv_learn.setText(row.getReadLength() > 0 ? "继续学习" : "开始学习");
            }
            // The listener is set on every convert because views are recycled. This way the
            // captured row always matches the row being shown.
            tv_learn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    learn(row);
                }
            });
        }
    }
}
