/*
 * Collects one maintenance record for a vehicle: a picked date, total mileage, a unit name, a
 * certificate code and up to five photos. Tapping an empty photo slot opens
 * TakePhotoTwoMainActivity. Each result fills the first empty slot in order and saves the uploaded
 * URL in the "VehTeeUrl12" preferences as photoUrl1 to photoUrl5. Submitting checks the inputs,
 * shows a progress dialog and sends the record as request id 1. On success, the stored URLs are
 * joined and sent as request id 2 together with the integer from the reply, then the screen
 * finishes and the preferences are cleared. Leaving through back or the back icon also clears them
 * after confirmation, so an abandoned edit's URLs are dropped.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;

import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Overrides getLayoutId, initData, requestData, onSuccess and onError from TwoBaseAty; the ids 1
 * and 2 given to Login are the ids the two callbacks test.
 */
public class SubMaintenanceActivity extends TwoBaseAty {

    /**
     * These views are assigned by the view binder; they stay package-private so it can write them.
     */
    @Bind(R.id.img_main_back)
    ImageView img_main_back;
    @Bind(R.id.tv_two_maintennance10)
    TextView tv_two_maintennance10;
    @Bind(R.id.tv_two_maintennance2)
    TextView tv_two_maintennance2;
    @Bind(R.id.ed_two_maintennance)
    EditText ed_two_maintennance;
    @Bind(R.id.ed_two_maintennance1)
    EditText ed_two_maintennance1;
    @Bind(R.id.ed_two_maintennance2)
    EditText ed_two_maintennance2;
    @Bind(R.id.img_twomain)
    ImageView img_twomain;
    @Bind(R.id.img_twomain1)
    ImageView img_twomain1;
    @Bind(R.id.img_twomain2)
    ImageView img_twomain2;
    @Bind(R.id.img_twomain3)
    ImageView img_twomain3;
    @Bind(R.id.img_twomain8)
    ImageView img_twomain8;
    @Bind(R.id.re_twomain)
    RelativeLayout re_twomain;
    /**
     * Taken once in initData, so the date picker always opens on the day the screen was opened.
     */
    private Calendar calender;
    /**
     * Zero-padded month and day of the last picked date, used only to build dateStr.
     */
    private String mouth1;
    private String day1;
    /**
     * The picked date as year-MM-dd, sent with the record; it stays null until a date is picked,
     * which the submit check enforces through the label text.
     */
    private String dateStr;
    /**
     * Created anew on each submit and dismissed only in the id 1 callbacks; it is not cancelable,
     * so the user waits for one of them.
     */
    private ProgressDialog mProgressDialog;
    private String vid;//传入的车辆ID
    /**
     * One drawable per photo slot, in slot order img_twomain, 1, 2, 3, 8; null marks the slot as
     * empty, and both onClick and onActivityResult test it.
     */
    private Drawable img_takephotoDrawable;
    private Drawable img_takephotoDrawable1;
    private Drawable img_takephotoDrawable2;
    private Drawable img_takephotoDrawable3;
    private Drawable img_takephotoDrawable4;

    /**
     * A single handler for all eight bound taps, dispatched on the view id.
     */
    @OnClick({R.id.img_main_back, R.id.img_twomain, R.id.img_twomain1, R.id.img_twomain2, R.id.img_twomain3, R.id.img_twomain8, R.id.tv_two_maintennance2, R.id.tv_two_maintennance10})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.img_main_back:

