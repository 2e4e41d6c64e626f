/*
 * Links NewPhotoActivity's three annotated view fields to the views found by id in the given
 * source. Clicks on the back image and the upload text go to the activity's single onClick, which
 * switches on the view id; unbind clears the same three fields.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class NewPhotoActivity$$ViewBinder<T extends NewPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_newphoto = finder.castView((View) finder.findRequiredView(source, R.id.img_newphoto, "field 'img_newphoto'"), R.id.img_newphoto, "field 'img_newphoto'");
    view = (View) finder.findRequiredView(source, R.id.tv_uponline, "field 'tv_uponline' and method 'onClick'");
    target.tv_uponline = finder.castView(view, R.id.tv_uponline, "field 'tv_uponline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.img_back = null;
    target.img_newphoto = null;
    target.tv_uponline = null;
  }
}
