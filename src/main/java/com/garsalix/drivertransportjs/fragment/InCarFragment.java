/*
 * Screen for the in-car step of a vehicle inspection: it loads one inspection record, shows its
 * date, photos, address and signature, and lists its check items for the driver to fill in and
 * submit. requestData fetches the record (request code 1); onSuccess renders it, then
 * initVehTeeItemData fetches the items into ParentList and dataset for the expandable adapter.
 * Photos come back through onActivityResult and are kept in the SharedPreferences file VehTeeUrl2
 * under photoUrl1 to photoUrl5, which submit reads. Submit validates, saves the drawn signature as
 * a PNG, uploads it, then on the main thread sends the confirm requests, whose results return to
 * onSuccess and onError by request code. When eTimeMark3 is 1 the screen is read-only and the
 * editing handlers return early.
 */
package com.garsalix.drivertransportjs.fragment;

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
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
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
import android.widget.ExpandableListView;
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
import com.android.frame.http.HttpListener;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.HiddenTroubleInvestigationActivity;
import com.garsalix.drivertransportjs.SubActivity.TakePhotoVehTeeActivity;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.SignByBean;
import com.garsalix.drivertransportjs.bean.VehTeeItemBean;
import com.garsalix.drivertransportjs.bean.VehicleQueryBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.LinePathView;
import com.garsalix.drivertransportjs.view.NestedExpandaleListView;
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
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Requests issued with this fragment as listener use codes 1, 3 and 4. The adapter's pass/fail
 * requests (code 2) and description requests (code 4) are given the adapter's context as listener
 * instead, so those results are not routed here.
 */
public class InCarFragment extends TwoBaseFgt {

