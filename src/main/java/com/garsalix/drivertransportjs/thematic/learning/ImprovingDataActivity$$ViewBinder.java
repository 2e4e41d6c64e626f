/*
 * Binds the eight annotated views of an ImprovingDataActivity when bind runs and releases them
 * when unbind runs. Each view is looked up by id in the given source and cast to its field's type.
 * The back image, the round image and the submit text view also get a click listener that forwards
 * to the activity's single onClick, which then branches on the view id. unbind nulls exactly the
 * fields that bind set.
 */
package com.garsalix.drivertransportjs.thematic.learning;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class ImprovingDataActivity$$ViewBinder<T extends ImprovingDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife reports if the id is missing, so a layout without
    // this view fails here at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.img_improveback, "field 'img_improveback' and method 'onClick'");
    target.img_improveback = finder.castView(view, R.id.img_improveback, "field 'img_improveback'");
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fgt_circleview, "field 'fgt_circleview' and method 'onClick'");
    target.fgt_circleview = finder.castView(view, R.id.fgt_circleview, "field 'fgt_circleview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are bound in one expression because the view reference is not
    // needed afterwards.
    target.ed_id = finder.castView(finder.findRequiredView(source, R.id.ed_id, "field 'ed_id'"), R.id.ed_id, "field 'ed_id'");
    target.ed_id1 = finder.castView(finder.findRequiredView(source, R.id.ed_id1, "field 'ed_id1'"), R.id.ed_id1, "field 'ed_id1'");
    target.spinner_user = finder.castView(finder.findRequiredView(source, R.id.spinner_user, "field 'spinner_user'"), R.id.spinner_user, "field 'spinner_user'");
    target.spinner_user1 = finder.castView(finder.findRequiredView(source, R.id.spinner_user1, "field 'spinner_user1'"), R.id.spinner_user1, "field 'spinner_user1'");
    target.spinner_user2 = finder.castView(finder.findRequiredView(source, R.id.spinner_user2, "field 'spinner_user2'"), R.id.spinner_user2, "field 'spinner_user2'");
    view = finder.findRequiredView(source, R.id.tv_imput, "field 'tv_imput' and method 'onClick'");
    target.tv_imput = finder.castView(view, R.id.tv_imput, "field 'tv_imput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.img_improveback = null;
    target.fgt_circleview = null;
    target.ed_id = null;
    target.ed_id1 = null;
    target.spinner_user = null;
    target.spinner_user1 = null;
    target.spinner_user2 = null;
    target.tv_imput = null;
  }
}
