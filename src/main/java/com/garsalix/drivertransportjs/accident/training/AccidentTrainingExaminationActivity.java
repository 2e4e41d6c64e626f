/*
 * Specialises BaseExaminationActivity for the accident-warning exam by supplying its question
 * pages: for each question row and its position it builds a
 * QuestionAccidenttrainingExaminationFragment.
 */
package com.garsalix.drivertransportjs.accident.training;

import android.support.v4.app.Fragment;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransportjs.examination.BaseExaminationActivity;

/**
 * 事故预警教育考试：答题、计时、拍照和交卷
 */
public class AccidentTrainingExaminationActivity extends BaseExaminationActivity {

    @Override
    protected Fragment newQuestionFragment(DaikaoAndHavetestCourseBean.RowsBean rowsBean, int position) {
        return QuestionAccidenttrainingExaminationFragment.newInstance(rowsBean, position);
    }
}
