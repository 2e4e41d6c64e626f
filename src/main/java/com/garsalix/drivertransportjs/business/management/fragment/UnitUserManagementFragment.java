/*
 * Shows a paged list of a unit's users, filtered by a chain of region spinners, three text fields
 * and an account status. It can also delete a listed user after confirmation, or search
 * organizations in a popup and open AddNewUsersActivity with the chosen orgId. Region choices
 * cascade: requestData loads the regions under adId into sp_vehicle, a choice there loads
 * sp_vehicle1, and a choice there loads sp_vehicle2. Every request goes through Login with this
 * fragment as callback and a numeric id from 1 to 6, and onSuccess and onError branch on that id.
 * The current region id and status flag are shared through the private preferences file
 * UnitUserManagementFragment, under the keys nextAdId and mark: the spinners write them, and
 * onrefreshData and initsouData read them.
 */
package com.garsalix.drivertransportjs.business.management.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import com.garsalix.drivertransportjs.business.management.AddNewUsersActivity;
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

public class UnitUserManagementFragment extends TwoBaseFgt {
    @Bind(R.id.sp_vehicle)
    Spinner sp_vehicle;
    @Bind(R.id.sp_vehicle1)
    Spinner sp_vehicle1;
    @Bind(R.id.sp_vehicle2)
    Spinner sp_vehicle2;

    @Bind(R.id.ed_vehicle)
    EditText ed_vehicle;
    @Bind(R.id.ed_vehicle1)
    EditText ed_vehicle1;
    @Bind(R.id.ed_vehicle2)
    EditText ed_vehicle2;

    @Bind(R.id.sp_vehicle3)
    Spinner sp_vehicle3;

    @Bind(R.id.img_add)
    ImageView img_add;
    @Bind(R.id.tv_serach)
    TextView tv_serach;

    @Bind(R.id.lv_vehicle)
    LRecyclerView lv_vehicle;
    @Bind(R.id.empty_view)
    View empty_view;

    private PractitionerApt practitionerApt;

    /**
     * Backs sp_vehicle's adapter. It holds a placeholder at index 0 followed by the sub-regions
     * from response 1, or only the region itself when that region has no sub-regions.
     */
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList = new ArrayList<>();
    /**
     * Sub-regions from the last id 1 response. While this is null or empty, sp_vehicle's touch
     * listener swallows touches so the dropdown cannot open.
     */
    private List<StrationCityBean.DataBean.NextListBean> nextfirstList;
    private StrationCityApt strationCityApt;
    private StrationCityApt strationCityApt1;
    private StrationCityApt strationCityApt2;
    /**
     * Backing lists for sp_vehicle1 and sp_vehicle2, built the same way from responses 2 and 3.
     */
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList1 = new ArrayList<>();
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList2 = new ArrayList<>();
    private UnitPractionersitemAdatper unitPractionersitemAdatper;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    /**
     * A 1-based offset of the first row to request, not a page number. It moves by pageSize, so
     * with pageSize 10 the pages start at 1, 11, 21.
     */
    private int firstIndex = 1;
    private int pageSize = 10;
    /**
     * adId comes from the fragment arguments and seeds both request 1 and the stored nextAdId.
     * channelId also comes from the arguments and is passed to the list and organization search
     * requests.
     */
    private String adId;
    private String channelId;
    /**
     * The two status choices for sp_vehicle3. Each entry's mark is the value stored and sent as
     * the status filter.
     */
    ArrayList<UserStatusBean> userStatuslist = new ArrayList<>();
    //列出所有分公司的弹框
    private PopupWindow mCompanyPopWindow;
    /**
     * 第一个div悬浮listview
     */
    private ListView lv_driver;
    /**
     * Created only by a non-empty id 6 response. lv_driver's item click reads its rows by
     * position.
     */
    private SubCompanyDriverApt subCompanyDriverApt;
    /**
     * Panel in the popup that is shown when an organization search returns no rows.
     */
    private RelativeLayout driver_re3;

    /**
     * Clicks reach this method through the debouncing listeners set in the ViewBinder. img_add
     * also checks Utils.isFastClicker before building the popup.
     */
    @OnClick({R.id.img_add, R.id.tv_serach})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                if (Utils.isFastClicker()) {
                    return;
                }
                showCompanyPopWindow();
                break;

