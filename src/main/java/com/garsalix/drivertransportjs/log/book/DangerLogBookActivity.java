/*
 * Manages a screen for recording a hazard (隐患) with up to three photos, a level and a description,
 * and for filling in its current rectification round (整改) with up to three photos, a cost, a
 * description and a signature. Photo taking, level picking and signing run in other activities;
 * their results come back through onActivityResult and are staged in the SharedPreferences files
 * "DangerLogBookActivity", "loopholeLevel" and "signPicUrl1", which the save and submit handlers
 * read and onDestroy clears. requestData queries the existing hazard (request code 3), and its
 * success branch fills the hazard section and then calls LoopholeReformData. That call splits the
 * rectification rounds into closed rounds, listed through HoleReformApt, and the open round, shown
 * in the editable form. Saving the hazard adds it (code 1) or modifies it (code 2) depending on
 * isloop, and submitting the rectification (code 4) closes the screen on success. lastRMark equal
 * to 1 locks the hazard section against edits.
 */
package com.garsalix.drivertransportjs.log.book;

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
import com.garsalix.drivertransportjs.SubActivity.HiddendangerActivity;
import com.garsalix.drivertransportjs.SubActivity.RectificationSignActivity;
import com.garsalix.drivertransportjs.SubActivity.SignCourseActivity;
import com.garsalix.drivertransportjs.SubActivity.TakePhotoLoopholeActivity;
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
 * 隐患登记表
 */
public class DangerLogBookActivity extends TwoBaseAty {
    /**
     * 金额小数输入框 保留小数位数
     */
    private static final int DECIMAL_DIGITS = 2;
    /**
     * Lock flag for the hazard section. When it is 1, the description watcher disables its field,
     * and onClick ignores the hazard photo slots, their delete labels, the save button and the
     * level row. It is set from the server record in onSuccess branch 3, where a stored first
     * photo raises a 0 to 1.
     */
    private int lastRMark;
    private int lastRMark1;
    /**
     * Spinner for the hazard save (request codes 1 and 2). It is created in the tv_yinghuosure1
     * case and dismissed by onSuccess, onError or onFailure for those codes.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Spinner for the rectification submit (request code 4). It is created in the tv_yinghuosure3
     * listener and dismissed by the code 4 branch of each of the three callbacks.
     */
    private ProgressDialog mProgressDialog1;

    /**
     * orgId, plateNo, examItemType and examItem are copied from the launching intent in initData
     * and are sent only when a new hazard is added.
     */
    private String orgId;
    private String plateNo;
    private String examItemType;
    private String examItem;
    /**
     * sn is the intent value used to query and to add the hazard. sn1 is the sn of the open
     * rectification row: LoopholeReformData sets it and the rectification submit sends it. sn1
     * stays 0 until a list with an open row has loaded.
     */
    private int sn, sn1;
    /**
     * Rows of the rectification list whose lastCMark is 0, the round still open. Only the first of
     * them is drawn into the form.
     */
    private ArrayList<LoopholeReformBean.RowsBean> reformlist = new ArrayList<LoopholeReformBean.RowsBean>();
    /**
     * Rows whose lastCMark is not 0, the closed rounds. This same list object is handed to
     * HoleReformApt, so it is cleared and refilled on every load.
     */
    private ArrayList<LoopholeReformBean.RowsBean> reformsublist = new ArrayList<LoopholeReformBean.RowsBean>();

    @Bind(R.id.img_hiddenback)
    ImageView img_hiddenback;
    /**
     * img_takephoto3, 4 and 5 are the three hazard photo slots. They map to request codes 0, 1 and
     * 2 and to the preference keys photoUrl1-3 and localurl1-3.
     */
    @Bind(R.id.img_takephoto3)
    ImageView img_takephoto3;
    @Bind(R.id.img_takephoto4)
    ImageView img_takephoto4;
    @Bind(R.id.img_takephoto5)
    ImageView img_takephoto5;
    @Bind(R.id.re_hidden)
    RelativeLayout re_hidden;
    @Bind(R.id.tv_user1)
    TextView tv_yinghuo;
    @Bind(R.id.ed_yinghuo)
    EditText ed_yinghuo;
    @Bind(R.id.tv_yinghuotime)
    TextView tv_yinghuotime;
    @Bind(R.id.tv_yinghuosure1)
    TextView tv_yinghuobaocun;
    /**
     * tv_use10, 11 and 12 are the delete labels under the three hazard slots. onClick acts on them
     * only while their text reads 删除.
     */
    @Bind(R.id.tv_use10)
    TextView tv_use10;
    @Bind(R.id.tv_use11)
    TextView tv_use11;
    @Bind(R.id.tv_use12)
    TextView tv_use12;
    @Bind(R.id.le_hole)
    LinearLayout le_hole;
    @Bind(R.id.img_hole)
    ImageView img_hole;
    /**
     * img_takephoto9, 10 and 11 are the three rectification photo slots. They map to request codes
     * 3, 4 and 5 and to the keys rPhotoUrl1-3 and localurl4-6.
     */
    @Bind(R.id.img_takephoto9)
    ImageView img_takephoto9;
    @Bind(R.id.img_takephoto10)
    ImageView img_takephoto10;
    @Bind(R.id.img_takephoto11)
    ImageView img_takephoto11;
    @Bind(R.id.tv_use13)
    TextView tv_use13;
    @Bind(R.id.tv_use14)
    TextView tv_use14;
    @Bind(R.id.tv_use15)
    TextView tv_use15;
    @Bind(R.id.ed_yinghuo2)
    EditText ed_yinghuo2;
    @Bind(R.id.ed_yinghuo3)
    EditText ed_yinghuo3;
    @Bind(R.id.tv_zhengai1)
    TextView tv_zhengai1;
    @Bind(R.id.tv_yinghuosure3)
    TextView tv_yinghuosure3;
    @Bind(R.id.tv_yinghuotime2)
    TextView tv_yinghuotime2;
    @Bind(R.id.lv_hidden)
    LinearListView lv_hidden;
    @Bind(R.id.tv_num1)
    TextView tv_num1;
    /**
     * Last parsed hazard query result, set only in onSuccess branch 3.
     */
    private FindByLoopholeBean findByLoopholeBean;

    private int eTimeMark = 0;
    /**
     * Becomes true once a hazard exists on the server, either because the query found one or
     * because an add succeeded. The save button then sends a modify (code 2) with the stored yhsn
     * instead of an add (code 1).
     */
    private boolean isloop;    //判断隐患  云端是否有信息
    private String signPicUrl;
    private String loopholeLevel;


