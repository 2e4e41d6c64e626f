/*
 * Connects the audit screen's layout views to the activity's fields and its click handler. bind
 * looks up each id in source through the Finder, casts it to the field's declared type and stores
 * it on target. Four views (img_audit_back, tv_audit15, tv_audit16 and tv_aduitsure) also get a
 * listener that forwards to target.onClick, which picks its action by view id. unbind clears every
 * field that bind set, so bind must run first, after the layout holding all these ids is in place.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.view.ShowGridView;

/**
 * T is bounded to the activity so these assignments compile against its package-private fields,
 * which this class can reach only because it sits in the same package.
 */
public class SubEnterpriseAuditActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.SubEnterpriseAuditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method in that error. A layout without this id therefore fails at bind time
    // instead of leaving a null field to fail later.
    view = (View) finder.findRequiredView(source, R.id.img_audit_back, "field 'img_audit_back' and method 'onClick'");
    // castView reuses the view found above, so the listener attached next sits on the same
    // instance that the field holds.
    target.img_audit_back = (ImageView) finder.castView(view, R.id.img_audit_back, "field 'img_audit_back'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings: each view is required and cast to the field's type, and a view of
    // another class makes castView fail with the field name in its message.
    target.tv_audit1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_audit1, "field 'tv_audit1'"), R.id.tv_audit1, "field 'tv_audit1'");
    target.tv_audit3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_audit3, "field 'tv_audit3'"), R.id.tv_audit3, "field 'tv_audit3'");
    target.tv_audit5 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_audit5, "field 'tv_audit5'"), R.id.tv_audit5, "field 'tv_audit5'");
    target.img_audit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_audit, "field 'img_audit'"), R.id.img_audit, "field 'img_audit'");
    // gv_parent is cast to the custom ShowGridView, so the layout must declare that class for this
    // id.
    target.gv_parent = (ShowGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_parent, "field 'gv_parent'"), R.id.gv_parent, "field 'gv_parent'");
    target.tv_audit8 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_audit8, "field 'tv_audit8'"), R.id.tv_audit8, "field 'tv_audit8'");
    target.img_audit1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_audit1, "field 'img_audit1'"), R.id.img_audit1, "field 'img_audit1'");
    target.tv_audit11 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_audit11, "field 'tv_audit11'"), R.id.tv_audit11, "field 'tv_audit11'");
    target.re_audit2 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_audit2, "field 're_audit2'"), R.id.re_audit2, "field 're_audit2'");
    target.tv_audit13 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_audit13, "field 'tv_audit13'"), R.id.tv_audit13, "field 'tv_audit13'");
    target.re_audit1 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_audit1, "field 're_audit1'"), R.id.re_audit1, "field 're_audit1'");
    target.img_audit2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_audit2, "field 'img_audit2'"), R.id.img_audit2, "field 'img_audit2'");
    target.img_down = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_down, "field 'img_down'"), R.id.img_down, "field 'img_down'");
    target.re_audit5 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_audit5, "field 're_audit5'"), R.id.re_audit5, "field 're_audit5'");
    target.re_audit = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_audit, "field 're_audit'"), R.id.re_audit, "field 're_audit'");
    // tv_audit15 and tv_audit16 share the same onClick handler, which tells them apart by id.
    view = (View) finder.findRequiredView(source, R.id.tv_audit15, "field 'tv_audit15' and method 'onClick'");
    target.tv_audit15 = (TextView) finder.castView(view, R.id.tv_audit15, "field 'tv_audit15'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_audit16, "field 'tv_audit16' and method 'onClick'");
    target.tv_audit16 = (TextView) finder.castView(view, R.id.tv_audit16, "field 'tv_audit16'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.re_audit3 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_audit3, "field 're_audit3'"), R.id.re_audit3, "field 're_audit3'");
    target.tv_audit18 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_audit18, "field 'tv_audit18'"), R.id.tv_audit18, "field 'tv_audit18'");
    target.tv_audit20 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_audit20, "field 'tv_audit20'"), R.id.tv_audit20, "field 'tv_audit20'");
    // line and line1 are typed as plain View, so no cast is needed and any view class in the
    // layout matches.
    target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line1 = (View) finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.ed_aduithuo = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_aduithuo, "field 'ed_aduithuo'"), R.id.ed_aduithuo, "field 'ed_aduithuo'");
    // tv_aduitsure also routes to onClick, where its id triggers the submit path.
    view = (View) finder.findRequiredView(source, R.id.tv_aduitsure, "field 'tv_aduitsure' and method 'onClick'");
    target.tv_aduitsure = (TextView) finder.castView(view, R.id.tv_aduitsure, "field 'tv_aduitsure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to their
    // views.
    target.img_audit_back = null;
    target.tv_audit1 = null;
    target.tv_audit3 = null;
    target.tv_audit5 = null;
    target.img_audit = null;
    target.gv_parent = null;
    target.tv_audit8 = null;
    target.img_audit1 = null;
    target.tv_audit11 = null;
    target.re_audit2 = null;
    target.tv_audit13 = null;
    target.re_audit1 = null;
    target.img_audit2 = null;
    target.img_down = null;
    target.re_audit5 = null;
    target.re_audit = null;
    target.tv_audit15 = null;
    target.tv_audit16 = null;
    target.re_audit3 = null;
    target.tv_audit18 = null;
    target.tv_audit20 = null;
    target.line = null;
    target.line1 = null;
    target.ed_aduithuo = null;
    target.tv_aduitsure = null;
  }
}
