/*
 * Shows the user's organisation and role on the home screen, asks the server which learning and
 * maintenance modules that role may use, and opens other screens when a module is tapped, after
 * checking status marks. Server replies come back to onSuccess under the request code each call
 * was sent with. The branches there fill the field lists, rebuild the grid adapters and start
 * further requests; for example, the module list can lead to the specified-learning list.
 * Organisation settings and the chosen role are kept in the "homefgt" and "role" preferences,
 * written when an organisation or role is set and read again on every tap, so these files carry
 * state between handlers. A photo flow picks or takes a picture, shrinks it, uploads it and then
 * re-reads the user to store the returned photo URL. initData registers with EventBus for purchase
 * results and onDestroy unregisters.
 */
package com.garsalix.drivertransportjs.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.MaintenanceActivity;
import com.garsalix.drivertransportjs.adapter.MaintSecondAdapter;
import com.garsalix.drivertransportjs.adapter.PopWindowApt;
import com.garsalix.drivertransportjs.adapter.PopWindowRoleApt;
import com.garsalix.drivertransportjs.adapter.SubCarApt;
import com.garsalix.drivertransportjs.bean.AppModule;
import com.garsalix.drivertransportjs.bean.CarBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.OrgIdBean;
import com.garsalix.drivertransportjs.bean.RoleNameBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearnAllBean;
import com.garsalix.drivertransportjs.recruit.RecruitActivity;
import com.garsalix.drivertransportjs.thematic.learning.AlltopicsActivity;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.ShowGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import android.content.DialogInterface;
import com.garsalix.drivertransportjs.SubActivity.TwoLevelMaintenanceActivity;
import com.garsalix.drivertransportjs.thematic.learning.ThematiclearningActivity;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import com.garsalix.drivertransportjs.SubActivity.DataStatisticsActivity;
import com.garsalix.drivertransportjs.SubActivity.EnterpriseAuditActivity;
import com.garsalix.drivertransportjs.SubActivity.GovernmentHiddenDangerStatisticsActivity;
import com.garsalix.drivertransportjs.SubActivity.IllegalLearningActivity;
import com.garsalix.drivertransportjs.SubActivity.ListhiddendangersActivity;
import com.garsalix.drivertransportjs.SubActivity.OnlineEducationActivity;
import com.garsalix.drivertransportjs.SubActivity.SectionInspectionActivity;
import com.garsalix.drivertransportjs.SubActivity.SubBusinessManagemenSafeLearnActivity;
import com.garsalix.drivertransportjs.SubActivity.SubCompanySafeLearnActivity;
import com.garsalix.drivertransportjs.SubActivity.SubLearnRecordActivity;
import com.garsalix.drivertransportjs.SubActivity.ThreeVehiclesActivity;
import com.garsalix.drivertransportjs.accident.training.AccidentTrainingActivity;
import com.garsalix.drivertransportjs.business.management.BussinessManagementActivity;
import com.garsalix.drivertransportjs.business.management.PersonnelManagementActivity;
import com.garsalix.drivertransportjs.business.management.UnitPersonnelManagementActivity;
import com.garsalix.drivertransportjs.header.WindmillHeader;
import com.garsalix.drivertransportjs.hidden.trouble.investigation.NewHiddentroubleinvestigationActivity;
import com.garsalix.drivertransportjs.learning.condition.CompanyLearningConditionActivity;
import com.garsalix.drivertransportjs.learning.condition.UnitLearningConditionActivity;
import com.garsalix.drivertransportjs.log.book.LogbookListActivity;
import com.garsalix.drivertransportjs.passenger.record.PassengerRecordActivity;
import com.garsalix.drivertransportjs.prejobtraining.SubPreJobTrainingActivity;
import com.garsalix.drivertransportjs.safelearn.SpecifiedLearningHomeActivity;
import com.garsalix.drivertransportjs.selfinspection.SelfinspectionListActivity;
import com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionQueryActivity;
import com.garsalix.drivertransportjs.thematic.learning.NewPaymentActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import com.garsalix.drivertransportjs.bean.UpPhotoBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.FileUtil;
import com.garsalix.drivertransportjs.utils.ImageUtil;
import com.garsalix.drivertransportjs.utils.TakePhotoDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import com.garsalix.drivertransportjs.bean.HomeNewsListViewBean;
import com.garsalix.drivertransportjs.bean.MineUseBean;
import com.garsalix.drivertransportjs.bean.UserBean;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import com.garsalix.drivertransportjs.utils.NotificationClickReceiver;
import java.util.UUID;

/**
 * Home fragment with three grids (specified items, learning modules and maintenance modules) and a
 * pull-to-refresh frame. Every click re-reads the "homefgt" preferences and gates navigation on
 * the stored marks.
 */
public class HomeFgt extends TwoBaseFgt {

    //模块图标适配器
    public class MaintAdapter extends CommonAdapter<AppModule.RowsBean> {
        private int index = -1;
        private Context context;
        /**
         * Keeps the list the adapter was built with, so convert can read rows by position from it.
         * The flag 4 handler builds a new list for every reply, so the rows behind an adapter that
         * is already set do not change.
         */
        private final List<AppModule.RowsBean> mList;

        public MaintAdapter(Context context, List<AppModule.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        /**
         * Binds one module cell: the module name goes into the text view and, when a URL is
         * present, Picasso loads the icon into the image view.
         */
        @Override
        public void convert(ViewHolder holder, AppModule.RowsBean item, int position) {
            // Name and icon are read through mList.get(position) rather than the item argument, so
            // the position must index the list this adapter was created with.
            ImageView img_main = (ImageView) holder.getView(R.id.img_main);
            TextView tv_main = (TextView) holder.getView(R.id.tv_main);
            String iconUrl = mList.get(position).getIconUrl();
            tv_main.setText(mList.get(position).getModuleName());
            // With a null icon URL no Picasso request is made, so this code sets neither the
            // placeholder nor a picture on that cell.
            if (iconUrl != null) {
                // Picasso shows the placeholder until the parsed URL has finished loading into the
                // cell's image view.
                Picasso.with(mContext).load(Uri.parse(iconUrl)).placeholder(R.mipmap.nophoto).into(img_main);
            }
        }
    }

    /**
     * Request codes for startActivityForResult. onActivityResult handles the capture and pick
     * codes, and any other code passes through its switch without action.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    //存储读写权限申请
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    /**
     * onRequestPermissionsResult maps this code to gotoCamera and the read code to gotoPhoto, so
     * each permission prompt resumes the choice that triggered it once the permission is granted.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Holds the same value as the literal notification id that showNotification passes to notify.
     */
    public static final int mNotificationId = 1;

    @Bind(R.id.tv_company)
    TextView tvcompany;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_role)
    TextView tv_role;
    @Bind(R.id.learn_gv)
    ShowGridView learn_gv;
    @Bind(R.id.specified_gv)
    ShowGridView specified_gv;
    @Bind(R.id.maintenance_gv)
    ShowGridView maintenance_gv;
    /**
     * Declared as an ImageView despite its prefix. onClick handles its tap and opens the
     * all-topics screen with values read from "homefgt".
     */
    @Bind(R.id.tv_all)
    ImageView tv_all;
    @Bind(R.id.re_specifiedlearn)
    RelativeLayout re_specifiedlearn;
    @Bind(R.id.re_recruit)
    RelativeLayout re_recruit;
    @Bind(R.id.re_role)
    RelativeLayout re_role;
    @Bind(R.id.tv_homelearn2)
    TextView tv_homelearn2;
    /**
     * Declared as a TextView despite its prefix. initData shows it for any logged-in user;
     * initCompany and initSecondCompany then show it only when more than one organisation can be
     * chosen and hide it otherwise.
     */
    @Bind(R.id.img_home12)
    TextView img_home12;
    /**
     * Arrow next to the role label. initroleData hides it whenever the rebuilt role list has a
     * single entry.
     */
    @Bind(R.id.img_role)
    ImageView img_role;
    /**
     * Section around the maintenance grid. The flag 4 handler hides it when no type 2 module
     * arrives, or when the chosen role is the owner label.
     */
    @Bind(R.id.le_parent_check)
    LinearLayout le_parent_check;
    /**
     * Section around the learning grid. The flag 4 handler hides it when a module reply has no
     * type 1 module.
     */
    @Bind(R.id.le_parent_learn)
    LinearLayout le_parent_learn;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Pull-to-refresh frame set up in initData. Its handler waits, reloads the organisations and
     * the face photo, and then closes the header.
     */
    @Bind(R.id.ptr_main)
    PtrClassicFrameLayout ptr_main;

    /**
     * Car chooser opened by plateNumber. Its confirm button opens the two-level maintenance screen
     * with the stored vid.
     */
    private PopupWindow mPlatoPopWindow;
    /**
     * Car chooser opened by plateNumbermaintenance. Its confirm button opens the maintenance
     * screen with the stored vid.
     */
    private PopupWindow mPlatomaintencePopWindow;
    /**
     * Organisation chooser opened by showPopupWindow, either from the company label or from the
     * flag 7 reply.
     */
    private PopupWindow mPopWindow;
    /**
     * Adapter of the learning grid, replaced on each module reply. The learning grid listener
     * looks up module ids in it by position.
     */
    private MaintAdapter maintAdapter;
    /**
     * Adapter of the maintenance grid, built by the module reply over moduleTypeTwoList. The
     * maintenance listener reads module ids from it.
     */
    private MaintSecondAdapter maintAdapter1;
    /**
     * Organisation adapter built by initCompany, initSecondCompany and the flag 7 reply. The
     * company label opens the chooser only when this adapter exists and holds more than one row.
     */
    private PopWindowApt popWindowApt;
    /**
     * Role adapter built by initroleData. The role label opens the role popup only when it holds
     * more than one role.
     */
    private PopWindowRoleApt popWindowRoleApt;
    /**
     * Counts completed pull-to-refresh cycles. The refresh runnable increments it just before
     * closing the header.
     */
    private int ptrTimes;
    /**
     * Adapter of the specified-learning grid, created by the flag 10 reply over speciledList. The
     * specified grid listener reads each tapped row from it.
     */
    private SpecifiedLearnGVAdapter specifiedLearnGVAdapter;
    /**
     * File the camera is told to write to. It is kept in the saved state so onActivityResult can
     * still find it when the fragment was recreated in the meantime.
     */
    private File tempFile;
    private int type;
    /**
     * Cached device UUID. getUUID fills it from the "uuid" preferences and creates one when none
     * is stored.
     */
    private String uuid;

    /**
     * Organisations with Mark 1, 3 or 4, rebuilt by initCompany and initSecondCompany. The
     * organisation adapter those methods create wraps this list.
     */
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> cusList = new ArrayList<>();
    /**
     * Latest organisation rows from the flag 6 and flag 8 replies. These rows are then set on the
     * cached user info.
     */
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> useList = new ArrayList<>();
    /**
     * Qualifying organisations collected by the flag 7 reply, kept apart from cusList. The adapter
     * built there wraps this list.
     */
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> cusList1 = new ArrayList<>();
    /**
     * Up to three specified-learning rows, refilled by the flag 10 reply and shown in the
     * specified grid.
     */
    ArrayList<SpecifiedLearnAllBean.RowsBean> speciledList = new ArrayList<>();
    /**
     * Cars of the current organisation. plateNumber and plateNumbermaintenance share it, so
     * whichever vehicle reply arrives last decides what the car adapter lists.
     */
    ArrayList<CarBean.RowsBean> carList = new ArrayList<>();
    /**
     * Type 1 modules of the latest module reply. The learning grid is built from these, with
     * module 20100011 taken out.
     */
    private ArrayList<AppModule.RowsBean> moduleTypeOneList = new ArrayList<>();
    /**
     * Type 2 modules of the latest module reply. The maintenance adapter is built over this same
     * list object.
     */
    private ArrayList<AppModule.RowsBean> moduleTypeTwoList = new ArrayList<>();
    /**
     * Roles offered in the role popup. initroleData clears and refills it, and entry 0 is the
     * default role.
     */
    ArrayList<RoleNameBean> roleList = new ArrayList<>();
    /**
     * Type 1 modules with id 20100011, split off by the module reply. Exactly one entry triggers
     * the specified-learning request.
     */
    ArrayList<AppModule.RowsBean> speList = new ArrayList<>();
    /**
     * Rows of the judgeData reply. They are replaced on each successful load and kept on failure.
     */
    ArrayList<OrgIdBean.RowsBean> orgidlist = new ArrayList<>();
    /**
     * Car adapter rebuilt by each vehicle reply over carList. Both car popups show it.
     */
    private SubCarApt subCarApt;

    /**
     * Role popup created by showRolePopupWindow. Its item listener dismisses it after a role is
     * chosen.
     */
    private PopupWindow mPopWindowRole;

    /**
     * Content type of the photo part that uploadImg sends.
     */
    private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
    /**
     * OkHttp client used only by uploadImg. The other requests in this class go through OkGo or
     * Login.
     */
    private final OkHttpClient client = new OkHttpClient();//okhttp

    /**
     * Recruit and topic taps are guarded against rapid repeats. The company and role labels are
     * not; they instead need an adapter with more than one entry before any popup opens.
     */
    @Override
    @OnClick({R.id.re_recruit, R.id.re_role, R.id.tv_all, R.id.tv_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_recruit://招聘
                if (Utils.isFastClicker()) {
                    return;
                }
                // orgId defaults to "" when no organisation was stored, and that empty value is
                // still passed to the recruit screen.
                SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                String orgId1 = sharedPreferences1.getString("orgId", "");

                Bundle b = new Bundle();
                b.putString("orgId", orgId1); // orgid

                startActivity(RecruitActivity.class, b);
                break;
            case R.id.re_role: //注意这个是角色下的 模块
                // The role popup needs the adapter built by initroleData and at least two roles.
                // With a single role there is nothing to switch to, so the tap is ignored.
                if (popWindowRoleApt == null) {
                    return;
                }
                if (popWindowRoleApt.getCount() == 1) {
                    return;
                }
                showRolePopupWindow();
                break;
            case R.id.tv_all: // 话题

                if (Utils.isFastClicker()) {
                    return;
                }
                // Missing keys reach the topics screen as "" for the strings and as 0 for orgMark
                // and ihveMark.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                String adId = sharedPreferences.getString("adId", "");
                String orgId = sharedPreferences.getString("orgId", "");
                String rolename = sharedPreferences.getString("rolename", "");
                String orgName = sharedPreferences.getString("orgName", "");
                int orgMark = sharedPreferences.getInt("orgMark", 0);
                int ihveMark = sharedPreferences.getInt("ihveMark", 0);
                Bundle b1 = new Bundle();
                b1.putString("adId", adId);
                b1.putString("orgId", orgId);
                b1.putString("rolename", rolename);
                b1.putString("orgName", orgName);
                b1.putInt("orgMark", orgMark);
                b1.putInt("ihveMark", ihveMark);
                startActivity(AlltopicsActivity.class, b1);
                break;
            case R.id.tv_company:
                // The adapter comes from initCompany, initSecondCompany or the flag 7 reply. With
                // one organisation, or before any of them ran, nothing opens.
                if (popWindowApt == null) {
                    return;
                }
                if (popWindowApt.getCount() == 1) {
                    return;
                }
                showPopupWindow();

                break;


        }
    }

