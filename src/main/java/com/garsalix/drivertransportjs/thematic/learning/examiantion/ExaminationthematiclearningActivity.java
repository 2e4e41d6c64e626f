/*
 * Thematic-learning exam built on the same base flow as the online exam. After the base setup it
 * takes the exam sn and the paper qpsn from the intent extras, and it builds one QuestionFragment
 * page per question row.
 */
package com.garsalix.drivertransportjs.thematic.learning.examiantion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import butterknife.Bind;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransportjs.examination.BaseExaminationActivity;
import com.garsalix.drivertransportjs.examination.fragment.QuestionFragment;

/**
 * 专题学习考试：与在线考试同样答题、计时、拍照和交卷，考卷（sn）和试卷（qpsn）由专题考试页传来
 */
public class ExaminationthematiclearningActivity extends BaseExaminationActivity {
    @Bind(R.id.img_course2)
    ImageView img_course2;//返回

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Extras must be present. A missing sn or qpsn reads as 0 and replaces whatever the base
        // setup left there.
        sn = bundle.getInt("sn");
        qpsn = bundle.getInt("qpsn");
    }

    @Override
    protected Fragment newQuestionFragment(DaikaoAndHavetestCourseBean.RowsBean rowsBean, int position) {
        return QuestionFragment.newInstance(rowsBean, position);
    }
}
