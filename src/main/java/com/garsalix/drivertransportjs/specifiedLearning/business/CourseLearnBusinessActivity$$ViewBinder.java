/*
 * Binds the activity's views and click handling from a layout root. bind looks up each required
 * view by id, casts it to the field's type and stores it on the target. For the search text, the
 * delete icon and the back icon it also installs a listener that forwards the click to the
 * target's single onClick. unbind clears the same six fields.
 */
package com.garsalix.drivertransportjs.specifiedLearning.business;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class CourseLearnBusinessActivity$$ViewBinder<T extends CourseLearnBusinessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field, and the method where there is one, so a failed
    // lookup or cast reports which binding broke.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
    view = finder.findRequiredView(source, R.id.lv_coursesuperbusinessmarket, "field 'lv_course'");
    target.lv_course = finder.<LRecyclerView>castView(view, R.id.lv_coursesuperbusinessmarket, "field 'lv_course'");
    view = finder.findRequiredView(source, R.id.ed_course, "field 'ed_course'");
    target.ed_course = finder.<EditText>castView(view, R.id.ed_course, "field 'ed_course'");
    view = finder.findRequiredView(source, R.id.tv_course, "field 'tv_search' and method 'onClick'");
    target.tv_search = finder.<TextView>castView(view, R.id.tv_course, "field 'tv_search'");
    // Search, delete and back all share target.onClick, which tells them apart by view id; the
    // debouncing listener drops clicks that come in quick succession.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_delet, "field 'img_delet' and method 'onClick'");
    target.img_delet = finder.<ImageView>castView(view, R.id.img_delet, "field 'img_delet'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_businesssafeback, "field 'img_businesssafeback' and method 'onClick'");
    target.img_businesssafeback = finder.<ImageView>castView(view, R.id.img_businesssafeback, "field 'img_businesssafeback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulling every bound field releases the destroyed views; any use of these fields before another
   * bind meets null.
   */
  @Override public void unbind(T target) {
    target.empty_view = null;
    target.lv_course = null;
    target.ed_course = null;
    target.tv_search = null;
    target.img_delet = null;
    target.img_businesssafeback = null;
  }
}
