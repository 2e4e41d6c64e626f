/*
 * Keeps the parent's whole session and changes only two things: where the record is saved and
 * which extra gives the number of checkpoints.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.os.Bundle;

import com.garsalix.drivertransportjs.http.Login;

/**
 * 专题学习课程详情（记学时）：与自主学习课程同样计时、拍照、答题后提交，学习记录存到专题课程
 * （course/userStCourse/save）；专题要求拍照（tphotoMark）时中途拍一张
 */
public class LearnthemticlearningDetailsActivity extends AutonomousLearningCourseDetailActivity {
    private int uschSn;//专题学习记录

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        uschSn = bundle.getInt("uschSn");
        // Must run before super.initData(), which reads photoMark from the intent afterwards; a
        // missing tphotoMark gives 0 and so no checkpoints.
        getIntent().putExtra("photoMark", bundle.getInt("tphotoMark"));
        super.initData();
    }

    @Override
    void saveRecord(String userId, int readLength, int mark, int requestCode) {
        new Login().getSureSpeciedcourse(uschSn, sn, tcsn, readLength, mark, photoList, this, requestCode);
    }
}
