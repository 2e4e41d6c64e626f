/*
 * Binds the hidden-trouble fragment's list view and empty-state view into its fields with
 * ButterKnife; unbind clears both references.
 */
package com.garsalix.drivertransportjs.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class HiddentroubleFragment$$ViewBinder<T extends HiddentroubleFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup fails with the quoted field description when the layout lacks this id.
        view = finder.findRequiredView(source, R.id.listview_hole, "field 'lv_hole'");
        target.lv_hole = finder.castView(view, R.id.listview_hole, "field 'lv_hole'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_view = view;
    }

    @Override
    public void unbind(T target) {
        target.lv_hole = null;
        target.empty_view = null;
    }
}
