/*
 * Looks up each required view in the source by id, casts it and stores it in the matching field of
 * the activity. The back image and the two text views tv_havetest8 and tv_havetest9 also get a
 * click listener that forwards to the activity's single onClick. bind has to run before the
 * activity reads any of these fields. unbind sets the same ten fields back to null so the activity
 * stops holding the views.
 */
package com.garsalix.drivertransportjs.thematic.learning.examiantion;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class HaveExaminationthematiclearningActivity$$ViewBinder<T extends HaveExaminationthematiclearningActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind( final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and the method so that the error says which binding failed.
    view = finder.findRequiredView(source, R.id.img_examback, "field 'img_examback' and method 'onClick'");
    target.img_examback = finder.castView(view, R.id.img_examback, "field 'img_examback'");
    // The debouncing wrapper drops rapid repeated taps. All three clickable views end up in
    // target.onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field names do not always match their ids, for example tv_creatdate is bound to
    // R.id.tv_havetest. The ids used here must stay the same as the @Bind ids on the activity's
    // fields.
    target.listview_havetesttest = finder.castView(finder.findRequiredView(source, R.id.listview_havetesttest, "field 'listview_havetesttest'"), R.id.listview_havetesttest, "field 'listview_havetesttest'");
    target.tv_creatdate = finder.castView(finder.findRequiredView(source, R.id.tv_havetest, "field 'tv_creatdate'"), R.id.tv_havetest, "field 'tv_creatdate'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_havetest2, "field 'tv_name'"), R.id.tv_havetest2, "field 'tv_name'");
    target.tv_total = finder.castView(finder.findRequiredView(source, R.id.tv_havetest3, "field 'tv_total'"), R.id.tv_havetest3, "field 'tv_total'");
    target.tv_jigescore = finder.castView(finder.findRequiredView(source, R.id.tv_havetest7, "field 'tv_jigescore'"), R.id.tv_havetest7, "field 'tv_jigescore'");
    target.tv_score = finder.castView(finder.findRequiredView(source, R.id.tv_havetest5, "field 'tv_score'"), R.id.tv_havetest5, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.tv_havetest8, "field 'tv_havetest8' and method 'onClick'");
    target.tv_havetest8 = finder.castView(view, R.id.tv_havetest8, "field 'tv_havetest8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_havetest9, "field 'tv_havetest9' and method 'onClick'");
    target.tv_havetest9 = finder.castView(view, R.id.tv_havetest9, "field 'tv_havetest9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_jige = finder.castView(finder.findRequiredView(source, R.id.tv_havetest6, "field 'tv_jige'"), R.id.tv_havetest6, "field 'tv_jige'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, so a view added to bind needs a matching null
    // here.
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
