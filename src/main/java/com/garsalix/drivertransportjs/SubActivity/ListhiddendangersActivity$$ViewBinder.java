/*
 * Looks up each required view of a ListhiddendangersActivity by resource id, casts it into the
 * matching field, and sends clicks on the back image and the date row to the target's onClick
 * through debouncing listeners; unbind clears the same five fields so the activity no longer holds
 * the views.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class ListhiddendangersActivity$$ViewBinder<T extends ListhiddendangersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_hole_title2, "field 'TabLayout2'");
    target.TabLayout2 = finder.castView(view, R.id.tab_hole_title2, "field 'TabLayout2'");
    view = finder.findRequiredView(source, R.id.myviewpager, "field 'myviewpager'");
    target.myviewpager = finder.castView(view, R.id.myviewpager, "field 'myviewpager'");
    view = finder.findRequiredView(source, R.id.img_list_back, "field 'img_listback' and method 'onClick'");
    target.img_listback = finder.castView(view, R.id.img_list_back, "field 'img_listback'");
    // The debouncing listener filters rapid repeat taps before it forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date row shares the back image's onClick; the activity tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.re_date, "field 're_date' and method 'onClick'");
    target.re_date = finder.castView(view, R.id.re_date, "field 're_date'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here, so any field added to bind must also be cleared
    // in this method.
    target.TabLayout2 = null;
    target.myviewpager = null;
    target.img_listback = null;
    target.re_date = null;
    target.tv_date = null;
  }
}
