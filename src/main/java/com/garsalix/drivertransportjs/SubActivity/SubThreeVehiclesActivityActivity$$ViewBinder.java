package com.garsalix.drivertransportjs.SubActivity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class SubThreeVehiclesActivityActivity$$ViewBinder<T extends SubThreeVehiclesActivityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tab_FindFragment_title2, "field 'TabLayout2'");
        target.TabLayout2 = (TabLayout) finder.castView(view, R.id.tab_FindFragment_title2, "field 'TabLayout2'");
        view = (View) finder.findRequiredView(source, R.id.myviewpager, "field 'myviewpager'");
        target.myviewpager = (ViewPager) finder.castView(view, R.id.myviewpager, "field 'myviewpager'");
        view = (View) finder.findRequiredView(source, R.id.img_carback, "field 'img_carback'");
        target.img_carback = (ImageView) finder.castView(view, R.id.img_carback, "field 'img_carback'");
        view = (View) finder.findRequiredView(source, R.id.img_carbefore, "field 'img_carbefore'");
        target.img_carbefore = (ImageView) finder.castView(view, R.id.img_carbefore, "field 'img_carbefore'");
        view = (View) finder.findRequiredView(source, R.id.carline, "field 'carline'");
        target.carline = (ImageView) finder.castView(view, R.id.carline, "field 'carline'");
        view = (View) finder.findRequiredView(source, R.id.img_carmiddle, "field 'img_carmiddle'");
        target.img_carmiddle = (ImageView) finder.castView(view, R.id.img_carmiddle, "field 'img_carmiddle'");
        view = (View) finder.findRequiredView(source, R.id.carline1, "field 'carline1'");
        target.carline1 = (ImageView) finder.castView(view, R.id.carline1, "field 'carline1'");
        view = (View) finder.findRequiredView(source, R.id.img_carafter, "field 'img_carafter'");
        target.img_carafter = (ImageView) finder.castView(view, R.id.img_carafter, "field 'img_carafter'");
    }

    @Override
    public void unbind(T target) {
        target.TabLayout2 = null;
        target.myviewpager = null;
        target.img_carback = null;
        target.img_carbefore = null;
        target.carline = null;
        target.img_carmiddle = null;
        target.carline1 = null;
        target.img_carafter = null;
    }
}
