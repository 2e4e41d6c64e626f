/*
 * Connects the self-inspection task screen's fields to the views in its inflated layout and routes
 * their clicks back to the screen. bind looks up each view by resource id and stores it in the
 * matching package-private field of the activity. For six of the views it also installs a listener
 * that forwards every click to the activity's single onClick, which then switches on the view id.
 * unbind is meant to follow bind, and it clears all twelve fields so the activity no longer holds
 * those views.
 */
package com.garsalix.drivertransportjs.selfinspection;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class SelfinspectionTaskActivity$$ViewBinder<T extends SelfinspectionTaskActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. When an id is missing from source, ButterKnife fails with an error
   * that includes the quoted field description, so a layout change that drops one of these ids
   * breaks binding instead of leaving a null field. One view variable is reused for each
   * lookup-and-cast pair, in a fixed order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and onClick because this view is stored and also
    // handles clicks; the text appears only in the failure message.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener drops a click that arrives right after one it has just passed on, so
    // a quick double tap on back or commit does not reach onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ac_selfIns_et_taskName, "field 'acSelfInsEtTaskName'");
    target.acSelfInsEtTaskName = finder.castView(view, R.id.ac_selfIns_et_taskName, "field 'acSelfInsEtTaskName'");
    view = finder.findRequiredView(source, R.id.ac_selfIns_et_dispatchOrg, "field 'acSelfInsEtDispatchOrg'");
    target.acSelfInsEtDispatchOrg = finder.castView(view, R.id.ac_selfIns_et_dispatchOrg, "field 'acSelfInsEtDispatchOrg'");
    view = finder.findRequiredView(source, R.id.ac_selfIns_et_completion, "field 'acSelfInsEtCompletion'");
    target.acSelfInsEtCompletion = finder.castView(view, R.id.ac_selfIns_et_completion, "field 'acSelfInsEtCompletion'");
    view = finder.findRequiredView(source, R.id.ac_selfIns_tv_completeDate, "field 'acSelfInsTvCompleteDate' and method 'onClick'");
    target.acSelfInsTvCompleteDate = finder.castView(view, R.id.ac_selfIns_tv_completeDate, "field 'acSelfInsTvCompleteDate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ac_selfIns_rb_taskDelete, "field 'acSelfInsRbTaskDelete' and method 'onClick'");
    target.acSelfInsRbTaskDelete = finder.castView(view, R.id.ac_selfIns_rb_taskDelete, "field 'acSelfInsRbTaskDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ac_selfIns_rb_taskUnDelete, "field 'acSelfInsRbTaskUnDelete' and method 'onClick'");
    target.acSelfInsRbTaskUnDelete = finder.castView(view, R.id.ac_selfIns_rb_taskUnDelete, "field 'acSelfInsRbTaskUnDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The radio group is only stored and gets no click handler; its two buttons carry their own
    // listeners above, and those set the deleted flag.
    view = finder.findRequiredView(source, R.id.ac_selfIns_lrg_comm, "field 'acSelfInsLrgComm'");
    target.acSelfInsLrgComm = finder.castView(view, R.id.ac_selfIns_lrg_comm, "field 'acSelfInsLrgComm'");
    view = finder.findRequiredView(source, R.id.ac_selfIns_tv_commUploadFile1, "field 'acSelfInsTvCommUploadFile1' and method 'onClick'");
    target.acSelfInsTvCommUploadFile1 = finder.castView(view, R.id.ac_selfIns_tv_commUploadFile1, "field 'acSelfInsTvCommUploadFile1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ac_selfIns_tv_taskCommit, "field 'acSelfInsTvTaskCommit' and method 'onClick'");
    target.acSelfInsTvTaskCommit = finder.castView(view, R.id.ac_selfIns_tv_taskCommit, "field 'acSelfInsTvTaskCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The image and file-name views get no listener; the activity only loads them, shows them or
    // hides them after attachment requests.
    view = finder.findRequiredView(source, R.id.ac_selfIns_iv_taskUploadImg, "field 'acSelfInsIvTaskUploadImg'");
    target.acSelfInsIvTaskUploadImg = finder.castView(view, R.id.ac_selfIns_iv_taskUploadImg, "field 'acSelfInsIvTaskUploadImg'");
    view = finder.findRequiredView(source, R.id.ac_selfIns_tv_taskUploadfile, "field 'acSelfInsTvTaskUploadfile'");
    target.acSelfInsTvTaskUploadfile = finder.castView(view, R.id.ac_selfIns_tv_taskUploadfile, "field 'acSelfInsTvTaskUploadfile'");
  }

  /**
   * Clears every field that bind set. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.acSelfInsEtTaskName = null;
    target.acSelfInsEtDispatchOrg = null;
    target.acSelfInsEtCompletion = null;
    target.acSelfInsTvCompleteDate = null;
    target.acSelfInsRbTaskDelete = null;
    target.acSelfInsRbTaskUnDelete = null;
    target.acSelfInsLrgComm = null;
    target.acSelfInsTvCommUploadFile1 = null;
    target.acSelfInsTvTaskCommit = null;
    target.acSelfInsIvTaskUploadImg = null;
    target.acSelfInsTvTaskUploadfile = null;
  }
}
