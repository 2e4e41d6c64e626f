/*
 * Connects AddNewOwnerActivity's layout to its fields through ButterKnife. bind finds each of the
 * seven views by id, casts it to the field's type and stores it on the activity, and unbind sets
 * the same seven fields back to null. The back image and the confirm text also get click listeners
 * that forward to target.onClick, where the activity tells them apart by view id.
 */
package com.garsalix.drivertransportjs.business.management;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class AddNewOwnerActivity$$ViewBinder<T extends AddNewOwnerActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the field when the layout lacks the id, so every
     * id used here must exist in the inflated layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Only the two clickable views go through the local view variable, since each needs both
        // the field assignment and a listener.
        view = finder.findRequiredView(source, R.id.img_addownerback, "field 'img_addownerback' and method 'onClick'");
        target.img_addownerback = finder.castView(view, R.id.img_addownerback, "field 'img_addownerback'");
        // DebouncingOnClickListener ignores further clicks until the first has been handled on the
        // main thread, which damps double taps before target.onClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ed_practitioners = finder.castView(finder.findRequiredView(source, R.id.ed_practitioners, "field 'ed_practitioners'"), R.id.ed_practitioners, "field 'ed_practitioners'");
        target.ed_practitioners1 = finder.castView(finder.findRequiredView(source, R.id.ed_practitioners1, "field 'ed_practitioners1'"), R.id.ed_practitioners1, "field 'ed_practitioners1'");
        target.ed_practitioners2 = finder.castView(finder.findRequiredView(source, R.id.ed_practitioners2, "field 'ed_practitioners2'"), R.id.ed_practitioners2, "field 'ed_practitioners2'");
        target.ed_practitioners3 = finder.castView(finder.findRequiredView(source, R.id.ed_practitioners3, "field 'ed_practitioners3'"), R.id.ed_practitioners3, "field 'ed_practitioners3'");
        target.sp_practitioners = finder.castView(finder.findRequiredView(source, R.id.sp_practitioners, "field 'sp_practitioners'"), R.id.sp_practitioners, "field 'sp_practitioners'");
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
        target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only drops the field references; the click listeners set in bind stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.img_addownerback = null;
        target.ed_practitioners = null;
        target.ed_practitioners1 = null;
        target.ed_practitioners2 = null;
        target.ed_practitioners3 = null;
        target.sp_practitioners = null;
        target.tv_sure = null;
    }
}