    @Bind(R.id.tv_year)
    TextView tv_year;
    @Bind(R.id.tv_month)
    TextView tv_month;
    /**
     * onSuccess disables this submit button when the record already holds an important-part photo.
     */
    @Bind(R.id.tv_vehicles)
    TextView tv_sure;
    @Bind(R.id.tv_car)
    TextView tv_car;
    @Bind(R.id.tv_more7)
    TextView tv_more7;
    @Bind(R.id.tv_more6)
    TextView tv_more6;
    @Bind(R.id.tv_more8)
    TextView tv_more8;
    @Bind(R.id.tv_more5)
    TextView tv_more5;
    /**
     * onSuccess shows this text instead of the address entry row when the record carries an exam
     * address.
     */
    @Bind(R.id.tv_check3)
    TextView tv_address;
    @Bind(R.id.ed_vehicle)
    EditText ed_vehicle;
    /**
     * locationListener writes the located address here. On submit its text becomes the first half
     * of the address, unless it is the failure message.
     */
    @Bind(R.id.tv_adress)
    TextView tv_adress1;
    /**
     * This row holds the located address and the typed address detail. It is shown only while the
     * record has no exam address.
     */
    @Bind(R.id.re_adress)
    RelativeLayout re_adress;
    @Bind(R.id.tv_first)
    TextView tv_first;
    @Bind(R.id.tv_second)
    TextView tv_second;
    @Bind(R.id.vehicles_expandablelistview)
    NestedExpandaleListView lv_vehicles;
    /**
     * The list shows this view while its adapter has no groups.
     */
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.img_takephoto)
    ImageView img_takephoto;
    @Bind(R.id.img_takephoto1)
    ImageView img_takephoto1;
    @Bind(R.id.img_takephoto2)
    ImageView img_takephoto2;
    @Bind(R.id.img_takephoto3)
    ImageView img_takephoto3;
    @Bind(R.id.img_takephoto4)
    ImageView img_takephoto4;
    @Bind(R.id.img_takephoto5)
    ImageView img_takephoto5;
    /**
     * This second photo row is made visible once slot three holds a photo. It is hidden again when
     * deleting slot three leaves no later photo to move down.
     */
    @Bind(R.id.le_takephoto)
    LinearLayout le_takephoto;
    @Bind(R.id.le_sign)
    LinearLayout le_sign;
    @Bind(R.id.tv_after1)
    TextView tv_after1;
    /**
     * save writes this drawing pad to a PNG only if it was touched.
     */
    @Bind(R.id.signatureview)
    LinePathView signatureview;
    @Bind(R.id.img_sign2)
    ImageView img_sign2;
    private Calendar calender;
    /**
     * addressstr is rebuilt on every submit press from the located text plus the typed detail.
     */
    private String dateStr, addressstr;
    /**
     * Check-item groups in server order; dataset maps each group to its items. initVehTeeItemData
     * clears and refills both in place, and the adapter holds these same objects. Submit
     * validation and the list therefore read and change the same item beans.
     */
    private List<VehTeeItemBean.RowsBean> ParentList = new ArrayList<>();
    Map<VehTeeItemBean.RowsBean, List<VehTeeItemBean.RowsBean.ItemListBean>> dataset = new HashMap<>();
    /**
     * Record id taken from the fragment arguments. The record fetch and both confirm calls pass
     * it.
     */
    private int data;
    private String plateNo;
    private String orgId;
    private int eTimeMark1;
    private int eTimeMark2;
    /**
     * Created in initsureData; it is dismissed by the code-3 result in onSuccess or onError.
     */
    private ProgressDialog mProgressDialog;
    private MyExpandableListViewAdapter adapter;
    private String mouth1;
    private String day1;
    /**
     * 1 means read-only. When the arguments omit it the value stays 0, and any value other than 1
     * lets the editing handlers run.
     */
    private int eTimeMark3;

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    /**
     * Both permissions are requested together in verifyStoragePermissions, but only the write
     * grant is tested, there and at submit.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Request code passed to requestPermissions.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Content type of the signature file part in uploadImg.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Public Pictures/Signname directory. save creates it on first use and writes each signature
     * file into it.
     */
    final File fileDir = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES), "Signname");
    /**
     * A single client is reused for every signature upload from this fragment.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_in_car;
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    @OnClick({R.id.tv_vehicles,R.id.img_takephoto, R.id.img_takephoto1, R.id.img_takephoto2, R.id.img_takephoto3,
            R.id.img_takephoto4, R.id.img_takephoto5,R.id.tv_after1,R.id.tv_first,R.id.tv_second,R.id.tv_more7, R.id.tv_more6, R.id.tv_more5})
    public void onClick(View view) {
        switch (view.getId()) {
            // Wipes the signature pad. In read-only mode initData disables this button, so the
            // case is not reached there.
            case R.id.tv_after1:
                signatureview.clear();
                break;
            case R.id.tv_vehicles:
                // A read-only record cannot be submitted.
                if (eTimeMark3 == 1) {
                    return;
                }

                // The URLs are whatever onActivityResult stored after each successful photo
                // upload. The empty default means that slot has no photo.
                final SharedPreferences sp3 = getActivity().getSharedPreferences("VehTeeUrl2", Context.MODE_PRIVATE);
                final String photoUrl1 = sp3.getString("photoUrl1", "");//车头照片
                final String photoUrl2 = sp3.getString("photoUrl2", "");//重要部位照片
                String photoUrl3 = sp3.getString("photoUrl3", "");//更多照片1
                String photoUrl4 = sp3.getString("photoUrl4", "");//更多照片2
                String photoUrl5 = sp3.getString("photoUrl5", "");//更多照片3
                // The located text is dropped when it is the failure message, leaving the typed
                // detail alone. With location failed and nothing typed the result is empty, and
                // the prompt below stops the submit.
                String s1 = tv_adress1.getText().toString().trim();
                if (s1.equals("定位失败!")) {
                    s1 = "";
                }
                addressstr =s1+ ed_vehicle.getText().toString().trim();
                // The checks run in a fixed order, and each shows one prompt and returns, so the
                // user sees only the first problem. The order is address, front photo,
                // important-part photo, the check items, then storage permission.
                if (addressstr.equals("")) {
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("请输入地址后再提交");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道",
                            new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    dialogInterface.dismiss();
                                }
                            });
                    builder.create().show();
                    return;
                }
                // Slots one and two are required. Slots three to five are passed on to save even
                // when empty.
                if (photoUrl1.equals("")) {
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("请上传车头照片");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道",
                            new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    dialogInterface.dismiss();
                                }
                            });
                    builder.create().show();
                    return;
                }
                if (photoUrl2.equals("")) {
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("请上传重要部位照片");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道",
                            new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    dialogInterface.dismiss();
                                }
                            });
                    builder.create().show();
                    return;
                }

                // Walks every item of every group. A single-choice item (inputType 1) fails while
                // passMark is 0, meaning neither pass nor fail was tapped. A text item (inputType
                // 2) fails while inputDesc is null, which holds until its confirm button in the
                // adapter stores text or the server supplied one. Items of any other input type
                // are not checked.
                for (int i = 0; i < ParentList.size(); i++) {
                    List<VehTeeItemBean.RowsBean.ItemListBean> itemList = ParentList.get(i).getItemList();
                    for (int j = 0; j < itemList.size(); j++) {
                        if (itemList.get(j).getInputType() == 1) {
                            int passMark = itemList.get(j).getPassMark();//是否合格
                            String examItem = itemList.get(j).getExamItem();
                            if (passMark == 0) {
                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                                builder.setMessage("请检查: " + examItem);
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道",
                                        new android.content.DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        });
                                builder.create().show();
                                return;
                            }
                        } else if (itemList.get(j).getInputType() == 2) {
                            String inputDesc = itemList.get(j).getInputDesc();
                            String examItem = itemList.get(j).getExamItem();
                            if (inputDesc == null) {
                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                                builder.setMessage("请检查: " + examItem + "是否确定输入");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道",
                                        new android.content.DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        });
                                builder.create().show();
                                return;
                            }
                        }
                    }
                }
                // The permission is only checked here, not requested. A refusal shows a toast and
                // stops. An exception from the check is printed, and the submit continues to save.
                try {
                    int writeState = ActivityCompat.checkSelfPermission(getContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (writeState != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShortToast(getContext(), "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                save(fileDir, photoUrl1, photoUrl2, photoUrl3, photoUrl4, photoUrl5, addressstr);
                break;
            // The label reads 删除 (delete) only after onActivityResult stored a photo for slot one,
            // so taps on any other label do nothing.
            case R.id.tv_first:
                if (tv_first.getText().toString().equals("删除")) {
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Removing photoUrl1 makes the next submit stop at the
                                    // front-photo prompt. Restoring the photo1 drawable re-arms
                                    // the camera tap, which opens only while that exact
                                    // placeholder is showing.
                                    SharedPreferences sp3 = getActivity().getSharedPreferences("VehTeeUrl2", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit3 = sp3.edit();
                                    edit3.remove("photoUrl1");
                                    edit3.commit();
                                    img_takephoto.setImageResource(R.mipmap.photo1);
                                    tv_first.setText("车头45°照片");
                                    dialog.dismiss();
                                }
                            });
                    builder.setNegativeButton("取消",
                            new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                    builder.create().show();

                }
                break;
            case R.id.img_takephoto:
                if (eTimeMark3 == 1) {
                    return;
                }

                // The camera opens only while the placeholder drawable is shown, compared by
                // constant state, so tapping an already taken photo does nothing. The request code
                // (0 here, rising to 4 for the fifth slot) tells onActivityResult which preference
                // key to fill.
                if (img_takephoto.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(getContext(), R.mipmap.photo1).getConstantState())) {
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (cameraCanUse) {
                        startActivityForResult(TakePhotoVehTeeActivity.class, null, 0);//车头
                    } else {
                        ToastUtil.showShortToast(getContext(), "请到手机设置界面里找驾运宝允许开启照相");
                    }
                }
                break;
            case R.id.img_takephoto1:
                if (eTimeMark3 == 1) {
                    return;
                }

                if (img_takephoto1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(getContext(), R.mipmap.photo4).getConstantState())) {
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (cameraCanUse) {
                        startActivityForResult(TakePhotoVehTeeActivity.class, null, 1);//重要部位
                    } else {
                        ToastUtil.showShortToast(getContext(), "请到手机设置界面里找驾运宝允许开启照相");
                    }
                }
                break;
            case R.id.img_takephoto2:
                if (eTimeMark3 == 1) {
                    return;
                }

                if (img_takephoto2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(getContext(), R.mipmap.photo_more).getConstantState())) {
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (cameraCanUse) {
                        startActivityForResult(TakePhotoVehTeeActivity.class, null, 2);//更多照片1
                    } else {
                        ToastUtil.showShortToast(getContext(), "请到手机设置界面里找驾运宝允许开启照相");
                    }
                }
                break;
            case R.id.img_takephoto3:
                if (eTimeMark3 == 1) {
                    return;
                }

                if (img_takephoto3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(getContext(), R.mipmap.photo_more).getConstantState())) {
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (cameraCanUse) {
                        startActivityForResult(TakePhotoVehTeeActivity.class, null, 3);//更多照片2
                    } else {
                        ToastUtil.showShortToast(getContext(), "请到手机设置界面里找驾运宝允许开启照相");
                    }
                }
                break;
            case R.id.img_takephoto4:
                if (eTimeMark3 == 1) {
                    return;
                }

                if (img_takephoto4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(getContext(), R.mipmap.photo_more).getConstantState())) {
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (cameraCanUse) {
                        startActivityForResult(TakePhotoVehTeeActivity.class, null, 4);//更多照片3
                    } else {
                        ToastUtil.showShortToast(getContext(), "请到手机设置界面里找驾运宝允许开启照相");
                    }
                }
                break;
            case R.id.img_takephoto5:
                if (eTimeMark3 == 1) {
                    return;
                }

                // A sixth slot cannot be filled; tapping it only reports the five-photo limit.
                Toast.makeText(getContext(), "上传照片最多五张", Toast.LENGTH_LONG).show();
                break;
            case R.id.tv_second:
                // Same delete flow as slot one, applied to photoUrl2 and the photo4 placeholder.
                if (tv_second.getText().toString().equals("删除")) {
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SharedPreferences sp0 = getActivity().getSharedPreferences("VehTeeUrl2", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit0 = sp0.edit();
                                    edit0.remove("photoUrl2");
                                    edit0.commit();
                                    img_takephoto1.setImageResource(R.mipmap.photo4);
                                    tv_second.setText("重要部位照片");
                                    dialog.dismiss();
                                }
                            });
                    builder.setNegativeButton("取消",
                            new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                    builder.create().show();
                }
                break;
            // Deletes slot four (photoUrl4 and localurl4). If slot five holds a photo, it moves
            // down into slot four, is redrawn on img_takephoto3 from its stored local path, and
            // slot five's view becomes the upload placeholder again. Otherwise slot four itself
            // becomes the placeholder and the later views are hidden.
            case R.id.tv_more7:
                if (tv_more7.getText().toString().equals("删除")) {
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SharedPreferences sp4 = getActivity().getSharedPreferences("VehTeeUrl2", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit4 = sp4.edit();
                                    edit4.remove("photoUrl4");
                                    edit4.remove("localurl4");
                                    edit4.commit();
                                    String photoUrl5 = sp4.getString("photoUrl5", "");
                                    String localurl5 = sp4.getString("localurl5", "");
                                    // Example: with slots three, four and five filled, deleting
                                    // four leaves photoUrl3 unchanged, puts the old slot-five URL
                                    // in photoUrl4, and removes the photoUrl5 key.
                                    if (!photoUrl5.equals("")) {
                                        SharedPreferences sp5 = getActivity().getSharedPreferences("VehTeeUrl2", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit5 = sp5.edit();
                                        edit5.putString("photoUrl4", photoUrl5);
                                        edit5.putString("localurl4", localurl5);
                                        edit5.remove("photoUrl5");
                                        edit5.remove("localurl5");
                                        edit5.commit();
                                        le_takephoto.setVisibility(View.VISIBLE);
                                        img_takephoto3.setVisibility(View.VISIBLE);
                                        img_takephoto3.setContentDescription(localurl5);
                                        Bitmap bitmap = HelpUtil.getBitmapByUrl(localurl5);
                                        img_takephoto3.setImageBitmap(bitmap);
                                        img_takephoto4.setVisibility(View.VISIBLE);
                                        tv_more6.setVisibility(View.VISIBLE);
                                        img_takephoto4.setImageResource(R.mipmap.photo_more);
                                        tv_more6.setText("上传更多照片");
                                        img_takephoto5.setVisibility(View.INVISIBLE);
                                        tv_more8.setVisibility(View.INVISIBLE);

                                    } else {
                                        le_takephoto.setVisibility(View.VISIBLE);
                                        img_takephoto3.setVisibility(View.VISIBLE);
                                        img_takephoto3.setImageResource(R.mipmap.photo_more);
                                        tv_more7.setVisibility(View.VISIBLE);
                                        tv_more7.setText("上传更多照片");
                                        img_takephoto4.setVisibility(View.INVISIBLE);
                                        tv_more6.setVisibility(View.INVISIBLE);
                                        img_takephoto5.setVisibility(View.INVISIBLE);
                                        tv_more8.setVisibility(View.INVISIBLE);

                                    }

                                }
                            });
                    builder.setNegativeButton("取消",
                            new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    dialogInterface.dismiss();
                                }
                            });
                    builder.create().show();
                }
                break;
            // Slot five is the last slot, so deleting it needs no shifting. Its view returns to
            // the upload placeholder and the sixth view is removed.
            case R.id.tv_more6:
                if (tv_more6.getText().toString().equals("删除")) {
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SharedPreferences sp5 = getActivity().getSharedPreferences("VehTeeUrl2", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit5 = sp5.edit();
                                    edit5.remove("photoUrl5");
                                    edit5.remove("localurl5");
                                    edit5.commit();
                                    le_takephoto.setVisibility(View.VISIBLE);
                                    img_takephoto4.setImageResource(R.mipmap.photo_more);
                                    tv_more6.setText("上传更多照片");
                                    img_takephoto5.setVisibility(View.GONE);
                                    tv_more8.setVisibility(View.GONE);
                                    dialog.dismiss();
                                }
                            });
                    builder.setNegativeButton("取消",
                            new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    dialogInterface.dismiss();
                                }
                            });
                    builder.create().show();
                }
                break;
            // Deletes slot three and closes the gap. With slots four and five both filled, each
            // moves down one; with only slot four filled, it becomes slot three; otherwise the
            // second row is hidden and slot three shows the placeholder. Only slots three to five
            // keep a localurl key, which lets a moved photo be redrawn through
            // HelpUtil.getBitmapByUrl.
            case R.id.tv_more5:
                if (tv_more5.getText().toString().equals("删除")) {
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SharedPreferences sp3 = getActivity().getSharedPreferences("VehTeeUrl2", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit3 = sp3.edit();
                                    edit3.remove("photoUrl3");
                                    edit3.remove("localurl3");
                                    edit3.commit();

                                    String photoUrl4 = sp3.getString("photoUrl4", "");
                                    String photoUrl5 = sp3.getString("photoUrl5", "");
                                    String localurl4 = sp3.getString("localurl4", "");
                                    String localurl5 = sp3.getString("localurl5", "");
                                    // Both later slots present: four becomes three, five becomes
                                    // four, the freed fifth view becomes the placeholder, and the
                                    // sixth view is hidden.
                                    if (!photoUrl4.equals("") && !photoUrl5.equals("")) {
                                        SharedPreferences sp4 = getActivity().getSharedPreferences("VehTeeUrl2", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit4 = sp4.edit();
                                        edit4.putString("photoUrl3", photoUrl4);
                                        edit4.putString("photoUrl4", photoUrl5);
                                        edit4.putString("localurl3", localurl4);
                                        edit4.putString("localurl4", localurl5);
                                        edit4.remove("photoUrl5");
                                        edit4.remove("localurl5");
                                        edit4.commit();
                                        le_takephoto.setVisibility(View.VISIBLE);
                                        img_takephoto2.setVisibility(View.VISIBLE);
                                        img_takephoto2.setContentDescription(localurl4);
                                        Bitmap bitmap = HelpUtil.getBitmapByUrl(localurl4);
                                        img_takephoto2.setImageBitmap(bitmap);
                                        img_takephoto3.setVisibility(View.VISIBLE);
                                        img_takephoto3.setContentDescription(localurl5);
                                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(localurl5);
                                        img_takephoto3.setImageBitmap(bitmap1);
                                        img_takephoto4.setVisibility(View.VISIBLE);
                                        img_takephoto4.setImageResource(R.mipmap.photo_more);
                                        tv_more6.setVisibility(View.VISIBLE);
                                        tv_more6.setText("上传更多照片");
                                        img_takephoto5.setVisibility(View.INVISIBLE);
                                        tv_more8.setVisibility(View.INVISIBLE);
                                    } else if (!photoUrl4.equals("")) {
                                        SharedPreferences sp4 = getActivity().getSharedPreferences("VehTeeUrl2", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit4 = sp4.edit();
                                        edit4.putString("photoUrl3", photoUrl4);
                                        edit4.putString("localurl3", localurl4);
                                        edit4.remove("photoUrl4");
                                        edit4.remove("localurl4");

                                        edit4.commit();
                                        le_takephoto.setVisibility(View.VISIBLE);
                                        img_takephoto2.setVisibility(View.VISIBLE);
                                        img_takephoto2.setContentDescription(localurl4);
                                        Bitmap bitmap = HelpUtil.getBitmapByUrl(localurl4);
                                        img_takephoto2.setImageBitmap(bitmap);
                                        img_takephoto3.setVisibility(View.VISIBLE);
                                        img_takephoto3.setImageResource(R.mipmap.photo_more);
                                        tv_more7.setVisibility(View.VISIBLE);
                                        tv_more7.setText("上传更多照片");
                                        img_takephoto4.setVisibility(View.INVISIBLE);
                                        tv_more6.setVisibility(View.INVISIBLE);
                                        img_takephoto5.setVisibility(View.INVISIBLE);
                                        tv_more8.setVisibility(View.INVISIBLE);

                                    } else {
                                        le_takephoto.setVisibility(View.GONE);
                                        img_takephoto2.setVisibility(View.VISIBLE);
                                        img_takephoto2.setImageResource(R.mipmap.photo_more);
                                        tv_more5.setVisibility(View.VISIBLE);
                                        tv_more5.setText("上传更多照片");

                                    }

                                }
                            });
                    builder.setNegativeButton("取消",
                            new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {


                                    dialogInterface.dismiss();
                                }
                            });
                    builder.create().show();
                }
                break;
            default:
        }
    }

    /**
     * Writes the signature to a new file in fileDir and hands it to uploadImg. An untouched pad
     * shows a prompt instead. A failed write shows a toast and stops before any upload.
     */
    private void save(File fileDir, String photoUrl1, String photoUrl2, String photoUrl3, String photoUrl4, String photoUrl5, String address) {
        if (!fileDir.exists()) {//如果目录不存在则创建，避免后面保存图片失败
            fileDir.mkdirs();
        }
        // The name uses the device locale's default date-time pattern, so its shape varies by
        // locale.
        String imageName = new SimpleDateFormat(((SimpleDateFormat) DateFormat.getDateTimeInstance())
                .toPattern()).format(new Date()) + ".png";//拼装新的文件名
        File file = new File(fileDir, imageName);//新建一个文件对象
        String filePath = file.getAbsolutePath();
        // getTouched tells whether anything was drawn, so an empty pad never reaches the upload.
        if (signatureview.getTouched()) {//如果执行过写入操作
            try {
                signatureview.save(filePath);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showShortToast(getContext(), "签名保存失败");
                return;
            }
            uploadImg(file, photoUrl1, photoUrl2, photoUrl3, photoUrl4, photoUrl5, address);
        } else {
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage("请完善从业人员签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }
    }

    //将图片以表单形式上传至服务器
    private void uploadImg(File file, String photoUrl1, String photoUrl2, String photoUrl3, String photoUrl4, String photoUrl5, String address) {
        // 创建 RequestBody，即表单，用于传输字符串键值对和文件
        final RequestBody requestBody;
        // The form carries the signature file as vehExamImg plus oprType 8. save is the only
        // caller shown and passes a newly built File, so both parts are sent.
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (file != null) {//如果文件不为空
            // 给表单键值对添加文件
            multipartBuilder.addFormDataPart("vehExamImg", file.getName(),
                    RequestBody.create(MEDIA_TYPE_PNG, file));
            multipartBuilder.addFormDataPart("oprType", "8");
        }

        // 创建 Request

        requestBody = multipartBuilder.build();
        // The request is posted asynchronously. OkHttp runs the callbacks below off the main
        // thread, which is why the follow-up is posted to the main looper.
        final Request request = new Request.Builder()
                .url("http://backend.example:8000/app/vehTeeExam/uploadImg")
                .post(requestBody)
                .build();
        // 构造Call对象并异步执行
        client.newCall(request).enqueue(new Callback() {
            // A transport failure is only logged. initsureData is not reached, so no progress
            // dialog appears and the user can press submit again.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                // The body is read once into result. A non-2xx status, or a parsed bean without
                // data, stops here with a log entry only.
                SignByBean bean = response.isSuccessful() ? JSON.parseObject(result, SignByBean.class) : null;
                if (bean == null || bean.getData() == null) {
                    Log.e("上传失败", result);
                    return;
                }
                Log.e("上传成功", result);
                // The data string returned for the uploaded signature is forwarded to initsureData
                // as data1.
                String data = bean.getData();
                    // The dialog and the confirm requests run on the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            initsureData(data, photoUrl1, photoUrl2, photoUrl3, photoUrl4, photoUrl5, address);
                        }
                    });
            }
        });
    }

    /**
     * Sends two confirm calls carrying the record id from field data and the upload result data1.
     * The first goes on request code 4, whose failure only shows a dialog; the second on code 3,
     * whose success closes the screen. A non-cancelable spinner is shown in between and stays
     * until the code-3 result dismisses it.
     */
    private void initsureData(String data1, String photoUrl1, String photoUrl2, String photoUrl3, String photoUrl4, String photoUrl5, String address) {
        new Login().getUserVehTeExamAfterSure(data, 3, data1, this, 4);

        mProgressDialog = new ProgressDialog(getContext(), 2);
        mProgressDialog.setMessage("确认收车中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        new Login().getUserVehTeExamSure(data, 3, address, photoUrl1, photoUrl2, photoUrl3, photoUrl4, photoUrl5, data1, "", this, 3);
    }

    /**
     * Prompts for both storage permissions when write access is missing; nothing is shown when it
     * is already granted. Any exception from the check is printed and ignored.
     */
    public void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        try {
            int permission = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);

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
     * Setup runs in order: storage prompt, location client (created but not started), list
     * settings, then arguments. Without arguments plateNo and orgId stay null and the marks stay
     * 0, so the screen is editable.
     */
    @Override
    public void initData() {
        verifyStoragePermissions(getActivity());
        initLocation();
        initUi();
        if (getArguments() != null) {
            plateNo = getArguments().getString("plateNo");
            tv_car.setText("车牌号:" + plateNo);
            data = getArguments().getInt("data");
            orgId = getArguments().getString("orgId");
            eTimeMark1 = getArguments().getInt("eTimeMark1");
            eTimeMark2 = getArguments().getInt("eTimeMark2");
            eTimeMark3 = getArguments().getInt("eTimeMark3");


        }
        // A read-only record cannot clear the signature pad: the button is disabled and drawn with
        // the inactive background.
        if (eTimeMark3 == 1) {
            tv_after1.setEnabled(false);
            tv_after1.setBackgroundResource(R.drawable.nobutton);
        } else {
            tv_after1.setEnabled(true);
            tv_after1.setBackgroundResource(R.drawable.shape_forget_selector);
        }

        // Shows the cursor on touch down. Returning false lets the EditText still take focus and
        // handle the touch itself.
        ed_vehicle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_vehicle.setCursorVisible(true);
                }
                return false;
            }
        });

    }


    /**
     * Hides the group arrow and consumes every group click by returning true. The user therefore
     * cannot collapse a group, and the groups stay as initVehTeeItemData expanded them.
     */
    private void initUi() {
        lv_vehicles.setGroupIndicator(null);
        lv_vehicles.setEmptyView(empty_view);
        lv_vehicles.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });

    }

    //callback接口的实例化
    AMapLocationListener locationListener = new AMapLocationListener() {
        // Handles AMap location results. A result with error code 0 writes the reverse-geocoded
        // address; any other code writes an empty string, which lets onSuccess start location
        // again on a later record load. Location stops after the first non-null result, even
        // though the options ask for continuous updates.
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location leaves an error text in the address view; submit treats it as empty.
            if (location != null) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功
                if (location.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关信息
                    sb.append(location.getAddress());
                }
                String s = sb.toString();
                tv_adress1.setText(s);
                stopLocation();//停止定位
            } else {
                //显示失败信息
                tv_adress1.setText("定位失败!");
            }
        }
    };


    /**
     * Re-applies locationOption before starting, so initLocation must have created the client
     * first. onSuccess calls this only while the address text is empty.
     */
    private void startLocation() {
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * Called from the listener after the first result, and from onSuccess when no lookup is
     * needed.
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }


    /**
     * 销毁定位
     */

    private void destroyLocation() {
        // The null check makes a second call harmless. Clearing both fields drops the client once
        // onDestroy has released it.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }


    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // The options ask for repeated high-accuracy fixes with address lookup. Because the
        // listener stops the client after its first non-null result, the 2000 ms interval only
        // matters until that first answer arrives.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // setLocationProtocol is static, so it applies to every AMap client in the process, not
        // only to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    /**
     * Creates the client with the application context and attaches the listener but does not start
     * it. onSuccess decides later whether a lookup is needed.
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getContext().getApplicationContext());
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }

    /**
     * Fetches the inspection record for id data; the result arrives in onSuccess with request code
     * 1.
     */
    @Override
    public void requestData() {
        new Login().getDailyThreeVehiclesCourse(data, 3, this, 1);
    }


    /**
     * Routes results by request code. Code 1 renders the record and triggers the item fetch; code
     * 2 only parses a message. Code 3 is the final confirm: it dismisses the spinner, finishes the
     * host activity and shows a toast. super.onSuccess runs afterwards for every code.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {

        if (requestCode == 1) {
            VehicleQueryBean vehicleQueryBean = JSON.parseObject(result, VehicleQueryBean.class);
            VehicleQueryBean.DataBean dataBean = vehicleQueryBean.getData();

            // sn identifies the record's check-item list and is passed to initVehTeeItemData at
            // the end.
            int sn = dataBean.getSn();
            long creationDate = dataBean.getCreationDate();
            // A positive creation time shows that day; otherwise today is shown. The pattern
            // yields a four-digit year followed by the year character, five characters in all. The
            // first label gets those five characters and the second gets the month and day with
            // their characters.
            if (creationDate > 0) {
                Date date = new Date(creationDate);

                String dateStr = "";
                try {
                    SimpleDateFormat sy1 = new SimpleDateFormat("yyyy年MM月dd日");
                    dateStr = sy1.format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String year1 = dateStr.substring(0, 5);
                String month1 = dateStr.substring(5);
                tv_year.setText(year1);
                tv_month.setText(month1);
            } else {

                calender = Calendar.getInstance();
                String dateStr = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));
                String year = dateStr.substring(0, 5);
                tv_year.setText(year);
                String month = dateStr.substring(5);
                tv_month.setText(month);
            }

            String photoUrl1 = dataBean.getPhotoUrl1();
            String photoUrl2 = dataBean.getPhotoUrl2();
            String photoUrl3 = dataBean.getPhotoUrl3();
            String photoUrl4 = dataBean.getPhotoUrl4();
            String photoUrl5 = dataBean.getPhotoUrl5();


            // Editable records (mode 0) show a tappable placeholder for each empty slot, while
            // read-only records (mode 1) hide empty slots. In both modes a stored important-part
            // photo disables submit. The blocks run in slot order, so a later slot can re-show
            // le_takephoto after an earlier block hid it.
            if (eTimeMark3 == 0) {
                if (photoUrl1 != null && !photoUrl1.equals("")) {

                    Picasso.with(getContext()).load(Uri.parse(photoUrl1)).placeholder(R.mipmap.no_data).into(img_takephoto);
                    tv_first.setText("车头45°照片");
                } else {
                    img_takephoto.setImageResource(R.mipmap.photo1);
                }
                if (photoUrl2 != null && !photoUrl2.equals("")) {
                    tv_sure.setEnabled(false);
                    tv_sure.setBackgroundResource(R.drawable.nobutton);
                    Picasso.with(getContext()).load(Uri.parse(photoUrl2)).placeholder(R.mipmap.no_data).into(img_takephoto1);
                    tv_second.setText("重要部位照片");
                } else {
                    img_takephoto1.setImageResource(R.mipmap.photo4);
                }
                // Whether or not slot three has a photo, the second row starts hidden here; the
                // slot-four and slot-five blocks reopen it. With slot three present, slot four's
                // view is also hidden unless slot four has a photo.
                if (photoUrl3 != null && !photoUrl3.equals("")) {
                    le_takephoto.setVisibility(View.GONE);
                    tv_more5.setText("");
                    if (photoUrl4 == null || photoUrl4.equals("")) {
                        img_takephoto3.setVisibility(View.GONE);
                    }
                    img_takephoto2.setVisibility(View.VISIBLE);
                    Picasso.with(getContext()).load(Uri.parse(photoUrl3)).placeholder(R.mipmap.no_data).into(img_takephoto2);
                } else {
                    img_takephoto2.setVisibility(View.VISIBLE);
                    img_takephoto2.setImageResource(R.mipmap.photo_more);
                    tv_more5.setText("上传更多照片");
                    le_takephoto.setVisibility(View.GONE);
                }
                // Slot four present: the row opens, and slot five's view stays only if slot five
                // has a photo.
                if (photoUrl4 != null && !photoUrl4.equals("")) {
                    le_takephoto.setVisibility(View.VISIBLE);
                    tv_more7.setText("");
                    if (photoUrl5 == null || photoUrl5.equals("")) {
                        img_takephoto4.setVisibility(View.GONE);
                    }
                    img_takephoto3.setVisibility(View.VISIBLE);
                    Picasso.with(getContext()).load(Uri.parse(photoUrl4)).placeholder(R.mipmap.no_data).into(img_takephoto3);
                }
                // A photo in slot five means all five slots are used, so the sixth view is
                // removed.
                if (photoUrl5 != null && !photoUrl5.equals("")) {
                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto5.setVisibility(View.GONE);
                    img_takephoto4.setVisibility(View.VISIBLE);
                    tv_more6.setText("");
                    Picasso.with(getContext()).load(Uri.parse(photoUrl5)).placeholder(R.mipmap.no_data).into(img_takephoto4);
                }

            } else if (eTimeMark3 == 1) {
                if (photoUrl1 != null && !photoUrl1.equals("")) {
                    Picasso.with(getContext()).load(Uri.parse(photoUrl1)).placeholder(R.mipmap.no_data).into(img_takephoto);
                    tv_first.setText("车头45°照片");
                } else {
                    // Empty slots one and two become INVISIBLE rather than GONE, so they keep
                    // their space in the read-only layout.
                    img_takephoto.setVisibility(View.INVISIBLE);
                    tv_first.setVisibility(View.INVISIBLE);
                }
                if (photoUrl2 != null && !photoUrl2.equals("")) {
                    tv_sure.setEnabled(false);
                    tv_sure.setBackgroundResource(R.drawable.nobutton);
                    Picasso.with(getContext()).load(Uri.parse(photoUrl2)).placeholder(R.mipmap.no_data).into(img_takephoto1);
                    tv_second.setText("重要部位照片");
                } else {
                    img_takephoto1.setVisibility(View.INVISIBLE);
                    tv_second.setVisibility(View.INVISIBLE);
                }
                if (photoUrl3 != null && !photoUrl3.equals("")) {
                    le_takephoto.setVisibility(View.GONE);
                    tv_more5.setText("");
                    if (photoUrl4 == null || photoUrl4.equals("")) {
                        img_takephoto3.setVisibility(View.GONE);
                    }
                    img_takephoto2.setVisibility(View.VISIBLE);
                    Picasso.with(getContext()).load(Uri.parse(photoUrl3)).placeholder(R.mipmap.no_data).into(img_takephoto2);
                } else {
                    img_takephoto2.setVisibility(View.INVISIBLE);
                    tv_more5.setVisibility(View.INVISIBLE);
                    le_takephoto.setVisibility(View.GONE);
                }
                if (photoUrl4 != null && !photoUrl4.equals("")) {
                    le_takephoto.setVisibility(View.VISIBLE);
                    tv_more7.setText("");
                    if (photoUrl5 == null || photoUrl5.equals("")) {
                        img_takephoto4.setVisibility(View.GONE);
                    }
                    img_takephoto3.setVisibility(View.VISIBLE);
                    Picasso.with(getContext()).load(Uri.parse(photoUrl4)).placeholder(R.mipmap.no_data).into(img_takephoto3);
                }
                if (photoUrl5 != null && !photoUrl5.equals("")) {
                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto5.setVisibility(View.GONE);
                    img_takephoto4.setVisibility(View.VISIBLE);
                    tv_more6.setText("");
                    Picasso.with(getContext()).load(Uri.parse(photoUrl5)).placeholder(R.mipmap.no_data).into(img_takephoto4);
                }
            }
            // Without a server address, the address row is shown, and a location lookup starts
            // only if no located text is present yet, so a repeated load does not start another. A
            // server address replaces the row and stops any lookup in progress.
            String examAddress = dataBean.getExamAddress();
            if (examAddress==null){
                re_adress.setVisibility(View.VISIBLE);
                tv_address.setVisibility(View.GONE);
                String addressstr = tv_adress1.getText().toString();
                if (addressstr.equals("")) {
                    startLocation();
                } else {
                    stopLocation();
                }
            }else {
                re_adress.setVisibility(View.GONE);
                tv_address.setVisibility(View.VISIBLE);
                tv_address.setText(examAddress);
                stopLocation();
            }



            // A server signature image is shown in either mode. Without one, mode 0 gets the
            // drawing pad and mode 1 gets a no-data image.
            String signPicUrl = dataBean.getSignPicUrl();
            if (signPicUrl == null) {
                if (eTimeMark3 == 0) {
                    signatureview.setVisibility(View.VISIBLE);
                    img_sign2.setVisibility(View.GONE);
                } else if (eTimeMark3 == 1) {
                    signatureview.setVisibility(View.GONE);
                    img_sign2.setVisibility(View.VISIBLE);
                    img_sign2.setImageResource(R.mipmap.no_data1);
                }
            } else {
                signatureview.setVisibility(View.GONE);
                img_sign2.setVisibility(View.VISIBLE);
                Picasso.with(getContext()).load(Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data1).into(img_sign2);
            }
            // The item fetch comes last, once the record has supplied sn.
            initVehTeeItemData(sn);
        }
        if (requestCode == 2) {
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();
        }
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            getActivity().finish();
            showToast("提交成功");
        }

        super.onSuccess(result, call, response, requestCode);
    }

    /**
     * Code 3 closes the spinner and shows the server's msg field. Code 4, from the post-confirm
     * call, shows the same kind of dialog without a spinner to close. Other codes reach only
     * super.onError.
     */
    @Override
    public void onError(String result, Call call, Response response, int requestCode) {
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            String msg = AppJsonUtil.getString(result, "msg");
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道",
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
            builder.create().show();
        } else if (requestCode == 4) {
            String msg = AppJsonUtil.getString(result, "msg");
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道",
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
            builder.create().show();
        }
        super.onError(result, call, response, requestCode);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }


    /**
     * Handles the photo screen started from slots 0 to 4. Result code 1 with an intent carries the
     * uploaded url and the on-device localurl; only a non-empty url is stored and shown, and the
     * slot's label turns to 删除 so the delete flow in onClick applies. Result code 2 without an
     * intent reports a failed upload; other combinations change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {//车头45度照片
            if (resultCode == 1) {
                if (data == null) {
                    return;
                } else {
                    String url = data.getStringExtra("url");
                    String localurl = data.getStringExtra("localurl");
                    if (url != null && !TextUtils.isEmpty(url)) {
                        // Slots one and two are never shifted by a delete, so only their URL is
                        // stored, with no local path.
                        SharedPreferences sp = getActivity().getSharedPreferences("VehTeeUrl2", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("photoUrl1", url);
                        edit.commit();
                        img_takephoto.setContentDescription(localurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(localurl);
                        img_takephoto.setImageBitmap(bitmap);
                        tv_first.setText("删除");
                    }
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    // A failed upload only shows a toast. The slot keeps its placeholder, so
                    // tapping it opens the camera again.
                    Toast.makeText(getContext(), "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();

                }
            }
        }
        if (requestCode == 1) {//重要部位
            if (resultCode == 1) {
                if (data == null) {
                    return;
                } else {
                    String url = data.getStringExtra("url");
                    String localurl = data.getStringExtra("localurl");
                    if (url != null && !TextUtils.isEmpty(url)) {
                        SharedPreferences sp = getActivity().getSharedPreferences("VehTeeUrl2", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("photoUrl2", url);
                        edit.commit();
                        img_takephoto1.setContentDescription(localurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(localurl);
                        img_takephoto1.setImageBitmap(bitmap);
                        tv_second.setText("删除");
                    }
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(getContext(), "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();

                }
            }
        }

        // Slots three to five also store localurl, so the deletes in onClick can redraw a photo
        // that moves to another slot. Each success here reveals the next slot's placeholder:
        // img_takephoto3 with its upload label.
        if (requestCode == 2) {//更多照片1
            if (resultCode == 1) {
                if (data == null) {
                    return;
                } else {
                    String localurl = data.getStringExtra("localurl");
                    String url = data.getStringExtra("url");
                    if (url != null && !TextUtils.isEmpty(url)) {
                        SharedPreferences sp = getActivity().getSharedPreferences("VehTeeUrl2", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("photoUrl3", url);
                        edit.putString("localurl3", localurl);
                        edit.commit();

                        le_takephoto.setVisibility(View.VISIBLE);
                        img_takephoto2.setContentDescription(localurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(localurl);
                        img_takephoto2.setImageBitmap(bitmap);
                        tv_more5.setText("删除");
                        img_takephoto3.setVisibility(View.VISIBLE);
                        img_takephoto3.setImageResource(R.mipmap.photo_more);
                        tv_more7.setVisibility(View.VISIBLE);
                        tv_more7.setText("上传更多照片");


                    }
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(getContext(), "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();

                }
            }
        }
        if (requestCode == 3) {//更多照片2
            if (resultCode == 1) {
                if (data == null) {
                    return;
                } else {
                    String localurl = data.getStringExtra("localurl");
                    String url = data.getStringExtra("url");
                    if (url != null && !TextUtils.isEmpty(url)) {
                        SharedPreferences sp = getActivity().getSharedPreferences("VehTeeUrl2", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("photoUrl4", url);
                        edit.putString("localurl4", localurl);
                        edit.commit();
                        le_takephoto.setVisibility(View.VISIBLE);
                        img_takephoto3.setContentDescription(localurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(localurl);
                        img_takephoto3.setImageBitmap(bitmap);
                        tv_more7.setText("删除");
                        img_takephoto4.setVisibility(View.VISIBLE);
                        tv_more6.setVisibility(View.VISIBLE);
                        img_takephoto4.setImageResource(R.mipmap.photo_more);
                        tv_more6.setText("上传更多照片");


                    }
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(getContext(), "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                }
            }
        }
        // Filling slot five reveals the sixth view, which only shows the limit toast when tapped.
        if (requestCode == 4) {//更多照片3
            if (resultCode == 1) {
                if (data == null) {
                    return;
                } else {
                    String localurl = data.getStringExtra("localurl");
                    String url = data.getStringExtra("url");
                    if (url != null && !TextUtils.isEmpty(url)) {
                        SharedPreferences sp = getActivity().getSharedPreferences("VehTeeUrl2", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("photoUrl5", url);
                        edit.putString("localurl5", localurl);
                        edit.commit();
                        le_takephoto.setVisibility(View.VISIBLE);
                        img_takephoto4.setContentDescription(localurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(localurl);
                        img_takephoto4.setImageBitmap(bitmap);
                        tv_more6.setText("删除");
                        img_takephoto5.setVisibility(View.VISIBLE);
                        img_takephoto5.setImageResource(R.mipmap.photo_more);
                        tv_more8.setVisibility(View.VISIBLE);
                        tv_more8.setText("上传更多照片");



                    }
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(getContext(), "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    /**
     * Loads the check items for record sn with an xUtils GET. On success both collections are
     * replaced in place, a new adapter wraps them, and every group is expanded. A network error
     * shows a toast and leaves the previous list as it was.
     */
    private void initVehTeeItemData(int sn) {
        //查询检查项
        RequestParams requestParams = new RequestParams("http://backend.example:8000/sys/userVehTeeItem/" + sn);
        x.http().get(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(final String result) {
                //解析result
                VehTeeItemBean vehTeeItemBean = JSON.parseObject(result, VehTeeItemBean.class);
                List<VehTeeItemBean.RowsBean> rows = vehTeeItemBean.getRows();
                // Clearing before adding keeps a repeated load from duplicating groups.
                ParentList.clear();
                dataset.clear();
                ParentList.addAll(rows);
                for (int i = 0; i < ParentList.size(); i++) {
                    List<VehTeeItemBean.RowsBean.ItemListBean> itemList = ParentList.get(i).getItemList();
                    dataset.put(ParentList.get(i), itemList);
                }


                //设置Adapter
                adapter = new MyExpandableListViewAdapter(getContext(), ParentList, dataset);
                // Skips the list update when the views have been unbound and lv_vehicles is null.
                if (lv_vehicles != null) {
                    //设置Adapter
                    lv_vehicles.setAdapter(adapter);
                    // Every group is expanded here and initUi blocks collapsing, so all items stay
                    // visible.
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        lv_vehicles.expandGroup(i);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Adapter over the ParentList groups and their dataset items. Its context is the one passed at
     * creation. Pass/fail and description requests are sent with that context cast to
     * HttpListener, so their results go to the host activity rather than to this fragment.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<VehTeeItemBean.RowsBean> ParentList;
        private Map<VehTeeItemBean.RowsBean, List<VehTeeItemBean.RowsBean.ItemListBean>> dataset;

        public MyExpandableListViewAdapter(Context context, List<VehTeeItemBean.RowsBean> ParentList,
                                           Map<VehTeeItemBean.RowsBean, List<VehTeeItemBean.RowsBean.ItemListBean>> dataset) {
            this.context = context;
            this.ParentList = ParentList;
            this.dataset = dataset;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // A child is found through its group's row object used as the map key.
            return dataset.get(ParentList.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getGroupCount() {
            // Counts map entries; initVehTeeItemData makes one put per row in ParentList.
            return dataset.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return dataset.get(ParentList.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return dataset.get(ParentList.get(groupPosition));
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Inflates or recycles the group row, shows the group name and wires its select-all
         * control. Select-all marks every single-choice item in the group as passed and sends one
         * pass request per item. It then collapses and re-expands the group so the child rows
         * redraw with the new state. Text items are left as they are.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.parent_veheel_item, null);
            }

            // 设置tag对象：保存组位置、子组位置
            convertView.setTag(R.layout.parent_veheel_item, Integer.valueOf(groupPosition));
            // A child tag of -1 marks this row as a group header.
            convertView.setTag(R.layout.child_veheel_item, Integer.valueOf(-1));

            TextView tv_group_all = (TextView) convertView.findViewById(R.id.tv_all);
            TextView tv_group_title = (TextView) convertView
                    .findViewById(R.id.tv_veheel_parent);
            if (ParentList != null && groupPosition < ParentList.size()) {
                final VehTeeItemBean.RowsBean rowsBean = ParentList.get(groupPosition);

                tv_group_title.setText(rowsBean.getExamItemType());
                final int finalGroupPosition = groupPosition;
                tv_group_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (eTimeMark3 == 1) {
                            return;
                        }
                        //全选
                        List<VehTeeItemBean.RowsBean.ItemListBean> itemList = rowsBean.getItemList();
                        for (int j = 0; j < itemList.size(); j++) {
                            if (itemList.get(j).getInputType() == 1) {//单选
                                itemList.get(j).setPassMark(1);
                                int sn = itemList.get(j).getSn();
                                new Login().getUserVehTeExam(sn, 1, (HttpListener) context, 2);
                            }
                        }
                        lv_vehicles.collapseGroup(finalGroupPosition);
                        lv_vehicles.expandGroup(finalGroupPosition);
                    }
                });

            }

            return convertView;
        }

        /**
         * Binds one check item: single-choice items show the pass/fail pair, text items the
         * description box. Every listener is set again on each bind, because a recycled row must
         * act on the item it currently shows.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.child_veheel_item, null);
            }

            convertView.setTag(R.layout.parent_veheel_item, Integer.valueOf(groupPosition));
            convertView.setTag(R.layout.child_veheel_item, Integer.valueOf(childPosition));

            RelativeLayout re_threevehicles = (RelativeLayout) convertView.findViewById(R.id.re_threevehicles);
            RelativeLayout re_threevehicles1 = (RelativeLayout) convertView.findViewById(R.id.re_threevehicles1);
            TextView tv_child_title = (TextView) convertView
                    .findViewById(R.id.tv_veheel_child);
            final ImageView tv_change = (ImageView) convertView.findViewById(R.id.tv_change);
            final ImageView img_no = (ImageView) convertView.findViewById(R.id.img_no);
            final ImageView img_yes = (ImageView) convertView.findViewById(R.id.img_yes);

            final EditText ed_threevehicles = (EditText) convertView.findViewById(R.id.ed_threevehicles);
            TextView tv_threevehicles = (TextView) convertView.findViewById(R.id.tv_threevehicles);


            ed_threevehicles.setOnTouchListener(new View.OnTouchListener() {
                @Override
                @SuppressLint("ClickableViewAccessibility")
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        ed_threevehicles.setCursorVisible(true);
                    }
                    return false;
                }
            });

            // Looked up through the group row and then the child position, the same path as
            // getChild.
            final VehTeeItemBean.RowsBean.ItemListBean itemListBean = dataset.get(ParentList.get(groupPosition)).get(childPosition);

            tv_child_title.setText(itemListBean.getExamItem());

            String inputDesc = itemListBean.getInputDesc();
            int inputType = itemListBean.getInputType();
            if (inputType == 1) {//单选

                re_threevehicles.setVisibility(View.VISIBLE);
                re_threevehicles1.setVisibility(View.GONE);
            } else if (inputType == 2) {
                re_threevehicles.setVisibility(View.GONE);
                re_threevehicles1.setVisibility(View.VISIBLE);

            }

            // A null description clears the box, so a recycled row does not keep another item's
            // text.
            if (inputDesc == null) {
                ed_threevehicles.setText("");
            } else {
                ed_threevehicles.setText(inputDesc);
            }


            // passMark 0 is unanswered, 1 is pass and 2 is fail. Only a failed item shows the link
            // to the hidden-trouble screen.
            if (itemListBean.getPassMark() == 0) {//合格不合格都不选
                img_no.setImageResource(R.mipmap.img_no_normal);
                img_yes.setImageResource(R.mipmap.img_yes_normal);
                tv_change.setVisibility(View.GONE);
            } else if (itemListBean.getPassMark() == 1) {//合格
                img_yes.setImageResource(R.mipmap.img_yes_press);
                img_no.setImageResource(R.mipmap.img_no_normal);
                tv_change.setVisibility(View.GONE);
            } else if (itemListBean.getPassMark() == 2) {//不合格
                img_yes.setImageResource(R.mipmap.img_yes_normal);
                img_no.setImageResource(R.mipmap.img_no_press);
                tv_change.setVisibility(View.VISIBLE);
                // Opens HiddenTroubleInvestigationActivity with the item sn, plate, org and names.
                // Utils.isFastDoubleClick drops a rapid second tap so the screen is not opened
                // twice.
                tv_change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        int sn1 = itemListBean.getSn();
                        String examItemType = ParentList.get(groupPosition).getExamItemType();
                        String examItem = itemListBean.getExamItem();
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("sn", sn1);
                        mBundle.putString("plateNo", plateNo);
                        mBundle.putString("orgId", orgId);
                        mBundle.putString("examItemType", examItemType);
                        mBundle.putString("examItem", examItem);
                        startActivity(HiddenTroubleInvestigationActivity.class, mBundle);
                    }
                });

            }

            // Sends pass (value 1) for this item and records it on the bean, so submit validation
            // and later binds see it. The icons are updated directly, without notifying the
            // adapter.
            img_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (eTimeMark3 == 1) {
                        return;
                    }
                    int sn = itemListBean.getSn();
                    new Login().getUserVehTeExam(sn, 1, (HttpListener) context, 2);
                    itemListBean.setPassMark(1);//合格
                    img_yes.setImageResource(R.mipmap.img_yes_press);
                    img_no.setImageResource(R.mipmap.img_no_normal);
                    tv_change.setVisibility(View.GONE);
                }
            });
            // Sends fail (value 2) and stores it, then attaches the same hidden-trouble link that
            // a row bound in the failed state gets.
            img_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (eTimeMark3 == 1) {
                        return;
                    }
                    int sn = itemListBean.getSn();
                    new Login().getUserVehTeExam(sn, 2, (HttpListener) context, 2);
                    itemListBean.setPassMark(2);
                    img_yes.setImageResource(R.mipmap.img_yes_normal);
                    img_no.setImageResource(R.mipmap.img_no_press);
                    tv_change.setVisibility(View.VISIBLE);
                    tv_change.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Utils.isFastDoubleClick()) {
                                return;
                            }
                            int sn1 = itemListBean.getSn();
                            String examItemType = ParentList.get(groupPosition).getExamItemType();
                            String examItem = itemListBean.getExamItem();

                            Bundle mBundle = new Bundle();
                            mBundle.putInt("sn", sn1);
                            mBundle.putString("plateNo", plateNo);
                            mBundle.putString("orgId", orgId);
                            mBundle.putString("examItemType", examItemType);
                            mBundle.putString("examItem", examItem);

                            startActivity(HiddenTroubleInvestigationActivity.class, mBundle);

                        }
                    });
                }
            });

            // A read-only row cannot be edited or confirmed.
            if (eTimeMark3 == 1) {
                ed_threevehicles.setFocusable(false);
                tv_threevehicles.setEnabled(false);
                tv_threevehicles.setBackgroundResource(R.drawable.noveheelbutton);
            } else {
                ed_threevehicles.setFocusable(true);
                tv_threevehicles.setEnabled(true);
                tv_threevehicles.setBackgroundResource(R.drawable.shape_home_selector);

            }
            // Rejects text that is blank after trimming. Otherwise stores it on the bean, which
            // satisfies the inputType 2 check at submit, and sends it with request code 4. The
            // success toast is shown before any server reply.
            tv_threevehicles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eTimeMark3 == 1) {
                        return;
                    }
                    String s = ed_threevehicles.getText().toString().trim();
                    if (s.equals("")) {
                        showToast("描述不为空");
                    } else {
                        itemListBean.setInputDesc(s);
                        int sn = itemListBean.getSn();
                        showToast("确定成功");
                        new Login().getUserVehTeExamDesc(sn, s, (HttpListener) context, 4);
                    }

                }
            });

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