    /**
     * Receives the results of the photo activity (request codes 0-5) and of the level picker (code
     * 6). Result code 1 carries the uploaded URL and the local path. Result code 2 only shows a
     * toast, and only when no intent came back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Slot 1 of the hazard photos. The uploaded URL is what save sends, while the local path
        // draws the slot and becomes its content description. After a photo lands, the next slot
        // shows the add icon, so the slots fill in order.
        if (requestCode == 0) {//返回 拍照后的图片地址
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String url = data.getStringExtra("url");//云端
                String urlLocal = data.getStringExtra("localurl");//本地
                // An empty or missing uploaded URL leaves the slot and the stored keys unchanged,
                // so the slot keeps showing the add icon.
                if (url != null && !TextUtils.isEmpty(url)) {
                    //把图片放到缓存里去 方便 下次填写的时候 加载
                    SharedPreferences sp = getSharedPreferences("DangerLogBookActivity", MODE_PRIVATE);
                    //存储图片的地址 上传云端的地址  方便下次加载、、、删除按钮可用
                    SharedPreferences.Editor editor = sp.edit();
                    // photoUrl1 and localurl1 are read later by the save button and the delete
                    // handlers. commit writes synchronously, so those later reads already see the
                    // new values.
                    editor.putString("photoUrl1", url);
                    editor.putString("localurl1", urlLocal);
                    editor.commit();
                    //显示拍照后的图片地址
                    img_takephoto3.setContentDescription(urlLocal);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(urlLocal);
                    img_takephoto3.setImageBitmap(bitmapByUrl);
                    img_takephoto4.setVisibility(View.VISIBLE);
                    // Putting the add icon into the next slot is what makes that slot usable,
                    // because onClick opens the camera only when a slot's drawable matches
                    // photo_more.
                    img_takephoto4.setImageResource(R.mipmap.photo_more);
                    tv_use10.setVisibility(View.VISIBLE);
                    tv_use10.setText("删除");
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(DangerLogBookActivity.this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 1) {//返回 拍照后的图片地址
            // Slot 2 follows the same flow with photoUrl2 and localurl2 and reveals slot 3.
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String url = data.getStringExtra("url");//云端
                String urlLocal = data.getStringExtra("localurl");//本地
                if (url != null && !TextUtils.isEmpty(url)) {
                    //把图片放到缓存里去 方便 下次填写的时候 加载
                    SharedPreferences sp = getSharedPreferences("DangerLogBookActivity", MODE_PRIVATE);
                    //存储图片的地址 上传云端的地址  方便下次加载、、、删除按钮可用
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("photoUrl2", url);
                    editor.putString("localurl2", urlLocal);
                    editor.commit();
                    //显示拍照后的图片地址
                    img_takephoto4.setContentDescription(urlLocal);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(urlLocal);
                    img_takephoto4.setImageBitmap(bitmapByUrl);
                    img_takephoto5.setVisibility(View.VISIBLE);
                    tv_use11.setVisibility(View.VISIBLE);
                    tv_use11.setText("删除");
                    img_takephoto5.setImageResource(R.mipmap.photo_more);
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(DangerLogBookActivity.this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 2) {//返回 拍照后的图片地址
            // Slot 3 is the last hazard slot, so no further add icon is revealed; only its delete
            // label appears.
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String url = data.getStringExtra("url");//云端
                String urlLocal = data.getStringExtra("localurl");//本地
                if (url != null && !TextUtils.isEmpty(url)) {
                    //把图片放到缓存里去 方便 下次填写的时候 加载
                    SharedPreferences sp = getSharedPreferences("DangerLogBookActivity", MODE_PRIVATE);
                    //存储图片的地址 上传云端的地址  方便下次加载、、、删除按钮可用
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("photoUrl3", url);
                    editor.putString("localurl3", urlLocal);
                    editor.commit();
                    //显示拍照后的图片地址
                    img_takephoto5.setContentDescription(urlLocal);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(urlLocal);
                    img_takephoto5.setImageBitmap(bitmapByUrl);
                    tv_use12.setVisibility(View.VISIBLE);
                    tv_use12.setText("删除");
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(DangerLogBookActivity.this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 3) {//返回 拍照后的图片地址
            // Rectification slots 1-3 (codes 3, 4 and 5) follow the same flow. Their URLs go under
            // rPhotoUrl1-3 and their local paths under localurl4-6, the keys the rectification
            // delete handlers shift.
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String url = data.getStringExtra("url");//云端
                String urlLocal = data.getStringExtra("localurl");//本地
                if (url != null && !TextUtils.isEmpty(url)) {
                    //把图片放到缓存里去 方便 下次填写的时候 加载
                    SharedPreferences sp = getSharedPreferences("DangerLogBookActivity", MODE_PRIVATE);
                    //存储图片的地址 上传云端的地址  方便下次加载、、、删除按钮可用
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("rPhotoUrl1", url);
                    editor.putString("localurl4", urlLocal);
                    editor.commit();
                    //显示拍照后的图片地址
                    img_takephoto9.setContentDescription(urlLocal);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(urlLocal);
                    img_takephoto9.setImageBitmap(bitmapByUrl);
                    img_takephoto10.setVisibility(View.VISIBLE);
                    tv_use13.setVisibility(View.VISIBLE);
                    tv_use13.setText("删除");
                    img_takephoto10.setImageResource(R.mipmap.photo_more);
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(DangerLogBookActivity.this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 4) {//返回 拍照后的图片地址
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String url = data.getStringExtra("url");//云端
                String urlLocal = data.getStringExtra("localurl");//本地
                if (url != null && !TextUtils.isEmpty(url)) {
                    //把图片放到缓存里去 方便 下次填写的时候 加载
                    SharedPreferences sp = getSharedPreferences("DangerLogBookActivity", MODE_PRIVATE);
                    //存储图片的地址 上传云端的地址  方便下次加载、、、删除按钮可用
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("rPhotoUrl2", url);
                    editor.putString("localurl5", urlLocal);
                    editor.commit();
                    //显示拍照后的图片地址
                    img_takephoto10.setContentDescription(urlLocal);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(urlLocal);
                    img_takephoto10.setImageBitmap(bitmapByUrl);
                    img_takephoto11.setVisibility(View.VISIBLE);
                    tv_use14.setVisibility(View.VISIBLE);
                    tv_use14.setText("删除");
                    img_takephoto11.setImageResource(R.mipmap.photo_more);
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(DangerLogBookActivity.this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 5) {//返回 拍照后的图片地址
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String url = data.getStringExtra("url");//云端
                String urlLocal = data.getStringExtra("localurl");//本地
                if (url != null && !TextUtils.isEmpty(url)) {
                    //把图片放到缓存里去 方便 下次填写的时候 加载
                    SharedPreferences sp = getSharedPreferences("DangerLogBookActivity", MODE_PRIVATE);
                    //存储图片的地址 上传云端的地址  方便下次加载、、、删除按钮可用
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("rPhotoUrl3", url);
                    editor.putString("localurl6", urlLocal);
                    editor.commit();
                    //显示拍照后的图片地址
                    img_takephoto11.setContentDescription(urlLocal);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(urlLocal);
                    img_takephoto11.setImageBitmap(bitmapByUrl);
                    tv_use15.setVisibility(View.VISIBLE);
                    tv_use15.setText("删除");
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(DangerLogBookActivity.this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 6) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String loopholeLevelname = data.getStringExtra("loopholeLevelname");
                String loopholeLevelno = data.getStringExtra("loopholeLevel");
                //返回 隐患等级名称缓存  以及字段值缓存 1,2,3               别的地方使用
                SharedPreferences sp = DangerLogBookActivity.this.getSharedPreferences("loopholeLevel", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("loopholeLevel", loopholeLevelno);
                edit.commit();
                if (loopholeLevelname != null && !TextUtils.isEmpty(loopholeLevelname)) {
                    tv_yinghuo.setText(loopholeLevelname);
                }
            }
        }
    }


    /**
     * Reads the launch extras into the fields used by requestData and by the hazard add. It then
     * installs the length and decimal watchers, the cursor-on-touch listeners, the signature
     * button and the rectification submit.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle extras = getIntent().getExtras();
        sn = extras.getInt("sn");
        plateNo = extras.getString("plateNo");
        orgId = extras.getString("orgId");
        examItemType = extras.getString("examItemType");
        examItem = extras.getString("examItem");

        //最多输入40个字符
        ed_yinghuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the hazard is locked, any text change disables the field. This includes the
                // change fired by setText when onSuccess loads the server description, and that is
                // how a submitted description becomes read-only.
                if (lastRMark==1){
                    ed_yinghuo.setEnabled(false);
                    ed_yinghuo.setFocusable(false);
                    return;
                }
                // Reaching 40 characters drops the final character and trims the rest, so 40
                // characters become 39. The setText call re-enters this watcher, but the shorter
                // text no longer meets the limit, so it does not loop.
                if (s.length() >= 40) {
                    Toast.makeText(DangerLogBookActivity.this, "输入汉字不允许超过40个字", Toast.LENGTH_LONG).show();
                    String editStart = s.toString().substring(0, s.length() - 1).trim();
                    ed_yinghuo.setText(editStart.toString());
                    ed_yinghuo.setSelection(editStart.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //最多输入40个字符
        ed_yinghuo2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same 40-character cut for the rectification description, without the lock check.
                // This field is locked instead by setFocusable(false) in LoopholeReformData.
                if (s.length() >= 40) {
                    Toast.makeText(DangerLogBookActivity.this, "输入汉字不允许超过40个字", Toast.LENGTH_LONG).show();
                    String editStart = s.toString().substring(0, s.length() - 1).trim();
                    ed_yinghuo2.setText(editStart.toString());
                    ed_yinghuo2.setSelection(editStart.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each touch listener shows the cursor on press and returns false, so the EditText still
        // handles the touch itself (focus, cursor placement).
        ed_yinghuo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ed_yinghuo.setCursorVisible(true);
                        break;
                }
                return false;
            }
        });
        ed_yinghuo2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ed_yinghuo2.setCursorVisible(true);
                        break;
                }
                return false;
            }
        });
        ed_yinghuo3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ed_yinghuo3.setCursorVisible(true);
                        break;
                }
                return false;
            }
        });
        //金额 最多保留两位小数
        ed_yinghuo3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most DECIMAL_DIGITS digits after the point. For "12.345" the point is
                // at index 2 and 6 - 1 - 2 = 3 > 2, so the text is cut to its first 2 + 2 + 1 = 5
                // characters, "12.34".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + DECIMAL_DIGITS + 1);
                        ed_yinghuo3.setText(s);
                        ed_yinghuo3.setSelection(s.length());
                    }
                }

                // A lone "." becomes "0." and the cursor is placed after the point, at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    ed_yinghuo3.setText(s);
                    ed_yinghuo3.setSelection(2);
                }

                // A leading zero not followed by a point collapses to "0", so "05" becomes "0".
                // Together the three rules keep the cost in forms such as "0", "0.5" or "12.34".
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

        // Signature button for the open rectification round. An empty URL in the signPicUrl1 file
        // opens the signing screen; otherwise the viewer opens with that URL. The stored URL comes
        // from LoopholeReformData. Taps for which Utils.isFastDoubleClick returns true are
        // ignored.
        tv_zhengai1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                SharedPreferences signPic1 = DangerLogBookActivity.this.getSharedPreferences("signPicUrl1", Context.MODE_PRIVATE);
                String signPicUrl = signPic1.getString("signPicUrl", "");
                if (signPicUrl.equals("")) {
                    startActivity(RectificationSignActivity.class, null);
                } else {
                    //查看签名
                    Bundle bundle = new Bundle();
                    bundle.putString("signPicUrl", signPicUrl);
                    startActivity(SignCourseActivity.class, bundle);
                }
            }
        });
        // Submits the open rectification round. The checks run in order: first rectification
        // photo, cost, description, signature. The first missing item shows a dialog and stops
        // before the spinner appears. Photos 2 and 3 may be empty strings.
        tv_yinghuosure3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These URLs come from the staging file, filled either by onActivityResult codes
                // 3-5 or by LoopholeReformData from the server.
                SharedPreferences sp = getSharedPreferences("DangerLogBookActivity", Context.MODE_PRIVATE);
                String photoUrl1 = sp.getString("rPhotoUrl1", "");
                String photoUrl2 = sp.getString("rPhotoUrl2", "");
                String photoUrl3 = sp.getString("rPhotoUrl3", "");
                if (photoUrl1.equals("")) {
                    TiShiDialog.Builder build = new TiShiDialog.Builder(DangerLogBookActivity.this);
                    build.setMessage("请至少拍一张照片,再提交");
                    build.setTitle("提示:");
                    build.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    build.create().show();
                    return;
                }
                //整改费用
                String reformCost = DangerLogBookActivity.this.ed_yinghuo3.getText().toString().trim();
                // The cost text is sent as typed, already shaped by the decimal watcher, for
                // example "0.5" or "120.00". Only an empty value is rejected here.
                if (reformCost.equals("")) {
                    TiShiDialog.Builder build = new TiShiDialog.Builder(DangerLogBookActivity.this);
                    build.setMessage("请完善整改费用");
                    build.setTitle("提示:");
                    build.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    build.create().show();
                    return;
                }
                //整改描述
                String reformDesc = DangerLogBookActivity.this.ed_yinghuo2.getText().toString().trim();
                if (reformDesc.equals("")) {
                    TiShiDialog.Builder build = new TiShiDialog.Builder(DangerLogBookActivity.this);
                    build.setMessage("请完善整改描述");
                    build.setTitle("提示:");
                    build.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    build.create().show();
                    return;
                }
                // The signature URL comes from the signPicUrl1 file. An empty string means no
                // signature has been stored, either because none was made or because the server
                // row had none.
                SharedPreferences sp2 = DangerLogBookActivity.this.getSharedPreferences("signPicUrl1", Context.MODE_PRIVATE);
                String signPicUrl = sp2.getString("signPicUrl", "");
                if (signPicUrl.equals("")) {
                    TiShiDialog.Builder build = new TiShiDialog.Builder(DangerLogBookActivity.this);
                    build.setMessage("请签名再提交,再提交");
                    build.setTitle("提示:");
                    build.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    build.create().show();
                    return;
                }
                // The spinner is not cancelable, so it stays up until the code 4 branch of
                // onSuccess, onError or onFailure dismisses it.
                mProgressDialog1 = new ProgressDialog(DangerLogBookActivity.this, ProgressDialog.THEME_HOLO_DARK);
                //设置对话框显示的内容
                mProgressDialog1.setMessage("保存中...");
                //设置对齐方式
                mProgressDialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                //点击取消进度条夹具不能被取消
                mProgressDialog1.setCancelable(false);
                //设置对话框显示
                mProgressDialog1.show();

                Login getData = new Login();
                // Sends the round identified by sn1, the open round found by LoopholeReformData.
                // Request code 4 routes the reply to the code 4 branches, where success closes the
                // screen.
                getData.getUsermodReformBySn(sn1, reformCost, reformDesc, photoUrl1, photoUrl2, photoUrl3, signPicUrl, 1, DangerLogBookActivity.this, 4);

            }
        });
    }

    /**
     * Queries the hazard record for the intent sn. The reply arrives as request code 3 in
     * onSuccess or onError, which either fills the form or falls back to defaults.
     */
    @Override
    public void requestData(){
        Login LL = new Login();
        LL.getUserfindByLoophole(4, sn, this, 3);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_danger_log_book;
    }

