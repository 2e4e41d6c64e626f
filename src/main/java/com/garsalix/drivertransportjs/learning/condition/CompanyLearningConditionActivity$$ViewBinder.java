/*
 * Connects the activity's five view fields to views found by id in the bound source, and sends
 * taps on three of them to the activity's single onClick handler; unbind clears the fields again.
 */
package com.garsalix.drivertransportjs.learning.condition;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class CompanyLearningConditionActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.learning.condition.CompanyLearningConditionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails when the id is absent, and the quoted text names the field and
      // method in that error; castView then casts to the field's declared type.
      view = finder.findRequiredView(source, R.id.img_learnback, "field 'img_learnback' and method 'onClick'");
      target.img_learnback = finder.castView(view, R.id.img_learnback, "field 'img_learnback'");
      // ButterKnife's debouncing listener forwards the tapped view to target.onClick, which
      // switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_serach, "field 'tv_serach' and method 'onClick'");
      target.tv_serach = finder.castView(view, R.id.tv_serach, "field 'tv_serach'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
      // empty_view keeps the plain View type, so no cast is needed; lv_condition is found and cast
      // in one step and gets no listener here.
      target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
      target.lv_condition = finder.castView(finder.findRequiredView(source, R.id.lv_condition, "field 'lv_condition'"), R.id.lv_condition, "field 'lv_condition'");
      view = finder.findRequiredView(source, R.id.tv_condition1, "field 'tv_condition1' and method 'onClick'");
      target.tv_condition1 = finder.castView(view, R.id.tv_condition1, "field 'tv_condition1'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind(T target) {
      // The listeners set in bind stay on the views; only the activity's references are cleared.
      target.img_learnback = null;
      target.tv_serach = null;
      target.empty_view = null;
      target.lv_condition = null;
      target.tv_condition1 = null;
    }
}
