/*
 * Generated view binder for the penalty notice screen that fills five view fields and routes three
 * of them to the activity's onClick. For the back image and both text buttons it sets the field
 * and also attaches a debouncing listener that forwards the view to target.onClick. The WebView
 * and the signature view are only looked up and cast. unbind nulls the fields but leaves the
 * listeners attached.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.view.LinePathView;

//运管处罚通知
public class SubViolationSystemActivity$$ViewBinder<T extends SubViolationSystemActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method so that a lookup error states why
        // the view was required.
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = (ImageView) finder.castView(view, R.id.img_back, "field 'img_back'");
        // Built on ButterKnife's DebouncingOnClickListener, which ignores further clicks until it
        // re-enables itself, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_violation, "field 'tv_violation' and method 'onClick'");
        target.tv_violation = (TextView) finder.castView(view, R.id.tv_violation, "field 'tv_violation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The WebView gets no listener, because onClick handles only the three clickable ids.
        view = (View) finder.findRequiredView(source, R.id.wv_violation, "field 'wv_violation'");
        target.wv_violation = (WebView) finder.castView(view, R.id.wv_violation, "field 'wv_violation'");
        view = (View) finder.findRequiredView(source, R.id.tv_violation1, "field 'tv_violation1' and method 'onClick'");
        target.tv_violation1 = (TextView) finder.castView(view, R.id.tv_violation1, "field 'tv_violation1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cast to the project's LinePathView, which the activity uses to capture and save the
        // signature.
        view = (View) finder.findRequiredView(source, R.id.signatureview, "field 'signatureview'");
        target.signatureview = (LinePathView) finder.castView(view, R.id.signatureview, "field 'signatureview'");
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.img_back = null;
        target.tv_violation = null;
        target.wv_violation = null;
        target.tv_violation1 = null;
        target.signatureview = null;
    }
}
