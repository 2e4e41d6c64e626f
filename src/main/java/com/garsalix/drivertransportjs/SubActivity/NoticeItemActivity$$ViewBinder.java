/*
 * Connects an inflated layout to a NoticeItemActivity: bind finds the title and time text views,
 * the web view and the attachment list by resource ID, casts each to its field's type and stores
 * it on the target; unbind sets those four fields back to null. A missing ID makes bind fail with
 * the field named in the message.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class NoticeItemActivity$$ViewBinder<T extends NoticeItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tv_notice'");
    target.tv_notice = finder.castView(view, R.id.tv_notice, "field 'tv_notice'");
    view = finder.findRequiredView(source, R.id.tv_notice1, "field 'tv_notice1'");
    target.tv_notice1 = finder.castView(view, R.id.tv_notice1, "field 'tv_notice1'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
    target.wv_content = finder.castView(view, R.id.wv_content, "field 'wv_content'");
    view = finder.findRequiredView(source, R.id.lv_notice, "field 'lv_notice'");
    target.lv_notice = finder.castView(view, R.id.lv_notice, "field 'lv_notice'");
  }

  @Override
  public void unbind(T target) {
    target.tv_notice = null;
    target.tv_notice1 = null;
    target.wv_content = null;
    target.lv_notice = null;
  }
}
