/*
 * Connects the fragment's two view fields to its layout: bind looks up the empty view and the
 * LRecyclerView by id, and findRequiredView reports the quoted field name if one is missing.
 * unbind sets both fields back to null.
 */
package com.garsalix.drivertransportjs.specifiedLearning.business;

import android.view.View;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class CourseSupermarketBusinessFragment$$ViewBinder<T extends com.garsalix.drivertransportjs.specifiedLearning.business.CourseSupermarketBusinessFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
    view = finder.findRequiredView(source, R.id.lv_coursesuperbusinessmarket, "field 'lv_course'");
    target.lv_course = finder.<LRecyclerView>castView(view, R.id.lv_coursesuperbusinessmarket, "field 'lv_course'");
  }

  @Override
  public void unbind(T target) {
    target.empty_view = null;
    target.lv_course = null;
  }
}
