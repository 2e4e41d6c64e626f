package com.garsalix.drivertransportjs.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.adapter.MaintSecondAdapter;
import com.garsalix.drivertransportjs.adapter.PopWindowApt;
import com.garsalix.drivertransportjs.bean.AppModule;
import com.garsalix.drivertransportjs.bean.HomeNewsListViewBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.MineUseBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearnAllBean;
import com.garsalix.drivertransportjs.bean.UserBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.thematic.learning.ThematiclearningActivity;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.view.ShowGridView;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Home screen fragment. Handles the server responses for the home screen:
 * the learning and maintenance grids, the specified-learning list, company
 * and role selection, and the profile photo and signature preferences.
 */
public class HomeFgt extends TwoBaseFgt {



    @Bind(R.id.learn_gv)
    ShowGridView learn_gv;



    @Bind(R.id.le_parent_learn)
    LinearLayout le_parent_learn;


    @Bind(R.id.le_parent_check)
    LinearLayout le_parent_check;

    @Bind(R.id.maintenance_gv)
    ShowGridView maintenance_gv;

    private MaintAdapter maintAdapter;
    private MaintSecondAdapter maintAdapter1;
    /**
     * Organisation list from flags 6 and 8. It is refilled on each reply and set into the cached
     * user info.
     */
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> useList = new ArrayList<>();
   private PopWindowApt popWindowApt;

    private SpecifiedLearnGVAdapter specifiedLearnGVAdapter;

    @Bind(R.id.specified_gv)
    ShowGridView specified_gv;

    @Bind(R.id.tv_homelearn2)
    TextView tv_homelearn2;

    /**
     * Organisations with Mark 1, 3 or 4 from the last flag-7 reply, used to build the popup.
     */
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> cusList1 = new ArrayList<>();
    /**
     * Up to three specified-learning rows from the last flag-10 reply.
     */
    ArrayList<SpecifiedLearnAllBean.RowsBean> speciledList = new ArrayList<>();

    private ArrayList<AppModule.RowsBean> moduleTypeOneList = new ArrayList<>();//第一排模块集合;
    private ArrayList<AppModule.RowsBean> moduleTypeTwoList = new ArrayList<>();//第二排模块集合;

    @Bind(R.id.re_specifiedlearn)
    RelativeLayout re_specifiedlearn;

    /**
     * Modules with id 20100011 from the last flag-4 reply. Its size decides whether specified
     * learning is requested.
     */
    ArrayList<AppModule.RowsBean> speList = new ArrayList<>();



    /**
     * Grid adapter for the first-row modules. Each cell shows the module name and its icon.
     */
    public class MaintAdapter extends CommonAdapter<AppModule.RowsBean> {

        private int index = -1;
        private List<AppModule.RowsBean> mList;
        private Context context;

        public MaintAdapter(Context context, List<AppModule.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, AppModule.RowsBean bean, int position) {
            ImageView img_main = holder.getView(R.id.img_main);
            TextView tv_main = holder.getView(R.id.tv_main);
            // The row is read from mList by position, which is the same list given to the base
            // adapter.
            String Url = mList.get(position).getIconUrl();

            tv_main.setText(mList.get(position).getModuleName());
            // A null icon URL is not loaded, so the cell keeps its layout's default image. While a
            // URL is loading, the nophoto placeholder is shown.
            if(Url!=null){
                Picasso.with(mContext).load(Uri.parse(Url)).placeholder(R.mipmap.nophoto).into(img_main);
            }


        }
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
                showNotification(noticeTitle, noticeSn, creationDate, sn, sendObject);
            }


        } else if (flag == 4) {//返回模块对应不同端 显示不同的组织机构;
            // Mark and feeType fall back to 0 when they are not stored. Only Mark 0, 1, 3 and 4
            // are handled, and Mark 3 only with feeType 1 or 2. Any other combination leaves the
            // grids as they were.
            SharedPreferences shared = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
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

                tv_homelearn2.setVisibility(View.VISIBLE);
                learn_gv.setAdapter(null);  //给他都设置为空;
                le_parent_check.setVisibility(View.GONE);

            } else {
                // Unlike the Mark 1, 3 and 4 branches, Mark 0 sends empty ids and sets only the
                // last filter argument to "1".
                if (Mark == 0) {

                    tv_homelearn2.setVisibility(View.GONE);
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
                        maintAdapter = new MaintAdapter(getActivity(), morlList, R.layout.main_gridview_item);
                        learn_gv.setAdapter(maintAdapter);

                        // The specified-learning request goes out only when exactly one module
                        // with that id is present. With none, or with the id repeated, the section
                        // is hidden. The reply is handled under flag 10.
                        if (speList.size() == 1) {
                            Login request = new Login();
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
                        maintAdapter1 = new MaintSecondAdapter(getActivity(), moduleTypeTwoList, R.layout.main_gridview_item);
                        maintenance_gv.setAdapter(maintAdapter1);

                    }

                } else if (Mark == 1) {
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
            useList.clear();
            useList.addAll(rows);
            LoginUserBean userInfo = UserManger.getUserInfo();
            userInfo.getData().setCur_userOrg(useList);
            UserManger.setUserInfo(userInfo);
            initCompany(userInfo);
        }else if (flag == 7) {//弹出组织机构选项框 (Mark 为 1,3,4);

            // Only organisations with Mark 1, 3 or 4 are offered in the popup. An empty reply, or
            // one with no such organisation, returns without showing it.
            List<LoginUserBean.DataBean.CurUserOrgBean> rows = JSON.parseObject(s, UserBean.class).getRows();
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
            startActivity(ThematiclearningActivity.class, bundle);

        } else if (flag == 12) {

            // A null photo or sign URL is stored as "", so whatever reads "personphotoUrl" or
            // "signUrl" gets an empty value rather than the one left from before.
            MineUseBean mineUseBean = JSON.parseObject(s, MineUseBean.class);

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
}
