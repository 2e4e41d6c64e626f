/*
 * Binds the activity's six views by resource id into its fields and routes clicks on four of them
 * (add, year, month, back) to the activity's single onClick. unbind nulls the same six fields.
 */
package com.garsalix.drivertransportjs.log.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class LogbookListActivity$$ViewBinder<T extends LogbookListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Resource -> Field, 寻找ID找到对应的View
        View view;
        // findRequiredView fails with the given description when the layout lacks the id, so a
        // renamed id shows up at bind time rather than later as a null field.
        view = (View) finder.findRequiredView(source, R.id.listview_log, "field 'lv_log'");
        target.lv_log = (LRecyclerView) finder.castView(view, R.id.listview_log, "field 'lv_log'");
        view = (View) finder.findRequiredView(source, R.id.tv_logadd, "field 'tv_logadd' and method 'onClick'");
        target.tv_logadd = (TextView) finder.castView(view, R.id.tv_logadd, "field 'tv_logadd'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession. All four
        // clickable views share target.onClick, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_log1, "field 'tv_year' and method 'onClick'");
        target.tv_year = (TextView) finder.castView(view, R.id.tv_log1, "field 'tv_year'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_log2, "field 'tv_mounth' and method 'onClick'");
        target.tv_mounth = (TextView) finder.castView(view, R.id.tv_log2, "field 'tv_mounth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // empty_view is stored as a plain View, so it needs no cast.
        view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_view = view;
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = (ImageView) finder.castView(view, R.id.img_back, "field 'img_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the activity from holding views after they are torn down.
        // Every field bound above is cleared here.
        target.lv_log = null;
        target.tv_logadd = null;
        target.tv_year = null;
        target.tv_mounth = null;
        target.empty_view = null;
        target.img_back = null;
    }
}
