/*
 * Finds each required view in the fragment's layout by its resource id, casts it to the field's
 * widget type and stores it on the fragment. Five of the views also get click listeners that
 * forward to the fragment's single onClick(View). unbind nulls the same thirteen fields, so bind
 * must run before any code reads them and unbind after the last use.
 */
package com.garsalix.drivertransportjs.log.book.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;

public class MidlleLogbookFragment$$ViewBinder<T extends MidlleLogbookFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs findRequiredView with castView. The description string names the field, and
   * for clickable views the method, so a missing id or a wrong widget type is reported against
   * that name.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ed_log6, "field 'ed_log6'");
    target.ed_log6 = (EditText) finder.castView(view, R.id.ed_log6, "field 'ed_log6'");
    view = (View) finder.findRequiredView(source, R.id.tv_logmiddle, "field 'tv_logmiddle' and method 'onClick'");
    target.tv_logmiddle = (TextView) finder.castView(view, R.id.tv_logmiddle, "field 'tv_logmiddle'");
    // ButterKnife's DebouncingOnClickListener filters repeated taps before doClick runs. The
    // clicked view is passed through so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_log3, "field 'tv_log3' and method 'onClick'");
    target.tv_log3 = (TextView) finder.castView(view, R.id.tv_log3, "field 'tv_log3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_log4, "field 'tv_log4' and method 'onClick'");
    target.tv_log4 = (TextView) finder.castView(view, R.id.tv_log4, "field 'tv_log4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_log5, "field 'tv_log5'");
    target.tv_log5 = (TextView) finder.castView(view, R.id.tv_log5, "field 'tv_log5'");
    view = (View) finder.findRequiredView(source, R.id.ed_log7, "field 'ed_log7'");
    target.ed_log7 = (EditText) finder.castView(view, R.id.ed_log7, "field 'ed_log7'");
    view = (View) finder.findRequiredView(source, R.id.ed_log8, "field 'ed_log8'");
    target.ed_log8 = (EditText) finder.castView(view, R.id.ed_log8, "field 'ed_log8'");
    view = (View) finder.findRequiredView(source, R.id.ed_log9, "field 'ed_log9'");
    target.ed_log9 = (EditText) finder.castView(view, R.id.ed_log9, "field 'ed_log9'");
    view = (View) finder.findRequiredView(source, R.id.log_rg, "field 'log_rg'");
    target.log_rg = (RadioGroup) finder.castView(view, R.id.log_rg, "field 'log_rg'");
    view = (View) finder.findRequiredView(source, R.id.tv_logmiddle1, "field 'tv_logmiddle1' and method 'onClick'");
    target.tv_logmiddle1 = (TextView) finder.castView(view, R.id.tv_logmiddle1, "field 'tv_logmiddle1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lv_logbook, "field 'lv_logbook'");
    target.lv_logbook = (LinearListView) finder.castView(view, R.id.lv_logbook, "field 'lv_logbook'");
    // re_addto is the only layout container here that takes a click. re_record is bound below
    // without a listener because the fragment only toggles its visibility.
    view = (View) finder.findRequiredView(source, R.id.re_addto, "field 're_addto' and method 'onClick'");
    target.re_addto = (RelativeLayout) finder.castView(view, R.id.re_addto, "field 're_addto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.re_record, "field 're_record'");
    target.re_record = (RelativeLayout) finder.castView(view, R.id.re_record, "field 're_record'");
  }

  /**
   * Clears exactly the fields that bind set, so the fragment no longer holds the views after
   * teardown.
   */
  @Override
  public void unbind(T target) {
    target.ed_log6 = null;
    target.tv_logmiddle = null;
    target.tv_log3 = null;
    target.tv_log4 = null;
    target.tv_log5 = null;
    target.ed_log7 = null;
    target.ed_log8 = null;
    target.ed_log9 = null;
    target.log_rg = null;
    target.tv_logmiddle1 = null;
    target.lv_logbook = null;
    target.re_addto = null;
    target.re_record = null;
  }
}
