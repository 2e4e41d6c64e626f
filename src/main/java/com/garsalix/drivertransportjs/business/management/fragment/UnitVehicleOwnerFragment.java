/*
 * Shows a paged list of unit vehicle owners, filtered by a cascade of up to three
 * administrative-area spinners, three text fields and a status spinner, and lets the user delete
 * an owner or pick a company before adding a new one. The "UnitVehicleOwnerFragment"
 * SharedPreferences file is the shared state: "nextAdId" holds the currently chosen area id and
 * "mark" holds the status, and every query reads them at send time. Every request passes this
 * fragment as its callback together with an integer tag. onSuccess and onError dispatch on that
 * tag: 1–3 fill the area spinners level by level, 4 fills the owner list, 5 follows a delete, and
 * 6 fills the company popup. requestData starts the cascade with tag 1. Each spinner selection
 * stores an id and, for the first two levels, requests the next level with tag 2 or 3.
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
import com.garsalix.drivertransportjs.business.management.AddNewOwnerActivity;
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
 * 单位车主类
 */
public class UnitVehicleOwnerFragment extends TwoBaseFgt {

    /**
     * These fields are assigned by the generated ViewBinder, which is why they are package-visible
     * rather than private.
     */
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

    /**
     * Both values come from the fragment arguments in initData. adId is the root area whose
     * children are fetched with tag 1, and channelId is passed through to the list and company
     * queries.
     */
    private String channelId;
    private String adId;
    private StrationCityApt strationCityApt;
    private StrationCityApt strationCityApt1;
    private StrationCityApt strationCityApt2;
    /**
     * This is the raw child list from the tag 1 response. It stays null until that response
     * arrives, and the sp_vehicle touch listener checks it.
     */
    private List<StrationCityBean.DataBean.NextListBean> nextfirstList;
    /**
     * These are the backing lists for the three area spinners. Each one is cleared and refilled,
     * with its placeholder row at index 0, before a new adapter is built over it.
     */
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList = new ArrayList<StrationCityBean.DataBean.NextListBean>();
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList1 = new ArrayList<StrationCityBean.DataBean.NextListBean>();
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList2 = new ArrayList<StrationCityBean.DataBean.NextListBean>();
    /**
     * firstIndex is the paging offset sent to the server. It starts at 1 and moves in steps of
     * pageSize (1, 11, 21, …). A value of 1 is how onSuccess tells a first page from a further
     * page.
     */
    private int firstIndex = 1;
    private int pageSize = 10;
    private UnitPractionersitemAdatper unitPractionersitemAdatper;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    private SubCompanyDriverApt subCompanyDriverApt;
    /**
     * These are the status options shown in sp_vehicle3. Each one carries the mark value that is
     * sent as a filter.
     */
    ArrayList<UserStatusBean> userStatuslist = new ArrayList<>();
    private PractitionerApt practitionerApt;
    /**
     * The popup window, its company list and its no-result area are created in
     * showCompanyPopWindow. Tag 6 in onSuccess reads them, so they are only set after the popup
     * has been opened.
     */
    private PopupWindow mCompanyPopWindow;
    private ListView lv_driver;
    private RelativeLayout driver_re3;

    @Override
    @OnClick({R.id.img_add, R.id.tv_serach})
    public void onClick(View view) {
        // Both bound views arrive here, and the view id selects the action.
        switch (view.getId()) {
            case R.id.img_add:
                // The tap is ignored when Utils.isFastClicker returns true, so a quick double tap
                // does not build and show a second popup.
                if (Utils.isFastClicker()) {
                    return;
                }
                showCompanyPopWindow();
                break;

            case R.id.tv_serach:
                // The search puts the list into its refreshing state and then sends the owner
                // query with the current filters. The answer comes back as tag 4.
                showLoadingDialog("");
                lv_vehicle.refresh();
                onrefreshData();
                break;

            default:
                break;
        }
    }