    /**
     * Handles replies by request code: 1 is a hazard add, 2 a hazard modify, 3 the hazard query
     * and 4 the rectification submit. The base class is called after the branch has run.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        if (requestCode == 1) {
            // The add reply's data is the new hazard's sn. Storing it under yhsn and setting
            // isloop makes the next save modify that record instead of adding a second one.
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            int data = checkBean.getData();
            //隐患保存的sn值
            SharedPreferences sp2 = getSharedPreferences("yhsn", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit2 = sp2.edit();
            edit2.putInt("yhsn", data);
            edit2.commit();
            mProgressDialog.dismiss();
            showToast("保存成功");
            isloop = true;
        } else if (requestCode == 2) {
            // A modify changes no local state; only the spinner is dismissed and the toast shown.
            mProgressDialog.dismiss();
            showToast("保存成功");
        } else if (requestCode == 3) {//查询隐患
            // Query branch. It fills the hazard section, stores the hazard sn under yhsn, caches
            // the photo URLs for a later save, and starts the rectification list load.
            findByLoopholeBean = JSON.parseObject(result, FindByLoopholeBean.class);
            if (findByLoopholeBean != null) {
                isloop = true;
            } else {
                isloop = false;
            }
            FindByLoopholeBean.DataBean data = findByLoopholeBean.getData();
            // This local sn shadows the field, so the intent sn is left unchanged. The server's
            // hazard sn goes only to yhsn and to the rectification query.
            int sn = data.getSn();

            //sn 隐患
            SharedPreferences sp2 = getSharedPreferences("yhsn", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit2 = sp2.edit();
            edit2.putInt("yhsn", sn);
            edit2.commit(); 
            // OkGo runs this request asynchronously. The rectification section is filled when its
            // reply arrives, after this branch has finished.
            LoopholeReformData(sn);//获取整改列表

            //隐患填写（提交时间）
            long lsubmitDate = data.getLSubmitDate();
            //隐患描述
            String loopholeDesc = data.getLoopholeDesc();
            String photoUrl1 = data.getLPhotoUrl1();
            String photoUrl2 = data.getLPhotoUrl2();
            String photoUrl3 = data.getLPhotoUrl3();
            //把网络图片地址存入缓存
            SharedPreferences sp6 = getSharedPreferences("DangerLogBookActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit6 = sp6.edit();
            // Server URLs overwrite the hazard keys, so a later modify resends them. A null URL
            // removes its key, because SharedPreferences treats a null string as removal.
            edit6.putString("photoUrl1", photoUrl1);
            edit6.putString("photoUrl2", photoUrl2);
            edit6.putString("photoUrl3", photoUrl3);
            edit6.commit();
            // The time is in epoch milliseconds, as new Date(long) expects. A value of 0 or less
            // means no submit time and clears the label.
            if (lsubmitDate > 0) {
                Date date = new Date(lsubmitDate);
                String format = "";
                try {
                    // The pattern keeps minutes, so a submit time is shown like 2-digit hour and
                    // minute after the date, in the device's default time zone.
                    format = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_yinghuotime.setText(format);
            } else {
                tv_yinghuotime.setText("");
            }
            //获取隐患标志
            lastRMark = data.getLastRMark();
            //显示网络图片
            if (photoUrl1 != null && !photoUrl1.equals("")) {
                //隐患已提交 标记为1 不可再修改
                if (lastRMark==0){
                    // A hazard with a stored first photo is treated as submitted. A mark of 0 is
                    // raised to 1, which locks the hazard section through the onClick checks and
                    // the description watcher. Any other mark from the server is kept as it is.
                    data.setLastRMark(1);
                    lastRMark = data.getLastRMark();
                }
                // Once the hazard has a photo, the rectification section is shown and the hazard
                // save button is hidden.
                le_hole.setVisibility(View.VISIBLE);

                tv_yinghuobaocun.setVisibility(View.GONE);

                // Slot 2 is hidden when there is no second photo, so no add icon invites a new
                // one. The slot 1 delete label is hidden, since a locked photo cannot be removed.
                if (photoUrl2 == null || photoUrl2.equals("")) {
                    img_takephoto4.setVisibility(View.INVISIBLE);
                }
                tv_use10.setVisibility(View.INVISIBLE);
                //使用Picasso加载图片  可以设置一个new Picasso.Builder(context).build().load(url).into(image)
                Picasso.with(this)
                        .load(Uri.parse(photoUrl1))
                        .placeholder(R.mipmap.no_data)
                        .into(img_takephoto3);
            } else {
                // Without a first photo the hazard is still open: slot 1 shows the add icon and
                // the rectification section stays hidden.
                img_takephoto3.setImageResource(R.mipmap.photo_more);
                le_hole.setVisibility(View.GONE);
            }

            // Slots 2 and 3 load the same way. A slot holding a photo is forced visible with its
            // delete label hidden, and the slot after it is hidden when it has no photo.
            if (photoUrl2 != null && !photoUrl2.equals("")) {
                if (photoUrl3 == null || photoUrl3.equals("")) {
                    img_takephoto5.setVisibility(View.INVISIBLE);
                }
                tv_use11.setVisibility(View.INVISIBLE);
                img_takephoto4.setVisibility(View.VISIBLE);
                //使用Picasso加载图片  可以设置一个new Picasso.Builder(context).build().load(url).into(image)
                Picasso.with(this)
                        .load(Uri.parse(photoUrl2))
                        .placeholder(R.mipmap.no_data)
                        .into(img_takephoto4);
            }

            if (photoUrl3 != null && !photoUrl3.equals("")) {
                tv_use12.setVisibility(View.INVISIBLE);
                img_takephoto5.setVisibility(View.VISIBLE);
                //使用Picasso加载图片  可以设置一个new Picasso.Builder(context).build().load(url).into(image)
                Picasso.with(this)
                        .load(Uri.parse(photoUrl3))
                        .placeholder(R.mipmap.no_data)
                        .into(img_takephoto5);
            }
            //其他字段显示
            //隐患等级  转换
            int loopholeLevel = data.getLoopholeLevel();
            // Levels 1-3 map to names. Any other value shows level 1 and stores "1", so a save
            // without opening the picker sends level 1. Levels 1-3 from the server are written
            // to "loopholeLevel" as they are.
            SharedPreferences levelPrefs = getSharedPreferences("loopholeLevel", Context.MODE_PRIVATE);
            levelPrefs.edit().putString("loopholeLevel", String.valueOf(loopholeLevel)).commit();
            if (loopholeLevel == 1) {
                tv_yinghuo.setText("一般事故隐患");
            } else if (loopholeLevel == 2) {
                tv_yinghuo.setText("较大事故隐患");
            } else if (loopholeLevel == 3) {
                tv_yinghuo.setText("重大事故隐患");
            } else {
                tv_yinghuo.setText("一般事故隐患");
                //然后  表示没有缓存 默认值1 缓存在隐患等级那里的值
                SharedPreferences loopholeLevel1 = getSharedPreferences("loopholeLevel", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit1 = loopholeLevel1.edit();
                //隐患等级
                edit1.putString("loopholeLevel", "1");  //1 2  3字段
                edit1.commit();
            }
            // setText here fires the description watcher. Because lastRMark is already set above,
            // a locked hazard disables the field at this point. The cursor goes to the length of
            // the trimmed text.
            if (loopholeDesc != null) {
                ed_yinghuo.setText(loopholeDesc);
                String trim = loopholeDesc.toString().substring(0, loopholeDesc.length()).trim();
                ed_yinghuo.setSelection(trim.length());
            } else {
                ed_yinghuo.setText("");
            }
        } else if (requestCode == 4) {
            // A successful rectification submit closes the screen, and onDestroy then clears the
            // staged photos, level and signature.
            mProgressDialog1.dismiss();
            showToast("提交成功");
            finish();
        }
        super.onSuccess(result, call, response, requestCode);
    }

    /**
     * For codes 1, 2 and 4 this dismisses the matching spinner and shows the server's msg in a
     * dialog. Code 3 has no spinner and branches on the error code in the body.
     */
    @Override
    public void onError(String result, Call call, Response response, int requestCode) {
        if (requestCode == 1) {
            mProgressDialog.dismiss();
            // AppJsonUtil reads the msg field of the error body as the dialog text.
            String msg = AppJsonUtil.getString(result, "msg");
            //自定义对话框
            TiShiDialog.Builder build = new TiShiDialog.Builder(DangerLogBookActivity.this);
            build.setMessage(msg);
            build.setTitle("提示:");
            build.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            build.create().show();
        } else if (requestCode == 2) {
            mProgressDialog.dismiss();
            String msg = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder build = new TiShiDialog.Builder(DangerLogBookActivity.this);
            build.setMessage(msg);
            build.setTitle("提示:");
            build.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            build.create().show();
        } else if (requestCode == 3) {//查询隐患失败
            // A body that does not parse as a CheckBean leaves checkBean null. That gives code 0
            // and an empty message, which falls through to the dialog branch.
            CheckBean checkBean = null;
            try {
                checkBean = JSON.parseObject(result, CheckBean.class);
            } catch (Exception e) {
            }
            int code = checkBean == null ? 0 : checkBean.getCode();
            String msg = checkBean == null ? "" : checkBean.getMsg();
            // Code 3017 is handled without a dialog. The label shows level 1 and "1" is stored, so
            // a save sends level 1; with isloop still false, that save adds a new hazard.
            if (code == 3017) {
                tv_yinghuo.setText("一般事故隐患");
                //然后  表示没有缓存 默认值1 缓存在隐患等级那里的值
                SharedPreferences loopholeLevel1 = getSharedPreferences("loopholeLevel", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit1 = loopholeLevel1.edit();
                edit1.putString("loopholeLevel", "1");
                edit1.commit();
            } else {
                TiShiDialog.Builder build = new TiShiDialog.Builder(DangerLogBookActivity.this);
                build.setMessage(msg);
                build.setTitle("提示:");
                build.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                build.create().show();
            }
        } else if (requestCode == 4) {
            // The message is read and the spinner dismissed. Unlike the success branch, the screen
            // stays open.
            String msg = AppJsonUtil.getString(result, "msg");
            mProgressDialog1.dismiss();
            //自定义对话框
            TiShiDialog.Builder build = new TiShiDialog.Builder(DangerLogBookActivity.this);
            build.setMessage(msg);
            build.setTitle("提示:");
            build.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            build.create().show();
        }
        super.onError(result, call, response, requestCode);
    }

    /**
     * Transport failures only dismiss the spinner, for codes 1, 2 and 4. A failed code 3 query
     * shows nothing and leaves the form at its initial state.
     */
    @Override
    public void onFailure(Call call, int requestCode) {
        super.onFailure(call, requestCode);
        if (requestCode == 1 || requestCode == 2) {
            mProgressDialog.dismiss();
        } else if (requestCode == 4) {
            mProgressDialog1.dismiss();
        }
    }



    /**
     * Clears three staging files so the next visit starts without stale photos, level or
     * signature. The yhsn file is not cleared; the next query or add overwrites it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //隐患数据表
        SharedPreferences danger = getSharedPreferences("DangerLogBookActivity", Context.MODE_PRIVATE);
        if (danger != null) {
            SharedPreferences.Editor edit1 = danger.edit();
            edit1.clear();
            edit1.commit();
        }
        //隐患等级的缓存
        SharedPreferences loopholeLevel = getSharedPreferences("loopholeLevel", Context.MODE_PRIVATE);
        if (loopholeLevel != null) {
            SharedPreferences.Editor edit1 = loopholeLevel.edit();
            edit1.clear();
            edit1.commit();
        }
        //签名url地址
        SharedPreferences signPicUrl = getSharedPreferences("signPicUrl1", Context.MODE_PRIVATE);
        if (signPicUrl != null) {
            SharedPreferences.Editor edit1 = signPicUrl.edit();
            edit1.clear();
            edit1.commit();
        }
    }



    /**
     * Dispatches clicks on the bound views. The hazard controls (slots 3-5, their delete labels,
     * the save button and the level row) do nothing while lastRMark is 1. The rectification
     * controls are not checked here: LoopholeReformData disables their slots and hides their
     * delete labels.
     */
    @Override
    @OnClick(value = {R.id.img_hiddenback, R.id.tv_use10, R.id.re_hidden, R.id.tv_yinghuosure1, R.id.img_takephoto3, R.id.img_takephoto4, R.id.img_takephoto5, R.id.tv_use11, R.id.tv_use12, R.id.img_takephoto9, R.id.img_takephoto10, R.id.img_takephoto11, R.id.tv_use13, R.id.tv_use14, R.id.tv_use15})
            public void onClick(View view) {
            switch (view.getId()) {
            case R.id.img_hiddenback:
            finish();
            break;
            // A slot opens the camera only when it shows the add icon. Comparing its drawable's
            // ConstantState with that of a fresh photo_more drawable tells the icon apart from a
            // photo, so a slot holding a photo ignores the tap. The request code (0 here) tells
            // onActivityResult which slot to fill.
            case R.id.img_takephoto3:
                    if (lastRMark==1){
                        return;
                    }
            Drawable.ConstantState constantState2 = img_takephoto3.getDrawable().getCurrent().getConstantState();
            Drawable drawable_w = ContextCompat.getDrawable(this, R.mipmap.photo_more);
            Drawable.ConstantState constantState3 = drawable_w.getConstantState();
            if (constantState2.equals(constantState3)) {
            //判断相机权限
            if (!CameraCanUseUtils.isCameraCanUse()) {
            // When the camera cannot be used, a toast asks the user to allow it in settings and no
            // activity starts.
            ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启照相");
            return;
            }
            startActivityForResult(TakePhotoLoopholeActivity.class, null, 0);
            }
            break;
            // Hazard slot 2 uses the same icon check with request code 1.
            case R.id.img_takephoto4:
                    if (lastRMark==1){
                        return;
                    }
            //判断控件当前显示的是否为拍照图标 是才去拍照
            Drawable.ConstantState constantState4 = img_takephoto4.getDrawable().getCurrent().getConstantState();
            Drawable photo_more = ContextCompat.getDrawable(this, R.mipmap.photo_more);
            Drawable.ConstantState constantState5 = photo_more.getConstantState();
            if (constantState4.equals(constantState5)) {
            //判断相机权限
            if (!CameraCanUseUtils.isCameraCanUse()) {
            ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启照相");
            return;
            }
            startActivityForResult(TakePhotoLoopholeActivity.class, null, 1);
            }
            break;
            // Hazard slot 3 uses request code 2.
            case R.id.img_takephoto5:
            if (lastRMark==1){
                     return;
                }
            Drawable.ConstantState constantState6 = img_takephoto5.getDrawable().getCurrent().getConstantState();
            Drawable photo_more1 = ContextCompat.getDrawable(this, R.mipmap.photo_more);
            Drawable.ConstantState constantState7 = photo_more1.getConstantState();
            if (constantState6.equals(constantState7)) {
            //判断相机权限
            if (!CameraCanUseUtils.isCameraCanUse()) {
            ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启照相");
            return;
            }
            startActivityForResult(TakePhotoLoopholeActivity.class, null, 2);
            }
            break;
                // Deleting slot 3 needs no shifting because it is the last slot; it simply goes
                // back to the add icon.
                case R.id.tv_use12:
                    if (lastRMark==1){
                        return;
                    }
                    if (tv_use12.getText().toString().equals("删除")) {
                        TiShiDialog.Builder build = new TiShiDialog.Builder(this);
                        build.setMessage("确认要删除照片?");
                        build.setTitle("提示:");
                        build.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SharedPreferences sp2 = getSharedPreferences("DangerLogBookActivity", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = sp2.edit();
                                editor1.remove("photoUrl3");
                                editor1.remove("localurl3");
                                editor1.commit();
                                img_takephoto5.setVisibility(View.VISIBLE);
                                img_takephoto5.setImageResource(R.mipmap.photo_more);
                                tv_use12.setVisibility(View.INVISIBLE);
                                dialog.dismiss();
                            }
                        });
                        build.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        build.create().show();
                    }
                    break;
            // Deleting slot 2 moves slot 3 down so the photos stay contiguous. With photos A, B
            // and C, removing B stores C under the slot 2 keys and returns slot 3 to the add icon.
            // With no slot 3 photo, slot 2 becomes the add icon and slot 3 is hidden.
            case R.id.tv_use11:
                    if (lastRMark==1){
                        return;
                    }
            if (tv_use11.getText().toString().equals("删除")) {
            TiShiDialog.Builder build = new TiShiDialog.Builder(this);
            build.setMessage("确认要删除照片?");
            build.setTitle("提示:");
            build.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            SharedPreferences sp2 = getSharedPreferences("DangerLogBookActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sp2.edit();
            editor1.remove("photoUrl2");
            editor1.remove("localurl2");
            editor1.commit();
            String photoUrl3 = sp2.getString("photoUrl3", "");
            String localurl3 = sp2.getString("localurl3", "");
            if (!photoUrl3.equals("")) {
            SharedPreferences sp3 = getSharedPreferences("DangerLogBookActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor3 = sp3.edit();
            editor3.putString("photoUrl2", photoUrl3);
            editor3.putString("localurl2", localurl3);
            editor3.remove("photoUrl3");
            editor3.remove("localurl3");
            editor3.commit();
            img_takephoto4.setVisibility(View.VISIBLE);
            img_takephoto4.setContentDescription(localurl3);
            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl3);
            img_takephoto4.setImageBitmap(bitmapByUrl);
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
            build.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            }
            });
            build.create().show();
            }
            break;
            // Deleting slot 1 shifts the later photos down, so slot 1 always holds a photo
            // whenever any exists, which save requires. A, B, C becomes B, C with slot 3 as the
            // add icon; A, B becomes B with slot 2 as the add icon; A alone leaves just slot 1
            // showing the add icon.
            case R.id.tv_use10:
            //只有删除的时候可以点击
                    if (lastRMark==1){
                        return;
                    }
            if (tv_use10.getText().toString().equals("删除")) {
            TiShiDialog.Builder build = new TiShiDialog.Builder(this);
            build.setMessage("确认要删除照片?");
            build.setTitle("提示:");
            build.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            SharedPreferences sp2 = getSharedPreferences("DangerLogBookActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sp2.edit();
            editor1.remove("photoUrl1");
            editor1.remove("localurl1");
            editor1.commit();
           // Local paths are shifted together with the URLs, so each slot still draws the image
           // whose URL it holds.
           String photoUrl2 = sp2.getString("photoUrl2", "");
            String photoUrl3 = sp2.getString("photoUrl3", "");
            String localurl2 = sp2.getString("localurl2", "");
            String localurl3 = sp2.getString("localurl3", "");
            if (!photoUrl2.equals("") && !photoUrl3.equals("")) {
            //2 3 变成 1， 2    2 3
            SharedPreferences sp3 = getSharedPreferences("DangerLogBookActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor3 = sp3.edit();
            editor3.putString("photoUrl1", photoUrl2);
            editor3.putString("photoUrl2", photoUrl3);
            editor3.putString("localurl1", localurl2);
            editor3.putString("localurl2", localurl3);
            editor3.remove("photoUrl3");
            editor3.remove("localurl3");
            editor3.commit();
            img_takephoto3.setContentDescription(localurl2);
            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl2);
            img_takephoto3.setImageBitmap(bitmapByUrl);
            img_takephoto4.setVisibility(View.VISIBLE);
            img_takephoto4.setContentDescription(localurl3);
            Bitmap bitmapByUrl1 = HelpUtil.getBitmapByUrl(localurl3);
            img_takephoto4.setImageBitmap(bitmapByUrl1);
            img_takephoto5.setVisibility(View.VISIBLE);
            img_takephoto5.setImageResource(R.mipmap.photo_more);
            tv_use12.setVisibility(View.INVISIBLE);
            } else if (!photoUrl2.equals("")) {
            SharedPreferences sp3 = getSharedPreferences("DangerLogBookActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor3 = sp3.edit();
            editor3.putString("photoUrl1", photoUrl2);
            editor3.putString("localurl1", localurl2);
            editor3.remove("photoUrl2");
            editor3.remove("localurl2");
            editor3.commit();
            img_takephoto3.setContentDescription(localurl2);
            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl2);
            img_takephoto3.setImageBitmap(bitmapByUrl);
            img_takephoto4.setVisibility(View.VISIBLE);
            img_takephoto4.setImageResource(R.mipmap.photo_more);
            tv_use11.setVisibility(View.INVISIBLE);
            img_takephoto5.setVisibility(View.INVISIBLE);
            tv_use12.setVisibility(View.INVISIBLE);
            } else {
            img_takephoto3.setImageResource(R.mipmap.photo_more);
            tv_use10.setVisibility(View.INVISIBLE);
            img_takephoto4.setVisibility(View.INVISIBLE);
            tv_use11.setVisibility(View.INVISIBLE);
            img_takephoto5.setVisibility(View.INVISIBLE);
            tv_use12.setVisibility(View.INVISIBLE);
            }
                }
            });
            build.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
            });
            build.create().show();
            }
            break;
            // Saves the hazard. It needs a first photo and a description; the level is whatever
            // the loopholeLevel file holds. Photos 2 and 3 may be empty strings.
            case R.id.tv_yinghuosure1:
            //保存拍照相片
                    if (lastRMark==1){
                        return;
                    }
            // These URLs come from the staging file, which holds camera results or, after a query,
            // the server URLs.
            SharedPreferences sp = getSharedPreferences("DangerLogBookActivity", Context.MODE_PRIVATE);
            String photoUrl1 = sp.getString("photoUrl1", "");
            String photoUrl2 = sp.getString("photoUrl2", "");
            String photoUrl3 = sp.getString("photoUrl3", "");
            if (photoUrl1.equals("")) {
            //自定义对话框
            TiShiDialog.Builder build = new TiShiDialog.Builder(this);
            build.setMessage("至少拍一张整改照片,再提交");
            build.setTitle("提示:");
            build.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            }
            });
            build.create().show();
            return;
            }
            //隐患等级
                    SharedPreferences loopholeLevel2 = getSharedPreferences("loopholeLevel", Context.MODE_PRIVATE);
           // The level is the string "1", "2" or "3" written by the level picker or by the load.
           // It is "" when neither has written it.
           String loopholeLevel = loopholeLevel2.getString("loopholeLevel", "");

           //判断隐患
            String ed_yinghuo = this.ed_yinghuo.getText().toString().trim();
            // The description is trimmed before the check, so whitespace alone counts as missing,
            // and the trimmed text is what gets sent.
            if (ed_yinghuo.equals("")) {
            TiShiDialog.Builder build = new TiShiDialog.Builder(this);
            build.setMessage("请完善隐患描述");
            build.setTitle("提示:");
            build.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            }
            });
            build.create().show();
            return;
            }
            // The add needs the logged-in user's id. When the user data is null, the tap ends
            // silently before the spinner is shown.
            LoginUserBean userInfo = UserManger.getUserInfo();
            LoginUserBean.DataBean data1 = userInfo.getData();
            if (data1 == null) {
            return;
            }
            String userId = data1.getUserId();

            // The spinner is shown only after every check passes, so the early returns never leave
            // a non-cancelable dialog up. onSuccess, onError or onFailure for request code 1 or 2
            // dismisses it.
            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
            //设置对话框显示的内容
            mProgressDialog.setMessage("保存中...");
            //设置对齐方式
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            //点击取消进度条夹具不能被取消
            mProgressDialog.setCancelable(false);
            //设置对话框显示
            mProgressDialog.show();
            // When isloop is true the existing record is modified, using the sn stored under yhsn
            // by the query or by the earlier add. A missing yhsn reads as 0.
            if (isloop == true) {//修改
            SharedPreferences sp2 = getSharedPreferences("yhsn", Context.MODE_PRIVATE);
            //隐患sn
            int yhsn = sp2.getInt("yhsn", 0);
              Login getData = new Login();
            getData.getUserModLoophole(loopholeLevel, yhsn, ed_yinghuo, photoUrl1, photoUrl2, photoUrl3, 4, "", "", this, 2);
            } else {//添加
            // A new hazard is added with the intent fields and the intent sn. Its reply (code 1)
            // stores the new sn for later modifies.
            Login getData = new Login();
            getData.getUserAddLoophole(loopholeLevel, orgId, userId, plateNo, 4, sn, examItemType, examItem, ed_yinghuo, photoUrl1, photoUrl2, photoUrl3, "", "", this, 1);
            }
            break;
            // Rectification deletes mirror the hazard ones but use rPhotoUrl1-3 and localurl4-6,
            // and they are not gated by lastRMark.
            case R.id.tv_use13:

                if (tv_use13.getText().toString().equals("删除")) {
                    TiShiDialog.Builder build = new TiShiDialog.Builder(this);
                    build.setMessage("确认要删除照片?");
                    build.setTitle("提示:");
                    build.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences sp2 = getSharedPreferences("DangerLogBookActivity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = sp2.edit();
                            editor1.remove("rPhotoUrl1");
                            editor1.remove("localurl4");
                            editor1.commit();
                            // The locals localurl4 and localurl5 hold the values of the localurl5
                            // and localurl6 keys, the paths one slot up, before those are shifted
                            // down.
                            String rPhotoUrl2 = sp2.getString("rPhotoUrl2", "");
                            String rPhotoUrl3 = sp2.getString("rPhotoUrl3", "");
                            String localurl4 = sp2.getString("localurl5", "");
                            String localurl5 = sp2.getString("localurl6", "");
                            // Same three cases as the hazard slot 1 delete: both later photos
                            // shift down, only the second shifts, or the row resets to a single
                            // add icon.
                            if (!rPhotoUrl2.equals("") && !rPhotoUrl3.equals("")) {
                                //2 3 变成 1， 2    2 3
                                SharedPreferences sp3 = getSharedPreferences("DangerLogBookActivity", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor3 = sp3.edit();
                                editor3.putString("rPhotoUrl1", rPhotoUrl2);
                                editor3.putString("rPhotoUrl2", rPhotoUrl3);
                                editor3.putString("localurl4", localurl4);
                                editor3.putString("localurl5", localurl5);
                                editor3.remove("rPhotoUrl3");
                                editor3.remove("localurl6");
                                editor3.commit();
                                img_takephoto9.setContentDescription(localurl4);
                                //显示拍照后的图片地址
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl4);
                                img_takephoto9.setImageBitmap(bitmapByUrl);
                                img_takephoto10.setVisibility(View.VISIBLE);
                                img_takephoto10.setContentDescription(localurl5);
                                Bitmap bitmapByUrl1 = HelpUtil.getBitmapByUrl(localurl5);
                                img_takephoto10.setImageBitmap(bitmapByUrl1);
                                img_takephoto11.setVisibility(View.VISIBLE);
                                img_takephoto11.setImageResource(R.mipmap.photo_more);
                                tv_use15.setVisibility(View.INVISIBLE);
                            } else if (!rPhotoUrl2.equals("")) {
                                SharedPreferences sp3 = getSharedPreferences("DangerLogBookActivity", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor3 = sp3.edit();
                                editor3.putString("rPhotoUrl1", rPhotoUrl2);
                                editor3.putString("localurl4", localurl4);
                                editor3.remove("rPhotoUrl2");
                                editor3.remove("localurl5");
                                editor3.commit();
                                img_takephoto9.setContentDescription(localurl4);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl4);
                                img_takephoto9.setImageBitmap(bitmapByUrl);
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
                    build.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    build.create().show();
                }

                break;
            // Deleting rectification slot 2 moves slot 3 down, just as for hazard slot 2.
            case R.id.tv_use14:
                if (tv_use14.getText().toString().equals("删除")) {
                TiShiDialog.Builder build = new TiShiDialog.Builder(this);
                build.setMessage("确认要删除照片?");
                build.setTitle("提示:");
                build.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                SharedPreferences sp2 = getSharedPreferences("DangerLogBookActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sp2.edit();
                editor1.remove("rPhotoUrl2");
                editor1.remove("localurl5");
                editor1.commit();
                String rPhotoUrl3 = sp2.getString("rPhotoUrl3", "");
                String localurl5 = sp2.getString("localurl6", "");
                if (!rPhotoUrl3.equals("")) {
                SharedPreferences sp3 = getSharedPreferences("DangerLogBookActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor3 = sp3.edit();
                editor3.putString("rPhotoUrl2", rPhotoUrl3);
                editor3.putString("localurl5", localurl5);
                editor3.remove("rPhotoUrl3");
                editor3.remove("localurl6");
                editor3.commit();
                img_takephoto10.setVisibility(View.VISIBLE);
                img_takephoto10.setContentDescription(localurl5);
                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl5);
                img_takephoto10.setImageBitmap(bitmapByUrl);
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
                build.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
                });
                build.create().show();
                }
            break;
            // Deleting the last rectification slot just resets it to the add icon and hides its
            // label.
            case R.id.tv_use15:
            if (tv_use15.getText().toString().equals("删除")) {
            TiShiDialog.Builder build = new TiShiDialog.Builder(this);
            build.setMessage("确认要删除照片?");
            build.setTitle("提示:");
            build.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            SharedPreferences sp2 = getSharedPreferences("DangerLogBookActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sp2.edit();
            editor1.remove("rPhotoUrl3");
            editor1.remove("localurl6");
            editor1.commit();
            img_takephoto11.setVisibility(View.VISIBLE);
            img_takephoto11.setImageResource(R.mipmap.photo_more);
            tv_use15.setVisibility(View.INVISIBLE);
                dialog.dismiss();
                }
            });
            build.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                }
                });
            build.create().show();
            }
            break;
            // Rectification slot 1 uses request code 3 and has no lastRMark check. Once the round
            // has a stored photo, LoopholeReformData disables the slots, so their taps no longer
            // reach here.
            case R.id.img_takephoto9:
            //控件显示拍照图标时才去拍照
            Drawable.ConstantState constantState8 = img_takephoto9.getDrawable().getCurrent().getConstantState();
            Drawable drawable_w1 = ContextCompat.getDrawable(this, R.mipmap.photo_more);
            Drawable.ConstantState constantState9 = drawable_w1.getConstantState();
            if (constantState8.equals(constantState9)) {
            //判断相机权限
            if (!CameraCanUseUtils.isCameraCanUse()) {
            ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启照相");
            return;
            }
            startActivityForResult(TakePhotoLoopholeActivity.class, null, 3);
            }
            break;
            // Rectification slot 2 uses request code 4.
            case R.id.img_takephoto10:
            Drawable.ConstantState constantState10 = img_takephoto10.getDrawable().getCurrent().getConstantState();
            Drawable drawable_w2 = ContextCompat.getDrawable(this, R.mipmap.photo_more);
            Drawable.ConstantState constantState11 = drawable_w2.getConstantState();
            if (constantState10.equals(constantState11)) {
            //判断相机权限
            if (!CameraCanUseUtils.isCameraCanUse()) {
             ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启照相");
            return;
            }
            startActivityForResult(TakePhotoLoopholeActivity.class, null, 4);
            }
            break;
            // Rectification slot 3 uses request code 5.
            case R.id.img_takephoto11:
            Drawable.ConstantState constantState12 = img_takephoto11.getDrawable().getCurrent().getConstantState();
            Drawable drawable_w3 = ContextCompat.getDrawable(this, R.mipmap.photo_more);
            Drawable.ConstantState constantState13 = drawable_w3.getConstantState();
            if (constantState12.equals(constantState13)) {
            //判断相机权限
            if (!CameraCanUseUtils.isCameraCanUse()) {
            ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启照相");
            return;
            }
            startActivityForResult(TakePhotoLoopholeActivity.class, null, 5);
            }
            break;
            // Opens the level picker. Its result (code 6) updates the label and the stored level.
            case R.id.re_hidden:
                    if (lastRMark==1){
                        return;
                    }
            //隐患等级
            startActivityForResult(HiddendangerActivity.class, null, 6);
            break;
            default:
            break;
            }
            }

     /*
      * 隐患整改列表
      */
    public void LoopholeReformData(int sn) {
        // Loads all rectification rounds for a hazard sn. Rows with lastCMark 0 form the open
        // round shown in the editable form; other rows are closed rounds listed through
        // HoleReformApt. The open round's photo URLs and signature are cached for the submit, and
        // its sn becomes sn1.
        String url = "http://api.example:8000/sys/userLoopholeReform/findByUlSn/" + sn;
        // The request is tagged with this activity, so it can be cancelled through OkGo by that
        // tag.
        OkGo.get(url)
                .tag(this)
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        LoopholeReformBean loopholeReformBean = JSON.parseObject(result, LoopholeReformBean.class);
                        List<LoopholeReformBean.RowsBean> rows = loopholeReformBean.getRows();
                        // Both lists are cleared before refilling, so a reload does not duplicate
                        // rows.
                        reformsublist.clear();
                        reformlist.clear();
                        //区分已追平的整改和当前整改
                        for (int i = 0; i < rows.size(); i++) {
                            // le_hole ends up following the last row whose mark is 0 or 1. An open
                            // row shows the section, a mark of 1 hides it, and any other nonzero
                            // mark leaves it unchanged. Marks 1 then 0 leave it visible; 0 then 1
                            // hide it.
                            if (rows.get(i).getLastCMark()!= 0){
                                if (rows.get(i).getLastCMark()== 1) {
                                    le_hole.setVisibility(View.GONE);
                                }
                                reformsublist.add(rows.get(i));
                            }else {
                                le_hole.setVisibility(View.VISIBLE);
                                reformlist.add(rows.get(i));
                            }
                        }
                        // The open round's title counts the closed rounds: one makes it the second
                        // rectification, two the third, three or more the fourth or later. With no
                        // closed round the title is left as it is.
                        if (reformsublist.size() == 1) {
                            tv_num1.setText("第二次整改");
                        } else if (reformsublist.size() == 2) {
                            tv_num1.setText("第三次整改");
                        }else if (reformsublist.size() >= 3){
                            tv_num1.setText("四次及以上整改");
                        }
                        // The adapter receives reformsublist itself, so it shows exactly the
                        // closed rounds collected above.
                        HoleReformApt mQTRecyclerViewApt =
                                new HoleReformApt(DangerLogBookActivity.this,
                                        reformsublist, R.layout.holereform_item_layout);
                        lv_hidden.setAdapter(mQTRecyclerViewApt);
                        //当前整改显示
                        if (reformlist.size() == 0){
                            // With no open round the form is left untouched, including sn1 and the
                            // cached rectification URLs.
                            return;
                        }
                        // Only the first open row is read; any further rows with mark 0 stay in
                        // reformlist but are not shown.
                        long reformDate = reformlist.get(0).getReformDate();
                        String reformDesc = reformlist.get(0).getReformDesc();
                        float reformCost = reformlist.get(0).getReformCost();
                        String rPhotoUrl1 = reformlist.get(0).getRPhotoUrl1();
                        String rPhotoUrl2 = reformlist.get(0).getRPhotoUrl2();
                        String rPhotoUrl3 = reformlist.get(0).getRPhotoUrl3();
                        //把网络图片地址存入缓存
                        SharedPreferences sp6 = getSharedPreferences("DangerLogBookActivity", Context.MODE_PRIVATE);
                        // The server URLs replace the rectification keys that the submit reads; a
                        // null URL removes its key.
                        SharedPreferences.Editor edit6 = sp6.edit();
                        edit6.putString("rPhotoUrl1", rPhotoUrl1);
                        edit6.putString("rPhotoUrl2", rPhotoUrl2);
                        edit6.putString("rPhotoUrl3", rPhotoUrl3);
                        edit6.commit();
                        //签名
                        String signPicUrl = reformlist.get(0).getSignPicUrl();
                        SharedPreferences sp = DangerLogBookActivity.this.getSharedPreferences("signPicUrl1", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        //存入网络签名地址
                        edit.putString("signPicUrl", signPicUrl);
                        // A null signature is stored as a removal. The signature button then opens
                        // the signing screen, and the submit asks for a signature.
                        edit.commit();
                        if (signPicUrl == null){
                            tv_zhengai1.setText("签名");
                        }else {
                            tv_zhengai1.setText("查看签名");
                        }
                        // sn1 identifies the round that the submit updates.
                        sn1 = reformlist.get(0).getSn();

                        // Same minute-precision format and same zero rule as the hazard submit
                        // time.
                        if (reformDate > 0) {
                            Date date = new Date(reformDate);
                            String format = "";
                            try {
                                format = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            tv_yinghuotime2.setText(format);
                        } else {
                            tv_yinghuotime2.setText("");
                        }

                        //显示网络图片 已提交则不可再修改
                        if (rPhotoUrl1 != null && !rPhotoUrl1.equals("")) {

                            // A stored first photo marks the round as already sent. The three
                            // slots are disabled, both inputs lose focusability and the submit
                            // button is hidden.
                            img_hole.setImageResource(R.mipmap.bj_03);
                            img_takephoto9.setEnabled(false);
                            img_takephoto10.setEnabled(false);
                            img_takephoto11.setEnabled(false);
                            ed_yinghuo2.setFocusable(false);
                            ed_yinghuo3.setFocusable(false);
                            tv_yinghuosure3.setVisibility(View.GONE);
                            tv_use13.setVisibility(View.INVISIBLE);

                            //下一张为空时隐藏下一个位置
                            if (rPhotoUrl2 == null || rPhotoUrl2.equals("")) {
                                img_takephoto10.setVisibility(View.INVISIBLE);
                            }
                            Picasso.with(DangerLogBookActivity.this)
                                    .load(Uri.parse(rPhotoUrl1))
                                    .placeholder(R.mipmap.no_data)
                                    .into(img_takephoto9);
                        } else {
                            img_hole.setImageResource(R.mipmap.daigai);
                        }

                        // Slots 2 and 3 follow the hazard pattern: a slot with a photo is shown
                        // with its delete label hidden, and the empty slot after it is hidden.
                        if (rPhotoUrl2 != null && !rPhotoUrl2.equals("")) {
                            if (rPhotoUrl3 == null || rPhotoUrl3.equals("")) {
                                img_takephoto11.setVisibility(View.INVISIBLE);
                            }
                            img_takephoto10.setVisibility(View.VISIBLE);
                            tv_use14.setVisibility(View.INVISIBLE);
                            //使用Picasso加载图片  可以设置一个new Picasso.Builder(context).build().load(url).into(image)
                            Picasso.with(DangerLogBookActivity.this)
                                    .load(Uri.parse(rPhotoUrl2))
                                    .placeholder(R.mipmap.no_data)
                                    .into(img_takephoto10);
                        }

                        if (rPhotoUrl3 != null && !rPhotoUrl3.equals("")) {
                            img_takephoto11.setVisibility(View.VISIBLE);
                            tv_use15.setVisibility(View.INVISIBLE);
                            //使用Picasso加载图片  可以设置一个new Picasso.Builder(context).build().load(url).into(image)
                            Picasso.with(DangerLogBookActivity.this)
                                    .load(Uri.parse(rPhotoUrl3))
                                    .placeholder(R.mipmap.no_data)
                                    .into(img_takephoto11);
                        }


                        // setText here leaves the field editable, since its watcher has no lock
                        // check; only the setFocusable call above locks it.
                        if (reformDesc != null) {
                            ed_yinghuo2.setText(reformDesc);
                            String trim = reformDesc.toString().substring(0, reformDesc.length()).trim();
                            ed_yinghuo2.setSelection(trim.length());
                        } else {
                            ed_yinghuo2.setText("");
                        }

                        // The float cost is shown as Java's default float text, so 150.5f shows
                        // "150.5" and 200f shows "200.0". Zero shows "0".
                        if (reformCost != 0) {
                            ed_yinghuo3.setText(reformCost + "");
                        } else {
                            ed_yinghuo3.setText("0");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Without the reform list the current round is unknown, so it cannot be submitted.
                        tv_yinghuosure3.setVisibility(View.GONE);
                        Toast.makeText(DangerLogBookActivity.this, "整改列表加载失败,请稍后重试", Toast.LENGTH_LONG).show();
                    }
                });
    }
    /**
     * Adapter for the closed rectification rounds drawn above the open one. Each row is read-only
     * and drawn from its RowsBean, and position 0 gets the highest round number.
     */
    public class HoleReformApt extends CommonAdapter<LoopholeReformBean.RowsBean> {
        private final List<LoopholeReformBean.RowsBean> mList;
        private Context context;

        /**
         * Keeps its own reference to the list so the labels can be computed from its size.
         */
        public HoleReformApt(Context context, final List<LoopholeReformBean.RowsBean> data, final int layoutId) {
            super(context, data, layoutId);
            this.context = context;
            this.mList = data;
        }

        /**
         * Binds one closed round: its ordinal label, status badge, time, description, cost, up to
         * three photos and the signature link.
         */
        @Override
        public void convert(final ViewHolder holder, LoopholeReformBean.RowsBean t,  int position) {
            ImageView img_takephoto61 = holder.getView(R.id.img_takephoto6);//隐患 整改
            ImageView img_takephoto7 = holder.getView(R.id.img_takephoto7);
            ImageView img_takephoto8 = holder.getView(R.id.img_takephoto8);
            RelativeLayout re_hole = holder.getView(R.id.re_hole);
            ImageView img_hole = holder.getView(R.id.img_hole);
            EditText ed_yinghuo1 = holder.getView(R.id.ed_yinghuo1);
            TextView tv_zhengai = holder.getView(R.id.tv_zhengai);
            TextView tv_yinghuo3 = holder.getView(R.id.tv_yinghuo3);
            TextView tv_yinghuotime1 = holder.getView(R.id.tv_yinghuotime1);
            TextView tv_num = holder.getView(R.id.tv_num);
            //循环显示整改次数
            if (mList == null){
                return;
            }
            // Labels count down from position 0, so for 3 rows, positions 0, 1 and 2 read third,
            // second and first. For 4 to 6 rows, every position beyond the third round reads as
            // fourth or later. Lists of 7 or more rows get no label here.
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
                }else if(position == 2){
                    tv_num.setText("第一次整改");
                }
            } else if (mList.size() == 4) {
                if (position == 0) {
                    tv_num.setText("四次及以上整改");
                } else if (position == 1) {
                    tv_num.setText("第三次整改");
                }else if(position == 2){
                    tv_num.setText("第二次整改");
                }else if(position == 3){
                    tv_num.setText("第一次整改");
                }
            } else if (mList.size() == 5) {
                if (position == 0) {
                    tv_num.setText("四次及以上整改");
                }else if(position == 1){
                    tv_num.setText("四次及以上整改");
                }else if(position == 2){
                    tv_num.setText("第三次整改");
                }else if(position == 3){
                    tv_num.setText("第二次整改");
                }else if(position == 4){
                    tv_num.setText("第一次整改");
                }
            } else if (mList.size() == 6) {
                if (position == 0) {
                    tv_num.setText("四次及以上整改");
                }else if(position == 1){
                    tv_num.setText("四次及以上整改");
                }else if(position == 2){
                    tv_num.setText("四次及以上整改");
                }else if(position == 3){
                    tv_num.setText("第三次整改");
                }else if(position == 4){
                    tv_num.setText("第二次整改");
                }else if(position == 5){
                    tv_num.setText("第一次整改");
                }
            }
            //整改状态
            if (mList.get(position).getLastCMark() == 1) {
                // lastCMark 1 and 2 each show the status badge with its own image and disable the
                // description. Any other mark hides the badge and leaves the field enabled.
                ed_yinghuo1.setEnabled(false);
                re_hole.setVisibility(View.VISIBLE);
                img_hole.setImageResource(R.mipmap.bj_09);
            }else if(mList.get(position).getLastCMark() == 2){
                ed_yinghuo1.setEnabled(false);
                re_hole.setVisibility(View.VISIBLE);
                img_hole.setImageResource(R.mipmap.bj_21);
            }else {
                ed_yinghuo1.setEnabled(true);
                re_hole.setVisibility(View.GONE);
            }
            //整改时间
            long reformDate = mList.get(position).getReformDate();
            int lastCMark = mList.get(position).getLastCMark();
            // Same epoch-millisecond time and minute format as the main form; 0 or less gives an
            // empty label.
            if (reformDate > 0) {
                Date date = new Date(reformDate);
                String format = "";
                try {
                    format = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_yinghuotime1.setText(format);
            } else {
                tv_yinghuotime1.setText("");
            }
            //描述
            String reformDesc = mList.get(position).getReformDesc();
            // The description cursor goes to the end of the trimmed text. The cost line below
            // appends the unit, so 80.0f shows 80.0元.
            if (reformDesc != null) {
                ed_yinghuo1.setText(reformDesc);
                int length = reformDesc.toString().substring(0, reformDesc.length()).trim().length();
                ed_yinghuo1.setSelection(length);
            } else {
                ed_yinghuo1.setText("");
            }
            //费用  0.0元
            tv_yinghuo3.setText(mList.get(position).getReformCost() + "元");
            //图片
            String rPhotoUrl1 = mList.get(position).getRPhotoUrl1();
            String rPhotoUrl2 = mList.get(position).getRPhotoUrl2();
            String rPhotoUrl3 = mList.get(position).getRPhotoUrl3();
            // A slot is hidden when the slot before it has a photo and it has none. When the first
            // photo is missing, no slot is hidden here.
            if (rPhotoUrl1 != null && !rPhotoUrl1.equals("")) {
                //下一张为空时隐藏下一个位置
                if (rPhotoUrl2 == null || rPhotoUrl2.equals("")) {
                    img_takephoto7.setVisibility(View.INVISIBLE);
                }
                //使用Picasso加载图片  可以设置一个new Picasso.Builder(context).build().load(url).into(image)
                Picasso.with(DangerLogBookActivity.this)
                        .load(Uri.parse(rPhotoUrl1))
                        .placeholder(R.mipmap.no_data)
                        .into(img_takephoto61);
            }
            if (rPhotoUrl2 != null && !rPhotoUrl2.equals("")) {
                if (rPhotoUrl3 == null || rPhotoUrl3.equals("")) {
                    img_takephoto8.setVisibility(View.INVISIBLE);
                }
                //使用Picasso加载图片  可以设置一个new Picasso.Builder(context).build().load(url).into(image)
                Picasso.with(DangerLogBookActivity.this)
                        .load(Uri.parse(rPhotoUrl2))
                        .placeholder(R.mipmap.no_data)
                        .into(img_takephoto7);
            }
            if (rPhotoUrl3 != null && !rPhotoUrl3.equals("")) {
                //使用Picasso加载图片  可以设置一个new Picasso.Builder(context).build().load(url).into(image)
                Picasso.with(DangerLogBookActivity.this)
                        .load(Uri.parse(rPhotoUrl3))
                        .placeholder(R.mipmap.no_data)
                        .into(img_takephoto8);
            }
            //签名
            final String signPicUrl = mList.get(position).getSignPicUrl();
            // Only a stored signature gets a click listener, which opens the viewer and ignores
            // taps for which Utils.isFastDoubleClick returns true. Without one the label reads 签名
            // and no listener is set here.
            if (signPicUrl == null){
                tv_zhengai.setText("签名");
            }else {
                tv_zhengai.setText("查看签名");
                tv_zhengai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        //查看签名
                        Bundle bundle = new Bundle();
                        bundle.putString("signPicUrl",signPicUrl);
                        DangerLogBookActivity.this.startActivity(SignCourseActivity.class,bundle);
                    }
                });
            }

        }
    }

}
