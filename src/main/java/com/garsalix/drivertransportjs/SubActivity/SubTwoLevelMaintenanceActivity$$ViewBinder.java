/*
 * Wires the views of SubTwoLevelMaintenanceActivity's layout into its fields and sends their
 * clicks to its single onClick method. bind looks up each id in the source view tree, casts the
 * view to the type of the field, and stores it on the target. Fourteen of the views also get a
 * debounced listener that forwards to target.onClick. The three text inputs and the two
 * RelativeLayout containers are only assigned. unbind sets all nineteen fields back to null, so it
 * has to run after bind, and the target must not use those fields afterwards.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * The generic bound lets bind and unbind write the activity's package-visible fields directly, for
 * the activity itself or any subclass of it.
 */
public class SubTwoLevelMaintenanceActivity$$ViewBinder<T extends SubTwoLevelMaintenanceActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the finder searches for views. No lookup depends on another one,
     * because the local view is reused only until the next assignment.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout. The quoted text names the
        // field and the method in that failure, so a renamed layout id shows up here at bind time
        // instead of as a null field later.
        view = finder.findRequiredView(source, R.id.img_main_back, "field 'img_main_back' and method 'onClick'");
        // castView converts the found View to the field's type. A layout that puts a different
        // widget class under this id fails at this point.
        target.img_main_back = finder.castView(view, R.id.img_main_back, "field 'img_main_back'");
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled. This keeps a double tap from opening two dialogs or two camera screens through
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to the same onClick, which tells the views apart
                // by v.getId().
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_two_maintennance10, "field 'tv_two_maintennance10' and method 'onClick'");
        target.tv_two_maintennance10 = finder.castView(view, R.id.tv_two_maintennance10, "field 'tv_two_maintennance10'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_two_maintennance2, "field 'tv_two_maintennance2' and method 'onClick'");
        target.tv_two_maintennance2 = finder.castView(view, R.id.tv_two_maintennance2, "field 'tv_two_maintennance2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three EditText inputs get no click listener. The activity reads their text on submit
        // and attaches its own touch listeners in initData.
        view = finder.findRequiredView(source, R.id.ed_two_maintennance, "field 'ed_two_maintennance'");
        target.ed_two_maintennance = finder.castView(view, R.id.ed_two_maintennance, "field 'ed_two_maintennance'");
        view = finder.findRequiredView(source, R.id.ed_two_maintennance1, "field 'ed_two_maintennance1'");
        target.ed_two_maintennance1 = finder.castView(view, R.id.ed_two_maintennance1, "field 'ed_two_maintennance1'");
        view = finder.findRequiredView(source, R.id.ed_two_maintennance2, "field 'ed_two_maintennance2'");
        target.ed_two_maintennance2 = finder.castView(view, R.id.ed_two_maintennance2, "field 'ed_two_maintennance2'");
        view = finder.findRequiredView(source, R.id.tv_two_maintennance7, "field 'tv_two_maintennance7' and method 'onClick'");
        target.tv_two_maintennance7 = finder.castView(view, R.id.tv_two_maintennance7, "field 'tv_two_maintennance7'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_twomain, "field 'img_twomain' and method 'onClick'");
        target.img_twomain = finder.castView(view, R.id.img_twomain, "field 'img_twomain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_twomain1, "field 'img_twomain1' and method 'onClick'");
        target.img_twomain1 = finder.castView(view, R.id.img_twomain1, "field 'img_twomain1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_twomain2, "field 'img_twomain2' and method 'onClick'");
        target.img_twomain2 = finder.castView(view, R.id.img_twomain2, "field 'img_twomain2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_twomain3, "field 'img_twomain3' and method 'onClick'");
        target.img_twomain3 = finder.castView(view, R.id.img_twomain3, "field 'img_twomain3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_twomain8, "field 'img_twomain8' and method 'onClick'");
        target.img_twomain8 = finder.castView(view, R.id.img_twomain8, "field 'img_twomain8'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // re_twomain only has its visibility changed by the activity, so it is bound without a
        // listener.
        view = finder.findRequiredView(source, R.id.re_twomain, "field 're_twomain'");
        target.re_twomain = finder.castView(view, R.id.re_twomain, "field 're_twomain'");
        view = finder.findRequiredView(source, R.id.img_twomain5, "field 'img_twomain5' and method 'onClick'");
        target.img_twomain5 = finder.castView(view, R.id.img_twomain5, "field 'img_twomain5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_twomain6, "field 'img_twomain6' and method 'onClick'");
        target.img_twomain6 = finder.castView(view, R.id.img_twomain6, "field 'img_twomain6'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_twomain7, "field 'img_twomain7' and method 'onClick'");
        target.img_twomain7 = finder.castView(view, R.id.img_twomain7, "field 'img_twomain7'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_twomain9, "field 'img_twomain9' and method 'onClick'");
        target.img_twomain9 = finder.castView(view, R.id.img_twomain9, "field 'img_twomain9'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_twomain10, "field 'img_twomain10' and method 'onClick'");
        target.img_twomain10 = finder.castView(view, R.id.img_twomain10, "field 'img_twomain10'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // re_twomain1 is the matching container for the certificate photo row and is likewise only
        // assigned.
        view = finder.findRequiredView(source, R.id.re_twomain1, "field 're_twomain1'");
        target.re_twomain1 = finder.castView(view, R.id.re_twomain1, "field 're_twomain1'");
    }

    /**
     * Clears every field assigned in bind so the activity no longer holds view references. The
     * click listeners set on the views themselves stay in place.
     */
    @Override
    public void unbind(T target) {
        target.img_main_back = null;
        target.tv_two_maintennance10 = null;
        target.tv_two_maintennance2 = null;
        target.ed_two_maintennance = null;
        target.ed_two_maintennance1 = null;
        target.ed_two_maintennance2 = null;
        target.tv_two_maintennance7 = null;
        target.img_twomain = null;
        target.img_twomain1 = null;
        target.img_twomain2 = null;
        target.img_twomain3 = null;
        target.img_twomain8 = null;
        target.re_twomain = null;
        target.img_twomain5 = null;
        target.img_twomain6 = null;
        target.img_twomain7 = null;
        target.img_twomain9 = null;
        target.img_twomain10 = null;
        target.re_twomain1 = null;
    }
}
