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
 * Course detail screen with five course photo slots, show_camera_iv through show_camera_iv4, which
 * are filled strictly in order. Each slot's uploaded image URL is kept under its own key in the
 * "CourseDetailsActivity" preferences file: slot 0 uses "imgurl", slot 1 "imgurl1", up to slot 4
 * "imgurl4".
 */
public class CourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {


    /**
     * Both fields must be non-null when a failed face-recognition event arrives. The code 1 and
     * code 2 paths cancel and null both of them, and the generic failure path cancels only
     * timerTask.
     */
    private TimerTask timerTask;
    private Timer timer1;
    /**
     * A slot counts as occupied only while getDrawable() is non-null. Every slot choice below
     * depends on this, so clearing a slot's drawable frees it for the next photo.
     */
    @Bind(R.id.id_show_camera_iv)
    ImageView show_camera_iv;//课程照片1
    @Bind(R.id.id_show_camera_iv1)
    ImageView show_camera_iv1;//课程照片2
    @Bind(R.id.id_show_camera_iv2)
    ImageView show_camera_iv2;//课程照片3
    @Bind(R.id.id_show_camera_iv3)
    ImageView show_camera_iv3;//课程照片4
    @Bind(R.id.id_show_camera_iv4)
    ImageView show_camera_iv4;//课程照片5
    /**
     * Hidden whenever one of the first three slots is written, and shown only when the fourth or
     * fifth slot is written. With photoMark 1 to 3 it therefore always ends up hidden.
     */
    @Bind(R.id.le_course1)
    LinearLayout re_course1;


    /**
     * photoMark N makes slots 0 to N-1 eligible. For example, with photoMark 3 and slots 0 and 1
     * already filled, the photo goes to show_camera_iv2 under "imgurl2". With all three filled,
     * nothing is shown or stored. Any value outside 1 to 5 leaves every slot untouched.
     */
    private int photoMark ;//点击相机的标识，可以是1,2,3,4,5.有5个相机，

