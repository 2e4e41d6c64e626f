/*
 * Binds the payment screen's views for Butter Knife. bind finds each required view by id in the
 * source, casts it into the matching activity field, and gives the back image and the pay button a
 * debouncing click listener that forwards to the activity's onClick. unbind nulls the same nine
 * fields so the activity stops holding view references after teardown.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.view.LiumRadioGroup;

public class IllegalLearningPaymentActivity$$ViewBinder<T extends IllegalLearningPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_payback, "field 'img_payback' and method 'onClick'");
    target.img_payback = finder.castView(view, R.id.img_payback, "field 'img_payback'");
    // DebouncingOnClickListener filters rapid repeated taps before they reach onClick, so a double
    // tap on the pay button does not start two requests.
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
    // Field names and ids differ here: tv_price comes from tv_money, tv_balance from tv_money1,
    // tv_money from tv_money2, and img_yu from img_pay. The last string argument is used only in
    // the error message when a view is missing or has the wrong type.
    target.tv_price = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tv_price'"), R.id.tv_money, "field 'tv_price'");
    target.tv_balance = finder.castView(finder.findRequiredView(source, R.id.tv_money1, "field 'tv_balance'"), R.id.tv_money1, "field 'tv_balance'");
    target.tv_money = finder.castView(finder.findRequiredView(source, R.id.tv_money2, "field 'tv_money'"), R.id.tv_money2, "field 'tv_money'");
    target.rg = finder.castView(finder.findRequiredView(source, R.id.rg, "field 'rg'"), R.id.rg, "field 'rg'");
    target.radioButton_pay1 = finder.castView(finder.findRequiredView(source, R.id.radioButton_pay1, "field 'radioButton_pay1'"), R.id.radioButton_pay1, "field 'radioButton_pay1'");
    target.img_yu = finder.castView(finder.findRequiredView(source, R.id.img_pay, "field 'img_yu'"), R.id.img_pay, "field 'img_yu'");
    target.tv_pay2 = finder.castView(finder.findRequiredView(source, R.id.tv_pay2, "field 'tv_pay2'"), R.id.tv_pay2, "field 'tv_pay2'");
  }

  @Override
  public void unbind(T target) {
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
