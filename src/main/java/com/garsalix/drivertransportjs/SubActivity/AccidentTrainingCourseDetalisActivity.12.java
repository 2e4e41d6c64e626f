package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.UserManger;

import es.dmoral.toasty.Toasty;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for one accident-training course. It places face photos into up to five image slots and
 * reacts to recognition results posted on EventBus. It also implements SurfaceHolder.Callback and
 * the MediaPlayer completion, prepared and error listeners, so one instance serves as the callback
 * target for a surface and a player.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    /**
     * Butter Knife fills these fields when the views are bound, which is why they are not private.
     * They are null before binding, so no event may be handled earlier. show_camera_iv through
     * show_camera_iv4 are the five photo slots, in fill order.
     */
    @Bind(R.id.id_show_camera_iv)
    ImageView show_camera_iv;
    @Bind(R.id.id_show_camera_iv1)
    ImageView show_camera_iv1;
    @Bind(R.id.id_show_camera_iv2)
    ImageView show_camera_iv2;
    @Bind(R.id.id_show_camera_iv3)
    ImageView show_camera_iv3;
    /**
     * le_course1 is hidden whenever a photo lands in one of the first three slots. It is shown
     * only when a photo lands in show_camera_iv3 or show_camera_iv4.
     */
    @Bind(R.id.le_course1)
    LinearLayout le_course1;
    @Bind(R.id.id_show_camera_iv4)
    ImageView show_camera_iv4;

    /**
     * timerTask must be set before a failed recognition arrives, and timer1 before a code 1 or
     * code 2 button is pressed. Neither is checked for null.
     */
    private TimerTask timerTask;
    private Timer timer1;
    /**
     * 使用@Subscribe注解在主线程订阅EventBus消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent MessageEvent) {
        // Handles one photo result. The faceRecgMark of the event picks the mode. With 1,
        // recognition is checked and a failure opens a dialog. With 0, it is a plain upload and a
        // failure only shows a toast. Any other value leaves the screen untouched. isphoto true
        // marks a successful result and false leads to the reset branches. photoMark is read from
        // preferences and is the number of slots this lesson uses, 1 to 5. The default 0, or
        // anything above 5, matches no slot branch.
        String message = MessageEvent.getMessage();
        // messageurl is what gets drawn and kept as the slot's content description. message is the
        // value persisted under the slot's imgurl key. They come from separate fields of the
        // event.
        String messageurl = MessageEvent.getMessageurl();
        boolean isphoto = MessageEvent.isIsphoto();
        // code and msg are read only when recognition fails with faceRecgMark 1. They choose the
        // dialog, and for codes other than 1, 2 and 3, msg becomes its text.
        int code =MessageEvent.getCode();
        String msg = MessageEvent.getMsg();
        // This is the event's own faceRecgMark. The preference with the same name is read only
        // when TakefacePhotoActivity is opened again.
        int faceRecgMark = MessageEvent.getFaceRecgMark();
        // Every slot branch below follows one rule. With photoMark n, only the first n slots are
        // considered, and the photo goes into the first of them that still shows
        // R.mipmap.tongming. For example, with photoMark 3, a photo already in show_camera_iv and
        // show_camera_iv1 still on the placeholder, the new photo lands in show_camera_iv1 and is
        // stored under the imgurl1 prefix. When all n slots are taken, nothing is drawn or
        // written.
        if (faceRecgMark == 1) {
            if (isphoto) {
                //照片放入第一个仍为透明占位图的位置
                SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                // The success toast is shown before any slot is checked. It therefore appears even
                // when every slot is taken and the photo is dropped.
                Toasty.success(AccidentTrainingCourseDetalisActivity.this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                // With a single slot there is no emptiness check. A new photo always replaces
                // whatever show_camera_iv shows and overwrites its key.
                if (photoMark == 1) {
                    // For one to three slots, le_course1 is hidden before any slot is inspected,
                    // even when no slot ends up taking the photo.
                    le_course1.setVisibility(View.GONE);
                    // The URL is kept on the view as its content description, so the slot itself
                    // records which image it shows.
                    show_camera_iv.setContentDescription(messageurl);
                    // The bitmap is fetched here on the main thread, because this subscriber is
                    // delivered with ThreadMode.MAIN.
                    Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(url1);
                    // otcSn and learnsn default to 0 when absent, so an unset lesson still
                    // produces a key, "imgurl00".
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // The two ints are appended as text, not added. With otcSn 7 and learnsn 2 the
                    // key is "imgurl72", not "imgurl9". Slots two to five use the prefixes imgurl1
                    // to imgurl4, so the same lesson's second slot is "imgurl172".
                    edit.putString("imgurl" + otcSn + learnsn, message);
                    // commit() writes synchronously on the main thread, and its boolean result is
                    // not read. With apply() the write would finish later, in the background.
                    edit.commit();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    // A slot counts as empty when its current drawable shares its ConstantState
                    // with a freshly loaded R.mipmap.tongming. Drawables loaded from the same
                    // resource through the Resources cache share that state, so this finds the
                    // placeholder without comparing pixels. A drawable that was mutated or decoded
                    // on its own will not match. getCurrent() unwraps container drawables, such as
                    // state lists, to the one actually drawn. Each slot must already hold a
                    // drawable with a constant state whenever this test runs.
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    // ContextCompat.getDrawable is called again for every slot. Each call comes
                    // from the same resource, so tongming1 to tongming4 all carry the same state
                    // as tongming.
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(url1);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        // Inside this else the negated part always holds, so the second test alone
                        // decides whether show_camera_iv1 takes the photo.
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(url1);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        }
                    }
                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(url1);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(url1);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && constantState2.equals(tongming2)) {
                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(url1);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            }
                        }
                    }
                } else if (photoMark == 4) {
                    // From four slots on, le_course1 is changed only inside the branch that places
                    // the photo. If every slot is full, its visibility stays as it was.
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(url1);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(url1);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && constantState2.equals(tongming2)) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(url1);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            } else {
                                Drawable.ConstantState constantState3 = show_camera_iv3.getDrawable().getCurrent().getConstantState();
                                Drawable.ConstantState tongming3 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && constantState3.equals(tongming3)) {
                                    // Only the fourth and fifth slots make le_course1 visible.
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setContentDescription(messageurl);
                                    Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv3.setImageBitmap(url1);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, message);
                                    edit.commit();
                                }
                            }
                        }
                    }
                } else if (photoMark == 5) {
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(url1);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(url1);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && constantState2.equals(tongming2)) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(url1);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            } else {
                                Drawable.ConstantState constantState3 = show_camera_iv3.getDrawable().getCurrent().getConstantState();
                                Drawable.ConstantState tongming3 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && constantState3.equals(tongming3)) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setContentDescription(messageurl);
                                    Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv3.setImageBitmap(url1);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, message);
                                    edit.commit();
                                } else {
                                    Drawable.ConstantState constantState4 = show_camera_iv4.getDrawable().getCurrent().getConstantState();
                                    Drawable.ConstantState tongming4 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                    // The fifth slot is the last candidate. With all five slots
                                    // showing photos, this event changes nothing on screen or in
                                    // preferences.
                                    if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && !constantState3.equals(tongming3) && constantState4.equals(tongming4)) {
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv4.setContentDescription(messageurl);
                                        Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                        show_camera_iv4.setImageBitmap(url1);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl4" + otcSn + learnsn, message);
                                        edit.commit();
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Recognition failed, so timerTask is cancelled first and cannot run again while
                // the slot is reset and the dialog is open. This stops only the task. The thread
                // of timer1 keeps running until timer1.cancel() in the code 1 and code 2 handlers.
                // timerTask must be non-null whenever this event arrives.
                timerTask.cancel();
                SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    // On failure the slot goes back to R.mipmap.tongming, so the first-empty rule
                    // offers it to the next photo again.
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // On failure an empty string is stored rather than removing the key, so the
                    // key still exists afterwards. Only the code 1 and code 2 dialog handlers
                    // remove it.
                    edit.putString("imgurl" + otcSn + learnsn, "");
                    edit.commit();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    // The failure branches choose a slot with the same first-empty rule as
                    // success. They therefore reset and blank the slot the failed photo would have
                    // filled, which already shows the placeholder. Its visible image does not
                    // change, and the real effect is the empty value written to its key.
                    if (constantState.equals(tongming)) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                        }
                    }
                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1"+ otcSn + learnsn, "");
                            edit.commit();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState.equals(tongming) && constantState2.equals(tongming2)) {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();
                            }
                        }
                    }
                } else if (photoMark == 4) {
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && constantState2.equals(tongming2)) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();
                            } else {
                                Drawable.ConstantState constantState3 = show_camera_iv3.getDrawable().getCurrent().getConstantState();
                                Drawable.ConstantState tongming3 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && constantState3.equals(tongming3)) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, "");
                                    edit.commit();
                                }
                            }
                        }
                    }
                } else if (photoMark == 5) {
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && constantState2.equals(tongming2)) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();
                            } else {
                                Drawable.ConstantState constantState3 = show_camera_iv3.getDrawable().getCurrent().getConstantState();
                                Drawable.ConstantState tongming3 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && constantState3.equals(tongming3)) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, "");
                                    edit.commit();
                                } else {
                                    Drawable.ConstantState constantState4 = show_camera_iv4.getDrawable().getCurrent().getConstantState();
                                    Drawable.ConstantState tongming4 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                    if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && !constantState3.equals(tongming3) && constantState4.equals(tongming4)) {
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv4.setImageResource(R.mipmap.tongming);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl4" + otcSn + learnsn, "");
                                        edit.commit();
                                    }
                                }
                            }
                        }
                    }
                }
                // A dialog follows every recognition failure, even when photoMark matched no slot
                // branch. Codes 1 and 2 end the screen, while code 3 and any other value offer a
                // retake.
                if (code == 1) {
                    // Code 1: the message says no personal avatar has been uploaded, so
                    // recognition cannot run. The only button clears this lesson's stored state
                    // and finishes the activity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                    // The view is inflated without a parent, so its root layout parameters are not
                    // applied. It becomes the window's content only after show().
                    final View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView tv_message = (TextView) view.findViewById(R.id.message);
                    tv_message.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                    final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                    // The shared layout has two buttons. Hiding the negative one leaves a single
                    // way out of the dialog.
                    negativeButton.setVisibility(View.GONE);
                    positiveButton.setText("上传头像");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // show() must come before setContentView on the window. AlertDialog installs
                    // its own layout when it is first created, which happens on the first show, so
                    // a view set earlier would be replaced.
                    dialog.getWindow().setContentView(view);
                    //设置对话框透明背景
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Not cancelable, so the back key cannot close the dialog and skip the cleanup
                    // done by the button.
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Cancelling timer1 ends its thread and drops every task still
                            // scheduled on it. A cancelled Timer throws on any later schedule
                            // call, so both references are cleared. timer1 must be non-null when
                            // the button is pressed.
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            // The file is looked up again by the current user id, which gives the
                            // same file as the outer lookup for the same user.
                            SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            // Removes the stored state of the current lesson. The five imgurl
                            // slots, format and accessAudioUrl are keyed by otcSn plus learnsn.
                            // firsttime, num and intfirsttime are keyed by otcSn alone, so those
                            // three are cleared for every lesson of course otcSn. For example,
                            // otcSn 7 and learnsn 2 remove "imgurl72" through "imgurl472",
                            // "format72" and "firsttime7".
                            edit.remove("imgurl" + otcSn + learnsn);
                            edit.remove("imgurl1" + otcSn + learnsn);
                            edit.remove("imgurl2" + otcSn + learnsn);
                            edit.remove("imgurl3" + otcSn + learnsn);
                            edit.remove("imgurl4" + otcSn + learnsn);
                            edit.remove("format" + otcSn + learnsn);
                            edit.remove("firsttime" + otcSn);
                            edit.remove("num" + otcSn);
                            edit.remove("accessAudioUrl" + otcSn + learnsn);
                            edit.remove("intfirsttime" + otcSn);
                            // commit() has written the removals to disk before finish() closes the
                            // screen.
                            edit.commit();
                            finish();
                        }
                    });
                } else if (code == 2) {
                    // Code 2: a maintenance notice. Its button runs the same cleanup as code 1 and
                    // finishes the activity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                    @SuppressLint("InflateParams") final View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView tv_message = (TextView) view.findViewById(R.id.message);
                    tv_message.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                    final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                    negativeButton.setVisibility(View.GONE);

                    positiveButton.setText("确定");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    //设置对话框透明背景
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            edit.remove("imgurl" + otcSn + learnsn);
                            edit.remove("imgurl1" + otcSn + learnsn);
                            edit.remove("imgurl2" + otcSn + learnsn);
                            edit.remove("imgurl3" + otcSn + learnsn);
                            edit.remove("imgurl4" + otcSn + learnsn);
                            edit.remove("format" + otcSn + learnsn);
                            edit.remove("firsttime" + otcSn);
                            edit.remove("num" + otcSn);
                            edit.remove("accessAudioUrl" + otcSn + learnsn);
                            edit.remove("intfirsttime" + otcSn);
                            edit.commit();
                            finish();
                        }
                    });
                } else if (code == 3) {
                    // Code 3: the photo did not pass recognition. timerTask is cancelled a second
                    // time, which has no further effect on a task that is already cancelled. The
                    // screen stays open, and timer1 is not cancelled on this path.
                    timerTask.cancel();
                    AlertDialog.Builder builder = new AlertDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                    @SuppressLint("InflateParams") final View view = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    TextView tv_message = (TextView) view.findViewById(R.id.message);
                    // The title of the person layout appears only when it is made visible here.
                    title.setVisibility(View.VISIBLE);
                    // The negative button is relabelled 我的头像 and opens the photo popup instead of
                    // closing the screen.
                    negativeButton.setText("我的头像");
                    tv_message.setText("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的头像”中检查您的个人头像是否正常且且清晰。");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    //设置对话框透明背景
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity"+ userId, MODE_PRIVATE);
                            // faceRecgMark and photoUrl are read from preferences here, not taken
                            // from the event. Absent values become 0 and an empty string and are
                            // passed on as such.
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            // Retake: TakefacePhotoActivity is opened with both values in the
                            // bundle.
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                } else {
                    // Any other code shows the same dialog and buttons as code 3, but its text is
                    // msg from the event.
                    timerTask.cancel();
                    AlertDialog.Builder builder = new AlertDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                    @SuppressLint("InflateParams") final View view = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    TextView tv_message = (TextView) view.findViewById(R.id.message);
                    title.setVisibility(View.VISIBLE);
                    negativeButton.setText("我的头像");
                    tv_message.setText(msg);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    //设置对话框透明背景
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }
            }
        } else if (faceRecgMark == 0) {
            // faceRecgMark 0 fills slots by the same rules as recognition mode, but shows no
            // success toast.
            if (isphoto) {
                SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" +  UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(url1);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl" + otcSn + learnsn, message);
                    edit.commit();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(url1);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(url1);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        }
                    }
                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(url1);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(url1);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && constantState2.equals(tongming2)) {
                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(url1);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            }
                        }
                    }
                } else if (photoMark == 4) {
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(url1);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(url1);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && constantState2.equals(tongming2)) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(url1);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            } else {
                                Drawable.ConstantState constantState3 = show_camera_iv3.getDrawable().getCurrent().getConstantState();
                                Drawable.ConstantState tongming3 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && constantState3.equals(tongming3)) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setContentDescription(messageurl);
                                    Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv3.setImageBitmap(url1);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, message);
                                    edit.commit();
                                }
                            }
                        }
                    }
                } else if (photoMark == 5) {
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(url1);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(url1);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && constantState2.equals(tongming2)) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(url1);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            } else {
                                Drawable.ConstantState constantState3 = show_camera_iv3.getDrawable().getCurrent().getConstantState();
                                Drawable.ConstantState tongming3 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && constantState3.equals(tongming3)) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setContentDescription(messageurl);
                                    Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv3.setImageBitmap(url1);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, message);
                                    edit.commit();
                                } else {
                                    Drawable.ConstantState constantState4 = show_camera_iv4.getDrawable().getCurrent().getConstantState();
                                    Drawable.ConstantState tongming4 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                    if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && !constantState3.equals(tongming3) && constantState4.equals(tongming4)) {
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv4.setContentDescription(messageurl);
                                        Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                        show_camera_iv4.setImageBitmap(url1);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl4" + otcSn + learnsn, message);
                                        edit.commit();
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // A plain upload failed. The slot is reset and blanked as in recognition mode,
                // then a toast takes the place of the dialog. Neither timer is touched.
                SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" +  UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl" + otcSn + learnsn, "");
                    edit.commit();
                    // 照片上传失败 is shown only inside a branch that matched a slot. A failure with
                    // every slot full, or with photoMark outside 1 to 5, passes without any
                    // message.
                    Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                        Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                            Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                        Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                            Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState.equals(tongming) && constantState2.equals(tongming2)) {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();
                                Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else if (photoMark == 4) {
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                        Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                            Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && constantState2.equals(tongming2)) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();
                                Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                            } else {
                                Drawable.ConstantState constantState3 = show_camera_iv3.getDrawable().getCurrent().getConstantState();
                                Drawable.ConstantState tongming3 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && constantState3.equals(tongming3)) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, "");
                                    edit.commit();
                                    Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                } else if (photoMark == 5) {
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                        Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                            Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && constantState2.equals(tongming2)) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();
                                Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                            } else {
                                Drawable.ConstantState constantState3 = show_camera_iv3.getDrawable().getCurrent().getConstantState();
                                Drawable.ConstantState tongming3 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && constantState3.equals(tongming3)) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, "");
                                    edit.commit();
                                    Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                                } else {
                                    Drawable.ConstantState constantState4 = show_camera_iv4.getDrawable().getCurrent().getConstantState();
                                    Drawable.ConstantState tongming4 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                    if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && !constantState3.equals(tongming3) && constantState4.equals(tongming4)) {
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv4.setImageResource(R.mipmap.tongming);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl4" + otcSn + learnsn, "");
                                        edit.commit();
                                        Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
