/*
 * Connects the annotated fields of SelfinspectionRatingActivity to the views in its layout and
 * sends taps to its onClick. bind looks up each view by resource id in source, casts it to the
 * field's type and stores it on the target. The back button, the year label and the query button
 * also get a DebouncingOnClickListener that forwards to target.onClick. unbind clears the same ten
 * fields, so bind has to run once the layout exists, and unbind goes with it.
 */
package com.garsalix.drivertransportjs.selfinspection.query;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class SelfinspectionRatingActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionRatingActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is not found in source, and its message names the field
     * and method that needed it. A layout without any one of these ids therefore fails here, not
     * later with a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap reaches onClick once. Each of the three clickable views
        // passes itself as p0, and onClick switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ac_selfInsRat_tv_Date, "field 'acSelfInsRatTvDate' and method 'onClick'");
        target.acSelfInsRatTvDate = finder.castView(view, R.id.ac_selfInsRat_tv_Date, "field 'acSelfInsRatTvDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ac_selfInsRat_tv_query, "field 'acSelfInsRatTvQuery' and method 'onClick'");
        target.acSelfInsRatTvQuery = finder.castView(view, R.id.ac_selfInsRat_tv_query, "field 'acSelfInsRatTvQuery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The seven result views that follow only display data, so they are bound as fields with
        // no listener.
        view = finder.findRequiredView(source, R.id.ac_selfInsRat_tv_state, "field 'acSelfInsRatTvState'");
        target.acSelfInsRatTvState = finder.castView(view, R.id.ac_selfInsRat_tv_state, "field 'acSelfInsRatTvState'");
        view = finder.findRequiredView(source, R.id.ac_selfInsRat_tv_assessDate, "field 'acSelfInsRatTvAssessDate'");
        target.acSelfInsRatTvAssessDate = finder.castView(view, R.id.ac_selfInsRat_tv_assessDate, "field 'acSelfInsRatTvAssessDate'");
        view = finder.findRequiredView(source, R.id.ac_selfInsRat_tv_illegalScore, "field 'acSelfInsRatTvIllegalScore'");
        target.acSelfInsRatTvIllegalScore = finder.castView(view, R.id.ac_selfInsRat_tv_illegalScore, "field 'acSelfInsRatTvIllegalScore'");
        view = finder.findRequiredView(source, R.id.ac_selfInsRat_tv_otherScore, "field 'acSelfInsRatTvOtherScore'");
        target.acSelfInsRatTvOtherScore = finder.castView(view, R.id.ac_selfInsRat_tv_otherScore, "field 'acSelfInsRatTvOtherScore'");
        view = finder.findRequiredView(source, R.id.ac_selfInsRat_tv_honorScore, "field 'acSelfInsRatTvHonorScore'");
        target.acSelfInsRatTvHonorScore = finder.castView(view, R.id.ac_selfInsRat_tv_honorScore, "field 'acSelfInsRatTvHonorScore'");
        view = finder.findRequiredView(source, R.id.ac_selfInsRat_tv_score, "field 'acSelfInsRatTvScore'");
        target.acSelfInsRatTvScore = finder.castView(view, R.id.ac_selfInsRat_tv_score, "field 'acSelfInsRatTvScore'");
        view = finder.findRequiredView(source, R.id.ac_selfInsRat_tv_creditLevel, "field 'acSelfInsRatTvCreditLevel'");
        target.acSelfInsRatTvCreditLevel = finder.castView(view, R.id.ac_selfInsRat_tv_creditLevel, "field 'acSelfInsRatTvCreditLevel'");
    }

    /**
     * Sets every field bound above back to null. After this, the activity must not touch these
     * views until bind runs again.
     */
    @Override public void unbind(T target) {
        target.imgBack = null;
        target.acSelfInsRatTvDate = null;
        target.acSelfInsRatTvQuery = null;
        target.acSelfInsRatTvState = null;
        target.acSelfInsRatTvAssessDate = null;
        target.acSelfInsRatTvIllegalScore = null;
        target.acSelfInsRatTvOtherScore = null;
        target.acSelfInsRatTvHonorScore = null;
        target.acSelfInsRatTvScore = null;
        target.acSelfInsRatTvCreditLevel = null;
    }
}
