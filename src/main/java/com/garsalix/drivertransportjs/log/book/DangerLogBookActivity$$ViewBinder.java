/*
 * Connects DangerLogBookActivity's fields to views in its layout by id and routes clicks on
 * fifteen of them to the activity's single onClick. Every lookup uses findRequiredView, so a
 * layout lacking any of these ids makes bind throw, with the quoted description in the message.
 * castView likewise fails when a view does not match the field's type. The views must already
 * exist when bind runs, and unbind clears the same fields afterwards.
 */
package com.garsalix.drivertransportjs.log.book;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class DangerLogBookActivity$$ViewBinder<T extends DangerLogBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup. Each block finds the view, casts it into its
    // field and, for clickable views, attaches a listener before the variable is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.img_hiddenback, "field 'img_hiddenback' and method 'onClick'");
    target.img_hiddenback = finder.castView(view, R.id.img_hiddenback, "field 'img_hiddenback'");
    // All listeners call the same target.onClick, so the activity has to tell views apart by id.
    // The debouncing base ignores a click that comes before the runnable posted for an earlier
    // click has run, so a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No listener here: only views whose description names method 'onClick' are wired for clicks.
    view = finder.findRequiredView(source, R.id.img_hole, "field 'img_hole'");
    target.img_hole = finder.castView(view, R.id.img_hole, "field 'img_hole'");
    // Image and text views come in clickable pairs: takephoto3 with use10, 4 with 11, 5 with 12,
    // and further down 9 with 13, 10 with 14, 11 with 15.
    view = finder.findRequiredView(source, R.id.img_takephoto3, "field 'img_takephoto3' and method 'onClick'");
    target.img_takephoto3 = finder.castView(view, R.id.img_takephoto3, "field 'img_takephoto3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use10, "field 'tv_use10' and method 'onClick'");
    target.tv_use10 = finder.castView(view, R.id.tv_use10, "field 'tv_use10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto4, "field 'img_takephoto4' and method 'onClick'");
    target.img_takephoto4 = finder.castView(view, R.id.img_takephoto4, "field 'img_takephoto4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use11, "field 'tv_use11' and method 'onClick'");
    target.tv_use11 = finder.castView(view, R.id.tv_use11, "field 'tv_use11'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto5, "field 'img_takephoto5' and method 'onClick'");
    target.img_takephoto5 = finder.castView(view, R.id.img_takephoto5, "field 'img_takephoto5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use12, "field 'tv_use12' and method 'onClick'");
    target.tv_use12 = finder.castView(view, R.id.tv_use12, "field 'tv_use12'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id tv_yinghuosure1 is stored in the field tv_yinghuobaocun, so renaming the field means
    // changing this line, the description strings and the matching unbind line.
    view = finder.findRequiredView(source, R.id.tv_yinghuosure1, "field 'tv_yinghuobaocun' and method 'onClick'");
    target.tv_yinghuobaocun = finder.castView(view, R.id.tv_yinghuosure1, "field 'tv_yinghuobaocun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This run of fields (tv_yinghuotime, lv_hidden, ed_yinghuo, le_hole) is bound for reading and
    // writing only; clicks on them are not routed to onClick.
    view = finder.findRequiredView(source, R.id.tv_yinghuotime, "field 'tv_yinghuotime'");
    target.tv_yinghuotime = finder.castView(view, R.id.tv_yinghuotime, "field 'tv_yinghuotime'");
    view = finder.findRequiredView(source, R.id.lv_hidden, "field 'lv_hidden'");
    target.lv_hidden = finder.castView(view, R.id.lv_hidden, "field 'lv_hidden'");
    view = finder.findRequiredView(source, R.id.ed_yinghuo, "field 'ed_yinghuo'");
    target.ed_yinghuo = finder.castView(view, R.id.ed_yinghuo, "field 'ed_yinghuo'");
    view = finder.findRequiredView(source, R.id.le_hole, "field 'le_hole'");
    target.le_hole = finder.castView(view, R.id.le_hole, "field 'le_hole'");
    // The second group of photo and text pairs is wired exactly like the first, sharing the same
    // onClick.
    view = finder.findRequiredView(source, R.id.img_takephoto9, "field 'img_takephoto9' and method 'onClick'");
    target.img_takephoto9 = finder.castView(view, R.id.img_takephoto9, "field 'img_takephoto9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use13, "field 'tv_use13' and method 'onClick'");
    target.tv_use13 = finder.castView(view, R.id.tv_use13, "field 'tv_use13'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto10, "field 'img_takephoto10' and method 'onClick'");
    target.img_takephoto10 = finder.castView(view, R.id.img_takephoto10, "field 'img_takephoto10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use14, "field 'tv_use14' and method 'onClick'");
    target.tv_use14 = finder.castView(view, R.id.tv_use14, "field 'tv_use14'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto11, "field 'img_takephoto11' and method 'onClick'");
    target.img_takephoto11 = finder.castView(view, R.id.img_takephoto11, "field 'img_takephoto11'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use15, "field 'tv_use15' and method 'onClick'");
    target.tv_use15 = finder.castView(view, R.id.tv_use15, "field 'tv_use15'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ed_yinghuo2, ed_yinghuo3, tv_zhengai1 and tv_yinghuotime2 follow without listeners, like the
    // earlier non-clickable run.
    view = finder.findRequiredView(source, R.id.ed_yinghuo2, "field 'ed_yinghuo2'");
    target.ed_yinghuo2 = finder.castView(view, R.id.ed_yinghuo2, "field 'ed_yinghuo2'");
    view = finder.findRequiredView(source, R.id.ed_yinghuo3, "field 'ed_yinghuo3'");
    target.ed_yinghuo3 = finder.castView(view, R.id.ed_yinghuo3, "field 'ed_yinghuo3'");
    view = finder.findRequiredView(source, R.id.tv_zhengai1, "field 'tv_zhengai1'");
    target.tv_zhengai1 = finder.castView(view, R.id.tv_zhengai1, "field 'tv_zhengai1'");
    view = finder.findRequiredView(source, R.id.tv_yinghuotime2, "field 'tv_yinghuotime2'");
    target.tv_yinghuotime2 = finder.castView(view, R.id.tv_yinghuotime2, "field 'tv_yinghuotime2'");
    // tv_yinghuosure3 gets no listener, unlike tv_yinghuosure1 above, so this binder sends none of
    // its clicks to onClick.
    view = finder.findRequiredView(source, R.id.tv_yinghuosure3, "field 'tv_yinghuosure3'");
    target.tv_yinghuosure3 = finder.castView(view, R.id.tv_yinghuosure3, "field 'tv_yinghuosure3'");
    view = finder.findRequiredView(source, R.id.re_hidden, "field 're_hidden' and method 'onClick'");
    target.re_hidden = finder.castView(view, R.id.re_hidden, "field 're_hidden'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id tv_user1 is stored in the field tv_yinghuo; the two names differ, as with
    // tv_yinghuosure1.
    view = finder.findRequiredView(source, R.id.tv_user1, "field 'tv_yinghuo'");
    target.tv_yinghuo = finder.castView(view, R.id.tv_user1, "field 'tv_yinghuo'");
    view = finder.findRequiredView(source, R.id.tv_num1, "field 'tv_num1'");
    target.tv_num1 = finder.castView(view, R.id.tv_num1, "field 'tv_num1'");
  }

  /**
   * Nulls each of the 27 fields that bind assigned so the activity drops its view references; the
   * listeners set on the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.img_hiddenback = null;
    target.img_hole = null;
    target.img_takephoto3 = null;
    target.tv_use10 = null;
    target.img_takephoto4 = null;
    target.tv_use11 = null;
    target.img_takephoto5 = null;
    target.tv_use12 = null;
    target.tv_yinghuobaocun = null;
    target.tv_yinghuotime = null;
    target.lv_hidden = null;
    target.ed_yinghuo = null;
    target.le_hole = null;
    target.img_takephoto9 = null;
    target.tv_use13 = null;
    target.img_takephoto10 = null;
    target.tv_use14 = null;
    target.img_takephoto11 = null;
    target.tv_use15 = null;
    target.ed_yinghuo2 = null;
    target.ed_yinghuo3 = null;
    target.tv_zhengai1 = null;
    target.tv_yinghuotime2 = null;
    target.tv_yinghuosure3 = null;
    target.re_hidden = null;
    target.tv_yinghuo = null;
    target.tv_num1 = null;
  }
}
