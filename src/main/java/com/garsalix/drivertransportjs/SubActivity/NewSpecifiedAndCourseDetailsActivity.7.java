package com.garsalix.drivertransportjs.SubActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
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

import es.dmoral.toasty.Toasty;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen that collects up to five photos into fixed image slots. Each slot's value is kept in the
 * private preferences file named after this class, under "imgurl", "imgurl1" … "imgurl4" for slots
 * 0 to 4.
 */
public class NewSpecifiedAndCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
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
     * Number of photo slots in use; the event handler only touches slots below this count. Outside
     * 1 to 5 every slot is left alone, though the failure dialogs still run.
     */
    private int photoMark;
    /**
     * Cancelled and set to null when recognition fails with code 1 or 2.
     */
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * Visible only after the fourth or fifth slot is filled or marked. Any earlier slot hides it
     * again.
     */
    @Bind(R.id.le_course1)
    LinearLayout re_course1;

    /**
     * Receives photo results on the main thread, which every view and dialog call here requires.
     * faceRecgMark 1 or 2 means a face-recognition result and 0 a plain photo upload; any other
     * value is ignored. isphoto says whether the photo succeeded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        String message = event.getMessage();
        String messageurl = event.getMessageurl();
        boolean isphoto = event.isIsphoto();
        // Read only on the failed-recognition path, to choose which dialog appears.
        int code = event.getCode();
        int faceRecgMark = event.getFaceRecgMark(); //识别标记
        // Text shown in the retry dialog.
        String msg = event.getMsg();
        // Recognition path. On success the photo fills the next empty slot; on failure the slot is
        // marked, then a dialog chosen by code decides whether to retry or leave.
        if (faceRecgMark == 1||faceRecgMark == 2){
            if (isphoto) {
                // The toast is shown before a slot is chosen, so it appears even when every slot
                // is already full and nothing else changes.
                Toasty.success(this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
                // Every key in this method lives in this one file. The dialogs at the end clear or
                // read the same file, so renaming it in one place would split the data.
                SharedPreferences sharedPreferences = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                // With one slot there is no emptiness check, so each success overwrites slot 0 and
                // its "imgurl" value.
                if (photoMark == 1) {
                    re_course1.setVisibility(View.GONE);
                    // A failed attempt sets willNotDraw to true on this same slot. It must be
                    // reset to false, or the new bitmap would never be drawn.
                    show_camera_iv.setWillNotDraw(false);
                    // The view keeps messageurl as its content description, while the preferences
                    // keep message. They are separate event fields and are not interchangeable.
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap =HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("imgurl", message);
                    // commit() writes synchronously, so the value is stored before the next event
                    // is handled.
                    editor.commit();
                } else if (photoMark == 2) {
                    re_course1.setVisibility(View.GONE);
                    // A slot counts as filled when its ImageView has a drawable, and the first
                    // empty slot wins. Example: photoMark 3 with slots 0 and 1 filled puts the
                    // photo in slot 2 under "imgurl2"; with all three filled, nothing changes.
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl", message);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl1", message);
                        editor.commit();

                    }
                } else if (photoMark == 3) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);

                        Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl", message);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl1", message);
                        editor.commit();
                    }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {

                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmap);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl2", message);
                        editor.commit();
                    }

                }else if (photoMark==4){


                        // With four or five slots the panel visibility is set inside each branch,
                        // because it depends on which slot is reached.
                        if (show_camera_iv.getDrawable() == null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv.setWillNotDraw(false);
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);

                            show_camera_iv.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl", message);
                            editor.commit();
                        } else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);

                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl1", message);
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv2.setWillNotDraw(false);
                            show_camera_iv2.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv2.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl2", message);
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()==null) {
                            // Reaching the fourth slot reveals re_course1; earlier slots keep it
                            // hidden.
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setWillNotDraw(false);
                            show_camera_iv3.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv3.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl3", message);
                            editor.commit();
                        }

                }else if (photoMark==5){


                        if (show_camera_iv.getDrawable() == null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv.setWillNotDraw(false);
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);

                            show_camera_iv.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl", message);
                            editor.commit();
                        } else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()==null) {re_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);

                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl1", message);
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {re_course1.setVisibility(View.GONE);
                            show_camera_iv2.setWillNotDraw(false);
                            show_camera_iv2.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv2.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl2", message);
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()==null) {

                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setWillNotDraw(false);
                            show_camera_iv3.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);

                            show_camera_iv3.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl3", message);
                            editor.commit();
                        }
                        else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()!=null&&show_camera_iv4.getDrawable()==null) {
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv4.setWillNotDraw(false);
                            show_camera_iv4.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);

                            show_camera_iv4.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl4", message);
                            editor.commit();
                        }

                }
            }else {
                // A failed attempt never sets a drawable, so the marked slot still counts as empty
                // and the next successful photo lands in it.
                SharedPreferences sharedPreferences = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                if (photoMark == 1) {
                    re_course1.setVisibility(View.GONE);
                    // Marks the slot as not drawing and blanks its stored value rather than
                    // removing the key.
                    show_camera_iv.setWillNotDraw(true);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("imgurl", "");
                    editor.commit();
                } else if (photoMark == 2) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                    }
                } else if (photoMark == 3) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                    }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {
                        show_camera_iv2.setWillNotDraw(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl2", "");
                        editor.commit();
                    }

                }else if (photoMark==4){

                        if (show_camera_iv.getDrawable() == null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl", "");
                            editor.commit();
                        } else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl1", "");
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv2.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl2", "");
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()==null) {
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl3", "");
                            editor.commit();
                        }

                }else if (photoMark==5){

                        if (show_camera_iv.getDrawable() == null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl", "");
                            editor.commit();
                        } else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl1", "");
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv2.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl2", "");
                            editor.commit();
                        }
                        else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()==null) {
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl3", "");
                            editor.commit();
                        }
                        else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()!=null&&show_camera_iv4.getDrawable()==null) {
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv4.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl4", "");
                            editor.commit();
                        }
                }

            // The code is checked only after a failed recognition, and only after the slot has
            // been marked. Codes 1 and 2 end the session; any other code offers a retry.
            if (code==1){
                //没有个人头像
                timerTask.cancel();
                // Both timers are cancelled and then nulled. A cancelled Timer or TimerTask can't
                // be scheduled again, so a later run needs fresh instances.
                timer1.cancel();
                timerTask=null;
                timer1=null;
                AlertDialog.Builder dialog = new AlertDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                // Inflated with a null parent because the view is handed to the dialog window
                // afterwards.
                final View view = View.inflate(NewSpecifiedAndCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                TextView message_tv = (TextView) view.findViewById(R.id.message);
                message_tv.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                TextView positive_tv = (TextView) view.findViewById(R.id.positiveButton);
                TextView negative_tv = (TextView) view.findViewById(R.id.negativeButton);
                negative_tv.setVisibility(View.GONE);
                positive_tv.setText("确定");
                AlertDialog dialog1 = dialog.create();
                dialog1.show();
                // The custom view goes in after show(). AlertDialog installs its own layout when
                // it is first shown and would replace a view set any earlier.
                dialog1.getWindow().setContentView(view);

                // The transparent window background lets the inflated layout draw its own shape
                // without the default dialog frame.
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancellable, so Back and outside taps don't dismiss it; the button is the
                // only way out.
                dialog1.setCancelable(false);
                positive_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed before finish(), so its window is closed while
                        // the activity is still alive.
                        dialog1.dismiss();
                        SharedPreferences sharedPreferences = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // clear() empties the whole file before the screen closes. That includes
                        // the slot values and the "faceRecgMark" and "photoUrl" keys that the
                        // retry dialog reads.
                        editor.clear();
                        editor.commit();
                        finish();

                    }
                });
            }else if (code==2){
                // Same teardown as code 1; only the message differs.
                timerTask.cancel();
                timer1.cancel();
                timerTask=null;
                timer1=null;
                AlertDialog.Builder dialog = new AlertDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                final View view = View.inflate(NewSpecifiedAndCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                TextView message_tv = (TextView) view.findViewById(R.id.message);
                message_tv.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                TextView positive_tv = (TextView) view.findViewById(R.id.positiveButton);
                TextView negative_tv = (TextView) view.findViewById(R.id.negativeButton);
                negative_tv.setVisibility(View.GONE);
                positive_tv.setText("确定");
                AlertDialog dialog1 = dialog.create();
                dialog1.show();
                dialog1.getWindow().setContentView(view);

                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog1.setCancelable(false);
                positive_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.dismiss();
                        SharedPreferences sharedPreferences = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.clear();
                        editor.commit();
                        finish();

                    }
                });
            }
            else {
                // Only the task is cancelled here. timer1 stays usable, so a new task can be
                // scheduled on it after a retry.
                timerTask.cancel();
                AlertDialog.Builder dialog = new AlertDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                final View view = View.inflate(NewSpecifiedAndCourseDetailsActivity.this, R.layout.diolog_learn_person_layout, null);
                TextView positive_tv = (TextView) view.findViewById(R.id.positiveButton);
                TextView negative_tv = (TextView) view.findViewById(R.id.negativeButton);
                TextView title_tv = (TextView) view.findViewById(R.id.title);
                TextView message_tv = (TextView) view.findViewById(R.id.message);
                title_tv.setVisibility(View.VISIBLE);
                // This layout has a title and two buttons. Positive retries recognition; negative
                // is relabelled and opens the photo popup instead.
                negative_tv.setText("我的头像");
                // msg comes from the event, so the failure text is whatever the sender supplied.
                message_tv.setText(msg);
                AlertDialog dialog1 = dialog.create();
                dialog1.show();
                dialog1.getWindow().setContentView(view);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog1.setCancelable(false);
                positive_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissed before the next screen starts, since Back can't close this
                        // dialog.
                        dialog1.dismiss();
                        //跳转到识别界面
                        SharedPreferences sharedPreferences = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                        // Defaults of 0 and "" apply when these keys were never stored or have
                        // been cleared by a code 1 or 2 dialog.
                        int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                        String photourl = sharedPreferences.getString("photoUrl", "");
                        Bundle bundle = new Bundle();
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("photoUrl", photourl);

                        // Request code 0 identifies this launch when its result comes back.
                        startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                    }
                });
                negative_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.dismiss();
                        //弹出拍照
                        showTakePhotoPopupWindow();
                    }
                });
            }
            }
        } else if (faceRecgMark == 0) {
            // Plain photo path. It uses the same slot rules as above, but shows no success toast.
            // On failure it shows only a toast: timers are untouched and no dialog appears.
            if (isphoto) {
                SharedPreferences sharedPreferences = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                if (photoMark == 1) {
                    re_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap =HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("imgurl", message);
                    editor.commit();
                } else if (photoMark == 2) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl", message);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl1", message);
                        editor.commit();
                    }
                } else if (photoMark == 3) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl", message);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl1", message);
                        editor.commit();
                    }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmap);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl2", message);
                        editor.commit();
                    }

                }else if (photoMark==4){

                        if (show_camera_iv.getDrawable() == null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv.setWillNotDraw(false);
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl", message);
                            editor.commit();
                        } else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl1", message);
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv2.setWillNotDraw(false);
                            show_camera_iv2.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv2.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl2", message);
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()==null) {
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setWillNotDraw(false);
                            show_camera_iv3.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv3.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl3", message);
                            editor.commit();
                        }

                }else if (photoMark==5){

                        if (show_camera_iv.getDrawable() == null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv.setWillNotDraw(false);
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl", message);
                            editor.commit();
                        } else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl1", message);
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv2.setWillNotDraw(false);
                            show_camera_iv2.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv2.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl2", message);
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()==null) {
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setWillNotDraw(false);
                            show_camera_iv3.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv3.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl3", message);
                            editor.commit();
                        }
                        else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()!=null&&show_camera_iv4.getDrawable()==null) {
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv4.setWillNotDraw(false);
                            show_camera_iv4.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv4.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl4", message);
                            editor.commit();
                        }

                }
            }else {
                SharedPreferences sharedPreferences = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                if (photoMark == 1) {
                    re_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(true);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("imgurl", "");
                    editor.commit();
                    // Failure is reported by toast alone here. The slot stays empty for the next
                    // attempt.
                    Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();
                } else if (photoMark == 2) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                        Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                        Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();

                    }
                } else if (photoMark == 3) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                        Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();

                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();

                        Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();

                    }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {
                        show_camera_iv2.setWillNotDraw(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl2", "");
                        editor.commit();
                        Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();

                    }

                }else if (photoMark==4){


                        if (show_camera_iv.getDrawable() == null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl", "");
                            editor.commit();
                            Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();

                        } else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl1", "");
                            editor.commit();
                            Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();


                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv2.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl2", "");
                            editor.commit();
                            Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();

                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()==null) {
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl3", "");
                            editor.commit();
                            Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();

                        }

                }else if (photoMark==5){


                        if (show_camera_iv.getDrawable() == null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl", "");
                            editor.commit();
                            Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();
                        } else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl1", "");
                            editor.commit();
                            Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();



                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv2.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl2", "");
                            editor.commit();
                            Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();
                        }

                        else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()==null) {
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl3", "");
                            editor.commit();
                            Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();
                        }

                        else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()!=null&&show_camera_iv4.getDrawable()==null) {
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv4.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl4", "");
                            editor.commit();
                            Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();
                        }
                }
            }
        }
    }
}
