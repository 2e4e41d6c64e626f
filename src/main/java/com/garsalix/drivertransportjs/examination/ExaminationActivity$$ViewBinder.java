/*
 * Copies twelve views from an ExaminationActivity's layout into that activity's fields, and later
 * releases them. bind has to run before the activity reads those fields, because this is the only
 * place they are assigned. unbind sets each of them back to null. ButterKnife calls both methods
 * through its ViewBinder interface, and the Finder it passes decides how source is searched.
 */
package com.garsalix.drivertransportjs.examination;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class ExaminationActivity$$ViewBinder<T extends ExaminationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source through the Finder. findRequiredView throws if the id is absent
   * and uses the quoted field name in its message, and castView converts the view to the field's
   * declared type. Field names do not always match the ids: R.id.title1 fills tv_qpName, and
   * R.id.img_examiantion fills tv_examiantion.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title1, "field 'tv_qpName'");
    target.tv_qpName = finder.castView(view, R.id.title1, "field 'tv_qpName'");
    view = finder.findRequiredView(source, R.id.le_course, "field 'le_course'");
    target.le_course = finder.castView(view, R.id.le_course, "field 'le_course'");
    view = finder.findRequiredView(source, R.id.tv_course, "field 'tv_qptName'");
    target.tv_qptName = finder.castView(view, R.id.tv_course, "field 'tv_qptName'");
    view = finder.findRequiredView(source, R.id.tv_process, "field 'tv_process'");
    target.tv_process = finder.castView(view, R.id.tv_process, "field 'tv_process'");
    view = finder.findRequiredView(source, R.id.tv_time3, "field 'tv_overtime'");
    target.tv_overtime = finder.castView(view, R.id.tv_time3, "field 'tv_overtime'");
    view = finder.findRequiredView(source, R.id.tv_sonce, "field 'tv_sonce'");
    target.tv_sonce = finder.castView(view, R.id.tv_sonce, "field 'tv_sonce'");
    view = finder.findRequiredView(source, R.id.id_area_sv, "field 'surfaceSv'");
    target.surfaceSv = finder.castView(view, R.id.id_area_sv, "field 'surfaceSv'");
    view = finder.findRequiredView(source, R.id.id_show_camera_iv, "field 'id_show_camera_iv'");
    target.id_show_camera_iv = finder.castView(view, R.id.id_show_camera_iv, "field 'id_show_camera_iv'");
    view = finder.findRequiredView(source, R.id.id_show_camera_iv1, "field 'id_show_camera_iv1'");
    target.id_show_camera_iv1 = finder.castView(view, R.id.id_show_camera_iv1, "field 'id_show_camera_iv1'");
    view = finder.findRequiredView(source, R.id.id_show_camera_iv2, "field 'id_show_camera_iv2'");
    target.id_show_camera_iv2 = finder.castView(view, R.id.id_show_camera_iv2, "field 'id_show_camera_iv2'");
    view = finder.findRequiredView(source, R.id.img_examiantion, "field 'tv_examiantion'");
    target.tv_examiantion = finder.castView(view, R.id.img_examiantion, "field 'tv_examiantion'");
    view = finder.findRequiredView(source, R.id.img_course2, "field 'img_course2'");
    target.img_course2 = finder.castView(view, R.id.img_course2, "field 'img_course2'");
  }

  /**
   * Clears the same twelve fields that bind set, so the activity stops holding the views. Any
   * later read of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.tv_qpName = null;
    target.le_course = null;
    target.tv_qptName = null;
    target.tv_process = null;
    target.tv_overtime = null;
    target.tv_sonce = null;
    target.surfaceSv = null;
    target.id_show_camera_iv = null;
    target.id_show_camera_iv1 = null;
    target.id_show_camera_iv2 = null;
    target.tv_examiantion = null;
    target.img_course2 = null;
  }
}
