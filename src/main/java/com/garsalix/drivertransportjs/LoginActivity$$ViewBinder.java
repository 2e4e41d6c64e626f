/*
 * Connects LoginActivity's layout views to its fields and to its single click handler. bind looks
 * up each view by resource id in source, casts it to the field's type and stores it on the target.
 * Nine of the views also get a debouncing listener that forwards every click to target.onClick,
 * which switches on the view id. unbind sets the same fifteen fields back to null, so bind has to
 * run again before the views are used.
 */
package com.garsalix.drivertransportjs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, so a layout missing any of these ids
   * fails here rather than on first use. The quoted description is only used to name the field or
   * method in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view instance goes both into the field and onto the listener, so the field and the
    // click source are one object.
    view = finder.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onClick'");
    target.rlLogin = finder.castView(view, R.id.rl_login, "field 'rlLogin'");
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before calling
    // doClick. Every listener here routes to the one onClick, so the dispatch by view id happens
    // there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The R.id.tv_login view is stored in tv_nopassword, and onClick sees it under the tv_login
    // id.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_nopassword' and method 'onClick'");
    target.tv_nopassword = finder.castView(view, R.id.tv_login, "field 'tv_nopassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The next four views are bound as fields only, with no listener: three input fields and the
    // sent_code label that TimeCount rewrites.
    target.etUserLogin = finder.castView(finder.findRequiredView(source, R.id.et_user_login, "field 'etUserLogin'"), R.id.et_user_login, "field 'etUserLogin'");
    target.etPasswordLogin = finder.castView(finder.findRequiredView(source, R.id.et_password_login, "field 'etPasswordLogin'"), R.id.et_password_login, "field 'etPasswordLogin'");
    target.et_message_login = finder.castView(finder.findRequiredView(source, R.id.et_message_login, "field 'et_message_login'"), R.id.et_message_login, "field 'et_message_login'");
    target.sent_code = finder.castView(finder.findRequiredView(source, R.id.sent_code, "field 'sent_code'"), R.id.sent_code, "field 'sent_code'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_message, "field 'btn_login_message' and method 'onClick'");
    target.btn_login_message = finder.castView(view, R.id.btn_login_message, "field 'btn_login_message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_drivierregistration, "field 'tv_drivierregistration' and method 'onClick'");
    target.tv_drivierregistration = finder.castView(view, R.id.tv_drivierregistration, "field 'tv_drivierregistration'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_change, "field 'img_change' and method 'onClick'");
    target.img_change = finder.castView(view, R.id.img_change, "field 'img_change'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_change1, "field 'img_change1' and method 'onClick'");
    target.img_change1 = finder.castView(view, R.id.img_change1, "field 'img_change1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The R.id.img_password2 view is stored in img_miwen, and onClick handles it under the
    // img_password2 case.
    view = finder.findRequiredView(source, R.id.img_password2, "field 'img_miwen' and method 'onClick'");
    target.img_miwen = finder.castView(view, R.id.img_password2, "field 'img_miwen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_change2, "field 'img_change2' and method 'onClick'");
    target.img_change2 = finder.castView(view, R.id.img_change2, "field 'img_change2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two containers are the ones the img_change and img_change1 branches of onClick show
    // and hide to switch login mode.
    target.rl_message_login = finder.castView(finder.findRequiredView(source, R.id.rl_message_login, "field 'rl_message_login'"), R.id.rl_message_login, "field 'rl_message_login'");
    target.rl_password_login = finder.castView(finder.findRequiredView(source, R.id.rl_password_login, "field 'rl_password_login'"), R.id.rl_password_login, "field 'rl_password_login'");
  }

  /**
   * Only the field references are dropped. The click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.rlLogin = null;
    target.tv_nopassword = null;
    target.etUserLogin = null;
    target.etPasswordLogin = null;
    target.et_message_login = null;
    target.sent_code = null;
    target.btnLogin = null;
    target.btn_login_message = null;
    target.tv_drivierregistration = null;
    target.img_change = null;
    target.img_change1 = null;
    target.img_miwen = null;
    target.img_change2 = null;
    target.rl_message_login = null;
    target.rl_password_login = null;
  }
}
