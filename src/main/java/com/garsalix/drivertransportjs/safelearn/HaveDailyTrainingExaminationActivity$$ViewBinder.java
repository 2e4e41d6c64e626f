/*
 * Binds the exam-result activity's annotated fields to views in its inflated layout and routes
 * taps on three of those views to the activity's onClick. bind looks up each view by resource id,
 * casts it to the field's type and stores it on the target. unbind clears the same ten fields.
 */
package com.garsalix.drivertransportjs.safelearn;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * The type bound is the concrete activity, so this code can write the activity's package-private
 * fields directly.
 */
public class HaveDailyTrainingExaminationActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.safelearn.HaveDailyTrainingExaminationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("ConstantConditions")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.img_examback, "field 'img_examback' and method 'onClick'");
    target.img_examback = finder.castView(view, R.id.img_examback, "field 'img_examback'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.listview_havetesttest = finder.castView(finder.findRequiredView(source, R.id.listview_havetesttest, "field 'listview_havetesttest'"), R.id.listview_havetesttest, "field 'listview_havetesttest'");
    // Fields are bound by id, not by name: tv_creatdate reads tv_havetest and tv_jige reads
    // tv_havetest6. A rename must keep the @Bind ids on the activity in step with these lookups.
    target.tv_creatdate = finder.castView(finder.findRequiredView(source, R.id.tv_havetest, "field 'tv_creatdate'"), R.id.tv_havetest, "field 'tv_creatdate'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_havetest2, "field 'tv_name'"), R.id.tv_havetest2, "field 'tv_name'");
    target.tv_total = finder.castView(finder.findRequiredView(source, R.id.tv_havetest3, "field 'tv_total'"), R.id.tv_havetest3, "field 'tv_total'");
    target.tv_jigescore = finder.castView(finder.findRequiredView(source, R.id.tv_havetest7, "field 'tv_jigescore'"), R.id.tv_havetest7, "field 'tv_jigescore'");
    target.tv_score = finder.castView(finder.findRequiredView(source, R.id.tv_havetest5, "field 'tv_score'"), R.id.tv_havetest5, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.tv_havetest8, "field 'tv_havetest8' and method 'onClick'");
    target.tv_havetest8 = finder.castView(view, R.id.tv_havetest8, "field 'tv_havetest8'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_havetest9, "field 'tv_havetest9' and method 'onClick'");
    target.tv_havetest9 = finder.castView(view, R.id.tv_havetest9, "field 'tv_havetest9'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.tv_jige = finder.castView(finder.findRequiredView(source, R.id.tv_havetest6, "field 'tv_jige'"), R.id.tv_havetest6, "field 'tv_jige'");
  }

  @Override
  public void unbind(T target) {
    target.img_examback = null;
    target.listview_havetesttest = null;
    target.tv_creatdate = null;
    target.tv_name = null;
    target.tv_total = null;
    target.tv_jigescore = null;
    target.tv_score = null;
    target.tv_havetest8 = null;
    target.tv_havetest9 = null;
    target.tv_jige = null;
  }
}
