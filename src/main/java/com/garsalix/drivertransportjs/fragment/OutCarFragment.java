/*
 * Runs one vehicle inspection form: it loads an exam record and its grouped checklist, lets the
 * user mark items pass or fail or confirm a text description, take up to five photos, get an
 * address from the location client, optionally draw a signature, and then submit. Photo upload
 * results arrive in onActivityResult and are kept in the "VehTeeUrl" shared preferences, and the
 * submit handler reads them back from there. Login requests report to onSuccess and onError by
 * request code: 1 loads the record, 2 sets an item's pass mark, 3 is the final submission, and 4
 * sends a description or signature value. eTimeMark1 == 1 makes the screen read-only.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
 * 晨检查验车界面
 */

public class OutCarFragment extends TwoBaseFgt {
    /**
     * Checklist view; initUi consumes group clicks, so the groups expanded in initVehTeeItemData
     * stay expanded.
     */
    @Bind(R.id.vehicles_expandablelistview)
    NestedExpandaleListView lv_vehicles;
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * Bound to the tv_vehicles view, which is the submit button handled in onClick; onSuccess
     * disables it when the loaded record already has a second photo.
     */
    @Bind(R.id.tv_vehicles)
    TextView tv_sure;
    @Bind(R.id.tv_year)
    TextView tv_year;
    @Bind(R.id.tv_month)
    TextView tv_month;
    @Bind(R.id.tv_car)
    TextView tv_car;
    @Bind(R.id.tv_first)
    TextView tv_first;
    @Bind(R.id.tv_second)
    TextView tv_second;
    @Bind(R.id.img_takephoto)
    ImageView img_takephoto;
    @Bind(R.id.img_takephoto1)
    ImageView img_takephoto1;
    /**
     * Shows the exam address stored on the record; tv_adress1 below shows the live location
     * result, and only tv_adress1 is read on submit.
     */
    @Bind(R.id.tv_check3)
    TextView tv_address;
    @Bind(R.id.tv_adress)
    TextView tv_adress1;
    /**
     * Button that clears the drawn signature; initData disables it and greys it out in read-only
     * mode.
     */
    @Bind(R.id.tv_after1)
    TextView tv_after1;
    @Bind(R.id.img_sign2)
    ImageView img_sign2;
    @Bind(R.id.le_sign)
    LinearLayout le_sign;
    /**
     * Drawing surface for the signature; save writes and uploads it only when getTouched() reports
     * that something was drawn.
     */
    @Bind(R.id.signatureview)
    LinePathView signatureview;
    /**
     * Record id taken from the fragment arguments; it is the first argument of every Login call
     * that loads or submits the record, but the checklist is fetched with the record's sn instead.
     */
    private int data;
    private String dateStr, mouth1, day1;//日期
    private Calendar calender;//日历
    private String plateNo;
    private String orgId;
    private MyExpandableListViewAdapter adapter;
    /**
     * Checklist groups; the same list instance is handed to the adapter and walked by the submit
     * validation, so initVehTeeItemData clears and refills it instead of replacing it.
     */
    private List<VehTeeItemBean.RowsBean> ParentList = new ArrayList<VehTeeItemBean.RowsBean>();
    /**
     * Maps each group bean to its item list. getGroupCount counts this map while group views index
     * ParentList, so both must hold the same number of entries for positions to line up.
     */
    Map<VehTeeItemBean.RowsBean, List<VehTeeItemBean.RowsBean.ItemListBean>> dataset = new HashMap<VehTeeItemBean.RowsBean, List<VehTeeItemBean.RowsBean.ItemListBean>>();
    @Bind(R.id.ed_vehicle)
    EditText ed_vehicle;
    @Bind(R.id.le_takephoto)
    LinearLayout le_takephoto;
    @Bind(R.id.img_takephoto2)
    ImageView img_takephoto2;
    @Bind(R.id.img_takephoto3)
    ImageView img_takephoto3;
    @Bind(R.id.img_takephoto4)
    ImageView img_takephoto4;
    @Bind(R.id.img_takephoto5)
    ImageView img_takephoto5;
    @Bind(R.id.tv_more5)
    TextView tv_more5;
    @Bind(R.id.tv_more6)
    TextView tv_more6;
    @Bind(R.id.tv_more7)
    TextView tv_more7;
    @Bind(R.id.tv_more8)
    TextView tv_more8;
    @Bind(R.id.scrollview)
    ScrollView mScrollview;
    /**
     * Created in initLocation, started by startLocation, stopped after the first non-null fix, and
     * released and set to null in destroyLocation.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    @Bind(R.id.re_adress)
    RelativeLayout re_adress;
    /**
     * Spinner shown before the final submission; onSuccess and onError dismiss it for request code
     * 3, and a new one is created for each submission.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Request code for the storage permission prompt; ActivityCompat.requestPermissions with an
     * activity delivers the answer to that activity's callback, and this fragment's
     * onRequestPermissionsResult only handles code 200.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Content type of the signature file part built in uploadImg.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Set from the arguments; only the value 100001 makes the signature block visible in initData,
     * and any other value, including the default 0 when no arguments are given, hides it.
     */
    private int ftId;
    /**
     * Set from the arguments: 1 puts the screen in read-only mode, and onSuccess renders photos
     * and the signature differently for 0 and 1 only.
     */
    private int eTimeMark1;
    /**
     * Address text built on submit from the location text followed directly by the user's
     * supplement.
     */
    private String addressstr;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_out_car;
    }

    @Override
    public void onUserVisible() {

    }

    /**
     * Sets up the location client before anything can call startLocation, prompts for storage
     * permission, and configures the list. It then copies plateNo, orgId, data, ftId and
     * eTimeMark1 from the arguments; without arguments the fields keep their defaults (null and
     * 0), which means an editable screen with the signature block hidden.
     */
    @Override
    public void initData() {
        initLocation();
        verifyStoragePermissions(getActivity());
        initUi();

        if (getArguments() != null) {
            plateNo = getArguments().getString("plateNo");
            orgId = getArguments().getString("orgId");
            tv_car.setText("车牌号:" + plateNo);
            data = getArguments().getInt("data");
            //上次签名样式，判断传过来的样式
            ftId = getArguments().getInt("ftId");
            eTimeMark1 = getArguments().getInt("eTimeMark1");

        }
        //判断上次签名样式，传过来不同的样式
        if (ftId == 100001) {
            le_sign.setVisibility(View.VISIBLE);
        } else {
            le_sign.setVisibility(View.GONE);
        }
        // Read-only mode disables the re-sign button so a loaded signature cannot be cleared;
        // otherwise it is enabled with its normal background.
        if (eTimeMark1 == 1) {

            tv_after1.setEnabled(false);
            tv_after1.setBackgroundResource(R.drawable.nobutton);

        } else {

            tv_after1.setEnabled(true);
            tv_after1.setBackgroundResource(R.drawable.shape_forget_selector);
        }
        // Only shows the cursor on the first press; returning false lets the EditText still handle
        // the event itself (focus, keyboard).
        ed_vehicle.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //点击EditText控件,让光标可见
                        ed_vehicle.setCursorVisible(true);
                        break;

                    default:
                        break;
                }
                return false;
            }
        });

    }

    /**
     * Handles only code 200, the fine-location request made in requestData; only the first result
     * is read because that request asks for a single permission. A grant starts location and a
     * denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            } else {
                Toast.makeText(getContext(), "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Hides the expand arrow, shows empty_view while the adapter has no groups, and returns true
     * from group clicks so the user cannot collapse a group.
     */
    private void initUi() {
        lv_vehicles.setGroupIndicator(null);
        lv_vehicles.setEmptyView(empty_view);
        lv_vehicles.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                //return true 点击分组不收起
                return true;
            }
        });

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    /**
     * Dispatches every bound click. Each branch except the re-sign button returns at once when
     * eTimeMark1 == 1, so in read-only mode photos, deletions and submission all do nothing.
     */
    @Override
    @OnClick({R.id.img_takephoto, R.id.img_takephoto1, R.id.img_takephoto2, R.id.img_takephoto3, R.id.img_takephoto4, R.id.img_takephoto5,
            R.id.tv_vehicles, R.id.tv_after1, R.id.tv_first, R.id.tv_second, R.id.tv_more5, R.id.tv_more6, R.id.tv_more7})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_takephoto://拍照1
                if (eTimeMark1 == 1) {
                    return;
                }
                // The camera opens only while the slot still shows its placeholder drawable,
                // compared through constant states. Once a captured bitmap or a server photo is
                // set, the tap does nothing and removal goes through the caption button. Request
                // code 0 writes photoUrl1 in onActivityResult.
                if (img_takephoto.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(getContext(), R.mipmap.photo1).getConstantState())) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(this.getContext(), "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 0);
                }
                break;
            case R.id.img_takephoto1://重要部位拍照
                if (eTimeMark1 == 1) {
                    return;
                }
                // Same placeholder test for the second photo; request code 1 writes photoUrl2.
                if (img_takephoto1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(getContext(), R.mipmap.photo2).getConstantState())) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(this.getContext(), "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 1);
                }
                break;
            case R.id.img_takephoto2://拍照2
                if (eTimeMark1 == 1) {
                    return;
                }
                // Extra photo slots use the shared photo_more placeholder; request codes 2, 3 and
                // 4 fill photoUrl3, photoUrl4 and photoUrl5 in that order.
                if (img_takephoto2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(getContext(), R.mipmap.photo_more).getConstantState())) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(this.getContext(), "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 2);
                }
                break;
            case R.id.img_takephoto3://拍照3
                if (eTimeMark1 == 1) {
                    return;
                }
                if (img_takephoto3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(getContext(), R.mipmap.photo_more).getConstantState())) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(this.getContext(), "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 3);
                }
                break;
            case R.id.img_takephoto4://拍照4
                if (eTimeMark1 == 1) {
                    return;
                }
                if (img_takephoto4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(getContext(), R.mipmap.photo_more).getConstantState())) {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(this.getContext(), "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 4);
                }
                break;
            case R.id.img_takephoto5://拍照5
                if (eTimeMark1 == 1) {
                    return;
                }
                // The sixth slot appears only after the fifth photo is added and just reports the
                // five-photo limit.
                Toast.makeText(getContext(), "上传照片最多五张", Toast.LENGTH_LONG).show();
                break;
            case R.id.tv_vehicles://提交
                if (eTimeMark1 == 1) {
                    return;
                }
                // Submission reads all five photo values from preferences rather than from the
                // views; a missing key becomes "", and photos shown from the server record are not
                // in preferences unless uploaded again here.
                SharedPreferences mPreferences = getActivity().getSharedPreferences("VehTeeUrl", Context.MODE_PRIVATE);
                String photoPath1 = mPreferences.getString("photoUrl1", "");
                String photoPath2 = mPreferences.getString("photoUrl2", "");
                String photoPath3 = mPreferences.getString("photoUrl3", "");
                String photoPath4 = mPreferences.getString("photoUrl4", "");
                String photoPath5 = mPreferences.getString("photoUrl5", "");
                //地址加补充
                String addstr = tv_adress1.getText().toString().trim();
                // The failure text written by the location listener is dropped so it cannot pass
                // as an address; for example, that text with an empty supplement gives addressstr
                // "" and the dialog below.
                if (addstr.equals("定位失败!")) {
                    addstr = "";
                }
                String smallstr = ed_vehicle.getText().toString().trim();
                // The two parts are joined with no separator, so a location of "A Road" and a
                // supplement of "Gate 2" give "A RoadGate 2".
                addressstr = addstr + smallstr;

                // Checks run in a fixed order (address, first photo, second photo, checklist), and
                // the first failure shows one dialog and stops; photos three to five are optional.
                if (addressstr.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this.getContext());
                    builder.setMessage("请输入地址后再提交");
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
                //判断是否有车头照
                if (photoPath1.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this.getContext());
                    builder.setMessage("请上传车头照片");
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
                //判断是否有重要部位照片
                if (photoPath2.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this.getContext());
                    builder.setMessage("请上传重要部位照片");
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
                //判断每一项是否已检查或已输入描述
                for (int i = 0; i < ParentList.size(); i++) {
                    List<VehTeeItemBean.RowsBean.ItemListBean> itemList = ParentList.get(i).getItemList();
                    for (int j = 0; j < itemList.size(); j++) {
                        if (itemList.get(j).getInputType() == 1) {
                            int passMark = itemList.get(j).getPassMark();
                            String examItem = itemList.get(j).getExamItem();
                            if (passMark == 0) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(this.getContext());
                                builder.setMessage("请检查: " + examItem);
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

                        } else if (itemList.get(j).getInputType() == 2) {
                            String inputDesc = itemList.get(j).getInputDesc();
                            String examItem = itemList.get(j).getExamItem();

                            if (inputDesc == null) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(this.getContext());
                                builder.setMessage("请检查: " + examItem + "是否确定输入");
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
                    }
                }
                // Writing the signature file needs storage permission, so submission stops with a
                // toast when it is missing; an exception thrown by the check itself is only logged
                // and submission continues.
                try {
                    if (ActivityCompat.checkSelfPermission(this.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShortToast(this.getContext(), "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Passes the fixed signature directory; save decides whether a signature upload
                // comes before the final request.
                save(fileDir, photoPath1, photoPath2, photoPath3, photoPath4, photoPath5, addressstr);
                break;
            case R.id.tv_after1://重签名，清除上次画的
                // Clears the drawing; read-only mode cannot reach this because initData disables
                // the button.
                signatureview.clear();
                break;
            case R.id.tv_first:
                if (eTimeMark1 == 1) {
                    return;
                }

                // The caption reads 删除 (delete) only after onActivityResult stored a new upload,
                // so other taps do nothing. Confirming removes photoUrl1 from preferences and
                // restores the placeholder that re-enables the camera tap; no server call is made.
                if (tv_first.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this.getContext());
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences mPreferences = getActivity().getSharedPreferences("VehTeeUrl", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = mPreferences.edit();
                            editor.remove("photoUrl1");
                            editor.commit();
                            img_takephoto.setImageResource(R.mipmap.photo1);
                            tv_first.setText("车头45°照片");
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
            case R.id.tv_more5:
                if (eTimeMark1 == 1) {
                    return;
                }

                // Deleting the third photo moves later photos down one slot in preferences and in
                // the views: photoUrl4/localurl4 become slot 3 and photoUrl5/localurl5 become slot
                // 4. For example, with photos in slots 3, 4 and 5, the old fourth photo moves to
                // img_takephoto2, the old fifth to img_takephoto3, and img_takephoto4 turns back
                // into an add placeholder.
                if (tv_more5.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this.getContext());
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences mPreferences = getActivity().getSharedPreferences("VehTeeUrl", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = mPreferences.edit();
                            editor.remove("photoUrl3");
                            editor.remove("localurl3");
                            editor.commit();
                            //判断photoUrl4和photoUrl5有没有值
                            String photoUrl4 = mPreferences.getString("photoUrl4", "");
                            String photoUrl5 = mPreferences.getString("photoUrl5", "");
                            String localurl4 = mPreferences.getString("localurl4", "");
                            String localurl5 = mPreferences.getString("localurl5", "");
                            // Both later photos exist: both shift, slot 5 is cleared, and tv_more5
                            // keeps its delete caption because slot three now holds the old fourth
                            // photo.
                            if (!photoUrl4.equals("") && !photoUrl5.equals("")) {
                                SharedPreferences mPreferences1 = getActivity().getSharedPreferences("VehTeeUrl", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = mPreferences1.edit();
                                editor1.putString("photoUrl3", photoUrl4);
                                editor1.putString("photoUrl4", photoUrl5);
                                editor1.putString("localurl3", localurl4);
                                editor1.putString("localurl4", localurl5);
                                editor1.remove("photoUrl5");
                                editor1.remove("localurl5");
                                editor1.commit();
                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto2.setVisibility(View.VISIBLE);

                                img_takephoto2.setContentDescription(localurl4);//图片的路径
                                Bitmap bm = HelpUtil.getBitmapByUrl(localurl4);
                                img_takephoto2.setImageBitmap(bm);

                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setContentDescription(localurl5);//图片的路径
                                Bitmap bm1 = HelpUtil.getBitmapByUrl(localurl5);
                                img_takephoto3.setImageBitmap(bm1);

                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setImageResource(R.mipmap.photo_more);

                                tv_more6.setVisibility(View.VISIBLE);
                                tv_more6.setText("上传更多照片");

                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_more8.setVisibility(View.INVISIBLE);
                            } else if (!photoUrl4.equals("")) {
                                SharedPreferences mPreferences1 = getActivity().getSharedPreferences("VehTeeUrl", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = mPreferences1.edit();
                                editor1.putString("photoUrl3", photoUrl4);
                                editor1.putString("localurl3", localurl4);
                                editor1.remove("photoUrl4");
                                editor1.remove("localurl4");
                                editor1.commit();
                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto2.setVisibility(View.VISIBLE);

                                img_takephoto2.setContentDescription(localurl4);//图片的路径
                                Bitmap bm = HelpUtil.getBitmapByUrl(localurl4);
                                img_takephoto2.setImageBitmap(bm);

                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setImageResource(R.mipmap.photo_more);

                                tv_more7.setVisibility(View.VISIBLE);
                                tv_more7.setText("上传更多照片");

                                img_takephoto4.setVisibility(View.INVISIBLE);
                                tv_more6.setVisibility(View.INVISIBLE);

                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_more8.setVisibility(View.INVISIBLE);

                            } else {

                                // No later photo: the extra row is hidden and slot three goes back
                                // to its add placeholder with the upload caption, which lets the
                                // camera tap open again.
                                le_takephoto.setVisibility(View.GONE);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setImageResource(R.mipmap.photo_more);
                                tv_more5.setVisibility(View.VISIBLE);
                                tv_more5.setText("上传更多照片");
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
            case R.id.tv_more6:
                if (eTimeMark1 == 1) {
                    return;
                }
                // Deleting the fifth photo needs no shifting because it is the last stored slot;
                // slot img_takephoto4 reverts to the add placeholder and the limit placeholder
                // beside it is hidden.
                if (tv_more6.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this.getContext());
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences mPreferences = getActivity().getSharedPreferences("VehTeeUrl", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = mPreferences.edit();
                            editor.remove("photoUrl5");
                            editor.remove("localurl5");
                            editor.commit();
                            le_takephoto.setVisibility(View.VISIBLE);
                            img_takephoto4.setImageResource(R.mipmap.photo_more);

                            tv_more6.setText("上传更多照片");

                            img_takephoto5.setVisibility(View.GONE);
                            tv_more8.setVisibility(View.GONE);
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
            case R.id.tv_more7:
                if (eTimeMark1 == 1) {
                    return;
                }

                // Deleting the fourth photo moves the fifth, if present, into slot 4 and leaves
                // the next slot as the add placeholder; otherwise slot img_takephoto3 itself
                // becomes the add placeholder.
                if (tv_more7.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this.getContext());
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences mPreferences = getActivity().getSharedPreferences("VehTeeUrl", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = mPreferences.edit();
                            editor.remove("photoUrl4");
                            editor.remove("localurl4");
                            editor.commit();
                            //判断photoUrl5有没有值
                            String photoUrl1 = mPreferences.getString("photoUrl5", "");
                            String localurl1 = mPreferences.getString("localurl5", "");
                            if (!photoUrl1.equals("")) {
                                SharedPreferences mPreferences1 = getActivity().getSharedPreferences("VehTeeUrl", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = mPreferences1.edit();
                                editor1.putString("photoUrl4", photoUrl1);
                                editor1.putString("localurl4", localurl1);
                                editor1.remove("photoUrl5");
                                editor1.remove("localurl5");
                                editor1.commit();
                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto3.setVisibility(View.VISIBLE);

                                img_takephoto3.setContentDescription(localurl1);//图片的路径
                                Bitmap bm = HelpUtil.getBitmapByUrl(localurl1);
                                img_takephoto3.setImageBitmap(bm);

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
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();

                }
                break;
            case R.id.tv_second:
                if (eTimeMark1 == 1) {
                    return;
                }

                // Mirrors the first-photo deletion: removes photoUrl2, restores the photo2
                // placeholder and the normal caption, without a server call.
                if (tv_second.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this.getContext());
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences mPreferences = getActivity().getSharedPreferences("VehTeeUrl", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = mPreferences.edit();
                            editor.remove("photoUrl2");
                            editor.commit();
                            img_takephoto1.setImageResource(R.mipmap.photo2);
                            tv_second.setText("重要部位照片");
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

        }
    }


    //定义存放文件的文件夹
    final File fileDir = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES), "Signname");

    /**
     * Creates the directory if needed and names the file with the default date-time format plus
     * ".png", so two saves in the same formatted second share a name and the second overwrites the
     * first. A drawn signature is written and uploaded first; without one, the final request is
     * sent at once with empty signature values.
     */
    private void save(final @NonNull File fileDir, String photoPath1, String photoPath2, String photoPath3, String photoPath4, String photoPath5, String address) {
        if (!fileDir.exists())
            fileDir.mkdirs();

        //定义存放图片文件的文件名
        String filename = ((SimpleDateFormat) DateFormat.getDateTimeInstance()).format(
                new Date()) + ".png";
        final File file = new File(fileDir, filename);
        final String filepath = file.getAbsolutePath();

        // In this path no spinner is shown during the upload; initsureData shows it only after the
        // upload succeeds.
        if (signatureview.getTouched()) {
            try {
                signatureview.save(filepath);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showShortToast(getContext(), "签名保存失败");
                return;
            }
            uploadImg(file, photoPath1, photoPath2, photoPath3, photoPath4, photoPath5, address);
        } else {
            // Not cancelable by touching outside; it stays until onSuccess or onError handles
            // request code 3.
            mProgressDialog = new ProgressDialog(getContext(), ProgressDialog.THEME_HOLO_DARK);
            mProgressDialog.setMessage("提交中...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);// 点击之外的地方事件无效
            mProgressDialog.show();
            // The second empty string stands where initsureData passes the value returned by the
            // signature upload, so an unsigned submission carries no signature reference.
            new Login().getUserVehTeExamSure(data, 1, address, photoPath1, photoPath2, photoPath3, photoPath4,
                    photoPath5, "", "", OutCarFragment.this, 3);
        }
    }

    //文件上传
    private void uploadImg(File file1, String photoPath1, String photoPath2, String photoPath3, String photoPath4, String photoPath5, String addressstr) {
        // The file part and oprType "8" are added together only for a non-null file; with null the
        // form has no parts.
        MultipartBody.Builder builders = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (file1 != null) {
            builders.addFormDataPart("vehExamImg", file1.getName(), RequestBody.create(MEDIA_TYPE_PNG, file1));
            builders.addFormDataPart("oprType", "8");
        }
        MultipartBody bodys = builders.build();

        Request request = new Request.Builder()
                .url("http://vehcheck.example:8000/app/vehTeeExam/uploadImg")
                .post(bodys)
                .build();

        // OkHttp runs these callbacks on a background thread. A failure is only logged, and since
        // no spinner is open yet the screen stays as it was.
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));


            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body can be read only once, so it is kept for both parsing and logging; a
                // non-2xx status or a missing data field stops the chain here.
                String json = response.body().string();
                SignByBean signByBean = response.isSuccessful() ? JSON.parseObject(json, SignByBean.class) : null;
                if (signByBean == null || signByBean.getData() == null) {
                    Log.e("上传失败", json);
                    return;
                }
                Log.e("上传成功", json);
                String data = signByBean.getData();
                // initsureData creates dialogs and views, so it is posted to the main thread
                // instead of running on the OkHttp thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        initsureData(data, photoPath1, photoPath2, photoPath3, photoPath4, photoPath5, addressstr);
                    }
                });


            }
        };
        client.newCall(request).enqueue(callback);
    }

    /**
     * Sends the upload's returned value with request code 4, whose failure shows the server
     * message in a dialog, and immediately shows the spinner and sends the final submission (code
     * 3) with the same value. It does not wait for the first response.
     */
    private void initsureData(String data1, String photoPath1, String photoPath2, String photoPath3, String photoPath4, String photoPath5, String address) {
        new Login().getUserVehTeExambeforeSure(data, 1, data1, OutCarFragment.this, 4);
        mProgressDialog = new ProgressDialog(getContext(), ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);// 点击之外的地方事件无效
        mProgressDialog.show();
        new Login().getUserVehTeExamSure(data, 1, address, photoPath1, photoPath2, photoPath3, photoPath4,
                photoPath5, "", data1, OutCarFragment.this, 3);
    }

    /**
     * One client per fragment instance; field initializers run at construction, so it exists
     * before uploadImg can be called.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Asks for both read and write storage only when write access is missing; an exception from
     * the check or request is logged and initData continues.
     */
    public void verifyStoragePermissions(Activity activity) {
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE");

            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the application context so the client does not keep the activity. It only configures
     * the client and listener; locating starts later from the permission result or from onSuccess.
     */
    private void initLocation() {
        // 初始化client
        locationClient = new AMapLocationClient(this.getContext().getApplicationContext());
        locationOption = getDefaultOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     *
     */
    private AMapLocationClientOption getDefaultOption() {
        // Asks for continuous updates every 2000 ms with a reverse-geocoded address and a 30000 ms
        // network timeout; the listener still stops after its first non-null result.
        // setLocationProtocol is static and applies to all clients in the process.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 高精度定位模式
        mOption.setGpsFirst(false);// 不优先使用GPS
        mOption.setHttpTimeOut(30000);// 网络请求超时时间30秒
        mOption.setInterval(2000);// 定位间隔2秒
        mOption.setNeedAddress(true);// 返回逆地理地址信息
        mOption.setOnceLocation(false);// 持续定位
        mOption.setOnceLocationLatest(false);// 不等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);// 网络请求协议为HTTP
        mOption.setSensorEnable(false);// 不使用传感器
        mOption.setWifiScan(true); // 开启wifi扫描
        mOption.setLocationCacheEnable(true); // 使用缓存定位
        return mOption;
    }

    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {

                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    sb.append(location.getAddress());
                }
                String result = sb.toString();
                tv_adress1.setText(result);

                stopLocation();//停止定位
            } else {
                tv_adress1.setText("定位失败!");
            }
        }
    };

    /**
     * 开始定位
     */
    private void startLocation() {
        // Applies the option again before starting so the client always runs with the defaults
        // built in initLocation.
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The null check makes repeated calls harmless; afterwards startLocation and stopLocation
        // must not run, since they use locationClient without a check.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Releases the location client when the fragment is destroyed so updates stop with it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }

    /**
     * Starts the record load (request code 1) and then asks for fine location if it has not been
     * granted. When permission already exists, location is started from onSuccess, and only when
     * the record has no stored address and no address is shown yet.
     */
    @Override
    public void requestData() {
        new Login().getDailyThreeVehiclesCourse(data, 1, OutCarFragment.this, 1);
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
            return;
        }


    }

    /**
     * Request code 1 fills the date, photos, address and signature from the record and then loads
     * the checklist; code 2 answers a pass-mark change; code 3 is a successful submission. Every
     * code is also passed to the base class afterwards.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        if (requestCode == 1) {

            VehicleQueryBean vehicleQueryBean = JSON.parseObject(result, VehicleQueryBean.class);
            VehicleQueryBean.DataBean dataBean = vehicleQueryBean.getData();
            // sn is the id used to fetch the checklist at the end of this branch.
            int sn = dataBean.getSn();
            long creationDate = dataBean.getCreationDate();

            // creationDate is in milliseconds. The "yyyy年MM月dd日" pattern puts the year and its
            // character in the first five characters, so substring(0, 5) is the year and the rest
            // is month and day. A record without a date shows today's date split the same way.
            if (creationDate > 0) {
                Date date = new Date(creationDate);
                String time = "";

                try {
                    time = new SimpleDateFormat("yyyy年MM月dd日").format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String year = time.substring(0, 5);
                String month = time.substring(5);
                tv_year.setText(year);
                tv_month.setText(month);
            } else {
                calender = Calendar.getInstance();
                SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy年MM月dd日");
                String time1 = simpleDate.format(new Date(System.currentTimeMillis()));
                String year = time1.substring(0, 5);
                tv_year.setText(year);
                String month = time1.substring(5);
                tv_month.setText(month);
            }

            //图片路径
            String photoUrl1 = dataBean.getPhotoUrl1();
            String photoUrl2 = dataBean.getPhotoUrl2();
            String photoUrl3 = dataBean.getPhotoUrl3();
            String photoUrl4 = dataBean.getPhotoUrl4();
            String photoUrl5 = dataBean.getPhotoUrl5();
            // In editable mode an empty slot shows its add placeholder, and a filled slot loads
            // the remote photo with no_data shown while loading. Because the view then no longer
            // holds the placeholder drawable, tapping it does not reopen the camera, and the
            // caption is not 删除, so it cannot be deleted either.
            if (eTimeMark1 == 0) {
                if (photoUrl1 == null || photoUrl1.equals("")) {
                    img_takephoto.setImageResource(R.mipmap.photo1);
                } else {
                    Picasso.with(getContext()).load(Uri.parse(photoUrl1)).placeholder(R.mipmap.no_data).into(img_takephoto);
                    tv_first.setText("车头45°照片");
                }

                if (photoUrl2 == null || photoUrl2.equals("")) {
                    img_takephoto1.setImageResource(R.mipmap.photo2);
                } else {
                    // When the record already has a second photo, submission is disabled; the same
                    // rule applies in read-only mode.
                    tv_sure.setEnabled(false);
                    tv_sure.setBackgroundResource(R.drawable.nobutton);
                    Picasso.with(getContext()).load(Uri.parse(photoUrl2)).placeholder(R.mipmap.no_data).into(img_takephoto1);
                    tv_second.setText("重要部位照片");
                }
                // Slot three either offers an add placeholder or shows the remote photo; the extra
                // row stays hidden unless a fourth photo exists.
                if (photoUrl3 == null || photoUrl3.equals("")) {
                    img_takephoto2.setVisibility(View.VISIBLE);
                    img_takephoto2.setImageResource(R.mipmap.photo_more);
                    tv_more5.setText("上传更多照片");
                    le_takephoto.setVisibility(View.GONE);
                } else {
                    le_takephoto.setVisibility(View.GONE);
                    tv_more5.setText("");
                    if (photoUrl4 == null || photoUrl4.equals("")) {
                        img_takephoto3.setVisibility(View.GONE);
                    }
                    img_takephoto2.setVisibility(View.VISIBLE);
                    Picasso.with(getContext()).load(Uri.parse(photoUrl3)).placeholder(R.mipmap.no_data).into(img_takephoto2);

                }
                // A fourth photo reveals the extra row; slot img_takephoto4 is hidden when there
                // is no fifth photo.
                if (photoUrl4 != null && !photoUrl4.equals("")) {
                    le_takephoto.setVisibility(View.VISIBLE);
                    tv_more7.setText("");
                    if (photoUrl5 == null || photoUrl5.equals("")) {
                        img_takephoto4.setVisibility(View.GONE);
                    }
                    img_takephoto3.setVisibility(View.VISIBLE);
                    Picasso.with(getContext()).load(Uri.parse(photoUrl4)).placeholder(R.mipmap.no_data).into(img_takephoto3);

                }
                // A fifth photo fills the last stored slot, so the limit placeholder stays hidden.
                if (photoUrl5 != null && !photoUrl5.equals("")) {
                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto5.setVisibility(View.GONE);
                    img_takephoto4.setVisibility(View.VISIBLE);
                    tv_more6.setText("");
                    Picasso.with(getContext()).load(Uri.parse(photoUrl5)).placeholder(R.mipmap.no_data).into(img_takephoto4);

                }
            } else if (eTimeMark1 == 1) {

                // Read-only mode hides empty slots and their captions instead of offering
                // placeholders; filled slots are loaded the same way as in editable mode.
                if (photoUrl1 == null || photoUrl1.equals("")) {
                    img_takephoto.setVisibility(View.INVISIBLE);
                    tv_first.setVisibility(View.INVISIBLE);
                } else {

                    Picasso.with(getContext()).load(Uri.parse(photoUrl1)).placeholder(R.mipmap.no_data).into(img_takephoto);
                    tv_first.setText("车头45°照片");
                }

                if (photoUrl2 == null || photoUrl2.equals("")) {
                    img_takephoto1.setVisibility(View.INVISIBLE);
                    tv_second.setVisibility(View.INVISIBLE);
                } else {
                    tv_sure.setEnabled(false);
                    tv_sure.setBackgroundResource(R.drawable.nobutton);
                    Picasso.with(getContext()).load(Uri.parse(photoUrl2)).placeholder(R.mipmap.no_data).into(img_takephoto1);
                    tv_second.setText("重要部位照片");

                }
                if (photoUrl3 == null || photoUrl3.equals("")) {
                    img_takephoto2.setVisibility(View.INVISIBLE);
                    tv_more5.setVisibility(View.INVISIBLE);
                    le_takephoto.setVisibility(View.GONE);
                } else {
                    le_takephoto.setVisibility(View.GONE);
                    tv_more5.setText("");
                    if (photoUrl4 == null || photoUrl4.equals("")) {
                        img_takephoto3.setVisibility(View.GONE);
                    }
                    img_takephoto2.setVisibility(View.VISIBLE);
                    Picasso.with(getContext()).load(Uri.parse(photoUrl3)).placeholder(R.mipmap.no_data).into(img_takephoto2);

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
            //检查地址
            String examAddress = dataBean.getExamAddress();
            // With no stored address, the live location row is shown and locating starts unless an
            // address is already displayed. With a stored address, that text is shown and locating
            // stops, but submission still reads tv_adress1 and the supplement.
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
            //签名图片的路径
            String examerSignPicUrl = dataBean.getExamerSignPicUrl();
            // Without a stored signature, editable mode offers the drawing view and read-only mode
            // shows the no_data1 image. With one, the remote image replaces the drawing view in
            // both modes.
            if (examerSignPicUrl == null) {
                if (eTimeMark1 == 0) {
                    signatureview.setVisibility(View.VISIBLE);
                    img_sign2.setVisibility(View.GONE);
                } else if (eTimeMark1 == 1) {
                    signatureview.setVisibility(View.GONE);
                    img_sign2.setVisibility(View.VISIBLE);
                    img_sign2.setImageResource(R.mipmap.no_data1);

                }
            } else {
                signatureview.setVisibility(View.GONE);
                img_sign2.setVisibility(View.VISIBLE);
                Picasso.with(getContext()).load(Uri.parse(examerSignPicUrl)).placeholder(R.mipmap.no_data1).into(img_sign2);

            }

            // Loads the checklist only after the record has been rendered, keyed by the record's
            // sn.
            initVehTeeItemData(sn);
        } else if (requestCode == 2) {

            // Pass-mark responses sent with this fragment as listener are parsed here; nothing on
            // screen changes.
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();
        } else if (requestCode == 3) {
            // After a successful submission the spinner is dismissed and the host activity
            // finished before the toast is shown.
            mProgressDialog.dismiss();
            getActivity().finish();
            showToast("提交成功");

        }
        super.onSuccess(result, call, response, requestCode);
    }

    @Override
    public void onError(String result, Call call, Response response, int requestCode) {
        // Both handled codes show the server's "msg" field in a dialog; only code 3 also dismisses
        // the spinner because only it follows one. Codes 1 and 2 go to the base class only.
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            String msg = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this.getContext());
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            });
            builder.create().show();

        } else if (requestCode == 4) {
            // A failure of the description or signature value request is reported on its own; a
            // code 3 submission sent just after it can still succeed.
            String msg = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this.getContext());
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
        super.onError(result, call, response, requestCode);
    }


    //车辆清单item
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<VehTeeItemBean.RowsBean> ParentList;
        private Map<VehTeeItemBean.RowsBean, List<VehTeeItemBean.RowsBean.ItemListBean>> dataset;
        private int touchedPosition;

        /**
         * Stores the caller's list and map by reference, so later clears and refills of those
         * collections are visible through this adapter.
         */
        public MyExpandableListViewAdapter(Context context, List<VehTeeItemBean.RowsBean> ParentList, Map<VehTeeItemBean.RowsBean, List<VehTeeItemBean.RowsBean.ItemListBean>> dataset) {
            super();
            this.context = context;
            this.ParentList = ParentList;
            this.dataset = dataset;
        }

        /**
         * Looks up the group bean in the map and then indexes its item list; a position out of
         * range throws.
         */
        public Object getChild(int groupPosition, int childPosition) {
            return dataset.get(ParentList.get(groupPosition)).get(childPosition);
        }

        /**
         * Ids are plain positions, consistent with hasStableIds returning false.
         */
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        /**
         * Rows are recycled, so every bind resets text, icons, visibility and listeners for the
         * current item. The listeners capture itemListBean and the positions of this bind. Tags
         * record the group and child position using layout ids as keys.
         */
        public View getChildView(final int parentPos, final int childPos, boolean isLastChild, View convertView,
                                 ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.child_veheel_item, null);
            }
            row.setTag(R.layout.parent_veheel_item, parentPos);
            row.setTag(R.layout.child_veheel_item, childPos);
            RelativeLayout re_threevehicles = (RelativeLayout) row.findViewById(R.id.re_threevehicles);//是否合格
            RelativeLayout re_threevehicles1 = (RelativeLayout) row.findViewById(R.id.re_threevehicles1);//描述输入
            TextView tv_veheel_child = (TextView) row.findViewById(R.id.tv_veheel_child);//车辆清单的项
            ImageView tv_change = (ImageView) row.findViewById(R.id.tv_change);//修复
            ImageView img_no = (ImageView) row.findViewById(R.id.img_no);//不合格
            ImageView img_yes = (ImageView) row.findViewById(R.id.img_yes);//合格
            EditText ed_threevehicles = (EditText) row.findViewById(R.id.ed_threevehicles);//描述
            TextView tv_threevehicles = (TextView) row.findViewById(R.id.tv_threevehicles);//确定

            final VehTeeItemBean.RowsBean.ItemListBean itemListBean = dataset.get(ParentList.get(parentPos)).get(childPos);
            String inputDesc = itemListBean.getInputDesc();
            tv_veheel_child.setText(itemListBean.getExamItem());
            int inputType = itemListBean.getInputType();
            // inputType 1 shows the pass/fail buttons and inputType 2 shows the description box;
            // only these two values change the blocks' visibility.
            if (inputType == 1) {
                re_threevehicles.setVisibility(View.VISIBLE);
                re_threevehicles1.setVisibility(View.GONE);

            } else if (inputType == 2) {
                re_threevehicles.setVisibility(View.GONE);
                re_threevehicles1.setVisibility(View.VISIBLE);
            }
            // Cleared explicitly because a recycled row would otherwise keep the previous item's
            // text.
            if (inputDesc == null) {
                ed_threevehicles.setText("");
            } else {
                ed_threevehicles.setText(inputDesc);
            }
            ed_threevehicles.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //点击EditText控件,让光标可见
                            ed_threevehicles.setCursorVisible(true);
                            break;

                        default:
                            break;
                    }
                    return false;
                }
            });


            //是否合格的状态
            int passMark = itemListBean.getPassMark();
            if (passMark == 0) {//未检查
                img_no.setImageResource(R.mipmap.img_no_normal);
                img_yes.setImageResource(R.mipmap.img_yes_normal);
                tv_change.setVisibility(View.GONE);
            } else if (passMark == 1) {//合格
                img_yes.setImageResource(R.mipmap.img_yes_press);
                img_no.setImageResource(R.mipmap.img_no_normal);
                tv_change.setVisibility(View.GONE);
            } else if (passMark == 2) {//不合格
                img_yes.setImageResource(R.mipmap.img_yes_normal);
                img_no.setImageResource(R.mipmap.img_no_press);
                tv_change.setVisibility(View.VISIBLE);
                // Opens the hidden-trouble screen with the item's sn, plateNo, orgId, group type
                // and item name; isFastDoubleClick keeps a quick second tap from opening it twice.
                tv_change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //防止多次点击
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        int sn = itemListBean.getSn();
                        String typeeltem = ParentList.get(parentPos).getExamItemType();
                        String tvitem = itemListBean.getExamItem();
                        Bundle bundle = new Bundle();
                        bundle.putInt("sn", sn);
                        bundle.putString("plateNo", plateNo);
                        bundle.putString("orgId", orgId);
                        bundle.putString("examItemType", typeeltem);
                        bundle.putString("examItem", tvitem);
                        startActivity(HiddenTroubleInvestigationActivity.class, bundle);
                    }
                });
            }

            // The request uses this adapter's context, which initVehTeeItemData sets to
            // getContext(), so responses go to the host activity's listener. The bean and icons
            // change at once, before any response, and the submit validation only checks the bean.
            img_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eTimeMark1 == 1) {
                        return;
                    }
                    int sn = itemListBean.getSn();
                    //合格按钮
                    new Login().getUserVehTeExam(sn, 1, (HttpListener) MyExpandableListViewAdapter.this.context, 2);
                    //改变状态和颜色
                    itemListBean.setPassMark(1);
                    img_yes.setImageResource(R.mipmap.img_yes_press);
                    img_no.setImageResource(R.mipmap.img_no_normal);
                    tv_change.setVisibility(View.GONE);
                }
            });
            // Same as the pass button but with mark 2, and it also shows and wires the repair
            // button, since it may have been hidden in this row until now.
            img_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (eTimeMark1 == 1) {
                        return;
                    }
                    int sn = itemListBean.getSn();
                    //不合格按钮
                    new Login().getUserVehTeExam(sn, 2, (HttpListener) MyExpandableListViewAdapter.this.context, 2);
                    //改变状态和颜色
                    itemListBean.setPassMark(2);
                    img_yes.setImageResource(R.mipmap.img_yes_normal);
                    img_no.setImageResource(R.mipmap.img_no_press);
                    tv_change.setVisibility(View.VISIBLE);
                    tv_change.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //防止多次点击
                            if (Utils.isFastDoubleClick()) {
                                return;
                            }
                            int sn = itemListBean.getSn();
                            String typeeltem = ParentList.get(parentPos).getExamItemType();
                            String tvitem = itemListBean.getExamItem();
                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            bundle.putString("plateNo", plateNo);
                            bundle.putString("orgId", orgId);
                            bundle.putString("examItemType", typeeltem);
                            bundle.putString("examItem", tvitem);
                            startActivity(HiddenTroubleInvestigationActivity.class, bundle);
                        }
                    });
                }
            });
            //只读状态下禁止输入描述
            if (eTimeMark1 == 1) {
                ed_threevehicles.setFocusable(false);
                tv_threevehicles.setEnabled(false);
                tv_threevehicles.setBackgroundResource(R.drawable.noveheelbutton);
            } else {
                ed_threevehicles.setFocusable(true);
                tv_threevehicles.setEnabled(true);
                tv_threevehicles.setBackgroundResource(R.drawable.shape_home_selector);
            }
            // Trims the text and rejects empty input. Otherwise it stores the description on the
            // bean, shows success and then sends it with request code 4, so the submit check
            // passes even if the server later rejects it.
            tv_threevehicles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eTimeMark1 == 1) {
                        return;
                    }
                    String s = ed_threevehicles.getText().toString().trim();
                    if (s.equals("")) {
                        showToast("描述不为空");
                        return;
                    }
                    itemListBean.setInputDesc(s);
                    int sn = itemListBean.getSn();
                    showToast("确定成功");
                    new Login().getUserVehTeExamDesc(sn, s, (HttpListener) MyExpandableListViewAdapter.this.context, 4);
                }
            });

            return row;
        }

        /**
         * Counts the items mapped to this group.
         */
        public int getChildrenCount(int groupPosition) {
            return dataset.get(this.ParentList.get(groupPosition)).size();
        }

        public Object getGroup(int groupPosition) {
            return dataset.get(this.ParentList.get(groupPosition));
        }

        /**
         * Counts the map's entries, not ParentList.
         */
        public int getGroupCount() {
            return this.dataset.size();
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * 创建分组标题UI
         */
        public View getGroupView(final int parentPos, boolean isExpanded, View convertView,
                                 ViewGroup parent) {

            // Binds the group title, tagging child position -1 so group rows can be told apart
            // from child rows. The bounds check guards against a position beyond ParentList, which
            // can happen because the group count comes from the map.
            View row = convertView;
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.parent_veheel_item, null);
            }
            row.setTag(R.layout.parent_veheel_item, parentPos);
            row.setTag(R.layout.child_veheel_item, -1);
            TextView tv_all = (TextView) row.findViewById(R.id.tv_all);//全部合格
            TextView tv_veheel_parent = (TextView) row.findViewById(R.id.tv_veheel_parent);//车辆清单

            if (ParentList != null && parentPos < ParentList.size()) {
                final VehTeeItemBean.RowsBean rowsBean = ParentList.get(parentPos);
                tv_veheel_parent.setText(rowsBean.getExamItemType());

                // Marks every inputType 1 item in the group as passed, sending one request per
                // item; inputType 2 items are left unchanged.
                tv_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (eTimeMark1 == 1) {
                            return;
                        }
                        List<VehTeeItemBean.RowsBean.ItemListBean> itemListBeanList = rowsBean.getItemList();
                        for (int i = 0; i < itemListBeanList.size(); i++) {
                            if (itemListBeanList.get(i).getInputType() == 1) {
                                itemListBeanList.get(i).setPassMark(1);
                                int sn = itemListBeanList.get(i).getSn();
                                //合格按钮
                                new Login().getUserVehTeExam(sn, 1, (HttpListener) MyExpandableListViewAdapter.this.context, 2);
                            }
                        }
                        // Collapsing and re-expanding the group rebinds its child rows so they
                        // show the new pass icons; the user cannot collapse groups, so the group
                        // ends expanded.
                        lv_vehicles.collapseGroup(parentPos);
                        lv_vehicles.expandGroup(parentPos);
                    }
                });
            }

            return row;
        }

        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    }

    //返回后
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 0 to 4 match the five photo slots opened from onClick. resultCode 1
        // carries "url" (stored for submission) and "localurl" (used for display), and a missing
        // or empty url is ignored; resultCode 2 shows a toast only when no data came back, and
        // other codes do nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String path = data.getStringExtra("url");
                String stringpath = data.getStringExtra("localurl");//图片所在的本地路径
                if (path == null || TextUtils.isEmpty(path)) {
                } else {
                    //存到SharedPreferences
                    SharedPreferences mPreferences = getActivity().getSharedPreferences("VehTeeUrl", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mPreferences.edit();
                    // The first two photos store only the uploaded url; a local path is kept just
                    // in the view's content description.
                    editor.putString("photoUrl1", path);
                    editor.commit();
                    img_takephoto.setContentDescription(stringpath);//图片的路径
                    Bitmap bm = HelpUtil.getBitmapByUrl(stringpath);
                    img_takephoto.setImageBitmap(bm);//设置图片
                    tv_first.setText("删除");//改变文字
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(getContext(), "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                    return;
                }
            }

        }
        if (requestCode == 1) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String path = data.getStringExtra("url");
                String stringpath = data.getStringExtra("localurl");//图片所在的本地路径
                if (path == null || TextUtils.isEmpty(path)) {
                } else {
                    SharedPreferences mPreferences = getActivity().getSharedPreferences("VehTeeUrl", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mPreferences.edit();
                    editor.putString("photoUrl2", path);
                    editor.commit();
                    img_takephoto1.setContentDescription(stringpath);//图片的路径
                    Bitmap bm = HelpUtil.getBitmapByUrl(stringpath);
                    img_takephoto1.setImageBitmap(bm);
                    tv_second.setText("删除");//改变文字
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(getContext(), "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
        if (requestCode == 2) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String stringpath = data.getStringExtra("localurl");//图片所在的本地路径
                String path = data.getStringExtra("url");
                if (path == null || TextUtils.isEmpty(path)) {
                } else {

                    //存到SharedPreferences
                    SharedPreferences mPreferences = getActivity().getSharedPreferences("VehTeeUrl", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mPreferences.edit();
                    // The extra slots also keep their local path, which the delete handlers need
                    // to redraw shifted photos.
                    editor.putString("photoUrl3", path);
                    editor.putString("localurl3", stringpath);
                    editor.commit();
                    // Filling slot three reveals slot four as the next add placeholder.
                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto2.setContentDescription(stringpath);//图片的路径
                    Bitmap bm = HelpUtil.getBitmapByUrl(stringpath);
                    img_takephoto2.setImageBitmap(bm);
                    tv_more5.setText("删除");//改变文字

                    img_takephoto3.setVisibility(View.VISIBLE);
                    img_takephoto3.setImageResource(R.mipmap.photo_more);
                    tv_more7.setVisibility(View.VISIBLE);
                    tv_more7.setText("上传更多照片");
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(getContext(), "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
        if (requestCode == 3) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String stringpath = data.getStringExtra("localurl");//图片所在的本地路径
                String path = data.getStringExtra("url");
                if (path == null || TextUtils.isEmpty(path)) {
                } else {
                    //存到SharedPreferences
                    SharedPreferences mPreferences = getActivity().getSharedPreferences("VehTeeUrl", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mPreferences.edit();
                    editor.putString("photoUrl4", path);
                    editor.putString("localurl4", stringpath);
                    editor.commit();
                    // Filling slot four reveals slot img_takephoto4 as the next add placeholder.
                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto3.setContentDescription(stringpath);//图片的路径
                    Bitmap bm = HelpUtil.getBitmapByUrl(stringpath);
                    img_takephoto3.setImageBitmap(bm);
                    tv_more7.setText("删除");//改变文字

                    img_takephoto4.setVisibility(View.VISIBLE);
                    tv_more6.setVisibility(View.VISIBLE);
                    img_takephoto4.setImageResource(R.mipmap.photo_more);
                    tv_more6.setText("上传更多照片");
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(getContext(), "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
        if (requestCode == 4) {//更多照片
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String stringpath = data.getStringExtra("localurl");//图片所在的本地路径
                String path = data.getStringExtra("url");
                if (path == null || TextUtils.isEmpty(path)) {
                } else {
                    //存到SharedPreferences
                    SharedPreferences mPreferences = getActivity().getSharedPreferences("VehTeeUrl", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mPreferences.edit();
                    editor.putString("photoUrl5", path);
                    editor.putString("localurl5", stringpath);
                    editor.commit();
                    // Filling the fifth stored photo reveals the last placeholder, which only
                    // reports the five-photo limit.
                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto4.setContentDescription(stringpath);//图片的路径
                    Bitmap bm = HelpUtil.getBitmapByUrl(stringpath);
                    img_takephoto4.setImageBitmap(bm);
                    tv_more6.setText("删除");//改变文字

                    img_takephoto5.setVisibility(View.VISIBLE);
                    img_takephoto5.setImageResource(R.mipmap.photo_more);
                    tv_more8.setVisibility(View.VISIBLE);
                    tv_more8.setText("上传更多照片");
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(getContext(), "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
    }


    //车辆清单ExpandableListView数据
    private void initVehTeeItemData(int data) {
        // Fetches the checklist by the record's sn, shadowing the data field. On success it
        // replaces the shared lists' contents, builds a new adapter each time and expands every
        // group.
        RequestParams params = new RequestParams("http://vehcheck.example:8000/sys/userVehTeeItem/" + data);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                VehTeeItemBean vehTeeItemBean = JSON.parseObject(result, VehTeeItemBean.class);
                List<VehTeeItemBean.RowsBean> rows = vehTeeItemBean.getRows();
                // Both collections are cleared first so a repeated load does not add the same
                // groups twice.
                ParentList.clear();
                dataset.clear();
                ParentList.addAll(rows);
                for (int i = 0; i < ParentList.size(); i++) {
                    List<VehTeeItemBean.RowsBean.ItemListBean> itemList = ParentList.get(i).getItemList();
                    //获得子项
                    dataset.put(ParentList.get(i), itemList);
                }
                //传递解析好的数据源到adapter
                adapter = new MyExpandableListViewAdapter(getContext(), ParentList, dataset);
                // The view can already be unbound when the response arrives, so the adapter is
                // attached only when it is still there.
                if (lv_vehicles != null) {
                    lv_vehicles.setAdapter(adapter);
                    for (int i = 0, count = adapter.getGroupCount(); i < count; i++) {
                        lv_vehicles.expandGroup(i);//默认展开
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed load only shows a toast; the empty view stays visible and no retry is
                // made.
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


}
