/*
 * Connects SpecifiedLearningCourseDetailsAgainActivity to its inflated layout. bind looks up each
 * of the activity's 26 view fields by resource id, casts it to the field's declared type and
 * assigns it. It also wires the back image and the play/pause image to the activity's onClick.
 * unbind later sets the same 26 fields to null. The quoted strings passed with each lookup only
 * describe the field and method for the error raised when a view is missing or has the wrong type.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class SpecifiedLearningCourseDetailsAgainActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.SpecifiedLearningCourseDetailsAgainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. Each listener captures target, not view, so
    // reassigning view afterwards does not change what a click reaches.
    View view;
    view = finder.findRequiredView(source, R.id.wb_course, "field 'web'");
    target.web = finder.castView(view, R.id.wb_course, "field 'web'");
    // Ids and field names do not always match: le_couse fills le_parement, le_course fills
    // re_course1 and img_course1 fills img_course. Edit these pairs by id, not by name.
    view = finder.findRequiredView(source, R.id.le_couse, "field 'le_parement'");
    target.le_parement = finder.castView(view, R.id.le_couse, "field 'le_parement'");
    // This view is both stored in a field and given a click listener, hence the combined
    // description in the error text.
    view = finder.findRequiredView(source, R.id.img_Courseback, "field 'img_Courseback' and method 'onClick'");
    target.img_Courseback = finder.castView(view, R.id.img_Courseback, "field 'img_Courseback'");
    // The debouncing listener ignores rapid repeat taps, then calls doClick. doClick hands the
    // clicked view to the activity's onClick switch, which tells the two wired views apart by
    // getId.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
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
    view = finder.findRequiredView(source, R.id.tv_course10, "field 'tv_sure'");
    target.tv_sure = finder.castView(view, R.id.tv_course10, "field 'tv_sure'");
    view = finder.findRequiredView(source, R.id.tv_course12, "field 'tv_save'");
    target.tv_save = finder.castView(view, R.id.tv_course12, "field 'tv_save'");
    view = finder.findRequiredView(source, R.id.re_course, "field 're_course'");
    target.re_course = finder.castView(view, R.id.re_course, "field 're_course'");
    view = finder.findRequiredView(source, R.id.le_course, "field 're_course1'");
    target.re_course1 = finder.castView(view, R.id.le_course, "field 're_course1'");
    view = finder.findRequiredView(source, R.id.img_course1, "field 'img_course'");
    target.img_course = finder.castView(view, R.id.img_course1, "field 'img_course'");
    view = finder.findRequiredView(source, R.id.tv_course11, "field 'tv_course11'");
    target.tv_course11 = finder.castView(view, R.id.tv_course11, "field 'tv_course11'");
    view = finder.findRequiredView(source, R.id.re_course2, "field 're_course2'");
    target.re_course2 = finder.castView(view, R.id.re_course2, "field 're_course2'");
    // This is the second view wired to onClick. Its id must stay a case in the activity's switch,
    // or its taps do nothing.
    view = finder.findRequiredView(source, R.id.img_playorpause, "field 'playOrPauseFab' and method 'onClick'");
    target.playOrPauseFab = finder.castView(view, R.id.img_playorpause, "field 'playOrPauseFab'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.music_seekbar, "field 'musicSeekBar'");
    target.musicSeekBar = finder.castView(view, R.id.music_seekbar, "field 'musicSeekBar'");
    view = finder.findRequiredView(source, R.id.tv_playorpause, "field 'tv_playorpause'");
    target.tv_playorpause = finder.castView(view, R.id.tv_playorpause, "field 'tv_playorpause'");
    view = finder.findRequiredView(source, R.id.progress_tv, "field 'progress_tv'");
    target.progress_tv = finder.castView(view, R.id.progress_tv, "field 'progress_tv'");
    view = finder.findRequiredView(source, R.id.total_tv, "field 'total_tv'");
    target.total_tv = finder.castView(view, R.id.total_tv, "field 'total_tv'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, R.id.scrollView, "field 'scroll_view'");
    view = finder.findRequiredView(source, R.id.le_course2, "field 'le_course2'");
    target.le_course2 = finder.castView(view, R.id.le_course2, "field 'le_course2'");
    view = finder.findRequiredView(source, R.id.tv_course13, "field 'tv_course13'");
    target.tv_course13 = finder.castView(view, R.id.tv_course13, "field 'tv_course13'");
    view = finder.findRequiredView(source, R.id.tv_course14, "field 'tv_course14'");
    target.tv_course14 = finder.castView(view, R.id.tv_course14, "field 'tv_course14'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity holds no view references
   * after unbinding. The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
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
    target.tv_sure = null;
    target.tv_save = null;
    target.re_course = null;
    target.re_course1 = null;
    target.img_course = null;
    target.tv_course11 = null;
    target.re_course2 = null;
    target.playOrPauseFab = null;
    target.musicSeekBar = null;
    target.tv_playorpause = null;
    target.progress_tv = null;
    target.total_tv = null;
    target.scroll_view = null;
    target.le_course2 = null;
    target.tv_course13 = null;
    target.tv_course14 = null;
  }
}
