/*
 * Binds course rows from the ListBaseAdapter data list into course_item_layout. Each row gets the
 * course name, a duration label and a status icon chosen by the row's finish mark. The base
 * adapter calls getLayoutId for the row layout and onBindItemHolder for each position.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.AddittionCourseBean;

public class AdditionCourseApt extends ListBaseAdapter<AddittionCourseBean.RowsBean> {
    protected Context context = null;

    public AdditionCourseApt(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        AddittionCourseBean.RowsBean recordBean = getDataList().get(position);
        ImageView image = (ImageView) holder.getView(R.id.img_course);
        ImageView image2 = (ImageView) holder.getView(R.id.img_course5);
        TextView tv = (TextView) holder.getView(R.id.tv_course);
        TextView tv3 = (TextView) holder.getView(R.id.tv_course2);
        tv.setText(recordBean.getCourseName());
        // Read length is inserted unchanged between the duration prefix and the minute suffix; for
        // example, 45 gives a label ending in 45分.
        tv3.setText("课程时长:" + recordBean.getReadLength() + "分");
        // Only marks 0 and 1 choose an icon, and each makes the status image visible with its own
        // mipmap.
        int mark = recordBean.getFinishMark();
        if (mark == 0) {
            image2.setVisibility(View.VISIBLE);
            image2.setImageResource(R.mipmap.wxx);
        } else if (mark == 1) {
            image2.setVisibility(View.VISIBLE);
            image2.setImageResource(R.mipmap.yxx);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_item_layout;
    }
}
