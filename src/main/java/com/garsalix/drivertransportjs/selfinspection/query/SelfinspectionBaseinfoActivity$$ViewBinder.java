/*
 * Binds the views of the driver self-inspection basic-info screen to the activity's fields, wires
 * three of them to the activity's onClick, and clears the fields again on unbind. bind looks up
 * each view by resource id in the given source. findRequiredView fails when a required id is
 * absent from the layout, and castView casts the view to the field's type; the quoted description
 * appears in those error messages. The back arrow, the year label and the query label forward
 * clicks to target.onClick, which then branches on the view id. unbind nulls every field that bind
 * set, so the activity must not use them afterwards.
 */
package com.garsalix.drivertransportjs.selfinspection.query;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class SelfinspectionBaseinfoActivity$$ViewBinder<T extends SelfinspectionBaseinfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each clickable view, because the listener has to be attached to the
    // found View as well as stored in the field.
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These ten text views get no listener. Only parseBaseInfo in the activity writes to them,
    // after a successful query.
    target.acSelfInsBaseInfoTvPracName = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsBaseInfo_tv_pracName, "field 'acSelfInsBaseInfoTvPracName'"), R.id.ac_selfInsBaseInfo_tv_pracName, "field 'acSelfInsBaseInfoTvPracName'");
    target.acSelfInsBaseInfoTvAddress = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsBaseInfo_tv_address, "field 'acSelfInsBaseInfoTvAddress'"), R.id.ac_selfInsBaseInfo_tv_address, "field 'acSelfInsBaseInfoTvAddress'");
    target.acSelfInsBaseInfoTvEmail = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsBaseInfo_tv_email, "field 'acSelfInsBaseInfoTvEmail'"), R.id.ac_selfInsBaseInfo_tv_email, "field 'acSelfInsBaseInfoTvEmail'");
    target.acSelfInsBaseInfoTvMobile = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsBaseInfo_tv_mobile, "field 'acSelfInsBaseInfoTvMobile'"), R.id.ac_selfInsBaseInfo_tv_mobile, "field 'acSelfInsBaseInfoTvMobile'");
    target.acSelfInsBaseInfoTvDriveVehicle = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsBaseInfo_tv_driveVehicle, "field 'acSelfInsBaseInfoTvDriveVehicle'"), R.id.ac_selfInsBaseInfo_tv_driveVehicle, "field 'acSelfInsBaseInfoTvDriveVehicle'");
    target.acSelfInsBaseInfoTvDriveFirDate = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsBaseInfo_tv_driveFirDate, "field 'acSelfInsBaseInfoTvDriveFirDate'"), R.id.ac_selfInsBaseInfo_tv_driveFirDate, "field 'acSelfInsBaseInfoTvDriveFirDate'");
    target.acSelfInsBaseInfoTvPracCertNum = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsBaseInfo_tv_pracCertNum, "field 'acSelfInsBaseInfoTvPracCertNum'"), R.id.ac_selfInsBaseInfo_tv_pracCertNum, "field 'acSelfInsBaseInfoTvPracCertNum'");
    target.acSelfInsBaseInfoTvPracCertFirDate = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsBaseInfo_tv_pracCertFirDate, "field 'acSelfInsBaseInfoTvPracCertFirDate'"), R.id.ac_selfInsBaseInfo_tv_pracCertFirDate, "field 'acSelfInsBaseInfoTvPracCertFirDate'");
    target.acSelfInsBaseInfoTvPracTypeNames = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsBaseInfo_tv_pracTypeNames, "field 'acSelfInsBaseInfoTvPracTypeNames'"), R.id.ac_selfInsBaseInfo_tv_pracTypeNames, "field 'acSelfInsBaseInfoTvPracTypeNames'");
    target.acSelfInsBaseInfoTvOwnerName = finder.castView(finder.findRequiredView(source, R.id.ac_selfInsBaseInfo_tv_ownerName, "field 'acSelfInsBaseInfoTvOwnerName'"), R.id.ac_selfInsBaseInfo_tv_ownerName, "field 'acSelfInsBaseInfoTvOwnerName'");
    // The year label is both a field and a click source. Its click opens the year picker, which
    // rewrites this label.
    view = finder.findRequiredView(source, R.id.ac_selfIns_tv_creditYear, "field 'acSelfInsTvCreditYear' and method 'onClick'");
    target.acSelfInsTvCreditYear = finder.castView(view, R.id.ac_selfIns_tv_creditYear, "field 'acSelfInsTvCreditYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The query label is the third click source. Its click re-sends the base-info request with the
    // current year.
    view = finder.findRequiredView(source, R.id.ac_selfIns_tv_query, "field 'acSelfInsTvQuery' and method 'onClick'");
    target.acSelfInsTvQuery = finder.castView(view, R.id.ac_selfIns_tv_query, "field 'acSelfInsTvQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is released here, which drops the references to the views.
    target.imgBack = null;
    target.acSelfInsBaseInfoTvPracName = null;
    target.acSelfInsBaseInfoTvAddress = null;
    target.acSelfInsBaseInfoTvEmail = null;
    target.acSelfInsBaseInfoTvMobile = null;
    target.acSelfInsBaseInfoTvDriveVehicle = null;
    target.acSelfInsBaseInfoTvDriveFirDate = null;
    target.acSelfInsBaseInfoTvPracCertNum = null;
    target.acSelfInsBaseInfoTvPracCertFirDate = null;
    target.acSelfInsBaseInfoTvPracTypeNames = null;
    target.acSelfInsBaseInfoTvOwnerName = null;
    target.acSelfInsTvCreditYear = null;
    target.acSelfInsTvQuery = null;
  }
}
