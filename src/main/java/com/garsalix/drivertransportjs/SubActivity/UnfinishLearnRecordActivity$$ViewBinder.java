/*
 * Wires the activity's views once its layout exists. bind looks up the back image, the expandable
 * list and the empty view by id and stores them in the target's fields. It also sends back-image
 * clicks to target.onClick through a debouncing listener. unbind sets the same three fields back
 * to null.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class UnfinishLearnRecordActivity$$ViewBinder<T extends UnfinishLearnRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing, and the description string names the
        // field and method in that error.
        view = (View) finder.findRequiredView(source, R.id.img_recordback, "field 'img_recordback' and method 'onClick'");
        target.img_recordback = (ImageView) finder.castView(view, R.id.img_recordback, "field 'img_recordback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.record_lv = (ExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.record_expandablelistview, "field 'record_lv'"), R.id.record_expandablelistview, "field 'record_lv'");
        target.empty_view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    }

    @Override
    public void unbind(T target) {
        target.img_recordback = null;
        target.record_lv = null;
        target.empty_view = null;
    }
}
