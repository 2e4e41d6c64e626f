/*
 * Runs a screen for recording a hidden hazard found on one inspection item, then submitting a
 * rectification against it. The hazard part holds up to three photos, a level and a description.
 * The rectification part holds up to three photos, a cost, a description and a signature.
 * requestData asks the server for any existing hazard under request id 3; onSuccess fills the
 * hazard section from it and then calls LoopholeReformData, which loads the rectification rows and
 * splits them into one current row and a reviewed history shown through HoleReformApt. Photo URLs,
 * the chosen level, the saved hazard key and the signature URL pass between this screen and its
 * camera, level and signature screens through named SharedPreferences files, not fields. The ids 1
 * to 4 given to each Login call come back in onSuccess, onError and onFailure to pick the branch,
 * and onDestroy clears every one of those files except the hazard-key file.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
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
import com.garsalix.drivertransportjs.bean.FindByLoopholeBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.LoopholeReformBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 隐患排查
 */

public class HiddenTroubleInvestigationActivity extends TwoBaseAty {
    /**
     * Container of the rectification section. It is hidden when the loaded hazard has no first
     * photo, shown when it has one, and shown or hidden again by LoopholeReformData according to
     * each row's review mark.
     */
    @Bind(R.id.le_hole)
    LinearLayout le_hole;
    /**
     * Hazard description. Its watcher caps it at 40 characters and locks it once lastRMark is 1.
     */
    @Bind(R.id.ed_yinghuo)
    EditText ed_yinghuo;
    @Bind(R.id.re_hidden)
    RelativeLayout re_hidden;
    @Bind(R.id.img_hiddenback)
    ImageView img_hiddenback;
    @Bind(R.id.tv_num1)
    TextView tv_num1;
    /**
     * Shows the hazard level name. It is bound to the tv_user1 view, and its text comes from the
     * loaded level, the level screen's result or the default-level path.
     */
    @Bind(R.id.tv_user1)
    TextView tv_yinghuo;
    @Bind(R.id.tv_yinghuotime)
    TextView tv_yinghuotime;
    /**
     * Hazard save button, bound to tv_yinghuosure1. It is hidden once a hazard with a first photo
     * is loaded, because that hazard is then read-only.
     */
    @Bind(R.id.tv_yinghuosure1)
    TextView tv_yinghuobaocun;
    /**
     * img_takephoto3, 4 and 5 are hazard photo slots 1 to 3. Each opens the camera with request
     * code 0, 1 or 2 while it shows the photo_more placeholder.
     */
    @Bind(R.id.img_takephoto3)
    ImageView img_takephoto3;
    @Bind(R.id.img_takephoto4)
    ImageView img_takephoto4;
    @Bind(R.id.img_takephoto5)
    ImageView img_takephoto5;
    /**
     * img_takephoto9, 10 and 11 are rectification photo slots 1 to 3, with camera request codes 3,
     * 4 and 5. Their URLs live in VehTeeUrl5, not VehTeeUrl4.
     */
    @Bind(R.id.img_takephoto9)
    ImageView img_takephoto9;
    @Bind(R.id.img_takephoto10)
    ImageView img_takephoto10;
    @Bind(R.id.img_takephoto11)
    ImageView img_takephoto11;
    /**
     * Rectification description. It has the same 40-character cap as the hazard description but no
     * lastRMark lock; it becomes unfocusable once the current row has a photo.
     */
    @Bind(R.id.ed_yinghuo2)
    EditText ed_yinghuo2;
    /**
     * Rectification cost. Its watcher keeps at most DECIMAL_DIGITS digits after the point and
     * blocks leading zeros.
     */
    @Bind(R.id.ed_yinghuo3)
    EditText ed_yinghuo3;
    /**
     * Signature button for the current rectification. Its label is set from the loaded row's
     * signature URL.
     */
    @Bind(R.id.tv_zhengai1)
    TextView tv_zhengai1;
    /**
     * Rectification submit button. It is hidden when the current row already has a first photo.
     */
    @Bind(R.id.tv_yinghuosure3)
    TextView tv_yinghuosure3;
    @Bind(R.id.tv_yinghuotime2)
    TextView tv_yinghuotime2;
    /**
     * tv_use10, 11 and 12 are the delete labels under hazard slots 1 to 3. A tap acts only when
     * the label text equals the delete word set in onActivityResult.
     */
    @Bind(R.id.tv_use10)
    TextView tv_use10;
    @Bind(R.id.tv_use11)
    TextView tv_use11;
    @Bind(R.id.tv_use12)
    TextView tv_use12;
    /**
     * tv_use13, 14 and 15 are the delete labels under rectification slots 1 to 3, with the same
     * text check as the hazard labels.
     */
    @Bind(R.id.tv_use13)
    TextView tv_use13;
    @Bind(R.id.tv_use14)
    TextView tv_use14;
    @Bind(R.id.tv_use15)
    TextView tv_use15;
    /**
     * List of reviewed (history) rectifications, filled through HoleReformApt from reformsublist.
     */
    @Bind(R.id.lv_hidden)
    LinearListView lv_hidden;
    /**
     * Stamp image on the current rectification. It shows one image when that row has no photo yet
     * and another once it has one.
     */
    @Bind(R.id.img_hole)
    ImageView img_hole;
    /**
     * Rows whose lastCMark is 0, that is the unreviewed, current rectification. Only the first
     * element is read, to fill the form and set sn1.
     */
    private ArrayList<LoopholeReformBean.RowsBean> reformlist = new ArrayList<>();
    /**
     * Rows whose lastCMark is non-zero (the reviewed history). This same list object is handed to
     * HoleReformApt, and its size picks the tv_num1 heading.
     */
    private ArrayList<LoopholeReformBean.RowsBean> reformsublist = new ArrayList<>();

    /**
     * Last hazard response parsed for request id 3.
     */
    private FindByLoopholeBean findByLoopholeBean;
    /**
     * 小数点后保留最大位数
     */
    private final static int DECIMAL_DIGITS = 2;

    /**
     * Inspection key from the intent extras. It is sent with the load request and the add request.
     * Bundle.getInt yields 0 when the extra is absent.
     */
    private int sn;

    /**
     * orgId and plateNo come from the extras and are forwarded unchanged in the add-hazard
     * request.
     */
    private String orgId;
    private String plateNo;


    /**
     * The item type and item from the extras are forwarded unchanged in the add-hazard request.
     */
    private String examItemType;
    private String examItem;

    //隐患是否提交过
    private boolean isloop;

    /**
     * Spinner for hazard add (id 1) or modify (id 2). It is dismissed in onSuccess, onError and
     * onFailure for those ids, so it must be created before either request is sent.
     */
    private ProgressDialog mProgressDialog;
    private int eTimeMark;
    /**
     * Lock flag for the hazard section, copied from the loaded hazard. When it is 1, the
     * description watcher disables the field, and the level, hazard photo, hazard save and hazard
     * delete taps return at once.
     */
    private int lastRMark;
    private int lastRMark1;

    private String signPicUrl;
    /**
     * Spinner for the rectification submit (id 4). It is dismissed in onSuccess and onError for
     * that id.
     */
    private ProgressDialog mProgressDialog1;
    private String loopholeLevel;
    /**
     * Key of the current rectification row, set by LoopholeReformData from reformlist's first row
     * and sent with the id 4 submit. It keeps its default 0 if no current row was loaded.
     */
    private int sn1;

