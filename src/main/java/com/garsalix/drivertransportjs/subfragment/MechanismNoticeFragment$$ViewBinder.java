/*
 * Binds the notice fragment's list and its empty view, by their layout ids, into the target's
 * fields after its layout is inflated, and clears both fields again on unbind.
 */
package com.garsalix.drivertransportjs.subfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MechanismNoticeFragment$$ViewBinder<T extends MechanismNoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the inflated layout, rather than leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.listview_message2, "field 'listviewMessage'");
    target.listviewMessage = (LRecyclerView) finder.castView(view, R.id.listview_message2, "field 'listviewMessage'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields drops the view references this binder set.
    target.listviewMessage = null;
    target.empty_view = null;
  }
}
