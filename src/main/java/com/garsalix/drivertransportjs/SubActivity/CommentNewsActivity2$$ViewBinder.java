/*
 * Binds the views of CommentNewsActivity2 and releases them again. bind looks up each required
 * view in source and casts it into the matching field of target, and also gives re_news1 a
 * debounced click listener that forwards to target.onClick. unbind sets every bound field back to
 * null.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class CommentNewsActivity2$$ViewBinder<T extends CommentNewsActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
    view = finder.findRequiredView(source, R.id.tv_comment1, "field 'tv_comment1'");
    target.tv_comment1 = finder.castView(view, R.id.tv_comment1, "field 'tv_comment1'");
    view = finder.findRequiredView(source, R.id.tv_comment2, "field 'tv_comment2'");
    target.tv_comment2 = finder.castView(view, R.id.tv_comment2, "field 'tv_comment2'");
    view = finder.findRequiredView(source, R.id.tv_news4, "field 'tv_news4'");
    target.tv_news4 = finder.castView(view, R.id.tv_news4, "field 'tv_news4'");
    view = finder.findRequiredView(source, R.id.lv_comment, "field 'lv_comment'");
    target.lv_comment = finder.castView(view, R.id.lv_comment, "field 'lv_comment'");
    // The description passed to findRequiredView is reported if the view is missing, and this one
    // names both the field and onClick because this view serves both.
    view = finder.findRequiredView(source, R.id.re_news1, "field 're_news1' and method 'onClick'");
    target.re_news1 = finder.castView(view, R.id.re_news1, "field 're_news1'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the compose
        // dialog only once.
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same seven fields that bind assigned, so target no longer references those views.
    target.tv_comment = null;
    target.tv_comment1 = null;
    target.tv_comment2 = null;
    target.tv_news4 = null;
    target.lv_comment = null;
    target.re_news1 = null;
    target.scrollView = null;
  }
}