    // Handles face recognition / photo upload results: fills the next free course photo slot
    // and, after a failed face recognition, shows the matching dialog.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Runs on the main thread because of ThreadMode.MAIN, so views are changed directly and
        // each commit() blocks that thread until the write finishes. imgurl is the uploaded URL
        // that goes into preferences, while the path from getMessageurl() is what gets loaded into
        // the view.
        String imgurl = messageEvent.getMessage();
        String bitmap = messageEvent.getMessageurl();
        // Chooses between the branch that fills a slot and the branch that marks it as failed.
        boolean isphoto = messageEvent.isIsphoto();
        // Only read after a failed face recognition. 1 and 2 end the screen, and any other value
        // offers a retry.
        int code=messageEvent.getCode();
        // 1 and 2 take the face-recognition path and 0 takes the plain-upload path. Any other
        // value makes the whole handler a no-op.
        int faceRecgMark=messageEvent.getFaceRecgMark();
        String msg=messageEvent.getMsg();
        SharedPreferences preferences;
        SharedPreferences.Editor editor;
        // The non-short-circuit | evaluates both comparisons, but the result is the same as with
        // ||, so 1 and 2 are handled identically.
        if (faceRecgMark==1|faceRecgMark==2) {
            if (isphoto) {
                // Shown before any slot is checked, so the toast appears even when every eligible
                // slot is already full and nothing gets stored.
                Toasty.success(this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
                preferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                // With a single slot there is no drawable check, so a later photo replaces the
                // earlier one and overwrites "imgurl".
                if (photoMark == 1) {
                    re_course1.setVisibility(View.GONE);
                    // Turns drawing back on in case an earlier failure on this empty slot switched
                    // it off.
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(bitmap);//添加描述，是bitmap路径
                    Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                    show_camera_iv.setImageBitmap(bitmap1);
                    editor = preferences.edit();
                    editor.putString("imgurl", imgurl);
                    // commit() writes synchronously, so the URL is on disk before the next event
                    // reads or clears the file.
                    editor.commit();
                } else if (photoMark == 2) {
                    re_course1.setVisibility(View.GONE);
                    // The order of these checks is the fill order. Each branch requires every
                    // earlier slot to be occupied, so at most one slot is written per event.
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl1", imgurl);
                        editor.commit();
                    }
                } else if (photoMark == 3) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl1", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl2", imgurl);
                        editor.commit();
                    }
                } else if (photoMark == 4) {
                    if (show_camera_iv.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl1", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl2", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() == null) {
                        // Writing the fourth slot is what makes re_course1 visible.
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(false);
                        show_camera_iv3.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv3.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl3", imgurl);
                        editor.commit();
                    }
                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl1", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl2", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(false);
                        show_camera_iv3.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv3.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl3", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() != null && show_camera_iv4.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setWillNotDraw(false);
                        show_camera_iv4.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv4.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl4", imgurl);
                        editor.commit();
                    }
                }

            } else {
                // The failure path picks the slot with the same rules as the success path, so the
                // slot marked here is the one that would have received the photo.
                preferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                if (photoMark == 1) {
                    re_course1.setVisibility(View.GONE);
                    // The slot had no drawable to begin with and gets none here. It stays free, so
                    // the next photo targets it again.
                    show_camera_iv.setWillNotDraw(true);
                    editor = preferences.edit();
                    // An empty string replaces any URL previously stored under this slot's key.
                    editor.putString("imgurl", "");
                    editor.commit();
                } else if (photoMark == 2) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                    }
                } else if (photoMark == 3) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        show_camera_iv2.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl2", "");
                        editor.commit();
                    }
                } else if (photoMark == 4) {
                    if (show_camera_iv.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl2", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl3", "");
                        editor.commit();
                    }
                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl2", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl3", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() != null && show_camera_iv4.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl4", "");
                        editor.commit();
                    }
                }

                // Code 1 means the user has no profile photo, so recognition cannot run. The timer
                // is stopped and the screen can only be left.
                if (code == 1) {
                    // A cancelled java.util.Timer cannot schedule again, so both references are
                    // dropped together. Calling cancel() on a null field here would throw
                    // NullPointerException.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask=null;
                    timer1=null;
                    final AlertDialog.Builder builder=new AlertDialog.Builder(CourseDetailsActivity.this);
                    // The negative button in this layout is hidden below, leaving a single confirm
                    // button.
                    final View view2=View.inflate(CourseDetailsActivity.this,R.layout.diolog_learn_layout,null);
                    TextView message=view2.findViewById(R.id.message);
                    message.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                    final TextView btOk=view2.findViewById(R.id.positiveButton);
                    TextView btNo=view2.findViewById(R.id.negativeButton);
                    btNo.setVisibility(View.GONE);
                    btOk.setText("确定");
                    final AlertDialog dialog=builder.create();
                    // show() must come before getWindow().setContentView(). AlertDialog installs
                    // its own content when it is first shown, which would replace a view set
                    // earlier.
                    dialog.show();
                    dialog.getWindow().setContentView(view2);
                    // A transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    //点击窗口外侧不会消失
                    dialog.setCancelable(false);
                    btOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears every key in the preferences file, not only the slot URLs.
                            // That includes faceRecgMark and photoUrl, which the retry dialog
                            // reads. The activity then finishes.
                            dialog.dismiss();
                            SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.clear();
                            editor.commit();
                            finish();
                        }
                    });
                }else if(code==2){
                    // Code 2 means the system is under maintenance. It ends the session exactly
                    // like code 1: timers stopped, preferences cleared, screen closed.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask=null;
                    timer1=null;
                    final AlertDialog.Builder builder=new AlertDialog.Builder(CourseDetailsActivity.this);
                    final View view2=View.inflate(CourseDetailsActivity.this,R.layout.diolog_learn_layout,null);
                    TextView message=view2.findViewById(R.id.message);
                    message.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                    final TextView btOk=view2.findViewById(R.id.positiveButton);
                    TextView btNo=view2.findViewById(R.id.negativeButton);
                    btNo.setVisibility(View.GONE);
                    btOk.setText("确定");
                    final AlertDialog dialog=builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    //点击窗口外侧不会消失
                    dialog.setCancelable(false);
                    btOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.clear();
                            editor.commit();
                            finish();
                        }
                    });
                }else {
                    // Only the task is cancelled here. timer1 is still live, but a cancelled
                    // TimerTask cannot be rescheduled, so resuming needs a new task on that timer.
                    timerTask.cancel();
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // This layout has a title and two buttons: confirm retakes the face photo, and
                    // the negative button is relabelled to open the avatar flow.
                    final View view2 = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    final TextView btOk = view2.findViewById(R.id.positiveButton);
                    final TextView btNo = view2.findViewById(R.id.negativeButton);
                    TextView title = view2.findViewById(R.id.title);
                    TextView message = view2.findViewById(R.id.message);
                    title.setVisibility(View.VISIBLE);
                    btNo.setText("我的头像");
                    // The message comes from the event's msg as is, so its wording is set by
                    // whoever posts the event.
                    message.setText(msg);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    //点击窗口外侧不会消失
                    dialog.setCancelable(false);
                    btOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // These values come from preferences, not from the event. The local
                            // faceRecgMark shadows the event's value, and absent keys give 0 and
                            // "".
                            dialog.dismiss();
                            SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                            Bundle bundles = new Bundle();
                            bundles.putInt("faceRecgMark", faceRecgMark);
                            bundles.putString("photoUrl", photoUrl);
                            // Request code 0. The stored mark and photo URL are handed to
                            // TakefacePhotoActivity in the bundle.
                            startActivityForResult(TakefacePhotoActivity.class, bundles, 0);
                        }
                    });
                    btNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismisses the dialog before opening the popup, so the popup is not
                            // shown beneath a dialog that can only be closed by its buttons.
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }

            }
        } else if (faceRecgMark == 0) {
            // Plain upload without face recognition. There is no success toast, and the timer and
            // dialogs are never touched on this path.
            if (isphoto) {
                preferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                // The slot rules here match the face-recognition branch: photoMark limits the
                // range, and the first empty slot is used.
                if (photoMark == 1) {
                    re_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(bitmap);//添加描述，是bitmap路径
                    Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                    show_camera_iv.setImageBitmap(bitmap1);
                    editor = preferences.edit();
                    editor.putString("imgurl", imgurl);
                    editor.commit();
                } else if (photoMark == 2) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl1", imgurl);
                        editor.commit();
                    }
                } else if (photoMark == 3) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl1", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl2", imgurl);
                        editor.commit();
                    }
                } else if (photoMark == 4) {
                    if (show_camera_iv.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl1", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl2", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(false);
                        show_camera_iv3.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv3.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl3", imgurl);
                        editor.commit();
                    }
                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl1", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl2", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(false);
                        show_camera_iv3.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv3.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl3", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() != null && show_camera_iv4.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setWillNotDraw(false);
                        show_camera_iv4.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv4.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl4", imgurl);
                        editor.commit();
                    }
                }

            } else {
                // A failed plain upload marks the chosen slot as on the face-recognition path. The
                // only feedback is a toast, and no timer or dialog is involved.
                preferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                if (photoMark == 1) {
                    re_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(true);
                    editor = preferences.edit();
                    editor.putString("imgurl", "");
                    editor.commit();
                    // The toast is shown only when some slot matched. If every eligible slot is
                    // full, a failed upload passes without any message.
                    Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                } else if (photoMark == 2) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                } else if (photoMark == 3) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        show_camera_iv2.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl2", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                } else if (photoMark == 4) {
                    // For photoMark 4 and 5, re_course1 is updated only inside a matching branch,
                    // so a failure with all slots full leaves it unchanged.
                    if (show_camera_iv.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl2", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl3", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl2", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl3", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() != null && show_camera_iv4.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl4", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
