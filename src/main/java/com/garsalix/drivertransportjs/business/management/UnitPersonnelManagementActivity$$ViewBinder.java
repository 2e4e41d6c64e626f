/*
 * Ties UnitPersonnelManagementActivity's tab bar, pager and back image fields to their views by id
 * and routes back-image clicks to its onClick; unbind clears the same three fields.
 * findRequiredView throws with the quoted field description when an id is missing, and castView
 * gives the view the field's type.
 */
package com.garsalix.drivertransportjs.business.management;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class UnitPersonnelManagementActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.business.management.UnitPersonnelManagementActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab_FindFragment_title2, "field 'TabLayout2'");
        target.TabLayout2 = finder.castView(view, R.id.tab_FindFragment_title2, "field 'TabLayout2'");
        view = finder.findRequiredView(source, R.id.myviewpager, "field 'myviewpager'");
        target.myviewpager = finder.castView(view, R.id.myviewpager, "field 'myviewpager'");
        view = finder.findRequiredView(source, R.id.img_person_back, "field 'img_person_back' and method 'onClick'");
        target.img_person_back = finder.castView(view, R.id.img_person_back, "field 'img_person_back'");
        // Repeated clicks are dropped until the next frame, so a double tap on the back image
        // closes the screen through onClick only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
    }

    @Override public void unbind(T target) {
        target.TabLayout2 = null;
        target.myviewpager = null;
        target.img_person_back = null;
    }
}
