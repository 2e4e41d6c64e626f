/*
 * Wires the punishment form's views into the activity's fields and routes clicks from five of them
 * to the activity's single onClick, which dispatches on the view id. Each required lookup fails
 * with a message naming the field if the layout lacks that id, so the layout and the field list
 * must stay in step. The clickable views are the back arrow, the date text, the two deletion radio
 * buttons and the commit text. The edit texts, spinners, radio group and container are bound
 * without listeners, and unbind nulls every bound field.
 */
package com.garsalix.drivertransportjs.selfinspection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.view.LiumRadioGroup;

public class SelfinspectionPunishActivity$$ViewBinder<T extends SelfinspectionPunishActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The looked-up view is kept in a local so that the same instance both fills the field and
        // receives the listener; the description string names the field and method for error
        // messages.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // DebouncingOnClickListener suppresses a click that arrives before the previous one has
        // been handled, so rapid repeat taps are dropped rather than each reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ac_selfIns_tv_punishDate, "field 'acSelfInsTvPunishDate' and method 'onClick'");
        target.acSelfInsTvPunishDate = finder.castView(view, R.id.ac_selfIns_tv_punishDate, "field 'acSelfInsTvPunishDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These five views only hold input, so each is looked up and cast in one expression with
        // no listener attached.
        target.acSelfInsEtPunishArea = finder.castView(finder.findRequiredView(source, R.id.ac_selfIns_et_punishArea, "field 'acSelfInsEtPunishArea'"), R.id.ac_selfIns_et_punishArea, "field 'acSelfInsEtPunishArea'");
        target.acSelfInsEtPunishContent = finder.castView(finder.findRequiredView(source, R.id.ac_selfIns_et_punishContent, "field 'acSelfInsEtPunishContent'"), R.id.ac_selfIns_et_punishContent, "field 'acSelfInsEtPunishContent'");
        target.acSelfInsEtPunishPenalties = finder.castView(finder.findRequiredView(source, R.id.ac_selfIns_et_punishPenalties, "field 'acSelfInsEtPunishPenalties'"), R.id.ac_selfIns_et_punishPenalties, "field 'acSelfInsEtPunishPenalties'");
        target.acSelfInsSpPunishLevel = finder.castView(finder.findRequiredView(source, R.id.ac_selfIns_sp_punishLevel, "field 'acSelfInsSpPunishLevel'"), R.id.ac_selfIns_sp_punishLevel, "field 'acSelfInsSpPunishLevel'");
        target.acSelfInsSpPunishRepair = finder.castView(finder.findRequiredView(source, R.id.ac_selfIns_sp_punishRepair, "field 'acSelfInsSpPunishRepair'"), R.id.ac_selfIns_sp_punishRepair, "field 'acSelfInsSpPunishRepair'");
        // The two radio buttons get click listeners of their own because tapping one is what
        // updates isDeleted in the activity.
        view = finder.findRequiredView(source, R.id.ac_selfIns_rb_punishDelete, "field 'acSelfInsRbPunishDelete' and method 'onClick'");
        target.acSelfInsRbPunishDelete = finder.castView(view, R.id.ac_selfIns_rb_punishDelete, "field 'acSelfInsRbPunishDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ac_selfIns_rb_punishUnDelete, "field 'acSelfInsRbPunishUnDelete' and method 'onClick'");
        target.acSelfInsRbPunishUnDelete = finder.castView(view, R.id.ac_selfIns_rb_punishUnDelete, "field 'acSelfInsRbPunishUnDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The radio group is bound only as a field; the selection reaches the activity through the
        // buttons' clicks.
        target.acSelfInsLrgPunish = finder.castView(finder.findRequiredView(source, R.id.ac_selfIns_lrg_punish, "field 'acSelfInsLrgPunish'"), R.id.ac_selfIns_lrg_punish, "field 'acSelfInsLrgPunish'");
        view = finder.findRequiredView(source, R.id.ac_selfIns_tv_punishCommit, "field 'acSelfInsTvPunishCommit' and method 'onClick'");
        target.acSelfInsTvPunishCommit = finder.castView(view, R.id.ac_selfIns_tv_punishCommit, "field 'acSelfInsTvPunishCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.acSelfInspectionLlPunish = finder.castView(finder.findRequiredView(source, R.id.ac_selfInspection_ll_punish, "field 'acSelfInspectionLlPunish'"), R.id.ac_selfInspection_ll_punish, "field 'acSelfInspectionLlPunish'");
    }

    /**
     * Setting every field back to null drops the activity's view references; the listeners stay
     * attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.imgBack = null;
        target.acSelfInsTvPunishDate = null;
        target.acSelfInsEtPunishArea = null;
        target.acSelfInsEtPunishContent = null;
        target.acSelfInsEtPunishPenalties = null;
        target.acSelfInsSpPunishLevel = null;
        target.acSelfInsSpPunishRepair = null;
        target.acSelfInsRbPunishDelete = null;
        target.acSelfInsRbPunishUnDelete = null;
        target.acSelfInsLrgPunish = null;
        target.acSelfInsTvPunishCommit = null;
        target.acSelfInspectionLlPunish = null;
    }
}
