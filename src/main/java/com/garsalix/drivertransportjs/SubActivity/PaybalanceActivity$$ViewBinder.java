/*
 * Connects the PaybalanceActivity layout to its fields. bind looks up nine views by id, stores
 * each one in the target's matching field and sends its clicks to the target's single onClick;
 * unbind nulls those same fields. findRequiredView makes bind fail at once if the layout lacks any
 * of these ids, instead of leaving a null field. The description string names the field and method
 * for that failure. bind must run before any field is read, and unbind only after the last use.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * The bound T lets this binder serve PaybalanceActivity or a subclass, and it writes the
 * activity's package-private fields directly because it is in the same package.
 */
public class PaybalanceActivity$$ViewBinder<T extends PaybalanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Each block finds the view, casts it to the
    // field's declared type and then attaches the listener to that same view.
    View view;
    view = finder.findRequiredView(source, R.id.img_payback, "field 'img_payback' and method 'onClick'");
    target.img_payback = finder.castView(view, R.id.img_payback, "field 'img_payback'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled and the listener re-enabled, so one tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay3, "field 'tv_pay3' and method 'onClick'");
    target.tv_pay3 = finder.castView(view, R.id.tv_pay3, "field 'tv_pay3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance' and method 'onClick'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance1, "field 'tv_balance1' and method 'onClick'");
    target.tv_balance1 = finder.castView(view, R.id.tv_balance1, "field 'tv_balance1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance2, "field 'tv_balance2' and method 'onClick'");
    target.tv_balance2 = finder.castView(view, R.id.tv_balance2, "field 'tv_balance2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance3, "field 'tv_balance3' and method 'onClick'");
    target.tv_balance3 = finder.castView(view, R.id.tv_balance3, "field 'tv_balance3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance4, "field 'tv_balance4' and method 'onClick'");
    target.tv_balance4 = finder.castView(view, R.id.tv_balance4, "field 'tv_balance4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance5, "field 'tv_balance5' and method 'onClick'");
    target.tv_balance5 = finder.castView(view, R.id.tv_balance5, "field 'tv_balance5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance6, "field 'tv_balance6' and method 'onClick'");
    target.tv_balance6 = finder.castView(view, R.id.tv_balance6, "field 'tv_balance6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field, so a view added to bind needs a matching null here to release
    // the activity's reference to it.
    target.img_payback = null;
    target.tv_pay3 = null;
    target.tv_balance = null;
    target.tv_balance1 = null;
    target.tv_balance2 = null;
    target.tv_balance3 = null;
    target.tv_balance4 = null;
    target.tv_balance5 = null;
    target.tv_balance6 = null;
  }
}
