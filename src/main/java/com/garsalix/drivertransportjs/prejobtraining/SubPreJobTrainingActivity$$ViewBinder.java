/*
 * Binds SubPreJobTrainingActivity's views for ButterKnife. It looks up four required views by id,
 * casts them into the activity's fields, and sends clicks on tv_goumai and img_jobback to the
 * activity's onClick. unbind later clears those fields.
 */
package com.garsalix.drivertransportjs.prejobtraining;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class SubPreJobTrainingActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.prejobtraining.SubPreJobTrainingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_comple=finder.castView((View) finder.findRequiredView(source,R.id.tv_job2, "field 'tv_comple'"), R.id.tv_job2, "field 'tv_comple'");
        target.re_comple=finder.castView((View) finder.findRequiredView(source,R.id.re_job, "field 're_comple'"), R.id.re_job, "field 're_comple'");

        target.lv_job=finder.castView((View) finder.findRequiredView(source,R.id.listview_message, "field 'lv_job'"), R.id.listview_message, "field 'lv_job'");


        // One lookup serves both the tv_goumai field and its click listener. That is why its
        // description names the field and the method.
        View view = finder.findRequiredView(source, R.id.tv_goumai, "field 'tv_goumai' and method 'onClick'");
        target.tv_goumai = finder.castView(view, R.id.tv_goumai, "field 'tv_goumai'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.img_jobback, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


    }

    @Override
    public void unbind(T target) {
        target.tv_comple=null;
        target.re_comple=null;
       target.lv_job=null;
        target.tv_goumai=null;

    }
}