                // Confirming the abandon dialog clears every stored photo URL and then finishes;
                // cancelling only closes the dialog. onBackPressed repeats this flow.
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("是否放弃本次编辑");
                builder.setTitle("提示:");
                builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences sp = SubMaintenanceActivity.this.getSharedPreferences("VehTeeUrl12", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.clear();
                        // commit writes synchronously, so the clear is on disk before finish runs.
                        editor.commit();
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();

                break;
            case R.id.img_twomain:

                // Only an empty slot opens the camera; tapping a slot that already shows a photo
                // does nothing.
                if (img_takephotoDrawable == null) {

                    // If the camera check fails, only a toast is shown and the method returns
                    // without launching anything.
                    boolean isCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (!isCanUse) {//没有打开照相和摄影权限，需要手动到手机设置
                        ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    // Every slot uses request code 0 with no extras, so the result does not say
                    // which slot was tapped; onActivityResult fills the first empty slot instead.
                    startActivityForResult(TakePhotoTwoMainActivity.class, null, 0);
                }

                break;
            case R.id.img_twomain1:

                if (img_takephotoDrawable1 == null) {

                    boolean isCanUse = CameraCanUseUtils.isCameraCanUse();

                    if (!isCanUse) {//没有打开照相和摄影权限，需要手动到手机设置
                        ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoTwoMainActivity.class, null, 0);
                }

                break;
            case R.id.img_twomain2:

                if (img_takephotoDrawable2 == null) {
                    boolean isCanUse = CameraCanUseUtils.isCameraCanUse();

                    if (!isCanUse) {//没有打开照相和摄影权限，需要手动到手机设置
                        ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoTwoMainActivity.class, null, 0);
                }

                break;
            case R.id.img_twomain3:

                if (img_takephotoDrawable3 == null) {
                    boolean isCanUse = CameraCanUseUtils.isCameraCanUse();

                    if (!isCanUse) {//没有打开照相和摄影权限，需要手动到手机设置
                        ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoTwoMainActivity.class, null, 0);
                }

                break;
            case R.id.img_twomain8:

                if (img_takephotoDrawable4 == null) {
                    boolean isCanUse = CameraCanUseUtils.isCameraCanUse();

                    if (!isCanUse) {//没有打开照相和摄影权限，需要手动到手机设置
                        ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoTwoMainActivity.class, null, 0);
                }

                break;
            case R.id.tv_two_maintennance2:

                // The picker starts on calender's day and writes the chosen date into dateStr and
                // into the label.
                DatePickerDialog dialog = new DatePickerDialog(
                        this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {

                        // DatePicker months are zero-based, so the month is m+1, and m <= 8 covers
                        // months 1 to 9, which get a leading zero. For example, m=8, d=5 gives
                        // "09" and "05", while m=11 gives "12".
                        if (m <= 8) {
                            mouth1 = "0" + (m + 1);
                        } else {
                            mouth1 = String.valueOf(m + 1);
                        }

                        if (d <= 9) {
                            day1 = "0" + d;
                        } else {
                            day1 = String.valueOf(d);
                        }

                        // The year is not padded; the label shows this same text, and the submit
                        // check relies on that.
                        dateStr = y + "-" + mouth1 + "-" + day1;

                        tv_two_maintennance2.setText(dateStr);
                    }
                }
                        , calender.get(Calendar.YEAR),
                        calender.get(Calendar.MONTH),
                        calender.get(Calendar.DAY_OF_MONTH));

                dialog.show();
                // A tap outside the picker does not close it.
                dialog.setCanceledOnTouchOutside(false);
                break;
            case R.id.tv_two_maintennance10:

                // A date counts as chosen only when the label differs from this text; onDateSet is
                // the only code here that changes the label.
                if (tv_two_maintennance2.getText().toString().equals("请选择")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("请选择维护日期");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                    return;
                }

                // Each input is trimmed and must not be empty; the checks run in screen order and
                // stop at the first failure, each with its own prompt.
                String km = ed_two_maintennance.getText().toString().trim();
                if (km.equals("")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("请完善输入总里程");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                    return;
                }

                String name = ed_two_maintennance1.getText().toString().trim();
                if (name.equals("")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("请完善输入维护单位名称");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                    return;
                }

                String code = ed_two_maintennance2.getText().toString().trim();
                if (code.equals("")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("请完善输入合格证编码");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                    return;
                }

                SharedPreferences sp = getSharedPreferences("VehTeeUrl12", MODE_PRIVATE);
                String photoUrl1 = sp.getString("photoUrl1", "");
                String photoUrl2 = sp.getString("photoUrl2", "");
                String photoUrl3 = sp.getString("photoUrl3", "");
                String photoUrl4 = sp.getString("photoUrl4", "");
                String photoUrl5 = sp.getString("photoUrl5", "");

                // Only photoUrl1 is required, so one uploaded photo is enough to submit.
                if (photoUrl1.equals("")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("至少上传一张车辆维修照片");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                    return;
                }

                // Mileage must parse as a float: "12.5" passes, while "12km" gets past the empty
                // check above but fails here with a toast.
                float mileage;
                try {
                    mileage = Float.parseFloat(km);
                } catch (NumberFormatException e) {
                    showToast("请完善输入总里程");
                    return;
                }

                // With no user data, the submit stops here without any message and without a
                // progress dialog.
                LoginUserBean.DataBean userInfo =  UserManger.getUserInfo().getData();
                if(userInfo==null){
                    return;
                }
                String userId =  userInfo.getUserId();
                // The progress dialog goes up before the request and is dismissed in onSuccess or
                // onError for id 1.
                mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                mProgressDialog.setMessage("提交中...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                // Request id 1 marks the record submit; the photos are sent afterwards from
                // onSuccess.
                new Login().getMainCourseSure(vid, dateStr, mileage, name, code, userId, this, 1);

                break;
        }
    }

