/*
 * Binds the header back image, the confirm text, the list and its empty-state view of the level
 * picker to its fields. unbind() sets them back to null.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garsalix.drivertransportjs.R;

public class HiddendangerActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.HiddendangerActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.img_section_back = finder.castView(finder.findRequiredView(source, R.id.img_section_back, "field 'img_section_back'"), R.id.img_section_back, "field 'img_section_back'");
    // The confirm field is filled from id tv_section1 and the list field from id listview_message,
    // so those ids, not the field names, must exist in the layout.
    target.tv_sectionsure = finder.castView(finder.findRequiredView(source, R.id.tv_section1, "field 'tv_sectionsure'"), R.id.tv_section1, "field 'tv_sectionsure'");
    target.lv_search = finder.castView(finder.findRequiredView(source, R.id.listview_message, "field 'lv_search'"), R.id.listview_message, "field 'lv_search'");
    // This lookup has no castView because the field is declared as a plain View, so any view type
    // with this id is accepted.
    target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind(T target) {
    target.img_section_back = null;
    target.tv_sectionsure = null;
    target.lv_search = null;
    target.empty_view = null;
  }
}
