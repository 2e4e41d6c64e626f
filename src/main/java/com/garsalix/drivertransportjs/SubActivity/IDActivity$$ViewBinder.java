/*
 * Connects the back image, the submit text and the ID input of IDActivity to its fields and sends
 * taps on the first two to its single onClick. bind runs before the fields are used, and unbind
 * clears them.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class IDActivity$$ViewBinder<T extends IDActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    // Both clickable views share target.onClick, which tells them apart by view id. The debouncing
    // wrapper drops rapid repeat taps, so a double tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_imput, "field 'tv_imput' and method 'onClick'");
    target.tv_imput = finder.castView(view, R.id.tv_imput, "field 'tv_imput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The input field gets no listener here; IDActivity attaches its own touch listener in
    // initData.
    view = finder.findRequiredView(source, R.id.ed_id, "field 'ed_id'");
    target.ed_id = finder.castView(view, R.id.ed_id, "field 'ed_id'");
  }

  @Override
  public void unbind(T target) {
    target.img_back = null;
    target.tv_imput = null;
    target.ed_id = null;
  }
}
