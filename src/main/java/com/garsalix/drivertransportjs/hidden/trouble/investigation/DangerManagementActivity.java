/*
 * Records one vehicle hazard and its rectification. The hazard part holds up to three photos, a
 * level and a description, and the rectification part holds up to three photos, a cost, a
 * description and a signature. requestData starts lookup 3. Its success fills the hazard section
 * and then calls LoopholeReformData, which fills the open rectification round and the
 * HoleReformApt list of earlier rounds. Photo URLs, the level and the signature URL are kept in
 * SharedPreferences files, not in fields, and the click handlers, onActivityResult, the response
 * callbacks and LoopholeReformData all share the same keys. Hazard saves go out as request 1 (add)
 * or 2 (modify), rectification saves as request 4, and onSuccess, onError and onFailure route each
 * response by that number.
 */
package com.garsalix.drivertransportjs.hidden.trouble.investigation;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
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
 * 隐患整改管理
 */
public class DangerManagementActivity extends TwoBaseAty {
    @Bind(R.id.img_hiddenback)
    ImageView img_hiddenback;
    /**
     * Status stamp of the open rectification round. LoopholeReformData sets it to bj_03 when that
     * round already has a first photo and to daigai otherwise.
     */
    @Bind(R.id.img_hole)
    ImageView img_hole;
    /**
     * img_takephoto3 to 5 are the hazard photo slots and img_takephoto9 to 11 the rectification
     * photo slots, each in order one to three. An empty slot shows the photo_more image, and
     * onClick compares drawables against it to tell an empty slot from a filled one.
     */
    @Bind(R.id.img_takephoto3)
    ImageView img_takephoto3;
    @Bind(R.id.img_takephoto4)
    ImageView img_takephoto4;
    @Bind(R.id.img_takephoto5)
    ImageView img_takephoto5;
    @Bind(R.id.img_takephoto9)
    ImageView img_takephoto9;
    @Bind(R.id.img_takephoto10)
    ImageView img_takephoto10;
    @Bind(R.id.img_takephoto11)
    ImageView img_takephoto11;
    /**
     * Delete buttons for the six slots in the same order: tv_use10 to 12 for the hazard photos and
     * tv_use13 to 15 for the rectification photos. Each acts only while its text reads 删除, which
     * onActivityResult sets when a photo lands in its slot.
     */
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
     * ed_yinghuo feeds the hazard description sent by the hazard save, ed_yinghuo2 the
     * rectification description and ed_yinghuo3 the cost, both sent by the rectification submit in
     * initData.
     */
    @Bind(R.id.ed_yinghuo)
    EditText ed_yinghuo;
    @Bind(R.id.ed_yinghuo2)
    EditText ed_yinghuo2;
    @Bind(R.id.ed_yinghuo3)
    EditText ed_yinghuo3;
    /**
     * Bound to tv_yinghuosure1, the hazard save button handled in onClick. The lookup hides it
     * once the loaded record already has a first hazard photo.
     */
    @Bind(R.id.tv_yinghuosure1)
    TextView tv_yinghuobaocun;
    /**
     * Signature button of the open rectification round. Its click listener is set in initData, and
     * LoopholeReformData sets its text from whether the open row has a signature URL.
     */
    @Bind(R.id.tv_zhengai1)
    TextView tv_zhengai1;
    /**
     * Rectification submit button, with its listener set in initData. LoopholeReformData hides it
     * when the open round already has a first photo or when the row list fails to load.
     */
    @Bind(R.id.tv_yinghuosure3)
    TextView tv_yinghuosure3;
    /**
     * tv_yinghuotime shows the hazard submit time from the lookup and tv_yinghuotime2 the open
     * round's reform date, both formatted as yyyy-MM-dd HH:mm or left blank when the value is 0 or
     * less.
     */
    @Bind(R.id.tv_yinghuotime)
    TextView tv_yinghuotime;
    @Bind(R.id.tv_yinghuotime2)
    TextView tv_yinghuotime2;
    /**
     * Bound to tv_user1. It shows the hazard level label, set from the loaded record, from the
     * level picker result, or to the general label on the 3017 error path.
     */
    @Bind(R.id.tv_user1)
    TextView tv_yinghuo;
    /**
     * Tapping this row opens the level picker with request code 6, unless the hazard section is
     * locked.
     */
    @Bind(R.id.re_hidden)
    RelativeLayout re_hidden;
    /**
     * Lists the earlier rectification rounds, meaning the rows whose lastCMark is not 0, through
     * HoleReformApt.
     */
    @Bind(R.id.lv_hidden)
    LinearListView lv_hidden;
    /**
     * Container of the rectification section. The lookup shows it when the record has a first
     * photo, and LoopholeReformData may show or hide it again per row mark.
     */
    @Bind(R.id.le_hole)
    LinearLayout le_hole;
    /**
     * Ordinal label of the open round, derived in LoopholeReformData from how many earlier rounds
     * exist.
     */
    @Bind(R.id.tv_num1)
    TextView tv_num1;

    /**
     * Plate number from the launching intent, sent only by the add request.
     */
    private String plateNo;
    private String orgId;//机构 id
    private String examItemType;//事故隐患基础数据类型
    private String examItem;//事故隐患基础数据
    /**
     * While this is 1, the hazard photo, delete, level and save handlers return at once, and the
     * description watcher locks its field. The lookup raises 0 to 1 when the record already has a
     * first photo.
     */
    private int lastRMark;//最后整改标识 0 待整改，1 整改完成，2 验证完成
    private int lastRMark1;//最后验证 0 待整改，1 整改完成，2 验证完成
    /**
     * Hazard sn from the launching intent. Lookup 3 and the add request use it; modify saves use
     * the sn kept in the yhsn file instead.
     */
    private int sn;//sn 当前模块
    /**
     * sn of the open rectification row, set by LoopholeReformData. It stays 0 until a load returns
     * an open row, and it is the row that request 4 updates.
     */
    private int sn1;//获取sn 通用
    /**
     * Parsed lookup response, replaced on each lookup success.
     */
    private FindByLoopholeBean findByLoopholeBean;
    /**
     * Spinner for hazard saves, created anew on each save and dismissed by the success, error and
     * failure paths of requests 1 and 2.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Spinner for the rectification submit, dismissed by the success, error and failure paths of
     * request 4.
     */
    private ProgressDialog mProgressDialog1;
    /**
     * Set true after a successful add or a lookup that parses, so later saves send request 2 with
     * the stored sn instead of adding the hazard again.
     */
    private boolean isloop;//是否添加或者修改 true 修改 false 添加
    private String loopholeLevel;//隐患等级 1一般2较大3重大
    /**
     * LoopholeReformData splits the loaded rows into these two lists. reformlist gets rows whose
     * lastCMark is 0, the open round, and reformsublist gets the rest, which HoleReformApt
     * displays. Both are cleared before each refill.
     */
    private ArrayList<LoopholeReformBean.RowsBean> reformlist = new ArrayList<>();//隐患整改详情
    private ArrayList<LoopholeReformBean.RowsBean> reformsublist = new ArrayList<>();//隐患整改详情
    private String signPicUrl;
    /**
     * With 2, the cost watcher cuts 12.345 to 12.34.
     */
    private static final int DECIMAL_DIGITS = 2;//小数点后的位数
    private int eTimeMark;

