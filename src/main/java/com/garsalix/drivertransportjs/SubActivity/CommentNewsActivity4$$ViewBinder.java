/*
 * Binds the views of CommentNewsActivity4 to its fields. bind looks up each required view by id in
 * the source, casts it to the field's type and stores it on the target. It also routes clicks on
 * re_news1 to target.onClick. unbind clears the same fields so the activity no longer holds those
 * views, and it only makes sense after bind has run.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;

public class CommentNewsActivity4$$ViewBinder<T extends CommentNewsActivity4> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id or a view of the wrong type makes the finder fail, and
    // the quoted text names the field in that failure.
    target.tv_comment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'"), R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment1, "field 'tv_comment1'"), R.id.tv_comment1, "field 'tv_comment1'");
    target.tv_comment2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment2, "field 'tv_comment2'"), R.id.tv_comment2, "field 'tv_comment2'");
    target.tv_news4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_news4, "field 'tv_news4'"), R.id.tv_news4, "field 'tv_news4'");
    target.lv_comment = (LinearListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_comment, "field 'lv_comment'"), R.id.lv_comment, "field 'lv_comment'");
    // re_news1 is looked up once and used for both the field and the listener, which is why its
    // description mentions both the field and the method.
    view = (View) finder.findRequiredView(source, R.id.re_news1, "field 're_news1' and method 'onClick'");
    target.re_news1 = (RelativeLayout) finder.castView(view, R.id.re_news1, "field 're_news1'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap opens the comment dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.scrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same seven fields that bind sets; the click listener stays attached to the view
    // itself.
    target.tv_comment = null;
    target.tv_comment1 = null;
    target.tv_comment2 = null;
    target.tv_news4 = null;
    target.lv_comment = null;
    target.re_news1 = null;
    target.scrollView = null;
  }
}
