/*
 * Generated ButterKnife binder that connects the views of AccountbalanceActivity's layout to its
 * fields and routes their clicks to its onClick. bind looks up each required view by resource id,
 * casts it to the field's declared type and stores it on the target. Ten of the twelve views also
 * get a click listener that forwards to target.onClick, and et_pay and tv_account1 are bound as
 * fields only. unbind runs after bind and nulls every field that bind filled, so the activity
 * stops holding those view references.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * ButterKnife.bind(activity) resolves this class by the activity's name plus "$$ViewBinder", so
 * this name has to keep in step with AccountbalanceActivity.
 */
public class AccountbalanceActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.AccountbalanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if R.id.img_payback is absent from the inflated layout, and the
    // description string names the field and method in that error. One local is reused because the
    // found view is needed twice: once for the cast and once for attaching the listener.
    view = (View) finder.findRequiredView(source, R.id.img_payback, "field 'img_payback' and method 'onClick'");
    target.img_payback = (ImageView) finder.castView(view, R.id.img_payback, "field 'img_payback'");
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled, so a double tap cannot call onClick twice in one burst. Every listener in this
    // method forwards the clicked view to one shared onClick, which branches on view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // These two views have no @OnClick on the activity, so they are only found and cast, and no
    // listener is attached.
    target.et_pay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_pay, "field 'et_pay'"), R.id.et_pay, "field 'et_pay'");
    target.tv_account1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_account1, "field 'tv_account1'"), R.id.tv_account1, "field 'tv_account1'");
    view = (View) finder.findRequiredView(source, R.id.tv_mine11, "field 'tv_mine11' and method 'onClick'");
    target.tv_mine11 = (TextView) finder.castView(view, R.id.tv_mine11, "field 'tv_mine11'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_paysure, "field 'tv_paysure' and method 'onClick'");
    target.tv_paysure = (TextView) finder.castView(view, R.id.tv_paysure, "field 'tv_paysure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance' and method 'onClick'");
    target.tv_balance = (TextView) finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_balance1, "field 'tv_balance1' and method 'onClick'");
    target.tv_balance1 = (TextView) finder.castView(view, R.id.tv_balance1, "field 'tv_balance1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_balance2, "field 'tv_balance2' and method 'onClick'");
    target.tv_balance2 = (TextView) finder.castView(view, R.id.tv_balance2, "field 'tv_balance2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_balance3, "field 'tv_balance3' and method 'onClick'");
    target.tv_balance3 = (TextView) finder.castView(view, R.id.tv_balance3, "field 'tv_balance3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_balance4, "field 'tv_balance4' and method 'onClick'");
    target.tv_balance4 = (TextView) finder.castView(view, R.id.tv_balance4, "field 'tv_balance4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_balance5, "field 'tv_balance5' and method 'onClick'");
    target.tv_balance5 = (TextView) finder.castView(view, R.id.tv_balance5, "field 'tv_balance5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_balance6, "field 'tv_balance6' and method 'onClick'");
    target.tv_balance6 = (TextView) finder.castView(view, R.id.tv_balance6, "field 'tv_balance6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners stay on the views, which keep their own
   * references to the target.
   */
  @Override
  public void unbind(T target) {
    target.img_payback = null;
    target.et_pay = null;
    target.tv_account1 = null;
    target.tv_mine11 = null;
    target.tv_paysure = null;
    target.tv_balance = null;
    target.tv_balance1 = null;
    target.tv_balance2 = null;
    target.tv_balance3 = null;
    target.tv_balance4 = null;
    target.tv_balance5 = null;
    target.tv_balance6 = null;
  }
}
