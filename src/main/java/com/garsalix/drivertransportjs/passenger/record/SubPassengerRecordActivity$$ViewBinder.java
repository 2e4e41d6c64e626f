/*
 * Connects SubPassengerRecordActivity's view fields to the views in its layout, and routes clicks
 * on some of those views to the activity's onClick. bind looks up each view by resource id, casts
 * it, and stores it in the matching field of the target. Seven of the views also get a debouncing
 * click listener that forwards to target.onClick, so that one method handles every bound click.
 * unbind clears all thirteen fields again. The string passed with each lookup names the field, and
 * it shows up in the error that a missing or wrongly typed view causes.
 */
package com.garsalix.drivertransportjs.passenger.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class SubPassengerRecordActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.passenger.record.SubPassengerRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view variable is reused for every lookup. Each pair of steps finds a required view
    // and then casts it into the target's field of the declared type.
    View view;
    // findRequiredView fails if the layout has no view with this id. A layout change that drops
    // one of these ids therefore breaks the screen when it opens, not later.
    view = finder.findRequiredView(source, R.id.ed_passenger, "field 'ed_passenger'");
    target.ed_passenger = finder.castView(view, R.id.ed_passenger, "field 'ed_passenger'");
    view = finder.findRequiredView(source, R.id.ed_passenger3, "field 'ed_passenger3'");
    target.ed_passenger3 = finder.castView(view, R.id.ed_passenger3, "field 'ed_passenger3'");
    view = finder.findRequiredView(source, R.id.ed_passenger4, "field 'ed_passenger4'");
    target.ed_passenger4 = finder.castView(view, R.id.ed_passenger4, "field 'ed_passenger4'");
    view = finder.findRequiredView(source, R.id.tv_passenger1, "field 'tv_passenger1' and method 'onClick'");
    target.tv_passenger1 = finder.castView(view, R.id.tv_passenger1, "field 'tv_passenger1'");
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick. All seven
    // listeners call the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_passenger3, "field 'tv_passenger3' and method 'onClick'");
    target.tv_passenger3 = finder.castView(view, R.id.tv_passenger3, "field 'tv_passenger3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_passenger1, "field 'ed_passenger1'");
    target.ed_passenger1 = finder.castView(view, R.id.ed_passenger1, "field 'ed_passenger1'");
    view = finder.findRequiredView(source, R.id.tv_passenger4, "field 'tv_passenger4' and method 'onClick'");
    target.tv_passenger4 = finder.castView(view, R.id.tv_passenger4, "field 'tv_passenger4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_passenger6 is bound as a field only. Its click listener is set by the activity itself in
    // initData, not through onClick.
    view = finder.findRequiredView(source, R.id.tv_passenger6, "field 'tv_passenger6'");
    target.tv_passenger6 = finder.castView(view, R.id.tv_passenger6, "field 'tv_passenger6'");
    view = finder.findRequiredView(source, R.id.ed_passenger2, "field 'ed_passenger2'");
    target.ed_passenger2 = finder.castView(view, R.id.ed_passenger2, "field 'ed_passenger2'");
    view = finder.findRequiredView(source, R.id.tv_passengersure, "field 'tv_passengersure' and method 'onClick'");
    target.tv_passengersure = finder.castView(view, R.id.tv_passengersure, "field 'tv_passengersure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user3, "field 'tv_user3' and method 'onClick'");
    target.tv_user3 = finder.castView(view, R.id.tv_user3, "field 'tv_user3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user5, "field 'tv_user5' and method 'onClick'");
    target.tv_user5 = finder.castView(view, R.id.tv_user5, "field 'tv_user5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, the activity must not touch these fields. Any of its callbacks that read them
    // would get null.
    target.ed_passenger = null;
    target.ed_passenger3 = null;
    target.ed_passenger4 = null;
    target.tv_passenger1 = null;
    target.tv_passenger3 = null;
    target.ed_passenger1 = null;
    target.tv_passenger4 = null;
    target.tv_passenger6 = null;
    target.ed_passenger2 = null;
    target.tv_passengersure = null;
    target.img_back = null;
    target.tv_user3 = null;
    target.tv_user5 = null;
  }
}
