/*
 * Connects IndividualRegistrationActivity to its layout. bind looks up twenty views by resource id
 * in the given source and casts each one into the target field of the same name. It also gives
 * nine of those views a click listener that forwards to the target's single onClick method, which
 * then switches on the view id. unbind undoes the field side by setting the same twenty fields
 * back to null. bind needs the layout to already be present in source, and the activity's code
 * should not touch these fields after unbind.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class IndividualRegistrationActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.IndividualRegistrationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up and assigned one at a time in a fixed order. Every lookup is a required
   * one, so the first id missing from the layout stops binding with an exception whose message
   * carries the description string. Any fields after that point stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method. A missing view's error therefore says
    // which click handler could not be attached as well as which field stayed empty.
    view = finder.findRequiredView(source, R.id.img_registration_back, "field 'img_registration_back' and method 'onClick'");
    target.img_registration_back = finder.castView(view, R.id.img_registration_back, "field 'img_registration_back'");
    // The debouncing listener drops a click that arrives before the main thread's next pass after
    // an accepted one. A quick double tap on the back icon therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as this label get no listener. They are found and cast in one
    // expression because the looked-up View is not needed again.
    target.tv_registration1 = finder.castView(finder.findRequiredView(source, R.id.tv_registration1, "field 'tv_registration1'"), R.id.tv_registration1, "field 'tv_registration1'");
    view = finder.findRequiredView(source, R.id.re_registration, "field 're_registration' and method 'onClick'");
    target.re_registration = finder.castView(view, R.id.re_registration, "field 're_registration'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_registration1, "field 're_registration1' and method 'onClick'");
    target.re_registration1 = finder.castView(view, R.id.re_registration1, "field 're_registration1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_registration2 = finder.castView(finder.findRequiredView(source, R.id.tv_registration2, "field 'tv_registration2'"), R.id.tv_registration2, "field 'tv_registration2'");
    view = finder.findRequiredView(source, R.id.re_registration2, "field 're_registration2' and method 'onClick'");
    target.re_registration2 = finder.castView(view, R.id.re_registration2, "field 're_registration2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_registration3 = finder.castView(finder.findRequiredView(source, R.id.tv_registration3, "field 'tv_registration3'"), R.id.tv_registration3, "field 'tv_registration3'");
    target.tv_registration5 = finder.castView(finder.findRequiredView(source, R.id.tv_registration5, "field 'tv_registration5'"), R.id.tv_registration5, "field 'tv_registration5'");
    view = finder.findRequiredView(source, R.id.re_registration3, "field 're_registration3' and method 'onClick'");
    target.re_registration3 = finder.castView(view, R.id.re_registration3, "field 're_registration3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_registration4, "field 're_registration4' and method 'onClick'");
    target.re_registration4 = finder.castView(view, R.id.re_registration4, "field 're_registration4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_registration8 = finder.castView(finder.findRequiredView(source, R.id.tv_registration8, "field 'tv_registration8'"), R.id.tv_registration8, "field 'tv_registration8'");
    // The code button is bound like the other clickable rows, and the activity's countdown later
    // toggles clickability on this same view object.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onClick'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_registration4 = finder.castView(finder.findRequiredView(source, R.id.et_registration4, "field 'et_registration4'"), R.id.et_registration4, "field 'et_registration4'");
    target.et_registration = finder.castView(finder.findRequiredView(source, R.id.et_registration, "field 'et_registration'"), R.id.et_registration, "field 'et_registration'");
    target.et_registration1 = finder.castView(finder.findRequiredView(source, R.id.et_registration1, "field 'et_registration1'"), R.id.et_registration1, "field 'et_registration1'");
    // The submit button goes through the same shared onClick switch as the back controls and
    // selector rows.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_registration2 = finder.castView(finder.findRequiredView(source, R.id.et_registration2, "field 'et_registration2'"), R.id.et_registration2, "field 'et_registration2'");
    target.et_registration3 = finder.castView(finder.findRequiredView(source, R.id.et_registration3, "field 'et_registration3'"), R.id.et_registration3, "field 'et_registration3'");
    target.et_registration5 = finder.castView(finder.findRequiredView(source, R.id.et_registration5, "field 'et_registration5'"), R.id.et_registration5, "field 'et_registration5'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, twenty in all, so the activity drops its references to
   * the views. The click listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.img_registration_back = null;
    target.tv_registration1 = null;
    target.re_registration = null;
    target.re_registration1 = null;
    target.tv_registration2 = null;
    target.re_registration2 = null;
    target.tv_registration3 = null;
    target.tv_registration5 = null;
    target.re_registration3 = null;
    target.re_registration4 = null;
    target.tv_registration8 = null;
    target.tv_code = null;
    target.et_registration4 = null;
    target.et_registration = null;
    target.et_registration1 = null;
    target.tv_sure = null;
    target.et_registration2 = null;
    target.et_registration3 = null;
    target.et_registration5 = null;
    target.tv_back = null;
  }
}
