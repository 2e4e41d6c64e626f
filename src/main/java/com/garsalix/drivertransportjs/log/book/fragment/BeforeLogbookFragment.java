/*
 * Runs the pre-trip check page of a driving logbook record identified by the integer field data:
 * requestData fetches the record and fills the date, address, user list, vehicle plate, up to five
 * photos, five text fields and a grouped pass/fail checklist. Photos live in the private
 * SharedPreferences file "BeforeLogbookFragment" under slot keys photoUrl and photoUrl1 to
 * photoUrl4, with matching localurl keys for pictures taken on this device; capture results fill a
 * slot and deleting a slot shifts the later slots down by one. The save button validates the form,
 * reads photos and vid from those preferences and hands everything to
 * Login().getUserloginformation with type 1. Location is started only when the record has no
 * address.
 */
package com.garsalix.drivertransportjs.log.book.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.garsalix.drivertransportjs.SubActivity.TakePhotoVehTeeActivity;
import com.garsalix.drivertransportjs.adapter.PopWindowcarApt;
import com.garsalix.drivertransportjs.bean.CarBean;
import com.garsalix.drivertransportjs.bean.LogBookDetalisBean;
import com.garsalix.drivertransportjs.fragment.TwoBaseFgt;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.log.book.DangerLogBookActivity;
import com.garsalix.drivertransportjs.log.book.DriverUserActivity;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.MyListView;
import com.garsalix.drivertransportjs.view.NestedExpandaleListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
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

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 行车日志
 * 行前检查
 */
public class BeforeLogbookFragment extends TwoBaseFgt {

    /**
     * Request code for the storage permission request in verifyStoragePermissions; that request is
     * made on the activity, and this class's onRequestPermissionsResult reacts only to code 200.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * The five edit fields ed_log1 to ed_log5 hold, in order, approved passenger count, actual
     * passenger count, start point, destination and midway stop: requestData fills them in that
     * order and the save handler requires each one to be non-empty after trimming.
     */
    @Bind(R.id.ed_log1)
    EditText ed_log1;
    @Bind(R.id.ed_log2)
    EditText ed_log2;
    @Bind(R.id.ed_log3)
    EditText ed_log3;
    @Bind(R.id.ed_log4)
    EditText ed_log4;
    @Bind(R.id.ed_log5)
    EditText ed_log5;
    /**
     * Save button; its click handler validates the form and submits it.
     */
    @Bind(R.id.tv_logbefore)
    TextView tv_logbefore;
    /**
     * Photo slots run img_takephoto, img_takephoto1 … img_takephoto4, each paired with a caption
     * (tv_check4 … tv_check8) and with the preference keys photoUrl/localurl, photoUrl1/localurl1
     * … photoUrl4/localurl4. A caption reading "删除" marks a filled slot and enables deletion;
     * "检查照片" marks an empty slot showing the photo_more placeholder. img_takephoto5 with tv_check9
     * is a sixth tile that only shows a five-photo limit toast.
     */
    @Bind(R.id.img_takephoto)
    ImageView img_takephoto;
    @Bind(R.id.tv_check4)
    TextView tv_check4;
    @Bind(R.id.img_takephoto1)
    ImageView img_takephoto1;
    @Bind(R.id.tv_check5)
    TextView tv_check5;
    @Bind(R.id.img_takephoto2)
    ImageView img_takephoto2;
    @Bind(R.id.tv_check6)
    TextView tv_check6;
    @Bind(R.id.img_takephoto3)
    ImageView img_takephoto3;
    @Bind(R.id.tv_check7)
    TextView tv_check7;
    @Bind(R.id.img_takephoto4)
    ImageView img_takephoto4;
    @Bind(R.id.tv_check8)
    TextView tv_check8;
    @Bind(R.id.img_takephoto5)
    ImageView img_takephoto5;
    @Bind(R.id.tv_check9)
    TextView tv_check9;
    /**
     * Grouped checklist; its adapter is rebuilt by requestData, and every group is expanded right
     * after the adapter is set.
     */
    @Bind(R.id.log_expandablelistview)
    NestedExpandaleListView log_expandablelistview;
    @Bind(R.id.tv_log6)
    TextView tv_log6;
    @Bind(R.id.tv_date)
    TextView tv_date;
    /**
     * Despite the name, this view is bound to tv_check3; it holds the address from the record or
     * from the location listener, and its trimmed text is what the save handler submits as the
     * address.
     */
    @Bind(R.id.tv_check3)
    TextView tv_adress;
    /**
     * Lists the users attached to the record through AddUserApt; tv_checkuser2 opens
     * DriverUserActivity to add more, after which findBySnData reloads this list.
     */
    @Bind(R.id.lv_checkUser)
    MyListView lv_checkUser;
    @Bind(R.id.tv_checkuser2)
    TextView tv_checkuser2;
    private AddUserApt addUserApt;
    /**
     * Backing list shared with AddUserApt, which keeps the same instance as mList, so removals
     * there and clears here act on one list.
     */
    private List<LogBookDetalisBean.DataBean.UserLExamUsersBean> ExamUsersList = new ArrayList<>();//考试用户数据
    /**
     * Read from the fragment arguments in requestData; used to filter the vehicle popup and passed
     * on to DriverUserActivity and DangerLogBookActivity.
     */
    private String orgId;
    /**
     * Vehicles of the popup after filtering by orgId; cleared and refilled on every response.
     */
    ArrayList<CarBean.RowsBean> carList = new ArrayList<>();//车辆列表
    private PopWindowcarApt popWindowApt;
    private PopupWindow mPopWindow;
    private Calendar calender;
    private MyExpandableListViewAdapter adapter;
    /**
     * Checklist groups in server order; dataset maps each group bean to its item list. Both are
     * cleared and refilled together in requestData, and the adapter finds a group's children
     * through dataset.get(ParentList.get(i)), so the two must be changed in step.
     */
    private List<LogBookDetalisBean.DataBean.UserLExamItemDtoBean> ParentList = new ArrayList<>();//数据源
    /**
     * Group-to-items map; the adapter takes its group count from this map's size rather than from
     * ParentList.
     */
    Map<LogBookDetalisBean.DataBean.UserLExamItemDtoBean, List<LogBookDetalisBean.DataBean.UserLExamItemDtoBean.ItemListBean>> dataset = new HashMap<>();

    /**
     * Container whose visibility the photo code toggles: it is made visible whenever the fourth or
     * fifth slot is filled or offered, and gone when fewer slots are in play.
     */
    @Bind(R.id.le_takephoto)
    LinearLayout le_takephoto;
    /**
     * Serial of the logbook record, read from the "data" argument; it ends the lookup URLs, goes
     * to DriverUserActivity and is the first value of the save call. onActivityResult's Intent
     * parameter of the same name hides it inside that method.
     */
    private int data;

    /**
     * Created in initLocation, started and stopped by requestData and the permission callback,
     * released in onDestroy.
     */
    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption locationOption = null;

    /**
     * Writes the reverse-geocoded address of a fix into tv_adress, then stops the client, so the
     * first non-null callback is the last one even though the options ask for continuous updates.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null location leaves the client running and shows a failure text; a non-null one
            // with a non-zero error code yields an empty string, because nothing is appended
            // before toString.
            if (null != aMapLocation) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (aMapLocation.getErrorCode() == 0) {
                    sb.append(aMapLocation.getAddress());
                }
                String adress = sb.toString();
                tv_adress.setText(adress);
                // Needed because the options set a 2000 ms interval with single-shot mode off;
                // without this stop the field would be overwritten every two seconds.
                stopLocation();
            } else {
                tv_adress.setText("定位失败!");
            }
        }
    };

    /**
     * ButterKnife routes each listed view id here; ids not listed (such as img_takephoto5's
     * caption tv_check9) get no click handling from this method.
     */
    @OnClick({R.id.tv_logbefore, R.id.tv_check4, R.id.img_takephoto, R.id.tv_check5, R.id.img_takephoto1, R.id.tv_checkuser2, R.id.tv_log6, R.id.tv_check6,
            R.id.img_takephoto2, R.id.tv_check7, R.id.img_takephoto3, R.id.tv_check8, R.id.img_takephoto4, R.id.img_takephoto5, R.id.tv_check9})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check4:
                // Deleting the first photo: only acts when the caption reads "删除", and asks for
                // confirmation first. On confirm, slot 0 is removed and the filled run from slot 1
                // upward is moved down one slot. Example: photos in slots 0, 1 and 2; slot 1 and 2
                // are non-empty and slot 3 is empty, so the "3张" branch copies photoUrl1 into
                // photoUrl and photoUrl2 into photoUrl1, removes photoUrl2, redraws two photos and
                // turns img_takephoto2 into the placeholder.
                if (tv_check4.getText().toString().equals("删除")) {

                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // commit writes synchronously, so the slot is gone from disk before
                            // the later slots are read; the reads below are unaffected by this
                            // removal since they use other keys.
                            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.remove("photoUrl");
                            edit.remove("localurl");
                            edit.commit();

                            String photoUrl1 = sharedPreferences.getString("photoUrl1", "");
                            String photoUrl2 = sharedPreferences.getString("photoUrl2", "");
                            String photoUrl3 = sharedPreferences.getString("photoUrl3", "");
                            String photoUrl4 = sharedPreferences.getString("photoUrl4", "");
                            String localurl1 = sharedPreferences.getString("localurl1", "");
                            String localurl2 = sharedPreferences.getString("localurl2", "");
                            String localurl3 = sharedPreferences.getString("localurl3", "");
                            String localurl4 = sharedPreferences.getString("localurl4", "");
                            // Branches are chosen by how many consecutive slots from photoUrl1 are
                            // non-empty, tested longest run first; the counts in the trailing
                            // comments are photo totals before the deletion.
                            if (!photoUrl1.equals("") && !photoUrl2.equals("") && !photoUrl3.equals("") && !photoUrl4.equals("")) {//5张
                                SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                                edit1.putString("photoUrl", photoUrl1);
                                edit1.putString("photoUrl1", photoUrl2);
                                edit1.putString("photoUrl2", photoUrl3);
                                edit1.putString("photoUrl3", photoUrl4);
                                edit1.putString("localurl", localurl1);
                                edit1.putString("localurl1", localurl2);
                                edit1.putString("localurl2", localurl3);
                                edit1.putString("localurl3", localurl4);
                                edit1.remove("photoUrl4");
                                edit1.remove("localurl4");
                                edit1.commit();

                                le_takephoto.setVisibility(View.VISIBLE);
                                // A non-empty localurl means the picture was captured on this
                                // device, so it is decoded from that path through HelpUtil and the
                                // path is kept as the view's content description; otherwise the
                                // remote URL is loaded with Picasso, showing no_data until it
                                // arrives.
                                if (!localurl1.equals("")) {
                                    img_takephoto.setContentDescription(localurl1);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl1);
                                    img_takephoto.setImageBitmap(bitmapByUrl);
                                } else {
                                    Picasso.with(getActivity())
                                            .load(Uri.parse(photoUrl1))
                                            .placeholder(R.mipmap.no_data)
                                            .into(img_takephoto);
                                }

                                img_takephoto1.setVisibility(View.VISIBLE);
                                if (!localurl2.equals("")) {
                                    img_takephoto1.setContentDescription(localurl2);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl2);
                                    img_takephoto1.setImageBitmap(bitmapByUrl);
                                } else {
                                    Picasso.with(getActivity())
                                            .load(Uri.parse(photoUrl2))
                                            .placeholder(R.mipmap.no_data)
                                            .into(img_takephoto1);
                                }


