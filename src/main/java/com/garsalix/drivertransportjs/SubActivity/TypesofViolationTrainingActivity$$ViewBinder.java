/*
 * Copies the activity's layout views into its four fields and sends back-button taps to the
 * activity's onClick. unbind nulls the same fields so the activity stops holding the views.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class TypesofViolationTrainingActivity$$ViewBinder<T extends TypesofViolationTrainingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent, so every view
    // bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.img_illegalback, "field 'img_illegalback' and method 'onClick'");
    target.img_illegalback = finder.castView(view, R.id.img_illegalback, "field 'img_illegalback'");
    // DebouncingOnClickListener ignores rapid repeat taps, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.lv_typesof = finder.castView(finder.findRequiredView(source, R.id.lv_typesof, "field 'lv_typesof'"), R.id.lv_typesof, "field 'lv_typesof'");
    // empty_view stays an uncast View because it is only handed to ListView.setEmptyView.
    target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind(T target) {
    target.img_illegalback = null;
    target.tv_title = null;
    target.lv_typesof = null;
    target.empty_view = null;
  }
}
