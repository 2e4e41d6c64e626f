package com.garsalix.drivertransportjs.SubActivity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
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
 * Course detail screen that collects up to five photos for one course. The event handler decides,
 * from faceRecgMark, isphoto and code, whether a photo fills the next empty slot, a slot is reset
 * to the placeholder, or a blocking dialog appears.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    /**
     * Container whose visibility follows the slots: GONE while slots 0 to 2 are being filled,
     * VISIBLE once slot 3 or 4 gets a photo.
     */
    @Bind(R.id.le_course1)
    LinearLayout le_course1;
    /**
     * The five photo slots are filled strictly in order iv, iv1, iv2, iv3, iv4. A slot counts as
     * empty while it shows R.mipmap.tongming.
     */
    @Bind(R.id.id_show_camera_iv)
    ImageView show_camera_iv;
    @Bind(R.id.id_show_camera_iv1)
    ImageView show_camera_iv1;
    @Bind(R.id.id_show_camera_iv2)
    ImageView show_camera_iv2;
    @Bind(R.id.id_show_camera_iv3)
    ImageView show_camera_iv3;
    @Bind(R.id.id_show_camera_iv4)
    ImageView show_camera_iv4;
    /**
     * Cancelled together with timerTask only when the user leaves through the code 1 or code 2
     * dialog. Both are then set to null.
     */
    private Timer timer1;
    /**
     * Cancelled as soon as a face-recognition event without a photo arrives, before any dialog is
     * shown.
     */
    private TimerTask timerTask;



    /**
     * Runs on the main thread because it touches views and shows dialogs directly. The event's
     * fields are read once at the top, and the preferences are read again inside each branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        String message = event.getMessage();
        String messageurl = event.getMessageurl();
        boolean isphoto = event.isIsphoto();
        int code = event.getCode();
        int faceRecgMark = event.getFaceRecgMark();
        String msg = event.getMsg();
        // A photo slot still showing R.mipmap.tongming is empty; the first empty slot receives the result
        if (faceRecgMark != 1 && faceRecgMark != 2){
            if (faceRecgMark == 0){
                if (isphoto){
                    // Preferences are one file per user id, so slot urls of different users never
                    // share keys. UserManger.getUserInfo().getData() is dereferenced without a
                    // null check and must be populated before any event arrives.
                    SharedPreferences sharedPreferences=getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(),MODE_PRIVATE);
                    // photoMark is the number of slots the course uses. With value n, only the
                    // first n views, show_camera_iv through show_camera_iv(n-1), are searched for
                    // an empty slot. The default 0, or any value above 5, matches no branch, so
                    // the event changes nothing.
                    int photoMark = sharedPreferences.getInt("photoMark", 0);
                    // With a single slot there is no empty check, so every new photo overwrites
                    // show_camera_iv and its stored key. With more slots, a result that finds
                    // every slot filled is discarded.
                    if (photoMark == 1) {
                        // For photoMark 1, 2 and 3 le_course1 is hidden before the slot search, so
                        // it stays GONE even when no slot is empty.
                        le_course1.setVisibility(View.GONE);
                        // The content description keeps messageurl on the view itself, so the view
                        // shows the url's image while preferences keep message.
                        show_camera_iv.setContentDescription(messageurl);
                        // The bitmap is built from messageurl on the main thread inside this
                        // handler, before the view is updated.
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap);
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // The key joins the slot prefix, otcSn and learnsn with no separator. For
                        // otcSn 12 and learnsn 3 this gives "imgurl123"; the same result in the
                        // second slot gives "imgurl1123". The stored value is message, not the url
                        // shown in the view.
                        edit.putString("imgurl"+otcSn+learnsn,message);
                        // commit() writes synchronously, so the key is on disk when the handler
                        // returns. Its boolean result is not checked.
                        edit.commit();
                    } else if (photoMark == 2) {
                        le_course1.setVisibility(View.GONE);
                        // ConstantState equality is the empty-slot test: every drawable loaded
                        // from R.mipmap.tongming shares one ConstantState, while setImageBitmap
                        // installs a new BitmapDrawable whose state never matches. Each slot view
                        // must hold a drawable here, because getDrawable() is dereferenced without
                        // a check.
                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv.setImageBitmap(bitmap);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl"+otcSn+learnsn,message);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            // If slot 1 is also filled, no branch matches. The photo is neither
                            // shown nor stored, and no message appears.
                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                show_camera_iv1.setContentDescription(messageurl);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv1.setImageBitmap(bitmap);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1"+otcSn+learnsn,message);
                                edit.commit();
                            }
                        }
                    } else if (photoMark == 3) {
                        le_course1.setVisibility(View.GONE);
                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv.setImageBitmap(bitmap);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl"+otcSn+learnsn,message);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                show_camera_iv1.setContentDescription(messageurl);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv1.setImageBitmap(bitmap);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1"+otcSn+learnsn,message);
                                edit.commit();
                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    show_camera_iv2.setContentDescription(messageurl);
                                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv2.setImageBitmap(bitmap);
                                    int otcSn = sharedPreferences.getInt("otcSn",0);
                                    int learnsn = sharedPreferences.getInt("learnsn",0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl2"+otcSn+learnsn,message);
                                    edit.commit();
                                }
                            }
                        }
                    } else if (photoMark == 4) {
                        // From photoMark 4 on, le_course1 changes only when a slot is actually
                        // filled. A result that finds all slots full leaves its visibility as it
                        // was.
                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv.setImageBitmap(bitmap);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl"+otcSn+learnsn,message);

                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv1.setContentDescription(messageurl);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv1.setImageBitmap(bitmap);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1"+otcSn+learnsn,message);
                                edit.commit();
                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.GONE);
                                    show_camera_iv2.setContentDescription(messageurl);
                                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv2.setImageBitmap(bitmap);
                                    int otcSn = sharedPreferences.getInt("otcSn",0);
                                    int learnsn = sharedPreferences.getInt("learnsn",0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl2"+otcSn+learnsn,message);

                                    edit.commit();
                                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                        // Filling the fourth slot is the point where le_course1
                                        // becomes visible. The first three slots always hide it.
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv3.setContentDescription(messageurl);
                                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                        show_camera_iv3.setImageBitmap(bitmap);
                                        int otcSn = sharedPreferences.getInt("otcSn",0);
                                        // caseid holds the learnsn value, so this key has the same
                                        // form as the other slots.
                                        int caseid = sharedPreferences.getInt("learnsn",0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl3"+otcSn+caseid,message);
                                        edit.commit();
                                    }
                                }
                            }
                        }
                    } else if (photoMark == 5) {
                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv.setImageBitmap(bitmap);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl"+otcSn+learnsn,message);

                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv1.setContentDescription(messageurl);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv1.setImageBitmap(bitmap);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1"+otcSn+learnsn,message);
                                edit.commit();
                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.GONE);
                                    show_camera_iv2.setContentDescription(messageurl);
                                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv2.setImageBitmap(bitmap);
                                    int otcSn = sharedPreferences.getInt("otcSn",0);
                                    int learnsn = sharedPreferences.getInt("learnsn",0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl2"+otcSn+learnsn,message);
                                    edit.commit();
                                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv3.setContentDescription(messageurl);
                                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                        show_camera_iv3.setImageBitmap(bitmap);
                                        int otcSn = sharedPreferences.getInt("otcSn",0);
                                        int learnsn = sharedPreferences.getInt("learnsn",0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl3"+otcSn+learnsn,message);
                                        edit.commit();
                                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                        // The fifth slot is reached only when the first four all
                                        // hold photos. Filling it also keeps le_course1 visible.
                                        if (show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            le_course1.setVisibility(View.VISIBLE);
                                            show_camera_iv4.setContentDescription(messageurl);
                                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                            show_camera_iv4.setImageBitmap(bitmap);
                                            int otcSn = sharedPreferences.getInt("otcSn",0);
                                            int learnsn = sharedPreferences.getInt("learnsn",0);
                                            SharedPreferences.Editor edit = sharedPreferences.edit();
                                            edit.putString("imgurl4"+otcSn+learnsn,message);
                                            edit.commit();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }else {
                    // faceRecgMark 0 without a photo: the first empty slot is set back to the
                    // placeholder, its stored url becomes "", and a failure toast is shown.
                    SharedPreferences sharedPreferences=getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(),MODE_PRIVATE);

                    int photoMark = sharedPreferences.getInt("photoMark", 0);
                    if (photoMark == 1) {
                        le_course1.setVisibility(View.GONE);
                        // With photoMark 1 the single slot is reset even if it already shows a
                        // photo. The multi-slot branches reset only a slot that is already the
                        // placeholder.
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // The key is kept with an empty value rather than removed, so readers of
                        // this key get "" instead of a missing entry.
                        edit.putString("imgurl"+otcSn+learnsn,"");
                        edit.commit();
                        // The toast appears only when a slot was reset. With every slot filled,
                        // the failure produces no feedback.
                        Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (photoMark == 2) {
                        le_course1.setVisibility(View.GONE);
                        // The reset targets the first slot still on the placeholder. Filled slots
                        // keep their photos and stored urls.
                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl"+otcSn+learnsn,"");
                            edit.commit();
                            Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1"+otcSn+learnsn,"");
                                edit.commit();
                                Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                            }
                        }
                    } else if (photoMark == 3) {
                        le_course1.setVisibility(View.GONE);
                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl"+otcSn+learnsn,"");
                            edit.commit();
                            Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1"+otcSn+learnsn,"");
                                edit.commit();
                                Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();


                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                // Slot 2 is reset only when slot 2 itself is still empty. The
                                // outer check here tests show_camera_iv on both sides of &&.
                                if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn",0);
                                    int learnsn = sharedPreferences.getInt("learnsn",0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl2"+otcSn+learnsn,"");
                                    edit.commit();
                                    Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                                }
                            }
                        }
                    } else if (photoMark == 4) {
                        // With four or five slots, visibility is updated only inside the branch
                        // that resets a slot, in line with the placement branches.
                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl"+otcSn+learnsn,"");
                            edit.commit();
                            Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1"+otcSn+learnsn,"");
                                edit.commit();
                                Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.GONE);
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn",0);
                                    int learnsn = sharedPreferences.getInt("learnsn",0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl2"+otcSn+learnsn,"");
                                    edit.commit();
                                    Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                        // Resetting the fourth slot makes le_course1 visible, the
                                        // same as filling it.
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv3.setImageResource(R.mipmap.tongming);
                                        int otcSn = sharedPreferences.getInt("otcSn",0);
                                        int learnsn = sharedPreferences.getInt("learnsn",0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl3"+otcSn+learnsn,"");
                                        edit.commit();
                                        Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                                    }
                                }
                            }
                        }
                    } else if (photoMark == 5) {
                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl"+otcSn+learnsn,"");
                            edit.commit();
                            Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1"+otcSn+learnsn,"");
                                edit.commit();
                                Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.GONE);
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn",0);
                                    int learnsn = sharedPreferences.getInt("learnsn",0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl2"+otcSn+learnsn,"");
                                    edit.commit();
                                    Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv3.setImageResource(R.mipmap.tongming);
                                        int otcSn = sharedPreferences.getInt("otcSn",0);
                                        int learnsn = sharedPreferences.getInt("learnsn",0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl3"+otcSn+learnsn,"");
                                        edit.commit();
                                        Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                        // Last slot; if it already holds a photo, nothing is reset
                                        // and no toast is shown.
                                        if (show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            le_course1.setVisibility(View.VISIBLE);
                                            show_camera_iv4.setImageResource(R.mipmap.tongming);
                                            int otcSn = sharedPreferences.getInt("otcSn",0);
                                            int learnsn = sharedPreferences.getInt("learnsn",0);
                                            SharedPreferences.Editor edit = sharedPreferences.edit();
                                            edit.putString("imgurl4"+otcSn+learnsn,"");
                                            edit.commit();
                                            Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }else if (isphoto){
            // faceRecgMark 1 or 2 with a photo: recognition succeeded. The photo goes into the
            // first empty slot in the same order as the faceRecgMark 0 path.
            SharedPreferences sharedPreferences=getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(),MODE_PRIVATE);

            // The success toast is shown before the slot search, so it appears even when photoMark
            // matches nothing or every slot is full.
            Toasty.success(SpecifiedLearningCourseDetailsActivity.this,"人脸识别成功！",Toast.LENGTH_SHORT,true).show();

            int photoMark = sharedPreferences.getInt("photoMark", 0);
            // Same rules as the faceRecgMark 0 placement: photoMark 1 overwrites, and higher
            // values fill the first placeholder slot.
            if (photoMark == 1) {
                le_course1.setVisibility(View.GONE);
                show_camera_iv.setContentDescription(messageurl);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                show_camera_iv.setImageBitmap(bitmap);
                int otcSn = sharedPreferences.getInt("otcSn",0);
                int learnsn = sharedPreferences.getInt("learnsn",0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("imgurl"+otcSn+learnsn,message);
                edit.commit();
            } else if (photoMark == 2) {
                le_course1.setVisibility(View.GONE);
                // A photo fills slot 0 only while slot 0 still shows the placeholder.
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    int otcSn = sharedPreferences.getInt("otcSn",0);
                    int learnsn = sharedPreferences.getInt("learnsn",0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl"+otcSn+learnsn,message);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap);
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+otcSn+learnsn,message);
                        edit.commit();
                    }
                }
            } else if (photoMark == 3) {
                le_course1.setVisibility(View.GONE);
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    int otcSn = sharedPreferences.getInt("otcSn",0);
                    int learnsn = sharedPreferences.getInt("learnsn",0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl"+otcSn+learnsn,message);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap);
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+otcSn+learnsn,message);
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv2.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv2.setImageBitmap(bitmap);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl2"+otcSn+learnsn,message);
                            edit.commit();
                        }
                    }
                }
            } else if (photoMark == 4) {
                // From here the le_course1 visibility is set inside each filling branch rather
                // than before the search.
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    int otcSn = sharedPreferences.getInt("otcSn",0);
                    int learnsn = sharedPreferences.getInt("learnsn",0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl"+otcSn+learnsn,message);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap);
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+otcSn+learnsn,message);
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv2.setImageBitmap(bitmap);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl2"+otcSn+learnsn,message);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                // The fourth slot turns le_course1 visible, as in the other
                                // placement paths.
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setContentDescription(messageurl);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv3.setImageBitmap(bitmap);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl3"+otcSn+learnsn,message);
                                edit.commit();
                            }
                        }
                    }
                }
            } else if (photoMark == 5) {
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    int otcSn = sharedPreferences.getInt("otcSn",0);
                    int learnsn = sharedPreferences.getInt("learnsn",0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl"+otcSn+learnsn,message);

                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap);
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+otcSn+learnsn,message);
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv2.setImageBitmap(bitmap);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl2"+otcSn+learnsn,message);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setContentDescription(messageurl);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv3.setImageBitmap(bitmap);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl3"+otcSn+learnsn,message);
                                edit.commit();
                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                // The fifth slot is filled only when slots 0 to 3 all hold photos.
                                // Otherwise the result is dropped.
                                if (show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv4.setContentDescription(messageurl);
                                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv4.setImageBitmap(bitmap);
                                    int otcSn = sharedPreferences.getInt("otcSn",0);
                                    int learnsn = sharedPreferences.getInt("learnsn",0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl4"+otcSn+learnsn,message);
                                    edit.commit();
                                }
                            }
                        }
                    }
                }
            }
        }else {
            //人脸验证
            timerTask.cancel();
            // faceRecgMark 1 or 2 without a photo: recognition failed. timerTask was cancelled
            // just above, before the slot reset and the dialog.
            SharedPreferences sharedPreferences=getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(),MODE_PRIVATE);


            int photoMark = sharedPreferences.getInt("photoMark", 0);
            // Unlike the faceRecgMark 0 failure path, these resets show no toast; the dialog
            // chosen by code reports the outcome instead.
            if (photoMark == 1) {
                le_course1.setVisibility(View.GONE);
                show_camera_iv.setImageResource(R.mipmap.tongming);
                int otcSn = sharedPreferences.getInt("otcSn",0);
                int learnsn = sharedPreferences.getInt("learnsn",0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // The single slot is cleared without an empty check, matching the other photoMark
                // 1 branches.
                edit.putString("imgurl"+otcSn+learnsn,"");
                edit.commit();
            } else if (photoMark == 2) {
                le_course1.setVisibility(View.GONE);
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    int otcSn = sharedPreferences.getInt("otcSn",0);
                    int learnsn = sharedPreferences.getInt("learnsn",0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl"+otcSn+learnsn,"");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                    }
                }
            } else if (photoMark == 3) {
                le_course1.setVisibility(View.GONE);
                // Only a slot still showing the placeholder is reset, so photos already taken stay
                // on screen.
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    int otcSn = sharedPreferences.getInt("otcSn",0);
                    int learnsn = sharedPreferences.getInt("learnsn",0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl"+otcSn+learnsn,"");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv2.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl2"+otcSn+learnsn,"");
                            edit.commit();
                        }
                    }
                }
            } else if (photoMark == 4) {
                // For photoMark 4 and 5 each reset branch sets le_course1 itself, GONE for slots 0
                // to 2 and VISIBLE for slots 3 and 4.
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    int otcSn = sharedPreferences.getInt("otcSn",0);
                    int learnsn = sharedPreferences.getInt("learnsn",0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl"+otcSn+learnsn,"");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl2"+otcSn+learnsn,"");
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl3"+otcSn+learnsn,"");
                                edit.commit();
                            }
                        }
                    }
                }
            } else if (photoMark == 5) {
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    int otcSn = sharedPreferences.getInt("otcSn",0);
                    int learnsn = sharedPreferences.getInt("learnsn",0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl"+otcSn+learnsn,"");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                    edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl2"+otcSn+learnsn,"");
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl3"+otcSn+learnsn,"");
                                edit.commit();
                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                // Reached only when slots 0 to 3 all hold photos; a filled fifth
                                // slot leaves everything unchanged.
                                if (show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv4.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn",0);
                                    int learnsn = sharedPreferences.getInt("learnsn",0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl4"+otcSn+learnsn,"");
                                    edit.commit();
                                }
                            }
                        }
                    }
                }
            }
            // code picks the dialog: 1 and 2 each show a one-button dialog that ends the activity,
            // and any other value offers a retake. The slot reset above runs for every code.
            if (code == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                // The dialog body comes from diolog_learn_layout; only its message and button
                // texts are set here.
                final View view = View.inflate(SpecifiedLearningCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                TextView messagetext = (TextView) view.findViewById(R.id.message);
                messagetext.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                // The negative button is hidden, so the positive button is the only way out of
                // this dialog.
                negativeButton.setVisibility(View.GONE);
                positiveButton.setText("上传头像");
                final AlertDialog dialog = builder.create();
                // show() must come before setContentView below. AlertDialog installs its own
                // layout the first time it is shown, so content set earlier would be replaced.
                // Setting it afterwards puts the inflated view in the window.
                dialog.show();
                // 在屏幕上显示对话框
                dialog.getWindow().setContentView(view);
                // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                // background is visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Not cancelable: the back key and taps outside do nothing, and the user must
                // press the button.
                dialog.setCancelable(false);


                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关闭按钮
                        dialog.dismiss();
                        // timer1.cancel() stops the timer's thread and drops any remaining
                        // scheduled tasks. Nulling both fields follows, since a cancelled Timer
                        // cannot accept new tasks.
                        timer1.cancel();
                        timerTask=null;
                        timer1=null;
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        // The file name is rebuilt from the current user id and must match the one
                        // the slot urls were written to.
                        SharedPreferences sharedPreferences=getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+userId,MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // otcSn and learnsn are read before removal so the keys built below
                        // address the same course.
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        // All five slot keys are removed outright, even ones the photoMark of this
                        // course never used.
                        edit.remove("imgurl"+otcSn+learnsn);
                        edit.remove("imgurl1"+otcSn+learnsn);
                        edit.remove("imgurl2"+otcSn+learnsn);
                        edit.remove("imgurl3"+otcSn+learnsn);
                        edit.remove("imgurl4"+otcSn+learnsn);
                        edit.remove("format"+otcSn+learnsn);
                        // firsttime, num and intfirsttime are keyed by otcSn alone. Removing them
                        // clears that state for every learnsn under the same otcSn, while the
                        // other removals touch only this otcSn and learnsn pair.
                        edit.remove("firsttime"+otcSn);
                        edit.remove("num"+otcSn);
                        edit.remove("accessAudioUrl"+otcSn+learnsn);
                        edit.remove("intfirsttime"+otcSn);
                        // commit() writes synchronously, so the removals are on disk before
                        // finish() closes the screen.
                        edit.commit();
                        // Leaving the activity is the only result of this button; nothing is
                        // retried.
                        finish();

                    }
                });
            }else if (code==2){
                // Same dialog and cleanup as code 1; only the message and button text differ.
                AlertDialog.Builder builder = new AlertDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                final View view = View.inflate(SpecifiedLearningCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                TextView messagetext = (TextView) view.findViewById(R.id.message);
                messagetext.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                negativeButton.setVisibility(View.GONE);
                positiveButton.setText("确定");
                final AlertDialog dialog = builder.create();
                dialog.show();
                // 在屏幕上显示对话框
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);


                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关闭按钮
                        dialog.dismiss();
                        // Same teardown as code 1: timer stopped, fields nulled, course keys
                        // removed, activity finished.
                        timer1.cancel();
                        timerTask=null;
                        timer1=null;
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences=getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+userId,MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        edit.remove("imgurl"+otcSn+learnsn);
                        edit.remove("imgurl1"+otcSn+learnsn);
                        edit.remove("imgurl2"+otcSn+learnsn);
                        edit.remove("imgurl3"+otcSn+learnsn);
                        edit.remove("imgurl4"+otcSn+learnsn);
                        edit.remove("format"+otcSn+learnsn);
                        // These otcSn-only keys are cleared for every learnsn under this otcSn.
                        edit.remove("firsttime"+otcSn);
                        edit.remove("num"+otcSn);

                        edit.remove("accessAudioUrl"+otcSn+learnsn);
                        edit.remove("intfirsttime"+otcSn);
                        // Written synchronously before finish(), as in the code 1 handler.
                        edit.commit();
                        finish();


                    }
                });

            }else {
                // timerTask was already cancelled at the start of this branch. A second cancel()
                // on the same task returns false and has no further effect.
                timerTask.cancel();
                AlertDialog.Builder builder = new AlertDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                // This branch uses diolog_learn_person_layout, which has a title and keeps both
                // buttons.
                final View view = View.inflate(SpecifiedLearningCourseDetailsActivity.this, R.layout.diolog_learn_person_layout, null);
                final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                TextView title = (TextView) view.findViewById(R.id.title);
                TextView messageText = (TextView) view.findViewById(R.id.message);
                // The title is forced visible, and the message text comes from the event.
                title.setVisibility(View.VISIBLE);
                negativeButton.setText("我的头像");
                // msg is shown as given. TextView shows an empty message for null.
                messageText.setText(msg);

                // Dialog set-up follows the same order as above: show, then content view, then
                // transparent background.
                final AlertDialog dialog = builder.create();
                dialog.show();
                // 在屏幕上显示对话框
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Not cancelable, so the user must choose one of the two buttons.
                dialog.setCancelable(false);


                // The positive button leads to a retake in TakefacePhotoActivity. The current
                // activity stays open, and timer1 is not cancelled here.
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences=getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+userId,MODE_PRIVATE);
                        // This faceRecgMark is a new local inside the listener and hides the
                        // event's value of the same name. The mark passed on always comes from
                        // preferences, defaulting to 0.
                        int faceRecgMark = sharedPreferences.getInt("faceRecgMark",0);
                        // photoUrl defaults to "" when it was never stored, and is passed on
                        // unchanged.
                        String photoUrl = sharedPreferences.getString("photoUrl", "");

                        Bundle bundle = new Bundle();
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("photoUrl", photoUrl);
                        // Started for a result with request code 0, carrying the stored
                        // faceRecgMark and photoUrl.
                        startActivityForResult(TakefacePhotoActivity.class,bundle, 0);
                    }
                });
                // The negative button, labelled with the user's own avatar, dismisses the dialog
                // and opens the photo popup instead of the retake screen.
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the popup opens, so the two are never on
                        // screen together.
                        dialog.dismiss();
                        showTakePhotoPopupWindow();
                    }
                });
            }
        }
    }


}
