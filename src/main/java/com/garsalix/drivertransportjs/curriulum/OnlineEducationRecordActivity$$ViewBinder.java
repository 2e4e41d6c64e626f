/*
 * ButterKnife binder for the online-education record screen. It finds the list and the back image,
 * assigns them to the activity's fields, and sends back-image clicks to the activity's onClick.
 * unbind nulls both fields.
 */
package com.garsalix.drivertransportjs.curriulum;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class OnlineEducationRecordActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.curriulum.OnlineEducationRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name differs from the layout id; the id listview_online1 decides which view is
    // found and stored in listview_havetest.
    target.listview_havetest = finder.castView(finder.findRequiredView(source, R.id.listview_online1, "field 'listview_havetest'"), R.id.listview_online1, "field 'listview_havetest'");
    view = finder.findRequiredView(source, R.id.img_online_back, "field 'img_online_back' and method 'onClick'");
    target.img_online_back = finder.castView(view, R.id.img_online_back, "field 'img_online_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listview_havetest = null;
    target.img_online_back = null;
  }
}
