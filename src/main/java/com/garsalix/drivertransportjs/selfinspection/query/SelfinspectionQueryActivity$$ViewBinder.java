/*
 * Binds the activity's back image, ten LinearLayout sections and its GridView to the matching
 * fields by looking each view up by resource id in the source and casting it to the field's type.
 * bind must run before the activity touches any of these fields. unbind sets all twelve of them
 * back to null so the activity stops holding its views. The back image is the only view given a
 * click listener, and it forwards each click to the activity's onClick.
 */
package com.garsalix.drivertransportjs.selfinspection.query;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class SelfinspectionQueryActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is kept in a local only for the back image, because that view needs both a field
    // assignment and a listener; the other lookups are inlined.
    View view;
    // findRequiredView fails with an error that includes this description if the source has no
    // view with this id, so a removed or renamed id shows up at bind time instead of as a null
    // field later.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once instead of calling finish twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // p0 is the clicked back image, so the activity's switch on the view id lands on the
          // R.id.img_back case.
          target.onClick(p0);
        }
      });
    // Each section line pairs one field with one id; the id and description given to castView only
    // serve to name the field in the error raised if the view is not a LinearLayout.
    target.acSelfInsQueryLlBaseInfo = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsQuery_ll_baseInfo, "field 'acSelfInsQueryLlBaseInfo'"), R.id.ac_selfInsQuery_ll_baseInfo, "field 'acSelfInsQueryLlBaseInfo'");
    target.acSelfInsQueryLlJudgeInfo = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsQuery_ll_judgeInfo, "field 'acSelfInsQueryLlJudgeInfo'"), R.id.ac_selfInsQuery_ll_judgeInfo, "field 'acSelfInsQueryLlJudgeInfo'");
    target.acSelfInsQueryLlPenalDishInfo = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsQuery_ll_penalDishInfo, "field 'acSelfInsQueryLlPenalDishInfo'"), R.id.ac_selfInsQuery_ll_penalDishInfo, "field 'acSelfInsQueryLlPenalDishInfo'");
    target.acSelfInsQueryLlOtherDishInfo = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsQuery_ll_otherDishInfo, "field 'acSelfInsQueryLlOtherDishInfo'"), R.id.ac_selfInsQuery_ll_otherDishInfo, "field 'acSelfInsQueryLlOtherDishInfo'");
    target.acSelfInsQueryLlHonorInfo = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsQuery_ll_honorInfo, "field 'acSelfInsQueryLlHonorInfo'"), R.id.ac_selfInsQuery_ll_honorInfo, "field 'acSelfInsQueryLlHonorInfo'");
    target.acSelfInsQueryLlRedList = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsQuery_ll_redList, "field 'acSelfInsQueryLlRedList'"), R.id.ac_selfInsQuery_ll_redList, "field 'acSelfInsQueryLlRedList'");
    target.acSelfInsQueryLlBlackList = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsQuery_ll_blackList, "field 'acSelfInsQueryLlBlackList'"), R.id.ac_selfInsQuery_ll_blackList, "field 'acSelfInsQueryLlBlackList'");
    target.acSelfInsQueryLlUserAndEduCycle = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsQuery_ll_userAndEduCycle, "field 'acSelfInsQueryLlUserAndEduCycle'"), R.id.ac_selfInsQuery_ll_userAndEduCycle, "field 'acSelfInsQueryLlUserAndEduCycle'");
    target.acSelfInsQueryLlScoreEducList = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsQuery_ll_scoreEducList, "field 'acSelfInsQueryLlScoreEducList'"), R.id.ac_selfInsQuery_ll_scoreEducList, "field 'acSelfInsQueryLlScoreEducList'");
    target.acSelfInsQueryLlPracSelfCheck = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsQuery_ll_pracSelfCheck, "field 'acSelfInsQueryLlPracSelfCheck'"), R.id.ac_selfInsQuery_ll_pracSelfCheck, "field 'acSelfInsQueryLlPracSelfCheck'");
    // The grid is bound like the sections, but its adapter and item listener are attached later by
    // the activity's bindGridData.
    target.acSelfInsQueryGv = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsQuery_gv, "field 'acSelfInsQueryGv'"), R.id.ac_selfInsQuery_gv, "field 'acSelfInsQueryGv'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, so a field added to bind needs a matching line
    // in unbind.
    target.imgBack = null;
    target.acSelfInsQueryLlBaseInfo = null;
    target.acSelfInsQueryLlJudgeInfo = null;
    target.acSelfInsQueryLlPenalDishInfo = null;
    target.acSelfInsQueryLlOtherDishInfo = null;
    target.acSelfInsQueryLlHonorInfo = null;
    target.acSelfInsQueryLlRedList = null;
    target.acSelfInsQueryLlBlackList = null;
    target.acSelfInsQueryLlUserAndEduCycle = null;
    target.acSelfInsQueryLlScoreEducList = null;
    target.acSelfInsQueryLlPracSelfCheck = null;
    target.acSelfInsQueryGv = null;
  }
}
