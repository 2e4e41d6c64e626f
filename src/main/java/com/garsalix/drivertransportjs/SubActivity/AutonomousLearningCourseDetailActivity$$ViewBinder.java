/*
 * Attaches the course detail screen's views to its fields. bind looks each view up by id in the
 * source, casts it to the field's type and stores it. For five of the views it also sets a click
 * listener that forwards to the activity's onClick, which tells them apart by id. unbind sets
 * every field that bind filled back to null, so the two lists must be kept in step when a view is
 * added or removed.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class AutonomousLearningCourseDetailActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.AutonomousLearningCourseDetailActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup is required: if the layout lacks the id, findRequiredView fails with an error
   * naming the field from the string. bind then stops at that view, and later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name and the id differ here, since web is filled from wb_course. Renaming either
    // side means editing this line, and a field rename also means editing the matching line in
    // unbind.
    view = finder.findRequiredView(source, R.id.wb_course, "field 'web'");
    target.web = finder.castView(view, R.id.wb_course, "field 'web'");
    view = finder.findRequiredView(source, R.id.le_couse, "field 'le_parement'");
    target.le_parement = finder.castView(view, R.id.le_couse, "field 'le_parement'");
    // The back image is both stored and made clickable; onClick receives this view, whose id is
    // img_Courseback.
    view = finder.findRequiredView(source, R.id.img_Courseback, "field 'img_Courseback' and method 'onClick'");
    target.img_Courseback = finder.castView(view, R.id.img_Courseback, "field 'img_Courseback'");
    // Each listener is a new debouncing one, so a second tap that lands before the first is
    // handled is dropped instead of calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_course2, "field 'img_course2'");
    target.img_course2 = finder.castView(view, R.id.img_course2, "field 'img_course2'");
    view = finder.findRequiredView(source, R.id.lv_coursedetail, "field 'lv_coursedetail'");
    target.lv_coursedetail = finder.castView(view, R.id.lv_coursedetail, "field 'lv_coursedetail'");
    // castView turns the found view into the field's declared type; a layout view of another type
    // makes it fail, with the field named in the message.
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'jcVideoPlayerStandard'");
    target.jcVideoPlayerStandard = finder.castView(view, R.id.videoplayer, "field 'jcVideoPlayerStandard'");
    view = finder.findRequiredView(source, R.id.tv_course, "field 'tv_courseName'");
    target.tv_courseName = finder.castView(view, R.id.tv_course, "field 'tv_courseName'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    view = finder.findRequiredView(source, R.id.tv_course2, "field 'tv_courseLength'");
    target.tv_courseLength = finder.castView(view, R.id.tv_course2, "field 'tv_courseLength'");
    // The variable view is reused for each lookup. Each listener must be set right after its own
    // lookup and before the next assignment, or it ends up on the wrong view.
    view = finder.findRequiredView(source, R.id.tv_course12, "field 'tv_course12' and method 'onClick'");
    target.tv_course12 = finder.castView(view, R.id.tv_course12, "field 'tv_course12'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.totalle_course, "field 'totalle_course'");
    target.totalle_course = finder.castView(view, R.id.totalle_course, "field 'totalle_course'");
    view = finder.findRequiredView(source, R.id.le_course1, "field 'le_course1'");
    target.le_course1 = finder.castView(view, R.id.le_course1, "field 'le_course1'");
    view = finder.findRequiredView(source, R.id.tv_course3, "field 'tv_cumulativeLength'");
    target.tv_cumulativeLength = finder.castView(view, R.id.tv_course3, "field 'tv_cumulativeLength'");
    // The five camera image views come from ids with no suffix and with suffixes 1 to 4; each
    // needs its own line here and its own line in unbind.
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
    // tv_sure is filled from tv_course10, and img_course below is filled from img_course1. The
    // view passed to onClick carries that id, not a name matching the field.
    view = finder.findRequiredView(source, R.id.tv_course10, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = finder.castView(view, R.id.tv_course10, "field 'tv_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_course, "field 're_course'");
    target.re_course = finder.castView(view, R.id.re_course, "field 're_course'");
    view = finder.findRequiredView(source, R.id.re_course2, "field 're_course2'");
    target.re_course2 = finder.castView(view, R.id.re_course2, "field 're_course2'");
    view = finder.findRequiredView(source, R.id.img_course1, "field 'img_course' and method 'onClick'");
    target.img_course = finder.castView(view, R.id.img_course1, "field 'img_course'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course11, "field 'tv_course11'");
    target.tv_course11 = finder.castView(view, R.id.tv_course11, "field 'tv_course11'");
    // playOrPauseFab is filled from img_playorpause and, like the back image, forwards its clicks
    // to onClick.
    view = finder.findRequiredView(source, R.id.img_playorpause, "field 'playOrPauseFab' and method 'onClick'");
    target.playOrPauseFab = finder.castView(view, R.id.img_playorpause, "field 'playOrPauseFab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seek bar and the two time text views after it get no listener here, so any handling of
    // them has to be set up by the activity itself.
    view = finder.findRequiredView(source, R.id.music_seekbar, "field 'musicSeekBar'");
    target.musicSeekBar = finder.castView(view, R.id.music_seekbar, "field 'musicSeekBar'");
    view = finder.findRequiredView(source, R.id.tv_playorpause, "field 'tv_playorpause'");
    target.tv_playorpause = finder.castView(view, R.id.tv_playorpause, "field 'tv_playorpause'");
    view = finder.findRequiredView(source, R.id.progress_tv, "field 'progress_tv'");
    target.progress_tv = finder.castView(view, R.id.progress_tv, "field 'progress_tv'");
    view = finder.findRequiredView(source, R.id.total_tv, "field 'total_tv'");
    target.total_tv = finder.castView(view, R.id.total_tv, "field 'total_tv'");
  }

  /**
   * Clearing each field drops the activity's references to the views once the screen is torn down;
   * it does not remove the click listeners set in bind.
   */
  @Override public void unbind(T target) {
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
    target.tv_sure = null;
    target.re_course = null;
    target.re_course2 = null;
    target.img_course = null;
    target.tv_course11 = null;
    target.playOrPauseFab = null;
    target.musicSeekBar = null;
    target.tv_playorpause = null;
    target.progress_tv = null;
    target.total_tv = null;
  }
}
