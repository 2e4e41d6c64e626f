/*
 * Binds the activity's six annotated views from its layout and attaches click handling to five of
 * them. bind looks up each id, casts the view into the matching target field and, for the
 * clickable ones, installs a DebouncingOnClickListener that forwards to target.onClick, so one
 * switch in the activity handles every tap. unbind clears the same six fields.
 */
package com.garsalix.drivertransportjs.hidden.trouble.investigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.view.ShowGridView;

public class NewHiddentroubleinvestigationActivity$$ViewBinder<T extends NewHiddentroubleinvestigationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from the inflated layout,
    // so each bound id must exist there.
    view = finder.findRequiredView(source, R.id.img_hiddenback, "field 'img_hiddenback' and method 'onClick'");
    target.img_hiddenback = finder.castView(view, R.id.img_hiddenback, "field 'img_hiddenback'");
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until a
    // posted task re-enables them. This sits on top of the activity's own Utils.isFastDoubleClick
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hiddensure, "field 'tv_hiddensure' and method 'onClick'");
    target.tv_hiddensure = finder.castView(view, R.id.tv_hiddensure, "field 'tv_hiddensure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.next_iv, "field 'next_iv' and method 'onClick'");
    target.next_iv = finder.castView(view, R.id.next_iv, "field 'next_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.calendar_title, "field 'calendar_title' and method 'onClick'");
    target.calendar_title = finder.castView(view, R.id.calendar_title, "field 'calendar_title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // le_date gets no listener here; taps on its cells are handled by listeners the activity's
    // adapters attach.
    view = finder.findRequiredView(source, R.id.le_date, "field 'le_date'");
    target.le_date = finder.castView(view, R.id.le_date, "field 'le_date'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.img_hiddenback = null;
    target.tv_hiddensure = null;
    target.back_iv = null;
    target.next_iv = null;
    target.calendar_title = null;
    target.le_date = null;
  }
}
