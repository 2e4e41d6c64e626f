/*
 * Connects the activity's six view fields to their layout ids and sends clicks on the search text,
 * the delete icon and the back icon to its onClick. findRequiredView fails with the given
 * description when an id is absent from the layout, and castView fails when the view has the wrong
 * type. unbind clears the fields again.
 */
package com.garsalix.drivertransportjs.safelearn;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class CourseSupermarketHomeActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.safelearn.CourseSupermarketHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
    // The list is bound to lv_coursesupermarket and stored in lv_course, so the field name and the
    // id differ.
    view = finder.findRequiredView(source, R.id.lv_coursesupermarket, "field 'lv_course'");
    target.lv_course = finder.castView(view, R.id.lv_coursesupermarket, "field 'lv_course'");
    view = finder.findRequiredView(source, R.id.ed_course, "field 'ed_course'");
    target.ed_course = finder.castView(view, R.id.ed_course, "field 'ed_course'");
    // The search field tv_search is bound to the tv_course id; that id is the one onClick switches
    // on.
    view = finder.findRequiredView(source, R.id.tv_course, "field 'tv_search' and method 'onClick'");
    target.tv_search = finder.castView(view, R.id.tv_course, "field 'tv_search'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it, so a fast double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.img_delet, "field 'img_delet' and method 'onClick'");
    target.img_delet = finder.castView(view, R.id.img_delet, "field 'img_delet'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.img_safeback, "field 'img_safeback' and method 'onClick'");
    target.img_safeback = finder.castView(view, R.id.img_safeback, "field 'img_safeback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.empty_view = null;
    target.lv_course = null;
    target.ed_course = null;
    target.tv_search = null;
    target.img_delet = null;
    target.img_safeback = null;
  }
}
