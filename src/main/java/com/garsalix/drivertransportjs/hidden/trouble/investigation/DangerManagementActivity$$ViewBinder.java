/*
 * Connects the views of a DangerManagementActivity layout to that activity's fields and sends
 * clicks on some of them to its single onClick(View) handler. bind resolves each id in source
 * through the Finder, casts the result to the field's declared type and stores it on target. For
 * clickable views, the looked-up View is first kept in the local variable view, so the listener
 * goes on the same instance stored in the field. unbind nulls all 27 fields that bind assigns, so
 * bind must run before any of those fields are read.
 */
package com.garsalix.drivertransportjs.hidden.trouble.investigation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * The binder is generic over T so it also serves subclasses of DangerManagementActivity. Each
 * field it writes must be visible from this class in the same package, or the direct assignments
 * will not compile.
 */
public class DangerManagementActivity$$ViewBinder<T extends DangerManagementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each clickable view, so one local carries the instance from lookup to field
        // assignment to listener registration.
        View view;
        // The description names both the field and onClick, so a failure message points at both
        // bindings that depend on this id.
        view = (View) finder.findRequiredView(source, R.id.img_hiddenback, "field 'img_hiddenback' and method 'onClick'");
        target.img_hiddenback = finder.castView(view, R.id.img_hiddenback, "field 'img_hiddenback'");
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Here
        // doClick only forwards the View, so onClick has to branch on that View itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Non-clickable fields are looked up and cast in one expression, because no listener needs
        // the View afterwards.
        target.img_hole = finder.castView(finder.findRequiredView(source, R.id.img_hole, "field 'img_hole'"), R.id.img_hole, "field 'img_hole'");
        view = (View) finder.findRequiredView(source, R.id.img_takephoto3, "field 'img_takephoto3' and method 'onClick'");
        target.img_takephoto3 = finder.castView(view, R.id.img_takephoto3, "field 'img_takephoto3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_use10, "field 'tv_use10' and method 'onClick'");
        target.tv_use10 = finder.castView(view, R.id.tv_use10, "field 'tv_use10'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_takephoto4, "field 'img_takephoto4' and method 'onClick'");
        target.img_takephoto4 = finder.castView(view, R.id.img_takephoto4, "field 'img_takephoto4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_use11, "field 'tv_use11' and method 'onClick'");
        target.tv_use11 = finder.castView(view, R.id.tv_use11, "field 'tv_use11'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_takephoto5, "field 'img_takephoto5' and method 'onClick'");
        target.img_takephoto5 = finder.castView(view, R.id.img_takephoto5, "field 'img_takephoto5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_use12, "field 'tv_use12' and method 'onClick'");
        target.tv_use12 = finder.castView(view, R.id.tv_use12, "field 'tv_use12'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field and the layout id differ here: tv_yinghuobaocun receives the view whose id is
        // tv_yinghuosure1. The description uses the field name, so error text mentions
        // tv_yinghuobaocun, not the id.
        view = (View) finder.findRequiredView(source, R.id.tv_yinghuosure1, "field 'tv_yinghuobaocun' and method 'onClick'");
        target.tv_yinghuobaocun = finder.castView(view, R.id.tv_yinghuosure1, "field 'tv_yinghuobaocun'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This run of four plain bindings registers no listeners, so taps on these views never
        // reach onClick through this binder.
        target.tv_yinghuotime = finder.castView(finder.findRequiredView(source, R.id.tv_yinghuotime, "field 'tv_yinghuotime'"), R.id.tv_yinghuotime, "field 'tv_yinghuotime'");
        target.lv_hidden = finder.castView(finder.findRequiredView(source, R.id.lv_hidden, "field 'lv_hidden'"), R.id.lv_hidden, "field 'lv_hidden'");
        target.ed_yinghuo = finder.castView(finder.findRequiredView(source, R.id.ed_yinghuo, "field 'ed_yinghuo'"), R.id.ed_yinghuo, "field 'ed_yinghuo'");
        target.le_hole = finder.castView(finder.findRequiredView(source, R.id.le_hole, "field 'le_hole'"), R.id.le_hole, "field 'le_hole'");
        // Each image slot and the tv_use label after it get their own listener, but all of them
        // call the same onClick. Adding a clickable view therefore means adding a case there, not
        // a new handler here.
        view = (View) finder.findRequiredView(source, R.id.img_takephoto9, "field 'img_takephoto9' and method 'onClick'");
        target.img_takephoto9 = finder.castView(view, R.id.img_takephoto9, "field 'img_takephoto9'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_use13, "field 'tv_use13' and method 'onClick'");
        target.tv_use13 = finder.castView(view, R.id.tv_use13, "field 'tv_use13'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_takephoto10, "field 'img_takephoto10' and method 'onClick'");
        target.img_takephoto10 = finder.castView(view, R.id.img_takephoto10, "field 'img_takephoto10'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_use14, "field 'tv_use14' and method 'onClick'");
        target.tv_use14 = finder.castView(view, R.id.tv_use14, "field 'tv_use14'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_takephoto11, "field 'img_takephoto11' and method 'onClick'");
        target.img_takephoto11 = finder.castView(view, R.id.img_takephoto11, "field 'img_takephoto11'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_use15, "field 'tv_use15' and method 'onClick'");
        target.tv_use15 = finder.castView(view, R.id.tv_use15, "field 'tv_use15'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // castView must match each field's declared type; a mismatch between the layout's view
        // class and the field fails here with the given description.
        target.ed_yinghuo2 = finder.castView(finder.findRequiredView(source, R.id.ed_yinghuo2, "field 'ed_yinghuo2'"), R.id.ed_yinghuo2, "field 'ed_yinghuo2'");
        target.ed_yinghuo3 = finder.castView(finder.findRequiredView(source, R.id.ed_yinghuo3, "field 'ed_yinghuo3'"), R.id.ed_yinghuo3, "field 'ed_yinghuo3'");
        target.tv_zhengai1 = finder.castView(finder.findRequiredView(source, R.id.tv_zhengai1, "field 'tv_zhengai1'"), R.id.tv_zhengai1, "field 'tv_zhengai1'");
        target.tv_yinghuotime2 = finder.castView(finder.findRequiredView(source, R.id.tv_yinghuotime2, "field 'tv_yinghuotime2'"), R.id.tv_yinghuotime2, "field 'tv_yinghuotime2'");
        // Unlike the view with id tv_yinghuosure1 above, tv_yinghuosure3 gets no click listener.
        target.tv_yinghuosure3 = finder.castView(finder.findRequiredView(source, R.id.tv_yinghuosure3, "field 'tv_yinghuosure3'"), R.id.tv_yinghuosure3, "field 'tv_yinghuosure3'");
        view = (View) finder.findRequiredView(source, R.id.re_hidden, "field 're_hidden' and method 'onClick'");
        target.re_hidden = finder.castView(view, R.id.re_hidden, "field 're_hidden'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Another mismatch between field and id: tv_yinghuo receives R.id.tv_user1, so renaming
        // either side means updating both the id argument and the description on this line.
        target.tv_yinghuo = finder.castView(finder.findRequiredView(source, R.id.tv_user1, "field 'tv_yinghuo'"), R.id.tv_user1, "field 'tv_yinghuo'");
        target.tv_num1 = finder.castView(finder.findRequiredView(source, R.id.tv_num1, "field 'tv_num1'"), R.id.tv_num1, "field 'tv_num1'");
    }

    @Override
    public void unbind(T target) {
        target.img_hiddenback = null;
        target.img_hole = null;
        target.img_takephoto3 = null;
        target.tv_use10 = null;
        target.img_takephoto4 = null;
        target.tv_use11 = null;
        target.img_takephoto5 = null;
        target.tv_use12 = null;
        target.tv_yinghuobaocun = null;
        target.tv_yinghuotime = null;
        target.lv_hidden = null;
        target.ed_yinghuo = null;
        target.le_hole = null;
        target.img_takephoto9 = null;
        target.tv_use13 = null;
        target.img_takephoto10 = null;
        target.tv_use14 = null;
        target.img_takephoto11 = null;
        target.tv_use15 = null;
        target.ed_yinghuo2 = null;
        target.ed_yinghuo3 = null;
        target.tv_zhengai1 = null;
        target.tv_yinghuotime2 = null;
        target.tv_yinghuosure3 = null;
        target.re_hidden = null;
        target.tv_yinghuo = null;
        target.tv_num1 = null;
    }
}
