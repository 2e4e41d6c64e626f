/*
 * Wires the views of a RectifyhiddenroadActivity's layout into that activity's fields and routes
 * their taps. bind looks up each view by resource id through the Finder, casts it to the field's
 * declared type and stores it on the target. Views that also take taps get a
 * DebouncingOnClickListener that forwards to the target's single onClick(View), so that method
 * must tell the views apart by id. unbind clears the same fields bind set, in the same order, so
 * the activity stops holding view references once its views are released.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.view.LinePathView;

/**
 * T is bounded by RectifyhiddenroadActivity so bind and unbind can write its view fields directly,
 * which means those fields cannot be private.
 */
public class RectifyhiddenroadActivity$$ViewBinder<T extends RectifyhiddenroadActivity>
    implements ButterKnife.ViewBinder<T>
{

    /**
     * findRequiredView throws, quoting the description, when the id is absent from source.
     * castView throws when the view is not of the field's type. A layout change that drops or
     * retypes any of these ids therefore fails here at the first bad one instead of leaving a null
     * field, and fields after that one stay unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        // Reused for every clickable view; each listener captures target, not clickView, so
        // reassigning it does not affect listeners already installed.
        View clickView;
        // Display-only views are found and cast in one expression and get no listener, so taps on
        // them never reach onClick.
        target.tv_yinghuotime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_yinghuotime, "field 'tv_yinghuotime'"), R.id.tv_yinghuotime, "field 'tv_yinghuotime'");
        // For a clickable view the View is found once, cast for the field and then given the
        // listener, so the field and the tap source are the same object.
        clickView = (View)finder.findRequiredView(source, R.id.img_takephoto, "field 'img_takephoto' and method 'onClick'");
        target.img_takephoto = (ImageView)finder.castView(clickView, R.id.img_takephoto, "field 'img_takephoto'");
        // ButterKnife's debouncing listener keeps one shared enabled flag for all such listeners.
        // A tap that arrives before the main thread runs the posted re-enable is dropped, even
        // when it lands on a different debounced view, so two quick taps on img_takephoto and
        // tv_use10 call onClick once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                // Every listener in bind forwards the tapped view to this same method, so onClick
                // must branch on view.getId().
                target.onClick(view);
            }

        });
        // The image views img_takephoto to img_takephoto5 alternate with the texts tv_use10 to
        // tv_use15, and each one is both stored and made tappable.
        clickView = (View)finder.findRequiredView(source, R.id.tv_use10, "field 'tv_use10' and method 'onClick'");
        target.tv_use10 = (TextView)finder.castView(clickView, R.id.tv_use10, "field 'tv_use10'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        // img_hole sits between two tappable views but is bound without a listener.
        target.img_hole = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_hole, "field 'img_hole'"), R.id.img_hole, "field 'img_hole'");
        clickView = (View)finder.findRequiredView(source, R.id.img_takephoto1, "field 'img_takephoto1' and method 'onClick'");
        target.img_takephoto1 = (ImageView)finder.castView(clickView, R.id.img_takephoto1, "field 'img_takephoto1'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        clickView = (View)finder.findRequiredView(source, R.id.tv_use11, "field 'tv_use11' and method 'onClick'");
        target.tv_use11 = (TextView)finder.castView(clickView, R.id.tv_use11, "field 'tv_use11'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        clickView = (View)finder.findRequiredView(source, R.id.img_takephoto2, "field 'img_takephoto2' and method 'onClick'");
        target.img_takephoto2 = (ImageView)finder.castView(clickView, R.id.img_takephoto2, "field 'img_takephoto2'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        clickView = (View)finder.findRequiredView(source, R.id.tv_use12, "field 'tv_use12' and method 'onClick'");
        target.tv_use12 = (TextView)finder.castView(clickView, R.id.tv_use12, "field 'tv_use12'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        clickView = (View)finder.findRequiredView(source, R.id.img_takephoto3, "field 'img_takephoto3' and method 'onClick'");
        target.img_takephoto3 = (ImageView)finder.castView(clickView, R.id.img_takephoto3, "field 'img_takephoto3'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        clickView = (View)finder.findRequiredView(source, R.id.tv_use13, "field 'tv_use13' and method 'onClick'");
        target.tv_use13 = (TextView)finder.castView(clickView, R.id.tv_use13, "field 'tv_use13'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        clickView = (View)finder.findRequiredView(source, R.id.img_takephoto4, "field 'img_takephoto4' and method 'onClick'");
        target.img_takephoto4 = (ImageView)finder.castView(clickView, R.id.img_takephoto4, "field 'img_takephoto4'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        clickView = (View)finder.findRequiredView(source, R.id.tv_use14, "field 'tv_use14' and method 'onClick'");
        target.tv_use14 = (TextView)finder.castView(clickView, R.id.tv_use14, "field 'tv_use14'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        clickView = (View)finder.findRequiredView(source, R.id.img_takephoto5, "field 'img_takephoto5' and method 'onClick'");
        target.img_takephoto5 = (ImageView)finder.castView(clickView, R.id.img_takephoto5, "field 'img_takephoto5'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        clickView = (View)finder.findRequiredView(source, R.id.tv_use15, "field 'tv_use15' and method 'onClick'");
        target.tv_use15 = (TextView)finder.castView(clickView, R.id.tv_use15, "field 'tv_use15'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        // img_hiddenback is bound like the others. Whatever the activity does for it happens in
        // onClick under its id.
        clickView = (View)finder.findRequiredView(source, R.id.img_hiddenback, "field 'img_hiddenback' and method 'onClick'");
        target.img_hiddenback = (ImageView)finder.castView(clickView, R.id.img_hiddenback, "field 'img_hiddenback'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        // re_hidden1 to re_hidden3 are whole RelativeLayout rows made tappable. A tap inside a row
        // that no child consumes reaches onClick with the row as the view.
        clickView = (View)finder.findRequiredView(source, R.id.re_hidden1, "field 're_hidden1' and method 'onClick'");
        target.re_hidden1 = (RelativeLayout)finder.castView(clickView, R.id.re_hidden1, "field 're_hidden1'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        // The field name and the resource id differ here: tv_yinghuo is bound to R.id.tv_user1.
        // Because the description names the field, a missing-view error mentions tv_yinghuo while
        // the layout must define tv_user1.
        target.tv_yinghuo = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user1, "field 'tv_yinghuo'"), R.id.tv_user1, "field 'tv_yinghuo'");
        target.tv_num1 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_num1, "field 'tv_num1'"), R.id.tv_num1, "field 'tv_num1'");
        clickView = (View)finder.findRequiredView(source, R.id.re_hidden2, "field 're_hidden2' and method 'onClick'");
        target.re_hidden2 = (RelativeLayout)finder.castView(clickView, R.id.re_hidden2, "field 're_hidden2'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        // Same pattern: field tv_change comes from R.id.tv_user5, as tv_changeuser comes from
        // tv_user7 and tv_examItem from tv_user9.
        target.tv_change = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user5, "field 'tv_change'"), R.id.tv_user5, "field 'tv_change'");
        clickView = (View)finder.findRequiredView(source, R.id.re_hidden3, "field 're_hidden3' and method 'onClick'");
        target.re_hidden3 = (RelativeLayout)finder.castView(clickView, R.id.re_hidden3, "field 're_hidden3'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        target.tv_changeuser = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user7, "field 'tv_changeuser'"), R.id.tv_user7, "field 'tv_changeuser'");
        // The EditText fields get no listener here; any reaction to typing has to be attached by
        // the activity.
        target.ed_yinghuo = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.ed_yinghuo, "field 'ed_yinghuo'"), R.id.ed_yinghuo, "field 'ed_yinghuo'");
        target.ed_yinghuo3 = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.ed_yinghuo3, "field 'ed_yinghuo3'"), R.id.ed_yinghuo3, "field 'ed_yinghuo3'");
        // tv_yinghuosure1 forwards taps, so onClick needs a branch for its id.
        clickView = (View)finder.findRequiredView(source, R.id.tv_yinghuosure1, "field 'tv_yinghuosure1' and method 'onClick'");
        target.tv_yinghuosure1 = (TextView)finder.castView(clickView, R.id.tv_yinghuosure1, "field 'tv_yinghuosure1'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        target.tv_examItem = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user9, "field 'tv_examItem'"), R.id.tv_user9, "field 'tv_examItem'");
        target.re_hole = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.re_hole, "field 're_hole'"), R.id.re_hole, "field 're_hole'");
        target.le_hole = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.le_hole, "field 'le_hole'"), R.id.le_hole, "field 'le_hole'");
        // lv_hidden is the library's LinearListView, cast like any other view; an id pointing at a
        // different widget type makes castView throw.
        target.lv_hidden = (LinearListView)finder.castView((View)finder.findRequiredView(source, R.id.lv_hidden, "field 'lv_hidden'"), R.id.lv_hidden, "field 'lv_hidden'");
        target.tv_zhengai1 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_zhengai1, "field 'tv_zhengai1'"), R.id.tv_zhengai1, "field 'tv_zhengai1'");
        target.tv_yinghuotime2 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_yinghuotime2, "field 'tv_yinghuotime2'"), R.id.tv_yinghuotime2, "field 'tv_yinghuotime2'");
        target.ed_yinghuo2 = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.ed_yinghuo2, "field 'ed_yinghuo2'"), R.id.ed_yinghuo2, "field 'ed_yinghuo2'");
        // tv_yinghuosure3 is bound display-only, unlike tv_yinghuosure1 and tv_yinghuosure4, which
        // forward taps.
        target.tv_yinghuosure3 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_yinghuosure3, "field 'tv_yinghuosure3'"), R.id.tv_yinghuosure3, "field 'tv_yinghuosure3'");
        target.le_hole2 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.le_hole2, "field 'le_hole2'"), R.id.le_hole2, "field 'le_hole2'");
        // img_jige and img_nojige each forward to the same onClick, which tells them apart only by
        // id.
        clickView = (View)finder.findRequiredView(source, R.id.img_jige, "field 'img_jige' and method 'onClick'");
        target.img_jige = (ImageView)finder.castView(clickView, R.id.img_jige, "field 'img_jige'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        clickView = (View)finder.findRequiredView(source, R.id.img_nojige, "field 'img_nojige' and method 'onClick'");
        target.img_nojige = (ImageView)finder.castView(clickView, R.id.img_nojige, "field 'img_nojige'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        target.le_hole3 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.le_hole3, "field 'le_hole3'"), R.id.le_hole3, "field 'le_hole3'");
        clickView = (View)finder.findRequiredView(source, R.id.tv_yinghuosure4, "field 'tv_yinghuosure4' and method 'onClick'");
        target.tv_yinghuosure4 = (TextView)finder.castView(clickView, R.id.tv_yinghuosure4, "field 'tv_yinghuosure4'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        // tv_shenhe is tappable, while line_shenhe, bound next, is not.
        clickView = (View)finder.findRequiredView(source, R.id.tv_shenhe, "field 'tv_shenhe' and method 'onClick'");
        target.tv_shenhe = (TextView)finder.castView(clickView, R.id.tv_shenhe, "field 'tv_shenhe'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        // line_shenhe is declared as a plain View, so the result of findRequiredView is assigned
        // with only a Java cast and no castView check.
        target.line_shenhe = (View)finder.findRequiredView(source, R.id.line_shenhe, "field 'line_shenhe'");
        // signatureview must be a LinePathView in the layout, or castView throws.
        target.signatureview = (LinePathView)finder.castView((View)finder.findRequiredView(source, R.id.signatureview, "field 'signatureview'"), R.id.signatureview, "field 'signatureview'");
        // The last tappable view: field tv_sign is bound to R.id.tv_after1, and its error
        // descriptions carry the field name, not the id.
        clickView = (View)finder.findRequiredView(source, R.id.tv_after1, "field 'tv_sign' and method 'onClick'");
        target.tv_sign = (TextView)finder.castView(clickView, R.id.tv_after1, "field 'tv_sign'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
    }

    /**
     * Sets each field that bind assigned back to null. The listeners stay on the views themselves
     * and are not removed. After this call, any use of these fields in the activity sees null
     * until bind runs again.
     */
    @Override
    public void unbind(T activity)
    {
        activity.tv_yinghuotime = null;
        activity.img_takephoto = null;
        activity.tv_use10 = null;
        activity.img_hole = null;
        activity.img_takephoto1 = null;
        activity.tv_use11 = null;
        activity.img_takephoto2 = null;
        activity.tv_use12 = null;
        activity.img_takephoto3 = null;
        activity.tv_use13 = null;
        activity.img_takephoto4 = null;
        activity.tv_use14 = null;
        activity.img_takephoto5 = null;
        activity.tv_use15 = null;
        activity.img_hiddenback = null;
        activity.re_hidden1 = null;
        activity.tv_yinghuo = null;
        activity.tv_num1 = null;
        activity.re_hidden2 = null;
        activity.tv_change = null;
        activity.re_hidden3 = null;
        activity.tv_changeuser = null;
        activity.ed_yinghuo = null;
        activity.ed_yinghuo3 = null;
        activity.tv_yinghuosure1 = null;
        activity.tv_examItem = null;
        activity.re_hole = null;
        activity.le_hole = null;
        activity.lv_hidden = null;
        activity.tv_zhengai1 = null;
        activity.tv_yinghuotime2 = null;
        activity.ed_yinghuo2 = null;
        activity.tv_yinghuosure3 = null;
        activity.le_hole2 = null;
        activity.img_jige = null;
        activity.img_nojige = null;
        activity.le_hole3 = null;
        activity.tv_yinghuosure4 = null;
        activity.tv_shenhe = null;
        // Cleared like the others even though bind stored it without castView.
        activity.line_shenhe = null;
        activity.signatureview = null;
        activity.tv_sign = null;
    }
}
