/*
 * Connects the widgets of a HoleStatisticsActivity to its fields and routes their taps to its
 * single onClick method. bind looks up each view by resource id in the given source, casts it to
 * the field's widget type and stores it on the target. For the views that accept clicks, it also
 * installs a debouncing listener that forwards to target.onClick(v). unbind clears every field
 * that bind set, so the activity no longer holds the view hierarchy. bind has to run after the
 * layout is in place and before any field is read, and unbind pairs with it when the screen goes
 * away.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * The binder writes straight into the target's fields, so every bound field in
 * HoleStatisticsActivity must stay non-private and keep the exact type cast here. T lets
 * subclasses of the activity reuse the same binding.
 */
public class HoleStatisticsActivity$$ViewBinder<T extends HoleStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that also gets a listener, because the same lookup result
    // is both cast into a field and given the click handler. Views without a handler are looked up
    // and cast inline instead.
    View view;
    // findRequiredView fails with an error naming the quoted description if the id is absent from
    // the source. A layout missing any of these ids therefore stops binding at that view rather
    // than leaving a null field behind.
    view = (View) finder.findRequiredView(source, R.id.img_hiddenback, "field 'img_hiddenback' and method 'onClick'");
    // castView checks the found view against ImageView. A layout that declares this id as another
    // widget type makes binding fail here, with the same description in the message.
    target.img_hiddenback = (ImageView) finder.castView(view, R.id.img_hiddenback, "field 'img_hiddenback'");
    // Every click listener in bind calls the same target.onClick with the tapped view, so onClick
    // must tell its eighteen sources apart by the view it receives. The debouncing base class
    // drops a further click that arrives before the main thread has re-enabled clicks, so a quick
    // double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only, with no listener, so taps on this image never reach onClick through
    // this binder.
    target.img_holetotal1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_holetotal1, "field 'img_holetotal1'"), R.id.img_holetotal1, "field 'img_holetotal1'");
    view = (View) finder.findRequiredView(source, R.id.tv_holetotal32, "field 'tv_holetotal32' and method 'onClick'");
    target.tv_holetotal32 = (TextView) finder.castView(view, R.id.tv_holetotal32, "field 'tv_holetotal32'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_holetotal2, "field 'tv_holetotal2' and method 'onClick'");
    target.tv_holetotal2 = (TextView) finder.castView(view, R.id.tv_holetotal2, "field 'tv_holetotal2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These layouts and text views are lookups only: the activity can read or change them, but
    // they raise no click events through this binder.
    target.re_hole4 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_hole4, "field 're_hole4'"), R.id.re_hole4, "field 're_hole4'");
    target.re_hole3 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_hole3, "field 're_hole3'"), R.id.re_hole3, "field 're_hole3'");
    target.tv_holetotal1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_holetotal1, "field 'tv_holetotal1'"), R.id.tv_holetotal1, "field 'tv_holetotal1'");
    target.tv_holetotal130 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_holetotal130, "field 'tv_holetotal130'"), R.id.tv_holetotal130, "field 'tv_holetotal130'");
    // The field name differs from the resource id here: tv_nextholetotal30 holds the view with id
    // tv_holetotal30, while tv_holetotal130 above holds a different id. Renaming either the field
    // or the id means keeping the lookup id, the cast id and both description strings in step.
    view = (View) finder.findRequiredView(source, R.id.tv_holetotal30, "field 'tv_nextholetotal30' and method 'onClick'");
    target.tv_nextholetotal30 = (TextView) finder.castView(view, R.id.tv_holetotal30, "field 'tv_nextholetotal30'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_holetotal5 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_holetotal5, "field 'tv_holetotal5'"), R.id.tv_holetotal5, "field 'tv_holetotal5'");
    target.tv_holetotal6 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_holetotal6, "field 'tv_holetotal6'"), R.id.tv_holetotal6, "field 'tv_holetotal6'");
    target.tv_holetotal9 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_holetotal9, "field 'tv_holetotal9'"), R.id.tv_holetotal9, "field 'tv_holetotal9'");
    target.tv_holetotal10 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_holetotal10, "field 'tv_holetotal10'"), R.id.tv_holetotal10, "field 'tv_holetotal10'");
    // tv_holelookup is bound to the id tv_holetotal, so onClick sees this view's id as
    // tv_holetotal.
    view = (View) finder.findRequiredView(source, R.id.tv_holetotal, "field 'tv_holelookup' and method 'onClick'");
    target.tv_holelookup = (TextView) finder.castView(view, R.id.tv_holetotal, "field 'tv_holelookup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two bar charts and the list come from ids brt_hole, brt_hole1 and lv_hidden, not from
    // ids matching their field names. The layout must declare those exact classes, the charting
    // library's BarChart and the frame LinearListView, or castView fails.
    target.barChart = (BarChart) finder.castView((View) finder.findRequiredView(source, R.id.brt_hole, "field 'barChart'"), R.id.brt_hole, "field 'barChart'");
    target.barChart1 = (BarChart) finder.castView((View) finder.findRequiredView(source, R.id.brt_hole1, "field 'barChart1'"), R.id.brt_hole1, "field 'barChart1'");
    target.lv_warn = (LinearListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_hidden, "field 'lv_warn'"), R.id.lv_hidden, "field 'lv_warn'");
    target.tv_holetotal21 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_holetotal21, "field 'tv_holetotal21'"), R.id.tv_holetotal21, "field 'tv_holetotal21'");
    target.tv_holetotal25 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_holetotal25, "field 'tv_holetotal25'"), R.id.tv_holetotal25, "field 'tv_holetotal25'");
    target.nodata = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nodata, "field 'nodata'"), R.id.nodata, "field 'nodata'");
    target.re_num = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_num, "field 're_num'"), R.id.re_num, "field 're_num'");
    // The paging controls use generic ids whose order does not follow the field order: tv1 feeds
    // mBtnPrePage, tv4 mBtnNextPage, tv2 mBtnPreItem, tv3 mBtnNextItem and tv5 mTvPageNo.
    view = (View) finder.findRequiredView(source, R.id.tv1, "field 'mBtnPrePage' and method 'onClick'");
    target.mBtnPrePage = (TextView) finder.castView(view, R.id.tv1, "field 'mBtnPrePage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv4, "field 'mBtnNextPage' and method 'onClick'");
    target.mBtnNextPage = (TextView) finder.castView(view, R.id.tv4, "field 'mBtnNextPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv2, "field 'mBtnPreItem' and method 'onClick'");
    target.mBtnPreItem = (TextView) finder.castView(view, R.id.tv2, "field 'mBtnPreItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv3, "field 'mBtnNextItem' and method 'onClick'");
    target.mBtnNextItem = (TextView) finder.castView(view, R.id.tv3, "field 'mBtnNextItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mTvPageNo also gets a listener, so taps on it reach onClick just as the paging controls
    // above do.
    view = (View) finder.findRequiredView(source, R.id.tv5, "field 'mTvPageNo' and method 'onClick'");
    target.mTvPageNo = (TextView) finder.castView(view, R.id.tv5, "field 'mTvPageNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here through tv_holetotal33, each text view is both stored and made clickable in the
    // same way. Adding one means adding the lookup, cast and listener here and the matching null
    // in unbind.
    view = (View) finder.findRequiredView(source, R.id.tv_holetotal15, "field 'tv_holetotal15' and method 'onClick'");
    target.tv_holetotal15 = (TextView) finder.castView(view, R.id.tv_holetotal15, "field 'tv_holetotal15'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_holetotal16, "field 'tv_holetotal16' and method 'onClick'");
    target.tv_holetotal16 = (TextView) finder.castView(view, R.id.tv_holetotal16, "field 'tv_holetotal16'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_holetotal17, "field 'tv_holetotal17' and method 'onClick'");
    target.tv_holetotal17 = (TextView) finder.castView(view, R.id.tv_holetotal17, "field 'tv_holetotal17'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_holetotal27, "field 'tv_holetotal27' and method 'onClick'");
    target.tv_holetotal27 = (TextView) finder.castView(view, R.id.tv_holetotal27, "field 'tv_holetotal27'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_holetotal28, "field 'tv_holetotal28' and method 'onClick'");
    target.tv_holetotal28 = (TextView) finder.castView(view, R.id.tv_holetotal28, "field 'tv_holetotal28'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_holetotal29, "field 'tv_holetotal29' and method 'onClick'");
    target.tv_holetotal29 = (TextView) finder.castView(view, R.id.tv_holetotal29, "field 'tv_holetotal29'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_holetotal31, "field 'tv_holetotal31' and method 'onClick'");
    target.tv_holetotal31 = (TextView) finder.castView(view, R.id.tv_holetotal31, "field 'tv_holetotal31'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_holetotal33, "field 'tv_holetotal33' and method 'onClick'");
    target.tv_holetotal33 = (TextView) finder.castView(view, R.id.tv_holetotal33, "field 'tv_holetotal33'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_delet and ed_holetotal are the last bound views and receive no listener here, so any
    // reaction to them has to be set up by the activity itself.
    target.img_delet = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_delet, "field 'img_delet'"), R.id.img_delet, "field 'img_delet'");
    target.ed_holetotal = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_holetotal, "field 'ed_holetotal'"), R.id.ed_holetotal, "field 'ed_holetotal'");
  }

  /**
   * Nulls each of the thirty-six fields that bind assigned, in the same order, so the activity
   * holds no widget references after unbinding. Calling it before bind only writes nulls, and the
   * fields must be bound again before they are used.
   */
  @Override
  public void unbind(T target) {
    target.img_hiddenback = null;
    target.img_holetotal1 = null;
    target.tv_holetotal32 = null;
    target.tv_holetotal2 = null;
    target.re_hole4 = null;
    target.re_hole3 = null;
    target.tv_holetotal1 = null;
    target.tv_holetotal130 = null;
    target.tv_nextholetotal30 = null;
    target.tv_holetotal5 = null;
    target.tv_holetotal6 = null;
    target.tv_holetotal9 = null;
    target.tv_holetotal10 = null;
    target.tv_holelookup = null;
    target.barChart = null;
    target.barChart1 = null;
    target.lv_warn = null;
    target.tv_holetotal21 = null;
    target.tv_holetotal25 = null;
    target.nodata = null;
    target.re_num = null;
    target.mBtnPrePage = null;
    target.mBtnNextPage = null;
    target.mBtnPreItem = null;
    target.mBtnNextItem = null;
    target.mTvPageNo = null;
    target.tv_holetotal15 = null;
    target.tv_holetotal16 = null;
    target.tv_holetotal17 = null;
    target.tv_holetotal27 = null;
    target.tv_holetotal28 = null;
    target.tv_holetotal29 = null;
    target.tv_holetotal31 = null;
    target.tv_holetotal33 = null;
    target.img_delet = null;
    target.ed_holetotal = null;
  }
}
