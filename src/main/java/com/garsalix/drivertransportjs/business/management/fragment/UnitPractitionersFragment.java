/*
 * Shows a searchable, paged list of practitioners for an administrative division and lets the user
 * delete one, or pick a company and open the add screen for it. Three cascading spinners narrow
 * the division: each selection stores the chosen id under "nextAdId" in the private preferences
 * file "UnitPractitionersFragment" and asks Login for the next level. A fourth spinner stores a
 * status "mark" in the same file. onrefreshData reads both keys plus four text filters and
 * requests one page. Every Login call is passed this fragment and a request code from 1 to 6, and
 * onSuccess and onError branch on that code. Paging keeps firstIndex as a row offset that starts
 * at 1 and moves by pageSize.
 */
package com.garsalix.drivertransportjs.business.management.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.StrationCityApt;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.CompanyDriverRegistrationBean;
import com.garsalix.drivertransportjs.bean.PractionerBean;
import com.garsalix.drivertransportjs.bean.StrationCityBean;
import com.garsalix.drivertransportjs.bean.UserStatusBean;
import com.garsalix.drivertransportjs.business.management.AddNewPractitonersActivity;
import com.garsalix.drivertransportjs.fragment.TwoBaseFgt;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 单位从业人员页面
 */
public class UnitPractitionersFragment extends TwoBaseFgt {
    /**
     * Both values come from the fragment arguments. adId is the starting division and the first
     * stored "nextAdId", and channelId is sent with every list query and company search.
     */
    private String adId;
    private String channelId;
    @Bind(R.id.sp_practitioners)
    Spinner sp_practitioners;
    @Bind(R.id.sp_practitioners1)
    Spinner sp_practitioners1;
    @Bind(R.id.sp_practitioners2)
    Spinner sp_practitioners2;

    @Bind(R.id.ed_practitioners)
    EditText ed_practitioners;
    @Bind(R.id.ed_practitioners1)
    EditText ed_practitioners1;
    @Bind(R.id.ed_practitioners2)
    EditText ed_practitioners2;
    @Bind(R.id.ed_practitioners3)
    EditText ed_practitioners3;

    @Bind(R.id.sp_practitioners3)
    Spinner sp_practitioners3;

    @Bind(R.id.img_add)
    ImageView img_add;
    @Bind(R.id.tv_serach)
    TextView tv_serach;

