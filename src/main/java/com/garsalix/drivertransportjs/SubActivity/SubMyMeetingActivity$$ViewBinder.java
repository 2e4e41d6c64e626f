/*
 * Binds every view field of SubMyMeetingActivity to its layout view and routes clicks on seven of
 * those views to the activity's one onClick method. bind looks up each id through the Finder,
 * casts the view to the field's declared type and assigns it to the target. unbind sets the same
 * 25 fields back to null. bind needs the target's layout to be in place already, because each
 * lookup is required and fails when an id is absent or holds a view of another type.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.view.LinePathView;
import com.garsalix.drivertransportjs.view.MyListView;
import com.garsalix.drivertransportjs.view.ShowGridView;

/**
 * The type bound T accepts SubMyMeetingActivity or any subclass. The fields it writes are
 * package-private in that class, so the binder has to sit in the same package to assign them
 * directly.
 */
public class SubMyMeetingActivity$$ViewBinder<T extends SubMyMeetingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each step finds the view and casts it into the field,
    // and for clickable ids it also hangs a listener on the same uncast view.
    View view;
    // The description string names both the field and the click method, so when the id is missing
    // the Butter Knife exception message says which binding failed.
    view = finder.findRequiredView(source, R.id.img_meetback, "field 'imgMeetback' and method 'onClick'");
    target.imgMeetback = finder.<ImageView>castView(view, R.id.img_meetback, "field 'imgMeetback'");
    // Each clickable view gets its own DebouncingOnClickListener. The listener forwards the
    // clicked view to target.onClick, where a switch on the view id picks the action. The debounce
    // drops repeat clicks that arrive before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_meet21, "field 'tv_meet21' and method 'onClick'");
    target.tv_meet21 = finder.<TextView>castView(view, R.id.tv_meet21, "field 'tv_meet21'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, ids and field names differ (tv_meet binds tv_meetingName, tv_meet3 binds
    // tv_beginDate, and so on). Renaming a layout id therefore means changing both the lookup and
    // the cast here, and the @Bind on the field as well.
    view = finder.findRequiredView(source, R.id.tv_meet, "field 'tv_meetingName'");
    target.tv_meetingName = finder.<TextView>castView(view, R.id.tv_meet, "field 'tv_meetingName'");
    view = finder.findRequiredView(source, R.id.tv_meet3, "field 'tv_beginDate'");
    target.tv_beginDate = finder.<TextView>castView(view, R.id.tv_meet3, "field 'tv_beginDate'");
    view = finder.findRequiredView(source, R.id.tv_meet5, "field 'tv_endDate'");
    target.tv_endDate = finder.<TextView>castView(view, R.id.tv_meet5, "field 'tv_endDate'");
    view = finder.findRequiredView(source, R.id.tv_meet7, "field 'tv_mtName'");
    target.tv_mtName = finder.<TextView>castView(view, R.id.tv_meet7, "field 'tv_mtName'");
    view = finder.findRequiredView(source, R.id.tv_meet9, "field 'tv_mfName'");
    target.tv_mfName = finder.<TextView>castView(view, R.id.tv_meet9, "field 'tv_mfName'");
    view = finder.findRequiredView(source, R.id.tv_meet11, "field 'tv_meetingAddr'");
    target.tv_meetingAddr = finder.<TextView>castView(view, R.id.tv_meet11, "field 'tv_meetingAddr'");
    view = finder.findRequiredView(source, R.id.tv_meet14, "field 'tv_moderator'");
    target.tv_moderator = finder.<TextView>castView(view, R.id.tv_meet14, "field 'tv_moderator'");
    view = finder.findRequiredView(source, R.id.tv_meet16, "field 'tv_recorder'");
    target.tv_recorder = finder.<TextView>castView(view, R.id.tv_meet16, "field 'tv_recorder'");
    view = finder.findRequiredView(source, R.id.tv_meet18, "field 'tv_setNo'");
    target.tv_setNo = finder.<TextView>castView(view, R.id.tv_meet18, "field 'tv_setNo'");
    view = finder.findRequiredView(source, R.id.tv_meet20, "field 'tv_actualNo'");
    target.tv_actualNo = finder.<TextView>castView(view, R.id.tv_meet20, "field 'tv_actualNo'");
    // tv_meet23 is cast to WebView, so the layout must declare a WebView under that id or castView
    // throws.
    view = finder.findRequiredView(source, R.id.tv_meet23, "field 'wb_meetingContent'");
    target.wb_meetingContent = finder.<WebView>castView(view, R.id.tv_meet23, "field 'wb_meetingContent'");
    view = finder.findRequiredView(source, R.id.tv_meet26, "field 'tv_comments'");
    target.tv_comments = finder.<TextView>castView(view, R.id.tv_meet26, "field 'tv_comments'");
    view = finder.findRequiredView(source, R.id.meet_gv, "field 'meet_gv'");
    target.meet_gv = finder.<ShowGridView>castView(view, R.id.meet_gv, "field 'meet_gv'");
    view = finder.findRequiredView(source, R.id.listview_meetting, "field 'listview_meetting'");
    target.listview_meetting = finder.<MyListView>castView(view, R.id.listview_meetting, "field 'listview_meetting'");
    view = finder.findRequiredView(source, R.id.le_sign, "field 'le_sign'");
    target.le_sign = finder.<LinearLayout>castView(view, R.id.le_sign, "field 'le_sign'");
    view = finder.findRequiredView(source, R.id.tv_meet27, "field 'tv_meet27' and method 'onClick'");
    target.tv_meet27 = finder.<TextView>castView(view, R.id.tv_meet27, "field 'tv_meet27'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_meet28, "field 'tv_meet28' and method 'onClick'");
    target.tv_meet28 = finder.<TextView>castView(view, R.id.tv_meet28, "field 'tv_meet28'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // signatureview is the custom LinePathView whose save writes the signature PNG that the
    // activity uploads.
    view = finder.findRequiredView(source, R.id.signatureview, "field 'signatureview'");
    target.signatureview = finder.<LinePathView>castView(view, R.id.signatureview, "field 'signatureview'");
    view = finder.findRequiredView(source, R.id.img_sign1, "field 'img_sign1' and method 'onClick'");
    // img_sign1 is cast to TextView, not ImageView, matching its field type in the activity.
    target.img_sign1 = finder.<TextView>castView(view, R.id.img_sign1, "field 'img_sign1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_sign2, "field 'img_sign2'");
    target.img_sign2 = finder.<ImageView>castView(view, R.id.img_sign2, "field 'img_sign2'");
    view = finder.findRequiredView(source, R.id.tv_meet32, "field 'tv_meet32' and method 'onClick'");
    target.tv_meet32 = finder.<TextView>castView(view, R.id.tv_meet32, "field 'tv_meet32'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.show_camera_iv1, "field 'show_camera_iv1' and method 'onClick'");
    target.show_camera_iv1 = finder.<ImageView>castView(view, R.id.show_camera_iv1, "field 'show_camera_iv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.<TextView>castView(view, R.id.tv_title, "field 'tv_title'");
  }

  /**
   * Clears every field that bind assigned, so the activity no longer holds its views. The click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.imgMeetback = null;
    target.tv_meet21 = null;
    target.tv_meetingName = null;
    target.tv_beginDate = null;
    target.tv_endDate = null;
    target.tv_mtName = null;
    target.tv_mfName = null;
    target.tv_meetingAddr = null;
    target.tv_moderator = null;
    target.tv_recorder = null;
    target.tv_setNo = null;
    target.tv_actualNo = null;
    target.wb_meetingContent = null;
    target.tv_comments = null;
    target.meet_gv = null;
    target.listview_meetting = null;
    target.le_sign = null;
    target.tv_meet27 = null;
    target.tv_meet28 = null;
    target.signatureview = null;
    target.img_sign1 = null;
    target.img_sign2 = null;
    target.tv_meet32 = null;
    target.show_camera_iv1 = null;
    target.tv_title = null;
  }
}
