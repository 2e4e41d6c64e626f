/*
 * Shows a paged list of courses for one organisation and walks a chosen course through a chain of
 * server checks before opening the course details screen. initCompany writes the caller's
 * arguments to several SharedPreferences files, and later steps read them back from there rather
 * than from fields, so every network callback sees the last stored organisation and course.
 * Requests go through Login with this fragment as callback and an id: 1 loads a page, 2 and 3 are
 * sequential checks, and 4 fetches the pending plans. onSuccess and onError dispatch on that id,
 * so each id must stay unique across calls.
 */
package com.garsalix.drivertransportjs.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.CourseSupermarketBusinessDetailsActivity;
import com.garsalix.drivertransportjs.adapter.CourseSuperAdatper;
import com.garsalix.drivertransportjs.adapter.PopWindowPlanApt;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.CourseSuperBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearningBusinessBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 课程超市
 */

public class CourseSupermarketCompanyFragment extends TwoBaseFgt {

    /**
     * Views assigned by CourseSupermarketCompanyFragment$$ViewBinder; null until bind runs and
     * again after unbind.
     */
    @Bind(R.id.tv_course7)
    TextView tv_course;
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.lv_coursesupercompanymarket)
    LRecyclerView lv_course;

    /**
     * Index of the first row requested. It starts at 1 and grows by pageSize on each load-more, so
     * with the default size pages start at 1, 11, 21. The value 1 is also how onSuccess tells a
     * fresh load from an append.
     */
    private int firstIndex = 1;
    private int pageSize = 10;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    private CourseSuperAdatper courseSuperAdatper;
    /**
     * Adapter for the popup plan list; it is built in onSuccess before showPopupWindowDate, which
     * measures its first row.
     */
    private PopWindowPlanApt mPopWindowPlanApt;
    private PopupWindow mPopWindowPlan;
    /**
     * Holds only the plan rows whose finishMark is 0 from the last id 4 reply; it is cleared and
     * refilled on each such reply and shared with the popup adapter.
     */
    ArrayList<SpecifiedLearningBusinessBean.RowsBean> planList=new ArrayList<>();
    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_course_supermarket_company;
    }

    /**
     * Returning false leaves touch events to normal handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        return false;
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
    }

    /**
     * initCompany must run first, because it stores the values that requestData and initUi's click
     * handlers later read from SharedPreferences.
     */
    @Override
    public void initData()
    {
        //三级页面初始化企业过来的数据
        initCompany();
        initUi();
    }
    //企业
    private void initCompany()
    {
        // Reads the values the caller placed in the arguments bundle; absent int keys read as 0
        // and absent strings as null.
        String orgName = getArguments().getString("orgName");
        String orgId = getArguments().getString("orgId");
        String adId = getArguments().getString("adId");
        int minPer = getArguments().getInt("minPer");
        int readInterval = getArguments().getInt("readInterval");
        int Mark = getArguments().getInt("Mark");
        tv_course.setText(orgName);
            //将数据存储
            SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("adId13", Context.MODE_PRIVATE);
            // The adId13 file holds adId, orgId and minPer, which requestData and all three launch
            // paths read back; commit writes synchronously, so the requestData call below already
            // sees the new adId.
            SharedPreferences.Editor edit2 = sharedPreferences2.edit();
            edit2.putString("adId", adId);
            edit2.putString("orgId", orgId);
            edit2.putInt("minPer", minPer);
            edit2.commit();
        //readInterval
        SharedPreferences sharedPreferences9 = getActivity().getSharedPreferences("readInterval8", Context.MODE_PRIVATE);
        // readInterval is kept in its own file and is later passed both to the details screen and,
        // as craftSn, to the id 3 check.
        SharedPreferences.Editor edit9 = sharedPreferences9.edit();
        edit9.putInt("readInterval", readInterval);
        edit9.commit();

        SharedPreferences sharedPreferences_ = getActivity().getSharedPreferences("Mark8", Context.MODE_PRIVATE);
        // Mark is read back by the list item click handler, where 0 blocks opening a course.
        SharedPreferences.Editor edit_ = sharedPreferences_.edit();
        edit_.putInt("Mark", Mark);
        edit_.commit();

        //请求数据
        requestData();
        }
    /**
     * Loads one page of courses with the stored adId and the current firstIndex; the reply arrives
     * in onSuccess with id 1. With no stored adId it sends no request and instead shows the empty
     * view and ends the refresh with 0 rows, so the list does not stay in its loading state.
     */
    @Override
    public void requestData() {
        //三级页面
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("adId13", Context.MODE_PRIVATE);
        String adId = sharedPreferences.getString("adId", "");

        if(adId.equals("")){
            lv_course.setEmptyView(empty_view);
            lv_course.refreshComplete(0);
        }else {
            int coursekind;//课程分类
            // The fixed value 3 is sent unchanged with every page request.
            coursekind = 3;
            new Login().getcomanycoursesupermaket(1, adId, coursekind, firstIndex, pageSize, this, 1);
        }
        }

    /**
     * Dispatches on the request id. Id 1 replaces the list when firstIndex is 1 and appends
     * otherwise; ids 2 and 3 advance the check chain only when the reply's code is 0; id 4 either
     * offers to open the course without a plan or shows the unfinished plans.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        if (id == 1) {
            CourseSuperBean courseSuperBean = JSON.parseObject(result, CourseSuperBean.class);
            if (courseSuperBean != null) {

                try {
                    if (courseSuperBean.getRows() != null && courseSuperBean.getRows().size() > 0) {
                        lv_course.setVisibility(View.VISIBLE);
                        // firstIndex 1 means a refresh, so old rows are dropped before the new
                        // page is set.
                        if (firstIndex == 1) {
                            courseSuperAdatper.clear();
                            courseSuperAdatper.setDataList(courseSuperBean.getRows());
                        } else {
                            courseSuperAdatper.addAll(courseSuperBean.getRows());
                        }

                        // A short page marks the end: with pageSize 10, a reply of 7 rows stops
                        // further load-more, while a full 10-row page leaves it on and the next
                        // empty page ends it in the else branch below.
                        if (courseSuperBean.getRows().size() < pageSize) {
                            lv_course.setNoMore(true);
                        }
                    } else {
                        // An empty first page shows the empty view and clears stale rows; an empty
                        // later page only ends paging.
                        if (firstIndex == 1) {
                            lv_course.setEmptyView(empty_view);
                            courseSuperAdatper.clear();
                        } else {
                            lv_course.setNoMore(true);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reports the number of rows received, or 0 when rows are null, so the list leaves
                // its refresh or loading state even after an exception above.
                lv_course.refreshComplete(courseSuperBean.getRows() != null ? courseSuperBean.getRows().size() : 0);

                // Notifies the wrapping adapter of the inner adapter's new data.
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        }else if(id == 2){
            //验证企业用户学习业务开始
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            // Only code 0 moves on to the id 3 check; any other code ends the chain here without a
            // message.
            int code = checkBean.getCode();
            String msg = checkBean.getMsg();
            if (code == 0) {
                //开始验证准备上岗培训
                initcoursesupermaketCheckData();

            }
        }else if(id==3){
            //上岗证上岗用户上岗培训
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            int code = checkBean.getCode();
            String msg = checkBean.getMsg();
            // Code 0 moves on to fetching the plans with id 4.
            if (code == 0) {
                initcoursesupermaketCheckDateData();
            }
        }else if(id==4){
            //验证专项培训开始水印
            SpecifiedLearningBusinessBean specifiedLearningBusinessBean = JSON.parseObject(result, SpecifiedLearningBusinessBean.class);
           List<SpecifiedLearningBusinessBean.RowsBean> rows=specifiedLearningBusinessBean.getRows();

            // With no plan rows the user can only browse. The camera must be usable, then a dialog
            // saying this month's task is done and further browsing records no study hours offers
            // to open the course.
            if (rows.size() == 0) {
                if (!CameraCanUseUtils.isCameraCanUse()) {
                    ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                    return;
                } else {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("您已完成本月学习任务，继续浏览课程将不记录学时");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            showLoadingDialog("正在加载");
                            //三级页面  courseSupermarktcSn
                            SharedPreferences sharedPreferenceswo = getActivity().getSharedPreferences("courseSupermarktcSn3", Context.MODE_PRIVATE);
                            // tcSn was stored by the list item click that started the chain; it
                            // reads 0 if none was stored.
                            int tcSn= sharedPreferenceswo.getInt("tcSn", 0);

                            // atpSn -1 marks an opening with no plan selected, unlike the popup
                            // list, which passes the plan's sn.
                            int tcsn = tcSn;
                            // tcsn 课程
                            int atpSn=-1;
                            SharedPreferences sharedPreferences9 = getActivity().getSharedPreferences("readInterval8", Context.MODE_PRIVATE);
                            int readInterval = sharedPreferences9.getInt("readInterval", 0);
                            //公司标识
                            SharedPreferences sharedPreferences_ = getActivity().getSharedPreferences("adId13", Context.MODE_PRIVATE);
                            String orgId = sharedPreferences_.getString("orgId", "");
                            int minPer = sharedPreferences_.getInt("minPer", 0);
                            // The bundle keys match those built in the popup's two launch paths.
                            Bundle bundle = new Bundle();
                            bundle.putInt("tcsn", tcsn);
                            bundle.putInt("readInterval", readInterval);
                            bundle.putString("orgId",orgId);
                            bundle.putInt("minPer", minPer);
                            bundle.putInt("atpSn", atpSn);
                            startActivity(CourseSupermarketBusinessDetailsActivity.class, bundle);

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
            }else{
                // Rebuilt on each id 4 reply so plans from an earlier course do not linger.
                planList.clear();
                //专项学习业务

                for (int i=0;i<rows.size();i++){
                    int finishMark = rows.get(i).getFinishMark();
                    // Only plans with finishMark 0 are listed; if every row is finished the popup
                    // opens with an empty list.
                    if(finishMark==0){

                        planList.add(rows.get(i));
                    }

                }
                // The adapter must exist before showPopupWindowDate, which measures its first row
                // when there are three or more plans.
                mPopWindowPlanApt = new PopWindowPlanApt(getContext(), planList, R.layout.popwindow_dateitem_layout);
                showPopupWindowDate(planList);
            }
        }

        // Runs after every branch except the camera-refused return in id 4, which skips it.
        super.onSuccess(result, call, response, id);

    }


    //显示popWindow时间item
    private void showPopupWindowDate(List<SpecifiedLearningBusinessBean.RowsBean> rows) {
        // Inflates a full-screen focusable popup listing the given plans, with a cancel button, a
        // button that opens the course without a plan, and list items that open it with that
        // plan's sn.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindowlearnplan_layout,null);
        //声明popwindow
       mPopWindowPlan = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,true);
       LinearLayout linlay9 = (LinearLayout) view.findViewById(R.id.checkdate_le);
        //水印listView
        ListView listView = (ListView) view.findViewById(R.id.lv_date);
        // textView4 is shown only when the list is height-capped, that is at three or more plans.
        TextView textView4 = (TextView) view.findViewById(R.id.tv_checkdate2);
        //cancel
        TextView textView = (TextView) view.findViewById(R.id.tv_checkdate4);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindowPlan.dismiss();
            }
        });
        //进入学习平台
        TextView textView_view = (TextView) view.findViewById(R.id.tv_checkdate3);
        // The same launch as the no-plan dialog in onSuccess: camera check first, then atpSn -1.
        textView_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CameraCanUseUtils.isCameraCanUse()) {
                    ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                    return;
                } else {
                    showLoadingDialog("正在加载");
                    //三级页面  courseSupermarktcSn
                    SharedPreferences sharedPreferenceswo = getActivity().getSharedPreferences("courseSupermarktcSn3", Context.MODE_PRIVATE);
                    int tcSn= sharedPreferenceswo.getInt("tcSn", 0);

                    int tcsn = tcSn;
                    // tcsn 课程
                    int atpSn=-1;
                    SharedPreferences sharedPreferences9 = getActivity().getSharedPreferences("readInterval8", Context.MODE_PRIVATE);
                    int readInterval = sharedPreferences9.getInt("readInterval", 0);
                    //公司标识
                    SharedPreferences sharedPreferences_ = getActivity().getSharedPreferences("adId13", Context.MODE_PRIVATE);
                    String orgId = sharedPreferences_.getString("orgId", "");
                    int minPer = sharedPreferences_.getInt("minPer", 0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tcsn", tcsn);
                    bundle.putInt("readInterval", readInterval);
                    bundle.putString("orgId",orgId);
                    bundle.putInt("minPer", minPer);
                    bundle.putInt("atpSn", atpSn);
                    startActivity(CourseSupermarketBusinessDetailsActivity.class, bundle);
                    // Dismissed after starting the activity; the camera-refused path leaves the
                    // popup open.
                    mPopWindowPlan.dismiss();

                }
            }
        });
        // The popup is shown before the adapter is attached; the list is filled just after.
        mPopWindowPlan.showAtLocation(lv_course,Gravity.CENTER,0,0);
        // With three or more plans the list height is fixed to three rows: one measured row plus
        // the divider, times 3. For example, a 60 px row and a 2 px divider give 186 px, so any
        // further plans scroll.
        if (rows.size() >= 3){
            //列表高度限制为三项，再加载适配器
            View listItem = mPopWindowPlanApt.getView(0, null, listView);
            // measure(0,0) passes UNSPECIFIED specs, so the row reports its natural height.
            listItem.measure(0,0);
            int h = listView.getDividerHeight() + listItem.getMeasuredHeight();
            int modify = h*3;
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = modify;
            listView.setAdapter(mPopWindowPlanApt);
            textView4.setVisibility(View.VISIBLE);
        }else {
            listView.setAdapter(mPopWindowPlanApt);
            textView4.setVisibility(View.INVISIBLE);
        }
        //水印listView点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showLoadingDialog("正在加载");
                // The clicked plan's sn is passed as atpSn instead of -1.
                SpecifiedLearningBusinessBean.RowsBean item1 = (SpecifiedLearningBusinessBean.RowsBean) mPopWindowPlanApt.getItem(position);
                int sn = item1.getSn();
                //三级页面
                SharedPreferences sharedPreferenceswo = getActivity().getSharedPreferences("courseSupermarktcSn3", Context.MODE_PRIVATE);
               int tcSnwo = sharedPreferenceswo.getInt("tcSn", 0);
                SharedPreferences sharedPreferences9 = getActivity().getSharedPreferences("readInterval8", Context.MODE_PRIVATE);
                int readInterval = sharedPreferences9.getInt("readInterval", 0);
                //公司标识
                SharedPreferences sharedPreferences_ = getActivity().getSharedPreferences("adId13", Context.MODE_PRIVATE);
                String orgId = sharedPreferences_.getString("orgId", "");
                int minPer = sharedPreferences_.getInt("minPer", 0);

                Bundle bundle = new Bundle();
                bundle.putInt("tcsn", tcSnwo);
                bundle.putInt("readInterval",readInterval);
                bundle.putString("orgId",orgId);
                bundle.putInt("minPer",minPer);
                bundle.putInt("atpSn",sn);
                startActivity(CourseSupermarketBusinessDetailsActivity.class,bundle);


                mPopWindowPlan.dismiss();
            }
        });



    }
    //验证专项事业开始学习
    private void initcoursesupermaketCheckDateData() {
        // Third step of the chain, run after the id 3 check returns code 0: it asks for the user's
        // plans in the stored organisation with id 4. Without the logged-in user's data it stops,
        // and nothing opens.
        SharedPreferences sharedPreferenceswo = getActivity().getSharedPreferences("adId13", Context.MODE_PRIVATE);
        String orgId = sharedPreferenceswo.getString("orgId", "");
        LoginUserBean.DataBean dateUser = UserManger.getUserInfo().getData();
        if(dateUser==null){
            return;
        }
        String userId = dateUser.getUserId();

        new Login().getSpecifiedBusinessLearning(orgId,userId,1,0,1,1000,this,4);
    }

    /**
     * Only ids 2 and 3 get dialogs: the server message is shown for codes 2813 and 1824 on id 2
     * and for 1812 on id 3. If the body does not parse, the code reads as 0 and no dialog appears;
     * the base class handler runs for every id.
     */
    @Override
    public void onError(String result, Call call, Response response, int id) {
        if (id == 2) {
            //企业用户学习验证错误开始
            CheckBean checkBean = null;
            try {
                checkBean = JSON.parseObject(result, CheckBean.class);
            } catch (Exception e) {
            }
            int code2 = checkBean == null ? 0 : checkBean.getCode();
            if (code2 == 2813) {
                String msg = checkBean.getMsg();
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
            }else if(code2 == 1824){
                String msg = checkBean.getMsg();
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
        } else if (id == 3) {
            //上岗证错误开始
            CheckBean checkBean = null;
            try {
                checkBean = JSON.parseObject(result, CheckBean.class);
            } catch (Exception e) {
            }
            int code2 = checkBean == null ? 0 : checkBean.getCode();
            if (code2 == 1812) {
                String msg2 = checkBean.getMsg();
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                builder.setMessage(msg2);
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

        super.onError(result, call, response, id);
    }

    /**
     * Each time the fragment becomes visible again, the list is refreshed and a page is requested.
     */
    @Override
    public void onUserVisible() {
        lv_course.refresh();
        requestData();
    }

    /**
     * Sets up the vertical list, its wrapped adapter, pull-to-refresh, load-more and item click,
     * then starts a refresh. Refresh resets firstIndex to 1 so onSuccess replaces the list;
     * load-more advances it by pageSize so onSuccess appends.
     */
    private void initUi()
    {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_course.setLayoutManager(linearLayoutManager);

        courseSuperAdatper = new CourseSuperAdatper(getContext());
        // LRecyclerViewAdapter wraps the course adapter; item clicks are registered on the
        // wrapper, while rows are read from courseSuperAdatper.
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(courseSuperAdatper);

        lv_course.setAdapter(lRecyclerViewAdapter1);

        //设置底部加载颜色
        lv_course.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        //设置底部加载文字提示
        lv_course.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_course.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstIndex = 1;
                requestData();
            }
        });

        lv_course.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                firstIndex += pageSize;
                requestData();
            }
        });

        // Tapping the empty view retries with a refresh.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_course.refresh();
            }
        });

        lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Repeat taps judged too fast by Utils.isFastDoubleClick are dropped, so one tap
                // starts one check chain.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                try {
                 //根据Mark判断是否能点击事件
                 SharedPreferences sharedPreferencesMark = getActivity().getSharedPreferences("Mark8", Context.MODE_PRIVATE);
                 // Defaults to 1 when no Mark was stored, so only an explicit 0 from the arguments
                 // blocks opening and shows the disabled-user dialog.
                 int MarkMain = sharedPreferencesMark.getInt("Mark", 1);
                 if(MarkMain == 0){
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
                 }

                    // The chosen course's tcSn is saved to courseSupermarktcSn3 before the check
                    // starts, because every later step of the chain reads it from there.
                    CourseSuperBean.RowsBean rowsBean = courseSuperAdatper.getDataList().get(position);
                    //参数   tcSn   课程id
                    int tcSn = rowsBean.getTcSn();
                    //存储
                    SharedPreferences sharedPreferences_ = getActivity().getSharedPreferences("courseSupermarktcSn3", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit9 = sharedPreferences_.edit();
                    edit9.putInt("tcSn", tcSn);
                    edit9.commit();
                    initspeciacoursesupermaketCheckData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        lv_course.refresh();
    }
    /**
     * First step of the chain: checks the user against the stored organisation with id 2, passing
     * the fixed value 3. It stops when no user data is present.
     */
    private void initspeciacoursesupermaketCheckData(){
        //验证开始  return code,msg
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if(userInfo==null){
            return;
        }
        String userId = userInfo.getUserId();

        SharedPreferences sharedPreferenceswo = getActivity().getSharedPreferences("adId13", Context.MODE_PRIVATE);
        String orgIdwo = sharedPreferenceswo.getString("orgId", "");

        new Login().getlearncoursesupermaketBusinessCheck(userId,orgIdwo,3,this,2);
    }

    //验证业务完成
    private void initcoursesupermaketCheckData() {
        // Second step, run after id 2 returns code 0: sends the user, the organisation, the stored
        // tcSn and the stored readInterval as craftSn, with id 3.
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if(userInfo==null){
           return;
        }
        String userId = userInfo.getUserId();
        //三级页面
        SharedPreferences sharedPreferences9 = getActivity().getSharedPreferences("readInterval8", Context.MODE_PRIVATE);
        int craftSn = sharedPreferences9.getInt("readInterval", 0);
        //三级页面  courseSupermarktcSn
        SharedPreferences sharedPreferenceswo = getActivity().getSharedPreferences("courseSupermarktcSn3", Context.MODE_PRIVATE);
        int tcSn = sharedPreferenceswo.getInt("tcSn", 0);
        //公司标识
        SharedPreferences sharedPreferenceswo23 = getActivity().getSharedPreferences("adId13", Context.MODE_PRIVATE);
        String orgIdwo = sharedPreferenceswo23.getString("orgId", "");

        new Login().getPreJobTrainingandcoursesupermaketCheck(userId, orgIdwo, tcSn, craftSn,this,3);
    }

}
