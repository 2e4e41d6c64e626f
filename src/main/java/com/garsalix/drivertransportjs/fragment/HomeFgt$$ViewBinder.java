/*
 * Wires the home fragment's views to its fields with ButterKnife. bind looks up each required view
 * by id, casts it to the field's type and stores it on the target, and unbind sets all 17 fields
 * back to null. Four views, tv_company, re_role, re_recruit and tv_all, also get a
 * DebouncingOnClickListener that forwards the click to the target's onClick, so that one method
 * has to tell them apart by the clicked view.
 */
package com.garsalix.drivertransportjs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.view.ShowGridView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HomeFgt$$ViewBinder<T extends HomeFgt> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted description when the layout lacks the id, and castView
        // fails the same way when the view is not of the field's type, so layout and field types
        // must stay in step.
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.ptr_main, "field 'ptr_main'");
        target.ptr_main = finder.castView(view, R.id.ptr_main, "field 'ptr_main'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'tvcompany' and method 'onClick'");
        target.tvcompany = finder.castView(view, R.id.tv_company, "field 'tvcompany'");
        // The listener ignores clicks that arrive before its posted re-enable step runs, and that
        // state is shared by all debounced listeners, so a quick tap on a second such view can be
        // dropped as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The same target.onClick receives clicks from tv_company, re_role, re_recruit and
                // tv_all.
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.img_home12, "field 'img_home12'");
        target.img_home12 = finder.castView(view, R.id.img_home12, "field 'img_home12'");
        view = finder.findRequiredView(source, R.id.le_parent_learn, "field 'le_parent_learn'");
        target.le_parent_learn = finder.castView(view, R.id.le_parent_learn, "field 'le_parent_learn'");
        view = finder.findRequiredView(source, R.id.le_parent_check, "field 'le_parent_check'");
        target.le_parent_check = finder.castView(view, R.id.le_parent_check, "field 'le_parent_check'");
        view = finder.findRequiredView(source, R.id.learn_gv, "field 'learn_gv'");
        target.learn_gv = finder.castView(view, R.id.learn_gv, "field 'learn_gv'");
        view = finder.findRequiredView(source, R.id.maintenance_gv, "field 'maintenance_gv'");
        target.maintenance_gv = finder.castView(view, R.id.maintenance_gv, "field 'maintenance_gv'");
        view = finder.findRequiredView(source, R.id.tv_role, "field 'tv_role'");
        target.tv_role = finder.castView(view, R.id.tv_role, "field 'tv_role'");
        // The description names both the field and onClick because this view serves both, so a
        // missing id breaks the field and the click handler together.
        view = finder.findRequiredView(source, R.id.re_role, "field 're_role' and method 'onClick'");
        target.re_role = finder.castView(view, R.id.re_role, "field 're_role'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.re_recruit, "field 're_recruit' and method 'onClick'");
        target.re_recruit = finder.castView(view, R.id.re_recruit, "field 're_recruit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.img_role, "field 'img_role'");
        target.img_role = finder.castView(view, R.id.img_role, "field 'img_role'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_homelearn2, "field 'tv_homelearn2'");
        target.tv_homelearn2 = finder.castView(view, R.id.tv_homelearn2, "field 'tv_homelearn2'");
        view = finder.findRequiredView(source, R.id.re_specifiedlearn, "field 're_specifiedlearn'");
        target.re_specifiedlearn = finder.castView(view, R.id.re_specifiedlearn, "field 're_specifiedlearn'");
        // tv_all is the last of the four clickable views; every view bound after it is field-only.
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
        target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.specified_gv, "field 'specified_gv'");
        target.specified_gv = finder.castView(view, R.id.specified_gv, "field 'specified_gv'");
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared, so code that touches these views after unbind meets
        // null.
        target.scrollView = null;
        target.ptr_main = null;
        target.tvcompany = null;
        target.img_home12 = null;
        target.le_parent_learn = null;
        target.le_parent_check = null;
        target.learn_gv = null;
        target.maintenance_gv = null;
        target.tv_role = null;
        target.re_role = null;
        target.re_recruit = null;
        target.img_role = null;
        target.tv_name = null;
        target.tv_homelearn2 = null;
        target.re_specifiedlearn = null;
        target.tv_all = null;
        target.specified_gv = null;
    }
}
