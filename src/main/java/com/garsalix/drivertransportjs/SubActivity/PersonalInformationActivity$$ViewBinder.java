/*
 * bind finds each view by id and stores it in the activity field of the same name. The back icon
 * and the seven rows also get a listener that passes the tapped view to the activity's single
 * onClick, which must tell the sources apart by view id. These fields stay null until bind runs,
 * and unbind sets all sixteen back to null.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * Binds the profile fields and sends the back icon's and each row's clicks to PersonalInformationActivity.onClick.
 */
public class PersonalInformationActivity$$ViewBinder<T extends PersonalInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the click listeners below capture it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each field is assigned before its listener is
    // attached.
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, and
    // castView fails the same way when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The photo image and the seven value texts are bound without listeners; only the back icon
    // and the rows react to taps.
    view = finder.findRequiredView(source, R.id.img_photo, "field 'img_photo'");
    target.img_photo = finder.castView(view, R.id.img_photo, "field 'img_photo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tv_id'");
    target.tv_id = finder.castView(view, R.id.tv_id, "field 'tv_id'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday'");
    target.tv_birthday = finder.castView(view, R.id.tv_birthday, "field 'tv_birthday'");
    view = finder.findRequiredView(source, R.id.tv_dlno, "field 'tv_dlno'");
    target.tv_dlno = finder.castView(view, R.id.tv_dlno, "field 'tv_dlno'");
    view = finder.findRequiredView(source, R.id.tv_bcno, "field 'tv_bcno'");
    target.tv_bcno = finder.castView(view, R.id.tv_bcno, "field 'tv_bcno'");
    // From here on each row gets its own debouncing listener, which filters rapid repeat taps
    // before they reach onClick.
    view = finder.findRequiredView(source, R.id.re_photo, "field 're_photo' and method 'onClick'");
    target.re_photo = finder.castView(view, R.id.re_photo, "field 're_photo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.re_phone, "field 're_phone' and method 'onClick'");
    target.re_phone = finder.castView(view, R.id.re_phone, "field 're_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.re_id, "field 're_id' and method 'onClick'");
    target.re_id = finder.castView(view, R.id.re_id, "field 're_id'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.re_sex, "field 're_sex' and method 'onClick'");
    target.re_sex = finder.castView(view, R.id.re_sex, "field 're_sex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.re_birthday, "field 're_birthday' and method 'onClick'");
    target.re_birthday = finder.castView(view, R.id.re_birthday, "field 're_birthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.re_dlno, "field 're_dlno' and method 'onClick'");
    target.re_dlno = finder.castView(view, R.id.re_dlno, "field 're_dlno'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.re_bcno, "field 're_bcno' and method 'onClick'");
    target.re_bcno = finder.castView(view, R.id.re_bcno, "field 're_bcno'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the same sixteen fields bind set, so the activity no longer holds the views; the
   * listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.img_back = null;
    target.img_photo = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_id = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.tv_dlno = null;
    target.tv_bcno = null;
    target.re_photo = null;
    target.re_phone = null;
    target.re_id = null;
    target.re_sex = null;
    target.re_birthday = null;
    target.re_dlno = null;
    target.re_bcno = null;
  }
}
