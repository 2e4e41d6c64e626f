/*
 * Shows a regional statistics screen with one safety training module and three hazard modules,
 * each drawn as a summary block plus a paged ranking list, filtered by area, industry and sort
 * order. The filters live in two SharedPreferences files, and the popups, initHoleData, onSuccess
 * and the row adapter all read or write them. "GovernmentHiddenDangerStatisticsActivity" holds
 * adId, name (the module), orderMark and ftId, "subadid" holds the chosen sub-area id, and
 * onDestroy wipes both. initData stores defaults and requests the area data (code 1) and the
 * industry dictionary. The code 1 reply picks the sub-area and refreshes the list, whose refresh
 * listener calls initHoleData. initHoleData sends a summary request (code 2 or 4) and a ranking
 * request (code 3 or 5) through Login with this activity as callback, and onSuccess dispatches
 * each reply on that code.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.ChoiceCompayApt;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.StrationCityApt;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.CompanyDictBean;
import com.garsalix.drivertransportjs.bean.ModularBean;
import com.garsalix.drivertransportjs.bean.NewHolehotelBean;
import com.garsalix.drivertransportjs.bean.SafetyrankingBean;
import com.garsalix.drivertransportjs.bean.StrationCityBean;
import com.garsalix.drivertransportjs.bean.StudystatisticsBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GovernmentHiddenDangerStatisticsActivity extends TwoBaseAty {
    @Bind(R.id.tv_holetotal2)
    TextView tv_holetotal2;
    @Bind(R.id.img_hiddenback)
    ImageView img_hiddenback;
    @Bind(R.id.img_holetotal1)
    ImageView img_holetotal1;
    @Bind(R.id.tv_holetotal1)
    TextView tv_holetotal1;
    /**
     * Bound to the layout id tv_holetotal30. It is the sub-area picker button, and it is hidden
     * when the area has no sub-areas.
     */
    @Bind(R.id.tv_holetotal30)
    TextView tv_nextholetotal30;
    @Bind(R.id.tv_holetotal37)
    TextView tv_holetotal37;
    @Bind(R.id.tv_holetotal38)
    TextView tv_holetotal38;
    @Bind(R.id.tv_holetotal134)
    TextView tv_holetotal134;
    @Bind(R.id.re_hole4)
    RelativeLayout re_hole4;
    @Bind(R.id.tv_holetotal3)
    TextView tv_holetotal3;
    @Bind(R.id.le_holetotal1)
    LinearLayout le_holetotal1;
    @Bind(R.id.re_hole6)
    RelativeLayout re_hole6;
    @Bind(R.id.le_holetotal)
    LinearLayout le_holetotal;
    @Bind(R.id.re_hole5)
    RelativeLayout re_hole5;
    @Bind(R.id.tv_holetotal6)
    TextView tv_holetotal6;
    @Bind(R.id.tv_holetotal7)
    TextView tv_holetotal7;
    @Bind(R.id.tv_holetotal10)
    TextView tv_holetotal10;
    @Bind(R.id.tv_holetotal11)
    TextView tv_holetotal11;
    @Bind(R.id.tv_holetotal132)
    TextView tv_holetotal132;
    @Bind(R.id.tv_holetotal133)
    TextView tv_holetotal133;
    @Bind(R.id.tv_shengxu)
    TextView tv_shengxu;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.lv_hidden)
    LRecyclerView lv_hidden;
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.tv_drivierregistration4)
    TextView tv_drivierregistration4;

    /**
     * Each popup field holds the most recently opened popup, so that popup's item listener can
     * dismiss it. A new popup is built on every open.
     */
    private PopupWindow mchoiceCompanyPopWindow;
    /**
     * Industry choices for the popup: the dictionary rows, with a "全部行业" entry (ddId 0) placed
     * first by initdataDict. initHoleData treats ddId 0 as no industry filter.
     */
    ArrayList<CompanyDictBean.RowsBean> companydictlist = new ArrayList<>();
    private ListView lv_choicecompany;
    private ChoiceCompayApt choiceCompayApt;
    private PopupWindow mStratisCityPopWindow;
    /**
     * Sub-areas of the current area, led by a "请选择" entry that carries the parent area's own id;
     * the code 1 reply fills it. It stays empty until then, and while empty the sub-area popup
     * does not open.
     */
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList = new ArrayList<>();
    private StrationCityApt strationCityApt;
    /**
     * Area name from the code 1 reply. It is written back into tv_holetotal1 whenever a sub-area
     * is picked.
     */
    private String adName;
    /**
     * Training summary rows with computed completion percentages from the code 2 reply; handed to
     * the training chart screen.
     */
    ArrayList<StudystatisticsBean.RowsBean> studylist = new ArrayList<>();
    /**
     * Per-period hazard rows with warning and alarm percentages for the current module, from the
     * code 4 reply and in reversed reply order. Handed to the warning and alarm chart screens.
     */
    ArrayList<NewHolehotelBean.DataBean.InfoLwStatNoBean> firmlist = new ArrayList<>();
    /**
     * Last month in yyyy-MM form, written by the training branch of initHoleData.
     */
    private String endTime;
    private PopupWindow mchoiceModularPopWindow;
    private ModularApt modularApt;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    private Rankadatper rankadatper;
    /**
     * Starting index sent with each ranking request. It is 1 after a refresh, then 31, 61 and so
     * on as load-more adds pageSize, so it is not a page counter. Replies treat firstIndex == 1 as
     * the first page and replace the rows; any other value appends.
     */
    private Integer firstIndex = 1;
    /**
     * Rows requested per ranking page. A reply with fewer rows than this marks the list as fully
     * loaded.
     */
    private Integer pageSize = 30;
    /**
     * Backing list of ModularApt, cleared and refilled each time the module popup opens.
     */
    ArrayList<ModularBean> Modularlist = new ArrayList<>();

    /**
     * Single click handler for the eight views wired in the binder. The three chart buttons and
     * the module picker ignore rapid repeat taps through Utils.isFastClicker. Each chart launch
     * passes a list that an earlier reply filled, so a launch before that reply sends an empty
     * list.
     */
    @OnClick({R.id.re_hole4, R.id.tv_holetotal2,R.id.img_hiddenback,R.id.tv_holetotal30,R.id.tv_holetotal134,
            R.id.tv_holetotal132,R.id.tv_holetotal133,R.id.tv_shengxu})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_holetotal132:
                //点击跳转预警折线图
                if(Utils.isFastClicker()){
                    return;
                }
                // The chart screen gets the current module name, read back from preferences,
                // together with firmlist as the code 4 reply computed it for that module.
                SharedPreferences sharedPreferences =getSharedPreferences("GovernmentHiddenDangerStatisticsActivity", MODE_PRIVATE);
                String name = sharedPreferences.getString("name", "");
                Bundle bundle = new Bundle();
                bundle.putSerializable("firmlist",firmlist);
                bundle.putString("name",name);
                startActivity(EarlywarningActivity.class,bundle);
                break;
            case R.id.tv_holetotal133:
                //点击跳转报警折线图
                if(Utils.isFastClicker()){
                    return;
                }
                SharedPreferences sharedPreferences1 =getSharedPreferences("GovernmentHiddenDangerStatisticsActivity", MODE_PRIVATE);
                String name1 = sharedPreferences1.getString("name", "");
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("firmlist",firmlist);
                bundle1.putString("name",name1);
                startActivity(CallthepoliceActivity.class,bundle1);
                break;
            case R.id.tv_holetotal134:
                //点击跳转安全折线图
                if(Utils.isFastClicker()){
                    return;
                }
                // studylist comes from the code 2 reply, which clears it before refilling. After
                // an empty reply the chart screen therefore receives an empty list.
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("studylist",studylist);
                startActivity(SafetyTrainingBrokenLineDiagramActivity.class,bundle3);
                break;
            // The sub-area popup opens only after the code 1 reply has filled nextDataList. When
            // the area has no sub-areas, that reply hides this button instead.
            case R.id.tv_holetotal30:
                if(nextDataList.size()==0){
                    return;
                }else{
                    showStrationCityPopwindow();
                }
                break;
            case R.id.re_hole4:
                if(Utils.isFastClicker()){
                    return;
                }
                showModularPopwindow();
                break;
            // Has no fast-click guard. The popup shows choiceCompayApt, which is built only in the
            // dictionary reply.
            case R.id.tv_holetotal2:
                showCompanyPopwindow();
                break;
            case R.id.img_hiddenback:
                finish();
                break;
            // Toggles the sort. A label of "升序排列" stores desc and shows "降序排列", and the reverse;
            // any other label text changes nothing. orderMark is committed before the reload
            // because initHoleData reads it back from preferences.
            case R.id.tv_shengxu:
                if(tv_shengxu.getText().toString().equals("升序排列")){
                    SharedPreferences sharedPreferences2 =getSharedPreferences("GovernmentHiddenDangerStatisticsActivity", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences2.edit();
                    editor.putString("orderMark","desc");
                    editor.commit();
                    tv_shengxu.setText("降序排列");
                    // refresh() fires the list's refresh listener, which resets firstIndex to 1.
                    // The ranking reply therefore replaces the rows instead of appending them
                    // after a later page.
                    lv_hidden.refresh();
                    initHoleData();
                }else if(tv_shengxu.getText().toString().equals("降序排列")){
                    SharedPreferences sharedPreferences2 =getSharedPreferences("GovernmentHiddenDangerStatisticsActivity", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences2.edit();
                    editor.putString("orderMark","asc");
                    editor.commit();
                    tv_shengxu.setText("升序排列");
                    lv_hidden.refresh();
                    initHoleData();
                }
                break;
        }
    }

    /**
     * Builds a fresh popup with the four module names on every open and anchors it under
     * tv_holetotal3. initHoleData, the code 4 reply and Rankadatper compare against these exact
     * strings, so a change to a name must be made in all of them.
     */
    private void showModularPopwindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.choicecompanypopwindow_layout, null);
        mchoiceModularPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView lv_choicesex = (ListView) view.findViewById(R.id.lv_choicecompany);
        Modularlist.clear();
        Modularlist.add(new ModularBean("安全培训统计"));
        Modularlist.add(new ModularBean("企业管理隐患统计"));
        Modularlist.add(new ModularBean("从业人员管理隐患统计"));
        Modularlist.add(new ModularBean("车辆装备管理隐患统计"));
        modularApt = new ModularApt(this,  Modularlist, R.layout.popwindow_sex_item_layout);
        lv_choicesex.setAdapter(modularApt);
        // 显示popupWindow
        mchoiceModularPopWindow.showAsDropDown(tv_holetotal3);
        lv_choicesex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mchoiceModularPopWindow.dismiss();
                // The chosen name is committed to preferences before the reload because
                // initHoleData and every later row bind read the module from preferences, not from
                // the label.
                String moudlarname = modularApt.getItem(position).getName();
                SharedPreferences sharedPreferences =getSharedPreferences("GovernmentHiddenDangerStatisticsActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("name",moudlarname);
                editor.commit();
                tv_holetotal3.setText(moudlarname);
                lv_hidden.refresh();
                initHoleData();

            }
        });
    }

    /**
     * Does nothing; loading is driven from initData and the list listeners.
     */
    @Override
    public void requestData() {

    }

    /**
     * Expects the launch intent's extras to carry an "adId" string. Defaults are committed before
     * any request is sent: the training module, ascending order, and the parent adId. The code 1
     * reply later gives that parent adId to the "请选择" entry.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle extras = getIntent().getExtras();
        String glabnoitce_adid = extras.getString("adId");
        SharedPreferences sharedPreferences =getSharedPreferences("GovernmentHiddenDangerStatisticsActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("adId",glabnoitce_adid);
        editor.putString("name","安全培训统计");
        editor.putString("orderMark","asc");
        editor.commit();
        // Both requests finish later through callbacks. The ranking list is not loaded here but
        // when the code 1 reply calls lv_hidden.refresh(), which relies on the listeners that
        // initUi sets up.
        initstrationDivision( glabnoitce_adid );
        initdataDict();
        initUi();

    }

    /**
     * Sets up the vertical ranking list with Rankadatper wrapped in an LRecyclerViewAdapter, which
     * supplies the refresh header and load-more footer. Refresh restarts at index 1, load-more
     * advances by pageSize and reloads with the same filters, and a tap on the empty view triggers
     * a refresh.
     */
    private void initUi() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_hidden.setLayoutManager(linearLayoutManager);
        //创建适配器
        rankadatper = new Rankadatper(this);
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(rankadatper);
        //添加适配器
        lv_hidden.setAdapter(lRecyclerViewAdapter1);
        lv_hidden.setFooterViewColor(com.garsalix.drivertransportjs.R.color.colorAccent, com.garsalix.drivertransportjs.R.color.dark, android.R.color.white);
        lv_hidden.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_hidden.setOnRefreshListener(new OnRefreshListener() {
            // Resetting firstIndex here is what makes the next ranking reply replace the rows. The
            // popups and the sort toggle rely on this when they call refresh().
            @Override
            public void onRefresh() {
                firstIndex = 1;
                initHoleData();
            }
        });
        lv_hidden.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after the first page firstIndex goes from 1 to 31, so the next request
                // starts at 31 with the same pageSize of 30.
                firstIndex = firstIndex + pageSize;
                initHoleData();
            }
        });
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lv_hidden.refresh();
            }
        });
    }

    /**
     * Requests division data for the given area under request code 1, the code that onSuccess
     * parses as StrationCityBean.
     */
    private void initstrationDivision( String glabnoitce_adid ) {
        Login login = new Login();
        login.getstrationDivision( glabnoitce_adid , this,1);
    }

    /**
     * Fetches the industry dictionary with OkGo, tagged with this activity. On success it puts a
     * "全部行业" entry with ddId 0 at the head, commits it as the default ftId, shows its name and
     * builds the popup adapter.
     */
    private void initdataDict() {
        GetRequest get= (GetRequest) OkGo.get("http://api.example:8000/sys/dataDict/100").tag(this);
        get.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                CompanyDictBean companyDictBean = JSON.parseObject(s, CompanyDictBean.class);
                List<CompanyDictBean.RowsBean> rows = companyDictBean.getRows();
                companydictlist.clear();
                companydictlist.addAll(rows);
                //倒序
                Collections.reverse(companydictlist);
                CompanyDictBean.RowsBean rowsBean = new CompanyDictBean.RowsBean();
                rowsBean.setDname("全部行业");
                rowsBean.setDdId(0);
                companydictlist.add(rowsBean);
                //再倒序回来
                Collections.reverse(companydictlist);
                //第一个默认点击状态
                String dName = companydictlist.get(0).getDname();
                int ddId = companydictlist.get(0).getDdId();
                SharedPreferences sharedPreferences =getSharedPreferences("GovernmentHiddenDangerStatisticsActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("ftId",ddId);
                editor.commit();
                tv_holetotal2.setText(dName);
                //创建适配器
                choiceCompayApt = new ChoiceCompayApt(GovernmentHiddenDangerStatisticsActivity.this, companydictlist, R.layout.holecompany_item_layout);
            }

            // Failures only reach the base callback. tv_holetotal2 keeps its layout text and
            // choiceCompayApt stays unset.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }
    /**
     * Builds a new popup over choiceCompayApt on each open, anchored under tv_holetotal2. Picking
     * an entry commits its ddId as ftId and reloads from the first page; 0 from the "全部行业" entry
     * means all industries.
     */
    private void showCompanyPopwindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.choicecompanypopwindow_layout, null);
        mchoiceCompanyPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        lv_choicecompany = (ListView) view.findViewById(R.id.lv_choicecompany);
        lv_choicecompany.setAdapter(choiceCompayApt);
        // 显示popupWindow
        mchoiceCompanyPopWindow.showAsDropDown(tv_holetotal2);
        lv_choicecompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mchoiceCompanyPopWindow.dismiss();
                String dtname = choiceCompayApt.getItem(position).getDname();
                int ddId = choiceCompayApt.getItem(position).getDdId();
                SharedPreferences sharedPreferences =getSharedPreferences("GovernmentHiddenDangerStatisticsActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("ftId",ddId);
                editor.commit();
                lv_hidden.refresh();
                initHoleData();
                tv_holetotal2.setText(dtname);

            }
        });
    }
    //选择下一级行政地区
    private void showStrationCityPopwindow() {
        // Shows nextDataList under the sub-area button. Picking an entry stores its id as "adId"
        // in the separate "subadid" file, which initHoleData reads as the area filter; the parent
        // adId in the main file is left unchanged.
        View view = LayoutInflater.from(this).inflate(R.layout.strationcitypopwindow_item_layout, null);
        mStratisCityPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView lv_strationcity = (ListView)view.findViewById(R.id.lv_strationcity);
        lv_strationcity.setAdapter(strationCityApt);
        // 显示popupWindow
        mStratisCityPopWindow.showAsDropDown(tv_nextholetotal30);
        lv_strationcity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mStratisCityPopWindow.dismiss();
                String nextAdName = strationCityApt.getItem(position).getNextAdName();
                String NextAdId = strationCityApt.getItem(position).getNextAdId();
                SharedPreferences sharedPreferences =getSharedPreferences("subadid", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("adId",NextAdId);
                editor.commit();
                lv_hidden.refresh();
                initHoleData();
                // tv_holetotal1 keeps the parent area name, while the picker button shows the
                // chosen sub-area.
                tv_holetotal1.setText(adName);
                tv_nextholetotal30.setText(nextAdName);

            }
        });
    }


    /**
     * Builds the summary and ranking requests from the stored filters: the area from "subadid",
     * and the industry, module and order from the main file. The module name sets the labels,
     * which summary block is visible, the date range and which Login calls run. A name matching
     * none of the four sends nothing, and an orderMark other than asc or desc sends only the
     * summary request. Industry 0 is sent as an empty string; any other ftId is sent as its
     * decimal text.
     */
    private void initHoleData() {
        SharedPreferences sharedPreferences1 =getSharedPreferences("subadid", MODE_PRIVATE);
        String adId = sharedPreferences1.getString("adId", "");
        SharedPreferences sharedPreferences =getSharedPreferences("GovernmentHiddenDangerStatisticsActivity", MODE_PRIVATE);
        int ftId = sharedPreferences.getInt("ftId", 0);
        String name = sharedPreferences.getString("name", "");
        String orderMark = sharedPreferences.getString("orderMark", "");
        // Training: the code 2 summary covers the twelve months ending last month, and the code 3
        // ranking covers the current month (endYear).
        if(name.equals("安全培训统计")){
            tv_drivierregistration4.setText("完成数");
            tv_title.setText("企业安全培训每月完成率排名");
            le_holetotal1.setVisibility(View.VISIBLE);
            re_hole6.setVisibility(View.VISIBLE);
            le_holetotal.setVisibility(View.GONE);
            re_hole5.setVisibility(View.GONE);
            //逻辑运算
            SimpleDateFormat df =new SimpleDateFormat("MM");//设置月份格式
            SimpleDateFormat df1=new SimpleDateFormat("yyyy-MM");//设置年月格式
            //开始月份
            Calendar calendar = Calendar.getInstance();
            Date date = calendar.getTime();
            String endY = df.format(date);//String类型 当前月份
            String endYear = df1.format(date);//String类型 当前年份月份
            // Both branches give the same value. Moving back one month from January already lands
            // in December of the prior year, and the digits 12 in the pattern are printed
            // literally, which matches that month.
            if (endY.equals("01")){
                //如果是1月份，上个月就应该是去年的12月
                SimpleDateFormat df2=new SimpleDateFormat("yyyy-12");//设置年月格式
                calendar.add(Calendar.MONTH,-1);
                endTime = df2.format(calendar.getTime());//String类型去年12月份
            }else{
                //下面是对calendar进行定位
                calendar.add(Calendar.MONTH,-1);
                endTime = df1.format(calendar.getTime());//String类型上个月份
            }
            // The calendar already points at last month, so stepping back a year gives that month
            // one year earlier. Example: run in March, endTime is February of this year and
            // startTime is February of last year.
            calendar.add(Calendar.YEAR,-1);
            String startTime = df1.format(calendar.getTime());//String类型上年份月份
            if(ftId==0){
                //点击的是全部行业
                Login login = new Login();
                login.getSafetytrainingstatistics( startTime , endTime , adId , "" , this,2);
                if(orderMark.equals("asc")){
                    Login login1 = new Login();
                    login1.getRankingSafetytrainingstatistics( endYear , "asc" , adId , "" , firstIndex , pageSize , this,3);
                }else if (orderMark.equals("desc")){
                    Login login1 = new Login();
                    login1.getRankingSafetytrainingstatistics( endYear , "desc" , adId , "" , firstIndex , pageSize , this,3);
                }

            }else{
                Login login = new Login();
                login.getSafetytrainingstatistics( startTime , endTime , adId , ftId+"" , this,2);
                if(orderMark.equals("asc")){
                    Login login1 = new Login();
                    login1.getRankingSafetytrainingstatistics( endYear , "asc" , adId , ftId+"" , firstIndex ,pageSize , this,3);
                }else if (orderMark.equals("desc")){
                    Login login1 = new Login();
                    login1.getRankingSafetytrainingstatistics( endYear , "desc" , adId , ftId+"" , firstIndex , pageSize , this,3);
                }
            }
        }else if (name.equals("企业管理隐患统计")){
            tv_drivierregistration4.setText("隐患数");
            tv_title.setText("企业管理隐患统计排名");
            le_holetotal1.setVisibility(View.GONE);
            re_hole6.setVisibility(View.GONE);
            le_holetotal.setVisibility(View.VISIBLE);
            re_hole5.setVisibility(View.VISIBLE);
            //逻辑运算
            SimpleDateFormat df1=new SimpleDateFormat("yyyy-MM-dd");//设置年月日格式
            Date date1 = new Date();
            String endDate = df1.format(date1);//String类型今天的时间
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date1);
            // Calendar handles the step back across a month or year boundary, so the window is
            // always seven days.
            calendar1.add(Calendar.DATE,-7);//最近一个星期
            String startTime = df1.format(calendar1.getTime());
            if(ftId==0){
                //点击的是全部行业
                Login login = new Login();
                login.getholestatistics( startTime , endDate , adId , "" , "" , this,4);
                if(orderMark.equals("asc")){
                    Login login1 = new Login();
                    login1.getRankingholestatistics( 1 , "asc" , adId , "" , firstIndex , pageSize , this,5);
                }else if (orderMark.equals("desc")){
                    Login login1 = new Login();
                    login1.getRankingholestatistics( 1 , "desc" , adId , "" , firstIndex , pageSize , this,5);
                }
            }else{
                Login login = new Login();
                login.getholestatistics( startTime , endDate , adId , ftId+"" , "" , this,4);
                if(orderMark.equals("asc")){
                    Login login1 = new Login();
                    login1.getRankingholestatistics( 1 , "asc" , adId , ftId+"" , firstIndex , pageSize , this,5);
                }else if (orderMark.equals("desc")){
                    Login login1 = new Login();
                    login1.getRankingholestatistics( 1 , "desc" , adId , ftId+"" , firstIndex , pageSize , this,5);
                }
            }

        }else if (name.equals("从业人员管理隐患统计")){
            tv_drivierregistration4.setText("隐患数");
            tv_title.setText("从业人员管理隐患统计排名");
            le_holetotal1.setVisibility(View.GONE);
            re_hole6.setVisibility(View.GONE);
            le_holetotal.setVisibility(View.VISIBLE);
            re_hole5.setVisibility(View.VISIBLE);
            //逻辑运算
            SimpleDateFormat df1=new SimpleDateFormat("yyyy-MM-dd");//设置年月日格式
            Date date1 = new Date();
            String endDate = df1.format(date1);//String类型今天的时间
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date1);
            calendar1.add(Calendar.DATE,-7);//最近一个星期
            String startTime = df1.format(calendar1.getTime());
            if(ftId==0){
                //点击的是全部行业
                Login login = new Login();
                login.getholestatistics( startTime , endDate , adId , "" , "" , this,4);
                if(orderMark.equals("asc")){
                    Login login1 = new Login();
                    login1.getRankingholestatistics( 2 , "asc" , adId , "" , firstIndex , pageSize , this,5);
                }else if (orderMark.equals("desc")){
                    Login login1 = new Login();
                    login1.getRankingholestatistics( 2 , "desc" , adId , "" , firstIndex , pageSize , this,5);
                }
            }else{
                Login login = new Login();
                login.getholestatistics( startTime , endDate , adId , ftId+"" , "" , this,4);
                if(orderMark.equals("asc")){
                    Login login1 = new Login();
                    login1.getRankingholestatistics( 2 , "asc" , adId , ftId+"" , firstIndex , pageSize , this,5);
                }else if (orderMark.equals("desc")){
                    Login login1 = new Login();
                    login1.getRankingholestatistics( 2 , "desc" , adId , ftId+"" , firstIndex , pageSize , this,5);
                }
            }
        }else if (name.equals("车辆装备管理隐患统计")){
            tv_drivierregistration4.setText("隐患数");
            tv_title.setText("车辆装备管理隐患统计排名");
            le_holetotal1.setVisibility(View.GONE);
            re_hole6.setVisibility(View.GONE);
            le_holetotal.setVisibility(View.VISIBLE);
            re_hole5.setVisibility(View.VISIBLE);
            //逻辑运算
            SimpleDateFormat df1=new SimpleDateFormat("yyyy-MM-dd");//设置年月日格式
            Date date1 = new Date();
            String endDate = df1.format(date1);//String类型今天的时间
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date1);
            calendar1.add(Calendar.DATE,-7);//最近一个星期
            String startTime = df1.format(calendar1.getTime());
            if(ftId==0){
                //点击的是全部行业
                Login login = new Login();
                login.getholestatistics( startTime , endDate , adId , "" , "" , this,4);
                if(orderMark.equals("asc")){
                    Login login1 = new Login();
                    login1.getRankingholestatistics( 3 , "asc" , adId , "" , firstIndex , pageSize , this,5);
                }else if (orderMark.equals("desc")){
                    Login login1 = new Login();
                    login1.getRankingholestatistics( 3 , "desc" , adId , "" , firstIndex , pageSize , this,5);
                }
            }else{
                Login login = new Login();
                login.getholestatistics( startTime , endDate , adId , ftId+"" , "" , this,4);
                if(orderMark.equals("asc")){
                    Login login1 = new Login();
                    login1.getRankingholestatistics( 3 , "asc" , adId , ftId+"" , firstIndex , pageSize , this,5);
                }else if (orderMark.equals("desc")){
                    Login login1 = new Login();
                    login1.getRankingholestatistics( 3 , "desc" , adId , ftId+"" , firstIndex , pageSize , this,5);
                }
            }
        }

    }

    /**
     * The layout must contain every id bound in the ViewBinder, since each lookup there is
     * required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_government_hidden_danger_statistics;
    }



    /**
     * Receives all Login replies and dispatches on requestCode: 1 area, 2 training summary, 3
     * training ranking, 4 hazard summary, 5 hazard ranking. The base onSuccess runs at the end
     * only when a branch has not returned early.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        if (requestCode == 1){
            StrationCityBean strationCityBean = JSON.parseObject(result, StrationCityBean.class);
            StrationCityBean.DataBean data = strationCityBean.getData();
            adName = data.getAdName();
            // No sub-areas: the area itself becomes the filter in "subadid", and the sub-area
            // picker and its icon are hidden.
            if (data.getRecordCount() == 0){
                //当下一级没有数据时候，设置成等于当前的数据
                String adId = data.getAdId();
                SharedPreferences sharedPreferences = getSharedPreferences("subadid", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("adId", adId);
                editor.commit();
                img_holetotal1.setVisibility(View.GONE);
                tv_holetotal1.setText(adName);
                tv_nextholetotal30.setVisibility(View.GONE);
            }else{
                //当下一级有数据时候，可以点击选择下下一级的数据
                List<StrationCityBean.DataBean.NextListBean> nextList = data.getNextList();
                nextDataList.clear();
                nextDataList.addAll(nextList);
                //倒序
                Collections.reverse(nextDataList);
                StrationCityBean.DataBean.NextListBean rowsBean = new StrationCityBean.DataBean.NextListBean();
                rowsBean.setNextAdName("请选择");
                SharedPreferences sharedPreferences = getSharedPreferences("GovernmentHiddenDangerStatisticsActivity", MODE_PRIVATE);
                String adId = sharedPreferences.getString("adId", "");
                rowsBean.setNextAdId(adId);
                nextDataList.add(rowsBean);
                //再倒序回来
                Collections.reverse(nextDataList);
                //当下一级有值传过来得数据
                tv_nextholetotal30.setVisibility(View.VISIBLE);
                tv_holetotal1.setText(adName);
                tv_nextholetotal30.setText(nextDataList.get(0).getNextAdName());
                //并将第一次的数据默认为选择值保存起来
                String nextAdId = nextDataList.get(0).getNextAdId();//第一条数据的id值
                SharedPreferences sharedPreferences1 = getSharedPreferences("subadid", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences1.edit();
                editor.putString("adId", nextAdId);
                editor.commit();
                //创建适配器
                strationCityApt = new StrationCityApt(GovernmentHiddenDangerStatisticsActivity.this, nextDataList, R.layout.holecompany_item_layout);
            }
            // Refreshes only after "subadid" is committed, so the first load uses the resolved area.
            lv_hidden.refresh();
        }else if (requestCode == 2){
            StudystatisticsBean studystatisticsBean = JSON.parseObject(result, StudystatisticsBean.class);
            List<StudystatisticsBean.RowsBean> rows = studystatisticsBean.getRows();
            // Cleared before the empty check, so an empty reply leaves no stale training rows. The
            // early return also skips the base onSuccess.
            studylist.clear();
            if (rows.size() == 0){
                return;
            }
            for (int i = 0; i < rows.size(); i++) {
                int finishNo = rows.get(i).getFinishNo();
                Integer unfinishNo = rows.get(i).getUnfinishNo();
                // Example: 3 finished and 1 unfinished give div(3, 4, 2) = 0.75, stored as about
                // 75. A zero total is set to 0 explicitly because div would throw on a zero
                // divisor.
                int i1 = finishNo + unfinishNo;
                if (i1 == 0){
                    //没有培训人员时完成率为0
                    rows.get(i).setPer(0.0);
                    continue;
                }
                double div = div(finishNo, i1, 2);
                double v = div * 100;
                rows.get(i).setPer(v);
            }
            studylist.addAll(rows);
        }else if (requestCode == 3){
            // Ranking reply: index 1 replaces the adapter's rows, and later indexes append. A page
            // shorter than pageSize, or an empty later page, turns off load-more, while an empty
            // first page shows empty_view and clears the rows. Exceptions inside the try are only
            // printed, so the list still leaves its loading state below.
            SafetyrankingBean safetyrankingBean = JSON.parseObject(result, SafetyrankingBean.class);
            if (safetyrankingBean != null) {
                try {
                    if (safetyrankingBean.getRows() != null && safetyrankingBean.getRows().size() > 0) {
                        lv_hidden.setVisibility(View.VISIBLE);
                        if (firstIndex == 1) {//第一页
                            rankadatper.clear();
                            rankadatper.setDataList(safetyrankingBean.getRows());

                        } else {
                            rankadatper.addAll(safetyrankingBean.getRows());
                        }
                        if (safetyrankingBean.getRows().size() < pageSize) {
                            lv_hidden.setNoMore(true);
                        }

                    } else {
                        if (firstIndex == 1) {
                            lv_hidden.setEmptyView(empty_view);
                            rankadatper.clear();
                        } else {
                            lv_hidden.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // refreshComplete gets the received row count, or 0 when rows is null, so the
                // header and footer stop showing progress.
                lv_hidden.refreshComplete(safetyrankingBean.getRows() != null ? safetyrankingBean.getRows().size() : 0);
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        }else if (requestCode == 4){
            // Hazard summary: the module read from preferences chooses which count family fills
            // the fields. Alarm counts (Wt2) go to tv_holetotal6 and 7, and warning counts (Wt1)
            // to tv_holetotal10 and 11, each shown as the count and then "/total".
            NewHolehotelBean parse = JSON.parseObject(result, NewHolehotelBean.class);
            NewHolehotelBean.DataBean data = parse.getData();
            int firmStatNo = data.getFirmStatNo();//企业统计数
            int driverStatNo = data.getDriverStatNo();//从业人员统计数
            int vehStatNo = data.getVehStatNo();//车辆统计数
            int firmWt1No = data.getFirmWt1No();//企业发预警的数
            int driverWt1No = data.getDriverWt1No();//从业发预警的数
            int vehWt1No = data.getVehWt1No();//车辆发预警的数
            int firmWt2No = data.getFirmWt2No();//企业发报警的数
            int driverWt2No = data.getDriverWt2No();//从业发报警的数
            int vehWt2No = data.getVehWt2No();//车辆发报警的数
            SharedPreferences sharedPreferences =getSharedPreferences("GovernmentHiddenDangerStatisticsActivity", MODE_PRIVATE);
            String name = sharedPreferences.getString("name", "");
            if(name.equals("企业管理隐患统计")){
                tv_holetotal132.setText("所辖区域企业隐患预警百分比折线图");
                tv_holetotal133.setText("所辖区域企业隐患报警百分比折线图");
                tv_holetotal6.setText(""+firmWt2No);
                tv_holetotal7.setText("/"+firmStatNo);
                tv_holetotal10.setText(""+firmWt1No);
                tv_holetotal11.setText("/"+firmStatNo);
                List<NewHolehotelBean.DataBean.InfoLwStatNoBean> infoLwStatNo = data.getInfoLwStatNo();
                // With no period rows, the labels and counts are already updated but firmlist
                // keeps its previous contents, and the base onSuccess is skipped.
                if (infoLwStatNo.size() == 0){
                    return;
                }
                firmlist.clear();
                for (int i = 0; i < infoLwStatNo.size(); i++) {
                    int firmStatNo1 = infoLwStatNo.get(i).getFirmStatNo();//企业统计数
                    int firmWt1No1 = infoLwStatNo.get(i).getFirmWt1No();//企业预警数
                    int firmWt2No1 = infoLwStatNo.get(i).getFirmWt2No();//企业报警数
                    // A zero total gives 0 percent rather than a division. Example: 3 alarms among
                    // 8 give div(3, 8, 2) = 0.38 after 0.375 is rounded half up, about 38 percent.
                    if (firmStatNo1 ==0){
                        infoLwStatNo.get(i).setFirmStat2per(0.0);
                        infoLwStatNo.get(i).setFirmStat1per(0.0);
                    }else{
                        double div = div(firmWt2No1, firmStatNo1, 2);
                        infoLwStatNo.get(i).setFirmStat2per(div*100);//返回两位小数的百分比,以便show接口使用
                        double div1 = div(firmWt1No1, firmStatNo1, 2);
                        infoLwStatNo.get(i).setFirmStat1per(div1*100);//返回两位小数的百分比,以便show接口使用
                    }

                }
                firmlist.addAll(infoLwStatNo);
                //倒序
                Collections.reverse(firmlist);
            }else if (name.equals("从业人员管理隐患统计")){
                tv_holetotal132.setText("所辖区域从业隐患预警百分比折线图");
                tv_holetotal133.setText("所辖区域从业隐患报警百分比折线图");
                tv_holetotal6.setText(""+driverWt2No);
                tv_holetotal7.setText("/"+driverStatNo);
                tv_holetotal10.setText(""+driverWt1No);
                tv_holetotal11.setText("/"+driverStatNo);
                List<NewHolehotelBean.DataBean.InfoLwStatNoBean> infoLwStatNo = data.getInfoLwStatNo();
                if (infoLwStatNo.size() == 0){
                    return;
                }
                firmlist.clear();
                for (int i = 0; i < infoLwStatNo.size(); i++) {
                    int driverStatNo1 = infoLwStatNo.get(i).getDriverStatNo();//人员统计数
                    int driverWt1No1 = infoLwStatNo.get(i).getDriverWt1No();//人员预警数
                    int driverWt2No1 = infoLwStatNo.get(i).getDriverWt2No();//人员报警数
                    if (driverStatNo1 ==0){
                        infoLwStatNo.get(i).setDriverStat2per(0.0);
                        infoLwStatNo.get(i).setDriverStat1per(0.0);
                    }else{
                        double div = div(driverWt2No1, driverStatNo1, 2);
                        infoLwStatNo.get(i).setDriverStat2per(div*100);//返回两位小数的百分比,以便show接口使用
                        double div1 = div(driverWt1No1, driverStatNo1, 2);
                        infoLwStatNo.get(i).setDriverStat1per(div1*100);//返回两位小数的百分比,以便show接口使用
                    }

                }
                firmlist.addAll(infoLwStatNo);
                //倒序
                Collections.reverse(firmlist);
            }else if (name.equals("车辆装备管理隐患统计")){
                tv_holetotal132.setText("所辖区域车辆隐患预警百分比折线图");
                tv_holetotal133.setText("所辖区域车辆隐患报警百分比折线图");
                tv_holetotal6.setText(""+vehWt2No);
                tv_holetotal7.setText("/"+vehStatNo);
                tv_holetotal10.setText(""+vehWt1No);
                tv_holetotal11.setText("/"+vehStatNo);
                List<NewHolehotelBean.DataBean.InfoLwStatNoBean> infoLwStatNo = data.getInfoLwStatNo();
                if (infoLwStatNo.size() == 0){
                    return;
                }
                firmlist.clear();
                for (int i = 0; i < infoLwStatNo.size(); i++) {
                    int vehStatNo1 = infoLwStatNo.get(i).getVehStatNo();//车辆统计数
                    int vehWt1No1 = infoLwStatNo.get(i).getVehWt1No();//车辆预警数
                    int vehWt2No1 = infoLwStatNo.get(i).getVehWt2No();//车辆报警数
                    if (vehStatNo1 ==0){
                        infoLwStatNo.get(i).setVehStat2per(0.0);
                        infoLwStatNo.get(i).setVehStat1per(0.0);
                    }else{
                        double div2 = div(vehWt2No1, vehStatNo1, 2);
                        infoLwStatNo.get(i).setVehStat2per(div2*100);//返回两位小数的百分比,以便show接口使用
                        double div3 = div(vehWt1No1, vehStatNo1, 2);
                        infoLwStatNo.get(i).setVehStat1per(div3*100);//返回两位小数的百分比,以便show接口使用
                    }

                }
                firmlist.addAll(infoLwStatNo);
                //倒序
                Collections.reverse(firmlist);
            }

        }else if (requestCode == 5){
            // Handled the same way as code 3, for the hazard rankings, with the same firstIndex
            // and pageSize rules.
            SafetyrankingBean safetyrankingBean = JSON.parseObject(result, SafetyrankingBean.class);
            if (safetyrankingBean != null) {
                try {
                    if (safetyrankingBean.getRows() != null && safetyrankingBean.getRows().size() > 0) {
                        lv_hidden.setVisibility(View.VISIBLE);
                        if (firstIndex == 1) {//第一页
                            rankadatper.clear();
                            rankadatper.setDataList(safetyrankingBean.getRows());

                        } else {
                            rankadatper.addAll(safetyrankingBean.getRows());
                        }
                        if (safetyrankingBean.getRows().size() < pageSize) {
                            lv_hidden.setNoMore(true);
                        }

                    } else {
                        if (firstIndex == 1) {
                            lv_hidden.setEmptyView(empty_view);
                            rankadatper.clear();
                        } else {
                            lv_hidden.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                lv_hidden.refreshComplete(safetyrankingBean.getRows() != null ? safetyrankingBean.getRows().size() : 0);
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        }
        // Base handling, reached by every code whose branch did not return early.
        super.onSuccess(result, call, response, requestCode);
    }
    /**
     * Divides using BigDecimal values built from each number's Double.toString form, rounds half
     * up to scale places, and converts back to double. Callers pass scale 2 and multiply by 100,
     * so percentages resolve only to whole numbers: 1 of 3 gives 0.33, about 33. A negative scale
     * is rejected. A zero divisor makes BigDecimal throw ArithmeticException, which is why every
     * caller checks the total first.
     */
    public double div(double value1,double value2,int scale){//四舍五入,保留scale位小数
        if (scale < 0){
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.divide(b2,scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Wipes both preference files so this visit's filters do not carry into the next. initData
     * writes fresh defaults, but ftId and the "subadid" area would otherwise persist.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences sharedPreferences =getSharedPreferences("GovernmentHiddenDangerStatisticsActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
        SharedPreferences sharedPreferences1 =getSharedPreferences("subadid", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedPreferences1.edit();
        editor1.clear();
        editor1.commit();
    }

    //创建内部类--排名适配器类
    public class Rankadatper extends ListBaseAdapter<SafetyrankingBean.RowsBean> {
        protected Context context = null;

        public Rankadatper(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.rank_item_layout;
        }

        /**
         * Fills one ranking row. The module name is read from preferences on every bind, so after
         * a module switch the redrawn rows use the new columns. The rank is position + 1, so
         * appended pages continue the numbering: the first row of the second page of 30 shows 31.
         * Training rows show the expression finishNo + unfinishNo, then finishNo and tper; hazard
         * rows show statNo, wtNo and wtPer.
         */
        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            SafetyrankingBean.RowsBean rowsBean = getDataList().get(position);
            TextView tv_rank = holder.getView(R.id.tv_rank);
            TextView tv_rank1 = holder.getView(R.id.tv_rank1);
            TextView tv_rank2 = holder.getView(R.id.tv_rank2);
            TextView tv_rank3 = holder.getView(R.id.tv_rank3);
            TextView tv_rank4 = holder.getView(R.id.tv_rank4);
            SharedPreferences sharedPreferences =getSharedPreferences("GovernmentHiddenDangerStatisticsActivity", MODE_PRIVATE);
            String name = sharedPreferences.getString("name", "");
            if(name.equals("安全培训统计")){
                tv_rank.setText((position + 1) + "");
                tv_rank1.setText(rowsBean.getOrgName());
                tv_rank2.setText(rowsBean.getFinishNo() + rowsBean.getUnfinishNo() + "");
                tv_rank3.setText(rowsBean.getFinishNo() + "");
                tv_rank4.setText(rowsBean.getTper() + "%");
            }else{
                tv_rank.setText((position + 1) + "");
                tv_rank1.setText(rowsBean.getOrgName());
                tv_rank2.setText(rowsBean.getStatNo() + "" );
                tv_rank3.setText(rowsBean.getWtNo() + "");
                tv_rank4.setText(rowsBean.getWtPer() + "%");
            }
        }

    }

    //创建内部类--选择统计模块类
    public class ModularApt extends CommonAdapter<ModularBean> {
        /**
         * Keeps its own reference to the list it was given, which is the activity's Modularlist;
         * that list is cleared and refilled before each new adapter is built.
         */
        private Context context;
        private List<ModularBean> mList;
        public ModularApt(Context context, List<ModularBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        /**
         * Shows the module name at this position in the item's tv_sex view.
         */
        @Override
        public void convert(ViewHolder holder, ModularBean data, int position) {
            TextView tv_edit = holder.getView(R.id.tv_sex);
            tv_edit.setText(mList.get(position).getName());
        }
    }
}
