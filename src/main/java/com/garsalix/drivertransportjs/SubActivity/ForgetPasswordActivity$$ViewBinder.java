/*
 * Connects ForgetPasswordActivity to its layout. bind looks up seven views by id in source and
 * casts each into the matching target field. It also forwards clicks to target.onClick for the
 * back image, the send-code text and the confirm text. unbind sets all seven fields back to null.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with the id, so each id here must exist in
    // the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.img_forgetword_back, "field 'forgetword_back' and method 'onClick'");
    target.forgetword_back = finder.castView(view, R.id.img_forgetword_back, "field 'forgetword_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The four input fields get no listeners; the activity reads their text only when a button is
    // clicked.
    view = finder.findRequiredView(source, R.id.ed_forgetword, "field 'ed_phone'");
    target.ed_phone = finder.castView(view, R.id.ed_forgetword, "field 'ed_phone'");
    view = finder.findRequiredView(source, R.id.ed_forgetword1, "field 'ed_code'");
    target.ed_code = finder.castView(view, R.id.ed_forgetword1, "field 'ed_code'");
    view = finder.findRequiredView(source, R.id.ed_forgetword2, "field 'ed_newpassword'");
    target.ed_newpassword = finder.castView(view, R.id.ed_forgetword2, "field 'ed_newpassword'");
    view = finder.findRequiredView(source, R.id.ed_forgetword3, "field 'ed_newpasswordsure'");
    target.ed_newpasswordsure = finder.castView(view, R.id.ed_forgetword3, "field 'ed_newpasswordsure'");
    view = finder.findRequiredView(source, R.id.sent_code, "field 'tv_sentcode' and method 'onClick'");
    target.tv_sentcode = finder.castView(view, R.id.sent_code, "field 'tv_sentcode'");
    // The same debouncing wrapper guards the send-code button, so a rapid double tap triggers one
    // code request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.forgetword_back = null;
    target.ed_phone = null;
    target.ed_code = null;
    target.ed_newpassword = null;
    target.ed_newpasswordsure = null;
    target.tv_sentcode = null;
    target.tv_sure = null;
  }
}
