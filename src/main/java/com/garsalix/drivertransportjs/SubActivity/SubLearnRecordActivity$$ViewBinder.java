/*
 * Connects SubLearnRecordActivity's views for ButterKnife. bind finds each required view in
 * source, casts it where a typed field needs it, stores it in the matching target field, and
 * routes the back image's clicks to target.onClick. unbind clears the same four fields so the
 * activity stops holding the views.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class SubLearnRecordActivity$$ViewBinder<T extends com.garsalix.drivertransportjs
		.SubActivity.SubLearnRecordActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView uses the quoted description when the id cannot be found in source, so
		// the text names both the field and the click method tied to this view.
		view = finder.findRequiredView(source, R.id.img_recordback, "field 'img_recordback' " +
				"and method 'onClick'");
		target.img_recordback = finder.castView(view, R.id.img_recordback, "field " +
				"'img_recordback'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The debouncing listener passes a click on to doClick only after filtering quick
				// repeats, and the tapped view is then forwarded to the activity's onClick.
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.record_expandablelistview, "field " +
				"'record_lv'");
		target.record_lv = finder.castView(view, R.id.record_expandablelistview, "field " +
				"'record_lv'");
		view = finder.findRequiredView(source, R.id.tv_record, "field 'tv_record'");
		target.tv_record = finder.castView(view, R.id.tv_record, "field 'tv_record'");
		view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
		// empty_view is declared as a plain View, so no cast step is needed.
		target.empty_view = view;
	}

	@Override
	public void unbind(T target) {
		// The same four fields that bind fills are nulled, so after unbind the activity no longer
		// references views from its old layout.
		target.img_recordback = null;
		target.record_lv = null;
		target.tv_record = null;
		target.empty_view = null;
	}
}
