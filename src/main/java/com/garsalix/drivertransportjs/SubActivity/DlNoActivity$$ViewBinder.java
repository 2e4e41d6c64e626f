/*
 * Binds DlNoActivity's back image, submit text and input field to its fields, sends clicks on the
 * first two to target.onClick, and nulls all three in unbind.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class DlNoActivity$$ViewBinder<T extends DlNoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = (ImageView) finder.castView(view, R.id.img_back, "field 'img_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view is reused for the second clickable view, so each listener sits on its own view. Both
    // forward to the same onClick, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.tv_imput, "field 'tv_imput' and method 'onClick'");
    target.tv_imput = (TextView) finder.castView(view, R.id.tv_imput, "field 'tv_imput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ed_id = (EditText) finder.castView(finder.findRequiredView(source, R.id.ed_id, "field 'ed_id'"), R.id.ed_id, "field 'ed_id'");
  }

  @Override
  public void unbind(T target) {
    // This list must mirror the three fields that bind sets.
    target.img_back = null;
    target.tv_imput = null;
    target.ed_id = null;
  }
}
