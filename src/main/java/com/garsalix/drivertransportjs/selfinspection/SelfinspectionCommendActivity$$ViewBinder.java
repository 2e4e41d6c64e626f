/*
 * Connects the commendation activity's layout to its fields and click handling. The bind method
 * runs once with a finder and a source view hierarchy. For each id it looks up the view, casts it
 * to the field's type and stores it on the target. Six of the views also get a listener that
 * passes clicks to the target's single onClick. The unbind method drops the view references again.
 * The field names used here must match the non-private fields declared on the activity.
 */
package com.garsalix.drivertransportjs.selfinspection;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * T is bounded by the activity, so the same binder serves the activity and any subclass; every
 * field it writes must be visible from this package.
 */
public class SelfinspectionCommendActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.selfinspection.SelfinspectionCommendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener ignores a click that arrives while a previous debounced click is
    // still being let through, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this binder calls the same onClick, which tells the views apart by
        // their id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_selfIns_et_commTitle, "field 'acSelfInsEtCommTitle'");
    target.acSelfInsEtCommTitle = finder.castView(view, R.id.ac_selfIns_et_commTitle, "field 'acSelfInsEtCommTitle'");
    view = finder.findRequiredView(source, R.id.ac_selfIns_et_commFileNum, "field 'acSelfInsEtCommFileNum'");
    target.acSelfInsEtCommFileNum = finder.castView(view, R.id.ac_selfIns_et_commFileNum, "field 'acSelfInsEtCommFileNum'");
    view = finder.findRequiredView(source, R.id.ac_selfIns_et_commOrg, "field 'acSelfInsEtCommOrg'");
    target.acSelfInsEtCommOrg = finder.castView(view, R.id.ac_selfIns_et_commOrg, "field 'acSelfInsEtCommOrg'");
    view = finder.findRequiredView(source, R.id.ac_selfIns_et_commContent, "field 'acSelfInsEtCommContent'");
    target.acSelfInsEtCommContent = finder.castView(view, R.id.ac_selfIns_et_commContent, "field 'acSelfInsEtCommContent'");
    view = finder.findRequiredView(source, R.id.ac_selfIns_tv_commDate, "field 'acSelfInsTvCommDate' and method 'onClick'");
    target.acSelfInsTvCommDate = finder.castView(view, R.id.ac_selfIns_tv_commDate, "field 'acSelfInsTvCommDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each radio button gets its own click listener; the group itself gets none, so the record's
    // deleted flag follows these clicks rather than the group's checked state.
    view = finder.findRequiredView(source, R.id.ac_selfIns_rb_commDelete, "field 'acSelfInsRbCommDelete' and method 'onClick'");
    target.acSelfInsRbCommDelete = finder.castView(view, R.id.ac_selfIns_rb_commDelete, "field 'acSelfInsRbCommDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_selfIns_rb_commUnDelete, "field 'acSelfInsRbCommUnDelete' and method 'onClick'");
    target.acSelfInsRbCommUnDelete = finder.castView(view, R.id.ac_selfIns_rb_commUnDelete, "field 'acSelfInsRbCommUnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group is only stored as a field; no listener is attached to it.
    view = finder.findRequiredView(source, R.id.ac_selfIns_lrg_comm, "field 'acSelfInsLrgComm'");
    target.acSelfInsLrgComm = finder.castView(view, R.id.ac_selfIns_lrg_comm, "field 'acSelfInsLrgComm'");
    view = finder.findRequiredView(source, R.id.ac_selfIns_tv_commUploadFile1, "field 'acSelfInsTvCommUploadFile1' and method 'onClick'");
    target.acSelfInsTvCommUploadFile1 = finder.castView(view, R.id.ac_selfIns_tv_commUploadFile1, "field 'acSelfInsTvCommUploadFile1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_selfIns_tv_commCommit, "field 'acSelfInsTvCommCommit' and method 'onClick'");
    target.acSelfInsTvCommCommit = finder.castView(view, R.id.ac_selfIns_tv_commCommit, "field 'acSelfInsTvCommCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container, image preview and file-name text are bound without listeners; the activity
    // changes only their visibility and content.
    view = finder.findRequiredView(source, R.id.ac_selfInspection_ll_commendation, "field 'acSelfInspectionLlCommendation'");
    target.acSelfInspectionLlCommendation = finder.castView(view, R.id.ac_selfInspection_ll_commendation, "field 'acSelfInspectionLlCommendation'");
    view = finder.findRequiredView(source, R.id.ac_selfIns_iv_commUploadImg, "field 'acSelfInsIvCommUploadImg'");
    target.acSelfInsIvCommUploadImg = finder.castView(view, R.id.ac_selfIns_iv_commUploadImg, "field 'acSelfInsIvCommUploadImg'");
    view = finder.findRequiredView(source, R.id.ac_selfIns_tv_commUploadfile, "field 'acSelfInsTvCommUploadfile'");
    target.acSelfInsTvCommUploadfile = finder.castView(view, R.id.ac_selfIns_tv_commUploadfile, "field 'acSelfInsTvCommUploadfile'");
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.acSelfInsEtCommTitle = null;
    target.acSelfInsEtCommFileNum = null;
    target.acSelfInsEtCommOrg = null;
    target.acSelfInsEtCommContent = null;
    target.acSelfInsTvCommDate = null;
    target.acSelfInsRbCommDelete = null;
    target.acSelfInsRbCommUnDelete = null;
    target.acSelfInsLrgComm = null;
    target.acSelfInsTvCommUploadFile1 = null;
    target.acSelfInsTvCommCommit = null;
    target.acSelfInspectionLlCommendation = null;
    target.acSelfInsIvCommUploadImg = null;
    target.acSelfInsTvCommUploadfile = null;
  }
}