    @Override
    public void initData() {

        StatusBarCompat.setStatusBarColor(HiddenTroubleInvestigationActivity.this, Color.parseColor("#1F80C4"));
        // getExtras returns the Bundle the caller built. The reads below assume the caller
        // supplied one, since the code has no null check here.
        Bundle bundle = getIntent().getExtras();
        sn = bundle.getInt("sn");
        plateNo = bundle.getString("plateNo");
        orgId = bundle.getString("orgId");
        examItemType = bundle.getString("examItemType");
        examItem = bundle.getString("examItem");


        //限制输入长度
        ed_yinghuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // lastRMark is set before the loaded description is put into this field. The
                // setText in onSuccess therefore fires this listener, which disables the field and
                // makes it unfocusable for a hazard that is already locked.
                if (lastRMark == 1) {
                    ed_yinghuo.setEnabled(false);
                    ed_yinghuo.setFocusable(false);
                } else {

                    // Over 40 characters, the last character is dropped and the rest trimmed.
                    // setText then fires this listener again, so a 45-character paste is cut one
                    // character per pass (44, 43 ... 40), with a toast on each pass.
                    if (s.length() > 40) {
                        Toast.makeText(HiddenTroubleInvestigationActivity.this, "输入汉字不允许超过40个字", Toast.LENGTH_LONG).show();
                        CharSequence subSequence = s.toString().subSequence(0, s.length() - 1);
                        subSequence = subSequence.toString().trim();
                        ed_yinghuo.setText(subSequence.toString());
                        // Puts the cursor at the end of the shortened text. Without this, setText
                        // would leave the cursor at the start.
                        ed_yinghuo.setSelection(subSequence.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //限制输入长度
        ed_yinghuo2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same 40-character cut-down as the hazard description, but with no lastRMark
                // check, because the rectification fields are locked elsewhere, in
                // LoopholeReformData.
                if (s.length() > 40) {
                    Toast.makeText(HiddenTroubleInvestigationActivity.this, "输入汉字不允许超过40个字", Toast.LENGTH_LONG).show();
                    CharSequence subSequence = s.toString().subSequence(0, s.length() - 1);
                    subSequence = subSequence.toString().trim();
                    ed_yinghuo2.setText(subSequence.toString());
                    ed_yinghuo2.setSelection(subSequence.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // On ACTION_DOWN the cursor is made visible again. Returning false lets the EditText
        // handle the touch normally, so focus and editing still work.
        ed_yinghuo.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_yinghuo.setCursorVisible(true);// 再次点击显示光标
                }
                return false;
            }
        });

        // Same cursor handling for the rectification description.
        ed_yinghuo2.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_yinghuo2.setCursorVisible(true);// 再次点击显示光标
                }
                return false;
            }
        });

        // Same cursor handling for the cost field.
        ed_yinghuo3.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_yinghuo3.setCursorVisible(true);// 再次点击显示光标
                }
                return false;
            }
        });


        //整改费用监听小数点
        ed_yinghuo3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each correction below calls setText, which fires this watcher again on text that is
            // already valid, so the second pass changes nothing.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().contains(".")) {
                    // Counts the digits after the point and cuts them to DECIMAL_DIGITS. For
                    // example, "12.345" has length 6 and the point at index 2, so 6-1-2=3 > 2 and
                    // it becomes substring(0,5) = "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + DECIMAL_DIGITS + 1);
                        ed_yinghuo3.setText(s);
                        ed_yinghuo3.setSelection(s.length());
                    }
                }
                // A lone point typed first becomes "0.", with the cursor placed after it at index
                // 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    ed_yinghuo3.setText(s);
                    ed_yinghuo3.setSelection(2);
                }


                // A leading 0 may be followed only by a point. "05" is cut back to "0" with the
                // cursor at 1, while "0.5" passes because its second character is the point.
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
            public void afterTextChanged(Editable s) {

            }
        });


        //签名点击
        tv_zhengai1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utils.isFastDoubleClick debounces repeated taps so the target screen is not
                // opened twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // The signPicUrl1 file is filled by LoopholeReformData from the current row. An
                // empty value opens RectificationSignActivity with no extras; a stored value opens
                // SignCourseActivity with that URL.
                SharedPreferences preferences1 = getSharedPreferences("signPicUrl1", Context.MODE_PRIVATE);
                String signPicUrl = preferences1.getString("signPicUrl", "");
                if (signPicUrl.equals("")) {

                    startActivity(RectificationSignActivity.class, null);
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("signPicUrl", signPicUrl);
                    startActivity(SignCourseActivity.class, bundle1);

                }
            }
        });


        //保存信息
        tv_yinghuosure3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The three rectification photo URLs come from VehTeeUrl5, which onActivityResult
                // codes 3 to 5, the delete handlers and LoopholeReformData write.
                SharedPreferences preferences = getSharedPreferences("VehTeeUrl5", MODE_PRIVATE);
                String photoUrl1 = preferences.getString("rPhotoUrl1", "");
                String photoUrl2 = preferences.getString("rPhotoUrl2", "");
                String photoUrl3 = preferences.getString("rPhotoUrl3", "");

                // Only slot 1 is checked because the delete handlers shift later photos forward.
                // With photos A and B, deleting A moves B into slot 1, so an empty slot 1 means no
                // photo is stored.
                if (photoUrl1.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(HiddenTroubleInvestigationActivity.this);
                    builder.setMessage("请至少拍一张照片,再提交");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }

                // The checks run in this order: photo, cost, description, signature. The first one
                // that fails shows a TiShiDialog and returns before any spinner or request.
                String rCost = ed_yinghuo3.getText().toString().trim();
                if (rCost.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(HiddenTroubleInvestigationActivity.this);
                    builder.setMessage("请完善整改费用");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
                String rDesc = ed_yinghuo2.getText().toString().trim();
                if (rDesc.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(HiddenTroubleInvestigationActivity.this);
                    builder.setMessage("请完善整改描述");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }

                // The signature must be present in signPicUrl1 before submitting.
                // LoopholeReformData stores the current row's signature URL there, which may be
                // null.
                SharedPreferences preferences1 = getSharedPreferences("signPicUrl1", Context.MODE_PRIVATE);
                String signPicUrl = preferences1.getString("signPicUrl", "");
                if (signPicUrl.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(HiddenTroubleInvestigationActivity.this);
                    builder.setMessage("请签名再提交,再提交");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }


                // Non-cancelable, so the user cannot act again until onSuccess or onError for id 4
                // dismisses it.
                mProgressDialog1 = new ProgressDialog(HiddenTroubleInvestigationActivity.this, ProgressDialog.THEME_HOLO_DARK);
                mProgressDialog1.setMessage("保存中...");
                mProgressDialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置风格为圆形进度条
                mProgressDialog1.setCancelable(false);
                mProgressDialog1.show();
                // Sends sn1 (the current rectification row's key) with the cost as entered text,
                // the description, up to three photo URLs and the signature. Id 4 routes the reply
                // to the submit branches.
                new Login().getUsermodReformBySn(sn1, rCost, rDesc, photoUrl1, photoUrl2, photoUrl3, signPicUrl, 1, HiddenTroubleInvestigationActivity.this, 4);
            }
        });
    }

    /**
     * Starts the screen's data flow by asking for the hazard with key sn under id 3. Everything
     * shown on screen follows from onSuccess or onError for that id.
     */
    @Override
    public void requestData() {
        new Login().getUserfindByLoophole(1, sn, HiddenTroubleInvestigationActivity.this, 3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hidden_trouble_investigation;
    }

    /**
     * Taps arrive here through ButterKnife. The hazard-side cases check lastRMark first, while
     * rectification photo slots 9 to 11 and delete labels 13 to 15 have no lastRMark check.
     */
    @Override
    @OnClick({R.id.img_hiddenback, R.id.re_hidden, R.id.img_takephoto3, R.id.img_takephoto4, R.id.img_takephoto5, R.id.tv_yinghuosure1, R.id.img_takephoto9, R.id.img_takephoto10, R.id.img_takephoto11, R.id.tv_use10, R.id.tv_use11, R.id.tv_use12, R.id.tv_use13, R.id.tv_use14, R.id.tv_use15})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_hiddenback://返回
                finish();
                break;

            // Opens the level picker with request code 6. Its result is stored in the
            // loopholeLevel file and shown in tv_yinghuo.
            case R.id.re_hidden://选择隐患等级

                if (lastRMark == 1) {
                    return;
                }
                startActivityForResult(HiddendangerActivity.class, null, 6);
                break;
            case R.id.img_takephoto3://拍照

                if (lastRMark == 1) {
                    return;
                }

                // The slot opens the camera only while its current drawable shares a ConstantState
                // with photo_more, the placeholder. A slot already showing a photo ignores the
                // tap, and removing it has to go through its delete label.
                Drawable.ConstantState drawable2s = img_takephoto3.getDrawable().getCurrent().getConstantState();
                Drawable drawable2a = ContextCompat.getDrawable(HiddenTroubleInvestigationActivity.this, R.mipmap.photo_more);
                Drawable.ConstantState drawable2as = drawable2a.getConstantState();
                if (drawable2s.equals(drawable2as)) {
                    // When the camera cannot be used, a toast tells the user to allow it in the
                    // phone settings, and no camera screen is opened.
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(HiddenTroubleInvestigationActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    // Request code 0 means hazard slot 1. onActivityResult stores the result under
                    // photoUrl1 and localurl1 in VehTeeUrl4.
                    startActivityForResult(TakePhotoLoopholeActivity.class, null, 0);
                }
                break;
            case R.id.img_takephoto4://拍照

                if (lastRMark == 1) {
                    return;
                }

                Drawable.ConstantState drawable3s = img_takephoto4.getDrawable().getCurrent().getConstantState();
                Drawable drawable3a = ContextCompat.getDrawable(HiddenTroubleInvestigationActivity.this, R.mipmap.photo_more);
                Drawable.ConstantState drawable3as = drawable3a.getConstantState();
                if (drawable3s.equals(drawable3as)) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(HiddenTroubleInvestigationActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    // Request code 1 means hazard slot 2 (photoUrl2 and localurl2).
                    startActivityForResult(TakePhotoLoopholeActivity.class, null, 1);
                }
                break;
            case R.id.img_takephoto5://拍照

                if (lastRMark == 1) {
                    return;
                }

                Drawable.ConstantState drawable4s = img_takephoto5.getDrawable().getCurrent().getConstantState();
                Drawable drawable4a = ContextCompat.getDrawable(HiddenTroubleInvestigationActivity.this, R.mipmap.photo_more);
                Drawable.ConstantState drawable4as = drawable4a.getConstantState();
                if (drawable4s.equals(drawable4as)) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(HiddenTroubleInvestigationActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    // Request code 2 means hazard slot 3 (photoUrl3 and localurl3).
                    startActivityForResult(TakePhotoLoopholeActivity.class, null, 2);
                }
                break;
            case R.id.tv_yinghuosure1://保存隐患

                if (lastRMark == 1) {
                    return;
                }

                // Hazard photos come from VehTeeUrl4, which the camera results, the delete
                // handlers and the id 3 load all write. An empty slot 1 means no photo.
                SharedPreferences preferences = getSharedPreferences("VehTeeUrl4", MODE_PRIVATE);
                String photoUrl1 = preferences.getString("photoUrl1", "");
                String photoUrl2 = preferences.getString("photoUrl2", "");
                String photoUrl3 = preferences.getString("photoUrl3", "");


                if (photoUrl1.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(HiddenTroubleInvestigationActivity.this);
                    builder.setMessage("至少拍一张整改照片,再提交");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();

                    return;
                }

                // This local shadows the field of the same name. It holds the level string saved
                // by the level screen's result or by the default-level path, or "" when neither
                // ran.
                SharedPreferences preferences1 = getSharedPreferences("loopholeLevel", MODE_PRIVATE);
                String loopholeLevel = preferences1.getString("loopholeLevel", "");


                final String lDesc = ed_yinghuo.getText().toString().trim();

                if (lDesc.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(HiddenTroubleInvestigationActivity.this);
                    builder.setMessage("请完善隐患描述");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }

                // Returns before the spinner is created when no user data is stored, so there is
                // no dialog left to dismiss.
                LoginUserBean.DataBean userData = UserManger.getUserInfo().getData();
                if (userData == null) {
                    return;
                }
                String userId = userData.getUserId();

                mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                mProgressDialog.setMessage("保存中...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置风格为圆形进度条
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();


                //判断做新增还是修改
                if (isloop) {

                    SharedPreferences pref3 = getSharedPreferences("yhsn", MODE_PRIVATE);
                    // yhsn is written by onSuccess for id 1 (the new key) and id 3 (the loaded
                    // key). It defaults to 0 if neither has run.
                    int yhsn = pref3.getInt("yhsn", 0);

                    new Login().getUserModLoophole(loopholeLevel, yhsn, lDesc, photoUrl1, photoUrl2, photoUrl3, 1, "", "", HiddenTroubleInvestigationActivity.this, 2);
                } else {
                    // An add sends the organisation, the current user, the plate, the inspection
                    // key and the item fields taken from the extras, together with the level,
                    // description and photos.
                    new Login().getUserAddLoophole(loopholeLevel, orgId, userId, plateNo, 1, sn, examItemType, examItem, lDesc, photoUrl1, photoUrl2, photoUrl3, "", "", HiddenTroubleInvestigationActivity.this, 1);

                }


                break;
            case R.id.img_takephoto9://拍照


                // Rectification slots use the same placeholder check, with request codes 3, 4 and
                // 5, but no lastRMark check. Once a photo is loaded they are disabled in
                // LoopholeReformData instead.
                Drawable.ConstantState constantStates = img_takephoto9.getDrawable().getCurrent().getConstantState();
                Drawable drawableca = ContextCompat.getDrawable(HiddenTroubleInvestigationActivity.this, R.mipmap.photo_more);
                Drawable.ConstantState constantStatesa = drawableca.getConstantState();
                if (constantStates.equals(constantStatesa)) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(HiddenTroubleInvestigationActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoLoopholeActivity.class, null, 3);
                }
                break;
            case R.id.img_takephoto10://拍照
                Drawable.ConstantState drawable2ss = img_takephoto10.getDrawable().getCurrent().getConstantState();
                Drawable drawable2aa = ContextCompat.getDrawable(HiddenTroubleInvestigationActivity.this, R.mipmap.photo_more);
                Drawable.ConstantState drawable2ass = drawable2aa.getConstantState();
                if (drawable2ss.equals(drawable2ass)) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(HiddenTroubleInvestigationActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoLoopholeActivity.class, null, 4);
                }
                break;
            case R.id.img_takephoto11://拍照


                Drawable.ConstantState drawable3ss = img_takephoto11.getDrawable().getCurrent().getConstantState();
                Drawable drawable3aa = ContextCompat.getDrawable(HiddenTroubleInvestigationActivity.this, R.mipmap.photo_more);
                Drawable.ConstantState drawable3ass = drawable3aa.getConstantState();
                if (drawable3ss.equals(drawable3ass)) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(HiddenTroubleInvestigationActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoLoopholeActivity.class, null, 5);
                }
                break;

            case R.id.tv_use10://删除

                if (lastRMark == 1) {
                    return;
                }

                // The label text is set to the delete word in onActivityResult, so a label the
                // user never armed does nothing.
                if ((tv_use10.getText().toString()).equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(HiddenTroubleInvestigationActivity.this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Removes slot 1 first and commits, then reads slots 2 and 3 to close
                            // the gap. For example, photos A, B and C become B and C in slots 1
                            // and 2, with slot 3 back on the placeholder.
                            SharedPreferences pref = getSharedPreferences("VehTeeUrl4", MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.remove("photoUrl1");
                            editor.remove("localurl1");
                            editor.commit();
                            String photoUrl2 = pref.getString("photoUrl2", "");
                            String photoUrl3 = pref.getString("photoUrl3", "");
                            String localurl2 = pref.getString("localurl2", "");
                            String localurl3 = pref.getString("localurl3", "");

                            // Three outcomes: slots 2 and 3 both filled shifts both up; only slot
                            // 2 filled shifts it up; otherwise the hazard photo area returns to a
                            // single placeholder.
                            if (!photoUrl2.equals("") && !photoUrl3.equals("")) {


                                SharedPreferences pref3 = getSharedPreferences("VehTeeUrl4", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = pref3.edit();
                                editor1.putString("photoUrl1", photoUrl2);
                                editor1.putString("photoUrl2", photoUrl3);
                                editor1.putString("localurl1", localurl2);
                                editor1.putString("localurl2", localurl3);
                                editor1.remove("photoUrl3");
                                editor1.remove("localurl3");
                                editor1.commit();
                                // The content description carries the local file path, and the
                                // bitmap is decoded from that path by HelpUtil rather than
                                // downloaded.
                                img_takephoto3.setContentDescription(localurl2);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(localurl2);
                                img_takephoto3.setImageBitmap(bitmap);

                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setContentDescription(localurl3);
                                Bitmap bitmap2 = HelpUtil.getBitmapByUrl(localurl3);
                                img_takephoto4.setImageBitmap(bitmap2);

                                img_takephoto5.setVisibility(View.VISIBLE);
                                img_takephoto5.setImageResource(R.mipmap.photo_more);
                                tv_use12.setVisibility(View.INVISIBLE);

                            } else if (!photoUrl2.equals("")) {

                                SharedPreferences pref3 = getSharedPreferences("VehTeeUrl4", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = pref3.edit();

                                editor1.putString("photoUrl1", photoUrl2);
                                editor1.putString("localurl1", localurl2);
                                editor1.remove("photoUrl2");
                                editor1.remove("localurl2");
                                editor1.commit();
                                img_takephoto3.setContentDescription(localurl2);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(localurl2);
                                img_takephoto3.setImageBitmap(bitmap);

                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setImageResource(R.mipmap.photo_more);
                                tv_use11.setVisibility(View.INVISIBLE);
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_use12.setVisibility(View.INVISIBLE);

                            } else {
                                // No photo is left, so slot 1 shows the placeholder and the later
                                // slots and their delete labels are hidden.
                                img_takephoto3.setImageResource(R.mipmap.photo_more);
                                tv_use10.setVisibility(View.INVISIBLE);
                                img_takephoto4.setVisibility(View.INVISIBLE);
                                tv_use11.setVisibility(View.INVISIBLE);
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_use12.setVisibility(View.INVISIBLE);
                            }
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
            case R.id.tv_use11://删除


                if (lastRMark == 1) {
                    return;
                }

                if ((tv_use11.getText().toString()).equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(HiddenTroubleInvestigationActivity.this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Deleting slot 2 moves slot 3 into it if slot 3 is filled. Otherwise
                            // slot 2 becomes the placeholder and slot 3 is hidden.
                            SharedPreferences pref = getSharedPreferences("VehTeeUrl4", MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.remove("photoUrl2");
                            editor.remove("localurl2");
                            editor.commit();
                            String photoUrl3 = pref.getString("photoUrl3", "");
                            String localurl3 = pref.getString("localurl3", "");

                            if (!photoUrl3.equals("")) {

                                SharedPreferences pref3 = getSharedPreferences("VehTeeUrl4", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = pref3.edit();
                                editor1.putString("photoUrl2", photoUrl3);
                                editor1.putString("localurl2", localurl3);
                                editor1.remove("photoUrl3");
                                editor1.remove("localurl3");
                                editor1.commit();
                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setContentDescription(localurl3);
                                Bitmap bitmap2 = HelpUtil.getBitmapByUrl(localurl3);
                                img_takephoto4.setImageBitmap(bitmap2);

                                img_takephoto5.setVisibility(View.VISIBLE);
                                img_takephoto5.setImageResource(R.mipmap.photo_more);
                                tv_use12.setVisibility(View.INVISIBLE);

                            } else {
                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setImageResource(R.mipmap.photo_more);
                                tv_use11.setVisibility(View.INVISIBLE);
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_use12.setVisibility(View.INVISIBLE);

                            }
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;

            case R.id.tv_use12://删除


                if (lastRMark == 1) {
                    return;
                }

                if ((tv_use12.getText().toString()).equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(HiddenTroubleInvestigationActivity.this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Slot 3 has nothing after it, so deletion just clears its keys and
                            // restores its placeholder.
                            SharedPreferences pref = getSharedPreferences("VehTeeUrl4", MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.remove("photoUrl3");
                            editor.remove("localurl3");
                            editor.commit();
                            img_takephoto5.setVisibility(View.VISIBLE);
                            img_takephoto5.setImageResource(R.mipmap.photo_more);
                            tv_use12.setVisibility(View.INVISIBLE);

                            dialog.dismiss();

                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;

            case R.id.tv_use13://删除
                if ((tv_use13.getText().toString()).equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(HiddenTroubleInvestigationActivity.this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Same compaction for the rectification slots in VehTeeUrl5. Here slot
                            // n uses rPhotoUrl n and localurl n+3, so slot 1 is rPhotoUrl1 with
                            // localurl4.
                            SharedPreferences pref = getSharedPreferences("VehTeeUrl5", MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.remove("rPhotoUrl1");
                            editor.remove("localurl4");
                            editor.commit();
                            String photoUrl2 = pref.getString("rPhotoUrl2", "");
                            String photoUrl3 = pref.getString("rPhotoUrl3", "");
                            // These locals keep the hazard-side names but read the rectification
                            // keys localurl5 and localurl6.
                            String localurl2 = pref.getString("localurl5", "");
                            String localurl3 = pref.getString("localurl6", "");

                            if (!photoUrl2.equals("") && !photoUrl3.equals("")) {


                                SharedPreferences pref3 = getSharedPreferences("VehTeeUrl5", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = pref3.edit();
                                editor1.putString("rPhotoUrl1", photoUrl2);
                                editor1.putString("rPhotoUrl2", photoUrl3);
                                editor1.putString("localurl4", localurl2);
                                editor1.putString("localurl5", localurl3);
                                editor1.remove("rPhotoUrl3");
                                editor1.remove("localurl6");
                                editor1.commit();
                                img_takephoto9.setContentDescription(localurl2);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(localurl2);
                                img_takephoto9.setImageBitmap(bitmap);

                                img_takephoto10.setVisibility(View.VISIBLE);
                                img_takephoto10.setContentDescription(localurl3);
                                Bitmap bitmap2 = HelpUtil.getBitmapByUrl(localurl3);
                                img_takephoto10.setImageBitmap(bitmap2);
                                img_takephoto11.setVisibility(View.VISIBLE);
                                img_takephoto11.setImageResource(R.mipmap.photo_more);
                                tv_use15.setVisibility(View.INVISIBLE);

                            } else if (!photoUrl2.equals("")) {

                                SharedPreferences pref3 = getSharedPreferences("VehTeeUrl5", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = pref3.edit();

                                editor1.putString("rPhotoUrl1", photoUrl2);
                                editor1.putString("localurl4", localurl2);
                                editor1.remove("rPhotoUrl2");
                                editor1.remove("localurl5");
                                editor1.commit();
                                img_takephoto9.setContentDescription(localurl2);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(localurl2);
                                img_takephoto9.setImageBitmap(bitmap);

                                img_takephoto10.setVisibility(View.VISIBLE);
                                img_takephoto10.setImageResource(R.mipmap.photo_more);
                                tv_use14.setVisibility(View.INVISIBLE);

                                img_takephoto11.setVisibility(View.INVISIBLE);
                                tv_use15.setVisibility(View.INVISIBLE);

                            } else {
                                img_takephoto9.setImageResource(R.mipmap.photo_more);
                                tv_use13.setVisibility(View.INVISIBLE);

                                img_takephoto10.setVisibility(View.INVISIBLE);
                                tv_use14.setVisibility(View.INVISIBLE);

                                img_takephoto11.setVisibility(View.INVISIBLE);
                                tv_use15.setVisibility(View.INVISIBLE);

                            }
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
            case R.id.tv_use14://删除
                if ((tv_use14.getText().toString()).equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(HiddenTroubleInvestigationActivity.this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // Deleting rectification slot 2 shifts slot 3 up (rPhotoUrl3 and
                            // localurl6 into rPhotoUrl2 and localurl5) when one is stored.
                            SharedPreferences pref = getSharedPreferences("VehTeeUrl5", MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.remove("rPhotoUrl2");
                            editor.remove("localurl5");
                            editor.commit();
                            String photoUrl3 = pref.getString("rPhotoUrl3", "");
                            String localurl3 = pref.getString("localurl6", "");

                            if (!photoUrl3.equals("")) {

                                SharedPreferences pref3 = getSharedPreferences("VehTeeUrl5", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = pref3.edit();
                                editor1.putString("rPhotoUrl2", photoUrl3);
                                editor1.putString("localurl5", localurl3);
                                editor1.remove("rPhotoUrl3");
                                editor1.remove("localurl6");
                                editor1.commit();
                                img_takephoto10.setVisibility(View.VISIBLE);
                                img_takephoto10.setContentDescription(localurl3);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(localurl3);
                                img_takephoto10.setImageBitmap(bitmap);

                                img_takephoto11.setVisibility(View.VISIBLE);
                                img_takephoto11.setImageResource(R.mipmap.photo_more);
                                tv_use15.setVisibility(View.INVISIBLE);

                            } else {
                                img_takephoto10.setVisibility(View.VISIBLE);
                                img_takephoto10.setImageResource(R.mipmap.photo_more);
                                tv_use14.setVisibility(View.INVISIBLE);

                                img_takephoto11.setVisibility(View.INVISIBLE);
                                tv_use15.setVisibility(View.INVISIBLE);

                            }
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
            case R.id.tv_use15://删除
                if ((tv_use15.getText().toString()).equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(HiddenTroubleInvestigationActivity.this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {


                            // Rectification slot 3 is last, so only its keys and image are reset.
                            SharedPreferences pref = getSharedPreferences("VehTeeUrl5", MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.remove("rPhotoUrl3");
                            editor.remove("localurl6");
                            editor.commit();
                            img_takephoto11.setVisibility(View.VISIBLE);
                            img_takephoto11.setImageResource(R.mipmap.photo_more);
                            tv_use15.setVisibility(View.INVISIBLE);

                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;

        }
    }

    /**
     * Branches on the request id given to each Login call, then hands the response to the base
     * class in every case.
     */
    @Override
    public void onSuccess(String response,Call call, Response response1, int id) {
        if (id == 1) {

            // The add reply's data is the new hazard key. It is stored in yhsn and isloop is set,
            // so a later save on this screen takes the modify path.
            CheckBean checkBean = JSON.parseObject(response, CheckBean.class);
            int data = checkBean.getData();

            SharedPreferences pref1 = getSharedPreferences("yhsn", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = pref1.edit();
            editor1.putInt("yhsn", data);
            editor1.commit();

            mProgressDialog.dismiss();
            showToast("保存成功");
            isloop = true;
        } else if (id == 2) {

            // A modify reply needs no parsing. Closing the spinner and confirming is enough.
            mProgressDialog.dismiss();
            showToast("保存成功");

        } else if (id == 3) {

            // The loaded hazard fills the hazard section. isloop is set from whether the parse
            // produced an object.
            findByLoopholeBean = JSON.parseObject(response, FindByLoopholeBean.class);

            if (findByLoopholeBean != null) {

                isloop = true;
            } else {
                isloop = false;
            }

            FindByLoopholeBean.DataBean data = findByLoopholeBean.getData();
            int sn = data.getSn();

            // The hazard key is saved for later modify requests and then used at once to load that
            // hazard's rectification rows. The fetch runs while the rest of this branch fills the
            // hazard section.
            SharedPreferences pref1 = getSharedPreferences("yhsn", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = pref1.edit();
            editor1.putInt("yhsn", sn);
            editor1.commit();
            LoopholeReformData(sn);

            long lSubmitDate = data.getLSubmitDate();
            String loopholeDesc = data.getLoopholeDesc();
            String photoUrl1 = data.getLPhotoUrl1();
            String photoUrl2 = data.getLPhotoUrl2();
            String photoUrl3 = data.getLPhotoUrl3();

            // Copies the server photo URLs into VehTeeUrl4 so the save check and delete handlers
            // see them. By the SharedPreferences contract, putString with null removes the key, so
            // an absent URL leaves that slot empty.
            SharedPreferences pref = getSharedPreferences("VehTeeUrl4", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("photoUrl1", photoUrl1);
            editor.putString("photoUrl2", photoUrl2);
            editor.putString("photoUrl3", photoUrl3);
            editor.commit();


            // A positive epoch-millisecond submit time is shown as "yyyy-MM-dd HH:mm". Zero or a
            // negative value leaves the time blank.
            if (lSubmitDate > 0) {
                final Date dtDate = new Date(lSubmitDate);
                String formattime = "";
                try {
                    // 格式化
                    formattime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(dtDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                tv_yinghuotime.setText(formattime);
            } else {
                tv_yinghuotime.setText("");
            }

            lastRMark = data.getLastRMark();

            // A hazard with no first photo counts as not submitted, so slot 1 shows the
            // placeholder and the rectification section is hidden.
            if (photoUrl1 == null || photoUrl1.equals("")) {

                img_takephoto3.setImageResource(R.mipmap.photo_more);
                le_hole.setVisibility(View.GONE);
            } else {

                // A hazard that has a photo is treated as submitted. A server mark of 0 is raised
                // to 1 here, so photo plus mark 0 still locks the hazard section, and the later
                // setText on the description triggers the watcher's lock.
                if (lastRMark == 0) {
                    data.setLastRMark(1);
                    lastRMark = data.getLastRMark();
                }
                le_hole.setVisibility(View.VISIBLE);
                tv_yinghuobaocun.setVisibility(View.GONE);


                if (photoUrl2 == null || photoUrl2.equals("")) {
                    img_takephoto4.setVisibility(View.INVISIBLE);
                }
                // The delete label under slot 1 is hidden because server photos are not removed
                // from this screen.
                tv_use10.setVisibility(View.INVISIBLE);


                // Picasso downloads the server image into slot 1, showing no_data until it
                // arrives.
                Picasso.with(HiddenTroubleInvestigationActivity.this).load(Uri.parse(photoUrl1)).placeholder(R.mipmap.no_data).into(img_takephoto3);

            }


            // Slot 2 is revealed for a second photo, and slot 3 is hidden unless a third photo
            // exists.
            if (photoUrl2 != null && !photoUrl2.equals("")) {

                if (photoUrl3 == null || photoUrl3.equals("")) {
                    img_takephoto5.setVisibility(View.INVISIBLE);
                }

                tv_use11.setVisibility(View.INVISIBLE);
                img_takephoto4.setVisibility(View.VISIBLE);

                Picasso.with(HiddenTroubleInvestigationActivity.this).load(Uri.parse(photoUrl2)).placeholder(R.mipmap.no_data).into(img_takephoto4);

            }


            if (photoUrl3 != null && !photoUrl3.equals("")) {
                tv_use12.setVisibility(View.INVISIBLE);
                img_takephoto5.setVisibility(View.VISIBLE);

                Picasso.with(HiddenTroubleInvestigationActivity.this).load(Uri.parse(photoUrl3)).placeholder(R.mipmap.no_data).into(img_takephoto5);

            }

            int loopholeLevel = data.getLoopholeLevel();

            // Levels 1, 2 and 3 map to general, larger and major hazard names. For those values
            // only the label is set, and the loopholeLevel file is left as it was.
            if (loopholeLevel == 1) {
                tv_yinghuo.setText("一般事故隐患");
            } else if (loopholeLevel == 2) {
                tv_yinghuo.setText("较大事故隐患");
            } else if (loopholeLevel == 3) {
                tv_yinghuo.setText("重大事故隐患");
            } else {
                // Any other level value shows the general name and stores "1", so a save without
                // choosing a level sends level 1.
                tv_yinghuo.setText("一般事故隐患");

                SharedPreferences pref2 = getSharedPreferences("loopholeLevel", MODE_PRIVATE);
                SharedPreferences.Editor editor2 = pref2.edit();
                editor2.putString("loopholeLevel", "1");
                editor2.commit();
            }


            if (loopholeDesc != null) {
                ed_yinghuo.setText(loopholeDesc);

                // substring(0, length) is the whole description, so the cursor lands at its
                // trimmed length. For example, "abc " puts the cursor at 3.
                CharSequence substring = loopholeDesc.toString().substring(0, loopholeDesc.length());
                String trim = substring.toString().trim();
                ed_yinghuo.setSelection(trim.length());
            } else {
                ed_yinghuo.setText("");
            }


        } else if (id == 4) {

            // A successful rectification submit closes the screen, which runs onDestroy and clears
            // the stored photos and signature.
            mProgressDialog1.dismiss();
            showToast("提交成功");
            finish();
        }

        // The base class is called after the branches, whatever the id.
        super.onSuccess(response, call, response1,id);
    }

    @Override
    public void onError(String response,Call call, Response response1, int id) {
        // The error body is parsed as a CheckBean. A parse failure leaves code 0 and an empty
        // message, which lead to the dialog branch.
        if (id == 3) {
            CheckBean checkBean = null;
            try {
                checkBean = JSON.parseObject(response, CheckBean.class);
            } catch (Exception e) {
            }
            int code = checkBean == null ? 0 : checkBean.getCode();
            String msg = checkBean == null ? "" : checkBean.getMsg();

            // Code 3017 takes the default-level path: the general level name is shown and "1" is
            // stored, with no dialog.
            if (code == 3017) {

                tv_yinghuo.setText("一般事故隐患");
                SharedPreferences pref2 = getSharedPreferences("loopholeLevel", MODE_PRIVATE);
                SharedPreferences.Editor editor2 = pref2.edit();
                editor2.putString("loopholeLevel", "1");
                editor2.commit();


            } else {

                // Any other load error shows the server message (empty if parsing failed) in a
                // TiShiDialog.
                TiShiDialog.Builder builder = new TiShiDialog.Builder(HiddenTroubleInvestigationActivity.this);
                builder.setMessage(msg);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }

        } else if (id == 4) {


            // For the submit error, the message is read straight from the response's msg field
            // before the spinner is closed.
            String msg = AppJsonUtil.getString(response, "msg");

            mProgressDialog1.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(HiddenTroubleInvestigationActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (id == 1 || id == 2) {
            // Hazard add or modify errors just close their spinner, and the base class handles the
            // rest.
            mProgressDialog.dismiss();
        }
        super.onError(response, call, response1,id);
    }

    @Override
    public void onFailure(Call call, int id) {
        // On a transport failure, only the hazard spinner (ids 1 and 2) is closed here before the
        // base class runs.
        if (id == 1 || id == 2) {
            mProgressDialog.dismiss();
        }
        super.onFailure(call, id);
    }

    /**
     * Request codes 0 to 2 return hazard photos for slots 1 to 3 and 3 to 5 return rectification
     * photos, while 6 returns the level. Result code 1 carries "url" and "localurl" extras; result
     * code 2 with no data means the upload failed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == 1) {

                // A missing Intent or empty URL leaves the slot unchanged, still on its
                // placeholder.
                if (data == null) {
                    return;
                }

                String url = data.getStringExtra("url");
                String localurl = data.getStringExtra("localurl");


                if (url == null || TextUtils.isEmpty(url)) {
                    return;
                }

                SharedPreferences pref = getSharedPreferences("VehTeeUrl4", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                // The server URL is what gets submitted. The local path is kept alongside it so
                // the delete handlers can redraw a shifted photo without downloading it.
                editor.putString("photoUrl1", url);
                editor.putString("localurl1", localurl);
                editor.commit();
                img_takephoto3.setContentDescription(localurl);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localurl);
                img_takephoto3.setImageBitmap(bitmap);

                // After slot 1 fills, slot 2 appears as a fresh placeholder and slot 1's delete
                // label is armed with the delete word.
                img_takephoto4.setVisibility(View.VISIBLE);
                img_takephoto4.setImageResource(R.mipmap.photo_more);
                tv_use10.setVisibility(View.VISIBLE);
                tv_use10.setText("删除");
            } else if (resultCode == 2) {
                if (data == null) {
                    // The failure toast appears only when result code 2 comes back without data.
                    Toast.makeText(this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        } else if (requestCode == 1) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String url = data.getStringExtra("url");
                String localurl = data.getStringExtra("localurl");
                if (url == null || TextUtils.isEmpty(url)) {
                    return;
                }
                SharedPreferences pref = getSharedPreferences("VehTeeUrl4", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("photoUrl2", url);
                editor.putString("localurl2", localurl);
                editor.commit();
                img_takephoto4.setContentDescription(localurl);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localurl);
                img_takephoto4.setImageBitmap(bitmap);
                // After slot 2 fills, slot 3 is revealed as a placeholder and slot 2's delete
                // label is armed.
                img_takephoto5.setVisibility(View.VISIBLE);
                tv_use11.setVisibility(View.VISIBLE);
                tv_use11.setText("删除");
                img_takephoto5.setImageResource(R.mipmap.photo_more);

            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String url = data.getStringExtra("url");
                String localurl = data.getStringExtra("localurl");
                if (url == null || TextUtils.isEmpty(url)) {
                    return;
                }
                SharedPreferences pref = getSharedPreferences("VehTeeUrl4", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("photoUrl3", url);
                editor.putString("localurl3", localurl);
                editor.commit();

                img_takephoto5.setContentDescription(localurl);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localurl);
                img_takephoto5.setImageBitmap(bitmap);


                // Slot 3 is the last hazard slot, so no further placeholder is revealed; only its
                // delete label is armed.
                tv_use12.setVisibility(View.VISIBLE);
                tv_use12.setText("删除");
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        } else if (requestCode == 3) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String url = data.getStringExtra("url");
                String localurl = data.getStringExtra("localurl");
                if (url == null || TextUtils.isEmpty(url)) {
                    return;
                }
                // Rectification slot 1 is written to rPhotoUrl1 and localurl4 in VehTeeUrl5, the
                // keys the submit check and the delete handlers read.
                SharedPreferences pref = getSharedPreferences("VehTeeUrl5", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("rPhotoUrl1", url);
                editor.putString("localurl4", localurl);
                editor.commit();

                img_takephoto9.setContentDescription(localurl);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localurl);
                img_takephoto9.setImageBitmap(bitmap);
                img_takephoto10.setVisibility(View.VISIBLE);
                tv_use13.setVisibility(View.VISIBLE);
                tv_use13.setText("删除");
                img_takephoto10.setImageResource(R.mipmap.photo_more);
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        } else if (requestCode == 4) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String url = data.getStringExtra("url");
                String localurl = data.getStringExtra("localurl");
                if (url == null || TextUtils.isEmpty(url)) {
                    return;
                }
                // Rectification slot 2 maps to rPhotoUrl2 and localurl5.
                SharedPreferences pref = getSharedPreferences("VehTeeUrl5", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("rPhotoUrl2", url);
                editor.putString("localurl5", localurl);
                editor.commit();

                img_takephoto10.setContentDescription(localurl);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localurl);
                img_takephoto10.setImageBitmap(bitmap);
                img_takephoto11.setVisibility(View.VISIBLE);
                tv_use14.setVisibility(View.VISIBLE);
                tv_use14.setText("删除");
                img_takephoto11.setImageResource(R.mipmap.photo_more);
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        } else if (requestCode == 5) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String url = data.getStringExtra("url");
                String localurl = data.getStringExtra("localurl");
                if (url == null || TextUtils.isEmpty(url)) {
                    return;
                }
                // Rectification slot 3 maps to rPhotoUrl3 and localurl6.
                SharedPreferences pref = getSharedPreferences("VehTeeUrl5", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("rPhotoUrl3", url);
                editor.putString("localurl6", localurl);
                editor.commit();

                img_takephoto11.setContentDescription(localurl);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localurl);
                img_takephoto11.setImageBitmap(bitmap);
                tv_use15.setVisibility(View.VISIBLE);
                tv_use15.setText("删除");
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        } else if (requestCode == 6) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }

                String loopholeLevelname = data.getStringExtra("loopholeLevelname");
                String loopholeLevel_ = data.getStringExtra("loopholeLevel");

                // The level code is stored before the name is checked. A result with a level but
                // an empty name therefore still changes what a save sends, while the label stays
                // as it was.
                SharedPreferences pref2 = getSharedPreferences("loopholeLevel", MODE_PRIVATE);
                SharedPreferences.Editor editor2 = pref2.edit();
                editor2.putString("loopholeLevel", loopholeLevel_);
                editor2.commit();


                if (loopholeLevelname == null || TextUtils.isEmpty(loopholeLevelname)) {
                    return;
                }


                tv_yinghuo.setText(loopholeLevelname);


            }
        }
    }


    /**
     * Clears the hazard photo, rectification photo, level and signature files so the next visit
     * starts empty. The yhsn file is not cleared here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        SharedPreferences pref1 = getSharedPreferences("VehTeeUrl4", MODE_PRIVATE);
        if (pref1 != null) {
            SharedPreferences.Editor editor = pref1.edit();
            editor.clear();
            editor.commit();
        }

        SharedPreferences pref2 = getSharedPreferences("VehTeeUrl5", MODE_PRIVATE);
        if (pref2 != null) {
            SharedPreferences.Editor editor = pref2.edit();
            editor.clear();
            editor.commit();
        }

        SharedPreferences pref3 = getSharedPreferences("loopholeLevel", MODE_PRIVATE);
        if (pref3 != null) {
            SharedPreferences.Editor editor = pref3.edit();
            editor.clear();
            editor.commit();
        }

        SharedPreferences preferences = getSharedPreferences("signPicUrl1", Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.commit();
        }

    }


    /**
     * Loads every rectification row for one hazard key. The request is tagged with this activity
     * so OkGo can find it by tag.
     */
    public void LoopholeReformData(int ulsn) {
        OkGo.get("http://transport.example:8000/sys/userLoopholeReform/findByUlSn/" + ulsn)
                .tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Both lists are cleared before refilling, so a repeated load does not
                        // duplicate rows. The adapter holds the same reformsublist object.
                        LoopholeReformBean loopBean = JSON.parseObject(s, LoopholeReformBean.class);
                        List<LoopholeReformBean.RowsBean> rows = loopBean.getRows();
                        reformsublist.clear();
                        reformlist.clear();
                        //已审核过的整改记入历史列表，未审核的为当前整改
                        for (int i = 0; i < rows.size(); i++) {
                            // Visibility of the rectification section follows the last row
                            // examined. A row with mark 1 hides it, a row with mark 0 shows it,
                            // and other non-zero marks leave it unchanged. For example, marks [1,
                            // 0] end visible.
                            if (rows.get(i).getLastCMark() != 0) {
                                if (rows.get(i).getLastCMark() == 1) {
                                    le_hole.setVisibility(View.GONE);
                                }
                                reformsublist.add(rows.get(i));
                            } else {
                                le_hole.setVisibility(View.VISIBLE);
                                reformlist.add(rows.get(i));
                            }
                        }

                        // The heading counts this attempt after the history. One reviewed row
                        // shows the second-rectification label, two show the third, three or more
                        // show the four-or-more label, and none leaves the heading as it was.
                        if (reformsublist.size() == 1) {
                            tv_num1.setText("第二次整改");
                        } else if (reformsublist.size() == 2) {
                            tv_num1.setText("第三次整改");
                        } else if (reformsublist.size() >= 3) {
                            tv_num1.setText("四次及以上整改");
                        }

                        HoleReformApt myGridViewAdapter = new HoleReformApt(HiddenTroubleInvestigationActivity.this, reformsublist, R.layout.holereform_item_layout);
                        lv_hidden.setAdapter(myGridViewAdapter);

                        // With no current row the form, the stored photos and sn1 are not touched,
                        // and only the history list is shown.
                        if (reformlist.size() == 0) {
                            return;
                        }
                        // Only the first current row is used. Its photos go into VehTeeUrl5, so
                        // the submit check sees server photos, and a null URL removes that key.
                        long reformDate = reformlist.get(0).getReformDate();
                        String reformDesc = reformlist.get(0).getReformDesc();
                        float reformCost = reformlist.get(0).getReformCost();
                        String rPhotoUrl1 = reformlist.get(0).getRPhotoUrl1();
                        String rPhotoUrl2 = reformlist.get(0).getRPhotoUrl2();
                        String rPhotoUrl3 = reformlist.get(0).getRPhotoUrl3();
                        SharedPreferences pref = getSharedPreferences("VehTeeUrl5", MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("rPhotoUrl1", rPhotoUrl1);
                        editor.putString("rPhotoUrl2", rPhotoUrl2);
                        editor.putString("rPhotoUrl3", rPhotoUrl3);
                        editor.commit();

                        String signPicUrl = reformlist.get(0).getSignPicUrl();
                        SharedPreferences preferences =
                                getSharedPreferences("signPicUrl1", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor1 = preferences.edit();
                        // The current signature URL, possibly null, is stored so the signature
                        // button and the submit check both see it.
                        editor1.putString("signPicUrl", signPicUrl);
                        editor1.commit();

                        if (signPicUrl == null) {
                            tv_zhengai1.setText("签名");
                        } else {
                            tv_zhengai1.setText("查看签名");
                        }

                        // This key is what the id 4 submit sends, so the submit targets the row
                        // shown here.
                        sn1 = reformlist.get(0).getSn();

                        if (reformDate > 0) {
                            final Date dtDate = new Date(reformDate);
                            String formattime = "";
                            try {
                                // 格式化
                                formattime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(dtDate);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            tv_yinghuotime2.setText(formattime);
                        } else {
                            tv_yinghuotime2.setText("");
                        }

                        // A current row with no photo gets the daigai stamp and stays editable.
                        // One with a photo gets the bj_03 stamp, and its photo slots, text fields
                        // and submit button are locked.
                        if (rPhotoUrl1 == null || rPhotoUrl1.equals("")) {

                            img_hole.setImageResource(R.mipmap.daigai);
                        } else {

                            img_hole.setImageResource(R.mipmap.bj_03);
                            img_takephoto9.setEnabled(false);
                            img_takephoto10.setEnabled(false);
                            img_takephoto11.setEnabled(false);
                            ed_yinghuo2.setFocusable(false);
                            ed_yinghuo3.setFocusable(false);
                            tv_yinghuosure3.setVisibility(View.GONE);
                            tv_use13.setVisibility(View.INVISIBLE);


                            if (rPhotoUrl2 == null || rPhotoUrl2.equals("")) {
                                img_takephoto10.setVisibility(View.INVISIBLE);
                            }

                            Picasso.with(HiddenTroubleInvestigationActivity.this).load(Uri.parse(rPhotoUrl1)).placeholder(R.mipmap.no_data).into(img_takephoto9);


                        }


                        // Slot 10 shows the second photo and slot 11 is hidden unless a third
                        // exists, mirroring the hazard section's layout.
                        if (rPhotoUrl2 != null && !rPhotoUrl2.equals("")) {

                            if (rPhotoUrl3 == null || rPhotoUrl3.equals("")) {
                                img_takephoto11.setVisibility(View.INVISIBLE);
                            }
                            img_takephoto10.setVisibility(View.VISIBLE);
                            tv_use14.setVisibility(View.INVISIBLE);

                            Picasso.with(HiddenTroubleInvestigationActivity.this).load(Uri.parse(rPhotoUrl2)).placeholder(R.mipmap.no_data).into(img_takephoto10);
                        }


                        if (rPhotoUrl3 != null && !rPhotoUrl3.equals("")) {
                            img_takephoto11.setVisibility(View.VISIBLE);

                            tv_use15.setVisibility(View.INVISIBLE);

                            Picasso.with(HiddenTroubleInvestigationActivity.this).load(Uri.parse(rPhotoUrl3)).placeholder(R.mipmap.no_data).into(img_takephoto11);
                        }

                        if (reformDesc != null) {
                            ed_yinghuo2.setText(reformDesc);

                            CharSequence substring = reformDesc.toString().substring(0, reformDesc.length());
                            String trim = substring.toString().trim();
                            ed_yinghuo2.setSelection(trim.length());
                        } else {
                            ed_yinghuo2.setText("");
                        }


                        // A zero cost shows "0". Any other float is shown by string concatenation,
                        // so 12.5f shows "12.5" and 100f shows "100.0". Both then pass through the
                        // cost watcher unchanged.
                        if (reformCost==0) {
                            ed_yinghuo3.setText("0");
                        } else {
                            ed_yinghuo3.setText(reformCost+"");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed load leaves the form as it was and only shows a toast.
                        showToast("整改记录加载失败");
                    }
                });
    }


    /**
     * Adapter for the reviewed-rectification list. It keeps its own reference to the list passed
     * in, which is the activity's reformsublist.
     */
    public class HoleReformApt extends CommonAdapter<LoopholeReformBean.RowsBean> {
        private final List<LoopholeReformBean.RowsBean> mList;
        private Context context;

        public HoleReformApt(Context context, List<LoopholeReformBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;

        }

        @Override
        public void convert(ViewHolder holder, LoopholeReformBean.RowsBean rowsBean, int position) {
            final ImageView img_takephoto6 = (ImageView) holder.getView(R.id.img_takephoto6);
            final ImageView img_takephoto7 = (ImageView) holder.getView(R.id.img_takephoto7);
            final ImageView img_takephoto8 = (ImageView) holder.getView(R.id.img_takephoto8);

            final RelativeLayout re_hole = (RelativeLayout) holder.getView(R.id.re_hole);

            final ImageView img_hole = (ImageView) holder.getView(R.id.img_hole);
            final EditText ed_yinghuo1 = (EditText) holder.getView(R.id.ed_yinghuo1);

            TextView tv_zhengai1 = (TextView) holder.getView(R.id.tv_zhengai);


            TextView tv_yinghuo3 = (TextView) holder.getView(R.id.tv_yinghuo3);
            TextView tv_yinghuotime1 = (TextView) holder.getView(R.id.tv_yinghuotime1);
            TextView tv_num = (TextView) holder.getView(R.id.tv_num);


            if (mList == null) {
                return;
            }
            // Position 0 gets the highest attempt number, counting down to the first attempt at
            // the last position. For example, with size 3, position 0 is labelled third and
            // position 2 first. Sizes above six get no label from this chain.
            if (mList.size() == 1) {
                if (position == 0) {
                    tv_num.setText("第一次整改");
                }
            } else if (mList.size() == 2) {
                if (position == 0) {
                    tv_num.setText("第二次整改");
                } else if (position == 1) {
                    tv_num.setText("第一次整改");
                }
            } else if (mList.size() == 3) {
                if (position == 0) {
                    tv_num.setText("第三次整改");
                } else if (position == 1) {
                    tv_num.setText("第二次整改");
                } else if (position == 2) {
                    tv_num.setText("第一次整改");
                }
            } else if (mList.size() == 4) {

                // From four rows up, every position above the third attempt shares the
                // four-or-more label. With size 5, positions 0 and 1 both get it.
                if (position == 0) {
                    tv_num.setText("四次及以上整改");
                } else if (position == 1) {
                    tv_num.setText("第三次整改");
                } else if (position == 2) {
                    tv_num.setText("第二次整改");
                } else if (position == 3) {
                    tv_num.setText("第一次整改");
                }
            } else if (mList.size() == 5) {

                if (position == 0) {
                    tv_num.setText("四次及以上整改");
                } else if (position == 1) {
                    tv_num.setText("四次及以上整改");
                } else if (position == 2) {
                    tv_num.setText("第三次整改");
                } else if (position == 3) {
                    tv_num.setText("第二次整改");
                } else if (position == 4) {
                    tv_num.setText("第一次整改");
                }

            } else if (mList.size() == 6) {

                if (position == 0) {
                    tv_num.setText("四次及以上整改");
                } else if (position == 1) {
                    tv_num.setText("四次及以上整改");
                } else if (position == 2) {
                    tv_num.setText("四次及以上整改");
                } else if (position == 3) {
                    tv_num.setText("第三次整改");
                } else if (position == 4) {
                    tv_num.setText("第二次整改");
                } else if (position == 5) {
                    tv_num.setText("第一次整改");
                }

            }


            // Review mark 1 shows stamp bj_09 and mark 2 shows bj_21, and both disable the
            // description. Any other mark hides the stamp and leaves it editable.
            if ((mList.get(position).getLastCMark()) == 1) {
                ed_yinghuo1.setEnabled(false);
                re_hole.setVisibility(View.VISIBLE);
                img_hole.setImageResource(R.mipmap.bj_09);


            } else if ((mList.get(position).getLastCMark()) == 2) {
                ed_yinghuo1.setEnabled(false);
                re_hole.setVisibility(View.VISIBLE);
                img_hole.setImageResource(R.mipmap.bj_21);


            } else {
                ed_yinghuo1.setEnabled(true);
                re_hole.setVisibility(View.GONE);

            }


            long reformDate = mList.get(position).getReformDate();

            // Same date formatting as the current row: a positive epoch-millisecond value is
            // shown, and otherwise the date is blank.
            if (reformDate > 0) {
                final Date dtDate = new Date(reformDate);
                String formattime = "";
                try {
                    // 格式化
                    formattime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(dtDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                tv_yinghuotime1.setText(formattime);
            } else {
                tv_yinghuotime1.setText("");
            }


            String reformDesc = mList.get(position).getReformDesc();

            if (reformDesc != null) {
                ed_yinghuo1.setText(reformDesc);

                CharSequence substring = reformDesc.toString().substring(0, reformDesc.length());
                String trim = substring.toString().trim();
                ed_yinghuo1.setSelection(trim.length());
            } else {
                ed_yinghuo1.setText("");
            }

            float reformCost = mList.get(position).getReformCost();

            // The cost is shown as the float's string plus the currency character, so 12.5 shows
            // as "12.5元".
            tv_yinghuo3.setText(reformCost + "元");


            final String photoUrl1 = mList.get(position).getRPhotoUrl1();
            String photoUrl2 = mList.get(position).getRPhotoUrl2();
            String photoUrl3 = mList.get(position).getRPhotoUrl3();


            // A photo slot is hidden when the photo after it is missing. With only a first photo,
            // img_takephoto7 is hidden and img_takephoto8 is left as the layout defines it.
            if (photoUrl1 != null && !photoUrl1.equals("")) {

                if (photoUrl2 == null || photoUrl2.equals("")) {

                    img_takephoto7.setVisibility(View.INVISIBLE);
                }

                Picasso.with(HiddenTroubleInvestigationActivity.this).load(Uri.parse(photoUrl1)).placeholder(R.mipmap.no_data).into(img_takephoto6);

            }


            if (photoUrl2 != null && !photoUrl2.equals("")) {

                if (photoUrl3 == null || photoUrl3.equals("")) {

                    img_takephoto8.setVisibility(View.INVISIBLE);
                }

                Picasso.with(HiddenTroubleInvestigationActivity.this).load(Uri.parse(photoUrl2)).placeholder(R.mipmap.no_data).into(img_takephoto7);

            }

            if (photoUrl3 != null && !photoUrl3.equals("")) {
                Picasso.with(HiddenTroubleInvestigationActivity.this).load(Uri.parse(photoUrl3)).placeholder(R.mipmap.no_data).into(img_takephoto8);

            }


            final String signPicUrl = mList.get(position).getSignPicUrl();

            // A history row without a signature shows the sign label with no listener. One with a
            // signature opens SignCourseActivity with that URL, using the same debounce as the
            // main signature button.
            if (signPicUrl == null) {
                tv_zhengai1.setText("签名");
            } else {
                tv_zhengai1.setText("查看签名");


                tv_zhengai1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isFastDoubleClick()) {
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
