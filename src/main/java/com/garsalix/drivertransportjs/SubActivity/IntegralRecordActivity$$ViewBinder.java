/*
 * Connects IntegralRecordActivity's annotated fields to the views in its inflated layout and wires
 * their clicks. bind looks up each required view by id, casts it to the field's type and stores it
 * on the target. unbind clears those same four fields, so the activity stops holding the views.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class IntegralRecordActivity$$ViewBinder<T extends IntegralRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = finder.<ImageView>castView(view, R.id.img_back, "field 'img_back'");
    // Clicks on the back image and, further down, on the date text both go to the same
    // target.onClick, which tells them apart by view id; the debouncing listener filters rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_integral = finder.<LRecyclerView>castView(finder.<View>findRequiredView(source, R.id.lv_integral, "field 'lv_integral'"), R.id.lv_integral, "field 'lv_integral'");
    target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = finder.<TextView>castView(view, R.id.tv_date, "field 'tv_date'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.img_back = null;
    target.lv_integral = null;
    target.empty_view = null;
    target.tv_date = null;
  }
}
