/*
 * Binds the views of PrejobPaymentActivity's layout into its fields and wires its clicks. bind
 * looks up each required id in source and casts it into the matching target field. For img_payback
 * and tv_pay3 it also attaches a debounced listener that forwards to target.onClick. unbind nulls
 * the same fields again.
 */
package com.garsalix.drivertransportjs.prejobtraining;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.view.LiumRadioGroup;

public class PrejobPaymentActivity$$ViewBinder<T extends PrejobPaymentActivity> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what findRequiredView reports when the id is absent from the
    // layout, so a missing view fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.img_payback, "field 'img_payback' and method 'onClick'");
    target.img_payback = finder.castView(view, R.id.img_payback, "field 'img_payback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay3, "field 'tv_pay3' and method 'onClick'");
    target.tv_pay3 = finder.castView(view, R.id.tv_pay3, "field 'tv_pay3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Several field names differ from their ids: tv_price takes tv_money, tv_balance takes
    // tv_money1, tv_money takes tv_money2, and img_yu takes img_pay.
    target.tv_price = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tv_price'"), R.id.tv_money, "field 'tv_price'");
    target.tv_balance = finder.castView(finder.findRequiredView(source, R.id.tv_money1, "field 'tv_balance'"), R.id.tv_money1, "field 'tv_balance'");
    target.tv_money = finder.castView(finder.findRequiredView(source, R.id.tv_money2, "field 'tv_money'"), R.id.tv_money2, "field 'tv_money'");
    target.rg = finder.castView(finder.findRequiredView(source, R.id.rg, "field 'rg'"), R.id.rg, "field 'rg'");
    target.radioButton_pay1 = finder.castView(finder.findRequiredView(source, R.id.radioButton_pay1, "field 'radioButton_pay1'"), R.id.radioButton_pay1, "field 'radioButton_pay1'");
    target.img_yu = finder.castView(finder.findRequiredView(source, R.id.img_pay, "field 'img_yu'"), R.id.img_pay, "field 'img_yu'");
    target.tv_pay2 = finder.castView(finder.findRequiredView(source, R.id.tv_pay2, "field 'tv_pay2'"), R.id.tv_pay2, "field 'tv_pay2'");
  }

  /**
   * Clears every field that bind set, including the two clickable ones, so the target stops
   * holding the views.
   */
  @Override public void unbind(T target) {
    target.img_payback = null;
    target.tv_pay3 = null;
    target.tv_price = null;
    target.tv_balance = null;
    target.tv_money = null;
    target.rg = null;
    target.radioButton_pay1 = null;
    target.img_yu = null;
    target.tv_pay2 = null;
  }
}
