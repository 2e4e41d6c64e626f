/*
 * Connects CheckUserActivity's annotated fields to views found by id in the given source, and sets
 * click listeners on the back, search and submit views. Clicks on those views go through a
 * debouncing listener to the activity's single onClick, and unbind sets all six fields back to
 * null.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class CheckUserActivity$$ViewBinder<T extends CheckUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so a
    // layout missing any of these views stops binding at once.
    view = finder.findRequiredView(source, R.id.img_section_back, "field 'img_section_back' and method 'onClick'");
    target.img_section_back = finder.castView(view, R.id.img_section_back, "field 'img_section_back'");
    // DebouncingOnClickListener drops repeated clicks in quick succession before forwarding to
    // target.onClick.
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
    // The view with id tv_section1 is stored in the field tv_sectionsure; the tv_section1 case in
    // onClick is the submit action.
    view = finder.findRequiredView(source, R.id.tv_section1, "field 'tv_sectionsure' and method 'onClick'");
    target.tv_sectionsure = finder.castView(view, R.id.tv_section1, "field 'tv_sectionsure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_secion1 = finder.castView(finder.findRequiredView(source, R.id.ed_secion1, "field 'ed_secion1'"), R.id.ed_secion1, "field 'ed_secion1'");
    target.lv_search = finder.castView(finder.findRequiredView(source, R.id.listview_message, "field 'lv_search'"), R.id.listview_message, "field 'lv_search'");
    // empty_view is kept as a plain View with no cast, since it is only handed to setEmptyView.
    target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  /**
   * Nulling the fields lets the views be released once the activity no longer needs them.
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
