/*
 * Connects the maintenance screen's layout views to the activity's fields and sends taps to its
 * one onClick handler. bind finds each view by resource id in the source and casts it into the
 * matching field on the target. For the eight tappable views (the back icon, two text views and
 * five photo slots), it also installs a listener that passes the tap to target.onClick. unbind
 * clears the same twelve fields so the activity stops holding the views; it only makes sense after
 * bind, and it leaves the listeners on the views.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * T is bounded to the activity so each field and onClick can be reached directly, which needs
 * those fields visible within this package.
 */
public class SubMaintenanceActivity$$ViewBinder<T extends SubMaintenanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming this description when the id is not in the
    // layout, so a missing view shows up at bind time, not as a later null.
    view = finder.findRequiredView(source, R.id.img_main_back, "field 'img_main_back' and method 'onClick'");
    // castView casts to the field's declared type (ImageView here) and reports a type mismatch
    // using the field description.
    target.img_main_back = finder.castView(view, R.id.img_main_back, "field 'img_main_back'");
    // The debouncing listener drops a tap that arrives while the previous one is still pending, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two_maintennance10, "field 'tv_two_maintennance10' and method 'onClick'");
    target.tv_two_maintennance10 = finder.castView(view, R.id.tv_two_maintennance10, "field 'tv_two_maintennance10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two_maintennance2, "field 'tv_two_maintennance2' and method 'onClick'");
    target.tv_two_maintennance2 = finder.castView(view, R.id.tv_two_maintennance2, "field 'tv_two_maintennance2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three text inputs only get their fields set; they have no click listener.
    view = finder.findRequiredView(source, R.id.ed_two_maintennance, "field 'ed_two_maintennance'");
    target.ed_two_maintennance = finder.castView(view, R.id.ed_two_maintennance, "field 'ed_two_maintennance'");
    view = finder.findRequiredView(source, R.id.ed_two_maintennance1, "field 'ed_two_maintennance1'");
    target.ed_two_maintennance1 = finder.castView(view, R.id.ed_two_maintennance1, "field 'ed_two_maintennance1'");
    view = finder.findRequiredView(source, R.id.ed_two_maintennance2, "field 'ed_two_maintennance2'");
    target.ed_two_maintennance2 = finder.castView(view, R.id.ed_two_maintennance2, "field 'ed_two_maintennance2'");
    view = finder.findRequiredView(source, R.id.img_twomain, "field 'img_twomain' and method 'onClick'");
    target.img_twomain = finder.castView(view, R.id.img_twomain, "field 'img_twomain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_twomain1, "field 'img_twomain1' and method 'onClick'");
    target.img_twomain1 = finder.castView(view, R.id.img_twomain1, "field 'img_twomain1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_twomain2, "field 'img_twomain2' and method 'onClick'");
    target.img_twomain2 = finder.castView(view, R.id.img_twomain2, "field 'img_twomain2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_twomain3, "field 'img_twomain3' and method 'onClick'");
    target.img_twomain3 = finder.castView(view, R.id.img_twomain3, "field 'img_twomain3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_twomain8, "field 'img_twomain8' and method 'onClick'");
    target.img_twomain8 = finder.castView(view, R.id.img_twomain8, "field 'img_twomain8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // re_twomain is only stored, not made clickable; the activity makes it visible when the fourth
    // photo arrives.
    view = finder.findRequiredView(source, R.id.re_twomain, "field 're_twomain'");
    target.re_twomain = finder.castView(view, R.id.re_twomain, "field 're_twomain'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.img_main_back = null;
    target.tv_two_maintennance10 = null;
    target.tv_two_maintennance2 = null;
    target.ed_two_maintennance = null;
    target.ed_two_maintennance1 = null;
    target.ed_two_maintennance2 = null;
    target.img_twomain = null;
    target.img_twomain1 = null;
    target.img_twomain2 = null;
    target.img_twomain3 = null;
    target.img_twomain8 = null;
    target.re_twomain = null;
  }
}
