/*
 * Binds the views of MyjobSearchActivity for ButterKnife. bind looks up each required view in the
 * source by id, casts it into the matching activity field, and gives the nine clickable views a
 * DebouncingOnClickListener. Every one of those listeners forwards to the single
 * target.onClick(View), which tells the views apart by id. unbind sets all thirteen fields back to
 * null, so a binding has to be redone before those fields are used again.
 */
package com.garsalix.drivertransportjs.recruit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class MyjobSearchActivity$$ViewBinder<T extends MyjobSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up and assigned one after another into the same target. The local view
   * variable is reused for each view that also needs a click listener, so the listener is attached
   * to the view that was just cast.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description instead of returning null when the layout
    // lacks this id, so a renamed or removed id shows up when the activity binds rather than
    // later.
    view = finder.findRequiredView(source, R.id.img_recruitback, "field 'img_recruitback' and method 'onClick'");
    target.img_recruitback = finder.castView(view, R.id.img_recruitback, "field 'img_recruitback'");
    // The debouncing listener drops repeat taps that arrive in quick succession before they reach
    // onClick. The activity adds its own Utils.isFastClicker check for most of these views on top
    // of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views get a field only and no listener, because onClick does not handle their
    // ids.
    target.tv_title1 = finder.castView(finder.findRequiredView(source, R.id.tv_title1, "field 'tv_title1'"), R.id.tv_title1, "field 'tv_title1'");
    target.ed_recruit = finder.castView(finder.findRequiredView(source, R.id.ed_recruit, "field 'ed_recruit'"), R.id.ed_recruit, "field 'ed_recruit'");
    target.ed_recruit1 = finder.castView(finder.findRequiredView(source, R.id.ed_recruit1, "field 'ed_recruit1'"), R.id.ed_recruit1, "field 'ed_recruit1'");
    view = finder.findRequiredView(source, R.id.tv_myjobsure, "field 'tv_myjobsure' and method 'onClick'");
    target.tv_myjobsure = finder.castView(view, R.id.tv_myjobsure, "field 'tv_myjobsure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.re_mujob, "field 're_mujob' and method 'onClick'");
    target.re_mujob = finder.castView(view, R.id.re_mujob, "field 're_mujob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_myjob1 = finder.castView(finder.findRequiredView(source, R.id.tv_myjob1, "field 'tv_myjob1'"), R.id.tv_myjob1, "field 'tv_myjob1'");
    view = finder.findRequiredView(source, R.id.img_takephoto, "field 'img_takephoto' and method 'onClick'");
    target.img_takephoto = finder.castView(view, R.id.img_takephoto, "field 'img_takephoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_job6, "field 'tv_job6' and method 'onClick'");
    target.tv_job6 = finder.castView(view, R.id.tv_job6, "field 'tv_job6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto1, "field 'img_takephoto1' and method 'onClick'");
    target.img_takephoto1 = finder.castView(view, R.id.img_takephoto1, "field 'img_takephoto1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_job7, "field 'tv_job7' and method 'onClick'");
    target.tv_job7 = finder.castView(view, R.id.tv_job7, "field 'tv_job7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto2, "field 'img_takephoto2' and method 'onClick'");
    target.img_takephoto2 = finder.castView(view, R.id.img_takephoto2, "field 'img_takephoto2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_job8, "field 'tv_job8' and method 'onClick'");
    target.tv_job8 = finder.castView(view, R.id.tv_job8, "field 'tv_job8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must mirror the field list in bind. A field added there but not cleared here keeps its view
   * referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.img_recruitback = null;
    target.tv_title1 = null;
    target.ed_recruit = null;
    target.ed_recruit1 = null;
    target.tv_myjobsure = null;
    target.re_mujob = null;
    target.tv_myjob1 = null;
    target.img_takephoto = null;
    target.tv_job6 = null;
    target.img_takephoto1 = null;
    target.tv_job7 = null;
    target.img_takephoto2 = null;
    target.tv_job8 = null;
  }
}
