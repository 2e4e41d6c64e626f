/*
 * Connects the blacklist screen's layout views to its fields and click handler. bind finds each
 * required view by id in the source and casts it into the matching target field. For the back
 * button, date label and query label, it also attaches a debouncing click listener that forwards
 * the clicked view to the target's onClick. unbind clears the same five fields that bind set.
 */
package com.garsalix.drivertransportjs.selfinspection.query;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SelfinspcetionBlackListActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.selfinspection.query.SelfinspcetionBlackListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method that need this view, so a missing id
        // can be reported against them.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        // The same view object gets the field value and the listener, so the listener sits on
        // exactly the view stored in imgBack.
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ac_selfInsBlackList_tv_date, "field 'acSelfInsBlackListTvDate' and method 'onClick'");
        target.acSelfInsBlackListTvDate = finder.castView(view, R.id.ac_selfInsBlackList_tv_date, "field 'acSelfInsBlackListTvDate'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ac_selfInsBlackList_tv_query, "field 'acSelfInsBlackListTvQuery' and method 'onClick'");
        target.acSelfInsBlackListTvQuery = finder.castView(view, R.id.ac_selfInsBlackList_tv_query, "field 'acSelfInsBlackListTvQuery'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list and the pull-to-refresh container get only field bindings, with no listener,
        // because onClick handles just the three clickable ids.
        target.acSelfInsBlackListRv = finder.castView((View) finder.findRequiredView(source, R.id.ac_selfInsBlackList_rv, "field 'acSelfInsBlackListRv'"), R.id.ac_selfInsBlackList_rv, "field 'acSelfInsBlackListRv'");
        target.ptrMain = finder.castView((View) finder.findRequiredView(source, R.id.ptr_main, "field 'ptrMain'"), R.id.ptr_main, "field 'ptrMain'");
    }

    @Override
    public void unbind(T target) {
        // Unbind must be given the same target that bind filled; afterwards every bound field
        // reads null until bind runs again.
        target.imgBack = null;
        target.acSelfInsBlackListTvDate = null;
        target.acSelfInsBlackListTvQuery = null;
        target.acSelfInsBlackListRv = null;
        target.ptrMain = null;
    }
}
