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

public class HomeFgt extends TwoBaseFgt {

    //模块图标适配器
    public class MaintAdapter extends CommonAdapter<AppModule.RowsBean> {
        private int index = -1;
        private Context context;
        private final List<AppModule.RowsBean> mList;

        public MaintAdapter(Context context, List<AppModule.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, AppModule.RowsBean item, int position) {
            ImageView img_main = (ImageView) holder.getView(R.id.img_main);
            TextView tv_main = (TextView) holder.getView(R.id.tv_main);
            String iconUrl = mList.get(position).getIconUrl();
            tv_main.setText(mList.get(position).getModuleName());
            if (iconUrl != null) {
                Picasso.with(mContext).load(Uri.parse(iconUrl)).placeholder(R.mipmap.nophoto).into(img_main);
            }
        }
    }

    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    //存储读写权限申请
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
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
    @Bind(R.id.img_home12)
    TextView img_home12;
    @Bind(R.id.img_role)
    ImageView img_role;
    @Bind(R.id.le_parent_check)
    LinearLayout le_parent_check;
    @Bind(R.id.le_parent_learn)
    LinearLayout le_parent_learn;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.ptr_main)
    PtrClassicFrameLayout ptr_main;

    private PopupWindow mPlatoPopWindow;
    private PopupWindow mPlatomaintencePopWindow;
    private PopupWindow mPopWindow;
    private MaintAdapter maintAdapter;
    private MaintSecondAdapter maintAdapter1;
    private PopWindowApt popWindowApt;
    private PopWindowRoleApt popWindowRoleApt;
    private int ptrTimes;
    private SpecifiedLearnGVAdapter specifiedLearnGVAdapter;
    private File tempFile;
    private int type;
    private String uuid;

    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> cusList = new ArrayList<>();
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> useList = new ArrayList<>();
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> cusList1 = new ArrayList<>();
    ArrayList<SpecifiedLearnAllBean.RowsBean> speciledList = new ArrayList<>();
    ArrayList<CarBean.RowsBean> carList = new ArrayList<>();
    private ArrayList<AppModule.RowsBean> moduleTypeOneList = new ArrayList<>();
    private ArrayList<AppModule.RowsBean> moduleTypeTwoList = new ArrayList<>();
    ArrayList<RoleNameBean> roleList = new ArrayList<>();
    ArrayList<AppModule.RowsBean> speList = new ArrayList<>();
    ArrayList<OrgIdBean.RowsBean> orgidlist = new ArrayList<>();
    private SubCarApt subCarApt;

    private PopupWindow mPopWindowRole;

    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private final OkHttpClient client = new OkHttpClient();//okhttp

    @Override
    @OnClick({R.id.re_recruit, R.id.re_role, R.id.tv_all, R.id.tv_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_recruit://招聘
                if (Utils.isFastClicker()) {
                    return;
                }
                SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                String orgId1 = sharedPreferences1.getString("orgId", "");

                Bundle b = new Bundle();
                b.putString("orgId", orgId1); // orgid

                startActivity(RecruitActivity.class, b);
                break;
            case R.id.re_role: //注意这个是角色下的 模块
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
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindowrole_layout, null);
        mPopWindowRole = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv = (ListView) contentView.findViewById(R.id.lv_role);
        lv.setAdapter(popWindowRoleApt);
        mPopWindowRole.showAtLocation(tvcompany, Gravity.CENTER, 0, 0);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (popWindowRoleApt != null) {

                    RoleNameBean roleNameBean = (RoleNameBean) popWindowRoleApt.getItem(position);
                    String role = roleNameBean.getName();

                    tv_role.setText(role);
                    mPopWindowRole.dismiss();
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                    String adId = sharedPreferences.getString("adId", "");
                    String orgId = sharedPreferences.getString("orgId", "");
                    int userMark = sharedPreferences.getInt("userMark", 0);

                    if (role.equals("我是企业管理人员")) {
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
        LoginUserBean.DataBean dataInfo = UserManger.getUserInfo().getData();
        if (dataInfo == null) {
            return;
        }
        String url = "http://api.transport.example:8000/sys/vehicleOrg/getVehicles/" + dataInfo.getUserId();
        OkGo.get(url)//注意这里填写全路径URL
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CarBean carBean = JSON.parseObject(s, CarBean.class);
                        final List<CarBean.RowsBean> platList = carBean.getRows();
                        if (platList.size() == 0) {
                            showTiShiDialog("你未在企业“" + orgName + "”绑定车辆,联系管理员");
                            return;
                        }
                        carList.clear();
                        for (int i = 0; i < platList.size(); i++) {
                            if (platList.get(i).getOrgId().equals(orgId)) {
                                carList.add(platList.get(i));
                            }
                        }
                        if (carList.size() == 0) {
                            showTiShiDialog("你未在企业“" + orgName + "”绑定车辆,联系管理员");
                            return;
                        }
                        subCarApt = new SubCarApt(getActivity(), carList, R.layout.car_item_layout);
                        if (subCarApt == null) {
                            showTiShiDialog("你未在企业“" + orgName + "”绑定车辆,联系管理员");
                            return;
                        }
                        if (subCarApt.getCount() == 0) {
                            showTiShiDialog("你未在企业“" + orgName + "”绑定车辆,联系管理员");
                            return;
                        }
                        if (subCarApt.getCount() == 1) {
                            String vid = carList.get(0).getVid();
                            Bundle bundle = new Bundle();
                            bundle.putString("vid", vid);
                            startActivity(MaintenanceActivity.class, bundle);
                        } else {//2辆车及以上 //弹出菜单

                            showPlatomaintenecePopwindow();


                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        //请求失败

                    }

                });


    }

    private void showPlatomaintenecePopwindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.two_popwindow, null);
        mPlatomaintencePopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lvcar = (ListView) contentView.findViewById(R.id.lv_car1);
        lvcar.setAdapter(subCarApt);
        mPlatomaintencePopWindow.showAtLocation(tvcompany, Gravity.CENTER, 0, 0);
        TextView tv_two_sure = (TextView) contentView.findViewById(R.id.tv_two_sure);
        tv_two_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sharedPreferences = getContext().getSharedPreferences("MessageEvent11", Context.MODE_PRIVATE);
                String vid = sharedPreferences.getString("vid", "");
                if (vid.equals("")) {
                    Toast.makeText(getContext(), "请选择车辆", Toast.LENGTH_LONG).show();
                    return;
                }


                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                startActivity(MaintenanceActivity.class, bundle);
                //清除缓存
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();
                mPlatomaintencePopWindow.dismiss();
            }
        });

    }



}
