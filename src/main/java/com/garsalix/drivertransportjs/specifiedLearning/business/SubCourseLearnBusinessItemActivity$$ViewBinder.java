/*
 * Connects the activity's annotated view fields to the inflated layout and releases them again.
 * bind looks up each id through the Finder, which fails when a required view is absent, casts the
 * view to the field's type and stores it on the target. The back image also gets a debounced click
 * listener that forwards to the target's onClick. unbind clears the same six fields so the
 * activity stops holding those views.
 */
package com.garsalix.drivertransportjs.specifiedLearning.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.view.MyListView;

public class SubCourseLearnBusinessItemActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.specifiedLearning.business.SubCourseLearnBusinessItemActivity>
implements ButterKnife.ViewBinder<T> {

@Override
public void bind(final ButterKnife.Finder finder, final T target, Object source){
View view;
view = finder.findRequiredView(source, R.id.img_safeback, "field 'img_safeback' and method 'onClick'");
target.img_safeback = finder.castView(view, R.id.img_safeback, "field 'img_safeback'");
// The debouncing base class hands clicks to doClick, so the target's onClick receives the back
// image view, and its switch on the id closes the screen.
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View view) {
target.onClick(view);
}
});
view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
view = finder.findRequiredView(source, R.id.tv_setChLength, "field 'tv_setChLength'");
target.tv_setChLength = finder.castView(view, R.id.tv_setChLength, "field 'tv_setChLength'");
view = finder.findRequiredView(source, R.id.tv_actualChLength, "field 'tv_actualChLength'");
target.tv_actualChLength = finder.castView(view, R.id.tv_actualChLength, "field 'tv_actualChLength'");
view = finder.findRequiredView(source, R.id.lv_course, "field 'lv_course'");
target.lv_course = finder.castView(view, R.id.lv_course, "field 'lv_course'");
view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
target.empty_view = view;
}

@Override
public void unbind(T target){
target.img_safeback = null;
target.tv_title = null;
target.tv_setChLength = null;
target.tv_actualChLength = null;
target.lv_course = null;
target.empty_view = null;
}
}
