/*
 * Binds the edit screen's back image, submit text and input field into the activity's fields, and
 * sends taps on the first two to its onClick, which switches on view id. Every lookup is required,
 * so a missing id fails bind.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class bcNoActivity$$ViewBinder<T extends bcNoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = finder.<ImageView>castView(view, R.id.img_back, "field 'img_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_imput, "field 'tv_imput' and method 'onClick'");
    target.tv_imput = finder.<TextView>castView(view, R.id.tv_imput, "field 'tv_imput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ed_id gets no click listener here; the activity sets up its touch handling itself.
    target.ed_id = finder.<EditText>castView(finder.<View>findRequiredView(source, R.id.ed_id, "field 'ed_id'"), R.id.ed_id, "field 'ed_id'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears only the fields; the listeners set in bind stay on the views.
    target.img_back = null;
    target.tv_imput = null;
    target.ed_id = null;
  }
}
