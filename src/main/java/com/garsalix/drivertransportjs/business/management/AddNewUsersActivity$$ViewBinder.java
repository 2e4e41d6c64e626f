/*
 * Connects the fields and click handler of AddNewUsersActivity to views in an inflated layout.
 * bind uses the Finder to look up each view by id in source, casts it to the field's widget type
 * and stores it on target. The back image, the date text and the confirm text also get a click
 * listener that forwards to target.onClick. unbind sets the same nine fields back to null so the
 * activity no longer holds the views.
 */
package com.garsalix.drivertransportjs.business.management;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * 用户添加
 */
public class AddNewUsersActivity$$ViewBinder<T extends AddNewUsersActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with this description if the id is not found, so every view
        // listed here must exist in the layout passed as source. The description names both the
        // field and the method bound to that view.
        view = (View) finder.findRequiredView(source, R.id.img_adduserback, "field 'img_adduserback' and method 'onClick'");
        target.img_adduserback = (ImageView) finder.castView(view, R.id.img_adduserback, "field 'img_adduserback'");
        // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
        // fast double tap reaches onClick once. All three clickable views share target.onClick,
        // which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no listener are found and cast in one expression. castView throws if the
        // view's actual class does not match the requested widget type.
        target.ed_practitioners = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_practitioners, "field 'ed_practitioners'"), R.id.ed_practitioners, "field 'ed_practitioners'");
        target.ed_practitioners1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_practitioners1, "field 'ed_practitioners1'"), R.id.ed_practitioners1, "field 'ed_practitioners1'");
        target.ed_practitioners2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_practitioners2, "field 'ed_practitioners2'"), R.id.ed_practitioners2, "field 'ed_practitioners2'");
        target.ed_practitioners3 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_practitioners3, "field 'ed_practitioners3'"), R.id.ed_practitioners3, "field 'ed_practitioners3'");
        target.sp_practitioners = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.sp_practitioners, "field 'sp_practitioners'"), R.id.sp_practitioners, "field 'sp_practitioners'");
        view = (View) finder.findRequiredView(source, R.id.tv_practitioners1, "field 'tv_practitioners1' and method 'onClick'");
        target.tv_practitioners1 = (TextView) finder.castView(view, R.id.tv_practitioners1, "field 'tv_practitioners1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
        target.tv_sure = (TextView) finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.le_date = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.le_date, "field 'le_date'"), R.id.le_date, "field 'le_date'");
    }

    /**
     * Runs when the binding is released. After it, target sees null in every one of these fields,
     * so it must come after the last code that touches the views.
     */
    @Override
    public void unbind(T target) {
        target.img_adduserback = null;
        target.ed_practitioners = null;
        target.ed_practitioners1 = null;
        target.ed_practitioners2 = null;
        target.ed_practitioners3 = null;
        target.sp_practitioners = null;
        target.tv_practitioners1 = null;
        target.tv_sure = null;
        target.le_date = null;
    }
}
