/*
 * Looks up the three views the fragment needs by resource id and assigns them to its
 * package-visible fields, failing with the quoted field description when a view is absent; unbind
 * clears the same fields.
 */
package com.garsalix.drivertransportjs.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class CourseSupermarketCompanyFragment$$ViewBinder<T extends CourseSupermarketCompanyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_course7, "field 'tv_course'");
    target.tv_course = finder.castView(view, R.id.tv_course7, "field 'tv_course'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
    view = finder.findRequiredView(source, R.id.lv_coursesupercompanymarket, "field 'lv_course'");
    target.lv_course = finder.castView(view, R.id.lv_coursesupercompanymarket, "field 'lv_course'");
  }

  /**
   * Nulls the three references so the fragment's fields stop pointing at views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.tv_course = null;
    target.empty_view = null;
    target.lv_course = null;
  }
}
