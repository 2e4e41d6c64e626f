/*
 * Binds AccidentTrainingActivity's annotated fields to views in the source layout and clears them
 * again. bind looks up each id as a required view and casts it to the field's type. It also gives
 * img_safeback a debouncing listener that forwards clicks to the target's onClick. unbind nulls
 * the same five fields, so the activity stops holding the views.
 */
package com.garsalix.drivertransportjs.accident.training;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class AccidentTrainingActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.accident.training.AccidentTrainingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is what the finder reports if the id is absent from the layout;
        // here it names both the field and the click method.
        view = finder.findRequiredView(source, R.id.img_safeback, "field 'img_safeback' and method 'onClick'");
        target.img_safeback = finder.castView(view, R.id.img_safeback, "field 'img_safeback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.lv_specified = finder.castView(finder.findRequiredView(source, R.id.listview_message, "field 'lv_specified'"), R.id.listview_message, "field 'lv_specified'");
        // empty_view is declared as a plain View, so it is stored without a cast.
        target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.tv_company = finder.castView(finder.findRequiredView(source, R.id.tv_company, "field 'tv_company'"), R.id.tv_company, "field 'tv_company'");
        target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    }

    @Override
    public void unbind(T target) {
        target.img_safeback = null;
        target.lv_specified = null;
        target.empty_view = null;
        target.tv_company = null;
        target.tv_name = null;
    }
}
