/*
 * Binds the four views of `SubBusinessManagemenSafeLearnActivity` for Butter Knife: a tab bar, the
 * supermarket button, the back image and the view pager. The supermarket button and the back image
 * get a debouncing listener that forwards to `target.onClick`. `unbind` nulls the same four
 * fields.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class SubBusinessManagemenSafeLearnActivity$$ViewBinder<T extends SubBusinessManagemenSafeLearnActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field name if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tab_FindFragment_title1, "field 'TabLayout1'");
    target.TabLayout1 = (TabLayout) finder.castView(view, R.id.tab_FindFragment_title1, "field 'TabLayout1'");
    view = finder.findRequiredView(source, R.id.supermarket, "field 'supermarket' and method 'onClick'");
    target.supermarket = (TextView) finder.castView(view, R.id.supermarket, "field 'supermarket'");
    // Drops a repeated click that arrives before the previous one is handled, then calls the
    // activity's `onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_businesssafeback, "field 'img_businesssafeback' and method 'onClick'");
    target.img_businesssafeback = (ImageView) finder.castView(view, R.id.img_businesssafeback, "field 'img_businesssafeback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myviewpager, "field 'myviewpager'");
    target.myviewpager = (ViewPager) finder.castView(view, R.id.myviewpager, "field 'myviewpager'");
  }

  /**
   * Clears only the field references. The listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.TabLayout1 = null;
    target.supermarket = null;
    target.img_businesssafeback = null;
    target.myviewpager = null;
  }
}
