/*
 * Binds CourseSupermarketHomeFragment's annotated view fields from its layout and sends clicks on
 * the search text and the delete icon to the fragment's onClick. bind must run once the views
 * exist, and unbind clears every field that bind set.
 */
package com.garsalix.drivertransportjs.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class CourseSupermarketHomeFragment$$ViewBinder<T extends CourseSupermarketHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given field description if the id is missing from the
        // layout, and castView checks that the view has the expected type.
        target.tv_course7 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_course7, "field 'tv_course7'"), R.id.tv_course7, "field 'tv_course7'");
        target.empty_view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.lv_course = (LRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lv_coursesupermarket, "field 'lv_course'"), R.id.lv_coursesupermarket, "field 'lv_course'");
        target.ed_course = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_course, "field 'ed_course'"), R.id.ed_course, "field 'ed_course'");
        // The search field is looked up by R.id.tv_course, so its field name and id differ; this
        // one View receives both the field assignment and the click listener.
        View view = (View) finder.findRequiredView(source, R.id.tv_course, "field 'tv_search' and method 'onClick'");
        target.tv_search = (TextView) finder.castView(view, R.id.tv_course, "field 'tv_search'");
        // DebouncingOnClickListener drops clicks that come too quickly after the last one, then
        // forwards to onClick, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_delet, "field 'img_delet' and method 'onClick'");
        target.img_delet = (ImageView) finder.castView(view, R.id.img_delet, "field 'img_delet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Drops the view references so the fragment holds no views once its layout is gone.
        target.tv_course7 = null;
        target.empty_view = null;
        target.lv_course = null;
        target.ed_course = null;
        target.tv_search = null;
        target.img_delet = null;
    }
}