                                img_takephoto2.setVisibility(View.VISIBLE);
                                if (!localurl3.equals("")) {
                                    img_takephoto2.setContentDescription(localurl3);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl3);
                                    img_takephoto2.setImageBitmap(bitmapByUrl);
                                } else {
                                    Picasso.with(getActivity())
                                            .load(Uri.parse(photoUrl3))
                                            .placeholder(R.mipmap.no_data)
                                            .into(img_takephoto2);
                                }

                                img_takephoto3.setVisibility(View.VISIBLE);
                                if (!localurl4.equals("")) {
                                    img_takephoto3.setContentDescription(localurl4);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl4);
                                    img_takephoto3.setImageBitmap(bitmapByUrl);
                                } else {
                                    Picasso.with(getActivity())
                                            .load(Uri.parse(photoUrl4))
                                            .placeholder(R.mipmap.no_data)
                                            .into(img_takephoto3);
                                }
                                // The first slot after the shifted photos becomes the photo_more
                                // placeholder with its caption reset, since the capture handlers
                                // open the camera only on a slot showing that drawable.
                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setImageResource(R.mipmap.photo_more);
                                tv_check8.setVisibility(View.VISIBLE);
                                tv_check8.setText("检查照片");
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check9.setVisibility(View.INVISIBLE);

                            } else if (!photoUrl1.equals("") && !photoUrl2.equals("") && !photoUrl3.equals("")) {//4张
                                // Four photos before deletion: slots 1 to 3 move down to 0 to 2
                                // and slot 3 is cleared.
                                SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                                edit1.putString("photoUrl", photoUrl1);
                                edit1.putString("photoUrl1", photoUrl2);
                                edit1.putString("photoUrl2", photoUrl3);
                                edit1.putString("localurl", localurl1);
                                edit1.putString("localurl1", localurl2);
                                edit1.putString("localurl2", localurl3);
                                edit1.remove("photoUrl3");
                                edit1.remove("localurl3");
                                edit1.commit();


                                if (!localurl1.equals("")) {
                                    img_takephoto.setContentDescription(localurl1);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl1);
                                    img_takephoto.setImageBitmap(bitmapByUrl);
                                } else {
                                    Picasso.with(getActivity())
                                            .load(Uri.parse(photoUrl1))
                                            .placeholder(R.mipmap.no_data)
                                            .into(img_takephoto);
                                }

                                img_takephoto1.setVisibility(View.VISIBLE);
                                if (!localurl2.equals("")) {
                                    img_takephoto1.setContentDescription(localurl2);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl2);
                                    img_takephoto1.setImageBitmap(bitmapByUrl);
                                } else {
                                    Picasso.with(getActivity())
                                            .load(Uri.parse(photoUrl2))
                                            .placeholder(R.mipmap.no_data)
                                            .into(img_takephoto1);
                                }


                                img_takephoto2.setVisibility(View.VISIBLE);
                                if (!localurl3.equals("")) {
                                    img_takephoto2.setContentDescription(localurl3);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl3);
                                    img_takephoto2.setImageBitmap(bitmapByUrl);
                                } else {
                                    Picasso.with(getActivity())
                                            .load(Uri.parse(photoUrl3))
                                            .placeholder(R.mipmap.no_data)
                                            .into(img_takephoto2);
                                }

                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setImageResource(R.mipmap.photo_more);//图片设置为默认值
                                tv_check7.setVisibility(View.VISIBLE);
                                tv_check7.setText("检查照片");
                                img_takephoto4.setVisibility(View.INVISIBLE);
                                tv_check8.setVisibility(View.INVISIBLE);
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check9.setVisibility(View.INVISIBLE);
                            } else if (!photoUrl1.equals("") && !photoUrl2.equals("")) {//3张
                                // Three photos before deletion: slots 1 and 2 move down and slot 2
                                // is cleared; le_takephoto is hidden as no fourth slot is in use.
                                SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                                edit1.putString("photoUrl", photoUrl1);
                                edit1.putString("photoUrl1", photoUrl2);
                                edit1.putString("localurl", localurl1);
                                edit1.putString("localurl1", localurl2);
                                edit1.remove("photoUrl2");
                                edit1.remove("localurl2");
                                edit1.commit();

                                le_takephoto.setVisibility(View.GONE);
                                if (!localurl1.equals("")) {
                                    img_takephoto.setContentDescription(localurl1);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl1);
                                    img_takephoto.setImageBitmap(bitmapByUrl);
                                } else {
                                    Picasso.with(getActivity())
                                            .load(Uri.parse(photoUrl1))
                                            .placeholder(R.mipmap.no_data)
                                            .into(img_takephoto);
                                }

                                img_takephoto1.setVisibility(View.VISIBLE);
                                if (!localurl2.equals("")) {
                                    img_takephoto1.setContentDescription(localurl2);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl2);
                                    img_takephoto1.setImageBitmap(bitmapByUrl);
                                } else {
                                    Picasso.with(getActivity())
                                            .load(Uri.parse(photoUrl2))
                                            .placeholder(R.mipmap.no_data)
                                            .into(img_takephoto1);
                                }


                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setImageResource(R.mipmap.photo_more);//图片设置为默认值
                                tv_check6.setVisibility(View.VISIBLE);
                                tv_check6.setText("检查照片");
                                img_takephoto3.setVisibility(View.INVISIBLE);
                                tv_check7.setVisibility(View.INVISIBLE);

                            } else if (!photoUrl1.equals("")) {//两张照片
                                // Two photos before deletion: slot 1 moves into slot 0 and slot 1
                                // is cleared, leaving slot 1 as the placeholder.
                                SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                                edit1.putString("photoUrl", photoUrl1);
                                edit1.putString("localurl", localurl1);
                                edit1.remove("photoUrl1");
                                edit1.remove("localurl1");
                                edit1.commit();

                                le_takephoto.setVisibility(View.GONE);
                                if (!localurl1.equals("")) {
                                    img_takephoto.setContentDescription(localurl1);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl1);
                                    img_takephoto.setImageBitmap(bitmapByUrl);
                                } else {
                                    Picasso.with(getActivity())
                                            .load(Uri.parse(photoUrl1))
                                            .placeholder(R.mipmap.no_data)
                                            .into(img_takephoto);
                                }

                                img_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto1.setImageResource(R.mipmap.photo_more);//图片设置为默认值
                                tv_check5.setVisibility(View.VISIBLE);
                                tv_check5.setText("检查照片");

                                img_takephoto2.setVisibility(View.INVISIBLE);
                                tv_check6.setVisibility(View.INVISIBLE);
                            } else {
                                // Slot 0 was the only photo: it reverts to the placeholder and the
                                // second and third slots are hidden.
                                le_takephoto.setVisibility(View.GONE);

                                img_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto.setImageResource(R.mipmap.photo_more);//图片设置为默认值
                                tv_check4.setVisibility(View.VISIBLE);
                                tv_check4.setText("检查照片");

                                img_takephoto1.setVisibility(View.INVISIBLE);
                                tv_check5.setVisibility(View.INVISIBLE);

                                img_takephoto2.setVisibility(View.INVISIBLE);
                                tv_check6.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
                    // Cancel only closes the dialog; preferences and views stay as they were.
                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // With any caption other than "删除" the tap does nothing.
                    builder.create().show();
                }

                break;
            // Capture for slot 0; later capture cases follow the same pattern with their own slot
            // and request code.
            case R.id.img_takephoto:
                // Returns early when Utils.isFastClicker() reports true, so a double tap does not
                // open two capture screens.
                if (Utils.isFastClicker()){
                    return;
                }
                // Compares the shown drawable's constant state with a fresh photo_more drawable; a
                // captured bitmap or a Picasso-loaded image has a different state, so taps on a
                // filled slot do nothing and only a placeholder opens the camera.
                Drawable current = img_takephoto.getDrawable().getCurrent();
                Drawable current2 = ContextCompat.getDrawable(getActivity(), R.mipmap.photo_more);
                if (current.getConstantState().equals(current2.getConstantState())) {
                    //调用硬件之前先判断是否可用
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找路安通允许开启照相");
                        return;
                    }
                    // Request code 1 tells onActivityResult to store the result under photoUrl and
                    // localurl; codes 2 to 5 below map to photoUrl1 to photoUrl4.
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 1);
                }

                break;
            case R.id.tv_check5:
                // Deleting the second photo: same shifting as for the first slot but starting one
                // slot later, so slot 0 is never touched. Example: photos in slots 0 to 3; slots 2
                // and 3 are filled and slot 4 is empty, so the "3张" branch moves photoUrl2 and
                // photoUrl3 into photoUrl1 and photoUrl2 and removes photoUrl3.
                if (tv_check5.getText().toString().equals("删除")) {

                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // The removed slot is committed before the later slots are read and
                            // shifted.
                            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.remove("photoUrl1");
                            edit.remove("localurl1");
                            edit.commit();

                            String photoUrl2 = sharedPreferences.getString("photoUrl2", "");
                            String photoUrl3 = sharedPreferences.getString("photoUrl3", "");
                            String photoUrl4 = sharedPreferences.getString("photoUrl4", "");
                            String localurl2 = sharedPreferences.getString("localurl2", "");
                            String localurl3 = sharedPreferences.getString("localurl3", "");
                            String localurl4 = sharedPreferences.getString("localurl4", "");

                            // All three later slots filled: each moves down one and slot 4 is
                            // cleared, leaving img_takephoto4 as the placeholder.
                            if (!photoUrl2.equals("") && !photoUrl3.equals("") && !photoUrl4.equals("")) {//4张
                                SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                                edit1.putString("photoUrl1", photoUrl2);
                                edit1.putString("photoUrl2", photoUrl3);
                                edit1.putString("photoUrl3", photoUrl4);
                                edit1.putString("localurl1", localurl2);
                                edit1.putString("localurl2", localurl3);
                                edit1.putString("localurl3", localurl4);
                                edit1.remove("photoUrl4");
                                edit1.remove("localurl4");
                                edit1.commit();

                                // le_takephoto is shown because the redraw reaches the fourth slot
                                // and beyond.
                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto1.setVisibility(View.VISIBLE);
                                if (!localurl2.equals("")) {
                                    img_takephoto1.setContentDescription(localurl2);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl2);
                                    img_takephoto1.setImageBitmap(bitmapByUrl);
                                } else {
                                    Picasso.with(getActivity())
                                            .load(Uri.parse(photoUrl2))
                                            .placeholder(R.mipmap.no_data)
                                            .into(img_takephoto1);
                                }

                                img_takephoto2.setVisibility(View.VISIBLE);
                                if (!localurl3.equals("")) {
                                    img_takephoto2.setContentDescription(localurl3);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl3);
                                    img_takephoto2.setImageBitmap(bitmapByUrl);
                                } else {
                                    Picasso.with(getActivity())
                                            .load(Uri.parse(photoUrl3))
                                            .placeholder(R.mipmap.no_data)
                                            .into(img_takephoto2);
                                }

                                img_takephoto3.setVisibility(View.VISIBLE);
                                if (!localurl4.equals("")) {
                                    img_takephoto3.setContentDescription(localurl4);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl4);
                                    img_takephoto3.setImageBitmap(bitmapByUrl);
                                } else {
                                    Picasso.with(getActivity())
                                            .load(Uri.parse(photoUrl4))
                                            .placeholder(R.mipmap.no_data)
                                            .into(img_takephoto3);
                                }
                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setImageResource(R.mipmap.photo_more);
                                tv_check8.setVisibility(View.VISIBLE);
                                tv_check8.setText("检查照片");
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check9.setVisibility(View.INVISIBLE);
                            } else if (!photoUrl2.equals("") && !photoUrl3.equals("")) {//3张
                                SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                                edit1.putString("photoUrl1", photoUrl2);
                                edit1.putString("photoUrl2", photoUrl3);
                                edit1.putString("localurl1", localurl2);
                                edit1.putString("localurl2", localurl3);
                                edit1.remove("photoUrl3");
                                edit1.remove("localurl3");
                                edit1.commit();

                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto1.setVisibility(View.VISIBLE);
                                if (!localurl2.equals("")) {
                                    img_takephoto1.setContentDescription(localurl2);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl2);
                                    img_takephoto1.setImageBitmap(bitmapByUrl);
                                } else {
                                    Picasso.with(getActivity())
                                            .load(Uri.parse(photoUrl2))
                                            .placeholder(R.mipmap.no_data)
                                            .into(img_takephoto1);
                                }

                                img_takephoto2.setVisibility(View.VISIBLE);
                                if (!localurl3.equals("")) {
                                    img_takephoto2.setContentDescription(localurl3);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl3);
                                    img_takephoto2.setImageBitmap(bitmapByUrl);
                                } else {
                                    Picasso.with(getActivity())
                                            .load(Uri.parse(photoUrl3))
                                            .placeholder(R.mipmap.no_data)
                                            .into(img_takephoto2);
                                }

                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setImageResource(R.mipmap.photo_more);
                                tv_check7.setVisibility(View.VISIBLE);
                                tv_check7.setText("检查照片");
                                img_takephoto4.setVisibility(View.INVISIBLE);
                                tv_check8.setVisibility(View.INVISIBLE);
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check9.setVisibility(View.INVISIBLE);
                            } else if (!photoUrl2.equals("")) {//两张照片
                                SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                                edit1.putString("photoUrl1", photoUrl2);
                                edit1.putString("localurl1", localurl2);
                                edit1.remove("photoUrl2");
                                edit1.remove("localurl2");
                                edit1.commit();

                                le_takephoto.setVisibility(View.GONE);

                                img_takephoto1.setVisibility(View.VISIBLE);
                                if (!localurl2.equals("")) {
                                    img_takephoto1.setContentDescription(localurl2);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl2);
                                    img_takephoto1.setImageBitmap(bitmapByUrl);
                                } else {
                                    Picasso.with(getActivity())
                                            .load(Uri.parse(photoUrl2))
                                            .placeholder(R.mipmap.no_data)
                                            .into(img_takephoto1);
                                }

                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setImageResource(R.mipmap.photo_more);//图片设置为默认值
                                tv_check6.setVisibility(View.VISIBLE);
                                tv_check6.setText("检查照片");

                            } else {
                                le_takephoto.setVisibility(View.GONE);

                                img_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto1.setImageResource(R.mipmap.photo_more);//图片设置为默认值
                                tv_check5.setVisibility(View.VISIBLE);
                                tv_check5.setText("检查照片");

                                img_takephoto2.setVisibility(View.INVISIBLE);
                                tv_check6.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
            // Capture for slot 1 with request code 2; same placeholder and camera checks as slot
            // 0.
            case R.id.img_takephoto1:
                if (Utils.isFastClicker()){
                    return;
                }
                Drawable current3 = img_takephoto1.getDrawable().getCurrent();
                Drawable current5 = ContextCompat.getDrawable(getActivity(), R.mipmap.photo_more);
                if (current3.getConstantState().equals(current5.getConstantState())) {
                    //调用硬件之前先判断是否可用
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找路安通允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 2);
                }
                break;
            case R.id.tv_check6:
                // Deleting the third photo: slots 3 and 4 move down if filled. Example: photos in
                // slots 0 to 4; both later slots are filled, so photoUrl3 goes to photoUrl2,
                // photoUrl4 to photoUrl3, photoUrl4 is removed and img_takephoto4 becomes the
                // placeholder.
                if (tv_check6.getText().toString().equals("删除")) {

                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.remove("photoUrl2");
                            edit.remove("localurl2");
                            edit.commit();
                            String photoUrl3 = sharedPreferences.getString("photoUrl3", "");
                            String photoUrl4 = sharedPreferences.getString("photoUrl4", "");
                            String localurl3 = sharedPreferences.getString("localurl3", "");
                            String localurl4 = sharedPreferences.getString("localurl4", "");

                            // Chosen when both later slots hold photos; the next branch handles
                            // only slot 3 filled, and the last one no later photos.
                            if (!photoUrl3.equals("") && !photoUrl4.equals("")) {
                                SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                                edit1.putString("photoUrl2", photoUrl3);
                                edit1.putString("photoUrl3", photoUrl4);
                                edit1.putString("localurl2", localurl3);
                                edit1.putString("localurl3", localurl4);
                                edit1.remove("photoUrl4");
                                edit1.remove("localurl4");
                                edit1.commit();

                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                if (!localurl3.equals("")) {
                                    img_takephoto2.setContentDescription(localurl3);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl3);
                                    img_takephoto2.setImageBitmap(bitmapByUrl);
                                } else {
                                    Picasso.with(getActivity())
                                            .load(Uri.parse(photoUrl3))
                                            .placeholder(R.mipmap.no_data)
                                            .into(img_takephoto2);
                                }

                                img_takephoto3.setVisibility(View.VISIBLE);
                                if (!localurl4.equals("")) {
                                    img_takephoto3.setContentDescription(localurl4);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl4);
                                    img_takephoto3.setImageBitmap(bitmapByUrl);
                                } else {
                                    Picasso.with(getActivity())
                                            .load(Uri.parse(photoUrl4))
                                            .placeholder(R.mipmap.no_data)
                                            .into(img_takephoto3);
                                }
                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setImageResource(R.mipmap.photo_more);//图片设置为默认值
                                tv_check8.setVisibility(View.VISIBLE);
                                tv_check8.setText("检查照片");
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check9.setVisibility(View.INVISIBLE);
                            } else if (!photoUrl3.equals("")) {
                                SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                                edit1.putString("photoUrl2", photoUrl3);
                                edit1.putString("localurl2", localurl3);
                                edit1.remove("photoUrl3");
                                edit1.remove("localurl3");
                                edit1.commit();

                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                if (!localurl3.equals("")) {
                                    img_takephoto2.setContentDescription(localurl3);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl3);
                                    img_takephoto2.setImageBitmap(bitmapByUrl);
                                } else {
                                    Picasso.with(getActivity())
                                            .load(Uri.parse(photoUrl3))
                                            .placeholder(R.mipmap.no_data)
                                            .into(img_takephoto2);
                                }

                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setImageResource(R.mipmap.photo_more);//图片设置为默认值
                                tv_check7.setVisibility(View.VISIBLE);
                                tv_check7.setText("检查照片");
                                img_takephoto4.setVisibility(View.INVISIBLE);
                                tv_check8.setVisibility(View.INVISIBLE);
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check9.setVisibility(View.INVISIBLE);
                            } else {
                                // No later photos: the third slot itself reverts to the
                                // placeholder.
                                le_takephoto.setVisibility(View.GONE);

                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setImageResource(R.mipmap.photo_more);//图片设置为默认值
                                tv_check6.setVisibility(View.VISIBLE);
                                tv_check6.setText("检查照片");

                            }
                        }
                    });
                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
            case R.id.img_takephoto2:
                if (Utils.isFastClicker()){
                    return;
                }
                Drawable current6 = img_takephoto2.getDrawable().getCurrent();
                Drawable current8 = ContextCompat.getDrawable(getActivity(), R.mipmap.photo_more);
                if (current6.getConstantState().equals(current8.getConstantState())) {
                    //调用硬件之前先判断是否可用
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找路安通允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 3);
                }
                break;
            case R.id.tv_check7:
                // Deleting the fourth photo: only slot 4 can follow it, so it either moves down
                // into slot 3 or slot 3 becomes the placeholder.
                if (tv_check7.getText().toString().equals("删除")) {

                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.remove("photoUrl3");
                            edit.remove("localurl3");
                            edit.commit();
                            String photoUrl4 = sharedPreferences.getString("photoUrl4", "");
                            String localurl4 = sharedPreferences.getString("localurl4", "");

                            // Slot 4 filled: it moves into slot 3 and the fifth slot becomes the
                            // placeholder while the limit tile is hidden.
                            if (!photoUrl4.equals("")) {
                                SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                                edit1.putString("photoUrl3", photoUrl4);
                                edit1.putString("localurl3", localurl4);
                                edit1.remove("photoUrl4");
                                edit1.remove("localurl4");
                                edit1.commit();

                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto3.setVisibility(View.VISIBLE);
                                if (!localurl4.equals("")) {
                                    img_takephoto3.setContentDescription(localurl4);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl4);
                                    img_takephoto3.setImageBitmap(bitmapByUrl);
                                } else {
                                    Picasso.with(getActivity())
                                            .load(Uri.parse(photoUrl4))
                                            .placeholder(R.mipmap.no_data)
                                            .into(img_takephoto3);
                                }
                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setImageResource(R.mipmap.photo_more);//图片设置为默认值
                                tv_check8.setVisibility(View.VISIBLE);
                                tv_check8.setText("检查照片");
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check9.setVisibility(View.INVISIBLE);
                            } else {
                                // No fifth photo: slot 3 turns into the placeholder and everything
                                // after it is hidden.
                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setImageResource(R.mipmap.photo_more);//图片设置为默认值
                                tv_check7.setVisibility(View.VISIBLE);
                                tv_check7.setText("检查照片");
                                img_takephoto4.setVisibility(View.INVISIBLE);
                                tv_check8.setVisibility(View.INVISIBLE);
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check9.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
            case R.id.img_takephoto3:
                if (Utils.isFastClicker()){
                    return;
                }
                Drawable current9 = img_takephoto3.getDrawable().getCurrent();
                Drawable current11 = ContextCompat.getDrawable(getActivity(), R.mipmap.photo_more);
                if (current9.getConstantState().equals(current11.getConstantState())) {
                    //调用硬件之前先判断是否可用
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找路安通允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 4);
                }
                break;
            case R.id.tv_check8:
                // Deleting the last photo slot needs no shifting: the keys are removed and the
                // slot reverts to the placeholder.
                if (tv_check8.getText().toString().equals("删除")) {

                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.remove("photoUrl4");
                            edit.remove("localurl4");
                            edit.commit();
                            le_takephoto.setVisibility(View.VISIBLE);
                            img_takephoto4.setImageResource(R.mipmap.photo_more);//图片设置为默认值
                            tv_check8.setText("检查照片");
                            // Hides the limit tile, since with slot 4 empty again fewer than five
                            // photos exist.
                            img_takephoto5.setVisibility(View.GONE);
                            tv_check9.setVisibility(View.GONE);
                        }
                    });
                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
            case R.id.img_takephoto4:
                if (Utils.isFastClicker()){
                    return;
                }
                Drawable current12 = img_takephoto4.getDrawable().getCurrent();
                Drawable current14 = ContextCompat.getDrawable(getActivity(), R.mipmap.photo_more);
                if (current12.getConstantState().equals(current14.getConstantState())) {
                    //调用硬件之前先判断是否可用
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找路安通允许开启照相");
                        return;
                    }
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 5);
                }
                break;
            // The limit tile never opens the camera; it only reports the five-photo maximum.
            case R.id.img_takephoto5:
                if (Utils.isFastClicker()){
                    return;
                }
                Toast.makeText(getActivity(), "上传照片最多五张", Toast.LENGTH_LONG).show();
                break;
            // Save: checks run in order and the first failure shows its toast and stops. Example:
            // all five fields filled but only photoUrl set, so the "at least two photos" check
            // fails before any checklist item is looked at.
            case R.id.tv_logbefore:
                if (Utils.isFastClicker()){
                    return;
                }
                // The address comes from the view, whether filled from the record or from
                // location; an empty address is not rejected.
                String address = tv_adress.getText().toString().trim();

                // vid is the vehicle id stored by requestData or by a pick in the vehicle popup.
                SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                String vid = sharedPreferences2.getString("vid", "");
                // Fields are trimmed before the emptiness test, so input made only of spaces
                // counts as empty.
                String zd1 = ed_log1.getText().toString().trim();
                if (zd1.equals("")){
                    showToast("请输入核定载客人数");
                    return;
                }
                String zd2 = ed_log2.getText().toString().trim();
                if (zd2.equals("")){
                    showToast("请输入实际载客人数");
                    return;
                }
                String zd3 = ed_log3.getText().toString().trim();
                if (zd3.equals("")){
                    showToast("请输入起始地");
                    return;
                }
                String zd4 = ed_log4.getText().toString().trim();
                if (zd4.equals("")){
                    showToast("请输入目的地");
                    return;
                }
                String zd5 = ed_log5.getText().toString().trim();
                if (zd5.equals("")){
                    showToast("请输入中途站点");
                    return;
                }
                // Photos are read from preferences rather than from the views; missing later slots
                // are sent as empty strings.
                String photoUrl = sharedPreferences2.getString("photoUrl", "");
                String photoUrl1 = sharedPreferences2.getString("photoUrl1", "");
                String photoUrl2 = sharedPreferences2.getString("photoUrl2", "");
                String photoUrl3 = sharedPreferences2.getString("photoUrl3", "");
                String photoUrl4 = sharedPreferences2.getString("photoUrl4", "");
                // Slots 0 and 1 must both be filled; slots 2 to 4 are optional.
                if (photoUrl.equals("")||photoUrl1.equals("")){
                    showToast("至少上传两张照片");
                    return;
                }
                //检测
                for (int i = 0; i <ParentList.size() ; i++) {
                    // Every checklist item must carry a non-zero passMark, which the adapter sets
                    // to 1 or 2 on taps. Example: a group whose second item still has passMark 0
                    // stops the save with that item's name in the toast.
                    List<LogBookDetalisBean.DataBean.UserLExamItemDtoBean.ItemListBean> itemListBeans = ParentList.get(i).getItemList();
                    for (int j = 0; j <itemListBeans.size(); j++) {
                        int passMark = itemListBeans.get(j).getPassMark();
                        String examItem = itemListBeans.get(j).getExamItem();
                        if (passMark==0){
                            showToast("请检查: "+examItem);
                            return;
                        }
                    }
                }
                // The loading dialog is dismissed by the type 1 branches of onSuccess and onError.
                showLoadingDialog("");
                // The save call gets this fragment as its callback and type 1, the value the
                // onSuccess and onError overrides test for.
                new Login().getUserloginformation(
                        data, vid,
                        address, photoUrl, photoUrl1, photoUrl2, photoUrl3, photoUrl4,
                        zd1, zd2, zd3, zd4, zd5,
                        this, 1);
                break;
            // Opens user selection with request code 0; onActivityResult reloads the user list
            // when it returns result code 1.
            case R.id.tv_checkuser2://选择用户
                if (Utils.isFastClicker()){
                    return;
                }
                // The record serial and orgId travel to the user screen in the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putInt("data", data);
                startActivityForResult(DriverUserActivity.class, bundle, 0);
                break;
            // Opens the vehicle popup; a pick updates tv_log6 and the stored plateNo and vid.
            case R.id.tv_log6://选车牌照
                showpatopopwindow();
                break;
        }
    }

    /**
     * Dispatches on request code: 0 is the user screen, 1 to 5 are capture results for slots 0 to
     * 4. For captures, result code 1 with a non-empty "url" extra fills the slot, marks its
     * caption "删除" and offers the next slot as a placeholder; result code 2 shows an upload
     * failure toast only when no Intent came back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 triggers a reload; any other result leaves the user list as it is.
        if (requestCode == 0) {
            if (resultCode == 1) {
                findBySnData();
            }

        } else if (requestCode == 1) {//选择照片
            // A missing Intent ends handling silently, and a null or empty url leaves the slot
            // unchanged even if localurl is present.
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                // localurl is the on-device path used for display; url is what the save sends.
                String localurl = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if (url != null && !TextUtils.isEmpty(url)) {

                    // Both keys are committed together, so the delete handlers later find path and
                    // URL for the same slot.
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("photoUrl", url);
                    edit.putString("localurl", localurl);
                    edit.commit();

                    // The path is also kept as content description, matching how the delete
                    // handlers redraw local photos.
                    img_takephoto.setContentDescription(localurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_takephoto.setImageBitmap(bitmapByUrl);

                    // Marking the caption "删除" turns it into the delete control, and the next slot
                    // shown with photo_more becomes tappable for capture.
                    tv_check4.setText("删除");
                    img_takephoto1.setVisibility(View.VISIBLE);
                    img_takephoto1.setImageResource(R.mipmap.photo_more);
                    tv_check5.setVisibility(View.VISIBLE);
                    tv_check5.setText("检查照片");
                }

            } else if (resultCode == 2) {
                // Shows the toast only when no Intent came back; with an Intent present result
                // code 2 does nothing.
                if (data == null) {
                    Toast.makeText(getActivity(), "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 2) {//选择照片
            // Second slot: same steps as the first, writing photoUrl1 and localurl1 and offering
            // slot 2.
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String localurl = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if (url != null && !TextUtils.isEmpty(url)) {

                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("photoUrl1", url);
                    edit.putString("localurl1", localurl);
                    edit.commit();

                    img_takephoto1.setContentDescription(localurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_takephoto1.setImageBitmap(bitmapByUrl);

                    tv_check5.setText("删除");
                    img_takephoto2.setVisibility(View.VISIBLE);
                    img_takephoto2.setImageResource(R.mipmap.photo_more);
                    tv_check6.setVisibility(View.VISIBLE);
                    tv_check6.setText("检查照片");
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(getActivity(), "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 3) {//选择照片
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String localurl = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if (url != null && !TextUtils.isEmpty(url)) {

                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("photoUrl2", url);
                    edit.putString("localurl2", localurl);
                    edit.commit();

                    // From the third slot on, le_takephoto is made visible since the offered next
                    // slot lies inside it.
                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto2.setContentDescription(localurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_takephoto2.setImageBitmap(bitmapByUrl);

                    tv_check6.setText("删除");
                    img_takephoto3.setVisibility(View.VISIBLE);
                    img_takephoto3.setImageResource(R.mipmap.photo_more);
                    tv_check7.setVisibility(View.VISIBLE);
                    tv_check7.setText("检查照片");
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(getActivity(), "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 4) {//选择照片
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String localurl = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if (url != null && !TextUtils.isEmpty(url)) {

                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("photoUrl3", url);
                    edit.putString("localurl3", localurl);
                    edit.commit();

                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto3.setContentDescription(localurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_takephoto3.setImageBitmap(bitmapByUrl);

                    tv_check7.setText("删除");
                    img_takephoto4.setVisibility(View.VISIBLE);
                    img_takephoto4.setImageResource(R.mipmap.photo_more);
                    tv_check8.setVisibility(View.VISIBLE);
                    tv_check8.setText("检查照片");
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(getActivity(), "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 5) {//选择照片
            // Fifth slot: filling it reveals img_takephoto5, the tile that only reports the limit.
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String localurl = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if (url != null && !TextUtils.isEmpty(url)) {

                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("photoUrl4", url);
                    edit.putString("localurl4", localurl);
                    edit.commit();

                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto4.setContentDescription(localurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_takephoto4.setImageBitmap(bitmapByUrl);

                    // No sixth capture exists; the tile revealed here has no request code.
                    tv_check8.setText("删除");
                    img_takephoto5.setVisibility(View.VISIBLE);
                    img_takephoto5.setImageResource(R.mipmap.photo_more);
                    tv_check9.setVisibility(View.VISIBLE);
                    tv_check9.setText("检查照片");
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(getActivity(), "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Reloads only the user list of the record, after the user screen reports a change; date,
     * photos and checklist stay as they are.
     */
    public void findBySnData() {
        // Same lookup as requestData, keyed by the record serial.
        String url = "http://api.logbook.example:8000/sys/userLoopholeExam/findBySnForDriveLog/" + data;
        // Tagged with the fragment so OkGo requests can be grouped by it.
        OkGo.get(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The response is parsed into LogBookDetalisBean and only its user list is
                        // read.
                        LogBookDetalisBean logBookDetalisBean = JSON.parseObject(s, LogBookDetalisBean.class);
                        List<LogBookDetalisBean.DataBean.UserLExamUsersBean> userLExamUsers = logBookDetalisBean.getData().getUserLExamUsers();
                        // An empty list returns before clearing, so rows already shown stay on
                        // screen.
                        if (userLExamUsers.size()==0){
                            return;
                        }
                        //考试用户列表 设置数据
                        ExamUsersList.clear();
                        // The shared list is refilled in place and a new adapter is set on it.
                        ExamUsersList.addAll(userLExamUsers);
                        addUserApt = new AddUserApt(getActivity(), ExamUsersList, R.layout.adduser_item_layout);
                        lv_checkUser.setAdapter(addUserApt);

                        // Posts MessageEvent(18) on the default bus after the user list changes,
                        // as requestData and the user delete also do.
                        EventBus.getDefault().post(new MessageEvent(18));
                    }

                    // No user-facing message on failure; only the superclass handling runs.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Shows the popup at once with an empty list, then fills it when the vehicle response arrives;
     * a tap stores the chosen plate and vid and closes the popup.
     */
    private void showpatopopwindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_layout, null);
        // Full-screen and focusable, so the popup takes touches until dismissed.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv_company = (ListView) view.findViewById(R.id.lv_company);
        TextView tv_company = (TextView) view.findViewById(R.id.tv_company);
        tv_company.setText("请选择车辆牌照");

        // Anchored to tv_log6 and centred in its window.
        mPopWindow.showAtLocation(tv_log6, Gravity.CENTER, 0, 0);
        //车辆
        String url = "http://api.logbook.example:8000/sys/vehicleOrg/getVehicles/" + UserManger.getUserInfo().getData().getUserId();
        // Vehicles are requested for the logged-in user id from UserManger.
        OkGo.get(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CarBean carBean = JSON.parseObject(s, CarBean.class);
                        List<CarBean.RowsBean> list = carBean.getRows();
                        // carList is cleared first so reopening the popup does not append
                        // duplicates.
                        carList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            String orgId2 = list.get(i).getOrgId();
                            // Only vehicles whose orgId equals this fragment's orgId are kept;
                            // orgId is the receiver, so it must be set by requestData first.
                            if (orgId.equals(orgId2)) {
                                carList.add(list.get(i));
                            }
                        }
                        //设置数据
                        popWindowApt = new PopWindowcarApt(getActivity(), carList, R.layout.popwindow_item_layout);
                        // The adapter is created only in the response, so popWindowApt stays null
                        // until the first response arrives.
                        lv_company.setAdapter(popWindowApt);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
        // The click listener is attached right away, before data arrives.
        lv_company.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps made while popWindowApt is still null are ignored.
                if (popWindowApt != null) {
                    // The plate is shown and stored; vid is what the save sends, and plateNo is
                    // what DangerLogBookActivity receives.
                    String plateNo = popWindowApt.getItem(position).getPlateNo();
                    String vid = popWindowApt.getItem(position).getVid();
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("plateNo", plateNo);
                    edit.putString("vid", vid);
                    edit.commit();
                    // Dismissed after the commit, so the stored vehicle is in place once the popup
                    // closes.
                    mPopWindow.dismiss();
                    tv_log6.setText(plateNo);

                }
            }
        });
    }

    /**
     * Layout inflated by the base fragment for this page.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_before_logbook;
    }

    /**
     * Setup step: asks for storage access, builds the location client without starting it and adds
     * touch listeners to the edit fields.
     */
    @Override
    public void initData() {
        // Asks the activity for storage permission when the write permission is missing.
        verifyStoragePermissions(getActivity());
        //初始化定位
        initLocation();

        // Each listener makes the cursor visible again on finger down, for fields where it was
        // hidden.
        ed_log1.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_log1.setCursorVisible(true);//再次点击显示光标
                }
                // Returning false lets the EditText still handle the touch for focus and text
                // selection.
                return false;
            }
        });
        ed_log2.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_log2.setCursorVisible(true);//再次点击显示光标
                }
                return false;
            }
        });
        ed_log3.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_log3.setCursorVisible(true);//再次点击显示光标
                }
                return false;
            }
        });
        ed_log4.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_log4.setCursorVisible(true);//再次点击显示光标
                }
                return false;
            }
        });
        ed_log5.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_log5.setCursorVisible(true);//再次点击显示光标
                }
                return false;
            }
        });
    }

    /**
     * Must run before startLocation or stopLocation, which call the client without a null check;
     * the client uses the application context.
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        // Options are kept in a field so startLocation can reapply them.
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * Builds the client options; the listener relies on setNeedAddress(true), since it reads
     * getAddress.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // High-accuracy mode lets network and GPS sources both be used.
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        // Continuous mode with a 2000 ms interval; the listener stops the client after its first
        // result.
        mOption.setInterval(2000);//设置定位间隔
        // Reverse geocoding is required: without it getAddress yields no usable text.
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // Static setter, so the protocol applies to every location client in the process, not only
        // this one.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        // Cached fixes are allowed, so a start can return a recent location without a fresh scan.
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    /**
     * Reapplies the stored options before each start.
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * Called by the listener after a fix and by requestData when an address is already present.
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    // 销毁定位
    private void destroyLocation(){
        // Releases the client and clears both fields, so a second call is a no-op.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * The location client is released when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁定位
        destroyLocation();
    }

    /**
     * Main load: reads the arguments, stores the passed plate and vid, requests the record and
     * fills every part of the page from the response. The location permission check runs right
     * after the request is sent, not after the response arrives.
     */
    @Override
    public void requestData() {

        // getArguments must be non-null; "orgId", "data", "plateNo" and "vid" are read from it.
        orgId = getArguments().getString("orgId");
        data = getArguments().getInt("data");
        String plateNo = getArguments().getString("plateNo");
        String vid = getArguments().getString("vid");

        // Committed before the request so the response can fall back to these values when the
        // record has no plate.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("plateNo", plateNo);
        edit.putString("vid", vid);
        edit.commit();

        //请求全部数据
        String url = "http://api.logbook.example:8000/sys/userLoopholeExam/findBySnForDriveLog/" + data;
        // Same lookup URL as findBySnData, sent through xUtils RequestParams.
        RequestParams params = new RequestParams(url);
        // The callback fills the form in order: date, address, users, plate, photos, text fields
        // and checklist.
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // A response without a data object stops here, leaving the form unfilled.
                LogBookDetalisBean logBookDetalisBean = JSON.parseObject(result, LogBookDetalisBean.class );
                LogBookDetalisBean.DataBean  dataBean= logBookDetalisBean.getData();

                if (dataBean==null){
                    return;
                }
                //时间
                long  creationDate = dataBean.getCreationDate();
                // A positive creation time means an existing record, shown with pattern
                // yyyy年MM月dd日; otherwise today's date is shown in the same pattern.
                if (creationDate>0){//修改
                    Date date = new Date(creationDate);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    String dateTime="";
                    try {
                        dateTime= sdf.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_date.setText(dateTime);

                }else{
                    // calender receives the current Calendar, while the date text is formatted
                    // from currentTimeMillis.
                    calender = Calendar.getInstance();
                    long millis = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                    String format = simpleDateFormat.format(new Date(millis));
                    tv_date.setText(format);
                }
                //地址
                String examAddress = dataBean.getExamAddress();
                // With no stored address, location starts only when the field is empty; otherwise
                // a running client is stopped. A stored address overrides whatever location wrote.
                if (examAddress==null){
                    if (tv_adress.getText().toString().equals("")){
                        startLocation();
                    }else{
                        stopLocation();
                    }
                }else{
                    tv_adress.setText(examAddress);
                    stopLocation();
                }
                // A non-empty user list replaces the rows, binds a new adapter and posts
                // MessageEvent(18); an empty list leaves the current rows as they are.
                List<LogBookDetalisBean.DataBean.UserLExamUsersBean> userLExamUsers = dataBean.getUserLExamUsers();
                // The list itself must be non-null.
                if (userLExamUsers.size()!=0){
                    //考试用户列表 设置数据
                    ExamUsersList.clear();
                    ExamUsersList.addAll(userLExamUsers);
                    addUserApt = new AddUserApt(getActivity(), ExamUsersList, R.layout.adduser_item_layout);
                    lv_checkUser.setAdapter(addUserApt);

                    EventBus.getDefault().post(new MessageEvent(18));
                }

                //车牌照
               String plateNo2 = dataBean.getPlateNo();
                // No plate on the record: the plate and vid stored from the arguments or a popup
                // pick are shown and written back unchanged; otherwise the record's plate and vId
                // replace them.
                if (plateNo2==null){

                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                    String plateNo = sharedPreferences.getString("plateNo", "");
                    String vid = sharedPreferences.getString("vid", "");
                    tv_log6.setText(plateNo);

                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("plateNo", plateNo);
                    edit.putString("vid",vid);
                    edit.commit();

                }else{
                    // The record's vehicle wins over the arguments, so a later save sends its vId.
                    tv_log6.setText(plateNo2);
                    String vId = dataBean.getVId();

                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("plateNo", plateNo2);
                    edit.putString("vid", vId);
                    edit.commit();
                }

                //图片
                String photoUrl1 = dataBean.getPhotoUrl1();
                // Server photo fields 1 to 5 map to preference keys photoUrl, photoUrl1 …
                // photoUrl4, one index lower. Example: getPhotoUrl3 fills photoUrl2 and
                // img_takephoto2.
                String photoUrl2 = dataBean.getPhotoUrl2();
                String photoUrl3 = dataBean.getPhotoUrl3();
                String photoUrl4 = dataBean.getPhotoUrl4();
                String photoUrl5 = dataBean.getPhotoUrl5();
                // All localurl keys are removed first, so the delete handlers redraw server photos
                // through Picasso instead of stale local paths.
                getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE).edit()
                        .remove("localurl").remove("localurl1").remove("localurl2")
                        .remove("localurl3").remove("localurl4").commit();
                // A photo is present only when the field is non-null and non-empty; an absent one
                // is stored as "", which the delete and save code treats the same as a missing
                // key.
                if (photoUrl1!=null&&!photoUrl1.equals("")){
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("photoUrl",photoUrl1);
                    edit.commit();

                    tv_check4.setText("删除");
                    Picasso.with(getActivity())
                            .load(Uri.parse(photoUrl1))
                            .placeholder(R.mipmap.no_data)
                            .into(img_takephoto);

                }else{
                    // An empty first slot shows the placeholder so it can be tapped for capture.
                    img_takephoto.setImageResource(R.mipmap.photo_more);//图片设置为默认值
                    tv_check4.setText("检查照片");

                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("photoUrl","");
                    edit.commit();
                }
                // A present second photo shows slot 1 with its delete caption.
                if (photoUrl2!=null&&!photoUrl2.equals("")){
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("photoUrl1",photoUrl2);
                    edit.commit();

                    tv_check5.setText("删除");
                    img_takephoto1.setVisibility(View.VISIBLE);
                    Picasso.with(getActivity())
                            .load(Uri.parse(photoUrl2))
                            .placeholder(R.mipmap.no_data)
                            .into(img_takephoto1);
                }else{
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("photoUrl1","");
                    edit.commit();

                    // An empty second to fifth slot is hidden outright rather than shown as a
                    // placeholder.
                    img_takephoto1.setVisibility(View.GONE);
                    tv_check5.setVisibility(View.GONE);
                }
                if (photoUrl3!=null&&!photoUrl3.equals("")){
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("photoUrl2",photoUrl3);
                    edit.commit();

                    tv_check6.setText("删除");
                    img_takephoto2.setVisibility(View.VISIBLE);
                    Picasso.with(getActivity())
                            .load(Uri.parse(photoUrl3))
                            .placeholder(R.mipmap.no_data)
                            .into(img_takephoto2);
                }else{
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("photoUrl2","");
                    edit.commit();

                    img_takephoto2.setVisibility(View.GONE);
                    tv_check6.setVisibility(View.GONE);
                }
                // A fourth or fifth photo makes le_takephoto visible.
                if (photoUrl4!=null&&!photoUrl4.equals("")){
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("photoUrl3",photoUrl4);
                    edit.commit();

                    le_takephoto.setVisibility(View.VISIBLE);
                    tv_check7.setText("删除");
                    img_takephoto3.setVisibility(View.VISIBLE);
                    Picasso.with(getActivity())
                            .load(Uri.parse(photoUrl4))
                            .placeholder(R.mipmap.no_data)
                            .into(img_takephoto3);
                }else{
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("photoUrl3","");
                    edit.commit();

                    // This branch hides le_takephoto, but the fifth-photo branch that follows
                    // shows it again when photoUrl5 exists, so the two blocks must stay in this
                    // order.
                    le_takephoto.setVisibility(View.GONE);
                    img_takephoto3.setVisibility(View.GONE);
                    tv_check7.setVisibility(View.GONE);
                }
                // Fifth server photo goes to slot 4 (photoUrl4, img_takephoto4).
                if (photoUrl5!=null&&!photoUrl5.equals("")){
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("photoUrl4",photoUrl5);
                    edit.commit();

                    le_takephoto.setVisibility(View.VISIBLE);
                    tv_check8.setText("删除");
                    img_takephoto4.setVisibility(View.VISIBLE);
                    Picasso.with(getActivity())
                            .load(Uri.parse(photoUrl5))
                            .placeholder(R.mipmap.no_data)
                            .into(img_takephoto4);
                }else{
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("photoUrl4","");
                    edit.commit();

                    img_takephoto4.setVisibility(View.GONE);
                    tv_check8.setVisibility(View.GONE);
                }
                //文字
                int approvedPassenger = dataBean.getApprovedPassenger();
                // A passenger count of 0 shows an empty field, so a 0 from the server reads as not
                // filled and the save check then asks for it.
                int actualPassenger = dataBean.getActualPassenger();
                String fromAddr = dataBean.getFromAddr();
                String toAddr = dataBean.getToAddr();
                String midwayStop = dataBean.getMidwayStop();
                // The int is turned into text by string concatenation, e.g. 45 becomes "45".
                if (approvedPassenger==0){
                    ed_log1.setText("");
                }else{
                    ed_log1.setText(""+approvedPassenger);
                }
                if (actualPassenger==0){
                    ed_log2.setText("");
                }else{
                    ed_log2.setText(""+actualPassenger);
                }
                // Null texts become empty fields, which the save validation then reports.
                if (fromAddr==null){
                    ed_log3.setText("");
                }else{
                    ed_log3.setText(fromAddr);
                }
                if (toAddr==null){
                    ed_log4.setText("");
                }else{
                    ed_log4.setText(toAddr);
                }
                if (midwayStop==null){
                    ed_log5.setText("");
                }else{
                    ed_log5.setText(midwayStop);
                }

                // The checklist must be non-null; its groups replace the previous ones.
                List<LogBookDetalisBean.DataBean.UserLExamItemDtoBean> userLExamItemDto = dataBean.getUserLExamItemDto();
                // Both structures are cleared before the refill so stale groups do not remain as
                // map keys.
                ParentList.clear();
                dataset.clear();
                ParentList.addAll(userLExamItemDto);
                //设置数据源
                for (int i = 0; i < ParentList.size(); i++) {
                    // Each group is mapped to its own item list; the adapter reads and mutates
                    // these same lists.
                    List<LogBookDetalisBean.DataBean.UserLExamItemDtoBean.ItemListBean> itemList = ParentList.get(i).getItemList();
                    dataset.put(ParentList.get(i), itemList);
                }
                //设置适配器
                adapter = new MyExpandableListViewAdapter(getActivity(), ParentList, dataset);
                // The adapter is attached only while the bound view exists.
                if (log_expandablelistview != null) {
                    log_expandablelistview.setAdapter(adapter);
                    // Expands every group, so all checklist items are visible without tapping the
                    // headers.
                    int groupCount = adapter.getGroupCount();
                    for (int i = 0; i < groupCount; i++) {
                        log_expandablelistview.expandGroup(i);
                    }
                }
            }

            // Request failures show a generic network error toast and leave the form unfilled.
            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }

            // Cancellation and completion need no handling.
            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            // Nothing to clean up after the request.
            @Override
            public void onFinished() {


            }
        });
        // Asks for fine location with request code 200; onRequestPermissionsResult starts location
        // when it is granted.
        if (ContextCompat.checkSelfPermission(this.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        }
    }

    /**
     * No refresh when the page becomes visible again; data is loaded in requestData.
     */
    @Override
    public void onUserVisible() {

    }

    /**
     * Only type 1 gets handling here; checklist item updates from the adapter pass the activity as
     * listener, so their responses do not arrive here.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int type) {
        // Type 1 is the save: the loading dialog closes and a success toast follows.
        if (type == 1) {
            dismissLoadingDialog();
            showToast("保存成功");
        }
        // The superclass handling runs after the fragment's own handling.
        super.onSuccess(result, call, response, type);
    }

    /**
     * A failed save shows the "msg" field of the response body in a dialog with a single dismiss
     * button.
     */
    @Override
    public void onError(String result, Call call, Response response, int type) {
        if (type == 1) {
            dismissLoadingDialog();
            // Read with AppJsonUtil from the raw result; the dialog text is whatever this returns.
            String msg = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(result, call, response, type);
    }

    /**
     * Only code 200 is handled: a grant starts location, a denial shows a toast asking for the
     * permission in settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Result codes other than 200 are ignored.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            } else {
                Toast.makeText(getActivity(), "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Never consumes a touch.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    /**
     * Both storage permissions are requested together when the write permission is missing.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * 检查权限是否打开否则在申请权限
     *
     * @param activity
     */
    public void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        try {
            // Only the write permission is checked; a grant of that alone skips the request.
            int writePermission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            // The request goes through the activity with REQUEST_EXTERNAL_STORAGE.
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            // Failures are only printed; setup goes on.
            e.printStackTrace();
        }

    }

    /**
     * 展开扩展列表需要的适配器
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        /**
         * Activity context from the fragment; the item update calls cast it to HttpListener, so
         * the hosting activity must implement that interface or a tap throws ClassCastException.
         */
        private Context context;
        /**
         * The same list instance as the fragment's ParentList, so a refill in requestData shows up
         * here.
         */
        private List<LogBookDetalisBean.DataBean.UserLExamItemDtoBean> ParentList;
        /**
         * Same map instance as the fragment's dataset.
         */
        private Map<LogBookDetalisBean.DataBean.UserLExamItemDtoBean, List<LogBookDetalisBean.DataBean.UserLExamItemDtoBean.ItemListBean>> dataset;

        /**
         * Keeps references only; the lists are not copied.
         */
        public MyExpandableListViewAdapter(Context context,
                List<LogBookDetalisBean.DataBean.UserLExamItemDtoBean> ParentList,
                Map<LogBookDetalisBean.DataBean.UserLExamItemDtoBean, List<LogBookDetalisBean.DataBean.UserLExamItemDtoBean.ItemListBean>> dataset) {
            this.context = context;
            this.ParentList = ParentList;
            this.dataset = dataset;

        }

        /**
         * Looks up the group's item list through the map, then the child by index.
         */
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return dataset.get(ParentList.get(groupPosition)).get(childPosition);
        }

        /**
         * Ids are plain positions, matching hasStableIds() returning false.
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        /**
         * Binds one checklist item: shows its name, colours the yes/no icons from passMark and
         * wires taps that send the choice and update the item in memory. Listeners are set on
         * every bind, so a recycled row acts on the item it currently shows.
         */
        @Override
        public View getChildView(final int parentPos, final int pos,
                boolean isLastChild, View convertView, ViewGroup parent) {
            // Recycled views are reused; only missing ones are inflated.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(
                        R.layout.child_spectionveheel_item, null);
            }

            // Layout ids serve as tag keys: the group position and the child position are stored
            // on the row, and getGroupView stores -1 as child position for headers.
            convertView.setTag(R.layout.parent_veheel_item, parentPos);
            convertView.setTag(R.layout.child_spectionveheel_item, pos);

            TextView tv_child = (TextView) convertView
                    .findViewById(R.id.tv_veheel_child);
            ImageView tv_change = (ImageView) convertView
                    .findViewById(R.id.tv_change);
            final ImageView img_no = (ImageView) convertView
                    .findViewById(R.id.img_no);//否
            final ImageView img_yes = (ImageView) convertView
                    .findViewById(R.id.img_yes);//是


            // The item bean is final so the listeners below change this exact object.
            final LogBookDetalisBean.DataBean.UserLExamItemDtoBean.ItemListBean itemListBean = dataset.get(ParentList.get(parentPos)).get(pos);
            tv_child.setText(itemListBean.getExamItem());

            // passMark 0 means unanswered (both icons normal), 1 means yes, 2 means no; only 2
            // shows the tv_change control.
            int passMark = itemListBean.getPassMark();
            if (passMark == 0) {
                img_no.setImageResource(R.mipmap.img_no_normal);
                img_yes.setImageResource(R.mipmap.img_yes_normal);
                tv_change.setVisibility(View.GONE);
            } else if (passMark == 1) {
                img_yes.setImageResource(R.mipmap.img_yes_press);
                img_no.setImageResource(R.mipmap.img_no_normal);
                tv_change.setVisibility(View.GONE);
            } else if (passMark == 2) {
                img_yes.setImageResource(R.mipmap.img_yes_normal);
                img_no.setImageResource(R.mipmap.img_no_press);
                tv_change.setVisibility(View.VISIBLE);
                // Opens DangerLogBookActivity with the item's sn, the stored plateNo, orgId, the
                // group's type name and the item name.
                tv_change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Skips the tap when Utils.isFastClicker() reports true.
                        if (Utils.isFastClicker()){
                            return;
                        }
                        int sn = itemListBean.getSn();//检查项主键
                        String examItemType = ParentList.get(parentPos).getExamItemType();//考试类型名称
                        String examItem = itemListBean.getExamItem();//考试项目
                        Bundle bundle = new Bundle();
                        bundle.putInt("sn", sn);
                        // plateNo is read at tap time, so a vehicle picked after the row was drawn
                        // is still the one passed on.
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                        String plateNo = sharedPreferences.getString("plateNo", "");
                        bundle.putString("plateNo", plateNo);
                        bundle.putString("orgId", orgId);
                        bundle.putString("examItemType", examItemType);
                        bundle.putString("examItem", examItem);
                        startActivity(DangerLogBookActivity.class, bundle);
                    }
                });
            }
            // Yes: sends sn with result 1 and sets passMark to 1 right away without waiting for a
            // response, so the save check treats the item as answered even if the update fails.
            img_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's sn is passed with result 1 and type 1 to getUserLExamItem.
                    int sn = itemListBean.getSn();//检查项主键
                    new Login().getUserLExamItem(sn, 1, (HttpListener) context, 1);
                    // Updating the bean matters: the save validation reads passMark from these
                    // same objects.
                    itemListBean.setPassMark(1);
                    img_yes.setImageResource(R.mipmap.img_yes_press);
                    img_no.setImageResource(R.mipmap.img_no_normal);
                    tv_change.setVisibility(View.GONE);
                }
            });

            //是否
            img_no.setOnClickListener(new View.OnClickListener() {
                // No: sends sn with result 2, marks the item 2 and shows tv_change with the same
                // DangerLogBookActivity launch as a row drawn with passMark 2.
                @Override
                public void onClick(View v) {
                    int sn = itemListBean.getSn();//检查项主键
                    // Sends result 2 for the item's sn, with the activity as listener.
                    new Login().getUserLExamItem(sn, 2, (HttpListener) context, 1);
                    itemListBean.setPassMark(2);
                    img_yes.setImageResource(R.mipmap.img_yes_normal);
                    img_no.setImageResource(R.mipmap.img_no_press);
                    tv_change.setVisibility(View.VISIBLE);
                    // Wired here as well, because a row drawn with passMark 0 or 1 has no listener
                    // on tv_change yet.
                    tv_change.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()){
                                return;
                            }
                            int sn = itemListBean.getSn();//检查项主键
                            String examItemType = ParentList.get(parentPos).getExamItemType();//考试类型名称
                            String examItem = itemListBean.getExamItem();//考试项目

                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("BeforeLogbookFragment", Context.MODE_PRIVATE);
                            String plateNo = sharedPreferences.getString("plateNo", "");
                            bundle.putString("plateNo", plateNo);
                            bundle.putString("orgId", orgId);
                            bundle.putString("examItemType", examItemType);
                            bundle.putString("examItem", examItem);
                            startActivity(DangerLogBookActivity.class, bundle);
                        }
                    });
                }
            });
            return convertView;
        }

        /**
         * Child count is the size of the group's mapped item list.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            return dataset.get(ParentList.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return dataset.get(ParentList.get(groupPosition));
        }

        /**
         * Counts map entries; equals ParentList.size() only while each group is a distinct key.
         */
        @Override
        public int getGroupCount() {
            return dataset.size();
        }

        /**
         * Group ids are positions, not stable across reloads.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /**
         * Binds a group header: shows the type name, sets the expand icon and wires the "all"
         * control that marks every item as passed.
         */
        @Override
        public View getGroupView(final int parentPos, boolean isExpanded,
                View convertView, ViewGroup parent) {
            // Reuses the recycled header when there is one.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.parent_veheel_item,null);
            }
            // Same tag keys as the child rows; -1 as child position marks a header.
            convertView.setTag(R.layout.parent_veheel_item, parentPos);
            convertView.setTag(R.layout.child_spectionveheel_item, -1);

            ImageView image_parent = (ImageView) convertView.findViewById(R.id.img_parent);
            TextView all = (TextView) convertView.findViewById(R.id.tv_all);
            TextView tv_parent = (TextView) convertView.findViewById(R.id.tv_veheel_parent);

            LogBookDetalisBean.DataBean.UserLExamItemDtoBean  parentBean;
            // An out-of-range position returns the view without binding.
            if (ParentList == null || parentPos >= ParentList.size())
                return convertView;
            parentBean = ParentList.get(parentPos);

            // Header text is the group's examItemType.
            tv_parent.setText(parentBean.getExamItemType());
            // Marks every item of the group as passed and sends one update per item. Example: a
            // group with three items sends three requests and sets all three passMark values to 1.
            all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // parentBean is read when the tap happens, so it acts on the group this header
                    // was bound to.
                    List<LogBookDetalisBean.DataBean.UserLExamItemDtoBean.ItemListBean> itemList = parentBean.getItemList();
                    for (int i = 0; i < itemList.size(); i++) {

                        itemList.get(i).setPassMark(1);
                        int sn = itemList.get(i).getSn();

                        // Each update uses result 1 and the activity as listener, like the
                        // per-item yes button.
                        new Login().getUserLExamItem(sn, 1, (HttpListener) context, 1);

                    }
                    // Collapsing and expanding the group forces its child rows to be redrawn with
                    // the new passMark values.
                    log_expandablelistview.collapseGroup(parentPos);
                    log_expandablelistview.expandGroup(parentPos);

                }
            });
            // The icon follows the expanded state passed in by the list.
            if (isExpanded) {
                image_parent.setImageResource(R.mipmap.jianhao1);
            } else {
                image_parent.setImageResource(R.mipmap.jiahao1);
            }
            return convertView;
        }

        /**
         * Positions are used as ids, so they are not stable.
         */
        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Child rows can be selected.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Binds attached users through CommonAdapter: shows name and qualification number and lets the
     * user delete any row except the first.
     */
    public class AddUserApt extends CommonAdapter<LogBookDetalisBean.DataBean.UserLExamUsersBean> {
        /**
         * The same list the fragment keeps as ExamUsersList, so a removal here changes the
         * fragment's list too.
         */
        private final List<LogBookDetalisBean.DataBean.UserLExamUsersBean> mList;
        private Context context;

        /**
         * Keeps the context for toasts and the list for position lookups.
         */
        public AddUserApt(Context context, List<LogBookDetalisBean.DataBean.UserLExamUsersBean> list, int layoutId) {
            super(context, list, layoutId);
            this.context = context;
            this.mList = list;
        }

        /**
         * Binds one user row; values are read from mList by position and the delete listener is
         * replaced on every bind.
         */
        @Override
        public void convert(ViewHolder holder, LogBookDetalisBean.DataBean.UserLExamUsersBean item, final int position) {
            TextView tv_name2 = holder.getView(R.id.tv_name2);
            TextView tv_name3 = holder.getView(R.id.tv_name3);
            TextView tv_delete = holder.getView(R.id.tv_delete);

            // Null name or qualification number is shown as an empty text.
            String qcNo = mList.get(position).getQcNo();

            String userName = mList.get(position).getUserName();
            if (userName == null) {
                tv_name2.setText("");
            } else {
                tv_name2.setText(userName);
            }
            if (qcNo == null) {
                tv_name3.setText("");
            } else {
                tv_name3.setText(qcNo);
            }
            // The sn identifies the user link on the server and forms the end of the delete URL.
            final int sn = item.getSn();
            //删除
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果移除的是第一个当前用户
                    if (position == 0) {
                        // Deletion is refused by position alone: row 0 can never be removed and
                        // only a dialog is shown.
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("不能删除当前用户");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        //删除
                        String url = "http://api.logbook.example:8000/sys/userLExamUser/delBySn/" + sn;
                        // Sends the delete by the row's sn; the row leaves the list only after the
                        // server responds with success.
                        OkGo.get(url)
                                .tag(this)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        // Removes the bound item object rather than the position,
                                        // so the right row goes even if the list shifted
                                        // meanwhile.
                                        mList.remove(item);
                                        // Refreshes through the fragment's addUserApt field, which
                                        // points at the most recently created adapter.
                                        addUserApt.notifyDataSetChanged();//刷新页面
                                        Toast.makeText(AddUserApt.this.context, "删除成功", Toast.LENGTH_LONG).show();
                                        // Posts MessageEvent(18), the same event sent after the
                                        // user list loads.
                                        EventBus.getDefault().post(new MessageEvent(18));
                                    }

                                    // On failure the row stays and a toast reports it.
                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        Toast.makeText(AddUserApt.this.context, "删除失败", Toast.LENGTH_LONG).show();
                                    }
                                });
                    }
                }
            });
        }
    }

}
