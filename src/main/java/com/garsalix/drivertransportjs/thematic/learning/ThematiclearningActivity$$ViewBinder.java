/*
 * Binds the views of the topic screen's layout to the activity's fields and routes clicks on the
 * back image to the activity's onClick. bind looks up each id in the source with findRequiredView
 * and casts the result to the field's type. unbind clears the same eighteen fields so the activity
 * stops holding those views.
 */
package com.garsalix.drivertransportjs.thematic.learning;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * The binder writes target fields directly, so every bound field in the activity must stay visible
 * to this package. Keep each id in bind paired with a null assignment in unbind.
 */
public class ThematiclearningActivity$$ViewBinder<T extends ThematiclearningActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order. The quoted description names the field, or the field and
   * method, that needs the view. It appears in the error ButterKnife raises when a required id is
   * absent from the source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_FindFragment_title2, "field 'TabLayout2'");
    target.TabLayout2 = finder.castView(view, R.id.tab_FindFragment_title2, "field 'TabLayout2'");
    view = finder.findRequiredView(source, R.id.myviewpager, "field 'myviewpager'");
    target.myviewpager = finder.castView(view, R.id.myviewpager, "field 'myviewpager'");
    // The description names both the field and onClick, because this one view is stored and also
    // given a click listener.
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    // The debouncing listener drops rapid repeat taps before forwarding the click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_thematicle, "field 'img_thematicle'");
    target.img_thematicle = finder.castView(view, R.id.img_thematicle, "field 'img_thematicle'");
    view = finder.findRequiredView(source, R.id.tv_thembgm, "field 'tv_thembgm'");
    target.tv_thembgm = finder.castView(view, R.id.tv_thembgm, "field 'tv_thembgm'");
    view = finder.findRequiredView(source, R.id.tv_thembgm1, "field 'tv_thembgm1'");
    target.tv_thembgm1 = finder.castView(view, R.id.tv_thembgm1, "field 'tv_thembgm1'");
    view = finder.findRequiredView(source, R.id.tv_thembgm3, "field 'tv_thembgm3'");
    target.tv_thembgm3 = finder.castView(view, R.id.tv_thembgm3, "field 'tv_thembgm3'");
    view = finder.findRequiredView(source, R.id.le_thematic, "field 'le_thematic'");
    target.le_thematic = finder.castView(view, R.id.le_thematic, "field 'le_thematic'");
    view = finder.findRequiredView(source, R.id.le_thematic1, "field 'le_thematic1'");
    target.le_thematic1 = finder.castView(view, R.id.le_thematic1, "field 'le_thematic1'");
    view = finder.findRequiredView(source, R.id.le_thematic2, "field 'le_thematic2'");
    target.le_thematic2 = finder.castView(view, R.id.le_thematic2, "field 'le_thematic2'");
    view = finder.findRequiredView(source, R.id.le_thematic3, "field 'le_thematic3'");
    target.le_thematic3 = finder.castView(view, R.id.le_thematic3, "field 'le_thematic3'");
    view = finder.findRequiredView(source, R.id.tv_thembgm4, "field 'tv_thembgm4'");
    target.tv_thembgm4 = finder.castView(view, R.id.tv_thembgm4, "field 'tv_thembgm4'");
    view = finder.findRequiredView(source, R.id.tv_thembgm5, "field 'tv_thembgm5'");
    target.tv_thembgm5 = finder.castView(view, R.id.tv_thembgm5, "field 'tv_thembgm5'");
    view = finder.findRequiredView(source, R.id.tv_thembgm6, "field 'tv_thembgm6'");
    target.tv_thembgm6 = finder.castView(view, R.id.tv_thembgm6, "field 'tv_thembgm6'");
    view = finder.findRequiredView(source, R.id.tv_thembgm7, "field 'tv_thembgm7'");
    target.tv_thembgm7 = finder.castView(view, R.id.tv_thembgm7, "field 'tv_thembgm7'");
    view = finder.findRequiredView(source, R.id.tv_thembgm8, "field 'tv_thembgm8'");
    target.tv_thembgm8 = finder.castView(view, R.id.tv_thembgm8, "field 'tv_thembgm8'");
    view = finder.findRequiredView(source, R.id.tv_thembgm9, "field 'tv_thembgm9'");
    target.tv_thembgm9 = finder.castView(view, R.id.tv_thembgm9, "field 'tv_thembgm9'");
    view = finder.findRequiredView(source, R.id.tv_thembgm10, "field 'tv_thembgm10'");
    target.tv_thembgm10 = finder.castView(view, R.id.tv_thembgm10, "field 'tv_thembgm10'");
  }

  /**
   * Nulls exactly the fields that bind assigned. Any field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.TabLayout2 = null;
    target.myviewpager = null;
    target.img_back = null;
    target.img_thematicle = null;
    target.tv_thembgm = null;
    target.tv_thembgm1 = null;
    target.tv_thembgm3 = null;
    target.le_thematic = null;
    target.le_thematic1 = null;
    target.le_thematic2 = null;
    target.le_thematic3 = null;
    target.tv_thembgm4 = null;
    target.tv_thembgm5 = null;
    target.tv_thembgm6 = null;
    target.tv_thembgm7 = null;
    target.tv_thembgm8 = null;
    target.tv_thembgm9 = null;
    target.tv_thembgm10 = null;
  }
}
