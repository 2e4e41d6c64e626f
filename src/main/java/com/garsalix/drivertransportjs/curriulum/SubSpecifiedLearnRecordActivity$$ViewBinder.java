/*
 * Connects SubSpecifiedLearnRecordActivity's fields to views in its layout and sends two clicks
 * back to the activity. bind looks up each id through the finder, casts the view and stores it in
 * the target's matching package-visible field. The back image and the supermarket view each get a
 * debouncing listener that calls target.onClick. unbind nulls the same six fields and leaves the
 * listeners in place.
 */
package com.garsalix.drivertransportjs.curriulum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.view.MyListView;

public class SubSpecifiedLearnRecordActivity$$ViewBinder<T extends SubSpecifiedLearnRecordActivity>
        implements ButterKnife.ViewBinder<T> {


    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is absent from the source,
        // so every id looked up here must exist in the layout.
        View view = (View) finder.findRequiredView(source, R.id.img_safeback, "field 'img_safeback' and method 'onClick'");
        target.img_safeback = ((ImageView) finder.castView(view, R.id.img_safeback, "field 'img_safeback'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_title = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'"));
        target.tv_setChLength = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_setChLength, "field 'tv_setChLength'"), R.id.tv_setChLength, "field 'tv_setChLength'"));
        target.tv_actualChLength = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_actualChLength, "field 'tv_actualChLength'"), R.id.tv_actualChLength, "field 'tv_actualChLength'"));

        target.lv_course = ((MyListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_course, "field 'lv_course'"), R.id.lv_course, "field 'lv_course'"));
        target.empty_view = ((View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'"));
        // The supermarket view is fetched only to attach its listener; no field keeps it, which is
        // why unbind does not touch it.
        View view2 = (View) finder.findRequiredView(source, R.id.supermarket, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind(T target) {

        target.img_safeback = null;
        target.tv_title = null;
        target.tv_setChLength = null;
        target.tv_actualChLength = null;
        target.lv_course = null;
        target.empty_view = null;
    }
}
