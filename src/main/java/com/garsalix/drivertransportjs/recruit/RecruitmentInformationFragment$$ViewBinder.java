/*
 * Wires the fragment's layout views into its fields and routes clicks on two of them to the
 * fragment's onClick. bind looks up each view by id, casts it to the field's type and assigns it;
 * the search image and the type label also get a DebouncingOnClickListener that forwards to
 * target.onClick. unbind only nulls the five fields, so it must come after bind and leaves the
 * click listeners on the views.
 */
package com.garsalix.drivertransportjs.recruit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class RecruitmentInformationFragment$$ViewBinder<T extends RecruitmentInformationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // empty_view is held as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
    view = finder.findRequiredView(source, R.id.lv_recruit, "field 'lv_recruit'");
    target.lv_recruit = finder.castView(view, R.id.lv_recruit, "field 'lv_recruit'");
    view = finder.findRequiredView(source, R.id.ed_recruit, "field 'ed_recruit'");
    target.ed_recruit = finder.castView(view, R.id.ed_recruit, "field 'ed_recruit'");
    view = finder.findRequiredView(source, R.id.img_recruit, "field 'img_recruit' and method 'onClick'");
    target.img_recruit = finder.castView(view, R.id.img_recruit, "field 'img_recruit'");
    // DebouncingOnClickListener filters rapid repeat clicks before doClick passes the view on, so
    // onClick can tell the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recruit2, "field 'tv_recruit2' and method 'onClick'");
    target.tv_recruit2 = finder.castView(view, R.id.tv_recruit2, "field 'tv_recruit2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared here; the views and their listeners stay as they are.
    target.empty_view = null;
    target.lv_recruit = null;
    target.ed_recruit = null;
    target.img_recruit = null;
    target.tv_recruit2 = null;
  }
}
