/*
 * Shows a form that adds or edits one passenger record (name, mobile number, ID number, boarding
 * and alighting time and place) and sends it to the server. initData fills the fields from the
 * launching intent and seeds a private SharedPreferences file. That file then holds the screen's
 * working state: the full unmasked mobile and ID numbers, the chosen times in milliseconds, and a
 * flag for which address field a location result should fill. The date pickers and the location
 * listener write into that store, and the submit branch of onClick reads it back, checks each
 * value in turn, and sends an add or a modify request depending on sn. onSuccess and onError react
 * by request code, and onDestroy clears the store and releases the location client.
 */
package com.garsalix.drivertransportjs.passenger.record;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Extends TwoBaseAty and fills in its hooks: getLayoutId, initData, requestData, onSuccess and
 * onError.
 */
public class SubPassengerRecordActivity extends TwoBaseAty {
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.ed_passenger)
    EditText ed_passenger;
    @Bind(R.id.ed_passenger3)
    EditText ed_passenger3;
    @Bind(R.id.ed_passenger4)
    EditText ed_passenger4;
    @Bind(R.id.ed_passenger2)
    EditText ed_passenger2;
    @Bind(R.id.ed_passenger1)
    EditText ed_passenger1;
    @Bind(R.id.tv_passenger6)
    TextView tv_passenger6;
    @Bind(R.id.tv_passenger1)
    TextView tv_passenger1;
    @Bind(R.id.tv_passenger3)
    TextView tv_passenger3;
    @Bind(R.id.tv_passenger4)
    TextView tv_passenger4;
    @Bind(R.id.tv_passengersure)
    TextView tv_passengersure;
    @Bind(R.id.tv_user3)
    TextView tv_user3;
    @Bind(R.id.tv_user5)
    TextView tv_user5;
    /**
     * mCalendar holds the last parsed or picked boarding time, and mCalendar1 does the same for
     * the alighting time. Each picker is opened on its calendar.
     */
    private Calendar mCalendar = Calendar.getInstance();
    private  Calendar mCalendar1 = Calendar.getInstance();
    /**
     * selecteDate and selecteDate1 are set just before a picker is built. They hold a fresh
     * current-time calendar when the placeholder text is showing, and otherwise the same object as
     * mCalendar or mCalendar1.
     */
    private Calendar selecteDate;
    private  Calendar selecteDate1;
    /**
     * Both location objects are created once in initLocation, which initData calls. Only
     * destroyLocation sets them back to null.
     */
    private AMapLocationClientOption locationOption;
    private AMapLocationClient locationClient;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_passenger_record_activity;
    }

    /**
     * Reads the intent extras. Extras must be present, and so must pmobile, fromAddress and
     * toAddress, because equals is called on them directly. pname and pidcNo default to an empty
     * string.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        initLocation();
        Bundle extras = getIntent().getExtras();
        // orgId and sn are kept in fields for the submit step. An sn of 0, which is also what
        // getInt returns when the key is missing, selects the add request.
        orgId = extras.getString("orgId");
        sn = extras.getInt("sn");
        final String pmobile = extras.getString("pmobile");
        final long beginDate = extras.getLong("beginDate");
        final String fromAddress = extras.getString("fromAddress");
        final long endDate = extras.getLong("endDate");
        final String toAddress = extras.getString("toAddress");
        String pname = extras.getString("pname", "");
        String pidcno = extras.getString("pidcNo", "");
        if (pname.equals("")) {
            ed_passenger3.setText("");
        } else {
            ed_passenger3.setText(pname);
        }
        // An empty mobile number leaves the field blank and editable and stores an empty value.
        // Otherwise the full number is stored and a masked copy is shown, and the field is made
        // non-focusable until the tv_user3 dialog unlocks it.
        if (pmobile.equals("")) {
            ed_passenger.setText("");
            SharedPreferences preferences = getSharedPreferences("SubPassengerRecordActivity", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();    //获取编辑器
            editor.putString("pmobile", "");
            editor.commit();
            ed_passenger.setFocusable(true);
        } else {
            SharedPreferences preferences = getSharedPreferences("SubPassengerRecordActivity", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();    //获取编辑器
            editor.putString("pmobile", pmobile);
            editor.commit();
            // The mask keeps the first three characters and everything from index seven on:
            // "12345678901" becomes "123" + "****" + "8901". The number needs at least seven
            // characters, or substring throws. At submit, the masked text is swapped back for the
            // stored full number.
            String substring = pmobile.substring(0, 3);
            String substring1 = pmobile.substring(7);
            String pmobiles = substring + "****" + substring1;
            ed_passenger.setText(pmobiles);
            ed_passenger.setFocusable(false);
        }

        if (pidcno.equals("")) {
            ed_passenger4.setText("");
            SharedPreferences preferences = getSharedPreferences("SubPassengerRecordActivity", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();    //获取编辑器
            editor.putString("pidcNo", "");
            editor.commit();
            ed_passenger4.setFocusable(true);
        } else {
            SharedPreferences preferences = getSharedPreferences("SubPassengerRecordActivity", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();    //获取编辑器
            editor.putString("pidcNo", pidcno);
            editor.commit();
            // The ID mask keeps the first six characters and everything from index 14 on. An
            // 18-character "123456789012345678" shows as "123456********5678". The ID needs at
            // least 14 characters, or substring throws.
            String substring2 = pidcno.substring(0, 6);
            String substring3 = pidcno.substring(14);
            String pidcnos = substring2 + "********" + substring3;
            ed_passenger4.setText(pidcnos);
            ed_passenger4.setFocusable(false);
        }

        // A positive beginDate in milliseconds is shown formatted to the minute and stored. Zero
        // or a negative value shows the placeholder and stores 0, which submit treats as "no
        // boarding time chosen".
        if (beginDate > 0) {
            String format1 = "";
            Date date2 = new Date(beginDate);
            try {
                format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_passenger1.setText(format1);
            SharedPreferences preferences = getSharedPreferences("SubPassengerRecordActivity", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();    //获取编辑器
            editor.putLong("beginDate", beginDate);
            editor.commit();
        } else {
            tv_passenger1.setText("请选择上车时间");
            SharedPreferences preferences = getSharedPreferences("SubPassengerRecordActivity", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();    //获取编辑器
            editor.putLong("beginDate", 0);
            editor.commit();
        }
        // Same handling for endDate. A stored 0 is still accepted at submit, and then "0" is sent
        // as the end time.
        if (endDate > 0) {
            String  format1 ="";
            Date date2 = new Date(endDate);
            try {
                format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_passenger4.setText(format1);
            SharedPreferences preferences = getSharedPreferences("SubPassengerRecordActivity", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();    //获取编辑器
            editor.putLong("endDate", endDate);
            editor.commit();
        } else {
            tv_passenger4.setText("请选择下车时间");
            SharedPreferences preferences = getSharedPreferences("SubPassengerRecordActivity", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();    //获取编辑器
            editor.putLong("endDate", 0);
            editor.commit();
        }
        if (fromAddress.equals("")) {
            ed_passenger1.setText("");
        } else {
            ed_passenger1.setText(fromAddress);
        }
        if (toAddress.equals("")) {
            ed_passenger2.setText("");
        } else {
            ed_passenger2.setText(toAddress);
        }
        // These touch listeners only make the cursor visible on the first press. Returning false
        // lets the EditText still handle the touch in its usual way.
        ed_passenger.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_passenger.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_passenger1.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_passenger1.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_passenger2.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_passenger2.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_passenger3.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_passenger3.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_passenger4.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_passenger4.setCursorVisible(true);
                }
                return false;
            }
        });
        // Sets locationmark to 1, so the location result goes into ed_passenger2. When the
        // permission is missing, the mark is stored before the request, so that the startLocation
        // in onRequestPermissionsResult fills the right field.
        tv_passenger6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(SubPassengerRecordActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    getSharedPreferences("SubPassengerRecordActivity", MODE_PRIVATE).edit().putInt("locationmark", 1).commit();
                    ActivityCompat.requestPermissions(SubPassengerRecordActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                } else {
                    showLoadingDialog("");
                    startLocation();
                    SharedPreferences preferences = getSharedPreferences("SubPassengerRecordActivity", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();    //获取编辑器
                    editor.putInt("locationmark", 1);
                    editor.commit();
                }

            }
        });
    }

    /**
     * Must run before any startLocation call. The listener is attached here once and stays for the
     * life of the activity.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);

    }

    /**
     * Locates continuously every 2000 ms, with address lookup. The listener stops the client after
     * the first successful fix, so later updates do not overwrite the field. setLocationProtocol
     * is static and applies to every client in the process.
     */
    private AMapLocationClientOption getDefaultOption() {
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
     * Applies the option again before each start. Calling this after destroyLocation would fail on
     * the null client.
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();

    }

    /**
     * Reads locationmark from the preferences on each callback: 0 fills ed_passenger1, 1 fills
     * ed_passenger2, and any other value changes nothing. A non-null location with a nonzero error
     * code stops the client and shows a toast. A null location writes the failure text into the
     * field but leaves the client running.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            SharedPreferences preferences = getSharedPreferences("SubPassengerRecordActivity", MODE_PRIVATE);
            final int mark = preferences.getInt("locationmark", 0);
            if (null != location) {
                dismissLoadingDialog();
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功
                if (location.getErrorCode() == 0) {
                    sb.append(location.getAddress());

                } else {
                    stopLocation();
                    showToast("定位失败!");
                    return;
                }
                final String addressStr = sb.toString();
                if (mark == 0) {
                    ed_passenger1.setText(addressStr);
                    stopLocation();
                } else if (mark == 1) {
                    ed_passenger2.setText(addressStr);
                    stopLocation();
                }

            } else {
                dismissLoadingDialog();
                if (mark == 0) {
                    ed_passenger1.setText("定位失败!");
                } else if (mark == 1) {
                    ed_passenger2.setText("定位失败!");
                }
            }
        }
    };

    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * The null check means a second call does nothing. It must run before the activity is gone,
     * which onDestroy ensures.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Reached through the binder's debounced listeners for seven ids. Most branches also check
     * Utils.isFastClicker and return early if it reports a fast click.
     */
    @Override
    @OnClick({R.id.tv_passenger1, R.id.tv_passengersure, R.id.tv_passenger3, R.id.tv_passenger4, R.id.img_back, R.id.tv_user3, R.id.tv_user5})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_passenger1:
                if (Utils.isFastClicker()) {
                    return;
                }
                showDateYearstartpopwindow();
                break;
            case R.id.tv_passenger3:
                // tv_passenger3 fills the pickup address, so it sets mark 0. The loading dialog
                // appears only when permission is already granted; after a permission grant,
                // location starts from onRequestPermissionsResult without the dialog.
                if (ContextCompat.checkSelfPermission(SubPassengerRecordActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    getSharedPreferences("SubPassengerRecordActivity", MODE_PRIVATE).edit().putInt("locationmark", 0).commit();
                    ActivityCompat.requestPermissions(SubPassengerRecordActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                } else {
                    showLoadingDialog("");
                    startLocation();
                    SharedPreferences preferences = getSharedPreferences("SubPassengerRecordActivity", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();    //获取编辑器
                    editor.putInt("locationmark", 0);
                    editor.commit();
                }
                break;
            case R.id.tv_passenger4:
                if (Utils.isFastClicker()) {
                    return;
                }
                showDateYearendpopwindow();
                break;
            // default sits in the middle of the switch; its position does not change which case
            // matches.
            default:
                break;
            case R.id.tv_user3:
                if (Utils.isFastClicker()) {
                    return;
                }
                //建立提示对话框
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("是否修改乘客手机号?");
                builder.setTitle("提示:");
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ed_passenger.setText("");
                                ed_passenger.setFocusable(true);
                                ed_passenger.setFocusableInTouchMode(true);
                                ed_passenger.requestFocus();
                                ed_passenger.findFocus();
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
                break;
            case R.id.tv_user5:
                if (Utils.isFastClicker()) {
                    return;
                }
                //建立提示对话框
                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                builder1.setMessage("是否修改乘客身份证号?");
                builder1.setTitle("提示:");
                builder1.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ed_passenger4.setText("");
                                ed_passenger4.setFocusable(true);
                                ed_passenger4.setFocusableInTouchMode(true);
                                ed_passenger4.requestFocus();
                                ed_passenger4.findFocus();
                            }
                        });
                builder1.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder1.create().show();
                break;
            case R.id.tv_passengersure:
                if (Utils.isFastClicker()) {
                    return;
                }
                // Submit runs its checks in a fixed order and stops at the first failure with a
                // message: name, mobile present, mobile format, ID present, ID valid, boarding
                // time, pickup address, then time order.
                SharedPreferences preferences = getSharedPreferences("SubPassengerRecordActivity", MODE_PRIVATE);
                String pname = ed_passenger3.getText().toString().trim();
                if (pname.equals("")) {
                    showToast("请输入乘客姓名");
                } else {
                    String mobile = ed_passenger.getText().toString().trim();
                    if (TextUtils.isEmpty(mobile)) {
                        showToast("请输入乘客手机号");
                    } else {
                        // A mobile number that matches the stored one, or that contains any '*',
                        // is replaced by the full number saved in initData. For example,
                        // "123****8901" contains '*', so the stored number is sent. An edited
                        // number that still contains a '*' is replaced the same way.
                        String pmobiles = preferences.getString("pmobile", "");
                        if (mobile.equals(pmobiles)) {
                            cellphone = pmobiles;
                        } else if (mobile.contains("*")) {
                            cellphone = pmobiles;
                        } else {
                            cellphone = mobile;
                        }
                        if (isPanduan1(cellphone)) {
                            String pidcno = ed_passenger4.getText().toString().trim();
                            if (pidcno.equals("")) {
                                showToast("请输入身份证");
                            } else {
                                String pidcNos = preferences.getString("pidcNo", "");
                                if (pidcno.equals(pidcNos)) {
                                    idcno = pidcNos;
                                } else if (pidcno.contains("*")) {
                                    idcno = pidcNos;
                                } else {
                                    idcno = pidcno;
                                }
                                // idcno is chosen by the same rule as the mobile number and then
                                // checked with Utils.IsIDcard.
                                boolean idcard = Utils.IsIDcard(idcno);
                                if (idcard) {
                                    // The boarding time is read from the preferences, not from the
                                    // text, so only initData or the picker can set it.
                                    long beginDate = preferences.getLong("beginDate", 0);
                                    if (beginDate == 0) {
                                        showToast("请选择上车时间");
                                    } else {
                                        String fromAddress = ed_passenger1.getText().toString().trim();
                                        if (fromAddress.equals("")) {
                                            showToast("上车地点不为空");
                                        } else {
                                            long endDate = preferences.getLong("endDate", 0);
                                            // When an end time is set, a negative difference is
                                            // rejected and equal times pass: a boarding time of
                                            // 10:30 with an alighting time of 10:00 gives a
                                            // negative value and a toast. An endDate of 0 skips
                                            // the comparison and is sent as "0". toAddress may be
                                            // empty in both branches.
                                            if (endDate > 0) {
                                                long times = endDate - beginDate;
                                                if (times < 0) {
                                                    showToast("请选择下车时间大于上车时间！");
                                                } else {
                                                    String toAddress = ed_passenger2.getText().toString().trim();
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    // Request code 1 means add and 2 means modify;
                                                    // onSuccess and onError branch on these codes.
                                                    if (sn == 0) {//新增
                                                        showLoadingDialog("");
                                                        Login login = new Login();
                                                        login.getPassengeradd(orgId, userId, cellphone, pname, idcno, beginDate+"", fromAddress, endDate+"", toAddress, this, 1);
                                                    } else {
                                                        showLoadingDialog("");
                                                        Login login = new Login();
                                                        login.getPassengermodfy(sn, cellphone, pname, idcno, beginDate+"", fromAddress, endDate+"", toAddress, this, 2);
                                                    }
                                                }
                                            } else {
                                                String toAddress = ed_passenger2.getText().toString().trim();
                                                String userId = UserManger.getUserInfo().getData().getUserId();
                                                if (sn == 0) {//新增
                                                    showLoadingDialog("");
                                                    Login login = new Login();
                                                    login.getPassengeradd(orgId, userId, cellphone, pname, idcno, beginDate + "", fromAddress, endDate + "", toAddress, this, 1);
                                                } else {
                                                    showLoadingDialog("");
                                                    Login login = new Login();
                                                    login.getPassengermodfy(sn, cellphone, pname, idcno, beginDate + "", fromAddress, endDate + "", toAddress, this, 2);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    showToast("身份证无效");
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Only request code 200 is handled, and only the first result is checked, because a single
     * permission is requested. It relies on the locationmark stored before the request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户允许该权限，0表示允许，-1表示拒绝 PERMISSION_GRANTED = 0， PERMISSION_DENIED = -1
                startLocation();
            } else {
                //用户拒绝，提示手动开启权限
                Toast.makeText(SubPassengerRecordActivity.this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows its own toast when the number fails Utils.isMobile, so the caller adds no message of
     * its own.
     */
    private boolean isPanduan1(String cellphone) {
        if (!Utils.isMobile(cellphone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * sn and orgId are filled by initData, and cellphone and idcno by submit. When a request is
     * built, cellphone and idcno hold unmasked values unless a '*' was typed into a newly edited
     * field.
     */
    private int sn;
    private String cellphone;
    private String orgId;
    private String idcno;

    /**
     * Opens the boarding-time picker, limited to the range from the fixed earliest day in code up
     * to today.
     */
    private void showDateYearstartpopwindow() {
        SimpleDateFormat sdf_year = new SimpleDateFormat("yyyy ");
        SimpleDateFormat sdf_month = new SimpleDateFormat("MM ");
        SimpleDateFormat sdf_day = new SimpleDateFormat("dd ");

        Calendar startDate = Calendar.getInstance();
        startDate.set(2008, Calendar.JANUARY, 1);
        Date nowtime = new Date(System.currentTimeMillis());
        // Today's date is read by formatting each part and parsing it back; parseDouble ignores
        // the trailing space. For example "03 " becomes 3.0, and 3 − 1 gives Calendar month index
        // 2. set(year, month, day) keeps the current time of day on both range ends.
        double year = Double.parseDouble(sdf_year.format(nowtime));
        double month = Double.parseDouble(sdf_month.format(nowtime));
        double day = Double.parseDouble(sdf_day.format(nowtime));
        Calendar endDate = Calendar.getInstance();
        endDate.set((int) year, (int) month - 1, (int) day);
        try {
            String tv = tv_passenger1.getText().toString().trim();

            // With the placeholder showing, the picker starts at the current time. Otherwise the
            // shown text is parsed into mCalendar. If parsing throws, selecteDate keeps its
            // previous value.
            if (tv.equals("请选择上车时间")) {
                selecteDate = Calendar.getInstance();
            } else {
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = sdf1.parse(tv);
                mCalendar.setTime(date);
                selecteDate = mCalendar;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // On confirm, the date is formatted to the minute and parsed back into milliseconds for
        // the preferences, so seconds are dropped: 10:30:45 becomes "…10:30", stored as 10:30:00.
        // setType shows year, month, day, hour and minute, without seconds.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String times = getTimes(date);
                mCalendar.setTime(date);
                tv_passenger1.setText(times);
                try {
                    long toLong = getToLong(times);
                    SharedPreferences preferences = getSharedPreferences("SubPassengerRecordActivity", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();    //获取编辑器
                    editor.putLong("beginDate", toLong);
                    editor.commit();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择上车时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setDate(selecteDate)
                .setRangDate(startDate, endDate)
                .setTextColorCenter(Color.parseColor("#767676"))
                .setTitleColor(Color.parseColor("#767676"))
                .setSubmitColor(Color.parseColor("#1F80C4"))
                .setCancelColor(Color.parseColor("#1F80C4"))
                .isCenterLabel(false) //是否显示标签
                .isDialog(true)//是否显示为对话框样式
                .build();
        // This setDate after build points the picker at mCalendar. While the placeholder is
        // showing, that still holds its initial or last-picked value rather than selecteDate.
        pvTime.setDate(mCalendar);
        pvTime.show();
    }

    /**
     * Mirrors the boarding picker for the alighting time, using mCalendar1 and selecteDate1 and
     * writing endDate.
     */
    private void showDateYearendpopwindow() {
        SimpleDateFormat sdf_year = new SimpleDateFormat("yyyy ");
        SimpleDateFormat sdf_month = new SimpleDateFormat("MM ");
        SimpleDateFormat sdf_day = new SimpleDateFormat("dd ");

        Calendar startDate = Calendar.getInstance();
        startDate.set(2008, Calendar.JANUARY, 1);
        Date nowtime = new Date(System.currentTimeMillis());
        double year = Double.parseDouble(sdf_year.format(nowtime));
        double month = Double.parseDouble(sdf_month.format(nowtime));
        double day = Double.parseDouble(sdf_day.format(nowtime));
        Calendar endDate = Calendar.getInstance();
        endDate.set((int) year, (int) month - 1, (int) day);
        try {
            String tv = tv_passenger4.getText().toString().trim();

            if (tv.equals("请选择下车时间")) {
                selecteDate1 = Calendar.getInstance();
            } else {
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = sdf1.parse(tv);
                mCalendar1.setTime(date);
                selecteDate1 = mCalendar1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String times = getTimes(date);
                mCalendar1.setTime(date);
                tv_passenger4.setText(times);
                try {
                    long toLong = getToLong(times);
                    SharedPreferences preferences = getSharedPreferences("SubPassengerRecordActivity", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();    //获取编辑器
                    editor.putLong("endDate", toLong);
                    editor.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择下车时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setDate(selecteDate1)
                .setRangDate(startDate, endDate)
                .setTextColorCenter(Color.parseColor("#767676"))
                .setTitleColor(Color.parseColor("#767676"))
                .setSubmitColor(Color.parseColor("#1F80C4"))
                .setCancelColor(Color.parseColor("#1F80C4"))
                .isCenterLabel(false) //是否显示标签
                .isDialog(true)//是否显示为对话框样式
                .build();
        pvTime.setDate(mCalendar1);
        pvTime.show();
    }

    /**
     * Formats to the minute with the device's default locale and time zone, which is the same
     * pattern initData and getToLong use.
     */
    private String getTimes(Date date) {
        String format1;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format1 = format.format(date);
        return format1;
    }

    /**
     * The inverse of getTimes at minute precision. It throws a ParseException for text in any
     * other shape, which the picker callbacks catch.
     */
    public long getToLong(String time) throws Exception {
        SimpleDateFormat timeformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = timeformat.parse(time);
        return date.getTime();
    }

    /**
     * Left empty: the screen loads nothing itself and sends requests only from submit.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // Both known codes dismiss the loading dialog, show a toast and close the screen. Any
        // other code only reaches super.
        if (requestCode == 1) {
            dismissLoadingDialog();
            showToast("新增成功");
            finish();
        } else if (requestCode == 2) {
            dismissLoadingDialog();
            showToast("修改成功");
            finish();
        }
        super.onSuccess(result, call, response, requestCode);
    }

    /**
     * The response body is read as JSON. Its msg is shown, and the screen stays open so
     * the user can correct the data and resend.
     */
    @Override
    public void onError(String result, Call call, Response response, int requestCode) {
        // Only codes 1 and 2 show the dialog; any other code goes straight to super.
        if (requestCode == 1) {
            dismissLoadingDialog();
            String msgs = AppJsonUtil.getString(result, "msg");
            //建立提示对话框
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msgs);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        } else if (requestCode == 2) {
            dismissLoadingDialog();
            String msgs = AppJsonUtil.getString(result, "msg");
            //建立提示对话框
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msgs);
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
        super.onError(result, call, response, requestCode);
    }

    @Override
    protected void onDestroy() {
        // Clears the whole preferences file, so that the next opening starts only from intent
        // values and no stale mark, times or numbers remain. It then releases the location client
        // before calling super.
        SharedPreferences preferences = getSharedPreferences("SubPassengerRecordActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();    //获取编辑器
        editor.clear();//清空数据
        editor.commit();
        destroyLocation();
        super.onDestroy();
    }
}
