/*
 * Finds each view the activity needs by ID in the given source and stores it in the matching field
 * of the target activity. Clicks on the back image, the search text and the month text all go to
 * the activity's single onClick, which tells them apart by view ID. unbind nulls the same nine
 * fields so the activity no longer holds the views.
 */
package com.garsalix.drivertransportjs.learning.condition;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class UnitLearningConditionActivity$$ViewBinder<T extends UnitLearningConditionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The same local is reused for each clickable view, so the instance stored in the field is
        // also the one that gets the listener.
        View view;
        // findRequiredView fails when the ID is absent; the description string names the field and
        // method for that failure message.
        view = finder.findRequiredView(source, R.id.img_learnback, "field 'img_learnback' and method 'onClick'");
        target.img_learnback = finder.castView(view, R.id.img_learnback, "field 'img_learnback'");
        // DebouncingOnClickListener filters rapid repeat clicks before passing a click on to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_serach, "field 'tv_serach' and method 'onClick'");
        target.tv_serach = finder.castView(view, R.id.tv_serach, "field 'tv_serach'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // empty_view is typed as a plain View, so it is stored without a cast.
        target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.sp_condition = finder.castView(finder.findRequiredView(source, R.id.sp_condition, "field 'sp_condition'"), R.id.sp_condition, "field 'sp_condition'");
        target.sp_condition1 = finder.castView(finder.findRequiredView(source, R.id.sp_condition1, "field 'sp_condition1'"), R.id.sp_condition1, "field 'sp_condition1'");
        target.sp_condition2 = finder.castView(finder.findRequiredView(source, R.id.sp_condition2, "field 'sp_condition2'"), R.id.sp_condition2, "field 'sp_condition2'");
        target.ed_condition = finder.castView(finder.findRequiredView(source, R.id.ed_condition, "field 'ed_condition'"), R.id.ed_condition, "field 'ed_condition'");
        target.lv_condition = finder.castView(finder.findRequiredView(source, R.id.lv_condition, "field 'lv_condition'"), R.id.lv_condition, "field 'lv_condition'");
        view = finder.findRequiredView(source, R.id.tv_condition1, "field 'tv_condition1' and method 'onClick'");
        target.tv_condition1 = finder.castView(view, R.id.tv_condition1, "field 'tv_condition1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields set in bind are cleared; the click listeners stay attached to the views.
        target.img_learnback = null;
        target.tv_serach = null;
        target.empty_view = null;
        target.sp_condition = null;
        target.sp_condition1 = null;
        target.sp_condition2 = null;
        target.ed_condition = null;
        target.lv_condition = null;
        target.tv_condition1 = null;
    }
}
