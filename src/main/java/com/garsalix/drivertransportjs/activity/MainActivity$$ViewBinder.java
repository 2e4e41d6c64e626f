/*
 * Binds the views of MainActivity's layout to its fields and clears them again. bind looks up
 * eight views by resource id and assigns each cast view to the matching field, in layout order.
 * unbind sets the same eight fields to null.
 */
package com.garsalix.drivertransportjs.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.view.MyRadioButton;

/**
 * The type bound is MainActivity, so the binder can write those fields directly and each
 * assignment is checked against their declared types at compile time.
 */
public class MainActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the quoted field if the id is absent from
    // source, so a layout missing any of these views fails at bind time, not later.
    view = finder.findRequiredView(source, R.id.main_frame_content, "field 'mainFrameContent'");
    // castView checks the view's type. A layout that uses another widget class under this id fails
    // here, again naming the field.
    target.mainFrameContent = (FrameLayout) finder.castView(view, R.id.main_frame_content, "field 'mainFrameContent'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = (RadioGroup) finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.radiobtn_home, "field 'radiobtnHome'");
    // The three tab buttons are the app's own MyRadioButton, so the layout must declare that
    // class, not a plain RadioButton.
    target.radiobtnHome = (MyRadioButton) finder.castView(view, R.id.radiobtn_home, "field 'radiobtnHome'");
    view = finder.findRequiredView(source, R.id.radiobtn_find, "field 'radiobtnFind'");
    target.radiobtnFind = (MyRadioButton) finder.castView(view, R.id.radiobtn_find, "field 'radiobtnFind'");
    view = finder.findRequiredView(source, R.id.radiobtn_mine, "field 'radiobtnMine'");
    target.radiobtnMine = (MyRadioButton) finder.castView(view, R.id.radiobtn_mine, "field 'radiobtnMine'");
    view = finder.findRequiredView(source, R.id.rl_msg_countFrame, "field 'rlMsgCountFrame'");
    target.rlMsgCountFrame = (RelativeLayout) finder.castView(view, R.id.rl_msg_countFrame, "field 'rlMsgCountFrame'");
    view = finder.findRequiredView(source, R.id.fl_bottom, "field 'flBottom'");
    target.flBottom = (FrameLayout) finder.castView(view, R.id.fl_bottom, "field 'flBottom'");
    view = finder.findRequiredView(source, R.id.le_main, "field 'le_main'");
    target.le_main = (LinearLayout) finder.castView(view, R.id.le_main, "field 'le_main'");
  }

  /**
   * After this runs, code that touches these fields gets null.
   */
  @Override
  public void unbind(T target) {
    target.mainFrameContent = null;
    target.radiogroup = null;
    target.radiobtnHome = null;
    target.radiobtnFind = null;
    target.radiobtnMine = null;
    target.rlMsgCountFrame = null;
    target.flBottom = null;
    target.le_main = null;
  }
}
