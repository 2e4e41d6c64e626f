/*
 * Connects ModifyPasswordActivity's annotated fields to the views in its layout and sends clicks
 * to its onClick. bind looks up each id on the source, casts the view to the field's widget type
 * and stores it on the target. unbind clears the same four fields, so the activity no longer holds
 * the views.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife reports if this required id is absent from the
    // layout.
    view = (View) finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = (ImageView) finder.castView(view, R.id.img_back, "field 'img_back'");
    // Both clickable views share the target's single onClick, which tells them apart by view id;
    // the debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two password fields are only stored and get no listener.
    target.ed_pword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_modifyword2, "field 'ed_pword'"), R.id.ed_modifyword2, "field 'ed_pword'");
    target.ed_pwordnew = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_modifyword3, "field 'ed_pwordnew'"), R.id.ed_modifyword3, "field 'ed_pwordnew'");
    view = (View) finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = (TextView) finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.img_back = null;
    target.ed_pword = null;
    target.ed_pwordnew = null;
    target.tv_sure = null;
  }
}
