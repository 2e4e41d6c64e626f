/*
 * Connects the activity's nine annotated view fields to views found in the layout, and sends
 * clicks on the back image and the submit text to the activity's single onClick. bind fills the
 * fields and unbind sets each of them back to null. Every lookup uses findRequiredView, so a
 * missing id fails binding instead of leaving a field null.
 */
package com.garsalix.drivertransportjs.thematic.learning;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class AdministratorInformationcompletionActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.thematic.learning.AdministratorInformationcompletionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused only for the two views that also get a click listener, so the same found
    // view is both cast into the field and wired.
    View view;
    // The description string only labels this binding in the error reported when the id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.img_improveback, "field 'img_improveback' and method 'onClick'");
    target.img_improveback = finder.castView(view, R.id.img_improveback, "field 'img_improveback'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // back or submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without handlers are found and cast in one expression, since nothing else needs the
    // view.
    target.ed_admin = finder.castView(finder.findRequiredView(source, R.id.ed_admin, "field 'ed_admin'"), R.id.ed_admin, "field 'ed_admin'");
    target.ed_admin1 = finder.castView(finder.findRequiredView(source, R.id.ed_admin1, "field 'ed_admin1'"), R.id.ed_admin1, "field 'ed_admin1'");
    target.ed_admin2 = finder.castView(finder.findRequiredView(source, R.id.ed_admin2, "field 'ed_admin2'"), R.id.ed_admin2, "field 'ed_admin2'");
    target.ed_admin3 = finder.castView(finder.findRequiredView(source, R.id.ed_admin3, "field 'ed_admin3'"), R.id.ed_admin3, "field 'ed_admin3'");
    view = finder.findRequiredView(source, R.id.tv_imput, "field 'tv_imput' and method 'onClick'");
    target.tv_imput = finder.castView(view, R.id.tv_imput, "field 'tv_imput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.admin_rg = finder.castView(finder.findRequiredView(source, R.id.admin_rg, "field 'admin_rg'"), R.id.admin_rg, "field 'admin_rg'");
    target.radioButton_admin = finder.castView(finder.findRequiredView(source, R.id.radioButton_admin, "field 'radioButton_admin'"), R.id.radioButton_admin, "field 'radioButton_admin'");
    target.radioButton_admin1 = finder.castView(finder.findRequiredView(source, R.id.radioButton_admin1, "field 'radioButton_admin1'"), R.id.radioButton_admin1, "field 'radioButton_admin1'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is cleared here, so after unbind the activity no longer holds
    // the layout's views.
    target.img_improveback = null;
    target.ed_admin = null;
    target.ed_admin1 = null;
    target.ed_admin2 = null;
    target.ed_admin3 = null;
    target.tv_imput = null;
    target.admin_rg = null;
    target.radioButton_admin = null;
    target.radioButton_admin1 = null;
  }
}
