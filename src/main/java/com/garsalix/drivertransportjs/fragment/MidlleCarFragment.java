/*
 * Shows one vehicle inspection record and collects its results: date, plate, address, up to five
 * photos, and a grouped checklist of pass or fail marks and text descriptions, then submits them.
 * requestData loads the record with tag 1; onSuccess fills date, photos and address, then
 * initVehTeeItemData loads the checklist into ParentList and dataset, which the inner adapter
 * renders. Photo slots launch TakePhotoVehTeeActivity with request codes 0 to 4, and
 * onActivityResult and the delete dialogs keep the uploaded URLs in the VehTeeUrl1 preferences
 * that the submit branch reads. eTimeMark2 equal to 1 makes the screen read-only.
 */
package com.garsalix.drivertransportjs.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import com.garsalix.drivertransportjs.bean.VehTeeItemBean;
import com.garsalix.drivertransportjs.bean.VehicleQueryBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.NestedExpandaleListView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Network replies come back through onSuccess and onError with an int tag: 1 loads the record, 2
 * is a pass or fail mark, 3 is the final submit and 4 saves an item's description. initData reads
 * the bound views, so it depends on the view binder having run first.
 */
public class MidlleCarFragment extends TwoBaseFgt {

    @Bind(R.id.tv_year)
    TextView tv_year;
    @Bind(R.id.tv_month)
    TextView tv_month;
    /**
     * Bound to R.id.tv_vehicles; this is the submit button, disabled in read-only mode by initData
     * and handled by the tv_vehicles case of onClick.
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
     * Bound to R.id.tv_check3 and shows the address the record already holds. onSuccess makes
     * either this view or the re_adress block visible, never both.
     */
    @Bind(R.id.tv_check3)
    TextView tv_address;
    @Bind(R.id.ed_vehicle)
    EditText ed_vehicle;
    /**
     * Bound to R.id.tv_adress and receives the located address, or the location-failure text, from
     * locationListener. On submit its text is put in front of the typed ed_vehicle text.
     */
    @Bind(R.id.tv_adress)
    TextView tv_adress1;
    @Bind(R.id.re_adress)
    RelativeLayout re_adress;
    @Bind(R.id.vehicles_expandablelistview)
    NestedExpandaleListView lv_vehicles;
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * Photo slots map as follows: img_takephoto is slot 1 (request 0, key photoUrl1, label
     * tv_first), img_takephoto1 slot 2 (request 1, photoUrl2, tv_second), img_takephoto2 slot 3
     * (request 2, photoUrl3, tv_more5), img_takephoto3 slot 4 (request 3, photoUrl4, tv_more7) and
     * img_takephoto4 slot 5 (request 4, photoUrl5, tv_more6). img_takephoto5 with tv_more8 is a
     * sixth placeholder that only reports the five-photo limit.
     */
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
     * Shown by the branches that put the slot 4 view on screen, as a photo or a placeholder, and
     * hidden by those that leave slot 3 as the last slot shown.
     */
    @Bind(R.id.le_takephoto)
    LinearLayout le_takephoto;
    @Bind(R.id.tv_first)
    TextView tv_first;
    @Bind(R.id.tv_second)
    TextView tv_second;

    /**
     * Checklist groups in server order. The adapter keeps a reference to this same list, and
     * submit validation walks it.
     */
    private List<VehTeeItemBean.RowsBean> ParentList = new ArrayList<>();
    /**
     * Maps each group to its item list. The adapter takes its group count from the size of this
     * map and finds children through ParentList, so both must be refilled together, as
     * initVehTeeItemData does.
     */
    Map<VehTeeItemBean.RowsBean, List<VehTeeItemBean.RowsBean.ItemListBean>> dataset = new HashMap<>();
    /**
     * Record id from the arguments, sent with the tag 1 load and the tag 3 submit; it stays 0 when
     * the fragment has no arguments.
     */
    private int data;
    private int eTimeMark1;
    /**
     * 1 means read-only: photo taps, submit, marks, the select-all action and description saves
     * all return early, and onSuccess hides empty photo slots instead of showing placeholders. 0
     * is the editable mode.
     */
    private int eTimeMark2;
    private MyExpandableListViewAdapter adapter;
    private Calendar calender;
    private String plateNo;
    private String orgId;
    /**
     * Created on each submit and not cancelable, so only the tag 3 success or error branch closes
     * it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Location text plus typed detail, rebuilt on every submit tap.
     */
    private String addressstr;

