/*
 * Connects SubSpecifiedLearningHomeActivity's view fields to its layout. bind looks up each view
 * by id with findRequiredView, which fails with the quoted field description if the id is missing,
 * then casts the view and assigns it to the field. unbind sets all seven fields back to null. Two
 * views, img_safeback and supermarket, send clicks to the same target.onClick through
 * DebouncingOnClickListener, so onClick receives the clicked view and can tell the two apart by
 * its id.
 */
package com.garsalix.drivertransportjs.safelearn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class SubSpecifiedLearningHomeActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.safelearn.SubSpecifiedLearningHomeActivity> implements ButterKnife.ViewBinder<T> {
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

        // These three text fields get no listeners; castView infers each field's type from the
        // assignment.
        target.tv_title = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_setChLength = finder.castView(finder.<View>findRequiredView(source, R.id.tv_setChLength, "field 'tv_setChLength'"), R.id.tv_setChLength, "field 'tv_setChLength'");
        target.tv_actualChLength = finder.castView(finder.<View>findRequiredView(source, R.id.tv_actualChLength, "field 'tv_actualChLength'"), R.id.tv_actualChLength, "field 'tv_actualChLength'");

        // The local variable view is reassigned here, so the img_safeback listener must already be
        // attached above.
        view = finder.findRequiredView(source, R.id.supermarket, "field 'supermarket' and method 'onClick'");
        target.supermarket = (TextView) finder.castView(view, R.id.supermarket, "field 'supermarket'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.lv_course = finder.castView(finder.<View>findRequiredView(source, R.id.lv_course, "field 'lv_course'"), R.id.lv_course, "field 'lv_course'");
        // empty_view is kept as a plain View, so no cast is needed.
        target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");


    }

    /**
     * Clears only the references; the click listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.img_safeback = null;
        target.tv_title = null;
        target.tv_setChLength = null;
        target.tv_actualChLength = null;
        target.supermarket = null;
        target.lv_course = null;
        target.empty_view = null;
    }

}
