/*
 * Binds the list view and the back image of CarActivity by id and sets both to null on unbind. The
 * field back is bound to R.id.img_back2, and a missing or wrongly typed view makes bind fail.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class CarActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.CarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_car, "field 'lv_car'");
    target.lv_car = (ListView) finder.castView(view, R.id.lv_car, "field 'lv_car'");
    view = finder.findRequiredView(source, R.id.img_back2, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.img_back2, "field 'back'");
  }

  @Override public void unbind(T target) {
    target.lv_car = null;
    target.back = null;
  }
}
