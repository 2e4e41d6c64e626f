/*
 * Binds the views of a MineFgt instance to its fields. bind looks up each required view by id in
 * the source, casts it into the matching field of the target, and for eight of the views attaches
 * a click listener that forwards to target.onClick. unbind sets all twelve of those fields back to
 * null. bind has to run on a source that already holds these ids, and the fields stay null until
 * it does.
 */
package com.garsalix.drivertransportjs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class MineFgt$$ViewBinder<T extends MineFgt> implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument to each lookup is only the description that ButterKnife puts in the error
   * it raises when the id is missing from the source or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached right after its own
    // lookup and before the variable is reassigned to the next view.
    View view;
    view = finder.findRequiredView(source, R.id.fe_mine, "field 'fe_mine'");
    target.fe_mine = finder.castView(view, R.id.fe_mine, "field 'fe_mine'");
    view = finder.findRequiredView(source, R.id.re_personal_information, "field 're_personal_information' and method 'onClick'");
    target.re_personal_information = finder.castView(view, R.id.re_personal_information, "field 're_personal_information'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, and doClick
    // sends every bound view to the fragment's single onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.re_setting, "field 're_setting' and method 'onClick'");
    target.re_setting = finder.castView(view, R.id.re_setting, "field 're_setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.re_curriculum_vitae, "field 're_curriculum_vitae' and method 'onClick'");
    target.re_curriculum_vitae = finder.castView(view, R.id.re_curriculum_vitae, "field 're_curriculum_vitae'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view with id tv_mine3 goes into the field tv_username, so the id and the field name
    // differ here.
    view = finder.findRequiredView(source, R.id.tv_mine3, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_mine3, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.tv_mine4, "field 'tv_mine4'");
    target.tv_mine4 = finder.castView(view, R.id.tv_mine4, "field 'tv_mine4'");
    view = finder.findRequiredView(source, R.id.fgt_circleview, "field 'fgt_circleview' and method 'onClick'");
    target.fgt_circleview = finder.castView(view, R.id.fgt_circleview, "field 'fgt_circleview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_mine, "field 'img_mine'");
    target.img_mine = finder.castView(view, R.id.img_mine, "field 'img_mine'");
    view = finder.findRequiredView(source, R.id.le_mine1, "field 'le_mine1' and method 'onClick'");
    target.le_mine1 = finder.castView(view, R.id.le_mine1, "field 'le_mine1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.le_mine2, "field 'le_mine2' and method 'onClick'");
    target.le_mine2 = finder.castView(view, R.id.le_mine2, "field 'le_mine2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.re_integral_record, "field 're_integral_record' and method 'onClick'");
    target.re_integral_record = finder.castView(view, R.id.re_integral_record, "field 're_integral_record'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.re_pay, "field 're_pay' and method 'onClick'");
    target.re_pay = finder.castView(view, R.id.re_pay, "field 're_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears exactly the twelve fields that bind filled, with no view lookups. Any read of these
   * fields after unbind yields null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.fe_mine = null;
    target.re_personal_information = null;
    target.re_setting = null;
    target.re_curriculum_vitae = null;
    target.tv_username = null;
    target.tv_mine4 = null;
    target.fgt_circleview = null;
    target.img_mine = null;
    target.le_mine1 = null;
    target.le_mine2 = null;
    target.re_integral_record = null;
    target.re_pay = null;
  }
}
