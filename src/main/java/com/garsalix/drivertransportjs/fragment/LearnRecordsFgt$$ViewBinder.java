/*
 * Connects the learning-record fragment to its inflated views. bind looks up four views by id,
 * stores them in the fragment's fields, and routes taps on the title text to the fragment's
 * onClick. unbind clears the same four fields, so the fragment keeps no views afterwards.
 */
package com.garsalix.drivertransportjs.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class LearnRecordsFgt$$ViewBinder<T extends com.garsalix.drivertransportjs.fragment.LearnRecordsFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so each of these four views must exist there.
    view = finder.findRequiredView(source, R.id.record_expandablelistview, "field 'record_lv'");
    target.record_lv = finder.castView(view, R.id.record_expandablelistview, "field 'record_lv'");
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = finder.castView(view, R.id.tv_record, "field 'tv_record'");
    // The debouncing listener drops a second tap that arrives right after the first, before it can
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_record, "field 'img_down'");
    target.img_down = finder.castView(view, R.id.img_record, "field 'img_down'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
  }

  @Override
  public void unbind(T target) {
    target.record_lv = null;
    target.tv_record = null;
    target.img_down = null;
    target.empty_view = null;
  }
}
