/*
 * Attaches the list screen's views to its fields on bind and clears those fields on unbind. Each
 * of the five views is looked up with findRequiredView, so a layout missing any of these ids fails
 * during bind instead of leaving a null field. The back image also gets a debouncing click
 * listener that calls the target's onClick.
 */
package com.garsalix.drivertransportjs.selfinspection.query;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SelfinspectionScoreEducListActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionScoreEducListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener drops rapid repeat taps, so a double tap cannot run onClick twice in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.acSelfInsEduListRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.ac_selfInsEduList_rv, "field 'acSelfInsEduListRv'"), R.id.ac_selfInsEduList_rv, "field 'acSelfInsEduListRv'");
    target.tvNodata = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'"), R.id.tv_nodata, "field 'tvNodata'");
    target.acSelfInsLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ac_selfIns_ll, "field 'acSelfInsLl'"), R.id.ac_selfIns_ll, "field 'acSelfInsLl'");
    target.ptrMain = (PtrClassicFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ptr_main, "field 'ptrMain'"), R.id.ptr_main, "field 'ptrMain'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the screen's references to the views; the click listener set in
    // bind stays on the view.
    target.imgBack = null;
    target.acSelfInsEduListRv = null;
    target.tvNodata = null;
    target.acSelfInsLl = null;
    target.ptrMain = null;
  }
}
