/*
 * Connects the activity's fields to the views with matching ids in the given source and sends
 * clicks on the back image to the activity's onClick. unbind sets the same fields back to null.
 * Every lookup uses findRequiredView, so a layout that lacks one of these ids fails in bind rather
 * than leaving a field null.
 */
package com.garsalix.drivertransportjs.prejobtraining;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.view.MyListView;

public class ChildPreJobTrainingActivity$$ViewBinder<T extends ChildPreJobTrainingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back image is the only view here that gets both a field and a listener. The debouncing
    // listener drops clicks that follow each other too quickly and passes the rest to onClick.
    view = finder.findRequiredView(source, R.id.img_safeback, "field 'img_safeback' and method 'onClick'");
    target.img_safeback = finder.castView(view, R.id.img_safeback, "field 'img_safeback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_setChLength = finder.castView(finder.findRequiredView(source, R.id.tv_setChLength, "field 'tv_setChLength'"), R.id.tv_setChLength, "field 'tv_setChLength'");
    // The layout id ends in 1 but the field does not, so renaming either side means editing this
    // line.
    target.tv_actualChLength = finder.castView(finder.findRequiredView(source, R.id.tv_actualChLength1, "field 'tv_actualChLength'"), R.id.tv_actualChLength1, "field 'tv_actualChLength'");
    target.lv_course = finder.castView(finder.findRequiredView(source, R.id.lv_course, "field 'lv_course'"), R.id.lv_course, "field 'lv_course'");
    target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  /**
   * Clears exactly the six references that bind assigned, so after unbinding the activity holds
   * none of these views.
   */
  @Override public void unbind(T target) {
    target.img_safeback = null;
    target.tv_title = null;
    target.tv_setChLength = null;
    target.tv_actualChLength = null;
    target.lv_course = null;
    target.empty_view = null;
  }
}
