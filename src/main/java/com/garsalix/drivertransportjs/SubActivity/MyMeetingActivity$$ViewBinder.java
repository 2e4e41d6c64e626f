/*
 * Binds the meeting screen's views onto the activity's fields. bind looks up each required view by
 * id, casts it to the field's type, stores it, and sends back-image clicks to the activity's
 * onClick. unbind clears the same four fields.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class MyMeetingActivity$$ViewBinder<T extends MyMeetingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_meetback, "field 'imgMeetback' and method 'onClick'");
    target.imgMeetback = finder.castView(view, R.id.img_meetback, "field 'imgMeetback'");
    // A debouncing listener is used so taps arriving in quick succession on the back image are not
    // all delivered to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_company = finder.castView(finder.findRequiredView(source, R.id.tv_company, "field 'tv_company'"), R.id.tv_company, "field 'tv_company'");
    target.lv_meetting = finder.castView(finder.findRequiredView(source, R.id.lv_meetting, "field 'lv_meetting'"), R.id.lv_meetting, "field 'lv_meetting'");
    target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override public void unbind(T target) {
    target.imgMeetback = null;
    target.tv_company = null;
    target.lv_meetting = null;
    target.empty_view = null;
  }
}
