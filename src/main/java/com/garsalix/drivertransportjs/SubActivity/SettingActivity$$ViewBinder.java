/*
 * Each of the five views is looked up, cast to its field type and given its own click listener.
 * Every listener forwards to the activity's single onClick, which tells the views apart by id.
 * unbind nulls the same five fields.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * Binds the settings rows and the logout button and sends their clicks to SettingActivity.onClick.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, and the field is set from it before the next lookup
    // replaces it.
    View view;
    // The description names both the field and the onClick method, so a missing id reports which
    // binding failed.
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    // DebouncingOnClickListener drops clicks repeated in quick succession, so a fast double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.re_modify_password, "field 're_modify_password' and method 'onClick'");
    target.re_modify_password = finder.castView(view, R.id.re_modify_password, "field 're_modify_password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.re_about, "field 're_about' and method 'onClick'");
    target.re_about = finder.castView(view, R.id.re_about, "field 're_about'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.re_privacy, "field 're_privacy' and method 'onClick'");
    target.re_privacy = finder.castView(view, R.id.re_privacy, "field 're_privacy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onClick'");
    target.tv_logout = finder.castView(view, R.id.tv_logout, "field 'tv_logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears only the fields; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.img_back = null;
    target.re_modify_password = null;
    target.re_about = null;
    target.re_privacy = null;
    target.tv_logout = null;
  }
}
