/*
 * Binds the views of HaveTestthematiclearnActivity into its fields and wires the back image to the
 * activity's onClick. unbind nulls all eight fields. castView casts each found view to its field's
 * type, so a layout view of another type makes binding fail.
 */
package com.garsalix.drivertransportjs.thematic.learning.test;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class HaveTestthematiclearnActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.thematic.learning.test.HaveTestthematiclearnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_testback, "field 'img_testback' and method 'onClick'");
    target.img_testback = finder.castView(view, R.id.img_testback, "field 'img_testback'");
    // The debouncing listener drops rapid repeat taps, so the activity is finished only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.listview_havetesttest, "field 'listview_havetesttest'");
    target.listview_havetesttest = finder.castView(view, R.id.listview_havetesttest, "field 'listview_havetesttest'");
    // Several ids differ from their field names: tv_havetest feeds tv_creatdate, tv_havetest7
    // feeds tv_jigescore, and tv_havetest6 feeds tv_jige. Renaming an id requires changing both
    // this binder and the @Bind annotations.
    view = finder.findRequiredView(source, R.id.tv_havetest, "field 'tv_creatdate'");
    target.tv_creatdate = finder.castView(view, R.id.tv_havetest, "field 'tv_creatdate'");
    view = finder.findRequiredView(source, R.id.tv_havetest2, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_havetest2, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_havetest3, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_havetest3, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.tv_havetest7, "field 'tv_jigescore'");
    target.tv_jigescore = finder.castView(view, R.id.tv_havetest7, "field 'tv_jigescore'");
    view = finder.findRequiredView(source, R.id.tv_havetest5, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_havetest5, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.tv_havetest6, "field 'tv_jige'");
    target.tv_jige = finder.castView(view, R.id.tv_havetest6, "field 'tv_jige'");
  }

  @Override
  public void unbind(T target) {
    target.img_testback = null;
    target.listview_havetesttest = null;
    target.tv_creatdate = null;
    target.tv_name = null;
    target.tv_total = null;
    target.tv_jigescore = null;
    target.tv_score = null;
    target.tv_jige = null;
  }
}
