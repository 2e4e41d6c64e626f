/*
 * Binds the course detail screen's views to the target activity's fields by resource id, and
 * releases them again. bind looks up each required view in the source, casts it to the field's
 * type and stores it. For the back image, the submit text and the photo toggle, it also installs a
 * click listener that forwards to the target's single onClick, which then dispatches on view id.
 * unbind nulls every field that bind set, so the fields can be read only between the two calls.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import com.garsalix.drivertransportjs.R;

public class NewSpecifiedAndCourseBusinessDetailsActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.NewSpecifiedAndCourseBusinessDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is missing from the
        // layout, so every field is non-null once bind returns. The quoted text names the field in
        // that failure message.
        view = finder.findRequiredView(source, R.id.wb_course, "field 'web'");
        target.web = finder.castView(view, R.id.wb_course, "field 'web'");
        // The resource id decides which view is found, not the field name: here le_couse fills
        // le_parement.
        view = finder.findRequiredView(source, R.id.le_couse, "field 'le_parement'");
        target.le_parement = finder.castView(view, R.id.le_couse, "field 'le_parement'");
        view = finder.findRequiredView(source, R.id.img_Courseback, "field 'img_Courseback' and method 'onClick'");
        target.img_Courseback = finder.castView(view, R.id.img_Courseback, "field 'img_Courseback'");
        // DebouncingOnClickListener ignores further clicks for a short moment after one is
        // handled, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_coursedetail, "field 'lv_coursedetail'");
        target.lv_coursedetail = finder.castView(view, R.id.lv_coursedetail, "field 'lv_coursedetail'");
        view = finder.findRequiredView(source, R.id.videoplayer, "field 'jcVideoPlayerStandard'");
        target.jcVideoPlayerStandard = finder.castView(view, R.id.videoplayer, "field 'jcVideoPlayerStandard'");
        view = finder.findRequiredView(source, R.id.tv_course, "field 'tv_courseName'");
        target.tv_courseName = finder.castView(view, R.id.tv_course, "field 'tv_courseName'");
        view = finder.findRequiredView(source, R.id.tv_course2, "field 'tv_courseLength'");
        target.tv_courseLength = finder.castView(view, R.id.tv_course2, "field 'tv_courseLength'");
        view = finder.findRequiredView(source, R.id.tv_course3, "field 'tv_cumulativeLength'");
        target.tv_cumulativeLength = finder.castView(view, R.id.tv_course3, "field 'tv_cumulativeLength'");
        view = finder.findRequiredView(source, R.id.id_show_camera_iv, "field 'show_camera_iv'");
        target.show_camera_iv = finder.castView(view, R.id.id_show_camera_iv, "field 'show_camera_iv'");
        view = finder.findRequiredView(source, R.id.id_show_camera_iv1, "field 'show_camera_iv1'");
        target.show_camera_iv1 = finder.castView(view, R.id.id_show_camera_iv1, "field 'show_camera_iv1'");
        view = finder.findRequiredView(source, R.id.id_area_sv, "field 'surfaceSv'");
        target.surfaceSv = finder.castView(view, R.id.id_area_sv, "field 'surfaceSv'");
        view = finder.findRequiredView(source, R.id.tv_course10, "field 'tv_sure' and method 'onClick'");
        target.tv_sure = finder.castView(view, R.id.tv_course10, "field 'tv_sure'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.re_course, "field 're_course'");
        target.re_course = finder.castView(view, R.id.re_course, "field 're_course'");
        // re_course1 takes the LinearLayout le_course, while re_course above takes the
        // RelativeLayout re_course. These are two separate views.
        view = finder.findRequiredView(source, R.id.le_course, "field 're_course1'");
        target.re_course1 = finder.castView(view, R.id.le_course, "field 're_course1'");
        // The img_course1 text view is the third click source; like the back image and the submit
        // text, its clicks end up in the target's onClick.
        view = finder.findRequiredView(source, R.id.img_course1, "field 'img_course' and method 'onClick'");
        target.img_course = finder.castView(view, R.id.img_course1, "field 'img_course'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_course11, "field 'tv_course11'");
        target.tv_course11 = finder.castView(view, R.id.tv_course11, "field 'tv_course11'");
    }

    @Override
    public void unbind(T target) {
        // Each line here undoes one assignment in bind, so a field added to bind needs a matching
        // null here.
        target.web = null;
        target.le_parement = null;
        target.img_Courseback = null;
        target.lv_coursedetail = null;
        target.jcVideoPlayerStandard = null;
        target.tv_courseName = null;
        target.tv_courseLength = null;
        target.tv_cumulativeLength = null;
        target.show_camera_iv = null;
        target.show_camera_iv1 = null;
        target.surfaceSv = null;
        target.tv_sure = null;
        target.re_course = null;
        target.re_course1 = null;
        target.img_course = null;
        target.tv_course11 = null;
    }
}
