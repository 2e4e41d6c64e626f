/*
 * Connects the add-practitioner screen's views to the fields of its activity. bind looks up eleven
 * views in the source by id, casts each to its field's type and stores it on the target. Three of
 * them, the back image, the start-date text and the confirm text, get a click listener that
 * forwards to the activity's onClick. unbind sets the same eleven fields back to null, so it pairs
 * with an earlier bind on the same target.
 */
package com.garsalix.drivertransportjs.business.management;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class AddNewPractitonersActivity$$ViewBinder<T extends AddNewPractitonersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description rather than returning null when the id is
    // absent, so every view listed here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.img_addpractitionerback, "field 'img_addpractitionerback' and method 'onClick'");
    target.img_addpractitionerback = finder.castView(view, R.id.img_addpractitionerback, "field 'img_addpractitionerback'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then calls doClick, which passes the view to onClick so its switch can branch on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one expression; a view of the wrong
    // widget type fails here with the field description.
    target.ed_practitioners = finder.castView(finder.findRequiredView(source, R.id.ed_practitioners, "field 'ed_practitioners'"), R.id.ed_practitioners, "field 'ed_practitioners'");
    target.ed_practitioners1 = finder.castView(finder.findRequiredView(source, R.id.ed_practitioners1, "field 'ed_practitioners1'"), R.id.ed_practitioners1, "field 'ed_practitioners1'");
    target.ed_practitioners2 = finder.castView(finder.findRequiredView(source, R.id.ed_practitioners2, "field 'ed_practitioners2'"), R.id.ed_practitioners2, "field 'ed_practitioners2'");
    target.ed_practitioners3 = finder.castView(finder.findRequiredView(source, R.id.ed_practitioners3, "field 'ed_practitioners3'"), R.id.ed_practitioners3, "field 'ed_practitioners3'");
    target.sp_practitioners = finder.castView(finder.findRequiredView(source, R.id.sp_practitioners, "field 'sp_practitioners'"), R.id.sp_practitioners, "field 'sp_practitioners'");
    target.sp_practitioners1 = finder.castView(finder.findRequiredView(source, R.id.sp_practitioners1, "field 'sp_practitioners1'"), R.id.sp_practitioners1, "field 'sp_practitioners1'");
    target.sp_practitioners2 = finder.castView(finder.findRequiredView(source, R.id.sp_practitioners2, "field 'sp_practitioners2'"), R.id.sp_practitioners2, "field 'sp_practitioners2'");
    view = finder.findRequiredView(source, R.id.tv_practitioners1, "field 'tv_practitioners1' and method 'onClick'");
    target.tv_practitioners1 = finder.castView(view, R.id.tv_practitioners1, "field 'tv_practitioners1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.le_date = finder.castView(finder.findRequiredView(source, R.id.le_date, "field 'le_date'"), R.id.le_date, "field 'le_date'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field bound above drops the activity's references to its views.
    target.img_addpractitionerback = null;
    target.ed_practitioners = null;
    target.ed_practitioners1 = null;
    target.ed_practitioners2 = null;
    target.ed_practitioners3 = null;
    target.sp_practitioners = null;
    target.sp_practitioners1 = null;
    target.sp_practitioners2 = null;
    target.tv_practitioners1 = null;
    target.tv_sure = null;
    target.le_date = null;
  }
}
