/*
 * Copies eleven views from the inflated layout into the activity's fields on bind, and clears
 * those same fields on unbind so the activity can reach its views by field name. Each view is
 * looked up by its resource id, cast to the field's type and then assigned. The quoted string
 * names the field in the error raised when a view is missing or has the wrong type.
 */
package com.garsalix.drivertransportjs.safelearn;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

/**
 * T is bounded to DailyTrainingExaminationActivity, so the binder can assign that class's view
 * fields directly.
 */
public class DailyTrainingExaminationActivity$$ViewBinder<T extends DailyTrainingExaminationActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Several ids differ from their field names: tv_qpName comes from title1, tv_qptName from
        // tv_course, tv_overtime from tv_time3, and the TextView tv_examiantion from
        // img_examiantion, so renaming a layout id must be mirrored here.
        target.tv_qpName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title1, "field 'tv_qpName'"), R.id.title1, "field 'tv_qpName'");
        target.le_course = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.le_course, "field 'le_course'"), R.id.le_course, "field 'le_course'");
        target.tv_qptName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_course, "field 'tv_qptName'"), R.id.tv_course, "field 'tv_qptName'");
        target.tv_process = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_process, "field 'tv_process'"), R.id.tv_process, "field 'tv_process'");
        target.tv_overtime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time3, "field 'tv_overtime'"), R.id.tv_time3, "field 'tv_overtime'");
        target.tv_sonce = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sonce, "field 'tv_sonce'"), R.id.tv_sonce, "field 'tv_sonce'");
        target.tv_examiantion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.img_examiantion, "field 'tv_examiantion'"), R.id.img_examiantion, "field 'tv_examiantion'");
        target.surfaceSv = (SurfaceView) finder.castView((View) finder.findRequiredView(source, R.id.id_area_sv, "field 'surfaceSv'"), R.id.id_area_sv, "field 'surfaceSv'");
        target.id_show_camera_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.id_show_camera_iv, "field 'id_show_camera_iv'"), R.id.id_show_camera_iv, "field 'id_show_camera_iv'");
        target.id_show_camera_iv1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.id_show_camera_iv1, "field 'id_show_camera_iv1'"), R.id.id_show_camera_iv1, "field 'id_show_camera_iv1'");
        target.id_show_camera_iv2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.id_show_camera_iv2, "field 'id_show_camera_iv2'"), R.id.id_show_camera_iv2, "field 'id_show_camera_iv2'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the same eleven fields drops the activity's references to its views, and any use
        // of them after unbind finds null.
        target.tv_qpName = null;
        target.le_course = null;
        target.tv_qptName = null;
        target.tv_process = null;
        target.tv_overtime = null;
        target.tv_sonce = null;
        target.tv_examiantion = null;
        target.surfaceSv = null;
        target.id_show_camera_iv = null;
        target.id_show_camera_iv1 = null;
        target.id_show_camera_iv2 = null;
    }
}
