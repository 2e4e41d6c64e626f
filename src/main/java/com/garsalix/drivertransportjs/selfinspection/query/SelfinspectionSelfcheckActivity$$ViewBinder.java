/*
 * Connects a SelfinspectionSelfcheckActivity to its layout. bind looks up fourteen views by id in
 * the given source, casts each one to the type of its matching field and stores it on the target.
 * unbind sets the same fourteen fields back to null. The back image, the date label and the query
 * label also get click listeners, and all three forward to the target's single onClick, which
 * tells them apart by view id.
 */
package com.garsalix.drivertransportjs.selfinspection.query;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SelfinspectionSelfcheckActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionSelfcheckActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Repeats one find, cast and assign step for each view. The quoted text in each call names the
     * field, and the method where there is one, so a failed lookup or cast can say which binding
     * broke. findRequiredView reports a missing view instead of returning null, so every field is
     * set once bind returns.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view is looked up once and then used for both the field and the listener, since one
        // id serves both.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread after the current one, so a fast double tap reaches onClick once. doClick passes
        // on the tapped view so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ac_selfInsSelfCheck_tv_creditYear, "field 'acSelfInsSelfCheckTvCreditYear'");
        target.acSelfInsSelfCheckTvCreditYear = finder.castView(view, R.id.ac_selfInsSelfCheck_tv_creditYear, "field 'acSelfInsSelfCheckTvCreditYear'");
        view = finder.findRequiredView(source, R.id.ac_selfInsSelfCheck_tv_pracName, "field 'acSelfInsSelfCheckTvPracName'");
        target.acSelfInsSelfCheckTvPracName = finder.castView(view, R.id.ac_selfInsSelfCheck_tv_pracName, "field 'acSelfInsSelfCheckTvPracName'");
        view = finder.findRequiredView(source, R.id.ac_selfInsSelfCheck_tv_idCertNum, "field 'acSelfInsSelfCheckTvIdCertNum'");
        target.acSelfInsSelfCheckTvIdCertNum = finder.castView(view, R.id.ac_selfInsSelfCheck_tv_idCertNum, "field 'acSelfInsSelfCheckTvIdCertNum'");
        view = finder.findRequiredView(source, R.id.ac_selfInsSelfCheck_tv_mobile, "field 'acSelfInsSelfCheckTvMobile'");
        target.acSelfInsSelfCheckTvMobile = finder.castView(view, R.id.ac_selfInsSelfCheck_tv_mobile, "field 'acSelfInsSelfCheckTvMobile'");
        view = finder.findRequiredView(source, R.id.ac_selfInsSelfCheck_tv_ownerName, "field 'acSelfInsSelfCheckTvOwnerName'");
        target.acSelfInsSelfCheckTvOwnerName = finder.castView(view, R.id.ac_selfInsSelfCheck_tv_ownerName, "field 'acSelfInsSelfCheckTvOwnerName'");
        view = finder.findRequiredView(source, R.id.ac_selfInsSelfCheck_tv_socialCreditCode, "field 'acSelfInsSelfCheckTvSocialCreditCode'");
        target.acSelfInsSelfCheckTvSocialCreditCode = finder.castView(view, R.id.ac_selfInsSelfCheck_tv_socialCreditCode, "field 'acSelfInsSelfCheckTvSocialCreditCode'");
        // The four RecyclerView fields are only bound here. Their layout managers and adapters are
        // set by the activity when a query reply is parsed.
        view = finder.findRequiredView(source, R.id.ac_selfInsSelfCheck_rv_punish, "field 'acSelfInsSelfCheckRvPunish'");
        target.acSelfInsSelfCheckRvPunish = finder.castView(view, R.id.ac_selfInsSelfCheck_rv_punish, "field 'acSelfInsSelfCheckRvPunish'");
        view = finder.findRequiredView(source, R.id.ac_selfInsSelfCheck_rv_commend, "field 'acSelfInsSelfCheckRvCommend'");
        target.acSelfInsSelfCheckRvCommend = finder.castView(view, R.id.ac_selfInsSelfCheck_rv_commend, "field 'acSelfInsSelfCheckRvCommend'");
        view = finder.findRequiredView(source, R.id.ac_selfInsSelfCheck_rv_reward, "field 'acSelfInsSelfCheckRvReward'");
        target.acSelfInsSelfCheckRvReward = finder.castView(view, R.id.ac_selfInsSelfCheck_rv_reward, "field 'acSelfInsSelfCheckRvReward'");
        view = finder.findRequiredView(source, R.id.ac_selfInsSelfCheck_rv_task, "field 'acSelfInsSelfCheckRvTask'");
        target.acSelfInsSelfCheckRvTask = finder.castView(view, R.id.ac_selfInsSelfCheck_rv_task, "field 'acSelfInsSelfCheckRvTask'");
        // Tapping the date label goes through the same onClick as the back button, which opens the
        // year picker for this id.
        view = finder.findRequiredView(source, R.id.ac_selfInsSelfCheck_tv_date, "field 'acSelfInsSelfCheckTvDate' and method 'onClick'");
        target.acSelfInsSelfCheckTvDate = finder.castView(view, R.id.ac_selfInsSelfCheck_tv_date, "field 'acSelfInsSelfCheckTvDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The query label is the third click target. Together with the two above, it matches the
        // ids listed in the activity's @OnClick annotation.
        view = finder.findRequiredView(source, R.id.ac_selfInsSelfCheck_tv_query, "field 'acSelfInsSelfCheckTvQuery' and method 'onClick'");
        target.acSelfInsSelfCheckTvQuery = finder.castView(view, R.id.ac_selfInsSelfCheck_tv_query, "field 'acSelfInsSelfCheckTvQuery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pull-to-refresh container is bound last. initData attaches its header and handler,
        // so this field must be set before initData runs.
        view = finder.findRequiredView(source, R.id.ptr_main, "field 'ptrMain'");
        target.ptrMain = finder.castView(view, R.id.ptr_main, "field 'ptrMain'");
    }

    /**
     * Clears every field that bind set, in the same order, so the activity holds no view
     * references. Any later use of these fields sees null. The click listeners stay on the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.imgBack = null;
        target.acSelfInsSelfCheckTvCreditYear = null;
        target.acSelfInsSelfCheckTvPracName = null;
        target.acSelfInsSelfCheckTvIdCertNum = null;
        target.acSelfInsSelfCheckTvMobile = null;
        target.acSelfInsSelfCheckTvOwnerName = null;
        target.acSelfInsSelfCheckTvSocialCreditCode = null;
        target.acSelfInsSelfCheckRvPunish = null;
        target.acSelfInsSelfCheckRvCommend = null;
        target.acSelfInsSelfCheckRvReward = null;
        target.acSelfInsSelfCheckRvTask = null;
        target.acSelfInsSelfCheckTvDate = null;
        target.acSelfInsSelfCheckTvQuery = null;
        target.ptrMain = null;
    }
}
