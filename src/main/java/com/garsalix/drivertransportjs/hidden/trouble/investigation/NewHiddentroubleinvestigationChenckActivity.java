/*
 * Runs a vehicle hazard-inspection form. requestData loads one inspection record by the number
 * passed in the intent, then fills in the date, address, vehicle, photos, signature and a grouped
 * checklist; editing locks once the record already holds its first photo. Photo slots open a
 * camera screen, and the URLs it returns go into a private preferences file that holds the form's
 * working state and is cleared in onDestroy. Submitting checks the form, saves and uploads the
 * drawn signature, then posts everything through Login with request code 3. That request's result
 * arrives in onSuccess, onError or onFailure.
 */
package com.garsalix.drivertransportjs.hidden.trouble.investigation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Drawable.ConstantState;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.garsalix.drivertransportjs.SubActivity.TakePhotoVehTeeActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.CarApt;
import com.garsalix.drivertransportjs.adapter.PopWindowcarApt;
import com.garsalix.drivertransportjs.bean.CarBean;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.SectionInspectionCouseBean;
import com.garsalix.drivertransportjs.bean.SignByBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.LinePathView;
import com.garsalix.drivertransportjs.view.NestedExpandaleListView;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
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
 * Overrides the TwoBaseAty hooks getLayoutId, initData and requestData, plus the
 * onSuccess/onError/onFailure callbacks that Login requests report to. The checklist adapter casts
 * this activity to HttpListener when it passes it as the request listener, so the base class must
 * provide that interface.
 */