    //弹出选择身份
    private void showRolePopupWindow() {
        // A new popup is built on every call and stored in mPopWindowRole, so the item listener
        // below dismisses the one just shown.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindowrole_layout, null);
        // Full-screen and focusable, so touches and the back key go to the popup until it is
        // dismissed.
        mPopWindowRole = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv = (ListView) contentView.findViewById(R.id.lv_role);
        lv.setAdapter(popWindowRoleApt);
        // Gravity.CENTER with zero offsets places the popup in the middle of the window that holds
        // tvcompany. The label only supplies that window.
        mPopWindowRole.showAtLocation(tvcompany, Gravity.CENTER, 0, 0);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (popWindowRoleApt != null) {

                    RoleNameBean roleNameBean = (RoleNameBean) popWindowRoleApt.getItem(position);
                    String role = roleNameBean.getName();

                    // The label changes before userMark is checked, so it shows the tapped role
                    // even when no branch below matches the stored userMark.
                    tv_role.setText(role);
                    mPopWindowRole.dismiss();
                    // This userMark comes from "homefgt", written from the organisation data. The
                    // writes below go to the separate "role" file that onResume reads.
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                    String adId = sharedPreferences.getString("adId", "");
                    String orgId = sharedPreferences.getString("orgId", "");
                    int userMark = sharedPreferences.getInt("userMark", 0);

                    // In every branch the role name is stored under "name" plus orgId in the
                    // "role" file. onResume and the module reply read that same key. The name is
                    // committed before the mark checks.
                    if (role.equals("我是企业管理人员")) {
                        SharedPreferences sharedRole = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedRole.edit();
                        editor.putString("name"+orgId,role);
                        editor.commit();
                        // Manager label: userMark 2 and 3 both store userMark 2 and eeMark 0 and
                        // request modules with those values. Any other userMark leaves only the
                        // saved name, and no module request is sent.
                        if (userMark == 2) {
                            editor.putInt("userMark", 2);
                            editor.putInt("eeMark", 0);
                            editor.commit();
                            appModule(adId, 2, 0, role);
                        } else if (userMark == 3) {
                            editor.putInt("userMark", 2);
                            editor.putInt("eeMark", 0);
                            editor.commit();
                            appModule(adId, 2, 0, role);
                        }
                    } else if (role.equals("我是从业人员")) {
                        SharedPreferences sharedRole = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedRole.edit();
                        editor.putString("name"+orgId,role);
                        editor.commit();
                        if (userMark == 2) {
                            editor.putInt("userMark", 2);
                            editor.putInt("eeMark", 1);
                            editor.commit();
                            appModule(adId, 2, 1, role);
                        } else if (userMark == 3) {
                            editor.putInt("userMark", 2);
                            editor.putInt("eeMark", 1);
                            editor.commit();
                            appModule(adId, 2, 1, role);
                        } else if (userMark == 0) {
                            editor.putInt("userMark", 0);
                            editor.putInt("eeMark", 1);
                            editor.commit();
                            appModule(adId, 0, 1, role);
                        }


                    } else if (role.equals("我是企业负责人")) {
                        SharedPreferences sharedRole = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedRole.edit();
                        editor.putString("name"+orgId,role);
                        editor.commit();
                        if (userMark == 2) {
                            editor.putInt("userMark", 2);
                            editor.putInt("eeMark", 0);
                            editor.commit();
                            appModule(adId, 2, 0, role);
                        } else if (userMark == 3) {
                            editor.putInt("userMark", 2);
                            editor.putInt("eeMark", 0);
                            editor.commit();
                            appModule(adId, 2, 0, role);
                        }

                    } else if (role.equals("我是车主")) {
                        SharedPreferences sharedRole = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedRole.edit();
                        editor.putString("name"+orgId,role);
                        editor.commit();
                        if (userMark == 2) {
                            editor.putInt("userMark", 2);
                            editor.putInt("eeMark", 3);
                            editor.commit();
                            appModule(adId, 2, 3, role);
                        } else if (userMark == 3) {
                            editor.putInt("userMark", 2);
                            editor.putInt("eeMark", 3);
                            editor.commit();
                            appModule(adId, 2, 3, role);
                        } else if (userMark == 0) {
                            editor.putInt("userMark", 2);
                            editor.putInt("eeMark", 3);
                            editor.commit();
                            appModule(adId, 2, 3, role);
                        }

                    }

                }
            }
        });

    }

    //维修保养
    //请求车辆
    private void plateNumbermaintenance(final String orgId, final String orgName) {
        // A guest has no user data, so nothing is requested and no dialog is shown.
        LoginUserBean.DataBean dataInfo = UserManger.getUserInfo().getData();
        if (dataInfo == null) {
            return;
        }
        // The user id is appended as the last path segment. The reply is filtered by orgId below,
        // so rows from other organisations may arrive and are dropped there.
        String url = "http://api.transport.example:8000/sys/vehicleOrg/getVehicles/" + dataInfo.getUserId();
        // tag(this) labels the request with this fragment in OkGo.
        OkGo.get(url)//注意这里填写全路径URL
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // getRows() must return a list, because its size is read right away.
                        CarBean carBean = JSON.parseObject(s, CarBean.class);
                        final List<CarBean.RowsBean> platList = carBean.getRows();
                        // An empty reply and a reply with no car in this organisation are checked
                        // separately but end with the same message naming the organisation.
                        if (platList.size() == 0) {
                            showTiShiDialog("你未在企业“" + orgName + "”绑定车辆,联系管理员");
                            return;
                        }
                        // carList is shared with plateNumber, so it is cleared before refilling to
                        // drop the cars of an earlier request.
                        carList.clear();
                        for (int i = 0; i < platList.size(); i++) {
                            // orgId is the stored organisation id. For example, orgId "7" keeps
                            // only rows whose getOrgId() is "7", and an empty orgId keeps only
                            // rows with an empty id.
                            if (orgId.equals(platList.get(i).getOrgId())) {
                                carList.add(platList.get(i));
                            }
                        }
                        if (carList.size() == 0) {
                            showTiShiDialog("你未在企业“" + orgName + "”绑定车辆,联系管理员");
                            return;
                        }
                        // The adapter wraps carList itself, and the popup's list view shows it.
                        subCarApt = new SubCarApt(getActivity(), carList, R.layout.car_item_layout);
                        if (subCarApt == null) {
                            showTiShiDialog("你未在企业“" + orgName + "”绑定车辆,联系管理员");
                            return;
                        }
                        if (subCarApt.getCount() == 0) {
                            showTiShiDialog("你未在企业“" + orgName + "”绑定车辆,联系管理员");
                            return;
                        }
                        // With one car there is nothing to choose: its vid goes straight to the
                        // maintenance screen and no popup is built.
                        if (subCarApt.getCount() == 1) {
                            String vid = carList.get(0).getVid();
                            Bundle bundle = new Bundle();
                            bundle.putString("vid", vid);
                            startActivity(MaintenanceActivity.class, bundle);
                        } else {//2辆车及以上 //弹出菜单

                            // With two or more cars the popup lets the user choose, and its
                            // confirm button reads the choice from preferences.
                            showPlatomaintenecePopwindow();


                        }
                    }

                    // A failed request only gets the base handling. No dialog is shown, and no
                    // screen is opened.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        //请求失败

                    }

                });


    }

    /**
     * The chosen car is not read from the list view. The confirm button reads "vid" from the
     * "MessageEvent11" preferences, a key that nothing in this file writes.
     */
    private void showPlatomaintenecePopwindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.two_popwindow, null);
        // Full-screen and focusable, like the other popups in this class.
        mPlatomaintencePopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lvcar = (ListView) contentView.findViewById(R.id.lv_car1);
        lvcar.setAdapter(subCarApt);
        mPlatomaintencePopWindow.showAtLocation(tvcompany, Gravity.CENTER, 0, 0);
        TextView tv_two_sure = (TextView) contentView.findViewById(R.id.tv_two_sure);
        tv_two_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty vid means no car was chosen yet. The toast appears and the popup stays
                // open for another try.
                SharedPreferences sharedPreferences = getContext().getSharedPreferences("MessageEvent11", Context.MODE_PRIVATE);
                String vid = sharedPreferences.getString("vid", "");
                if (vid.equals("")) {
                    Toast.makeText(getContext(), "请选择车辆", Toast.LENGTH_LONG).show();
                    return;
                }


                // Only vid is passed to the maintenance screen.
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                startActivity(MaintenanceActivity.class, bundle);
                //清除缓存
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // clear() empties the whole "MessageEvent11" file, not only vid, so the next popup
                // starts with no stored selection.
                editor.clear();
                editor.commit();
                // The popup closes only after a car was confirmed and the next screen was started.
                mPlatomaintencePopWindow.dismiss();
            }
        });

    }

    /**
     * Pairs with the registration in initData. After this no MessageEvent reaches the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(HomeFgt.this);
    }

    //购买结果通知的弹框
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Type 12 reports a purchase that went through and type 1 one that failed. Any other type
        // shows nothing.
        if (messageEvent.getType() == 12) {
            // stName was saved by the specified grid click before payment began, so the message
            // names the topic tapped last.
            SharedPreferences mPreferences = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
            String stName = mPreferences.getString("stName", "");
            TiShiDialog.Builder messageBuilder = new TiShiDialog.Builder(getContext());
            messageBuilder.setMessage("你已成功购买 [专题学习]" + stName + "。");
            messageBuilder.setTitle("提示:");
            messageBuilder.setPositiveButton("确定",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Values are read when the button is pressed, not when the event
                            // arrived, so anything written to "homefgt" in between is used.
                            SharedPreferences mPreferences = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                            String orgId = mPreferences.getString("orgId", "");
                            String orgName = mPreferences.getString("orgName", "");
                            int stId = mPreferences.getInt("stId", 0);
                            int ihveMark = mPreferences.getInt("ihveMark", 0);
                            int tmenuMark = mPreferences.getInt("tmenuMark", 0);
                            int qmenuMark = mPreferences.getInt("qmenuMark", 0);
                            int peMenuMark = mPreferences.getInt("peMenuMark", 0);
                            int emenuMark = mPreferences.getInt("emenuMark", 0);
                            int position = mPreferences.getInt("position", 0);
                            String adId = mPreferences.getString("adId", "");
                            String rolename = mPreferences.getString("rolename", "");
                            String iconUrl = mPreferences.getString("iconUrl", "");
                            int seqTMark = mPreferences.getInt("seqTMark", 0);
                            // The bundle has the same keys as the one the flag 11 reply builds, so
                            // both routes open the learning screen with the same extras.
                            Bundle bundle = new Bundle();
                            bundle.putString("orgId", orgId);
                            bundle.putInt("stId", stId);
                            bundle.putInt("position", position);
                            bundle.putString("orgName", orgName);
                            bundle.putString("adId", adId);
                            bundle.putString("rolename", rolename);
                            bundle.putString("iconUrl", iconUrl);
                            bundle.putInt("ihveMark", ihveMark);
                            bundle.putInt("tmenuMark", tmenuMark);
                            bundle.putInt("qmenuMark", qmenuMark);
                            bundle.putInt("peMenuMark", peMenuMark);
                            bundle.putInt("emenuMark", emenuMark);
                            bundle.putInt("seqTMark", seqTMark);
                            startActivity(ThematiclearningActivity.class, bundle);
                        }
                    });
            messageBuilder.create().show();
        } else if (messageEvent.getType() == 1) {
            // The failure dialog only closes; no screen opens.
            TiShiDialog.Builder messageBuilder = new TiShiDialog.Builder(getContext());
            messageBuilder.setMessage("你购买失败");
            messageBuilder.setTitle("提示:");
            messageBuilder.setPositiveButton("确定",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            messageBuilder.create().show();
        }
    }

    /**
     * Same vehicle lookup as plateNumbermaintenance, written with nested branches. Its single-car
     * and popup routes open the two-level maintenance screen instead.
     */
    private void plateNumber(String idd, String orgName) {
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) return;
        String userId = dataBean.getUserId();
        // As in plateNumbermaintenance, the user id is the last path segment and filtering by
        // organisation happens on the reply.
        OkGo.get("http://api.transport-service.example:8000/sys/vehicleOrg/getVehicles/" + userId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CarBean carBean = JSON.parseObject(s, CarBean.class);
                        List<CarBean.RowsBean> rows = carBean.getRows();
                        // No vehicles at all: the message names the organisation and nothing
                        // opens.
                        if (rows.size() == 0) {
                            showTiShiDialog("你未在企业“" + orgName + "”绑定车辆,联系管理员");
                        } else {
                            carList.clear();
                            for (int i = 0; i < rows.size(); i++) {
                                // idd is the stored organisation id passed in by the maintenance
                                // grid, "" when none was stored.
                                if (idd.equals(rows.get(i).getOrgId())) {
                                    carList.add(rows.get(i));
                                }
                            }
                            // Vehicles exist but none belong to this organisation: same message as
                            // the empty reply.
                            if (carList.size() == 0) {
                                showTiShiDialog("你未在企业“" + orgName + "”绑定车辆,联系管理员");
                            } else {
                                subCarApt = new SubCarApt(getActivity(), carList, R.layout.car_item_layout);
                                if (subCarApt == null || subCarApt.getCount() == 0) {
                                    showTiShiDialog("你未在企业“" + orgName + "”绑定车辆,联系管理员");
                                } else if (subCarApt.getCount() == 1) {
                                    String carid = carList.get(0).getVid();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("vid", carid);
                                    startActivity(TwoLevelMaintenanceActivity.class, bundle);
                                } else {
                                    // Two or more cars need a choice in the popup, which reads the
                                    // selection from preferences.
                                    showPlatoPopwindow();
                                }
                            }
                        }
                    }

                    // Failures get only the base handling, with nothing shown to the user by this
                    // code.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Same popup as showPlatomaintenecePopwindow, but confirming opens the two-level maintenance
     * screen.
     */
    private void showPlatoPopwindow() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.two_popwindow, null);
        mPlatoPopWindow = new PopupWindow(v,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                , true);

        ListView lvCar = (ListView) v.findViewById(R.id.lv_car1);
        lvCar.setAdapter(subCarApt);

        // 显示窗口
        mPlatoPopWindow.showAtLocation(tvcompany, Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置

        //设置按钮
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_two_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is read from the "MessageEvent11" preferences, as in the other car
                // popup.
                SharedPreferences sharedPreferences1 = getContext().getSharedPreferences("MessageEvent11", Context.MODE_PRIVATE);
                String vid = sharedPreferences1.getString("vid", "");
                // With no stored vid the toast asks for a car and the popup stays open.
                if (vid.equals("")) {
                    Toast.makeText(getContext(), "请选择车辆", Toast.LENGTH_LONG).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("vid", vid);
                    startActivity(TwoLevelMaintenanceActivity.class, bundle);

                    // The whole file is cleared after the screen starts, so the next popup begins
                    // with no selection.
                    SharedPreferences.Editor editor = sharedPreferences1.edit();
                    editor.clear();
                    editor.commit();

                    mPlatoPopWindow.dismiss();
                }
            }
        });
    }

    /**
     * Sets up the greeting, the pull-to-refresh frame and the listeners of the three grids. The
     * data itself is requested by requestData and onResume.
     */
    @Override
    public void initData() {
        // EventBus refuses a second registration of the same subscriber, so initData must run only
        // once per fragment instance unless the fragment is unregistered in between.
        EventBus.getDefault().register(this);
        // getUserInfo() itself is dereferenced without a check. Only getData() may be null, and
        // that is the guest case.
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        if (data != null) {
            String userName = data.getUserName();
            // The greeting is a fixed prefix followed by the user name from the cached login data.
            tv_name.setText("你好，" + userName);
            // img_home12 is shown only for a logged-in user and hidden for guests.
            img_home12.setVisibility(View.VISIBLE);
        } else {
            tv_name.setText("欢迎游客登陆");
            img_home12.setVisibility(View.GONE);
        }
        // The same header object is used as the header view and as the UI handler below, so it
        // receives pull progress to animate.
        WindmillHeader header = new WindmillHeader(getActivity());
        ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ptr_main.refreshComplete();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                ptr_main.refreshComplete();
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                ptr_main.refreshComplete();
            }
        };
        // The windmill header is shown above the scroll content while the user pulls.
        ptr_main.setHeaderView(header);
        // Without this registration the header would be shown but would not react to pull
        // progress.
        ptr_main.addPtrUIHandler(header);
        // PtrDefaultHandler supplies the library's default check of whether the content can still
        // scroll up, so a pull only starts a refresh when the content is at its top.
        ptr_main.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The Handler is created inside the refresh callback, on the thread that delivers
                // it, and the reload runs there after a fixed 2000 ms, however long the pull took.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Left within the delay: the views are unbound, so nothing is reloaded.
                        if (getActivity() == null) {
                            return;
                        }
                        // refreshComplete is called only after both reload calls return. A call
                        // that throws would leave the header in its refreshing state.
                        ptruseData();
                        usefacephoto();
                        // ptrTimes is incremented before refreshComplete, so the count already
                        // includes this pull when the header closes.
                        ptrTimes += 1;
                        ptr_main.refreshComplete();
                    }
                }, 2000);
            }
        });
        specified_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The fast-click guard comes before the item lookup, so a rapid second tap cannot
                // start a second screen or a second payment call.
                if (Utils.isFastClicker()) return;
                // Every field is fetched with its own getItem(position) call on the adapter built
                // by the flag 10 reply. That adapter holds at most three rows.
                int stId = specifiedLearnGVAdapter.getItem(position).getStId();
                int disableMark = specifiedLearnGVAdapter.getItem(position).getDisableMark();
                String disableDesc = specifiedLearnGVAdapter.getItem(position).getDisableDesc();
                String stName = specifiedLearnGVAdapter.getItem(position).getStName();
                // price is used only on the two payment routes, where it is passed as a float.
                float price = specifiedLearnGVAdapter.getItem(position).getPrice();
                // uschSn stays an Integer because null is a state of its own, tested below to
                // choose between the payment routes and the learning routes.
                Integer uschSn = specifiedLearnGVAdapter.getItem(position).getUschSn();
                // The second icon URL is stored and passed on to the learning screen. The grid
                // cell itself shows getIconUrl.
                String iconUrl2 = specifiedLearnGVAdapter.getItem(position).getIconUrl2();
                Integer chargeMark = specifiedLearnGVAdapter.getItem(position).getChargeMark();
                Integer payMark = specifiedLearnGVAdapter.getItem(position).getPayMark();
                Integer tmenuMark = specifiedLearnGVAdapter.getItem(position).getTmenuMark();
                Integer qmenuMark = specifiedLearnGVAdapter.getItem(position).getQmenuMark();
                Integer peMenuMark = specifiedLearnGVAdapter.getItem(position).getPeMenuMark();
                Integer emenuMark = specifiedLearnGVAdapter.getItem(position).getEmenuMark();
                int seqTMark = specifiedLearnGVAdapter.getItem(position).getSeqTMark();
                // Preferences are read on every click rather than cached, so values written to
                // "homefgt" after this fragment was set up take effect on the next tap.
                SharedPreferences homefgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                // These values describe the current organisation, written by initCompany,
                // initSecondCompany or the organisation popup.
                String orgName = homefgt.getString("orgName", "");
                String adId = homefgt.getString("adId", "");
                // orgMark defaults to 0, which this grid treats as an invalid organisation. A user
                // whose organisation data was never stored is stopped here.
                int orgMark = homefgt.getInt("orgMark", 0);
                int ihveMark = homefgt.getInt("ihveMark", 0);
                String orgId = homefgt.getString("orgId", "");
                String rolename = homefgt.getString("rolename", "");

                // A disabled item is stopped before the organisation check and before any
                // preference is written, so tapping it never changes the stored stId, position or
                // menu marks.
                if (disableMark == 1) {// 1：禁用
                    // The disable description goes through Utils.removeHtmlTag before it is put
                    // into a plain TextView.
                    String  result = Utils.removeHtmlTag(disableDesc);
                    // A plain AlertDialog with a custom layout is used here rather than
                    // TiShiDialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Inflated without a parent, because the dialog's window receives it only
                    // after show().
                    View v = View.inflate(getContext(), R.layout.diolog_learn_layout, null);
                    TextView message = v.findViewById(R.id.message);
                    TextView title = v.findViewById(R.id.title);
                    title.setVisibility(View.VISIBLE);
                    title.setText("温馨提示");
                    message.setText(result);

                    final TextView positiveButton = v.findViewById(R.id.positiveButton);
                    final TextView negativeButton = v.findViewById(R.id.negativeButton);
                    // The only visible button just dismisses the dialog. The negative button is
                    // hidden, so the dialog offers no way into the item.
                    positiveButton.setText("取消");
                    negativeButton.setVisibility(View.GONE);

                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // The content view is set on the window only after show(). AlertDialog builds
                    // its own layout while it is being shown, so a view installed before that
                    // point would be replaced by the default dialog frame.
                    dialog.getWindow().setContentView(v);
                    // A fully transparent background removes the default dialog frame, so only the
                    // inflated layout draws around the message.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Back and outside touches also dismiss, which is the same outcome as the
                    // visible button.
                    dialog.setCancelable(true);
                    // The listener captures the final dialog, so it dismisses this exact dialog
                    // instance.
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    // Only orgMark 0, 2 and 3 stop this grid. Value 4 and anything else fall
                    // through, unlike the learn grid, which also stops 4. A missing orgMark reads
                    // as 0 and is stopped as invalid.
                    if (orgMark == 0) {
                        // Blocking messages name the organisation read from preferences. When
                        // nothing was stored, the name is empty.
                        showTiShiDialog("您所在的企业" + orgName + "是无效状态，请联系管理员");
                        return;
                    } else if (orgMark == 2) {
                        showTiShiDialog("您所在的企业" + orgName + "是待审核状态，请联系管理员");
                        return;
                    } else if (orgMark == 3) {
                        showTiShiDialog("您所在的企业" + orgName + "是还未审核通过，请联系管理员");
                        return;
                    }
                    // Preferences are written only after the organisation gate passes. A blocked
                    // tap leaves the previous item's values in place.
                    SharedPreferences.Editor homefgtEdit = homefgt.edit();
                    // stName is read back by the purchase result handler to name the bought topic
                    // in its message.
                    homefgtEdit.putString("stName", stName);
                    homefgtEdit.putString("iconUrl", iconUrl2);
                    homefgtEdit.putInt("position", position);
                    // stId and position are read back by the flag 11 reply and by the purchase
                    // event handler when they open the learning screen.
                    homefgtEdit.putInt("stId", stId);
                    // putInt takes an int, so the Integer menu marks are unboxed here. The bean
                    // must supply all four or the click fails before any navigation.
                    homefgtEdit.putInt("tmenuMark", tmenuMark);
                    homefgtEdit.putInt("qmenuMark", qmenuMark);
                    homefgtEdit.putInt("peMenuMark", peMenuMark);
                    homefgtEdit.putInt("emenuMark", emenuMark);
                    homefgtEdit.putInt("seqTMark", seqTMark);
                    // commit() writes synchronously before the next screen starts, so any later
                    // reader of this file sees the tapped item's stName, stId and position rather
                    // than the previous item's.
                    homefgtEdit.commit();
                    // chargeMark is unboxed by each comparison, so it must be non-null on both
                    // sides of this branch. A chargeMark or payMark outside the values tested
                    // below opens nothing, but the preferences above have already been saved.
                    if (uschSn == null) {
                        // With no uschSn, chargeMark 1 and 3 both call initPayMent with amount 0f,
                        // and chargeMark 2 opens the payment screen with the item's price.
                        if (chargeMark == 1) {
                            // The user id is read straight from getData(), which initData shows
                            // can be null for a guest. This path therefore expects a logged-in
                            // user.
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            // The phone sign fills the parameter initPayMent names mPayType, and
                            // the user id fills mOrderId.
                            String phoneSign = getPhoneSign();
                            // Marks 1 and 3 pass identical arguments. Only the stId and orgId
                            // differ between items.
                            initPayMent(userId, orgId, 0f, phoneSign, stId);
                        }  else if (chargeMark == 3) {
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            String phoneSign = getPhoneSign();
                            // Same call and arguments as the chargeMark 1 branch above.
                            initPayMent(userId, orgId, 0f, phoneSign, stId);
                        }else if (chargeMark == 2) {//购买
                            // paytag 1 and the bean's float price go to the payment screen
                            // unchanged. The learning screen is not opened on this path.
                            Bundle bundle = new Bundle();
                            bundle.putString("orgId", orgId);
                            bundle.putInt("stId", stId);
                            // paytag 1 is the only paytag value this class sends to the payment
                            // screen.
                            bundle.putInt("paytag", 1);
                            bundle.putFloat("price", price);
                            bundle.putString("stName", stName);
                            startActivity(NewPaymentActivity.class, bundle);
                        }
                    } else {
                        // With a uschSn present, chargeMark 1 and 3 open the learning screen
                        // directly, and chargeMark 2 first checks payMark.
                        if (chargeMark == 1) {
                            // This learning-screen bundle is built identically in four places. A
                            // key added or renamed here must be changed in every copy, or the
                            // screen receives different extras depending on the route.
                            Bundle bundle = new Bundle();
                            bundle.putString("orgId", orgId);
                            bundle.putInt("stId", stId);
                            bundle.putString("orgName", orgName);
                            bundle.putString("adId", adId);
                            bundle.putString("rolename", rolename);
                            bundle.putString("iconUrl", iconUrl2);
                            bundle.putInt("position", position);
                            bundle.putInt("ihveMark", ihveMark);
                            bundle.putInt("tmenuMark", tmenuMark);
                            bundle.putInt("qmenuMark", qmenuMark);
                            bundle.putInt("peMenuMark", peMenuMark);
                            bundle.putInt("emenuMark", emenuMark);
                            bundle.putInt("seqTMark", seqTMark);
                            // With a uschSn and chargeMark 3 the learning screen opens without a
                            // payment step, as for chargeMark 1.
                            startActivity(ThematiclearningActivity.class, bundle);
                        } else if (chargeMark == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orgId", orgId);
                            bundle.putInt("stId", stId);
                            bundle.putString("orgName", orgName);
                            bundle.putString("adId", adId);
                            bundle.putString("rolename", rolename);
                            bundle.putString("iconUrl", iconUrl2);
                            bundle.putInt("position", position);
                            bundle.putInt("ihveMark", ihveMark);
                            bundle.putInt("tmenuMark", tmenuMark);
                            bundle.putInt("qmenuMark", qmenuMark);
                            bundle.putInt("peMenuMark", peMenuMark);
                            bundle.putInt("emenuMark", emenuMark);
                            bundle.putInt("seqTMark", seqTMark);
                            startActivity(ThematiclearningActivity.class, bundle);
                        } else if (chargeMark == 2) {// 2 ：购买
                            // payMark 2 and 1 both open the learning screen. Only payMark 0 sends
                            // the user to payment, and any other payMark value opens nothing.
                            if (payMark == 2) {//已购买
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putInt("stId", stId);
                                bundle.putString("orgName", orgName);
                                bundle.putString("adId", adId);
                                bundle.putString("rolename", rolename);
                                bundle.putString("iconUrl", iconUrl2);
                                bundle.putInt("position", position);
                                bundle.putInt("ihveMark", ihveMark);
                                bundle.putInt("tmenuMark", tmenuMark);
                                bundle.putInt("qmenuMark", qmenuMark);
                                bundle.putInt("peMenuMark", peMenuMark);
                                bundle.putInt("emenuMark", emenuMark);
                                bundle.putInt("seqTMark", seqTMark);
                                // payMark 2 opens the learning screen with the full bundle.
                                startActivity(ThematiclearningActivity.class, bundle);
                            } else if (payMark == 0) {//未购买
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putInt("stId", stId);
                                bundle.putInt("paytag", 1);
                                bundle.putFloat("price", price);
                                bundle.putString("stName", stName);
                                // payMark 0 sends the user to payment with the same extras as the
                                // no-uschSn purchase route.
                                startActivity(NewPaymentActivity.class, bundle);
                            } else if (payMark == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putInt("stId", stId);
                                bundle.putString("orgName", orgName);
                                bundle.putString("adId", adId);
                                bundle.putString("rolename", rolename);
                                bundle.putString("iconUrl", iconUrl2);
                                bundle.putInt("position", position);
                                bundle.putInt("ihveMark", ihveMark);
                                bundle.putInt("tmenuMark", tmenuMark);
                                bundle.putInt("qmenuMark", qmenuMark);
                                bundle.putInt("peMenuMark", peMenuMark);
                                bundle.putInt("emenuMark", emenuMark);
                                bundle.putInt("seqTMark", seqTMark);
                                // payMark 1 opens the learning screen exactly like payMark 2.
                                startActivity(ThematiclearningActivity.class, bundle);
                            }
                        }
                    }
                }
            }
        });
        learn_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The branch is chosen by module id, not by position, so the order of modules in
                // the grid does not change what a tap does.
                int moduleId = maintAdapter.getItem(position).getModuleId();
                // Every value is read up front for each tap, even for modules that use only a few
                // of them. Missing keys read as 0 or as an empty string.
                SharedPreferences homefgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                int orgMark = homefgt.getInt("orgMark", 0);
                String orgName = homefgt.getString("orgName", "");
                String orgId = homefgt.getString("orgId", "");
                // forbidHour is read as a string and passed on unchanged to the training screens.
                String forbidHour = homefgt.getString("forbidHour", "");
                int minPer = homefgt.getInt("minPer", 0);
                int pjtMinPer = homefgt.getInt("pjtMinPer", 0);
                int readInterval = homefgt.getInt("readInterval", 0);
                int signMark = homefgt.getInt("signMark", 0);
                int photoMark = homefgt.getInt("photoMark", 0);
                String adId = homefgt.getString("adId", "");
                // Mark defaults to 0 in this listener, and 0 is the disabled value in the first
                // module. A user with no stored Mark is therefore stopped there with the disabled
                // message.
                int Mark = homefgt.getInt("Mark", 0);
                int feeType = homefgt.getInt("feeType", 0);
                int faceRecgMark = homefgt.getInt("faceRecgMark", 0);
                String personphotoUrl = homefgt.getString("personphotoUrl", "");
                int mtPeriodMark = homefgt.getInt("mtPeriodMark", 0);
                int chNoMark = homefgt.getInt("chNoMark", 0);
                int mtSeqMark = homefgt.getInt("mtSeqMark", 0);
                int allowMuT = homefgt.getInt("allowMuT", 0);
                String channelId = homefgt.getString("channelId", "");
                // ftId is used only by module 20100006.
                int ftId = homefgt.getInt("ftId", 0);
                // Gates for this module run in a fixed order: fast click, organisation status,
                // eeMark, Mark. After that, routing depends on Mark, feeType, mtPeriodMark,
                // chNoMark and faceRecgMark. Any value that none of the branches names, such as
                // feeType 0 or faceRecgMark 3, ends silently with no screen opened.
                if (moduleId == 20100001) {//专项培训
                    // The fast-click guard sits inside each module branch, after the preferences
                    // were read, so a tap on a module id not listed here is neither guarded nor
                    // answered.
                    if (Utils.isFastClicker()) return;
                    // This organisation gate blocks 0, 2, 3 and 4. Value 1, and anything not
                    // listed, passes on.
                    if (orgMark == 0) {
                        // Each of the organisation statuses 0, 2, 3 and 4 blocks with its own
                        // message. For example, orgMark 4 reports a shortage and returns before
                        // any user-level check.
                        showTiShiDialog("您所在的企业" + orgName + "是无效状态，请联系管理员");
                        return;
                    } else if (orgMark == 2) {
                        showTiShiDialog("您所在的企业" + orgName + "是待审核状态，请联系管理员");
                        return;
                    } else if (orgMark == 3) {
                        showTiShiDialog("您所在的企业" + orgName + "是还未审核通过，请联系管理员");
                        return;
                    } else if (orgMark == 4) {
                        // The shortage message names the organisation read from preferences and
                        // ends the tap; the user-level gates below are not reached.
                        showTiShiDialog("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
                        return;
                    }
                    // eeMark defaults to 1, so a user with no stored flag passes as an employee.
                    int eeMark = homefgt.getInt("eeMark", 1); //从业人员标志 1:是  0:不是
                    // Any eeMark other than 1, such as 0, blocks the training module.
                    if (eeMark != 1) {
                        showTiShiDialog("此功能仅供从业人员使用");
                        return;
                    }
                    // Mark 0, 2 and 4 stop here, each with its own message. Only 3 and 1 reach a
                    // training screen.
                    if (Mark == 0) {
                        // Mark 0 blocks with the disabled message.
                        showTiShiDialog("您已被企业管理员禁用,请联系企业管理员");
                        return;
                    } else if (Mark == 2) {
                        // Mark 2 is what initCompany and initSecondCompany store when no
                        // organisation qualifies, so such a user lands here.
                        showTiShiDialog("无企业,请联系企业管理员");
                        return;
                    } else if (Mark == 4) {
                        // Built the same way showTiShiDialog builds its dialog, with the same
                        // title and button text, but with a fixed message.
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您暂不能参加安全培训，若有疑问请联系企业管理人员或者平台管理员（000-00000000）");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (Mark == 3) {
                        // Under Mark 3 only feeType 1 blocks. Any other feeType, 2 or otherwise,
                        // goes on to the face check.
                        if (feeType == 1) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                            builder.setMessage("您需要企业审核后才能继续使用，请联系企业管理人员或者平台管理员（000-00000000）");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        } else {
                            // faceRecgMark 1 and 2 both require a stored personal photo. With an
                            // empty URL the photo popup is shown instead of the next screen, and
                            // the user has to tap the item again afterwards.
                            if ((faceRecgMark == 1) || (faceRecgMark == 2)) {
                                // An empty string is the only value treated as "no photo". The
                                // stored URL defaults to an empty string when the key is absent.
                                if (personphotoUrl.equals("")) {
                                    showTakePhotoPopupWindow();
                                    return;
                                } else {
                                    // Mark is forwarded as it was read, 3 on this path and 1 on
                                    // the paths below, so the same screen opens for both states
                                    // with the state attached.
                                    Bundle bundle = new Bundle();
                                    // Extras for the specified-learning home screen. Every route
                                    // of this module builds the same key set and differs only in
                                    // the face values.
                                    bundle.putInt("minPer", minPer);
                                    bundle.putInt("readInterval", readInterval);
                                    bundle.putInt("signMark", signMark);
                                    bundle.putInt("Mark", Mark);
                                    bundle.putString("orgId", orgId);
                                    bundle.putString("forbidHour", forbidHour);
                                    bundle.putInt("photoMark", photoMark);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putInt("feeType", feeType);
                                    bundle.putString("personphotoUrl", personphotoUrl);
                                    bundle.putString("orgName", orgName);
                                    bundle.putInt("mtSeqMark", mtSeqMark);
                                    bundle.putInt("allowMuT", allowMuT);
                                    // The training screen receives the values read at the top of
                                    // the listener, including the stored photo URL checked just
                                    // above.
                                    startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                }
                            } else if (faceRecgMark == 0) {
                                // With face recognition off, the screen gets faceRecgMark 0 and an
                                // empty photo URL even when a photo is stored.
                                Bundle bundle = new Bundle();
                                bundle.putInt("minPer", minPer);
                                bundle.putInt("readInterval", readInterval);
                                bundle.putInt("signMark", signMark);
                                bundle.putInt("Mark", Mark);
                                bundle.putString("orgId", orgId);
                                bundle.putString("forbidHour", forbidHour);
                                bundle.putInt("photoMark", photoMark);
                                bundle.putInt("faceRecgMark", 0);
                                bundle.putString("personphotoUrl", "");
                                bundle.putInt("feeType", feeType);
                                bundle.putString("orgName", orgName);
                                bundle.putInt("mtSeqMark", mtSeqMark);
                                bundle.putInt("allowMuT", allowMuT);
                                // Same launch as the photo route above, with the face values
                                // reset.
                                startActivity(SpecifiedLearningHomeActivity.class, bundle);
                            }
                        }
                    } else if (Mark == 1) {
                        // The size of speciledList only changes the wording of the blocking
                        // message. When the list is non-empty, the message also points to the
                        // special training item. The routes in both halves are otherwise
                        // identical.
                        if (speciledList.size() == 0) {
                            // Mark 1 with feeType 1 goes through the hours checks. feeType 2 skips
                            // them, and any other feeType opens nothing.
                            if (feeType == 1) {
                                // Under feeType 1, mtPeriodMark 0 together with chNoMark 0 is the
                                // only blocking combination. mtPeriodMark 1 skips the chNoMark
                                // check, and any other mtPeriodMark opens nothing.
                                if (mtPeriodMark == 0) {
                                    // With mtPeriodMark 0, chNoMark decides: 0 blocks, and any
                                    // other value goes on to the face check.
                                    if (chNoMark == 0) {
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                                        builder.setMessage("您所在企业学时不足，暂不能进行“日常培训”");
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                        return;
                                    } else {
                                        // Passing the hours checks still requires a stored photo
                                        // when face recognition is 1 or 2.
                                        if ((faceRecgMark == 1) || (faceRecgMark == 2)) {
                                            if (personphotoUrl.equals("")) {
                                                showTakePhotoPopupWindow();
                                                return;
                                            } else {
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("minPer", minPer);
                                                bundle.putInt("readInterval", readInterval);
                                                bundle.putInt("signMark", signMark);
                                                bundle.putInt("Mark", Mark);
                                                bundle.putString("orgId", orgId);
                                                bundle.putString("forbidHour", forbidHour);
                                                bundle.putInt("photoMark", photoMark);
                                                bundle.putInt("faceRecgMark", faceRecgMark);
                                                bundle.putInt("feeType", feeType);
                                                bundle.putString("personphotoUrl", personphotoUrl);
                                                bundle.putString("orgName", orgName);
                                                bundle.putInt("mtSeqMark", mtSeqMark);
                                                bundle.putInt("allowMuT", allowMuT);
                                                // Opens the training screen with the stored photo
                                                // URL and the recognition mark as read.
                                                startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                            }
                                        } else if (faceRecgMark == 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("minPer", minPer);
                                            bundle.putInt("readInterval", readInterval);
                                            bundle.putInt("signMark", signMark);
                                            bundle.putInt("Mark", Mark);
                                            bundle.putString("orgId", orgId);
                                            bundle.putString("forbidHour", forbidHour);
                                            bundle.putInt("photoMark", photoMark);
                                            bundle.putInt("faceRecgMark", 0);
                                            bundle.putString("personphotoUrl", "");
                                            bundle.putInt("feeType", feeType);
                                            bundle.putString("orgName", orgName);
                                            bundle.putInt("mtSeqMark", mtSeqMark);
                                            bundle.putInt("allowMuT", allowMuT);
                                            // Recognition off: the screen opens with empty photo
                                            // values.
                                            startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                        }
                                    }
                                } else if (mtPeriodMark == 1) {
                                    if ((faceRecgMark == 1) || (faceRecgMark == 2)) {
                                        if (personphotoUrl.equals("")) {
                                            showTakePhotoPopupWindow();
                                            return;
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("minPer", minPer);
                                            bundle.putInt("readInterval", readInterval);
                                            bundle.putInt("signMark", signMark);
                                            bundle.putInt("Mark", Mark);
                                            bundle.putString("orgId", orgId);
                                            bundle.putString("forbidHour", forbidHour);
                                            bundle.putInt("photoMark", photoMark);
                                            bundle.putInt("faceRecgMark", faceRecgMark);
                                            bundle.putInt("feeType", feeType);
                                            bundle.putString("personphotoUrl", personphotoUrl);
                                            bundle.putString("orgName", orgName);
                                            bundle.putInt("mtSeqMark", mtSeqMark);
                                            bundle.putInt("allowMuT", allowMuT);
                                            // Same extras as the mtPeriodMark 0 route, so the
                                            // screen cannot tell which route opened it.
                                            startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                        }
                                    } else if (faceRecgMark == 0) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("minPer", minPer);
                                        bundle.putInt("readInterval", readInterval);
                                        bundle.putInt("signMark", signMark);
                                        bundle.putInt("Mark", Mark);
                                        bundle.putString("orgId", orgId);
                                        bundle.putString("forbidHour", forbidHour);
                                        bundle.putInt("photoMark", photoMark);
                                        bundle.putInt("faceRecgMark", 0);
                                        bundle.putString("personphotoUrl", "");
                                        bundle.putInt("feeType", feeType);
                                        bundle.putString("orgName", orgName);
                                        bundle.putInt("mtSeqMark", mtSeqMark);
                                        bundle.putInt("allowMuT", allowMuT);
                                        // Recognition off under mtPeriodMark 1, with the photo URL
                                        // sent empty.
                                        startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                    }
                                }
                            } else if (feeType == 2) {
                                if ((faceRecgMark == 1) || (faceRecgMark == 2)) {
                                    if (personphotoUrl.equals("")) {
                                        showTakePhotoPopupWindow();
                                        return;
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("minPer", minPer);
                                        bundle.putInt("readInterval", readInterval);
                                        bundle.putInt("signMark", signMark);
                                        bundle.putInt("Mark", Mark);
                                        bundle.putString("orgId", orgId);
                                        bundle.putString("forbidHour", forbidHour);
                                        bundle.putInt("photoMark", photoMark);
                                        bundle.putInt("faceRecgMark", faceRecgMark);
                                        bundle.putInt("feeType", feeType);
                                        bundle.putString("personphotoUrl", personphotoUrl);
                                        bundle.putString("orgName", orgName);
                                        bundle.putInt("mtSeqMark", mtSeqMark);
                                        bundle.putInt("allowMuT", allowMuT);
                                        // feeType 2 with a photo on file opens the screen with the
                                        // stored URL.
                                        startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                    }
                                } else if (faceRecgMark == 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("minPer", minPer);
                                    bundle.putInt("readInterval", readInterval);
                                    bundle.putInt("signMark", signMark);
                                    bundle.putInt("Mark", Mark);
                                    bundle.putString("orgId", orgId);
                                    bundle.putString("forbidHour", forbidHour);
                                    bundle.putInt("photoMark", photoMark);
                                    bundle.putInt("faceRecgMark", 0);
                                    bundle.putString("personphotoUrl", "");
                                    bundle.putInt("feeType", feeType);
                                    bundle.putString("orgName", orgName);
                                    bundle.putInt("mtSeqMark", mtSeqMark);
                                    bundle.putInt("allowMuT", allowMuT);
                                    // feeType 2 with recognition off opens the screen with an
                                    // empty photo URL.
                                    startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                }
                            }
                        } else {
                            // This half mirrors the empty-list half above. Only the message at the
                            // blocking step differs, so a routing change must be made in both
                            // halves.
                            if (feeType == 1) {
                                if (mtPeriodMark == 0) {
                                    if (chNoMark == 0) {
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                                        // Only this message differs from the empty-list half: it
                                        // also points the user to the special training item.
                                        builder.setMessage("您所在企业学时不足，暂不能进行“日常培训”；若只参加专项培训请点击“2019年从业人员专项培训”");
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                        return;
                                    } else {
                                        // The face check here is the same as in the empty-list
                                        // half.
                                        if ((faceRecgMark == 1) || (faceRecgMark == 2)) {
                                            if (personphotoUrl.equals("")) {
                                                showTakePhotoPopupWindow();
                                                return;
                                            } else {
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("minPer", minPer);
                                                bundle.putInt("readInterval", readInterval);
                                                bundle.putInt("signMark", signMark);
                                                bundle.putInt("Mark", Mark);
                                                bundle.putString("orgId", orgId);
                                                bundle.putString("forbidHour", forbidHour);
                                                bundle.putInt("photoMark", photoMark);
                                                bundle.putInt("faceRecgMark", faceRecgMark);
                                                bundle.putInt("feeType", feeType);
                                                bundle.putString("personphotoUrl", personphotoUrl);
                                                bundle.putString("orgName", orgName);
                                                bundle.putInt("mtSeqMark", mtSeqMark);
                                                bundle.putInt("allowMuT", allowMuT);
                                                // Same launch as the matching route in the
                                                // empty-list half.
                                                startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                            }
                                        } else if (faceRecgMark == 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("minPer", minPer);
                                            bundle.putInt("readInterval", readInterval);
                                            bundle.putInt("signMark", signMark);
                                            bundle.putInt("Mark", Mark);
                                            bundle.putString("orgId", orgId);
                                            bundle.putString("forbidHour", forbidHour);
                                            bundle.putInt("photoMark", photoMark);
                                            bundle.putInt("faceRecgMark", 0);
                                            bundle.putString("personphotoUrl", "");
                                            bundle.putInt("feeType", feeType);
                                            bundle.putString("orgName", orgName);
                                            bundle.putInt("mtSeqMark", mtSeqMark);
                                            bundle.putInt("allowMuT", allowMuT);
                                            // Recognition off: empty photo values, as in the other
                                            // half.
                                            startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                        }
                                    }
                                } else if (mtPeriodMark == 1) {
                                    if ((faceRecgMark == 1) || (faceRecgMark == 2)) {
                                        if (personphotoUrl.equals("")) {
                                            showTakePhotoPopupWindow();
                                            return;
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("minPer", minPer);
                                            bundle.putInt("readInterval", readInterval);
                                            bundle.putInt("signMark", signMark);
                                            bundle.putInt("Mark", Mark);
                                            bundle.putString("orgId", orgId);
                                            bundle.putString("forbidHour", forbidHour);
                                            bundle.putInt("photoMark", photoMark);
                                            bundle.putInt("faceRecgMark", faceRecgMark);
                                            bundle.putInt("feeType", feeType);
                                            bundle.putString("personphotoUrl", personphotoUrl);
                                            bundle.putString("orgName", orgName);
                                            bundle.putInt("mtSeqMark", mtSeqMark);
                                            bundle.putInt("allowMuT", allowMuT);
                                            // Same extras as every other photo route of this
                                            // module.
                                            startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                        }
                                    } else if (faceRecgMark == 0) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("minPer", minPer);
                                        bundle.putInt("readInterval", readInterval);
                                        bundle.putInt("signMark", signMark);
                                        bundle.putInt("Mark", Mark);
                                        bundle.putString("orgId", orgId);
                                        bundle.putString("forbidHour", forbidHour);
                                        bundle.putInt("photoMark", photoMark);
                                        bundle.putInt("faceRecgMark", 0);
                                        bundle.putString("personphotoUrl", "");
                                        bundle.putInt("feeType", feeType);
                                        bundle.putString("orgName", orgName);
                                        bundle.putInt("mtSeqMark", mtSeqMark);
                                        bundle.putInt("allowMuT", allowMuT);
                                        // Recognition off under mtPeriodMark 1 in this half.
                                        startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                    }
                                }
                            } else if (feeType == 2) {
                                if ((faceRecgMark == 1) || (faceRecgMark == 2)) {
                                    if (personphotoUrl.equals("")) {
                                        showTakePhotoPopupWindow();
                                        return;
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("minPer", minPer);
                                        bundle.putInt("readInterval", readInterval);
                                        bundle.putInt("signMark", signMark);
                                        bundle.putInt("Mark", Mark);
                                        bundle.putString("orgId", orgId);
                                        bundle.putString("forbidHour", forbidHour);
                                        bundle.putInt("photoMark", photoMark);
                                        bundle.putInt("faceRecgMark", faceRecgMark);
                                        bundle.putInt("feeType", feeType);
                                        bundle.putString("personphotoUrl", personphotoUrl);
                                        bundle.putString("orgName", orgName);
                                        bundle.putInt("mtSeqMark", mtSeqMark);
                                        bundle.putInt("allowMuT", allowMuT);
                                        // feeType 2 with a stored photo, as in the empty-list
                                        // half.
                                        startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                    }
                                } else if (faceRecgMark == 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("minPer", minPer);
                                    bundle.putInt("readInterval", readInterval);
                                    bundle.putInt("signMark", signMark);
                                    bundle.putInt("Mark", Mark);
                                    bundle.putString("orgId", orgId);
                                    bundle.putString("forbidHour", forbidHour);
                                    bundle.putInt("photoMark", photoMark);
                                    bundle.putInt("faceRecgMark", 0);
                                    bundle.putString("personphotoUrl", "");
                                    bundle.putInt("feeType", feeType);
                                    bundle.putString("orgName", orgName);
                                    bundle.putInt("mtSeqMark", mtSeqMark);
                                    bundle.putInt("allowMuT", allowMuT);
                                    // Last route of the training module. Values of faceRecgMark
                                    // other than 0, 1 and 2 reach none of these launches.
                                    startActivity(SpecifiedLearningHomeActivity.class, bundle);
                                }
                            }
                        }
                    }

                } else if (moduleId == 20100002) {
                    // This module checks only organisation status. It has no eeMark gate, no Mark
                    // gate and no face check.
                    if (Utils.isFastClicker()) return;
                    // These dialogs are built inline but use the same title, button text and
                    // messages as showTiShiDialog.
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是无效状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是待审核状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是还未审核通过，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    // Both minPer and pjtMinPer go to the record screen, together with the sign
                    // and photo marks read above.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("orgName", orgName);
                    bundle1.putString("orgId", orgId);
                    bundle1.putInt("minPer", minPer);
                    bundle1.putInt("pjtMinPer", pjtMinPer);
                    bundle1.putInt("signMark", signMark);
                    bundle1.putInt("photoMark", photoMark);
                    // The record screen opens for every organisation status that passed, with no
                    // user-level gate before it.
                    startActivity(SubLearnRecordActivity.class, bundle1);
                } else if (moduleId == 20100003) {//任前培训

                    // Order for this module: organisation status, then eeMark, then Mark1, then
                    // the face check. Its screen receives pjtMinPer rather than minPer.
                    if (Utils.isFastClicker()) return;
                    // The four organisation statuses block with the same messages as the other
                    // modules.
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是无效状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是待审核状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是还未审核通过，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    // The file is read again instead of reusing homefgt. The default of 1 matches
                    // the first module's eeMark.
                    int eeMark1 = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).getInt("eeMark", 1); //从业人员标志 1:是  0:不是
                    // Any eeMark other than 1 blocks the pre-job module, as it does the training
                    // module.
                    if (eeMark1 != 1) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("此功能仅供从业人员使用");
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
                    // Mark is read again here with a default of 1, not the 0 used above. When the
                    // key is absent, this module lets the user through, while the first module
                    // stops the same user as disabled.
                    int Mark1 = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).getInt("Mark", 1);
                    // Only Mark1 values 0 and 2 block. Values 1, 3, 4 and any others go on to the
                    // face check.
                    if (Mark1 == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您已被企业管理员禁用,请联系企业管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (Mark1 == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("无企业,请联系企业管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else {
                        // faceRecgMark values other than 0, 1 and 2 open nothing in this module.
                        if ((faceRecgMark == 1) || (faceRecgMark == 2)) {
                            if (personphotoUrl.equals("")) {
                                showTakePhotoPopupWindow();
                                return;
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("orgId", orgId);
                                bundle.putString("forbidHour", forbidHour);
                                // pjtMinPer is sent here in place of the minPer that the training
                                // module sends.
                                bundle.putInt("pjtMinPer", pjtMinPer);
                                // Mark1 is forwarded rather than the Mark read at the top, so the
                                // screen sees the value read with the default of 1.
                                bundle.putInt("Mark", Mark1);
                                bundle.putInt("faceRecgMark", faceRecgMark);
                                bundle.putString("personphotoUrl", personphotoUrl);
                                bundle.putInt("signMark", signMark);
                                // The pre-job screen receives the organisation id, forbidHour,
                                // Mark1, the face values and signMark.
                                startActivity(SubPreJobTrainingActivity.class, bundle);
                            }
                        } else if (faceRecgMark == 0) {
                            // With recognition off the photo URL is sent empty.
                            Bundle bundle = new Bundle();
                            bundle.putString("orgId", orgId);
                            bundle.putString("forbidHour", forbidHour);
                            bundle.putInt("pjtMinPer", pjtMinPer);
                            bundle.putInt("Mark", Mark1);
                            bundle.putInt("faceRecgMark", 0);
                            bundle.putString("personphotoUrl", "");
                            bundle.putInt("signMark", signMark);
                            // Same screen and keys as the photo route, with the face values reset.
                            startActivity(SubPreJobTrainingActivity.class, bundle);
                        }
                    }

                } else if (moduleId == 20100004) {//在线教育
                    // This module applies the organisation and Mark1 gates but no eeMark gate, so
                    // non-employees can reach it.
                    if (Utils.isFastClicker()) return;
                    // Same four organisation messages as the other modules.
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是无效状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是待审核状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是还未审核通过，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    // Read with a default of 1, so a user with no stored Mark passes this gate.
                    int Mark1 = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).getInt("Mark", 1);
                    if (Mark1 == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您已被企业管理员禁用,请联系企业管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (Mark1 == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("无企业,请联系企业管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else {
                        // The face rule is the same as in the training modules. With recognition 1
                        // or 2 and no photo, the popup replaces the screen.
                        if ((faceRecgMark == 1) || (faceRecgMark == 2)) {
                            if (personphotoUrl.equals("")) {
                                showTakePhotoPopupWindow();
                                return;
                            } else {
                                // The online education screen receives the organisation, Mark1 and
                                // the face values only.
                                Bundle bundle = new Bundle();
                                bundle.putString("orgName", orgName);
                                bundle.putString("orgId", orgId);
                                bundle.putInt("Mark", Mark1);
                                bundle.putInt("faceRecgMark", faceRecgMark);
                                bundle.putString("personphotoUrl", personphotoUrl);
                                // Opens with the stored photo URL when recognition is 1 or 2 and a
                                // photo exists.
                                startActivity(OnlineEducationActivity.class, bundle);
                            }
                        } else if (faceRecgMark == 0) {
                            // Recognition off: faceRecgMark 0 and an empty URL are sent.
                            Bundle bundle = new Bundle();
                            bundle.putString("orgName", orgName);
                            bundle.putString("orgId", orgId);
                            bundle.putInt("Mark", Mark1);
                            bundle.putInt("faceRecgMark", 0);
                            bundle.putString("personphotoUrl", "");
                            startActivity(OnlineEducationActivity.class, bundle);
                        }
                    }

                } else if (moduleId == 20100005) {//数据统计
                    // Only organisation status is checked before the statistics screen opens.
                    // User-level marks play no part here.
                    if (Utils.isFastClicker()) return;
                    // Statistics is blocked by the same four organisation statuses.
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是无效状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是待审核状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是还未审核通过，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    // Only the organisation name and id are passed.
                    Bundle bundle = new Bundle();
                    bundle.putString("orgName", orgName);
                    bundle.putString("orgId", orgId);
                    // The statistics screen opens for any status that passed the gate, with no
                    // user-level mark checked.
                    startActivity(DataStatisticsActivity.class, bundle);
                } else if (moduleId == 20100006) {
                    // This module checks organisation status and Mark1, then passes ftId, which
                    // defaults to 0 when it was never stored.
                    if (Utils.isFastClicker()) return;
                    // Same organisation gate as the modules above.
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是无效状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是待审核状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是还未审核通过，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    int Mark1 = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).getInt("Mark", 1);
                    // Mark1 values 0 and 2 block; every other value opens the screen.
                    if (Mark1 == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您已被企业管理员禁用,请联系企业管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (Mark1 == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("无企业,请联系企业管理员");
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
                    // readInterval, Mark1, ftId, adId and photoMark go to the management
                    // safe-learning screen.
                    Bundle bundle = new Bundle();
                    bundle.putInt("readInterval", readInterval);
                    bundle.putInt("Mark", Mark1);
                    bundle.putString("orgId", orgId);
                    bundle.putInt("ftId", ftId);
                    bundle.putString("adId", adId);
                    bundle.putInt("photoMark", photoMark);
                    // This screen receives no face or photo URL values.
                    startActivity(SubBusinessManagemenSafeLearnActivity.class, bundle);
                } else if (moduleId == 20100007) {
                    // This module checks organisation status and Mark1, with no eeMark gate and no
                    // face check.
                    if (Utils.isFastClicker()) return;
                    // Same organisation gate as the other modules.
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是无效状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是待审核状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是还未审核通过，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    int Mark1 = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).getInt("Mark", 1);
                    // Same Mark1 gate as module 20100006.
                    if (Mark1 == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您已被企业管理员禁用,请联系企业管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (Mark1 == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("无企业,请联系企业管理员");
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
                    // This screen receives minPer and readInterval but no face or photo values.
                    Bundle bundle = new Bundle();
                    bundle.putInt("minPer", minPer);
                    bundle.putInt("readInterval", readInterval);
                    bundle.putInt("Mark", Mark1);
                    bundle.putString("orgId", orgId);
                    bundle.putString("adId", adId);
                    bundle.putString("orgName", orgName);
                    // The company safe-learning screen opens once both gates pass.
                    startActivity(SubCompanySafeLearnActivity.class, bundle);
                } else if (moduleId == 20100008) {
                    // Only organisation status is checked. The audit screen gets adId, orgId and
                    // minPer.
                    if (Utils.isFastClicker()) return;
                    // Same organisation gate.
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是无效状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是待审核状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是还未审核通过，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    // No user-level check applies before the audit screen opens.
                    Bundle bundle = new Bundle();
                    bundle.putString("adId", adId);
                    bundle.putString("orgId", orgId);
                    bundle.putInt("minPer", minPer);
                    // The audit screen receives adId, orgId and minPer.
                    startActivity(EnterpriseAuditActivity.class, bundle);
                } else if (moduleId == 20100009) {
                    // This module uses the same three gates as the pre-job module (organisation
                    // status, eeMark, Mark1) but has no face check afterwards.
                    if (Utils.isFastClicker()) return;
                    // Same organisation gate.
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是无效状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是待审核状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是还未审核通过，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    int eeMark1 = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).getInt("eeMark", 1); //从业人员标志 1:是  0:不是
                    // Users whose eeMark is not 1 are stopped here, as in the pre-job module.
                    if (eeMark1 != 1) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("此功能仅供从业人员使用");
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
                    int Mark1 = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).getInt("Mark", 1);
                    // Same Mark1 gate as the other modules.
                    if (Mark1 == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您已被企业管理员禁用,请联系企业管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (Mark1 == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("无企业,请联系企业管理员");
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
                    // The learning screen receives the organisation id, adId, organisation name
                    // and a fixed jump tag.
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putString("adId", adId);
                    bundle.putString("orgName", orgName);
                    // The jumpType string is a fixed value sent with every launch from this grid.
                    // The receiving side compares text, so the exact spelling matters.
                    bundle.putString("jumpType", "homeFgt");
                    // Opens only after all three gates have passed.
                    startActivity(IllegalLearningActivity.class, bundle);
                } else if (moduleId == 20100012) {//事故警示教育
                    // Apart from the fast-click guard, this module has no gate at all. It opens
                    // even when the organisation is invalid or the user is disabled.
                    if (Utils.isFastClicker()) return;
                    // Only the organisation id and name are passed, even when they are empty.
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putString("orgName", orgName);
                    startActivity(AccidentTrainingActivity.class, bundle);
                } else if (moduleId == 20100013) {//学习条件
                    // Only organisation status is checked. The screen gets adId and channelId, not
                    // orgId.
                    if (Utils.isFastClicker()) return;
                    // Same organisation gate.
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是无效状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是待审核状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是还未审核通过，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    // adId and channelId default to "" when they were not stored.
                    Bundle bundle = new Bundle();
                    bundle.putString("adId", adId);
                    bundle.putString("channelId", channelId);
                    // The unit learning-condition screen opens once the organisation gate passes.
                    startActivity(UnitLearningConditionActivity.class, bundle);
                } else if (moduleId == 20100014) {//学习情况
                    // Only organisation status is checked. The screen gets orgId and channelId.
                    if (Utils.isFastClicker()) return;
                    // Same organisation gate.
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是无效状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是待审核状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是还未审核通过，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    // orgId and channelId go to the company learning-condition screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putString("channelId", channelId);
                    // Opens with no user-level gate.
                    startActivity(CompanyLearningConditionActivity.class, bundle);
                } else if (moduleId == 20100015) {//自查自检
                    // Only organisation status is checked before the self-inspection list opens.
                    if (Utils.isFastClicker()) return;
                    // Same organisation gate.
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是无效状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是待审核状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是还未审核通过，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    // orgId and channelId go to the self-inspection list.
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putString("channelId", channelId);
                    // Opens with no user-level gate.
                    startActivity(SelfinspectionListActivity.class, bundle);
                } else if (moduleId == 20100016) {//查询
                    // Only organisation status is checked. The query screen gets orgId, adId and
                    // orgName.
                    if (Utils.isFastClicker()) return;
                    // Same organisation gate.
                    if (orgMark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是无效状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 2) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是待审核状态，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 3) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您所在的企业" + orgName + "是还未审核通过，请联系管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    } else if (orgMark == 4) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员");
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
                    // The query screen receives orgId, adId and orgName.
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putString("adId", adId);
                    bundle.putString("orgName", orgName);
                    // Last module handled. Any other learning module id reaches no branch and the
                    // tap does nothing.
                    startActivity(SelfinspectionQueryActivity.class, bundle);
                }
            }
        });
        // This listener has no fast-click guard and runs no status check itself. orgMark and
        // orgName are handed to openActivity for every case except the two plate-number cases.
        maintenance_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Values are read on each tap, so an organisation chosen in the popup is used
                // right away.
                SharedPreferences homefgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                int orgMark = homefgt.getInt("orgMark", 0);
                String orgName = homefgt.getString("orgName", "");
                String orgId = homefgt.getString("orgId", "");
                String adId = homefgt.getString("adId", "");
                String channelId = homefgt.getString("channelId", "");
                int faceRecgMark = homefgt.getInt("faceRecgMark", 0);
                String personphotoUrl = homefgt.getString("personphotoUrl", "");


                // This grid uses maintAdapter1, while learn_gv uses maintAdapter. Positions are
                // looked up in the adapter of the grid that was tapped.
                int moduleId = maintAdapter1.getItem(position).getModuleId();
                // One bundle holding orgId, orgName, adId and channelId is built before the switch
                // and shared by every openActivity case. The two plate-number cases ignore it and
                // take the values directly.
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putString("orgName", orgName);
                bundle.putString("adId", adId);
                bundle.putString("channelId", channelId);
                // A moduleId not listed here opens nothing and shows no message.
                switch (moduleId) {
                    // The shared bundle and the stored orgMark go to openActivity, which decides
                    // whether the page opens.
                    case 20200001:
                        openActivity(orgMark, orgName, ThreeVehiclesActivity.class, bundle);
                        break;
                    case 20200002:
                        openActivity(orgMark, orgName, SectionInspectionActivity.class, bundle);
                        break;
                    case 20200003:
                        openActivity(orgMark, orgName, ListhiddendangersActivity.class, bundle);
                        break;
                    case 20200004:
                        // Both plate-number cases bypass openActivity, so neither the fast-click
                        // guard nor the orgMark check applies before the vehicle request is sent.
                        plateNumber(orgId, orgName);
                        break;
                    case 20200005:
                        // Same bypass for the maintenance vehicle request.
                        plateNumbermaintenance(orgId, orgName);
                        break;
                    // 20200006 and 20200007 open the same activity with the same bundle, and so do
                    // 20200008 and 20200010. Callers cannot tell these ids apart.
                    case 20200006:
                        // The status check, fast-click guard and page launch all happen inside
                        // openActivity.
                        openActivity(orgMark, orgName, GovernmentHiddenDangerStatisticsActivity.class, bundle);
                        break;
                    case 20200007:
                        openActivity(orgMark, orgName, GovernmentHiddenDangerStatisticsActivity.class, bundle);
                        break;
                    case 20200008:
                        openActivity(orgMark, orgName, LogbookListActivity.class, bundle);
                        break;
                    case 20200009:
                        openActivity(orgMark, orgName, NewHiddentroubleinvestigationActivity.class, bundle);
                        break;
                    case 20200010:
                        openActivity(orgMark, orgName, LogbookListActivity.class, bundle);
                        break;
                    case 20200011:
                        openActivity(orgMark, orgName, BussinessManagementActivity.class, bundle);
                        break;
                    case 20200012:
                        openActivity(orgMark, orgName, UnitPersonnelManagementActivity.class, bundle);
                        break;
                    case 20200013:
                        openActivity(orgMark, orgName, PersonnelManagementActivity.class, bundle);
                        break;
                    case 20200014:
                        openActivity(orgMark, orgName, PassengerRecordActivity.class, bundle);
                        break;
                }
            }
        });
    }


    //支付接口
    private void initPayMent(String mOrderId, String mOrgId, float mTypePriceX, String mPayType, int mMark) {
        // Sends the payment request through Login with this fragment as the callback and request
        // code 11. Success returns as flag 11 in onSuccess, which opens the learning screen;
        // failure returns as code 11 in onError, which shows the server's msg.
        Login login = new Login();
        // The fixed 2 and "APP" are sent together with the caller's values and the amount.
        login.getPayMentApp(mOrderId, mOrgId, 2, mMark, "APP", mTypePriceX, mPayType, "YOUR_WECHAT_APP_ID", HomeFgt.this, 11);
    }


    /**
     * Offers gallery, camera or skip. A missing storage permission is requested first, and
     * onRequestPermissionsResult resumes the choice once it is granted.
     */
    private void showTakePhotoPopupWindow() {
        final TakePhotoDialog.Builder builder = new TakePhotoDialog.Builder(getActivity());
        // The same dialog is shown from every module gate that needs a photo and from the flag 9
        // reply.
        builder.setTitle("为方便后台管理员审核您的日常培训");
        builder.setMessage("请上传您的个人照片");
        builder.setPositiveButton("从手机中选择照片", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Read permission gates the gallery. When it is missing, the request goes out and
                // the dialog still closes.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                // The dialog closes on both the permission path and the direct gallery path.
                dialog.dismiss();
            }
        });
        // Second action button of the same dialog, for the camera.
        builder.setPositiveButton1("拍摄照片", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The camera path needs write permission because the photo is saved under external
                // storage.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    // CameraCanUseUtils decides whether the camera can be opened at all.
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (cameraCanUse) {
                        gotoCamera();
                    } else {
                        // The return skips the dismiss below, so the dialog stays open and the
                        // user can pick another option.
                        ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                }
                dialog.dismiss();
            }
        });
        // Skipping only closes the dialog. The screen the user tapped is not opened afterwards.
        builder.setNegativeButton("跳过", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // The dialog is built and shown on each call. No reference is kept, so only its own
        // buttons close it.
        builder.create().show();
    }

    private void gotoPhoto() {
        // Logs the gallery launch under a fixed tag.
        Log.d("evan", "*****************打开图库********************");
        //跳转到调用系统图库页面
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chooser wraps the pick intent, and the result returns to onActivityResult under
        // REQUEST_PICK.
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }

    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        // Photos go to an "image" folder at the top of external storage.
        String takePhotoPath = Environment.getExternalStorageDirectory().getPath() + "/image/";
        // The name is the current time in milliseconds plus ".jpg", so each capture gets a new
        // file.
        String tempFileName = System.currentTimeMillis() + ".jpg";
        // The directory path goes through FileUtil.checkDirPath before the file object is made,
        // and the field keeps the file for onActivityResult.
        tempFile = new File(FileUtil.checkDirPath(takePhotoPath), tempFileName);
        if (Build.VERSION.SDK_INT >= 24) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app needs write access to the content URI to save the picture.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority string must match the FileProvider declared for this package, or
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(getContext(), "com.garsalix.drivertransportjs.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_CAPTURE);
        } else {
            //跳转到调用系统相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Below API 24 a plain file URI can be handed to the camera.
            Uri uri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_CAPTURE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a set tempFile is saved. onCreate restores it from the same key.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh start has no saved state and leaves tempFile null.
        String path = savedInstanceState == null ? null : savedInstanceState.getString("tempFile");
        if (path != null) {
            tempFile = new File(path);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the capture and pick codes are handled. Other request codes fall through and
        // nothing happens.
        switch (requestCode) {
            case REQUEST_CAPTURE:{
                // A cancelled capture returns a different result code and changes nothing.
                if (resultCode == Activity.RESULT_OK) {
                    // Without a file to read, the capture result is dropped.
                    if (tempFile == null) break;
                    // The capture result intent is not used. The picture is read from tempFile,
                    // where EXTRA_OUTPUT told the camera to write.
                    Uri uri = Uri.fromFile(tempFile);
                    String headfilepath = FileUtil.getRealFilePathFromUri(getContext(), uri);
                    File file1 = new File(headfilepath);
                    // getData() is dereferenced without a check on this path.
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    try {
                        Bitmap bitmap = ImageUtil.decodeFile(file1);
                        Bitmap bitmapscade = ImageUtil.compressScale(bitmap);
                        // For a capture, the scaled image overwrites the captured file itself, at
                        // JPEG quality 100.
                        OutputStream os = new BufferedOutputStream(new FileOutputStream(file1));
                        bitmapscade.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        os.flush();
                        os.close();
                        // The upload starts only after the stream was flushed and closed, so the
                        // whole file is sent.
                        uploadImg(file1, userId);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException ex) {
                        // 写入失败时不上传
                    }
                }
            }
            break;
            case REQUEST_PICK: {
                if (resultCode == Activity.RESULT_OK) {
                    //获取相册中图片的Uri
                    Uri uri = data.getData();
                    String headfilepath = FileUtil.getRealFilePathFromUri(getContext(), uri);
                    File file = new File(headfilepath);
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    try {
                        Bitmap bitmap = ImageUtil.decodeFile(file);
                        Bitmap bitmapscade = ImageUtil.compressScale(bitmap);
                        // The gallery photo is left untouched. The scaled copy goes to the cache
                        // directory under the same file name, so picking a file with the same name
                        // again overwrites the earlier copy.
                        File scaledFile = new File(getContext().getCacheDir(), file.getName());
                        OutputStream os = new BufferedOutputStream(new FileOutputStream(scaledFile));
                        bitmapscade.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        os.flush();
                        os.close();
                        // The cached copy, not the original picture, is what gets uploaded.
                        uploadImg(scaledFile, userId);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException ex) {
                        // 写入失败时不上传
                    }
                }
            }
            break;
        }
    }

    private void uploadImg(File imgFile, String id) {
        // A multipart form carrying the photo file and the user id.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (imgFile != null) {
            // The photo part is named headPhoto and keeps the file's own name. The user id is
            // added as a second field.
            builder.addFormDataPart("headPhoto", imgFile.getName(), RequestBody.create(MEDIA_TYPE_JPEG, imgFile));
            builder.addFormDataPart("userId", id);
        }
        MultipartBody requestBody = builder.build();
        // A plain POST of the form. This request does not go through Login or OkGo.
        Request request = new Request.Builder()
                .url("http://upload.example:8000/wx/uploadOfHeadPhoto")
                .post(requestBody)
                .build();
        // enqueue runs the call off the main thread, and OkHttp delivers these callbacks on a
        // background thread. That is why the refresh below is posted to the main looper.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are only logged; the user sees nothing.
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so an error body is logged too. It can
                // be read only once.
                String executeUploadPhoto = response.body().string();
                if (!response.isSuccessful()) {
                    Log.e("上传失败", executeUploadPhoto);
                    return;
                }
                Log.e("上传成功",executeUploadPhoto);
                // A reply that fastjson cannot turn into a bean ends the callback with no refresh.
                UpPhotoBean upPhotoBean = JSON.parseObject(executeUploadPhoto, UpPhotoBean.class);
                if (upPhotoBean == null) {
                    return;
                }
                String data = upPhotoBean.getData();
                // usefacephoto sends the user request with code 12, and its reply stores the
                // returned photo URL in "homefgt".
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        usefacephoto();
                    }
                });
                Log.e("上传图片",String.valueOf(data));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the prompt was interrupted, so nothing opens.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoCamera();
            }
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhoto();
            }
        }
    }

    /**
     * Takes the first qualifying organisation, copies its settings into "homefgt", rebuilds the
     * role list and requests notices. initSecondCompany does the same but keeps the organisation
     * picked earlier.
     */
    private void initCompany(LoginUserBean loginUserBean) {
        LoginUserBean.DataBean dataBean = loginUserBean.getData();
        if (dataBean == null) {
            return;
        }
        List<LoginUserBean.DataBean.CurUserOrgBean> cur_userOrg = dataBean.getCur_userOrg();
        cusList.clear();
        // With no organisations at all, both grids are emptied and the stored preferences are left
        // as they were.
        if (cur_userOrg.size() == 0) {
            img_home12.setVisibility(View.INVISIBLE);
            //如果目前没有申请过或申请的公司还没有被通过
            learn_gv.setAdapter(null);
            maintenance_gv.setAdapter(null);
            return;
        }
        for (int j = 0; j < cur_userOrg.size(); j++) {
            // Only marks 1, 3 and 4 qualify. For example, marks [2, 1, 4] keep the second and
            // third rows, and the first qualifying row becomes the current organisation.
            if (cur_userOrg.get(j).getMark() == 1 || cur_userOrg.get(j).getMark() == 3 || cur_userOrg.get(j).getMark() ==4) {
                cusList.add(cur_userOrg.get(j));
            }
        }
        // When no organisation qualifies, Mark 2 and an empty orgId are stored. The learning gates
        // then show their no-organisation message, and onResume stops early.
        if (cusList.size() == 0) {
            img_home12.setVisibility(View.INVISIBLE);
            SharedPreferences homefgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = homefgt.edit();
            edit.putInt("Mark", 2);
            edit.putString("orgId", "");
            edit.commit();
            tvcompany.setText("");
            return;
        }
        //企业名
        String orgName = cusList.get(0).getOrgName();
        //企业id
        String orgId = cusList.get(0).getOrgId();

        //企业标识
        int eeMark = cusList.get(0).getEeMark();
        // mark is stored as "Mark", the value that the learning gates and the module reply branch
        // on.
        int mark = cusList.get(0).getMark();
        //用户标识
        int userMark = cusList.get(0).getUserMark();
        //广告位地址
        String adId = cusList.get(0).getAdId();
        // These values are copied one by one into "homefgt" below, and the grid listeners read
        // them back by the same key names.
        int orgMark = cusList.get(0).getOrgMark();
        int minPer = cusList.get(0).getMinPer();
        int gettSignMark = cusList.get(0).gettSignMark();
        int gettPhotoMark = cusList.get(0).gettPhotoMark();
        int readInterval = cusList.get(0).getReadInterval();
        int pjtMinPer = cusList.get(0).getPjtMinPer();

        //暂停服务
        String forbidHour = cusList.get(0).getForbidHour();
        //人工开关
        int headMark = cusList.get(0).getHeadMark();
        //人脸识别
        int faceRecgMark = cusList.get(0).getFaceRecgMark();

        //计量类型
        String channelId = cusList.get(0).getChannelId();

        //流量类型
        int ihveMark = cusList.get(0).getIhveMark();

        //计费类型
        int feeType = cusList.get(0).getFeeType();
        //语音播报
        int voMark = cusList.get(0).getVoMark();
        //维修保养提醒
        int mtPeriodMark = cusList.get(0).getMtPeriodMark();
        //安全教育告示编号
        int chNoMark = cusList.get(0).getChNoMark();
        //答题提示
        int mtSeqMark = cusList.get(0).getMtSeqMark();

        int allowMuT = cusList.get(0).getAllowMuT();

        int ftId = cusList.get(0).getFtId();
        //使用sharedpreferences存储
        SharedPreferences homefgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = homefgt.edit();
        edit.putInt("Mark", mark);
        edit.putInt("eeMark", eeMark);
        edit.putString("orgId", orgId);
        edit.putString("orgName", orgName);
        edit.putInt("minPer",minPer);
        edit.putInt("pjtMinPer",pjtMinPer);
        edit.putInt("readInterval", readInterval);
        edit.putString("adId", adId);
        edit.putString("forbidHour", forbidHour);
        edit.putInt("userMark", userMark);
        edit.putInt("orgMark", orgMark);
        edit.putInt("signMark", gettSignMark);
        edit.putInt("photoMark", gettPhotoMark);
        // The saved index is reset to 0 because the first row was chosen. initSecondCompany reads
        // this index back.
        edit.putInt("orgIdlist", 0);
        edit.putInt("headMark", headMark);
        edit.putInt("faceRecgMark", faceRecgMark);
        edit.putInt("ihveMark", ihveMark);
        edit.putInt("feeType", feeType);
        edit.putInt("voMark", voMark);
        edit.putInt("mtPeriodMark", mtPeriodMark);
        edit.putInt("chNoMark", chNoMark);
        edit.putInt("mtSeqMark", mtSeqMark);
        edit.putInt("allowMuT", allowMuT);
        edit.putString("channelId",channelId);
        edit.putInt("ftId",ftId);
        // commit() writes before initroleData reads orgId from the same file.
        edit.commit();
        tvcompany.setText(orgName);
        // headMark fills initroleData's leaderMark and voMark fills its driverMark. The fourth
        // argument is orgId, which initroleData receives as userId, so its role name key is "name"
        // plus the organisation id, the same key that onResume and the module reply read.
        initroleData(userMark, eeMark, adId, orgId, headMark, voMark);
        // The adapter wraps cusList itself, so the company popup lists the qualifying
        // organisations.
        popWindowApt = new PopWindowApt(getContext(), cusList, R.layout.popwindow_item_layout);
        // With a single organisation the indicator is hidden, because the company chooser would
        // refuse to open.
        if (popWindowApt.getCount() == 1) {
            img_home12.setVisibility(View.INVISIBLE);
        } else {
            img_home12.setVisibility(View.VISIBLE);
        }
        // Notices are requested for the organisation just chosen.
        initnoficationdata(orgId);
    }

    /**
     * Used after a pull-to-refresh through flag 8. The organisation index saved by the company
     * popup keeps the user's choice instead of resetting to the first row.
     */
    private void initSecondCompany(LoginUserBean loginUserBean) {
        LoginUserBean.DataBean dataBean = loginUserBean.getData();
        if (dataBean == null) {
            return;
        }
        List<LoginUserBean.DataBean.CurUserOrgBean> cur_userOrg = dataBean.getCur_userOrg();
        cusList.clear();
        // Unlike initCompany, an empty list leaves both grids as they are.
        if (cur_userOrg.size() == 0) {
            img_home12.setVisibility(View.INVISIBLE);
            //如果目前没有申请过或申请的公司还没有被通过
            return;
        }
        for (int j = 0; j < cur_userOrg.size(); j++) {
            if (cur_userOrg.get(j).getMark() == 1 || cur_userOrg.get(j).getMark() == 3 || cur_userOrg.get(j).getMark() ==4 ) {
                cusList.add(cur_userOrg.get(j));
            }
        }
        if (cusList.size() == 0) {
            img_home12.setVisibility(View.INVISIBLE);
            SharedPreferences homefgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = homefgt.edit();
            edit.putInt("Mark", 2);
            edit.putString("orgId", "");
            edit.commit();
            tvcompany.setText("");
            return;
        }
        //使用sharedpreferences存储
        SharedPreferences homefgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
        // The index defaults to 0 when the popup never stored one.
        int storedIndex = homefgt.getInt("orgIdlist", 0);
        // The stored index is checked against the new list. For example, index 3 with two
        // qualifying organisations falls back to 0.
        final int i = storedIndex < cusList.size() ? storedIndex : 0;
        //企业名
        String orgName = cusList.get(i).getOrgName();
        //企业id
        String orgId = cusList.get(i).getOrgId();
        //企业标识
        int eeMark = cusList.get(i).getEeMark();
        int mark = cusList.get(i).getMark();
        //用户标识
        int userMark = cusList.get(i).getUserMark();
        //广告位地址
        String adId = cusList.get(i).getAdId();
        int orgMark = cusList.get(i).getOrgMark();
        int minPer = cusList.get(i).getMinPer();
        int gettSignMark = cusList.get(i).gettSignMark();
        int gettPhotoMark = cusList.get(i).gettPhotoMark();
        int readInterval = cusList.get(i).getReadInterval();
        int pjtMinPer = cusList.get(i).getPjtMinPer();

        //暂停服务
        String forbidHour = cusList.get(i).getForbidHour();
        //人工开关
        int headMark = cusList.get(i).getHeadMark();
        //人脸识别
        int faceRecgMark = cusList.get(i).getFaceRecgMark();
        //计量类型
        String channelId = cusList.get(i).getChannelId();
        //流量类型
        int ihveMark = cusList.get(i).getIhveMark();
        //计费类型
        int feeType = cusList.get(i).getFeeType();
        //语音播报
        int voMark = cusList.get(i).getVoMark();
        //维修保养提醒
        int mtPeriodMark = cusList.get(i).getMtPeriodMark();
        //安全教育告示编号
        int chNoMark = cusList.get(i).getChNoMark();
        //答题提示
        int mtSeqMark = cusList.get(i).getMtSeqMark();
        int allowMuT = cusList.get(i).getAllowMuT();

        int ftId = cusList.get(i).getFtId();
        // orgIdlist is not written here, so the stored index stays as it was.
        SharedPreferences.Editor edit = homefgt.edit();
        edit.putInt("Mark", mark);
        edit.putInt("eeMark", eeMark);
        edit.putString("orgId", orgId);
        edit.putString("orgName", orgName);
        edit.putString("forbidHour", forbidHour);
        edit.putInt("minPer",minPer);
        edit.putInt("pjtMinPer",pjtMinPer);
        edit.putInt("readInterval", readInterval);
        edit.putString("adId", adId);
        edit.putInt("userMark", userMark);
        edit.putInt("orgMark", orgMark);
        edit.putInt("signMark", gettSignMark);
        edit.putInt("photoMark", gettPhotoMark);
        edit.putInt("headMark", headMark);
        edit.putInt("faceRecgMark", faceRecgMark);
        edit.putString("channelId",channelId);
        edit.putInt("ihveMark", ihveMark);
        edit.putInt("feeType", feeType);
        edit.putInt("voMark", voMark);
        edit.putInt("mtPeriodMark", mtPeriodMark);
        edit.putInt("chNoMark", chNoMark);
        edit.putInt("mtSeqMark", mtSeqMark);
        edit.putInt("allowMuT", allowMuT);
        edit.putInt("ftId",ftId);
        // commit() writes before initroleData reads orgId back from "homefgt".
        edit.commit();

        tvcompany.setText(orgName);
        // Same argument mapping as in initCompany: adId, orgId, then headMark and voMark as the
        // leader and owner flags.
        initroleData(userMark, eeMark, adId, orgId, headMark, voMark);
        popWindowApt = new PopWindowApt(getContext(), cusList, R.layout.popwindow_item_layout);
        if (popWindowApt.getCount() == 1) {
            img_home12.setVisibility(View.INVISIBLE);
        } else {
            img_home12.setVisibility(View.VISIBLE);
        }
        initnoficationdata(orgId);
    }

    //初始化通知数据
    private void initnoficationdata(String orgId) {
        // getUserInfo() is dereferenced directly; only null user data stops the request.
        LoginUserBean userInfo = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userInfo.getData();
        if (data == null) {
            return;
        }

        String userId = data.getUserId();
        Login echartsYearrefresh = new Login();
        // The pattern yields a four-digit year, one character, a two-digit month and one more
        // character.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        String s = simpleDateFormat.format(new Date(System.currentTimeMillis()));


        // The first five characters hold the year and its character, and the rest holds the month.
        String substring = s.substring(0, 5);
        String substring1 = s.substring(5, s.length());
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, Integer.parseInt(substring.substring(0, 4)));
        // The parsed month counts from 1 while Calendar.MONTH counts from 0, so this selects the
        // following month. For example, month "03" sets field value 3, which is the fourth month.
        cal.set(Calendar.MONTH, Integer.parseInt(substring1.substring(0, 2)));
        // Day 1 of that following month; the next step turns it into the last day of the current
        // month.
        cal.set(Calendar.DAY_OF_MONTH, 1);

        // 下个月1号减一天，即本月最后一天
        cal.add(Calendar.DAY_OF_MONTH, -1);

        // The resulting date is the last day of the current month, at whatever time of day the
        // calendar was created.
        Date lastDate = cal.getTime();
        // Digits and colons are literal in a SimpleDateFormat pattern, so the end bound is always
        // the last second of that day.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        String format = simpleDateFormat1.format(lastDate);
        // Request code 1 routes the reply to flag 1 in onSuccess, which looks only at the first
        // row.
        echartsYearrefresh.getNotice(3, orgId, userId, "2017-01-01 00:00:00", format, 1, 1000, HomeFgt.this, 1);
    }


    /**
     * Rebuilds the role switcher for the current user from four flags and saves the chosen role in
     * the "role" preferences. The list order sets the default: entry 0 is used when nothing is
     * stored for this user yet. userMark 1 matches any eeMark. userMark 2 and 3 need eeMark 0 or
     * 1, and leaderMark and driverMark of 0 or 1. userMark 0 needs driverMark 0 or 1. Call it only
     * while the fragment is attached, because getActivity() is null otherwise, and only after the
     * views are bound.
     */
    private void initroleData(int userMark, int eeMark, final String keyRead, final String userId, final int leaderMark, final int driverMark) {
        // The "homefgt" preferences supply only the organisation id checked below.
        SharedPreferences homesp = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);//构建一个SP。
        final String orgId = homesp.getString("orgId", "");
        // getString returns "" when no orgId was saved, and that counts as no organisation. The
        // early return comes before roleList is cleared or anything is written, so the previous
        // roles, label and arrow stay as they were.
        if (orgId.equals("")) {
            return;
        }

        // The branches are tried in order: userMark 1, then the four userMark and eeMark pairs,
        // then userMark 0. Any other combination, such as userMark 2 with eeMark 3, leaves
        // roleList, the label and the arrow unchanged and sends no module request.
        if (userMark == 1) {//单位人员
            roleList.clear();
            // Each label text is shown on screen, stored as the user's choice, and compared
            // against literals in every branch below. If a wording changes here but not in those
            // literals, saved choices no longer match.
            roleList.add(new RoleNameBean("我是单位人员"));
            // The only label is shown and stored without looking at any earlier choice.
            final String nameb = roleList.get(0).getName();
            tv_role.setText(nameb);
            SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
            SharedPreferences.Editor edit = rolesp.edit();
            // The name key is per user: userId "42" gives "name42". userMark and eeMark are not
            // keyed by user, so they hold whatever the last call wrote for any user. A single-role
            // user always has the name overwritten, so a choice saved under a different set of
            // roles is dropped.
            edit.putString("name" + userId, nameb);
            edit.putInt("userMark", userMark);
            edit.putInt("eeMark", eeMark);
            // commit() writes the values synchronously before appModule runs, unlike apply().
            edit.commit();//提交修改。

            // appModule receives the name of the role now shown. keyRead is passed through
            // unchanged.
            appModule(keyRead, userMark, eeMark, nameb);

            popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
            // The arrow only hints that the popup has other roles, so it is hidden when there is
            // just one. INVISIBLE rather than GONE keeps its space in the layout, so the label
            // does not shift.
            if (popWindowRoleApt.getCount() == 1) {
                img_role.setVisibility(View.INVISIBLE);
            } else {
                img_role.setVisibility(View.VISIBLE);
            }
        } else if (userMark == 2 && eeMark == 0) {
            // With eeMark 0 no practitioner label is offered, and leaderMark and driverMark pick
            // the list. A value outside 0 and 1 for either builds no list in this branch.
            if (leaderMark == 0) {//不是企业负责人
                if (driverMark == 0) {//不是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    SharedPreferences.Editor edit = rolesp.edit();
                    edit.putString("name" + userId, nameb);
                    edit.putInt("userMark", userMark);
                    edit.putInt("eeMark", eeMark);
                    edit.commit();//提交修改。

                    appModule(keyRead, userMark, eeMark, nameb);

                    // The single manager role is shown without being compared with a stored name.
                    tv_role.setText(nameb);

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (driverMark == 1) {//是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是车主"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    // The stored name decides which of the two roles is restored. It is read
                    // before the editor writes anything.
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();
                    // First call for this user: the default is stored and shown.
                    if (name.equals("")) {
                        // The literal 2 equals userMark in this branch; it is written as a
                        // constant to match the userMark 3 branches.
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, nameb);

                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        // name equals nameb here, so passing either makes no difference.
                        appModule(keyRead, userMark, eeMark, name);

                        tv_role.setText(nameb);
                    } else {
                        // Any stored name other than "" or the manager label counts as the owner
                        // choice, even a label from another role list.
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", 3);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, 3, name);

                        tv_role.setText("我是车主");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            } else if (leaderMark == 1) {//是企业负责人
                if (driverMark == 0) {//不是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    // Same order of checks in every multi-role list: nothing stored, then the
                    // default, then the other labels one by one.
                    if (name.equals("")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是企业负责人")) {
                        // Leader: eeMark stays 0, the same value as for the manager.
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, name);
                        tv_role.setText("我是企业负责人");
                    } else if (nameb.equals("我是企业管理人员")) {
                        // Reached only for a stored name outside this list. nameb is always the
                        // manager label, so the manager default is stored again and shown.
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, nameb);

                        tv_role.setText(nameb);
                    } else if (nameb.equals("我是企业负责人")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, nameb);

                        tv_role.setText("我是企业负责人");
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (driverMark == 1) {//是车主
                    // Leader and owner together: four-role lists follow this same pattern with the
                    // practitioner label added.
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    roleList.add(new RoleNameBean("我是车主"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    // Three roles: manager and leader both keep eeMark 0, and only the owner
                    // choice switches it to 3.
                    if (name.equals("")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, nameb);

                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是企业负责人")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, name);
                        tv_role.setText("我是企业负责人");
                    } else if (name.equals("我是车主")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", 3);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, 3, name);

                        tv_role.setText("我是车主");
                    }

                    // The adapter and arrow are rebuilt even when the stored name matched no
                    // branch above. In that case nothing was written and no module request was
                    // sent.
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (userMark == 3 && eeMark == 0) {
            // userMark 3 is never stored or passed on: every branch from here writes and sends 2
            // instead. This method only ever writes 0, 1 or 2 to "userMark".
            if (leaderMark == 0) {//不是企业负责人
                if (driverMark == 0) {//不是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    SharedPreferences.Editor edit = rolesp.edit();
                    edit.putString("name" + userId, nameb);
                    edit.putInt("userMark", 2);
                    edit.putInt("eeMark", eeMark);
                    edit.commit();//提交修改。
                    // The single-manager case still sends userMark 2 to appModule, not the 3 it
                    // received.
                    appModule(keyRead, 2, eeMark, nameb);

                    tv_role.setText(nameb);

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (driverMark == 1) {//是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是车主"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();
                    // Same three outcomes as the userMark 2 owner list, but 2 is sent in place of
                    // the userMark 3 that arrived.
                    if (name.equals("")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, nameb);

                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, name);

                        tv_role.setText(nameb);
                    } else {
                        // As in the userMark 2 list, any non-default stored name is treated as the
                        // owner choice, with userMark 2 and eeMark 3.
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", 3);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, 3, name);
                        tv_role.setText("我是车主");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            } else if (leaderMark == 1) {//是企业负责人
                if (driverMark == 0) {//不是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    if (name.equals("")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是企业负责人")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, name);
                        tv_role.setText("我是企业负责人");
                    } else if (nameb.equals("我是企业管理人员")) {
                        // Fallback for a stored name outside this list: the manager default is
                        // stored again with userMark 2.
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, nameb);

                        tv_role.setText(nameb);
                    } else if (nameb.equals("我是企业负责人")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, nameb);

                        tv_role.setText("我是企业负责人");
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (driverMark == 1) {//是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    roleList.add(new RoleNameBean("我是车主"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    // Same four checks as the userMark 2 three-role list. A stored name outside
                    // the list leaves everything unchanged.
                    if (name.equals("")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是企业负责人")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, name);
                        tv_role.setText("我是企业负责人");
                    } else if (name.equals("我是车主")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", 3);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, 3, name);
                        tv_role.setText("我是车主");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (userMark == 2 && eeMark == 1) {
            // eeMark arrives as 1 here but is rewritten according to the chosen role: eeMark - 1 =
            // 0 for manager and leader, the unchanged 1 for practitioner, and 3 for owner. This
            // keeps the stored eeMark consistent with the eeMark 0 branches above.
            if (leaderMark == 0) {//不是企业负责人
                // Manager plus practitioner: the stored name chooses between eeMark 0 and eeMark
                // 1.
                if (driverMark == 0) {//不是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    if (name.equals("")) {
                        edit.putInt("userMark", userMark);
                        // eeMark is always 1 in this branch, so eeMark - 1 stores 0 for the
                        // manager view.
                        edit.putInt("eeMark", eeMark - 1);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是从业人员")) {
                        // Practitioner keeps the eeMark 1 it arrived with.
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, name);
                        tv_role.setText("我是从业人员");
                    } else if (nameb.equals("我是企业管理人员")) {
                        // Fallback for a stored name outside the list: the manager default is
                        // stored again with eeMark 0.
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, nameb);

                        tv_role.setText(nameb);
                    } else if (nameb.equals("我是从业人员")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, nameb);

                        tv_role.setText("我是从业人员");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (driverMark == 1) {//是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是车主"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    if (name.equals("")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, nameb);

                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是从业人员")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, name);
                        tv_role.setText("我是从业人员");
                    } else if (name.equals("我是车主")) {
                        // Owner: eeMark becomes 3 and userMark stays 2.
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", 3);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, 3, name);

                        tv_role.setText("我是车主");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            } else if (leaderMark == 1) {//是企业负责人
                if (driverMark == 0) {//不是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();


                    // Three-label list: manager and leader store eeMark 0, and practitioner stores
                    // eeMark 1.
                    if (name.equals("")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是从业人员")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, name);
                        tv_role.setText("我是从业人员");
                    } else if (name.equals("我是企业负责人")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, name);
                        tv_role.setText("我是企业负责人");
                    } else if (nameb.equals("我是企业管理人员")) {
                        edit.putString("name" + userId, nameb);
                        // The fallback writes the literal 2, which equals userMark in this branch.
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, nameb);

                        tv_role.setText(nameb);
                    } else if (nameb.equals("我是从业人员")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, nameb);

                        tv_role.setText(nameb);
                    } else if (nameb.equals("我是企业负责人")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, nameb);

                        tv_role.setText("我是企业负责人");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (driverMark == 1) {//是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    roleList.add(new RoleNameBean("我是车主"));
                    // The default is still the manager label, stored with eeMark 0 because eeMark
                    // - 1 is 0 here.
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    if (name.equals("")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是从业人员")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, name);
                        tv_role.setText("我是从业人员");
                    } else if (name.equals("我是企业负责人")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark - 1, name);
                        tv_role.setText("我是企业负责人");
                    } else if (name.equals("我是车主")) {
                        // Owner: eeMark 3 with userMark 2.
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", 3);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, 3, name);
                        tv_role.setText("我是车主");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (userMark == 3 && eeMark == 1) {
            if (leaderMark == 0) {//不是企业负责人
                if (driverMark == 0) {//不是车主
                    // Same rules as the userMark 2, eeMark 1 branch, except that userMark is
                    // written and sent as 2.
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    // Same checks as the userMark 2, eeMark 1 two-role list, with 2 written and
                    // sent in place of 3.
                    if (name.equals("")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是从业人员")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, name);
                        tv_role.setText("我是从业人员");
                    } else if (nameb.equals("我是企业管理人员")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, nameb);
                        // The fallback shows the manager label as a literal equal to nameb.
                        tv_role.setText("我是企业管理人员");
                    } else if (nameb.equals("我是从业人员")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, nameb);
                        tv_role.setText("我是从业人员");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (driverMark == 1) {//是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是车主"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    if (name.equals("")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是从业人员")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, name);
                        tv_role.setText("我是从业人员");
                    } else if (name.equals("我是车主")) {
                        // The owner choice gives userMark 2 and eeMark 3, like every owner branch.
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", 3);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, 3, name);
                        tv_role.setText("我是车主");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            } else if (leaderMark == 1) {//是企业负责人
                // Example: userMark 3, eeMark 1 and a stored "我是企业负责人" take the leader branch
                // below. It writes userMark 2 and eeMark 0 and calls appModule(keyRead, 2, 0,
                // "我是企业负责人").
                if (driverMark == 0) {//不是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    if (name.equals("")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是从业人员")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, name);
                        tv_role.setText("我是从业人员");
                    } else if (name.equals("我是企业负责人")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, name);
                        tv_role.setText("我是企业负责人");
                    } else if (nameb.equals("我是企业管理人员")) {
                        // Fallback for names outside this list: the manager default is stored
                        // again with userMark 2 and eeMark 0.
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, nameb);

                        tv_role.setText(nameb);
                    } else if (nameb.equals("我是从业人员")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, nameb);

                        tv_role.setText(nameb);
                    } else if (nameb.equals("我是企业负责人")) {
                        edit.putString("name" + userId, nameb);
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, nameb);

                        tv_role.setText("我是企业负责人");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (driverMark == 1) {//是车主
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    roleList.add(new RoleNameBean("我是车主"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();

                    // Four labels: manager and leader store eeMark 0, practitioner 1 and owner 3,
                    // all with userMark 2.
                    if (name.equals("")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, name);
                        tv_role.setText(nameb);
                    } else if (name.equals("我是从业人员")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark, name);
                        tv_role.setText("我是从业人员");
                    } else if (name.equals("我是企业负责人")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", eeMark - 1);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, eeMark - 1, name);
                        tv_role.setText("我是企业负责人");
                    } else if (name.equals("我是车主")) {
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", 3);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, 3, name);
                        tv_role.setText("我是车主");
                    }

                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (userMark == 0) {

            // Without a management role, only the practitioner and owner roles are offered.
            if (driverMark == 0) {//不是车主

                // With driverMark 0 only eeMark 1 builds a list. Any other eeMark here leaves
                // everything unchanged.
                if (eeMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是从业人员"));
                    // A practitioner with no other role always gets the name overwritten and keeps
                    // userMark 0 and eeMark 1.
                    final String nameb = roleList.get(0).getName();
                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    SharedPreferences.Editor edit = rolesp.edit();
                    edit.putString("name" + userId, nameb);
                    edit.putInt("userMark", userMark);
                    edit.putInt("eeMark", eeMark);
                    edit.commit();//提交修改。
                    appModule(keyRead, userMark, eeMark, nameb);
                    tv_role.setText(nameb);
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            } else if (driverMark == 1) {//车主
                if (eeMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是车主"));
                    final String nameb = roleList.get(0).getName();

                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    String name = rolesp.getString("name" + userId, "");
                    SharedPreferences.Editor edit = rolesp.edit();
                    // First call for this user: the practitioner label, entry 0, becomes the
                    // stored default.
                    if (name.equals("")) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark);
                        edit.putString("name" + userId, nameb);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, nameb);
                        tv_role.setText(nameb);
                    } else if (name.equals(nameb)) {
                        edit.putInt("userMark", userMark);
                        edit.putInt("eeMark", eeMark);
                        edit.commit();//提交修改。
                        appModule(keyRead, userMark, eeMark, name);
                        tv_role.setText(nameb);
                    } else {
                        // Any other stored name counts as the owner, and userMark 2 with eeMark 3
                        // is written even though this user arrived with userMark 0.
                        edit.putInt("userMark", 2);
                        edit.putInt("eeMark", 3);
                        edit.commit();//提交修改。
                        appModule(keyRead, 2, 3, name);
                        tv_role.setText("我是车主");
                    }
                } else {
                    // With eeMark other than 1 the owner is the only role, stored with userMark
                    // and eeMark as given rather than converted to 2 and 3.
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是车主"));
                    final String nameb = roleList.get(0).getName();
                    SharedPreferences rolesp = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);//构建一个SP。
                    SharedPreferences.Editor edit = rolesp.edit();
                    edit.putString("name" + userId, nameb);
                    edit.putInt("userMark", userMark);
                    edit.putInt("eeMark", eeMark);
                    edit.commit();//提交修改。
                    appModule(keyRead, userMark, eeMark, nameb);
                    tv_role.setText(nameb);
                }
                // This check covers both owner cases above: two roles show the arrow, and the sole
                // owner hides it.
                popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                if (popWindowRoleApt.getCount() == 1) {
                    img_role.setVisibility(View.INVISIBLE);
                } else {
                    img_role.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @Override
    public void onResume() {
        // Runs each time the fragment resumes, so modules and notices are requested again after
        // returning from any screen opened here.
        super.onResume();
        // adId and orgId come from the "homefgt" file, which the company picker writes; userMark,
        // eeMark and the role name come from the separate "role" file.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
        String adId = sharedPreferences.getString("adId", "");
        String orgId = sharedPreferences.getString("orgId", "");
        SharedPreferences myData = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
        // userMark and eeMark here are the values initroleData and the role popup last wrote to
        // "role". They can differ from the organisation's own values in "homefgt".
        int userMark = myData.getInt("userMark", 0);
        int eeMark = myData.getInt("eeMark", 0);
        // The role name is keyed per organization, so orgId "12" reads the key "name12".
        String roleName = myData.getString("name" + orgId, "");
        // With no organization chosen yet, neither the module list nor the notifications are
        // requested.
        if (orgId.equals("")) {
            return;
        } else {
            // userMark is passed into appModule's mark parameter.
            appModule(adId, userMark, eeMark, roleName);
            initnoficationdata(orgId);
        }
    }



    /**
     * Lets the user switch organisation: the tapped row is copied into "homefgt" and "StaticData",
     * then roles and notices are reloaded for it.
     */
    private void showPopupWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_layout, null);
        // Full-screen and focusable, so the popup takes touches and back presses until it is
        // dismissed.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView popListView = (ListView) view.findViewById(R.id.lv_company);
        // The adapter is whichever of initCompany, initSecondCompany or the flag 7 reply built
        // last.
        popListView.setAdapter(popWindowApt);
        // Shown in the middle of the window that holds the company label.
        mPopWindow.showAtLocation(tvcompany, Gravity.CENTER, 0, 0);

        //选择公司  赋值账号
        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If the adapter is missing, a tap does nothing and the popup stays open.
                if (popWindowApt != null) {
                    // Each value is fetched with its own getItem(position) call and cast to the
                    // organisation row type the adapter holds.
                    String orgName = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getOrgName();
                    String orgId = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getOrgId();
                    int eeMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getEeMark();
                    int mark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getMark();
                    String adId = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getAdId();
                    int userMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getUserMark();
                    int orgMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getOrgMark();
                    int minPer = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getMinPer();
                    int gettSignMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).gettSignMark();
                    int gettPhotoMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).gettPhotoMark();
                    int pjtMinPer = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getPjtMinPer();
                    String forbidHour = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getForbidHour();
                    int headMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getHeadMark();
                    int faceRecgMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getFaceRecgMark();

                    int ihveMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getIhveMark();
                    int feeType = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getFeeType();
                    int voMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getVoMark();
                    int mtPeriodMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getMtPeriodMark();
                    int chNoMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getChNoMark();
                    int mtSeqMark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getMtSeqMark();
                    int allowMuT = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getAllowMuT();

                    String channelId = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getChannelId();
                    int ftId = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getFtId();

                    // commit() writes synchronously, so the new organization is on disk before
                    // initroleData and initnoficationdata run below.
                    SharedPreferences.Editor edit = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).edit();
                    edit.putInt("eeMark", eeMark);
                    edit.putString("orgId", orgId);
                    edit.putString("orgName", orgName);
                    edit.putInt("minPer", minPer);
                    edit.putInt("pjtMinPer", pjtMinPer);
                    edit.putInt("Mark", mark);
                    edit.putString("adId", adId);
                    edit.putString("forbidHour", forbidHour);
                    edit.putInt("userMark", userMark);
                    edit.putInt("orgMark", orgMark);
                    edit.putInt("signMark", gettSignMark);
                    edit.putInt("photoMark", gettPhotoMark);
                    // Stores the list position of the chosen row, not an organization id.
                    edit.putInt("orgIdlist", position);
                    edit.putInt("headMark", headMark);
                    edit.putInt("faceRecgMark", faceRecgMark);
                    edit.putString("channelId", channelId);
                    edit.putInt("ihveMark", ihveMark);
                    edit.putInt("feeType", feeType);
                    edit.putInt("voMark", voMark);
                    edit.putInt("mtPeriodMark", mtPeriodMark);
                    edit.putInt("chNoMark", chNoMark);
                    edit.putInt("mtSeqMark", mtSeqMark);
                    edit.putInt("allowMuT", allowMuT);
                    edit.putInt("ftId", ftId);
                    edit.commit();

                    // The three shared keys are removed and committed first, then rewritten and
                    // committed again.
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("StaticData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.remove("adId");
                    editor.remove("orgId");
                    editor.remove("orgName");
                    editor.commit();
                    editor.putString("adId", adId);
                    editor.putString("orgId", orgId);
                    editor.putString("orgName", orgName);
                    editor.commit();

                    // The popup is dismissed before the label is set and the reloads for the new
                    // organization start.
                    mPopWindow.dismiss();
                    tvcompany.setText(orgName);
                    // Only the fields passed here feed the role reload; the rest are read later
                    // from "homefgt".
                    initroleData(userMark, eeMark, adId, orgId, headMark, voMark);
                    initnoficationdata(orgId);
                }
            }
        });
    }

    //屏蔽菜单方法
    private void appModule(String adId, int mark, int eeMark, String roleName) {
        // The role name is saved under "rolename" before the module request, so it is already
        // stored when the response arrives.
        SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
        // mark and eeMark are forwarded as given. initroleData passes its rewritten values, for
        // example 2 and 3 for the owner role.
        SharedPreferences.Editor editor = sharedPreferences1.edit();
        editor.putString("rolename", roleName);
        editor.commit();
        // Request code 4 tells the module response apart from the other Login calls answered by
        // this fragment.
        new Login().getAppModule(adId, mark, eeMark, this, 4);
    }


    //    获取绑定账号
    private void useData() {
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            return;
        }
        String userId = dataBean.getUserId();
        // Code 6 marks this response; ptruseData sends the same request with code 8 so its result
        // can be handled differently.
        new Login().getUseData(userId, 1, this, 6);
    }

    /**
     * Called from the refresh runnable. Its flag 8 reply ends in initSecondCompany, which keeps
     * the organisation chosen earlier.
     */
    private void ptruseData() {
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            return;
        }
        String userId = dataBean.getUserId();
        new Login().getUseData(userId, 1, this, 8);
    }

    @Override
    public void requestData() {
        // Without logged-in user data, only the module list is requested, with an empty adId and
        // zero marks.
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            appModule("", 0, 0, "");
        } else {
            // Each call returns early on its own if the user data is missing.
            useData();
            useDatapop();
            usephoto();
            usefacephoto();
            // judgeData has no user check of its own and always sends its request.
            judgeData();
        }
    }

    // Loads the organization list into orgidlist
    private void judgeData() {
        // The reply is parsed on success into the organisation rows below.
        OkGo.get("http://transport.example:8000/wx/specTWhiteOrg")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        // getRows() must return a list, because addAll needs a collection.
                        OrgIdBean orgIdBean = JSON.parseObject(data, OrgIdBean.class);
                        List<OrgIdBean.RowsBean> orgidList1 = orgIdBean.getRows();
                        // Clearing first stops rows from piling up when the list is loaded more
                        // than once.
                        orgidlist.clear();
                        orgidlist.addAll(orgidList1);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure orgidlist keeps whatever the last successful load put there.
                        super.onError(call, response, e);
                    }
                });
    }

    private void usefacephoto() {
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            return;
        }
        String userId = dataBean.getUserId();
        // Same user request as usephoto, sent with code 12 so its response goes to the face-photo
        // handling.
        new Login().getUser(userId, this, 12);

    }


    //请求HeadPhote
    private void usephoto() {
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            return;
        }
        String userId = dataBean.getUserId();
        // Code 9 routes this response to the head-photo handling.
        new Login().getUser(userId, this, 9);

    }

    //获取绑定的上级账号
    private void useDatapop() {
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            return;
        }
        String userId = dataBean.getUserId();
        // Same request as useData, with code 7 so the superior-account response is handled
        // separately.
        new Login().getUseData(userId, 1, this, 7);
    }




    /**
     * Each flag matches the request that was sent with it, and this fragment is its own callback
     * (the specified-learning requests below use flag 10). The early returns in flags 1, 7, 9 and
     * 10 leave the method before super.onSuccess, so the base handling runs only when a branch
     * completes.
     */
    @Override
    public void onSuccess(String s, Call call, Response response, int flag) {

        // Only the first row is looked at. If it is already marked viewed (viewMark 1), no
        // notification is shown.
        if (flag == 1) {
            // The notice list from the flag 1 reply to initnoficationdata.
            List<HomeNewsListViewBean.RowsBean> rows = JSON.parseObject(s, HomeNewsListViewBean.class).getRows();
            // No rows means there is nothing to show, and super.onSuccess is skipped.
            if (rows.size() == 0) {
                return;
            }
            if (rows.size() > 0) {
                int viewMark = rows.get(0).getViewMark();
                String noticeTitle = rows.get(0).getNoticeTitle();
                int noticeSn = rows.get(0).getNoticeSn();
                long creationDate = rows.get(0).getCreationDate();
                int sn = rows.get(0).getSn();
                int sendObject = rows.get(0).getSendObject();
                if (viewMark == 1) {
                    return;
                }
                // noticeSn fills showNotification's picUrl parameter, which stores it under
                // "pic_url".
                showNotification(noticeTitle, noticeSn, creationDate, sn, sendObject);
            }


        } else if (flag == 4) {//返回模块对应不同端 显示不同的组织机构;
            // Mark and feeType fall back to 0 when they are not stored. Only Mark 0, 1, 3 and 4
            // are handled, and Mark 3 only with feeType 1 or 2. Any other combination leaves the
            // grids as they were.
            SharedPreferences shared = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
            // The owner check reads the role name key "name" plus orgId, as written by
            // initroleData and the role popup.
            String orgId = shared.getString("orgId", "");
            int Mark = shared.getInt("Mark", 0);
            int feeType = shared.getInt("feeType", 0);
            SharedPreferences roleShared = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
            // The role name is stored per organisation under "name" plus orgId. For example, orgId
            // "12" is read from key "name12".
            String name = roleShared.getString("name" + orgId, "");
            // For this role the response is not parsed: the learning grid is emptied, and the
            // check section is hidden.
            if (name.equals("我是车主")) {

                // For the owner role tv_homelearn2 is shown, the learning grid is emptied and the
                // check section is hidden. The specified section is left as it was.
                tv_homelearn2.setVisibility(View.VISIBLE);
                learn_gv.setAdapter(null);  //给他都设置为空;
                le_parent_check.setVisibility(View.GONE);

            } else {
                // Unlike the Mark 1, 3 and 4 branches, Mark 0 sends empty ids and sets only the
                // last filter argument to "1".
                if (Mark == 0) {

                    tv_homelearn2.setVisibility(View.GONE);
                    // The reply is parsed only after the owner check, so the owner branch never
                    // reads the body.
                    List<AppModule.RowsBean> rows = JSON.parseObject(s, AppModule.class).getRows();


                    // These lists are fields reused on every response, so they are cleared before
                    // refilling; without this, modules would pile up across responses.
                    // moduleTypeTwoList is the same list handed to MaintSecondAdapter, so it
                    // changes under the current adapter until a new one is set.
                    moduleTypeOneList.clear();
                    moduleTypeTwoList.clear();

                    // Modules whose type is neither 1 nor 2 are dropped.
                    for (int i = 0; i < rows.size(); i++) {
                        if (rows.get(i).getModuleType() == 1) {
                            moduleTypeOneList.add(rows.get(i));
                        } else if (rows.get(i).getModuleType() == 2) {
                            moduleTypeTwoList.add(rows.get(i));
                        }
                    }
                    // An empty first row hides the learning section, and speList and the
                    // specified-learning section are then left unchanged.
                    if (moduleTypeOneList.size() == 0) {
                        le_parent_learn.setVisibility(View.GONE);
                    } else {
                        le_parent_learn.setVisibility(View.VISIBLE);
                        // A new list each time, so the previous learning adapter keeps its own
                        // rows.
                        ArrayList<AppModule.RowsBean> morlList = new ArrayList<>();
                        morlList.clear();
                        speList.clear();

                        // Module id 20100011 is taken out of the first-row grid and kept in
                        // speList; every other type-1 module goes to morlList for the grid. For
                        // example, ids [A, 20100011, B] give a grid of A and B and a speList of
                        // size one.
                        for (int k = 0; k < moduleTypeOneList.size(); k++) {

                            if (moduleTypeOneList.get(k).getModuleId() != 20100011 ){

                                morlList.add(moduleTypeOneList.get(k));
                            }else if(moduleTypeOneList.get(k).getModuleId() == 20100011 ){

                                speList.add(moduleTypeOneList.get(k));
                            }
                        }
                        // learn_gv now uses the new maintAdapter, the one the learning grid
                        // listener reads.
                        maintAdapter = new MaintAdapter(getActivity(), morlList, R.layout.main_gridview_item);
                        learn_gv.setAdapter(maintAdapter);

                        // The specified-learning request goes out only when exactly one module
                        // with that id is present. With none, or with the id repeated, the section
                        // is hidden. The reply is handled under flag 10.
                        if (speList.size() == 1) {
                            Login request = new Login();
                            // With Mark 0 the ids are empty and only the last filter argument is
                            // "1". The reply comes back as flag 10.
                            request.getRolespecifiedlearn("", "", "", "", "", "1", this, 10);

                        } else {
                            re_specifiedlearn.setVisibility(View.GONE);
                        }

                    }

                    // An empty second row hides the check section. Otherwise a new adapter is
                    // built over the field list.
                    if (moduleTypeTwoList.size() == 0) {
                        le_parent_check.setVisibility(View.GONE);
                    } else {
                        le_parent_check.setVisibility(View.VISIBLE);
                        // The maintenance grid gets a new adapter over the same field list.
                        maintAdapter1 = new MaintSecondAdapter(getActivity(), moduleTypeTwoList, R.layout.main_gridview_item);
                        maintenance_gv.setAdapter(maintAdapter1);

                    }

                } else if (Mark == 1) {
                    // Mark 1 differs from Mark 0 only in the specified request, which here carries
                    // ids and a role-based filter.
                    tv_homelearn2.setVisibility(View.GONE);
                    List<AppModule.RowsBean> rows = JSON.parseObject(s, AppModule.class).getRows();


                    moduleTypeOneList.clear();
                    moduleTypeTwoList.clear();

                    for (int i = 0; i < rows.size(); i++) {
                        if (rows.get(i).getModuleType() == 1) {
                            moduleTypeOneList.add(rows.get(i));
                        } else if (rows.get(i).getModuleType() == 2) {
                            moduleTypeTwoList.add(rows.get(i));
                        }
                    }
                    if (moduleTypeOneList.size() == 0) {
                        le_parent_learn.setVisibility(View.GONE);
                    } else {
                        le_parent_learn.setVisibility(View.VISIBLE);
                        ArrayList<AppModule.RowsBean> morlList = new ArrayList<>();
                        morlList.clear();
                        speList.clear();

                        for (int k = 0; k < moduleTypeOneList.size(); k++) {

                            if (moduleTypeOneList.get(k).getModuleId() != 20100011 ){

                                morlList.add(moduleTypeOneList.get(k));
                            }else if(moduleTypeOneList.get(k).getModuleId() == 20100011 ){

                                speList.add(moduleTypeOneList.get(k));
                            }
                        }
                        maintAdapter = new MaintAdapter(getActivity(), morlList, R.layout.main_gridview_item);
                        learn_gv.setAdapter(maintAdapter);


                        if (speList.size() == 1) {
                            SharedPreferences orgshared = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                            String orgId1 = orgshared.getString("orgId", "");
                            String adId3 = orgshared.getString("adId", "");
                            String rolename = orgshared.getString("rolename", "");
                            LoginUserBean userInfo = UserManger.getUserInfo();
                            // getData() is dereferenced here, so this path expects a logged-in
                            // user.
                            String userId = userInfo.getData().getUserId();
                            // The role name stored in "homefgt" decides which of the three filter
                            // arguments is "1". A role name that matches none of these sends no
                            // request and leaves re_specifiedlearn as it was.
                            if (rolename.equals("我是从业人员") || rolename.equals("我是车主")) {
                                Login request = new Login();
                                request.getRolespecifiedlearn(adId3, orgId1, userId, "1", "", "", this, 10);
                            } else if (rolename.equals("我是企业负责人")) {
                                Login request = new Login();
                                request.getRolespecifiedlearn(adId3, orgId1, userId, "", "1", "", this, 10);
                            } else if (rolename.equals("我是企业管理人员") || rolename.equals("我是单位人员")) {
                                Login request = new Login();
                                request.getRolespecifiedlearn(adId3, orgId1, userId, "", "", "1", this, 10);
                            }


                        } else {
                            re_specifiedlearn.setVisibility(View.GONE);
                        }


                    }

                    if (moduleTypeTwoList.size() == 0) {
                        le_parent_check.setVisibility(View.GONE);
                    } else {
                        le_parent_check.setVisibility(View.VISIBLE);
                        maintAdapter1 = new MaintSecondAdapter(getActivity(), moduleTypeTwoList, R.layout.main_gridview_item);
                        maintenance_gv.setAdapter(maintAdapter1);
                    }

                } else if (Mark == 3) {
                    // Mark 3 with feeType 2 is handled exactly like Mark 1.
                    if (feeType == 2) {
                        tv_homelearn2.setVisibility(View.GONE);
                        List<AppModule.RowsBean> rows = JSON.parseObject(s, AppModule.class).getRows();


                        moduleTypeOneList.clear();
                        moduleTypeTwoList.clear();

                        for (int i = 0; i < rows.size(); i++) {
                            if (rows.get(i).getModuleType() == 1) {
                                moduleTypeOneList.add(rows.get(i));
                            } else if (rows.get(i).getModuleType() == 2) {
                                moduleTypeTwoList.add(rows.get(i));
                            }
                        }
                        if (moduleTypeOneList.size() == 0) {
                            le_parent_learn.setVisibility(View.GONE);
                        } else {
                            le_parent_learn.setVisibility(View.VISIBLE);
                            ArrayList<AppModule.RowsBean> morlList = new ArrayList<>();
                            morlList.clear();
                            speList.clear();

                            for (int k = 0; k < moduleTypeOneList.size(); k++) {

                                if (moduleTypeOneList.get(k).getModuleId() != 20100011 ){

                                    morlList.add(moduleTypeOneList.get(k));
                                }else if(moduleTypeOneList.get(k).getModuleId() == 20100011 ){

                                    speList.add(moduleTypeOneList.get(k));
                                }
                            }
                            maintAdapter = new MaintAdapter(getActivity(), morlList, R.layout.main_gridview_item);
                            learn_gv.setAdapter(maintAdapter);

                            if (speList.size() == 1) {
                                SharedPreferences orgshared = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                                String orgId1 = orgshared.getString("orgId", "");
                                String adId3 = orgshared.getString("adId", "");
                                String rolename = orgshared.getString("rolename", "");
                                LoginUserBean userInfo = UserManger.getUserInfo();
                                String userId = userInfo.getData().getUserId();
                                if (rolename.equals("我是从业人员") || rolename.equals("我是车主")) {
                                    Login request = new Login();
                                    request.getRolespecifiedlearn(adId3, orgId1, userId, "1", "", "", this, 10);
                                } else if (rolename.equals("我是企业负责人")) {
                                    Login request = new Login();
                                    request.getRolespecifiedlearn(adId3, orgId1, userId, "", "1", "", this, 10);
                                } else if (rolename.equals("我是企业管理人员") || rolename.equals("我是单位人员")) {
                                    Login request = new Login();
                                    request.getRolespecifiedlearn(adId3, orgId1, userId, "", "", "1", this, 10);
                                }


                            } else {
                                re_specifiedlearn.setVisibility(View.GONE);
                            }


                        }
                        if (moduleTypeTwoList.size() == 0) {
                            le_parent_check.setVisibility(View.GONE);
                        } else {
                            le_parent_check.setVisibility(View.VISIBLE);
                            maintAdapter1 = new MaintSecondAdapter(getActivity(), moduleTypeTwoList, R.layout.main_gridview_item);
                            maintenance_gv.setAdapter(maintAdapter1);
                        }
                    } else if (feeType == 1) {
                        // Mark 3 with feeType 1 is also handled like Mark 1.
                        tv_homelearn2.setVisibility(View.GONE);
                        List<AppModule.RowsBean> rows = JSON.parseObject(s, AppModule.class).getRows();

                        moduleTypeOneList.clear();
                        moduleTypeTwoList.clear();

                        for (int i = 0; i < rows.size(); i++) {
                            if (rows.get(i).getModuleType() == 1) {
                                moduleTypeOneList.add(rows.get(i));
                            } else if (rows.get(i).getModuleType() == 2) {
                                moduleTypeTwoList.add(rows.get(i));
                            }
                        }
                        if (moduleTypeOneList.size() == 0) {
                            le_parent_learn.setVisibility(View.GONE);
                        } else {
                            le_parent_learn.setVisibility(View.VISIBLE);
                            ArrayList<AppModule.RowsBean> morlList = new ArrayList<>();
                            morlList.clear();
                            speList.clear();

                            for (int k = 0; k < moduleTypeOneList.size(); k++) {

                                if (moduleTypeOneList.get(k).getModuleId() != 20100011 ){

                                    morlList.add(moduleTypeOneList.get(k));
                                }else if(moduleTypeOneList.get(k).getModuleId() == 20100011 ){

                                    speList.add(moduleTypeOneList.get(k));
                                }
                            }
                            maintAdapter = new MaintAdapter(getActivity(), morlList, R.layout.main_gridview_item);
                            learn_gv.setAdapter(maintAdapter);


                            if (speList.size() == 1) {
                                SharedPreferences orgshared = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                                String orgId1 = orgshared.getString("orgId", "");
                                String adId3 = orgshared.getString("adId", "");
                                String rolename = orgshared.getString("rolename", "");
                                LoginUserBean userInfo = UserManger.getUserInfo();
                                String userId = userInfo.getData().getUserId();
                                if (rolename.equals("我是从业人员") || rolename.equals("我是车主")) {
                                    Login request = new Login();
                                    request.getRolespecifiedlearn(adId3, orgId1, userId, "1", "", "", this, 10);
                                } else if (rolename.equals("我是企业负责人")) {
                                    Login request = new Login();
                                    request.getRolespecifiedlearn(adId3, orgId1, userId, "", "1", "", this, 10);
                                } else if (rolename.equals("我是企业管理人员") || rolename.equals("我是单位人员")) {
                                    Login request = new Login();
                                    request.getRolespecifiedlearn(adId3, orgId1, userId, "", "", "1", this, 10);
                                }


                            } else {
                                re_specifiedlearn.setVisibility(View.GONE);
                            }


                        }
                        if (moduleTypeTwoList.size() == 0) {
                            le_parent_check.setVisibility(View.GONE);
                        } else {
                            le_parent_check.setVisibility(View.VISIBLE);
                            maintAdapter1 = new MaintSecondAdapter(getActivity(), moduleTypeTwoList, R.layout.main_gridview_item);
                            maintenance_gv.setAdapter(maintAdapter1);
                        }

                    }


                } else if (Mark == 4) {
                    // Mark 4 is handled like Mark 1.
                    tv_homelearn2.setVisibility(View.GONE);

                    tv_homelearn2.setVisibility(View.GONE);
                    List<AppModule.RowsBean> rows = JSON.parseObject(s, AppModule.class).getRows();


                    moduleTypeOneList.clear();
                    moduleTypeTwoList.clear();

                    for (int i = 0; i < rows.size(); i++) {
                        if (rows.get(i).getModuleType() == 1) {
                            moduleTypeOneList.add(rows.get(i));
                        } else if (rows.get(i).getModuleType() == 2) {
                            moduleTypeTwoList.add(rows.get(i));
                        }
                    }
                    if (moduleTypeOneList.size() == 0) {
                        le_parent_learn.setVisibility(View.GONE);
                    } else {
                        le_parent_learn.setVisibility(View.VISIBLE);
                        ArrayList<AppModule.RowsBean> morlList = new ArrayList<>();
                        morlList.clear();
                        speList.clear();

                        for (int k = 0; k < moduleTypeOneList.size(); k++) {

                            if (moduleTypeOneList.get(k).getModuleId() != 20100011 ){

                                morlList.add(moduleTypeOneList.get(k));
                            }else if(moduleTypeOneList.get(k).getModuleId() == 20100011 ){

                                speList.add(moduleTypeOneList.get(k));
                            }
                        }
                        maintAdapter = new MaintAdapter(getActivity(), morlList, R.layout.main_gridview_item);
                        learn_gv.setAdapter(maintAdapter);

                        if (speList.size() == 1) {
                            SharedPreferences orgshared = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                            String orgId1 = orgshared.getString("orgId", "");
                            String adId3 = orgshared.getString("adId", "");
                            String rolename = orgshared.getString("rolename", "");
                            LoginUserBean userInfo = UserManger.getUserInfo();
                            String userId = userInfo.getData().getUserId();
                            if (rolename.equals("我是从业人员") || rolename.equals("我是车主")) {
                                Login request = new Login();
                                request.getRolespecifiedlearn(adId3, orgId1, userId, "1", "", "", this, 10);
                            } else if (rolename.equals("我是企业负责人")) {
                                Login request = new Login();
                                request.getRolespecifiedlearn(adId3, orgId1, userId, "", "1", "", this, 10);
                            } else if (rolename.equals("我是企业管理人员") || rolename.equals("我是单位人员")) {
                                Login request = new Login();
                                request.getRolespecifiedlearn(adId3, orgId1, userId, "", "", "1", this, 10);
                            }


                        } else {
                            re_specifiedlearn.setVisibility(View.GONE);
                        }

                    }

                    if (moduleTypeTwoList.size() == 0) {
                        le_parent_check.setVisibility(View.GONE);
                    } else {
                        le_parent_check.setVisibility(View.VISIBLE);
                        maintAdapter1 = new MaintSecondAdapter(getActivity(), moduleTypeTwoList, R.layout.main_gridview_item);
                        maintenance_gv.setAdapter(maintAdapter1);
                    }


                }
            }

        }
            else if (flag == 6) {
            // The new organisation list is stored in the cached user info and saved before
            // initCompany, which receives that updated info.
            List<LoginUserBean.DataBean.CurUserOrgBean> rows = JSON.parseObject(s, UserBean.class).getRows();
            // useList is cleared and refilled so it holds only this reply's rows.
            useList.clear();
            useList.addAll(rows);
            LoginUserBean userInfo = UserManger.getUserInfo();
            userInfo.getData().setCur_userOrg(useList);
            UserManger.setUserInfo(userInfo);
            // initCompany always resets the choice to the first qualifying organisation.
            initCompany(userInfo);
        }else if (flag == 7) {//弹出组织机构选项框 (Mark 为 1,3,4);

            // Only organisations with Mark 1, 3 or 4 are offered in the popup. An empty reply, or
            // one with no such organisation, returns without showing it.
            List<LoginUserBean.DataBean.CurUserOrgBean> rows = JSON.parseObject(s, UserBean.class).getRows();
            // An empty reply ends here, without the base handling.
            if (rows.size() == 0) {
                return;
            }

            cusList1.clear();

            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).getMark() == 1 || rows.get(i).getMark() == 3 || rows.get(i).getMark() == 4) {
                    cusList1.add(rows.get(i));
                }
            }
            if (cusList1.size() == 0) {
                return;
            }
            // A new adapter over cusList1 replaces the one initCompany built, so the company label
            // now opens this list.
            popWindowApt = new PopWindowApt(getContext(), cusList1, R.layout.popwindow_item_layout);
            // The popup appears only when more than one organisation qualifies. With a single
            // match, nothing is shown.
            if (popWindowApt.getCount()>1) {
                showPopupWindow();
        }

        } else if (flag == 8) {

            // Same update as flag 6, but it finishes with initSecondCompany.
            List<LoginUserBean.DataBean.CurUserOrgBean> rows = JSON.parseObject(s, UserBean.class).getRows();

            useList.clear();
            useList.addAll(rows);
            LoginUserBean userInfo = UserManger.getUserInfo();
            userInfo.getData().setCur_userOrg(useList);
            UserManger.setUserInfo(userInfo);
            initSecondCompany(userInfo);


        } else if (flag == 9) {

            // The photo prompt needs both a missing last-login date and a missing photo URL. If
            // the cached user data is null, the method returns early.
            String photoUrl = JSON.parseObject(s, MineUseBean.class).getData().getPhotoUrl();
            // The photo URL is taken from the reply before the cached user is checked, so the
            // reply's data must be present.
            LoginUserBean userInfo = UserManger.getUserInfo();
            if (userInfo.getData() == null) {
                return;
            }
            if (userInfo.getData().getLastLoginDate() == null && photoUrl == null) {//首次登录且没有照片时提示拍照;

                showTakePhotoPopupWindow();
            }
        } else if (flag == 10) {
            // At most the first three rows are kept. For example, 5 rows show 3 and 2 rows show 2.
            // With no rows the section is hidden and the method returns.
            List<SpecifiedLearnAllBean.RowsBean> rows = JSON.parseObject(s, SpecifiedLearnAllBean.class).getRows();
            // The list is cleared first so that a reply with fewer rows does not keep older
            // entries.
            speciledList.clear();

            if(rows.size()==0){

                re_specifiedlearn.setVisibility(View.GONE);
                return;
            }
            re_specifiedlearn.setVisibility(View.VISIBLE);
            if (rows.size() == 1) {
                speciledList.add(rows.get(0));
            } else if (rows.size() == 2) {
                speciledList.add(rows.get(0));
                speciledList.add(rows.get(1));
            } else if (rows.size() >= 3) {
                speciledList.add(rows.get(0));
                speciledList.add(rows.get(1));
                speciledList.add(rows.get(2));

            }

            // A new adapter is built over the field list on every reply.
            specifiedLearnGVAdapter = new SpecifiedLearnGVAdapter(getContext(), speciledList, R.layout.alltopics_home_item_layout);
            specified_gv.setAdapter(specifiedLearnGVAdapter);


        } else if (flag == 11) {


            // The stored home preferences are copied under the same keys into the bundle for
            // ThematiclearningActivity. Missing entries are passed as 0 or "".
            SharedPreferences shared = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
            String orgId = shared.getString("orgId", "");
            String orgName = shared.getString("orgName", "");
            int stId = shared.getInt("stId", 0);
            int ihveMark = shared.getInt("ihveMark", 0);
            int thematicMark = shared.getInt("tmenuMark", 0);
            int questionMark = shared.getInt("qmenuMark", 0);
            int peMenuMark = shared.getInt("peMenuMark", 0);
            int emenuMark = shared.getInt("emenuMark", 0);
            int position = shared.getInt("position", 0);
            String adId1 = shared.getString("adId", "");
            String rolename = shared.getString("rolename", "");
            String iconUrl = shared.getString("iconUrl", "");
            int seqTMark = shared.getInt("seqTMark", 0);
            Bundle bundle = new Bundle();
            bundle.putString("orgId", orgId);
            bundle.putInt("stId", stId);
            bundle.putString("orgName", orgName);
            bundle.putString("adId", adId1);
            bundle.putString("rolename", rolename);
            bundle.putString("iconUrl", iconUrl);
            bundle.putInt("position", position);
            bundle.putInt("ihveMark", ihveMark);
            bundle.putInt("tmenuMark", thematicMark);
            bundle.putInt("qmenuMark", questionMark);
            bundle.putInt("peMenuMark", peMenuMark);
            bundle.putInt("emenuMark", emenuMark);
            bundle.putInt("seqTMark", seqTMark);
            // Reached when the request sent by initPayMent with code 11 succeeds. The extras come
            // from what the specified grid stored before calling it.
            startActivity(ThematiclearningActivity.class, bundle);

        } else if (flag == 12) {

            // A null photo or sign URL is stored as "", so whatever reads "personphotoUrl" or
            // "signUrl" gets an empty value rather than the one left from before.
            MineUseBean mineUseBean = JSON.parseObject(s, MineUseBean.class);

            // The reply's data is dereferenced without a check.
            MineUseBean.DataBean data = mineUseBean.getData();

            String photoUrl1 = data.getPhotoUrl();
            if (photoUrl1 == null) {
                // commit() writes synchronously on the calling thread. Its result is not checked.
                SharedPreferences.Editor edit = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE).edit();
                edit.putString("personphotoUrl","");
                edit.commit();
            } else {
                SharedPreferences.Editor edit = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE).edit();
                edit.putString("personphotoUrl",photoUrl1);
                edit.commit();
            }

            // The sign URL follows the same rule as the photo URL.
            String signUrl = data.getSignUrl();
            if (signUrl == null) {
                SharedPreferences.Editor edit = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE).edit();
                edit.putString("signUrl","");
                edit.commit();
            } else {
                SharedPreferences.Editor edit = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE).edit();
                edit.putString("signUrl",signUrl);
                edit.commit();
            }


        }
            // This is reached for every flag whose branch did not return early.
            super.onSuccess(s, call, response, flag);


        }

    @Override
    public int getLayoutId() {
        // Layout of this screen; every @Bind id above must exist in it.
        return R.layout.main_home_fgt;
    }

    /**
     * Nothing runs here; reloading happens in onResume.
     */
    @Override
    public void onUserVisible() {
    }

    @Override
    public void onError(String data, Call call, Response resp, int what) {
        // For request code 11 the error body is read as JSON and its msg is shown in a
        // dialog; the base handling runs afterwards for every code.
        if (what==11){
            // The message comes from the "msg" field of the error body, read with AppJsonUtil.
            String msg=AppJsonUtil.getString(data, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        // Base handling runs for every code, including code 11 after its dialog.
        super.onError(data, call, resp, what);
    }

    /**
     * 显示通知
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void showNotification(String name,int picUrl,long creatime,int sn,int sendtag) {
        // creatime is epoch milliseconds, formatted in the device time zone to minute precision as
        // "yyyy-MM-dd HH:mm".
        Date date = new Date(creatime);
        // Formatted in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String timeStr = format.format(date);


        // getActivity() must be non-null, so this runs only while the fragment is attached.
        NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification must name a channel, and the channel's importance, not
        // setPriority, decides how it alerts.
        if (Build.VERSION.SDK_INT >= 26) {
            //如果版本号大于等于26  需要通道的重要性
            NotificationChannel channel = new NotificationChannel("my_channel_01", "我是渠道名字", NotificationManager.IMPORTANCE_LOW);
            // Creating a channel whose id already exists leaves its settings as they are, so
            // repeating this on every call changes nothing.
            manager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(getActivity());
            // This first build() result is discarded. The content intent is added afterwards, and
            // the second build() below produces the notification that is posted.
            builder.setChannelId("my_channel_01")
                    .setTicker("新通知")
                    .setAutoCancel(true)
                    .setContentTitle(name)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setOnlyAlertOnce(true)
                    .setSmallIcon(R.mipmap.logo)
                    .build();
            // Tapping the notification sends a broadcast to NotificationClickReceiver rather than
            // opening a screen directly.
            Intent intent = new Intent(getActivity(), NotificationClickReceiver.class);
            Bundle bundle = new Bundle();
            bundle.putInt("sn",sn);
            bundle.putInt("pic_url",picUrl);
            bundle.putInt("sendtag",sendtag);
            bundle.putString("creatime", timeStr);
            // All values travel in one bundle under the "desc" extra, so the receiver must unpack
            // that bundle.
            intent.putExtra("desc",bundle);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras, so only the latest notification's bundle reaches the receiver.
            PendingIntent pIntent= PendingIntent.getBroadcast(getActivity(),0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pIntent);

            Notification notification = builder.build();
            // The fixed id 1 makes each new notification replace the previous one instead of
            // stacking.
            manager.notify(1, notification);
        }else {
            //如果版本号小于26
            Bitmap largeIcon= BitmapFactory.decodeResource(getResources(),R.drawable.logo_share);

            // The large icon is decoded from resources on each call. This builder is created
            // without a channel, which versions below 26 do not use.
            NotificationCompat.Builder builder=new NotificationCompat.Builder(getActivity());
            builder.setSmallIcon(R.mipmap.logo)
                    .setContentTitle(name)
                    .setTicker("新通知")
                    .setLargeIcon(largeIcon)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setOnlyAlertOnce(true)
                    .build();
            Intent intent = new Intent(getActivity(), NotificationClickReceiver.class);
            Bundle bundle = new Bundle();
            bundle.putInt("sn",sn);
            bundle.putInt("pic_url",picUrl);
            bundle.putInt("sendtag",sendtag);
            bundle.putString("creatime", timeStr);
            intent.putExtra("desc",bundle);
            PendingIntent pIntent= PendingIntent.getBroadcast(getActivity(),0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pIntent);
            // Same fixed id 1 as the API 26 branch, so each notice replaces the previous one.
            Notification notification = builder.build();
            manager.notify(1, notification);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch event to the normal handling.
        return false;
    }

    /**
     * 获取手机的唯一标识
     */
    @SuppressLint("MissingPermission")
    public String getPhoneSign() {
        // The result starts with "a", then a tag naming the source, then the value. For example, a
        // device id "123" gives "aimei123".
        StringBuilder json = new StringBuilder();
        json.append("a");
        try {

            // getActivity() must be attached for the system service lookup.
            TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

            String device_id = null;

            // The device id is tried first; the SIM serial and then the UUID are only reached when
            // the earlier source is empty.
            device_id = tm.getDeviceId();
            // An empty or null device id moves on to the SIM serial.
            if (!TextUtils.isEmpty(device_id)) {
                json.append("imei");
                json.append(device_id);
                return json.toString();
            }

            // The SIM serial gets the "sn" tag. If it is empty too, the UUID is tried.
            device_id = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(device_id)) {
                json.append("sn");
                json.append(device_id);
                return json.toString();
            }

            // getUUID stores a new UUID on first use, so this step always yields a value.
            device_id = getUUID();
            if (!TextUtils.isEmpty(device_id)) {
                json.append("id");
                json.append(device_id);
                return json.toString();
            }
        } catch (Exception e) {
            // On any exception, such as a refused phone permission, the UUID is used instead. Only
            // "a" was appended before, so the result is "aid" followed by the UUID.
            e.printStackTrace();
            json.append("id").append(getUUID());
        }
        return json.toString();
    }

    /**
     * 得到全局唯一UUID
     */
    public String getUUID() {
        // The UUID is kept in its own "uuid" preferences file.
        SharedPreferences mShare = getActivity().getSharedPreferences("uuid", Context.MODE_PRIVATE);
        if (mShare != null) {
            // The field is overwritten from storage on every call.
            uuid = mShare.getString("uuid", "");
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            // commit() writes synchronously, so the value is stored before this method returns.
            mShare.edit().putString("uuid", uuid).commit();
        }
        // Once stored, later calls return the same value.
        return uuid;
    }

    /**
     * 弹出的提示框
     *
     */
    public void showTiShiDialog(String name) {

        // Uses getActivity(), so it must run while the fragment is attached. The grid listeners
        // use it, or identical inline builders, for every blocking message.
        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
        builder.setMessage(name);
        builder.setTitle("提示:");
        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 按企业状态打开页面，状态异常时弹出提示
     *
     * @param qiyezhuangtai  企业状态
     * @param qiyename       企业名称
     * @param cls            要打开的页面
     * @param extraName      传给页面的参数
     */
    public void openActivity(int qiyezhuangtai, String qiyename, Class<?> cls, Bundle extraName) {
        // Repeated taps inside the fast-click window are dropped before any dialog or page opens.
        if (Utils.isFastClicker()) {
            return;
        }
        // Example: status 2 shows the pending-review message and opens nothing.
        if (qiyezhuangtai == 0) {
            showTiShiDialog("您所在的企业" + qiyename + "是无效状态，请联系管理员");
        } else if (qiyezhuangtai == 2) {
            showTiShiDialog("您所在的企业" + qiyename + "是待审核状态，请联系管理员");
        } else if (qiyezhuangtai == 3) {
            showTiShiDialog("您所在的企业" + qiyename + "是还未审核通过，请联系管理员");
        } else if (qiyezhuangtai == 4) {
            showTiShiDialog("您" + qiyename + "企业“余额”或者“学时”不足，请联系企业管理员");
        } else {
            // Only statuses 0, 2, 3 and 4 block with a dialog; 1 or any other value opens the
            // page.
            startActivity(cls, extraName);
        }
    }

    /***
     * 专项学习
     */
    public class SpecifiedLearnGVAdapter extends CommonAdapter<SpecifiedLearnAllBean.RowsBean> {
        private int index=-1;
        private Context context;
        /**
         * Same list the adapter was created with, read by position in convert.
         */
        private final List<SpecifiedLearnAllBean.RowsBean> mList;

        public SpecifiedLearnGVAdapter(Context context, List<SpecifiedLearnAllBean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            this.context=context;
            this.mList=list;
        }

        @Override
        public void convert(ViewHolder holder, SpecifiedLearnAllBean.RowsBean bean, int posit) {
            ImageView imageView=(ImageView)holder.getView(R.id.img_alltop);
            TextView  textView=(TextView) holder.getView(R.id.tv_name);
            TextView  textView2=(TextView) holder.getView(R.id.tv_inside);
            // The cell shows getIconUrl, while a tap stores getIconUrl2 for the learning screen.
            String url=mList.get(posit).getIconUrl();
            // The role name is read from "homefgt" on every cell bind, so a role change shows once
            // the grid redraws.
            SharedPreferences sps = context.getSharedPreferences("homefgt", Context.MODE_PRIVATE);
            String rolename=sps.getString("rolename","");
            // The label follows the role saved in the "homefgt" preferences; an empty or unknown
            // role leaves the label's text untouched.
            if(rolename.equals("我是从业人员")){
                textView.setText("驾驶员");
            }else if(rolename.equals("我是企业负责人")){
                textView.setText("负责人");
            }else if(rolename.equals("我是企业管理人员") || rolename.equals("我是单位人员")){
                textView.setText("安全员");
            }else if(rolename.equals("我是车主")){
                textView.setText("车主");
            }

            // A null URL skips Picasso, so this code sets no placeholder for that cell.
            if(url !=null){
                Picasso.with(mContext)
                        .load(Uri.parse(url))
                        .placeholder(R.mipmap.no_data2)
                        .into(imageView);
            }
            // usch_sn is compared with null, so it stays boxed.
            Integer usch_sn=mList.get(posit).getUschSn();
            // chargeMark is unboxed in the checks below, so each row needs a value; payMark is
            // only unboxed when usch_sn is set and chargeMark is 2.
            Integer chargemark=mList.get(posit).getChargeMark();
            Integer paymark=mList.get(posit).getPayMark();
            // Without a usch_sn only chargeMark 1 shows a blue "进入"; 2 and 3 show a red "未参加".
            if(usch_sn==null){
                if (chargemark == 1) {
                    textView2.setText("进入");
                    textView2.setTextColor(getActivity().getResources().getColor(R.color.project_blue));
                }else if (chargemark == 2) {
                    textView2.setText("未参加");
                    textView2.setTextColor(getActivity().getResources().getColor(R.color.project_redsecond));
                }else if (chargemark == 3) {
                    textView2.setText("未参加");
                    textView2.setTextColor(getActivity().getResources().getColor(R.color.project_redsecond));
                }
            }else {
                // With a usch_sn, chargeMark 1, 2 and 3 all show a blue "进入"; payMark does not
                // change the outcome.
                if (chargemark == 1) {
                    textView2.setText("进入");
                    textView2.setTextColor(getActivity().getResources().getColor(R.color.project_blue));
                } else if (chargemark == 3) {
                    //不判断paymark，直接进入
                    textView2.setText("进入");
                    textView2.setTextColor(getActivity().getResources().getColor(R.color.project_blue));
                }else if (chargemark == 2) {
                    // payMark 2 and any other value give the same blue label.
                    if (paymark == 2) {
                        textView2.setText("进入");
                        textView2.setTextColor(getActivity().getResources().getColor(R.color.project_blue));
                    } else {
                        textView2.setText("进入");
                        textView2.setTextColor(getActivity().getResources().getColor(R.color.project_blue));
                    }
                }
            }
        }
    }
}
