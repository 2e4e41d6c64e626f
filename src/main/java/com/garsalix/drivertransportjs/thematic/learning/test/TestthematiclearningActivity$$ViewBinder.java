package com.garsalix.drivertransportjs.thematic.learning.test;

import android.view.View;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

/**
 * Several fields here use names unlike their ids, such as tv_qpName on title1, tv_examiantion on
 * img_examiantion and surfaceSv on id_area_sv. A rename must change both the field and the id
 * string. No click handlers are attached here.
 */
public class TestthematiclearningActivity$$ViewBinder<T extends TestthematiclearningActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the layout lacks the id, and castView fails if the view type does not
    // match the field.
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
    view = finder.findRequiredView(source, R.id.img_examiantion, "field 'tv_examiantion'");
    target.tv_examiantion = finder.castView(view, R.id.img_examiantion, "field 'tv_examiantion'");
    view = finder.findRequiredView(source, R.id.img_course2, "field 'img_course2'");
    target.img_course2 = finder.castView(view, R.id.img_course2, "field 'img_course2'");
    view = finder.findRequiredView(source, R.id.id_area_sv, "field 'surfaceSv'");
    target.surfaceSv = finder.castView(view, R.id.id_area_sv, "field 'surfaceSv'");
    view = finder.findRequiredView(source, R.id.id_show_camera_iv, "field 'id_show_camera_iv'");
    target.id_show_camera_iv = finder.castView(view, R.id.id_show_camera_iv, "field 'id_show_camera_iv'");
    view = finder.findRequiredView(source, R.id.id_show_camera_iv1, "field 'id_show_camera_iv1'");
    target.id_show_camera_iv1 = finder.castView(view, R.id.id_show_camera_iv1, "field 'id_show_camera_iv1'");
    view = finder.findRequiredView(source, R.id.id_show_camera_iv2, "field 'id_show_camera_iv2'");
    target.id_show_camera_iv2 = finder.castView(view, R.id.id_show_camera_iv2, "field 'id_show_camera_iv2'");
  }

  /**
   * All twelve bound fields are set to null, matching the bind order above.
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
    target.img_course2 = null;
    target.surfaceSv = null;
    target.id_show_camera_iv = null;
    target.id_show_camera_iv1 = null;
    target.id_show_camera_iv2 = null;
  }
}
