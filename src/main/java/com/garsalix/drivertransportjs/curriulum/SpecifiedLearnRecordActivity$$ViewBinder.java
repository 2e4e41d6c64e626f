/*
 * Binds SpecifiedLearnRecordActivity's views by id. bind fills the target's back image, list and
 * empty view fields and sends back-image clicks through a DebouncingOnClickListener to
 * target.onClick. unbind nulls the same three fields.
 */
package com.garsalix.drivertransportjs.curriulum;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class SpecifiedLearnRecordActivity$$ViewBinder<T extends SpecifiedLearnRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description when the id is not in the inflated
        // layout, so each id here must exist in it.
        view = (View) finder.findRequiredView(source, R.id.img_safeback, "field 'img_safeback' and method 'onClick'");
        target.img_safeback = (ImageView) finder.castView(view, R.id.img_safeback, "field 'img_safeback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lv_specified = (LRecyclerView) finder.castView((View) finder.findRequiredView(source,
                R.id.listview_message, "field 'lv_specified'"), R.id.listview_message, "field 'lv_specified'");
        target.empty_view = (View) finder.findRequiredView(source,
                R.id.empty_view, "field 'empty_view'");
    }

    @Override
    public void unbind(T target) {
        target.img_safeback = null;
        target.lv_specified = null;
        target.empty_view = null;
    }
}
