/*
 * Runs a road-section inspection form. It loads one inspection record by the int `data` taken from
 * the intent, then shows its date, address, driver, plate, up to five photos, examiners and
 * grouped check items, and lets the user fill in what is missing before submitting. Each item mark
 * and each examiner signature is sent to the server as soon as it is made, through `Login` calls
 * whose replies come back to onSuccess, onError and onFailure tagged with method 1, 2 or 3. Driver
 * id, vehicle id and photo URLs live in the SharedPreferences files "userId1", "vid" and
 * "VehTeeUrl6", which the click handlers, the result handler and the adapters all read and which
 * onDestroy clears. Submitting checks every field, saves the driver's drawn signature to a PNG,
 * uploads it with OkHttp, then posts the whole record and closes the screen on success. The flag
 * isloop is set when the loaded record already has a first photo, or after a successful submit,
 * and it makes most edit handlers return early.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.http.HttpListener;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.SubAddUserApt;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.SectionInspectionCouseBean;
import com.garsalix.drivertransportjs.bean.SignByBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.CustomProgressDialog;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.LinePathView;
import com.garsalix.drivertransportjs.view.MyListView;
import com.garsalix.drivertransportjs.view.NestedExpandaleListView;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 路段排查
 *
 */

public class SubSectionInspectionActivity extends TwoBaseAty {
    @Bind(R.id.img_section_back)
    ImageView img_section_back;
    @Bind(R.id.img_takephoto)
    ImageView img_takephoto;
    /**
     * The photo-slot labels are offset from their view ids: tv_check is view tv_check4 under the
     * first slot, tv_check2 is tv_check5 under the second, and so on up to tv_check6 (view
     * tv_check9) under the sixth slot. A label reads "删除" when its slot holds an uploaded photo
     * and "检查照片" when it is the next empty slot. The delete handlers act only on the "删除" text.
     */
    @Bind(R.id.tv_check4)
    TextView tv_check;
    @Bind(R.id.tv_check5)
    TextView tv_check2;
    @Bind(R.id.tv_check6)
    TextView tv_check3;
    @Bind(R.id.tv_check7)
    TextView tv_check4;
    @Bind(R.id.tv_check8)
    TextView tv_check5;
    @Bind(R.id.tv_check9)
    TextView tv_check6;
    /**
     * Expandable list of check-item groups, filled by requestData. Because empty_view is
     * registered as its empty view, the list shows that placeholder while it has no groups.
     */
    @Bind(R.id.secion_expandablelistview)
    NestedExpandaleListView lv_section;
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.tv_secion8)
    TextView tv_secion8;
    /**
     * Pad where the driver draws a signature; savcar reads it on submit. img_sign3 shows a driver
     * signature already stored on the server and is hidden when the pad is reset.
     */
    @Bind(R.id.signatureview1)
    LinePathView signatureview1;
    @Bind(R.id.img_sign3)
    ImageView img_sign3;
    @Bind(R.id.tv_rest)
    TextView tv_rest;
    /**
     * tv_adress1 sits in the editable address row re_adress and receives the located address, or
     * the failure text "定位失败!". tv_address (view tv_check3) instead shows the stored examAddress
     * when the record already has one.
     */
    @Bind(R.id.tv_adress)
    TextView tv_adress1;
    @Bind(R.id.tv_check3)
    TextView tv_address;
    @Bind(R.id.tv_year)
    TextView tv_year;
    @Bind(R.id.tv_month)
    TextView tv_month;
    /**
     * The driver row (re_use, tv_use) and the plate row (re_car, tv_car). Tapping the driver row
     * opens a picker; tapping the plate row needs a driver to be chosen first.
     */
    @Bind(R.id.re_secion3)
    RelativeLayout re_use;
    @Bind(R.id.tv_user1)
    TextView tv_use;
    @Bind(R.id.re_secion4)
    RelativeLayout re_car;
    @Bind(R.id.tv_user3)
    TextView tv_car;
    /**
     * Both lists are bound to the same ExamUsersList. lv_checkUser shows examiners with a delete
     * button, and lv_checkUser1 shows one signature pad per examiner.
     */
    @Bind(R.id.lv_checkUser)
    MyListView lv_checkUser;
    @Bind(R.id.lv_checkUser1)
    MyListView lv_checkUser1;
    /**
     * img_takephoto through img_takephoto4 are five photo slots, stored under the keys
     * photoUrl..photoUrl4 and localurl..localurl4. img_takephoto5 is a sixth slot that only shows
     * the five-photo limit.
     */
    @Bind(R.id.img_takephoto1)
    ImageView img_takephoto1;
    @Bind(R.id.img_takephoto2)
    ImageView img_takephoto2;
    @Bind(R.id.img_takephoto5)
    ImageView img_takephoto5;
    @Bind(R.id.tv_checkuser2)
    TextView tv_adduser;
    @Bind(R.id.re_adress)
    RelativeLayout re_adress;
    @Bind(R.id.img_takephoto3)
    ImageView img_takephoto3;
    /**
     * The code makes this container visible whenever three or more photos are stored, and hides it
     * when at most two remain.
     */
    @Bind(R.id.le_takephoto)
    LinearLayout le_takephoto;
    @Bind(R.id.img_takephoto4)
    ImageView img_takephoto4;
    /**
     * Driver-signature section. It stays hidden until a driver name is known, either from the
     * loaded record or from the driver picker.
     */
    @Bind(R.id.le_sign1)
    LinearLayout le_sign1;
    @Bind(R.id.tv_checksign)
    TextView tv_checksign;
    /**
     * Free text the user types for the address; on submit it is appended to the located address in
     * tv_adress1.
     */
    @Bind(R.id.ed_section)
    EditText ed_section;
    /**
     * URL of the driver's stored signature from the loaded record; when it is present, img_sign3
     * shows it through Picasso.
     */
    private String beeUserSignPicUrl;
    /**
     * The two storage permissions that verifyStoragePermissions requests together, under request
     * code 1. onRequestPermissionsResult handles only code 200, so it leaves their result to the
     * base class.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Int read from the intent extras in initData. It forms the path segment of both findBySn
     * requests, is passed as "data" to the picker and rectify screens, and is the first argument
     * of getUserSectionSure.
     */
    private int data;
    /**
     * Plate number from the loaded record or from the plate picker; it is forwarded to the rectify
     * screen.
     */
    private String plateNo;
    private AddUserApt addUserApt;
    private Calendar calender;
    /**
     * True once the record counts as submitted: the server returned a first photo, or the submit
     * call succeeded. While true, taps on slots, labels, item marks, examiner deletes and
     * signature buttons return without effect.
     */
    private boolean isloop;
    private CheckUserApt checkUserApt;
    /**
     * Organisation id from the intent extras; it is forwarded unchanged to every picker and to the
     * rectify screen.
     */
    private String orgId;
    private SubAddUserApt subAddUserApt;
    /**
     * Submitted address, built in the submit branch from the located address (treated as empty on
     * "定位失败!") plus the typed text. initcarsigndata reads it later, so it must be set before that
     * call.
     */
    private String addressstr;
    /**
     * A single list instance shared by AddUserApt and CheckUserApt. A removal or signature reset
     * made through one adapter is seen by the other and by the submit check, as long as both are
     * notified.
     */
    private List<SectionInspectionCouseBean.DataBean.UserLExamUsersBean> ExamUsersList = new ArrayList<>();
    /**
     * ParentList holds the item groups in server order, and dataset maps each group bean to its
     * item list. Both are rebuilt together in requestData, and MyExpandableListViewAdapter reads
     * group positions from ParentList and children from dataset.
     */
    private List<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean> ParentList = new ArrayList<>();
    Map<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean, List<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean.ItemListBean>> dataset = new HashMap<>();
    private MyExpandableListViewAdapter adapter;
    /**
     * Content type given to the PNG signature part of both multipart uploads.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * dialog covers an examiner signature upload (uploadImg); mProgressDialog covers the final
     * submit call and is dismissed by the method-2 branches of the result callbacks.
     */
    private CustomProgressDialog dialog;
    private ProgressDialog mProgressDialog;
    /**
     * Public Pictures/Signname folder where both signature pads are saved as PNGs before upload;
     * savcar and save create it when it is missing.
     */
    final File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Signname");
    /**
     * One OkHttp client shared by the driver-signature and examiner-signature uploads. Its
     * callbacks run off the UI thread.
     */
    private final OkHttpClient client = new OkHttpClient();



    @OnClick({R.id.img_section_back, R.id.tv_secion8, R.id.re_secion3, R.id.re_secion4, R.id.img_takephoto, R.id.img_takephoto1
            , R.id.tv_check4, R.id.tv_check5, R.id.tv_rest, R.id.tv_checkuser2, R.id.img_takephoto2, R.id.img_takephoto3,
            R.id.img_takephoto4, R.id.img_takephoto5, R.id.tv_check6, R.id.tv_check7, R.id.tv_check8})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back arrow: the same confirm-to-discard dialog as onBackPressed, and only "放弃"
            // finishes the activity.
            case R.id.img_section_back: {
                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(SubSectionInspectionActivity.this);
                builder1.setMessage("是否放弃本次编辑");
                builder1.setTitle("提示:");
                builder1.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder1.create().show();

                break;
            }
            // Submit. Checks run in a fixed order and each shows a dialog and stops at the first
            // failure: address, driver, vehicle, first two photos, every check item marked, every
            // examiner signed, then write permission. Only after all of them pass does savcar
            // start the driver-signature upload.
            case R.id.tv_secion8:
                if (isloop) {
                    return;
                }
                // The driver id and vehicle id are read from the preference files that
                // onActivityResult and requestData write, not from view text; an empty string
                // means none was chosen.
                SharedPreferences sp6 = getSharedPreferences("userId1", MODE_PRIVATE);

                String userId = sp6.getString("userId", "");
                SharedPreferences sp9 = getSharedPreferences("vid", MODE_PRIVATE);
                String vid = sp9.getString("vid", "");


                // The failure text from the location listener is treated as no location, so the
                // address then consists only of the typed part. If both parts are empty,
                // addressstr is "" and the next check stops the submit.
                String s1 = tv_adress1.getText().toString().trim();
                if (s1.equals("定位失败!")) {
                    s1 = "";
                }
                addressstr = s1 + ed_section.getText().toString().trim();


                if (addressstr.equals("")) {
                    TiShiDialog.Builder builder5 = new TiShiDialog.Builder(SubSectionInspectionActivity.this);
                    builder5.setMessage("请输入地址后再提交");
                    builder5.setTitle("提示:");
                    builder5.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder5.create().show();
                    return;
                }
                if (userId.equals("")) {
                    TiShiDialog.Builder builder5 = new TiShiDialog.Builder(SubSectionInspectionActivity.this);
                    builder5.setMessage("请添加驾驶员");
                    builder5.setTitle("提示:");
                    builder5.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder5.create().show();
                    return;
                }
                if (vid.equals("")) {
                    TiShiDialog.Builder builder5 = new TiShiDialog.Builder(SubSectionInspectionActivity.this);
                    builder5.setMessage("请添加车牌号码");
                    builder5.setTitle("提示:");
                    builder5.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder5.create().show();
                    return;
                }
                // Photo URLs come from "VehTeeUrl6", where slot n (0 to 4) is stored under
                // "photoUrl" plus its suffix. Missing keys read as "". Only the first two are
                // required; the other three are forwarded even when empty.
                SharedPreferences shared9 = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                String photoUrl = shared9.getString("photoUrl", "");
                String photoUrl1 = shared9.getString("photoUrl1", "");
                String photoUrl2 = shared9.getString("photoUrl2", "");
                String photoUrl3 = shared9.getString("photoUrl3", "");
                String photoUrl4 = shared9.getString("photoUrl4", "");

                //至少上传头两张照片
                if (photoUrl.equals("") || photoUrl1.equals("")) {
                    TiShiDialog.Builder builder5 = new TiShiDialog.Builder(SubSectionInspectionActivity.this);
                    builder5.setMessage("至少上传头两张照片");
                    builder5.setTitle("提示:");
                    builder5.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder5.create().show();
                    return;
                }

                // Walks every item of every group and stops at the first one whose passMark is
                // still 0 (neither pass nor fail), naming that item in the dialog. Marks set by
                // the yes, no and all buttons update these same beans, so the check sees them
                // without reloading.
                for (int i = 0; i < ParentList.size(); i++) {
                    List<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean.ItemListBean> itemList = ParentList.get(i).getItemList();
                    for (int j = 0; j < itemList.size(); j++) {
                        int passMark = itemList.get(j).getPassMark();
                        String examItem = itemList.get(j).getExamItem();
                        if (passMark == 0) {
                            TiShiDialog.Builder builder5 = new TiShiDialog.Builder(SubSectionInspectionActivity.this);
                            builder5.setMessage("请检查: " + examItem);
                            builder5.setTitle("提示:");
                            builder5.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder5.create().show();
                            return;
                        }

                    }


                }
                // Every examiner needs a non-empty signPicUrl. The re-sign button sets it to "",
                // so an examiner who starts re-signing blocks submission until the new signature
                // has been saved and the list reloaded.
                for (int i = 0; i < ExamUsersList.size(); i++) {
                    String signedImage = ExamUsersList.get(i).getSignPicUrl();
                    String userName = ExamUsersList.get(i).getUserName();
                    if (signedImage==null||signedImage.equals("")){
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSectionInspectionActivity.this);
                        builder.setMessage("检查人员" + userName + ",请签字后保存");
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

                }
                // Without write permission the signature PNG cannot be written, so the submit
                // stops with a toast. If the permission check itself throws, the exception is only
                // printed and the submit continues.
                try {
                    //先判断权限有没有开启
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The preference values read above are passed through savcar, uploadImg1 and
                // initcarsigndata unchanged, so the submitted record matches what was validated
                // here.
                savcar(fileDir, userId, vid, photoUrl, photoUrl1, photoUrl2, photoUrl3, photoUrl4);


                break;
            // Opens the driver picker with request code 0; onActivityResult stores the chosen
            // driver id and resets the plate.
            case R.id.re_secion3:
                if (isloop) {
                    return;
                }
                if (Utils.isFastClicker()) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putInt("data", data);
                startActivityForResult(AddCarUserActivity.class, bundle, 0);


                break;
            // The plate picker needs a driver id, because it is sent along with orgId; without one
            // a dialog asks for a driver first. The result comes back under request code 1.
            case R.id.re_secion4:
                if (isloop) {
                    return;
                }
                if (Utils.isFastClicker()) {
                    return;
                }
                SharedPreferences sp2 = getSharedPreferences("userId1", MODE_PRIVATE);

                String userId1 = sp2.getString("userId", "");
                if (userId1.equals("")) {
                    TiShiDialog.Builder builder2 = new TiShiDialog.Builder(SubSectionInspectionActivity.this);
                    builder2.setMessage("请添加驾驶员");
                    builder2.setTitle("提示:");
                    builder2.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder2.create().show();
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("userId", userId1);
                bundle1.putString("orgId", orgId);
                startActivityForResult(PlateNoActivity.class, bundle1, 1);


                break;
            // Photo slot 0. A tap launches the camera screen only while the slot shows the
            // photo_more placeholder, so slots that already hold a photo ignore taps.
            case R.id.img_takephoto:
                if (isloop) {
                    return;
                }


                if (Utils.isFastClicker()) {
                    return;
                }
                // Emptiness is detected by comparing the ConstantState of the current drawable
                // with that of a freshly loaded photo_more. A bitmap set by onActivityResult or
                // Picasso has a different state, so it counts as filled.
                Drawable current = img_takephoto.getDrawable().getCurrent();
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.photo_more);

                //如果是拍照，则拍照
                if (current.getConstantState().equals(drawable.getConstantState())) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    // Request code 2 stands for slot 0. Codes 3, 4, 5 and 6 stand for slots 1 to 4
                    // in the branches below, and onActivityResult maps them back to keys
                    // photoUrl..photoUrl4.
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 2);

                }

                break;
            // Slot 1: the same empty-placeholder and camera checks, with request code 3.
            case R.id.img_takephoto1:
                if (isloop) {
                    return;
                }


                if (Utils.isFastClicker()) {
                    return;
                }
                Drawable current1 = img_takephoto1.getDrawable().getCurrent();
                Drawable drawable1 = ContextCompat.getDrawable(this, R.mipmap.photo_more);

                //如果是拍照，则拍照
                if (current1.getConstantState().equals(drawable1.getConstantState())) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 3);

                }

                break;
            // Slot 2: the same checks, with request code 4.
            case R.id.img_takephoto2:
                if (isloop) {
                    return;
                }


                if (Utils.isFastClicker()) {
                    return;
                }
                Drawable current2 = img_takephoto2.getDrawable().getCurrent();
                Drawable drawable2 = ContextCompat.getDrawable(this, R.mipmap.photo_more);

                //如果是拍照，则拍照
                if (current2.getConstantState().equals(drawable2.getConstantState())) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 4);

                }

                break;
            // Slot 3: the same checks, with request code 5.
            case R.id.img_takephoto3:
                if (isloop) {
                    return;
                }


                if (Utils.isFastClicker()) {
                    return;
                }
                Drawable current3 = img_takephoto3.getDrawable().getCurrent();
                Drawable drawable3 = ContextCompat.getDrawable(this, R.mipmap.photo_more);

                //如果是拍照，则拍照
                if (current3.getConstantState().equals(drawable3.getConstantState())) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 5);

                }

                break;
            // Slot 4, the last real slot: the same checks, with request code 6.
            case R.id.img_takephoto4:
                if (isloop) {
                    return;
                }


                if (Utils.isFastClicker()) {
                    return;
                }
                Drawable current4 = img_takephoto4.getDrawable().getCurrent();
                Drawable drawable4 = ContextCompat.getDrawable(this, R.mipmap.photo_more);

                //如果是拍照，则拍照
                if (current4.getConstantState().equals(drawable4.getConstantState())) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 6);

                }

                break;
            // The sixth view only appears after slot 4 is filled and never starts the camera; it
            // only tells the user that at most five photos can be uploaded.
            case R.id.img_takephoto5:
                if (isloop) {
                    return;
                }


                if (Utils.isFastClicker()) {
                    return;
                }
                Toast.makeText(this, "上传照片最多五张", Toast.LENGTH_LONG).show();


                break;
            // Delete for slot 0. After confirmation its keys are removed and the later stored
            // photos are shifted down one slot, so photos stay packed from slot 0 and the next
            // empty slot shows the placeholder. Example: with slots 0 to 2 filled, deleting slot 0
            // moves slot 1 into 0 and slot 2 into 1, removes key photoUrl2, and shows the
            // placeholder in slot 2.
            case R.id.tv_check4:
                if (isloop) {
                    return;
                }
                String text = tv_check.getText().toString();

                if (text.equals("删除")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(SubSectionInspectionActivity.this);
                    builder1.setMessage("确认要删除照片?");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // commit() writes synchronously, so the reads that follow already see
                            // the removed keys.
                            SharedPreferences shared1 = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                            SharedPreferences.Editor edit = shared1.edit();
                            edit.remove("photoUrl");
                            edit.remove("localurl");
                            edit.commit();

                            // The local names are shifted by one: photoUrl here holds stored slot
                            // 1, photoUrl1 holds slot 2, and so on. Each branch writes them back
                            // one key lower.
                            String photoUrl = shared1.getString("photoUrl1", "");
                            String photoUrl1 = shared1.getString("photoUrl2", "");
                            String photoUrl2 = shared1.getString("photoUrl3", "");
                            String photoUrl3 = shared1.getString("photoUrl4", "");
                            String localUrl = shared1.getString("localurl1", "");
                            String localUrl1 = shared1.getString("localurl2", "");
                            String localUrl2 = shared1.getString("localurl3", "");
                            String localUrl3 = shared1.getString("localurl4", "");
                            // Four photos remain after the delete: they fill slots 0 to 3, key
                            // photoUrl4 is dropped, slot 4 becomes the next placeholder, and the
                            // sixth view is hidden.
                            if (!photoUrl.equals("")&&!photoUrl1.equals("")&&!photoUrl2.equals("")&&!photoUrl3.equals("")){
                                SharedPreferences sharedPreferences = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                                SharedPreferences.Editor edit2 = sharedPreferences.edit();

                                edit2.putString("photoUrl", photoUrl);
                                edit2.putString("photoUrl1", photoUrl1);
                                edit2.putString("photoUrl2", photoUrl2);
                                edit2.putString("photoUrl3", photoUrl3);

                                edit2.putString("localurl", localUrl);
                                edit2.putString("localurl1", localUrl1);
                                edit2.putString("localurl2", localUrl2);
                                edit2.putString("localurl3", localUrl3);
                                edit2.remove("photoUrl4");
                                edit2.remove("localurl4");

                                edit2.commit();

                                le_takephoto.setVisibility(View.VISIBLE);

                                img_takephoto.setContentDescription(localUrl);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localUrl);
                                img_takephoto.setImageBitmap(bitmapByUrl);

                                img_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto1.setContentDescription(localUrl1);
                                Bitmap bitmapByUrl1 = HelpUtil.getBitmapByUrl(localUrl1);
                                img_takephoto1.setImageBitmap(bitmapByUrl1);

                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setContentDescription(localUrl2);
                                Bitmap bitmapByUrl2 = HelpUtil.getBitmapByUrl(localUrl2);
                                img_takephoto2.setImageBitmap(bitmapByUrl2);

                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setContentDescription(localUrl3);
                                Bitmap bitmapByUrl3 = HelpUtil.getBitmapByUrl(localUrl3);
                                img_takephoto3.setImageBitmap(bitmapByUrl3);

                                img_takephoto4.setVisibility(View.VISIBLE);

                                img_takephoto4.setImageResource(R.mipmap.photo_more);
                                tv_check5.setVisibility(View.VISIBLE);
                                tv_check5.setText("检查照片");
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check6.setVisibility(View.INVISIBLE);

                            }else if (!photoUrl.equals("")&&!photoUrl1.equals("")&&!photoUrl2.equals("")){
                                // Three photos remain: they are copied into slots 0 to 2 and key
                                // photoUrl3 is removed. Slot 3 becomes the placeholder, and slot 4
                                // and the sixth view are hidden.
                                SharedPreferences sharedPreferences = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                                SharedPreferences.Editor edit2 = sharedPreferences.edit();

                                edit2.putString("photoUrl", photoUrl);
                                edit2.putString("photoUrl1", photoUrl1);
                                edit2.putString("photoUrl2", photoUrl2);

                                edit2.putString("localurl", localUrl);
                                edit2.putString("localurl1", localUrl1);
                                edit2.putString("localurl2", localUrl2);
                                edit2.remove("photoUrl3");
                                edit2.remove("localurl3");
                                edit2.commit();
                                le_takephoto.setVisibility(View.VISIBLE);

                                img_takephoto.setContentDescription(localUrl);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localUrl);
                                img_takephoto.setImageBitmap(bitmapByUrl);

                                img_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto1.setContentDescription(localUrl1);
                                Bitmap bitmapByUrl1 = HelpUtil.getBitmapByUrl(localUrl1);
                                img_takephoto1.setImageBitmap(bitmapByUrl1);

                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setContentDescription(localUrl2);
                                Bitmap bitmapByUrl2 = HelpUtil.getBitmapByUrl(localUrl2);
                                img_takephoto2.setImageBitmap(bitmapByUrl2);
                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setImageResource(R.mipmap.photo_more);
                                tv_check4.setVisibility(View.VISIBLE);
                                tv_check4.setText("检查照片");
                                //取反
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check6.setVisibility(View.INVISIBLE);
                                img_takephoto4.setVisibility(View.INVISIBLE);
                                tv_check5.setVisibility(View.INVISIBLE);
                            }else if (!photoUrl.equals("")&&!photoUrl1.equals("")){
                                SharedPreferences sharedPreferences = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                                edit2.putString("photoUrl", photoUrl);
                                edit2.putString("photoUrl1", photoUrl1);
                                edit2.putString("localurl", localUrl);
                                edit2.putString("localurl1", localUrl1);
                                edit2.remove("photoUrl2");
                                edit2.remove("localurl2");
                                edit2.commit();
                                le_takephoto.setVisibility(View.GONE);

                                img_takephoto.setContentDescription(localUrl);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localUrl);
                                img_takephoto.setImageBitmap(bitmapByUrl);

                                img_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto1.setContentDescription(localUrl1);
                                Bitmap bitmapByUrl1 = HelpUtil.getBitmapByUrl(localUrl1);
                                img_takephoto1.setImageBitmap(bitmapByUrl1);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setImageResource(R.mipmap.photo_more);
                                tv_check3.setVisibility(View.VISIBLE);
                                tv_check3.setText("检查照片");
                                //取反
                                img_takephoto3.setVisibility(View.INVISIBLE);
                                tv_check4.setVisibility(View.INVISIBLE);

                            }else if (!photoUrl.equals("")){
                                // One photo remains: it moves into slot 0 and key photoUrl1 is
                                // removed. Slot 1 becomes the placeholder and slot 2 is hidden.
                                SharedPreferences sharedPreferences = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                                edit2.putString("photoUrl", photoUrl);
                                edit2.putString("localurl", localUrl);
                                edit2.remove("photoUrl1");
                                edit2.remove("localurl1");
                                edit2.commit();
                                le_takephoto.setVisibility(View.GONE);
                                img_takephoto.setContentDescription(localUrl);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localUrl);
                                img_takephoto.setImageBitmap(bitmapByUrl);
                                img_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto1.setImageResource(R.mipmap.photo_more);
                                tv_check2.setVisibility(View.VISIBLE);
                                tv_check2.setText("检查照片");
                                //取反
                                img_takephoto2.setVisibility(View.INVISIBLE);
                                tv_check3.setVisibility(View.INVISIBLE);
                            }else {
                                // No photo remains: slot 0 itself returns to the placeholder
                                // labelled "检查照片", and slots 1 and 2 are hidden.
                                le_takephoto.setVisibility(View.GONE);
                                img_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto.setImageResource(R.mipmap.photo_more);
                                tv_check.setVisibility(View.VISIBLE);
                                tv_check.setText("检查照片");
                                img_takephoto2.setVisibility(View.INVISIBLE);
                                tv_check3.setVisibility(View.INVISIBLE);
                                img_takephoto1.setVisibility(View.INVISIBLE);
                                tv_check2.setVisibility(View.INVISIBLE);
                            }




                        }
                    });
                    builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                }


                break;
            // Delete for slot 1. Same compaction as slot 0, starting one slot later; slot 0 is
            // left untouched.
            case R.id.tv_check5:
                if (isloop) {
                    return;
                }

                String text1 = tv_check2.getText().toString();

                if (text1.equals("删除")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(SubSectionInspectionActivity.this);
                    builder1.setMessage("确认要删除照片?");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // After slot 1's keys are removed, the locals photoUrl1..photoUrl3
                            // read stored slots 2 to 4, ready to be written back one key lower.
                            SharedPreferences shared1 = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                            SharedPreferences.Editor edit = shared1.edit();
                            edit.remove("photoUrl1");
                            edit.remove("localurl1");
                            edit.commit();

                            String photoUrl1 = shared1.getString("photoUrl2", "");
                            String photoUrl2 = shared1.getString("photoUrl3", "");
                            String photoUrl3 = shared1.getString("photoUrl4", "");
                            String localUrl1 = shared1.getString("localurl2", "");
                            String localUrl2 = shared1.getString("localurl3", "");
                            String localUrl3 = shared1.getString("localurl4", "");
                            // Three photos remained above slot 1: they become slots 1 to 3,
                            // photoUrl4 is removed, and slot 4 turns into the placeholder.
                            if (!photoUrl1.equals("")&&!photoUrl2.equals("")&&!photoUrl3.equals("")){
                                SharedPreferences sharedPreferences = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                                SharedPreferences.Editor edit2 = sharedPreferences.edit();

                                edit2.putString("photoUrl1", photoUrl1);
                                edit2.putString("photoUrl2", photoUrl2);
                                edit2.putString("photoUrl3", photoUrl3);

                                edit2.putString("localurl1", localUrl1);
                                edit2.putString("localurl2", localUrl2);
                                edit2.putString("localurl3", localUrl3);
                                edit2.remove("photoUrl4");
                                edit2.remove("localurl4");

                                edit2.commit();

                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto1.setContentDescription(localUrl1);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localUrl1);
                                img_takephoto1.setImageBitmap(bitmapByUrl);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setContentDescription(localUrl2);
                                Bitmap bitmapByUrl1 = HelpUtil.getBitmapByUrl(localUrl2);
                                img_takephoto2.setImageBitmap(bitmapByUrl1);
                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setContentDescription(localUrl3);
                                Bitmap bitmapByUrl3 = HelpUtil.getBitmapByUrl(localUrl3);
                                img_takephoto3.setImageBitmap(bitmapByUrl3);
                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setImageResource(R.mipmap.photo_more);
                                tv_check5.setVisibility(View.VISIBLE);
                                tv_check5.setText("检查照片");
                                //取反
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check6.setVisibility(View.INVISIBLE);

                            }else if (!photoUrl1.equals("")&&!photoUrl2.equals("")){
                                // Two remained: they become slots 1 and 2, photoUrl3 is removed,
                                // slot 3 shows the placeholder, and slot 4 and the sixth view are
                                // hidden.
                                SharedPreferences sharedPreferences = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                                SharedPreferences.Editor edit2 = sharedPreferences.edit();

                                edit2.putString("photoUrl1", photoUrl1);
                                edit2.putString("photoUrl2", photoUrl2);

                                edit2.putString("localurl1", localUrl1);
                                edit2.putString("localurl2", localUrl2);
                                edit2.remove("photoUrl3");
                                edit2.remove("localurl3");

                                edit2.commit();
                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto1.setContentDescription(localUrl1);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localUrl1);
                                img_takephoto1.setImageBitmap(bitmapByUrl);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setContentDescription(localUrl2);
                                Bitmap bitmapByUrl1 = HelpUtil.getBitmapByUrl(localUrl2);
                                img_takephoto2.setImageBitmap(bitmapByUrl1);
                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setImageResource(R.mipmap.photo_more);
                                tv_check4.setVisibility(View.VISIBLE);
                                tv_check4.setText("检查照片");
                                //取反
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check6.setVisibility(View.INVISIBLE);
                                img_takephoto4.setVisibility(View.INVISIBLE);
                                tv_check5.setVisibility(View.INVISIBLE);
                            }else if (!photoUrl1.equals("")){
                                // One remained: it becomes slot 1, photoUrl2 is removed, and slot
                                // 2 shows the placeholder.
                                SharedPreferences sharedPreferences = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                                edit2.putString("photoUrl1", photoUrl1);
                                edit2.putString("localurl1", localUrl1);
                                edit2.remove("photoUrl2");
                                edit2.remove("localurl2");
                                edit2.commit();
                                le_takephoto.setVisibility(View.GONE);
                                img_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto1.setContentDescription(localUrl1);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localUrl1);
                                img_takephoto1.setImageBitmap(bitmapByUrl);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setImageResource(R.mipmap.photo_more);
                                tv_check3.setVisibility(View.VISIBLE);
                                tv_check3.setText("检查照片");

                            }else {

                                // Nothing remained above slot 1: slot 1 itself shows the
                                // placeholder and slot 2 is hidden.
                                le_takephoto.setVisibility(View.GONE);
                                img_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto1.setImageResource(R.mipmap.photo_more);
                                tv_check2.setVisibility(View.VISIBLE);
                                tv_check2.setText("检查照片");
                                img_takephoto2.setVisibility(View.INVISIBLE);
                                tv_check3.setVisibility(View.INVISIBLE);


                            }




                        }
                    });
                    builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                }
                break;
            // Delete for slot 2. Stored slots 3 and 4 are shifted down into 2 and 3.
            case R.id.tv_check6:
                if (isloop) {
                    return;
                }

                String text2 = tv_check3.getText().toString();

                if (text2.equals("删除")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(SubSectionInspectionActivity.this);
                    builder1.setMessage("确认要删除照片?");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences shared1 = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                            SharedPreferences.Editor edit = shared1.edit();
                            edit.remove("photoUrl2");
                            edit.remove("localurl2");
                            edit.commit();

                            String photoUrl1 = shared1.getString("photoUrl3", "");
                            String photoUrl2 = shared1.getString("photoUrl4", "");
                            String localUrl1 = shared1.getString("localurl3", "");
                            String localUrl2 = shared1.getString("localurl4", "");
                            // Both later slots were filled: slot 3 moves into 2 and slot 4 into 3,
                            // photoUrl4 is removed, and slot 4 becomes the placeholder.
                            if (!photoUrl1.equals("")&&!photoUrl2.equals("")){
                                SharedPreferences sharedPreferences = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                                edit2.putString("photoUrl2", photoUrl1);
                                edit2.putString("photoUrl3", photoUrl2);
                                edit2.putString("localurl2", localUrl1);
                                edit2.putString("localurl3", localUrl2);
                                edit2.remove("photoUrl4");
                                edit2.remove("localurl4");

                                edit2.commit();
                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setContentDescription(localUrl1);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localUrl1);
                                img_takephoto2.setImageBitmap(bitmapByUrl);
                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setContentDescription(localUrl2);
                                Bitmap bitmapByUrl1 = HelpUtil.getBitmapByUrl(localUrl2);
                                img_takephoto3.setImageBitmap(bitmapByUrl1);
                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setImageResource(R.mipmap.photo_more);
                                tv_check5.setVisibility(View.VISIBLE);
                                tv_check5.setText("检查照片");
                                //取反
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check6.setVisibility(View.INVISIBLE);

                            }else if (!photoUrl1.equals("")){
                                // Only slot 3 was filled: it moves into slot 2, photoUrl3 is
                                // removed, slot 3 becomes the placeholder, and slot 4 and the
                                // sixth view are hidden.
                                SharedPreferences sharedPreferences = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                                edit2.putString("photoUrl2", photoUrl1);
                                edit2.putString("localurl2", localUrl1);
                                edit2.remove("photoUrl3");
                                edit2.remove("localurl3");
                                edit2.commit();
                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setContentDescription(localUrl1);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localUrl1);
                                img_takephoto2.setImageBitmap(bitmapByUrl);
                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setImageResource(R.mipmap.photo_more);
                                tv_check4.setVisibility(View.VISIBLE);
                                tv_check4.setText("检查照片");
                                //取反
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check6.setVisibility(View.INVISIBLE);
                                img_takephoto4.setVisibility(View.INVISIBLE);
                                tv_check5.setVisibility(View.INVISIBLE);
                            }else {
                                // Nothing followed slot 2: it becomes the placeholder again and
                                // the container is hidden.
                                le_takephoto.setVisibility(View.GONE);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setImageResource(R.mipmap.photo_more);
                                tv_check3.setVisibility(View.VISIBLE);
                                tv_check3.setText("检查照片");
                            }



                        }
                    });
                    builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                }
                break;
            // Delete for slot 3; only slot 4 can shift down into it.
            case R.id.tv_check7:
                if (isloop) {
                    return;
                }

                String text3 = tv_check4.getText().toString();

                if (text3.equals("删除")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(SubSectionInspectionActivity.this);
                    builder1.setMessage("确认要删除照片?");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences shared1 = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                            SharedPreferences.Editor edit = shared1.edit();
                            edit.remove("photoUrl3");
                            edit.remove("localurl3");
                            edit.commit();

                            String photoUrl1 = shared1.getString("photoUrl4", "");
                            String localUrl1 = shared1.getString("localurl4", "");
                            // Slot 4 was filled: it moves into slot 3, photoUrl4 is removed, and
                            // slot 4 shows the placeholder.
                            if (!photoUrl1.equals("")){
                                SharedPreferences sharedPreferences = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                                edit2.putString("photoUrl3", photoUrl1);
                                edit2.putString("localurl3", localUrl1);
                                edit2.remove("photoUrl4");
                                edit2.remove("localurl4");
                                edit2.commit();
                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setContentDescription(localUrl1);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localUrl1);
                                img_takephoto3.setImageBitmap(bitmapByUrl);
                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setImageResource(R.mipmap.photo_more);
                                tv_check5.setVisibility(View.VISIBLE);
                                tv_check5.setText("检查照片");
                                //取反
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check6.setVisibility(View.INVISIBLE);

                            }else {
                                // Slot 4 was empty: slot 3 shows the placeholder, and slot 4 and
                                // the sixth view are hidden. The container stays visible because
                                // three photos remain.
                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setImageResource(R.mipmap.photo_more);
                                tv_check4.setVisibility(View.VISIBLE);
                                tv_check4.setText("检查照片");
                                //取反
                                img_takephoto4.setVisibility(View.INVISIBLE);
                                tv_check5.setVisibility(View.INVISIBLE);
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check6.setVisibility(View.INVISIBLE);
                            }





                        }
                    });
                    builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                }
                break;
            // Delete for slot 4, the last slot, so nothing has to shift. Its keys are removed, it
            // returns to the placeholder, and the sixth view is removed from the layout.
            case R.id.tv_check8:
                if (isloop) {
                    return;
                }

                String text4 = tv_check5.getText().toString();

                if (text4.equals("删除")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(SubSectionInspectionActivity.this);
                    builder1.setMessage("确认要删除照片?");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            SharedPreferences shared1 = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                            SharedPreferences.Editor edit = shared1.edit();
                            edit.remove("photoUrl4");
                            edit.remove("localurl4");
                            edit.commit();
                            le_takephoto.setVisibility(View.VISIBLE);
                            img_takephoto4.setImageResource(R.mipmap.photo_more);
                            tv_check5.setText("检查照片");
                            img_takephoto5.setVisibility(View.GONE);
                            tv_check6.setVisibility(View.GONE);


                        }
                    });
                    builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                }
                break;

            // Resets the driver signature by clearing the pad and hiding the stored image; savcar
            // then needs a fresh drawing. The fast-click check runs first, and isloop produces a
            // toast here instead of returning silently.
            case R.id.tv_rest:

                if (Utils.isFastClicker()) {
                    return;
                }

                if (isloop) {
                    showToast("已提交检查记录，不能重新修改");

                    return;
                }
                img_sign3.setVisibility(View.GONE);
                signatureview1.clear();
                break;


            // Opens the examiner picker with request code 7. On success, onActivityResult reloads
            // only the examiner list through findBySnData.
            case R.id.tv_checkuser2:

                if (isloop) {
                    return;
                }
                if (Utils.isFastClicker()) {
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("orgId", orgId);
                bundle3.putInt("data", data);
                startActivityForResult(CheckUserActivity.class, bundle3, 7);


                break;

        }
    }

    /**
     * Saves the driver's pad drawing and starts the submit chain. The folder is created when
     * missing, the pad is written to a timestamped PNG, and uploadImg1 is started. If the pad was
     * not drawn on, only a toast naming the driver appears, even when img_sign3 shows a stored
     * signature.
     */
    private void savcar(File fileDir, String userId, String vid, String photoUrl, String photoUrl1, String photoUrl2, String photoUrl3, String photoUrl4) {
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // The file name comes from the default date-time format of the locale, cast to
        // SimpleDateFormat, plus ".png". That format includes seconds, so names differ only
        // between saves in different seconds.
        String filename = ((SimpleDateFormat) DateFormat
                .getDateTimeInstance())
                .format(new Date())
                + ".png";
        File file = new File(fileDir, filename);
        String filePath = file.getAbsolutePath();
        // getTouched on the pad decides whether there is a signature to save; a save failure stops
        // the chain with a toast before any upload.
        if (signatureview1.getTouched()) {
            try {
                signatureview1.save(filePath);

            } catch (IOException e) {
                e.printStackTrace();
                showToast("签名保存失败");
                return;
            }

            uploadImg1(file, userId, vid, photoUrl, photoUrl1, photoUrl2, photoUrl3, photoUrl4);
        } else {
            showToast("从业人员" + tv_use.getText().toString().trim() + ",请签字再提交");
        }

    }


    /**
     * Uploads the driver signature as a multipart form, then passes the server's data field to
     * initcarsigndata. The parameters photoUr..photoUr3 carry photo slots 1 to 4. On failure the
     * error is only logged, no dialog is shown yet, and the submit does not proceed.
     */
    private void uploadImg1(File file, String userId, String vid, String photoUrl, String photoUr, String photoUr1, String photoUr2, String photoUr3) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (file != null) {
            // MEDIA_TYPE_PNG 是上传的文件类型。
            RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, file);
            String filename = file.getName();

            // 参数分别为， 请求key ，文件名称 ， RequestBody
            builder.addFormDataPart("vehExamImg", filename, body);
            // The file part is named "vehExamImg" and is sent with oprType "8"; uploadImg uses the
            // same two fields for examiner signatures.
            builder.addFormDataPart("oprType", "8");

        }
        MultipartBody body = builder.build();

        Request request = new Request.Builder()
                .url("http://transport.example:8000/app/vehTeeExam/uploadImg")
                .post(body)
                .build();
        // enqueue runs the request asynchronously, so both callbacks run on an OkHttp worker
        // thread rather than the UI thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as a string and parsed with fastjson into SignByBean; its
                // data string is what gets forwarded as the signature reference.
                String string = response.body().string();
                SignByBean signByBean = JSON.parseObject(string, SignByBean.class);
                String data1 = signByBean.getData();

                // initcarsigndata creates and shows a dialog, so it is posted back to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initcarsigndata(data1, userId, vid, photoUrl, photoUr, photoUr1, photoUr2, photoUr3);
                    }
                });


                Log.e("上传成功", string);
            }
        });
    }

    /**
     * Final submit. It shows a non-cancelable spinner and calls getUserSectionSure with method tag
     * 2. The onSuccess, onError and onFailure branches for method 2 each dismiss mProgressDialog,
     * so it must be created here before the call.
     */
    private void initcarsigndata(String data1, String userId, String vid, String photoUrl, String photoUr, String photoUr1, String photoUr2, String photoUr3) {
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        // 设置ProgressDialog 提示信息
        mProgressDialog.setMessage("提交中...");
        // 设置ProgressDialog 的进度条是否不明确
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // 设置ProgressDialog 是否可以按退回按键取消
        mProgressDialog.setCancelable(false);
        // 显示
        mProgressDialog.show();
        // Arguments in order: record id `data`, the literal 1, driver id, vehicle id, the address
        // built in onClick, the five photo URLs, the uploaded driver signature, this activity as
        // listener, and method tag 2.
        new Login().getUserSectionSure(data, 1, userId, vid, addressstr, photoUrl, photoUr, photoUr1, photoUr2, photoUr3, data1, this, 2);

    }

    /**
     * Reloads only the examiner list of the record: it rebuilds both adapters over ExamUsersList
     * and leaves the other fields of the screen alone. It is called after the examiner picker
     * returns and after an examiner signature is saved (method 3).
     */
    public void findBySnData() {
        OkGo.get("http://transport.example:8000/sys/userLoopholeExam/findBySn/" + data)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        SectionInspectionCouseBean sectionInspectionCouseBean = JSON.parseObject(s, SectionInspectionCouseBean.class);
                        SectionInspectionCouseBean.DataBean data = sectionInspectionCouseBean.getData();
                        List<SectionInspectionCouseBean.DataBean.UserLExamUsersBean> userLExamUsers = data.getUserLExamUsers();
                        // An empty examiner list from the server returns early, so the lists keep
                        // whatever they showed before.
                        if (userLExamUsers.size() == 0) {
                            return;
                        }
                        ExamUsersList.clear();
                        ExamUsersList.addAll(userLExamUsers);
                        // New adapters are created instead of notifying the old ones; both still
                        // share ExamUsersList.
                        addUserApt = new AddUserApt(SubSectionInspectionActivity.this, ExamUsersList, R.layout.adduser_item_layout);
                        lv_checkUser.setAdapter(addUserApt);
                        checkUserApt = new CheckUserApt(SubSectionInspectionActivity.this, ExamUsersList, R.layout.checkuser_item_layout);
                        lv_checkUser1.setAdapter(checkUserApt);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);


                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_section_inspection;
    }

    //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A non-null location always ends the updates. An error code other than 0 leaves the
            // address text empty rather than showing the failure text, so a later submit then
            // relies only on the typed part.
            if (amapLocation != null) {
                StringBuffer sb = new StringBuffer();
                // amapLocation.getErrorCode() = 0 代表定位成功
                if (amapLocation.getErrorCode() == 0) {
                    // With setNeedAddress(true), getAddress returns the reverse-geocoded street
                    // address for the fix.
                    sb.append(amapLocation.getAddress());
                }
                String result = sb.toString();
                tv_adress1.setText(result);
                // Location updates are stopped after the first non-null result, so the continuous
                // mode set in getDefaultOption yields a single address here.
                stopLocation();

            } else {
                // A null result leaves the updates running, and this failure text is blanked out
                // again by the submit branch.
                tv_adress1.setText("定位失败!");
            }
        }
    };
    //声明AMapLocationClient类对象，定位发起端
    private AMapLocationClient locationClient = null;

    //声明mLocationOption对象，定位参数
    private AMapLocationClientOption locationOption = null;

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        // 设置定位参数
        locationOption = getDefaultOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);

    }


    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Builds the client settings: high-accuracy mode, continuous updates every 2000 ms, a
        // 30000 ms network timeout, reverse geocoding on, Wi-Fi scan and cached fixes on, sensors
        // off.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度定位模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        // Updates would repeat every 2 s, but the listener stops them after the first non-null
        // fix.
        mOption.setInterval(2000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        // setLocationProtocol is static, so it changes the protocol for the whole location library
        // rather than only for this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        return mOption;
    }

    /**
     * Reapplies the stored option and starts locating. locationClient must have been created by
     * initLocation before this is called.
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * Stops updates. requestData calls this when the record already has an address, or when
     * tv_adress1 already holds text.
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // Releases the location client and clears both references; the null check makes a second
        // call harmless.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Besides releasing location, it wipes the three preference files so the next inspection
     * starts with no driver, vehicle or photos left over from this one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyLocation();
        SharedPreferences sharedPreferences = getSharedPreferences("userId1", MODE_PRIVATE);
        if(sharedPreferences!=null) {
            SharedPreferences.Editor edit1 = sharedPreferences.edit();
            edit1.clear();
            edit1.commit();
        }

        SharedPreferences shared9 = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
        if(shared9!=null) {
            SharedPreferences.Editor edit5 = shared9.edit();
            edit5.clear();
            edit5.commit();
        }

        SharedPreferences shared4 = getSharedPreferences("vid", MODE_PRIVATE);
        if(shared4!=null) {
            SharedPreferences.Editor edit4 = shared4.edit();
            edit4.clear();
            edit4.commit();
        }

    }

    /**
     * The system back key asks before leaving, like the back arrow; choosing "取消" keeps the
     * unsaved edits.
     */
    @Override
    public void onBackPressed() {
        TiShiDialog.Builder builder1 = new TiShiDialog.Builder(SubSectionInspectionActivity.this);
        builder1.setMessage("是否放弃本次编辑");
        builder1.setTitle("提示:");
        builder1.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder1.create().show();
    }

    /**
     * Routes the results of the pickers (codes 0, 1 and 7) and of the camera screen (codes 2 to 6,
     * which stand for slots 0 to 4). Each photo result stores its URLs, shows the local file and
     * reveals the next empty slot. Results with resultCode 1 and null data are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Driver picker. The new driver id is saved, and the stored vehicle id and plate label are
        // cleared, so a plate must be chosen again for the new driver.
        if (requestCode == 0) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String userName = data.getStringExtra("userName");
                String userId = data.getStringExtra("userId");
                SharedPreferences shared1 = getSharedPreferences("userId1", MODE_PRIVATE);
                SharedPreferences.Editor edit = shared1.edit();
                edit.putString("userId", userId);
                edit.commit();
                tv_car.setText("请添加车牌号");
                SharedPreferences shared3 = getSharedPreferences("vid", MODE_PRIVATE);
                SharedPreferences.Editor edit3 = shared3.edit();
                edit3.putString("vid", "");
                edit3.commit();
                // Only a non-empty name updates the driver label and reveals the driver-signature
                // section with that name.
                if (userName != null && !TextUtils.isEmpty(userName)) {
                    tv_use.setText(userName);

                    le_sign1.setVisibility(View.VISIBLE);
                    tv_checksign.setText("从业人员(" + userName + ")签名");

                }
            }

        } else if (requestCode == 1) {
            // Plate picker. The returned vid is stored for the submit and rectify checks, while
            // plateNo is kept in the field for the rectify screen.
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                plateNo = data.getStringExtra("plateNo");
                String vid = data.getStringExtra("vid");
                SharedPreferences shared1 = getSharedPreferences("vid", MODE_PRIVATE);
                SharedPreferences.Editor edit = shared1.edit();
                edit.putString("vid", vid);
                edit.commit();
                if (plateNo != null && !TextUtils.isEmpty(plateNo)) {
                    tv_car.setText(plateNo);

                }
            }

        } else if (requestCode == 2) {
            // Slot 0 photo. A result counts only when the remote url is non-empty. The url is
            // stored for the submit, localurl is stored for redisplay after compaction, and the
            // local file is shown immediately.
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String localurl = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");

                if (url != null && !TextUtils.isEmpty(url)) {
                    SharedPreferences shared9 = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                    SharedPreferences.Editor edit = shared9.edit();
                    edit.putString("photoUrl", url);
                    edit.putString("localurl", localurl);

                    edit.commit();
                    img_takephoto.setContentDescription(localurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_takephoto.setImageBitmap(bitmapByUrl);
                    // The label switches to "删除" so the next tap deletes, and slot 1 appears as
                    // the next placeholder labelled "检查照片".
                    tv_check.setText("删除");

                    img_takephoto1.setVisibility(View.VISIBLE);
                    img_takephoto1.setImageResource(R.mipmap.photo_more);
                    tv_check2.setVisibility(View.VISIBLE);
                    tv_check2.setText("检查照片");
                }

            } else if (resultCode == 2) {
                //上传失败
                if (data == null) {
                    // Upload failure is reported only when the camera screen returns resultCode 2
                    // without data; with data nothing happens.
                    Toast.makeText(SubSectionInspectionActivity.this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();

                }
            }
        } else if (requestCode == 3) {
            // Slot 1 photo: stored under photoUrl1 and localurl1, and slot 2 becomes the next
            // placeholder.
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String localurl = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");

                if (url != null && !TextUtils.isEmpty(url)) {
                    SharedPreferences shared9 = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                    SharedPreferences.Editor edit = shared9.edit();
                    edit.putString("photoUrl1", url);
                    edit.putString("localurl1", localurl);
                    edit.commit();
                    img_takephoto1.setContentDescription(localurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_takephoto1.setImageBitmap(bitmapByUrl);
                    tv_check2.setText("删除");
                    img_takephoto2.setVisibility(View.VISIBLE);
                    img_takephoto2.setImageResource(R.mipmap.photo_more);
                    tv_check3.setVisibility(View.VISIBLE);
                    tv_check3.setText("检查照片");
                }

            } else if (resultCode == 2) {
                //上传失败
                if (data == null) {
                    Toast.makeText(SubSectionInspectionActivity.this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();

                }
            }
        } else if (requestCode == 4) {
            // Slot 2 photo: this third photo makes the container visible, and slot 3 becomes the
            // next placeholder.
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String localurl = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");

                if (url != null && !TextUtils.isEmpty(url)) {
                    SharedPreferences shared9 = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                    SharedPreferences.Editor edit = shared9.edit();
                    edit.putString("photoUrl2", url);
                    edit.putString("localurl2", localurl);
                    edit.commit();

                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto2.setContentDescription(localurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_takephoto2.setImageBitmap(bitmapByUrl);
                    tv_check3.setText("删除");
                    img_takephoto3.setVisibility(View.VISIBLE);
                    img_takephoto3.setImageResource(R.mipmap.photo_more);
                    tv_check4.setVisibility(View.VISIBLE);
                    tv_check4.setText("检查照片");
                }

            } else if (resultCode == 2) {
                //上传失败
                if (data == null) {
                    Toast.makeText(SubSectionInspectionActivity.this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();

                }
            }
        } else if (requestCode == 5) {
            // Slot 3 photo: stored under photoUrl3 and localurl3, and slot 4 becomes the next
            // placeholder.
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String localurl = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");

                if (url != null && !TextUtils.isEmpty(url)) {
                    SharedPreferences shared9 = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                    SharedPreferences.Editor edit = shared9.edit();
                    edit.putString("photoUrl3", url);
                    edit.putString("localurl3", localurl);
                    edit.commit();

                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto3.setContentDescription(localurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_takephoto3.setImageBitmap(bitmapByUrl);
                    tv_check4.setText("删除");
                    img_takephoto4.setVisibility(View.VISIBLE);
                    img_takephoto4.setImageResource(R.mipmap.photo_more);
                    tv_check5.setVisibility(View.VISIBLE);
                    tv_check5.setText("检查照片");
                }

            } else if (resultCode == 2) {
                //上传失败
                if (data == null) {
                    Toast.makeText(SubSectionInspectionActivity.this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();

                }
            }
        } else if (requestCode == 6) {
            // Slot 4 photo, the fifth and last.
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String localurl = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");

                if (url != null && !TextUtils.isEmpty(url)) {
                    SharedPreferences shared9 = getSharedPreferences("VehTeeUrl6", MODE_PRIVATE);
                    SharedPreferences.Editor edit = shared9.edit();
                    edit.putString("photoUrl4", url);
                    edit.putString("localurl4", localurl);
                    edit.commit();

                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto4.setContentDescription(localurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_takephoto4.setImageBitmap(bitmapByUrl);
                    tv_check5.setText("删除");
                    // The sixth view appears in place of another placeholder; tapping it only
                    // shows the five-photo limit toast.
                    img_takephoto5.setVisibility(View.VISIBLE);
                    img_takephoto5.setImageResource(R.mipmap.photo_more);
                    tv_check6.setVisibility(View.VISIBLE);
                    tv_check6.setText("检查照片");
                }

            } else if (resultCode == 2) {
                //上传失败
                if (data == null) {
                    Toast.makeText(SubSectionInspectionActivity.this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();

                }
            }
        } else if (requestCode == 7) {
            // Examiner picker. A successful result reloads the examiner list from the server
            // instead of reading data from the intent.
            if (resultCode == 1) {
                findBySnData();
            }

        }
    }

    /**
     * One-time setup: status-bar colour, the storage permission request, list configuration and
     * the location client. It reads `data` and orgId from the intent extras, which must be present
     * because extras are read without a null check.
     */
    @Override
    public void initData() {

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        verifyStoragePermissions(this);
        lv_section.setGroupIndicator(null);
        lv_section.setEmptyView(empty_view);

        initLocation();
        Bundle extras = getIntent().getExtras();
        data = extras.getInt("data");
        orgId = extras.getString("orgId");

        // On a touch-down the cursor is turned on. Returning false leaves the event to the
        // EditText, so focus and typing still work.
        ed_section.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_section.setCursorVisible(true);
                }
                return false;
            }
        });

    }

    /**
     * Loads the full record and fills every section: date, address or live location, examiners,
     * driver and signature, plate, photos and item groups. It also writes the driver and vehicle
     * ids into the preference files that the later checks read. The fine-location permission is
     * requested here with code 200.
     */
    @Override
    public void requestData() {
        OkGo.get("http://transport.example:8000/sys/userLoopholeExam/findBySn/" + data)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        SectionInspectionCouseBean sectionInspectionCouseBean = JSON.parseObject(s, SectionInspectionCouseBean.class);
                        SectionInspectionCouseBean.DataBean data = sectionInspectionCouseBean.getData();
                        // Without a data object nothing is filled in, and the screen keeps its
                        // layout defaults.
                        if (data == null) {
                            return;
                        }
                        // The date is split after five characters of "yyyy年MM月dd日": the four-digit
                        // year plus "年" go into tv_year, and the month and day go into tv_month.
                        long creationDate = data.getCreationDate();
                        if (creationDate > 0) {
                            Date date = new Date(creationDate);
                            String mDateTime = "";
                            try {
                                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                                mDateTime = format.format(date);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String substring = mDateTime.substring(0, 5);
                            String substring1 = mDateTime.substring(5);
                            tv_year.setText(substring);
                            tv_month.setText(substring1);
                        } else {
                            //获取检查时间并显示
                            calender = Calendar.getInstance();
                            // With no stored creation date, today's date is shown, split the same
                            // way.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                            long l = System.currentTimeMillis();
                            String date = format.format(new Date(l));
                            String substring = date.substring(0, 5);
                            tv_year.setText(substring);

                            String substring1 = date.substring(5);
                            tv_month.setText(substring1);
                        }


                        // No stored address: the editable row is shown, and locating starts only
                        // if no located address is shown yet. A stored address is shown read-only
                        // and locating is stopped.
                        String examAddress = data.getExamAddress();
                        if (examAddress == null) {
                            re_adress.setVisibility(View.VISIBLE);
                            tv_address.setVisibility(View.GONE);
                            if (tv_adress1.getText().toString().equals("")) {
                                startLocation();
                            } else {
                                stopLocation();
                            }
                        } else {
                            tv_address.setVisibility(View.VISIBLE);
                            re_adress.setVisibility(View.GONE);
                            tv_address.setText(examAddress);
                            stopLocation();

                        }


                        // A non-empty examiner list replaces ExamUsersList and both adapters are
                        // rebuilt; an empty one leaves the lists as they were.
                        List<SectionInspectionCouseBean.DataBean.UserLExamUsersBean> userLExamUsers = data.getUserLExamUsers();
                        if (userLExamUsers.size() != 0) {
                            ExamUsersList.clear();
                            ExamUsersList.addAll(userLExamUsers);
                            addUserApt = new AddUserApt(SubSectionInspectionActivity.this, ExamUsersList, R.layout.adduser_item_layout);
                            lv_checkUser.setAdapter(addUserApt);
                            checkUserApt = new CheckUserApt(SubSectionInspectionActivity.this, ExamUsersList, R.layout.checkuser_item_layout);
                            lv_checkUser1.setAdapter(checkUserApt);
                        }



                        String beeUserName = data.getBeeUserName();
                        String beeUserId = data.getBeeUserId();
                        //将用户id存起来
                        SharedPreferences shared1 = getSharedPreferences("userId1", MODE_PRIVATE);
                        SharedPreferences.Editor edit1 = shared1.edit();
                        // A null beeUserId is stored as null, which SharedPreferences treats as
                        // removing the key. Later reads then return "" and the submit asks for a
                        // driver.
                        edit1.putString("userId", beeUserId);
                        edit1.commit();
                        // Without a driver name the label prompts for one and the signature
                        // section stays hidden. Otherwise the name is shown, and any stored
                        // signature is loaded into img_sign3.
                        if (beeUserName == null) {
                            tv_use.setText("请添加驾驶员");
                            le_sign1.setVisibility(View.GONE);
                        } else {
                            tv_checksign.setText("从业人员(" + beeUserName + ")签名");
                            le_sign1.setVisibility(View.VISIBLE);
                            tv_use.setText(beeUserName);
                            beeUserSignPicUrl = data.getBeeUserSignPicUrl();
                            if (beeUserSignPicUrl == null) {
                                img_sign3.setVisibility(View.GONE);
                            } else {
                                img_sign3.setVisibility(View.VISIBLE);
                                Picasso.with(SubSectionInspectionActivity.this)
                                        .load(Uri.parse(beeUserSignPicUrl))
                                        .placeholder(R.mipmap.no_data2)
                                        .into(img_sign3);

                            }
                        }

                        // A null plate clears the stored vehicle id; otherwise the record's vId is
                        // stored and the plate is shown.
                        plateNo = data.getPlateNo();
                        if (plateNo == null) {
                            SharedPreferences shared2 = getSharedPreferences("vid", MODE_PRIVATE);
                            SharedPreferences.Editor edit = shared2.edit();
                            edit.putString("vid", "");
                            edit.commit();
                            tv_car.setText("请添加车牌号");
                        } else {
                            String vId = data.getVId();
                            SharedPreferences shared2 = getSharedPreferences("vid", MODE_PRIVATE);
                            SharedPreferences.Editor edit = shared2.edit();
                            edit.putString("vid", vId);
                            edit.commit();
                            tv_car.setText(plateNo);
                        }

                        // The server numbers photos 1 to 5, while the local names and slots run
                        // from 0 to 4.
                        String photoUrl = data.getPhotoUrl1();
                        String photoUrl1 = data.getPhotoUrl2();
                        String photoUrl2 = data.getPhotoUrl3();
                        String photoUrl3 = data.getPhotoUrl4();
                        String photoUrl4 = data.getPhotoUrl5();

                        // A stored first photo marks the record as already submitted: isloop is
                        // set and the label is blanked. Because the label is no longer "删除", the
                        // photo cannot be deleted. Without it, isloop is cleared and slot 0
                        // becomes an empty placeholder.
                        if (photoUrl != null && !photoUrl.equals("")) {
                            isloop = true;

                            tv_check.setText("");
                            // The next slot is hidden when its photo is missing, so a submitted
                            // record shows no camera placeholder.
                            if (photoUrl1 == null || photoUrl1.equals("")) {
                                img_takephoto1.setVisibility(View.INVISIBLE);
                            }

                            Picasso.with(SubSectionInspectionActivity.this)
                                    .load(Uri.parse(photoUrl))
                                    .placeholder(R.mipmap.no_data)
                                    .into(img_takephoto);

                        } else {
                            isloop = false;

                            img_takephoto.setImageResource(R.mipmap.photo_more);
                            tv_check.setText("检查照片");
                            le_takephoto.setVisibility(View.GONE);


                        }
                        // A stored second photo also disables the submit view and gives it the
                        // nobutton background, besides showing the photo in slot 1.
                        if (photoUrl1 != null && !photoUrl1.equals("")) {
                            tv_secion8.setEnabled(false);
                            tv_secion8.setBackgroundResource(R.drawable.nobutton);
                            tv_check2.setText("");
                            if (photoUrl2 == null || photoUrl2.equals("")) {
                                img_takephoto2.setVisibility(View.INVISIBLE);
                            }

                            img_takephoto1.setVisibility(View.VISIBLE);
                            Picasso.with(SubSectionInspectionActivity.this)
                                    .load(Uri.parse(photoUrl1))
                                    .placeholder(R.mipmap.no_data)
                                    .into(img_takephoto1);

                        }
                        // Third photo: shown in slot 2. When a fourth is missing, the container is
                        // hidden.
                        if (photoUrl2 != null && !photoUrl2.equals("")) {

                            tv_check3.setText("");
                            if (photoUrl3 == null || photoUrl3.equals("")) {
                                le_takephoto.setVisibility(View.GONE);
                            }

                            img_takephoto2.setVisibility(View.VISIBLE);
                            Picasso.with(SubSectionInspectionActivity.this)
                                    .load(Uri.parse(photoUrl2))
                                    .placeholder(R.mipmap.no_data)
                                    .into(img_takephoto2);
                        }

                        // Fourth photo: shown in slot 3, and the container is made visible.
                        if (photoUrl3 != null && !photoUrl3.equals("")) {
                            tv_check4.setText("");
                            if (photoUrl4 == null || photoUrl4.equals("")) {
                                le_takephoto.setVisibility(View.VISIBLE);
                            }

                            img_takephoto3.setVisibility(View.VISIBLE);
                            Picasso.with(SubSectionInspectionActivity.this)
                                    .load(Uri.parse(photoUrl3))
                                    .placeholder(R.mipmap.no_data)
                                    .into(img_takephoto3);
                        }

                        // Fifth photo: shown in slot 4, and the container is made visible.
                        if (photoUrl4 != null && !photoUrl4.equals("")) {
                            tv_check5.setText("");
                            le_takephoto.setVisibility(View.VISIBLE);

                            img_takephoto4.setVisibility(View.VISIBLE);
                            Picasso.with(SubSectionInspectionActivity.this)
                                    .load(Uri.parse(photoUrl4))
                                    .placeholder(R.mipmap.no_data)
                                    .into(img_takephoto4);
                        }

                        // Groups keep the server order in ParentList, and each group bean becomes
                        // a key in dataset mapped to its own item list, which the adapter reads
                        // back by position.
                        List<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean> userLExamItemDto = data.getUserLExamItemDto();

                        ParentList.clear();
                        dataset.clear();
                        ParentList.addAll(userLExamItemDto);
                        for (int i = 0; i < ParentList.size(); i++) {
                            List<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean.ItemListBean> itemList = ParentList.get(i).getItemList();

                            dataset.put(ParentList.get(i), itemList);

                        }

                        // A new adapter is created on each load, and every group is expanded so
                        // that all items are visible at once.
                        adapter = new MyExpandableListViewAdapter(SubSectionInspectionActivity.this, ParentList, dataset);
                        if (lv_section != null) {
                            lv_section.setAdapter(adapter);
                            for (int i = 0; i < adapter.getGroupCount(); i++) {
                                lv_section.expandGroup(i);
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);


                    }
                });
        // Requests fine location with code 200 when it is missing; onRequestPermissionsResult
        // starts locating once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        }

    }

    /**
     * Only code 200 is handled: when granted, locating starts; when denied, a toast asks the user
     * to enable it in settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            } else {
                Toast.makeText(this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shared reply handler for the Login calls, dispatched by method tag: 1 for an item mark, 2
     * for the final submit, 3 for an examiner signature. The base class handler runs after each
     * branch.
     */
    @Override
    public void onSuccess(String response, Call call, Response response2, int method) {
        if (method == 1) {
            // An item-mark reply is parsed into CheckBean. The screen was already updated when the
            // button was tapped, so nothing changes here.
            CheckBean checkBean = JSON.parseObject(response, CheckBean.class);
            String msg = checkBean.getMsg();
        } else if (method == 2) {
            // Submit succeeded: the spinner is dismissed, a toast is shown and the activity
            // finishes. isloop is also set, so any edit handler still reached before destruction
            // returns early.
            mProgressDialog.dismiss();
            showToast("提交成功");
            this.finish();
            isloop = true;

        } else if (method == 3) {
            // An examiner signature was saved on the server, so the examiner list is reloaded and
            // now shows the stored signature image.
            findBySnData();
        }
        super.onSuccess(response, call, response2, method);
    }

    /**
     * A submit error shows the server's "msg" field in a dialog; the spinner is dismissed first.
     * Errors for other method tags go only to the base class.
     */
    @Override
    public void onError(String result, Call call, Response response2, int method) {
        if (method == 2) {
            mProgressDialog.dismiss();
            String msg = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSectionInspectionActivity.this);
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
        super.onError(result, call, response2, method);
    }

    /**
     * A network failure on submit only dismisses the spinner, leaving the form as it was so the
     * user can try again.
     */
    @Override
    public void onFailure(Call call, int method) {
        if (method == 2) {
            mProgressDialog.dismiss();
        }
        super.onFailure(call, method);
    }

    /**
     * Examiner rows with name, department and a delete button. A delete removes the row from the
     * shared list, refreshes both examiner lists and asks the server to delete the record by the
     * row's sn.
     */
    public class AddUserApt extends CommonAdapter<SectionInspectionCouseBean.DataBean.UserLExamUsersBean> {
        private Context context;
        private final List<SectionInspectionCouseBean.DataBean.UserLExamUsersBean> mList;

        public AddUserApt(Context context, List<SectionInspectionCouseBean.DataBean.UserLExamUsersBean> userNameBeen, int layoutId) {
            super(context, userNameBeen, layoutId);
            this.context = context;
            this.mList = userNameBeen;
        }

        @Override
        public void convert(ViewHolder holder, SectionInspectionCouseBean.DataBean.UserLExamUsersBean usersBean, final int position) {
            TextView tv_name2 = (TextView) holder.getView(R.id.tv_name2);
            TextView tv_name3 = (TextView) holder.getView(R.id.tv_name3);
            TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);

            // userName actually holds the department name and userName1 the person's name; a null
            // value is shown as an empty text.
            final String userName = mList.get(position).getDeptName();
            final String userName1 = mList.get(position).getUserName();


            if (userName1 == null) {
                tv_name2.setText("");
            } else {
                tv_name2.setText(userName1);
            }
            if (userName == null) {
                tv_name3.setText("");
            } else {
                tv_name3.setText(userName);
            }
            // The sn is taken from the bound bean when the row is drawn, so the delete request
            // targets the examiner shown in the row.
            final int sn = usersBean.getSn();
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //判断是当前是否为负责人
                    if (position == 0) {
                        // The first row cannot be deleted; this check runs before the isloop
                        // check, so it shows its dialog even on a submitted record.
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSectionInspectionActivity.this);
                        builder.setMessage("不能删除当前用户");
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


                    if (isloop) {
                        return;
                    }
                    // The row is removed from the shared ExamUsersList and both adapters are
                    // notified before the server call, so it disappears from both lists whether or
                    // not the call succeeds.
                    mList.remove(position);
                    addUserApt.notifyDataSetChanged();
                    checkUserApt.notifyDataSetChanged();
                    // The delete request goes out by sn; a toast confirms success, and an error
                    // leaves the local removal in place.
                    OkGo.get("http://transport.example:8000/sys/userLExamUser/delBySn/" + sn)
                            .tag(this)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {

                                    Toast.makeText(context,"删除成功",Toast.LENGTH_LONG).show();

                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);


                                }
                            });


                }
            });


        }
    }

    /**
     * One signature row per examiner. Rows with a stored signature show the image; rows without
     * one show the pad and a confirm button. Confirming uploads the drawing and saves it through
     * Login with method 3, which then reloads the list.
     */
    public class CheckUserApt extends CommonAdapter<SectionInspectionCouseBean.DataBean.UserLExamUsersBean> {
        private Context context;
        private final List<SectionInspectionCouseBean.DataBean.UserLExamUsersBean> mList;

        public CheckUserApt(Context context, List<SectionInspectionCouseBean.DataBean.UserLExamUsersBean> userNameBeen, int layoutId) {
            super(context, userNameBeen, layoutId);
            this.context = context;
            this.mList = userNameBeen;
        }

        /**
         * Binds the row: it wires the re-sign and confirm buttons, then shows either the stored
         * signature image or the pad with the confirm button, depending on signPicUrl.
         */
        @Override
        public void convert(ViewHolder holder, SectionInspectionCouseBean.DataBean.UserLExamUsersBean usersBean, final int position) {
            //设置图片
            TextView tv_checksign = (TextView) holder.getView(R.id.tv_checksign);
            TextView tv_after1 = (TextView) holder.getView(R.id.tv_after1);
            final TextView tv_sure = (TextView) holder.getView(R.id.tv_sure);
            final LinePathView signatureview = (LinePathView) holder.getView(R.id.signatureview);
            final ImageView img_sign2 = (ImageView) holder.getView(R.id.img_sign2);
            final String userName = mList.get(position).getUserName();
            String signPicUrl = mList.get(position).getSignPicUrl();
            // Re-sign: clears the pad, hides the image, shows the confirm button and blanks the
            // examiner's signPicUrl, so the submit check requires the new signature to be saved
            // first. The change is made only locally.
            tv_after1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if (Utils.isFastClicker()) {
                        return;
                    }
                    if (isloop) {
                        showToast("已提交检查记录，不能重新修改");
                        return;

                    }
                    tv_sure.setVisibility(View.VISIBLE);
                    img_sign2.setVisibility(View.GONE);
                    signatureview.clear();
                    // The shared list is changed by position; the adapter is not notified, so the
                    // row keeps the pad it just switched to.
                    ExamUsersList.get(position).setSignPicUrl("");

                }
            });
            // Confirm: after the fast-click, isloop and write-permission checks, this row's pad is
            // saved and uploaded for this examiner's sn.
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if (Utils.isFastClicker()) {
                        return;
                    }
                    if (isloop) {
                        showToast("已提交检查记录，不能重新保存");
                        return;

                    }
                    int sn = mList.get(position).getSn();
                    try {
                        //先判断权限有没有开启
                        if (ActivityCompat.checkSelfPermission(SubSectionInspectionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.showShortToast(SubSectionInspectionActivity.this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // save gets this row's pad view, not the driver pad, so each examiner's
                    // drawing goes with that examiner's sn.
                    save(fileDir, sn, signatureview);

                }
            });


            tv_checksign.setText("检查人员(" + userName + ")签名");
            // A null signPicUrl shows the pad. Any non-null value, even "", is loaded into the
            // image with no confirm button.
            if (signPicUrl == null) {
                img_sign2.setVisibility(View.GONE);
                tv_sure.setVisibility(View.VISIBLE);
            } else {
                tv_sure.setVisibility(View.GONE);
                img_sign2.setVisibility(View.VISIBLE);

                //已签字，不可修改界面
                Picasso.with(SubSectionInspectionActivity.this)
                        .load(Uri.parse(signPicUrl))
                        .placeholder(R.mipmap.no_data2)
                        .into(img_sign2);

            }


        }
    }

    /**
     * Examiner version of savcar: it writes the given pad to a timestamped PNG in vPath and
     * uploads it for examiner sn. An untouched pad only shows a toast.
     */
    private void save(final File vPath, int sn, LinePathView signatureview1) {

        if (!vPath.exists()) {
            vPath.mkdirs();
        }
        String filename = ((SimpleDateFormat) DateFormat
                .getDateTimeInstance())
                .format(new Date())
                + ".png";
        File file = new File(vPath, filename);
        String filePath = file.getAbsolutePath();
        if (signatureview1.getTouched()) {
            try {
                signatureview1.save(filePath);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "签名保存失败", Toast.LENGTH_SHORT).show();
                return;
            }

            uploadImg(file, sn);
        } else {
            // Reached when the pad was never drawn on since it was last cleared.
            Toast.makeText(this, "您的签名不为空或重签再保存！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Uploads an examiner signature with the same form fields as uploadImg1, showing a progress
     * dialog that both callbacks dismiss. The returned data string is then saved for examiner sn
     * through initchecksigndata.
     */
    private void uploadImg(File file, int sn) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (file != null) {
            // MEDIA_TYPE_PNG 是上传的文件类型。
            RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, file);
            String filename = file.getName();

            // 参数分别为， 请求key ，文件名称 ， RequestBody
            builder.addFormDataPart("vehExamImg", filename, body);
            builder.addFormDataPart("oprType", "8");

        }
        // The "保存中..." dialog is shown just before the request, and each of the two callbacks
        // dismisses it.
        MultipartBody body = builder.build();
        //加载
        dialog = CustomProgressDialog.show(this, "保存中...", true, null);
        Request request = new Request.Builder()
                .url("http://transport.example:8000/app/vehTeeExam/uploadImg")
                .post(body)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
                dialog.dismiss();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                SignByBean signByBean = JSON.parseObject(string, SignByBean.class);
                // The dialog is dismissed as soon as the body has been parsed, before the save
                // call that follows is started.
                dialog.dismiss();

                String data1 = signByBean.getData();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The save call is posted to the UI thread because it reports back to this
                        // activity's listener methods.
                        initchecksigndata(data1, sn);
                    }
                });

                Log.e("上传成功", string);
            }
        });
    }

    /**
     * Saves the uploaded signature reference for examiner sn; the reply comes back as method 3,
     * which reloads the examiner list.
     */
    private void initchecksigndata(String data1, int sn) {
        new Login().getUserModlySignName(sn, data1, this, 3);


    }

    /**
     * Requests both storage permissions with code 1 when write permission is missing. Exceptions
     * from the check are printed and ignored.
     */
    public void verifyStoragePermissions(Activity activity) {
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-level list adapter: group rows are check-item types from ParentList, and child rows are
     * the items that dataset holds for each group. Marking an item updates its bean and sends the
     * mark to the server, and a failed item gets a button that opens the rectify screen.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean> ParentList;
        private Map<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean, List<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean.ItemListBean>> dataset;

        public MyExpandableListViewAdapter(Context context,
                                           List<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean> ParentList,
                                           Map<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean, List<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean.ItemListBean>> dataset) {
            this.context = context;
            this.ParentList = ParentList;
            this.dataset = dataset;
        }

        // 重写ExpandableListAdapter中的各个方法
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Children are found in two steps: the position gives the group bean from ParentList,
            // and that bean is the key in dataset that gives the item list.
            return dataset.get(ParentList.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getGroupCount() {
            // The group count comes from the map's size rather than from ParentList; both are
            // filled from the same loop in requestData.
            return dataset.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return dataset.get(ParentList.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Returns the group's item list rather than the group bean itself.
            return dataset.get(ParentList.get(groupPosition));
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are plain positions, so they are not declared stable.
            return false;
        }

        /**
         * Group row: shows the item type and a plus or minus icon for the expanded state. Its
         * button marks every item in the group as passed, one server call per item.
         */
        @Override
        public View getGroupView(final int parentPos, boolean isExpanded,
                                 View convertView, ViewGroup paramViewGroup) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.parent_veheel_item,
                        null);
            }

            // Each row is tagged with its group position under the parent layout id and with its
            // child position under the child layout id; group rows get -1 as their child position.
            convertView.setTag(R.layout.parent_veheel_item, parentPos);
            convertView.setTag(R.layout.child_spectionveheel_item, -1);

            ImageView img_parent = (ImageView) convertView
                    .findViewById(R.id.img_parent);
            final TextView tv_all = (TextView) convertView.findViewById(R.id.tv_all);
            TextView tv_veheel_parent = (TextView) convertView
                    .findViewById(R.id.tv_veheel_parent);
            // A position beyond ParentList returns the row without binding any data to it.
            if (ParentList == null || parentPos >= ParentList.size()) {
                return convertView;
            }

            final SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean rowsBean = ParentList.get(parentPos);
            tv_veheel_parent.setText(rowsBean.getExamItemType());
            // Mark all as passed: every item is set to 1 locally and sent with method tag 1; the
            // activity is the listener, since context is the activity.
            tv_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (isloop) {
                        return;
                    }
                    final List<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean.ItemListBean> itemList = rowsBean.getItemList();
                    for (int i = 0; i < itemList.size(); i++) {
                        itemList.get(i).setPassMark(1);
                        int sn = itemList.get(i).getSn();
                        new Login().getUserLExamItem(sn, 1, (HttpListener) context, 1);
                    }
                    //刷新
                    lv_section.collapseGroup(parentPos);
                    // Collapsing and then re-expanding the group redraws its children, so the pass
                    // icons appear for the new marks.
                    lv_section.expandGroup(parentPos);



                }
            });
            // The icon follows the expanded state that the list reports, swapping between the
            // minus and plus images.
            if (isExpanded) {
                img_parent.setImageResource(R.mipmap.jianhao1);
            } else {
                img_parent.setImageResource(R.mipmap.jiahao1);
            }
            return convertView;
        }

        /**
         * Item row: shows the item text and its mark (0 unmarked, 1 pass, 2 fail) as pressed or
         * normal icons. It wires the pass and fail buttons, and on failed items the rectify
         * button.
         */
        @Override
        public View getChildView(int parentPos, int childPos, boolean b,
                                 View convertView, ViewGroup paramViewGroup) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.child_spectionveheel_item,
                        null);
            }

            // Tags the recycled view with its current group and child positions under the layout
            // ids, as in getGroupView.
            convertView.setTag(R.layout.parent_veheel_item, parentPos);
            convertView.setTag(R.layout.child_spectionveheel_item, childPos);

            TextView tv_child = (TextView) convertView
                    .findViewById(R.id.tv_veheel_child);
            final ImageView tv_change = (ImageView) convertView.findViewById(R.id.tv_change);
            final ImageView img_no = (ImageView) convertView.findViewById(R.id.img_no);
            final ImageView img_yes = (ImageView) convertView.findViewById(R.id.img_yes);

            // The bean is taken through ParentList and dataset for this position, and the click
            // handlers below change this same bean.
            final SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean.ItemListBean itemListBean = dataset.get(ParentList.get(parentPos)).get(childPos);

            tv_child.setText(itemListBean.getExamItem());


            // Mark 0 leaves both icons normal and hides the rectify button; marks 1 and 2 press
            // the matching icon, and only 2 shows the rectify button.
            if (itemListBean.getPassMark() == 0) {

                img_no.setImageResource(R.mipmap.img_no_normal);
                img_yes.setImageResource(R.mipmap.img_yes_normal);
                tv_change.setVisibility(View.GONE);

            } else if (itemListBean.getPassMark() == 1) {
                img_yes.setImageResource(R.mipmap.img_yes_press);
                img_no.setImageResource(R.mipmap.img_no_normal);
                tv_change.setVisibility(View.GONE);


            } else if (itemListBean.getPassMark() == 2) {
                img_yes.setImageResource(R.mipmap.img_yes_normal);
                img_no.setImageResource(R.mipmap.img_no_press);
                tv_change.setVisibility(View.VISIBLE);
                //需要整改的逻辑 .
                tv_change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Rectify needs a stored vehicle id and shows a dialog without one. This
                        // path does not check isloop, so it also works on submitted records.
                        if (Utils.isFastClicker()) {
                            return;
                        }
                        //判断有没有添加车牌号
                        SharedPreferences shared4 = getSharedPreferences("vid", MODE_PRIVATE);
                        String vid = shared4.getString("vid", "");
                        if (vid.equals("")) {
                            TiShiDialog.Builder builder2 = new TiShiDialog.Builder(SubSectionInspectionActivity.this);
                            builder2.setMessage("请添加车牌号码");
                            builder2.setTitle("提示:");
                            builder2.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder2.create().show();
                            return;
                        }

                        SharedPreferences shared2 = getSharedPreferences("userId1", MODE_PRIVATE);
                        String userId1 = shared2.getString("userId", "");
                        // The driver name is read from the label text, so it can be the "请添加驾驶员"
                        // prompt when no driver is set; the id comes from the preferences.
                        String userName = tv_use.getText().toString().trim();

                        int sn = itemListBean.getSn();
                        String examItemType = ParentList.get(parentPos).getExamItemType();
                        //内容
                        String examItem = itemListBean.getExamItem();

                        // Passes the item sn, the record id, the plate, orgId, the item type and
                        // text, and the driver to the rectify screen, which is started without
                        // expecting a result.
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("sn", sn);
                        bundle3.putInt("data", data);
                        bundle3.putString("plateNo", plateNo);
                        bundle3.putString("orgId", orgId);
                        bundle3.putString("examItemType", examItemType);
                        bundle3.putString("examItem", examItem);
                        bundle3.putString("userName", userName);
                        bundle3.putString("userId", userId1);
                        startActivity(RectifyhiddenroadActivity.class, bundle3);

                    }
                });


            }


            // Pass: unless isloop is set, it sends mark 1 with method tag 1, updates the bean that
            // the submit check reads, and redraws the icons directly instead of refreshing the
            // list.
            img_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if (isloop) {
                        return;

                    }
                    int sn = itemListBean.getSn();
                    new Login().getUserLExamItem(sn, 1, (HttpListener) context, 1);
                    itemListBean.setPassMark(1);
                    img_yes.setImageResource(R.mipmap.img_yes_press);
                    img_no.setImageResource(R.mipmap.img_no_normal);
                    tv_change.setVisibility(View.GONE);
                }
            });
            // Fail: sends mark 2, stores it in the bean, presses the fail icon and shows the
            // rectify button with the same handler as above.
            img_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if (isloop) {
                        return;

                    }
                    //需要整改的逻辑 .
                    int sn = itemListBean.getSn();
                    new Login().getUserLExamItem(sn, 2, (HttpListener) context, 1);
                    itemListBean.setPassMark(2);
                    img_yes.setImageResource(R.mipmap.img_yes_normal);
                    img_no.setImageResource(R.mipmap.img_no_press);
                    tv_change.setVisibility(View.VISIBLE);
                    //需要整改的逻辑 .
                    tv_change.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Same rectify flow as for items loaded with mark 2: it needs a
                            // vehicle id and passes the same bundle keys.
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            //判断有没有添加车牌号
                            SharedPreferences shared4 = getSharedPreferences("vid", MODE_PRIVATE);
                            String vid = shared4.getString("vid", "");
                            if (vid.equals("")) {
                                TiShiDialog.Builder builder2 = new TiShiDialog.Builder(SubSectionInspectionActivity.this);
                                builder2.setMessage("请添加车牌号码");
                                builder2.setTitle("提示:");
                                builder2.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder2.create().show();
                                return;
                            }

                            String userName = tv_use.getText().toString().trim();
                            SharedPreferences shared2 = getSharedPreferences("userId1", MODE_PRIVATE);
                            String userId1 = shared2.getString("userId", "");

                            //整改事项
                            int sn = itemListBean.getSn();
                            String examItemType = ParentList.get(parentPos).getExamItemType();
                            String examItem = itemListBean.getExamItem();
                            Bundle bundle3 = new Bundle();
                            bundle3.putInt("sn", sn);
                            bundle3.putInt("data", data);
                            bundle3.putString("plateNo", plateNo);
                            bundle3.putString("orgId", orgId);
                            bundle3.putString("examItemType", examItemType);
                            bundle3.putString("examItem", examItem);
                            bundle3.putString("userName", userName);
                            bundle3.putString("userId", userId1);
                            startActivity(RectifyhiddenroadActivity.class, bundle3);

                        }
                    });
                }
            });

            return convertView;
        }

        /**
         * Every item row is selectable; taps on the icons are handled by their own listeners.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    }
}
