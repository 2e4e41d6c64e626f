/*
 * ButterKnife binder that connects the activity's annotated view fields to the inflated layout and
 * sends clicks on eight of those views to the activity's onClick(View). bind() runs once per
 * inflation and must come before any use of the fields; unbind() undoes only the field
 * assignments. Each view is looked up by its resource ID. The descriptive string passed with each
 * lookup goes into the failure message when an ID is missing, so a layout change shows up at bind
 * time rather than as a later NullPointerException.
 */
package com.garsalix.drivertransportjs.recruit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class EditMyjobSearchActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.recruit.EditMyjobSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills all twelve fields of target from source. Views that also take clicks get a
   * DebouncingOnClickListener, which filters rapid repeat clicks before doClick forwards the view
   * to target.onClick, where a switch on the view's ID picks the action.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so this ID must exist in whatever layout
    // the activity inflates. The result is kept in view so the same object can be cast into the
    // field and then given the listener.
    view = finder.findRequiredView(source, R.id.img_recruitback, "field 'img_recruitback' and method 'onClick'");
    target.img_recruitback = finder.castView(view, R.id.img_recruitback, "field 'img_recruitback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Display-only and input views are cast straight into their fields and get no listener.
    target.tv_title1 = finder.castView(finder.findRequiredView(source, R.id.tv_title1, "field 'tv_title1'"), R.id.tv_title1, "field 'tv_title1'");
    target.ed_recruit = finder.castView(finder.findRequiredView(source, R.id.ed_recruit, "field 'ed_recruit'"), R.id.ed_recruit, "field 'ed_recruit'");
    target.ed_recruit1 = finder.castView(finder.findRequiredView(source, R.id.ed_recruit1, "field 'ed_recruit1'"), R.id.ed_recruit1, "field 'ed_recruit1'");
    view = finder.findRequiredView(source, R.id.tv_myjobsure, "field 'tv_myjobsure' and method 'onClick'");
    target.tv_myjobsure = finder.castView(view, R.id.tv_myjobsure, "field 'tv_myjobsure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.tv_myjob1 = finder.castView(finder.findRequiredView(source, R.id.tv_myjob1, "field 'tv_myjob1'"), R.id.tv_myjob1, "field 'tv_myjob1'");
    view = finder.findRequiredView(source, R.id.img_takephoto, "field 'img_takephoto' and method 'onClick'");
    target.img_takephoto = finder.castView(view, R.id.img_takephoto, "field 'img_takephoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_job6, "field 'tv_job6' and method 'onClick'");
    target.tv_job6 = finder.castView(view, R.id.tv_job6, "field 'tv_job6'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_takephoto1, "field 'img_takephoto1' and method 'onClick'");
    target.img_takephoto1 = finder.castView(view, R.id.img_takephoto1, "field 'img_takephoto1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_job7, "field 'tv_job7' and method 'onClick'");
    target.tv_job7 = finder.castView(view, R.id.tv_job7, "field 'tv_job7'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_takephoto2, "field 'img_takephoto2' and method 'onClick'");
    target.img_takephoto2 = finder.castView(view, R.id.img_takephoto2, "field 'img_takephoto2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_job8, "field 'tv_job8' and method 'onClick'");
    target.tv_job8 = finder.castView(view, R.id.tv_job8, "field 'tv_job8'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the fields bind() set, so the activity stops holding views after teardown.
   * Listeners stay attached to the views, and each still refers to target.
   */
  @Override
  public void unbind(T target) {
    target.img_recruitback = null;
    target.tv_title1 = null;
    target.ed_recruit = null;
    target.ed_recruit1 = null;
    target.tv_myjobsure = null;
    target.tv_myjob1 = null;
    target.img_takephoto = null;
    target.tv_job6 = null;
    target.img_takephoto1 = null;
    target.tv_job7 = null;
    target.img_takephoto2 = null;
    target.tv_job8 = null;
  }
}
