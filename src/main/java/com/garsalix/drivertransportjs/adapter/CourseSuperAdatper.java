/*
 * Binds course rows from the ListBaseAdapter data list into the same course_item_layout that
 * AdditionCourseApt uses. It sets only the course name and a duration label built from
 * courseLength, and leaves the status icon untouched.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.CourseSuperBean;

public class CourseSuperAdatper extends ListBaseAdapter<CourseSuperBean.RowsBean> {
    protected Context context = null;

    public CourseSuperAdatper(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CourseSuperBean.RowsBean recordBean = getDataList().get(position);
        ImageView image =  holder.getView(R.id.img_course);
        TextView tv =  holder.getView(R.id.tv_course);
        TextView tv3 =  holder.getView(R.id.tv_course2);
        tv.setText(recordBean.getCourseName());
        // Course length is inserted unchanged between the duration prefix and the minute suffix;
        // for example, 30 gives a label ending in 30分.
        tv3.setText("课程时长:" + recordBean.getCourseLength() + "分");
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_item_layout;
    }
}
