/*
 * Copies the list view and empty view from the inflated layout into the fragment's fields, and
 * clears both on unbind. ButterKnife's findRequiredView throws if either id is missing from the
 * source view.
 */
package com.garsalix.drivertransportjs.specifiedLearning.business;

import android.view.View;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class SpecifiedLearningBusinessFragment$$ViewBinder<T extends SpecifiedLearningBusinessFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.specified_lv = (LRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lv_splbusiness, "field 'specified_lv'"), R.id.lv_splbusiness, "field 'specified_lv'");
        target.empty_view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields stops the fragment from holding views after they are released.
        target.specified_lv = null;
        target.empty_view = null;
    }
}
