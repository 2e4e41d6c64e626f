/*
 * Wires SubSectionInspectionActivity to its inspection layout through ButterKnife. bind walks the
 * layout ids in a fixed order, looks each one up as a required view in source, casts it to the
 * type of the matching target field and stores it. For seventeen of the thirty-five views it also
 * attaches a debouncing click listener that forwards the click to target.onClick, so that one
 * method must tell the views apart by the View it receives. unbind sets the same thirty-five
 * fields back to null.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class SubSectionInspectionActivity$$ViewBinder<T extends SubSectionInspectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the given description when the id is not in
    // source, so every id listed here must exist in the layout; castView then checks the view
    // against the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tv_year'");
    target.tv_year = finder.castView(view, R.id.tv_year, "field 'tv_year'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
    target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
    // The description names both the field and onClick because this id also feeds a click
    // listener; the same view object found here is both stored and given the listener below.
    view = finder.findRequiredView(source, R.id.img_section_back, "field 'img_section_back' and method 'onClick'");
    target.img_section_back = finder.castView(view, R.id.img_section_back, "field 'img_section_back'");
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts after the
    // previous click has run on the main thread, then calls doClick, which hands the view to
    // target.onClick; every click binding below follows this shape.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.re_adress, "field 're_adress'");
    target.re_adress = finder.castView(view, R.id.re_adress, "field 're_adress'");
    // Id and field names differ here: the view with id tv_check3 is stored in tv_address, and the
    // description string names the field, not the id.
    view = finder.findRequiredView(source, R.id.tv_check3, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_check3, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_checkuser2, "field 'tv_adduser' and method 'onClick'");
    target.tv_adduser = finder.castView(view, R.id.tv_checkuser2, "field 'tv_adduser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_user1 is stored in tv_use and, further down, tv_user3 in tv_car, so a search by field
    // name will not find these ids.
    view = finder.findRequiredView(source, R.id.tv_user1, "field 'tv_use'");
    target.tv_use = finder.castView(view, R.id.tv_user1, "field 'tv_use'");
    view = finder.findRequiredView(source, R.id.re_secion3, "field 're_use' and method 'onClick'");
    target.re_use = finder.castView(view, R.id.re_secion3, "field 're_use'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.re_secion4, "field 're_car' and method 'onClick'");
    target.re_car = finder.castView(view, R.id.re_secion4, "field 're_car'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user3, "field 'tv_car'");
    target.tv_car = finder.castView(view, R.id.tv_user3, "field 'tv_car'");
    view = finder.findRequiredView(source, R.id.lv_checkUser, "field 'lv_checkUser'");
    target.lv_checkUser = finder.castView(view, R.id.lv_checkUser, "field 'lv_checkUser'");
    view = finder.findRequiredView(source, R.id.img_takephoto, "field 'img_takephoto' and method 'onClick'");
    target.img_takephoto = finder.castView(view, R.id.img_takephoto, "field 'img_takephoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The check ids are offset from their fields: the id number is the field number plus three,
    // counting tv_check as 1, so tv_check4 goes to tv_check and tv_check7 goes to tv_check4.
    view = finder.findRequiredView(source, R.id.tv_check4, "field 'tv_check' and method 'onClick'");
    target.tv_check = finder.castView(view, R.id.tv_check4, "field 'tv_check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The photo image views, img_takephoto through img_takephoto5, alternate with the check views,
    // and each of them gets a click listener.
    view = finder.findRequiredView(source, R.id.img_takephoto1, "field 'img_takephoto1' and method 'onClick'");
    target.img_takephoto1 = finder.castView(view, R.id.img_takephoto1, "field 'img_takephoto1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check5, "field 'tv_check2' and method 'onClick'");
    target.tv_check2 = finder.castView(view, R.id.tv_check5, "field 'tv_check2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto2, "field 'img_takephoto2' and method 'onClick'");
    target.img_takephoto2 = finder.castView(view, R.id.img_takephoto2, "field 'img_takephoto2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check6, "field 'tv_check3' and method 'onClick'");
    target.tv_check3 = finder.castView(view, R.id.tv_check6, "field 'tv_check3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto3, "field 'img_takephoto3' and method 'onClick'");
    target.img_takephoto3 = finder.castView(view, R.id.img_takephoto3, "field 'img_takephoto3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check7, "field 'tv_check4' and method 'onClick'");
    target.tv_check4 = finder.castView(view, R.id.tv_check7, "field 'tv_check4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto4, "field 'img_takephoto4' and method 'onClick'");
    target.img_takephoto4 = finder.castView(view, R.id.img_takephoto4, "field 'img_takephoto4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check8, "field 'tv_check5' and method 'onClick'");
    target.tv_check5 = finder.castView(view, R.id.tv_check8, "field 'tv_check5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto5, "field 'img_takephoto5' and method 'onClick'");
    target.img_takephoto5 = finder.castView(view, R.id.img_takephoto5, "field 'img_takephoto5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_check9, stored in tv_check6, is the only one of tv_check through tv_check6 that gets no
    // click listener.
    view = finder.findRequiredView(source, R.id.tv_check9, "field 'tv_check6'");
    target.tv_check6 = finder.castView(view, R.id.tv_check9, "field 'tv_check6'");
    view = finder.findRequiredView(source, R.id.le_takephoto, "field 'le_takephoto'");
    target.le_takephoto = finder.castView(view, R.id.le_takephoto, "field 'le_takephoto'");
    // The id secion_expandablelistview is stored in lv_section.
    view = finder.findRequiredView(source, R.id.secion_expandablelistview, "field 'lv_section'");
    target.lv_section = finder.castView(view, R.id.secion_expandablelistview, "field 'lv_section'");
    // empty_view is stored without castView, so no type check is made and the field receives the
    // plain View.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
    view = finder.findRequiredView(source, R.id.lv_checkUser1, "field 'lv_checkUser1'");
    target.lv_checkUser1 = finder.castView(view, R.id.lv_checkUser1, "field 'lv_checkUser1'");
    // tv_secion8 and, below, tv_rest are the last two views whose clicks go to target.onClick.
    view = finder.findRequiredView(source, R.id.tv_secion8, "field 'tv_secion8' and method 'onClick'");
    target.tv_secion8 = finder.castView(view, R.id.tv_secion8, "field 'tv_secion8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.le_sign1, "field 'le_sign1'");
    target.le_sign1 = finder.castView(view, R.id.le_sign1, "field 'le_sign1'");
    view = finder.findRequiredView(source, R.id.tv_checksign, "field 'tv_checksign'");
    target.tv_checksign = finder.castView(view, R.id.tv_checksign, "field 'tv_checksign'");
    view = finder.findRequiredView(source, R.id.tv_rest, "field 'tv_rest' and method 'onClick'");
    target.tv_rest = finder.castView(view, R.id.tv_rest, "field 'tv_rest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.signatureview1, "field 'signatureview1'");
    target.signatureview1 = finder.castView(view, R.id.signatureview1, "field 'signatureview1'");
    view = finder.findRequiredView(source, R.id.img_sign3, "field 'img_sign3'");
    target.img_sign3 = finder.castView(view, R.id.img_sign3, "field 'img_sign3'");
    view = finder.findRequiredView(source, R.id.ed_section, "field 'ed_section'");
    target.ed_section = finder.castView(view, R.id.ed_section, "field 'ed_section'");
    // The id tv_adress goes to tv_adress1, whereas tv_address holds the view with id tv_check3.
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tv_adress1'");
    target.tv_adress1 = finder.castView(view, R.id.tv_adress, "field 'tv_adress1'");
  }

  /**
   * unbind only nulls the fields, in the same order bind filled them; the click listeners that
   * bind set stay on the views.
   */
  @Override public void unbind(T target) {
    target.tv_year = null;
    target.tv_month = null;
    target.img_section_back = null;
    target.re_adress = null;
    target.tv_address = null;
    target.tv_adduser = null;
    target.tv_use = null;
    target.re_use = null;
    target.re_car = null;
    target.tv_car = null;
    target.lv_checkUser = null;
    target.img_takephoto = null;
    target.tv_check = null;
    target.img_takephoto1 = null;
    target.tv_check2 = null;
    target.img_takephoto2 = null;
    target.tv_check3 = null;
    target.img_takephoto3 = null;
    target.tv_check4 = null;
    target.img_takephoto4 = null;
    target.tv_check5 = null;
    target.img_takephoto5 = null;
    target.tv_check6 = null;
    target.le_takephoto = null;
    target.lv_section = null;
    target.empty_view = null;
    target.lv_checkUser1 = null;
    target.tv_secion8 = null;
    target.le_sign1 = null;
    target.tv_checksign = null;
    target.tv_rest = null;
    target.signatureview1 = null;
    target.img_sign3 = null;
    target.ed_section = null;
    target.tv_adress1 = null;
  }
}
