/*
 * Binds the exam screen's views into fields of the activity and clears them again. bind looks up
 * each required view by resource id in source and casts it to the field's type. The quoted field
 * name is the text used in the error raised when a view is missing or has the wrong type. unbind
 * sets each of the same fields back to null, so the activity keeps no view references afterwards.
 */
package com.garsalix.drivertransportjs.accident.training;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class AccidentTrainingExaminationActivity$$ViewBinder<T extends AccidentTrainingExaminationActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Several field and id names differ: tv_qpName reads R.id.title1, tv_qptName reads
        // R.id.tv_course and tv_overtime reads R.id.tv_time3.
        target.tv_qpName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title1, "field 'tv_qpName'"), R.id.title1, "field 'tv_qpName'");
        target.le_course = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.le_course, "field 'le_course'"), R.id.le_course, "field 'le_course'");
        target.tv_qptName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_course, "field 'tv_qptName'"), R.id.tv_course, "field 'tv_qptName'");
        target.tv_process = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_process, "field 'tv_process'"), R.id.tv_process, "field 'tv_process'");
        target.tv_overtime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time3, "field 'tv_overtime'"), R.id.tv_time3, "field 'tv_overtime'");
        target.tv_sonce = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sonce, "field 'tv_sonce'"), R.id.tv_sonce, "field 'tv_sonce'");
        // tv_examiantion is cast to TextView from the id img_examiantion, so the view with that id
        // must be a TextView or a subclass for the cast to pass.
        target.tv_examiantion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.img_examiantion, "field 'tv_examiantion'"), R.id.img_examiantion, "field 'tv_examiantion'");
        target.surfaceSv = (SurfaceView) finder.castView((View) finder.findRequiredView(source, R.id.id_area_sv, "field 'surfaceSv'"), R.id.id_area_sv, "field 'surfaceSv'");
        target.id_show_camera_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.id_show_camera_iv, "field 'id_show_camera_iv'"), R.id.id_show_camera_iv, "field 'id_show_camera_iv'");
        target.id_show_camera_iv1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.id_show_camera_iv1, "field 'id_show_camera_iv1'"), R.id.id_show_camera_iv1, "field 'id_show_camera_iv1'");
        target.id_show_camera_iv2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.id_show_camera_iv2, "field 'id_show_camera_iv2'"), R.id.id_show_camera_iv2, "field 'id_show_camera_iv2'");
    }

    /**
     * Any field added to bind needs a matching null assignment here, or the activity keeps that
     * view after unbinding.
     */
    @Override
    public void unbind(T target) {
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
