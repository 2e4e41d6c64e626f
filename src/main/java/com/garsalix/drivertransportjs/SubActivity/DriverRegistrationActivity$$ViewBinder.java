/*
 * Binds the views of the driver registration screen to the fields of a DriverRegistrationActivity
 * and undoes that binding. bind looks up each view by its id in source, casts it to the field's
 * type and stores it on target; six of the views also get a click listener that forwards to
 * target.onClick. unbind sets the same thirteen fields back to null. A later bind must follow
 * before those fields are used again.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

/**
 * T is the activity type whose package-visible fields are assigned directly, so each field named
 * here must exist on it with a matching view type.
 */
public class DriverRegistrationActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.DriverRegistrationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Steps run in a fixed order, each finding one required view, storing it and, where its
   * description mentions onClick, attaching a listener. If any id is missing from source,
   * findRequiredView fails and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only to name the field and method in the error that is raised
    // when the view cannot be found.
    view = finder.findRequiredView(source, R.id.img_drivierregistration_back, "field 'img_drivierregistration_back' and method 'onClick'");
    target.img_drivierregistration_back = finder.castView(view, R.id.img_drivierregistration_back, "field 'img_drivierregistration_back'");
    // DebouncingOnClickListener passes doClick on only once per debounce window, so rapid double
    // taps on the back button reach onClick a single time.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_drivierregistration, "field 'tv_drivierregistration' and method 'onClick'");
    target.tv_drivierregistration = finder.castView(view, R.id.tv_drivierregistration, "field 'tv_drivierregistration'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The name, password, phone and code fields and the sex label have no listener. The activity
    // reads their text when a button is pressed.
    view = finder.findRequiredView(source, R.id.et_drregistration, "field 'et_drregistration'");
    target.et_drregistration = finder.castView(view, R.id.et_drregistration, "field 'et_drregistration'");
    view = finder.findRequiredView(source, R.id.tv_drregistration8, "field 'tv_drregistration8'");
    target.tv_drregistration8 = finder.castView(view, R.id.tv_drregistration8, "field 'tv_drregistration8'");
    // The sex row is bound as a RelativeLayout, and tapping it opens the sex choice popup through
    // onClick.
    view = finder.findRequiredView(source, R.id.re_registration4, "field 're_registration4' and method 'onClick'");
    target.re_registration4 = finder.castView(view, R.id.re_registration4, "field 're_registration4'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_drregistration1, "field 'et_drregistration1'");
    target.et_drregistration1 = finder.castView(view, R.id.et_drregistration1, "field 'et_drregistration1'");
    view = finder.findRequiredView(source, R.id.et_drregistration2, "field 'et_drregistration2'");
    target.et_drregistration2 = finder.castView(view, R.id.et_drregistration2, "field 'et_drregistration2'");
    view = finder.findRequiredView(source, R.id.et_drregistration3, "field 'et_drregistration3'");
    target.et_drregistration3 = finder.castView(view, R.id.et_drregistration3, "field 'et_drregistration3'");
    view = finder.findRequiredView(source, R.id.et_drregistration4, "field 'et_drregistration4'");
    target.et_drregistration4 = finder.castView(view, R.id.et_drregistration4, "field 'et_drregistration4'");
    view = finder.findRequiredView(source, R.id.et_drregistration5, "field 'et_drregistration5'");
    target.et_drregistration5 = finder.castView(view, R.id.et_drregistration5, "field 'et_drregistration5'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onClick'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * unbind clears only the fields. The click listeners set in bind stay on the views and still
   * hold a reference to target.
   */
  @Override public void unbind(T target) {
    target.img_drivierregistration_back = null;
    target.tv_drivierregistration = null;
    target.et_drregistration = null;
    target.tv_drregistration8 = null;
    target.re_registration4 = null;
    target.et_drregistration1 = null;
    target.et_drregistration2 = null;
    target.et_drregistration3 = null;
    target.et_drregistration4 = null;
    target.et_drregistration5 = null;
    target.tv_code = null;
    target.tv_sure = null;
    target.tv_back = null;
  }
}
