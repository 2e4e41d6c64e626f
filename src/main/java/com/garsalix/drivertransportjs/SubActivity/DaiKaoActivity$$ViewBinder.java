/*
 * Binds the views of DaiKaoActivity's layout to its fields and sends clicks on three of them to
 * the activity's onClick. bind looks up each id in the given source, casts the view to the field's
 * type and assigns it. unbind nulls the same nineteen fields so the activity stops holding its
 * views.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.view.LinePathView;
import com.garsalix.drivertransportjs.view.MyListView;

/**
 * T is DaiKaoActivity or a subclass, so the binder can assign its package-visible fields directly
 * from the same package.
 */
public class DaiKaoActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.DaiKaoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted descriptions only appear in the error that findRequiredView or castView raises when
   * a view is missing or has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below is attached to the view fetched
    // on the line just before it.
    View view;
    view = finder.findRequiredView(source, R.id.img_daikaoback, "field 'img_daikaoback' and method 'onClick'");
    target.img_daikaoback = finder.castView(view, R.id.img_daikaoback, "field 'img_daikaoback'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onClick, so a
    // double tap on back opens one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Ids and field names do not line up: tv_daikao feeds tv_daikaoDate, tv_daikao1 feeds
    // tv_qptName, tv_daikao7 feeds tv_totalScore and so on. Match by id when editing the layout.
    view = finder.findRequiredView(source, R.id.tv_daikao, "field 'tv_daikaoDate'");
    target.tv_daikaoDate = finder.castView(view, R.id.tv_daikao, "field 'tv_daikaoDate'");
    view = finder.findRequiredView(source, R.id.tv_daikao1, "field 'tv_qptName'");
    target.tv_qptName = finder.castView(view, R.id.tv_daikao1, "field 'tv_qptName'");
    view = finder.findRequiredView(source, R.id.tv_daikao2, "field 'tv_passScore'");
    target.tv_passScore = finder.castView(view, R.id.tv_daikao2, "field 'tv_passScore'");
    view = finder.findRequiredView(source, R.id.tv_daikao3, "field 'tv_questionNo'");
    target.tv_questionNo = finder.castView(view, R.id.tv_daikao3, "field 'tv_questionNo'");
    view = finder.findRequiredView(source, R.id.tv_daikao7, "field 'tv_totalScore'");
    target.tv_totalScore = finder.castView(view, R.id.tv_daikao7, "field 'tv_totalScore'");
    view = finder.findRequiredView(source, R.id.tv_daikao4, "field 'tv_qpName'");
    target.tv_qpName = finder.castView(view, R.id.tv_daikao4, "field 'tv_qpName'");
    view = finder.findRequiredView(source, R.id.tv_daikao8, "field 'tv_shizhang'");
    target.tv_shizhang = finder.castView(view, R.id.tv_daikao8, "field 'tv_shizhang'");
    // tv_daikao6 is the hand-in button. Together with the back image and tv_violation1, it is one
    // of only three views whose clicks are forwarded, matching the ids in onClick's switch.
    view = finder.findRequiredView(source, R.id.tv_daikao6, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = finder.castView(view, R.id.tv_daikao6, "field 'tv_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_daikao10, "field 'tv_daikao10'");
    target.tv_daikao10 = finder.castView(view, R.id.tv_daikao10, "field 'tv_daikao10'");
    view = finder.findRequiredView(source, R.id.img_sign1, "field 'img_sign1'");
    target.img_sign1 = finder.castView(view, R.id.img_sign1, "field 'img_sign1'");
    view = finder.findRequiredView(source, R.id.tv_daikao5, "field 'tv_daikao5'");
    target.tv_daikao5 = finder.castView(view, R.id.tv_daikao5, "field 'tv_daikao5'");
    view = finder.findRequiredView(source, R.id.id_show_camera_iv, "field 'id_show_camera_iv'");
    target.id_show_camera_iv = finder.castView(view, R.id.id_show_camera_iv, "field 'id_show_camera_iv'");
    view = finder.findRequiredView(source, R.id.id_show_camera_iv1, "field 'id_show_camera_iv1'");
    target.id_show_camera_iv1 = finder.castView(view, R.id.id_show_camera_iv1, "field 'id_show_camera_iv1'");
    view = finder.findRequiredView(source, R.id.id_show_camera_iv2, "field 'id_show_camera_iv2'");
    target.id_show_camera_iv2 = finder.castView(view, R.id.id_show_camera_iv2, "field 'id_show_camera_iv2'");
    // The list and the scroll view get no listeners here. The activity attaches the adapter later,
    // once the question list has arrived.
    view = finder.findRequiredView(source, R.id.listview_daikaotest, "field 'lv_daikao'");
    target.lv_daikao = finder.castView(view, R.id.listview_daikaotest, "field 'lv_daikao'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    view = finder.findRequiredView(source, R.id.tv_violation1, "field 'tv_violation1' and method 'onClick'");
    target.tv_violation1 = finder.castView(view, R.id.tv_violation1, "field 'tv_violation1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.signatureview, "field 'signatureview'");
    target.signatureview = finder.castView(view, R.id.signatureview, "field 'signatureview'");
  }

  @Override
  public void unbind(T target) {
    target.img_daikaoback = null;
    target.tv_daikaoDate = null;
    target.tv_qptName = null;
    target.tv_passScore = null;
    target.tv_questionNo = null;
    target.tv_totalScore = null;
    target.tv_qpName = null;
    target.tv_shizhang = null;
    target.tv_sure = null;
    target.tv_daikao10 = null;
    target.img_sign1 = null;
    target.tv_daikao5 = null;
    target.id_show_camera_iv = null;
    target.id_show_camera_iv1 = null;
    target.id_show_camera_iv2 = null;
    target.lv_daikao = null;
    target.scroll_view = null;
    target.tv_violation1 = null;
    target.signatureview = null;
  }
}
