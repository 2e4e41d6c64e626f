/*
 * Wires the violation list screen's views into the activity's fields through ButterKnife's Finder,
 * and routes taps on the back image and the category row to the activity's single onClick, which
 * tells them apart by view id. Each lookup is required, so a layout missing one of these ids makes
 * bind fail instead of leaving a field null. unbind nulls the same six fields.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ViolationSystemActivity$$ViewBinder<T extends ViolationSystemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = finder.<ImageView>castView(view, R.id.img_back, "field 'img_back'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_violation = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_violation, "field 'tv_violation'"), R.id.tv_violation, "field 'tv_violation'");
    view = finder.findRequiredView(source, R.id.re_violation, "field 're_violation' and method 'onClick'");
    target.re_violation = finder.<RelativeLayout>castView(view, R.id.re_violation, "field 're_violation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_violation = finder.<LRecyclerView>castView(finder.<View>findRequiredView(source, R.id.lv_violation, "field 'lv_violation'"), R.id.lv_violation, "field 'lv_violation'");
    // empty_view is stored as a plain View with no cast, since any view type can serve as the
    // list's empty placeholder.
    target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.tv_violation1 = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_violation1, "field 'tv_violation1'"), R.id.tv_violation1, "field 'tv_violation1'");
  }

  @Override
  public void unbind(T target) {
    target.img_back = null;
    target.tv_violation = null;
    target.re_violation = null;
    target.lv_violation = null;
    target.empty_view = null;
    target.tv_violation1 = null;
  }
}
