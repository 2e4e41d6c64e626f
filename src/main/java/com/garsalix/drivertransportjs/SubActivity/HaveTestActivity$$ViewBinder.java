/*
 * Binds the views of a HaveTestActivity to its fields through the ButterKnife finder. bind looks
 * up each required view by id in the source, casts it into the target field, and gives the back
 * image and the text views tv_havetest8 and tv_havetest9 debouncing listeners that all call
 * target.onClick. unbind nulls the same eleven fields. bind has to run before the activity reads
 * any of these fields.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class HaveTestActivity$$ViewBinder<T extends HaveTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The variable is reused for each of the three clickable views, because each one needs both
    // the field assignment and a click listener.
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.img_havetestback, "field 'img_havetestback' and method 'onClick'");
    target.img_havetestback = finder.castView(view, R.id.img_havetestback, "field 'img_havetestback'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listview_havetesttest = finder.castView(finder.<View>findRequiredView(source, R.id.listview_havetesttest, "field 'listview_havetesttest'"), R.id.listview_havetesttest, "field 'listview_havetesttest'");
    // Field names and ids do not match one to one (tv_creatdate binds tv_havetest, tv_jigescore
    // binds tv_havetest7). These ids must stay in step with the @Bind annotations in the activity.
    target.tv_creatdate = finder.castView(finder.<View>findRequiredView(source, R.id.tv_havetest, "field 'tv_creatdate'"), R.id.tv_havetest, "field 'tv_creatdate'");
    target.tv_type = finder.castView(finder.<View>findRequiredView(source, R.id.tv_havetest1, "field 'tv_type'"), R.id.tv_havetest1, "field 'tv_type'");
    target.tv_name = finder.castView(finder.<View>findRequiredView(source, R.id.tv_havetest2, "field 'tv_name'"), R.id.tv_havetest2, "field 'tv_name'");
    target.tv_total = finder.castView(finder.<View>findRequiredView(source, R.id.tv_havetest3, "field 'tv_total'"), R.id.tv_havetest3, "field 'tv_total'");
    target.tv_jigescore = finder.castView(finder.<View>findRequiredView(source, R.id.tv_havetest7, "field 'tv_jigescore'"), R.id.tv_havetest7, "field 'tv_jigescore'");
    target.tv_score = finder.castView(finder.<View>findRequiredView(source, R.id.tv_havetest5, "field 'tv_score'"), R.id.tv_havetest5, "field 'tv_score'");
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
    // castView casts to the field's own type, so this id must resolve to an ImageView in the
    // layout.
    target.tv_jige = finder.castView(finder.<View>findRequiredView(source, R.id.tv_havetest6, "field 'tv_jige'"), R.id.tv_havetest6, "field 'tv_jige'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field releases the views. The target must not use them after unbind.
    target.img_havetestback = null;
    target.listview_havetesttest = null;
    target.tv_creatdate = null;
    target.tv_type = null;
    target.tv_name = null;
    target.tv_total = null;
    target.tv_jigescore = null;
    target.tv_score = null;
    target.tv_havetest8 = null;
    target.tv_havetest9 = null;
    target.tv_jige = null;
  }
}
