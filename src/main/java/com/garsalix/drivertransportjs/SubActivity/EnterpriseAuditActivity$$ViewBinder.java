/*
 * Connects EnterpriseAuditActivity's views to its fields and its click handler. bind looks up each
 * required view in source by id and casts it into the matching target field. For the five
 * clickable views, it also attaches a debouncing listener that forwards the click to
 * target.onClick. unbind is meant to follow bind and nulls every field that bind set, so the
 * activity stops holding the views.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class EnterpriseAuditActivity$$ViewBinder<T extends EnterpriseAuditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // every view bound here must exist there.
    view = finder.findRequiredView(source, R.id.img_audit_back, "field 'img_audit_back' and method 'onClick'");
    target.img_audit_back = finder.castView(view, R.id.img_audit_back, "field 'img_audit_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ed_audit, lv_audit and empty_view are bound without click listeners; only the five views
    // named in the activity's @OnClick forward clicks.
    target.ed_audit = finder.castView(finder.findRequiredView(source, R.id.ed_audit, "field 'ed_audit'"), R.id.ed_audit, "field 'ed_audit'");
    // The R.id.tv_audit2 view is stored in the field tv_date, and onClick still switches on
    // R.id.tv_audit2 to recognise it.
    view = finder.findRequiredView(source, R.id.tv_audit2, "field 'tv_date' and method 'onClick'");
    target.tv_date = finder.castView(view, R.id.tv_audit2, "field 'tv_date'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_audit3, "field 'tv_audit3' and method 'onClick'");
    target.tv_audit3 = finder.castView(view, R.id.tv_audit3, "field 'tv_audit3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_audit1, "field 'tv_audit1' and method 'onClick'");
    target.tv_audit1 = finder.castView(view, R.id.tv_audit1, "field 'tv_audit1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.re_audit, "field 're_audit' and method 'onClick'");
    target.re_audit = finder.castView(view, R.id.re_audit, "field 're_audit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lv_audit = finder.castView(finder.findRequiredView(source, R.id.lv_audit, "field 'lv_audit'"), R.id.lv_audit, "field 'lv_audit'");
    // empty_view is kept as a plain View, so no cast is needed.
    target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind(T target) {
    target.img_audit_back = null;
    target.ed_audit = null;
    target.tv_date = null;
    target.tv_audit3 = null;
    target.tv_audit1 = null;
    target.re_audit = null;
    target.lv_audit = null;
    target.empty_view = null;
  }
}
