package com.garsalix.drivertransportjs.SubActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.CheckUserIdBean;
import com.garsalix.drivertransportjs.bean.FindByLoopholeBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.LoopholeReformBean;
import com.garsalix.drivertransportjs.bean.SignByBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.LinePathView;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends TwoBaseAty, which calls getLayoutId, initData and requestData and receives the onSuccess
 * and onError callbacks; each Login call below passes this activity plus an integer, and that
 * integer comes back as requestCode to select the branch that handles the reply.
 */
public class RectifyhiddenroadActivity extends TwoBaseAty {

    /**
     * Number of digits the cost field ed_yinghuo3 keeps after the decimal point; with 2, typing
     * 12.345 is cut back to 12.34 by the watcher set up in initData.
     */
    private static final int DECIMAL_DIGITS =2 ;
    /**
     * Request code handed to ActivityCompat.requestPermissions together with PERMISSIONS_STORAGE
     * in verifyStoragePermissions; only write access is checked again later, before the checker's
     * signature is saved.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Set to Calendar.getInstance() in initData; its year, month and day seed the deadline
     * DatePickerDialog, so the picker opens on the current date.
     */
    private Calendar calender;
    @Bind(R.id.lv_hidden)
    LinearListView lv_hidden;
    @Bind(R.id.tv_shenhe)
    TextView tv_shenhe;
    @Bind(R.id.img_hiddenback)
    ImageView img_hiddenback;
    @Bind(R.id.tv_use10)
    TextView tv_use10;
    @Bind(R.id.tv_use11)
    TextView tv_use11;
    @Bind(R.id.tv_use12)
    TextView tv_use12;
    @Bind(R.id.tv_use13)
    TextView tv_use13;
    @Bind(R.id.tv_use14)
    TextView tv_use14;
    @Bind(R.id.tv_use15)
    TextView tv_use15;
    /**
     * Signature pad used by both signature flows: getTouched() decides whether anything was drawn,
     * and save(path) writes the PNG that uploadImg or uploadImgshangji then posts.
     */
    @Bind(R.id.signatureview)
    LinePathView signatureview;
    @Bind(R.id.img_jige)
    ImageView img_jige;
    @Bind(R.id.img_nojige)
    ImageView img_nojige;
    /**
     * Bound to tv_after1; a tap on it clears the signature pad so the user can sign again.
     */
    @Bind(R.id.tv_after1)
    TextView tv_sign;
    @Bind(R.id.tv_yinghuotime)
    TextView tv_yinghuotime;
    @Bind(R.id.tv_yinghuosure1)
    TextView tv_yinghuosure1;
    @Bind(R.id.img_takephoto)
    ImageView img_takephoto;
    @Bind(R.id.img_takephoto1)
    ImageView img_takephoto1;
    @Bind(R.id.img_takephoto2)
    ImageView img_takephoto2;
    @Bind(R.id.ed_yinghuo)
    EditText ed_yinghuo;
    @Bind(R.id.ed_yinghuo2)
    EditText ed_yinghuo2;
    @Bind(R.id.img_takephoto3)
    ImageView img_takephoto3;
    @Bind(R.id.img_takephoto4)
    ImageView img_takephoto4;
    @Bind(R.id.img_takephoto5)
    ImageView img_takephoto5;
    @Bind(R.id.tv_yinghuosure3)
    TextView tv_yinghuosure3;
    /**
     * Shown or hidden row by row inside LoopholeReformData: a row with lastCMark 0 shows it and a
     * row with lastCMark 1 hides it, so the last matching row in the list decides the final state.
     */
    @Bind(R.id.le_hole)
    LinearLayout le_hole;
    @Bind(R.id.ed_yinghuo3)
    EditText ed_yinghuo3;
    /**
     * Checker panel; LoopholeInspectorReformData shows it only when the logged-in user's id equals
     * checkUserId.
     */
    @Bind(R.id.le_hole2)
    LinearLayout le_hole2;
    @Bind(R.id.re_hole)
    RelativeLayout re_hole;
    /**
     * Extra section revealed when the pass image is tapped and hidden again when the fail image is
     * tapped.
     */
    @Bind(R.id.le_hole3)
    LinearLayout le_hole3;
    @Bind(R.id.tv_yinghuosure4)
    TextView tv_yinghuosure4;
    @Bind(R.id.tv_yinghuotime2)
    TextView tv_yinghuotime2;
    @Bind(R.id.img_hole)
    ImageView img_hole;
    @Bind(R.id.re_hidden1)
    RelativeLayout re_hidden1;
    @Bind(R.id.re_hidden2)
    RelativeLayout re_hidden2;
    @Bind(R.id.re_hidden3)
    RelativeLayout re_hidden3;
    @Bind(R.id.line_shenhe)
    View line_shenhe;
    @Bind(R.id.tv_user1)
    TextView tv_yinghuo;
    @Bind(R.id.tv_user7)
    TextView tv_changeuser;
    @Bind(R.id.tv_user5)
    TextView tv_change;
    @Bind(R.id.tv_user9)
    TextView tv_examItem;
    @Bind(R.id.tv_num1)
    TextView tv_num1;
    @Bind(R.id.tv_zhengai1)
    TextView tv_zhengai1;
    private String plateNo;
    /**
     * Exam sn from the launching Intent; used to fetch the hazard record and, when a new hazard is
     * added, sent along with the plate and exam item.
     */
    private int sn;
    private String examItemType;
    private String examItem;
    private String userName;
    private String userId;
    /**
     * Checker verdict: 0 until a choice is made, 1 after tapping img_jige and 2 after img_nojige;
     * tv_yinghuosure4 refuses to continue while it is still 0 and passes the value on to save.
     */
    private int checkMark;
    /**
     * Copied from the hazard record in onSuccess and forced to 1 once the record already has a
     * first photo; while it is 1, the date, photo, delete, picker and save handlers for the hazard
     * return at once and ed_yinghuo is disabled on its next text change.
     */
    private int lastRMark;
    private long expirationDate;
    private String loopholeLevelname;
    /**
     * Chooses between modifying and adding in the save handler: true after a hazard record was
     * fetched or after an add succeeded, so a second save updates the record stored under yhsn
     * instead of creating another.
     */
    private boolean isloop;
    /**
     * dateStr is the deadline sent with add and modify; LoopholeReformData sets it to today's date
     * as yyyy-MM-dd and the date picker replaces it, while day1 and mouth1 hold the zero-padded
     * parts the picker builds it from.
     */
    private String dateStr,day1,mouth1;
    private FindByLoopholeBean findByLoopholeBean;
    /**
     * checkUserId is the checker assigned to the current reform row, filled by
     * LoopholeInspectorReformData; orgId comes from the Intent and is passed to the rectifier
     * picker and the superior screen.
     */
    private String checkUserId,orgId;
    /**
     * sn of the checker record returned by LoopholeInspectorReformData; it identifies the record
     * sent with the verdict and with the superior step.
     */
    private int snShenhe;
    /**
     * Reform rows whose lastCMark is 0; only element 0 fills the editable reform section.
     */
    private ArrayList<LoopholeReformBean.RowsBean> reformlist = new ArrayList<>();
    /**
     * Reform rows whose lastCMark is not 0; the adapter lists them and their count picks the round
     * label in tv_num1.
     */
    private ArrayList<LoopholeReformBean.RowsBean> reformsublist = new ArrayList<>();
    /**
     * Progress dialog shared by every submission; each submit creates a new one, and the matching
     * onSuccess or onError branch dismisses it, so a submit path that never gets a reply keeps the
     * screen blocked because it is not cancelable.
     */
    private ProgressDialog mProgressDialog;
    /**
     * sn1 is the sn of the first unchecked reform row, set in LoopholeReformData and used both to
     * submit the reform and to look up its checker.
     */
    private int data , sn1;
    /**
     * Directory Pictures/Signname in public external storage; both signature flows create it on
     * demand and write their PNG files there.
     */
    final File fileDir = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES), "Signname");

    @Override
    public int getLayoutId() {
        return R.layout.activity_rectifyhiddenroad;
    }



    /**
     * One ButterKnife handler for all listed view ids. Most hazard-side branches return early when
     * lastRMark is 1 so a submitted hazard cannot be edited, while the reform-side photo branches
     * check the rPhotoUrl1 entry of VehTeeUrl9 instead.
     */
    @Override
    @OnClick({R.id.img_jige, R.id.img_nojige, R.id.tv_after1, R.id.img_takephoto, R.id.img_takephoto2,
            R.id.img_takephoto1, R.id.tv_use10, R.id.tv_use12, R.id.tv_use11, R.id.img_hiddenback,
            R.id.tv_shenhe, R.id.tv_yinghuosure1, R.id.re_hidden1, R.id.re_hidden2,
            R.id.re_hidden3, R.id.tv_use13, R.id.tv_use15, R.id.tv_use14,R.id.img_takephoto3,
            R.id.img_takephoto4,R.id.img_takephoto5,R.id.tv_yinghuosure4})
    public void onClick(View v) {
        switch (v.getId()) {
            // Pass choice: swaps both images to their pass state, reveals le_hole3 and records
            // checkMark 1 for tv_yinghuosure4.
            case R.id.img_jige:
                img_jige.setImageResource(R.mipmap.zhenggaijige1);
                img_nojige.setImageResource(R.mipmap.zhenggainojige);
                le_hole3.setVisibility(View.VISIBLE);
                checkMark = 1;
                break;
            // Fail choice: swaps both images to their fail state, hides le_hole3 and records
            // checkMark 2.
            case R.id.img_nojige:
                img_jige.setImageResource(R.mipmap.zhenggaijige);
                img_nojige.setImageResource(R.mipmap.zhenggainojige1);
                le_hole3.setVisibility(View.GONE);
                checkMark = 2;
                break;
            // Opens the deadline picker unless the hazard is locked; the chosen date goes both
            // into dateStr, which is what is sent, and into tv_change, which is what the save
            // handler checks.
            case R.id.re_hidden2:
                if(lastRMark == 1){
                    return;
                }
                DatePickerDialog dialog = new DatePickerDialog(RectifyhiddenroadActivity.this, R.style.MyDatePickerDialogTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                // month is zero-based
                                if (month < 9){
                                    mouth1 = "0"+(month+1);
                                }else {
                                    mouth1 = String.valueOf(month+1);
                                }
                                if (dayOfMonth <= 9){
                                    day1 = "0"+dayOfMonth;
                                }else {
                                    day1 = String.valueOf(dayOfMonth);
                                }
                                // Month index 8 becomes 09, index 9 becomes 10, and day 5 becomes
                                // 05, so the text always has the yyyy-MM-dd shape that
                                // LoopholeReformData also writes.
                                dateStr =String.valueOf(year)+"-"+ mouth1 +"-"+day1;
                                tv_change.setText(dateStr);
                            }
                        }, calender .get(Calendar.YEAR), calender .get(Calendar.MONTH), calender .get(Calendar.DATE));
                dialog .show();
                // Called after show(); the dialog can then only be closed with its own buttons.
                dialog .setCanceledOnTouchOutside(false);
                break;
            // Clears the drawing; getTouched() is what later decides whether a signature exists.
            case R.id.tv_after1:
                signatureview.clear();
                break;
            // Saves the hazard. Checks run in order and each shows a dialog and stops: at least
            // one photo, a deadline, a chosen rectifier and a description; only then is the
            // progress dialog shown and the add or modify call made.
            case R.id.tv_yinghuosure1:
                if(lastRMark == 1){
                    return;
                }
                // Only slot 1 is tested because every delete shifts later photos down, so slot 1
                // is filled whenever any slot is.
                SharedPreferences preferences = getSharedPreferences("VehTeeUrl7", Context.MODE_PRIVATE);
                String photoUrl1 = preferences.getString("photoUrl1", "");
                String photoUrl2 = preferences.getString("photoUrl2", "");
                String photoUrl3 = preferences.getString("photoUrl3", "");
                if (photoUrl1.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                    builder.setMessage("请至少拍一张照片,再提交");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
                SharedPreferences preferencesloo = getSharedPreferences("loopholeLevel1", Context.MODE_PRIVATE);
                String loopholeLevel = preferencesloo.getString("loopholeLevel", "");
                // The displayed deadline is checked here, but dateStr is what the calls below
                // send; both are set together by the picker and by LoopholeReformData.
                String dateStr1 = tv_change.getText().toString().trim();
                if (dateStr1.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                    builder.setMessage("请整改期限选择一下");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
                // 请选择 is the placeholder LoopholeReformData shows when the reform row has no
                // rectifier name, so seeing it means no one has been chosen.
                String selectUserName = tv_changeuser.getText().toString();
                if (selectUserName.equals("请选择")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                    builder.setMessage("请选完整改人,再提交");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
                final String desc = ed_yinghuo.getText().toString().trim();
                if (desc.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                    builder.setMessage("请完善隐患描述");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
                // The rectifier id comes from userId2, written by the rectifier picker result, by
                // LoopholeReformData or by the code 3017 error branch; it is sent even if empty.
                SharedPreferences preferences1 = getSharedPreferences("userId2", Context.MODE_PRIVATE);
                String selectuserId = preferences1.getString("userId", "");
                // Returns silently without a dialog when no user is logged in; this happens before
                // the progress dialog, so nothing is left on screen.
                LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
                if (userInfo == null){
                    return;
                }
                String userId = userInfo.getUserId();
                // Not cancelable, so it stays until onSuccess or onError for code 2 or 3 dismisses
                // it.
                mProgressDialog = new ProgressDialog(RectifyhiddenroadActivity.this, ProgressDialog.THEME_HOLO_DARK);
                mProgressDialog.setMessage("保存中...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                // Modify uses the hazard sn stored in yhsn1 and reports under code 3; add sends
                // the exam fields and reports under code 2, whose reply stores the new sn and
                // switches isloop to true.
                if (isloop) {
                    SharedPreferences preferencesyh = getSharedPreferences("yhsn1", Context.MODE_PRIVATE);
                    int yhsn = preferencesyh.getInt("yhsn", 0);
                    new Login().getUserModLoophole(loopholeLevel,yhsn, desc, photoUrl1, photoUrl2, photoUrl3, 2, dateStr, selectuserId, RectifyhiddenroadActivity.this, 3);
                }else {
                    new Login().getUserAddLoophole(loopholeLevel, orgId, userId, plateNo, 2, sn,
                            examItemType, examItem,desc, photoUrl1, photoUrl2, photoUrl3, dateStr, selectuserId, RectifyhiddenroadActivity.this, 2);
                }
                break;
            // Hazard photo slot 1: locked after submission, debounced against double taps, and
            // opens the camera screen under request code 2 only while the slot shows the add
            // placeholder.
            case R.id.img_takephoto:
                if(lastRMark == 1){
                    return;
                }
                if(Utils.isFastDoubleClick()){
                    return;
                }
                // Compares drawable constant states with the photo_more resource, so a slot
                // already showing a photo or a downloaded image ignores the tap.
                if (img_takephoto.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(RectifyhiddenroadActivity.this, R.mipmap.photo_more).getConstantState())) {
                    // When the camera cannot be used, a toast asks the user to allow camera access
                    // in the phone settings and no screen is opened.
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (cameraCanUse){
                        startActivityForResult(TakePhotoLoopholeActivity.class,null,2);
                    }else {
                        ToastUtil.showShortToast(RectifyhiddenroadActivity.this,"请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }

                }
                break;
            // Hazard photo slot 2; same guards as slot 1, result arrives under request code 3.
            case R.id.img_takephoto1:
                if(lastRMark == 1){
                    return;
                }
                if(Utils.isFastDoubleClick()){
                    return;
                }
                if (img_takephoto1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(RectifyhiddenroadActivity.this, R.mipmap.photo_more).getConstantState())) {
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (cameraCanUse){
                        startActivityForResult(TakePhotoLoopholeActivity.class,null,3);
                    }else {
                        ToastUtil.showShortToast(RectifyhiddenroadActivity.this,"请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }

                }
                break;
            // Hazard photo slot 3; same guards as slot 1, result arrives under request code 4.
            case R.id.img_takephoto2:
                if(lastRMark == 1){
                    return;
                }
                if(Utils.isFastDoubleClick()){
                    return;
                }
                if (img_takephoto2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(RectifyhiddenroadActivity.this, R.mipmap.photo_more).getConstantState())) {
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (cameraCanUse){
                        startActivityForResult(TakePhotoLoopholeActivity.class,null,4);
                    }else {
                        ToastUtil.showShortToast(RectifyhiddenroadActivity.this,"请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }

                }
                break;
            // Deletes hazard photo 1 after confirmation and keeps the filled slots packed from the
            // front: with photos in all three slots, 2 moves to 1, 3 moves to 2 and slot 3 turns
            // back into the add button.
            case R.id.tv_use10:
                if(lastRMark == 1){
                    return;
                }
                    if (tv_use10.getText().toString().equals("删除")) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                        builder.setMessage("确认要删除照片?");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The removal is committed first, and slots 2 and 3 are read back
                                // afterwards from the same file to decide how to shift.
                                SharedPreferences preferences = getSharedPreferences("VehTeeUrl7", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = preferences.edit();
                                edit.remove("photoUrl1");
                                edit.remove("localurl1");
                                edit.commit();
                                String photoUrl2 = preferences.getString("photoUrl2", "");
                                String photoUrl3 = preferences.getString("photoUrl3", "");
                                String localurl2 = preferences.getString("localurl2", "");
                                String localurl3 = preferences.getString("localurl3", "");
                                // Both later slots are filled: each photo and its local path move
                                // up one slot, and their local files are decoded again for
                                // display.
                                if (!photoUrl2.equals("") && !photoUrl3.equals("")) {
                                    SharedPreferences preferences1 = getSharedPreferences("VehTeeUrl7", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit2 = preferences1.edit();
                                    edit2.putString("photoUrl1", photoUrl2);
                                    edit2.putString("photoUrl2", photoUrl3);
                                    edit2.putString("localurl1", localurl2);
                                    edit2.putString("localurl2", localurl3);
                                    edit2.remove("photoUrl3");
                                    edit2.remove("localurl3");
                                    edit2.commit();
                                    img_takephoto.setContentDescription(localurl2);
                                    Bitmap loacalBitmap = HelpUtil.getBitmapByUrl(localurl2);
                                    img_takephoto.setImageBitmap(loacalBitmap);
                                    img_takephoto1.setVisibility(View.VISIBLE);
                                    img_takephoto1.setContentDescription(localurl3);
                                    Bitmap loacalBitmap1 = HelpUtil.getBitmapByUrl(localurl3);
                                    img_takephoto1.setImageBitmap(loacalBitmap1);
                                    img_takephoto2.setVisibility(View.VISIBLE);
                                    img_takephoto2.setImageResource(R.mipmap.photo_more);
                                    tv_use12.setVisibility(View.INVISIBLE);
                                }else if (!photoUrl2.equals("")){
                                    SharedPreferences preferences1 = getSharedPreferences("VehTeeUrl7", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit2 = preferences1.edit();
                                    edit2.putString("photoUrl1", photoUrl2);
                                    edit2.putString("localurl1", localurl2);
                                    edit2.remove("photoUrl2");
                                    edit2.remove("localurl2");
                                    edit2.commit();
                                    img_takephoto.setContentDescription(localurl2);
                                    Bitmap loacalBitmap = HelpUtil.getBitmapByUrl(localurl2);
                                    img_takephoto.setImageBitmap(loacalBitmap);
                                    img_takephoto1.setVisibility(View.VISIBLE);
                                    img_takephoto1.setImageResource(R.mipmap.photo_more);
                                    tv_use11.setVisibility(View.INVISIBLE);
                                    img_takephoto2.setVisibility(View.INVISIBLE);
                                    tv_use12.setVisibility(View.INVISIBLE);

                                } else {
                                    // Nothing left: slot 1 shows the add placeholder again and
                                    // every other slot and delete label is hidden.
                                    img_takephoto.setImageResource(R.mipmap.photo_more);
                                    tv_use10.setVisibility(View.INVISIBLE);
                                    img_takephoto1.setVisibility(View.INVISIBLE);
                                    tv_use11.setVisibility(View.INVISIBLE);
                                    img_takephoto2.setVisibility(View.INVISIBLE);
                                    tv_use12.setVisibility(View.INVISIBLE);
                                }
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
                break;

            // Deletes hazard photo 2; if slot 3 holds a photo it moves down to slot 2, otherwise
            // slot 2 returns to the add button and slot 3 is hidden.
            case R.id.tv_use11:
                if(lastRMark == 1){
                    return;
                }
                if (tv_use11.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences preferences = getSharedPreferences("VehTeeUrl7", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = preferences.edit();
                            edit.remove("photoUrl2");
                            edit.remove("localurl2");
                            edit.commit();
                            String photoUrl3 = preferences.getString("photoUrl3", "");
                            String localurl3 = preferences.getString("localurl3", "");
                            // Slot 3 is filled, so its server and local paths move to slot 2 and
                            // slot 3 becomes the add button.
                            if (!photoUrl3.equals("")) {
                                SharedPreferences preferences1 = getSharedPreferences("VehTeeUrl7", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit2 = preferences1.edit();
                                edit2.putString("photoUrl2", photoUrl3);
                                edit2.putString("localurl2", localurl3);
                                edit2.remove("photoUrl3");
                                edit2.remove("localurl3");
                                edit2.commit();
                                img_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto1.setContentDescription(localurl3);
                                Bitmap loacalBitmap1 = HelpUtil.getBitmapByUrl(localurl3);
                                img_takephoto1.setImageBitmap(loacalBitmap1);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setImageResource(R.mipmap.photo_more);
                                tv_use12.setVisibility(View.INVISIBLE);
                            } else {
                                img_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto1.setImageResource(R.mipmap.photo_more);
                                tv_use11.setVisibility(View.INVISIBLE);
                                img_takephoto2.setVisibility(View.INVISIBLE);
                                tv_use12.setVisibility(View.INVISIBLE);
                            }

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
                break;
            // Deletes hazard photo 3; being the last slot, nothing needs to shift and it simply
            // shows the add placeholder again.
            case R.id.tv_use12:

                if(lastRMark == 1){
                    return;
                }
                if (tv_use12.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences preferences = getSharedPreferences("VehTeeUrl7", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = preferences.edit();
                            edit.remove("photoUrl3");
                            edit.remove("localurl3");
                            edit.commit();
                            img_takephoto2.setVisibility(View.VISIBLE);
                            img_takephoto2.setImageResource(R.mipmap.photo_more);
                            tv_use12.setVisibility(View.INVISIBLE);
                            dialog.dismiss();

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
                break;
            // Deletes reform photo 1 from VehTeeUrl8 with the same packing as the hazard slots,
            // using rPhotoUrl keys; the localurl keys share names with VehTeeUrl7 but live in a
            // different file.
            case R.id.tv_use13:
                    if (tv_use13.getText().toString().equals("删除")) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                        builder.setMessage("确认要删除照片?");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SharedPreferences preferences = getSharedPreferences("VehTeeUrl8", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = preferences.edit();
                                edit.remove("rPhotoUrl1");
                                edit.remove("localurl1");
                                edit.commit();
                                String photoUrl2 = preferences.getString("rPhotoUrl2", "");
                                String photoUrl3 = preferences.getString("rPhotoUrl3", "");
                                String localurl2 = preferences.getString("localurl2", "");
                                String localurl3 = preferences.getString("localurl3", "");
                                // Both later reform slots are filled: 2 moves to 1 and 3 moves to
                                // 2, and slot 3 becomes the add button.
                                if (!photoUrl2.equals("") && !photoUrl3.equals("")) {
                                    SharedPreferences preferences1 = getSharedPreferences("VehTeeUrl8",  Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit2 = preferences1.edit();
                                    edit2.putString("rPhotoUrl1", photoUrl2);
                                    edit2.putString("rPhotoUrl2", photoUrl3);
                                    edit2.putString("localurl1", localurl2);
                                    edit2.putString("localurl2", localurl3);
                                    edit2.remove("rPhotoUrl3");
                                    edit2.remove("localurl3");
                                    edit2.commit();
                                    img_takephoto3.setContentDescription(localurl2);
                                    Bitmap loacalBitmap = HelpUtil.getBitmapByUrl(localurl2);
                                    img_takephoto3.setImageBitmap(loacalBitmap);
                                    img_takephoto4.setVisibility(View.VISIBLE);
                                    img_takephoto4.setContentDescription(localurl3);
                                    Bitmap loacalBitmap1 = HelpUtil.getBitmapByUrl(localurl3);
                                    img_takephoto4.setImageBitmap(loacalBitmap1);
                                    img_takephoto5.setVisibility(View.VISIBLE);
                                    img_takephoto5.setImageResource(R.mipmap.photo_more);
                                    tv_use15.setVisibility(View.INVISIBLE);
                                }else if (!photoUrl2.equals("")){
                                    SharedPreferences preferences1 = getSharedPreferences("VehTeeUrl8", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit2 = preferences1.edit();
                                    edit2.putString("rPhotoUrl1", photoUrl2);
                                    edit2.putString("localurl1", localurl2);
                                    edit2.remove("rPhotoUrl2");
                                    edit2.remove("localurl2");
                                    edit2.commit();
                                    img_takephoto3.setContentDescription(localurl2);
                                    Bitmap loacalBitmap = HelpUtil.getBitmapByUrl(localurl2);
                                    img_takephoto3.setImageBitmap(loacalBitmap);
                                    img_takephoto4.setVisibility(View.VISIBLE);
                                    img_takephoto4.setImageResource(R.mipmap.photo_more);
                                    tv_use14.setVisibility(View.INVISIBLE);
                                    img_takephoto5.setVisibility(View.INVISIBLE);
                                    tv_use15.setVisibility(View.INVISIBLE);

                                } else {
                                    img_takephoto3.setImageResource(R.mipmap.photo_more);
                                    tv_use13.setVisibility(View.INVISIBLE);
                                    img_takephoto4.setVisibility(View.INVISIBLE);
                                    tv_use14.setVisibility(View.INVISIBLE);
                                    img_takephoto5.setVisibility(View.INVISIBLE);
                                    tv_use15.setVisibility(View.INVISIBLE);
                                }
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
                break;

            // Deletes reform photo 2; reform photo 3 moves down when present.
            case R.id.tv_use14:
                if (tv_use14.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences preferences = getSharedPreferences("VehTeeUrl8",Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = preferences.edit();
                            edit.remove("rPhotoUrl2");
                            edit.remove("localurl2");
                            edit.commit();
                            String photoUrl3 = preferences.getString("rPhotoUrl3", "");
                            String localurl3 = preferences.getString("localurl3", "");
                            if (!photoUrl3.equals("")) {
                                SharedPreferences preferences1 = getSharedPreferences("VehTeeUrl8", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit2 = preferences1.edit();
                                edit2.putString("rPhotoUrl2", photoUrl3);
                                edit2.putString("localurl2", localurl3);
                                edit2.remove("rPhotoUrl3");
                                edit2.remove("localurl3");
                                edit2.commit();
                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setContentDescription(localurl3);
                                Bitmap loacalBitmap1 = HelpUtil.getBitmapByUrl(localurl3);
                                img_takephoto4.setImageBitmap(loacalBitmap1);
                                img_takephoto5.setVisibility(View.VISIBLE);
                                img_takephoto5.setImageResource(R.mipmap.photo_more);
                                tv_use15.setVisibility(View.INVISIBLE);
                            } else {
                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setImageResource(R.mipmap.photo_more);
                                tv_use14.setVisibility(View.INVISIBLE);
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_use15.setVisibility(View.INVISIBLE);
                            }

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
                break;

            // Deletes reform photo 3 with no shifting.
            case R.id.tv_use15:
                if (tv_use15.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences preferences = getSharedPreferences("VehTeeUrl8",Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = preferences.edit();
                            edit.remove("rPhotoUrl3");
                            edit.remove("localurl3");
                            edit.commit();
                            img_takephoto5.setVisibility(View.VISIBLE);
                            img_takephoto5.setImageResource(R.mipmap.photo_more);
                            tv_use15.setVisibility(View.INVISIBLE);
                            dialog.dismiss();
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
                break;
            // Reform photo slot 1, opened under request code 5. A non-empty rPhotoUrl1 in
            // VehTeeUrl9 means the reform was already submitted, so the tap is ignored.
            case R.id.img_takephoto3:
                SharedPreferences preferences4 = getSharedPreferences("VehTeeUrl9", Context.MODE_PRIVATE);
                String rPhotoUrl1 = preferences4.getString("rPhotoUrl1","");
                if(!rPhotoUrl1.equals("")){
                    return;
                }
                if (img_takephoto3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(RectifyhiddenroadActivity.this, R.mipmap.photo_more).getConstantState())){
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (cameraCanUse){
                        startActivityForResult(TakePhotoLoopholeActivity.class,null,5);
                    }else {
                        ToastUtil.showShortToast(RectifyhiddenroadActivity.this,"请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                }
                break;
            // Reform photo slot 2 under request code 6; it checks the same rPhotoUrl1 entry as
            // slot 1, so all three reform slots lock together.
            case R.id.img_takephoto4:
                SharedPreferences preferences2 = getSharedPreferences("VehTeeUrl9", Context.MODE_PRIVATE);
                String rPhotoUrl2 = preferences2.getString("rPhotoUrl1","");
                if(!rPhotoUrl2.equals("")){
                    return;
                }
                if (img_takephoto4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(RectifyhiddenroadActivity.this, R.mipmap.photo_more).getConstantState())){
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (cameraCanUse){
                        startActivityForResult(TakePhotoLoopholeActivity.class,null,6);
                    }else {
                        ToastUtil.showShortToast(RectifyhiddenroadActivity.this,"请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                }
                break;
            // Reform photo slot 3 under request code 7, locked by the same rPhotoUrl1 entry.
            case R.id.img_takephoto5:
                SharedPreferences preferences3 = getSharedPreferences("VehTeeUrl9", Context.MODE_PRIVATE);
                String rPhotoUrl3 = preferences3.getString("rPhotoUrl1","");
                if(!rPhotoUrl3.equals("")){
                    return;
                }
                if (img_takephoto5.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(RectifyhiddenroadActivity.this, R.mipmap.photo_more).getConstantState())){
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (cameraCanUse){
                        startActivityForResult(TakePhotoLoopholeActivity.class,null,7);
                    }else {
                        ToastUtil.showShortToast(RectifyhiddenroadActivity.this,"请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                }
                break;
            // Back icon: clears the same six draft files as onBackPressed so a later visit starts
            // empty, then closes; yhsn1 is left alone and is rewritten by the next hazard fetch.
            case R.id.img_hiddenback:
                SharedPreferences preferences8 = getSharedPreferences("userId2", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit11 = preferences8.edit();
                edit11.clear();
                edit11.commit();
                SharedPreferences preferences9 = getSharedPreferences("VehTeeUrl7", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit12 = preferences9.edit();
                edit12.clear();
                edit12.commit();
                SharedPreferences preferences10 =  getSharedPreferences("loopholeLevel1", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit13 = preferences10.edit();
                edit13.clear();
                edit13.commit();
                SharedPreferences preferences12 =  getSharedPreferences("signPicUrl1", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit15 = preferences12.edit();
                edit15.clear();
                edit15.commit();
                SharedPreferences preferences15 =  getSharedPreferences("VehTeeUrl8", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit18 = preferences15.edit();
                edit18.clear();
                edit18.commit();
                SharedPreferences preferences16 =  getSharedPreferences("VehTeeUrl9", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit19 = preferences16.edit();
                edit19.clear();
                edit19.commit();

                finish();
                break;
            // Superior step: saves and uploads the signature, then opens SuperiorLeaderActivity
            // with the uploaded URL.
            case R.id.tv_shenhe:
                saveshangji(fileDir);
                break;
            // Hazard level picker; its result arrives under request code 0 and is stored in
            // loopholeLevel1.
            case R.id.re_hidden1:
                if(lastRMark == 1){
                    return;
                }
                if(Utils.isFastDoubleClick()){
                    return;
                }
                startActivityForResult(HiddendangerActivity.class,null,0);
                break;
            // Rectifier picker limited to this orgId; its result arrives under request code 1.
            // Unlike re_hidden1 it has no double-tap guard.
            case R.id.re_hidden3:
                if(lastRMark == 1){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orgId",orgId);
                startActivityForResult(AddCarUserActivity.class,bundle,1);
                break;
            // Checker verdict. Pass and fail run the same checks, differing only in the
            // description message: at least one reform photo in VehTeeUrl8, a reform description,
            // a stored signature URL in signPicUrl1 and storage write permission; then save writes
            // and uploads the checker's signature.
            case R.id.tv_yinghuosure4:
                if (checkMark == 1) {
                    SharedPreferences preferences18 = getSharedPreferences("VehTeeUrl8", Context.MODE_PRIVATE);
                    String reformPhotoUrl1 = preferences18.getString("rPhotoUrl1", "");
                    String reformPhotoUrl2 = preferences18.getString("rPhotoUrl2", "");
                    String reformPhotoUrl3 = preferences18.getString("rPhotoUrl3", "");
                    if (reformPhotoUrl1.equals("")) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                        builder.setMessage("请至少拍一张照片,再提交");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }
                    if (ed_yinghuo2.getText().toString().trim().equals("")) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                        builder.setMessage("请完善整改描述");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }
                    SharedPreferences preferences19 = getSharedPreferences("signPicUrl1", Context.MODE_PRIVATE);
                    if (preferences19.getString("signPicUrl", "").equals("")) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                        builder.setMessage("请签名再提交,再提交");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }
                    // Without write permission the signature PNG cannot be saved, so the user is
                    // told to grant it in settings and nothing is sent; an exception from the
                    // check is only printed and the flow goes on.
                    try {
                        int permission = ActivityCompat.checkSelfPermission(RectifyhiddenroadActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.showShortToast(RectifyhiddenroadActivity.this,"请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    save(fileDir, checkMark);
                } else if (checkMark == 2) {
                    SharedPreferences preferences18 = getSharedPreferences("VehTeeUrl8", Context.MODE_PRIVATE);
                    String reformPhotoUrl1 = preferences18.getString("rPhotoUrl1", "");
                    String reformPhotoUrl2 = preferences18.getString("rPhotoUrl2", "");
                    String reformPhotoUrl3 = preferences18.getString("rPhotoUrl3", "");
                    if (reformPhotoUrl1.equals("")) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                        builder.setMessage("请至少拍一张照片,再提交");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }
                    if (ed_yinghuo2.getText().toString().trim().equals("")) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                        builder.setMessage("请完善隐患描述");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }
                    SharedPreferences preferences19 = getSharedPreferences("signPicUrl1", Context.MODE_PRIVATE);
                    if (preferences19.getString("signPicUrl", "").equals("")) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                        builder.setMessage("请签名再提交,再提交");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }
                    try {
                        int permission = ActivityCompat.checkSelfPermission(RectifyhiddenroadActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.showShortToast(RectifyhiddenroadActivity.this,"请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    save(fileDir, checkMark);
                } else {
                    // No verdict chosen yet (checkMark still 0), so a dialog asks for one.
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                    builder.setMessage("请选择整改是否合格");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
                break;

        }
    }

    /**
     * First half of the superior step: when the pad was drawn on, writes it to a new PNG in
     * fileDir and uploads it; an empty pad shows a dialog and a failed write shows a toast, both
     * stopping the flow.
     */
    private void saveshangji(File fileDir) {
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // The name is the current date and time in the default locale's medium date-time format
        // plus .png; the cast relies on getDateTimeInstance returning a SimpleDateFormat.
        final File files = new File(fileDir, ((SimpleDateFormat) DateFormat.getDateTimeInstance()).format(new Date()) + ".png");
        String filename = files.getAbsolutePath();
        boolean contents = signatureview.getTouched();
        if (contents) {
            try {
                signatureview.save(filename);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(RectifyhiddenroadActivity.this, "签名保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached only after a successful write, so the file passed to the upload exists.
            uploadImgshangji(files);
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
            builder.setMessage("请完善签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }


    }
    /**
     * One OkHttp client per activity instance, shared by both signature uploads.
     */
    private final OkHttpClient client = new OkHttpClient();
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    /**
     * Posts the signature as multipart form data and, on a reply, opens the superior screen with
     * the URL the server returns in data.
     */
    private void uploadImgshangji(File files) {
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (files != null) {
            // The file goes in the vehExamImg part and oprType is sent as 8; both parts are
            // skipped when files is null, which leaves an empty form.
            requestBody.addFormDataPart("vehExamImg", files.getName(), RequestBody.create(MEDIA_TYPE_PNG, files));
            requestBody.addFormDataPart("oprType", "8");
        }

        MultipartBody multipartBody = requestBody.build();
        //创建一个Request
        final Request request = new Request.Builder()
                .url("http://app.example:8000/app/vehTeeExam/uploadImg")
                .post(multipartBody)
                .build();
        //new call
        Call call = client.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            // A transport failure is only logged, and the flow stops here.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
            }

            // Runs on an OkHttp worker thread: the body is read once as a string and parsed, then
            // the screen change is posted to the UI thread with runOnUiThread, since starting an
            // activity from here is not allowed off the main thread.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                Log.e("上传成功", string);
                SignByBean signByBean = JSON.parseObject(string,SignByBean.class);
                String signByShangjiPicUrl = signByBean.getData();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initsurenextData(signByShangjiPicUrl);
                    }
                });
            }
        });
    }

    /**
     * Hands the checker record sn, checker id, organisation and uploaded superior signature URL to
     * SuperiorLeaderActivity; this screen stays open behind it.
     */
    private void initsurenextData(String signByShangjiPicUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt("snShenhe",snShenhe);
        bundle.putString("checkUserId",checkUserId);
        bundle.putString("orgId",orgId);
        bundle.putString("signshenPicUrl",signByShangjiPicUrl);
        startActivity(SuperiorLeaderActivity.class,bundle);
        
    }

    /**
     * First half of the checker verdict; same save rules as saveshangji, with markistrue carried
     * through to the upload so the verdict survives the asynchronous hop.
     */
    private void save(File fileDir, final int markistrue) {
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        final File files = new File(fileDir, ((SimpleDateFormat) DateFormat.getDateTimeInstance()).format(new Date()) + ".png");
        String filename = files.getAbsolutePath();
        boolean contents = signatureview.getTouched();
        if (contents) {
            try {
                signatureview.save(filename);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(RectifyhiddenroadActivity.this, "签名保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            uploadImg(files, markistrue);
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
            builder.setMessage("请完善签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

    }

    /**
     * Uploads the checker's signature exactly like uploadImgshangji, then passes the returned URL
     * and the verdict to initsureData on the UI thread.
     */
    private void uploadImg(File files, final int markistrue) {
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (files != null) {
            requestBody.addFormDataPart("vehExamImg", files.getName(), RequestBody.create(MEDIA_TYPE_PNG, files));
            requestBody.addFormDataPart("oprType", "8");
        }

        MultipartBody multipartBody = requestBody.build();
        //创建一个Request
        final Request request = new Request.Builder()
                .url("http://app.example:8000/app/vehTeeExam/uploadImg")
                .post(multipartBody)
                .build();
        //new call
        Call call = client.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                Log.e("上传成功", string);
                SignByBean signByBean = JSON.parseObject(string,SignByBean.class);
                // Declared final because the Runnable below captures it.
                final String signPicUrl = signByBean.getData();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initsureData(signPicUrl,markistrue);
                    }
                });
            }
        });
    }

    /**
     * Sends the verdict under request code 6 with the checker record sn, the uploaded signature
     * URL and checkUserId; 1 and 2 are the only values the caller can pass, because
     * tv_yinghuosure4 stops while checkMark is 0.
     */
    private void initsureData(final String signPicUrl, final int markistrue) {
            if (markistrue == 1){
                //合格
                mProgressDialog = new ProgressDialog(RectifyhiddenroadActivity.this, ProgressDialog.THEME_HOLO_DARK);
                mProgressDialog.setMessage("确认收车中...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                new Login().getUserfindByLoopholeExamine(snShenhe,signPicUrl,1,checkUserId,"",RectifyhiddenroadActivity.this,6);
            }else if (markistrue == 2){
                //不合格
                mProgressDialog = new ProgressDialog(RectifyhiddenroadActivity.this, ProgressDialog.THEME_HOLO_DARK);
                mProgressDialog.setMessage("确认收车中...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                new Login().getUserfindByLoopholeExamine(snShenhe,signPicUrl,2,checkUserId,"",RectifyhiddenroadActivity.this,6);
            }

    }

    /**
     * Asks for read and write storage access when write is not granted; called once from initData,
     * and the answer is not handled here, so tv_yinghuosure4 checks write access again before
     * saving.
     */
    public void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the six draft files (rectifier id, hazard photos, level, signature URL and both
     * reform photo files) before leaving, matching the back icon.
     */
    @Override
    public void onBackPressed() {
                SharedPreferences preferences8 = getSharedPreferences("userId2", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit11 = preferences8.edit();
                edit11.clear();
                edit11.commit();
                SharedPreferences preferences9 = getSharedPreferences("VehTeeUrl7", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit12 = preferences9.edit();
                edit12.clear();
                edit12.commit();
                SharedPreferences preferences10 =  getSharedPreferences("loopholeLevel1", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit13 = preferences10.edit();
                edit13.clear();
                edit13.commit();
                SharedPreferences preferences12 =  getSharedPreferences("signPicUrl1", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit15 = preferences12.edit();
                edit15.clear();
                edit15.commit();
                SharedPreferences preferences15 =  getSharedPreferences("VehTeeUrl8", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit18 = preferences15.edit();
                edit18.clear();
                edit18.commit();
                SharedPreferences preferences16 =  getSharedPreferences("VehTeeUrl9", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit19 = preferences16.edit();
                edit19.clear();
                edit19.commit();
                finish();
        // finish() has already been called, so the super call only completes the default back
        // handling.
        super.onBackPressed();
    }

    /**
     * Unregisters from EventBus, pairing with the register call in initData so the finished
     * activity gets no more events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Delivered on the main thread. Reacts only to the Activityfinishsn message, tested with
     * reference equality ==, so the sender must pass that same literal; the activity then clears
     * the six draft files and closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (event.getMessage() == "Activityfinishsn"){
            SharedPreferences preferences8 = getSharedPreferences("userId2", Context.MODE_PRIVATE);
            if (preferences8 != null){
                SharedPreferences.Editor edit11 = preferences8.edit();
                edit11.clear();
                edit11.commit();
            }

                SharedPreferences preferences9 = getSharedPreferences("VehTeeUrl7", Context.MODE_PRIVATE);
                if (preferences9 != null){
                    SharedPreferences.Editor edit12 = preferences9.edit();
                    edit12.clear();
                    edit12.commit();
                }


                SharedPreferences preferences10 =  getSharedPreferences("loopholeLevel1", Context.MODE_PRIVATE);
                if (preferences10 != null){
                    SharedPreferences.Editor edit13 = preferences10.edit();
                    edit13.clear();
                    edit13.commit();
                }

                SharedPreferences preferences12 =  getSharedPreferences("signPicUrl1", Context.MODE_PRIVATE);
                if (preferences12 != null){
                    SharedPreferences.Editor edit15 = preferences12.edit();
                    edit15.clear();
                    edit15.commit();
                }

                SharedPreferences preferences15 =  getSharedPreferences("VehTeeUrl8", Context.MODE_PRIVATE);
                if (preferences15 != null){
                    SharedPreferences.Editor edit18 = preferences15.edit();
                    edit18.clear();
                    edit18.commit();
                }

                SharedPreferences preferences16 =  getSharedPreferences("VehTeeUrl9", Context.MODE_PRIVATE);
                if (preferences16 != null){
                    SharedPreferences.Editor edit19 = preferences16.edit();
                    edit19.clear();
                    edit19.commit();
                }

            finish();
        }
    }

    /**
     * Called before requestData: reads the Intent extras, registers for events, asks for storage
     * access and wires the text and touch listeners plus the reform submit button.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(RectifyhiddenroadActivity.this, Color.parseColor("#1F80C4"));
        // Registered here and unregistered in onDestroy; registering twice would throw, so this
        // must run only once per instance.
        EventBus.getDefault().register(this);
        verifyStoragePermissions(RectifyhiddenroadActivity.this);
        calender = Calendar.getInstance();
        // getExtras() is dereferenced directly, so this screen must be started with a Bundle
        // carrying sn, plateNo, orgId, examItemType, examItem, userName and userId.
        Bundle bundle = this.getIntent().getExtras();
        sn = bundle.getInt("sn");
        data = bundle.getInt("data");
        plateNo = bundle.getString("plateNo");
        orgId = bundle.getString("orgId");
        examItemType = bundle.getString("examItemType");
        examItem = bundle.getString("examItem");
        userName = bundle.getString("userName");
        userId = bundle.getString("userId");
        tv_examItem.setText(examItem);
        // Hazard description watcher: once the hazard is locked it disables and unfocuses the
        // field, otherwise it keeps the text to at most 40 characters.
        ed_yinghuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence chars, int i, int i1, int i2) {
                if(lastRMark == 1){
                    ed_yinghuo.setEnabled(false);
                    ed_yinghuo.setFocusable(false);
                    return;
                }
                // A 41st character is removed and the rest trimmed; setText fires this watcher
                // again, so pasting 45 characters is cut one character per nested call until 40
                // remain.
                if (chars.length() > 40) {
                    Toast.makeText(RectifyhiddenroadActivity.this, "输入汉字不允许超过40个字", Toast.LENGTH_LONG).show();
                    String substring = chars.toString().substring(0, chars.length() - 1);
                    String trim = substring.trim();
                    ed_yinghuo.setText(trim.toString());
                    ed_yinghuo.setSelection(trim.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        // Reform description watcher: when VehTeeUrl9 holds a rPhotoUrl1 it returns before the
        // length check, otherwise it applies the same 40-character cap to ed_yinghuo2.
        ed_yinghuo2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence chars, int i, int i1, int i2) {
                SharedPreferences preferences17 = getSharedPreferences("VehTeeUrl9", Context.MODE_PRIVATE);
                String rphotoUrl1 = preferences17.getString("rPhotoUrl1","");
                if (!rphotoUrl1.equals("")){
                    ed_yinghuo.setEnabled(false);
                    ed_yinghuo.setFocusable(false);
                    return;
                }
                if (chars.length() > 40) {
                    Toast.makeText(RectifyhiddenroadActivity.this, "输入汉字不允许超过40个字", Toast.LENGTH_LONG).show();
                    String substring = chars.toString().substring(0, chars.length() - 1);
                    String trim = substring.trim();
                    ed_yinghuo2.setText(trim.toString());
                    ed_yinghuo2.setSelection(trim.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        // Shows the cursor on the first touch; returning false leaves focus and selection handling
        // to the EditText itself. The same pattern is used for ed_yinghuo2 and ed_yinghuo3.
        ed_yinghuo.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_yinghuo.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_yinghuo2.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_yinghuo2.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_yinghuo3.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_yinghuo3.setCursorVisible(true);
                }
                return false;
            }
        });
        // Keeps the reform cost a plain decimal with at most DECIMAL_DIGITS fractional digits, no
        // bare leading dot and no leading zero before a digit.
        ed_yinghuo3.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {

                    // For 12.345 the length is 6 and the dot is at index 2, so 6-1-2 = 3 exceeds 2
                    // and the text becomes subSequence(0, 5), which is 12.34.
                    if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS) {

                        s = s.toString().subSequence(0,

                                s.toString().indexOf(".") + DECIMAL_DIGITS + 1);

                        ed_yinghuo3.setText(s);

                        ed_yinghuo3.setSelection(s.length());

                    }

                }
                // substring(0) is the whole trimmed text, so this fires only when the field is
                // exactly a dot, which becomes 0. with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {

                    s = "0" + s;

                    ed_yinghuo3.setText(s);

                    ed_yinghuo3.setSelection(2);

                }



                // Text such as 05 is cut back to 0, while 0.5 is kept because its second character
                // is the dot.
                if (s.toString().startsWith("0")

                        && s.toString().trim().length() > 1) {

                    if (!s.toString().substring(1, 2).equals(".")) {

                        ed_yinghuo3.setText(s.subSequence(0, 1));

                        ed_yinghuo3.setSelection(1);

                        return;

                    }

                }



            }



            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {



            }



            @Override

            public void afterTextChanged(Editable s) {



            }

        });
        // Reform submit for the assigned rectifier. It is ignored after the reform was submitted,
        // then requires at least one reform photo, a cost, a description and a stored signature
        // URL before sending them under sn1 with request code 4.
        tv_yinghuosure3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences6 = getSharedPreferences("VehTeeUrl9", Context.MODE_PRIVATE);
                String rPhotoUrl4 = preferences6.getString("rPhotoUrl1", "");
                if (!rPhotoUrl4.equals("")) {
                    return;
                }
                SharedPreferences preferences7 = getSharedPreferences("VehTeeUrl8", Context.MODE_PRIVATE);
                String rPhotoUrl = preferences7.getString("rPhotoUrl1", "");
                String rPhotoUrl2 = preferences7.getString("rPhotoUrl2", "");
                String rPhotoUrl3 = preferences7.getString("rPhotoUrl3", "");
                if (rPhotoUrl.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                    builder.setMessage("请至少拍一张照片,再提交");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
                // Despite its name this holds the cost text from ed_yinghuo3, which is sent as the
                // second argument.
                String dateStr1 = ed_yinghuo3.getText().toString().trim();
                if (dateStr1.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                    builder.setMessage("请完善整改费用");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
                String desc = ed_yinghuo2.getText().toString().trim();
                if (desc.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                    builder.setMessage("请完善整改描述");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
                // The signature URL comes from signPicUrl1, which LoopholeReformData fills from
                // the reform row; an empty value means the rectifier has not signed yet.
                SharedPreferences preferences1 = getSharedPreferences("signPicUrl1", Context.MODE_PRIVATE);
                String signPicUrl = preferences1.getString("signPicUrl", "");
                if (signPicUrl.equals("")){
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                    builder.setMessage("请签名再提交,再提交");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
                mProgressDialog = new ProgressDialog(RectifyhiddenroadActivity.this, ProgressDialog.THEME_HOLO_DARK);
                mProgressDialog.setMessage("保存中...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                new Login().getUsermodReformBySn(sn1, dateStr1, desc, rPhotoUrl, rPhotoUrl2, rPhotoUrl3,signPicUrl, 1, RectifyhiddenroadActivity.this, 4);
            }
        });
    }

    /**
     * Routes returned results by request code: 0 hazard level, 1 rectifier, 2 to 4 hazard photo
     * slots into VehTeeUrl7, 5 to 7 reform photo slots into VehTeeUrl8. resultCode 1 carries the
     * data, and resultCode 2 only shows an upload-failed toast when no data comes back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The level code is stored in loopholeLevel1 even when the display name is empty; only the
        // label update needs a name.
        if (requestCode == 0) {//隐患等级
            if (resultCode == 1) {
                if (data == null){
                    return;
                }
                String loopholeLevelname = data.getStringExtra("loopholeLevelname");
                String  loopholeLevel = data.getStringExtra("loopholeLevel");
                SharedPreferences preferences10 =  getSharedPreferences("loopholeLevel1", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit13 = preferences10.edit();
                edit13.putString("loopholeLevel",loopholeLevel);
                edit13.commit();
                if (loopholeLevelname != null && !TextUtils.isEmpty(loopholeLevelname)){
                    tv_yinghuo.setText(loopholeLevelname);
                }

            }

        }else if (requestCode == 1) {//整改人员
            // Stores the chosen rectifier id in userId2 for the save handler and shows the name in
            // place of the placeholder.
            if (resultCode == 1) {
                if (data == null){
                    return;
                }
                String userName = data.getStringExtra("userName");
                String userId = data.getStringExtra("userId");
                SharedPreferences preferences1 = getSharedPreferences("userId2", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit1 = preferences1.edit();
                edit1.putString("userId", userId);
                edit1.commit();
                if (userName != null && !TextUtils.isEmpty(userName)){
                    tv_changeuser.setText(userName);
                }

            }
        }else if (requestCode == 2) {//照片1
            // Slot 1 result: stores the server URL and local path, shows the local file, turns the
            // delete label on and reveals slot 2 as the add button, which is what keeps photos
            // filled from the front.
            if (resultCode == 1) {
                if (data == null){
                    return;
                }
                String url = data.getStringExtra("url");
                String localurl = data.getStringExtra("localurl");
                if (url != null && !TextUtils.isEmpty(url)){
                    SharedPreferences preferences = getSharedPreferences("VehTeeUrl7", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putString("photoUrl1",url);
                    edit.putString("localurl1",localurl);
                    edit.commit();
                        img_takephoto.setContentDescription(localurl);
                        Bitmap loacalBitmap = HelpUtil.getBitmapByUrl(localurl);
                        img_takephoto.setImageBitmap(loacalBitmap);
                        tv_use10.setVisibility(View.VISIBLE);
                        tv_use10.setText("删除");
                        img_takephoto1.setVisibility(View.VISIBLE);
                        img_takephoto1.setImageResource(R.mipmap.photo_more);
                        tv_use11.setVisibility(View.INVISIBLE);
                }

            }else if (resultCode == 2){
                            // With resultCode 2 and no data the user is asked to retake;
                            // resultCode 2 with data does nothing.
                            if (data == null){
                                Toast.makeText(RectifyhiddenroadActivity.this, "上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                                return;
                            }

            }

        }else if (requestCode == 3) {//照片2
            // Slot 2 result: same as slot 1 but reveals slot 3 as the add button.
            if (resultCode == 1) {
                if (data == null){
                    return;
                }
                String url = data.getStringExtra("url");
                String localurl = data.getStringExtra("localurl");
                if (url != null && !TextUtils.isEmpty(url)){
                    SharedPreferences preferences = getSharedPreferences("VehTeeUrl7", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putString("photoUrl2",url);
                    edit.putString("localurl2",localurl);
                    edit.commit();
                    img_takephoto1.setVisibility(View.VISIBLE);
                    img_takephoto1.setContentDescription(localurl);
                    Bitmap loacalBitmap1 = HelpUtil.getBitmapByUrl(localurl);
                    img_takephoto1.setImageBitmap(loacalBitmap1);
                    tv_use11.setVisibility(View.VISIBLE);
                    tv_use11.setText("删除");
                    img_takephoto2.setVisibility(View.VISIBLE);
                    img_takephoto2.setImageResource(R.mipmap.photo_more);
                    tv_use12.setVisibility(View.INVISIBLE);
                }

            }else if (resultCode == 2){
                if (data == null){
                    Toast.makeText(RectifyhiddenroadActivity.this, "上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                    return;
                }

            }

        }else if (requestCode == 4) {//照片3
            // Slot 3 result: the last hazard slot, so nothing further is revealed.
            if (resultCode == 1) {
                if (data == null){
                    return;
                }
                String url = data.getStringExtra("url");
                String localurl = data.getStringExtra("localurl");
                if (url != null && !TextUtils.isEmpty(url)){
                    SharedPreferences preferences = getSharedPreferences("VehTeeUrl7", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putString("photoUrl3",url);
                    edit.putString("localurl3",localurl);
                    edit.commit();
                    img_takephoto2.setVisibility(View.VISIBLE);
                    img_takephoto2.setContentDescription(localurl);
                    Bitmap loacalBitmap2= HelpUtil.getBitmapByUrl(localurl);
                    img_takephoto2.setImageBitmap(loacalBitmap2);
                    tv_use12.setVisibility(View.VISIBLE);
                    tv_use12.setText("删除");
                }

            }else if (resultCode == 2){
                if (data == null){
                    Toast.makeText(RectifyhiddenroadActivity.this, "上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                    return;
                }

            }

        }else if (requestCode == 5) {//照片1
            // Reform slot 1 result, written to VehTeeUrl8 and revealing reform slot 2.
            if (resultCode == 1) {
                if (data == null){
                    return;
                }
                String url = data.getStringExtra("url");
                String localurl = data.getStringExtra("localurl");
                if (url != null && !TextUtils.isEmpty(url)){
                    SharedPreferences preferences = getSharedPreferences("VehTeeUrl8", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putString("rPhotoUrl1",url);
                    edit.putString("localurl1",localurl);
                    edit.commit();
                        img_takephoto3.setContentDescription(localurl);
                        Bitmap loacalBitmap = HelpUtil.getBitmapByUrl(localurl);
                        img_takephoto3.setImageBitmap(loacalBitmap);
                        tv_use13.setVisibility(View.VISIBLE);
                        tv_use13.setText("删除");
                        img_takephoto4.setVisibility(View.VISIBLE);
                        img_takephoto4.setImageResource(R.mipmap.photo_more);
                        tv_use14.setVisibility(View.INVISIBLE);
                }

            }else if (resultCode == 2){
                if (data == null){
                    Toast.makeText(RectifyhiddenroadActivity.this, "上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                    return;
                }

            }

        }else if (requestCode == 6) {//照片2
            // Reform slot 2 result, revealing reform slot 3.
            if (resultCode == 1) {
                if (data == null){
                    return;
                }
                String url = data.getStringExtra("url");
                String localurl = data.getStringExtra("localurl");
                if (url != null && !TextUtils.isEmpty(url)){
                    SharedPreferences preferences = getSharedPreferences("VehTeeUrl8", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putString("rPhotoUrl2",url);
                    edit.putString("localurl2",localurl);
                    edit.commit();
                        img_takephoto4.setVisibility(View.VISIBLE);
                        img_takephoto4.setContentDescription(localurl);
                        Bitmap loacalBitmap1 = HelpUtil.getBitmapByUrl(localurl);
                        img_takephoto4.setImageBitmap(loacalBitmap1);
                        tv_use14.setVisibility(View.VISIBLE);
                        tv_use14.setText("删除");
                        img_takephoto5.setVisibility(View.VISIBLE);
                        img_takephoto5.setImageResource(R.mipmap.photo_more);
                }

            }else if (resultCode == 2){
                if (data == null){
                    Toast.makeText(RectifyhiddenroadActivity.this, "上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                    return;
                }

            }

        }else if (requestCode == 7) {//照片3
            // Reform slot 3 result; nothing further is revealed.
            if (resultCode == 1) {
                if (data == null){
                    return;
                }
                String url = data.getStringExtra("url");
                String localurl = data.getStringExtra("localurl");
                if (url != null && !TextUtils.isEmpty(url)){
                    SharedPreferences preferences = getSharedPreferences("VehTeeUrl8", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putString("rPhotoUrl3",url);
                    edit.putString("localurl3",localurl);
                    edit.commit();
                        img_takephoto5.setVisibility(View.VISIBLE);
                        img_takephoto5.setContentDescription(localurl);
                        Bitmap loacalBitmap2= HelpUtil.getBitmapByUrl(localurl);
                        img_takephoto5.setImageBitmap(loacalBitmap2);
                        tv_use15.setVisibility(View.VISIBLE);
                        tv_use15.setText("删除");
                }

            }else if (resultCode == 2){
                if (data == null){
                    Toast.makeText(RectifyhiddenroadActivity.this, "上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                    return;
                }
            }

        }
    }

    /**
     * Starts the load chain: the hazard reply arrives in onSuccess or onError under request code
     * 1.
     */
    @Override
    public void requestData() {
        new Login().getUserfindByLoophole(2,sn,RectifyhiddenroadActivity.this,1);
    }

    /**
     * Dispatches Login replies by request code: 1 loads the hazard, 2 and 3 finish a hazard add or
     * modify, 4 finishes a reform submit, 5 and 6 finish a review; codes 4 to 6 clear the draft
     * files and close the screen.
     */
    @Override
    public void onSuccess(String string, Call call, Response response, int requestCode) {
        if (requestCode == 1){
            // Any parsed record switches later saves to modify.
            findByLoopholeBean = JSON.parseObject(string,FindByLoopholeBean.class);
            if (findByLoopholeBean != null){
                isloop = true;
            }else {
                isloop = false;
            }
            // The record's sn both starts the reform lookup and is stored as yhsn, the id the
            // modify call sends.
            FindByLoopholeBean.DataBean data = findByLoopholeBean.getData();
            int sn = data.getSn();
            LoopholeReformData(sn);
            SharedPreferences preferencesyh = getSharedPreferences("yhsn1", Context.MODE_PRIVATE);
            SharedPreferences.Editor editshen = preferencesyh.edit();
            editshen.putInt("yhsn", sn);
            editshen.commit();
            long lSubmitDate = data.getLSubmitDate();
            String loopholeDesc = data.getLoopholeDesc();
            String lPhotoUrl1 = data.getLPhotoUrl1();
            String lPhotoUrl2 = data.getLPhotoUrl2();
            String lPhotoUrl3 = data.getLPhotoUrl3();
            // Server photo URLs overwrite the hazard slots; putString with null removes the key,
            // so a missing URL reads back as an empty string and slot checks treat it as empty.
            SharedPreferences preferences = getSharedPreferences("VehTeeUrl7", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString("photoUrl1",lPhotoUrl1);
            edit.putString("photoUrl2",lPhotoUrl2);
            edit.putString("photoUrl3",lPhotoUrl3);
            edit.commit();
            // A positive submit time is shown as yyyy-MM-dd HH:mm, anything else as blank text.
            if (lSubmitDate > 0) {
                Date date = new Date(lSubmitDate);
                SimpleDateFormat simpleDateFormat = null;
                String reg = "";
                try {
                    simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    reg = simpleDateFormat.format(date);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                tv_yinghuotime.setText(reg);
            } else {
                tv_yinghuotime.setText("");
            }
            // Levels 1 to 3 get their own label; any other value shows the level 1 label and
            // stores 1 in loopholeLevel1, and only this fallback writes that file here.
            int loopholeLevel = data.getLoopholeLevel();
            if (loopholeLevel == 1) {
                tv_yinghuo.setText("一般事故隐患");
            } else if (loopholeLevel == 2) {
                tv_yinghuo.setText("较大事故隐患");
            } else if (loopholeLevel == 3) {
                tv_yinghuo.setText("重大事故隐患");
            }else {
                tv_yinghuo.setText("一般事故隐患");
                SharedPreferences preferences10 =  getSharedPreferences("loopholeLevel1", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit13 = preferences10.edit();
                edit13.putString("loopholeLevel","1");
                edit13.commit();
            }
            // A record with a first photo counts as submitted: a server value of 0 is raised to 1,
            // so the same record with lastRMark 0 and one photo ends with lastRMark 1 and every
            // hazard edit handler returns early.
            lastRMark = data.getLastRMark();
            if (lPhotoUrl1 != null && !lPhotoUrl1.equals("")){
                if(lastRMark == 0){
                    data.setLastRMark(1);
                    lastRMark = data.getLastRMark();
                }
                ed_yinghuo.setFocusable(false);
                tv_yinghuosure1.setVisibility(View.GONE);
                re_hole.setVisibility(View.VISIBLE);
                // With only photo 1, slot 2 is hidden instead of offering an add button, since the
                // record can no longer change.
                if (lPhotoUrl2 == null || lPhotoUrl2.equals("")){
                   img_takephoto1.setVisibility(View.INVISIBLE);
                }
                tv_use10.setVisibility(View.INVISIBLE);
                Picasso.with(RectifyhiddenroadActivity.this).load(Uri.parse(lPhotoUrl1)).placeholder(R.mipmap.no_data) .into(img_takephoto);
            }else {
                img_takephoto.setImageResource(R.mipmap.photo_more);
            }
            if (lPhotoUrl2 != null && !lPhotoUrl2.equals("")){
                if (lPhotoUrl3 == null || lPhotoUrl3.equals("")){
                    img_takephoto2.setVisibility(View.INVISIBLE);
                }
                tv_use11.setVisibility(View.INVISIBLE);
                img_takephoto1.setVisibility(View.VISIBLE);
                Picasso.with(RectifyhiddenroadActivity.this).load(Uri.parse(lPhotoUrl2)) .placeholder(R.mipmap.no_data).into(img_takephoto1);
            }
            if (lPhotoUrl3 != null && !lPhotoUrl3.equals("")){
                tv_use12.setVisibility(View.INVISIBLE);
                img_takephoto2.setVisibility(View.VISIBLE);
                Picasso.with(RectifyhiddenroadActivity.this).load(Uri.parse(lPhotoUrl3)) .placeholder(R.mipmap.no_data) .into(img_takephoto2);
            }
            // Moves the cursor to the end of the description; the substring covers the whole
            // string, so the index is the trimmed description's length.
            if (loopholeDesc != null ){
                ed_yinghuo.setText(loopholeDesc);
                String trim = loopholeDesc.toString().substring(0, loopholeDesc.length()).trim();
                ed_yinghuo.setSelection(trim.length());
            }else {
                ed_yinghuo.setText("");
            }
        }else if (requestCode == 2){
            // Add succeeded: data holds the new hazard sn, which replaces yhsn so that, with
            // isloop now true, the next save modifies this record.
            CheckBean checkBean = JSON.parseObject(string,CheckBean.class);
            int data1 = checkBean.getData();
            SharedPreferences preferencesyh = getSharedPreferences("yhsn1", Context.MODE_PRIVATE);
            SharedPreferences.Editor editshen = preferencesyh.edit();
            editshen.putInt("yhsn", data1);
            editshen.commit();
            mProgressDialog.dismiss();
            showToast("保存成功");
            isloop = true;
        }else if (requestCode == 3){
            // Modify succeeded; the screen stays open.
            mProgressDialog.dismiss();
            showToast("保存成功");
        }else if (requestCode == 4){
            // Reform submitted: clears the six draft files, closes the progress dialog, shows the
            // success toast and closes the screen.
            SharedPreferences preferences8 = getSharedPreferences("userId2", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit11 = preferences8.edit();
            edit11.clear();
            edit11.commit();
            SharedPreferences preferences9 = getSharedPreferences("VehTeeUrl7", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit12 = preferences9.edit();
            edit12.clear();
            edit12.commit();
            SharedPreferences preferences10 =  getSharedPreferences("loopholeLevel1", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit13 = preferences10.edit();
            edit13.clear();
            edit13.commit();
            SharedPreferences preferences12 =  getSharedPreferences("signPicUrl1", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit15 = preferences12.edit();
            edit15.clear();
            edit15.commit();
            SharedPreferences preferences15 =  getSharedPreferences("VehTeeUrl8", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit18 = preferences15.edit();
            edit18.clear();
            edit18.commit();
            SharedPreferences preferences16 =  getSharedPreferences("VehTeeUrl9", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit19 = preferences16.edit();
            edit19.clear();
            edit19.commit();
            mProgressDialog.dismiss();
            showToast("提交审核成功");
            finish();
        }else if (requestCode == 5){
            // Same clean-up and close as code 6, with the review success toast.
            SharedPreferences preferences8 = getSharedPreferences("userId2", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit11 = preferences8.edit();
            edit11.clear();
            edit11.commit();
            SharedPreferences preferences9 = getSharedPreferences("VehTeeUrl7", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit12 = preferences9.edit();
            edit12.clear();
            edit12.commit();
            SharedPreferences preferences10 =  getSharedPreferences("loopholeLevel1", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit13 = preferences10.edit();
            edit13.clear();
            edit13.commit();
            SharedPreferences preferences12 =  getSharedPreferences("signPicUrl1", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit15 = preferences12.edit();
            edit15.clear();
            edit15.commit();
            SharedPreferences preferences15 =  getSharedPreferences("VehTeeUrl8", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit18 = preferences15.edit();
            edit18.clear();
            edit18.commit();
            SharedPreferences preferences16 =  getSharedPreferences("VehTeeUrl9", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit19 = preferences16.edit();
            edit19.clear();
            edit19.commit();
            mProgressDialog.dismiss();
            showToast("审核成功");
            finish();
        }else if (requestCode == 6){
            // Checker verdict accepted: clears the draft files and closes the screen.
            SharedPreferences preferences8 = getSharedPreferences("userId2", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit11 = preferences8.edit();
            edit11.clear();
            edit11.commit();
            SharedPreferences preferences9 = getSharedPreferences("VehTeeUrl7", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit12 = preferences9.edit();
            edit12.clear();
            edit12.commit();
            SharedPreferences preferences10 =  getSharedPreferences("loopholeLevel1", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit13 = preferences10.edit();
            edit13.clear();
            edit13.commit();
            SharedPreferences preferences12 =  getSharedPreferences("signPicUrl1", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit15 = preferences12.edit();
            edit15.clear();
            edit15.commit();
            SharedPreferences preferences15 =  getSharedPreferences("VehTeeUrl8", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit18 = preferences15.edit();
            edit18.clear();
            edit18.commit();
            SharedPreferences preferences16 =  getSharedPreferences("VehTeeUrl9", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit19 = preferences16.edit();
            edit19.clear();
            edit19.commit();
            mProgressDialog.dismiss();
            showToast("审核成功");
            finish();
        }
        // The base handler runs after the branch above, including after finish() was called.
        super.onSuccess(string, call, response, requestCode);
    }

    /**
     * Routes failures by request code; codes 2 to 6 close the progress dialog and show the
     * server's msg field in a dialog.
     */
    @Override
    public void onError(String string, Call call, Response response, int requestCode) {
        // The body may not be JSON, so a parse failure leaves checkBean null and is treated as
        // code 0 with an empty message.
        if (requestCode == 1){
            CheckBean checkBean = null;
            try {
                checkBean = JSON.parseObject(string,CheckBean.class);
            } catch (Exception e) {
            }
            int code = checkBean == null ? 0 : checkBean.getCode();
            String msg = checkBean == null ? "" : checkBean.getMsg();
                // On code 3017 the form is prepared for a new hazard: level 1 label and stored
                // level, and the rectifier name and id from the Intent extras, stored in userId2
                // for the save handler.
                if (code == 3017){
                    tv_yinghuo.setText("一般事故隐患");
                    tv_changeuser.setText(userName);
                    SharedPreferences preferences8 = getSharedPreferences("userId2", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit11 = preferences8.edit();
                    edit11.putString("userId",userId);
                    edit11.commit();
                    SharedPreferences preferences10 = getSharedPreferences("loopholeLevel1", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit13 = preferences10.edit();
                    edit13.putString("loopholeLevel","1");
                    edit13.commit();
                }else {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
                    builder.setMessage(msg);
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
        }else if (requestCode == 2){
            // The msg field is read straight from the raw body with AppJsonUtil.
            String s1 = AppJsonUtil.getString(string, "msg");
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
            builder.setMessage(s1);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }else if (requestCode == 3){
            String s1 = AppJsonUtil.getString(string, "msg");
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
            builder.setMessage(s1);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }else if (requestCode == 4){
            String s1 = AppJsonUtil.getString(string, "msg");
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
            builder.setMessage(s1);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }else if (requestCode == 5){
            String s1 = AppJsonUtil.getString(string, "msg");
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
            builder.setMessage(s1);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }else if (requestCode == 6){
            String s1 = AppJsonUtil.getString(string, "msg");
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(RectifyhiddenroadActivity.this);
            builder.setMessage(s1);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(string, call, response, requestCode);
    }

    /**
     * Loads the checker of reform row sn1 with a GET tagged with this activity; an empty row list
     * leaves checkUserId and snShenhe unchanged.
     */
    private void LoopholeInspectorReformData(int sn1) {
        String url = "http://app.example:8000/sys/userLReformCheck/findByUlrSn/"+sn1;
        GetRequest request = (GetRequest) OkGo.get(url)
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                CheckUserIdBean checkUserIdBean = JSON.parseObject(s,CheckUserIdBean.class);
                List<CheckUserIdBean.RowsBean> rows = checkUserIdBean.getRows();
                if(rows.size() == 0){
                    return;
                }
                // Only the first row is used; its checker id and sn feed the verdict and superior
                // steps.
                checkUserId = rows.get(0).getCheckUserId();
                snShenhe = rows.get(0).getSn();
                LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
                if (userInfo == null){
                    return;
                }
                String userId = userInfo.getUserId();
                // The verdict panel is shown only to the assigned checker; everyone else sees
                // line_shenhe instead.
                if(checkUserId.equals(userId)){
                    le_hole2.setVisibility(View.VISIBLE);
                    line_shenhe.setVisibility(View.GONE);
                }else {
                    le_hole2.setVisibility(View.GONE);
                    line_shenhe.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Loads every reform round for hazard sn, fills the rectifier, deadline and round label, lists
     * checked rounds in lv_hidden and fills the editable section from the first unchecked round.
     */
    private void LoopholeReformData(final int sn) {
        String url = "http://app.example:8000/sys/userLoopholeReform/findByUlSn/"+sn;
        GetRequest request = (GetRequest) OkGo.get(url)
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LoopholeReformBean loopholeReformBean = JSON.parseObject(s, LoopholeReformBean.class);
                List<LoopholeReformBean.RowsBean> rows = loopholeReformBean.getRows();
                // Reads rows.get(0) before any size check, so the response is expected to hold at
                // least one row; the deadline and rectifier always come from that first row.
                long expirationDate = rows.get(0).getExpirationDate();
                String rUserName = rows.get(0).getRUserName();
                if (rUserName == null){
                    tv_changeuser.setText("请选择");
                }else {
                    tv_changeuser.setText(rUserName);
                }
                // Stored in userId2 so a hazard save without picking a rectifier still sends the
                // current one; a null id removes the key.
                String rUserId = rows.get(0).getRUserId();
                SharedPreferences preferences = getSharedPreferences("userId2", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("userId",rUserId);
                edit.commit();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                long now = System.currentTimeMillis();
                Date date = new Date(now);
                // dateStr starts as today's date in yyyy-MM-dd, so a save without touching the
                // picker sends today even when tv_change shows the stored deadline.
                dateStr = dateFormat.format(date);
                if (expirationDate > 0) {
                    Date date1 = new Date(expirationDate);
                    SimpleDateFormat simpleDateFormat = null;
                    String reg = "";
                    try {
                        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        reg = simpleDateFormat.format(date1);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    tv_change.setText(reg);
                }else {
                    tv_change.setText(dateStr);
                }
                reformsublist.clear();
                reformlist.clear();
                // Splits rows by lastCMark: rows with values [1, 2, 0] give two checked rounds in
                // reformsublist and one open round in reformlist.
                for (int i = 0; i < rows.size(); i++) {
                    int lastCMark = rows.get(i).getLastCMark();
                    if(lastCMark != 0){
                        if(rows.get(i).getLastCMark() == 1){
                            le_hole.setVisibility(View.GONE);
                            line_shenhe.setVisibility(View.GONE);
                        }else if (rows.get(i).getLastCMark() == 2){
                            int lastCMark1 = rows.get(i).getLastCMark();
                        }
                        reformsublist.add(rows.get(i));
                    }else {
                        le_hole.setVisibility(View.VISIBLE);
                        reformlist.add(rows.get(i));
                    }
                }
                // The label names the round now open: one checked round gives 第二次整改 (second
                // rectification), two give 第三次整改 (third), three or more give 四次及以上整改 (fourth or
                // later); with none it is left as laid out.
                if(reformsublist.size() == 1){
                    tv_num1.setText("第二次整改");
                }else if (reformsublist.size() == 2) {
                    tv_num1.setText("第三次整改");
                } else if (reformsublist.size() >= 3) {
                    tv_num1.setText("四次及以上整改");
                }
                // The adapter shares reformsublist by reference, so it must be rebuilt here after
                // the list changes.
                HoleReformApt holeReformApt = new HoleReformApt(RectifyhiddenroadActivity.this, reformsublist, R.layout.holerectifyhiddenroad_item_layout);
                    lv_hidden.setAdapter(holeReformApt);
                // No open round means the editable reform section is left as laid out and the
                // checker lookup is skipped.
                if (reformlist.size() == 0){
                    return;
                }
                long reformDate = reformlist.get(0).getReformDate();
                String reformDesc = reformlist.get(0).getReformDesc();
                String rPhotoUrl1 = reformlist.get(0).getRPhotoUrl1();
                String rPhotoUrl2 = reformlist.get(0).getRPhotoUrl2();
                String rPhotoUrl3 = reformlist.get(0).getRPhotoUrl3();
                float  reformCost = reformlist.get(0).getReformCost();
                LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
                if (userInfo == null){
                    return;
                }
                String userId1 = userInfo.getUserId();
                // rUserId comes from rows.get(0), not from the open round; the submit button shows
                // only when it equals the logged-in user.
                if (rUserId.equals(userId1)){
                    tv_yinghuosure3.setVisibility(View.VISIBLE);
                }else {
                    tv_yinghuosure3.setVisibility(View.GONE);
                }
                // The open round's photos fill VehTeeUrl8 so the verdict and submit checks see
                // them; null URLs remove their keys.
                SharedPreferences preferences2 = getSharedPreferences("VehTeeUrl8", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit2 = preferences2.edit();
                edit2.putString("rPhotoUrl1",rPhotoUrl1);
                edit2.putString("rPhotoUrl2",rPhotoUrl2);
                edit2.putString("rPhotoUrl3",rPhotoUrl3);
                edit2.commit();

                // VehTeeUrl9 holds only rPhotoUrl1 and works as the reform lock: any value
                // disables reform photo taps, the description length check and the submit button.
                SharedPreferences preferences7 = getSharedPreferences("VehTeeUrl9", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit8 = preferences7.edit();
                edit8.putString("rPhotoUrl1",rPhotoUrl1);
                edit8.commit();
                final String signPicUrl = reformlist.get(0).getSignPicUrl();
                SharedPreferences preferences1 = getSharedPreferences("signPicUrl1", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit1 = preferences1.edit();
                edit1.putString("signPicUrl",signPicUrl);//签名
                edit1.commit();
                // Without a signature the label offers to sign in RectificationSignActivity; with
                // one it opens SignCourseActivity to view it.
                if(signPicUrl == null){
                    tv_zhengai1.setText("签名");
                    tv_zhengai1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(Utils.isFastDoubleClick()){
                                return;
                            }
                            startActivity(RectificationSignActivity.class,null);
                        }
                    });
                }else {
                    tv_zhengai1.setText("查看签名");
                    tv_zhengai1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastDoubleClick()){
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("signPicUrl",signPicUrl);
                            startActivity(SignCourseActivity.class,bundle);
                        }
                    });
                }
                // The open round's sn is kept for the reform submit and used at once to look up
                // its checker.
                sn1 = reformlist.get(0).getSn();
                LoopholeInspectorReformData(sn1);
                if (reformDate > 0) {
                    Date date1 = new Date(reformDate);
                    SimpleDateFormat simpleDateFormat = null;
                    String reg = "";
                    try {
                        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        reg = simpleDateFormat.format(date1);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    tv_yinghuotime2.setText(reg);
                }else {
                    tv_yinghuotime2.setText("");
                }
                // A first reform photo means the round was submitted: the status image changes,
                // the text fields stop taking focus and the submit and delete controls are hidden.
                if (rPhotoUrl1 != null && !rPhotoUrl1.equals("")){
                    img_hole.setImageResource(R.mipmap.bj_03);
                    ed_yinghuo2.setFocusable(false);
                    ed_yinghuo3.setFocusable(false);
                    tv_yinghuosure3.setVisibility(View.GONE);
                    tv_use13.setVisibility(View.INVISIBLE);
                    if (rPhotoUrl2 == null || rPhotoUrl2.equals("")){
                        img_takephoto4.setVisibility(View.INVISIBLE);
                    }
                    Picasso.with(RectifyhiddenroadActivity.this).load(Uri.parse(rPhotoUrl1)).placeholder(R.mipmap.no_data) .into(img_takephoto3);
                }else {
                    img_hole.setImageResource(R.mipmap.daigai);
                }
                if (rPhotoUrl2 != null && !rPhotoUrl2.equals("")){
                    if (rPhotoUrl3 == null || rPhotoUrl3.equals("")){
                        img_takephoto5.setVisibility(View.INVISIBLE);
                    }
                    img_takephoto4.setVisibility(View.VISIBLE);
                    tv_use14.setVisibility(View.INVISIBLE);
                    Picasso.with(RectifyhiddenroadActivity.this).load(Uri.parse(rPhotoUrl2)) .placeholder(R.mipmap.no_data).into(img_takephoto4);
                }
                if ( rPhotoUrl3 != null && !rPhotoUrl3.equals("")){
                    img_takephoto5.setVisibility(View.VISIBLE);
                    tv_use15.setVisibility(View.INVISIBLE);
                    Picasso.with(RectifyhiddenroadActivity.this).load(Uri.parse(rPhotoUrl3)) .placeholder(R.mipmap.no_data) .into(img_takephoto5);
                }
                if (reformDesc != null ){
                    ed_yinghuo2.setText(reformDesc);
                    String trim = reformDesc.toString().substring(0, reformDesc.length()).trim();
                    ed_yinghuo2.setSelection(trim.length());
                }else {
                    ed_yinghuo2.setText("");
                }
                // A float cost shows in Java's default form, for example 12.5 or 100.0; zero shows
                // as 0.
                if (reformCost != 0){
                    ed_yinghuo3.setText(""+reformCost);
                }else {
                    ed_yinghuo3.setText("0");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Adapter for the checked rounds in lv_hidden; each row shows its round number, check status,
     * cost, time, description, photos and signature link.
     */
    public class HoleReformApt extends CommonAdapter<LoopholeReformBean.RowsBean>{
        private Context context;
        private final List<LoopholeReformBean.RowsBean> mList;
        public HoleReformApt(Context context, List<LoopholeReformBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }
        @Override
        public void convert(ViewHolder holder, LoopholeReformBean.RowsBean rowsBean, final int position) {
            ImageView img_takephoto6 = holder.getView(R.id.img_takephoto6);
            ImageView img_takephoto7 = holder.getView(R.id.img_takephoto7);
            ImageView img_takephoto8 = holder.getView(R.id.img_takephoto8);
            RelativeLayout re_hole = holder.getView(R.id.re_hole);
            ImageView img_hole = holder.getView(R.id.img_hole);
            EditText ed_yinghuo1 = (EditText) holder.getView(R.id.ed_yinghuo1);
            TextView tv_zhengai = holder.getView(R.id.tv_zhengai);
            TextView tv_yinghuotime1 = holder.getView(R.id.tv_yinghuotime1);
            TextView tv_yinghuo3 = holder.getView(R.id.tv_yinghuo3);
            TextView tv_zhenghejilu = holder.getView(R.id.tv_zhenghejilu);
            TextView num = holder.getView(R.id.tv_num);
            // mList is the reformsublist passed in, so the row count and the labels below follow
            // that list.
            if (mList == null){
                return;
            }
            tv_zhenghejilu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int sn = mList.get(position).getSn();
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn",sn);
                    startActivity(RectifyhiddenroadRecondActivity.class,bundle);
                }
            });
            // Labels count down from the top: with three rows, positions 0, 1 and 2 read third,
            // second and first, so rows are taken as newest first; sizes above 6 match no branch
            // and leave the label unset.
            if(mList.size() == 1){
                    if (position == 0) {
                        num.setText("第一次整改");
                    }
            }else if (mList.size() == 2){
                    if (position == 0) {
                        num.setText("第二次整改");
                    }else if (position == 1){
                        num.setText("第一次整改");
                    }
            }else if (mList.size() == 3){
                    if (position == 0) {
                        num.setText("第三次整改");
                    }else if (position == 1){
                        num.setText("第二次整改");
                    }else if (position == 2){
                        num.setText("第一次整改");
                    }
            }else if (mList.size() == 4){
                    if (position == 0) {
                        num.setText("四次及以上整改");
                    }else if (position == 1){
                        num.setText("第三次整改");
                    }else if (position == 2){
                        num.setText("第二次整改");
                    }else if (position == 3){
                        num.setText("第一次整改");
                    }
            }else if (mList.size() == 5){
                    if (position == 0) {
                        num.setText("四次及以上整改");
                    }else if (position == 1){
                        num.setText("四次及以上整改");
                    }else if (position == 2){
                        num.setText("第三次整改");
                    }else if (position == 3){
                        num.setText("第二次整改");
                    }else if (position == 4){
                        num.setText("第一次整改");
                    }
            }else if (mList.size() == 6){
                    if (position == 0) {
                        num.setText("四次及以上整改");
                    }else if (position == 1){
                        num.setText("四次及以上整改");
                    }else if (position == 2){
                        num.setText("四次及以上整改");
                    }else if (position == 3){
                        num.setText("第三次整改");
                    }else if (position == 4){
                        num.setText("第二次整改");
                    }else if (position == 5){
                        num.setText("第一次整改");
                    }
            }

            // lastCMark 1 and 2 lock the description and show the status badge with different
            // images; any other value unlocks it and hides the badge.
            int lastCMark = mList.get(position).getLastCMark();
            if (lastCMark == 1){
                ed_yinghuo1.setEnabled(false);
                re_hole.setVisibility(View.VISIBLE);
                img_hole.setImageResource(R.mipmap.bj_09);
            }else if (lastCMark == 2){
                ed_yinghuo1.setEnabled(false);
                re_hole.setVisibility(View.VISIBLE);
                img_hole.setImageResource(R.mipmap.bj_21);
            }else {
                ed_yinghuo1.setEnabled(true);
                re_hole.setVisibility(View.GONE);
            }

            long reformDate = mList.get(position).getReformDate();
            // The cost is shown with the 元 (yuan) suffix appended to Java's default float text,
            // for example 12.5元.
            String reformCost = mList.get(position).getReformCost()+"元";
            tv_yinghuo3.setText(reformCost);
            int lastCMark1 = mList.get(position).getLastCMark();

            if (reformDate > 0) {
                Date date1 = new Date(reformDate);
                SimpleDateFormat simpleDateFormat = null;
                String reg = "";
                try {
                    simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    reg = simpleDateFormat.format(date1);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                tv_yinghuotime1.setText(reg);
            }else {
                tv_yinghuotime1.setText("");
            }
            String reformDesc = mList.get(position).getReformDesc();
            if (reformDesc != null ){
                ed_yinghuo1.setText(reformDesc);
                String trim = reformDesc.toString().substring(0, reformDesc.length()).trim();
                ed_yinghuo1.setSelection(trim.length());
            }else {
                ed_yinghuo1.setText("");
            }

            String rPhotoUrl1 = mList.get(position).getRPhotoUrl1();
            String rPhotoUrl2 = mList.get(position).getRPhotoUrl2();
            String rPhotoUrl3 = mList.get(position).getRPhotoUrl3();
            // Each later photo view is hidden when the next URL is missing, so only filled photos
            // and no empty frames are shown.
            if (rPhotoUrl1 != null && !rPhotoUrl1.equals("")){
                if (rPhotoUrl2 == null || rPhotoUrl2.equals("")){
                    img_takephoto7.setVisibility(View.INVISIBLE);
                }
                Picasso.with(RectifyhiddenroadActivity.this).load(Uri.parse(rPhotoUrl1)) .placeholder(R.mipmap.no_data).into(img_takephoto6);
            }
            if (rPhotoUrl2 != null && !rPhotoUrl2.equals("")){
                if (rPhotoUrl3 == null || rPhotoUrl3.equals("")){
                    img_takephoto8.setVisibility(View.INVISIBLE);
                }
                Picasso.with(RectifyhiddenroadActivity.this).load(Uri.parse(rPhotoUrl2)) .placeholder(R.mipmap.no_data).into(img_takephoto7);
            }
            if ( rPhotoUrl3 != null && !rPhotoUrl3.equals("")){
                Picasso.with(RectifyhiddenroadActivity.this).load(Uri.parse(rPhotoUrl3)).placeholder(R.mipmap.no_data) .into(img_takephoto8);
            }

            final String signPicUrl = mList.get(position).getSignPicUrl();
            // With no signature the label reads 签名 and no click listener is set here, so a tap
            // does nothing unless one was set before.
            if (signPicUrl == null) {
                tv_zhengai.setText("签名");
            } else {
                tv_zhengai.setText("查看签名");
                tv_zhengai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isFastDoubleClick()){
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("signPicUrl", signPicUrl);
                        startActivity(SignCourseActivity.class, bundle);
                    }
                });
            }
        }
    }
}
