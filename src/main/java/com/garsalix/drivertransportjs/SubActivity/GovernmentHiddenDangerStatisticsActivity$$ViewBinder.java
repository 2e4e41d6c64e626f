/*
 * Connects the statistics screen's layout to its Java fields and click handler when bind runs,
 * then drops those references in unbind. bind looks up each id in the source through the
 * ButterKnife Finder, casts the view to the field's type and stores it on the target. Eight of the
 * views also get a listener that forwards taps to the target's single onClick method, which tells
 * them apart by view id. unbind nulls the same twenty-five fields, so the fields are only usable
 * between a bind and the next unbind.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Generic over the activity and its subclasses. It writes the activity's fields directly, and
 * those fields have no access modifier, so the binder has to live in the same package.
 */
public class GovernmentHiddenDangerStatisticsActivity$$ViewBinder<T extends GovernmentHiddenDangerStatisticsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. findRequiredView fails with the quoted description when the id is
     * missing from the inflated layout, instead of returning null, so a renamed or deleted layout
     * id breaks binding at once rather than at first use. castView likewise reports the
     * description when the view's class does not match the field type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;

        // This view both fills a field and routes clicks, so its description names the field and
        // onClick; a lookup failure then points at both uses.
        view = (View) finder.findRequiredView(source, R.id.tv_holetotal2, "field 'tv_holetotal2' and method 'onClick'");
        target.tv_holetotal2 = (TextView) finder.castView(view, R.id.tv_holetotal2, "field 'tv_holetotal2'");
        // DebouncingOnClickListener accepts one tap, posts a step that re-enables taps, and
        // ignores further taps until the main thread has run that step. Only an accepted tap
        // reaches doClick. Every click-enabled view here delegates to the same target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.img_hiddenback, "field 'img_hiddenback' and method 'onClick'");
        target.img_hiddenback = (ImageView) finder.castView(view, R.id.img_hiddenback, "field 'img_hiddenback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // From here, views without "and method" in their description are bound for display only
        // and get no listener; the activity sets their text and visibility.
        view = (View) finder.findRequiredView(source, R.id.img_holetotal1, "field 'img_holetotal1'");
        target.img_holetotal1 = (ImageView) finder.castView(view, R.id.img_holetotal1, "field 'img_holetotal1'");

        view = (View) finder.findRequiredView(source, R.id.tv_holetotal1, "field 'tv_holetotal1'");
        target.tv_holetotal1 = (TextView) finder.castView(view, R.id.tv_holetotal1, "field 'tv_holetotal1'");

        // The layout id tv_holetotal30 is stored in the field tv_nextholetotal30. The field name
        // and the id differ, so a search by one will not find the other.
        view = (View) finder.findRequiredView(source, R.id.tv_holetotal30, "field 'tv_nextholetotal30' and method 'onClick'");
        target.tv_nextholetotal30 = (TextView) finder.castView(view, R.id.tv_holetotal30, "field 'tv_nextholetotal30'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_holetotal37, "field 'tv_holetotal37'");
        target.tv_holetotal37 = (TextView) finder.castView(view, R.id.tv_holetotal37, "field 'tv_holetotal37'");

        view = (View) finder.findRequiredView(source, R.id.tv_holetotal38, "field 'tv_holetotal38'");
        target.tv_holetotal38 = (TextView) finder.castView(view, R.id.tv_holetotal38, "field 'tv_holetotal38'");

        view = (View) finder.findRequiredView(source, R.id.tv_holetotal134, "field 'tv_holetotal134' and method 'onClick'");
        target.tv_holetotal134 = (TextView) finder.castView(view, R.id.tv_holetotal134, "field 'tv_holetotal134'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // A RelativeLayout container is made clickable here too, so taps anywhere inside it reach
        // onClick with the container's id.
        view = (View) finder.findRequiredView(source, R.id.re_hole4, "field 're_hole4' and method 'onClick'");
        target.re_hole4 = (RelativeLayout) finder.castView(view, R.id.re_hole4, "field 're_hole4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_holetotal3, "field 'tv_holetotal3'");
        target.tv_holetotal3 = (TextView) finder.castView(view, R.id.tv_holetotal3, "field 'tv_holetotal3'");

        view = (View) finder.findRequiredView(source, R.id.le_holetotal1, "field 'le_holetotal1'");
        target.le_holetotal1 = (LinearLayout) finder.castView(view, R.id.le_holetotal1, "field 'le_holetotal1'");

        view = (View) finder.findRequiredView(source, R.id.re_hole6, "field 're_hole6'");
        target.re_hole6 = (RelativeLayout) finder.castView(view, R.id.re_hole6, "field 're_hole6'");

        view = (View) finder.findRequiredView(source, R.id.le_holetotal, "field 'le_holetotal'");
        target.le_holetotal = (LinearLayout) finder.castView(view, R.id.le_holetotal, "field 'le_holetotal'");

        view = (View) finder.findRequiredView(source, R.id.re_hole5, "field 're_hole5'");
        target.re_hole5 = (RelativeLayout) finder.castView(view, R.id.re_hole5, "field 're_hole5'");

        view = (View) finder.findRequiredView(source, R.id.tv_holetotal6, "field 'tv_holetotal6'");
        target.tv_holetotal6 = (TextView) finder.castView(view, R.id.tv_holetotal6, "field 'tv_holetotal6'");

        view = (View) finder.findRequiredView(source, R.id.tv_holetotal7, "field 'tv_holetotal7'");
        target.tv_holetotal7 = (TextView) finder.castView(view, R.id.tv_holetotal7, "field 'tv_holetotal7'");

        view = (View) finder.findRequiredView(source, R.id.tv_holetotal10, "field 'tv_holetotal10'");
        target.tv_holetotal10 = (TextView) finder.castView(view, R.id.tv_holetotal10, "field 'tv_holetotal10'");

        view = (View) finder.findRequiredView(source, R.id.tv_holetotal11, "field 'tv_holetotal11'");
        target.tv_holetotal11 = (TextView) finder.castView(view, R.id.tv_holetotal11, "field 'tv_holetotal11'");

        view = (View) finder.findRequiredView(source, R.id.tv_holetotal132, "field 'tv_holetotal132' and method 'onClick'");
        target.tv_holetotal132 = (TextView) finder.castView(view, R.id.tv_holetotal132, "field 'tv_holetotal132'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_holetotal133, "field 'tv_holetotal133' and method 'onClick'");
        target.tv_holetotal133 = (TextView) finder.castView(view, R.id.tv_holetotal133, "field 'tv_holetotal133'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_shengxu, "field 'tv_shengxu' and method 'onClick'");
        target.tv_shengxu = (TextView) finder.castView(view, R.id.tv_shengxu, "field 'tv_shengxu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");

        // The paging ranking list is looked up and cast the same way as the plain widgets.
        view = (View) finder.findRequiredView(source, R.id.lv_hidden, "field 'lv_hidden'");
        target.lv_hidden = (LRecyclerView) finder.castView(view, R.id.lv_hidden, "field 'lv_hidden'");

        // empty_view is stored as a plain View without castView, so any view class with this id is
        // accepted.
        view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_view = view;

        view = (View) finder.findRequiredView(source, R.id.tv_drivierregistration4, "field 'tv_drivierregistration4'");
        target.tv_drivierregistration4 = (TextView) finder.castView(view, R.id.tv_drivierregistration4, "field 'tv_drivierregistration4'");
    }

    /**
     * Clears every field that bind set, in the same order, so the activity holds no view
     * references afterwards. The click listeners attached in bind stay on the views themselves;
     * nothing here removes them.
     */
    @Override
    public void unbind(T target) {
        target.tv_holetotal2 = null;
        target.img_hiddenback = null;
        target.img_holetotal1 = null;
        target.tv_holetotal1 = null;
        target.tv_nextholetotal30 = null;
        target.tv_holetotal37 = null;
        target.tv_holetotal38 = null;
        target.tv_holetotal134 = null;
        target.re_hole4 = null;
        target.tv_holetotal3 = null;
        target.le_holetotal1 = null;
        target.re_hole6 = null;
        target.le_holetotal = null;
        target.re_hole5 = null;
        target.tv_holetotal6 = null;
        target.tv_holetotal7 = null;
        target.tv_holetotal10 = null;
        target.tv_holetotal11 = null;
        target.tv_holetotal132 = null;
        target.tv_holetotal133 = null;
        target.tv_shengxu = null;
        target.tv_title = null;
        target.lv_hidden = null;
        target.empty_view = null;
        target.tv_drivierregistration4 = null;
    }
}
