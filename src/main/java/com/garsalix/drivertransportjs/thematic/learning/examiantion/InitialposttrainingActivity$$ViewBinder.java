/*
 * Binds the four views of InitialposttrainingActivity from its layout into the activity's fields,
 * and routes clicks on tv_back and tv_save to the activity's onClick. unbind only nulls those
 * fields, so the activity drops its view references. bind must run after the layout is in place,
 * because findRequiredView fails as soon as any of these ids is missing.
 */
package com.garsalix.drivertransportjs.thematic.learning.examiantion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class InitialposttrainingActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.thematic.learning.examiantion.InitialposttrainingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
    // A DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back or
    // save reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // wb_post and pb_certificate get no click handler. They are bound so that requestData can
    // configure the page and drive the progress bar.
    view = finder.findRequiredView(source, R.id.wb_post, "field 'wb_post'");
    target.wb_post = finder.castView(view, R.id.wb_post, "field 'wb_post'");
    view = finder.findRequiredView(source, R.id.pb_certificate, "field 'pb_certificate'");
    target.pb_certificate = finder.castView(view, R.id.pb_certificate, "field 'pb_certificate'");
  }

  @Override
  public void unbind(T target) {
    target.tv_back = null;
    target.tv_save = null;
    target.wb_post = null;
    target.pb_certificate = null;
  }
}
