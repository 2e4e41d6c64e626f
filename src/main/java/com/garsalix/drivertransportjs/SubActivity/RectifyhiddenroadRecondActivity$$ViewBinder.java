/*
 * Binds the back image and the record list of a RectifyhiddenroadRecondActivity's layout into that
 * activity's fields. Taps on the back image go through a debounced listener to the activity's
 * onClick, and unbind clears both fields.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class RectifyhiddenroadRecondActivity$$ViewBinder<T extends RectifyhiddenroadRecondActivity>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View clickView = (View)finder.findRequiredView(source, R.id.img_hiddenback, "field 'img_hiddenback' and method 'onClick'");
        target.img_hiddenback = (ImageView)finder.castView(clickView, R.id.img_hiddenback, "field 'img_hiddenback'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }

        });
        // lv_recond gets no listener; its rows come from whatever adapter the activity sets.
        target.lv_recond = (ListView)finder.castView((View)finder.findRequiredView(source, R.id.lv_recond, "field 'lv_recond'"), R.id.lv_recond, "field 'lv_recond'");
    }

    /**
     * Nulls both fields so the activity keeps no view references after unbinding.
     */
    @Override
    public void unbind(T activity)
    {
        activity.img_hiddenback = null;
        activity.lv_recond = null;
    }
}
