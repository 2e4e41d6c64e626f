/*
 * Binds the fragment's four views by id when bind runs, and clears them again in unbind. It also
 * routes debounced clicks on tv_course7 to the fragment's onClick.
 */
package com.garsalix.drivertransportjs.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class CourseSupermarketFragment$$ViewBinder<T extends CourseSupermarketFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so a
    // layout without it breaks binding at once.
    view = finder.findRequiredView(source, R.id.tv_course7, "field 'tv_course' and method 'onClick'");
    target.tv_course = finder.castView(view, R.id.tv_course7, "field 'tv_course'");
    // The debouncing listener drops a second click that comes straight after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    view = finder.findRequiredView(source, R.id.lv_coursesupermarket, "field 'lv_course'");
    target.lv_course = finder.castView(view, R.id.lv_coursesupermarket, "field 'lv_course'");
    view = finder.findRequiredView(source, R.id.img_coursesupermarket, "field 'img_coursesupermarket'");
    target.img_coursesupermarket = finder.castView(view, R.id.img_coursesupermarket, "field 'img_coursesupermarket'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields are null, so the fragment must not use these views until it binds
    // again.
    target.tv_course = null;
    target.empty_view = null;
    target.lv_course = null;
    target.img_coursesupermarket = null;
  }
}
