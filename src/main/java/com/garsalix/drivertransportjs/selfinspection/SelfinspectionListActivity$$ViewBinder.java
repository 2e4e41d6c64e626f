/*
 * Binds the list screen's back button and list view into the activity's fields, and clears both
 * references on unbind. A missing id makes the required lookup fail with a message naming the
 * field.
 */
package com.garsalix.drivertransportjs.selfinspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class SelfinspectionListActivity$$ViewBinder<T extends SelfinspectionListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.imgBack = finder.castView((View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
        target.acSelfInslistLv = finder.castView((View) finder.findRequiredView(source, R.id.ac_selfInslist_lv, "field 'acSelfInslistLv'"), R.id.ac_selfInslist_lv, "field 'acSelfInslistLv'");
    }

    @Override public void unbind(T target) {
        target.imgBack = null;
        target.acSelfInslistLv = null;
    }
}
