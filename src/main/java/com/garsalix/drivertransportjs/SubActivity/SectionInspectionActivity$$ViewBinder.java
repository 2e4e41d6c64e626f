/*
 * Binds the section inspection screen's views into SectionInspectionActivity. bind looks up each
 * required view by id in source, casts it and stores it in the matching activity field. It sends
 * clicks on the three text views to the activity's single onClick. unbind clears the same five
 * fields.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class SectionInspectionActivity$$ViewBinder<T extends SectionInspectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error findRequiredView raises when the layout
    // lacks this id.
    view = finder.findRequiredView(source, R.id.listview_message, "field 'lv_section'");
    target.lv_section = (LRecyclerView) finder.castView(view, R.id.listview_message, "field 'lv_section'");
    view = finder.findRequiredView(source, R.id.tv_section, "field 'tv_section' and method 'onClick'");
    target.tv_section = (TextView) finder.castView(view, R.id.tv_section, "field 'tv_section'");
    // The debouncing listener drops rapid repeat clicks before doClick forwards the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_section1, "field 'tv_year' and method 'onClick'");
    target.tv_year = (TextView) finder.castView(view, R.id.tv_section1, "field 'tv_year'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_section2, "field 'tv_mounth' and method 'onClick'");
    target.tv_mounth = (TextView) finder.castView(view, R.id.tv_section2, "field 'tv_mounth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // empty_view is kept as a plain View, so no cast is needed.
    target.empty_view = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field leaves the activity holding no view references after unbinding.
    target.lv_section = null;
    target.tv_section = null;
    target.tv_year = null;
    target.tv_mounth = null;
    target.empty_view = null;
  }
}
