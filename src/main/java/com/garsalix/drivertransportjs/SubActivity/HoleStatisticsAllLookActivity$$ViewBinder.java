/*
 * Connects three views in the inflated layout to fields of HoleStatisticsAllLookActivity and
 * routes clicks on the back image to its onClick. bind must run before those fields are used, and
 * unbind nulls them again so the activity no longer holds its views.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * findRequiredView fails with the quoted description when an id is absent from the layout.
 * castView converts the found view to the field's declared type.
 */
public class HoleStatisticsAllLookActivity$$ViewBinder<T extends HoleStatisticsAllLookActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_FindFragment_title1, "field 'TabLayout1'");
    target.TabLayout1 = finder.castView(view, R.id.tab_FindFragment_title1, "field 'TabLayout1'");
    view = finder.findRequiredView(source, R.id.myviewpager, "field 'myviewpager'");
    target.myviewpager = finder.castView(view, R.id.myviewpager, "field 'myviewpager'");
    view = finder.findRequiredView(source, R.id.img_hiddenback, "field 'img_hiddenback' and method 'onClick'");
    target.img_hiddenback = finder.castView(view, R.id.img_hiddenback, "field 'img_hiddenback'");
    // The debouncing listener collapses rapid repeated taps, so finish() inside onClick is not
    // triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls the same three fields that bind set, so the views can be released with the layout.
    target.TabLayout1 = null;
    target.myviewpager = null;
    target.img_hiddenback = null;
  }
}
