/*
 * Connects the fragment's four view fields to views found in the source by resource id, and passes
 * clicks on tv_text_learning to the fragment's onClick. unbind clears the same four fields.
 */
package com.garsalix.drivertransportjs.thematic.learning;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;

public class TestthematiclearningFragment$$ViewBinder<T extends com.garsalix.drivertransportjs.thematic.learning.TestthematiclearningFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field and the method for the error raised when a
        // required view is missing.
        view = finder.findRequiredView(source, R.id.tv_text_learning, "field 'tv_text_learning' and method 'onClick'");
        target.tv_text_learning = finder.castView(view, R.id.tv_text_learning, "field 'tv_text_learning'");
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so the
        // fragment's onClick sees one click per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_test, "field 'lv_test'");
        target.lv_test = finder.castView(view, R.id.lv_test, "field 'lv_test'");
        view = finder.findRequiredView(source, R.id.re_test, "field 're_test'");
        target.re_test = finder.castView(view, R.id.re_test, "field 're_test'");
        view = finder.findRequiredView(source, R.id.tv_test3, "field 'tv_test3'");
        target.tv_test3 = finder.castView(view, R.id.tv_test3, "field 'tv_test3'");
    }
    @Override
    public void unbind(T target) {
        // Nulling the fields leaves the fragment holding no references to views from the layout
        // that was unbound.
        target.tv_text_learning = null;
        target.lv_test = null;
        target.re_test = null;
        target.tv_test3 = null;
    }
}