    /**
     * 所属企业
     */
    private void showCompanyPopWindow() {
        // The popup fills the screen and is focusable, which is the last argument to the
        // PopupWindow constructor. Its outer layout acts as a tap-outside-to-close area.
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.driviercompany_popwindow, null);
        mCompanyPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        lv_driver = (ListView) popupView.findViewById(R.id.lv_driver);
        LinearLayout checkdate_le = (LinearLayout) popupView.findViewById(R.id.checkdate_le);
        TextView tv_mess = (TextView) popupView.findViewById(R.id.tv_mess);
        tv_mess.setVisibility(View.GONE);
        RelativeLayout re_registration1 = (RelativeLayout) popupView.findViewById(R.id.re_registration1);
        // On Android, setting even a null click listener makes the view clickable. Taps on the
        // inner panel are therefore consumed and do not reach checkdate_le, which would dismiss
        // the popup.
        re_registration1.setOnClickListener(null);
        /*收起布局*/
        checkdate_le.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCompanyPopWindow.dismiss();
            }
        });

        // driver_re3 is kept in a field so that tag 6 can show it when the company search returns
        // no rows.
        driver_re3 = (RelativeLayout) popupView.findViewById(R.id.driver_re3);
        final ImageView img_delet = (ImageView) popupView.findViewById(R.id.img_delet);
        final EditText ed_drregistration = (EditText) popupView.findViewById(R.id.ed_drregistration);
        TextView tv_gone = (TextView) popupView.findViewById(R.id.tv_gone);
        final TextView tv_mess1 = (TextView) popupView.findViewById(R.id.tv_mess1);
        tv_gone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCompanyPopWindow.dismiss();
            }
        });
        // The clear icon is visible only while the field holds text. For example, typing one
        // character shows it and deleting back to empty hides it.
        ed_drregistration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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


        // On ACTION_DOWN the cursor is turned on. Returning false lets the EditText handle the
        // touch as usual, so focus and the keyboard still work.
        ed_drregistration.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_drregistration.setCursorVisible(true);
                }
                return false;
            }
        });
        // Clearing the text also fires the watcher above, which would hide the icon anyway. The
        // icon is hidden here directly as well.
        img_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ed_drregistration.setText("");
                img_delet.setVisibility(View.GONE);
            }
        });
        TextView tv_drregistration15 = (TextView) popupView.findViewById(R.id.tv_drregistration15);

        // The search hides the message line, then queries companies by the trimmed text. An empty
        // string is passed through as it is.
        tv_drregistration15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_mess1.setVisibility(View.GONE);
                String edstring = ed_drregistration.getText().toString().trim();
                initsouData(edstring);
            }
        });


        // img_add only supplies the window token here. The popup itself is centered on screen with
        // no offset.
        mCompanyPopWindow.showAtLocation(img_add, Gravity.CENTER, 0, 0);
        // A row's position indexes subCompanyDriverApt, which tag 6 created, and that row's orgId
        // is handed to AddNewOwnerActivity under the key "orgId".
        lv_driver.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mCompanyPopWindow.dismiss();
                String orgId = ((CompanyDriverRegistrationBean.RowsBean) subCompanyDriverApt.getItem(position)).getOrgId();
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                startActivity(AddNewOwnerActivity.class, bundle);
            }
        });
    }

    /**
     * The company search uses the area id currently stored in preferences and asks for page 1 with
     * a size of 10000, so all matches arrive in one response, tagged 6.
     */
    private void initsouData(String edstring) {
        showLoadingDialog("");
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitVehicleOwnerFragment", Context.MODE_PRIVATE);
        String nextAdId = sharedPreferences.getString("nextAdId", "");
        new Login().getBussinessmanagementlist(nextAdId, "", edstring, 1, channelId, 1, 10000, this, 6);
    }

    /**
     * This fetches the children of the root area. Tag 1 then fills sp_vehicle and resets
     * "nextAdId".
     */
    @Override
    public void requestData() {
        new Login().getstrationDivision(adId, this, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unit_vehicle_owner;
    }

    /**
     * The touch is not consumed, so views still get default touch handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }


    @Override
    public void initData() {
        // "nextAdId" is seeded with the root area before any spinner exists, so a query sent
        // before tag 1 returns still filters by the root.
        adId = getArguments().getString("adId");
        channelId = getArguments().getString("channelId");
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitVehicleOwnerFragment", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("nextAdId", adId);
        edit.commit();
        sp_vehicle.setSelection(0, true);
        sp_vehicle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                sp_vehicle1.setVisibility(View.GONE);
                sp_vehicle2.setVisibility(View.GONE);
                StrationCityBean.DataBean.NextListBean item = (StrationCityBean.DataBean.NextListBean) strationCityApt.getItem(position);
                String nextAdName = item.getNextAdName();
                // The placeholder row is always at index 0, and onSuccess gives it the parent
                // area's id. Choosing it therefore widens the filter to the whole parent and
                // requests no deeper level. For example, with rows [placeholder(adId), A, B],
                // picking the placeholder stores adId.
                if (nextAdName.equals("请选择")) {
                    StrationCityBean.DataBean.NextListBean item1 = (StrationCityBean.DataBean.NextListBean) strationCityApt.getItem(0);
                    String nextAdId = item1.getNextAdId();
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitVehicleOwnerFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("nextAdId", nextAdId);
                    edit.commit();
                } else {
                    // A real area is stored as the filter, and its children are requested with tag
                    // 2.
                    StrationCityBean.DataBean.NextListBean item2 = (StrationCityBean.DataBean.NextListBean) strationCityApt.getItem(position);
                    String nextAdId = item2.getNextAdId();
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitVehicleOwnerFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("nextAdId", nextAdId);
                    edit.commit();
                    initadid(nextAdId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        sp_vehicle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While there are no top-level children, touches are consumed (true), so the
                // spinner cannot open. In the empty case its only row is the root area itself.
                if (nextfirstList == null || nextfirstList.size() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        sp_vehicle1.setSelection(0, true);
        // The second level behaves the same way but hides only sp_vehicle2 and requests its
        // children with tag 3.
        sp_vehicle1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                sp_vehicle2.setVisibility(View.GONE);
                StrationCityBean.DataBean.NextListBean item = (StrationCityBean.DataBean.NextListBean) strationCityApt1.getItem(position);
                String nextAdName = item.getNextAdName();
                if (nextAdName.equals("请选择")) {
                    StrationCityBean.DataBean.NextListBean item1 = (StrationCityBean.DataBean.NextListBean) strationCityApt1.getItem(0);
                    String nextAdId = item1.getNextAdId();
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitVehicleOwnerFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("nextAdId", nextAdId);
                    edit.commit();
                } else {
                    StrationCityBean.DataBean.NextListBean item2 = (StrationCityBean.DataBean.NextListBean) strationCityApt1.getItem(position);
                    String nextAdId = item2.getNextAdId();
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitVehicleOwnerFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("nextAdId", nextAdId);
                    edit.commit();
                    initadid1(nextAdId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        sp_vehicle2.setSelection(0, true);
        sp_vehicle2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The third level only stores the chosen id. There is no further level to request.
                StrationCityBean.DataBean.NextListBean item = (StrationCityBean.DataBean.NextListBean) strationCityApt2.getItem(position);
                String nextAdName = item.getNextAdName();
                if (nextAdName.equals("请选择")) {
                    StrationCityBean.DataBean.NextListBean item1 = (StrationCityBean.DataBean.NextListBean) strationCityApt2.getItem(0);
                    String nextAdId = item1.getNextAdId();
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitVehicleOwnerFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("nextAdId", nextAdId);
                    edit.commit();
                } else {
                    StrationCityBean.DataBean.NextListBean item2 = (StrationCityBean.DataBean.NextListBean) strationCityApt2.getItem(position);
                    String nextAdId = item2.getNextAdId();
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitVehicleOwnerFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("nextAdId", nextAdId);
                    edit.commit();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The list is cleared first so that a repeated initData does not duplicate the options.
        // Row 0 has mark 1 and row 1 has mark 0.
        userStatuslist.clear();
        userStatuslist.add(new UserStatusBean(1, "正常"));
        userStatuslist.add(new UserStatusBean(0, "禁用"));
        practitionerApt = new PractitionerApt(getActivity(), userStatuslist, R.layout.bussness_item_layout);
        sp_vehicle3.setAdapter(practitionerApt);

        // "mark" is seeded with 1 to match the preselected row 0. onrefreshData also defaults to 1
        // when the key is absent.
        SharedPreferences sh1 = getActivity().getSharedPreferences("UnitVehicleOwnerFragment", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sh1.edit();
        ed.putInt("mark", 1);
        ed.commit();
        sp_vehicle3.setSelection(0, true);
        sp_vehicle3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The selected row's mark replaces the stored filter. It is read at the next
                // query, not applied immediately.
                UserStatusBean item = (UserStatusBean) practitionerApt.getItem(position);
                int mark = item.getMark();
                SharedPreferences sh1 = getActivity().getSharedPreferences("UnitVehicleOwnerFragment", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = sh1.edit();
                ed.putInt("mark", mark);
                ed.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Each of the three filter fields shows its cursor on first touch and leaves normal touch
        // handling to the EditText.
        ed_vehicle.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_vehicle.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_vehicle1.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_vehicle1.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_vehicle2.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_vehicle2.setCursorVisible(true);
                }
                return false;
            }
        });
        // initUi runs after the preferences are seeded, so any query it starts reads the root area
        // and mark 1.
        initUi();
    }

    /**
     * The inner item adapter is wrapped in an LRecyclerViewAdapter, which adds the refresh header
     * and the load-more footer. onSuccess notifies the wrapper, not the inner adapter.
     */
    private void initUi() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_vehicle.setLayoutManager(linearLayoutManager);
        unitPractionersitemAdatper = new UnitPractionersitemAdatper(getActivity());
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(unitPractionersitemAdatper);
        lv_vehicle.setAdapter(lRecyclerViewAdapter1);
        lv_vehicle.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_vehicle.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_vehicle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The offset is reset before querying, so tag 4 replaces the list instead of
                // appending to it.
                firstIndex = 1;
                onrefreshData();
            }
        });

        lv_vehicle.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The offset advances by one page: 1 becomes 11, then 21. onError steps it back if
                // the page fails.
                firstIndex = firstIndex + pageSize;
                onrefreshData();
            }
        });
        // Tapping the empty view starts another refresh with the current filters.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lv_vehicle.refresh();
            }
        });
        lv_vehicle.refresh();
    }

    /**
     * This is the adapter for the status spinner. Each row shows the status text of one
     * UserStatusBean.
     */
    public class PractitionerApt extends CommonAdapter<UserStatusBean> {
        private final List<UserStatusBean> mList;
        private Context context;

        private int index = -1;

        public PractitionerApt(Context context, List<UserStatusBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, UserStatusBean item, final int position) {
            TextView textView = (TextView) holder.getView(R.id.tv_company);
            // The text is read from mList by position. It is the same list that was handed to the
            // superclass, so it matches item.
            textView.setText(mList.get(position).getStatus());
        }
    }

    /**
     * This adapter lists companies in the popup by name. A row's position is used to pick the
     * orgId passed on to AddNewOwnerActivity.
     */
    public class SubCompanyDriverApt extends CommonAdapter<CompanyDriverRegistrationBean.RowsBean> {
        private final List<CompanyDriverRegistrationBean.RowsBean> mList;
        private Context context;

        public SubCompanyDriverApt(Context context, List<CompanyDriverRegistrationBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, CompanyDriverRegistrationBean.RowsBean item, final int position) {
            TextView textView = (TextView) holder.getView(R.id.tv_company);
            textView.setText(mList.get(position).getOrgName());
        }
    }

    /**
     * Each row shows one owner from the tag 4 results. The rows are held in the ListBaseAdapter's
     * data list, which onSuccess replaces or extends.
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
            // The row bean is final so that the delete dialog's callback can capture it and read
            // its orgId and userId.
            final PractionerBean.RowsBean rowsBean = getDataList().get(position);
            TextView tv_practitioners = (TextView) holder.getView(R.id.tv_practitioners);
            TextView tv_practitioners1 = (TextView) holder.getView(R.id.tv_practitioners1);
            TextView tv_practitioners2 = (TextView) holder.getView(R.id.tv_practitioners2);
            TextView tv_practitioners3 = (TextView) holder.getView(R.id.tv_practitioners3);
            TextView tv_practitioners4 = (TextView) holder.getView(R.id.tv_practitioners4);
            TextView tv_practitioners5 = (TextView) holder.getView(R.id.tv_practitioners5);
            TextView tv_practitioners_del = (TextView) holder.getView(R.id.tv_practitioners_del);
            String userName = rowsBean.getUserName();
            // Null fields are shown as empty text so that a recycled row does not keep a previous
            // owner's value.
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
            // Marks 0 to 4 each map to a status label. Any other mark value leaves the text as it
            // was.
            int Mark = rowsBean.getMark();
            if (Mark == 1) {
                tv_practitioners1.setText("正常");
            } else if (Mark == 0) {
                tv_practitioners1.setText("禁用");
            } else if (Mark == 2) {
                tv_practitioners1.setText("离职");
            } else if (Mark == 3) {
                tv_practitioners1.setText("自己注册待确认");
            } else if (Mark == 4) {
                tv_practitioners1.setText("非包年日常培训用户");
            }
            // Delete asks for confirmation first. Only the positive button calls initdeluser,
            // whose result comes back as tag 5.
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
     * This requests the children of a first-level area. The response is handled as tag 2 and fills
     * sp_vehicle1.
     */
    private void initadid(String nextAdId) {
        new Login().getstrationDivision(nextAdId, this, 2);
    }

    /**
     * This requests the children of a second-level area. The response is handled as tag 3 and
     * fills sp_vehicle2.
     */
    private void initadid1(String nextAdId) {
        new Login().getstrationDivision(nextAdId, this, 3);
    }

    @Override
    public void onResume() {
        // The list is requeried each time the fragment resumes, with the offset and filters as
        // they stand.
        lv_vehicle.refresh();
        onrefreshData();
        super.onResume();
    }

    private void onrefreshData() {
        // All filters are read at call time: area and mark from preferences and the three trimmed
        // text fields. ed_vehicle2's text is passed before ed_vehicle1's, so keep this argument
        // order if the call changes.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitVehicleOwnerFragment", Context.MODE_PRIVATE);
        int mark = sharedPreferences.getInt("mark", 1);
        String nextAdId = sharedPreferences.getString("nextAdId", "");
        String edringstring = ed_vehicle.getText().toString().trim();
        String edringstring1 = ed_vehicle1.getText().toString().trim();
        String edringstring2 = ed_vehicle2.getText().toString().trim();
        new Login().getUnitOwnerAndvehiclelist(nextAdId, edringstring, edringstring2, edringstring1, mark, "", "1", channelId, firstIndex, pageSize, this, 4);
    }

    @Override
    public void onSuccess(String str, Call call, Response response, int i) {
        // Tag 1 carries the root area's children.
        if (i == 1) {
            StrationCityBean strationCityBean = JSON.parseObject(str, StrationCityBean.class);
            StrationCityBean.DataBean data = strationCityBean.getData();
            nextfirstList = data.getNextList();
            String adId = data.getAdId();
            String adName = data.getAdName();
            nextDataList.clear();
            // With no children, the spinner holds just the root area (adId, adName) and the filter
            // is set to adId. The return also skips super.onSuccess.
            if (nextfirstList.size() == 0) {
                StrationCityBean.DataBean.NextListBean nextListBean2 = new StrationCityBean.DataBean.NextListBean(adId, adName);
                nextDataList.add(nextListBean2);
                strationCityApt = new StrationCityApt(getActivity(), nextDataList, R.layout.bussness_item_layout);
                sp_vehicle.setAdapter(strationCityApt);

                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitVehicleOwnerFragment", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("nextAdId", adId);
                edit.commit();
                return;
            } else {
                // The placeholder is built with the parent's adId, so it stands for the whole root
                // area. For example, children [X, Y] give the rows [placeholder(adId), X, Y] and
                // store adId.
                StrationCityBean.DataBean.NextListBean nextListBean1 = new StrationCityBean.DataBean.NextListBean(adId, "请选择");
                nextDataList.add(nextListBean1);
                nextDataList.addAll(nextfirstList);
                strationCityApt = new StrationCityApt(getActivity(), nextDataList, R.layout.bussness_item_layout);
                sp_vehicle.setAdapter(strationCityApt);

                StrationCityBean.DataBean.NextListBean nextListBean = nextDataList.get(0);
                String nextAdId = nextListBean.getNextAdId();
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitVehicleOwnerFragment", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("nextAdId", nextAdId);
                edit.commit();
            }
        } else if (i == 2) {
            StrationCityBean strationCityBean = JSON.parseObject(str, StrationCityBean.class);
            StrationCityBean.DataBean data = strationCityBean.getData();
            List<StrationCityBean.DataBean.NextListBean> nextList = data.getNextList();

            nextDataList1.clear();
            if (nextList.size() == 0) {
                // With no second-level children the spinner is hidden, and the filter stays on the
                // chosen first-level area.
                sp_vehicle1.setVisibility(View.GONE);
                return;
            } else {
                sp_vehicle1.setVisibility(View.VISIBLE);
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitVehicleOwnerFragment", Context.MODE_PRIVATE);
                String nextAdId = sharedPreferences.getString("nextAdId", "");
                // At this point "nextAdId" holds the first-level area that the listener just
                // stored. The placeholder therefore represents that parent, and writing index 0's
                // id back leaves the value unchanged.
                StrationCityBean.DataBean.NextListBean nextListBean1 = new StrationCityBean.DataBean.NextListBean(nextAdId, "请选择");
                nextDataList1.add(nextListBean1);
                nextDataList1.addAll(nextList);
                strationCityApt1 = new StrationCityApt(getActivity(), nextDataList1, R.layout.bussness_item_layout);
                sp_vehicle1.setAdapter(strationCityApt1);
                StrationCityBean.DataBean.NextListBean nextListBean = nextDataList1.get(0);
                String nextAdId1 = nextListBean.getNextAdId();

                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("nextAdId", nextAdId1);
                edit.commit();
            }

        } else if (i == 3) {
            StrationCityBean strationCityBean2 = JSON.parseObject(str, StrationCityBean.class);
            StrationCityBean.DataBean data2 = strationCityBean2.getData();
            List<StrationCityBean.DataBean.NextListBean> nextList2 = data2.getNextList();

            nextDataList2.clear();
            // Tag 3 mirrors tag 2 for the third level. Its placeholder takes the second-level id
            // stored just before the request.
            if (nextList2.size() == 0) {
                sp_vehicle2.setVisibility(View.GONE);
                return;
            } else {
                sp_vehicle2.setVisibility(View.VISIBLE);
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UnitVehicleOwnerFragment", Context.MODE_PRIVATE);
                String nextAdId = sharedPreferences.getString("nextAdId", "");
                StrationCityBean.DataBean.NextListBean nextListBean1 = new StrationCityBean.DataBean.NextListBean(nextAdId, "请选择");
                nextDataList2.add(nextListBean1);
                nextDataList2.addAll(nextList2);
                strationCityApt2 = new StrationCityApt(getActivity(), nextDataList2, R.layout.bussness_item_layout);
                sp_vehicle2.setAdapter(strationCityApt2);
                StrationCityBean.DataBean.NextListBean nextListBean = nextDataList2.get(0);
                String nextAdId1 = nextListBean.getNextAdId();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("nextAdId", nextAdId1);
                edit.commit();
            }

        } else if (i == 4) {
            // Tag 4 carries one page of owners. The loading dialog shown by search is closed here.
            dismissLoadingDialog();
            PractionerBean strationCityBean3 = JSON.parseObject(str, PractionerBean.class);
            if (strationCityBean3 != null) {
                try {
                    if (strationCityBean3.getRows() != null && strationCityBean3.getRows().size() > 0) {
                        lv_vehicle.setVisibility(View.VISIBLE);
                        // An offset of 1 replaces the list, and any later offset appends the new
                        // rows to it.
                        if (firstIndex == 1) {
                            unitPractionersitemAdatper.clear();
                            unitPractionersitemAdatper.setDataList(strationCityBean3.getRows());
                        } else {
                            unitPractionersitemAdatper.addAll(strationCityBean3.getRows());
                        }
                        // A page shorter than pageSize is the last one. For example, 7 rows with a
                        // pageSize of 10 turns off further loading.
                        if (strationCityBean3.getRows().size() < pageSize) {
                            lv_vehicle.setNoMore(true);
                        }
                    } else {
                        // An empty first page shows empty_view over a cleared list. An empty later
                        // page only marks the end.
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

                // The row count, or 0 when rows is null, ends the refresh or load-more state. The
                // wrapper adapter is then redrawn.
                lv_vehicle.refreshComplete(strationCityBean3.getRows() == null ? 0 : strationCityBean3.getRows().size());
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        } else if (i == 5) {
            // After a delete succeeds, the list is refreshed so that the removed owner disappears.
            showToast("删除成功");
            lv_vehicle.refresh();
            onrefreshData();
        }
        // Tag 6 carries the company search results for the popup.
        if (i == 6) {
            dismissLoadingDialog();
            CompanyDriverRegistrationBean companyDriverRegistrationBean = JSON.parseObject(str, CompanyDriverRegistrationBean.class);
            List<CompanyDriverRegistrationBean.RowsBean> rows = companyDriverRegistrationBean.getRows();

            // No matches shows the popup's empty area and removes the list adapter. The return
            // skips super.onSuccess.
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
        // Tags that did not return early also reach the base class handler.
        super.onSuccess(str, call, response, i);
    }

    @Override
    public void onError(String string, Call call, Response response, int i) {
        // A failed list query (4) ends the refresh and steps the offset back so the same page can
        // be retried. A failed delete shows the server's message.
        if (i == 4) {
            // The offset never drops below 1. For example, a failed load at offset 11 goes back to
            // 1.
            if (firstIndex > 1) {
                firstIndex = firstIndex - pageSize;
            }
            lv_vehicle.refreshComplete(0);
        } else if (i == 5) {
            // The message is read from the error body's "msg" key.
            String msg = AppJsonUtil.getString(string, "msg");
            showToast(msg);
        }
        super.onError(string, call, response, i);
    }

    private void initdeluser(String orgId, String userId) {
        // The delete sends the row's orgId and userId together with the logged-in user's id from
        // UserManger. The response is tagged 5.
        String userId1 = UserManger.getUserInfo().getData().getUserId();
        new Login().getdeluser(orgId, userId, userId1, this, 5);
    }

    /**
     * Nothing happens when the fragment becomes visible. Requerying is done in onResume.
     */
    @Override
    public void onUserVisible() {

    }
}
