/*
 * Binds AfterCarFragment's seven view fields to views in a layout and sends clicks on two of them
 * to the fragment's onClick. bind finds each required view by id through the Finder and casts it
 * into the matching field. For the confirm and clear views it also adds a
 * DebouncingOnClickListener that passes the clicked view on. unbind nulls the same seven fields so
 * the fragment no longer holds those views.
 */
package com.garsalix.drivertransportjs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.view.LinePathView;

public class AfterCarFragment$$ViewBinder<T extends com.garsalix.drivertransportjs.fragment.AfterCarFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	 public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_year, "field 'tv_year'");
		target.tv_year = finder.castView(view, R.id.tv_year, "field 'tv_year'");
		view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
		target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
		// The view with id tv_middle2 goes into the field tv_sure, so the fragment's onClick must
		// switch on R.id.tv_middle2.
		view = finder.findRequiredView(source, R.id.tv_middle2, "field 'tv_sure' and method 'onClick'");
		target.tv_sure = finder.castView(view, R.id.tv_middle2, "field 'tv_sure'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_car, "field 'tv_car'");
		target.tv_car = finder.castView(view, R.id.tv_car, "field 'tv_car'");
		view = finder.findRequiredView(source, R.id.tv_after1, "field 'tv_after1' and method 'onClick'");
		target.tv_after1 = finder.castView(view, R.id.tv_after1, "field 'tv_after1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.signatureview, "field 'signatureview'");
		target.signatureview = finder.castView(view, R.id.signatureview, "field 'signatureview'");
		view = finder.findRequiredView(source, R.id.img_sign2, "field 'img_sign2'");
		target.img_sign2 = finder.castView(view, R.id.img_sign2, "field 'img_sign2'");
	}

	@Override
	 public void unbind(T target) {
		// Clears exactly the fields that bind sets, so any field added to bind needs a matching
		// line here.
		target.tv_year = null;
		target.tv_month = null;
		target.tv_sure = null;
		target.tv_car = null;
		target.tv_after1 = null;
		target.signatureview = null;
		target.img_sign2 = null;
	}
}
