/*
 * Binds ClassLearningFragment's view fields: bind finds the required expandable list and empty
 * view in the source, failing if either id is missing, and casts the list to ExpandableListView.
 * unbind clears both fields so the fragment no longer holds the views.
 */
package com.garsalix.drivertransportjs.illegallearningfragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class ClassLearningFragment$$ViewBinder<T extends ClassLearningFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.illegal_expandablelistview, "field 'illegal_lv'");
    target.illegal_lv = (ExpandableListView) finder.castView(view, R.id.illegal_expandablelistview, "field 'illegal_lv'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = (View) view;
  }

  @Override
  public void unbind(T target) {
    target.illegal_lv = null;
    target.empty_view = null;
  }
}
