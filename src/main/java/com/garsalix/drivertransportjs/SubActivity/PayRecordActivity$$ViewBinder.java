/*
 * Connects three views of a PayRecordActivity layout to its fields and sends back-image clicks to
 * the activity's onClick through a debouncing listener. bind looks each view up by id through the
 * Finder, which fails with the given field description when a required view is absent. unbind
 * clears the same three fields.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class PayRecordActivity$$ViewBinder<T extends PayRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.empty_view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.lv_pay = (LRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lv_pay, "field 'lv_pay'"), R.id.lv_pay, "field 'lv_pay'");
    // One lookup serves both the field and the click listener, so its error text names both.
    view = (View) finder.findRequiredView(source, R.id.img_payback, "field 'img_payback' and method 'onClick'");
    target.img_payback = (ImageView) finder.castView(view, R.id.img_payback, "field 'img_payback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.empty_view = null;
    target.lv_pay = null;
    target.img_payback = null;
  }
}
