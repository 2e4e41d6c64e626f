/*
 * Connects the self-inspection screen's views to the activity's fields through ButterKnife. bind
 * looks up each view by resource id in the source, casts it to the field's type and stores it on
 * the target. Six of them also get a debouncing click listener that forwards to target.onClick:
 * the back image, the edit text view and the four add rows. Because all six share that listener
 * target, one handler switches on the view id. unbind sets the same twenty-two fields back to
 * null. Every lookup is required, so bind must run on an inflated activity_selfinspection layout.
 */
package com.garsalix.drivertransportjs.selfinspection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * The type bound lets this binder fill SelfinspectionActivity or any subclass of it. The target's
 * fields must be visible from this package, because they are assigned directly.
 */
public class SelfinspectionActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.selfinspection.SelfinspectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each click-bound widget, because the same instance must be cast into the
    // field and also given the listener.
    View view;
    // findRequiredView fails instead of returning null. A layout without img_back therefore stops
    // binding here rather than leaving imgBack null.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a quick
    // double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each of the six listeners passes the clicked view itself, so the activity's onClick can
        // tell them apart by getId.
        target.onClick(clicked);
      }
    });
    // castView checks the found view against the field's declared type, here a Spinner. A widget
    // of another type fails with the given description instead of being stored.
    target.acSelfInspectionSpSp1 = finder.castView(finder.findRequiredView(source, R.id.ac_selfInspection_sp_sp1, "field 'acSelfInspectionSpSp1'"), R.id.ac_selfInspection_sp_sp1, "field 'acSelfInspectionSpSp1'");
    target.acSelfInsTvYear = finder.castView(finder.findRequiredView(source, R.id.ac_selfIns_tv_year, "field 'acSelfInsTvYear'"), R.id.ac_selfIns_tv_year, "field 'acSelfInsTvYear'");
    target.acSelfInsEtName = finder.castView(finder.findRequiredView(source, R.id.ac_selfIns_et_name, "field 'acSelfInsEtName'"), R.id.ac_selfIns_et_name, "field 'acSelfInsEtName'");
    target.acSelfInsEtIdNum = finder.castView(finder.findRequiredView(source, R.id.ac_selfIns_et_idNum, "field 'acSelfInsEtIdNum'"), R.id.ac_selfIns_et_idNum, "field 'acSelfInsEtIdNum'");
    target.acSelfInsEtMobile = finder.castView(finder.findRequiredView(source, R.id.ac_selfIns_et_mobile, "field 'acSelfInsEtMobile'"), R.id.ac_selfIns_et_mobile, "field 'acSelfInsEtMobile'");
    target.acSelfInsEtOperator = finder.castView(finder.findRequiredView(source, R.id.ac_selfIns_et_operator, "field 'acSelfInsEtOperator'"), R.id.ac_selfIns_et_operator, "field 'acSelfInsEtOperator'");
    target.acSelfInsEtCode = finder.castView(finder.findRequiredView(source, R.id.ac_selfIns_et_code, "field 'acSelfInsEtCode'"), R.id.ac_selfIns_et_code, "field 'acSelfInsEtCode'");
    view = finder.findRequiredView(source, R.id.ac_selfIns_tv_edit, "field 'acSelfInsTvEdit' and method 'onClick'");
    target.acSelfInsTvEdit = finder.castView(view, R.id.ac_selfIns_tv_edit, "field 'acSelfInsTvEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The id reads ll, but the field is a RelativeLayout, so the layout must declare this view as
    // a RelativeLayout for the cast to pass.
    target.acSelfInspectionLlInspection = finder.castView(finder.findRequiredView(source, R.id.ac_selfInspection_ll_inspection, "field 'acSelfInspectionLlInspection'"), R.id.ac_selfInspection_ll_inspection, "field 'acSelfInspectionLlInspection'");
    target.acSelfInspectionRvPunish = finder.castView(finder.findRequiredView(source, R.id.ac_selfInspection_rv_punish, "field 'acSelfInspectionRvPunish'"), R.id.ac_selfInspection_rv_punish, "field 'acSelfInspectionRvPunish'");
    view = finder.findRequiredView(source, R.id.ac_selfInspection_ll_punishAdd, "field 'acSelfInspectionLlPunishAdd' and method 'onClick'");
    target.acSelfInspectionLlPunishAdd = finder.castView(view, R.id.ac_selfInspection_ll_punishAdd, "field 'acSelfInspectionLlPunishAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.acSelfInspectionRlPunish = finder.castView(finder.findRequiredView(source, R.id.ac_selfInspection_rl_punish, "field 'acSelfInspectionRlPunish'"), R.id.ac_selfInspection_rl_punish, "field 'acSelfInspectionRlPunish'");
    target.acSelfInspectionRvCommendation = finder.castView(finder.findRequiredView(source, R.id.ac_selfInspection_rv_commendation, "field 'acSelfInspectionRvCommendation'"), R.id.ac_selfInspection_rv_commendation, "field 'acSelfInspectionRvCommendation'");
    view = finder.findRequiredView(source, R.id.ac_selfInspection_ll_commendationAdd, "field 'acSelfInspectionLlCommendationAdd' and method 'onClick'");
    target.acSelfInspectionLlCommendationAdd = finder.castView(view, R.id.ac_selfInspection_ll_commendationAdd, "field 'acSelfInspectionLlCommendationAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.acSelfInspectionRlCommendation = finder.castView(finder.findRequiredView(source, R.id.ac_selfInspection_rl_commendation, "field 'acSelfInspectionRlCommendation'"), R.id.ac_selfInspection_rl_commendation, "field 'acSelfInspectionRlCommendation'");
    target.acSelfInspectionRvReward = finder.castView(finder.findRequiredView(source, R.id.ac_selfInspection_rv_reward, "field 'acSelfInspectionRvReward'"), R.id.ac_selfInspection_rv_reward, "field 'acSelfInspectionRvReward'");
    view = finder.findRequiredView(source, R.id.ac_selfInspection_ll_rewardAdd, "field 'acSelfInspectionLlRewardAdd' and method 'onClick'");
    target.acSelfInspectionLlRewardAdd = finder.castView(view, R.id.ac_selfInspection_ll_rewardAdd, "field 'acSelfInspectionLlRewardAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.acSelfInspectionRlReward = finder.castView(finder.findRequiredView(source, R.id.ac_selfInspection_rl_reward, "field 'acSelfInspectionRlReward'"), R.id.ac_selfInspection_rl_reward, "field 'acSelfInspectionRlReward'");
    target.acSelfInspectionRvTask = finder.castView(finder.findRequiredView(source, R.id.ac_selfInspection_rv_task, "field 'acSelfInspectionRvTask'"), R.id.ac_selfInspection_rv_task, "field 'acSelfInspectionRvTask'");
    view = finder.findRequiredView(source, R.id.ac_selfInspection_ll_taskAdd, "field 'acSelfInspectionLlTaskAdd' and method 'onClick'");
    target.acSelfInspectionLlTaskAdd = finder.castView(view, R.id.ac_selfInspection_ll_taskAdd, "field 'acSelfInspectionLlTaskAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.acSelfInspectionRlTask = finder.castView(finder.findRequiredView(source, R.id.ac_selfInspection_rl_task, "field 'acSelfInspectionRlTask'"), R.id.ac_selfInspection_rl_task, "field 'acSelfInspectionRlTask'");
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.acSelfInspectionSpSp1 = null;
    target.acSelfInsTvYear = null;
    target.acSelfInsEtName = null;
    target.acSelfInsEtIdNum = null;
    target.acSelfInsEtMobile = null;
    target.acSelfInsEtOperator = null;
    target.acSelfInsEtCode = null;
    target.acSelfInsTvEdit = null;
    target.acSelfInspectionLlInspection = null;
    target.acSelfInspectionRvPunish = null;
    target.acSelfInspectionLlPunishAdd = null;
    target.acSelfInspectionRlPunish = null;
    target.acSelfInspectionRvCommendation = null;
    target.acSelfInspectionLlCommendationAdd = null;
    target.acSelfInspectionRlCommendation = null;
    target.acSelfInspectionRvReward = null;
    target.acSelfInspectionLlRewardAdd = null;
    target.acSelfInspectionRlReward = null;
    target.acSelfInspectionRvTask = null;
    target.acSelfInspectionLlTaskAdd = null;
    target.acSelfInspectionRlTask = null;
  }
}
