/*
 * Attaches the reward screen's views from its layout to the activity's fields, and sends clicks on
 * six of them to the activity's one onClick method. bind finds each view by resource id, casts it
 * to the field's declared type and, for the clickable ones, installs a listener that calls
 * target.onClick. unbind sets the same eleven fields back to null, so bind must run before any of
 * them is read and they must not be used after unbind.
 */
package com.garsalix.drivertransportjs.selfinspection;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * T is bounded by the activity type, so the same binder also serves subclasses that keep these
 * fields.
 */
public class SelfinspectionRewardActivity$$ViewBinder<T extends SelfinspectionRewardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only to build the error message when the id is missing from
    // the layout; findRequiredView fails rather than returning null.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two text inputs are bound with no listener; their text is read only when the form is
    // saved.
    target.acSelfInsEtRewardName = finder.castView(finder.findRequiredView(source, R.id.ac_selfIns_et_rewardName, "field 'acSelfInsEtRewardName'"), R.id.ac_selfIns_et_rewardName, "field 'acSelfInsEtRewardName'");
    target.acSelfInsEtRewardOrg = finder.castView(finder.findRequiredView(source, R.id.ac_selfIns_et_rewardOrg, "field 'acSelfInsEtRewardOrg'"), R.id.ac_selfIns_et_rewardOrg, "field 'acSelfInsEtRewardOrg'");
    view = finder.findRequiredView(source, R.id.ac_selfIns_tv_rewardDate, "field 'acSelfInsTvRewardDate' and method 'onClick'");
    target.acSelfInsTvRewardDate = finder.castView(view, R.id.ac_selfIns_tv_rewardDate, "field 'acSelfInsTvRewardDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_selfIns_tv_rewardUploadFile1, "field 'acSelfInsTvRewardUploadFile1' and method 'onClick'");
    target.acSelfInsTvRewardUploadFile1 = finder.castView(view, R.id.ac_selfIns_tv_rewardUploadFile1, "field 'acSelfInsTvRewardUploadFile1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_selfIns_tv_rewardCommit, "field 'acSelfInsTvRewardCommit' and method 'onClick'");
    target.acSelfInsTvRewardCommit = finder.castView(view, R.id.ac_selfIns_tv_rewardCommit, "field 'acSelfInsTvRewardCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This layout is bound but is given no click handler.
    target.acSelfInspectionLlReward = finder.castView(finder.findRequiredView(source, R.id.ac_selfInspection_ll_reward, "field 'acSelfInspectionLlReward'"), R.id.ac_selfInspection_ll_reward, "field 'acSelfInspectionLlReward'");
    view = finder.findRequiredView(source, R.id.ac_selfIns_rb_rewardDelete, "field 'acSelfInsRbRewardDelete' and method 'onClick'");
    target.acSelfInsRbRewardDelete = finder.castView(view, R.id.ac_selfIns_rb_rewardDelete, "field 'acSelfInsRbRewardDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_selfIns_rb_rewardUnDelete, "field 'acSelfInsRbRewardUnDelete' and method 'onClick'");
    target.acSelfInsRbRewardUnDelete = finder.castView(view, R.id.ac_selfIns_rb_rewardUnDelete, "field 'acSelfInsRbRewardUnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image and the file-name label start hidden and are shown by the activity once an
    // attachment is loaded.
    target.acSelfInsIvRewardUploadImg = finder.castView(finder.findRequiredView(source, R.id.ac_selfIns_iv_rewardUploadImg, "field 'acSelfInsIvRewardUploadImg'"), R.id.ac_selfIns_iv_rewardUploadImg, "field 'acSelfInsIvRewardUploadImg'");
    target.acSelfInsTvRewardUploadfile = finder.castView(finder.findRequiredView(source, R.id.ac_selfIns_tv_rewardUploadfile, "field 'acSelfInsTvRewardUploadfile'"), R.id.ac_selfIns_tv_rewardUploadfile, "field 'acSelfInsTvRewardUploadfile'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same eleven fields that bind filled, dropping the activity's references to the
    // views.
    target.imgBack = null;
    target.acSelfInsEtRewardName = null;
    target.acSelfInsEtRewardOrg = null;
    target.acSelfInsTvRewardDate = null;
    target.acSelfInsTvRewardUploadFile1 = null;
    target.acSelfInsTvRewardCommit = null;
    target.acSelfInspectionLlReward = null;
    target.acSelfInsRbRewardDelete = null;
    target.acSelfInsRbRewardUnDelete = null;
    target.acSelfInsIvRewardUploadImg = null;
    target.acSelfInsTvRewardUploadfile = null;
  }
}
