/*
 * Collects one maintenance record for a vehicle and submits it in two stages. The record holds a
 * maintenance date, a next-maintenance date, mileage, a repair unit, a certificate number, and up
 * to five photos in each of two groups. Photo taps open TakePhotoTwoMainActivity with request code
 * 0 or 1. onActivityResult then fills the next empty slot of that group, keeps the returned url in
 * the "VehTeeUrl10" or "VehTeeUrl11" preferences, and keeps the shown Drawable in a field that
 * marks the slot as taken. The submit branch of onClick checks every input and sends the record
 * with callback id 1. onSuccess for that id posts both url lists and clears both preference files,
 * which both exit paths also clear.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

// ## 二级维护的录入
public class SubTwoLevelMaintenanceActivity extends TwoBaseAty {

    /**
     * Vehicle id taken from the launching intent's "vid" extra in initData. It is sent with the
     * record and with both photo-list requests.
     */
    private String vid;
    /**
     * Each Drawable stays null until its photo slot is filled. onClick opens the camera only for
     * an empty slot, and onActivityResult fills the first null one in order. Slots 0 to 4 take
     * request code 0 and slots 5 to 9 take request code 1. Slot 4 is shown in img_twomain8, and
     * slots 8 and 9 in img_twomain9 and img_twomain10, so the field numbers do not match the view
     * numbers.
     */
    private Drawable img_takephotoDrawable, img_takephotoDrawable1, img_takephotoDrawable2, img_takephotoDrawable3,
            img_takephotoDrawable4, img_takephotoDrawable5, img_takephotoDrawable6, img_takephotoDrawable7,
            img_takephotoDrawable8, img_takephotoDrawable9;
    /**
     * Zero-padded month and day text built inside the date listeners. mouth1 and day1 belong to
     * the maintenance date, and mouth2 and day2 to the next-maintenance date.
     */
    private String mouth1, mouth2;
    /**
     * Created in initData and used only to open both date pickers at the current date, so initData
     * must run before any picker tap.
     */
    private Calendar calender;
    private String day1, day2;
    private String dateStr;//维护日期
    /**
     * Next-maintenance date in yyyy-MM-dd form. The first picker sets it 120 days after dateStr,
     * the second picker sets it directly, and whichever ran last wins.
     */
    private String nextMaintStr;
    /**
     * Created fresh on each submit. It is dismissed only in onSuccess or onError for id 1.
     */
    private ProgressDialog mProgressDialog;


    @Bind(R.id.img_main_back)
    ImageView img_main_back;

    @Bind(R.id.tv_two_maintennance10)
    TextView tv_two_maintennance10;//提交

    @Bind(R.id.tv_two_maintennance2)
    TextView tv_two_maintennance2;//维修日期

    /**
     * 维修信息的录入 start
     */
    @Bind(R.id.ed_two_maintennance)
    EditText ed_two_maintennance;//车辆总里程的录入
    @Bind(R.id.ed_two_maintennance1)
    EditText ed_two_maintennance1;//维修单位
    @Bind(R.id.ed_two_maintennance2)
    EditText ed_two_maintennance2;//合格证编码
    @Bind(R.id.tv_two_maintennance7)
    TextView tv_two_maintennance7;//下次维护日期
    /**
     * 维修照片
     */

    @Bind(R.id.img_twomain)
    ImageView img_twomain;

    @Bind(R.id.img_twomain1)
    ImageView img_twomain1;

    @Bind(R.id.img_twomain2)
    ImageView img_twomain2;

    @Bind(R.id.img_twomain3)
    ImageView img_twomain3;

    /**
     * Fifth repair photo slot, tracked by img_takephotoDrawable4. It receives its placeholder
     * image in the same step that makes re_twomain visible.
     */
    @Bind(R.id.img_twomain8)
    ImageView img_twomain8;

    @Bind(R.id.re_twomain)
    RelativeLayout re_twomain;


    /**
     * First certificate photo slot. From here on the photo views use request code 1 and the
     * "VehTeeUrl11" preferences.
     */
    @Bind(R.id.img_twomain5)
    ImageView img_twomain5;

    @Bind(R.id.img_twomain6)
    ImageView img_twomain6;

    @Bind(R.id.img_twomain7)
    ImageView img_twomain7;

    @Bind(R.id.img_twomain9)
    ImageView img_twomain9;

    @Bind(R.id.img_twomain10)
    ImageView img_twomain10;

    @Bind(R.id.re_twomain1)
    RelativeLayout re_twomain1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_two_level_maintenance;
    }

    @OnClick({R.id.img_main_back, R.id.tv_two_maintennance10, R.id.tv_two_maintennance2, R.id.tv_two_maintennance7,
            R.id.img_twomain, R.id.img_twomain1, R.id.img_twomain2, R.id.img_twomain3, R.id.img_twomain5, R.id.img_twomain6,
            R.id.img_twomain7, R.id.img_twomain8, R.id.img_twomain9, R.id.img_twomain10})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_main_back:
                // The back arrow asks for confirmation first, and only confirming leaves the
                // screen. The steps match onBackPressed.
                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(SubTwoLevelMaintenanceActivity.this);
                builder1.setMessage("是否放弃本次编辑");
                builder1.setTitle("提示:");
                builder1.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // Submit reads photoUrl1 and rPhotoUrl1 from these files. Without this
                        // clear, urls from the abandoned entry would still be found there by a
                        // later submission.
                        SharedPreferences mysharedPreferences = getSharedPreferences("VehTeeUrl10",
                                Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = mysharedPreferences.edit();
                        editor.clear();
                        // commit writes synchronously, so both files are empty before finish()
                        // runs.
                        editor.commit();
                        SharedPreferences mysharedPreferences2 = getSharedPreferences("VehTeeUrl11",
                                Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = mysharedPreferences2.edit();
                        editor2.clear();
                        editor2.commit();

                        dialog.dismiss();
                        SubTwoLevelMaintenanceActivity.this.finish();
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
            // The checks run in a fixed order: maintenance date, next date, mileage, repair unit,
            // certificate number, first repair photo, first certificate photo, then the mileage
            // parse. Each failure shows a prompt and breaks out of the switch before any request
            // is sent.
            case R.id.tv_two_maintennance10://提交维护信息
                // A label still showing the placeholder "请选择" means the first picker was never
                // confirmed. Only that picker sets dateStr, so this check also keeps dateStr from
                // being sent unset.
                if (tv_two_maintennance2.getText().toString().equals("请选择")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubTwoLevelMaintenanceActivity.this);
                    builder.setMessage("请选择维护日期");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    break;
                }

                // Same check for the second label. Either picker sets nextMaintStr along with this
                // label, so passing here means nextMaintStr has a value.
                if (tv_two_maintennance7.getText().toString().equals("请选择")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubTwoLevelMaintenanceActivity.this);
                    builder.setMessage("请选择下次维护日期");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    break;
                }

                //判断里程输入情况
                String ss = ed_two_maintennance.getText().toString().trim();

                // The text is trimmed first, so input made only of spaces also counts as empty.
                if (ss.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubTwoLevelMaintenanceActivity.this);
                    builder.setMessage("请完善输入总里程");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    break;
                }

                //判断维修单位情况
                String total = ed_two_maintennance1.getText().toString().trim();

                if (total.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubTwoLevelMaintenanceActivity.this);
                    builder.setMessage("请完善输入维修单位名称");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    break;
                }
                String totals = ed_two_maintennance2.getText().toString().trim();
                if (totals.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubTwoLevelMaintenanceActivity.this);
                    builder.setMessage("请完善输入合格证编码");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    break;
                }

                //查看维护url是否存在
                SharedPreferences mysharedPreferences = getSharedPreferences("VehTeeUrl10",
                        Activity.MODE_PRIVATE);
                // Only photoUrl1 decides this check. onActivityResult fills the keys in order, so
                // photoUrl1 is set whenever any repair photo was stored.
                String photoUrl1 = mysharedPreferences.getString("photoUrl1", "");
                String photoUrl2 = mysharedPreferences.getString("photoUrl2", "");
                String photoUrl3 = mysharedPreferences.getString("photoUrl3", "");
                String photoUrl4 = mysharedPreferences.getString("photoUrl4", "");
                String photoUrl5 = mysharedPreferences.getString("photoUrl5", "");
                if (photoUrl1.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubTwoLevelMaintenanceActivity.this);
                    builder.setMessage("至少上传一张维护照片");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    break;
                }

                //查看合格证Url是否存在
                SharedPreferences mysharedPreferences2 = getSharedPreferences("VehTeeUrl11",
                        Activity.MODE_PRIVATE);
                // Same rule for the certificate group: rPhotoUrl1 is written by the first
                // successful result with request code 1.
                String rPhotoUrl1 = mysharedPreferences2.getString("rPhotoUrl1", "");
                String rPhotoUrl2 = mysharedPreferences2.getString("rPhotoUrl2", "");
                String rPhotoUrl3 = mysharedPreferences2.getString("rPhotoUrl3", "");
                String rPhotoUrl4 = mysharedPreferences2.getString("rPhotoUrl4", "");
                String rPhotoUrl5 = mysharedPreferences2.getString("rPhotoUrl5", "");
                if (rPhotoUrl1.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubTwoLevelMaintenanceActivity.this);
                    builder.setMessage("至少上传一张合格证照片");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    break;
                }


                // The parse runs after the emptiness check, so text that is not empty but is not a
                // number, such as "12a", gets a toast here instead of a dialog. Text such as "1e3"
                // still parses, to 1000.
                float carid;
                try {
                    carid = Float.parseFloat(ss);
                } catch (NumberFormatException e) {
                    showToast("请完善输入总里程");
                    break;
                }
                // If there is no user data, the handler returns before the progress dialog is
                // created, so there is nothing to dismiss.
                LoginUserBean userInfo = UserManger.getUserInfo();
                LoginUserBean.DataBean userData = userInfo.getData();
                if (userData == null) {
                    return;
                }
                String operator = userData.getUserId();
                // Not cancelable, so no second submission can start while it is shown. The
                // callbacks for id 1 are what close it.
                mProgressDialog = new ProgressDialog(SubTwoLevelMaintenanceActivity.this, ProgressDialog.THEME_HOLO_DARK);
                mProgressDialog.setMessage("提交中...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                // Sends the vehicle id, both date strings, the parsed mileage, the constant 2, the
                // unit name, the certificate number and the operator id. This activity is the
                // callback, and 1 is the id that onSuccess and onError check.
                new Login().getTwoMainCourseSure(vid, dateStr, nextMaintStr, carid, 2, total, totals, operator,
                        this, 1);
                break;
            case R.id.tv_two_maintennance2:
                // The picker opens at the date held in calender. Touching outside it does not
                // close it, because of the setCanceledOnTouchOutside call after show.
                DatePickerDialog dialog = new DatePickerDialog(SubTwoLevelMaintenanceActivity.this,
                        R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // monthOfYear is zero-based, so adding 1 gives the calendar month. Values
                        // 0 to 8 need a leading zero: monthOfYear 2 gives "03", and 11 gives "12".
                        if (monthOfYear <= 8) {
                            mouth1 = "0" + (monthOfYear + 1);
                        } else {
                            mouth1 = String.valueOf(monthOfYear + 1);
                        }
                        // Days 1 to 9 get a leading zero, so day 5 becomes "05". This keeps the
                        // string in yyyy-MM-dd form for the parse below.
                        if (dayOfMonth <= 9) {
                            day1 = "0" + dayOfMonth;
                        } else {
                            day1 = String.valueOf(dayOfMonth);
                        }
                        dateStr = year + "-" + mouth1 + "-" + day1;

                        tv_two_maintennance2.setText(dateStr);

                        //设置下次保养日为维修日期的加120天
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        // The ParsePosition overload returns null instead of throwing on bad
                        // input. dateStr was just built in the pattern's own form, so it parses.
                        Date strtodate = sdf.parse(dateStr, new ParsePosition(0));
                        Calendar c = Calendar.getInstance();
                        c.setTime(strtodate);
                        // Calendar.add moves across month and year ends, so the result is always a
                        // real calendar day. This overwrites any date the second picker chose
                        // earlier.
                        c.add(Calendar.DATE, 120); // number of days to add
                        Date m = c.getTime();
                        nextMaintStr = sdf.format(m);

                        tv_two_maintennance7.setText(nextMaintStr);

                    }
                }, calender.get(Calendar.YEAR), calender.get(Calendar.MONTH), calender
                        .get(Calendar.DAY_OF_MONTH));
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                break;

            // This picker changes only nextMaintStr and its label. A later change to the
            // maintenance date replaces the value chosen here with the 120-day result.
            case R.id.tv_two_maintennance7:
                DatePickerDialog dialog2 = new DatePickerDialog(SubTwoLevelMaintenanceActivity.this,
                        R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        if (monthOfYear <= 8) {
                            mouth2 = "0" + (monthOfYear + 1);
                        } else {
                            mouth2 = String.valueOf(monthOfYear + 1);
                        }
                        if (dayOfMonth <= 9) {
                            day2 = "0" + dayOfMonth;
                        } else {
                            day2 = String.valueOf(dayOfMonth);
                        }
                        // Built the same way as dateStr, but no days are added.
                        nextMaintStr = year + "-" + mouth2 + "-" + day2;
                        tv_two_maintennance7.setText(nextMaintStr);
                    }
                }, calender.get(Calendar.YEAR), calender.get(Calendar.MONTH), calender
                        .get(Calendar.DAY_OF_MONTH));
                dialog2.show();
                dialog2.setCanceledOnTouchOutside(false);

                break;
            // The camera screen opens only while this slot is empty; a tap on a filled slot does
            // nothing. The result then fills the first empty repair slot, which is not necessarily
            // the one tapped.
            case R.id.img_twomain://跳转竣工维修的拍照
                if (img_takephotoDrawable == null) {
                    //查看是否可以使用相机
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (!cameraCanUse) {
                        ToastUtil.showShortToast(SubTwoLevelMaintenanceActivity.this, "请到手机设置界面里找驾运宝允许开启照相");

                    } else {
                        startActivityForResult(TakePhotoTwoMainActivity.class, null, 0);
                    }
                }
                break;
            case R.id.img_twomain1://跳转竣工维修的拍照
                if (img_takephotoDrawable1 == null) {
                    //查看是否可以使用相机
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (!cameraCanUse) {
                        ToastUtil.showShortToast(SubTwoLevelMaintenanceActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                    } else {
                        startActivityForResult(TakePhotoTwoMainActivity.class, null, 0);
                    }
                }
                break;
            case R.id.img_twomain2://跳转竣工维修的拍照
                if (img_takephotoDrawable2 == null) {
                    //查看是否可以使用相机
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (!cameraCanUse) {
                        ToastUtil.showShortToast(SubTwoLevelMaintenanceActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                    } else {
                        startActivityForResult(TakePhotoTwoMainActivity.class, null, 0);
                    }
                }
                break;
            case R.id.img_twomain3://跳转竣工维修的拍照
                if (img_takephotoDrawable3 == null) {
                    //查看是否可以使用相机
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (!cameraCanUse) {
                        ToastUtil.showShortToast(SubTwoLevelMaintenanceActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                    } else {
                        startActivityForResult(TakePhotoTwoMainActivity.class, null, 0);
                    }
                }
                break;
            // Certificate slots pass request code 1, so onActivityResult fills the certificate
            // group instead of the repair group.
            case R.id.img_twomain5://跳转竣工合格证的拍照
                //查看是否可以使用相机
                if (img_takephotoDrawable5 == null) {
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (!cameraCanUse) {
                        ToastUtil.showShortToast(SubTwoLevelMaintenanceActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                    } else {
                        startActivityForResult(TakePhotoTwoMainActivity.class, null, 1);
                    }
                }
                break;
            case R.id.img_twomain6://跳转竣工合格证的拍照
                if (img_takephotoDrawable6 == null) {
                    //查看是否可以使用相机
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (!cameraCanUse) {
                        ToastUtil.showShortToast(SubTwoLevelMaintenanceActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                    } else {
                        startActivityForResult(TakePhotoTwoMainActivity.class, null, 1);
                    }
                }
                break;
            case R.id.img_twomain7://跳转竣工合格证的拍照
                if (img_takephotoDrawable7 == null) {
                    //查看是否可以使用相机
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (!cameraCanUse) {
                        ToastUtil.showShortToast(SubTwoLevelMaintenanceActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                    } else {
                        startActivityForResult(TakePhotoTwoMainActivity.class, null, 1);
                    }
                }
                break;
            // img_twomain8 pairs with img_takephotoDrawable4, the fifth repair slot, and keeps
            // request code 0.
            case R.id.img_twomain8://跳转竣工维修的拍照
                if (img_takephotoDrawable4 == null) {
                    //查看是否可以使用相机
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (!cameraCanUse) {
                        ToastUtil.showShortToast(SubTwoLevelMaintenanceActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                    } else {
                        startActivityForResult(TakePhotoTwoMainActivity.class, null, 0);
                    }
                }
                break;
            // img_twomain9 pairs with img_takephotoDrawable8, the fourth certificate slot.
            case R.id.img_twomain9://跳转竣工合格证的拍照
                if (img_takephotoDrawable8 == null) {
                    //查看是否可以使用相机
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (!cameraCanUse) {
                        ToastUtil.showShortToast(SubTwoLevelMaintenanceActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                    } else {
                        startActivityForResult(TakePhotoTwoMainActivity.class, null, 1);
                    }
                }
                break;
            // img_twomain10 pairs with img_takephotoDrawable9, the last certificate slot.
            case R.id.img_twomain10://跳转竣工合格证的拍照
                if (img_takephotoDrawable9 == null) {
                    //查看是否可以使用相机
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (!cameraCanUse) {
                        ToastUtil.showShortToast(SubTwoLevelMaintenanceActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                    } else {
                        startActivityForResult(TakePhotoTwoMainActivity.class, null, 1);
                    }
                }
                break;
        }
    }

    /**
     * super is not called, so the system back key never closes the screen directly. Only the
     * dialog's positive button finishes the activity, after both preference files are cleared.
     */
    @Override
    public void onBackPressed() {
        TiShiDialog.Builder builder = new TiShiDialog.Builder(SubTwoLevelMaintenanceActivity.this);
        builder.setMessage("是否放弃本次编辑");
        builder.setTitle("提示:");
        builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                SharedPreferences mysharedPreferences = getSharedPreferences("VehTeeUrl10",
                        Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = mysharedPreferences.edit();
                editor.clear();
                editor.commit();
                SharedPreferences mysharedPreferences2 = getSharedPreferences("VehTeeUrl11",
                        Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = mysharedPreferences2.edit();
                editor2.clear();
                editor2.commit();

                dialog.dismiss();
                SubTwoLevelMaintenanceActivity.this.finish();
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

    /**
     * Runs before any click can arrive and sets up what onClick relies on. The launching intent
     * must carry extras containing "vid", because getExtras() returns null when an intent has
     * none.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        //传来的vid
        vid = getIntent().getExtras().getString("vid");
        //初始化Calender的方法
        calender = Calendar.getInstance();

        // Makes the cursor visible once the field is pressed. Returning false leaves the touch to
        // the EditText's own handling, so focus and the keyboard still work.
        ed_two_maintennance.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_two_maintennance.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_two_maintennance1.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_two_maintennance1.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_two_maintennance2.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_two_maintennance2.setCursorVisible(true);
                }
                return false;
            }
        });

    }

    @Override
    public void requestData() {

    }


    /**
     * The camera screen reports with its own codes: 1 for success with "url" and "localurl"
     * extras, and 2 for failure. The request code chooses which photo group and which preference
     * file are updated.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        //先判断requtsetCode是否为指定的状态码
        if (requestCode == 0) {//判断是否在回调时返回正确的结果码
            if (resultCode == 1) {
                // A success result with no data is ignored, so no slot is filled and the next tap
                // starts over.
                if (data == null) return;
                String url = data.getStringExtra("url");
                String localurl = data.getStringExtra("localurl");


                // The else-if chain fills the first empty slot. Each step also reveals the next
                // tile with a placeholder image, so the tile left to tap is always the next in
                // order. Once all five slots are set, a further result is dropped.
                if (img_takephotoDrawable == null) {
                    SharedPreferences mysharedPreferences = getSharedPreferences("VehTeeUrl10",
                            Activity.MODE_PRIVATE);
                    SharedPreferences.Editor edit = mysharedPreferences.edit();
                    edit.putString("photoUrl1", url);
                    edit.commit();


                    // The local file path is stored on the view. The server url goes only to
                    // preferences, where submit reads it.
                    img_twomain.setContentDescription(localurl);

                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_twomain.setImageBitmap(bitmapByUrl);
                    img_twomain1.setVisibility(View.VISIBLE);
                    img_twomain1.setImageResource(R.mipmap.twomain);
                    // Taking the Drawable from the view marks the slot as filled. onClick checks
                    // this field to refuse a second capture into the same slot.
                    img_takephotoDrawable = img_twomain.getDrawable();
                } else if (img_takephotoDrawable1 == null) {
                    SharedPreferences mysharedPreferences = getSharedPreferences("VehTeeUrl10",
                            Activity.MODE_PRIVATE);
                    SharedPreferences.Editor edit = mysharedPreferences.edit();
                    edit.putString("photoUrl2", url);
                    edit.commit();
                    img_twomain1.setContentDescription(localurl);

                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);

                    img_twomain1.setImageBitmap(bitmapByUrl);
                    img_twomain2.setVisibility(View.VISIBLE);
                    img_twomain2.setImageResource(R.mipmap.twomain);
                    img_takephotoDrawable1 = img_twomain1.getDrawable();
                } else if (img_takephotoDrawable2 == null) {
                    SharedPreferences mysharedPreferences = getSharedPreferences("VehTeeUrl10",
                            Activity.MODE_PRIVATE);
                    SharedPreferences.Editor edit = mysharedPreferences.edit();
                    edit.putString("photoUrl3", url);
                    edit.commit();
                    img_twomain2.setContentDescription(localurl);

                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_twomain2.setImageBitmap(bitmapByUrl);
                    img_twomain3.setVisibility(View.VISIBLE);
                    img_twomain3.setImageResource(R.mipmap.twomain);
                    img_takephotoDrawable2 = img_twomain2.getDrawable();
                } else if (img_takephotoDrawable3 == null) {
                    SharedPreferences mysharedPreferences = getSharedPreferences("VehTeeUrl10",
                            Activity.MODE_PRIVATE);
                    SharedPreferences.Editor edit = mysharedPreferences.edit();
                    edit.putString("photoUrl4", url);
                    edit.commit();
                    // The fourth photo reveals re_twomain and puts the placeholder on
                    // img_twomain8, the tile that holds the fifth slot.
                    re_twomain.setVisibility(View.VISIBLE);
                    img_twomain3.setContentDescription(localurl);

                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_twomain3.setImageBitmap(bitmapByUrl);
                    img_twomain8.setImageResource(R.mipmap.twomain);
                    img_takephotoDrawable3 = img_twomain3.getDrawable();
                } else if (img_takephotoDrawable4 == null) {
                    SharedPreferences mysharedPreferences = getSharedPreferences("VehTeeUrl10",
                            Activity.MODE_PRIVATE);
                    SharedPreferences.Editor edit = mysharedPreferences.edit();
                    edit.putString("photoUrl5", url);
                    edit.commit();
                    re_twomain.setVisibility(View.VISIBLE);
                    img_twomain8.setContentDescription(localurl);

                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_twomain8.setImageBitmap(bitmapByUrl);
                    // The fifth slot is the last in this group, so no further tile is revealed.
                    img_takephotoDrawable4 = img_twomain8.getDrawable();

                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(SubTwoLevelMaintenanceActivity.this, "上传失败," +
                            "请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                }
            }

        } else if (requestCode == 1) {
            if (resultCode == 1) {
                if (data == null) return;
                String url = data.getStringExtra("url");
                String localurl = data.getStringExtra("localurl");

                // Same order-based filling as the repair group, writing the rPhotoUrl keys into
                // "VehTeeUrl11".
                if (img_takephotoDrawable5 == null) {
                    SharedPreferences mysharedPreferences = getSharedPreferences("VehTeeUrl11",
                            Activity.MODE_PRIVATE);
                    SharedPreferences.Editor edit = mysharedPreferences.edit();
                    edit.putString("rPhotoUrl1", url);
                    edit.commit();


                    img_twomain5.setContentDescription(localurl);

                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_twomain5.setImageBitmap(bitmapByUrl);
                    img_twomain6.setVisibility(View.VISIBLE);
                    img_twomain6.setImageResource(R.mipmap.twomain);
                    img_takephotoDrawable5 = img_twomain5.getDrawable();
                } else if (img_takephotoDrawable6 == null) {
                    SharedPreferences mysharedPreferences = getSharedPreferences("VehTeeUrl11",
                            Activity.MODE_PRIVATE);
                    SharedPreferences.Editor edit = mysharedPreferences.edit();
                    edit.putString("rPhotoUrl2", url);
                    edit.commit();
                    img_twomain6.setContentDescription(localurl);

                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);

                    img_twomain6.setImageBitmap(bitmapByUrl);
                    img_twomain7.setVisibility(View.VISIBLE);
                    img_twomain7.setImageResource(R.mipmap.twomain);
                    img_takephotoDrawable6 = img_twomain6.getDrawable();
                } else if (img_takephotoDrawable7 == null) {
                    SharedPreferences mysharedPreferences = getSharedPreferences("VehTeeUrl11",
                            Activity.MODE_PRIVATE);
                    SharedPreferences.Editor edit = mysharedPreferences.edit();
                    edit.putString("rPhotoUrl3", url);
                    edit.commit();
                    img_twomain7.setContentDescription(localurl);

                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_twomain7.setImageBitmap(bitmapByUrl);
                    img_twomain9.setVisibility(View.VISIBLE);
                    img_twomain9.setImageResource(R.mipmap.twomain);
                    img_takephotoDrawable7 = img_twomain7.getDrawable();
                } else if (img_takephotoDrawable8 == null) {
                    SharedPreferences mysharedPreferences = getSharedPreferences("VehTeeUrl11",
                            Activity.MODE_PRIVATE);
                    SharedPreferences.Editor edit = mysharedPreferences.edit();
                    edit.putString("rPhotoUrl4", url);
                    edit.commit();
                    // The fourth certificate photo reveals re_twomain1. Unlike the repair group,
                    // the next tile here, img_twomain10, only gets its placeholder and no
                    // visibility change.
                    re_twomain1.setVisibility(View.VISIBLE);
                    img_twomain9.setContentDescription(localurl);

                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_twomain9.setImageBitmap(bitmapByUrl);
                    img_twomain10.setImageResource(R.mipmap.twomain);
                    img_takephotoDrawable8 = img_twomain9.getDrawable();
                } else if (img_takephotoDrawable9 == null) {
                    SharedPreferences mysharedPreferences = getSharedPreferences("VehTeeUrl11",
                            Activity.MODE_PRIVATE);
                    SharedPreferences.Editor edit = mysharedPreferences.edit();
                    edit.putString("rPhotoUrl5", url);
                    edit.commit();
                    re_twomain1.setVisibility(View.VISIBLE);
                    img_twomain10.setContentDescription(localurl);

                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(localurl);
                    img_twomain10.setImageBitmap(bitmapByUrl);
                    img_takephotoDrawable9 = img_twomain10.getDrawable();

                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(SubTwoLevelMaintenanceActivity.this, "上传失败," +
                            "请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Only id 1, the record submission, is handled here. Every other id goes straight to the base
     * class.
     */
    @Override
    public void onSuccess(String response, Call call, Response response1, int id) {


        if (id == 1) {
            mProgressDialog.dismiss();
            CheckBean checkBean = JSON.parseObject(response, CheckBean.class);
            // The int from the response's data field is passed to both photo-list requests that
            // follow.
            int data = checkBean.getData();
            //获取竣工维修的照片
            SharedPreferences mysharedPreferences = getSharedPreferences("VehTeeUrl10",
                    Activity.MODE_PRIVATE);
            String photoUrl1 = mysharedPreferences.getString("photoUrl1", "");
            String photoUrl2 = mysharedPreferences.getString("photoUrl2", "");
            String photoUrl3 = mysharedPreferences.getString("photoUrl3", "");
            String photoUrl4 = mysharedPreferences.getString("photoUrl4", "");
            String photoUrl5 = mysharedPreferences.getString("photoUrl5", "");
            // All five values are always joined, including empty ones, so the string always has
            // four "@" separators. With two photos "a" and "b" it becomes "a@b@@@".
            String photoUrl = photoUrl1 + "@" + photoUrl2 + "@" + photoUrl3 + "@" + photoUrl4 +
                    "@" + photoUrl5;
            Log.e("photoUrl", photoUrl);
            // The repair list is sent with 9 and callback id 2, and the certificate list below
            // with 13 and id 3.
            new Login().getTwoMaintwophoto(vid, 9, data, photoUrl, this, 2);

            //获取竣工维修的合格证
            SharedPreferences mysharedPreferences2 = getSharedPreferences("VehTeeUrl11",
                    Activity.MODE_PRIVATE);
            String rPhotoUrl1 = mysharedPreferences2.getString("rPhotoUrl1", "");
            String rPhotoUrl2 = mysharedPreferences2.getString("rPhotoUrl2", "");
            String rPhotoUrl3 = mysharedPreferences2.getString("rPhotoUrl3", "");
            String rPhotoUrl4 = mysharedPreferences2.getString("rPhotoUrl4", "");
            String rPhotoUrl5 = mysharedPreferences2.getString("rPhotoUrl5", "");
            String rPhotoUrl = rPhotoUrl1 + "@" + rPhotoUrl2 + "@" + rPhotoUrl3 + "@" + rPhotoUrl4 +
                    "@" + rPhotoUrl5;
            Log.e("rPhotoUrl", rPhotoUrl);
            new Login().getTwoMaintwophoto(vid, 13, data, rPhotoUrl, this, 3);


            // Both url lists were copied into local strings before this point, so finishing and
            // then clearing the preferences does not change what was sent.
            finish();

            showToast("提交成功");
            SharedPreferences.Editor editor = mysharedPreferences.edit();
            editor.clear();
            editor.commit();
            SharedPreferences.Editor editor2 = mysharedPreferences2.edit();
            editor2.clear();
            editor2.commit();
        }

        super.onSuccess(response, call, response1, id);
    }

    /**
     * For id 1 the progress dialog closes and the "msg" field of the response is shown. The
     * preferences are not cleared, so the stored photos are still there for another submit.
     */
    @Override
    public void onError(String response, Call call, Response response1, int id) {
        if (id == 1) {
            String msg = AppJsonUtil.getString(response, "msg");
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder2 = new TiShiDialog.Builder(SubTwoLevelMaintenanceActivity.this);
            builder2.setMessage(msg);
            builder2.setTitle("提示:");
            builder2.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder2.create().show();
        }
        super.onError(response, call, response1, id);
    }
}
