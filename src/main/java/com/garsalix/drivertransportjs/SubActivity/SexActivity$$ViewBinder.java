/*
 * Binds the four views of SexActivity's layout to its fields and sends all of their clicks to the
 * activity's single onClick. bind looks up each id with findRequiredView, whose description string
 * names the field in the error raised when the view is absent. It casts the view into the matching
 * field and attaches a DebouncingOnClickListener that forwards to target.onClick, so a quick
 * double tap gives one call. unbind nulls the same four fields so the activity no longer holds the
 * views.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class SexActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.SexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    // The same forwarding listener is repeated for each id below; onClick tells the sources apart
    // by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_imput, "field 'tv_imput' and method 'onClick'");
    target.tv_imput = finder.castView(view, R.id.tv_imput, "field 'tv_imput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_id, "field 'img_id' and method 'onClick'");
    target.img_id = finder.castView(view, R.id.img_id, "field 'img_id'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_id1, "field 'img_id1' and method 'onClick'");
    target.img_id1 = finder.castView(view, R.id.img_id1, "field 'img_id1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.img_back = null;
    target.tv_imput = null;
    target.img_id = null;
    target.img_id1 = null;
  }
}
