/*
 * Connects the list screen's views to the activity's fields and sends their clicks to it. bind
 * finds each required view in the source by id and casts it into the matching field on the target.
 * For the back button, the date label and the query label, it also attaches a listener that
 * forwards to the activity's onClick. unbind nulls the same six fields so the activity no longer
 * holds the views.
 */
package com.garsalix.drivertransportjs.selfinspection.query;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class SelfinspectionDishListActivity$$ViewBinder<T extends SelfinspectionDishListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the field and method in this description, if the layout
        // has no view with this id, so every id bound here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier
        // debounced click is still being handled, which stops rapid double taps from running
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");

        view = finder.findRequiredView(source, R.id.ac_selfInsDishList_rv, "field 'acSelfInsDishListRv'");
        target.acSelfInsDishListRv = finder.castView(view, R.id.ac_selfInsDishList_rv, "field 'acSelfInsDishListRv'");

        view = finder.findRequiredView(source, R.id.ac_selfInsDishList_tv_date, "field 'acSelfInsDishListTvDate' and method 'onClick'");
        target.acSelfInsDishListTvDate = finder.castView(view, R.id.ac_selfInsDishList_tv_date, "field 'acSelfInsDishListTvDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.ac_selfInsDishList_tv_query, "field 'acSelfInsDishListTvQuery' and method 'onClick'");
        target.acSelfInsDishListTvQuery = finder.castView(view, R.id.ac_selfInsDishList_tv_query, "field 'acSelfInsDishListTvQuery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.ptr_main, "field 'ptrMain'");
        target.ptrMain = finder.castView(view, R.id.ptr_main, "field 'ptrMain'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the same set that bind filled, so a field added to bind must
        // also be nulled here.
        target.imgBack = null;
        target.title = null;
        target.acSelfInsDishListRv = null;
        target.acSelfInsDishListTvDate = null;
        target.acSelfInsDishListTvQuery = null;
        target.ptrMain = null;
    }
}
