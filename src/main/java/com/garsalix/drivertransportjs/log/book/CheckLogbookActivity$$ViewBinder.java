/*
 * Connects CheckLogbookActivity's tab strip, pager and back image to their layout views by id, and
 * sends clicks on the back image to the activity's onClick. findRequiredView throws when a view is
 * absent from the layout, quoting the field description in its message; unbind clears the same
 * three fields.
 */
package com.garsalix.drivertransportjs.log.book;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class CheckLogbookActivity$$ViewBinder<T extends CheckLogbookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_FindFragment_title2, "field 'TabLayout2'");
    target.TabLayout2 = finder.castView(view, R.id.tab_FindFragment_title2, "field 'TabLayout2'");
    view = finder.findRequiredView(source, R.id.myviewpager, "field 'myviewpager'");
    target.myviewpager = finder.castView(view, R.id.myviewpager, "field 'myviewpager'");
    view = finder.findRequiredView(source, R.id.img_log_back, "field 'img_log_back' and method 'onClick'");
    target.img_log_back = finder.castView(view, R.id.img_log_back, "field 'img_log_back'");
    // The debouncing listener ignores a click that comes before the runnable posted for the
    // previous click has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.TabLayout2 = null;
    target.myviewpager = null;
    target.img_log_back = null;
  }
}
