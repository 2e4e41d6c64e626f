/*
 * Binds the views of the activity's layout to the activity's fields, and sends taps on the
 * clickable ones to the activity's single onClick(View). bind() looks up each view by resource id,
 * casts it to the field's declared type and stores it. Views with a handler also get a debouncing
 * click listener. unbind() later sets the same fields back to null. bind() must run before the
 * activity reads any of these fields, and unbind() makes them null again, so they are usable only
 * between the two calls.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;

public class HiddenTroubleInvestigationActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.HiddenTroubleInvestigationActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Reused as a holder for each view that needs a listener, because the listener has to be set
    // on the same View object that is stored in the field.
    View view;
    // findRequiredView fails at bind time if this id is missing from the layout being bound; the
    // quoted description is only text for that error message, so a renamed id fails here at bind
    // time, not later.
    view = finder.findRequiredView(source, R.id.img_hiddenback, "field 'img_hiddenback' and method 'onClick'");
    target.img_hiddenback = finder.castView(view, R.id.img_hiddenback, "field 'img_hiddenback'");
    // All clickable views share the one target.onClick, so that method has to tell them apart by
    // view id. The debouncing wrapper drops rapid repeat taps so one tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one expression, so no temporary is
    // needed.
    target.img_hole = finder.castView(finder.findRequiredView(source, R.id.img_hole, "field 'img_hole'"), R.id.img_hole, "field 'img_hole'");
    // The photo images and the tv_use text views are all wired the same way: find, cast into the
    // field, then route clicks to onClick.
    view = finder.findRequiredView(source, R.id.img_takephoto3, "field 'img_takephoto3' and method 'onClick'");
    target.img_takephoto3 = finder.castView(view, R.id.img_takephoto3, "field 'img_takephoto3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use10, "field 'tv_use10' and method 'onClick'");
    target.tv_use10 = finder.castView(view, R.id.tv_use10, "field 'tv_use10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto4, "field 'img_takephoto4' and method 'onClick'");
    target.img_takephoto4 = finder.castView(view, R.id.img_takephoto4, "field 'img_takephoto4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use11, "field 'tv_use11' and method 'onClick'");
    target.tv_use11 = finder.castView(view, R.id.tv_use11, "field 'tv_use11'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto5, "field 'img_takephoto5' and method 'onClick'");
    target.img_takephoto5 = finder.castView(view, R.id.img_takephoto5, "field 'img_takephoto5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use12, "field 'tv_use12' and method 'onClick'");
    target.tv_use12 = finder.castView(view, R.id.tv_use12, "field 'tv_use12'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the id. onClick receives a view whose id is tv_yinghuosure1, so
    // id checks in the activity must compare against that id and not a tv_yinghuobaocun one.
    view = finder.findRequiredView(source, R.id.tv_yinghuosure1, "field 'tv_yinghuobaocun' and method 'onClick'");
    target.tv_yinghuobaocun = finder.castView(view, R.id.tv_yinghuosure1, "field 'tv_yinghuobaocun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_yinghuotime = finder.castView(finder.findRequiredView(source, R.id.tv_yinghuotime, "field 'tv_yinghuotime'"), R.id.tv_yinghuotime, "field 'tv_yinghuotime'");
    // castView casts to the type declared for lv_hidden in the activity, so if the layout's view
    // class and the field type differ, bind fails here with a cast error.
    target.lv_hidden = finder.castView(finder.findRequiredView(source, R.id.lv_hidden, "field 'lv_hidden'"), R.id.lv_hidden, "field 'lv_hidden'");
    target.ed_yinghuo = finder.castView(finder.findRequiredView(source, R.id.ed_yinghuo, "field 'ed_yinghuo'"), R.id.ed_yinghuo, "field 'ed_yinghuo'");
    target.le_hole = finder.castView(finder.findRequiredView(source, R.id.le_hole, "field 'le_hole'"), R.id.le_hole, "field 'le_hole'");
    view = finder.findRequiredView(source, R.id.img_takephoto9, "field 'img_takephoto9' and method 'onClick'");
    target.img_takephoto9 = finder.castView(view, R.id.img_takephoto9, "field 'img_takephoto9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use13, "field 'tv_use13' and method 'onClick'");
    target.tv_use13 = finder.castView(view, R.id.tv_use13, "field 'tv_use13'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto10, "field 'img_takephoto10' and method 'onClick'");
    target.img_takephoto10 = finder.castView(view, R.id.img_takephoto10, "field 'img_takephoto10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use14, "field 'tv_use14' and method 'onClick'");
    target.tv_use14 = finder.castView(view, R.id.tv_use14, "field 'tv_use14'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto11, "field 'img_takephoto11' and method 'onClick'");
    target.img_takephoto11 = finder.castView(view, R.id.img_takephoto11, "field 'img_takephoto11'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use15, "field 'tv_use15' and method 'onClick'");
    target.tv_use15 = finder.castView(view, R.id.tv_use15, "field 'tv_use15'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_yinghuo2 = finder.castView(finder.findRequiredView(source, R.id.ed_yinghuo2, "field 'ed_yinghuo2'"), R.id.ed_yinghuo2, "field 'ed_yinghuo2'");
    target.ed_yinghuo3 = finder.castView(finder.findRequiredView(source, R.id.ed_yinghuo3, "field 'ed_yinghuo3'"), R.id.ed_yinghuo3, "field 'ed_yinghuo3'");
    target.tv_zhengai1 = finder.castView(finder.findRequiredView(source, R.id.tv_zhengai1, "field 'tv_zhengai1'"), R.id.tv_zhengai1, "field 'tv_zhengai1'");
    target.tv_yinghuotime2 = finder.castView(finder.findRequiredView(source, R.id.tv_yinghuotime2, "field 'tv_yinghuotime2'"), R.id.tv_yinghuotime2, "field 'tv_yinghuotime2'");
    target.tv_yinghuosure3 = finder.castView(finder.findRequiredView(source, R.id.tv_yinghuosure3, "field 'tv_yinghuosure3'"), R.id.tv_yinghuosure3, "field 'tv_yinghuosure3'");
    // re_hidden is a clickable container and not a single image or text, so taps anywhere inside
    // it that child views do not consume reach onClick.
    view = finder.findRequiredView(source, R.id.re_hidden, "field 're_hidden' and method 'onClick'");
    target.re_hidden = finder.castView(view, R.id.re_hidden, "field 're_hidden'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Another field whose name differs from its id: tv_yinghuo holds the view with id tv_user1.
    target.tv_yinghuo = finder.castView(finder.findRequiredView(source, R.id.tv_user1, "field 'tv_yinghuo'"), R.id.tv_user1, "field 'tv_yinghuo'");
    // tv_num1 is the last lookup. Every find above is required, so the layout must contain all of
    // these ids for bind to finish.
    target.tv_num1 = finder.castView(finder.findRequiredView(source, R.id.tv_num1, "field 'tv_num1'"), R.id.tv_num1, "field 'tv_num1'");
  }

  /**
   * Only the field references are cleared. The click listeners stay on the views and still hold
   * the target until the views themselves are released.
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
