/*
 * Connects SpecifiedLearningHomeActivity's view fields to its layout. bind looks up each view by
 * id with findRequiredView, which fails with the given description if the id is missing, then
 * casts the view and assigns it to the field. unbind sets the same five fields back to null.
 * Clicks on img_safeback reach target.onClick through ButterKnife's DebouncingOnClickListener,
 * which ignores a click that follows another too quickly.
 */
package com.garsalix.drivertransportjs.safelearn;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class SpecifiedLearningHomeActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.safelearn.SpecifiedLearningHomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_safeback, "field 'img_safeback' and method 'onClick'");
        target.img_safeback = (ImageView) finder.castView(view, R.id.img_safeback, "field 'img_safeback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        // castView casts to the field's declared type, which is inferred from the assignment.
        target.lv_specified = finder.castView(finder.<View>findRequiredView(source, R.id.listview_message, "field 'lv_specified'"), R.id.listview_message, "field 'lv_specified'");
        target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.tv_company = finder.castView(finder.<View>findRequiredView(source, R.id.tv_company, "field 'tv_company'"), R.id.tv_company, "field 'tv_company'");
        target.tv_name = finder.castView(finder.<View>findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    }

    /**
     * Clears only the field references; the click listener set in bind stays on its view.
     */
    @Override
    public void unbind(T target) {
        target.img_safeback = null;
        target.lv_specified = null;
        target.empty_view = null;
        target.tv_company = null;
        target.tv_name = null;
    }

}
