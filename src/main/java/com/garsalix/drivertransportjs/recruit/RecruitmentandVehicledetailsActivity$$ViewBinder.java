/*
 * Connects the activity's layout views to its fields and to its click handler. bind looks up
 * eleven views by id in the given source, casts each one to its field's widget type and stores it
 * on the target. The text passed with each lookup names the field or method, and it goes into the
 * error raised when a view is absent or has the wrong type. Five of the views also get a click
 * listener that forwards to the target's single onClick, which switches on the view id. unbind is
 * meant to follow bind and nulls every field that bind set.
 */
package com.garsalix.drivertransportjs.recruit;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class RecruitmentandVehicledetailsActivity$$ViewBinder<T extends RecruitmentandVehicledetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view variable is reused for every lookup. Because it is reassigned just before
    // each setOnClickListener, each listener is attached to the view just found.
    view = (View) finder.findRequiredView(source, R.id.img_recruitback, "field 'img_recruitback' and method 'onClick'");
    target.img_recruitback = (ImageView) finder.castView(view, R.id.img_recruitback, "field 'img_recruitback'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until its re-enable
    // post runs on the main thread, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = (View) finder.findRequiredView(source, R.id.tv_title1, "field 'tv_title1'");
    target.tv_title1 = (TextView) finder.castView(view, R.id.tv_title1, "field 'tv_title1'");
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = (View) finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
    target.wv_content = (WebView) finder.castView(view, R.id.wv_content, "field 'wv_content'");
    // tv_myjobsure is both a bound field and a click source, and its click starts the send request
    // in the activity.
    view = (View) finder.findRequiredView(source, R.id.tv_myjobsure, "field 'tv_myjobsure' and method 'onClick'");
    target.tv_myjobsure = (TextView) finder.castView(view, R.id.tv_myjobsure, "field 'tv_myjobsure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // le_img gets no listener; the activity only changes its visibility.
    view = (View) finder.findRequiredView(source, R.id.le_img, "field 'le_img'");
    target.le_img = (LinearLayout) finder.castView(view, R.id.le_img, "field 'le_img'");
    view = (View) finder.findRequiredView(source, R.id.tv_attachmentName, "field 'tv_attachmentName'");
    target.tv_attachmentName = (TextView) finder.castView(view, R.id.tv_attachmentName, "field 'tv_attachmentName'");
    // The three attachment image views share one onClick, and the activity maps each id to its own
    // stored URL.
    view = (View) finder.findRequiredView(source, R.id.img_attachmentUrl, "field 'img_attachmentUrl' and method 'onClick'");
    target.img_attachmentUrl = (ImageView) finder.castView(view, R.id.img_attachmentUrl, "field 'img_attachmentUrl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_attachmentUrl1, "field 'img_attachmentUrl1' and method 'onClick'");
    target.img_attachmentUrl1 = (ImageView) finder.castView(view, R.id.img_attachmentUrl1, "field 'img_attachmentUrl1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_attachmentUrl2, "field 'img_attachmentUrl2' and method 'onClick'");
    target.img_attachmentUrl2 = (ImageView) finder.castView(view, R.id.img_attachmentUrl2, "field 'img_attachmentUrl2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields releases the target's references to the views. The click listeners attached
   * in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.img_recruitback = null;
    target.tv_title = null;
    target.tv_title1 = null;
    target.tv_date = null;
    target.wv_content = null;
    target.tv_myjobsure = null;
    target.le_img = null;
    target.tv_attachmentName = null;
    target.img_attachmentUrl = null;
    target.img_attachmentUrl1 = null;
    target.img_attachmentUrl2 = null;
  }
}
