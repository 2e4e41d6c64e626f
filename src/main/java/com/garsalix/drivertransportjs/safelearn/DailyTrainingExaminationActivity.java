/*
 * Daily-training exam built on the base exam flow. It reads the photo URL from the "photoUrl"
 * extra, runs the countdown through DailyTrainingExaminationActivityHandler, and uses
 * QuestionDailyTrainingExaminationFragment for the pages.
 */
package com.garsalix.drivertransportjs.safelearn;

import android.support.v4.app.Fragment;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransportjs.examination.BaseExaminationActivity;

/**
 * 日常培训考试：答题、计时（DailyTrainingExaminationActivityHandler）、拍照和交卷
 */
public class DailyTrainingExaminationActivity extends BaseExaminationActivity {

    @Override
    public void initData() {
        super.initData();
        photoUrl = getIntent().getExtras().getString("photoUrl");
    }

    @Override
    public void startCountDown() {
        // Each call makes its own handler and starts it with an empty message whose what is 0.
        new DailyTrainingExaminationActivityHandler(this).sendEmptyMessage(0);
    }

    @Override
    protected Fragment newQuestionFragment(DaikaoAndHavetestCourseBean.RowsBean rowsBean, int position) {
        return QuestionDailyTrainingExaminationFragment.newInstance(rowsBean, position);
    }
}
