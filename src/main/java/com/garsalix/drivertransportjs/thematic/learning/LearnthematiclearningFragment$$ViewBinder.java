/*
 * Connects the fragment's view fields to views in its inflated layout, and releases them again.
 * bind looks up each required id through the ButterKnife Finder, casts it to the field's type, and
 * sends taps on the sign text to the fragment's onClick. unbind nulls the same five fields.
 */
package com.garsalix.drivertransportjs.thematic.learning;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.view.MyListView;

public class LearnthematiclearningFragment$$ViewBinder<T extends LearnthematiclearningFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.lv_course = finder.castView((View) finder.findRequiredView(source, R.id.lv_course, "field 'lv_course'"), R.id.lv_course, "field 'lv_course'");
        target.empty_view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        // The sign view is kept in a local because it gets both the field assignment and the click
        // listener. The debouncing listener drops taps in quick succession before forwarding to
        // target.onClick.
        View view = (View) finder.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onClick'");
        target.tv_sign = (TextView) finder.castView(view, R.id.tv_sign, "field 'tv_sign'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_learn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_learn, "field 'tv_learn'"), R.id.tv_learn, "field 'tv_learn'");
        target.tv_learn6 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_learn6, "field 'tv_learn6'"), R.id.tv_learn6, "field 'tv_learn6'");
    }

    @Override
    public void unbind(T target) {
        target.lv_course = null;
        target.empty_view = null;
        target.tv_sign = null;
        target.tv_learn = null;
        target.tv_learn6 = null;
    }
}
