/*
 * Binds the six views of the honor list screen into the activity's fields and clears those fields
 * again on unbind. Three of them (back image, year label, query button) also get a click listener
 * that forwards to the activity's one onClick, which switches on the view id. Each lookup is
 * required, and its description string names the field and method in the error ButterKnife raises
 * when that view is missing from the layout.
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

public class SelfinspectionHonorListActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionHonorListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup, so each listener must be attached before view is
    // reassigned by the next findRequiredView.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled; the
    // clicked view is passed on so onClick can tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ac_selfInsHonorList_rv, "field 'acSelfInsHonorListRv'");
    target.acSelfInsHonorListRv = finder.castView(view, R.id.ac_selfInsHonorList_rv, "field 'acSelfInsHonorListRv'");
    view = finder.findRequiredView(source, R.id.ac_selfInsHonorList_tv_date, "field 'acSelfInsHonorListTvDate' and method 'onClick'");
    target.acSelfInsHonorListTvDate = finder.castView(view, R.id.ac_selfInsHonorList_tv_date, "field 'acSelfInsHonorListTvDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_selfInsHonorList_tv_query, "field 'acSelfInsHonorListTvQuery' and method 'onClick'");
    target.acSelfInsHonorListTvQuery = finder.castView(view, R.id.ac_selfInsHonorList_tv_query, "field 'acSelfInsHonorListTvQuery'");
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
    // Only the fields are nulled; the click listeners set in bind stay on the views.
    target.imgBack = null;
    target.title = null;
    target.acSelfInsHonorListRv = null;
    target.acSelfInsHonorListTvDate = null;
    target.acSelfInsHonorListTvQuery = null;
    target.ptrMain = null;
  }
}
