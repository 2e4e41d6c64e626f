/*
 * Connects the views of a BannerItemAty layout to the activity's fields and click handler, and
 * disconnects them again. bind looks up thirteen views by resource ID in the source, casts each
 * one to its field's type and stores it on the target. Four of those views, tv_like, tv_nolike,
 * tv_news3 and re_news1, also get a listener that forwards the click to target.onClick. unbind
 * clears the same thirteen fields.
 */
package com.garsalix.drivertransportjs.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * T can be BannerItemAty or any subclass of it, so one binder serves all of them. The fields it
 * writes must not be private, because this class assigns them directly from the same package.
 */
public class BannerItemAty$$ViewBinder<T extends com.garsalix.drivertransportjs.activity.BannerItemAty> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that includes the description string when the ID is not
   * in source. Every view bound here is therefore mandatory, and removing one from the layout
   * breaks binding for the whole screen.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_news, "field 'tv_news'");
    target.tv_news = finder.castView(view, R.id.tv_news, "field 'tv_news'");
    view = finder.findRequiredView(source, R.id.tv_news1, "field 'tv_news1'");
    target.tv_news1 = finder.castView(view, R.id.tv_news1, "field 'tv_news1'");
    // The description names both the field and the method, so a lookup failure also reports the
    // click binding that depends on this view.
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tv_like' and method 'onClick'");
    target.tv_like = finder.castView(view, R.id.tv_like, "field 'tv_like'");
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so
    // fast double taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nolike, "field 'tv_nolike' and method 'onClick'");
    target.tv_nolike = finder.castView(view, R.id.tv_nolike, "field 'tv_nolike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_news2, "field 'img_news2'");
    target.img_news2 = finder.castView(view, R.id.img_news2, "field 'img_news2'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wv_content'");
    target.wv_content = finder.castView(view, R.id.wv_content, "field 'wv_content'");
    view = finder.findRequiredView(source, R.id.tv_news3, "field 'tv_news3' and method 'onClick'");
    target.tv_news3 = finder.castView(view, R.id.tv_news3, "field 'tv_news3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_news4, "field 'tv_news4'");
    target.tv_news4 = finder.castView(view, R.id.tv_news4, "field 'tv_news4'");
    view = finder.findRequiredView(source, R.id.lv_comment, "field 'lv_comment'");
    target.lv_comment = finder.castView(view, R.id.lv_comment, "field 'lv_comment'");
    view = finder.findRequiredView(source, R.id.re_news1, "field 're_news1' and method 'onClick'");
    target.re_news1 = finder.castView(view, R.id.re_news1, "field 're_news1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.re_news3, "field 're_news3'");
    target.re_news3 = finder.castView(view, R.id.re_news3, "field 're_news3'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.le_banner, "field 'le_banner'");
    target.le_banner = finder.castView(view, R.id.le_banner, "field 'le_banner'");
  }

  /**
   * Only the fields are set to null. The click listeners stay attached to the views, so clicks
   * after unbind can still reach target.onClick.
   */
  @Override public void unbind(T target) {
    target.tv_news = null;
    target.tv_news1 = null;
    target.tv_like = null;
    target.tv_nolike = null;
    target.img_news2 = null;
    target.wv_content = null;
    target.tv_news3 = null;
    target.tv_news4 = null;
    target.lv_comment = null;
    target.re_news1 = null;
    target.re_news3 = null;
    target.scrollview = null;
    target.le_banner = null;
  }
}
