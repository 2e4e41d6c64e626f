/*
 * Connects the online-education screen's layout views to the activity's fields, and later clears
 * them again. bind looks up each view in source by resource id, casts it to the field's type and
 * assigns it. The back image also gets a click listener that forwards to the activity's onClick.
 * unbind sets the same fields back to null, so it should only be called after bind.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.chart.NewPieChart;

/**
 * The type bound T must be the online-education activity or a subclass, because bind writes
 * straight into its package-visible fields.
 */
public class OnlineEducationActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.OnlineEducationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The field names differ from the layout ids, for example listview_daikao comes from
        // listview_online. The quoted string names the field in the error that findRequiredView
        // reports when the layout has no view with that id.
        target.listview_daikao = (LinearListView) finder.castView((View) finder.findRequiredView(source, R.id.listview_online, "field 'listview_daikao'"), R.id.listview_online, "field 'listview_daikao'");
        target.listview_havetest = (LinearListView) finder.castView((View) finder.findRequiredView(source, R.id.listview_online1, "field 'listview_havetest'"), R.id.listview_online1, "field 'listview_havetest'");
        // The looked-up view is held in a local so that the same instance can be both cast into
        // the field and given the click listener.
        View view = (View) finder.findRequiredView(source, R.id.img_online_back, "field 'img_online_back' and method 'onClick'");
        target.img_online_back = (ImageView) finder.castView(view, R.id.img_online_back, "field 'img_online_back'");
        // A debouncing listener drops clicks that arrive in quick succession, so a double tap on
        // the back image calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The TextView bound here later shows the organisation name that initData reads from the
        // intent.
        target.tv_online = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_online_examination, "field 'tv_online'"), R.id.tv_online_examination, "field 'tv_online'");
        target.pieChart = (NewPieChart) finder.castView((View) finder.findRequiredView(source, R.id.chart, "field 'pieChart'"), R.id.chart, "field 'pieChart'");
        target.tv_online_comple = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_online2, "field 'tv_online_comple'"), R.id.tv_online2, "field 'tv_online_comple'");
        target.tv_online_nocomple = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_online5, "field 'tv_online_nocomple'"), R.id.tv_online5, "field 'tv_online_nocomple'");
        target.tv_online_toguo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_online9, "field 'tv_online_toguo'"), R.id.tv_online9, "field 'tv_online_toguo'");
        target.tv_online_notoguo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_online11, "field 'tv_online_notoguo'"), R.id.tv_online11, "field 'tv_online_notoguo'");
        // The two layouts bound here and on the next line are the alternative statistics panels
        // that the activity switches between by visibility.
        target.re_online = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_online, "field 're_online'"), R.id.re_online, "field 're_online'");
        target.re_onlinedata = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_online1, "field 're_onlinedata'"), R.id.re_online1, "field 're_onlinedata'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field leaves the activity with no references to views of the
        // torn-down layout.
        target.listview_daikao = null;
        target.listview_havetest = null;
        target.img_online_back = null;
        target.tv_online = null;
        target.pieChart = null;
        target.tv_online_comple = null;
        target.tv_online_nocomple = null;
        target.tv_online_toguo = null;
        target.tv_online_notoguo = null;
        target.re_online = null;
        target.re_onlinedata = null;
    }
}
