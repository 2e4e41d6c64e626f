/*
 * Connects a PlateNoActivity to its layout. Four required views are looked up by resource id and
 * stored in the target's package-visible fields. Clicks on the back image and on the tv_section1
 * text go through debouncing listeners to the target's single onClick, and unbind sets the same
 * four fields back to null.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class PlateNoActivity$$ViewBinder<T extends PlateNoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error if the id is absent from the layout; the quoted
    // text names the field and method in that message.
    view = finder.findRequiredView(source, R.id.img_section_back, "field 'img_section_back' and method 'onClick'");
    target.img_section_back = finder.castView(view, R.id.img_section_back, "field 'img_section_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tv_section1 id fills the field tv_sectionsure, so onClick must match on
    // R.id.tv_section1, not on the field name.
    view = finder.findRequiredView(source, R.id.tv_section1, "field 'tv_sectionsure' and method 'onClick'");
    target.tv_sectionsure = finder.castView(view, R.id.tv_section1, "field 'tv_sectionsure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview_message, "field 'lv_search'");
    target.lv_search = finder.castView(view, R.id.listview_message, "field 'lv_search'");
    // empty_view is kept as a plain View, so it is assigned without a castView type check.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
  }

  @Override
  public void unbind(T target) {
    target.img_section_back = null;
    target.tv_sectionsure = null;
    target.lv_search = null;
    target.empty_view = null;
  }
}
