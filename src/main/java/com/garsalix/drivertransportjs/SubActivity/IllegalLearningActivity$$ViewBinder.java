/*
 * Binds the activity's views once its layout is in place. bind finds each required view by id,
 * casts it into the matching field of the target, and attaches click listeners to the back image
 * and to tv_illegal1 that both call the target's onClick. unbind sets the same five fields back to
 * null, so bind must run before any of those fields is used.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class IllegalLearningActivity$$ViewBinder<T extends IllegalLearningActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The single local is reused for each id that also needs a listener, because the listener
        // goes on the found view after its field is assigned.
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_illegalback, "field 'img_illegalback' and method 'onClick'");
        target.img_illegalback = (ImageView) finder.castView(view, R.id.img_illegalback, "field 'img_illegalback'");
        // The debouncing listener forwards a tap to onClick only when it is not part of a rapid
        // burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_illegal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_illegal, "field 'tv_illegal'"), R.id.tv_illegal, "field 'tv_illegal'");
        target.lv_illegal = (LRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lv_illegal, "field 'lv_illegal'"), R.id.lv_illegal, "field 'lv_illegal'");
        // empty_view is stored as a plain View, so it needs no cast.
        target.empty_view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        view = (View) finder.findRequiredView(source, R.id.tv_illegal1, "field 'tv_illegal1' and method 'onClick'");
        target.tv_illegal1 = (TextView) finder.castView(view, R.id.tv_illegal1, "field 'tv_illegal1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind clears exactly the fields that bind assigned; the listeners stay on the views
        // themselves.
        target.img_illegalback = null;
        target.tv_illegal = null;
        target.lv_illegal = null;
        target.empty_view = null;
        target.tv_illegal1 = null;
    }
}
