/*
 * Fills the edu-cycle activity's view fields from the inflated layout and wires its back button to
 * onClick. bind looks up each required id in the given source, casts the found view to the field's
 * type and assigns it; unbind clears the same fields. bind must run before the activity touches
 * any of these fields, and after unbind they are all null again.
 */
package com.garsalix.drivertransportjs.selfinspection.query;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class SelfinspectionEduCycleActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionEduCycleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails here instead of
   * leaving a null field; the quoted strings only name the field or method in that failure
   * message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This one view serves both the imgBack field and the click handler, so it is kept in a local
    // instead of being looked up twice.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // A debouncing listener collapses rapid repeated taps on the back image into one onClick call,
    // so finish is not requested several times in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // From here on each field is a plain lookup plus cast with no listener; castView throws if the
    // view under the id is not the field's declared type.
    target.acSelfInsEduCyclerTvPracName = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsEduCycler_tv_pracName, "field 'acSelfInsEduCyclerTvPracName'"), R.id.ac_selfInsEduCycler_tv_pracName, "field 'acSelfInsEduCyclerTvPracName'");
    target.acSelfInsEduCyclerTvMobile = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsEduCycler_tv_mobile, "field 'acSelfInsEduCyclerTvMobile'"), R.id.ac_selfInsEduCycler_tv_mobile, "field 'acSelfInsEduCyclerTvMobile'");
    target.acSelfInsEduCyclerTvEmail = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsEduCycler_tv_email, "field 'acSelfInsEduCyclerTvEmail'"), R.id.ac_selfInsEduCycler_tv_email, "field 'acSelfInsEduCyclerTvEmail'");
    target.acSelfInsEduCyclerTvDriveVehicle = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsEduCycler_tv_driveVehicle, "field 'acSelfInsEduCyclerTvDriveVehicle'"), R.id.ac_selfInsEduCycler_tv_driveVehicle, "field 'acSelfInsEduCyclerTvDriveVehicle'");
    target.acSelfInsEduCyclerTvDriveFirDate = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsEduCycler_tv_driveFirDate, "field 'acSelfInsEduCyclerTvDriveFirDate'"), R.id.ac_selfInsEduCycler_tv_driveFirDate, "field 'acSelfInsEduCyclerTvDriveFirDate'");
    target.acSelfInsEduCyclerTvPracTypeNames = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsEduCycler_tv_pracTypeNames, "field 'acSelfInsEduCyclerTvPracTypeNames'"), R.id.ac_selfInsEduCycler_tv_pracTypeNames, "field 'acSelfInsEduCyclerTvPracTypeNames'");
    target.acSelfInsEduCyclerTvPracCertNum = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsEduCycler_tv_pracCertNum, "field 'acSelfInsEduCyclerTvPracCertNum'"), R.id.ac_selfInsEduCycler_tv_pracCertNum, "field 'acSelfInsEduCyclerTvPracCertNum'");
    target.acSelfInsEduCyclerTvPracCertStartDate = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsEduCycler_tv_pracCertStartDate, "field 'acSelfInsEduCyclerTvPracCertStartDate'"), R.id.ac_selfInsEduCycler_tv_pracCertStartDate, "field 'acSelfInsEduCyclerTvPracCertStartDate'");
    target.acSelfInsEduCyclerTvIssueOrgName = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsEduCycler_tv_issueOrgName, "field 'acSelfInsEduCyclerTvIssueOrgName'"), R.id.ac_selfInsEduCycler_tv_issueOrgName, "field 'acSelfInsEduCyclerTvIssueOrgName'");
    target.acSelfInsEduCyclerTvCertState = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsEduCycler_tv_certState, "field 'acSelfInsEduCyclerTvCertState'"), R.id.ac_selfInsEduCycler_tv_certState, "field 'acSelfInsEduCyclerTvCertState'");
    target.acSelfInsEduCyclerTvPracTypeNames1 = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsEduCycler_tv_pracTypeNames1, "field 'acSelfInsEduCyclerTvPracTypeNames1'"), R.id.ac_selfInsEduCycler_tv_pracTypeNames1, "field 'acSelfInsEduCyclerTvPracTypeNames1'");
    // This list view is later given its layout manager and adapter by the activity after the
    // server data arrives.
    target.acSelfInsUAERv = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsUAE_rv, "field 'acSelfInsUAERv'"), R.id.ac_selfInsUAE_rv, "field 'acSelfInsUAERv'");
    // The pull-to-refresh container is bound last; the activity configures its header and handler
    // in initData.
    target.ptrMain = finder.castView(finder.findRequiredView(source, R.id.ptr_main, "field 'ptrMain'"), R.id.ptr_main, "field 'ptrMain'");
  }

  /**
   * Nulls exactly the fields assigned in bind so the target no longer holds views from the old
   * layout; the click listener stays on the view itself.
   */
  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.acSelfInsEduCyclerTvPracName = null;
    target.acSelfInsEduCyclerTvMobile = null;
    target.acSelfInsEduCyclerTvEmail = null;
    target.acSelfInsEduCyclerTvDriveVehicle = null;
    target.acSelfInsEduCyclerTvDriveFirDate = null;
    target.acSelfInsEduCyclerTvPracTypeNames = null;
    target.acSelfInsEduCyclerTvPracCertNum = null;
    target.acSelfInsEduCyclerTvPracCertStartDate = null;
    target.acSelfInsEduCyclerTvIssueOrgName = null;
    target.acSelfInsEduCyclerTvCertState = null;
    target.acSelfInsEduCyclerTvPracTypeNames1 = null;
    target.acSelfInsUAERv = null;
    target.ptrMain = null;
  }
}
