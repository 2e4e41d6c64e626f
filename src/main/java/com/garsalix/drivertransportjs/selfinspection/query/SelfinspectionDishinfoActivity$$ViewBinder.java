/*
 * Binds each view of the self-inspection discredit detail screen to its field on the activity and
 * wires two of them to the activity's click handler. bind looks up every view by resource id from
 * the source, casts it to the field's type and stores it in the target. It also attaches a
 * debouncing click listener to the back image and the apply-repair text. unbind reverses the field
 * assignments by setting every bound field back to null, so bind must run before any code reads
 * these fields and unbind after the last such read.
 */
package com.garsalix.drivertransportjs.selfinspection.query;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * The type bound T lets the binder write the activity's package-private view fields directly and
 * call its onClick.
 */
public class SelfinspectionDishinfoActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionDishinfoActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view just long enough to cast it and, for clickable
        // views, to attach a listener, then is reused for the next id.
        View view;
        // findRequiredView throws instead of returning null when the id is absent from the layout,
        // and the quoted text names the field and method in that error.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // ButterKnife's DebouncingOnClickListener suppresses a second click that arrives in quick
        // succession, so a fast double tap on back calls finish once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // Both listeners forward to the same onClick, which tells the two views
                        // apart by view.getId().
                        target.onClick(p0);
                    }
                });
        // The score-date view and the text views after it, except apply-repair, get a field only
        // and no listener.
        view = finder.findRequiredView(source, R.id.ac_selfInsDishInfo_tv_scoreDate, "field 'acSelfInsDishInfoTvScoreDate'");
        target.acSelfInsDishInfoTvScoreDate = finder.castView(view, R.id.ac_selfInsDishInfo_tv_scoreDate, "field 'acSelfInsDishInfoTvScoreDate'");
        view = finder.findRequiredView(source, R.id.ac_selfInsDishInfo_tv_location, "field 'acSelfInsDishInfoTvLocation'");
        target.acSelfInsDishInfoTvLocation = finder.castView(view, R.id.ac_selfInsDishInfo_tv_location, "field 'acSelfInsDishInfoTvLocation'");
        view = finder.findRequiredView(source, R.id.ac_selfInsDishInfo_tv_ownerName, "field 'acSelfInsDishInfoTvOwnerName'");
        target.acSelfInsDishInfoTvOwnerName = finder.castView(view, R.id.ac_selfInsDishInfo_tv_ownerName, "field 'acSelfInsDishInfoTvOwnerName'");
        view = finder.findRequiredView(source, R.id.ac_selfInsDishInfo_tv_content, "field 'acSelfInsDishInfoTvContent'");
        target.acSelfInsDishInfoTvContent = finder.castView(view, R.id.ac_selfInsDishInfo_tv_content, "field 'acSelfInsDishInfoTvContent'");
        view = finder.findRequiredView(source, R.id.ac_selfInsDishInfo_tv_penalties, "field 'acSelfInsDishInfoTvPenalties'");
        target.acSelfInsDishInfoTvPenalties = finder.castView(view, R.id.ac_selfInsDishInfo_tv_penalties, "field 'acSelfInsDishInfoTvPenalties'");
        view = finder.findRequiredView(source, R.id.ac_selfInsDishInfo_tv_orgName, "field 'acSelfInsDishInfoTvOrgName'");
        target.acSelfInsDishInfoTvOrgName = finder.castView(view, R.id.ac_selfInsDishInfo_tv_orgName, "field 'acSelfInsDishInfoTvOrgName'");
        view = finder.findRequiredView(source, R.id.ac_selfInsDishInfo_tv_score, "field 'acSelfInsDishInfoTvScore'");
        target.acSelfInsDishInfoTvScore = finder.castView(view, R.id.ac_selfInsDishInfo_tv_score, "field 'acSelfInsDishInfoTvScore'");
        view = finder.findRequiredView(source, R.id.ac_selfInsDishInfo_tv_discreditLevel, "field 'acSelfInsDishInfoTvDiscreditLevel'");
        target.acSelfInsDishInfoTvDiscreditLevel = finder.castView(view, R.id.ac_selfInsDishInfo_tv_discreditLevel, "field 'acSelfInsDishInfoTvDiscreditLevel'");
        view = finder.findRequiredView(source, R.id.ac_selfInsDishInfo_tv_repairState, "field 'acSelfInsDishInfoTvRepairState'");
        target.acSelfInsDishInfoTvRepairState = finder.castView(view, R.id.ac_selfInsDishInfo_tv_repairState, "field 'acSelfInsDishInfoTvRepairState'");
        view = finder.findRequiredView(source, R.id.ac_selfInsDishInfo_tv_isRepairable, "field 'acSelfInsDishInfoTvIsRepairable'");
        target.acSelfInsDishInfoTvIsRepairable = finder.castView(view, R.id.ac_selfInsDishInfo_tv_isRepairable, "field 'acSelfInsDishInfoTvIsRepairable'");
        // Apply-repair is the second view with a listener, so its description mentions both the
        // field and the onClick method.
        view = finder.findRequiredView(source, R.id.ac_selfInsDishInfo_tv_applyRepair, "field 'acSelfInsDishInfoTvApplyRepair' and method 'onClick'");
        target.acSelfInsDishInfoTvApplyRepair = finder.castView(view, R.id.ac_selfInsDishInfo_tv_applyRepair, "field 'acSelfInsDishInfoTvApplyRepair'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The title view is assigned here and its text is set later from listType when the
        // activity runs initData.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.ac_selfInsDishInfo_tv_refuseReason, "field 'acSelfInsDishInfoTvRefuseReason'");
        target.acSelfInsDishInfoTvRefuseReason = finder.castView(view, R.id.ac_selfInsDishInfo_tv_refuseReason, "field 'acSelfInsDishInfoTvRefuseReason'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field that bind assigned stops the activity from keeping references to
        // views that are no longer used.
        target.imgBack = null;
        target.acSelfInsDishInfoTvScoreDate = null;
        target.acSelfInsDishInfoTvLocation = null;
        target.acSelfInsDishInfoTvOwnerName = null;
        target.acSelfInsDishInfoTvContent = null;
        target.acSelfInsDishInfoTvPenalties = null;
        target.acSelfInsDishInfoTvOrgName = null;
        target.acSelfInsDishInfoTvScore = null;
        target.acSelfInsDishInfoTvDiscreditLevel = null;
        target.acSelfInsDishInfoTvRepairState = null;
        target.acSelfInsDishInfoTvIsRepairable = null;
        target.acSelfInsDishInfoTvApplyRepair = null;
        target.title = null;
        target.acSelfInsDishInfoTvRefuseReason = null;
    }
}