    /**
     * One handler for all twelve clickable views; each case below is picked by view id, and the
     * binder's debouncing listener calls it.
     */
    @OnClick({R.id.tv_vehicles, R.id.img_takephoto, R.id.img_takephoto1, R.id.img_takephoto2, R.id.img_takephoto3, R.id.img_takephoto4, R.id.img_takephoto5, R.id.tv_first, R.id.tv_second, R.id.tv_more5, R.id.tv_more6, R.id.tv_more7})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A slot opens the camera only while it shows its empty placeholder. Drawables loaded
            // from the same resource share a ConstantState, while a photo set with setImageBitmap
            // or by Picasso has another, so tapping a filled slot does nothing. Example: after
            // onActivityResult puts the photo bitmap into img_takephoto, currentpk no longer
            // equals photo1 and taps are ignored until the delete dialog restores photo1.
            case R.id.img_takephoto:
                if (eTimeMark2 == 1) {
                    return;
                }
                Drawable drawable = img_takephoto.getDrawable();
                Drawable.ConstantState currentpk = drawable.getCurrent().getConstantState();
                Drawable.ConstantState photo1 = ContextCompat.getDrawable(getContext(), R.mipmap.photo1).getConstantState();
                if (currentpk.equals(photo1)) {
                    // The camera check runs before anything is started. When it fails, the toast
                    // tells the user to allow the camera in the phone's settings and no activity
                    // is launched.
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (cameraCanUse) {
                        // Request code 0 identifies slot 1 when the result returns to
                        // onActivityResult; the other slots use 1 to 4 in order.
                        startActivityForResult(TakePhotoVehTeeActivity.class, null, 0);
                    } else {
                        ToastUtil.showShortToast(getContext(), "请到手机设置界面里找驾运宝允许开启照相");
                    }
                }
                break;
            case R.id.img_takephoto1:
                if (eTimeMark2 == 1) {
                    return;
                }
                Drawable drawable1 = img_takephoto1.getDrawable();
                Drawable.ConstantState state = drawable1.getCurrent().getConstantState();
                Drawable.ConstantState photo3 = ContextCompat.getDrawable(getContext(), R.mipmap.photo3).getConstantState();
                if (state.equals(photo3)) {
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (cameraCanUse) {
                        startActivityForResult(TakePhotoVehTeeActivity.class, null, 1);
                    } else {
                        ToastUtil.showShortToast(getContext(), "请到手机设置界面里找驾运宝允许开启照相");
                    }
                }
                break;
            case R.id.img_takephoto2:
                if (eTimeMark2 == 1) {
                    return;
                }
                Drawable drawable2 = img_takephoto2.getDrawable();
                Drawable.ConstantState state1 = drawable2.getCurrent().getConstantState();
                // Slots 3 to 5 share the photo_more placeholder, so each is compared against that
                // resource rather than a slot-specific one.
                Drawable.ConstantState photo4 = ContextCompat.getDrawable(getContext(), R.mipmap.photo_more).getConstantState();
                if (state1.equals(photo4)) {
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (cameraCanUse) {
                        startActivityForResult(TakePhotoVehTeeActivity.class, null, 2);
                    } else {
                        ToastUtil.showShortToast(getContext(), "请到手机设置界面里找驾运宝允许开启照相");
                    }
                }
                break;
            case R.id.img_takephoto3:
                if (eTimeMark2 == 1) {
                    return;
                }
                Drawable drawable3 = img_takephoto3.getDrawable();
                Drawable.ConstantState state2 = drawable3.getCurrent().getConstantState();
                Drawable.ConstantState photo5 = ContextCompat.getDrawable(getContext(), R.mipmap.photo_more).getConstantState();
                if (state2.equals(photo5)) {
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (cameraCanUse) {
                        startActivityForResult(TakePhotoVehTeeActivity.class, null, 3);
                    } else {
                        ToastUtil.showShortToast(getContext(), "请到手机设置界面里找驾运宝允许开启照相");
                    }
                }
                break;
            case R.id.img_takephoto4:
                if (eTimeMark2 == 1) {
                    return;
                }
                Drawable drawable4 = img_takephoto4.getDrawable();
                Drawable.ConstantState state3 = drawable4.getCurrent().getConstantState();
                Drawable.ConstantState photo6 = ContextCompat.getDrawable(getContext(), R.mipmap.photo_more).getConstantState();
                if (state3.equals(photo6)) {
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (cameraCanUse) {
                        startActivityForResult(TakePhotoVehTeeActivity.class, null, 4);
                    } else {
                        ToastUtil.showShortToast(getContext(), "请到手机设置界面里找驾运宝允许开启照相");
                    }
                }
                break;
            // The sixth image only reports that at most five photos may be uploaded; it has no
            // request code.
            case R.id.img_takephoto5:
                if (eTimeMark2 == 1) {
                    return;
                }
                Toast.makeText(getContext(), "上传照片最多五张", Toast.LENGTH_LONG).show();
                break;
            // Submit: collects the address and the stored photo URLs, stops at the first missing
            // input with a dialog, and otherwise sends everything with tag 3.
            case R.id.tv_vehicles:
                if (eTimeMark2 == 1) {
                    return;
                }
                // Slots with no uploaded photo read as empty strings, and those empty strings are
                // sent as they are.
                SharedPreferences sp1 = getActivity().getSharedPreferences("VehTeeUrl1", Context.MODE_PRIVATE);
                String photoUrl1 = sp1.getString("photoUrl1", "");
                String photoUrl2 = sp1.getString("photoUrl2", "");
                String photoUrl3 = sp1.getString("photoUrl3", "");
                String photoUrl4 = sp1.getString("photoUrl4", "");
                String photoUrl5 = sp1.getString("photoUrl5", "");
                String s1 = tv_adress1.getText().toString().trim();
                // The location-failure text set by locationListener is not an address, so it is
                // dropped and the address can then come only from the typed field.
                if (s1.equals("定位失败!")) {
                    s1 = "";
                }
                String s2 = ed_vehicle.getText().toString().trim();
                // Example: located text "A" and typed "B" give "AB". The failure text plus an
                // empty field gives "", and the dialog below blocks the submit.
                addressstr = s1 + s2;
                if (addressstr.equals("")) {

                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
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
                // Items are checked group by group, and the method returns at the first gap, so
                // each tap reports one missing item.
                for (int i = 0; i < ParentList.size(); i++) {
                    List<VehTeeItemBean.RowsBean.ItemListBean> itemList = ParentList.get(i).getItemList();
                    for (int j = 0; j < itemList.size(); j++) {
                        // A pass or fail item (inputType 1) with passMark 0 has been marked
                        // neither way.
                        if (itemList.get(j).getInputType() == 1) {
                            int passMark = itemList.get(j).getPassMark();
                            String examItem = itemList.get(j).getExamItem();
                            if (passMark == 0) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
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
                            // A text item (inputType 2) counts as missing only when inputDesc is
                            // null; the row's confirm button only ever stores non-empty trimmed
                            // text.
                            if (inputDesc == null) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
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

                // Shown before the request goes out, and because it cannot be cancelled it blocks
                // the screen until the tag 3 reply closes it.
                mProgressDialog = new ProgressDialog(getContext(), ProgressDialog.THEME_HOLO_DARK);
                mProgressDialog.setMessage("提交中...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                // Sends the record id, the same literal 2 that requestData passes, the combined
                // address, the five stored URLs and two empty strings. The reply arrives with tag
                // 3.
                new Login().getUserVehTeExamSure(data, 2, addressstr, photoUrl1, photoUrl2, photoUrl3, photoUrl4, photoUrl5, "", "", this, 3);
                break;
            // Slot 3 delete: acts only when the label reads the delete text, which
            // onActivityResult sets after an upload. Otherwise the tap is ignored.
            case R.id.tv_more5:
                CharSequence charSequence = tv_more5.getText();
                if (charSequence.toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");

                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //清除缓存中内容
                                    SharedPreferences sp1 = getActivity().getSharedPreferences("VehTeeUrl1", Context.MODE_PRIVATE);
                                    // The slot 3 keys are removed and committed before slots 4 and
                                    // 5 are read. The branches below then move the remaining
                                    // photos down one slot so no gap is left.
                                    SharedPreferences.Editor editor10 = sp1.edit();
                                    editor10.remove("photoUrl3");
                                    editor10.remove("localurl3");
                                    editor10.commit();
                                    String photoUrl4 = sp1.getString("photoUrl4", "");
                                    String photoUrl5 = sp1.getString("photoUrl5", "");
                                    String localurl4 = sp1.getString("localurl4", "");
                                    String localurl5 = sp1.getString("localurl5", "");
                                    // Example: slots 3, 4 and 5 hold A, B and C. After deletion
                                    // slot 3 holds B and slot 4 holds C, slot 5 is cleared and
                                    // shows the placeholder with the upload label, and the sixth
                                    // placeholder is hidden. tv_more5 keeps its delete text
                                    // because slot 3 is filled again.
                                    if (!photoUrl4.equals("") && !photoUrl5.equals("")) {
                                        SharedPreferences preferences = getActivity().getSharedPreferences("VehTeeUrl1", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = preferences.edit();
                                        editor.putString("photoUrl3", photoUrl4);
                                        editor.putString("photoUrl4", photoUrl5);
                                        editor.putString("localurl3", localurl4);
                                        editor.putString("localurl4", localurl5);
                                        editor.remove("photoUrl5");
                                        editor.remove("localurl5");
                                        editor.commit();
                                        le_takephoto.setVisibility(View.VISIBLE);
                                        img_takephoto2.setVisibility(View.VISIBLE);
                                        img_takephoto2.setContentDescription(localurl4);
                                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(localurl4);
                                        img_takephoto2.setImageBitmap(bitmap1);
                                        img_takephoto3.setVisibility(View.VISIBLE);
                                        img_takephoto3.setContentDescription(localurl5);
                                        Bitmap bitmap2 = HelpUtil.getBitmapByUrl(localurl5);
                                        img_takephoto3.setImageBitmap(bitmap2);
                                        img_takephoto4.setVisibility(View.VISIBLE);
                                        img_takephoto4.setImageResource(R.mipmap.photo_more);
                                        tv_more6.setVisibility(View.VISIBLE);
                                        tv_more6.setText("上传更多照片");
                                        img_takephoto5.setVisibility(View.INVISIBLE);
                                        tv_more8.setVisibility(View.INVISIBLE);

                                    } else if (!photoUrl4.equals("")) {
                                        // Only slot 4 was filled: it moves to slot 3, and the slot
                                        // 4 view becomes the next empty placeholder.
                                        SharedPreferences preferences = getActivity().getSharedPreferences("VehTeeUrl1", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = preferences.edit();
                                        editor.putString("photoUrl3", photoUrl4);
                                        editor.putString("localurl3", localurl4);
                                        editor.remove("photoUrl4");
                                        editor.remove("localurl4");
                                        editor.commit();
                                        le_takephoto.setVisibility(View.VISIBLE);
                                        img_takephoto2.setVisibility(View.VISIBLE);
                                        img_takephoto2.setContentDescription(localurl4);
                                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(localurl4);
                                        img_takephoto2.setImageBitmap(bitmap1);
                                        img_takephoto3.setVisibility(View.VISIBLE);
                                        img_takephoto3.setImageResource(R.mipmap.photo_more);
                                        tv_more7.setVisibility(View.VISIBLE);
                                        tv_more7.setText("上传更多照片");
                                        img_takephoto4.setVisibility(View.INVISIBLE);
                                        tv_more6.setVisibility(View.INVISIBLE);
                                        img_takephoto5.setVisibility(View.INVISIBLE);
                                        tv_more8.setVisibility(View.INVISIBLE);
                                    } else {
                                        // Nothing to move: slot 3 itself becomes the empty
                                        // placeholder with the upload label, and the container for
                                        // the later slots is hidden.
                                        le_takephoto.setVisibility(View.GONE);
                                        img_takephoto2.setVisibility(View.VISIBLE);
                                        img_takephoto2.setImageResource(R.mipmap.photo_more);
                                        tv_more5.setVisibility(View.VISIBLE);
                                        tv_more5.setText("上传更多照片");
                                    }
                                }
                            });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();

                }
                break;
            // Slot 5 delete: as the last slot it needs no shifting. Only its keys are removed and
            // its view reset.
            case R.id.tv_more6:
                CharSequence charSequence1 = tv_more6.getText();
                if (charSequence1.toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");

                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //清除缓存中内容
                                    SharedPreferences sp1 = getActivity().getSharedPreferences("VehTeeUrl1", Context.MODE_PRIVATE);
                                    // Resetting img_takephoto4 to photo_more makes its next tap
                                    // open the camera for slot 5 again, and the sixth placeholder
                                    // is removed from layout.
                                    SharedPreferences.Editor editor10 = sp1.edit();
                                    editor10.remove("photoUrl5");
                                    editor10.remove("localurl5");
                                    editor10.commit();
                                    le_takephoto.setVisibility(View.VISIBLE);
                                    img_takephoto4.setImageResource(R.mipmap.photo_more);
                                    tv_more6.setText("上传更多照片");
                                    img_takephoto5.setVisibility(View.GONE);
                                    tv_more8.setVisibility(View.GONE);
                                    dialog.dismiss();
                                }
                            });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
                break;
            // Slot 4 delete: removes its keys, then moves slot 5 down into slot 4 if present,
            // following the same rule as the slot 3 case.
            case R.id.tv_more7:
                CharSequence charSequence2 = tv_more7.getText();
                if (charSequence2.toString().equals("删除")) {

                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");

                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //清除缓存中内容
                                    SharedPreferences sp1 = getActivity().getSharedPreferences("VehTeeUrl1", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor10 = sp1.edit();
                                    editor10.remove("photoUrl4");
                                    editor10.remove("localurl4");
                                    editor10.commit();
                                    String photoUrl5 = sp1.getString("photoUrl5", "");
                                    String localurl5 = sp1.getString("localurl5", "");
                                    // Example: slots 4 and 5 hold B and C; afterwards slot 4 holds
                                    // C and slot 5 shows the empty placeholder. When slot 5 was
                                    // empty, slot 4 becomes the placeholder and the views after it
                                    // are hidden.
                                    if (!photoUrl5.equals("")) {
                                        SharedPreferences preferences = getActivity().getSharedPreferences("VehTeeUrl1", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = preferences.edit();
                                        editor.putString("photoUrl4", photoUrl5);
                                        editor.putString("localurl4", localurl5);
                                        editor.remove("photoUrl5");
                                        editor.remove("localurl5");
                                        editor.commit();
                                        le_takephoto.setVisibility(View.VISIBLE);
                                        img_takephoto3.setVisibility(View.VISIBLE);
                                        img_takephoto3.setContentDescription(localurl5);
                                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(localurl5);
                                        img_takephoto3.setImageBitmap(bitmap1);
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
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
                break;
            // Slot 1 delete: only photoUrl1 is stored for this slot, so only that key is removed.
            // Restoring the photo1 placeholder makes the next tap open the camera again.
            case R.id.tv_first:
                CharSequence charSequence5 = tv_first.getText();
                if (charSequence5.toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");

                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences sp1 = getActivity().getSharedPreferences("VehTeeUrl1", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor10 = sp1.edit();
                            editor10.remove("photoUrl1");
                            editor10.commit();
                            img_takephoto.setImageResource(R.mipmap.photo1);
                            tv_first.setText("车头45°照片");
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
                break;
            // Slot 2 delete: same as slot 1, with photoUrl2 and the photo3 placeholder.
            case R.id.tv_second:
                CharSequence charSequence3 = tv_second.getText();
                if (charSequence3.toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");

                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences sp1 = getActivity().getSharedPreferences("VehTeeUrl1", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor10 = sp1.edit();
                            editor10.remove("photoUrl2");
                            editor10.commit();
                            img_takephoto1.setImageResource(R.mipmap.photo3);
                            tv_second.setText("重要部位照片");
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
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


    /**
     * Sets up the location client and the checklist view, reads the arguments, and applies
     * read-only mode to the submit button. Location is not started here; onSuccess starts it only
     * when the address is still needed.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        initLocation();
        initUi();
        // Without arguments, plateNo and orgId stay null and data and both marks stay 0, so the
        // screen opens in editable mode.
        if (null != getArguments()) {
            plateNo = getArguments().getString("plateNo");
            orgId = getArguments().getString("orgId");
            tv_car.setText("车牌号:"+plateNo);
            data = getArguments().getInt("data");
            eTimeMark1 = getArguments().getInt("eTimeMark1");
            eTimeMark2 = getArguments().getInt("eTimeMark2");
        }
        if (eTimeMark2 == 1) {
            tv_sure.setEnabled(false);
            tv_sure.setBackgroundResource(R.drawable.nobutton);
        } else {
            tv_sure.setEnabled(true);
            tv_sure.setBackgroundResource(R.drawable.shape_forget_selector);
        }
        ed_vehicle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_vehicle.setCursorVisible(true);
                }
                // Returning false lets the EditText handle the touch as usual; this listener only
                // makes the cursor visible.
                return false;
            }
        });
    }

    /**
     * Created in initLocation, then released and nulled by destroyLocation.
     */
    private AMapLocationClient locationClient;
    /**
     * Takes one location fix and then stops. The client runs in continuous mode, so stopLocation
     * after the first non-null result keeps the address view from being overwritten every
     * interval.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                // When errorCode is non-zero nothing is appended, so the address view is set to an
                // empty string rather than the failure text.
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功
                if (aMapLocation.getErrorCode() == 0) {
                    sb.append(aMapLocation.getAddress());
                }
                String s = sb.toString();
                tv_adress1.setText(s);
                stopLocation();
            } else {
                // A null result leaves the client running, so another fix is attempted after the
                // 2000 ms interval.
                tv_adress1.setText("定位失败!");
            }
        }
    };
    private AMapLocationClientOption locationOption;

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getContext().getApplicationContext());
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
        // Address lookup is turned on because the listener reads getAddress; the other settings
        // tune how the fix is obtained.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置不优先使用gps
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        // Continuous mode with the 2000 ms interval is what retries after a null result; the
        // listener itself stops the client once it gets a usable callback.
        mOption.setOnceLocation(false);//设置为持续定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        // This protocol setter is static, so it applies to every location client in the process,
        // not only to this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        return mOption;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_midlle_car;
    }

    /**
     * Prepares the checklist view: no group arrow, empty_view while there are no groups, and
     * groups that cannot be toggled by tapping.
     */
    private void initUi() {
        //去掉默认向下小箭头
        lv_vehicles.setGroupIndicator(null);
        lv_vehicles.setEmptyView(empty_view);
        //设置父节点不可点击
        lv_vehicles.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes the group click, so users cannot collapse or expand
                // groups. initVehTeeItemData expands all of them instead.
                return true;
            }
        });
    }


    /**
     * 开始定位
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // The option is set again before starting, so the client starts with it even after an
        // earlier stop.
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // Stops updates but keeps the client, so startLocation can restart it later.
        locationClient.stopLocation();
    }

/**
 * Destroys the client and nulls both fields; because of the null check, a second call does
 * nothing.
 */
private void destroyLocation() {
    if (null != locationClient) {
        locationClient.onDestroy();
        locationClient = null;
        locationOption = null;
    }
}

    /**
     * Releases the location client when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }

    /**
     * Loads the record for the id in data with tag 1; the reply drives the rest of the screen
     * through onSuccess.
     */
    @Override
    public void requestData() {
        new Login().getDailyThreeVehiclesCourse(data, 2, this, 1);
    }

    /**
     * Routes replies by tag; every tag also reaches the base class's onSuccess at the end.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // Tag 1: the record reply fills the date, photos and address, then starts the checklist
        // load with the record's sn.
        if (what == 1) {
            VehicleQueryBean bean = JSON.parseObject(result, VehicleQueryBean.class);
            VehicleQueryBean.DataBean data = bean.getData();
            int sn = data.getSn();
            long date2 = data.getCreationDate();
            // A positive creationDate is shown as the record's date; otherwise today's date is
            // used. The pattern puts a four-digit year and its suffix character first, so
            // substring(0, 5) is the year part and the rest is month and day.
            if (date2 > 0) {
                Date date = new Date(date2);
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                String time = "";
                try {
                    time = format.format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //截取年
                String year = time.substring(0, 5);
                //截取月日
                String s = time.substring(5);
                tv_year.setText(year);
                tv_month.setText(s);
            } else {
                //得到系统时间
                calender = Calendar.getInstance();
                // Same split as above, applied to the current system time.
                SimpleDateFormat sdformat = new SimpleDateFormat("yyyy年MM月dd日");
                String date3 = sdformat.format(new Date(System.currentTimeMillis()));
                //截取年
                String year = date3.substring(0, 5);
                tv_year.setText(year);
                //截取月日
                String s = date3.substring(5);
                tv_month.setText(s);
            }

            String photoUrl1 = data.getPhotoUrl1();
            String photoUrl2 = data.getPhotoUrl2();
            String photoUrl3 = data.getPhotoUrl3();
            String photoUrl4 = data.getPhotoUrl4();
            String photoUrl5 = data.getPhotoUrl5();
            // Editable mode: an empty slot 1 or 2 shows its placeholder so a tap opens the camera.
            // Slots 3 to 5 are chained, each filled slot revealing the next one.
            if (eTimeMark2 == 0) {
                // A photo loaded from the server shows the remote image with no_data as
                // placeholder. Its label is not set to the delete text and its image is not the
                // placeholder, so in this screen it can be neither replaced nor deleted.
                if (photoUrl1 == null || photoUrl1.equals("")) {
                    img_takephoto.setImageResource(R.mipmap.photo1);
                } else {
                    Picasso.with(getContext()).load(Uri.parse(photoUrl1)).placeholder(R.mipmap.no_data).into(img_takephoto);
                    tv_first.setText("车头45°照片");
                }
                if (photoUrl2 == null || photoUrl2.equals("")) {
                    img_takephoto1.setImageResource(R.mipmap.photo3);
                } else {
                    Picasso.with(getContext()).load(Uri.parse(photoUrl2)).placeholder(R.mipmap.no_data).into(img_takephoto1);
                    tv_second.setText("重要部位照片");
                }
                // Slot 3 empty: it becomes the placeholder for the next photo, and the container
                // for the later slots stays hidden.
                if (photoUrl3 == null || photoUrl3.equals("")) {
                    img_takephoto2.setVisibility(View.VISIBLE);
                    img_takephoto2.setImageResource(R.mipmap.photo_more);
                    tv_more5.setText("上传更多照片");
                    le_takephoto.setVisibility(View.GONE);
                } else {
                    // Slot 3 filled: its label is cleared, and the slot 4 view is hidden unless
                    // the record also has a fourth photo.
                    le_takephoto.setVisibility(View.GONE);
                    tv_more5.setText("");
                    if (photoUrl4 == null || photoUrl4.equals("")) {
                        img_takephoto3.setVisibility(View.GONE);
                    }
                    img_takephoto2.setVisibility(View.VISIBLE);
                    Picasso.with(getContext()).load(Uri.parse(photoUrl3)).placeholder(R.mipmap.no_data).into(img_takephoto2);
                }
                // Slot 4 filled: the container is shown and the slot 5 view hidden unless a fifth
                // photo exists. The empty if branches leave the views as they were.
                if (photoUrl4 == null || photoUrl4.equals("")) {
                } else {
                    le_takephoto.setVisibility(View.VISIBLE);
                    tv_more7.setText("");
                    if (photoUrl5 == null || photoUrl5.equals("")) {
                        img_takephoto4.setVisibility(View.GONE);
                    }
                    img_takephoto3.setVisibility(View.VISIBLE);
                    Picasso.with(getContext()).load(Uri.parse(photoUrl4)).placeholder(R.mipmap.no_data).into(img_takephoto3);
                }
                // Slot 5 filled: the sixth placeholder stays hidden because all five photos exist.
                if (photoUrl5 == null || photoUrl5.equals("")) {
                } else {
                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto5.setVisibility(View.GONE);
                    img_takephoto4.setVisibility(View.VISIBLE);
                    tv_more6.setText("");
                    Picasso.with(getContext()).load(Uri.parse(photoUrl5)).placeholder(R.mipmap.no_data).into(img_takephoto4);
                }
            }else if (eTimeMark2 == 1){
                // Read-only mode uses the same chaining, but an empty slot 1, 2 or 3 is hidden
                // along with its label instead of offering a placeholder. Values of eTimeMark2
                // other than 0 and 1 change no photo views.
                if (photoUrl1 == null || photoUrl1.equals("")) {
                    img_takephoto.setVisibility(View.GONE);
                    tv_first.setVisibility(View.GONE);
                } else {
                    Picasso.with(getContext()).load(Uri.parse(photoUrl1)).placeholder(R.mipmap.no_data).into(img_takephoto);
                    tv_first.setText("车头45°照片");
                }
                if (photoUrl2 == null || photoUrl2.equals("")) {
                    img_takephoto1.setVisibility(View.GONE);
                    tv_second.setVisibility(View.GONE);
                } else {
                    Picasso.with(getContext()).load(Uri.parse(photoUrl2)).placeholder(R.mipmap.no_data).into(img_takephoto1);
                    tv_second.setText("重要部位照片");
                }
                if (photoUrl3 == null || photoUrl3.equals("")) {
                    img_takephoto2.setVisibility(View.GONE);
                    le_takephoto.setVisibility(View.GONE);
                    tv_more5.setVisibility(View.GONE);
                } else {
                    le_takephoto.setVisibility(View.GONE);
                    tv_more5.setText("");
                    if (photoUrl4 == null || photoUrl4.equals("")) {
                        img_takephoto3.setVisibility(View.GONE);
                    }
                    img_takephoto2.setVisibility(View.VISIBLE);
                    Picasso.with(getContext()).load(Uri.parse(photoUrl3)).placeholder(R.mipmap.no_data).into(img_takephoto2);
                }
                if (photoUrl4 == null || photoUrl4.equals("")) {
                } else {
                    le_takephoto.setVisibility(View.VISIBLE);
                    tv_more7.setText("");
                    if (photoUrl5 == null || photoUrl5.equals("")) {
                        img_takephoto4.setVisibility(View.GONE);
                    }
                    img_takephoto3.setVisibility(View.VISIBLE);
                    Picasso.with(getContext()).load(Uri.parse(photoUrl4)).placeholder(R.mipmap.no_data).into(img_takephoto3);
                }
                if (photoUrl5 == null || photoUrl5.equals("")) {
                } else {
                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto5.setVisibility(View.GONE);
                    img_takephoto4.setVisibility(View.VISIBLE);
                    tv_more6.setText("");
                    Picasso.with(getContext()).load(Uri.parse(photoUrl5)).placeholder(R.mipmap.no_data).into(img_takephoto4);
                }
            }
            // A null examAddress means the record has no address yet: the editable address block
            // is shown and location may run. Otherwise the stored address is shown and location is
            // stopped.
            String examAddress = data.getExamAddress();
            if (examAddress == null) {
                re_adress.setVisibility(View.VISIBLE);
                tv_address.setVisibility(View.GONE);
                CharSequence text = tv_adress1.getText();
                // An empty text, including the one written after a location error, starts a new
                // fix. Any other text, even the failure text, stops the client.
                if (text.toString().equals("")) {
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
            // The checklist is keyed by the record's sn, not by the data id used to load the
            // record itself.
            initVehTeeItemData(sn);
        }
        // Tag 2 replies are parsed, but nothing on screen changes, because the mark is applied
        // locally before the request is sent.
        if (what == 2) {

            CheckBean bean = JSON.parseObject(result, CheckBean.class);
            String msg = bean.getMsg();
        }
        // Submit succeeded: the progress dialog is closed, then the host activity is finished and
        // the success toast shown.
        if (what == 3) {
            mProgressDialog.dismiss();
            getActivity().finish();
            showToast("提交成功");
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onError(String inputMessage, Call call, Response response, int what) {
        // Submit failed: the dialog is closed so the user can correct the input and retry, and the
        // msg field of the reply is shown.
        if (what == 3) {
            mProgressDialog.dismiss();
            // On failure, the error body is read as JSON so its msg can be shown. Tag 2
            // errors fall through to super only, so a failed pass or fail mark is not reported
            // here.
            String msg = AppJsonUtil.getString(inputMessage, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage(msg);
            builder.setTitle("提示:");

            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (what == 4) {
            // Description save failed: the reply's msg is shown. The description was stored on the
            // item before the request, so submit validation still treats it as entered.
            String msg = AppJsonUtil.getString(inputMessage, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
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
        // Every tag, including those handled above, also reaches the base class's onError.
        super.onError(inputMessage, call, response, what);
    }

    /**
     * Receives results from TakePhotoVehTeeActivity. requestCode 0 to 4 is the slot index used in
     * onClick; resultCode 1 carries the uploaded name in "url" and the local file path in
     * "localurl"; resultCode 2 with no Intent is a failed upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String picname = data.getStringExtra("url");
                String localurl = data.getStringExtra("localurl");
                // A missing or empty url leaves the slot unchanged, so it still shows its
                // placeholder and can be tapped again.
                if (picname == null || TextUtils.isEmpty(picname)) {
                    return;
                } else {
                    SharedPreferences preferences = getActivity().getSharedPreferences("VehTeeUrl1", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    // Slots 1 and 2 keep only the URL. The local path is stored only for slots 3
                    // to 5, whose delete handlers redraw moved photos from it.
                    editor.putString("photoUrl1", picname);
                    editor.commit();
                    img_takephoto.setContentDescription(localurl);
                    Bitmap bitmap1 = HelpUtil.getBitmapByUrl(localurl);
                    img_takephoto.setImageBitmap(bitmap1);
                    // The delete label arms the tv_first case in onClick. The bitmap now in the
                    // view also stops further taps from opening the camera.
                    tv_first.setText("删除");
                }
            } else if (resultCode == 2) {
                // A failure with no data only warns; the slot is left as it was so the user can
                // take the photo again.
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
                String picname = data.getStringExtra("url");
                String localurl = data.getStringExtra("localurl");
                if (picname == null || TextUtils.isEmpty(picname)) {
                    return;
                } else {
                    SharedPreferences preferences = getActivity().getSharedPreferences("VehTeeUrl1", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("photoUrl2", picname);
                    editor.commit();
                    img_takephoto1.setContentDescription(localurl);
                    Bitmap bitmap1 = HelpUtil.getBitmapByUrl(localurl);
                    img_takephoto1.setImageBitmap(bitmap1);
                    tv_second.setText("删除");
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(getContext(), "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
        // Slot 3 result: stores the URL and local path, then reveals slot 4 as the next
        // placeholder with its upload label.
        if (requestCode == 2) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String localurl = data.getStringExtra("localurl");
                String picname = data.getStringExtra("url");
                if (picname == null || TextUtils.isEmpty(picname)) {
                    return;
                } else {
                    SharedPreferences preferences = getActivity().getSharedPreferences("VehTeeUrl1", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("photoUrl3", picname);
                    editor.putString("localurl3", localurl);
                    editor.commit();
                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto2.setContentDescription(localurl);
                    Bitmap bitmap1 = HelpUtil.getBitmapByUrl(localurl);
                    img_takephoto2.setImageBitmap(bitmap1);
                    tv_more5.setText("删除");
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
        // Slot 4 result: same pattern, revealing slot 5 as the next placeholder.
        if (requestCode == 3) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String localurl = data.getStringExtra("localurl");
                String picname = data.getStringExtra("url");
                if (picname == null || TextUtils.isEmpty(picname)) {
                    return;
                } else {
                    SharedPreferences preferences = getActivity().getSharedPreferences("VehTeeUrl1", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("photoUrl4", picname);
                    editor.putString("localurl4", localurl);
                    editor.commit();
                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto3.setContentDescription(localurl);
                    Bitmap bitmap1 = HelpUtil.getBitmapByUrl(localurl);
                    img_takephoto3.setImageBitmap(bitmap1);
                    tv_more7.setText("删除");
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
        // Slot 5 result: reveals the sixth placeholder, whose tap only reports the five-photo
        // limit.
        if (requestCode == 4) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String localurl = data.getStringExtra("localurl");
                String picname = data.getStringExtra("url");
                if (picname == null || TextUtils.isEmpty(picname)) {
                    return;
                } else {
                    SharedPreferences preferences = getActivity().getSharedPreferences("VehTeeUrl1", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("photoUrl5", picname);
                    editor.putString("localurl5", localurl);
                    editor.commit();
                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto4.setContentDescription(localurl);
                    Bitmap bitmap1 = HelpUtil.getBitmapByUrl(localurl);
                    img_takephoto4.setImageBitmap(bitmap1);
                    tv_more6.setText("删除");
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


    /**
     * Loads the checklist for the given sn with a plain GET on the xUtils client and rebuilds the
     * adapter from the reply. This request goes outside the Login helper and carries no tag.
     */
    private void initVehTeeItemData(int sn) {
        String httpUrl = "http://vehicle-check.example:8000/sys/userVehTeeItem/";
        String url = httpUrl + sn;
        RequestParams params = new RequestParams(url);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                VehTeeItemBean bean = JSON.parseObject(result, VehTeeItemBean.class);
                List<VehTeeItemBean.RowsBean> rows = bean.getRows();
                // Both collections are cleared before refilling, so a repeated load replaces the
                // groups instead of appending to them.
                ParentList.clear();
                dataset.clear();
                ParentList.addAll(rows);
                for (int i = 0; i < ParentList.size(); i++) {
                    List<VehTeeItemBean.RowsBean.ItemListBean> itemList = ParentList.get(i).getItemList();
                    dataset.put(ParentList.get(i), itemList);
                }
                // A new adapter is built on every load, but it holds the same list and map objects
                // as the fragment.
                adapter = new MyExpandableListViewAdapter(getContext(), ParentList, dataset);
                // The reply can arrive after the views were unbound and lv_vehicles set to null.
                // In that case the data is kept but nothing is drawn.
                if (lv_vehicles != null) {
                    lv_vehicles.setAdapter(adapter);
                    // Every group is expanded because initUi makes group taps do nothing, so the
                    // user could not open a collapsed group.
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        lv_vehicles.expandGroup(i);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request only shows a toast, and the list keeps whatever it showed
                // before.
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Two-level adapter: groups are the entries of ParentList, and children are their item lists
     * taken from dataset. It renders each item's current state and sends marks and descriptions
     * straight from the row views.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<VehTeeItemBean.RowsBean> ParentList;
        private Map<VehTeeItemBean.RowsBean, List<VehTeeItemBean.RowsBean.ItemListBean>> dataset;

        /**
         * Stores references, not copies, so items changed through the rows are the same objects
         * that submit validation reads.
         */
        public MyExpandableListViewAdapter(Context context, List<VehTeeItemBean.RowsBean> ParentList, Map<VehTeeItemBean.RowsBean, List<VehTeeItemBean.RowsBean.ItemListBean>> dataset) {
            this.context = context;
            this.ParentList = ParentList;
            this.dataset = dataset;
        }

        //获取指定组中的指定子元素数据。


        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Looks up the group object in ParentList, then its items in dataset; both must hold
            // matching entries for every position.
            return dataset.get(ParentList.get(groupPosition)).get(childPosition);
        }

        //获取组的个数。
        @Override
        public int getGroupCount() {
            // Counts map entries rather than list entries; the two agree as long as every group is
            // a distinct key.
            return dataset.size();
        }

        //获取指定组中的子元素个数。
        @Override
        public int getChildrenCount(int groupPosition) {

            return dataset.get(ParentList.get(groupPosition)).size();
        }

        //获取指定组中的数据
        @Override
        public Object getGroup(int groupPosition) {
            // Returns the group's item list rather than the RowsBean itself.
            return dataset.get(ParentList.get(groupPosition));
        }


        /**
         * Ids are plain positions; with hasStableIds false the list does not rely on them across
         * data changes.
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        //获取组的视图
        @Override
        public View getGroupView(final int parentPos, boolean isExpanded,
                                 View view, ViewGroup parent) {
            // A recycled row view is reused as is; only a null view is inflated.
            if (view == null) {
                view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.parent_veheel_item, null);
            }
            // The tags record which group the view shows, with -1 as the child tag to mark it as a
            // group row.
            view.setTag(R.layout.parent_veheel_item, parentPos);
            view.setTag(R.layout.child_veheel_item, -1);
            TextView tv_all = (TextView) view.findViewById(R.id.tv_all);
            TextView textViewP = (TextView) view.findViewById(R.id.tv_veheel_parent);
            // A position outside the list returns the view without setting text or a listener.
            if (ParentList == null || parentPos >= ParentList.size()) {
                return view;
            }
            final VehTeeItemBean.RowsBean rowsBean = ParentList.get(parentPos);
            textViewP.setText(rowsBean.getExamItemType());
            // Select-all for the group: every pass or fail item is marked pass locally, and one
            // tag 2 request is sent per item.
            tv_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eTimeMark2 == 1) {
                        return;
                    }
                    List<VehTeeItemBean.RowsBean.ItemListBean> itemList = rowsBean.getItemList();
                    for (int i = 0; i < itemList.size(); i++) {
                        if (itemList.get(i).getInputType() == 1) {
                            itemList.get(i).setPassMark(1);
                            int sn = itemList.get(i).getSn();
                            // The host activity given to the adapter as context is cast to
                            // HttpListener, so it must implement it, and these replies go to it.
                            new Login().getUserVehTeExam(sn, 1, (HttpListener) context, 2);
                        }
                    }
                    // Collapsing and re-expanding the group forces its child rows to be redrawn
                    // with the new marks.
                    lv_vehicles.collapseGroup(parentPos);
                    lv_vehicles.expandGroup(parentPos);
                }
            });


            return view;

        }

        //获取子组件的视图
        @Override
        public View getChildView(final int parentPos, int childPos, boolean isLastChild,
                                 View view, ViewGroup parent) {
            // Child rows are recycled too, which is why every listener and image below is set
            // again on each call rather than only when the row is inflated.
            if (view == null) {
                view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.child_veheel_item, null);
            }
            view.setTag(R.layout.parent_veheel_item, parentPos);
            view.setTag(R.layout.child_veheel_item, childPos);
            RelativeLayout reCheck = (RelativeLayout) view.findViewById(R.id.re_threevehicles);
            RelativeLayout reDesc = (RelativeLayout) view.findViewById(R.id.re_threevehicles1);
            final TextView textViewC = (TextView) view.findViewById(R.id.tv_veheel_child);
            final ImageView tv_change = (ImageView) view.findViewById(R.id.tv_change);
            final ImageView img_no = (ImageView) view.findViewById(R.id.img_no);
            final ImageView img_yes = (ImageView) view.findViewById(R.id.img_yes);
            final EditText ed_threevehicles = (EditText) view.findViewById(R.id.ed_threevehicles);
            final TextView tv_threevehicles = (TextView) view.findViewById(R.id.tv_threevehicles);

            // Same lookup as getChild: group object from ParentList, then the item from its list
            // in dataset.
            final VehTeeItemBean.RowsBean.ItemListBean itemListBean = dataset.get(ParentList.get(parentPos)).get(childPos);
            String inputDesc = itemListBean.getInputDesc();
            textViewC.setText(itemListBean.getExamItem());
            int inputType = itemListBean.getInputType();
            // Type 1 rows show the yes and no images, type 2 rows the text field with its confirm
            // button. Other types leave the recycled view's visibility as it was.
            if (inputType == 1) {
                reCheck.setVisibility(View.VISIBLE);
                reDesc.setVisibility(View.GONE);
            } else if (inputType == 2) {
                reCheck.setVisibility(View.GONE);
                reDesc.setVisibility(View.VISIBLE);
            }
            // A null description resets the field to empty, so a recycled row does not show
            // another item's text.
            if (inputDesc == null) {
                ed_threevehicles.setText("");
            } else {
                ed_threevehicles.setText(inputDesc);
            }
            ed_threevehicles.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ed_threevehicles.setCursorVisible(true);
                    }
                    return false;
                }
            });

            // passMark 0 shows neither choice pressed, 1 the pressed yes image, and 2 the pressed
            // no image plus tv_change, which opens HiddenTroubleInvestigationActivity for the
            // failed item.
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
                tv_change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isFastDoubleClick drops a quick second tap, so the activity is started
                        // once.
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        int sn1 = itemListBean.getSn();
                        String examItemType = ParentList.get(parentPos).getExamItemType();
                        String examItem = itemListBean.getExamItem();
                        Bundle bundle = new Bundle();
                        bundle.putInt("sn", sn1);
                        bundle.putString("plateNo", plateNo);
                        bundle.putString("orgId", orgId);
                        bundle.putString("examItemType", examItemType);
                        bundle.putString("examItem", examItem);
                        startActivity(HiddenTroubleInvestigationActivity.class, bundle);
                    }
                });
            }
            // Marking pass updates the item and the images at once, before any reply arrives, and
            // hides tv_change.
            img_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eTimeMark2 == 1) {
                        return;
                    }
                    int sn = itemListBean.getSn();
                    new Login().getUserVehTeExam(sn, 1, (HttpListener) context, 2);
                    itemListBean.setPassMark(1);
                    img_yes.setImageResource(R.mipmap.img_yes_press);
                    img_no.setImageResource(R.mipmap.img_no_normal);
                    tv_change.setVisibility(View.GONE);
                }
            });
            img_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eTimeMark2 == 1) {
                        return;
                    }
                    int sn = itemListBean.getSn();
                    // Marking fail sends 2 as the mark, shows tv_change and attaches the same
                    // launch listener as above, because the view may not have been given it when
                    // it was drawn.
                    new Login().getUserVehTeExam(sn, 2, (HttpListener) context, 2);
                    itemListBean.setPassMark(2);
                    img_yes.setImageResource(R.mipmap.img_yes_normal);
                    img_no.setImageResource(R.mipmap.img_no_press);
                    tv_change.setVisibility(View.VISIBLE);
                    tv_change.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastDoubleClick()) {
                                return;
                            }
                            int sn1 = itemListBean.getSn();
                            String examItemType = ParentList.get(parentPos).getExamItemType();
                            String examItem = itemListBean.getExamItem();
                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn1);
                            bundle.putString("plateNo", plateNo);
                            bundle.putString("orgId", orgId);
                            bundle.putString("examItemType", examItemType);
                            bundle.putString("examItem", examItem);
                            startActivity(HiddenTroubleInvestigationActivity.class, bundle);

                        }
                    });
                }
            });
            //eTimeMark2为1时禁止输入和提交描述
            if (eTimeMark2 == 1) {
                // In read-only mode the field cannot take focus, and the confirm button is
                // disabled and shown with the inactive background.
                ed_threevehicles.setFocusable(false);
                tv_threevehicles.setEnabled(false);
                tv_threevehicles.setBackgroundResource(R.drawable.noveheelbutton);
            } else {
                ed_threevehicles.setFocusable(true);
                tv_threevehicles.setEnabled(true);
                tv_threevehicles.setBackgroundResource(R.drawable.shape_home_selector);
            }
            tv_threevehicles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eTimeMark2 == 1) {
                        return;
                    }
                    CharSequence charSequence1 = ed_threevehicles.getText();
                    String s = charSequence1.toString().trim();
                    // An empty or whitespace-only entry is rejected, so inputDesc is never set to
                    // an empty string here.
                    if (s.equals("")) {
                        showToast("描述不为空");
                        return;
                    } else {
                        // The description is stored and the success toast shown before the request
                        // is sent with tag 4; a failed save only shows the reply's message in
                        // onError.
                        itemListBean.setInputDesc(s);
                        int sn = itemListBean.getSn();
                        showToast("确定成功");
                        new Login().getUserVehTeExamDesc(sn, s, (HttpListener) context, 4);
                    }
                }
            });
            return view;
        }

        /**
         * Children report as selectable; the rows handle their own taps through the listeners set
         * in getChildView.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Touch events passed to this listener are never consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Empty: nothing is refreshed when the fragment becomes visible again.
     */
    @Override
    public void onUserVisible() {

    }
}
