/*
 * Looks up the expandable list, the title text view and the empty view in the given source by id
 * and assigns them to SpecifiedLearningCompanyFragment's fields; unbind clears all three.
 */
package com.garsalix.drivertransportjs.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class SpecifiedLearningCompanyFragment$$ViewBinder<T extends SpecifiedLearningCompanyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when an id is missing, so each of these
    // views must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.specified_companyexpandablelistview, "field 'specified_lv'");
    target.specified_lv = finder.castView(view, R.id.specified_companyexpandablelistview, "field 'specified_lv'");
    view = finder.findRequiredView(source, R.id.tv_specified_learning, "field 'tv_specified_learning'");
    target.tv_specified_learning = finder.castView(view, R.id.tv_specified_learning, "field 'tv_specified_learning'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
  }

  @Override
  public void unbind(T target) {
    target.specified_lv = null;
    target.tv_specified_learning = null;
    target.empty_view = null;
  }
}
