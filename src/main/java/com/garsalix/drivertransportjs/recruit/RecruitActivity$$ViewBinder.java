/*
 * Binds RecruitActivity's tab strip, view pager and back image to its fields by id, casting each
 * to its field type, and sets them back to null on unbind.
 */
package com.garsalix.drivertransportjs.recruit;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class RecruitActivity$$ViewBinder<T extends RecruitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Each lookup is required, so all three ids must be present in the activity's layout.
    target.TabLayout2 = finder.castView(finder.findRequiredView(source, R.id.tab_FindFragment_title2, "field 'TabLayout2'"), R.id.tab_FindFragment_title2, "field 'TabLayout2'");
    target.myviewpager = finder.castView(finder.findRequiredView(source, R.id.myviewpager, "field 'myviewpager'"), R.id.myviewpager, "field 'myviewpager'");
    target.img_recruitback = finder.castView(finder.findRequiredView(source, R.id.img_recruitback, "field 'img_recruitback'"), R.id.img_recruitback, "field 'img_recruitback'");
  }

  @Override public void unbind(T target) {
    target.TabLayout2 = null;
    target.myviewpager = null;
    target.img_recruitback = null;
  }
}
