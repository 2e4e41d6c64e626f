/*
 * Looks up each view the course-details activity uses by its resource id, casts it to the field's
 * type and stores it in the matching field of the target activity. Three of those views also get a
 * click listener that forwards to the target's single onClick method. unbind nulls every field set
 * here, so the activity stops holding references to the views.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.Video.MyJZVideoPlayerStandard;

/**
 * T is bounded to the activity so bind can write its package-private view fields directly.
 */
public class IllegallearningCourseDetailsActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.IllegallearningCourseDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused holder for the three views that need both a field assignment and a click listener, so
    // each is looked up only once.
    View view;
    // The quoted description names the field for the finder's error message if the id is missing
    // or the view has the wrong type.
    target.web = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wb_course, "field 'web'"), R.id.wb_course, "field 'web'");
    target.le_parement = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.le_couse, "field 'le_parement'"), R.id.le_couse, "field 'le_parement'");
    // The description mentions both the field and the onClick method because this lookup serves
    // both bindings.
    view = (View) finder.findRequiredView(source, R.id.img_Courseback, "field 'img_Courseback' and method 'onClick'");
    target.img_Courseback = (ImageView) finder.castView(view, R.id.img_Courseback, "field 'img_Courseback'");
    // The debouncing listener drops rapid repeat clicks. doClick forwards the view to
    // target.onClick, which chooses the action by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.img_course2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_course2, "field 'img_course2'"), R.id.img_course2, "field 'img_course2'");
    target.lv_coursedetail = (LinearListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_coursedetail, "field 'lv_coursedetail'"), R.id.lv_coursedetail, "field 'lv_coursedetail'");
    target.jcVideoPlayerStandard = (MyJZVideoPlayerStandard) finder.castView((View) finder.findRequiredView(source, R.id.videoplayer, "field 'jcVideoPlayerStandard'"), R.id.videoplayer, "field 'jcVideoPlayerStandard'");
    target.tv_courseName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_course, "field 'tv_courseName'"), R.id.tv_course, "field 'tv_courseName'");
    target.tv_courseLength = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_course2, "field 'tv_courseLength'"), R.id.tv_course2, "field 'tv_courseLength'");
    target.le_course = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.le_course, "field 'le_course'"), R.id.le_course, "field 'le_course'");
    target.tv_course11 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_course11, "field 'tv_course11'"), R.id.tv_course11, "field 'tv_course11'");
    target.tv_cumulativeLength = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_course3, "field 'tv_cumulativeLength'"), R.id.tv_course3, "field 'tv_cumulativeLength'");
    target.show_camera_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.id_show_camera_iv, "field 'show_camera_iv'"), R.id.id_show_camera_iv, "field 'show_camera_iv'");
    target.show_camera_iv1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.id_show_camera_iv1, "field 'show_camera_iv1'"), R.id.id_show_camera_iv1, "field 'show_camera_iv1'");
    target.surfaceSv = (SurfaceView) finder.castView((View) finder.findRequiredView(source, R.id.id_area_sv, "field 'surfaceSv'"), R.id.id_area_sv, "field 'surfaceSv'");
    // The id tv_course10 fills the field tv_sure; this is the submit button that onClick handles
    // under that id.
    view = (View) finder.findRequiredView(source, R.id.tv_course10, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = (TextView) finder.castView(view, R.id.tv_course10, "field 'tv_sure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.re_course = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_course, "field 're_course'"), R.id.re_course, "field 're_course'");
    // The id img_course1 fills img_course, which is declared as a TextView and acts as the
    // expand/collapse toggle for the photo panel.
    view = (View) finder.findRequiredView(source, R.id.img_course1, "field 'img_course' and method 'onClick'");
    target.img_course = (TextView) finder.castView(view, R.id.img_course1, "field 'img_course'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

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
    target.le_course = null;
    target.tv_course11 = null;
    target.tv_cumulativeLength = null;
    target.show_camera_iv = null;
    target.show_camera_iv1 = null;
    target.surfaceSv = null;
    target.tv_sure = null;
    target.re_course = null;
    target.img_course = null;
  }
}
