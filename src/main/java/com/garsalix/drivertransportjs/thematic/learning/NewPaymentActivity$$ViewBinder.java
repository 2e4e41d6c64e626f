/*
 * Connects NewPaymentActivity's annotated view fields to the views of its layout and sends clicks
 * on the back image and the buy text to the activity's onClick. bind runs when the activity binds
 * its views, and unbind clears the same six fields.
 */
package com.garsalix.drivertransportjs.thematic.learning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class NewPaymentActivity$$ViewBinder<T extends NewPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the description string only
    // names the field and method in that failure.
    view = finder.findRequiredView(source, R.id.img_payback, "field 'img_payback' and method 'onClick'");
    target.img_payback = finder.castView(view, R.id.img_payback, "field 'img_payback'");
    // The debouncing listener drops a second click that arrives in the same frame, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and the view id differ here: tv_special is bound to R.id.tv_pay4.
    target.tv_special = finder.castView(finder.findRequiredView(source, R.id.tv_pay4, "field 'tv_special'"), R.id.tv_pay4, "field 'tv_special'");
    target.tv_content = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
    target.tv_price = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tv_price'"), R.id.tv_money, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_pay3, "field 'tv_pay3' and method 'onClick'");
    target.tv_pay3 = finder.castView(view, R.id.tv_pay3, "field 'tv_pay3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_money2 = finder.castView(finder.findRequiredView(source, R.id.tv_money2, "field 'tv_money2'"), R.id.tv_money2, "field 'tv_money2'");
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.img_payback = null;
    target.tv_special = null;
    target.tv_content = null;
    target.tv_price = null;
    target.tv_pay3 = null;
    target.tv_money2 = null;
  }
}
