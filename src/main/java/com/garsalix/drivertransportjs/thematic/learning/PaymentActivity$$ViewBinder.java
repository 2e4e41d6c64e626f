/*
 * Connects PaymentActivity's view fields to the views in its layout and routes taps to its
 * onClick. bind looks up each view by id, casts it to the field's type and stores it in the
 * target. The back image and the tv_pay3 text also get a debouncing click listener that passes the
 * tapped view on to target.onClick. unbind clears the same eight fields so the activity stops
 * holding the views.
 */
package com.garsalix.drivertransportjs.thematic.learning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class PaymentActivity$$ViewBinder<T extends PaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the failure message if no view with this id exists, because
    // the view is required.
    view = finder.findRequiredView(source, R.id.img_payback, "field 'img_payback' and method 'onClick'");
    target.img_payback = finder.castView(view, R.id.img_payback, "field 'img_payback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field and id names differ here: tv_special is bound to R.id.tv_pay4 and tv_price to
    // R.id.tv_money. Below, tv_balance is bound to R.id.tv_money1.
    target.tv_special = finder.castView(finder.findRequiredView(source, R.id.tv_pay4, "field 'tv_special'"), R.id.tv_pay4, "field 'tv_special'");
    target.tv_price = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tv_price'"), R.id.tv_money, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_pay3, "field 'tv_pay3' and method 'onClick'");
    target.tv_pay3 = finder.castView(view, R.id.tv_pay3, "field 'tv_pay3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_balance = finder.castView(finder.findRequiredView(source, R.id.tv_money1, "field 'tv_balance'"), R.id.tv_money1, "field 'tv_balance'");
    target.tv_pay2 = finder.castView(finder.findRequiredView(source, R.id.tv_pay2, "field 'tv_pay2'"), R.id.tv_pay2, "field 'tv_pay2'");
    target.tv_money2 = finder.castView(finder.findRequiredView(source, R.id.tv_money2, "field 'tv_money2'"), R.id.tv_money2, "field 'tv_money2'");
    target.img_pay = finder.castView(finder.findRequiredView(source, R.id.img_pay, "field 'img_pay'"), R.id.img_pay, "field 'img_pay'");
  }

  /**
   * Unbinding only drops the references; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.img_payback = null;
    target.tv_special = null;
    target.tv_price = null;
    target.tv_pay3 = null;
    target.tv_balance = null;
    target.tv_pay2 = null;
    target.tv_money2 = null;
    target.img_pay = null;
  }
}
