/*
 * Connects the detail activity's fields to views in its layout and wires two click handlers, then
 * releases those references on unbind. bind looks up each view by resource id in source, casts it
 * to the field's declared type and stores it on the target. Only the back image and the play/pause
 * image get listeners, and both route into the target's single onClick, which switches on the view
 * id. unbind sets the same 26 fields back to null. Any field added to or removed from the activity
 * needs a matching change in both methods.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * T is bounded by the activity type, so this binder can only write that activity's package-visible
 * fields.
 */
public class LearnthemticlearningDetailsAgainActivity$$ViewBinder<T extends LearnthemticlearningDetailsAgainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each value is read again right after assignment,
        // so a later lookup never affects an earlier field.
        View view;
        // findRequiredView treats the view as required and fails binding if the id is missing. The
        // quoted text names the field in that failure message.
        view = (View) finder.findRequiredView(source, R.id.wb_course, "field 'web'");
        target.web = finder.castView(view, R.id.wb_course, "field 'web'");
        // Field names and ids do not always match. Here le_couse feeds le_parement, and le_course
        // further down feeds re_course1, so check the id, not the field name, when editing the
        // layout.
        view = (View) finder.findRequiredView(source, R.id.le_couse, "field 'le_parement'");
        target.le_parement = finder.castView(view, R.id.le_couse, "field 'le_parement'");
        // The description mentions both the field and the method because this view is stored and
        // also gets a click listener.
        view = (View) finder.findRequiredView(source, R.id.img_Courseback, "field 'img_Courseback' and method 'onClick'");
        target.img_Courseback = finder.castView(view, R.id.img_Courseback, "field 'img_Courseback'");
        // DebouncingOnClickListener ignores rapid repeat taps. Each accepted tap is forwarded as
        // doClick to the activity's onClick with the clicked view, where the id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                 target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lv_coursedetail, "field 'lv_coursedetail'");
        target.lv_coursedetail = finder.castView(view, R.id.lv_coursedetail, "field 'lv_coursedetail'");
        view = (View) finder.findRequiredView(source, R.id.videoplayer, "field 'jcVideoPlayerStandard'");
        target.jcVideoPlayerStandard = finder.castView(view, R.id.videoplayer, "field 'jcVideoPlayerStandard'");
        view = (View) finder.findRequiredView(source, R.id.tv_course, "field 'tv_courseName'");
        target.tv_courseName = finder.castView(view, R.id.tv_course, "field 'tv_courseName'");
        view = (View) finder.findRequiredView(source, R.id.tv_course2, "field 'tv_courseLength'");
        target.tv_courseLength = finder.castView(view, R.id.tv_course2, "field 'tv_courseLength'");
        view = (View) finder.findRequiredView(source, R.id.tv_course3, "field 'tv_cumulativeLength'");
        target.tv_cumulativeLength = finder.castView(view, R.id.tv_course3, "field 'tv_cumulativeLength'");
        view = (View) finder.findRequiredView(source, R.id.id_show_camera_iv, "field 'show_camera_iv'");
        target.show_camera_iv = finder.castView(view, R.id.id_show_camera_iv, "field 'show_camera_iv'");
        view = (View) finder.findRequiredView(source, R.id.id_show_camera_iv1, "field 'show_camera_iv1'");
        target.show_camera_iv1 = finder.castView(view, R.id.id_show_camera_iv1, "field 'show_camera_iv1'");
        // tv_course10 is bound to tv_sure and tv_course12 to tv_save. The numbering is not
        // sequential with the other tv_course ids.
        view = (View) finder.findRequiredView(source, R.id.tv_course10, "field 'tv_sure'");
        target.tv_sure = finder.castView(view, R.id.tv_course10, "field 'tv_sure'");
        view = (View) finder.findRequiredView(source, R.id.tv_course12, "field 'tv_save'");
        target.tv_save = finder.castView(view, R.id.tv_course12, "field 'tv_save'");
        view = (View) finder.findRequiredView(source, R.id.re_course, "field 're_course'");
        target.re_course = finder.castView(view, R.id.re_course, "field 're_course'");
        view = (View) finder.findRequiredView(source, R.id.le_course, "field 're_course1'");
        target.re_course1 = finder.castView(view, R.id.le_course, "field 're_course1'");
        // img_course1 is bound to the field img_course, and the cast targets whatever type that
        // field declares.
        view = (View) finder.findRequiredView(source, R.id.img_course1, "field 'img_course'");
        target.img_course = finder.castView(view, R.id.img_course1, "field 'img_course'");
        view = (View) finder.findRequiredView(source, R.id.tv_course11, "field 'tv_course11'");
        target.tv_course11 = finder.castView(view, R.id.tv_course11, "field 'tv_course11'");
        view = (View) finder.findRequiredView(source, R.id.re_course2, "field 're_course2'");
        target.re_course2 = finder.castView(view, R.id.re_course2, "field 're_course2'");
        // playOrPauseFab shares the same onClick as the back image. The activity tells them apart
        // by R.id.img_playorpause.
        view = (View) finder.findRequiredView(source, R.id.img_playorpause, "field 'playOrPauseFab' and method 'onClick'");
        target.playOrPauseFab = finder.castView(view, R.id.img_playorpause, "field 'playOrPauseFab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                 target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.music_seekbar, "field 'musicSeekBar'");
        target.musicSeekBar = finder.castView(view, R.id.music_seekbar, "field 'musicSeekBar'");
        view = (View) finder.findRequiredView(source, R.id.tv_playorpause, "field 'tv_playorpause'");
        target.tv_playorpause = finder.castView(view, R.id.tv_playorpause, "field 'tv_playorpause'");
        view = (View) finder.findRequiredView(source, R.id.progress_tv, "field 'progress_tv'");
        target.progress_tv = finder.castView(view, R.id.progress_tv, "field 'progress_tv'");
        view = (View) finder.findRequiredView(source, R.id.total_tv, "field 'total_tv'");
        target.total_tv = finder.castView(view, R.id.total_tv, "field 'total_tv'");
        view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scroll_view'");
        target.scroll_view = finder.castView(view, R.id.scrollView, "field 'scroll_view'");
        view = (View) finder.findRequiredView(source, R.id.le_course2, "field 'le_course2'");
        target.le_course2 = finder.castView(view, R.id.le_course2, "field 'le_course2'");
        view = (View) finder.findRequiredView(source, R.id.tv_course13, "field 'tv_course13'");
        target.tv_course13 = finder.castView(view, R.id.tv_course13, "field 'tv_course13'");
        view = (View) finder.findRequiredView(source, R.id.tv_course14, "field 'tv_course14'");
        target.tv_course14 = finder.castView(view, R.id.tv_course14, "field 'tv_course14'");
    }

    /**
     * The activity's field references are cleared after teardown. Listeners set in bind are not
     * removed here; they go away with the views.
     */
    @Override
    public void unbind(T target) {
        target.web = null;
        target.le_parement = null;
        target.img_Courseback = null;
        target.lv_coursedetail = null;
        target.jcVideoPlayerStandard = null;
        target.tv_courseName = null;
        target.tv_courseLength = null;
        target.tv_cumulativeLength = null;
        target.show_camera_iv = null;
        target.show_camera_iv1 = null;
        target.tv_sure = null;
        target.tv_save = null;
        target.re_course = null;
        target.re_course1 = null;
        target.img_course = null;
        target.tv_course11 = null;
        target.re_course2 = null;
        target.playOrPauseFab = null;
        target.musicSeekBar = null;
        target.tv_playorpause = null;
        target.progress_tv = null;
        target.total_tv = null;
        target.scroll_view = null;
        target.le_course2 = null;
        target.tv_course13 = null;
        target.tv_course14 = null;
    }
}
