/*
 * Butter Knife binder for SpecifiedLearningHomeFragment. bind looks up the three required views by
 * id and assigns them to the fragment's package-visible fields, and unbind clears them again.
 */
package com.garsalix.drivertransportjs.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class SpecifiedLearningHomeFragment$$ViewBinder<T extends SpecifiedLearningHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tv_company'");
    target.tv_company = finder.castView(view, R.id.tv_company, "field 'tv_company'");
    view = finder.findRequiredView(source, R.id.lv_specified, "field 'lv_specified'");
    target.lv_specified = finder.castView(view, R.id.lv_specified, "field 'lv_specified'");
    // The empty view is stored as a plain View, so no cast step is needed.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
  }

  /**
   * Drops all three view references held by the fragment.
   */
  @Override
  public void unbind(T target) {
    target.tv_company = null;
    target.lv_specified = null;
    target.empty_view = null;
  }
}
