/*
 * Binds the detail screen's views to a JobSearchdetailsActivity and routes taps on the back image
 * and on the three attachment images to its onClick. Each view is found by id, cast to the field's
 * type and assigned, and unbind() later nulls all of those fields.
 */
package com.garsalix.drivertransportjs.recruit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class JobSearchdetailsActivity$$ViewBinder<T extends JobSearchdetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back image is both stored and given a debounced click listener, so a quick double tap
    // reaches onClick once.
    view = finder.findRequiredView(source, R.id.img_recruitback, "field 'img_recruitback' and method 'onClick'");
    target.img_recruitback = finder.castView(view, R.id.img_recruitback, "field 'img_recruitback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The title, subtitle, date, web content and image row need only field binding and get no
    // listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tv_title1'");
    target.tv_title1 = finder.castView(view, R.id.tv_title1, "field 'tv_title1'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
    target.wv_content = finder.castView(view, R.id.wv_content, "field 'wv_content'");
    view = finder.findRequiredView(source, R.id.le_img, "field 'le_img'");
    target.le_img = finder.castView(view, R.id.le_img, "field 'le_img'");
    // Each attachment image forwards its tap to the same onClick, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.img_attachmentUrl, "field 'img_attachmentUrl' and method 'onClick'");
    target.img_attachmentUrl = finder.castView(view, R.id.img_attachmentUrl, "field 'img_attachmentUrl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_attachmentUrl1, "field 'img_attachmentUrl1' and method 'onClick'");
    target.img_attachmentUrl1 = finder.castView(view, R.id.img_attachmentUrl1, "field 'img_attachmentUrl1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_attachmentUrl2, "field 'img_attachmentUrl2' and method 'onClick'");
    target.img_attachmentUrl2 = finder.castView(view, R.id.img_attachmentUrl2, "field 'img_attachmentUrl2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the references to all nine bound views so the activity can be collected after it is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.img_recruitback = null;
    target.tv_title = null;
    target.tv_title1 = null;
    target.tv_date = null;
    target.wv_content = null;
    target.le_img = null;
    target.img_attachmentUrl = null;
    target.img_attachmentUrl1 = null;
    target.img_attachmentUrl2 = null;
  }
}
