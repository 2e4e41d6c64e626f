/*
 * Binds the four views of TwoLevelMaintenanceActivity by id: the back image, the apply text, the
 * list and the empty view. The back image and the apply text also get a click listener. Every view
 * is looked up as required, and unbind nulls all four fields.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class TwoLevelMaintenanceActivity$$ViewBinder<T extends TwoLevelMaintenanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.img_main_back, "field 'img_main_back' and method 'onClick'");
    target.img_main_back = finder.castView(view, R.id.img_main_back, "field 'img_main_back'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // then forwards to target.onClick, so both views share its switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two_maintennance, "field 'tv_two_maintennance' and method 'onClick'");
    target.tv_two_maintennance = finder.castView(view, R.id.tv_two_maintennance, "field 'tv_two_maintennance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_two_maintennance, "field 'lv_two_maintennance'");
    target.lv_two_maintennance = finder.castView(view, R.id.lv_two_maintennance, "field 'lv_two_maintennance'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // The empty view is kept as a plain View with no cast, as setEmptyView needs only a View.
    target.empty_view = view;
  }

  @Override public void unbind(T target) {
    target.img_main_back = null;
    target.tv_two_maintennance = null;
    target.lv_two_maintennance = null;
    target.empty_view = null;
  }
}
