/*
 * Wires the views of a NewHiddentroubleinvestigationChenckActivity layout into that activity's
 * fields and routes clicks from a subset of them to its one onClick(View). bind resolves each id
 * against source through the Finder, casts it to the field's type and assigns it to target. Where
 * a click is wanted, the View is held in the local variable view first, so the field and the
 * DebouncingOnClickListener get the same instance. unbind sets all 28 fields bind assigns back to
 * null and leaves the views themselves untouched.
 */
package com.garsalix.drivertransportjs.hidden.trouble.investigation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * The binder is bound to T rather than the concrete activity so subclasses can reuse it. Every
 * field assigned below must be accessible from this class within the package.
 */
public class NewHiddentroubleinvestigationChenckActivity$$ViewBinder<T extends NewHiddentroubleinvestigationChenckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each clickable view, so listener registration always targets the
    // instance just stored in the field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.img_hiddenback, "field 'img_hiddenback' and method 'onClick'");
    target.img_hiddenback = finder.castView(view, R.id.img_hiddenback, "field 'img_hiddenback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_year is only stored, while tv_car right after it also gets a listener, so only tv_car
    // forwards taps to onClick.
    target.tv_year = finder.castView(finder.findRequiredView(source, R.id.tv_year, "field 'tv_year'"), R.id.tv_year, "field 'tv_year'");
    view = (View) finder.findRequiredView(source, R.id.tv_car, "field 'tv_car' and method 'onClick'");
    target.tv_car = finder.castView(view, R.id.tv_car, "field 'tv_car'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_down = finder.castView(finder.findRequiredView(source, R.id.img_down, "field 'img_down'"), R.id.img_down, "field 'img_down'");
    target.tv_check3 = finder.castView(finder.findRequiredView(source, R.id.tv_check3, "field 'tv_check3'"), R.id.tv_check3, "field 'tv_check3'");
    target.ed_hiddentrouble = finder.castView(finder.findRequiredView(source, R.id.ed_hiddentrouble, "field 'ed_hiddentrouble'"), R.id.ed_hiddentrouble, "field 'ed_hiddentrouble'");
    // The field tv_adress1 takes the view with id tv_adress. The description carries the field
    // name, so error text mentions tv_adress1 rather than the id.
    target.tv_adress1 = finder.castView(finder.findRequiredView(source, R.id.tv_adress, "field 'tv_adress1'"), R.id.tv_adress, "field 'tv_adress1'");
    target.re_adress = finder.castView(finder.findRequiredView(source, R.id.re_adress, "field 're_adress'"), R.id.re_adress, "field 're_adress'");
    // Image slots and text labels alternate from here on, each registering its own debouncing
    // listener. All of them call the same onClick, which must tell them apart from the View
    // argument.
    view = (View) finder.findRequiredView(source, R.id.img_takephoto, "field 'img_takephoto' and method 'onClick'");
    target.img_takephoto = finder.castView(view, R.id.img_takephoto, "field 'img_takephoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_first, "field 'tv_first' and method 'onClick'");
    target.tv_first = finder.castView(view, R.id.tv_first, "field 'tv_first'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_takephoto1, "field 'img_takephoto1' and method 'onClick'");
    target.img_takephoto1 = finder.castView(view, R.id.img_takephoto1, "field 'img_takephoto1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_second, "field 'tv_second' and method 'onClick'");
    target.tv_second = finder.castView(view, R.id.tv_second, "field 'tv_second'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_takephoto2, "field 'img_takephoto2' and method 'onClick'");
    target.img_takephoto2 = finder.castView(view, R.id.img_takephoto2, "field 'img_takephoto2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tv_more ids are bound in the order 5, 7, 6, 8. Each is matched to its field by name, so
    // reordering these blocks would not change which view lands in which field.
    view = (View) finder.findRequiredView(source, R.id.tv_more5, "field 'tv_more5' and method 'onClick'");
    target.tv_more5 = finder.castView(view, R.id.tv_more5, "field 'tv_more5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_takephoto3, "field 'img_takephoto3' and method 'onClick'");
    target.img_takephoto3 = finder.castView(view, R.id.img_takephoto3, "field 'img_takephoto3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_more7, "field 'tv_more7' and method 'onClick'");
    target.tv_more7 = finder.castView(view, R.id.tv_more7, "field 'tv_more7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_takephoto4, "field 'img_takephoto4' and method 'onClick'");
    target.img_takephoto4 = finder.castView(view, R.id.img_takephoto4, "field 'img_takephoto4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_more6, "field 'tv_more6' and method 'onClick'");
    target.tv_more6 = finder.castView(view, R.id.tv_more6, "field 'tv_more6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_takephoto5, "field 'img_takephoto5' and method 'onClick'");
    target.img_takephoto5 = finder.castView(view, R.id.img_takephoto5, "field 'img_takephoto5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_more8, "field 'tv_more8' and method 'onClick'");
    target.tv_more8 = finder.castView(view, R.id.tv_more8, "field 'tv_more8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names both the field and onClick, so a failure reports that both bindings
    // depend on this id.
    view = (View) finder.findRequiredView(source, R.id.tv_hiddeninvestigationsure, "field 'tv_hiddeninvestigationsure' and method 'onClick'");
    target.tv_hiddeninvestigationsure = finder.castView(view, R.id.tv_hiddeninvestigationsure, "field 'tv_hiddeninvestigationsure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.le_takephoto = finder.castView(finder.findRequiredView(source, R.id.le_takephoto, "field 'le_takephoto'"), R.id.le_takephoto, "field 'le_takephoto'");
    // lv_hidden is filled from R.id.hidden_expandablelistview, so searching the layout for
    // lv_hidden will not find this view.
    target.lv_hidden = finder.castView(finder.findRequiredView(source, R.id.hidden_expandablelistview, "field 'lv_hidden'"), R.id.hidden_expandablelistview, "field 'lv_hidden'");
    // empty_view skips castView and stays a plain View, so its field must be declared as View or a
    // supertype of it.
    target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.le_sign = finder.castView(finder.findRequiredView(source, R.id.le_sign, "field 'le_sign'"), R.id.le_sign, "field 'le_sign'");
    view = (View) finder.findRequiredView(source, R.id.tv_after1, "field 'tv_after1' and method 'onClick'");
    target.tv_after1 = finder.castView(view, R.id.tv_after1, "field 'tv_after1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // signatureview and img_sign2 are stored without listeners, so touches on them are not routed
    // through onClick by this binder.
    target.signatureview = finder.castView(finder.findRequiredView(source, R.id.signatureview, "field 'signatureview'"), R.id.signatureview, "field 'signatureview'");
    target.img_sign2 = finder.castView(finder.findRequiredView(source, R.id.img_sign2, "field 'img_sign2'"), R.id.img_sign2, "field 'img_sign2'");
  }

  @Override
  public void unbind(T target) {
    target.img_hiddenback = null;
    target.tv_year = null;
    target.tv_car = null;
    target.img_down = null;
    target.tv_check3 = null;
    target.ed_hiddentrouble = null;
    target.tv_adress1 = null;
    target.re_adress = null;
    target.img_takephoto = null;
    target.tv_first = null;
    target.img_takephoto1 = null;
    target.tv_second = null;
    target.img_takephoto2 = null;
    target.tv_more5 = null;
    target.img_takephoto3 = null;
    target.tv_more7 = null;
    target.img_takephoto4 = null;
    target.tv_more6 = null;
    target.img_takephoto5 = null;
    target.tv_more8 = null;
    target.tv_hiddeninvestigationsure = null;
    target.le_takephoto = null;
    target.lv_hidden = null;
    target.empty_view = null;
    target.le_sign = null;
    target.tv_after1 = null;
    target.signatureview = null;
    target.img_sign2 = null;
  }
}