    /**
     * Replaces the default back action with the abandon dialog; super is not called, so only the
     * dialog's confirm button closes the screen.
     */
    @Override
    public void onBackPressed() {
        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
        builder.setMessage("是否放弃本次编辑");
        builder.setTitle("提示:");
        builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                SharedPreferences sp = SubMaintenanceActivity.this.getSharedPreferences("VehTeeUrl12", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.clear();
                editor.commit();
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_maintenance;
    }

    /**
     * Uses the bound inputs, so it must run after view binding; it colours the status bar, reads
     * the vehicle id and fixes the picker's start day.
     */
    @Override
    public void initData() {

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        // The screen must be started with extras that hold "vid", which is sent with both
        // requests.
        vid = getIntent().getExtras().getString("vid");

        calender = Calendar.getInstance();

        // Returning false lets the EditText handle the touch as well, so focus and typing still
        // work after the cursor is shown.
        ed_two_maintennance.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_DOWN == event.getAction()) {
                    ed_two_maintennance.setCursorVisible(true);// 再次点击显示光标
                }
                return false;
            }
        });
        ed_two_maintennance1.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_DOWN == event.getAction()) {
                    ed_two_maintennance1.setCursorVisible(true);// 再次点击显示光标
                }
                return false;
            }
        });
        ed_two_maintennance2.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_DOWN == event.getAction()) {
                    ed_two_maintennance2.setCursorVisible(true);// 再次点击显示光标
                }
                return false;
            }
        });

    }

    /**
     * Nothing loads when the screen opens; every request starts from the submit tap.
     */
    @Override
    public void requestData() {

    }

    /**
     * Handles camera results for request code 0. Result code 1 means the upload worked, and data
     * carries the network "url" and the local "localurl". The first slot with a null drawable gets
     * the photo: its URL is saved under the matching photoUrl key, the local file is decoded into
     * the slot, the next slot is shown with the placeholder image, and the drawable is kept to
     * mark the slot full.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            if (resultCode == 1) {

                if (data == null) {
                    return;
                } else {

                    String url = data.getStringExtra("url");//网络路径

                    String localurl = data.getStringExtra("localurl");// 本地路径

                    // Slots fill strictly in order: with two photos already taken, the next result
                    // goes to img_twomain2 and photoUrl3, and img_twomain3 is revealed.
                    if (img_takephotoDrawable == null) {//为空，证明没有拍照，这时候显示第一张照片

                        SharedPreferences sp = getSharedPreferences("VehTeeUrl12", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("photoUrl1", url);
                        editor.commit();

                        // The local path is kept as the content description; the bitmap is decoded
                        // from the local file, not from the network URL.
                        img_twomain.setContentDescription(localurl);

                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(localurl);
                        img_twomain.setImageBitmap(bitmap1);

                        img_twomain1.setVisibility(View.VISIBLE);
                        img_twomain1.setImageResource(R.mipmap.twomain);
                        // Reading the drawable after setImageBitmap marks this slot full for later
                        // taps and results.
                        img_takephotoDrawable = img_twomain.getDrawable();

                    } else if (img_takephotoDrawable1 == null) {

                        SharedPreferences sp = getSharedPreferences("VehTeeUrl12", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("photoUrl2", url);
                        editor.commit();

                        img_twomain1.setContentDescription(localurl);

                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(localurl);
                        img_twomain1.setImageBitmap(bitmap1);

                        img_twomain2.setVisibility(View.VISIBLE);
                        img_twomain2.setImageResource(R.mipmap.twomain);
                        img_takephotoDrawable1 = img_twomain1.getDrawable();

                    } else if (img_takephotoDrawable2 == null) {

                        SharedPreferences sp = getSharedPreferences("VehTeeUrl12", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("photoUrl3", url);
                        editor.commit();


                        img_twomain2.setContentDescription(localurl);

                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(localurl);
                        img_twomain2.setImageBitmap(bitmap1);

                        img_twomain3.setVisibility(View.VISIBLE);
                        img_twomain3.setImageResource(R.mipmap.twomain);
                        img_takephotoDrawable2 = img_twomain2.getDrawable();
                    } else if (img_takephotoDrawable3 == null) {

                        SharedPreferences sp = getSharedPreferences("VehTeeUrl12", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("photoUrl4", url);
                        editor.commit();

                        // The fourth photo shows re_twomain and puts the placeholder on
                        // img_twomain8, instead of making one more ImageView visible.
                        re_twomain.setVisibility(View.VISIBLE);

                        img_twomain3.setContentDescription(localurl);

                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(localurl);
                        img_twomain3.setImageBitmap(bitmap1);
                        img_twomain8.setImageResource(R.mipmap.twomain);

                        img_takephotoDrawable3 = img_twomain3.getDrawable();
                    } else if (img_takephotoDrawable4 == null) {

                        SharedPreferences sp = getSharedPreferences("VehTeeUrl12", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("photoUrl5", url);
                        editor.commit();


                        re_twomain.setVisibility(View.VISIBLE);

                        img_twomain8.setContentDescription(localurl);

                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(localurl);
                        img_twomain8.setImageBitmap(bitmap1);

                        img_takephotoDrawable4 = img_twomain8.getDrawable();

                    }
                }

            } else if (resultCode == 2) {

                // Result code 2 shows the upload-failure toast only when no data came back.
                if (data == null) {

                    Toast.makeText(this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();

                }
            }
        }
    }


    /**
     * For id 1, the submit succeeded and the reply's integer is passed on to the photo request.
     */
    @Override
    public void onSuccess(String response, Call call, Response response1, int id) {


        if (id == 1) {

            mProgressDialog.dismiss();

            // data is the integer from the parsed reply, forwarded as the third argument of
            // getTwoMaintwophoto.
            CheckBean checkBean = JSON.parseObject(response, CheckBean.class);

            int data = checkBean.getData();

            SharedPreferences sp = getSharedPreferences("VehTeeUrl12", MODE_PRIVATE);

            String photoUrl1 = sp.getString("photoUrl1", "");
            String photoUrl2 = sp.getString("photoUrl2", "");
            String photoUrl3 = sp.getString("photoUrl3", "");
            String photoUrl4 = sp.getString("photoUrl4", "");
            String photoUrl5 = sp.getString("photoUrl5", "");

            // Missing photos leave empty parts, so all five positions are always present; with two
            // photos the result is "u1@u2@@@". The URLs must be read here, before the clear below.
            String photoUrl = photoUrl1+"@"+photoUrl2+"@"+photoUrl3+"@"+photoUrl4+"@"+photoUrl5;

            Log.e("photoUrl",photoUrl);

            // Request id 2 sends the joined URLs; onSuccess and onError do nothing extra for id 2
            // beyond the base class.
            new Login().getTwoMaintwophoto(vid, 10, data, photoUrl, this, 2);
            // The screen finishes right after the photo request is sent, and the preferences are
            // cleared last, once the joined string is built.
            finish();

            showToast("提交成功");

            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            editor.commit();

        }

        // The base class handles every id, after the id 1 work above.
        super.onSuccess(response, call, response1, id);
    }

    @Override
    public void onError(String response, Call call, Response response1, int id) {

        // For the id 1 submit, the progress dialog is dismissed and the server's msg is shown; the
        // form stays filled, so the user can submit again.
        if (id == 1) {

            // The error body is read only for its message for the dialog.
            String msg = AppJsonUtil.getString(response, "msg");

            mProgressDialog.dismiss();

            TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
            builder1.setMessage(msg);
            builder1.setTitle("提示:");
            builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder1.create().show();
        }

        // Every id, including 1, is also passed to the base class.
        super.onError(response, call, response1, id);
    }


}
