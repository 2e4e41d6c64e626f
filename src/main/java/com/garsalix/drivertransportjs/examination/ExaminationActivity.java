/*
 * Sets up the online exam on top of BaseExaminationActivity. After the base setup it takes the
 * person photo URL and the paper type from the intent extras, and it builds one QuestionFragment
 * page for each question row.
 */
package com.garsalix.drivertransportjs.examination;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import butterknife.Bind;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransportjs.examination.fragment.QuestionFragment;

/**
 * 在线考试：待考试卷的答题、计时、拍照和交卷
 */
public class ExaminationActivity extends BaseExaminationActivity {
    @Bind(R.id.img_course2)
    ImageView img_course2;//返回

    @Override
    public void initData() {
        super.initData();
        // Extras must be present because getExtras() is used without a null check. A missing qptId
        // makes the equals test false, so reSubmitMark becomes 1.
        Bundle bundle = getIntent().getExtras();
        photoUrl = bundle.getString("personphotoUrl");
        //与代考界面相同：102005类试卷交卷后不再补交
        reSubmitMark = "102005".equals(bundle.getString("qptId")) ? 0 : 1;
    }

    @Override
    protected Fragment newQuestionFragment(DaikaoAndHavetestCourseBean.RowsBean rowsBean, int position) {
        return QuestionFragment.newInstance(rowsBean, position);
    }
}
