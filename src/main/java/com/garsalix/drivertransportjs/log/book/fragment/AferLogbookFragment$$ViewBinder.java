/*
 * Wires AferLogbookFragment to its inflated layout: bind looks up the text field and the list by
 * id, casts them into the fragment's fields, and routes clicks on the save view to the fragment's
 * onClick. unbind clears the two fields again.
 */
package com.garsalix.drivertransportjs.log.book.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.view.MyListView;

public class AferLogbookFragment$$ViewBinder<T extends AferLogbookFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ed_log11, "field 'ed_log11'");
        target.ed_log11 = finder.castView(view, R.id.ed_log11, "field 'ed_log11'");
        view = finder.findRequiredView(source, R.id.lv_checkUser1, "field 'lv_checkUser1'");
        target.lv_checkUser1 = finder.castView(view, R.id.lv_checkUser1, "field 'lv_checkUser1'");
        // The save view is not stored in a field. It only gets a debouncing listener that forwards
        // each accepted click to target.onClick.
        view = finder.findRequiredView(source, R.id.tv_logsure, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ed_log11 = null;
        target.lv_checkUser1 = null;
    }
}
