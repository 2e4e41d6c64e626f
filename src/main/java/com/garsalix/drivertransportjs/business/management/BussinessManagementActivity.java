/*
 * Lists organisations filtered by up to three linked area spinners, a company-type spinner and a
 * search text, in a list with pull-to-refresh and load-more. Area choices come back through
 * onSuccess tagged type 1, 2 or 3, and each fills the next spinner down; type 4 carries a page of
 * organisations. The spinner handlers keep no filter in fields. They write the chosen area id
 * under "nextAdId" and the company type under "ddid" in a private preferences file, and
 * onrefreshData reads both back for each list request. onDestroy wipes that file, and tapping a
 * row opens PersonnelManagementActivity for that organisation.
 */
package com.garsalix.drivertransportjs.business.management;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.ChoiceCompayApt;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.StrationCityApt;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.BussinessListBean;
import com.garsalix.drivertransportjs.bean.CompanyDictBean;
import com.garsalix.drivertransportjs.bean.StrationCityBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 企业管理
 */

public class BussinessManagementActivity extends TwoBaseAty {


    /**
     * These views are filled by the matching ViewBinder's bind and nulled by its unbind, so they
     * are usable only between those calls.
     */
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.sp_busness)
    Spinner sp_busness;
    @Bind(R.id.sp_busness1)
    Spinner sp_busness1;
    @Bind(R.id.sp_busness2)
    Spinner sp_busness2;
    @Bind(R.id.sp_busness3)
    Spinner sp_busness3;
    @Bind(R.id.ed_business)
    EditText ed_business;
    @Bind(R.id.tv_serach)
    TextView tv_serach;
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.lv_bussiness)
    LRecyclerView lv_bussiness;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bussiness_management;
    }


    /**
     * There is one adapter per area level, feeding sp_busness, sp_busness1 and sp_busness2 in that
     * order. Each is rebuilt on its matching onSuccess response and read back by that spinner's
     * selection handler.
     */
    private StrationCityApt strationCityApt;
    private StrationCityApt strationCityApt1;
    private StrationCityApt strationCityApt2;
    private String adId, channelId;
    /**
     * This is a 1-based row offset, not a page number. A refresh sets it to 1 and each load-more
     * adds pageSize, so with pageSize 10 the requests start at 1, 11 and 21. The type 4 branch
     * also tests it against 1 to choose between replacing and appending rows.
     */
    private int firstIndex = 1;
    private int pageSize = 10;
    /**
     * These are the backing lists for the three area adapters. Each is cleared and refilled with a
     * leading row followed by the server's child areas.
     */
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList = new ArrayList<>();
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList1 = new ArrayList<>();
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList2 = new ArrayList<>();
    /**
     * Holds the children of the starting area from the last type 1 response. It stays null until
     * that response arrives, and the sp_busness touch guard reads it.
     */
    private List<StrationCityBean.DataBean.NextListBean> nextfirstList;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    private BussinessAdatper bussinessAdatper;
    private ChoiceCompayApt choiceCompayApt;
    /**
     * Holds the company-type rows for sp_busness3, led by the row with id 0 that requestData adds.
     */
    ArrayList<CompanyDictBean.RowsBean> companydictlist = new ArrayList<>();


    /**
     * Search shows the loading dialog, which the type 4 branch of onSuccess dismisses. It then
     * refreshes the list and sends a list request with the current filters.
     */
    @Override
    @OnClick({R.id.img_back, R.id.tv_serach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_serach:
                showLoadingDialog("");
                lv_bussiness.refresh();
                onrefreshData();
                break;
        }
    }

    @Override
    public void requestData() {
        // Two independent requests start here: the children of adId, answered in onSuccess as type
        // 1, and the company-type dictionary, handled inline below.
        new Login().getstrationDivision(adId, this, 1);
        OkGo.get("http://api.example:8000/sys/dataDict/100")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CompanyDictBean companyDictBean = JSON.parseObject(s, CompanyDictBean.class);
                        List<CompanyDictBean.RowsBean> rowsBeanList = companyDictBean.getRows();
                        companydictlist.clear();
                        // A row with ddId 0 goes first, so the default choice means no type
                        // filter, because onrefreshData sends an empty type when ddid is 0. Saving
                        // that row's id keeps a fresh list unfiltered.
                        CompanyDictBean.RowsBean rowsBean = new CompanyDictBean.RowsBean(0, "全部");
                        companydictlist.add(rowsBean);
                        companydictlist.addAll(rowsBeanList);
                        choiceCompayApt = new ChoiceCompayApt(BussinessManagementActivity.this, companydictlist, R.layout.bussness_item_layout);
                        sp_busness3.setAdapter(choiceCompayApt);
                        int ddId = companydictlist.get(0).getDdId();
                        SharedPreferences sharedPreferences4 = getSharedPreferences("BussinessManagementActivity", MODE_PRIVATE);
                        SharedPreferences.Editor edit4 = sharedPreferences4.edit();
                        edit4.putInt("ddid", ddId);
                        edit4.commit();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    @Override
    public void initData() {
        //设置statusBar颜色
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // The starting intent must carry adId and channelId. adId seeds the type 1 request and the
        // first nextAdId, and channelId is sent with every list request.
        Bundle bundle = getIntent().getExtras();
        adId = bundle.getString("adId");
        channelId = bundle.getString("channelId");

        // Saving adId at once lets a list request made before any area reply still filter by the
        // starting area.
        SharedPreferences sharedPreferences = getSharedPreferences("BussinessManagementActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("nextAdId", adId);
        edit.commit();


        sp_busness.setSelection(0, true);
        sp_busness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sp_busness1.setVisibility(View.GONE);
                sp_busness2.setVisibility(View.GONE);

                //如果是请选择
                StrationCityBean.DataBean.NextListBean strationCityBean = (StrationCityBean.DataBean.NextListBean) strationCityApt.getItem(position);
                // The leading "请选择" row carries the parent area's id. Choosing it resets the
                // filter to the whole parent area instead of one child.
                if (strationCityBean.getNextAdName().equals("请选择")) {
                    //获取nextAdId
                    StrationCityBean.DataBean.NextListBean strationCityBean1 = (StrationCityBean.DataBean.NextListBean) strationCityApt.getItem(0);
                    String nextAdId = strationCityBean1.getNextAdId();
                    SharedPreferences sharedPreferences = getSharedPreferences("BussinessManagementActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("nextAdId", nextAdId);
                    edit.commit();
                } else {
                    //获取nextAdId
                    StrationCityBean.DataBean.NextListBean strationCityBean2 = (StrationCityBean.DataBean.NextListBean) strationCityApt.getItem(position);
                    String nextAdId = strationCityBean2.getNextAdId();
                    SharedPreferences sharedPreferences = getSharedPreferences("BussinessManagementActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("nextAdId", nextAdId);
                    edit.commit();
                    initadid(nextAdId);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_busness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 没有下级地区（或尚未加载）时屏蔽下拉
                return nextfirstList == null || nextfirstList.size() == 0;
            }
        });
        sp_busness1.setSelection(0, true);
        sp_busness1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new second-level choice invalidates the third level. It shows again only when a
                // type 3 response has children.
                sp_busness2.setVisibility(View.GONE);

                //如果是请选择
                StrationCityBean.DataBean.NextListBean strationCityBean = (StrationCityBean.DataBean.NextListBean) strationCityApt1.getItem(position);
                // The leading row works as at the top level. A real choice requests its children
                // as type 3, which fills sp_busness2.
                if (strationCityBean.getNextAdName().equals("请选择")) {
                    //获取nextAdId
                    StrationCityBean.DataBean.NextListBean strationCityBean1 = (StrationCityBean.DataBean.NextListBean) strationCityApt1.getItem(0);
                    String nextAdId = strationCityBean1.getNextAdId();
                    SharedPreferences sharedPreferences = getSharedPreferences("BussinessManagementActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("nextAdId", nextAdId);
                    edit.commit();
                } else {
                    //获取nextAdId
                    StrationCityBean.DataBean.NextListBean strationCityBean2 = (StrationCityBean.DataBean.NextListBean) strationCityApt1.getItem(position);
                    String nextAdId = strationCityBean2.getNextAdId();
                    SharedPreferences sharedPreferences = getSharedPreferences("BussinessManagementActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("nextAdId", nextAdId);
                    edit.commit();
                    initadid1(nextAdId);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_busness2.setSelection(0, true);
        sp_busness2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                //如果是请选择
                StrationCityBean.DataBean.NextListBean strationCityBean = (StrationCityBean.DataBean.NextListBean) strationCityApt2.getItem(position);
                // The leading-row rule matches the upper levels. This is the lowest level, so no
                // further request follows.
                if (strationCityBean.getNextAdName().equals("请选择")) {
                    //获取nextAdId
                    StrationCityBean.DataBean.NextListBean strationCityBean1 = (StrationCityBean.DataBean.NextListBean) strationCityApt2.getItem(0);
                    String nextAdId = strationCityBean1.getNextAdId();
                    SharedPreferences sharedPreferences = getSharedPreferences("BussinessManagementActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("nextAdId", nextAdId);
                    edit.commit();
                } else {
                    //获取nextAdId
                    StrationCityBean.DataBean.NextListBean strationCityBean2 = (StrationCityBean.DataBean.NextListBean) strationCityApt2.getItem(position);
                    String nextAdId = strationCityBean2.getNextAdId();
                    SharedPreferences sharedPreferences = getSharedPreferences("BussinessManagementActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("nextAdId", nextAdId);
                    edit.commit();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_busness3.setSelection(0, true);
        sp_busness3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the chosen company type is stored here. The list does not reload until the
                // next search, refresh or load-more.
                CompanyDictBean.RowsBean rowsBean = (CompanyDictBean.RowsBean) choiceCompayApt.getItem(position);
                int ddId = rowsBean.getDdId();
                SharedPreferences sharedPreferences = getSharedPreferences("BussinessManagementActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("ddid", ddId);
                edit.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ed_business.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The cursor shows on the first touch. Returning false leaves the EditText to
                // handle the touch as usual, so focus and the keyboard still work.
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    ed_business.setCursorVisible(true);
                }
                return false;
            }
        });
        initUi();
    }

    private void initUi() {
        // The raw adapter is wrapped in LRecyclerViewAdapter, which serves refresh, load-more and
        // item clicks. The final refresh starts the first page load.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_bussiness.setLayoutManager(layoutManager);
        bussinessAdatper = new BussinessAdatper(this);
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(bussinessAdatper);
        lv_bussiness.setAdapter(lRecyclerViewAdapter1);
        //设置底部加载颜色
        lv_bussiness.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        //设置底部加载文字提示
        lv_bussiness.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_bussiness.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the type 4 branch replace the list rather than append to
                // it.
                firstIndex = 1;
                onrefreshData();
            }
        });
        //加载更多
        lv_bussiness.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                firstIndex = firstIndex + pageSize;
                onrefreshData();
            }
        });
        // Tapping the empty view retries through the list's own refresh.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新刷新
                lv_bussiness.refresh();
            }
        });
        lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Utils.isFastClicker filters rapid repeat taps, so one tap opens one personnel
                // screen with the tapped row's orgId.
                if (!Utils.isFastClicker()) {
                    String orgId = bussinessAdatper.getDataList().get(position).getOrgId();
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    startActivity(PersonnelManagementActivity.class, bundle);
                }

            }
        });
        lv_bussiness.refresh();
    }

    /**
     * 刷新
     */
    private void onrefreshData() {
        // One list request is built from the saved area and type, the trimmed search text,
        // channelId and the current offset. The reply returns to onSuccess as type 4.
        SharedPreferences sharedPreferences = getSharedPreferences("BussinessManagementActivity", MODE_PRIVATE);
        String nextAdId = sharedPreferences.getString("nextAdId", "");
        int ddid = sharedPreferences.getInt("ddid", 0);
        String string = ed_business.getText().toString().trim();
        // A ddid of 0 comes from the leading row and is sent as an empty string. Any other id is
        // sent as text, so ddid 5 becomes "5".
        if (ddid == 0) {
            new Login().getBussinessmanagementlist(nextAdId, "", string, 1, channelId, firstIndex, pageSize, BussinessManagementActivity.this, 4);
        } else {
            new Login().getBussinessmanagementlist(nextAdId, "" + ddid, string, 1, channelId, firstIndex, pageSize, BussinessManagementActivity.this, 4);
        }
    }


    /**
     * Requests the children of adid for the second level; the reply is handled as type 2.
     */
    private void initadid(String adid) {
        //获取下级地区
        new Login().getstrationDivision(adid, BussinessManagementActivity.this, 2);

    }

    /**
     * Requests the children of adid for the third level; the reply is handled as type 3.
     */
    private void initadid1(String adid) {
        //获取下级地区
        new Login().getstrationDivision(adid, BussinessManagementActivity.this, 3);

    }

    @Override
    protected void onDestroy() {
        // Clearing the whole file drops nextAdId and ddid, so the next launch starts from its
        // intent's adId with no type filter.
        SharedPreferences sharedPreferences = getSharedPreferences("BussinessManagementActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.commit();
        super.onDestroy();
    }

    @Override
    public void onSuccess(String s, Call call, Response response, int type) {
        if (type == 1) {
            StrationCityBean strationCityBean = JSON.parseObject(s, StrationCityBean.class);
            StrationCityBean.DataBean dataBean = strationCityBean.getData();
            nextfirstList = dataBean.getNextList();
            String adId = dataBean.getAdId();
            String adName = dataBean.getAdName();
            nextDataList.clear();
            // With no children, the spinner gets a single row for the area itself. Otherwise a
            // "请选择" row with the area's id leads. Either way nextAdId ends up as the area's own
            // id.
            if (nextfirstList.size() == 0) {
                StrationCityBean.DataBean.NextListBean nextListBean = new StrationCityBean.DataBean.NextListBean(adId, adName);
                nextDataList.add(nextListBean);
                strationCityApt = new StrationCityApt(BussinessManagementActivity.this, nextDataList, R.layout.bussness_item_layout);
                sp_busness.setAdapter(strationCityApt);
                SharedPreferences sharedPreferences = getSharedPreferences("BussinessManagementActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("nextAdId", adId);
                edit.commit();
            } else {
                StrationCityBean.DataBean.NextListBean nextListBean = new StrationCityBean.DataBean.NextListBean(adId, "请选择");
                nextDataList.add(nextListBean);
                nextDataList.addAll(nextfirstList);
                strationCityApt = new StrationCityApt(BussinessManagementActivity.this, nextDataList, R.layout.bussness_item_layout);
                sp_busness.setAdapter(strationCityApt);
                StrationCityBean.DataBean.NextListBean nextListBean1 = nextDataList.get(0);
                String adId1 = nextListBean1.getNextAdId();
                SharedPreferences sharedPreferences = getSharedPreferences("BussinessManagementActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("nextAdId", adId1);
                edit.commit();
            }
        } else if (type == 2) {
            StrationCityBean strationCityBean = JSON.parseObject(s, StrationCityBean.class);
            StrationCityBean.DataBean dataBean = strationCityBean.getData();
            List<StrationCityBean.DataBean.NextListBean> nextList = dataBean.getNextList();
            nextDataList1.clear();
            // An area with no children hides the second level and leaves nextAdId at the area
            // chosen in sp_busness.
            if (nextList.size() == 0) {
                sp_busness1.setVisibility(View.GONE);
            } else {
                sp_busness1.setVisibility(View.VISIBLE);
                SharedPreferences sharedPreferences = getSharedPreferences("BussinessManagementActivity", MODE_PRIVATE);
                // This nextAdId was just saved by the sp_busness handler, so the leading row
                // stands for that parent area. Saving it again leaves the filter unchanged.
                String nextAdId = sharedPreferences.getString("nextAdId", "");
                StrationCityBean.DataBean.NextListBean nextListBean = new StrationCityBean.DataBean.NextListBean(nextAdId, "请选择");
                nextDataList1.add(nextListBean);
                nextDataList1.addAll(nextList);
                strationCityApt1 = new StrationCityApt(BussinessManagementActivity.this, nextDataList1, R.layout.bussness_item_layout);
                sp_busness1.setAdapter(strationCityApt1);
                StrationCityBean.DataBean.NextListBean nextListBean1 = nextDataList1.get(0);
                String adId1 = nextListBean1.getNextAdId();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("nextAdId", adId1);
                edit.commit();
            }
        } else if (type == 3) {
            StrationCityBean strationCityBean = JSON.parseObject(s, StrationCityBean.class);
            StrationCityBean.DataBean dataBean = strationCityBean.getData();
            List<StrationCityBean.DataBean.NextListBean> nextList = dataBean.getNextList();
            nextDataList2.clear();
            if (nextList.size() == 0) {
                sp_busness2.setVisibility(View.GONE);
            } else {
                sp_busness2.setVisibility(View.VISIBLE);
                SharedPreferences sharedPreferences = getSharedPreferences("BussinessManagementActivity", MODE_PRIVATE);
                // As in type 2, the leading row takes the parent id saved by the sp_busness1
                // handler.
                String nextAdId = sharedPreferences.getString("nextAdId", "");
                StrationCityBean.DataBean.NextListBean nextListBean = new StrationCityBean.DataBean.NextListBean(nextAdId, "请选择");
                nextDataList2.add(nextListBean);
                nextDataList2.addAll(nextList);
                strationCityApt2 = new StrationCityApt(BussinessManagementActivity.this, nextDataList2, R.layout.bussness_item_layout);
                sp_busness2.setAdapter(strationCityApt2);
                StrationCityBean.DataBean.NextListBean nextListBean1 = nextDataList2.get(0);
                String adId1 = nextListBean1.getNextAdId();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("nextAdId", adId1);
                edit.commit();
            }
        } else if (type == 4) {
            // The loading dialog is dismissed for every list reply that reaches this branch,
            // before the reply is even parsed.
            dismissLoadingDialog();
            BussinessListBean bussinessbean = JSON.parseObject(s, BussinessListBean.class);
            if (bussinessbean != null) {
                try {
                    if (bussinessbean.getRows() != null && bussinessbean.getRows().size() > 0) {
                        lv_bussiness.setVisibility(View.VISIBLE);
                        // Rows from the first page, at offset 1, replace the list; rows from later
                        // pages are appended.
                        if (firstIndex == 1) {
                            bussinessAdatper.clear();
                            bussinessAdatper.setDataList(bussinessbean.getRows());
                        } else {
                            bussinessAdatper.addAll(bussinessbean.getRows());
                        }
                        // A reply shorter than pageSize is the last page. With pageSize 10, a
                        // reply of 7 rows marks the end and stops further load-more.
                        if (bussinessbean.getRows().size() < pageSize) {
                            lv_bussiness.setNoMore(true);
                        }
                    } else {
                        // An empty first page shows empty_view and clears the old rows. An empty
                        // later page only marks the end.
                        if (firstIndex == 1) {
                            lv_bussiness.setEmptyView(empty_view);
                            bussinessAdatper.clear();
                        } else {
                            lv_bussiness.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // refreshComplete gets this reply's row count, or 0 when rows is null, and ends
                // the refresh or load-more indicator.
                lv_bussiness.refreshComplete(bussinessbean.getRows() != null ? bussinessbean.getRows().size() : 0);
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        }
        super.onSuccess(s, call, response, type);
    }

    /**
     * Adapter for organisation rows. The type 4 branch of onSuccess replaces or extends its list,
     * and the item click handler reads orgId from it.
     */
    public class BussinessAdatper extends ListBaseAdapter<BussinessListBean.RowsBean> {

        protected Context context = null;

        public BussinessAdatper(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.bussinesscompany_item_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            BussinessListBean.RowsBean rowsBean = getDataList().get(position);
            TextView tv_bussiness = holder.getView(R.id.tv_bussiness);
            String orgName = rowsBean.getOrgName();
            // A null name is written as empty text, so a reused row never keeps the previous
            // organisation's name.
            if (orgName==null){
                tv_bussiness.setText("");
            }else {
                tv_bussiness.setText(orgName);
            }

        }
    }
}
