/*
 * Lists violation-training types for an organisation and lets the user apply for one with a
 * vehicle plate. requestData stores the intent's orgId in the "TypesofViolationTrainingActivity"
 * preferences and starts two requests whose replies reach onSuccess and onError tagged by which: 1
 * fills the list, 3 caches balance and price, and 2 carries the application result. Tapping a row
 * or its apply button calls plateNumber, which fetches the user's vehicles, keeps those of the
 * stored org, and opens a picker popup, or a manual-entry popup when none remain. A zero price
 * sends the application chosen by jumpType, and a positive price hands the details to
 * IllegalLearningPaymentActivity instead. The picked plate travels through the "MessageEvent12"
 * preferences, written by SubtypeCarApt and read by the picker's confirm button.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CarBean;
import com.garsalix.drivertransportjs.bean.DailyPriceBean;
import com.garsalix.drivertransportjs.bean.IllegalLearningPaymentBean;
import com.garsalix.drivertransportjs.bean.TypesofViolationBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TypesofViolationTrainingActivity extends TwoBaseAty {
    @Bind(R.id.img_illegalback)
    ImageView img_illegalback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.lv_typesof)
    ListView lv_typesof;
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * Each popup build reassigns these. SubtypeCarApt reads ed_car while binding rows, and the
     * picker assigns it before returning, ahead of the list laying out its rows.
     */
    private EditText ed_car, ed_id;
    private PopupWindow mPlatoPopWindow, mNoPopWindow;
    /**
     * typesoflist backs IllegalLearningApt. carList holds only the vehicles whose orgId matches
     * the selected organisation and backs SubtypeCarApt.
     */
    ArrayList<TypesofViolationBean.RowsBean> typesoflist = new ArrayList<>();
    ArrayList<CarBean.RowsBean> carList = new ArrayList<>();
    private IllegalLearningApt illegalLearningApt;
    private SubtypeCarApt subtypeCarApt;
    /**
     * Read from the intent; on the zero-price path it picks one of three requests by matching
     * "homeFgt", "dish" or "eduList".
     */
    private String jumpType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_typesof_violation_training;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        lv_typesof.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap that Utils.isFastClicker flags as a rapid repeat returns here, so it does
                // not start a second vehicle fetch.
                if (Utils.isFastClicker()) {
                    return;
                }
                // orgId is read back from the preferences that requestData writes, so it is only
                // present after requestData has run.
                SharedPreferences driver2 = getSharedPreferences("TypesofViolationTrainingActivity", Context.MODE_PRIVATE);
                // The tapped type's sn is carried through plateNumber into the apply request or
                // the payment bundle.
                int sn = illegalLearningApt.getItem(position).getSn();
                String orgId = driver2.getString("orgId", "");
                plateNumber(orgId, sn);
            }
        });

    }

    @Override
    public void requestData() {
        Bundle bundle = getIntent().getExtras();
        String orgId = bundle.getString("orgId");
        bundle.getString("adId");
        jumpType = bundle.getString("jumpType");
        // orgId is persisted rather than kept in a field because the row, button and popup code
        // all read it back from these preferences; onDestroy clears the file.
        SharedPreferences.Editor editor = getSharedPreferences("TypesofViolationTrainingActivity", Context.MODE_PRIVATE).edit();
        editor.putString("orgId", orgId);
        editor.commit();
        // Request 3 (price and balance) and request 1 (type list) both answer through onSuccess.
        // Only the reply to request 1 dismisses the loading dialog shown below.
        String string = UserManger.getUserInfo().getData().getUserId();
        Login login = new Login();
        login.getUserViolationtraining(orgId, string, this, 3);
        showLoadingDialog("");
        new Login().getIllegalTypeData(orgId, 1, this, 1);
    }

    @Override
    @OnClick({R.id.img_illegalback})
    public void onClick(View v) {
        if (v.getId() == R.id.img_illegalback) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the file drops orgId, balance and vtPirce, so a later visit starts without
        // them. Open popups are dismissed so their windows do not outlive the activity.
        SharedPreferences.Editor editor = getSharedPreferences("TypesofViolationTrainingActivity", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        if (mPlatoPopWindow != null) {
            mPlatoPopWindow.dismiss();
        }
        if (mNoPopWindow != null) {
            mNoPopWindow.dismiss();
        }
    }

    @Override
    public void onSuccess(String info, Call call, Response response, int which) {


        // which 1 is the type list reply.
        if (which == 1) {
            dismissLoadingDialog();
            TypesofViolationBean typesofViolationBean = JSON.parseObject(info, TypesofViolationBean.class);
            List<TypesofViolationBean.RowsBean> rows = typesofViolationBean.getRows();
            // The list is emptied before refilling, so a repeated reply does not duplicate rows.
            typesoflist.clear();
            // With no rows, empty_view replaces the list and the method returns before
            // super.onSuccess runs.
            if (rows.size() == 0) {
                lv_typesof.setEmptyView(empty_view);
                lv_typesof.setAdapter(null);
                return;
            } else {
                typesoflist.addAll(rows);
                // A fresh adapter is built on each non-empty reply. illegalLearningApt stays null
                // until then, and row taps read their items through it.
                illegalLearningApt = new IllegalLearningApt(this, typesoflist);
                lv_typesof.setAdapter(illegalLearningApt);
            }
        } else if (which == 2) {
            showToast("申请成功");
            dismissLoadingDialog();
            IllegalLearningPaymentBean illegalLearningPaymentBean = JSON.parseObject(info, IllegalLearningPaymentBean.class);
            Integer data = illegalLearningPaymentBean.getData();
            Bundle bundle = new Bundle();
            bundle.putInt("uvtSn", data);
            startActivity(SubIllegalLearningActivity.class, bundle);
            finish();
        } else if (which == 3) {
            DailyPriceBean dailyPriceBean = JSON.parseObject(info, DailyPriceBean.class);
            DailyPriceBean.DataBean data = dailyPriceBean.getData();
            float balance = data.getBalance();
            float vtPirce = data.getVtPirce();
            SharedPreferences.Editor editor = getSharedPreferences("TypesofViolationTrainingActivity", Context.MODE_PRIVATE).edit();
            editor.putFloat("balance", balance);
            editor.putFloat("vtPirce", vtPirce);
            editor.commit();
        }
        super.onSuccess(info, call, response, which);
    }

    @Override
    public void onError(String info, Call call, Response response, int which) {
        // Only a failed application (which 2) shows a dialog, carrying the server's "msg" field.
        // Every failure still reaches the base class.
        if (which == 2) {
            dismissLoadingDialog();
            String msg = AppJsonUtil.getString(info, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(info, call, response, which);
    }


    /**
     * Fetches the current user's vehicles and keeps those whose orgId equals the selected one,
     * then opens the picker if any remain or manual entry otherwise. Example: vehicles with orgs
     * A, B, A and orgId A leave two rows in carList, so the picker opens with two plates.
     */
    private void plateNumber(String orgId, int sn) {
        OkGo.get("http://app.example:8000/sys/vehicleOrg/getVehicles/" + UserManger.getUserInfo().getData().getUserId()).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                CarBean carBean = JSON.parseObject(s, CarBean.class);
                List<CarBean.RowsBean> row = carBean.getRows();
                // An empty vehicle list skips filtering and goes straight to manual entry.
                if (row.size() == 0) {
                    shownoPlatoPopwindow(sn, orgId);
                } else {
                    // carList is reused across taps and is wrapped by the adapter built below, so
                    // it is emptied before refilling.
                    carList.clear();
                    for (int i = 0; i < row.size(); i++) {
                        CarBean.RowsBean rowsBean = row.get(i);
                        String orgId2 = rowsBean.getOrgId();
                        // equals is called on the selected org, so a row without an org simply
                        // does not match.
                        if (orgId.equals(orgId2)) {
                            carList.add(row.get(i));
                        }
                    }
                    if (carList.size() == 0) {
                        shownoPlatoPopwindow(sn, orgId);
                    } else {
                        subtypeCarApt = new SubtypeCarApt(TypesofViolationTrainingActivity.this, carList, R.layout.car_item_layout);
                        if (subtypeCarApt == null || subtypeCarApt.getCount() == 0) {
                            shownoPlatoPopwindow(sn, orgId);
                        } else {
                            showPlatoPopwindow(sn, orgId);
                        }

                    }
                }

            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                // On failure only a toast appears; no popup opens.
                showToast("获取车辆失败，请重试");
            }
        });
    }

    /**
     * Builds the full-screen vehicle picker over subtypeCarApt and wires its confirm and close
     * buttons. "MessageEvent12" is cleared first, so a plate picked in an earlier popup cannot be
     * submitted now.
     */
    private void showPlatoPopwindow(int sn, String orgId) {
        SharedPreferences.Editor editor = getSharedPreferences("MessageEvent12", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        View inflate = LayoutInflater.from(this).inflate(R.layout.typesofviolation_popwindow, null);
        mPlatoPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.car_re2);
        ListView lv_car1 = (ListView) inflate.findViewById(R.id.lv_car1);
        lv_car1.setAdapter(subtypeCarApt);
        // The car_re2 container's height in raw pixels grows with the row count: 1 gives 150, 2
        // gives 300, 3 gives 430, and any count above 3 stays at 580.
        if (subtypeCarApt.getCount() == 1) {
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            layoutParams.height = 150;
            relativeLayout.setLayoutParams(layoutParams);
        } else if (subtypeCarApt.getCount() == 2) {
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            layoutParams.height = 300;
            relativeLayout.setLayoutParams(layoutParams);
        } else if (subtypeCarApt.getCount() == 3) {
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            layoutParams.height = 430;
            relativeLayout.setLayoutParams(layoutParams);
        } else if (subtypeCarApt.getCount() > 3) {
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            layoutParams.height = 580;
            relativeLayout.setLayoutParams(layoutParams);
        }
        // tv_title only supplies the window to attach to; Gravity.CENTER with zero offsets centres
        // the popup.
        mPlatoPopWindow.showAtLocation(tv_title, Gravity.CENTER, 0, 0);
        TextView tv_two_sure = (TextView) inflate.findViewById(R.id.tv_two_sure);
        ImageView img_gone = (ImageView) inflate.findViewById(R.id.img_gone);
        ed_car = (EditText) inflate.findViewById(R.id.ed_car);
        // The cursor appears on the first touch down. Returning false lets the EditText still
        // handle the touch normally.
        ed_car.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_car.setCursorVisible(true);
                }
                return false;
            }
        });
        tv_two_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A typed plate takes precedence over a picked one. With ed_car empty, the plateNo
                // stored by SubtypeCarApt is used, and if both are empty a toast asks for a
                // selection and the popup stays open.
                SharedPreferences driver = getSharedPreferences("MessageEvent12", Context.MODE_PRIVATE);
                String plateNo = driver.getString("plateNo", "");
                String userId = UserManger.getUserInfo().getData().getUserId();
                String ed_car1 = ed_car.getText().toString().trim();
                SharedPreferences driver1 = getSharedPreferences("TypesofViolationTrainingActivity", Context.MODE_PRIVATE);
                // The 0 defaults mean a missing price reply is treated as a zero price.
                float balance = driver1.getFloat("balance", 0);
                float vtPirce = driver1.getFloat("vtPirce", 0);
                if (ed_car1.equals("")) {
                    if (plateNo.equals("")) {
                        Toast.makeText(TypesofViolationTrainingActivity.this, "请选中车牌号", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        mPlatoPopWindow.dismiss();
                        // Zero price: the application is sent at once with which 2, and its reply
                        // opens SubIllegalLearningActivity. The dish fields and scoreEducId come
                        // from the SelfinspectionDishinfoActivity and
                        // SelfinspectionScoreEducListActivity preference files, and missing keys
                        // are sent as empty strings.
                        if (vtPirce == 0) {
                            showLoadingDialog("");
                            SharedPreferences selfinspectionDishinfo = getSharedPreferences("SelfinspectionDishinfoActivity", Context.MODE_PRIVATE);
                            String dish_id = selfinspectionDishinfo.getString("discreditId", "");
                            String dish_type = selfinspectionDishinfo.getString("discreditType", "");
                            String dish_depName = selfinspectionDishinfo.getString("depName", "");
                            String dish_discreditContent = selfinspectionDishinfo.getString("discreditContent", "");
                            SharedPreferences selfinspectionScoreEducList = getSharedPreferences("SelfinspectionScoreEducListActivity", Context.MODE_PRIVATE);
                            String scoreEducId = selfinspectionScoreEducList.getString("scoreEducId", "");
                            if (jumpType.equals("homeFgt")) {
                                Login login = new Login();
                                login.getViolationtrainingPayMentApp(userId, orgId, plateNo, sn, TypesofViolationTrainingActivity.this, 2);
                            } else if (jumpType.equals("dish")) {
                                Login login = new Login();
                                // Here sn goes out as a string, while the homeFgt request takes it
                                // as an int.
                                login.vioTrainApplyByDiscreditId(orgId, userId, plateNo, sn + "", dish_depName, dish_type, dish_id, dish_discreditContent, TypesofViolationTrainingActivity.this, 2);
                            } else if (jumpType.equals("eduList")) {
                                Login login = new Login();
                                login.vioTrainApplyByScoreEducId(orgId, userId, plateNo, sn + "", scoreEducId, TypesofViolationTrainingActivity.this, 2);
                            }
                        } else if (vtPirce > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orgId", orgId);
                            bundle.putFloat("vtPirce", vtPirce);
                            bundle.putFloat("balance", balance);
                            bundle.putString("plateNo", plateNo);
                            bundle.putInt("sn", sn);
                            bundle.putString("jumpType", jumpType);
                            startActivity(IllegalLearningPaymentActivity.class, bundle);
                            finish();
                        }
                    }


                } else {

                    // The typed plate ed_car1 is used; the price branching matches the
                    // picked-plate branch above.
                    mPlatoPopWindow.dismiss();

                    if (vtPirce == 0) {
                        showLoadingDialog("");
                        SharedPreferences selfinspectionDishinfo = getSharedPreferences("SelfinspectionDishinfoActivity", Context.MODE_PRIVATE);
                        String dish_id = selfinspectionDishinfo.getString("discreditId", "");
                        String dish_type = selfinspectionDishinfo.getString("discreditType", "");
                        String dish_depName = selfinspectionDishinfo.getString("depName", "");
                        String dish_discreditContent = selfinspectionDishinfo.getString("discreditContent", "");
                        SharedPreferences selfinspectionScoreEducList = getSharedPreferences("SelfinspectionScoreEducListActivity", Context.MODE_PRIVATE);
                        String scoreEducId = selfinspectionScoreEducList.getString("scoreEducId", "");
                        if (jumpType.equals("homeFgt")) {
                            Login login = new Login();
                            login.getViolationtrainingPayMentApp(userId, orgId, ed_car1, sn, TypesofViolationTrainingActivity.this, 2);
                        } else if (jumpType.equals("dish")) {
                            Login login = new Login();
                            login.vioTrainApplyByDiscreditId(orgId, userId, ed_car1, sn + "", dish_depName, dish_type, dish_id, dish_discreditContent, TypesofViolationTrainingActivity.this, 2);
                        } else if (jumpType.equals("eduList")) {
                            Login login = new Login();
                            login.vioTrainApplyByScoreEducId(orgId, userId, ed_car1, sn + "", scoreEducId, TypesofViolationTrainingActivity.this, 2);
                        }
                    } else if (vtPirce > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putFloat("vtPirce", vtPirce);
                        bundle.putFloat("balance", balance);
                        bundle.putString("plateNo", ed_car1);
                        bundle.putInt("sn", sn);
                        bundle.putString("jumpType", jumpType);
                        startActivity(IllegalLearningPaymentActivity.class, bundle);
                        finish();
                    }

                }
                // Clearing after submission means the next picker starts with no stored plate. The
                // empty-input return above skips this step, but in that case nothing was stored
                // anyway.
                SharedPreferences.Editor editor = driver.edit();
                editor.clear();
                editor.commit();
            }
        });
        // Closing also drops any picked plate, so it cannot reach a later confirm.
        img_gone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlatoPopWindow.dismiss();
                SharedPreferences.Editor editor = getSharedPreferences("MessageEvent12", Context.MODE_PRIVATE).edit();
                editor.clear();
                editor.commit();

            }
        });

    }

    /**
     * Manual-entry popup, used when the user has no vehicle in the selected org. An empty plate
     * only shows a toast and keeps the popup open. A non-empty plate dismisses it and follows the
     * same zero-or-positive price branching as the picker, using the typed text as the plate.
     */
    private void shownoPlatoPopwindow(int sn, String orgId) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.notypesofviolation_popwindowlayout, null);
        mNoPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ed_id = (EditText) inflate.findViewById(R.id.ed_id);
        mNoPopWindow.showAtLocation(tv_title, Gravity.CENTER, 0, 0);
        ed_id.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_id.setCursorVisible(true);
                }
                return false;
            }
        });
        ImageView img_gone = (ImageView) inflate.findViewById(R.id.img_gone);
        // The close icon is made visible here whatever its layout state.
        img_gone.setVisibility(View.VISIBLE);
        TextView tv_idsave = (TextView) inflate.findViewById(R.id.tv_idsave);
        tv_idsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ed_car3 = ed_id.getText().toString().trim();
                if (ed_car3.equals("")) {
                    showToast("车牌号不为空");
                } else {
                    mNoPopWindow.dismiss();
                    SharedPreferences driver = getSharedPreferences("TypesofViolationTrainingActivity", Context.MODE_PRIVATE);
                    float balance = driver.getFloat("balance", 0);
                    float vtPirce = driver.getFloat("vtPirce", 0);
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    if (vtPirce == 0) {
                        showLoadingDialog("");
                        SharedPreferences selfinspectionDishinfo = getSharedPreferences("SelfinspectionDishinfoActivity", Context.MODE_PRIVATE);
                        String dish_id = selfinspectionDishinfo.getString("discreditId", "");
                        String dish_type = selfinspectionDishinfo.getString("discreditType", "");
                        String dish_depName = selfinspectionDishinfo.getString("depName", "");
                        String dish_discreditContent = selfinspectionDishinfo.getString("discreditContent", "");
                        SharedPreferences selfinspectionScoreEducList = getSharedPreferences("SelfinspectionScoreEducListActivity", Context.MODE_PRIVATE);
                        String scoreEducId = selfinspectionScoreEducList.getString("scoreEducId", "");
                        if (jumpType.equals("homeFgt")) {
                            Login login = new Login();
                            login.getViolationtrainingPayMentApp(userId, orgId, ed_car3, sn, TypesofViolationTrainingActivity.this, 2);
                        } else if (jumpType.equals("dish")) {
                            Login login = new Login();
                            login.vioTrainApplyByDiscreditId(orgId, userId, ed_car3, sn + "", dish_depName, dish_type, dish_id, dish_discreditContent, TypesofViolationTrainingActivity.this, 2);
                        } else if (jumpType.equals("eduList")) {
                            Login login = new Login();
                            login.vioTrainApplyByScoreEducId(orgId, userId, ed_car3, sn + "", scoreEducId, TypesofViolationTrainingActivity.this, 2);
                        }
                    } else if (vtPirce > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putFloat("vtPirce", vtPirce);
                        bundle.putFloat("balance", balance);
                        bundle.putString("plateNo", ed_car3);
                        bundle.putInt("sn", sn);
                        bundle.putString("jumpType", jumpType);
                        startActivity(IllegalLearningPaymentActivity.class, bundle);
                        finish();
                    }
                }
            }
        });
        img_gone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoPopWindow.dismiss();
            }
        });
    }


    /**
     * Adapter over the activity's typesoflist; it holds that same list object, so clearing
     * typesoflist also empties it. Each row shows a name, course count and length, and its apply
     * button runs the same plateNumber flow as tapping the row.
     */
    public class IllegalLearningApt extends BaseAdapter {
        private LayoutInflater li;

        private ArrayList<TypesofViolationBean.RowsBean> dataList;
        private Context ctx;

        public IllegalLearningApt(Context ctx, ArrayList<TypesofViolationBean.RowsBean> dataList) {
            this.ctx = ctx;
            li = LayoutInflater.from(ctx);
            this.dataList = dataList;
        }

        @Override
        public int getCount() {
            return dataList.size() > 0 ? dataList.size() : 0;
        }

        @Override
        public TypesofViolationBean.RowsBean getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(ctx, R.layout.typesof_item_layout, null);
                // The ViewHolder constructor stores itself as the row's tag, so the getTag cast
                // below works for both new and recycled rows.
                new ViewHolder(convertView);
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            String vttName = getItem(position).getVttName();
            final int courseNo1 = getItem(position).getCourseNo();
            int courseLength1 = getItem(position).getCourseLength();
            int sn = getItem(position).getSn();

            // A null name shows as blank. Counts get unit suffixes, so a course length of 45 shows
            // as "45分钟".
            if (vttName == null) {
                viewHolder.tv_name.setText("");
            } else {
                viewHolder.tv_name.setText(getItem(position).getVttName());
            }
            if (courseNo1 == 0) {
                viewHolder.tv_num.setText(0 + "个");
            } else {
                viewHolder.tv_num.setText(getItem(position).getCourseNo() + "个");
            }
            if (courseLength1 == 0) {
                viewHolder.tv_courseLength.setText(0 + "分钟");
            } else {
                viewHolder.tv_courseLength.setText(getItem(position).getCourseLength() + "分钟");
            }

            // The listener is re-set on every bind, so a recycled row applies with its current
            // item's sn, not the sn of the item it was first built for.
            viewHolder.tv_Apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (Utils.isFastClicker()) {
                        return;
                    }
                    SharedPreferences driver2 = getSharedPreferences("TypesofViolationTrainingActivity", Context.MODE_PRIVATE);
                    String orgId = driver2.getString("orgId", "");
                    plateNumber(orgId, sn);
                }
            });
            return convertView;

        }

        /**
         * Caches the four row views so recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView tv_name;
            TextView tv_num;
            TextView tv_courseLength;
            TextView tv_Apply;

            public ViewHolder(View convertView) {
                tv_name = (TextView) convertView.findViewById(R.id.tv_typesof);
                tv_num = (TextView) convertView.findViewById(R.id.tv_typesof2);
                tv_courseLength = (TextView) convertView.findViewById(R.id.tv_typesof4);
                tv_Apply = (TextView) convertView.findViewById(R.id.tv_typesof5);
                convertView.setTag(this);
            }


        }
    }


    /**
     * Radio-button plate list for the picker popup, with single selection tracked by index.
     * Checking a row stores its plate in "MessageEvent12", records index and redraws, so convert
     * draws only that row as selected. Typing in ed_car unchecks rows and clears the stored plate,
     * so a typed plate and a picked plate do not coexist.
     */
    public class SubtypeCarApt extends CommonAdapter<CarBean.RowsBean> {
        private Context context;
        private final List<CarBean.RowsBean> mList;
        /**
         * -1 means no row has been picked.
         */
        private int index = -1;

        public SubtypeCarApt(Context context, List<CarBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(com.android.frame.adapter.ViewHolder holder, final CarBean.RowsBean rowsBeans, final int position) {
            final RadioButton tv_car = (RadioButton) holder.getView(R.id.tv_car);
            final RadioGroup radio_car2 = (RadioGroup) holder.getView(R.id.radio_car);
            tv_car.setText(mList.get(position).getPlateNo());
            // A watcher is added on each bind, so each bound row reacts to typing.
            ed_car.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A non-empty edit unchecks this row and clears the stored plate. Text cleared
                    // to empty changes nothing.
                    if (s.toString().length() > 0) {
                        tv_car.setChecked(false);
                        tv_car.setBackgroundResource(R.drawable.carbtn);
                        tv_car.setTextColor(context.getResources().getColor(R.color.project_blue));
                        SharedPreferences.Editor editor = context.getSharedPreferences("MessageEvent12", Context.MODE_PRIVATE).edit();
                        editor.clear();
                        editor.commit();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            radio_car2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                }
            });
            tv_car.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a check stores a plate; unchecking leaves "MessageEvent12" as it is.
                    if (isChecked) {
                        String plateNo = mList.get(position).getPlateNo();
                        SharedPreferences.Editor editor = context.getSharedPreferences("MessageEvent12", Context.MODE_PRIVATE).edit();
                        editor.putString("plateNo", plateNo);
                        editor.commit();
                        index = position;
                        notifyDataSetChanged();
                    }
                }
            });
            // The picked row is drawn pressed and empties ed_car. That empty text hits the
            // length-0 case above, so the selection survives. Example: picking the second plate
            // sets index 1, and after the redraw row 1 shows carbtnpress with white text while
            // rows 0 and 2 revert to carbtn.
            if (index == position) {
                tv_car.setChecked(true);
                tv_car.setBackgroundResource(R.drawable.carbtnpress);
                tv_car.setTextColor(context.getResources().getColor(R.color.white_name));
                ed_car.setText("");
            } else {
                tv_car.setChecked(false);
                tv_car.setBackgroundResource(R.drawable.carbtn);
                tv_car.setTextColor(context.getResources().getColor(R.color.project_blue));
            }
        }

    }


}
