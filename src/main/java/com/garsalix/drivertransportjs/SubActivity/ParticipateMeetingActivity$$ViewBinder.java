/*
 * Connects the meeting-participants screen's back image and list view to the activity's fields.
 * The back image also gets a listener that forwards clicks to the activity's onClick. unbind
 * clears both fields again.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class ParticipateMeetingActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.ParticipateMeetingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.img_meetback, "field 'imgMeetback' and method 'onClick'");
        target.imgMeetback = (ImageView) finder.castView(view, R.id.img_meetback, "field 'imgMeetback'");
        // The debouncing listener collapses rapid repeated taps into a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.listview_meetting = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview_meetting, "field 'listview_meetting'"), R.id.listview_meetting, "field 'listview_meetting'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the views of the torn-down layout.
        target.imgMeetback = null;
        target.listview_meetting = null;
    }
}
