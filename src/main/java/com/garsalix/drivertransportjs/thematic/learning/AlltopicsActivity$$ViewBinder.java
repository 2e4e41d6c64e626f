/*
 * Butter Knife binder for AlltopicsActivity. bind looks up the back image, the topic list and the
 * empty view, and fails if any of them is missing; the list comes from layout id gv_alltopics and
 * is stored in lv_alltopics. It sends back-button clicks to the activity's onClick, and unbind
 * clears all three fields.
 */
package com.garsalix.drivertransportjs.thematic.learning;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class AlltopicsActivity$$ViewBinder<T extends AlltopicsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_allback, "field 'img_allback' and method 'onClick'");
    target.img_allback = finder.castView(view, R.id.img_allback, "field 'img_allback'");
    // The debouncing listener ignores clicks that come right after another one, so a burst of taps
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_alltopics = finder.castView(finder.findRequiredView(source, R.id.gv_alltopics, "field 'lv_alltopics'"), R.id.gv_alltopics, "field 'lv_alltopics'");
    target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind(T target) {
    target.img_allback = null;
    target.lv_alltopics = null;
    target.empty_view = null;
  }
}