    /**
     * Dispatches every bound click by view id. Photo slots start TakePhotoLoopholeActivity with
     * request codes 0 to 5 matching slot order, re_hidden starts the level picker with 6, and the
     * save button sends request 1 or 2. Only the hazard side checks lastRMark; the rectification
     * slots and deletes have no such guard.
     */
    @OnClick({R.id.img_hiddenback, R.id.img_takephoto3, R.id.img_takephoto4, R.id.img_takephoto5, R.id.img_takephoto9, R.id.img_takephoto10, R.id.img_takephoto11, R.id.tv_use10, R.id.re_hidden, R.id.tv_yinghuosure1, R.id.tv_use11, R.id.tv_use12, R.id.tv_use13, R.id.tv_use14, R.id.tv_use15})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_hiddenback://返回
                finish();
                break;
            // Starts the camera only when the slot still shows the photo_more image, compared by
            // drawable constant state, so tapping a slot that holds a photo does nothing. A failed
            // camera check shows a toast and starts nothing. The result comes back as request 0
            // and fills photoUrl1.
            case R.id.img_takephoto3://拍照一
                if (lastRMark == 1) {
                    return;
                }
                if (img_takephoto3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.photo_more).getConstantState())) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(DangerManagementActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoLoopholeActivity.class, null, 0);

                }
                break;
            // Same as slot one, with request code 1; the result fills photoUrl2.
            case R.id.img_takephoto4: //拍照二
                if (lastRMark == 1) {
                    return;
                }
                if (img_takephoto4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.photo_more).getConstantState())) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(DangerManagementActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoLoopholeActivity.class, null, 1);

                }
                break;
            // Same as slot one, with request code 2; the result fills photoUrl3.
            case R.id.img_takephoto5: //拍照三
                if (lastRMark == 1) {
                    return;
                }
                if (img_takephoto5.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.photo_more).getConstantState())) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(DangerManagementActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoLoopholeActivity.class, null, 2);

                }
                break;
            // Rectification slots use request codes 3 to 5. They have no lastRMark check; once an
            // open round with photos is loaded, LoopholeReformData disables these views instead.
            case R.id.img_takephoto9: //整改拍照一
                if (img_takephoto9.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.photo_more).getConstantState())) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(DangerManagementActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoLoopholeActivity.class, null, 3);
                }
                break;
            case R.id.img_takephoto10: //整改拍照二
                if (img_takephoto10.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.photo_more).getConstantState())) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(DangerManagementActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoLoopholeActivity.class, null, 4);
                }
                break;
            case R.id.img_takephoto11: //整改拍照三
                if (img_takephoto11.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.photo_more).getConstantState())) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(DangerManagementActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoLoopholeActivity.class, null, 5);
                }
                break;
            // Deleting keeps photos packed from the first slot. Both the URL keys and the local
            // path keys shift up one. Example: with photos A, B and C, deleting A stores B as
            // photoUrl1 and C as photoUrl2, removes photoUrl3, and slot three shows photo_more
            // again.
            case R.id.tv_use10: //拍照列表删除
                if (lastRMark == 1) {
                    return;
                }
                if (tv_use10.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("确认要删除照片?");//确认要删除照片？
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences preferences = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = preferences.edit();
                            editor1.remove("photoUrl1");
                            editor1.remove("localurl1");
                            editor1.commit();
                            // Read after the removal has been committed, so these values describe
                            // the slots that remain behind slot one.
                            String photoUrl12 = preferences.getString("photoUrl2", "");
                            String photoUrl13 = preferences.getString("photoUrl3", "");
                            String localurl2 = preferences.getString("localurl2", "");
                            String localurl3 = preferences.getString("localurl3", "");
                            // Branch choice rests on the URLs alone; the matching local paths are
                            // copied along whatever they hold.
                            if (!photoUrl12.equals("") && !photoUrl13.equals("")) {
                                SharedPreferences preferences1 = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor3 = preferences1.edit();
                                editor3.putString("photoUrl1", photoUrl12);
                                editor3.putString("photoUrl2", photoUrl13);
                                editor3.putString("localurl1", localurl2);
                                editor3.putString("localurl2", localurl3);
                                editor3.remove("photoUrl3");
                                editor3.remove("localurl3");
                                editor3.commit();
                                // The content description carries the local file path, and the
                                // bitmap is rebuilt from that path rather than downloaded again.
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

                            } else if (!photoUrl12.equals("")) {

                                // Only slot two was filled. It moves to slot one, slot two becomes
                                // the empty photo_more slot, and slot three and its delete button
                                // are hidden.
                                SharedPreferences preferences1 = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor3 = preferences1.edit();
                                editor3.putString("photoUrl1", photoUrl12);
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
                                // No other photo remains. Slot one goes back to photo_more, and
                                // every later slot and delete button is hidden.
                                img_takephoto3.setImageResource(R.mipmap.photo_more);
                                tv_use10.setVisibility(View.INVISIBLE);
                                img_takephoto4.setVisibility(View.INVISIBLE);
                                tv_use11.setVisibility(View.INVISIBLE);
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_use12.setVisibility(View.INVISIBLE);
                            }
                        }
                    });

                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.create().show();
                }
                break;
            // Deleting slot two leaves slot one alone and moves slot three up when it holds a
            // photo; otherwise slot two becomes the empty slot and slot three is hidden.
            case R.id.tv_use11: //拍照列表删除
                if (lastRMark == 1) {
                    return;
                }
                if (tv_use11.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("确认要删除照片?");//确认要删除照片？
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences preferences = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = preferences.edit();
                            editor1.remove("photoUrl2");
                            editor1.remove("localurl2");
                            editor1.commit();
                            String photoUrl13 = preferences.getString("photoUrl3", "");
                            String localurl3 = preferences.getString("localurl3", "");
                            if (!photoUrl13.equals("")) {
                                SharedPreferences preferences1 = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor3 = preferences1.edit();
                                editor3.putString("photoUrl2", photoUrl13);
                                editor3.putString("localurl2", localurl3);
                                editor3.remove("photoUrl3");
                                editor3.remove("localurl3");
                                editor3.commit();
                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setContentDescription(localurl3);
                                Bitmap bitmapByUrl1 = HelpUtil.getBitmapByUrl(localurl3);
                                img_takephoto4.setImageBitmap(bitmapByUrl1);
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

                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.create().show();
                }
                break;
            // Slot three is the last, so deleting it only clears its keys and shows photo_more
            // again; no photo moves.
            case R.id.tv_use12: //拍照列表删除
                if (lastRMark == 1) {
                    return;
                }
                if (tv_use12.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("确认要删除照片?");//确认要删除照片？
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences preferences1 = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor3 = preferences1.edit();
                            editor3.remove("photoUrl3");
                            editor3.remove("localurl3");
                            editor3.commit();
                            img_takephoto5.setVisibility(View.VISIBLE);
                            img_takephoto5.setImageResource(R.mipmap.photo_more);
                            tv_use12.setVisibility(View.INVISIBLE);
                            dialog.dismiss();
                        }
                    });

                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.create().show();
                }
                break;
            // Rectification counterpart of the slot one delete. It uses rPhotoUrl1 to 3 with
            // localurl4 to 6 and follows the same shifting rule.
            case R.id.tv_use13: //拍照列表删除
                if (tv_use13.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("确认要删除照片?");//确认要删除照片？
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences preferences = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = preferences.edit();
                            editor1.remove("rPhotoUrl1");
                            editor1.remove("localurl4");
                            editor1.commit();
                            // localurl5 and localurl6 hold the local paths of rectification slots
                            // two and three; here they are read into variables named localurl2 and
                            // localurl3.
                            String photoUrl12 = preferences.getString("rPhotoUrl2", "");
                            String photoUrl13 = preferences.getString("rPhotoUrl3", "");
                            String localurl2 = preferences.getString("localurl5", "");
                            String localurl3 = preferences.getString("localurl6", "");
                            if (!photoUrl12.equals("") && !photoUrl13.equals("")) {
                                SharedPreferences preferences1 = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor3 = preferences1.edit();
                                editor3.putString("rPhotoUrl1", photoUrl12);
                                editor3.putString("rPhotoUrl2", photoUrl13);
                                editor3.putString("localurl4", localurl2);
                                editor3.putString("localurl5", localurl3);
                                editor3.remove("rPhotoUrl3");
                                editor3.remove("localurl6");
                                editor3.commit();
                                img_takephoto9.setContentDescription(localurl2);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl2);
                                img_takephoto9.setImageBitmap(bitmapByUrl);
                                img_takephoto10.setVisibility(View.VISIBLE);
                                img_takephoto10.setContentDescription(localurl3);
                                Bitmap bitmapByUrl1 = HelpUtil.getBitmapByUrl(localurl3);
                                img_takephoto10.setImageBitmap(bitmapByUrl1);
                                img_takephoto11.setVisibility(View.VISIBLE);
                                img_takephoto11.setImageResource(R.mipmap.photo_more);
                                tv_use15.setVisibility(View.INVISIBLE);

                            } else if (!photoUrl12.equals("")) {

                                SharedPreferences preferences1 = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor3 = preferences1.edit();
                                editor3.putString("rPhotoUrl1", photoUrl12);
                                editor3.putString("localurl4", localurl2);
                                editor3.remove("rPhotoUrl2");
                                editor3.remove("localurl5");
                                editor3.commit();
                                img_takephoto9.setContentDescription(localurl2);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl2);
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

                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.create().show();
                }
                break;
            // Rectification slot two delete, moving slot three up when it holds a photo, like the
            // hazard slot two delete.
            case R.id.tv_use14: //拍照列表删除
                if (tv_use14.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("确认要删除照片?");//确认要删除照片？
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences preferences = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = preferences.edit();
                            editor1.remove("rPhotoUrl2");
                            editor1.remove("localurl5");
                            editor1.commit();
                            String photoUrl13 = preferences.getString("rPhotoUrl3", "");
                            String localurl3 = preferences.getString("localurl6", "");
                            if (!photoUrl13.equals("")) {
                                SharedPreferences preferences1 = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor3 = preferences1.edit();
                                editor3.putString("rPhotoUrl2", photoUrl13);
                                editor3.putString("localurl5", localurl3);
                                editor3.remove("rPhotoUrl3");
                                editor3.remove("localurl6");
                                editor3.commit();
                                img_takephoto10.setVisibility(View.VISIBLE);
                                img_takephoto10.setContentDescription(localurl3);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl3);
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

                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.create().show();
                }
                break;
            case R.id.tv_use15: //拍照列表删除
                if (tv_use15.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("确认要删除照片?");//确认要删除照片？
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences preferences1 = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor3 = preferences1.edit();
                            editor3.remove("rPhotoUrl3");
                            editor3.remove("localurl6");
                            editor3.commit();
                            img_takephoto11.setVisibility(View.VISIBLE);
                            img_takephoto11.setImageResource(R.mipmap.photo_more);
                            tv_use15.setVisibility(View.INVISIBLE);
                            dialog.dismiss();
                        }
                    });

                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.create().show();
                }
                break;
            // The picker result comes back as request 6 and updates both the label and the stored
            // level code.
            case R.id.re_hidden://隐患等级选择
                //暂时处于整改完成状态
                if (lastRMark == 1) {
                    return;
                }
                startActivityForResult(HiddendangerActivity.class, null, 6);
                break;
            // Checks a first hazard photo and then a non-empty description. Each failure shows a
            // dialog and returns before any request or spinner. Slots two and three may be empty
            // and are then sent as empty strings.
            case R.id.tv_yinghuosure1: //信息保存
                //暂时处于整改完成状态
                if (lastRMark == 1) {
                    return;
                }
                //文件路径
                SharedPreferences preferences = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                String photoUrl = preferences.getString("photoUrl1", "");
                String photoUrl2 = preferences.getString("photoUrl2", "");
                String photoUrl3 = preferences.getString("photoUrl3", "");
                if (photoUrl.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("至少拍一张整改照片,再提交");//照片不能为空
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }

                // The level has its own preference file. It holds the loaded record's level, "1"
                // when that level is unknown or the lookup failed with code 3017, otherwise
                // whatever the level picker returned, and "" if none of these happened.
                SharedPreferences preferences3 = getSharedPreferences("loopholeLevel", MODE_PRIVATE);
                String loopholeLevel1 = preferences3.getString("loopholeLevel", "");
                // The description is trimmed, so text made only of spaces counts as empty.
                String desc = ed_yinghuo.getText().toString().trim();
                if (desc.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("请完善隐患描述");//隐患描述不能为空
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
                // Without logged-in user data the save stops silently, before the spinner appears.
                LoginUserBean loginUserBean = UserManger.getUserInfo();
                LoginUserBean.DataBean data = loginUserBean.getData();

                if (data == null) {
                    return;
                }
                String userId = data.getUserId();
                // The dialog cannot be cancelled by the user. It is dismissed when response 1 or 2
                // arrives or fails.
                mProgressDialog = new ProgressDialog(DangerManagementActivity.this, ProgressDialog.THEME_HOLO_DARK);
                mProgressDialog.setMessage("保存中...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();

                // isloop picks modify or add. Modify sends request 2 with the sn from the yhsn
                // file, which is 0 if that file holds none. Add sends request 1 with the intent's
                // sn, org, plate and exam item plus the user id. Both send the level, description
                // and three photo URLs.
                if (isloop) {
                    /**
                     * 修改隐患基础数据信息
                     */
                    SharedPreferences preferences2 = getSharedPreferences("yhsn", MODE_PRIVATE);
                    int yhsn = preferences2.getInt("yhsn", 0);
                    new Login().getUserModLoophole(loopholeLevel1, yhsn, desc, photoUrl, photoUrl2, photoUrl3, 3, "", "", this, 2);
                } else {
                    /**
                     * 添加隐患基础数据信息
                     */
                    new Login().getUserAddLoophole(loopholeLevel1, orgId, userId, plateNo, 3, sn, examItemType, examItem, desc, photoUrl, photoUrl2, photoUrl3, "", "", this, 1);
                }

                break;
        }
    }

    /**
     * Clears the photo, level and signature files so the next opening of this screen starts empty.
     * The yhsn file is not cleared here; the next add or lookup overwrites it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences preferences = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.commit();
        }
        SharedPreferences preferences2 = getSharedPreferences("loopholeLevel", MODE_PRIVATE);
        if (preferences2 != null) {
            SharedPreferences.Editor editor2 = preferences2.edit();
            editor2.clear();
            editor2.commit();
        }
        SharedPreferences preferences3 = getSharedPreferences("signPicUrl1", MODE_PRIVATE);
        if (preferences3 != null) {
            SharedPreferences.Editor editor3 = preferences3.edit();
            editor3.clear();
            editor3.commit();
        }
    }

    /**
     * requestCode identifies the request: 1 add hazard, 2 modify hazard, 3 lookup by sn, 4
     * rectification submit. The base class handler runs after the branch.
     */
    @Override
    public void onSuccess(String s, Call call, Response response, int requestCode) {
        if (requestCode == 1) {
            /**
             * 添加事故隐患基础数据信息
             */
            CheckBean parse = JSON.parseObject(s, CheckBean.class);
            // The add response's data is the new hazard sn. Storing it in yhsn and setting isloop
            // makes the next save a modify of this record rather than a second add.
            int sn = parse.getData();
            SharedPreferences preferences = getSharedPreferences("yhsn", MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt("yhsn", sn);
            edit.commit();
            mProgressDialog.dismiss();
            showToast("保存成功");
            isloop = true;
        } else if (requestCode == 2) {
            /**
             * 修改事故隐患基础数据信息
             *
             **/
            mProgressDialog.dismiss();
            showToast("保存成功");

        } else if (requestCode == 3) {
            /**
             * 根据sn查询隐患信息
             */
            findByLoopholeBean = JSON.parseObject(s, FindByLoopholeBean.class);
            // Any parsed response marks the record as existing, so later saves go out as modify
            // requests.
            if (findByLoopholeBean != null) {
                isloop = true;
            } else {
                isloop = false;
            }
            FindByLoopholeBean.DataBean dataBean = findByLoopholeBean.getData();
            int sn = dataBean.getSn();
            // Keeps the record's sn in yhsn, where the modify save reads it.
            SharedPreferences preferences1 = getSharedPreferences("yhsn", MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences1.edit();
            edit.putInt("yhsn", sn);
            edit.commit();
            // Starts the rectification row load for this sn. The request is asynchronous, so its
            // callback can change le_hole after the visibility this method sets below.
            LoopholeReformData(sn);
            long lSubmitDate = dataBean.getLSubmitDate();//提交时间
            String loopholeDesc = dataBean.getLoopholeDesc();//隐患描述
            final String lPhotoUrl1 = dataBean.getLPhotoUrl1();//拍摄照片1
            final String lPhotoUrl2 = dataBean.getLPhotoUrl2();//拍摄照片2
            final String lPhotoUrl3 = dataBean.getLPhotoUrl3();//拍摄照片3
            // Loaded URLs go into the same keys that camera results use, so a later hazard save
            // resends them. No local path keys are written for them.
            SharedPreferences preferences3 = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
            SharedPreferences.Editor edit1 = preferences3.edit();
            edit1.putString("photoUrl1", lPhotoUrl1);
            edit1.putString("photoUrl2", lPhotoUrl2);
            edit1.putString("photoUrl3", lPhotoUrl3);
            edit1.commit();
            // The value goes to Date, which reads it as milliseconds since the epoch. Zero or a
            // negative value leaves the time blank.
            if (lSubmitDate > 0) {
                Date date = new Date(lSubmitDate);
                String str = "";
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    str = sdf.format(date);
                } catch (Exception e) {

                    e.printStackTrace();
                }
                tv_yinghuotime.setText(str);

            } else {
                tv_yinghuotime.setText("");
            }
            // A record with a first photo counts as submitted: a mark of 0 is raised to 1 in the
            // parsed bean and the field only. This happens before ed_yinghuo.setText below, so
            // that setText fires the description watcher with lastRMark already 1 and locks the
            // field.
            lastRMark = dataBean.getLastRMark();
            //表示第一次请求数据 需要变等级
            if (lPhotoUrl1 != null && !lPhotoUrl1.equals("")) {
                if (lastRMark == 0) {//0 待整改，1 整改完成，2 验证完成
                    //变成整改完成
                    dataBean.setLastRMark(1);
                    lastRMark = dataBean.getLastRMark();
                }
                // Shows the rectification section, hides the hazard save button and the slot one
                // delete button, and hides slot two when there is no second photo. Picasso shows
                // no_data while the first photo loads.
                le_hole.setVisibility(View.VISIBLE);
                tv_yinghuobaocun.setVisibility(View.GONE);
                if (lPhotoUrl2 == null || lPhotoUrl2.equals("")) {
                    img_takephoto4.setVisibility(View.INVISIBLE);
                }

                tv_use10.setVisibility(View.INVISIBLE);
                Picasso.with(DangerManagementActivity.this).load(Uri.parse(lPhotoUrl1)).placeholder(R.mipmap.no_data).into(img_takephoto3);


            } else {
                img_takephoto3.setImageResource(R.mipmap.photo_more);
                le_hole.setVisibility(View.GONE);
            }

            // Slots two and three follow the same rule: a filled slot is shown and loaded without
            // its delete button, and the next slot is hidden when it has no photo.
            if (lPhotoUrl2 != null && !lPhotoUrl2.equals("")) {
                if (lPhotoUrl3 == null || lPhotoUrl3.equals("")) {
                    img_takephoto5.setVisibility(View.INVISIBLE);
                }
                tv_use11.setVisibility(View.INVISIBLE);
                img_takephoto4.setVisibility(View.VISIBLE);
                Picasso.with(DangerManagementActivity.this).load(Uri.parse(lPhotoUrl2)).placeholder(R.mipmap.no_data).into(img_takephoto4);
            }

            if (lPhotoUrl3 != null && !lPhotoUrl3.equals("")) {
                tv_use12.setVisibility(View.INVISIBLE);
                img_takephoto5.setVisibility(View.VISIBLE);
                Picasso.with(DangerManagementActivity.this).load(Uri.parse(lPhotoUrl3)).placeholder(R.mipmap.no_data).into(img_takephoto5);
            }

            // 1一般2较大3重大

            int loopholeLevel = dataBean.getLoopholeLevel();
            // Levels 1, 2 and 3 map to the three labels. Any other value shows the general label
            // and stores "1", so a save sends level 1. For levels 1 to 3 the preference holds
            // that level.
            SharedPreferences levelPrefs = getSharedPreferences("loopholeLevel", MODE_PRIVATE);
            levelPrefs.edit().putString("loopholeLevel", String.valueOf(loopholeLevel)).commit();
            if (loopholeLevel == 1) {
                tv_yinghuo.setText("一般事故隐患");
            } else if (loopholeLevel == 2) {
                tv_yinghuo.setText("较大事故隐患");
            } else if (loopholeLevel == 3) {
                tv_yinghuo.setText("重大事故隐患");
            } else {
                tv_yinghuo.setText("一般事故隐患");
                SharedPreferences preferences2 = getSharedPreferences("loopholeLevel", MODE_PRIVATE);
                SharedPreferences.Editor edit2 = preferences2.edit();
                edit2.putString("loopholeLevel", "1");
                edit2.commit();
            }
            // The cursor goes to the end of the trimmed text; for "abc  " (length 5) it lands at
            // 3, before the trailing spaces.
            if (loopholeDesc != null) {
                ed_yinghuo.setText(loopholeDesc);
                CharSequence charSequence = loopholeDesc.toString().substring(0, loopholeDesc.length());
                String trim = charSequence.toString().trim();
                // 将光标移到Text 结尾
                ed_yinghuo.setSelection(trim.length());
            } else {
                ed_yinghuo.setText("");
            }

        } else if (requestCode == 4) {
            /**
             * 整改信息保存
             */
            mProgressDialog1.dismiss();
            // A successful rectification submit closes the screen, and onDestroy then clears the
            // stored photo, level and signature files.
            showToast("提交成功");
            finish();

        }
        super.onSuccess(s, call, response, requestCode);
    }

    @Override
    public void onError(String s, Call call, Response response, int requestCode) {
        // A lookup error body that does not parse as CheckBean gives code 0 and an empty message,
        // so the dialog shows with no text. Code 3017 shows no dialog and sets the level label to
        // general.
        if (requestCode == 3) {
            CheckBean parse = null;
            try {
                parse = JSON.parseObject(s, CheckBean.class);
            } catch (Exception e) {
            }
            int code = parse == null ? 0 : parse.getCode();
            String msg = parse == null ? "" : parse.getMsg();
            if (code != 3017) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage(msg);//加载失败
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else {
                tv_yinghuo.setText("一般事故隐患");
                SharedPreferences preferences3 = getSharedPreferences("loopholeLevel", MODE_PRIVATE);
                SharedPreferences.Editor edit2 = preferences3.edit();
                edit2.putString("loopholeLevel", "1");
                edit2.commit();
            }

        } else if (requestCode == 4) {
            // The dialog text is the msg field read directly from the raw error body.
            String msg = AppJsonUtil.getString(s, "msg");
            mProgressDialog1.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);//加载失败
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (requestCode == 1 || requestCode == 2) {
            // Hazard save errors only dismiss the spinner; this method shows no message for them.
            mProgressDialog.dismiss();
        }
        super.onError(s, call, response, requestCode);
    }

    /**
     * number is the request code. Failures of 1 and 2 dismiss the hazard spinner, 4 the
     * rectification spinner, and a failed lookup 3 leaves the screen as it is.
     */
    @Override
    public void onFailure(Call call, int number) {
        super.onFailure(call, number);
        if (number == 1 || number == 2) {
            mProgressDialog.dismiss();
        } else if (number == 4) {
            mProgressDialog1.dismiss();
        }
    }

    /**
     * Result code 1 from the camera screen carries the uploaded url and the local path. A
     * non-empty url fills the slot matching the request code, shows the next slot as photo_more
     * and sets the slot's delete button to 删除. Result code 2 with no data only shows an upload
     * failure toast. Request 6 is the level picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == 1) {

                if (data == null) {
                    return;
                }
                String url = data.getStringExtra("url");
                String localUrl1 = data.getStringExtra("localurl");
                // The url is what saves send. The local path only draws the bitmap and is kept so
                // deletes can redraw shifted slots.
                if (url != null && !TextUtils.isEmpty(url)) {

                    SharedPreferences load = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = load.edit();
                    edit.putString("photoUrl1", url);
                    edit.putString("localurl1", localUrl1);
                    edit.commit();

                    img_takephoto3.setContentDescription(localUrl1);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localUrl1);
                    img_takephoto3.setImageBitmap(bitmapByUrl);
                    img_takephoto4.setVisibility(View.VISIBLE);
                    img_takephoto4.setImageResource(R.mipmap.photo_more);
                    tv_use10.setVisibility(View.VISIBLE);
                    tv_use10.setText("删除");
                }


            } else if (resultCode == 2) {
                // Failed upload without data: only a toast; the slot keeps its photo_more image so
                // the user can retry.
                if (data == null) {

                    Toast.makeText(DangerManagementActivity.this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                    return;
                }

            }

        } else if (requestCode == 1) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String url = data.getStringExtra("url");
                String localUrl2 = data.getStringExtra("localurl");
                if (url != null && !TextUtils.isEmpty(url)) {
                    SharedPreferences load = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = load.edit();
                    edit.putString("photoUrl2", url);
                    edit.putString("localurl2", localUrl2);
                    edit.commit();
                    img_takephoto4.setContentDescription(localUrl2);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localUrl2);
                    img_takephoto4.setImageBitmap(bitmapByUrl);
                    img_takephoto5.setVisibility(View.VISIBLE);
                    tv_use11.setVisibility(View.VISIBLE);
                    tv_use11.setText("删除");
                    img_takephoto5.setImageResource(R.mipmap.photo_more);


                }

            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(DangerManagementActivity.this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String url = data.getStringExtra("url");
                String localUrl3 = data.getStringExtra("localurl");
                if (url != null && !TextUtils.isEmpty(url)) {
                    SharedPreferences preferences = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit1 = preferences.edit();
                    // Slot three is the last, so no further empty slot is revealed.
                    edit1.putString("photoUrl3", url);
                    edit1.putString("localurl3", localUrl3);
                    edit1.commit();
                    img_takephoto5.setContentDescription(localUrl3);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localUrl3);
                    img_takephoto5.setImageBitmap(bitmapByUrl);
                    tv_use12.setVisibility(View.VISIBLE);
                    tv_use12.setText("删除");
                }


            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(DangerManagementActivity.this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();

                    return;
                }
            }

        } else if (requestCode == 3) {
            // Rectification results mirror the hazard ones. They store rPhotoUrl1 to 3 with
            // localurl4 to 6 and reveal slots ten and eleven in turn.
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String url = data.getStringExtra("url");
                String localurl4 = data.getStringExtra("localurl");
                if (url != null && !TextUtils.isEmpty(url)) {
                    SharedPreferences load = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = load.edit();
                    edit.putString("rPhotoUrl1", url);
                    edit.putString("localurl4", localurl4);
                    edit.commit();
                    img_takephoto9.setContentDescription(localurl4);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl4);
                    img_takephoto9.setImageBitmap(bitmapByUrl);
                    img_takephoto10.setVisibility(View.VISIBLE);
                    tv_use13.setVisibility(View.VISIBLE);
                    tv_use13.setText("删除");
                    img_takephoto10.setImageResource(R.mipmap.photo_more);

                }


            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(DangerManagementActivity.this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        } else if (requestCode == 4) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String url = data.getStringExtra("url");
                String localurl5 = data.getStringExtra("localurl");
                if (url != null && !TextUtils.isEmpty(url)) {

                    SharedPreferences preferences = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putString("rPhotoUrl2", url);
                    edit.putString("localurl5", localurl5);
                    edit.commit();
                    img_takephoto10.setContentDescription(localurl5);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl5);
                    img_takephoto10.setImageBitmap(bitmapByUrl);
                    img_takephoto11.setVisibility(View.VISIBLE);
                    tv_use14.setVisibility(View.VISIBLE);
                    tv_use14.setText("删除");
                    img_takephoto11.setImageResource(R.mipmap.photo_more);

                }


            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(DangerManagementActivity.this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();

                    return;
                }
            }
        } else if (requestCode == 5) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String url = data.getStringExtra("url");
                String localurl6 = data.getStringExtra("localurl");
                if (url != null && !TextUtils.isEmpty(url)) {
                    SharedPreferences preferences = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit1 = preferences.edit();
                    edit1.putString("rPhotoUrl3", url);
                    edit1.putString("localurl6", localurl6);
                    edit1.commit();
                    img_takephoto11.setContentDescription(localurl6);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl6);
                    img_takephoto11.setImageBitmap(bitmapByUrl);
                    tv_use15.setVisibility(View.VISIBLE);
                    tv_use15.setText("删除");
                }


            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(DangerManagementActivity.this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        } else if (requestCode == 6) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                // The level code is stored exactly as returned. The label changes only when a name
                // came back, so a result without a name keeps the old label next to the new code.
                String loopholeLevelnames = data.getStringExtra("loopholeLevelname");
                String loopholeLevels = data.getStringExtra("loopholeLevel");
                SharedPreferences preferences2 = getSharedPreferences("loopholeLevel", MODE_PRIVATE);
                SharedPreferences.Editor edit2 = preferences2.edit();
                edit2.putString("loopholeLevel", loopholeLevels);
                edit2.commit();

                if (loopholeLevelnames != null && !TextUtils.isEmpty(loopholeLevelnames)) {
                    tv_yinghuo.setText(loopholeLevelnames);
                }

            }
        }
    }

    /**
     * Reads the hazard context from the intent extras and installs the text, touch and button
     * listeners. The signature and rectification submit handlers live here rather than in onClick.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        // The extras must carry sn, plateNo, orgId, examItemType and examItem. sn drives the
        // lookup and the others go only into the add request.
        Bundle bundle = getIntent().getExtras();
        sn = bundle.getInt("sn");//sn 当前模块
        plateNo = bundle.getString("plateNo");//车牌号
        orgId = bundle.getString("orgId");
        examItemType = bundle.getString("examItemType");
        examItem = bundle.getString("examItem");
        ed_yinghuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once lastRMark is 1, the first text change disables the description field. The
                // lookup's setText is such a change.
                if (lastRMark == 1) {
                    ed_yinghuo.setEnabled(false);
                    ed_yinghuo.setFocusable(false);
                    return;
                }
                // At 40 characters or more, the last character is dropped and the rest trimmed.
                // setText re-enters this watcher, so a pasted 45-character text loses one
                // character per call until 39 remain, with a toast each time.
                if (s.length() >= 40) {
                    Toast.makeText(DangerManagementActivity.this, "输入汉字不允许超过40个字", Toast.LENGTH_LONG).show();
                    CharSequence charSequence = s.toString().substring(0, s.length() - 1);
                    String trim = charSequence.toString().trim();
                    ed_yinghuo.setText(trim.toString());
                    ed_yinghuo.setSelection(trim.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ed_yinghuo2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Same 40-character cut for the rectification description, without the lastRMark
                // lock.
                if (s.length() >= 40) {
                    Toast.makeText(DangerManagementActivity.this, "输入汉字不允许超过40个字", Toast.LENGTH_LONG).show();
                    CharSequence charSequence = s.toString().substring(0, s.length() - 1);
                    String trim = charSequence.toString().trim();
                    ed_yinghuo2.setText(trim.toString());
                    ed_yinghuo2.setSelection(trim.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Shows the cursor on touch down and returns false, so the field still handles the touch
        // as usual.
        ed_yinghuo.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    //按下
                    ed_yinghuo.setCursorVisible(true);
                }
                return false;
            }

        });

        ed_yinghuo2.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    //按下
                    ed_yinghuo2.setCursorVisible(true);
                }
                return false;
            }

        });

        ed_yinghuo3.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    //按下
                    ed_yinghuo3.setCursorVisible(true);
                }
                return false;
            }

        });
        // Keeps the cost a plain decimal with at most DECIMAL_DIGITS decimals. A lone dot becomes
        // 0., and a leading 0 not followed by a dot is cut to 0. Each setText re-enters this
        // watcher with the corrected text, which then passes the checks.
        ed_yinghuo3.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 删除.
                if (s.toString().contains(".")) {
                    // Example: "12.345" has 6 characters with the dot at index 2, so 6 - 1 - 2 = 3
                    // decimals, more than 2. It is cut to end index 2 + 2 + 1 = 5, giving 12.34.
                    if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + DECIMAL_DIGITS + 1);
                        ed_yinghuo3.setText(s);
                        ed_yinghuo3.setSelection(s.length());
                    }
                }
                // 如果第一个是"."
                if (s.toString().trim().substring(0).equals(".")) {
                    // Matches only when the whole trimmed text is a single dot, which becomes 0.
                    // with the cursor after the dot.
                    s = "0" + s;
                    ed_yinghuo3.setText(s);
                    ed_yinghuo3.setSelection(2);
                }
                // 如果第一个是0,第二个不是点，就过滤掉
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    // Example: "05" becomes "0" and the watcher returns; "0.5" passes because the
                    // second character is the dot.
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

        /**
         * 整改签名
         */
        tv_zhengai1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast second tap is ignored. With no signature URL stored in the signPicUrl1
                // file the signing screen opens; with one, the viewer opens with that URL.
                // LoopholeReformData fills that file from the open row.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                SharedPreferences preferences1 = getSharedPreferences("signPicUrl1", MODE_PRIVATE);
                String signPicUrl1 = preferences1.getString("signPicUrl", "");
                if (signPicUrl1.equals("")) {
                    startActivity(RectificationSignActivity.class, null);

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("signPicUrl", signPicUrl1);
                    startActivity(SignCourseActivity.class, bundle);
                }

            }
        });
        /**
         * 整改费用保存
         */
        tv_yinghuosure3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks, in order, a first rectification photo, a cost, a description and a
                // stored signature URL. The first missing item shows a dialog and nothing is sent.
                SharedPreferences preferences2 = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                String rPhotoUrl1 = preferences2.getString("rPhotoUrl1", "");
                String rPhotoUrl2 = preferences2.getString("rPhotoUrl2", "");
                String rPhotoUrl3 = preferences2.getString("rPhotoUrl3", "");
                if (rPhotoUrl1.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(DangerManagementActivity.this);
                    builder.setMessage("请至少拍一张照片,再提交");//整改照片不能为空
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
                String cost = ed_yinghuo3.getText().toString().trim();
                if (cost.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(DangerManagementActivity.this);
                    builder.setMessage("请完善整改费用");//整改费用不能为空
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
                String rDesc = ed_yinghuo2.getText().toString().trim();
                if (rDesc.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(DangerManagementActivity.this);
                    builder.setMessage("请完善整改描述");//整改描述不能为空
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }

                SharedPreferences preferences1 = getSharedPreferences("signPicUrl1", MODE_PRIVATE);
                String signPicUrl1 = preferences1.getString("signPicUrl", "");

                if (signPicUrl1.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(DangerManagementActivity.this);
                    builder.setMessage("请签名再提交,再提交");//签名不能为空
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }


                mProgressDialog1 = new ProgressDialog(DangerManagementActivity.this, ProgressDialog.THEME_HOLO_DARK);
                mProgressDialog1.setMessage("保存中...");
                mProgressDialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog1.setCancelable(false);
                mProgressDialog1.show();

                // Sends request 4 for row sn1 with the cost text, the description, the three photo
                // URLs and the signature URL. sn1 is 0 if no open row was loaded.
                new Login().getUsermodReformBySn(sn1, cost, rDesc, rPhotoUrl1, rPhotoUrl2, rPhotoUrl3, signPicUrl1, 1, DangerManagementActivity.this, 4);
            }
        });


    }


    /**
     * 根据sn获取隐患基础数据信息
     */
    @Override
    public void requestData() {
        // The last argument, 3, is the request code that onSuccess and onError match for this
        // lookup.
        new Login().getUserfindByLoophole(3, sn, this, 3);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_danger_management;
    }


    /**
     * Renders one earlier rectification round per row of holereform_item_layout: ordinal label,
     * status stamp, date, description, cost, up to three photos and a signature button. mList is
     * the list passed in, which LoopholeReformData sets to reformsublist itself.
     */
    public class HoleReformApt extends CommonAdapter<LoopholeReformBean.RowsBean> {
        private Context context;
        private final List<LoopholeReformBean.RowsBean> mList;

        public HoleReformApt(Context context, List<LoopholeReformBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }


        @Override
        public void convert(ViewHolder holder, LoopholeReformBean.RowsBean rowsBean, int position) {
            ImageView imgtakephoto6 = holder.getView(R.id.img_takephoto6);
            ImageView imgtakephoto7 = holder.getView(R.id.img_takephoto7);
            ImageView imgtakephoto8 = holder.getView(R.id.img_takephoto8);
            RelativeLayout re_hole = holder.getView(R.id.re_hole);
            ImageView imgholmage = holder.getView(R.id.img_hole);
            EditText ed_yinghuo1 = holder.getView(R.id.ed_yinghuo1);
            TextView tv_zhengai1 = holder.getView(R.id.tv_zhengai);
            TextView tv_yinghuo3 = holder.getView(R.id.tv_yinghuo3);
            TextView tv_yinghuotime1 = holder.getView(R.id.tv_yinghuotime1);
            TextView tv_num1 = holder.getView(R.id.tv_num);
            if (mList == null) {
                return;
            }
            // Labels count down from the top, so position 0 is the latest round. Example: with 3
            // rows, positions 0, 1 and 2 read third, second and first. From 4 rows on, positions
            // above the last three read four-or-more; with more than 6 rows no branch sets the
            // label.
            if (mList.size() == 1) {
                if (position == 0) {
                    tv_num1.setText("第一次整改");
                }
            } else if (mList.size() == 2) {
                if (position == 0) {
                    tv_num1.setText("第二次整改");
                } else if (position == 1) {
                    tv_num1.setText("第一次整改");
                }
            } else if (mList.size() == 3) {
                if (position == 0) {
                    tv_num1.setText("第三次整改");
                } else if (position == 1) {
                    tv_num1.setText("第二次整改");
                } else if (position == 2) {
                    tv_num1.setText("第一次整改");
                }

            } else if (mList.size() == 4) {
                if (position == 0) {
                    tv_num1.setText("四次及以上整改");
                } else if (position == 1) {
                    tv_num1.setText("第三次整改");
                } else if (position == 2) {
                    tv_num1.setText("第二次整改");
                } else if (position == 3) {
                    tv_num1.setText("第一次整改");
                }
            } else if (mList.size() == 5) {
                if (position == 0) {
                    tv_num1.setText("四次及以上整改");
                } else if (position == 1) {
                    tv_num1.setText("四次及以上整改");
                } else if (position == 2) {
                    tv_num1.setText("第三次整改");
                } else if (position == 3) {
                    tv_num1.setText("第二次整改");
                }else if (position == 4) {
                    tv_num1.setText("第一次整改");
                }
            } else if (mList.size() == 6) {
                if (position == 0) {
                    tv_num1.setText("四次及以上整改");
                } else if (position == 1) {
                    tv_num1.setText("四次及以上整改");
                } else if (position == 2) {
                    tv_num1.setText("四次及以上整改");
                } else if (position == 3) {
                    tv_num1.setText("第三次整改");
                }else if (position == 4) {
                    tv_num1.setText("第二次整改");
                }else if (position == 5) {
                    tv_num1.setText("第一次整改");
                }
            }

            //0:待整改；1:待验证;2:完成验证  lastCMark
            if (mList.get(position).getLastCMark() == 1) {
                // Status stamp per row: mark 1 shows bj_09 and mark 2 shows bj_21, both locking
                // the description; any other mark hides the stamp and leaves the field enabled.
                ed_yinghuo1.setEnabled(false);
                re_hole.setVisibility(View.VISIBLE);
                imgholmage.setImageResource(R.mipmap.bj_09);
            } else if (mList.get(position).getLastCMark() == 2) {
                ed_yinghuo1.setEnabled(false);
                re_hole.setVisibility(View.VISIBLE);
                imgholmage.setImageResource(R.mipmap.bj_21);
            } else {
                ed_yinghuo1.setEnabled(true);
                re_hole.setVisibility(View.GONE);
            }

            // Same date rule as the hazard time: values of 0 or less leave the field blank.
            long reformDate = mList.get(position).getReformDate();
            int lastCMark = mList.get(position).getLastCMark();
            if (reformDate > 0) {
                Date date = new Date(reformDate);
                String str = "";
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    str = sdf.format(date);
                } catch (Exception e) {

                    e.printStackTrace();
                }
                tv_yinghuotime1.setText(str);

            } else {
                tv_yinghuotime1.setText("");
            }
            String reformDesc = mList.get(position).getReformDesc();//整改描述

            // The cursor is placed at the trimmed length, as for the hazard description.
            if (reformDesc != null) {
                ed_yinghuo1.setText(reformDesc);
                CharSequence charSequence = reformDesc.toString().substring(0, reformDesc.length());
                String trim = charSequence.toString().trim();
                // 将光标移到Text 结尾
                ed_yinghuo1.setSelection(trim.length());
            } else {
                ed_yinghuo1.setText("");
            }
            tv_yinghuo3.setText(mList.get(position).getReformCost() + "元");//隐患整改费用
            String rPhotoUrl1 = mList.get(position).getRPhotoUrl1();
            String rPhotoUrl2 = mList.get(position).getRPhotoUrl2();
            String rPhotoUrl3 = mList.get(position).getRPhotoUrl3();
            // Photos follow the hazard slot rule: each present photo is loaded with no_data while
            // loading, and the next image is hidden when its URL is missing.
            if (rPhotoUrl1 != null && !rPhotoUrl1.equals("")) {
                if (rPhotoUrl2 == null || rPhotoUrl2.equals("")) {
                    imgtakephoto7.setVisibility(View.INVISIBLE);
                }
                Picasso.with(DangerManagementActivity.this).load(Uri.parse(rPhotoUrl1)).placeholder(R.mipmap.no_data).into(imgtakephoto6);
            }
            if (rPhotoUrl2 != null && !rPhotoUrl2.equals("")) {
                if (rPhotoUrl3 == null || rPhotoUrl3.equals("")) {
                    imgtakephoto8.setVisibility(View.INVISIBLE);
                }
                Picasso.with(DangerManagementActivity.this).load(Uri.parse(rPhotoUrl2)).placeholder(R.mipmap.no_data).into(imgtakephoto7);
            }

            if (rPhotoUrl3 != null && !rPhotoUrl3.equals("")) {
                Picasso.with(DangerManagementActivity.this).load(Uri.parse(rPhotoUrl3)).placeholder(R.mipmap.no_data).into(imgtakephoto8);
            }
            // Only a row with a signature URL gets a click listener, which ignores fast repeat
            // taps and opens the viewer with that URL.
            final String signPicUrl = mList.get(position).getSignPicUrl();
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


    /**
     * Fetches the rectification rows of hazard sn with a GET tagged with this activity, then fills
     * both the history list and the open round. The open round comes from the first row whose
     * lastCMark is 0, and its photo URLs, signature URL and sn are stored for the submit path in
     * initData.
     */
    public void LoopholeReformData(int sn) {
        OkGo.<String>get("http://service.example:8000/sys/userLoopholeReform/findByUlSn/" + sn).
        tag(this).
        execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Parses the body into rows and clears both lists before splitting them again, so
                // repeated loads do not duplicate rows.
                LoopholeReformBean loopholeReformBean = JSON.parseObject(s, LoopholeReformBean.class);
                final List<LoopholeReformBean.RowsBean> rows = loopholeReformBean.getRows();
                reformsublist.clear();
                reformlist.clear();
                // le_hole follows the last row that touches it: a row with mark 0 shows the
                // section, a row with mark 1 hides it, and rows with mark 2 leave it as is.
                // Example: marks 0 then 1 end hidden, 1 then 0 end visible.
                for (int i = 0; i < rows.size(); i++) {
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
                // The open round's ordinal is one more than the count of earlier rounds: 1 earlier
                // gives second, 2 gives third, 3 or more gives four-or-more. With none, the label
                // stays as it was.
                if (reformsublist.size() == 1) {
                    tv_num1.setText("第二次整改");
                } else if (reformsublist.size() == 2) {
                    tv_num1.setText("第三次整改");
                } else if (reformsublist.size() >= 3) {
                    tv_num1.setText("四次及以上整改");
                }

                // The history list is bound before the open-row check, so it shows even when no
                // round is open.
                HoleReformApt holeReformApt = new HoleReformApt(DangerManagementActivity.this, reformsublist, R.layout.holereform_item_layout);
                lv_hidden.setAdapter(holeReformApt);
                // Without an open row, the open round's views, stored URLs and sn1 are left
                // untouched.
                if (reformlist.size() == 0) {
                    return;
                }
                long reformDate = reformlist.get(0).getReformDate();//整改时间
                String reformDesc = reformlist.get(0).getReformDesc();//整改描述
                float reformCost = reformlist.get(0).getReformCost();//隐患整改费用
                String rPhotoUrl1 = reformlist.get(0).getRPhotoUrl1();
                String rPhotoUrl2 = reformlist.get(0).getRPhotoUrl2();
                String rPhotoUrl3 = reformlist.get(0).getRPhotoUrl3();
                // Writes the open round's photo URLs over whatever the rectification keys held, so
                // a submit without retaking resends these. Local path keys are not written.
                SharedPreferences preferences = getSharedPreferences("DangerManagementActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("rPhotoUrl1", rPhotoUrl1);
                edit.putString("rPhotoUrl2", rPhotoUrl2);
                edit.putString("rPhotoUrl3", rPhotoUrl3);
                edit.commit();

                // The signature URL goes into the file that the signature button and the submit
                // check read.
                String signPicUrl = reformlist.get(0).getSignPicUrl();
                SharedPreferences preferences1 = getSharedPreferences("signPicUrl1", MODE_PRIVATE);
                SharedPreferences.Editor edit1 = preferences1.edit();
                edit1.putString("signPicUrl", signPicUrl);
                edit1.commit();
                if (signPicUrl == null) {
                    tv_zhengai1.setText("签名");
                } else {
                    tv_zhengai1.setText("查看签名");
                }
                // This row's sn is what the rectification submit updates.
                sn1 = reformlist.get(0).getSn();

                if (reformDate > 0) {
                    Date date = new Date(reformDate);
                    String str = "";
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        str = sdf.format(date);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    tv_yinghuotime2.setText(str);

                } else {
                    tv_yinghuotime2.setText("");
                }
                // A first photo marks the open round as already submitted. The stamp becomes
                // bj_03, the photo slots and both text fields are locked, and submit is hidden.
                // Without one the stamp is daigai and the inputs stay open.
                if (rPhotoUrl1 != null && !rPhotoUrl1.equals("")) {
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
                    Picasso.with(DangerManagementActivity.this).load(Uri.parse(rPhotoUrl1)).placeholder(R.mipmap.no_data).into(img_takephoto9);

                } else {
                    img_hole.setImageResource(R.mipmap.daigai);
                }

                if (rPhotoUrl2 != null && !rPhotoUrl2.equals("")) {
                    if (rPhotoUrl3 == null || rPhotoUrl3.equals("")) {
                        img_takephoto11.setVisibility(View.INVISIBLE);
                    }
                    img_takephoto10.setVisibility(View.VISIBLE);
                    tv_use14.setVisibility(View.INVISIBLE);
                    Picasso.with(DangerManagementActivity.this).load(Uri.parse(rPhotoUrl2)).placeholder(R.mipmap.no_data).into(img_takephoto10);
                }

                if (rPhotoUrl3 != null && !rPhotoUrl3.equals("")) {
                    img_takephoto11.setVisibility(View.VISIBLE);
                    tv_use15.setVisibility(View.INVISIBLE);
                    Picasso.with(DangerManagementActivity.this).load(Uri.parse(rPhotoUrl3)).placeholder(R.mipmap.no_data).into(img_takephoto11);
                }
                if (reformDesc != null) {
                    ed_yinghuo2.setText(reformDesc);
                    CharSequence charSequence = reformDesc.toString().substring(0, reformDesc.length());
                    String trim = charSequence.toString().trim();
                    // 将光标移到Text 结尾
                    ed_yinghuo2.setSelection(trim.length());
                } else {
                    ed_yinghuo2.setText("");
                }
                // A zero cost shows as 0; any other value shows as the float's text, so 100 shows
                // as 100.0 and 12.5 as 12.5.
                if (reformCost != 0) {
                    ed_yinghuo3.setText(reformCost + "");
                } else {
                    ed_yinghuo3.setText("0");
                }


            }

            // A failed load hides the rectification submit and shows a toast, leaving the history
            // list and the open round as they were.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                tv_yinghuosure3.setVisibility(View.GONE);
                Toast.makeText(DangerManagementActivity.this, "整改列表加载失败,请稍后重试", Toast.LENGTH_LONG).show();

            }
        });
    }
}
