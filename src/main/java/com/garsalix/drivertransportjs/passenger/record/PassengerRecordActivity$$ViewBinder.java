/*
 * Connects the activity's annotated fields to the views in its layout and wires click handling.
 * bind looks up each required id, casts it to the field's type and stores it on the target, and
 * for the three clickable views installs a listener that forwards to the target's single onClick;
 * unbind clears the same five fields.
 */
package com.garsalix.drivertransportjs.passenger.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class PassengerRecordActivity$$ViewBinder<T extends PassengerRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given description when the id is absent, so
    // a layout missing any of these views stops binding here.
    view = finder.findRequiredView(source, R.id.listview_passenger, "field 'lv_passenger'");
    target.lv_passenger = (LRecyclerView) finder.castView(view, R.id.listview_passenger, "field 'lv_passenger'");
    view = finder.findRequiredView(source, R.id.tv_passengeradd, "field 'tv_passengeradd' and method 'onClick'");
    target.tv_passengeradd = (TextView) finder.castView(view, R.id.tv_passengeradd, "field 'tv_passengeradd'");
    // The debouncing listener drops clicks that arrive in quick succession, then hands the view to
    // onClick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_passenger1, "field 'tv_date' and method 'onClick'");
    target.tv_date = (TextView) finder.castView(view, R.id.tv_passenger1, "field 'tv_date'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = (ImageView) finder.castView(view, R.id.img_back, "field 'img_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

 @Override
 public void unbind(T target) {
    // Dropping the view references after unbinding keeps the target from holding onto a released
    // layout.
    target.lv_passenger = null;
    target.tv_passengeradd = null;
    target.tv_date = null;
    target.empty_view = null;
    target.img_back = null;
 }
}
