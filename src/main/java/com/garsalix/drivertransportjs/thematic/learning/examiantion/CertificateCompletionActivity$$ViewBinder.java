/*
 * Binds the fourteen views of the completion certificate screen to the activity's fields. These
 * are the photo, signature and QR code images, the title, and the text views the activity fills
 * with name, id number, organization, organization type, region, hours, score, description and end
 * date. Only the back image gets a click handler, and it forwards to the activity's onClick.
 * unbind nulls every field that bind sets.
 */
package com.garsalix.drivertransportjs.thematic.learning.examiantion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class CertificateCompletionActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.thematic.learning.examiantion.CertificateCompletionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids stops binding with the quoted
    // description before any later field is set.
    view = finder.findRequiredView(source, R.id.img_photo, "field 'img_photo'");
    target.img_photo = finder.castView(view, R.id.img_photo, "field 'img_photo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.img_certificate_back, "field 'img_certificate_back' and method 'onClick'");
    // castView casts the found view to the field's declared type, here ImageView, and fails with
    // the quoted description if the layout uses an incompatible view class.
    target.img_certificate_back = finder.castView(view, R.id.img_certificate_back, "field 'img_certificate_back'");
    // The debouncing listener drops quick repeat taps, so one tap on the back image gives one
    // onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_sign, "field 'img_sign'");
    target.img_sign = finder.castView(view, R.id.img_sign, "field 'img_sign'");
    view = finder.findRequiredView(source, R.id.tv_name1, "field 'tv_name1'");
    target.tv_name1 = finder.castView(view, R.id.tv_name1, "field 'tv_name1'");
    view = finder.findRequiredView(source, R.id.tv_id1, "field 'tv_id1'");
    target.tv_id1 = finder.castView(view, R.id.tv_id1, "field 'tv_id1'");
    view = finder.findRequiredView(source, R.id.tv_companyname1, "field 'tv_companyname1'");
    target.tv_companyname1 = finder.castView(view, R.id.tv_companyname1, "field 'tv_companyname1'");
    view = finder.findRequiredView(source, R.id.tv_companytype1, "field 'tv_companytype1'");
    target.tv_companytype1 = finder.castView(view, R.id.tv_companytype1, "field 'tv_companytype1'");
    view = finder.findRequiredView(source, R.id.tv_region1, "field 'tv_region1'");
    target.tv_region1 = finder.castView(view, R.id.tv_region1, "field 'tv_region1'");
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'tv_time1'");
    target.tv_time1 = finder.castView(view, R.id.tv_time1, "field 'tv_time1'");
    view = finder.findRequiredView(source, R.id.tv_Fraction1, "field 'tv_Fraction1'");
    target.tv_Fraction1 = finder.castView(view, R.id.tv_Fraction1, "field 'tv_Fraction1'");
    view = finder.findRequiredView(source, R.id.tv_dec, "field 'tv_dec'");
    target.tv_dec = finder.castView(view, R.id.tv_dec, "field 'tv_dec'");
    view = finder.findRequiredView(source, R.id.tv_time4, "field 'tv_time4'");
    target.tv_time4 = finder.castView(view, R.id.tv_time4, "field 'tv_time4'");
    view = finder.findRequiredView(source, R.id.img_code, "field 'img_code'");
    target.img_code = finder.castView(view, R.id.img_code, "field 'img_code'");
  }

  /**
   * Clearing the fields in bind order lets the activity drop its view references; the click
   * listener on the back image stays set on the view.
   */
  @Override public void unbind(T target) {
    target.img_photo = null;
    target.tv_title = null;
    target.img_certificate_back = null;
    target.img_sign = null;
    target.tv_name1 = null;
    target.tv_id1 = null;
    target.tv_companyname1 = null;
    target.tv_companytype1 = null;
    target.tv_region1 = null;
    target.tv_time1 = null;
    target.tv_Fraction1 = null;
    target.tv_dec = null;
    target.tv_time4 = null;
    target.img_code = null;
  }
}
