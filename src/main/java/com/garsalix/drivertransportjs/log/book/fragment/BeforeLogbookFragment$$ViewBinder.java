/*
 * Connects a BeforeLogbookFragment to its layout and later disconnects it. bind looks up each view
 * id in source through the Finder, casts the view to the type of the matching field, and stores it
 * on the target. Fifteen of the views also get a listener that forwards every click to
 * target.onClick, so that one handler must tell the views apart by id or by instance. unbind
 * clears the same 25 fields, so it belongs after bind, once the views are going away.
 */
package com.garsalix.drivertransportjs.log.book.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * The type parameter lets one binder serve BeforeLogbookFragment and its subclasses, because every
 * field is reached through target.
 */
public class BeforeLogbookFragment$$ViewBinder<T extends BeforeLogbookFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string only feeds the exception message, so a missing tv_date is reported as
    // field 'tv_date' rather than by its numeric id.
    target.tv_date = finder.castView(
        finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
    // The field and the id have different names here: tv_adress is filled from R.id.tv_check3.
    // Renaming either side means editing both the lookup and the message.
    target.tv_adress = finder.castView(
        finder.findRequiredView(source, R.id.tv_check3, "field 'tv_adress'"), R.id.tv_check3, "field 'tv_adress'");
    target.lv_checkUser = finder.castView(
        finder.findRequiredView(source, R.id.lv_checkUser, "field 'lv_checkUser'"), R.id.lv_checkUser, "field 'lv_checkUser'");
    // One local is reused for every clickable view, because the view is needed twice: once to cast
    // into the field and once to attach the listener.
    View view;
    // The message names both the field and the method, so a missing view reports that the field
    // and the click binding both failed.
    view = finder.findRequiredView(source, R.id.tv_checkuser2, "field 'tv_checkuser2' and method 'onClick'");
    target.tv_checkuser2 = finder.castView(view, R.id.tv_checkuser2, "field 'tv_checkuser2'");
    // DebouncingOnClickListener drops extra clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onClick once. Each clickable view gets its own
    // instance.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final and captured here, so the listener keeps a reference to the fragment for
        // as long as the view holds the listener.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_log6, "field 'tv_log6' and method 'onClick'");
    target.tv_log6 = finder.castView(view, R.id.tv_log6, "field 'tv_log6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The five ed_log fields are bound without click handling, so changes to them reach the
    // fragment only through the fragment's own code.
    target.ed_log1 = finder.castView(
        finder.findRequiredView(source, R.id.ed_log1, "field 'ed_log1'"), R.id.ed_log1, "field 'ed_log1'");
    target.ed_log2 = finder.castView(
        finder.findRequiredView(source, R.id.ed_log2, "field 'ed_log2'"), R.id.ed_log2, "field 'ed_log2'");
    target.ed_log3 = finder.castView(
        finder.findRequiredView(source, R.id.ed_log3, "field 'ed_log3'"), R.id.ed_log3, "field 'ed_log3'");
    target.ed_log4 = finder.castView(
        finder.findRequiredView(source, R.id.ed_log4, "field 'ed_log4'"), R.id.ed_log4, "field 'ed_log4'");
    target.ed_log5 = finder.castView(
        finder.findRequiredView(source, R.id.ed_log5, "field 'ed_log5'"), R.id.ed_log5, "field 'ed_log5'");
    // From here on, each img_takephoto field is followed by one tv_check field, from img_takephoto
    // with tv_check4 through img_takephoto5 with tv_check9. Every view in this run forwards clicks
    // to the same onClick.
    view = finder.findRequiredView(source, R.id.img_takephoto, "field 'img_takephoto' and method 'onClick'");
    target.img_takephoto = finder.castView(view, R.id.img_takephoto, "field 'img_takephoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check4, "field 'tv_check4' and method 'onClick'");
    target.tv_check4 = finder.castView(view, R.id.tv_check4, "field 'tv_check4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto1, "field 'img_takephoto1' and method 'onClick'");
    target.img_takephoto1 = finder.castView(view, R.id.img_takephoto1, "field 'img_takephoto1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check5, "field 'tv_check5' and method 'onClick'");
    target.tv_check5 = finder.castView(view, R.id.tv_check5, "field 'tv_check5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto2, "field 'img_takephoto2' and method 'onClick'");
    target.img_takephoto2 = finder.castView(view, R.id.img_takephoto2, "field 'img_takephoto2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check6, "field 'tv_check6' and method 'onClick'");
    target.tv_check6 = finder.castView(view, R.id.tv_check6, "field 'tv_check6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto3, "field 'img_takephoto3' and method 'onClick'");
    target.img_takephoto3 = finder.castView(view, R.id.img_takephoto3, "field 'img_takephoto3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check7, "field 'tv_check7' and method 'onClick'");
    target.tv_check7 = finder.castView(view, R.id.tv_check7, "field 'tv_check7'");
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
    view = finder.findRequiredView(source, R.id.tv_check8, "field 'tv_check8' and method 'onClick'");
    target.tv_check8 = finder.castView(view, R.id.tv_check8, "field 'tv_check8'");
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
    view = finder.findRequiredView(source, R.id.tv_check9, "field 'tv_check9' and method 'onClick'");
    target.tv_check9 = finder.castView(view, R.id.tv_check9, "field 'tv_check9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // le_takephoto and log_expandablelistview are bound as plain fields and get no listener from
    // this binder.
    target.le_takephoto = finder.castView(
        finder.findRequiredView(source, R.id.le_takephoto, "field 'le_takephoto'"), R.id.le_takephoto, "field 'le_takephoto'");
    target.log_expandablelistview = finder.castView(
        finder.findRequiredView(source, R.id.log_expandablelistview, "field 'log_expandablelistview'"), R.id.log_expandablelistview, "field 'log_expandablelistview'");
    // tv_logbefore is the last lookup. If it is missing, every field above it has already been
    // assigned when the exception is thrown.
    view = finder.findRequiredView(source, R.id.tv_logbefore, "field 'tv_logbefore' and method 'onClick'");
    target.tv_logbefore = finder.castView(view, R.id.tv_logbefore, "field 'tv_logbefore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * unbind only drops the fragment's references. The listeners set in bind stay on the views and
   * still point at target until those views are discarded.
   */
  @Override
  public void unbind(T target) {
    // The fields are nulled in the same order bind assigns them, which makes it easy to check that
    // each binding has a matching reset. A field added to bind but not here would keep its view
    // after unbind.
    target.tv_date = null;
    target.tv_adress = null;
    target.lv_checkUser = null;
    target.tv_checkuser2 = null;
    target.tv_log6 = null;
    target.ed_log1 = null;
    target.ed_log2 = null;
    target.ed_log3 = null;
    target.ed_log4 = null;
    target.ed_log5 = null;
    target.img_takephoto = null;
    target.tv_check4 = null;
    target.img_takephoto1 = null;
    target.tv_check5 = null;
    target.img_takephoto2 = null;
    target.tv_check6 = null;
    target.img_takephoto3 = null;
    target.tv_check7 = null;
    target.img_takephoto4 = null;
    target.tv_check8 = null;
    target.img_takephoto5 = null;
    target.tv_check9 = null;
    target.le_takephoto = null;
    target.log_expandablelistview = null;
    target.tv_logbefore = null;
  }
}