    @Bind(R.id.lv_practitioners)
    LRecyclerView lv_practitioners;
    @Bind(R.id.empty_view)
    View empty_view;
    private UnitPractionersitemAdatper unitPractionersitemAdatper;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    /**
     * Sub-divisions of adId from request 1. The first spinner's touch listener reads this list to
     * decide whether the spinner may open at all.
     */
    private List<StrationCityBean.DataBean.NextListBean> nextfirstList;
    /**
     * Backing lists for the three division spinners. Each starts with a "请选择" placeholder entry
     * that carries the parent level's id, followed by the server's sub-divisions, and is cleared
     * and rebuilt on every answer.
     */
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList = new ArrayList<>();
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList1 = new ArrayList<>();
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList2 = new ArrayList<>();
    private StrationCityApt strationCityApt;
    private StrationCityApt strationCityApt1;
    private StrationCityApt strationCityApt2;
    /**
     * Starting row of the next page: 1 for the first page, then 11, 21 and so on as load-more adds
     * pageSize (10). onSuccess uses firstIndex == 1 to tell a fresh load from an appended page.
     */
    private int firstIndex = 1;
    private int pageSize = 10;
    private PractitionerApt practitionerApt;
    /**
     * Status choices for the fourth spinner. The marks and labels here match the ones the row
     * adapter shows for each practitioner.
     */
    ArrayList<UserStatusBean> userStatuslist = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unit_practitioners;
    }

    @Override
    public void initData() {
        // getArguments must hold both keys. Storing adId as "nextAdId" straight away means a list
        // query sent before the division answer arrives is still scoped to the starting division.
        adId = getArguments().getString("adId");
        channelId = getArguments().getString("channelId");

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitPractitionersFragment", getActivity().MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("nextAdId", adId);
        edit.commit();

        sp_practitioners.setSelection(0, true);
        sp_practitioners.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Choosing any first-level entry hides both deeper spinners. Request 2 shows the
                // second one again only if the chosen division has children.
                sp_practitioners1.setVisibility(View.GONE);
                sp_practitioners2.setVisibility(View.GONE);
                // The placeholder carries the parent division's id, so picking it scopes the list
                // back to the whole parent and fetches no deeper level. Any other entry stores its
                // own id before initadid, and request 2 later reads that stored id to build its
                // own placeholder.
                if (strationCityApt.getItem(position).getNextAdName().equals("请选择")) {

                    String nextAdId = strationCityApt.getItem(0).getNextAdId();
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitPractitionersFragment", getActivity().MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("nextAdId", nextAdId);
                    edit.commit();
                } else {

                    String nextAdId = strationCityApt.getItem(position).getNextAdId();
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitPractitionersFragment", getActivity().MODE_PRIVATE);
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
        sp_practitioners.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Block the spinner while there is no sub-division to choose from
                if (nextfirstList == null || nextfirstList.size() == 0) {

                    return true;
                }

                return false;
            }
        });

        sp_practitioners1.setSelection(0, true);
        sp_practitioners1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Changing the second level hides only the third spinner. A real choice stores its
                // id and then fetches the third level through initadid1 (request 3).
                sp_practitioners2.setVisibility(View.GONE);
                if (strationCityApt1.getItem(position).getNextAdName().equals("请选择")) {

                    String nextAdId = strationCityApt1.getItem(0).getNextAdId();
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitPractitionersFragment", getActivity().MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("nextAdId", nextAdId);
                    edit.commit();
                } else {

                    String nextAdId = strationCityApt1.getItem(position).getNextAdId();
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitPractitionersFragment", getActivity().MODE_PRIVATE);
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

        sp_practitioners2.setSelection(0, true);
        sp_practitioners2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The third level is the deepest. It only stores the chosen id, or the
                // second-level id via its placeholder, and requests nothing further.
                if (strationCityApt2.getItem(position).getNextAdName().equals("请选择")) {

                    String nextAdId = strationCityApt2.getItem(0).getNextAdId();
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitPractitionersFragment", getActivity().MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("nextAdId", nextAdId);
                    edit.commit();
                } else {

                    String nextAdId = strationCityApt2.getItem(position).getNextAdId();
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitPractitionersFragment", getActivity().MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("nextAdId", nextAdId);
                    edit.commit();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Cleared before filling, so repeated initData calls do not duplicate entries. The order
        // fixes spinner positions: position 0 is mark 1, which matches the default mark stored
        // below.
        userStatuslist.clear();
        userStatuslist.add(new UserStatusBean(1, "正常"));
        userStatuslist.add(new UserStatusBean(0, "禁用"));
        userStatuslist.add(new UserStatusBean(2, "离职"));
        userStatuslist.add(new UserStatusBean(3, "自己注册待确认"));
        userStatuslist.add(new UserStatusBean(4, "非包年日常培训用户"));
        practitionerApt = new PractitionerApt(getActivity(), userStatuslist, R.layout.bussness_item_layout);
        sp_practitioners3.setAdapter(practitionerApt);

        // Default mark 1 is written before the listener is attached. The first query therefore
        // filters on the first status even if no selection event fires; onrefreshData also falls
        // back to 1.
        SharedPreferences sharedPreferences3 = getActivity().getSharedPreferences("UnitPractitionersFragment", getActivity().MODE_PRIVATE);
        SharedPreferences.Editor edit3 = sharedPreferences3.edit();
        edit3.putInt("mark", 1);
        edit3.commit();


        sp_practitioners3.setSelection(0, true);
        sp_practitioners3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen status's mark. It only takes effect on the next search,
                // refresh or load-more, because nothing is queried here.
                int mark = practitionerApt.getItem(position).getMark();

                SharedPreferences sharedPreferences3 = getActivity().getSharedPreferences("UnitPractitionersFragment", getActivity().MODE_PRIVATE);
                SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                edit3.putInt("mark", mark);
                edit3.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Touching a filter field makes its cursor visible. Returning false lets the EditText
        // still handle the touch itself, so focus and typing work as usual; the other three fields
        // below repeat this.
        ed_practitioners.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    ed_practitioners.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_practitioners1.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    ed_practitioners1.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_practitioners2.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    ed_practitioners2.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_practitioners3.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    ed_practitioners3.setCursorVisible(true);
                }
                return false;
            }
        });


        // initUi runs last, after the spinner listeners and the default preference values are set,
        // because it starts a refresh that sends the list query.
        initUi();
    }

    private void initUi() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_practitioners.setLayoutManager(linearLayoutManager);
        unitPractionersitemAdatper = new UnitPractionersitemAdatper(getActivity());
        // LRecyclerViewAdapter wraps the row adapter and adds the refresh header and load-more
        // footer. onSuccess calls notifyDataSetChanged on this wrapper after each page.
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(unitPractionersitemAdatper);
        lv_practitioners.setAdapter(lRecyclerViewAdapter1);
        lv_practitioners.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_practitioners.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        // Pull-to-refresh restarts at offset 1, so the answer to request 4 replaces the list
        // instead of appending to it.
        lv_practitioners.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstIndex = 1;
                onrefreshData();

            }
        });
        lv_practitioners.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Load-more advances the offset by one page, for example 1 to 11 to 21. onError
                // steps it back if that request fails.
                firstIndex = firstIndex + pageSize;
                onrefreshData();
            }
        });
        // Tapping the empty view retries by starting a fresh refresh.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_practitioners.refresh();
            }
        });

        lv_practitioners.refresh();

    }

    /**
     * Requests the sub-divisions of the chosen first-level division. The answer arrives as request
     * code 2 and fills the second spinner.
     */
    private void initadid(String nextAdId) {
        new Login().getstrationDivision(nextAdId, this, 2);
    }

    /**
     * Requests the sub-divisions of the chosen second-level division. The answer arrives as
     * request code 3 and fills the third spinner.
     */
    private void initadid1(String nextAdId) {
        new Login().getstrationDivision(nextAdId, this, 3);
    }

    @Override
    public void requestData() {

        // Fetches the sub-divisions of the starting division. Request code 1 builds the first
        // spinner from the answer.
        new Login().getstrationDivision(adId, UnitPractitionersFragment.this, 1);
    }

    @Override
    public void onResume() {

        // Reloads the list every time the fragment resumes, for example when returning from the
        // add screen, using the current filters and stored ids.
        lv_practitioners.refresh();
        onrefreshData();
        super.onResume();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }

    @Override
    @OnClick({R.id.img_add, R.id.tv_serach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_add:

                // Utils.isFastClicker keeps a quick double tap from opening a second popup.
                if (Utils.isFastClicker()) {
                    return;
                }
                showCompanyPopWindow();
                break;
            case R.id.tv_serach:
                // Search shows a loading dialog that the request 4 success branch dismisses. The
                // filters and stored ids are read only when onrefreshData builds the query.
                showLoadingDialog("");
                lv_practitioners.refresh();
                onrefreshData();

                break;
        }

    }


    /**
     * Builds the list query from shared state: mark and nextAdId from the preferences file the
     * spinners write, the four trimmed filter texts, channelId, firstIndex and pageSize. The
     * answer comes back as request code 4.
     */
    private void onrefreshData() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitPractitionersFragment", getActivity().MODE_PRIVATE);
        int mark = sharedPreferences.getInt("mark", 1);
        String nextAdId = sharedPreferences.getString("nextAdId", "");
        String username = ed_practitioners.getText().toString().trim();
        String userMobile = ed_practitioners1.getText().toString().trim();
        String orgName = ed_practitioners2.getText().toString().trim();
        String idcNo = ed_practitioners3.getText().toString().trim();
        new Login().getUnitPractitionerslist(nextAdId, username, orgName, userMobile, mark, idcNo, channelId, firstIndex, pageSize, UnitPractitionersFragment.this, 4);

    }


    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // Request 1 handles the first-level divisions. Without children the spinner holds one
        // entry for the division itself, whose id is stored. Otherwise a placeholder with the
        // division's id goes first, e.g. children A and B give [placeholder(adId), A, B], and
        // storing that id scopes queries to the whole division until a child is chosen.
        if (requestCode == 1) {

            StrationCityBean strationCityBean = JSON.parseObject(result, StrationCityBean.class);
            StrationCityBean.DataBean data = strationCityBean.getData();
            nextfirstList = data.getNextList();
            String firstadId = data.getAdId();
            String firstadName = data.getAdName();

            nextDataList.clear();
            if (nextfirstList.size() == 0) {
                StrationCityBean.DataBean.NextListBean nextDataList1 = new StrationCityBean.DataBean.NextListBean(firstadId, firstadName);
                nextDataList.add(nextDataList1);
                strationCityApt = new StrationCityApt(getActivity(), nextDataList, R.layout.bussness_item_layout);
                sp_practitioners.setAdapter(strationCityApt);
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitPractitionersFragment", getActivity().MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("nextAdId", firstadId);
                edit.commit();
                return;
            } else {
                StrationCityBean.DataBean.NextListBean nextDataList1 = new StrationCityBean.DataBean.NextListBean(firstadId, "请选择");
                nextDataList.add(nextDataList1);

                nextDataList.addAll(nextfirstList);
                strationCityApt = new StrationCityApt(getActivity(), nextDataList, R.layout.bussness_item_layout);
                sp_practitioners.setAdapter(strationCityApt);
                String nextAdId = nextDataList.get(0).getNextAdId();
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitPractitionersFragment", getActivity().MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("nextAdId", nextAdId);
                edit.commit();
            }
        } else if (requestCode == 2) {
            StrationCityBean strationCityBean = JSON.parseObject(result, StrationCityBean.class);
            StrationCityBean.DataBean data = strationCityBean.getData();
            List<StrationCityBean.DataBean.NextListBean> nextList = data.getNextList();
            nextDataList1.clear();
            if (nextList.size() == 0) {
                sp_practitioners1.setVisibility(View.GONE);
                return;
            } else {

                sp_practitioners1.setVisibility(View.VISIBLE);
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitPractitionersFragment", getActivity().MODE_PRIVATE);
                String adIdKey = sharedPreferences.getString("nextAdId", "");
                StrationCityBean.DataBean.NextListBean nextDataList11 = new StrationCityBean.DataBean.NextListBean(adIdKey, "请选择");
                nextDataList1.add(nextDataList11);

                nextDataList1.addAll(nextList);
                strationCityApt1 = new StrationCityApt(getActivity(), nextDataList1, R.layout.bussness_item_layout);
                sp_practitioners1.setAdapter(strationCityApt1);
                String nextAdId = nextDataList1.get(0).getNextAdId();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("nextAdId", nextAdId);
                editor.commit();
            }
        } else if (requestCode == 3) {

            // Request 3 repeats the request 2 pattern one level deeper, for the third spinner and
            // its placeholder.
            StrationCityBean strationCityBean = JSON.parseObject(result, StrationCityBean.class);
            StrationCityBean.DataBean data = strationCityBean.getData();
            List<StrationCityBean.DataBean.NextListBean> nextList = data.getNextList();
            nextDataList2.clear();
            if (nextList.size() == 0) {
                sp_practitioners2.setVisibility(View.GONE);
                return;
            } else {

                sp_practitioners2.setVisibility(View.VISIBLE);
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitPractitionersFragment", getActivity().MODE_PRIVATE);
                String adIdKey = sharedPreferences.getString("nextAdId", "");
                StrationCityBean.DataBean.NextListBean nextDataList11 = new StrationCityBean.DataBean.NextListBean(adIdKey, "请选择");
                nextDataList2.add(nextDataList11);

                nextDataList2.addAll(nextList);
                strationCityApt2 = new StrationCityApt(getActivity(), nextDataList2, R.layout.bussness_item_layout);
                sp_practitioners2.setAdapter(strationCityApt2);
                String nextAdId = nextDataList2.get(0).getNextAdId();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("nextAdId", nextAdId);
                editor.commit();
            }
        } else if (requestCode == 4) {
            // Request 4 brings a page of practitioners. The loading dialog from a search is
            // dismissed first, whatever the answer holds.
            dismissLoadingDialog();
            PractionerBean practionerBean = JSON.parseObject(result, PractionerBean.class);
            if (practionerBean != null) {
                try {
                    List<PractionerBean.RowsBean> rows = practionerBean.getRows();
                    if (rows != null) {
                        if (rows.size() > 0) {
                            lv_practitioners.setVisibility(View.VISIBLE);
                            // firstIndex 1 means a fresh load, so the list is replaced; any other
                            // offset appends the page. A page shorter than pageSize, e.g. 7 rows,
                            // marks the end so load-more stops.
                            if (firstIndex == 1) {
                                unitPractionersitemAdatper.clear();
                                unitPractionersitemAdatper.setDataList(rows);

                            } else {
                                unitPractionersitemAdatper.addAll(rows);
                            }
                            if (rows.size() < pageSize) {
                                lv_practitioners.setNoMore(true);

                            }

                        } else {
                            // An empty first page shows empty_view and clears the old rows. An
                            // empty later page only ends paging.
                            if (firstIndex == 1) {
                                lv_practitioners.setEmptyView(empty_view);
                                unitPractionersitemAdatper.clear();
                            } else {
                                lv_practitioners.setNoMore(true);

                            }
                        }
                    } else {
                        if (firstIndex == 1) {
                            lv_practitioners.setEmptyView(empty_view);
                            unitPractionersitemAdatper.clear();
                        } else {
                            lv_practitioners.setNoMore(true);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // refreshComplete gets this answer's row count (0 when rows is null) and runs
                // after the try block, so the refresh indicator stops even if the row handling
                // above threw.
                lv_practitioners.refreshComplete(practionerBean.getRows() == null ? 0 : practionerBean.getRows().size());
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        } else if (requestCode == 5) {
            // Request 5 means a delete succeeded, so the list is reloaded and the removed person
            // disappears.
            showToast("删除成功");
            lv_practitioners.refresh();
            onrefreshData();
        }
        // Request 6 is tested outside the chain above. It fills the company list inside the popup
        // through driver_re3 and lv_driver, which are assigned only when showCompanyPopWindow
        // runs.
        if (requestCode == 6) {

            dismissLoadingDialog();
            CompanyDriverRegistrationBean companyDriverRegistrationBean = JSON.parseObject(result, CompanyDriverRegistrationBean.class);
            List<CompanyDriverRegistrationBean.RowsBean> rows = companyDriverRegistrationBean.getRows();


            // With no matching company driver_re3 is shown and the list adapter is removed.
            // Otherwise a new adapter lists the company names.
            if (rows.size() == 0) {

                driver_re3.setVisibility(View.VISIBLE);
                lv_driver.setAdapter(null);
                return;
            } else {
                driver_re3.setVisibility(View.GONE);
                subCompanyDriverApt = new SubCompanyDriverApt(getActivity(), rows, R.layout.driver_company_item);
                lv_driver.setAdapter(subCompanyDriverApt);
            }
        }

        // The base class gets the answer after the code-specific handling, except where a branch
        // returns early: a first-level division without children, or an empty answer to request 2,
        // 3 or 6.
        super.onSuccess(result, call, response, requestCode);
    }


    @Override
    public void onError(String result, Call call, Response response, int requestCode) {
        // A failed list query (code 4) ends the refresh and steps the offset back so the same
        // page can be retried.
        if (requestCode == 4) {
            // For example, a failed load at offset 21 returns it to 11; offset 1 is never lowered.
            if (firstIndex > 1) {
                firstIndex = firstIndex - pageSize;
            }
            lv_practitioners.refreshComplete(0);
        } else if (requestCode == 5) {
            // For a failed delete, the "msg" field of the response body is shown as a toast.
            String msg = AppJsonUtil.getString(result, "msg");
            showToast(msg);
        }

        super.onError(result, call, response, requestCode);
    }

    /**
     * Row adapter for the practitioner list. ListBaseAdapter holds the data list that the request
     * 4 branch clears, sets and extends.
     */
    public class UnitPractionersitemAdatper extends ListBaseAdapter<PractionerBean.RowsBean> {

        protected Context context = null;

        public UnitPractionersitemAdatper(Context context) {
            super(context);
            this.context = context;

        }

        @Override
        public int getLayoutId() {
            return R.layout.unitpractitioner_item_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // A null text field is shown as an empty string, so a recycled row never keeps another
            // person's value.
            final PractionerBean.RowsBean rowsBean = getDataList().get(position);
            TextView tv_practitioners = holder.getView(R.id.tv_practitioners);
            TextView tv_practitioners1 = holder.getView(R.id.tv_practitioners1);
            TextView tv_practitioners2 = holder.getView(R.id.tv_practitioners2);
            TextView tv_practitioners3 = holder.getView(R.id.tv_practitioners3);
            TextView tv_practitioners4 = holder.getView(R.id.tv_practitioners4);
            TextView tv_practitioners5 = holder.getView(R.id.tv_practitioners5);
            TextView tv_practitioners_del = holder.getView(R.id.tv_practitioners_del);
            String personName = rowsBean.getUserName();
            if (personName == null) {
                tv_practitioners.setText("");
            } else {
                tv_practitioners.setText(personName);
            }
            String orgName = rowsBean.getOrgName();
            if (orgName == null) {
                tv_practitioners2.setText("");
            } else {
                tv_practitioners2.setText(orgName);
            }
            String userMobile = rowsBean.getUserMobile();
            if (userMobile == null) {
                tv_practitioners3.setText("");
            } else {
                tv_practitioners3.setText(userMobile);
            }
            String plateNo = rowsBean.getPlateNo();
            if (plateNo == null) {
                tv_practitioners4.setText("");
            } else {
                tv_practitioners4.setText(plateNo);
            }
            String idcNo = rowsBean.getIdcNo();
            if (idcNo == null) {
                tv_practitioners5.setText("");
            } else {
                tv_practitioners5.setText(idcNo);

            }
            // Maps mark to the same labels the status spinner offers. A mark outside 0 to 4 leaves
            // the status text as it was.
            int mark = rowsBean.getMark();
            if (mark == 1) {
                tv_practitioners1.setText("正常");
            } else if (mark == 0) {
                tv_practitioners1.setText("禁用");
            } else if (mark == 2) {
                tv_practitioners1.setText("离职");
            } else if (mark == 3) {
                tv_practitioners1.setText("自己注册待确认");
            } else if (mark == 4) {
                tv_practitioners1.setText("非包年日常培训用户");
            }


            // Deletion asks for confirmation first. Only the positive button sends the request,
            // with the row's organisation id and user id, after the dialog is dismissed.
            tv_practitioners_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                    builder.setMessage("确定删除该从业人员吗?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();


                            String orgId1 = rowsBean.getOrgId();
                            String personUserId = rowsBean.getUserId();
                            initdeluser(orgId1, personUserId);

                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();


                }
            });
        }
    }

    /**
     * Sends the delete as request code 5, adding the logged-in user's id from UserManger as the
     * acting user code. Success reloads the list and failure shows the server message.
     */
    private void initdeluser(String orgId, String deluserId) {
        String userCode = UserManger.getUserInfo().getData().getUserId();
        new Login().getdeluser(orgId, deluserId, userCode, UnitPractitionersFragment.this, 5);

    }

    /**
     * The popup and these views are recreated on each showCompanyPopWindow call. Request 6 writes
     * into whichever lv_driver and driver_re3 were created last.
     */
    private PopupWindow mCompanyPopWindow;//选择公司的 PopwWindow
    private ListView lv_driver;
    private SubCompanyDriverApt subCompanyDriverApt;
    private RelativeLayout driver_re3;

    /**
     * Opens a full-screen, focusable popup for picking a company. The user types a name and taps
     * search, which calls initsouData. Tapping a result closes the popup and opens
     * AddNewPractitonersActivity with that company's orgId.
     */
    private void showCompanyPopWindow() {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.driviercompany_popwindow, null);
        mCompanyPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        lv_driver = (ListView) view.findViewById(R.id.lv_driver);
        LinearLayout checkdate_le = (LinearLayout) view.findViewById(R.id.checkdate_le);
        TextView tv_mess = (TextView) view.findViewById(R.id.tv_mess);
        tv_mess.setVisibility(View.GONE);
        RelativeLayout re_registration1 = (RelativeLayout) view.findViewById(R.id.re_registration1);
        // Passing null still makes re_registration1 clickable, so it takes taps on itself instead
        // of leaving them to its parent.
        re_registration1.setOnClickListener(null);
        checkdate_le.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCompanyPopWindow.dismiss();
            }
        });

        driver_re3 = (RelativeLayout) view.findViewById(R.id.driver_re3);
        ImageView img_delet = (ImageView) view.findViewById(R.id.img_delet);
        EditText ed_drregistration = (EditText) view.findViewById(R.id.ed_drregistration);
        TextView tv_gone = (TextView) view.findViewById(R.id.tv_gone);
        TextView tv_mess1 = (TextView) view.findViewById(R.id.tv_mess1);

        tv_gone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mCompanyPopWindow.dismiss();
            }
        });
        ed_drregistration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear icon is shown only while the search text is non-empty.
                if (s.length() == 0) {
                    img_delet.setVisibility(View.GONE);
                } else {
                    img_delet.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ed_drregistration.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    ed_drregistration.setCursorVisible(true);
                }
                return false;
            }
        });
        img_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ed_drregistration.setText("");
                img_delet.setVisibility(View.GONE);

            }
        });
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_drregistration15);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hides tv_mess1 and searches with the trimmed company name. The results arrive as
                // request 6.
                tv_mess1.setVisibility(View.GONE);
                String drivercompany = ed_drregistration.getText().toString().trim();

                initsouData(drivercompany);


            }
        });
        //设置popwindow的显示位置
        mCompanyPopWindow.showAtLocation(img_add, Gravity.CENTER, 0, 0);
        // The item listener reads subCompanyDriverApt, which request 6 assigns when it returns
        // rows, so items exist to click only after results are listed. The chosen orgId travels to
        // the add screen in a Bundle.
        lv_driver.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mCompanyPopWindow.dismiss();
                CompanyDriverRegistrationBean.RowsBean item = subCompanyDriverApt.getItem(position);
                String orgId = item.getOrgId();
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                startActivity(AddNewPractitonersActivity.class, bundle);

            }
        });


    }


    /**
     * Searches companies in the division currently stored as "nextAdId", matching the typed name.
     * The loading dialog shown here is dismissed by the request 6 branch of onSuccess.
     */
    private void initsouData(String drivercompany) {

        showLoadingDialog("");
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitPractitionersFragment", getActivity().MODE_PRIVATE);
        String nextAdId = sharedPreferences.getString("nextAdId", "");

        StringBuilder orgCode = new StringBuilder();
        new Login().getBussinessmanagementlist(nextAdId, orgCode.toString(), drivercompany, 1, channelId, 1, 10000, UnitPractitionersFragment.this, 6);
    }

    /**
     * List adapter for the popup's company results. Each row shows the organisation name taken
     * from the list the adapter was built with.
     */
    public class SubCompanyDriverApt extends CommonAdapter<CompanyDriverRegistrationBean.RowsBean> {

        private Context context;
        private final List<CompanyDriverRegistrationBean.RowsBean> mList;

        public SubCompanyDriverApt(Context context, List<CompanyDriverRegistrationBean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            this.context = context;
            this.mList = list;

        }

        @Override
        public void convert(ViewHolder holder, CompanyDriverRegistrationBean.RowsBean rowsBean, int position) {
            TextView textView = holder.getView(R.id.tv_company);
            textView.setText(mList.get(position).getOrgName());
        }
    }

    /**
     * Adapter for the status spinner. Each row shows a UserStatusBean's status text, and getItem
     * returns the bean whose mark the selection listener stores.
     */
    public class PractitionerApt extends CommonAdapter<UserStatusBean> {

        private Context context;
        private final List<UserStatusBean> mList;
        private int index = -1;

        public PractitionerApt(Context context, List<UserStatusBean> list, int layoutId) {
            super(context, list, layoutId);
            this.context = context;
            this.mList = list;

        }

        @Override
        public void convert(ViewHolder holder, UserStatusBean o, int position) {
            TextView textView = holder.getView(R.id.tv_company);
            textView.setText(mList.get(position).getStatus());
        }
    }
}
