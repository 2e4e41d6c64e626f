/*
 * Generated ButterKnife binder for AccidentTrainingCourseDetalisActivity. bind looks up 29
 * required views in a fixed order, casts each one to its field's type and stores it on the
 * activity. Five of them (img_Courseback, tv_course12, tv_sure, img_course and playOrPauseFab)
 * also get a debouncing click listener that calls the single target.onClick, so that method must
 * tell them apart by view id. unbind sets the same 29 fields back to null.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class AccidentTrainingCourseDetalisActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.AccidentTrainingCourseDetalisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached right after its own
    // lookup and before the next lookup overwrites the local.
    View view;
    // Field names often differ from their ids: web comes from wb_course and le_parement from
    // le_couse. The quoted description names the field and appears in the error thrown when the id
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.wb_course, "field 'web'");
    // castView fails with the same description if the found view's class does not match the field
    // type.
    target.web = finder.castView(view, R.id.wb_course, "field 'web'");
    view = finder.findRequiredView(source, R.id.le_couse, "field 'le_parement'");
    target.le_parement = finder.castView(view, R.id.le_couse, "field 'le_parement'");
    view = finder.findRequiredView(source, R.id.img_Courseback, "field 'img_Courseback' and method 'onClick'");
    target.img_Courseback = finder.castView(view, R.id.img_Courseback, "field 'img_Courseback'");
    // DebouncingOnClickListener drops repeat clicks that arrive before clicking is enabled again
    // on the next main-thread post, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_course2, "field 'img_course2'");
    target.img_course2 = finder.castView(view, R.id.img_course2, "field 'img_course2'");
    view = finder.findRequiredView(source, R.id.lv_coursedetail, "field 'lv_coursedetail'");
    target.lv_coursedetail = finder.castView(view, R.id.lv_coursedetail, "field 'lv_coursedetail'");
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'jcVideoPlayerStandard'");
    target.jcVideoPlayerStandard = finder.castView(view, R.id.videoplayer, "field 'jcVideoPlayerStandard'");
    view = finder.findRequiredView(source, R.id.tv_course, "field 'tv_courseName'");
    target.tv_courseName = finder.castView(view, R.id.tv_course, "field 'tv_courseName'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    view = finder.findRequiredView(source, R.id.tv_course2, "field 'tv_courseLength'");
    target.tv_courseLength = finder.castView(view, R.id.tv_course2, "field 'tv_courseLength'");
    // tv_course12 is a clickable text view, and its clicks reach the same onClick as the back
    // image.
    view = finder.findRequiredView(source, R.id.tv_course12, "field 'tv_course12' and method 'onClick'");
    target.tv_course12 = finder.castView(view, R.id.tv_course12, "field 'tv_course12'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.totalle_course, "field 'totalle_course'");
    target.totalle_course = finder.castView(view, R.id.totalle_course, "field 'totalle_course'");
    view = finder.findRequiredView(source, R.id.le_course1, "field 'le_course1'");
    target.le_course1 = finder.castView(view, R.id.le_course1, "field 'le_course1'");
    view = finder.findRequiredView(source, R.id.tv_course3, "field 'tv_cumulativeLength'");
    target.tv_cumulativeLength = finder.castView(view, R.id.tv_course3, "field 'tv_cumulativeLength'");
    // The five camera image views, id_show_camera_iv through id_show_camera_iv4, are bound one by
    // one into separate fields rather than an array.
    view = finder.findRequiredView(source, R.id.id_show_camera_iv, "field 'show_camera_iv'");
    target.show_camera_iv = finder.castView(view, R.id.id_show_camera_iv, "field 'show_camera_iv'");
    view = finder.findRequiredView(source, R.id.id_show_camera_iv1, "field 'show_camera_iv1'");
    target.show_camera_iv1 = finder.castView(view, R.id.id_show_camera_iv1, "field 'show_camera_iv1'");
    view = finder.findRequiredView(source, R.id.id_show_camera_iv2, "field 'show_camera_iv2'");
    target.show_camera_iv2 = finder.castView(view, R.id.id_show_camera_iv2, "field 'show_camera_iv2'");
    view = finder.findRequiredView(source, R.id.id_show_camera_iv3, "field 'show_camera_iv3'");
    target.show_camera_iv3 = finder.castView(view, R.id.id_show_camera_iv3, "field 'show_camera_iv3'");
    view = finder.findRequiredView(source, R.id.id_show_camera_iv4, "field 'show_camera_iv4'");
    target.show_camera_iv4 = finder.castView(view, R.id.id_show_camera_iv4, "field 'show_camera_iv4'");
    view = finder.findRequiredView(source, R.id.id_area_sv, "field 'surfaceSv'");
    target.surfaceSv = finder.castView(view, R.id.id_area_sv, "field 'surfaceSv'");
    // tv_sure is bound from tv_course10, so searching the layout for the field name will not find
    // it.
    view = finder.findRequiredView(source, R.id.tv_course10, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = finder.castView(view, R.id.tv_course10, "field 'tv_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_course, "field 're_course'");
    target.re_course = finder.castView(view, R.id.re_course, "field 're_course'");
    view = finder.findRequiredView(source, R.id.re_course2, "field 're_course2'");
    target.re_course2 = finder.castView(view, R.id.re_course2, "field 're_course2'");
    // img_course comes from img_course1. img_course2 is a different view, bound above into the
    // field img_course2.
    view = finder.findRequiredView(source, R.id.img_course1, "field 'img_course' and method 'onClick'");
    target.img_course = finder.castView(view, R.id.img_course1, "field 'img_course'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course11, "field 'tv_course11'");
    target.tv_course11 = finder.castView(view, R.id.tv_course11, "field 'tv_course11'");
    // The play/pause image is clickable, but its label tv_playorpause, bound below, is not.
    view = finder.findRequiredView(source, R.id.img_playorpause, "field 'playOrPauseFab' and method 'onClick'");
    target.playOrPauseFab = finder.castView(view, R.id.img_playorpause, "field 'playOrPauseFab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seek bar and the progress_tv and total_tv text views are plain fields here, so any seek
    // listener must be set by the activity itself.
    view = finder.findRequiredView(source, R.id.music_seekbar, "field 'musicSeekBar'");
    target.musicSeekBar = finder.castView(view, R.id.music_seekbar, "field 'musicSeekBar'");
    view = finder.findRequiredView(source, R.id.tv_playorpause, "field 'tv_playorpause'");
    target.tv_playorpause = finder.castView(view, R.id.tv_playorpause, "field 'tv_playorpause'");
    view = finder.findRequiredView(source, R.id.progress_tv, "field 'progress_tv'");
    target.progress_tv = finder.castView(view, R.id.progress_tv, "field 'progress_tv'");
    view = finder.findRequiredView(source, R.id.total_tv, "field 'total_tv'");
    target.total_tv = finder.castView(view, R.id.total_tv, "field 'total_tv'");
  }

  @Override
  public void unbind(T target) {
    // Releases the activity's references to each of the 29 bound views. The click listeners
    // attached in bind stay on the views.
    target.web = null;
    target.le_parement = null;
    target.img_Courseback = null;
    target.img_course2 = null;
    target.lv_coursedetail = null;
    target.jcVideoPlayerStandard = null;
    target.tv_courseName = null;
    target.scroll_view = null;
    target.tv_courseLength = null;
    target.tv_course12 = null;
    target.totalle_course = null;
    target.le_course1 = null;
    target.tv_cumulativeLength = null;
    target.show_camera_iv = null;
    target.show_camera_iv1 = null;
    target.show_camera_iv2 = null;
    target.show_camera_iv3 = null;
    target.show_camera_iv4 = null;
    target.surfaceSv = null;
    target.tv_sure = null;
    target.re_course = null;
    target.re_course2 = null;
    target.img_course = null;
    target.tv_course11 = null;
    // After unbind every field is null, so code that runs later must not assume these views are
    // present.
    target.playOrPauseFab = null;
    target.musicSeekBar = null;
    target.tv_playorpause = null;
    target.progress_tv = null;
    target.total_tv = null;
  }
}
