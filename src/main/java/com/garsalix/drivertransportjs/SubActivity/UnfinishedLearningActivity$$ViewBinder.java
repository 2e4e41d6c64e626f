/*
 * A generated binder that wires an UnfinishedLearningActivity to its views: bind looks up four
 * views by id in the source and stores them in the target's fields. The back image and the date
 * label also send their clicks to the target's onClick, through a debouncing listener. unbind sets
 * the same four fields back to null.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class UnfinishedLearningActivity$$ViewBinder<T extends UnfinishedLearningActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The string passed with each id is only a description of the field, used when the view
        // can't be found or cast.
        target.lv_Unfinish = finder.castView((View) finder.findRequiredView(source, R.id.lv_Unfinish, "field 'lv_Unfinish'"), R.id.lv_Unfinish, "field 'lv_Unfinish'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_Unfinish_back, "field 'img_Unfinish_back' and method 'onClick'");
        target.img_Unfinish_back = finder.castView(view, R.id.img_Unfinish_back, "field 'img_Unfinish_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id tv_Unfinish fills the field tv_Unfinishdate, so the id and the field name differ
        // here.
        view = (View) finder.findRequiredView(source, R.id.tv_Unfinish, "field 'tv_Unfinishdate' and method 'onClick'");
        target.tv_Unfinishdate = finder.castView(view, R.id.tv_Unfinish, "field 'tv_Unfinishdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.empty_view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    }

    @Override
    public void unbind(T target) {
        // Undoes every assignment made in bind.
        target.lv_Unfinish = null;
        target.img_Unfinish_back = null;
        target.tv_Unfinishdate = null;
        target.empty_view = null;
    }
}