public class NewHiddentroubleinvestigationChenckActivity extends TwoBaseAty {
    /**
     * Five photo slots each pair with a label. img_takephoto with tv_first uses request 0 and
     * photoUrl1. img_takephoto1 with tv_second uses request 1 and photoUrl2. img_takephoto2 with
     * tv_more5 uses request 2 and photoUrl3. img_takephoto3 with tv_more7 uses request 3 and
     * photoUrl4. img_takephoto4 with tv_more6 uses request 4 and photoUrl5. img_takephoto5 with
     * tv_more8 only reports the five-photo limit.
     */
    @Bind(R.id.img_takephoto)
    ImageView img_takephoto;
    @Bind(R.id.img_takephoto1)
    ImageView img_takephoto1;
    @Bind(R.id.img_takephoto2)
    ImageView img_takephoto2;
    /**
     * Shows the location result or the failure text. Submission reads it back as the first part of
     * the address, so whatever the location listener writes here ends up in the submitted address.
     */
    @Bind(R.id.tv_adress)
    TextView tv_adress1;
    @Bind(R.id.hidden_expandablelistview)
    NestedExpandaleListView lv_hidden;
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.img_hiddenback)
    ImageView img_hiddenback;
    @Bind(R.id.tv_hiddeninvestigationsure)
    TextView tv_hiddeninvestigationsure;
    @Bind(R.id.tv_after1)
    TextView tv_after1;
    /**
     * Drawing pad for the worker's signature. save() writes it to a PNG only when getTouched()
     * reports that something was drawn.
     */
    @Bind(R.id.signatureview)
    LinePathView signatureview;
    @Bind(R.id.tv_first)
    TextView tv_first;
    @Bind(R.id.tv_second)
    TextView tv_second;
    @Bind(R.id.tv_year)
    TextView tv_year;
    @Bind(R.id.tv_car)
    TextView tv_car;
    @Bind(R.id.img_down)
    ImageView img_down;
    /**
     * Created in initsureData just before the final submit call. Only the request-code-3 branches
     * of onSuccess, onError and onFailure dismiss it.
     */
    private ProgressDialog mProgressDialog;
    @Bind(R.id.tv_more5)
    TextView tv_more5;
    @Bind(R.id.tv_more6)
    TextView tv_more6;
    @Bind(R.id.ed_hiddentrouble)
    EditText ed_hiddentrouble;
    @Bind(R.id.tv_more7)
    TextView tv_more7;
    @Bind(R.id.tv_more8)
    TextView tv_more8;
    @Bind(R.id.img_takephoto3)
    ImageView img_takephoto3;
    @Bind(R.id.img_takephoto4)
    ImageView img_takephoto4;
    @Bind(R.id.img_takephoto5)
    ImageView img_takephoto5;
    /**
     * Row that holds the extra photo slots. It is GONE while no extra photo is stored and VISIBLE
     * as soon as photoUrl3 or a later slot holds one.
     */
    @Bind(R.id.le_takephoto)
    LinearLayout le_takephoto;
    @Bind(R.id.le_sign)
    LinearLayout le_sign;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private static String[] PERMISSIONS_STORAGE = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    @Bind(R.id.img_sign2)
    ImageView img_sign2;
    private Calendar calender;
    /**
     * Inspection record number taken from the "data" extra. requestData puts it in the load URL
     * and initsureData sends it with the submission, so it must be read before either runs.
     */
    private int data;
    private String vid;
    /**
     * Read-only flag. It becomes true when the loaded record already has photoUrl1, or after a
     * successful submit. Every editing handler returns early while it is set.
     */
    private boolean isloop;
    /**
     * Organisation id from the launching intent. plateNumber uses it to filter the user's
     * vehicles, and it is forwarded to DangerManagementActivity.
     */
    private String orgId;
    /**
     * Stays null until plateNumber finds at least one matching vehicle. The tv_car click does
     * nothing while it is null.
     */
    private PopWindowcarApt popWindowApt;
    private PopupWindow mPopWindow;
    /**
     * Vehicles whose orgId matches this screen's orgId. popWindowApt receives this same list
     * object.
     */
    ArrayList<CarBean.RowsBean> carList = new ArrayList<>();
    private CarApt carApt;
    private MyExpandableListViewAdapter adapter;
    /**
     * Checklist groups in display order. requestData clears and refills it together with dataset,
     * and the adapter keeps references to both rather than copies.
     */
    private List<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean> ParentList = new ArrayList<>();
    /**
     * Maps each group bean to its item list. passMark changes made in the adapter land in these
     * item beans, and the submit handler then scans them through ParentList.
     */
    Map<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean, List<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean.ItemListBean>> dataset = new HashMap<>();
    /**
     * Subfolder of the public Pictures directory. save() creates it if missing and writes the
     * signature PNG there before upload.
     */
    final File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Signname");
    private String addressstr;
    /**
     * Dedicated client for the multipart signature upload. Its callbacks run off the main thread,
     * which is why uploadImg hops back with runOnUiThread.
     */
    private final OkHttpClient client = new OkHttpClient();
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    @Bind(R.id.re_adress)
    RelativeLayout re_adress;
    @Bind(R.id.tv_check3)
    TextView tv_check3;

    /**
     * 申请定位回调
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A non-null fix always stops updates after this first callback, so the 2000 ms
            // interval in getDefaultOption yields one address. A non-zero error code leaves the
            // buffer empty, so the label becomes an empty string rather than the failure text. A
            // null location shows the failure text and leaves updates running.
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (location.getErrorCode() == 0) {
                    sb.append(location.getAddress());
                }
                String address = sb.toString();
                tv_adress1.setText(address);
                stopLocation();
            } else {
                tv_adress1.setText("定位失败!");
            }
        }
    };

    /**
     * Butter Knife routes every listed id to this one handler, which switches on the view id.
     * Nearly every case returns at once while isloop is set, so a locked record ignores edits.
     */
    @OnClick({R.id.img_hiddenback, R.id.tv_hiddeninvestigationsure, R.id.tv_after1, R.id.img_takephoto, R.id.img_takephoto1, R.id.img_takephoto2, R.id.img_takephoto3, R.id.img_takephoto4, R.id.img_takephoto5, R.id.tv_more5, R.id.tv_more6, R.id.tv_more7, R.id.tv_more8, R.id.tv_second, R.id.tv_first, R.id.tv_car})
    @Override
    public void onClick(View view) {
        Drawable drawable;
        switch (view.getId()) {
            // A label reading "删除" marks a slot that holds a photo. Tapping the label only asks
            // for deletion in that state; any other label text does nothing.
            case R.id.tv_first:  //车头照片

                if (isloop) {
                    return;
                }
                String firstphoto = tv_first.getText().toString();

                if (firstphoto.equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Slot one stores only its remote URL, so deleting removes photoUrl1
                            // alone. Restoring the photo1 placeholder is what lets img_takephoto
                            // open the camera again, because that tap compares the current
                            // drawable's constant state with the placeholder's.
                            SharedPreferences newHiddentroubleinvestigationChenckActivity = NewHiddentroubleinvestigationChenckActivity.this.getSharedPreferences("NewHiddentroubleinvestigationChenckActivity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = newHiddentroubleinvestigationChenckActivity.edit();
                            edit.remove("photoUrl1");
                            edit.commit();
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
            case R.id.tv_second: //重要部位照片

                if (isloop) {
                    return;
                }
                String secondPhoto = tv_second.getText().toString();
                if (secondPhoto.equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Same as slot one, but for photoUrl2 and the photo2 placeholder on
                            // img_takephoto1.
                            SharedPreferences newHiddentroubleinvestigationChenckActivity = NewHiddentroubleinvestigationChenckActivity.this.getSharedPreferences("NewHiddentroubleinvestigationChenckActivity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = newHiddentroubleinvestigationChenckActivity.edit();
                            edit.remove("photoUrl2");
                            edit.commit();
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
            // Deleting the first extra photo compacts the later extra slots down by one so the
            // filled slots stay contiguous from img_takephoto2 onward.
            case R.id.tv_more5: //更多1

                if (isloop) {
                    return;
                }
                String morephoto = tv_more5.getText().toString();

                if (morephoto.equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences newHiddentroubleinvestigationChenckActivity2 = NewHiddentroubleinvestigationChenckActivity.this.getSharedPreferences("NewHiddentroubleinvestigationChenckActivity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit1 = newHiddentroubleinvestigationChenckActivity2.edit();
                            edit1.remove("photoUrl3");
                            edit1.remove("localurl3");
                            edit1.commit();
                            // The shifted images are redrawn from the stored local file paths,
                            // which is why slots 3 to 5 keep a localurl key next to each photoUrl.
                            String image4 = newHiddentroubleinvestigationChenckActivity2.getString("photoUrl4", "");
                            String image5 = newHiddentroubleinvestigationChenckActivity2.getString("photoUrl5", "");
                            String localurl4 = newHiddentroubleinvestigationChenckActivity2.getString("localurl4", "");
                            String localurl5 = newHiddentroubleinvestigationChenckActivity2.getString("localurl5", "");
                            // Example with photoUrl3=A, photoUrl4=B and photoUrl5=C: deleting A
                            // stores B in slot 3 and C in slot 4 and removes slot 5.
                            // img_takephoto2 then shows B's local file, img_takephoto3 shows C's,
                            // and img_takephoto4 returns to the add-more placeholder with the
                            // label "上传更多照片".
                            if (!image4.equals("") && !image5.equals("")) {
                                SharedPreferences newHiddentroubleinvestigationChenckActivity = NewHiddentroubleinvestigationChenckActivity.this.getSharedPreferences("NewHiddentroubleinvestigationChenckActivity", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = newHiddentroubleinvestigationChenckActivity.edit();
                                edit.putString("photoUrl3", image4);
                                edit.putString("photoUrl4", image5);
                                edit.putString("localurl3", localurl4);
                                edit.putString("localurl4", localurl5);
                                edit.remove("photoUrl5");
                                edit.remove("localurl5");
                                edit.commit();

                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setContentDescription(localurl4);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl4);
                                img_takephoto2.setImageBitmap(bitmapByUrl);
                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setContentDescription(localurl5);
                                Bitmap bitmapByUrl1 = HelpUtil.getBitmapByUrl(localurl5);
                                img_takephoto3.setImageBitmap(bitmapByUrl1);
                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setImageResource(R.mipmap.photo_more);
                                tv_more6.setVisibility(View.VISIBLE);
                                tv_more6.setText("上传更多照片");
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_more8.setVisibility(View.INVISIBLE);
                            } else if (!image4.equals("")) {
                                SharedPreferences newHiddentroubleinvestigationChenckActivity = NewHiddentroubleinvestigationChenckActivity.this.getSharedPreferences("NewHiddentroubleinvestigationChenckActivity", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = newHiddentroubleinvestigationChenckActivity.edit();
                                edit.putString("photoUrl3", image4);
                                edit.putString("localurl3", localurl4);
                                edit.remove("photoUrl4");
                                edit.remove("localurl4");
                                edit.commit();
                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setContentDescription(localurl4);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl4);
                                img_takephoto2.setImageBitmap(bitmapByUrl);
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
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
            // Deleting the second extra photo shifts slot 5 down into slot 4 when it exists.
            // Otherwise img_takephoto3 becomes the next add-more button.
            case R.id.tv_more7: //更多2

                if (isloop) {
                    return;
                }
                String morephoto2 = tv_more7.getText().toString();

                if (morephoto2.equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences newHiddentroubleinvestigationChenckActivity = NewHiddentroubleinvestigationChenckActivity.this.getSharedPreferences("NewHiddentroubleinvestigationChenckActivity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = newHiddentroubleinvestigationChenckActivity.edit();
                            edit.remove("photoUrl4");
                            edit.remove("localurl4");
                            edit.commit();
                            String photoUrl5 = newHiddentroubleinvestigationChenckActivity.getString("photoUrl5", "");
                            String localUrl5 = newHiddentroubleinvestigationChenckActivity.getString("localurl5", "");
                            // Example with photoUrl4=B and photoUrl5=C: deleting B stores C in
                            // slot 4, img_takephoto3 shows C's local file, and img_takephoto4
                            // becomes the add-more button.
                            if (!photoUrl5.equals("")) {
                                SharedPreferences newHiddentroubleinvestigationChenckActivity1 = NewHiddentroubleinvestigationChenckActivity.this.getSharedPreferences("NewHiddentroubleinvestigationChenckActivity", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit1 = newHiddentroubleinvestigationChenckActivity1.edit();
                                edit1.putString("photoUrl4", photoUrl5);
                                edit1.putString("localurl4", localUrl5);
                                edit1.remove("photoUrl5");
                                edit1.remove("localurl5");
                                edit1.commit();
                                le_takephoto.setVisibility(View.VISIBLE);

                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setContentDescription(localUrl5);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localUrl5);
                                img_takephoto3.setImageBitmap(bitmapByUrl);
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
            // tv_more6 labels img_takephoto4, the last fillable slot, so there is nothing to
            // shift. The slot returns to add-more and the limit slot img_takephoto5 is hidden.
            case R.id.tv_more6: //更多3
                if (isloop) {
                    return;
                }
                String morephoto3 = tv_more6.getText().toString();
                if (morephoto3.equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences newHiddentroubleinvestigationChenckActivity2 = NewHiddentroubleinvestigationChenckActivity.this.getSharedPreferences("NewHiddentroubleinvestigationChenckActivity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit1 = newHiddentroubleinvestigationChenckActivity2.edit();
                            edit1.remove("photoUrl5");
                            edit1.remove("localurl5");
                            edit1.commit();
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

            // Leaving asks for confirmation first. Finishing leads to onDestroy, which wipes the
            // stored photo URLs, so abandoning discards the unsaved form.
            case R.id.img_hiddenback:
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("是否放弃本次编辑");
                builder.setTitle("提示:");
                builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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

            case R.id.img_takephoto:
                if (isloop) {
                    return;
                }
                // Drops a second tap that arrives too soon after the first, so two camera screens
                // are not stacked for the same slot.
                boolean fastDoubleClick = Utils.isFastDoubleClick();
                if (fastDoubleClick) {
                    return;
                }
                // Compares the slot's current drawable state with the photo1 placeholder's. The
                // camera opens only while the placeholder is shown; once a photo bitmap is set the
                // states differ, the tap is ignored, and removal goes through the tv_first label.
                drawable = img_takephoto.getDrawable();
                ConstantState TakePhoto = drawable.getCurrent().getConstantState();
                Drawable takephoto1 = ContextCompat.getDrawable(this, R.mipmap.photo1);
                ConstantState takephoto2 = takephoto1.getConstantState();

                if (TakePhoto.equals(takephoto2)) {
                    // Reports the missing camera permission with a toast and breaks without
                    // starting the capture screen.
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (!cameraCanUse) {

                        ToastUtil.showShortToast(NewHiddentroubleinvestigationChenckActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        break;
                    }
                    Class aClass = TakePhotoVehTeeActivity.class;
                    // Request code 0 ties the camera result back to this slot in onActivityResult,
                    // which stores it as photoUrl1.
                    startActivityForResult(aClass, null, 0);

                }
                break;
            case R.id.img_takephoto1:
                if (isloop) {
                    return;
                }
                boolean fastDoubleClick1 = Utils.isFastDoubleClick();
                if (fastDoubleClick1) {
                    return;
                }
                drawable = img_takephoto1.getDrawable();
                ConstantState TakePhoto1 = drawable.getCurrent().getConstantState();
                takephoto1 = ContextCompat.getDrawable(this, R.mipmap.photo2);
                takephoto2 = takephoto1.getConstantState();

                if (TakePhoto1.equals(takephoto2)) {
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (!cameraCanUse) {

                        ToastUtil.showShortToast(NewHiddentroubleinvestigationChenckActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        break;
                    }
                    Class aClass = TakePhotoVehTeeActivity.class;
                    // Request code 1 routes the result into photoUrl2 and img_takephoto1.
                    startActivityForResult(aClass, null, 1);


                }
                break;
            case R.id.img_takephoto2:
                if (isloop) {
                    return;
                }
                boolean fastDoubleClick2 = Utils.isFastDoubleClick();
                if (fastDoubleClick2) {
                    return;
                }
                // Extra slots compare against the shared photo_more placeholder instead of a
                // slot-specific image, so any extra slot currently showing add-more opens the
                // camera.
                Drawable drawable1 = ContextCompat.getDrawable(this, R.mipmap.photo_more);
                ConstantState TakePhoto2 = img_takephoto2.getDrawable().getCurrent().getConstantState();
                ConstantState takephoto = drawable1.getConstantState();

                if (TakePhoto2.equals(takephoto)) {
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (!cameraCanUse) {
                        ToastUtil.showShortToast(NewHiddentroubleinvestigationChenckActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        break;
                    }
                    Class aClass = TakePhotoVehTeeActivity.class;
                    // Request code 2 fills photoUrl3 and reveals the next add-more slot.
                    startActivityForResult(aClass, null, 2);
                }
                break;
            case R.id.img_takephoto3:
                if (isloop) {
                    return;
                }
                boolean fastDoubleClick3 = Utils.isFastDoubleClick();
                if (fastDoubleClick3) {
                    return;
                }
                ConstantState TakePhoto3 = img_takephoto3.getDrawable().getCurrent().getConstantState();
                ConstantState takephoto3 = ContextCompat.getDrawable(this, R.mipmap.photo_more).getConstantState();

                if (TakePhoto3.equals(takephoto3)) {
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (!cameraCanUse) {
                        ToastUtil.showShortToast(NewHiddentroubleinvestigationChenckActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        break;
                    }
                    Class aClass = TakePhotoVehTeeActivity.class;
                    // Request code 3 fills photoUrl4.
                    startActivityForResult(aClass, null, 3);

                }

                break;
            case R.id.img_takephoto4:
                if (isloop) {
                    return;
                }
                boolean fastDoubleClick4 = Utils.isFastDoubleClick();
                if (fastDoubleClick4) {
                    return;
                }
                ConstantState TakePhoto4 = img_takephoto4.getDrawable().getCurrent().getConstantState();
                ConstantState takephoto4 = ContextCompat.getDrawable(this, R.mipmap.photo_more).getConstantState();

                if (TakePhoto4.equals(takephoto4)) {
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (!cameraCanUse) {
                        ToastUtil.showShortToast(NewHiddentroubleinvestigationChenckActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        break;
                    }
                    Class aClass = TakePhotoVehTeeActivity.class;
                    // Request code 4 fills photoUrl5, the last stored photo.
                    startActivityForResult(aClass, null, 4);

                }

                break;
            case R.id.img_takephoto5:
                if (isloop) {
                    return;
                }
                boolean fastDoubleClick5 = Utils.isFastDoubleClick();
                if (fastDoubleClick5) {
                    return;
                }
                // The sixth visible slot never opens the camera; it only shows that five photos is
                // the limit.
                Toast.makeText(NewHiddentroubleinvestigationChenckActivity.this, "上传照片最多五张", Toast.LENGTH_LONG).show();

                break;
            case R.id.tv_after1:
                if (isloop) {
                    showToast("已提交检查记录，不能重新修改");
                    return;
                }
                // Clears the drawing so getTouched can start again from an empty pad before the
                // next submit.
                signatureview.clear();


                break;
            case R.id.tv_car:
                // The picker opens only after plateNumber has built the adapter and found more
                // than one vehicle. With exactly one, the choice is already fixed.
                if (popWindowApt != null) {
                    if (popWindowApt.getCount() == 1) {
                        return;
                    }
                    showPopupWindow();
                }

                break;
            case R.id.tv_hiddeninvestigationsure:
                if (isloop) {
                    return;

                }

                // The vehicle id comes from preferences, where requestData, plateNumber or the
                // popup picker wrote it. This local vid shadows the field of the same name.
                SharedPreferences newHiddentroubleinvestigationChenckActivity1 = NewHiddentroubleinvestigationChenckActivity.this.getSharedPreferences("NewHiddentroubleinvestigationChenckActivity", Context.MODE_PRIVATE);
                String vid = newHiddentroubleinvestigationChenckActivity1.getString("vid", "");
                if (vid.equals("")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("该用户没有绑定车辆信息，无法提交");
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
                String photoUrl1 = newHiddentroubleinvestigationChenckActivity1.getString("photoUrl1", "");
                String photoUrl2 = newHiddentroubleinvestigationChenckActivity1.getString("photoUrl2", "");
                String photoUrl3 = newHiddentroubleinvestigationChenckActivity1.getString("photoUrl3", "");
                String photoUrl4 = newHiddentroubleinvestigationChenckActivity1.getString("photoUrl4", "");
                String photoUrl5 = newHiddentroubleinvestigationChenckActivity1.getString("photoUrl5", "");
                // Address is the location text plus the typed text. For example, a location of
                // "X路1号" with the note "东门" gives "X路1号东门". A failed location counts as empty, so
                // the form needs at least one of the two parts.
                CharSequence text = tv_adress1.getText();
                String adress = text.toString().trim();
                if (adress.equals("定位失败!")) {
                    adress = "";
                }
                String edtext = ed_hiddentrouble.getText().toString().trim();
                addressstr = adress + edtext;
                if (addressstr.equals("")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("请输入地址后再提交");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                    return;
                } else if (photoUrl1.equals("")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("请上传车头照片");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                    return;
                } else if (photoUrl2.equals("")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("请上传重要部位照片");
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
                // Every checklist item must have been marked pass (1) or fail (2). The first item
                // still at 0 stops submission and its name is shown in the dialog.
                for (int i = 0; i < ParentList.size(); i++) {
                    List<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean.ItemListBean> itemList = ParentList.get(i).getItemList();
                    for (int j = 0; j < itemList.size(); j++) {
                        int passMark = itemList.get(j).getPassMark();
                        String examItem = itemList.get(j).getExamItem();
                        if (passMark == 0) {
                            TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                            builder1.setMessage("请检查: " + examItem);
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
                    }
                }
                // Without the storage write permission the signature PNG cannot be written, so
                // submission stops with a toast. An exception from the check is only printed and
                // the flow continues to save.
                try {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShortToast(NewHiddentroubleinvestigationChenckActivity.this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                        return;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Hands all validated values to save, which continues the chain save → uploadImg →
                // initsureData → Login request 3.
                save(fileDir, photoUrl1, photoUrl2, photoUrl3, photoUrl4, photoUrl5, vid, addressstr);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // The system back key gets the same abandon confirmation as the on-screen back image.
        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
        builder.setMessage("是否放弃本次编辑");
        builder.setTitle("提示:");
        builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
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
    public void initData() {
        // Reads the "data" and "orgId" extras that requestData and plateNumber rely on. The
        // launching intent has to carry an extras bundle with both.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        initUi();
        initLocation();

        Bundle extras = getIntent().getExtras();
        data = extras.getInt("data");
        orgId = extras.getString("orgId");
        // Makes the cursor visible on first touch. Returning false leaves the EditText to handle
        // the event itself, so focus and the keyboard still work.
        ed_hiddentrouble.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    ed_hiddentrouble.setCursorVisible(true);
                }
                return false;
            }
        });

    }

    /**
     * Group clicks return true, so tapping a group header never collapses it. requestData expands
     * every group after binding the adapter.
     */
    private void initUi() {
        lv_hidden.setGroupIndicator(null);
        lv_hidden.setEmptyView(empty_view);
        lv_hidden.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {

                return true;
            }
        });

    }

    private void showPopupWindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_layout, null);
        // A focusable popup filling the screen, centered over the vehicle label and backed by the
        // same adapter plateNumber built.
        mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv_language = (ListView) popView.findViewById(R.id.lv_company);
        lv_language.setAdapter(popWindowApt);
        mPopWindow.showAtLocation(tv_car, Gravity.CENTER, 0, 0);

        lv_language.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen vehicle's plate and id go into preferences because the submit handler
                // and the fail-item detail screen read them from there rather than from fields.
                if (popWindowApt != null) {
                    String digName = ((CarBean.RowsBean) popWindowApt.getItem(position)).getPlateNo();
                    String vid = ((CarBean.RowsBean) popWindowApt.getItem(position)).getVid();
                    SharedPreferences newHiddentroubleinvestigationChenckActivity1 = NewHiddentroubleinvestigationChenckActivity.this.getSharedPreferences("NewHiddentroubleinvestigationChenckActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = newHiddentroubleinvestigationChenckActivity1.edit();
                    edit.putString("plateNo", digName);
                    edit.putString("vid", vid);
                    edit.commit();
                    mPopWindow.dismiss();

                    tv_car.setText(digName);


                }

            }
        });

    }

    /**
     * Fetches the logged-in user's vehicles, keeps those belonging to orgId, and makes the first
     * one the default selection. It returns quietly when no user data is stored.
     */
    public void plateNumber(String orgId) {
        LoginUserBean.DataBean userManagerInfo = UserManger.getUserInfo().getData();
        if (userManagerInfo == null) {
            return;
        }
        String userId = userManagerInfo.getUserId();
        OkGo.get("http://api.server.example:8000/sys/vehicleOrg/getVehicles/" + userId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CarBean carBean = JSON.parseObject(s, CarBean.class);
                        List<CarBean.RowsBean> rows = carBean.getRows();
                        // An empty vehicle list ends with a prompt to maintain vehicle data. No
                        // vid is stored, so the submit handler later refuses with its no-vehicle
                        // dialog.
                        if (rows.size() == 0) {
                            TiShiDialog.Builder builder1 = new TiShiDialog.Builder(NewHiddentroubleinvestigationChenckActivity.this);
                            builder1.setMessage("请维护车辆信息");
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
                        carList.clear();
                        // Example: with orgId "A" and rows whose orgIds are A, B, A, carList ends
                        // up holding the first and third rows in that order.
                        for (int i = 0; i < rows.size(); i++) {
                            String compare = rows.get(i).getOrgId();
                            if (orgId.equals(compare)) {
                                carList.add(rows.get(i));
                            }
                        }
                        if (carList.size() == 0) {
                            TiShiDialog.Builder builder1 = new TiShiDialog.Builder(NewHiddentroubleinvestigationChenckActivity.this);
                            builder1.setMessage("请维护车辆信息");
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
                        // Preselects the first matching vehicle and stores its plate and id
                        // exactly as a picker choice would.
                        String digName = carList.get(0).getPlateNo();
                        String vid1 = carList.get(0).getVid();
                        tv_car.setText(digName);
                        SharedPreferences newHiddentroubleinvestigationChenckActivity1 = NewHiddentroubleinvestigationChenckActivity.this.getSharedPreferences("NewHiddentroubleinvestigationChenckActivity", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = newHiddentroubleinvestigationChenckActivity1.edit();
                        edit.putString("plateNo", digName);
                        edit.putString("vid", vid1);
                        edit.commit();

                        popWindowApt = new PopWindowcarApt(NewHiddentroubleinvestigationChenckActivity.this, carList, R.layout.popwindow_item_layout);
                        // The drop-down arrow appears only when there is more than one vehicle to
                        // choose from, matching the tv_car click rule.
                        if (popWindowApt.getCount() == 1) {
                            img_down.setVisibility(View.INVISIBLE);
                        } else {
                            img_down.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);


                    }
                });


    }

    /**
     * Writes the signature to a new timestamped PNG in fileDir and then uploads that same file. An
     * untouched pad stops with a request to sign; a write failure stops with a toast before any
     * upload.
     */
    private void save(File fileDir, String photoUrl1, String photoUrl2, String photoUrl3, String photoUrl4, String photoUrl5, String vid, String addressstr) {
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        String filename = getFilePath(fileDir);
        // upload the same file the signature is saved to
        final File file = new File(filename);
        boolean ins = signatureview.getTouched();
        if (ins == true) {
            try {
                signatureview.save(filename);
            } catch (IOException e) {
                e.printStackTrace();
                showToast("签名保存失败");
                return;
            }
            uploadImg(file, photoUrl1, photoUrl2, photoUrl3, photoUrl4, photoUrl5, vid, addressstr);
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("请从业人员签字再提交");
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
     * Uploads the signature PNG as the "vehExamImg" form part with "oprType" set to 8. The
     * server's reply supplies the signature URL that the final submission carries.
     */
    private void uploadImg(final File file, final String photoUrl1, final String photoUrl2, final String photoUrl3, final String photoUrl4, final String photoUrl5, final String vid, final String addressstr) {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null) {
            multipartBodyBuilder.addFormDataPart("vehExamImg", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
            multipartBodyBuilder.addFormDataPart("oprType", 8 + "");
        }
        MultipartBody multipartBody = multipartBodyBuilder.build();
        Request.Builder builder = new Request.Builder()
                .url("http://api.server.example:8000/app/vehTeeExam/uploadImg")
                .post(multipartBody);

        Request request = builder.build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                Log.e("上传成功", string);
                SignByBean signByBean = JSON.parseObject(string, SignByBean.class);
                String signResult = signByBean.getData();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initsureData(signResult, photoUrl1, photoUrl2, photoUrl3, photoUrl4, photoUrl5, vid, addressstr);
                    }
                });

            }

        });

    }

    /**
     * Shows a non-cancelable spinner and sends the whole inspection (record number, user, vehicle,
     * address, five photo URLs, signature URL) through Login with request code 3. The spinner
     * stays up until one of the code-3 callbacks dismisses it.
     */
    private void initsureData(String signResult, String photoUrl1, String photoUrl2, String photoUrl3, String photoUrl4, String photoUrl5, String vid, String addressstr) {
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);// 创建ProgressDialog对象
        mProgressDialog.setMessage("提交中...");// 设置提示信息
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式对话框样式
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        String userId = UserManger.getUserInfo().getData().getUserId();
        new Login().getUserSectionSure(data, 2, userId, vid, addressstr, photoUrl1, photoUrl2, photoUrl3, photoUrl4, photoUrl5, signResult, this, 3);

    }

    private String getFilePath(File fileDir) {
        // The file name is the current date and time in the device's default date-time format plus
        // ".png", so each submit attempt writes a fresh file.
        final String name = ((SimpleDateFormat) SimpleDateFormat.getDateTimeInstance()).format(new Date()) + ".png";
        Log.e("filename", "---" + name);
        final File file = new File(fileDir, name);

        return file.getAbsolutePath();
    }

    /**
     * Only configures the client and attaches the listener. Locating starts later, from
     * requestData when no address is stored, or after the location permission is granted.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }


    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Continuous high-accuracy mode with a 2000 ms interval and reverse-geocoded addresses.
        // Because the listener stops after its first non-null fix, this acts as a single lookup.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式为高精度模式

        mOption.setGpsFirst(false);//可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(2000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        return mOption;
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // 设置定位参数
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
        // Releases the client and clears both references. Any later startLocation or stopLocation
        // call would then have no client to act on.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位
        destroyLocation();
        // Clears the whole preferences file (photo URLs, local paths, vid, plateNo), so the next
        // opening of this screen starts from an empty form.
        SharedPreferences newHiddentroubleinvestigationChenckActivity = NewHiddentroubleinvestigationChenckActivity.this.getSharedPreferences("NewHiddentroubleinvestigationChenckActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = newHiddentroubleinvestigationChenckActivity.edit();
        edit.clear();
        edit.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The data parameter here is the returned Intent and shadows the record-number field.
        // Result code 1 means the capture screen delivered "url" and "localurl"; code 2 with no
        // Intent means its upload failed.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String url = data.getStringExtra("url");
                String localurl = data.getStringExtra("localurl");
                // An empty or missing remote URL is ignored, leaving the slot's placeholder and
                // label unchanged so the user can try again.
                if (url == null || TextUtils.isEmpty(url)) {

                } else {
                    SharedPreferences newHiddentroubleinvestigationChenckActivity = NewHiddentroubleinvestigationChenckActivity.this.getSharedPreferences("NewHiddentroubleinvestigationChenckActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = newHiddentroubleinvestigationChenckActivity.edit();
                    // Slot one keeps only the remote URL. The local path is used just for the
                    // thumbnail, and setting the label to "删除" turns that label into the delete
                    // control.
                    edit.putString("photoUrl1", url);
                    edit.commit();
                    img_takephoto.setContentDescription(localurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_takephoto.setImageBitmap(bitmapByUrl);
                    tv_first.setText("删除");

                }

            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                }
            }
        }
        if (requestCode == 1) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String url = data.getStringExtra("url");
                String localurl = data.getStringExtra("localurl");
                if (url == null || TextUtils.isEmpty(url)) {

                } else {
                    SharedPreferences newHiddentroubleinvestigationChenckActivity = NewHiddentroubleinvestigationChenckActivity.this.getSharedPreferences("NewHiddentroubleinvestigationChenckActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = newHiddentroubleinvestigationChenckActivity.edit();
                    edit.putString("photoUrl2", url);
                    edit.commit();
                    img_takephoto1.setContentDescription(localurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_takephoto1.setImageBitmap(bitmapByUrl);
                    tv_second.setText("删除");
                }

            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                }
            }
        }
        if (requestCode == 2) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String localurl = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if (url == null || TextUtils.isEmpty(url)) {

                } else {

                    SharedPreferences newHiddentroubleinvestigationChenckActivity = NewHiddentroubleinvestigationChenckActivity.this.getSharedPreferences("NewHiddentroubleinvestigationChenckActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = newHiddentroubleinvestigationChenckActivity.edit();
                    // Extra slots also store the local path, because deleting an earlier extra
                    // photo redraws shifted slots from these files.
                    edit.putString("photoUrl3", url);
                    edit.putString("localurl3", localurl);
                    edit.commit();
                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto2.setContentDescription(localurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_takephoto2.setImageBitmap(bitmapByUrl);
                    tv_more5.setText("删除");
                    //上传更多图片
                    img_takephoto3.setVisibility(View.VISIBLE);
                    img_takephoto3.setImageResource(R.mipmap.photo_more);
                    tv_more7.setVisibility(View.VISIBLE);
                    tv_more7.setText("上传更多照片");


                }

            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                }
            }
        }
        if (requestCode == 3) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String localurl4 = data.getStringExtra("localurl");
                String url4 = data.getStringExtra("url");
                if (url4 == null || TextUtils.isEmpty(url4)) {
                } else {
                    SharedPreferences newHiddentroubleinvestigationChenckActivity = NewHiddentroubleinvestigationChenckActivity.this.getSharedPreferences("NewHiddentroubleinvestigationChenckActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = newHiddentroubleinvestigationChenckActivity.edit();
                    edit.putString("photoUrl4", url4);
                    edit.putString("localurl4", localurl4);
                    edit.commit();

                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto3.setContentDescription(localurl4);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl4);
                    img_takephoto3.setImageBitmap(bitmapByUrl);
                    tv_more7.setText("删除");
                    //上传更多照片
                    img_takephoto4.setVisibility(View.VISIBLE);
                    tv_more6.setVisibility(View.VISIBLE);
                    img_takephoto4.setImageResource(R.mipmap.photo_more);
                    tv_more6.setText("上传更多照片");
                }
            } else if (resultCode == 2) {
                if (data == null) {

                    Toast.makeText(this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                }
            }
        }
        if (requestCode == 4) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String localurl5 = data.getStringExtra("localurl");
                String url5 = data.getStringExtra("url");
                if (url5 == null || TextUtils.isEmpty(url5)) {
                } else {
                    SharedPreferences newHiddentroubleinvestigationChenckActivity = NewHiddentroubleinvestigationChenckActivity.this.getSharedPreferences("NewHiddentroubleinvestigationChenckActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = newHiddentroubleinvestigationChenckActivity.edit();
                    edit.putString("photoUrl5", url5);
                    edit.putString("localurl5", localurl5);
                    edit.commit();
                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto4.setContentDescription(localurl5);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl5);
                    img_takephoto4.setImageBitmap(bitmapByUrl);
                    tv_more6.setText("删除");
                    //上传更多
                    img_takephoto5.setVisibility(View.VISIBLE);
                    img_takephoto5.setImageResource(R.mipmap.photo_more);
                    tv_more8.setVisibility(View.VISIBLE);
                    tv_more8.setText("上传更多照片");
                }

            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                }

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_hiddentroubleinvestigation_chenck;

    }

    @Override
    public void requestData() {
        // Loads the record named by the data field. Inside the callback the local data bean
        // shadows that field.
        showLoadingDialog("");
        OkGo.get("http://api.server.example:8000/sys/userLoopholeExam/findBySnForDrivier/" + data)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        dismissLoadingDialog();

                        SectionInspectionCouseBean sectionInspectionCouseBean = JSON.parseObject(s, SectionInspectionCouseBean.class);
                        SectionInspectionCouseBean.DataBean data = sectionInspectionCouseBean.getData();
                        if (data == null) {

                            return;
                        }
                        long creationDate = data.getCreationDate();
                        // A positive creation time is shown as a Chinese-style date. Otherwise
                        // today's date is shown; for example, a creation time of 0 displays the
                        // current day.
                        if (creationDate > 0) {
                            Date date1 = new Date(creationDate);
                            SimpleDateFormat date1Str = new SimpleDateFormat("yyyy年MM月dd日");
                            String format = "";
                            try {
                                format = date1Str.format(date1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            tv_year.setText(format);
                        } else {
                            calender = Calendar.getInstance();
                            SimpleDateFormat dataformat = new SimpleDateFormat("yyyy年MM月dd日");//格式化时间
                            long nowtime = System.currentTimeMillis();//获取系统时间
                            String str = dataformat.format(new Date(nowtime));
                            tv_year.setText(str);
                        }

                        String address = data.getExamAddress();

                        // With no stored address, the location row is shown and a lookup starts
                        // unless the label already holds text. A stored address replaces the row
                        // with fixed text and stops locating.
                        if (address == null) {
                            re_adress.setVisibility(View.VISIBLE);
                            tv_check3.setVisibility(View.GONE);
                            String adress = tv_adress1.getText().toString();
                            if (adress.equals("")) {
                                startLocation();
                            } else {
                                stopLocation();

                            }

                        } else {
                            re_adress.setVisibility(View.GONE);
                            tv_check3.setVisibility(View.VISIBLE);
                            tv_check3.setText(address);
                            stopLocation();
                        }

                        String plateNo = data.getPlateNo();

                        // A record without a plate asks plateNumber for the user's vehicles. A
                        // record with one fixes the vehicle, stores its vid for submission and
                        // hides the drop-down arrow.
                        if (plateNo == null) {
                            plateNumber(orgId);
                        } else {
                            String vid1 = data.getVId();
                            SharedPreferences newHiddentroubleinvestigationChenckActivity = NewHiddentroubleinvestigationChenckActivity.this.getSharedPreferences("NewHiddentroubleinvestigationChenckActivity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = newHiddentroubleinvestigationChenckActivity.edit();
                            edit.putString("vid", vid1);
                            edit.commit();

                            tv_car.setText(plateNo);
                            img_down.setVisibility(View.INVISIBLE);
                        }

                        String photoUrl1 = data.getPhotoUrl1();
                        String photoUrl2 = data.getPhotoUrl2();
                        String photoUrl3 = data.getPhotoUrl3();
                        String photoUrl4 = data.getPhotoUrl4();
                        String photoUrl5 = data.getPhotoUrl5();
                        // A stored first photo means the inspection was already submitted, so
                        // isloop locks every editing handler and the photos are shown from their
                        // remote URLs.
                        if (photoUrl1 == null || photoUrl1.equals("")) {
                            isloop = false;
                            img_takephoto.setImageResource(R.mipmap.photo1);
                            tv_first.setText("车头45°照片");
                            le_takephoto.setVisibility(View.GONE);
                        } else {
                            isloop = true;
                            if (photoUrl2 == null || photoUrl2.equals("")) {
                                img_takephoto1.setImageResource(R.mipmap.photo2);
                                tv_second.setText("重要部位照片");
                            }
                            tv_first.setText("");
                            Picasso.with(NewHiddentroubleinvestigationChenckActivity.this).load(Uri.parse(photoUrl1)).placeholder(R.mipmap.no_data).into(img_takephoto);

                        }
                        // A stored second photo disables the submit button and gives it the
                        // inactive background.
                        if (photoUrl2 == null || photoUrl2.equals("")) {
                        } else {
                            tv_hiddeninvestigationsure.setEnabled(false);
                            tv_hiddeninvestigationsure.setBackgroundResource(R.drawable.nobutton);

                            tv_second.setText("");
                            if (photoUrl3 == null || photoUrl3.equals("")) {
                                img_takephoto2.setVisibility(View.INVISIBLE);
                                tv_more5.setText("");
                            }
                            img_takephoto1.setVisibility(View.VISIBLE);
                            Picasso.with(NewHiddentroubleinvestigationChenckActivity.this).load(Uri.parse(photoUrl2)).placeholder(R.mipmap.no_data).into(img_takephoto1);

                        }


                        if (photoUrl3 == null || photoUrl3.equals("")) {
                        } else {
                            tv_more5.setText("");
                            // Each later block adjusts the extra row's visibility: no photo 4
                            // hides it, while photo 4 or photo 5 shows it again. The last block
                            // that applies decides.
                            if (photoUrl4 == null || photoUrl4.equals("")) {
                                le_takephoto.setVisibility(View.GONE);
                            }
                            img_takephoto2.setVisibility(View.VISIBLE);

                            Picasso.with(NewHiddentroubleinvestigationChenckActivity.this).load(Uri.parse(photoUrl3)).placeholder(R.mipmap.no_data).into(img_takephoto2);
                        }

                        if (photoUrl4 == null || photoUrl4.equals("")) {

                        } else {
                            tv_more7.setText("");
                            if (photoUrl5 == null || photoUrl5.equals("")) {
                                le_takephoto.setVisibility(View.VISIBLE);
                            }
                            img_takephoto3.setVisibility(View.VISIBLE);
                            Picasso.with(NewHiddentroubleinvestigationChenckActivity.this).load(Uri.parse(photoUrl4)).placeholder(R.mipmap.no_data).into(img_takephoto3);
                        }

                        if (photoUrl5 == null || photoUrl5.equals("")) {

                        } else {
                            tv_more6.setText("");
                            le_takephoto.setVisibility(View.VISIBLE);
                            img_takephoto4.setVisibility(View.VISIBLE);
                            Picasso.with(NewHiddentroubleinvestigationChenckActivity.this).load(Uri.parse(photoUrl5)).placeholder(R.mipmap.no_data).into(img_takephoto4);
                        }

                        String beeUserSignPicUrl = data.getBeeUserSignPicUrl();

                        // A stored signature URL replaces the drawing pad with the saved image, so
                        // no new signature can be drawn.
                        if (beeUserSignPicUrl == null) {
                            signatureview.setVisibility(View.VISIBLE);
                            img_sign2.setVisibility(View.GONE);
                        } else {
                            signatureview.setVisibility(View.GONE);
                            img_sign2.setVisibility(View.VISIBLE);
                            Picasso.with(NewHiddentroubleinvestigationChenckActivity.this).load(Uri.parse(beeUserSignPicUrl)).placeholder(R.mipmap.no_data1).into(img_sign2);
                        }


                        // The group list and map are refilled in place, then a new adapter is
                        // bound and every group expanded, so all items are visible at once.
                        List<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean> userLExamItemDto = data.getUserLExamItemDto();
                        ParentList.clear();
                        dataset.clear();
                        ParentList.addAll(userLExamItemDto);
                        for (int i = 0; i < ParentList.size(); i++) {
                            List<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean.ItemListBean> itemList = ParentList.get(i).getItemList();
                            dataset.put(ParentList.get(i), itemList);
                        }
                        adapter = new MyExpandableListViewAdapter(NewHiddentroubleinvestigationChenckActivity.this, ParentList, dataset);
                        if (lv_hidden != null) {
                            lv_hidden.setAdapter(adapter);
                            for (int i = 0; i < adapter.getGroupCount(); i++) {
                                lv_hidden.expandGroup(i);

                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();

                    }
                });

        // Asks for fine location with request code 200 while the record loads.
        // onRequestPermissionsResult starts locating if it is granted.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    200);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // An empty grant array, as when the request is cancelled, counts as a denial and only
            // shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocation();

            } else {
                Toast.makeText(this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG)
                        .show();
            }
        }

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // Code 1 answers a single checklist-item update from the adapter. Code 3 is the final
        // submission: it dismisses the spinner, confirms, closes the screen and sets isloop.
        switch (requestCode) {
            case 1:
                CheckBean checkBean1 = JSON.parseObject(result, CheckBean.class);
                String msg1 = checkBean1.getMsg();
                break;
            case 3:
                mProgressDialog.dismiss();
                showToast("提交成功");
                finish();
                isloop = true;
                break;

        }
        super.onSuccess(result, call, response, requestCode);

    }

    @Override
    public void onError(String result, Call call, Response response, int requestCode) {
        // For the final submission, the server's "msg" field is shown in a dialog so the user sees
        // why it was rejected. The form stays open for another try.
        switch (requestCode) {
            case 3:
                mProgressDialog.dismiss();
                String msg = AppJsonUtil.getString(result, "msg");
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
                break;

        }
        super.onError(result, call, response, requestCode);

    }

    @Override
    public void onFailure(Call call, int requestCode) {
        // A transport failure of the final submission only dismisses the spinner; other request
        // codes pass straight to the base class.
        if (requestCode == 3) {
            mProgressDialog.dismiss();
        }
        super.onFailure(call, requestCode);
    }

    /**
     * Checklist adapter reading the activity's ParentList and dataset by reference, so passMark
     * changes made in its click handlers are the values the submit check sees.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean> ParentList;
        private Map<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean, List<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean.ItemListBean>> dataset;

        public MyExpandableListViewAdapter(Context context, List<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean> ParentList, Map<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean, List<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean.ItemListBean>> dataset) {
            super();
            this.context = context;
            this.ParentList = ParentList;
            this.dataset = dataset;

        }

        @Override
        public Object getChild(int parentPos, int childPosition) {
            // Looks up a child through the group bean as map key. This relies on each bean in
            // ParentList being present in dataset, which requestData guarantees.
            return dataset.get(this.ParentList.get(parentPos)).get(childPosition);
        }

        @Override
        public long getChildId(int parentPos, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getChildView(final int parentPos, final int pos, boolean isLastChild, View convertView,
                                 ViewGroup parent) {


            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.child_hidden_item, null);
            }
            // Tags each row with its group and child positions under the two layout ids. Group
            // rows store -1 as the child position.
            convertView.setTag(R.layout.parent_hidden_item, parentPos);
            convertView.setTag(R.layout.child_hidden_item, pos);
            TextView childTextView = (TextView) convertView.findViewById(R.id.tv_veheel_child);
            final ImageView tv_change = (ImageView) convertView.findViewById(R.id.tv_change);
            final ImageView img_no = (ImageView) convertView.findViewById(R.id.img_no);
            final ImageView img_yes = (ImageView) convertView.findViewById(R.id.img_yes);
            // Item bean for this row. The yes/no handlers change its passMark directly, so a
            // redrawn row shows the latest choice.
            final SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean.ItemListBean parentBean = this.dataset.get(this.ParentList.get(parentPos)).get(pos);
            String item = parentBean.getExamItem();
            childTextView.setText(item);
            int passMark = parentBean.getPassMark();
            // passMark 0 is unchecked, 1 is pass and 2 is fail. Only a failed item shows
            // tv_change, which opens the hazard detail screen.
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
                // Sends the item's sn, the stored plate, orgId, the group's type name and the item
                // name to DangerManagementActivity.
                tv_change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean fastDoubleClick = Utils.isFastDoubleClick();
                        if (fastDoubleClick) {
                            return;
                        }
                        int sn = parentBean.getSn();
                        String examItemType = ParentList.get(parentPos).getExamItemType();
                        String examItem = parentBean.getExamItem();
                        Bundle bundle = new Bundle();
                        bundle.putInt("sn", sn);
                        SharedPreferences newHiddentroubleinvestigationChenckActivity = NewHiddentroubleinvestigationChenckActivity.this.getSharedPreferences("NewHiddentroubleinvestigationChenckActivity", Context.MODE_PRIVATE);
                        String digName = newHiddentroubleinvestigationChenckActivity.getString("plateNo", "");
                        bundle.putString("plateNo", digName);
                        bundle.putString("orgId", orgId);
                        bundle.putString("examItemType", examItemType);
                        bundle.putString("examItem", examItem);
                        startActivity(DangerManagementActivity.class, bundle);
                    }
                });

            }

            img_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignored on a locked record. Otherwise it reports pass (1) to the server
                    // under request code 1, then updates the bean and icons locally without
                    // waiting for the reply.
                    if (isloop) {
                        return;
                    }
                    int sn = parentBean.getSn();
                    new Login().getUserLExamItem(sn, 1, (HttpListener) context, 1);
                    parentBean.setPassMark(1);
                    img_yes.setImageResource(R.mipmap.img_yes_press);
                    img_no.setImageResource(R.mipmap.img_no_normal);
                    tv_change.setVisibility(View.GONE);
                }
            });
            img_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isloop) {
                        return;
                    }
                    int sn = parentBean.getSn();
                    // Reports fail (2) for this item and wires up tv_change at once, so the detail
                    // screen can be opened without redrawing the row.
                    new Login().getUserLExamItem(sn, 2, (HttpListener) context, 1);
                    parentBean.setPassMark(2);
                    img_yes.setImageResource(R.mipmap.img_yes_normal);
                    img_no.setImageResource(R.mipmap.img_no_press);
                    tv_change.setVisibility(View.VISIBLE);
                    tv_change.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean fastDoubleClick = Utils.isFastDoubleClick();
                            if (fastDoubleClick) {
                                return;
                            }
                            int sn = parentBean.getSn();
                            String examItemType = ParentList.get(parentPos).getExamItemType();
                            String examItem = parentBean.getExamItem();
                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            SharedPreferences newHiddentroubleinvestigationChenckActivity = NewHiddentroubleinvestigationChenckActivity.this.getSharedPreferences("NewHiddentroubleinvestigationChenckActivity", Context.MODE_PRIVATE);
                            String digName = newHiddentroubleinvestigationChenckActivity.getString("plateNo", "");
                            bundle.putString("plateNo", digName);
                            bundle.putString("orgId", orgId);
                            bundle.putString("examItemType", examItemType);
                            bundle.putString("examItem", examItem);
                            startActivity(DangerManagementActivity.class, bundle);
                        }
                    });
                }
            });


            return convertView;
        }

        @Override
        public int getChildrenCount(int parentPos) {
            // Item count comes from the map entry for this position's group bean.
            return this.dataset.get(this.ParentList.get(parentPos)).size();
        }

        @Override
        public Object getGroup(int parentPos) {
            return this.dataset.get(this.ParentList.get(parentPos));
        }

        @Override
        public int getGroupCount() {
            // Counts map entries, which matches ParentList.size() only while each group bean is a
            // distinct key in dataset.
            return this.dataset.size();
        }

        @Override
        public long getGroupId(int parentPos) {
            return parentPos;
        }

        @Override
        public View getGroupView(final int parentPos, boolean arg1, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.parent_hidden_item, null);
            }
            convertView.setTag(R.layout.parent_hidden_item, parentPos);
            convertView.setTag(R.layout.child_hidden_item, -1);
            TextView tv_all = (TextView) convertView.findViewById(R.id.tv_all);
            TextView tv_veheel_parent = (TextView) convertView.findViewById(R.id.tv_veheel_parent);
            // Returns the bare row when the position is past the end of ParentList, so a stale
            // position after a refill does not index out of range.
            if (ParentList == null || ParentList.size() <= parentPos) {
                return convertView;
            }
            final SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean parentBean = ParentList.get(parentPos);

            String enuType = parentBean.getExamItemType();
            tv_veheel_parent.setText(enuType);

            // The mark-all control sets every item in the group to pass and sends one request per
            // item. Collapsing and re-expanding the group then forces its rows to redraw with the
            // new marks.
            tv_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isloop) {
                        return;
                    }
                    List<SectionInspectionCouseBean.DataBean.UserLExamItemDtoBean.ItemListBean> itemList = parentBean.getItemList();
                    for (int i = 0; i < itemList.size(); i++) {
                        itemList.get(i).setPassMark(1);
                        int sn = itemList.get(i).getSn();
                        new Login().getUserLExamItem(sn, 1, (HttpListener) context, 1);
                    }
                    lv_hidden.collapseGroup(parentPos);
                    lv_hidden.expandGroup(parentPos);

                }
            });

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int arg0, int arg1) {
            // Child rows report as selectable, though their clicks are handled by the yes, no and
            // change image listeners.
            return true;
        }
    }
}