            case R.id.tv_serach:
                // The search re-reads every filter inside onrefreshData. The loading dialog is
                // dismissed when the id 4 response arrives.
                showLoadingDialog("");
                lv_vehicle.refresh();
                onrefreshData();
                break;
        }
    }

    /**
     * 分公司下拉框dilog的pop
     */
    private void showCompanyPopWindow() {
        //加载布局文件
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.driviercompany_popwindow, null);
        // Full screen and focusable (the last argument is true), so the popup takes touch and key
        // input while it is open. Each img_add click builds a new popup and overwrites
        // mCompanyPopWindow and lv_driver.
        mCompanyPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        lv_driver = (ListView) inflate.findViewById(R.id.lv_driver);
        LinearLayout checkdate_le = (LinearLayout) inflate.findViewById(R.id.checkdate_le);
        TextView tv_mess = (TextView) inflate.findViewById(R.id.tv_mess);
        tv_mess.setVisibility(View.GONE);
        RelativeLayout re_registration1 = (RelativeLayout) inflate.findViewById(R.id.re_registration1);

        // A null listener still marks the view clickable, so taps on this panel are consumed by it
        // and do not reach views behind it.
        re_registration1.setOnClickListener(null);
        // Tapping checkdate_le, or tv_gone below, dismisses the popup.
        checkdate_le.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCompanyPopWindow.dismiss();
            }
        });
        driver_re3 = (RelativeLayout) inflate.findViewById(R.id.driver_re3);
        final ImageView img_delet = (ImageView) inflate.findViewById(R.id.img_delet);
        final EditText ed_drregistration = (EditText) inflate.findViewById(R.id.ed_drregistration);
        TextView tv_gone = (TextView) inflate.findViewById(R.id.tv_gone);
        final TextView tv_mess1 = (TextView) inflate.findViewById(R.id.tv_mess1);
        tv_gone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCompanyPopWindow.dismiss();
            }
        });
        // Shows the clear icon only while the search box contains text, and hides it again when
        // the text becomes empty.
        ed_drregistration.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    img_delet.setVisibility(View.GONE);
                } else {
                    img_delet.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Shows the cursor on the first touch. Returning false lets the EditText still handle the
        // touch for focus and typing.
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
        TextView tv_drregistration15 = (TextView) inflate.findViewById(R.id.tv_drregistration15);
        // The search uses the trimmed text. An empty box is still sent, with an empty string as
        // the name.
        tv_drregistration15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_mess1.setVisibility(View.GONE);
                String ed_name = ed_drregistration.getText().toString().trim();
                initsouData(ed_name);
            }
        });
        // img_add supplies the window for the popup. Gravity.CENTER with zero offsets centres it.
        mCompanyPopWindow.showAtLocation(img_add, Gravity.CENTER, 0, 0);
        // Picking an organization closes the popup and starts AddNewUsersActivity with that row's
        // orgId under the key "orgId". The position indexes subCompanyDriverApt, which the last id
        // 6 response created.
        lv_driver.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCompanyPopWindow.dismiss();
                CompanyDriverRegistrationBean.RowsBean item = subCompanyDriverApt.getItem(position);
                String tv_companes = item.getOrgId();
                Bundle bundle = new Bundle();
                bundle.putString("orgId", tv_companes);
                startActivity(AddNewUsersActivity.class, bundle);
            }
        });
    }

    /**
     * Searches organizations under whatever region is stored as nextAdId, so the result follows
     * the spinners' latest choice. The request asks for page 1 with a size of 10000, and its
     * answer is handled as id 6.
     */
    private void initsouData(String ed_name) {
        showLoadingDialog("");
        SharedPreferences sp = getActivity().getSharedPreferences("UnitUserManagementFragment", Context.MODE_PRIVATE);
        String nextAdId1 = sp.getString("nextAdId", "");
        Login login = new Login();
        login.getBussinessmanagementlist(nextAdId1, "", ed_name, 1, channelId, 1, 10000, this, 6);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unit_user_management;
    }

    /**
     * getArguments must return a Bundle here, or reading adId throws. Storing adId as nextAdId
     * makes the unit's own region the filter until a spinner choice replaces it.
     */
    @Override
    public void initData() {
        Bundle arguments = getArguments();
        adId = arguments.getString("adId");
        channelId = arguments.getString("channelId");
        SharedPreferences sp = getActivity().getSharedPreferences("UnitUserManagementFragment", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("nextAdId", adId);
        editor.commit();

        // The three region spinners follow one pattern. A real choice stores its id as nextAdId,
        // and for the first two spinners it also loads the next level. The placeholder at index 0
        // stores its own id, which is the parent level's id, so the filter falls back one level.
        // For example, choosing the placeholder in sp_vehicle stores adId again.
        sp_vehicle.setSelection(0, true);
        sp_vehicle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any new choice hides the deeper spinners. They reappear only when a response for
                // the next level has entries.
                sp_vehicle1.setVisibility(View.GONE);
                sp_vehicle2.setVisibility(View.GONE);
                StrationCityBean.DataBean.NextListBean item = strationCityApt.getItem(position);
                String nextName = item.getNextAdName();
                if (nextName.equals("请选择")) {
                    StrationCityBean.DataBean.NextListBean item1 = strationCityApt.getItem(0);
                    String nextAdId = item1.getNextAdId();
                    SharedPreferences sp = getActivity().getSharedPreferences("UnitUserManagementFragment", Context.MODE_PRIVATE);
                    Editor editor = sp.edit();
                    editor.putString("nextAdId", nextAdId);
                    editor.commit();
                    return;
                }
                String nextAdId = item.getNextAdId();
                SharedPreferences sp = getActivity().getSharedPreferences("UnitUserManagementFragment", Context.MODE_PRIVATE);
                Editor editor = sp.edit();
                editor.putString("nextAdId", nextAdId);
                editor.commit();
                // Request 2 fetches the chosen region's children for sp_vehicle1.
                initadid(nextAdId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Returning true consumes the touch, so the dropdown cannot open while there are no
        // sub-regions to show.
        sp_vehicle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (nextfirstList == null || nextfirstList.size() == 0) {
                    return true;
                }
                return false;
            }
        });
        sp_vehicle1.setSelection(0, true);
        sp_vehicle1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sp_vehicle2.setVisibility(View.GONE);
                StrationCityBean.DataBean.NextListBean item = strationCityApt1.getItem(position);
                String name = item.getNextAdName();
                if (name.equals("请选择")) {
                    StrationCityBean.DataBean.NextListBean item1 = strationCityApt1.getItem(0);
                    String nextAdId = item1.getNextAdId();
                    SharedPreferences sp = getActivity().getSharedPreferences("UnitUserManagementFragment", Context.MODE_PRIVATE);
                    Editor editor = sp.edit();
                    editor.putString("nextAdId", nextAdId);
                    editor.commit();
                    return;
                }
                String nextAdId = item.getNextAdId();
                SharedPreferences sp = getActivity().getSharedPreferences("UnitUserManagementFragment", Context.MODE_PRIVATE);
                Editor editor = sp.edit();
                editor.putString("nextAdId", nextAdId);
                editor.commit();
                // Request 3 fetches this choice's children for sp_vehicle2.
                initadid1(nextAdId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_vehicle2.setSelection(0, true);
        sp_vehicle2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                StrationCityBean.DataBean.NextListBean item = strationCityApt2.getItem(position);
                String name = item.getNextAdName();
                if (name.equals("请选择")) {
                    StrationCityBean.DataBean.NextListBean item2 = strationCityApt2.getItem(0);
                    String nextAdId = item2.getNextAdId();
                    SharedPreferences sp = getActivity().getSharedPreferences("UnitUserManagementFragment", Context.MODE_PRIVATE);
                    Editor editor = sp.edit();
                    editor.putString("nextAdId", nextAdId);
                    editor.commit();
                    return;
                }
                // sp_vehicle2 is the last level, so a choice here only updates nextAdId and loads
                // nothing further.
                String nextAdId = item.getNextAdId();
                SharedPreferences sp = getActivity().getSharedPreferences("UnitUserManagementFragment", Context.MODE_PRIVATE);
                Editor editor = sp.edit();
                editor.putString("nextAdId", nextAdId);
                editor.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Cleared first so that a repeated initData does not duplicate the entries. Index 0
        // carries mark 1 and index 1 carries mark 0.
        userStatuslist.clear();
        userStatuslist.add(new UserStatusBean(1, "正常"));
        userStatuslist.add(new UserStatusBean(0, "禁用"));
        practitionerApt = new PractitionerApt(getActivity(), userStatuslist, R.layout.bussness_item_layout);
        sp_vehicle3.setAdapter(practitionerApt);
        // mark is set to 1 to match the default selection at index 0, so a search made before any
        // status choice filters on mark 1.
        SharedPreferences sp2 = getActivity().getSharedPreferences("UnitUserManagementFragment", Context.MODE_PRIVATE);
        Editor editor2 = sp2.edit();
        editor2.putInt("mark", 1);
        editor2.commit();
        sp_vehicle3.setSelection(0, true);
        // Each status choice writes its mark, and onrefreshData reads it on the next load.
        sp_vehicle3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                UserStatusBean item = practitionerApt.getItem(position);
                int mark = item.getMark();
                SharedPreferences sp = getActivity().getSharedPreferences("UnitUserManagementFragment", Context.MODE_PRIVATE);
                Editor editor = sp.edit();
                editor.putInt("mark", mark);
                editor.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The same cursor-on-touch handling as the popup search box, repeated for each of the
        // three filter fields.
        ed_vehicle.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_vehicle.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_vehicle1.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_vehicle1.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_vehicle2.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_vehicle2.setCursorVisible(true);
                }
                return false;
            }
        });
        // initUi runs last, after nextAdId and mark are stored, so any load it starts reads the
        // filters set above.
        initUi();
    }

    private void initUi() {
        // The list is given the wrapping LRecyclerViewAdapter, and the id 4 handler later calls
        // notifyDataSetChanged on that wrapper rather than on the item adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_vehicle.setLayoutManager(layoutManager);
        unitPractionersitemAdatper = new UnitPractionersitemAdatper(getActivity());
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(unitPractionersitemAdatper);
        lv_vehicle.setAdapter(lRecyclerViewAdapter1);
        lv_vehicle.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_vehicle.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // A refresh restarts at offset 1, which makes the id 4 handler replace the list instead of
        // appending to it.
        lv_vehicle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstIndex = 1;
                onrefreshData();
            }
        });
        lv_vehicle.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances by one page before the request, for example 1 to 11 to 21 with pageSize
                // 10. onError steps the offset back when the request fails.
                firstIndex = firstIndex + pageSize;
                onrefreshData();
            }
        });
        // Tapping the empty view starts a full refresh.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_vehicle.refresh();
            }
        });
        lv_vehicle.refresh();
    }

    /**
     * initadid and initadid1 send the same region-children request. Only the id (2 or 3) differs,
     * and it decides whether onSuccess fills sp_vehicle1 or sp_vehicle2.
     */
    private void initadid(String adId1) {
        Login login = new Login();
        login.getstrationDivision(adId1, this, 2);
    }

    private void initadid1(String adId1) {
        Login login = new Login();
        login.getstrationDivision(adId1, this, 3);
    }

    /**
     * Starts the region cascade: request id 1 loads the regions under the unit's adId into
     * sp_vehicle.
     */
    @Override
    public void requestData() {
        //请求该地市所有数据
        Login login = new Login();
        login.getstrationDivision(adId, this, 1);
    }

    /**
     * Reloads the list with the current filters every time the fragment resumes.
     */
    @Override
    public void onResume() {
        lv_vehicle.refresh();
        onrefreshData();
        super.onResume();
    }

    /**
     * Builds the list request from the stored nextAdId and mark, the trimmed filter texts and
     * firstIndex, and handles the answer as id 4. The locals ed_vehicle1, ed_vehicle11 and
     * ed_vehicle12 hold the texts of the fields ed_vehicle, ed_vehicle1 and ed_vehicle2. They are
     * passed in the order ed_vehicle, ed_vehicle2, ed_vehicle1.
     */
    private void onrefreshData() {

        SharedPreferences sp2 = getActivity().getSharedPreferences("UnitUserManagementFragment", Context.MODE_PRIVATE);
        int mark = sp2.getInt("mark", 1);
        SharedPreferences sp = getActivity().getSharedPreferences("UnitUserManagementFragment", Context.MODE_PRIVATE);
        String nextAdId = sp.getString("nextAdId", "");
        String ed_vehicle1 = ed_vehicle.getText().toString().trim();
        String ed_vehicle11 = this.ed_vehicle1.getText().toString().trim();
        String ed_vehicle12 = this.ed_vehicle2.getText().toString().trim();
        Login login = new Login();
        login.getUnitOwnerAndvehiclelist(nextAdId, ed_vehicle1, ed_vehicle12, ed_vehicle11, mark, "123", "", channelId, firstIndex, pageSize, this, 4);


    }

    /**
     * Dispatches on the request id, and at most one branch matches any id. super.onSuccess runs at
     * the end, except when an empty result in branch 1, 2, 3 or 6 returns early and skips it.
     */
    @Override
    public void onSuccess(String t, Call call, Response response, int id) {
        if (id == 1) {
            StrationCityBean strationCityBean = JSON.parseObject(t, StrationCityBean.class);
            StrationCityBean.DataBean data = strationCityBean.getData();
            // Kept in a field because sp_vehicle's touch listener checks it.
            nextfirstList = data.getNextList();
            String adId = data.getAdId();
            String adName = data.getAdName();
            nextDataList.clear();
            // With no sub-regions, the spinner holds only the region itself and its id becomes the
            // filter; no placeholder is added.
            if (nextfirstList.size() == 0) {
                StrationCityBean.DataBean.NextListBean nextListBean = new StrationCityBean.DataBean.NextListBean(adId, adName);
                nextDataList.add(nextListBean);
                strationCityApt = new StrationCityApt(getActivity(), nextDataList, R.layout.bussness_item_layout);
                sp_vehicle.setAdapter(strationCityApt);
                SharedPreferences sp = getActivity().getSharedPreferences("UnitUserManagementFragment", Context.MODE_PRIVATE);
                Editor editor = sp.edit();
                editor.putString("nextAdId", adId);
                editor.commit();
                return;
            }
            // The placeholder carries the parent adId, so index 0 filters on the whole region. For
            // example, region A with children B and C gives the list [placeholder(A), B, C] and
            // stores A.
            StrationCityBean.DataBean.NextListBean nextListBean = new StrationCityBean.DataBean.NextListBean(adId, "请选择");
            nextDataList.add(nextListBean);
            nextDataList.addAll(nextfirstList);
            strationCityApt = new StrationCityApt(getActivity(), nextDataList, R.layout.bussness_item_layout);
            sp_vehicle.setAdapter(strationCityApt);
            StrationCityBean.DataBean.NextListBean nextListBean1 = nextDataList.get(0);
            String nextAdId = nextListBean1.getNextAdId();
            SharedPreferences sp = getActivity().getSharedPreferences("UnitUserManagementFragment", Context.MODE_PRIVATE);
            Editor editor = sp.edit();
            editor.putString("nextAdId", nextAdId);
            editor.commit();
        } else if (id == 2) {
            StrationCityBean strationCityBean = JSON.parseObject(t, StrationCityBean.class);
            StrationCityBean.DataBean data = strationCityBean.getData();
            List<StrationCityBean.DataBean.NextListBean> nextList = data.getNextList();
            nextDataList1.clear();
            // With no children, sp_vehicle1 stays hidden and nextAdId keeps the sp_vehicle choice.
            if (nextList.size() == 0) {
                sp_vehicle1.setVisibility(View.GONE);
                return;
            } else {
                sp_vehicle1.setVisibility(View.VISIBLE);
            }
            SharedPreferences sp = getActivity().getSharedPreferences("UnitUserManagementFragment", Context.MODE_PRIVATE);
            String nextAdId2 = sp.getString("nextAdId", "");
            StrationCityBean.DataBean.NextListBean nextListBean = new StrationCityBean.DataBean.NextListBean(nextAdId2, "请选择");
            nextDataList1.add(nextListBean);
            nextDataList1.addAll(nextList);
            strationCityApt1 = new StrationCityApt(getActivity(), nextDataList1, R.layout.bussness_item_layout);
            sp_vehicle1.setAdapter(strationCityApt1);
            // Index 0's id was read from nextAdId, so writing it back leaves the stored value
            // unchanged.
            StrationCityBean.DataBean.NextListBean nextListBean1 = nextDataList1.get(0);
            String nextAdId = nextListBean1.getNextAdId();
            Editor editor = sp.edit();
            editor.putString("nextAdId", nextAdId);
            editor.commit();
        } else if (id == 3) {
            StrationCityBean strationCityBean = JSON.parseObject(t, StrationCityBean.class);
            StrationCityBean.DataBean data = strationCityBean.getData();
            List<StrationCityBean.DataBean.NextListBean> nextList = data.getNextList();
            nextDataList2.clear();
            if (nextList.size() == 0) {
                sp_vehicle2.setVisibility(View.GONE);
                return;
            } else {
                sp_vehicle2.setVisibility(View.VISIBLE);
            }
            SharedPreferences sp = getActivity().getSharedPreferences("UnitUserManagementFragment", Context.MODE_PRIVATE);
            String nextAdId2 = sp.getString("nextAdId", "");
            StrationCityBean.DataBean.NextListBean nextListBean = new StrationCityBean.DataBean.NextListBean(nextAdId2, "请选择");
            nextDataList2.add(nextListBean);
            nextDataList2.addAll(nextList);
            strationCityApt2 = new StrationCityApt(getActivity(), nextDataList2, R.layout.bussness_item_layout);
            sp_vehicle2.setAdapter(strationCityApt2);
            StrationCityBean.DataBean.NextListBean nextListBean1 = nextDataList2.get(0);
            String nextAdId = nextListBean1.getNextAdId();
            Editor editor = sp.edit();
            editor.putString("nextAdId", nextAdId);
            editor.commit();
        } else if (id == 4) {
            dismissLoadingDialog();
            PractionerBean practionerBean = JSON.parseObject(t, PractionerBean.class);
            if (practionerBean != null) {
                try {
                if (practionerBean.getRows() != null && practionerBean.getRows().size() > 0) {
                    lv_vehicle.setVisibility(View.VISIBLE);
                    // Offset 1 replaces the list, and any later offset appends the page to it.
                    if (firstIndex == 1) {
                        unitPractionersitemAdatper.clear();
                        unitPractionersitemAdatper.setDataList(practionerBean.getRows());
                    } else {
                        unitPractionersitemAdatper.addAll(practionerBean.getRows());
                    }
                    // A short page ends paging. With pageSize 10, a page of 7 rows sets no-more.
                    if (practionerBean.getRows().size() < pageSize) {
                        lv_vehicle.setNoMore(true);
                    }
                } else {
                    // An empty first page shows empty_view and clears the list. An empty later
                    // page only ends paging.
                    if (firstIndex == 1) {
                        lv_vehicle.setEmptyView(empty_view);
                        unitPractionersitemAdatper.clear();
                    } else {
                        lv_vehicle.setNoMore(true);
                    }
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reports the row count to the list (0 when rows is null) to end the refresh or
                // load-more state. This runs even when the block above threw.
                lv_vehicle.refreshComplete(practionerBean.getRows() == null ? 0 : practionerBean.getRows().size());
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }

        } else if (id == 5) {
            showToast("删除成功");
            lv_vehicle.refresh();
            onrefreshData();
        }
        // Organization search results for the popup.
        if (id == 6) {
            dismissLoadingDialog();
            CompanyDriverRegistrationBean jsonObject = JSON.parseObject(t, CompanyDriverRegistrationBean.class);
            List<CompanyDriverRegistrationBean.RowsBean> rows = jsonObject.getRows();
            // With no match, driver_re3 is shown and the list adapter is cleared, so rows from an
            // earlier search disappear.
            if (rows.size() == 0) {
                driver_re3.setVisibility(View.VISIBLE);
                lv_driver.setAdapter(null);
                return;
            }
            driver_re3.setVisibility(View.GONE);
            subCompanyDriverApt = new SubCompanyDriverApt(getActivity(), rows, R.layout.driver_company_item);
            lv_driver.setAdapter(subCompanyDriverApt);
        }
        super.onSuccess(t, call, response, id);
    }

    @Override
    public void onError(String t, Call call, Response response, int id) {
        // A failed list query (id 4) ends the refresh and steps the offset back so the same page
        // can be retried.
        if (id == 4) {
            // The guard keeps the offset at 1 or above when the first page fails; a failed load at
            // offset 21 goes back to 11.
            if (firstIndex > 1) {
                firstIndex = firstIndex - pageSize;
            }
            lv_vehicle.refreshComplete(0);
        } else if (id == 5) {
            String msg = AppJsonUtil.getString(t, "msg");
            showToast(msg);
        }
        super.onError(t, call, response, id);
    }

    /**
     * 单位用户管理列表item
     */
    public class UnitPractionersitemAdatper extends ListBaseAdapter<PractionerBean.RowsBean> {
        protected Context context = null;

        public UnitPractionersitemAdatper(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.unituser_item_layout;
        }

        /**
         * Fills one row from the item at position. Any null text field is shown as an empty
         * string.
         */
        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            final PractionerBean.RowsBean rowsBean = getDataList().get(position);
            TextView tv_practitioners = holder.getView(R.id.tv_practitioners);
            TextView tv_practitioners1 = holder.getView(R.id.tv_practitioners1);
            TextView tv_practitioners2 = holder.getView(R.id.tv_practitioners2);
            TextView tv_practitioners3 = holder.getView(R.id.tv_practitioners3);
            TextView tv_practitioners4 = holder.getView(R.id.tv_practitioners4);
            TextView tv_practitioners_del = holder.getView(R.id.tv_practitioners_del);

            String userName = rowsBean.getUserName();
            if (userName == null) {
                tv_practitioners.setText("");
            } else {
                tv_practitioners.setText(userName);
            }
            String orgName = rowsBean.getOrgName();
            if (orgName == null) {
                tv_practitioners2.setText("");
            } else {
                tv_practitioners2.setText(orgName);
            }

            String userAccount = rowsBean.getUserAccount();
            if (userAccount == null) {
                tv_practitioners3.setText("");
            } else {
                tv_practitioners3.setText(userAccount);
            }
            String userMobile = rowsBean.getUserMobile();
            if (userMobile == null) {
                tv_practitioners4.setText("");
            } else {
                tv_practitioners4.setText(userMobile);
            }
            // Marks 0 to 4 map to five status labels, and any other value sets no text.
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
            // Delete asks for confirmation first. Only the positive button calls initdeluser with
            // this row's orgId and userId.
            tv_practitioners_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                    builder.setMessage("确定删除该从业人员吗?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            String orgId = rowsBean.getOrgId();
                            String userId = rowsBean.getUserId();
                            initdeluser(orgId, userId);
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
            });

        }
    }

    /**
     * 删除用户的方法
     *
     * @param orgId 用户所在组织id
     * @param userId 用户自己的id
     */
    private void initdeluser(String orgId, String userId) {
        // The logged-in user's id from UserManger is sent along with the target's orgId and
        // userId, and the result comes back as id 5.
        String userId1 = UserManger.getUserInfo().getData().getUserId();
        Login login = new Login();
        login.getdeluser(orgId, userId, userId1, this, 5);
    }

    /**
     * Left empty, so nothing reloads when the fragment becomes visible. Loading relies on onResume
     * and the list's refresh and load-more callbacks.
     */
    @Override
    public void onUserVisible() {

    }

    /**
     * Returns false, so touches are never consumed here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /***
     * adapter
     */
    public class PractitionerApt extends CommonAdapter<UserStatusBean> {
        private Context context;
        private final List<UserStatusBean> mList;
        private int index = -1;

        public PractitionerApt(Context context, final List<UserStatusBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        /**
         * Labels each status entry with its status text, reading the entry from mList by position.
         */
        @Override
        public void convert(ViewHolder holder, UserStatusBean statusBean, int position) {
            TextView textView = holder.getView(R.id.tv_company);
            textView.setText(mList.get(position).getStatus());


        }

    }

    /**
     * 分公司的适配器
     */
    public class SubCompanyDriverApt extends CommonAdapter<CompanyDriverRegistrationBean.RowsBean> {
        private Context context;
        private final List<CompanyDriverRegistrationBean.RowsBean> mList;

        public SubCompanyDriverApt(Context context, final List<CompanyDriverRegistrationBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        /**
         * Shows each organization's orgName, taken from the rows of the id 6 response by position.
         */
        @Override
        public void convert(ViewHolder holder, CompanyDriverRegistrationBean.RowsBean statusBean, int position) {
            TextView textView = holder.getView(R.id.tv_company);
            textView.setText(mList.get(position).getOrgName());
        }

    }
}
