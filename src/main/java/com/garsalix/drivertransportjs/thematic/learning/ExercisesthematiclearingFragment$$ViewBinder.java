/*
 * Java view binding for the exercise fragment, in the ButterKnife binder form. bind looks up seven
 * required views from the source, casts each to its field type on the target, and hooks three of
 * them to the fragment's onClick; unbind nulls the same seven fields.
 */
package com.garsalix.drivertransportjs.thematic.learning;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * Typed on the fragment subclass so bind and unbind can write the package-private fields of any
 * ExercisesthematiclearingFragment directly.
 */
public class ExercisesthematiclearingFragment$$ViewBinder<T extends ExercisesthematiclearingFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView and castView take the description string for their error message, so a
   * missing id or wrong widget type fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
    view = finder.findRequiredView(source, R.id.lv_exercise, "field 'lv_exercise'");
    target.lv_exercise = (ListView) finder.castView(view, R.id.lv_exercise, "field 'lv_exercise'");
    view = finder.findRequiredView(source, R.id.ed_exercise, "field 'ed_exercise'");
    target.ed_exercise = (EditText) finder.castView(view, R.id.ed_exercise, "field 'ed_exercise'");
    view = finder.findRequiredView(source, R.id.img_exercise, "field 'img_exercise' and method 'onClick'");
    target.img_exercise = (ImageView) finder.castView(view, R.id.img_exercise, "field 'img_exercise'");
    // The debouncing wrapper drops rapid repeat taps before forwarding the view to target.onClick,
    // which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_delet, "field 'img_delet' and method 'onClick'");
    target.img_delet = (ImageView) finder.castView(view, R.id.img_delet, "field 'img_delet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exercise2, "field 'tv_exercise2'");
    target.tv_exercise2 = (TextView) finder.castView(view, R.id.tv_exercise2, "field 'tv_exercise2'");
    view = finder.findRequiredView(source, R.id.re_exercise, "field 're_exercise' and method 'onClick'");
    target.re_exercise = (RelativeLayout) finder.castView(view, R.id.re_exercise, "field 're_exercise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.empty_view = null;
    target.lv_exercise = null;
    target.ed_exercise = null;
    target.img_exercise = null;
    target.img_delet = null;
    target.tv_exercise2 = null;
    target.re_exercise = null;
  }
}
