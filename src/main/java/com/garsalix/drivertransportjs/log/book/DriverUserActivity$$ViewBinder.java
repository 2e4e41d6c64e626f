/*
 * Connects the activity's six view fields to their layout views by resource id. Clicks on the back
 * image, the search text and the confirm text all go to the activity's single onClick through
 * ButterKnife's debouncing listener, which drops rapid repeat clicks. If any of these ids is
 * missing from the layout, findRequiredView fails at bind time. unbind nulls the same fields.
 */
package com.garsalix.drivertransportjs.log.book;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class DriverUserActivity$$ViewBinder<T extends DriverUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_section_back, "field 'img_section_back' and method 'onClick'");
    target.img_section_back = finder.castView(view, R.id.img_section_back, "field 'img_section_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field tv_sectionsure is bound to id tv_section1, which is the id onClick matches for the
    // confirm action, so the id and not the field name decides which branch runs.
    view = finder.findRequiredView(source, R.id.tv_section1, "field 'tv_sectionsure' and method 'onClick'");
    target.tv_sectionsure = finder.castView(view, R.id.tv_section1, "field 'tv_sectionsure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_secion1, "field 'ed_secion1'");
    target.ed_secion1 = finder.castView(view, R.id.ed_secion1, "field 'ed_secion1'");
    view = finder.findRequiredView(source, R.id.listview_message, "field 'lv_search'");
    target.lv_search = finder.castView(view, R.id.listview_message, "field 'lv_search'");
    // empty_view is kept as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
  }

  /**
   * Only the fields are cleared here; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.img_section_back = null;
    target.tv_search = null;
    target.tv_sectionsure = null;
    target.ed_secion1 = null;
    target.lv_search = null;
    target.empty_view = null;
  }
}
