package com.garsalix.drivertransportjs.SubActivity;

import com.garsalix.drivertransportjs.http.Login;

/**
 * 企业管理员课程详情: the same timed study as AutonomousLearningCourseDetailActivity (the same
 * views), saved as the enterprise's custom training, course/userCourse/addForCustom (mark 0:
 * 业务课程). Nothing in the app opens it.
 */
public class EnterpriseAdministratorCourseDetailsActivity extends AutonomousLearningCourseDetailActivity {

    @Override
    void saveRecord(String userId, int readLength, int mark, int requestCode) {
        new Login().getSureCosrseaddForCustom(learnsn, userId, tcsn, otcSn, readLength, 0, photoList, this, requestCode);
    }
}
