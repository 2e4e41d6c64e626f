/*
 * Connects a PreJobCourseDetailsActivity to its layout by looking up 25 required views by resource
 * id, casting each to the type given in angle brackets, and storing it in a target field. Five of
 * them, img_Courseback, tv_sure, tv_save, img_course and playOrPauseFab, also get debouncing click
 * listeners. These all forward to the target's single onClick, which must tell them apart by view
 * id. Binding stops with an error at the first missing id or mismatched type, and unbind nulls
 * every field it set.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.Video.MyJZVideoPlayerStandard;

public class PreJobCourseDetailsActivity$$ViewBinder<T extends PreJobCourseDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each castView checks the found view against the stated type, and the quoted text names the
    // field in the error raised when it does not match.
    view = finder.findRequiredView(source, R.id.wb_course, "field 'web'");
    target.web = finder.<WebView>castView(view, R.id.wb_course, "field 'web'");
    view = finder.findRequiredView(source, R.id.le_couse, "field 'le_parement'");
    target.le_parement = finder.<LinearLayout>castView(view, R.id.le_couse, "field 'le_parement'");
    view = finder.findRequiredView(source, R.id.img_Courseback, "field 'img_Courseback' and method 'onClick'");
    target.img_Courseback = finder.<ImageView>castView(view, R.id.img_Courseback, "field 'img_Courseback'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // released on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_course2, "field 'img_course2'");
    target.img_course2 = finder.<ImageView>castView(view, R.id.img_course2, "field 'img_course2'");
    // lv_coursedetail is a LinearListView from the frame view library, not an Android ListView.
    view = finder.findRequiredView(source, R.id.lv_coursedetail, "field 'lv_coursedetail'");
    target.lv_coursedetail = finder.<LinearListView>castView(view, R.id.lv_coursedetail, "field 'lv_coursedetail'");
    // The player view is cast to the app's own MyJZVideoPlayerStandard type.
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'jcVideoPlayerStandard'");
    target.jcVideoPlayerStandard = finder.<MyJZVideoPlayerStandard>castView(view, R.id.videoplayer, "field 'jcVideoPlayerStandard'");
    view = finder.findRequiredView(source, R.id.tv_course, "field 'tv_courseName'");
    target.tv_courseName = finder.<TextView>castView(view, R.id.tv_course, "field 'tv_courseName'");
    view = finder.findRequiredView(source, R.id.tv_course2, "field 'tv_courseLength'");
    target.tv_courseLength = finder.<TextView>castView(view, R.id.tv_course2, "field 'tv_courseLength'");
    view = finder.findRequiredView(source, R.id.tv_course3, "field 'tv_cumulativeLength'");
    target.tv_cumulativeLength = finder.<TextView>castView(view, R.id.tv_course3, "field 'tv_cumulativeLength'");
    // Two image views and a SurfaceView are bound here as show_camera_iv, show_camera_iv1 and
    // surfaceSv, with no listeners.
    view = finder.findRequiredView(source, R.id.id_show_camera_iv, "field 'show_camera_iv'");
    target.show_camera_iv = finder.<ImageView>castView(view, R.id.id_show_camera_iv, "field 'show_camera_iv'");
    view = finder.findRequiredView(source, R.id.id_show_camera_iv1, "field 'show_camera_iv1'");
    target.show_camera_iv1 = finder.<ImageView>castView(view, R.id.id_show_camera_iv1, "field 'show_camera_iv1'");
    view = finder.findRequiredView(source, R.id.id_area_sv, "field 'surfaceSv'");
    target.surfaceSv = finder.<SurfaceView>castView(view, R.id.id_area_sv, "field 'surfaceSv'");
    // tv_sure and tv_save, the texts with ids tv_course10 and tv_course12, both route to onClick.
    view = finder.findRequiredView(source, R.id.tv_course10, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = finder.<TextView>castView(view, R.id.tv_course10, "field 'tv_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course12, "field 'tv_save' and method 'onClick'");
    target.tv_save = finder.<TextView>castView(view, R.id.tv_course12, "field 'tv_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_course, "field 're_course'");
    target.re_course = finder.<RelativeLayout>castView(view, R.id.re_course, "field 're_course'");
    // The le_course id fills the field re_course1, which is typed LinearLayout, unlike re_course
    // and re_course2.
    view = finder.findRequiredView(source, R.id.le_course, "field 're_course1'");
    target.re_course1 = finder.<LinearLayout>castView(view, R.id.le_course, "field 're_course1'");
    // img_course is cast to TextView, so the layout view with id img_course1 must be a TextView.
    view = finder.findRequiredView(source, R.id.img_course1, "field 'img_course' and method 'onClick'");
    target.img_course = finder.<TextView>castView(view, R.id.img_course1, "field 'img_course'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course11, "field 'tv_course11'");
    target.tv_course11 = finder.<TextView>castView(view, R.id.tv_course11, "field 'tv_course11'");
    view = finder.findRequiredView(source, R.id.re_course2, "field 're_course2'");
    target.re_course2 = finder.<RelativeLayout>castView(view, R.id.re_course2, "field 're_course2'");
    // playOrPauseFab is an ImageView whose clicks go to onClick; the tv_playorpause text next to
    // it is bound without a listener.
    view = finder.findRequiredView(source, R.id.img_playorpause, "field 'playOrPauseFab' and method 'onClick'");
    target.playOrPauseFab = finder.<ImageView>castView(view, R.id.img_playorpause, "field 'playOrPauseFab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seek bar and the progress_tv and total_tv texts are only bound here; no listener is
    // attached to the SeekBar.
    view = finder.findRequiredView(source, R.id.music_seekbar, "field 'musicSeekBar'");
    target.musicSeekBar = finder.<SeekBar>castView(view, R.id.music_seekbar, "field 'musicSeekBar'");
    view = finder.findRequiredView(source, R.id.tv_playorpause, "field 'tv_playorpause'");
    target.tv_playorpause = finder.<TextView>castView(view, R.id.tv_playorpause, "field 'tv_playorpause'");
    view = finder.findRequiredView(source, R.id.progress_tv, "field 'progress_tv'");
    target.progress_tv = finder.<TextView>castView(view, R.id.progress_tv, "field 'progress_tv'");
    view = finder.findRequiredView(source, R.id.total_tv, "field 'total_tv'");
    target.total_tv = finder.<TextView>castView(view, R.id.total_tv, "field 'total_tv'");
    // scroll_view takes the view with id scrollView.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scroll_view'");
    target.scroll_view = finder.<ScrollView>castView(view, R.id.scrollView, "field 'scroll_view'");
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.web = null;
    target.le_parement = null;
    target.img_Courseback = null;
    target.img_course2 = null;
    target.lv_coursedetail = null;
    target.jcVideoPlayerStandard = null;
    target.tv_courseName = null;
    target.tv_courseLength = null;
    target.tv_cumulativeLength = null;
    target.show_camera_iv = null;
    target.show_camera_iv1 = null;
    target.surfaceSv = null;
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
  }
}
