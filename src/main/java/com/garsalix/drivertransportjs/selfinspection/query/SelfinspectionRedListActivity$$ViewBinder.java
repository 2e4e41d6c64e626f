/*
 * Connects the five annotated fields of SelfinspectionRedListActivity to layout views by resource
 * id. Taps on the back button, year label and query button go to its onClick through debouncing
 * listeners, and unbind sets the same five fields back to null.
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

public class SelfinspectionRedListActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionRedListActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws if an id is not found in source. The list and the pull-to-refresh
     * layout get no listener here, because the activity sets up its refresh handler in initData.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ac_selfInsRedList_tv_date, "field 'acSelfInsRedListTvDate' and method 'onClick'");
        target.acSelfInsRedListTvDate = finder.castView(view, R.id.ac_selfInsRedList_tv_date, "field 'acSelfInsRedListTvDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ac_selfInsRedList_tv_query, "field 'acSelfInsRedListTvQuery' and method 'onClick'");
        target.acSelfInsRedListTvQuery = finder.castView(view, R.id.ac_selfInsRedList_tv_query, "field 'acSelfInsRedListTvQuery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ac_selfInsRedList_rv, "field 'acSelfInsRedListRv'");
        target.acSelfInsRedListRv = finder.castView(view, R.id.ac_selfInsRedList_rv, "field 'acSelfInsRedListRv'");
        view = finder.findRequiredView(source, R.id.ptr_main, "field 'ptrMain'");
        target.ptrMain = finder.castView(view, R.id.ptr_main, "field 'ptrMain'");
    }

    /**
     * Clears every field bound above. The activity must not use these views until bind runs again.
     */
    @Override public void unbind(T target) {
        target.imgBack = null;
        target.acSelfInsRedListTvDate = null;
        target.acSelfInsRedListTvQuery = null;
        target.acSelfInsRedListRv = null;
        target.ptrMain = null;
    }
}
