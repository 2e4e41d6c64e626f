/*
 * Shows hazard alarm and warning statistics for a region or organisation: totals for the latest
 * period, two seven-day bar charts, and a ranked item list filtered by region, industry,
 * organisation, subject (enterprise, driver or vehicle), item kind and sort order. The launching
 * intent supplies adId, orgId, orgName and userMark. userMark 1 gets the region, industry and
 * organisation filters with ten-row lists, while 2 and 3 stay on the given organisation and page a
 * list fetched in one large request. Every selection lives in SharedPreferences stores
 * (adIdandorgid, subadid, subftId, suborgId, tagwarn) that each handler rereads to rebuild its
 * request, and requestData relies on initData having saved adIdandorgid first. Requests go out
 * through Login with a request code, and answers come back to onSuccess, which branches on that
 * code.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.TwoBarChat.TwoBarChart;
import com.garsalix.drivertransportjs.TwoBarChat.TwoBarChart1;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.ChoiceCompayApt;
import com.garsalix.drivertransportjs.adapter.SearchCompanyApt;
import com.garsalix.drivertransportjs.adapter.StrationCityApt;
import com.garsalix.drivertransportjs.adapter.WarnDangerApt;
import com.garsalix.drivertransportjs.app.pager.PageHelper;
import com.garsalix.drivertransportjs.bean.CompanyDictBean;
import com.garsalix.drivertransportjs.bean.HiddendangerBean;
import com.garsalix.drivertransportjs.bean.SeachHoleCompanyBean;
import com.garsalix.drivertransportjs.bean.StrationCityBean;
import com.garsalix.drivertransportjs.bean.WarningDangerBean;
import com.garsalix.drivertransportjs.http.Login;
import com.githang.statusbar.StatusBarCompat;
import com.github.mikephil.charting.charts.BarChart;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HoleStatisticsActivity extends TwoBaseAty {

    /**
     * Search box for an organisation name. Each non-empty change opens a fresh result popup
     * through the watcher set in initData. When the search button is pressed with this box blank,
     * suborgId is reset to an empty string, so the organisation filter is dropped for that search
     * and every later request.
     */
    @Bind(R.id.ed_holetotal)
    EditText ed_holetotal;
    /**
     * Clear button for the search box. The text watcher keeps it visible exactly while the box
     * holds at least one character, and clicking it empties the box and hides it.
     */
    @Bind(R.id.img_delet)
    ImageView img_delet;
    /**
     * Bound to the view with id tv_holetotal, which is the search button handled by the
     * tv_holetotal case in onClick; the field name differs from the id, so search by the id when
     * tracing this button.
     */
    @Bind(R.id.tv_holetotal)
    TextView tv_holelookup;

    /**
     * Rows of the latest organisation search (request code 1). The list is cleared at the start of
     * each code-1 response and then handed to a new SearchCompanyApt, so the popup's item click
     * resolves positions against the newest results only.
     */
    ArrayList<SeachHoleCompanyBean.RowsBean> searchList = new ArrayList<>();
    /**
     * Rows of the latest code-4 item list. The list is cleared on every code-4 response before the
     * new rows are added, then wrapped in a new WarnDangerApt for lv_warn.
     */
    ArrayList<WarningDangerBean.RowsBean> warnList = new ArrayList<>();
    /**
     * List inside the search popup. showListView points this field at the list of the popup it has
     * just inflated, and the code-1 branch of onSuccess fills whatever the field points to at that
     * moment, so results go into the newest popup.
     */
    private ListView lv_company;
    private SearchCompanyApt searchCompanyApt;
    /**
     * Empty label of the current search popup; the code-1 branch makes it the list's empty view
     * when the search returns no rows.
     */
    private TextView no_data;
    @Bind(R.id.img_hiddenback)
    ImageView img_hiddenback;
    /**
     * Title showing adName, the region name from the code-2 response. The region popup rewrites it
     * with that same adName after a pick, so it names the parent region while the sub-region
     * selector shows the chosen child.
     */
    @Bind(R.id.tv_holetotal1)
    TextView tv_holetotal1;
    /**
     * Arrow beside the region title; hidden when the code-2 response reports recordCount 0, which
     * is also the case that hides the sub-region selector.
     */
    @Bind(R.id.img_holetotal1)
    ImageView img_holetotal1;
    /**
     * 2.企业切换
     */
    @Bind(R.id.tv_holetotal2)
    TextView tv_holetotal2;
    /**
     * Alarm-side total: the sum of lastFirmLW2, lastDriverLW2 and lastVehLW2 from the code-3
     * response, shown as a bare number next to the shared denominator in tv_holetotal6.
     */
    @Bind(R.id.tv_holetotal5)
    TextView tv_holetotal5;
    /**
     * Denominator text for tv_holetotal5, written as a slash followed by the sum of the three
     * latest stat numbers; stat numbers 4, 5 and 6 show /15.
     */
    @Bind(R.id.tv_holetotal6)
    TextView tv_holetotal6;
    /**
     * Warning-side total: lastFirmLW1 + lastDriverLW1 + lastVehLW1 from the code-3 response.
     * tv_holetotal10 beside it shows the same denominator as tv_holetotal6.
     */
    @Bind(R.id.tv_holetotal9)
    TextView tv_holetotal9;
    @Bind(R.id.tv_holetotal10)
    TextView tv_holetotal10;
    /**
     * Enterprise, driver and vehicle buttons (15, 16, 17). Each click stores tag 1, 2 or 3 in
     * tagwarn and restyles the three as a group. It then requests a new item list for that subject
     * and swaps tv_holetotal21 and tv_holetotal25 to that subject's cached counts.
     */
    @Bind(R.id.tv_holetotal15)
    TextView tv_holetotal15;
    @Bind(R.id.tv_holetotal16)
    TextView tv_holetotal16;
    @Bind(R.id.tv_holetotal17)
    TextView tv_holetotal17;
    /**
     * Per-subject counts picked by the stored tag. The LW2 value of the selected subject goes here
     * and its LW1 value into tv_holetotal25. Both are refreshed on each code-3 response and on
     * each subject click, using the cached last* fields.
     */
    @Bind(R.id.tv_holetotal21)
    TextView tv_holetotal21;
    @Bind(R.id.tv_holetotal25)
    TextView tv_holetotal25;
    /**
     * Chart for the infoStatLW2Rec records: one category per statYmd with two bars, the summed
     * hazard total and lwNo. TwoBarChart draws it with the alarm-count legend.
     */
    @Bind(R.id.brt_hole)
    BarChart barChart;
    /**
     * 27.报警项目
     */
    @Bind(R.id.tv_holetotal27)
    TextView tv_holetotal27;
    /**
     * 28.预警项目
     */
    @Bind(R.id.tv_holetotal28)
    TextView tv_holetotal28;
    /**
     * Item list below the charts. It receives a WarnDangerApt for code-4 responses and a
     * SubWarnHoleApt page for code-5 responses. On an empty code-5 response its adapter is set to
     * null, so the nodata view shows.
     */
    @Bind(R.id.lv_hidden)
    LinearListView lv_warn;
    @Bind(R.id.nodata)
    TextView nodata;
    /**
     * 29.降序查询
     */
    @Bind(R.id.tv_holetotal29)
    TextView tv_holetotal29;
    /**
     * Header above the item list, set to the alarm-items or warning-items label by the
     * tv_holetotal27 and tv_holetotal28 cases.
     */
    @Bind(R.id.tv_holetotal130)
    TextView tv_holetotal130;
    /**
     * 30.城市切换
     */
    @Bind(R.id.tv_holetotal30)
    TextView tv_nextholetotal30;
    /**
     * 31.跳下一页面
     */
    @Bind(R.id.tv_holetotal31)
    TextView tv_holetotal31;
    /**
     * 32.跳详情页面
     */
    @Bind(R.id.tv_holetotal32)
    TextView tv_holetotal32;
    /**
     * Second entry to the per-organisation overview for userMark 2 and 3. Its listener in initData
     * starts the same activity with the same orgId and orgName as tv_holetotal31.
     */
    @Bind(R.id.tv_holetotal33)
    TextView tv_holetotal33;
    /**
     * Chart for the infoStatLW1Rec records, built the same way as barChart but through
     * TwoBarChart1 with the warning-count legend.
     */
    @Bind(R.id.brt_hole1)
    BarChart barChart1;

    /**
     * Pager controls for the code-5 list: tv1 first page, tv2 previous, tv3 next, tv4 last, and
     * tv5 the page label. The four buttons act on mPageDaoImpl and subWarnApt, which are assigned
     * only in the non-empty code-5 branch of onSuccess.
     */
    @Bind(R.id.tv1)
    TextView mBtnPrePage;
    @Bind(R.id.tv2)
    TextView mBtnPreItem;
    @Bind(R.id.tv3)
    TextView mBtnNextItem;
    @Bind(R.id.tv4)
    TextView mBtnNextPage;
    @Bind(R.id.tv5)
    TextView mTvPageNo;

    /**
     * Current search popup. showListView dismisses it if it is still showing before creating the
     * next one, so at most one search popup is on screen at a time.
     */
    private PopupWindow mPopWindow;
    /**
     * True only while the popup's item click writes the chosen name into the search box. The text
     * watcher checks it so that this write does not start another search.
     */
    private boolean fillingName;
    /**
     * Adapter for the industry popup, built from companydictlist when the industry dictionary
     * response arrives in initdataDict. showCompanyPopwindow attaches it to each new popup list.
     */
    private ChoiceCompayApt choiceCompayApt;
    private ListView lv_choicecompany;
    private PopupWindow mchoiceCompanyPopWindow;
    private StrationCityApt strationCityApt;
    /**
     * Region popup. A new one is created on every tv_holetotal30 click and dismissed by its own
     * item click.
     */
    private PopupWindow mStratisCityPopWindow;
    private WarnDangerApt warnDangerApt;
    /**
     * Name of the region in the last code-2 response; reused as the title after a sub-region pick.
     */
    private String adName;
    @Bind(R.id.re_hole4)
    RelativeLayout re_hole4;
    @Bind(R.id.re_hole3)
    RelativeLayout re_hole3;
    /**
     * Role value from the intent extras. 1 enables the region, industry and organisation filters
     * with ten-row lists (request code 4). 2 and 3 lock to the intent's organisation and load the
     * whole list at once for local paging (request code 5). Any other value leaves both layout
     * branches in initData untouched and gets no request from requestData.
     */
    private int userMark;
    /**
     * Row holding the pager controls: hidden for userMark 1 and for an empty code-5 result, shown
     * when a code-5 response has rows.
     */
    @Bind(R.id.re_num)
    RelativeLayout re_num;

    /**
     * Sub-regions from the last code-2 response, with a please-choose entry at index 0 whose id is
     * the opening adId. It stays empty until a code-2 response with sub-regions arrives, which is
     * what the tv_holetotal30 case checks before opening the popup.
     */
    ArrayList<StrationCityBean.DataBean.NextListBean> nextDataList = new ArrayList<>();
    /**
     * Series for barChart, rebuilt from infoStatLW2Rec on each code-3 response: x labels here,
     * lwNo bars in lwNoList and summed hazard totals in totalList, aligned by index.
     */
    ArrayList<String> statYmdList = new ArrayList<>();
    ArrayList<Integer> lwNoList = new ArrayList<>();
    ArrayList<Integer> totalList = new ArrayList<>();
    /**
     * The same three series for barChart1, taken from infoStatLW1Rec.
     */
    ArrayList<String> statYmdList1 = new ArrayList<>();
    ArrayList<Integer> lwNoList1 = new ArrayList<>();
    ArrayList<Integer> totalList1 = new ArrayList<>();
    /**
     * Latest per-subject counts from the code-3 response. They are cached so the enterprise,
     * driver and vehicle buttons can switch tv_holetotal21 and tv_holetotal25 without a new count
     * request. All are 0 until the first code-3 response.
     */
    private int lastFirmLW1, lastFirmLW2, lastDriverLW1, lastDriverLW2, lastVehLW1, lastVehLW2;
    /**
     * Industry choices with an all-industries entry (ddId 0) placed first; backs choiceCompayApt.
     */
    ArrayList<CompanyDictBean.RowsBean> companydictlist = new ArrayList<>();

    /**
     * Page number and size for code-5 requests: page 1 with up to 10000 rows. The server list is
     * fetched in one go and then split locally into pages of at most 10 by mPageDaoImpl.
     */
    private int firstIndex = 1;
    private int pageSize = 10000;
    /**
     * Local pager over warndangerList. It is recreated on each non-empty code-5 response with a
     * page size of min(row count, 10).
     */
    private PageHelper<WarningDangerBean.RowsBean> mPageDaoImpl;
    /**
     * Adapter showing mPageDaoImpl.currentList(). The pager methods swap its data with setData
     * instead of creating a new adapter.
     */
    private SubWarnHoleApt subWarnApt;
    /**
     * Full row list from the last non-empty code-5 response, which mPageDaoImpl pages over.
     */
    ArrayList<WarningDangerBean.RowsBean> warndangerList = new ArrayList<>();
    /**
     * Gate for prePage, which moves back a page only while this is 0.
     */
    private int selectIndex = 0;

    /**
     * One-time setup: reads the intent extras, saves adId and orgId for later reads, arranges the
     * layout by userMark and wires the search box listeners. requestData reads adIdandorgid, so it
     * depends on the save made here.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // Requires the starting intent to carry extras, because getExtras returns null when there
        // are none. For a missing key, getString returns null and getInt returns 0, which then
        // matches neither userMark branch below.
        Bundle bundle = getIntent().getExtras();
        String adId = bundle.getString("adId");
        final String orgId = bundle.getString("orgId");
        final String orgName = bundle.getString("orgName");
        userMark = bundle.getInt("userMark");
        // adIdandorgid holds the opening region and organisation. requestData, every userMark 2
        // and 3 request branch and the please-choose region entry read these values back, so they
        // always reflect the most recent launch. commit writes synchronously, so the values can be
        // read right away.
        SharedPreferences sharedPreferences = getSharedPreferences("adIdandorgid", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("adId", adId);
        edit.putString("orgId", orgId);
        edit.commit();

        // userMark 1 shows the filter rows re_hole3 and re_hole4 and the detail link
        // tv_holetotal32, and hides the pager row and the two overview links.
        if (userMark == 1) {
            re_num.setVisibility(View.GONE);
            tv_holetotal32.setVisibility(View.VISIBLE);
            re_hole4.setVisibility(View.VISIBLE);
            re_hole3.setVisibility(View.VISIBLE);
            tv_holetotal31.setVisibility(View.GONE);
            tv_holetotal33.setVisibility(View.GONE);
        } else if (userMark == 2 || userMark == 3) {
            // userMark 2 and 3 hide the filter rows and the detail link and show the two overview
            // links. Both links carry the intent's orgId and orgName, captured as final locals
            // when initData ran.
            tv_holetotal32.setVisibility(View.GONE);
            re_hole4.setVisibility(View.GONE);
            re_hole3.setVisibility(View.GONE);
            tv_holetotal31.setVisibility(View.VISIBLE);
            tv_holetotal33.setVisibility(View.VISIBLE);
            tv_holetotal31.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putString("orgName", orgName);
                    startActivity(SubHoleStatisticsAllLookActivity.class, bundle);
                }
            });
            tv_holetotal33.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putString("orgName", orgName);
                    startActivity(SubHoleStatisticsAllLookActivity.class, bundle);
                }
            });
        }

        // Setting empty text runs onTextChanged with length 0, which already hides this button. No
        // search starts, because the watcher only searches on non-empty text.
        img_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ed_holetotal.setText("");
                img_delet.setVisibility(View.GONE);

            }
        });

        // Drives the live organisation search; only onTextChanged does any work.
        ed_holetotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box only hides the clear button; no search request is sent for it.
                if (s.length() == 0) {
                    img_delet.setVisibility(View.GONE);
                } else {
                    img_delet.setVisibility(View.VISIBLE);
                    // Each non-empty typed change starts a new search and replaces the open popup.
                    // The name written back by the popup's item click does not search again.
                    if (!fillingName) {
                        // The search uses the adId from the intent, not the sub-region stored in
                        // subadid, so the region selector does not narrow these results.
                        showListView(adId);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Shows the cursor again on each touch down. Returning false lets the EditText handle the
        // touch itself, so focus and caret placement still work.
        ed_holetotal.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ed_holetotal.setCursorVisible(true);// 再次点击显示光标
                        break;
                }
                return false;
            }
        });

    }

    /**
     * Sends an organisation search for the trimmed box text (request code 1) and opens a new popup
     * under the box; the code-1 branch of onSuccess fills this popup's list. Each call inflates
     * new views and repoints lv_company and no_data at them.
     */
    private void showListView(String adId) {
        String input_edit_content = ed_holetotal.getText().toString().trim();
        // Arguments: the region id, the fixed 2, the search text, an empty string, page 1, 10000
        // rows, this activity as callback and request code 1. With 10000 rows on one page, a
        // single response carries the whole match list shown in the popup.
        new Login().getOrgNnameSearch(adId, 2, input_edit_content, "", 1, 10000, this, 1);
        View view = LayoutInflater.from(this).inflate(R.layout.searchcompanypopwindow_layout, null);
        // Dismiss the previous popup before the field is replaced; otherwise it would stay on
        // screen with no reference left to close it.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        // Focusable popup sized to its content, so it takes key and touch focus while open.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        lv_company = (ListView) view.findViewById(R.id.lv_company);
        no_data = (TextView) view.findViewById(R.id.no_data);

        mPopWindow.showAsDropDown(ed_holetotal);

        // Picking a row closes the popup, stores the organisation id, and writes its name into the
        // box.
        lv_company.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopWindow.dismiss();
                // The position is looked up in searchCompanyApt, the adapter from the latest
                // code-1 response, which is the one attached to this popup's list.
                String name = ((SeachHoleCompanyBean.RowsBean) searchCompanyApt.getItem(position)).getOrgName();
                String orgId = ((SeachHoleCompanyBean.RowsBean) searchCompanyApt.getItem(position)).getOrgId();
                // suborgId is the organisation filter for userMark 1. It is read by the search
                // button, the subject, sort and item-kind buttons, initHoleData and the detail
                // link.
                SharedPreferences sharedPreferences = getSharedPreferences("suborgId", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("orgId", orgId);
                edit.commit();
                // setText calls onTextChanged before it returns, so the flag must be true across
                // that call and reset right after. The chosen name therefore fills the box without
                // reopening the popup.
                fillingName = true;
                ed_holetotal.setText(name);
                fillingName = false;
                // Put the cursor after the filled name. name.length() is a valid index because the
                // box now holds exactly that text.
                ed_holetotal.setSelection(name.length());
            }
        });
    }

    /**
     * Central response handler; requestCode tells which request answered: 1 organisation search, 2
     * region, 3 counts and charts, 4 ten-row item list, 5 full item list paged locally. Each
     * branch parses the body with fastjson into its matching bean before touching views.
     */
    @Override
    public void onSuccess(String s, Call call, Response response, int requestCode) {
        if (requestCode == 1) {
            //查询单位
            SeachHoleCompanyBean seachHoleCompanyBean = JSON.parseObject(s, SeachHoleCompanyBean.class);
            List<SeachHoleCompanyBean.RowsBean> rows = seachHoleCompanyBean.getRows();
            // The list is cleared before the rows are checked, so an empty result leaves
            // searchList empty too.
            searchList.clear();
            //监听到没数据的时候
            if (rows.size() == 0) {
                // A ListView shows its empty view when its adapter is null or empty, and a popup
                // just built by showListView has no adapter yet. Returning here also skips
                // super.onSuccess at the end of this method.
                lv_company.setEmptyView(no_data);
                return;
            } else {
                searchList.addAll(rows);
                // A new adapter per response, bound to this popup's list. The popup's item click
                // reads rows through this field.
                searchCompanyApt = new SearchCompanyApt(HoleStatisticsActivity.this, searchList, R.layout.holecompany_item_layout);
                lv_company.setAdapter(searchCompanyApt);
            }
        } else if (requestCode == 2) {
            //行政地区
            StrationCityBean strationCityBean = JSON.parseObject(s, StrationCityBean.class);
            // data carries the region name, its id, a sub-region count and the sub-region list.
            StrationCityBean.DataBean data = strationCityBean.getData();
            adName = data.getAdName();
            int recordCount = data.getRecordCount();
            // No sub-regions: the region itself becomes the filter in subadid, the arrow and the
            // sub-region selector are hidden, and only the name is shown.
            if (recordCount == 0) {
                String adId = data.getAdId();
                SharedPreferences sharedPreferences1 = getSharedPreferences("subadid", MODE_PRIVATE);
                SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                edit1.putString("adId", adId);
                edit1.commit();
                img_holetotal1.setVisibility(View.GONE);
                tv_holetotal1.setText(adName);
                tv_nextholetotal30.setVisibility(View.GONE);
            } else {
                // Puts a please-choose entry in front of the sub-regions by reversing, appending,
                // then reversing again. Example: [A, B, C] reverses to [C, B, A], becomes [C, B,
                // A, P] after P is appended, and reverses to [P, A, B, C].
                List<StrationCityBean.DataBean.NextListBean> nextList = data.getNextList();
                nextDataList.clear();
                nextDataList.addAll(nextList);
                Collections.reverse(nextDataList);
                StrationCityBean.DataBean.NextListBean nextListBean = new StrationCityBean.DataBean.NextListBean();
                nextListBean.setNextAdName("请选择");
                SharedPreferences sharedPreferences1 = getSharedPreferences("adIdandorgid", MODE_PRIVATE);
                String sharedPreferencesadId = sharedPreferences1.getString("adId", "");
                // The please-choose entry carries the opening region id from adIdandorgid, so
                // picking it filters on the whole parent region.
                nextListBean.setNextAdId(sharedPreferencesadId);
                nextDataList.add(nextListBean);
                Collections.reverse(nextDataList);
                tv_nextholetotal30.setVisibility(View.VISIBLE);
                tv_holetotal1.setText(adName);
                // After the second reverse, index 0 is the please-choose entry. The selector
                // starts on it, and subadid starts as the opening region id.
                tv_nextholetotal30.setText(nextDataList.get(0).getNextAdName());
                String nextAdId = nextDataList.get(0).getNextAdId();
                SharedPreferences sharedPreferences = getSharedPreferences("subadid", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("adId", nextAdId);
                edit.commit();
                // The adapter is only built here; showStrationCityPopwindow attaches it when the
                // selector is clicked.
                strationCityApt = new StrationCityApt(HoleStatisticsActivity.this, nextDataList, R.layout.holecompany_item_layout);
            }


        } else if (requestCode == 3) {
            //企业隐患预警数量
            HiddendangerBean hiddendangerBean = JSON.parseObject(s, HiddendangerBean.class);
            // Latest-period counts per subject (firm, driver, vehicle) in two families, LW1 and
            // LW2, plus one stat number per subject and two daily record lists.
            HiddendangerBean.DataBean data = hiddendangerBean.getData();

            // Cached in fields so the subject buttons can later show one subject's pair without
            // asking the server again.
            lastFirmLW1 = data.getLastFirmLW1();
            lastFirmLW2 = data.getLastFirmLW2();
            lastDriverLW1 = data.getLastDriverLW1();
            lastDriverLW2 = data.getLastDriverLW2();
            lastVehLW1 = data.getLastVehLW1();
            lastVehLW2 = data.getLastVehLW2();

            int lastDriverStatNo = data.getLastDriverStatNo();
            int lastFirmStatNo = data.getLastFirmStatNo();
            int lastVehStatNo = data.getLastVehStatNo();

            // Example: firm 2, driver 3 and vehicle 4 for LW2 show 9 in tv_holetotal5.
            // Concatenating with an empty string turns the int into text, so setText receives a
            // CharSequence and does not look the number up as a resource id.
            int totalLW2 = lastFirmLW2 + lastDriverLW2 + lastVehLW2;
            tv_holetotal5.setText(totalLW2 + "");

            int totalLW1 = lastFirmLW1 + lastDriverLW1 + lastVehLW1;
            tv_holetotal9.setText(totalLW1 + "");

            // Both totals share one denominator, the summed stat numbers; 10 + 20 + 30 shows /60
            // beside each.
            int totalStatNo = lastDriverStatNo + lastFirmStatNo + lastVehStatNo;
            tv_holetotal6.setText("/" + totalStatNo);
            tv_holetotal10.setText("/" + totalStatNo);

            List<HiddendangerBean.DataBean.InfoStatLW2RecBean> infoStatLW2Rec = data.getInfoStatLW2Rec();

            // Clear before filling, so a repeated code-3 response replaces the chart series
            // instead of appending to them.
            statYmdList.clear();
            lwNoList.clear();
            totalList.clear();
            // One chart category per record, kept at the same index across the three lists. The
            // total is the sum of the three subject numbers: driver 1, firm 2 and vehicle 3 give
            // 6, next to that day's lwNo. An empty record list leaves all three lists empty.
            for (int i = 0; i < infoStatLW2Rec.size(); i++) {
                String statYmd = infoStatLW2Rec.get(i).getStatYmd();
                statYmdList.add(statYmd);
                int lwNo = infoStatLW2Rec.get(i).getLwNo();
                lwNoList.add(lwNo);
                int driverStatNo = infoStatLW2Rec.get(i).getDriverStatNo();
                int firmStatNo = infoStatLW2Rec.get(i).getFirmStatNo();
                int vehStatNo = infoStatLW2Rec.get(i).getVehStatNo();
                int totalNo = driverStatNo + firmStatNo + vehStatNo;
                totalList.add(totalNo);
            }

            // Draws the LW2 series: labels, summed totals and lwNo counts, with legends for hazard
            // total and alarm count.
            TwoBarChart.setTwoBarChart(barChart, statYmdList, totalList, lwNoList, "隐患总数", "报警数");


            // Same steps for the LW1 records, into the second set of lists.
            List<HiddendangerBean.DataBean.InfoStatLW1RecBean> infoStatLW1Rec = data.getInfoStatLW1Rec();
            statYmdList1.clear();
            lwNoList1.clear();
            totalList1.clear();
            for (int i = 0; i < infoStatLW1Rec.size(); i++) {
                String statYmd = infoStatLW1Rec.get(i).getStatYmd();
                statYmdList1.add(statYmd);
                int lwNo = infoStatLW1Rec.get(i).getLwNo();
                lwNoList1.add(lwNo);
                int driverStatNo = infoStatLW1Rec.get(i).getDriverStatNo();
                int firmStatNo = infoStatLW1Rec.get(i).getFirmStatNo();
                int vehStatNo = infoStatLW1Rec.get(i).getVehStatNo();
                int totalNo = driverStatNo + firmStatNo + vehStatNo;
                totalList1.add(totalNo);
            }
            // Draws the LW1 series with the warning-count legend.
            TwoBarChart1.setTwoBarChart(barChart1, statYmdList1, totalList1, lwNoList1, "隐患总数", "预警数");

            SharedPreferences sharedPreferences = getSharedPreferences("tagwarn", MODE_PRIVATE);
            // tag is the subject written by the three subject buttons. It is 0 when none has been
            // clicked yet or after the store was cleared on leaving.
            int tag = sharedPreferences.getInt("tag", 0);
            if (tag == 1) {
                tv_holetotal21.setText(lastFirmLW2 + "");
                tv_holetotal25.setText(lastFirmLW1 + "");
            } else if (tag == 2) {
                tv_holetotal21.setText(lastDriverLW2 + "");
                tv_holetotal25.setText(lastDriverLW1 + "");
            } else if (tag == 3) {
                tv_holetotal21.setText(lastVehLW2 + "");
                tv_holetotal25.setText(lastVehLW1 + "");
            } else {
                // Any tag other than 2 or 3 shows the firm pair, matching the enterprise default
                // used when list requests are built.
                tv_holetotal21.setText(lastFirmLW2 + "");
                tv_holetotal25.setText(lastFirmLW1 + "");
            }
        } else if (requestCode == 4) {
            // Ten-row item list for the current filters; every code-4 request in this class asks
            // for page 1 with 10 rows.
            WarningDangerBean warningDangerBean = JSON.parseObject(s, WarningDangerBean.class);
            List<WarningDangerBean.RowsBean> rows = warningDangerBean.getRows();
            warnList.clear();
            // With no rows, only the empty view is set and the method returns before
            // super.onSuccess; the adapter already on lv_warn is not replaced.
            if (rows.size() == 0) {
                lv_warn.setEmptyView(nodata);
                return;
            } else {
                warnList.addAll(rows);
                // A new adapter each time, over warnList.
                warnDangerApt = new WarnDangerApt(HoleStatisticsActivity.this, warnList, R.layout.warndanger_item_layout);
                lv_warn.setAdapter(warnDangerApt);
            }
        } else if (requestCode == 5) {
            // Full item list for userMark 2 and 3, fetched with up to 10000 rows and then paged
            // locally.
            WarningDangerBean warningDangerBean = JSON.parseObject(s, WarningDangerBean.class);
            List<WarningDangerBean.RowsBean> rows = warningDangerBean.getRows();
            // No rows: hide the pager row and drop the adapter so nodata shows. mPageDaoImpl and
            // subWarnApt keep their previous values.
            if (rows.size() == 0) {
                re_num.setVisibility(View.GONE);
                lv_warn.setAdapter(null);
                lv_warn.setEmptyView(nodata);
                return;
            }

            // Copy into warndangerList, which the new pager works over.
            warndangerList.clear();
            warndangerList.addAll(rows);

            re_num.setVisibility(View.VISIBLE);
            // Page size is min(row count, 10): 7 rows give one page of 7, and 25 rows give pages
            // of 10. The two conditions cover every non-zero size, so mPageDaoImpl is reassigned
            // on each pass through here.
            if (warndangerList.size() < 10) {
                mPageDaoImpl = new PageHelper<>(warndangerList, warndangerList.size());
            } else if (warndangerList.size() >= 10) {
                mPageDaoImpl = new PageHelper<>(warndangerList, 10);
            }
            // The adapter starts with the current page's rows; the pager buttons later swap pages
            // in with setData.
            subWarnApt = new SubWarnHoleApt(this, mPageDaoImpl.currentList());
            lv_warn.setAdapter(subWarnApt);
            // Label built from the pager's current page number and page count.
            mTvPageNo.setText("当前" + mPageDaoImpl.getCurrentPage() + " 页/共 " + mPageDaoImpl.getPageNum() + "页");
        }
        // Passed on to TwoBaseAty after each branch that did not return early.
        super.onSuccess(s, call, response, requestCode);
    }

    /**
     * First data load. It reads the opening ids saved by initData and picks its requests by
     * userMark.
     */
    @Override
    public void requestData() {
        SharedPreferences sharedPreferences = getSharedPreferences("adIdandorgid", MODE_PRIVATE);
        String adId = sharedPreferences.getString("adId", "");
        String orgId = sharedPreferences.getString("orgId", "");
        if (userMark == 2 || userMark == 3) {
            //隐患企业预警统计柱状图
            long ts = new Date().getTime();
            // Date window: fromDate is 7 days (604800000 ms) before now and toDate is 1 day
            // (86400000 ms) before now, both formatted as yyyy-MM-dd in the default time zone. Run
            // at noon on the 10th, the window runs from the 3rd to the 9th. The 7L literal makes
            // the product a long; the one-day product fits in an int.
            Date date = new Date(ts - 7L * 24 * 60 * 60 * 1000);
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(date);
            Date d1 = gc.getTime();
            String fromDate = new SimpleDateFormat("yyyy-MM-dd").format(d1);
            Date date1 = new Date(ts - 1 * 24 * 60 * 60 * 1000);
            GregorianCalendar gc1 = new GregorianCalendar();
            gc1.setTime(date1);
            Date d2 = gc1.getTime();
            String toDate = new SimpleDateFormat("yyyy-MM-dd").format(d2);
            // Counts and charts (code 3) for the intent's organisation, with an empty industry
            // argument.
            new Login().getLoopholeWarning(fromDate, toDate, adId, "", orgId, this, 3);
            // Full item list (code 5): subject 1, item kind 2, the fixed 0, descending, page
            // firstIndex 1 with pageSize 10000. These match the defaults the subject, item and
            // sort buttons fall back to when their tags are unset.
            new Login().getStatLoopholeWarning(adId, "", orgId, 1, 2, 0, "desc", firstIndex, pageSize, this, 5);

        } else if (userMark == 1) {
            //位置切换
            initstrationDivision(adId);

            //所属单位
            initdataDict();

            //隐患预警统计柱状图
            long ts = new Date().getTime();
            // For userMark 1, the region and industry requests above go out first. Their responses
            // later write subadid and subftId, which later clicks read, while these first count
            // and list requests still use the intent's adId.
            Date date = new Date(ts - 7L * 24 * 60 * 60 * 1000);
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(date);
            Date d = gc.getTime();
            String fromDate = new SimpleDateFormat("yyyy-MM-dd").format(d);
            Date date1 = new Date(ts - 1 * 24 * 60 * 60 * 1000);
            GregorianCalendar gc1 = new GregorianCalendar();
            gc1.setTime(date1);
            Date d1 = gc1.getTime();
            String toDate = new SimpleDateFormat("yyyy-MM-dd").format(d1);
            // Counts over the whole opening region, with no industry and no organisation filter
            // yet.
            new Login().getLoopholeWarning(fromDate, toDate, adId, "", "", this, 3);
            // First ten items with the default subject 1, alarm item kind 2 and descending order.
            new Login().getStatLoopholeWarning(adId, "", "", 1, 2, 0, "desc", 1, 10, this, 4);
        }

    }

    /**
     * Single handler for the ButterKnife-bound clicks; R.id.tv5, R.id.tv_holetotal31 and
     * R.id.tv_holetotal33 are bound but have no case below. The filter cases share one mapping
     * from stored tags to request arguments: tag 1, 2 or 3 (default 1) picks subject 1, 2 or 3.
     * tag1 1 or unset picks item kind 2, while tag1 2 picks kind 1. tag2 2 picks asc, and any
     * other value picks desc.
     */
    @Override
    @OnClick({R.id.img_hiddenback, R.id.tv_holetotal15, R.id.tv_holetotal16, R.id.tv_holetotal17, R.id.tv_holetotal2,
            R.id.tv_holetotal27, R.id.tv_holetotal28, R.id.tv_holetotal29, R.id.tv_holetotal30, R.id.tv_holetotal32,
            R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv_holetotal, R.id.tv_holetotal31, R.id.tv_holetotal33})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back arrow: clears the four filter stores so the next visit starts from defaults,
            // then closes. adIdandorgid is left in place because initData rewrites it on each
            // launch.
            case R.id.img_hiddenback: {
                SharedPreferences sharedPreferences = getSharedPreferences("subadid", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.clear();
                edit.commit();
                SharedPreferences sharedPreferences1 = getSharedPreferences("subftId", MODE_PRIVATE);
                SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                edit1.clear();
                edit1.commit();
                SharedPreferences sharedPreferences2 = getSharedPreferences("suborgId", MODE_PRIVATE);
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                edit2.clear();
                edit2.commit();
                SharedPreferences sharedPreferences3 = getSharedPreferences("tagwarn", MODE_PRIVATE);
                SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                edit3.clear();
                edit3.commit();
                finish();
                break;
            }
            // Search button. It rebuilds the count request (code 3) and the item list request
            // (code 4) from the stored filters. It does this for userMark other than 2 and 3,
            // always with page 1 and 10 rows.
            case R.id.tv_holetotal: {
                // userMark 2 and 3 stay on the opening org and its paged list.
                if (userMark == 2 || userMark == 3) {
                    break;
                }
                // 输入框为空时清除已选单位
                if (ed_holetotal.getText().toString().trim().equals("")){
                    // Only a blank box clears the stored organisation. Changing the text without
                    // picking a popup row leaves the earlier pick in suborgId.
                    SharedPreferences sharedPreferences5 = getSharedPreferences("suborgId", MODE_PRIVATE);
                    SharedPreferences.Editor edit5 = sharedPreferences5.edit();
                    edit5.putString("orgId","");
                    edit5.commit();
                }
                /** 7.搜索
                 * 隐患企业预警统计柱状图
                 * */
                long ts = new Date().getTime();
                // Same yesterday-back-seven-days window as requestData, because the search
                // rebuilds the counts along with the list.
                Date date = new Date(ts - 7L * 24 * 60 * 60 * 1000);
                GregorianCalendar gc = new GregorianCalendar();
                gc.setTime(date);
                Date d = gc.getTime();
                String fromDate = new SimpleDateFormat("yyyy-MM-dd").format(d);
                Date date1 = new Date(ts - 1 * 24 * 60 * 60 * 1000);
                GregorianCalendar gc1 = new GregorianCalendar();
                gc1.setTime(date1);
                Date d1 = gc1.getTime();
                String toDate = new SimpleDateFormat("yyyy-MM-dd").format(d1);
                // Unlike requestData, the search reads the current selections: sub-region from
                // subadid, industry from subftId (0 when unset) and organisation from suborgId.
                SharedPreferences sharedPreferences2 = getSharedPreferences("subadid", MODE_PRIVATE);
                String adId = sharedPreferences2.getString("adId", "");
                SharedPreferences sharedPreferences3 = getSharedPreferences("subftId", MODE_PRIVATE);
                int ftId = sharedPreferences3.getInt("ftId", 0);
                SharedPreferences sharedPreferences4 = getSharedPreferences("suborgId", MODE_PRIVATE);
                String orgId1 = sharedPreferences4.getString("orgId", "");
                // ftId 0 is the all-industries entry and is sent as an empty string; any other id
                // is sent as its decimal text, so 5 becomes "5". Apart from that, both halves
                // issue the same requests.
                if (ftId == 0) {
                    // Counts and charts for the selected region and organisation across all
                    // industries.
                    new Login().getLoopholeWarning(fromDate, toDate, adId, "", orgId1, this, 3);
                    SharedPreferences sharedPreferencestagwarn = getSharedPreferences("tagwarn", MODE_PRIVATE);
                    // Walks tag, tag1 and tag2 to choose one list request. Example: tag 2, tag1 2
                    // and tag2 2 send subject 2, item kind 1, asc. tag 0, tag1 0 and tag2 0, as
                    // after the stores are cleared, send subject 1, kind 2, desc.
                    int tagwarn = sharedPreferencestagwarn.getInt("tag", 0);
                    if (tagwarn == 1) {
                        /**
                         * 1.企业
                         */
                        int tag1 = sharedPreferencestagwarn.getInt("tag1", 0);
                        // tag1 1 is the alarm-items choice and maps to item kind 2.
                        if (tag1 == 1) {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            // tag2 1 means descending and 2 ascending; 0, the value when unset,
                            // also gives descending.
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);

                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tag1 == 2) {
                            /**
                             * 2.预警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            // tag1 2 is the warning-items choice and is sent as item kind 1; the
                            // sort rule is the same.
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                            }
                        } else {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            // An unset or unknown tag1 falls back to the alarm kind 2.
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            }
                        }
                    } else if (tagwarn == 2) {
                        /**
                         * 2.司机
                         */
                        int tag1 = sharedPreferencestagwarn.getInt("tag1", 0);
                        // Driver subject: the same nested choice, with 2 as the subject argument.
                        if (tag1 == 1) {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tag1 == 2) {
                            /**
                             * 2.预警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 1, 0, "desc", 1, 10, this, 4);

                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 1, 0, "desc", 1, 10, this, 4);
                            }
                        } else {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                            }
                        }
                    } else if (tagwarn == 3) {
                        /**
                         * 3.车辆
                         */
                        int tag1 = sharedPreferencestagwarn.getInt("tag1", 0);
                        // Vehicle subject: the same nested choice, with 3 as the subject argument.
                        if (tag1 == 1) {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tag1 == 2) {
                            /**
                             * 2.预警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 1, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 1, 0, "desc", 1, 10, this, 4);
                            }
                        } else {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                            }
                        }
                    } else {
                        /**
                         * 1.企业
                         */
                        int tag1 = sharedPreferencestagwarn.getInt("tag1", 0);
                        // Any other tag, including 0 after the stores are cleared, is treated as
                        // the enterprise subject 1.
                        if (tag1 == 1) {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tag1 == 2) {
                            /**
                             * 2.预警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                            }
                        } else {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序降序
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序降序
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            }
                        }
                    }

                } else {
                    // Industry-filtered half: the counts request and every list request below
                    // carry ftId as text, and are otherwise identical to the branch above.
                    new Login().getLoopholeWarning(fromDate, toDate, adId, ftId + "", orgId1, this, 3);
                    SharedPreferences sharedPreferencestagwarn = getSharedPreferences("tagwarn", MODE_PRIVATE);
                    int tagwarn = sharedPreferencestagwarn.getInt("tag", 0);
                    // Same subject, item and sort walk as the all-industries half, with ftId + ""
                    // as the second argument. Example: ftId 7, tag 3, tag1 1, tag2 0 send "7",
                    // subject 3, kind 2, desc.
                    if (tagwarn == 1) {
                        /**
                         * 1.企业
                         */
                        int tag1 = sharedPreferencestagwarn.getInt("tag1", 0);
                        if (tag1 == 1) {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tag1 == 2) {
                            /**
                             * 2.预警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);

                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                            }
                        } else {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序降序
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序降序
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            }
                        }
                    } else if (tagwarn == 2) {
                        /**
                         * 2.司机
                         */
                        int tag1 = sharedPreferencestagwarn.getInt("tag1", 0);
                        if (tag1 == 1) {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tag1 == 2) {
                            /**
                             * 2.预警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 1, 0, "desc", 1, 10, this, 4);

                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 1, 0, "desc", 1, 10, this, 4);
                            }
                        } else {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                            }
                        }
                    } else if (tagwarn == 3) {
                        /**
                         * 3.车辆
                         */
                        int tag1 = sharedPreferencestagwarn.getInt("tag1", 0);
                        if (tag1 == 1) {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tag1 == 2) {
                            /**
                             * 2.预警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 1, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 1, 0, "desc", 1, 10, this, 4);
                            }
                        } else {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                            }
                        }
                    } else {
                        /**
                         * 1.企业
                         */
                        int tag1 = sharedPreferencestagwarn.getInt("tag1", 0);
                        if (tag1 == 1) {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tag1 == 2) {
                            /**
                             * 2.预警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                            }
                        } else {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferencestagwarn.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序降序
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序降序
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            }
                        }
                    }
                }
                // Each search click that gets past the userMark check sends exactly one code-3 and
                // one code-4 request.
                break;
            }
            // Enterprise subject button: stores tag 1, restyles the group, refetches the list for
            // subject 1 with the stored item kind and sort, and shows the cached firm counts. No
            // count request is sent, so the charts and totals stay as they are.
            case R.id.tv_holetotal15:
                SharedPreferences sharedPreferences4 = getSharedPreferences("tagwarn", MODE_PRIVATE);
                SharedPreferences.Editor edit4 = sharedPreferences4.edit();
                edit4.putInt("tag", 1);
                edit4.commit();
                // The selected button gets white text on holestatisticsbluebtn. The other two get
                // #007eff text on their unselected drawables, with holestatisticsbtnleft for
                // tv_holetotal17 in this case.
                tv_holetotal15.setTextColor(Color.parseColor("#FFFFFF"));
                tv_holetotal15.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbluebtn));
                tv_holetotal16.setTextColor(Color.parseColor("#007eff"));
                tv_holetotal16.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbluebtnnormal));
                tv_holetotal17.setTextColor(Color.parseColor("#007eff"));
                tv_holetotal17.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbtnleft));
                // userMark 1 filters by the stored sub-region, industry and organisation and asks
                // for 10 rows (code 4).
                if (userMark == 1) {
                    SharedPreferences sharedPreferences5 = getSharedPreferences("subadid", MODE_PRIVATE);
                    String adId = sharedPreferences5.getString("adId", "");
                    SharedPreferences sharedPreferences6 = getSharedPreferences("subftId", MODE_PRIVATE);
                    int ftId = sharedPreferences6.getInt("ftId", 0);
                    SharedPreferences sharedPreferences7 = getSharedPreferences("suborgId", MODE_PRIVATE);
                    String orgId1 = sharedPreferences7.getString("orgId", "");
                    // tag1 and tag2 come from the same tagwarn store just written, so only the
                    // subject changes while the item kind and sort stay.
                    int tag1 = sharedPreferences4.getInt("tag1", 0);
                    // ftId 0 sends an empty industry argument; otherwise ftId is sent as text.
                    if (ftId == 0) {
                        if (tag1 == 1) {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferences4.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tag1 == 2) {
                            /**
                             * 2.预警项目
                             */
                            int tag2 = sharedPreferences4.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                            }
                        } else {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferences4.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序降序
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序降序
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            }
                        }
                    } else {
                        if (tag1 == 1) {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferences4.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tag1 == 2) {
                            /**
                             * 2.预警项目
                             */
                            int tag2 = sharedPreferences4.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                            }
                        } else {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferences4.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序降序
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序降序
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            }
                        }
                    }

                } else if (userMark == 2 || userMark == 3) {
                    // userMark 2 and 3 use the opening region and organisation from adIdandorgid
                    // and refetch the whole list for local paging (code 5).
                    SharedPreferences sharedPreferences5 = getSharedPreferences("adIdandorgid", MODE_PRIVATE);
                    String adId = sharedPreferences5.getString("adId", "");
                    String orgId = sharedPreferences5.getString("orgId", "");
                    int tag1 = sharedPreferences4.getInt("tag1", 0);
                    if (tag1 == 1) {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences4.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 1, 2, 0, "desc", firstIndex, pageSize, this, 5);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId,1, 2, 0, "asc", firstIndex, pageSize, this, 5);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 1, 2, 0, "desc", firstIndex, pageSize, this, 5);
                        }
                    } else if (tag1 == 2) {
                        /**
                         * 2.预警项目
                         */
                        int tag2 = sharedPreferences4.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 1, 1, 0, "desc", firstIndex, pageSize, this, 5);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 1, 1, 0, "asc", firstIndex, pageSize, this, 5);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 1, 1, 0, "desc", firstIndex, pageSize, this, 5);
                        }
                    } else {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences4.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序降序
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 1, 2, 0, "desc", firstIndex, pageSize, this, 5);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId,1, 2, 0, "asc", firstIndex, pageSize, this, 5);
                        } else {
                            /**
                             * 1.降序降序
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 1, 2, 0, "desc", firstIndex, pageSize, this, 5);
                        }
                    }
                }
                /**
                 * 企业统计数
                 */
                tv_holetotal21.setText(lastFirmLW2 + "");
                tv_holetotal25.setText(lastFirmLW1 + "");
                break;
            // Driver subject button: the same steps as tv_holetotal15, with tag 2, subject
            // argument 2 and the cached driver counts.
            case R.id.tv_holetotal16:
                SharedPreferences sharedPreferences5 = getSharedPreferences("tagwarn", MODE_PRIVATE);
                SharedPreferences.Editor edit5 = sharedPreferences5.edit();
                edit5.putInt("tag", 2);
                edit5.commit();

                // Restyles for the driver selection; here both unselected buttons get
                // holestatisticsbluebtnnormal.
                tv_holetotal16.setTextColor(Color.parseColor("#FFFFFF"));
                tv_holetotal16.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbluebtn));
                tv_holetotal15.setTextColor(Color.parseColor("#007eff"));
                tv_holetotal15.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbluebtnnormal));
                tv_holetotal17.setTextColor(Color.parseColor("#007eff"));
                tv_holetotal17.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbluebtnnormal));
                // userMark 1 path: code-4 request for subject 2 with the stored filters.
                if (userMark == 1) {
                    SharedPreferences sharedPreferences6 = getSharedPreferences("subadid", MODE_PRIVATE);
                    String adId = sharedPreferences6.getString("adId", "");
                    SharedPreferences sharedPreferences7 = getSharedPreferences("subftId", MODE_PRIVATE);
                    int ftId = sharedPreferences7.getInt("ftId", 0);
                    SharedPreferences sharedPreferences8 = getSharedPreferences("suborgId", MODE_PRIVATE);
                    String orgId1 = sharedPreferences8.getString("orgId", "");
                    int tag1 = sharedPreferences5.getInt("tag1", 0);
                    // Empty industry argument for ftId 0, otherwise ftId as text. tag1 and tag2
                    // decide item kind and sort as in the enterprise case; tag1 2 with tag2 2
                    // sends kind 1, asc.
                    if (ftId == 0) {
                        if (tag1 == 1) {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferences5.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tag1 == 2) {
                            /**
                             * 2.预警项目
                             */
                            int tag2 = sharedPreferences5.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 1, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 1, 0, "desc", 1, 10, this, 4);
                            }
                        } else {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferences5.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序降序
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序降序
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                            }
                        }
                    } else {
                        if (tag1 == 1) {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferences5.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tag1 == 2) {
                            /**
                             * 2.预警项目
                             */
                            int tag2 = sharedPreferences5.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 1, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 1, 0, "desc", 1, 10, this, 4);
                            }
                        } else {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferences5.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序降序
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序降序
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                            }
                        }
                    }

                } else if (userMark == 2 || userMark == 3) {
                    // userMark 2 and 3: full code-5 list for subject 2, built from the opening
                    // ids.
                    SharedPreferences sharedPreferences6 = getSharedPreferences("adIdandorgid", MODE_PRIVATE);
                    String adId = sharedPreferences6.getString("adId", "");
                    String orgId = sharedPreferences6.getString("orgId", "");
                    int tag1 = sharedPreferences5.getInt("tag1", 0);
                    if (tag1 == 1) {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences5.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 2, 2, 0, "desc", firstIndex, pageSize, this, 5);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId,2, 2, 0, "asc", firstIndex, pageSize, this, 5);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 2, 2, 0, "desc", firstIndex, pageSize, this, 5);
                        }
                    } else if (tag1 == 2) {
                        /**
                         * 2.预警项目
                         */
                        int tag2 = sharedPreferences5.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 2, 1, 0, "desc", firstIndex, pageSize, this, 5);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 2, 1, 0, "asc", firstIndex, pageSize, this, 5);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 2, 1, 0, "desc", firstIndex, pageSize, this, 5);
                        }
                    } else {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences5.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序降序
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 2, 2, 0, "desc", firstIndex, pageSize, this, 5);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 2, 2, 0, "asc", firstIndex, pageSize, this, 5);
                        } else {
                            /**
                             * 1.降序降序
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 2, 2, 0, "desc", firstIndex, pageSize, this, 5);
                        }
                    }
                }
                /**
                 * 司机统计数
                 */
                tv_holetotal21.setText(lastDriverLW2 + "");
                tv_holetotal25.setText(lastDriverLW1 + "");
                break;
            // Vehicle subject button: tag 3, subject argument 3 and the cached vehicle counts.
            case R.id.tv_holetotal17:
                SharedPreferences sharedPreferences6 = getSharedPreferences("tagwarn", MODE_PRIVATE);
                SharedPreferences.Editor edit6 = sharedPreferences6.edit();
                edit6.putInt("tag", 3);
                edit6.commit();

                // Restyles for the vehicle selection; tv_holetotal15 gets holestatisticsbtnright
                // as its unselected drawable.
                tv_holetotal17.setTextColor(Color.parseColor("#FFFFFF"));
                tv_holetotal17.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbluebtn));
                tv_holetotal16.setTextColor(Color.parseColor("#007eff"));
                tv_holetotal16.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbluebtnnormal));
                tv_holetotal15.setTextColor(Color.parseColor("#007eff"));
                tv_holetotal15.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbtnright));

                // userMark 1 path: code-4 request for subject 3, with the organisation filter read
                // from suborgId into orgId.
                if (userMark == 1) {
                    SharedPreferences sharedPreferences7 = getSharedPreferences("subadid", MODE_PRIVATE);
                    String adId = sharedPreferences7.getString("adId", "");
                    SharedPreferences sharedPreferences8 = getSharedPreferences("subftId", MODE_PRIVATE);
                    int ftId = sharedPreferences8.getInt("ftId", 0);
                    SharedPreferences sharedPreferences9 = getSharedPreferences("suborgId", MODE_PRIVATE);
                    String orgId = sharedPreferences9.getString("orgId", "");
                    int tag1 = sharedPreferences6.getInt("tag1", 0);
                    // With ftId 0 the industry argument is empty; the nested tag1 and tag2 checks
                    // mirror the other subject buttons.
                    if (ftId == 0) {
                        if (tag1 == 1) {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferences6.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 3, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 3, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 3, 2, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tag1 == 2) {
                            /**
                             * 2.预警项目
                             */
                            int tag2 = sharedPreferences6.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 3, 1, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 3, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 3, 1, 0, "desc", 1, 10, this, 4);
                            }
                        } else {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferences6.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序降序
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 3, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 3, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序降序
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 3, 2, 0, "desc", 1, 10, this, 4);
                            }
                        }
                    } else {
                        if (tag1 == 1) {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferences6.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId, 3, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId, 3, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId, 3, 2, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tag1 == 2) {
                            /**
                             * 2.预警项目
                             */
                            int tag2 = sharedPreferences6.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId, 3, 1, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId, 3, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId, 3, 1, 0, "desc", 1, 10, this, 4);
                            }
                        } else {
                            /**
                             * 1.报警项目
                             */
                            int tag2 = sharedPreferences6.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序降序
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId, 3, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId, 3, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序降序
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId, 3, 2, 0, "desc", 1, 10, this, 4);
                            }
                        }
                    }

                } else if (userMark == 2 || userMark == 3) {
                    // userMark 2 and 3: full code-5 list for subject 3.
                    SharedPreferences sharedPreferences7 = getSharedPreferences("adIdandorgid", MODE_PRIVATE);
                    String adId = sharedPreferences7.getString("adId", "");
                    String orgId = sharedPreferences7.getString("orgId", "");
                    int tag1 = sharedPreferences6.getInt("tag1", 0);
                    if (tag1 == 1) {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences6.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 3, 2, 0, "desc", firstIndex, pageSize, this, 5);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId,3, 2, 0, "asc", firstIndex, pageSize, this, 5);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 3, 2, 0, "desc", firstIndex, pageSize, this, 5);
                        }
                    } else if (tag1 == 2) {
                        /**
                         * 2.预警项目
                         */
                        int tag2 = sharedPreferences6.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 3, 1, 0, "desc", firstIndex, pageSize, this, 5);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 3, 1, 0, "asc", firstIndex, pageSize, this, 5);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 3, 1, 0, "desc", firstIndex, pageSize, this, 5);
                        }
                    } else {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences6.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序降序
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 3, 2, 0, "desc", firstIndex, pageSize, this, 5);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 3, 2, 0, "asc", firstIndex, pageSize, this, 5);
                        } else {
                            /**
                             * 1.降序降序
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 3, 2, 0, "desc", firstIndex, pageSize, this, 5);
                        }
                    }
                }

                /**
                 * 车辆统计数
                 */
                tv_holetotal21.setText(lastVehLW2 + "");
                tv_holetotal25.setText(lastVehLW1 + "");

                break;
            // Opens the industry popup under tv_holetotal2. A pick stores its ddId as ftId and
            // reloads through initHoleData.
            case R.id.tv_holetotal2:
                /**
                 * 2.企业切换
                 */
                showCompanyPopwindow();
                break;

            // Sort toggle driven by the button's own text. The ascending label switches to
            // descending (tag2 1), and the descending label switches to ascending (tag2 2). Any
            // other text matches neither branch, so the click does nothing.
            case R.id.tv_holetotal29:
                /**
                 * 29.排序切换
                 */
                String tvempty = tv_holetotal29.getText().toString();
                // Ascending label present: relabel, store tag2 1 and refetch with desc; subject
                // and item kind come from tag and tag1.
                if (tvempty.equals("升序排列")) {
                    //切换为降序排列
                    tv_holetotal29.setText("降序排列");
                    if (userMark == 1) {
                        SharedPreferences sharedPreferences7 = getSharedPreferences("subadid", MODE_PRIVATE);
                        String adId = sharedPreferences7.getString("adId", "");
                        SharedPreferences sharedPreferences8 = getSharedPreferences("subftId", MODE_PRIVATE);
                        int ftId = sharedPreferences8.getInt("ftId", 0);
                        SharedPreferences sharedPreferences9 = getSharedPreferences("suborgId", MODE_PRIVATE);
                        String orgId1 = sharedPreferences9.getString("orgId", "");
                        SharedPreferences sharedPreferences10 = getSharedPreferences("tagwarn", MODE_PRIVATE);
                        int tagwarn = sharedPreferences10.getInt("tag", 0);
                        int tag1 = sharedPreferences10.getInt("tag1", 0);

                        // tag2 is stored so that later subject, item, search and region clicks
                        // keep descending; this request passes desc directly.
                        SharedPreferences.Editor edit10 = sharedPreferences10.edit();
                        edit10.putInt("tag2", 1);
                        edit10.commit();

                        // For userMark 1, ftId 0 sends no industry and any other value sends ftId
                        // as text. The tag and tag1 checks choose subject and item kind with the
                        // usual defaults.
                        if (ftId == 0) {
                            // Example: tag 3 and tag1 2 send subject 3, item kind 1, desc, page 1
                            // of 10 rows.
                            if (tagwarn == 1) {
                                /**
                                 * 1.企业
                                 */
                                if (tag1 == 1) {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                                } else if (tag1 == 2) {
                                    /**
                                     * 2.预警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                                } else {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                                }
                            } else if (tagwarn == 2) {
                                /**
                                 * 2.司机
                                 */
                                if (tag1 == 1) {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                                } else if (tag1 == 2) {
                                    /**
                                     * 2.预警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 1, 0, "desc", 1, 10, this, 4);
                                } else {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                                }
                            } else if (tagwarn == 3) {
                                /**
                                 * 3.车辆
                                 */
                                if (tag1 == 1) {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                                } else if (tag1 == 2) {
                                    /**
                                     * 2.预警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 1, 0, "desc", 1, 10, this, 4);
                                } else {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                                }
                            } else {
                                /**
                                 * 1.企业
                                 */
                                if (tag1 == 1) {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);

                                } else if (tag1 == 2) {
                                    /**
                                     * 2.预警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                                } else {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                                }
                            }

                        } else {
                            // Industry-filtered copy of the block above, with ftId + "" as the
                            // second argument.
                            if (tagwarn == 1) {
                                /**
                                 * 1.企业
                                 */
                                if (tag1 == 1) {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                                } else if (tag1 == 2) {
                                    /**
                                     * 2.预警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                                } else {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                                }
                            } else if (tagwarn == 2) {
                                /**
                                 * 2.司机
                                 */
                                if (tag1 == 1) {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                                } else if (tag1 == 2) {
                                    /**
                                     * 2.预警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 1, 0, "desc", 1, 10, this, 4);
                                } else {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                                }
                            } else if (tagwarn == 3) {
                                /**
                                 * 3.车辆
                                 */
                                if (tag1 == 1) {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                                } else if (tag1 == 2) {
                                    /**
                                     * 2.预警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 1, 0, "desc", 1, 10, this, 4);
                                } else {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                                }
                            } else {
                                /**
                                 * 1.企业
                                 */
                                if (tag1 == 1) {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);

                                } else if (tag1 == 2) {
                                    /**
                                     * 2.预警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                                } else {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                                }
                            }

                        }

                    } else if (userMark == 2 || userMark == 3) {
                        // userMark 2 and 3 also store tag2 1 and refetch the whole list (code 5)
                        // with desc.
                        SharedPreferences sharedPreferences7 = getSharedPreferences("adIdandorgid", MODE_PRIVATE);
                        String adId = sharedPreferences7.getString("adId", "");
                        String orgId = sharedPreferences7.getString("orgId", "");
                        SharedPreferences sharedPreferences8 = getSharedPreferences("tagwarn", MODE_PRIVATE);
                        int tagwarn = sharedPreferences8.getInt("tag", 0);
                        int tag1 = sharedPreferences8.getInt("tag1", 0);
                        SharedPreferences.Editor edit8 = sharedPreferences8.edit();
                        edit8.putInt("tag2", 1);
                        edit8.commit();
                        if (tagwarn == 1) {
                            /**
                             * 1.企业
                             */
                            if (tag1 == 1) {
                                /**
                                 * 1.报警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 1, 2, 0, "desc", firstIndex, pageSize, this, 5);
                            } else if (tag1 == 2) {
                                /**
                                 * 2.预警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 1, 1, 0, "desc", firstIndex, pageSize, this, 5);
                            } else {
                                /**
                                 * 1.报警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 1, 2, 0, "desc", firstIndex, pageSize, this, 5);
                            }
                        } else if (tagwarn == 2) {
                            /**
                             * 2.司机
                             */
                            if (tag1 == 1) {
                                /**
                                 * 1.报警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 2, 2, 0, "desc", firstIndex, pageSize, this, 5);
                            } else if (tag1 == 2) {
                                /**
                                 * 2.预警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 2, 1, 0, "desc", firstIndex, pageSize, this, 5);
                            } else {
                                /**
                                 * 1.报警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 2, 2, 0, "desc", firstIndex, pageSize, this, 5);
                            }
                        } else if (tagwarn == 3) {
                            /**
                             * 3.车辆
                             */
                            if (tag1 == 1) {
                                /**
                                 * 1.报警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 3, 2, 0, "desc", firstIndex, pageSize, this, 5);
                            } else if (tag1 == 2) {
                                /**
                                 * 2.预警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 3, 1, 0, "desc", firstIndex, pageSize, this, 5);
                            } else {
                                /**
                                 * 1.报警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 3, 2, 0, "desc", firstIndex, pageSize, this, 5);
                            }
                        } else {
                            /**
                             * 1.企业
                             */
                            if (tag1 == 1) {
                                /**
                                 * 1.报警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 1, 2, 0, "desc", firstIndex, pageSize, this, 5);
                            } else if (tag1 == 2) {
                                /**
                                 * 2.预警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 1, 1, 0, "desc", firstIndex, pageSize, this, 5);
                            } else {
                                /**
                                 * 1.报警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 1, 2, 0, "desc", firstIndex, pageSize, this, 5);
                            }
                        }
                    }
                } else if (tvempty.equals("降序排列")) {
                    //切换为升序排列
                    tv_holetotal29.setText("升序排列");
                    // Descending label present: relabel to ascending, store tag2 2 and refetch
                    // with asc; otherwise the structure matches the branch above.
                    if (userMark == 1) {
                        SharedPreferences sharedPreferences7 = getSharedPreferences("subadid", MODE_PRIVATE);
                        String adId = sharedPreferences7.getString("adId", "");
                        SharedPreferences sharedPreferences8 = getSharedPreferences("subftId", MODE_PRIVATE);
                        int ftId = sharedPreferences8.getInt("ftId", 0);
                        SharedPreferences sharedPreferences9 = getSharedPreferences("suborgId", MODE_PRIVATE);
                        String orgId1 = sharedPreferences9.getString("orgId", "");
                        SharedPreferences sharedPreferences10 = getSharedPreferences("tagwarn", MODE_PRIVATE);
                        int tagwarn = sharedPreferences10.getInt("tag", 0);
                        int tag1 = sharedPreferences10.getInt("tag1", 0);

                        // Stored so later clicks keep ascending; the request below passes asc
                        // directly.
                        SharedPreferences.Editor edit10 = sharedPreferences10.edit();
                        edit10.putInt("tag2", 2);
                        edit10.commit();

                        if (ftId == 0) {
                            if (tagwarn == 1) {
                                /**
                                 * 1.企业
                                 */
                                if (tag1 == 1) {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                                } else if (tag1 == 2) {
                                    /**
                                     * 2.预警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "asc", 1, 10, this, 4);
                                } else {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                                }
                            } else if (tagwarn == 2) {
                                /**
                                 * 2.司机
                                 */
                                if (tag1 == 1) {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "asc", 1, 10, this, 4);
                                } else if (tag1 == 2) {
                                    /**
                                     * 2.预警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 1, 0, "asc", 1, 10, this, 4);
                                } else {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "asc", 1, 10, this, 4);
                                }
                            } else if (tagwarn == 3) {
                                /**
                                 * 3.车辆
                                 */
                                if (tag1 == 1) {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 2, 0, "asc", 1, 10, this, 4);
                                } else if (tag1 == 2) {
                                    /**
                                     * 2.预警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 1, 0, "asc", 1, 10, this, 4);
                                } else {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 2, 0, "asc", 1, 10, this, 4);
                                }
                            } else {
                                /**
                                 * 1.企业
                                 */
                                if (tag1 == 1) {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                                } else if (tag1 == 2) {
                                    /**
                                     * 2.预警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "asc", 1, 10, this, 4);
                                } else {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                                }
                            }
                        } else {
                            // Industry-filtered ascending requests; tag 0 and tag1 0 send subject
                            // 1, kind 2, asc.
                            if (tagwarn == 1) {
                                /**
                                 * 1.企业
                                 */
                                if (tag1 == 1) {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                                } else if (tag1 == 2) {
                                    /**
                                     * 2.预警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "asc", 1, 10, this, 4);
                                } else {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                                }
                            } else if (tagwarn == 2) {
                                /**
                                 * 2.司机
                                 */
                                if (tag1 == 1) {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "asc", 1, 10, this, 4);
                                } else if (tag1 == 2) {
                                    /**
                                     * 2.预警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 1, 0, "asc", 1, 10, this, 4);
                                } else {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "asc", 1, 10, this, 4);
                                }
                            } else if (tagwarn == 3) {
                                /**
                                 * 3.车辆
                                 */
                                if (tag1 == 1) {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 2, 0, "asc", 1, 10, this, 4);
                                } else if (tag1 == 2) {
                                    /**
                                     * 2.预警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 1, 0, "asc", 1, 10, this, 4);
                                } else {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 2, 0, "asc", 1, 10, this, 4);
                                }
                            } else {
                                /**
                                 * 1.企业
                                 */
                                if (tag1 == 1) {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                                } else if (tag1 == 2) {
                                    /**
                                     * 2.预警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "asc", 1, 10, this, 4);
                                } else {
                                    /**
                                     * 1.报警项目
                                     */
                                    new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                                }
                            }
                        }
                    } else if (userMark == 2 || userMark == 3) {
                        // userMark 2 and 3: store tag2 2 and fetch the full ascending code-5 list.
                        SharedPreferences sharedPreferences7 = getSharedPreferences("adIdandorgid", MODE_PRIVATE);
                        String adId = sharedPreferences7.getString("adId", "");
                        String orgId = sharedPreferences7.getString("orgId", "");
                        SharedPreferences sharedPreferences8 = getSharedPreferences("tagwarn", MODE_PRIVATE);
                        int tagwarn = sharedPreferences8.getInt("tag", 0);
                        int tag1 = sharedPreferences8.getInt("tag1", 0);
                        SharedPreferences.Editor edit8 = sharedPreferences8.edit();
                        edit8.putInt("tag2", 2);
                        edit8.commit();
                        if (tagwarn == 1) {
                            /**
                             * 1.企业
                             */
                            if (tag1 == 1) {
                                /**
                                 * 1.报警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 1, 2, 0, "asc", firstIndex, pageSize, this, 5);
                            } else if (tag1 == 2) {
                                /**
                                 * 2.预警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 1, 1, 0, "asc", firstIndex, pageSize, this, 5);
                            } else {
                                /**
                                 * 1.报警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 1, 2, 0, "asc", firstIndex, pageSize, this, 5);
                            }
                        } else if (tagwarn == 2) {
                            /**
                             * 2.司机
                             */
                            if (tag1 == 1) {
                                /**
                                 * 1.报警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 2, 2, 0, "asc", firstIndex, pageSize, this, 5);
                            } else if (tag1 == 2) {
                                /**
                                 * 2.预警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 2, 1, 0, "asc", firstIndex, pageSize, this, 5);
                            } else {
                                /**
                                 * 1.报警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 2, 2, 0, "asc", firstIndex, pageSize, this, 5);
                            }
                        } else if (tagwarn == 3) {
                            /**
                             * 3.车辆
                             */
                            if (tag1 == 1) {
                                /**
                                 * 1.报警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 3, 2, 0, "asc", firstIndex, pageSize, this, 5);
                            } else if (tag1 == 2) {
                                /**
                                 * 2.预警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 3, 1, 0, "asc", firstIndex, pageSize, this, 5);
                            } else {
                                /**
                                 * 1.报警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 3, 2, 0, "asc", firstIndex, pageSize, this, 5);
                            }
                        } else {
                            /**
                             * 1.企业
                             */
                            if (tag1 == 1) {
                                /**
                                 * 1.报警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 1, 2, 0, "asc", firstIndex, pageSize, this, 5);
                            } else if (tag1 == 2) {
                                /**
                                 * 2.预警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 1, 1, 0, "asc", firstIndex, pageSize, this, 5);
                            } else {
                                /**
                                 * 1.报警项目
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId, 1, 2, 0, "asc", firstIndex, pageSize, this, 5);
                            }
                        }
                    }

                }
                // For userMark values other than 1, 2 and 3, only the label changes; tag2 is not
                // stored and no request is sent.
                break;
            // Alarm-items button: relabels the list header, restyles the pair, stores tag1 1 and
            // refetches with item kind 2, keeping the stored subject and sort.
            case R.id.tv_holetotal27:
                /**
                 * 27.报警项目
                 */
                tv_holetotal130.setText("报警项目");
                tv_holetotal27.setTextColor(Color.parseColor("#FFFFFF"));
                tv_holetotal27.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbluebtn));
                tv_holetotal28.setTextColor(Color.parseColor("#007eff"));
                tv_holetotal28.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbluebtnnormal));
                // tag1 is written only inside the userMark branches, so other userMark values just
                // change the labels.
                if (userMark == 1) {
                    SharedPreferences sharedPreferences7 = getSharedPreferences("subadid", MODE_PRIVATE);
                    String adId = sharedPreferences7.getString("adId", "");
                    SharedPreferences sharedPreferences8 = getSharedPreferences("subftId", MODE_PRIVATE);
                    int ftId = sharedPreferences8.getInt("ftId", 0);
                    SharedPreferences sharedPreferences9 = getSharedPreferences("suborgId", MODE_PRIVATE);
                    String orgId1 = sharedPreferences9.getString("orgId", "");
                    SharedPreferences sharedPreferences10 = getSharedPreferences("tagwarn", MODE_PRIVATE);
                    int tagwarn = sharedPreferences10.getInt("tag", 0);
                    SharedPreferences.Editor edit10 = sharedPreferences10.edit();
                    edit10.putInt("tag1", 1);
                    edit10.commit();
                    // ftId 0 sends no industry filter. Each subject branch reads tag2 for the
                    // sort, defaulting to descending.
                    if (ftId == 0) {
                        // Example: tag 1 and tag2 2 send subject 1, item kind 2, asc, page 1 of
                        // 10.
                        if (tagwarn == 1) {
                            /**
                             * 1.企业
                             */
                            int tag2 = sharedPreferences10.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);

                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tagwarn == 2) {
                            /**
                             * 2.司机
                             */
                            int tag2 = sharedPreferences10.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tagwarn == 3) {
                            /**
                             * 3.车辆
                             */
                            int tag2 = sharedPreferences10.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                            }
                        } else {
                            /**
                             * 1.企业
                             */
                            int tag2 = sharedPreferences10.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);

                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            }
                        }

                    } else {
                        // Industry-filtered copy, with ftId as text.
                        if (tagwarn == 1) {
                            /**
                             * 1.企业
                             */
                            int tag2 = sharedPreferences10.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tagwarn == 2) {
                            /**
                             * 2.司机
                             */
                            int tag2 = sharedPreferences10.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tagwarn == 3) {
                            /**
                             * 3.车辆
                             */
                            int tag2 = sharedPreferences10.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                            }
                        } else {
                            /**
                             * 1.企业
                             */
                            int tag2 = sharedPreferences10.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);

                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                            }
                        }
                    }

                } else if (userMark == 2 || userMark == 3) {
                    // userMark 2 and 3: store tag1 1 and fetch the full code-5 list with item kind
                    // 2.
                    SharedPreferences sharedPreferences7 = getSharedPreferences("adIdandorgid", MODE_PRIVATE);
                    String adId = sharedPreferences7.getString("adId", "");
                    String orgId = sharedPreferences7.getString("orgId", "");
                    SharedPreferences sharedPreferences8 = getSharedPreferences("tagwarn", MODE_PRIVATE);
                    int tagwarn = sharedPreferences8.getInt("tag", 0);
                    SharedPreferences.Editor edit8 = sharedPreferences8.edit();
                    edit8.putInt("tag1", 1);
                    edit8.commit();
                    if (tagwarn == 1) {
                        /**
                         * 1.企业
                         */
                        int tag2 = sharedPreferences8.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 1, 2, 0, "desc", firstIndex, pageSize, this, 5);

                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 1, 2, 0, "asc", firstIndex, pageSize, this, 5);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 1, 2, 0, "desc", firstIndex, pageSize, this, 5);
                        }
                    } else if (tagwarn == 2) {
                        /**
                         * 2.司机
                         */
                        int tag2 = sharedPreferences8.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 2, 2, 0, "desc", firstIndex, pageSize, this, 5);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 2, 2, 0, "asc", firstIndex, pageSize, this, 5);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 2, 2, 0, "desc", firstIndex, pageSize, this, 5);
                        }
                    } else if (tagwarn == 3) {
                        /**
                         * 3.车辆
                         */
                        int tag2 = sharedPreferences8.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 3, 2, 0, "desc", firstIndex, pageSize, this, 5);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 3, 2, 0, "asc", firstIndex, pageSize, this, 5);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId,3, 2, 0, "desc", firstIndex, pageSize, this, 5);
                        }
                    } else {
                        /**
                         * 1.企业
                         */
                        int tag2 = sharedPreferences8.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 1, 2, 0, "desc", firstIndex, pageSize, this, 5);

                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId,1, 2, 0, "asc", firstIndex, pageSize, this, 5);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 1, 2, 0, "desc", firstIndex, pageSize, this, 5);
                        }
                    }
                }

                break;
            // Warning-items button: mirrors tv_holetotal27 but stores tag1 2 and sends item kind
            // 1.
            case R.id.tv_holetotal28:
                /**
                 * 28.预警项目
                 */
                tv_holetotal130.setText("预警项目");
               tv_holetotal28.setTextColor(Color.parseColor("#FFFFFF"));
                tv_holetotal28.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbluebtn));
                tv_holetotal27.setTextColor(Color.parseColor("#007eff"));
                tv_holetotal27.setBackgroundDrawable(getResources().getDrawable(R.drawable.holestatisticsbluebtnnormal));

                if (userMark == 1) {
                    SharedPreferences sharedPreferences7 = getSharedPreferences("subadid", MODE_PRIVATE);
                    String adId = sharedPreferences7.getString("adId", "");
                    SharedPreferences sharedPreferences8 = getSharedPreferences("subftId", MODE_PRIVATE);
                    int ftId = sharedPreferences8.getInt("ftId", 0);
                    SharedPreferences sharedPreferences9 = getSharedPreferences("suborgId", MODE_PRIVATE);
                    String orgId1 = sharedPreferences9.getString("orgId", "");
                    SharedPreferences sharedPreferences10 = getSharedPreferences("tagwarn", MODE_PRIVATE);
                    int tagwarn = sharedPreferences10.getInt("tag", 0);
                    SharedPreferences.Editor edit10 = sharedPreferences10.edit();
                    edit10.putInt("tag1", 2);
                    edit10.commit();
                    // Example: tag 2 and tag2 0 send subject 2, item kind 1, desc.
                    if (ftId == 0) {
                        if (tagwarn == 1) {
                            /**
                             * 1.企业
                             */
                            int tag2 = sharedPreferences10.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);

                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tagwarn == 2) {
                            /**
                             * 2.司机
                             */
                            int tag2 = sharedPreferences10.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 1, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 1, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tagwarn == 3) {
                            /**
                             * 3.车辆
                             */
                            int tag2 = sharedPreferences10.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 1, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 1, 0, "desc", 1, 10, this, 4);
                            }
                        } else {
                            /**
                             * 1.企业
                             */
                            int tag2 = sharedPreferences10.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);

                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                            }
                        }

                    } else {
                        // Industry-filtered copy; ftId 3 with tag 3 sends "3", subject 3, kind 1.
                        if (tagwarn == 1) {
                            /**
                             * 1.企业
                             */
                            int tag2 = sharedPreferences10.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tagwarn == 2) {
                            /**
                             * 2.司机
                             */
                            int tag2 = sharedPreferences10.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 1, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 1, 0, "desc", 1, 10, this, 4);
                            }
                        } else if (tagwarn == 3) {
                            /**
                             * 3.车辆
                             */
                            int tag2 = sharedPreferences10.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 1, 0, "desc", 1, 10, this, 4);
                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 1, 0, "desc", 1, 10, this, 4);
                            }
                        } else {
                            /**
                             * 1.企业
                             */
                            int tag2 = sharedPreferences10.getInt("tag2", 0);
                            if (tag2 == 1) {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);

                            } else if (tag2 == 2) {
                                /**
                                 * 2.升序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "asc", 1, 10, this, 4);
                            } else {
                                /**
                                 * 1.降序排列
                                 */
                                new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                            }
                        }
                    }

                } else if (userMark == 2 || userMark == 3) {
                    // userMark 2 and 3: store tag1 2 and fetch the full code-5 list with item kind
                    // 1.
                    SharedPreferences sharedPreferences7 = getSharedPreferences("adIdandorgid", MODE_PRIVATE);
                    String adId = sharedPreferences7.getString("adId", "");
                    String orgId = sharedPreferences7.getString("orgId", "");
                    SharedPreferences sharedPreferences8 = getSharedPreferences("tagwarn", MODE_PRIVATE);
                    int tagwarn = sharedPreferences8.getInt("tag", 0);
                    SharedPreferences.Editor edit8 = sharedPreferences8.edit();
                    edit8.putInt("tag1", 2);
                    edit8.commit();
                    if (tagwarn == 1) {
                        /**
                         * 1.企业
                         */
                        int tag2 = sharedPreferences8.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 1, 1, 0, "desc", firstIndex, pageSize, this, 5);

                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 1, 1, 0, "asc", firstIndex, pageSize, this, 5);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 1, 1, 0, "desc", firstIndex, pageSize, this, 5);
                        }
                    } else if (tagwarn == 2) {
                        /**
                         * 2.司机
                         */
                        int tag2 = sharedPreferences8.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 2, 1, 0, "desc", firstIndex, pageSize, this, 5);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 2, 1, 0, "asc", firstIndex, pageSize, this, 5);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 2, 1, 0, "desc", firstIndex, pageSize, this, 5);
                        }
                    } else if (tagwarn == 3) {
                        /**
                         * 3.车辆
                         */
                        int tag2 = sharedPreferences8.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 3, 1, 0, "desc", firstIndex, pageSize, this, 5);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 3, 1, 0, "asc", firstIndex, pageSize, this, 5);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 3, 1, 0, "desc", firstIndex, pageSize, this, 5);
                        }
                    } else {
                        /**
                         * 1.企业
                         */
                        int tag2 = sharedPreferences8.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 1, 1, 0, "desc", firstIndex, pageSize, this, 5);

                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId, 1, 1, 0, "asc", firstIndex, pageSize, this, 5);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId,1, 1, 0, "desc", firstIndex, pageSize, this, 5);
                        }
                    }
                }

                break;
            // Region selector. It opens only after a code-2 response has filled nextDataList;
            // before that the click returns without effect.
            case R.id.tv_holetotal30:
                /**
                 * 30.城市切换*/
                if (nextDataList.size() == 0) {
                    return;
                }
                showStrationCityPopwindow();

                break;
            // The pager buttons act on the local code-5 pages and send no request.
            case R.id.tv1:
                /**
                 * 1.回到首页
                 */
                headPage();
                break;
            case R.id.tv2:
                /**
                 * 2.回到上一页
                 */
                prePage();
                break;
            case R.id.tv3:
                /**
                 * 3.回到下一页
                 */
                nextPage();
                break;
            case R.id.tv4:
                /**
                 * 4.回到尾页
                 */
                lastPage();
                break;
            // Detail link for userMark 1. It passes the stored sub-region, industry id, subject
            // tag and organisation; item kind and sort are not passed.
            case R.id.tv_holetotal32:
                /**
                 * 跳下一页面
                 */
                SharedPreferences sharedPreferences7 = getSharedPreferences("subadid", MODE_PRIVATE);
                String adId = sharedPreferences7.getString("adId", "");
                SharedPreferences sharedPreferences8 = getSharedPreferences("subftId", MODE_PRIVATE);
                int ftId = sharedPreferences8.getInt("ftId", 0);
                SharedPreferences sharedPreferences9 = getSharedPreferences("tagwarn", MODE_PRIVATE);
                int tag = sharedPreferences9.getInt("tag", 0);
                SharedPreferences sharedPreferences10 = getSharedPreferences("suborgId", MODE_PRIVATE);
                String orgId = sharedPreferences10.getString("orgId", "");
                Bundle bundle1 = new Bundle();
                bundle1.putString("adId", adId);
                bundle1.putInt("ftId", ftId);
                bundle1.putInt("tag", tag);
                bundle1.putString("orgId", orgId);
                startActivity(HoleStatisticsAllLookActivity.class, bundle1);
                break;

        }
    }

    /**
     * Advances a page when the current page number is not above the page count. It then shows that
     * page's rows, scrolls to the top row and refreshes the label.
     */
    private void nextPage() {
        if (mPageDaoImpl.getCurrentPage() <= mPageDaoImpl.getPageNum()) {
            mPageDaoImpl.nextPage();
        }
        subWarnApt.setData(mPageDaoImpl.currentList());
        lv_warn.setSelection(0);
        mTvPageNo.setText("当前" + mPageDaoImpl.getCurrentPage() + " 页/共 " + mPageDaoImpl.getPageNum() + "页");
    }

    /**
     * 返回上一页（加载数据）
     */
    private void prePage() {
        if (selectIndex == 0) {
            if (mPageDaoImpl.getCurrentPage() >= 1) {
                mPageDaoImpl.prePage();
            }
            subWarnApt.setData(mPageDaoImpl.currentList());
            // Selecting the last index puts the list at the bottom of the newly shown page.
            lv_warn.setSelection(subWarnApt.getCount() - 1);
            mTvPageNo.setText("当前" + mPageDaoImpl.getCurrentPage() + " 页/共 " + mPageDaoImpl.getPageNum() + "页");
            return;
        }
    }

    /**
     * 回到尾页（加载数据）
     */
    private void lastPage() {
        if (mPageDaoImpl.getCurrentPage() != mPageDaoImpl.getPageNum()) {
            mPageDaoImpl.lastPage();
        }
        subWarnApt.setData(mPageDaoImpl.currentList());
        mTvPageNo.setText("当前" + mPageDaoImpl.getCurrentPage() + " 页/共 " + mPageDaoImpl.getPageNum() + "页");
    }

    /**
     * 回到首页（加载数据）
     */
    private void headPage() {
        if (mPageDaoImpl.getCurrentPage() != 1) {
            mPageDaoImpl.headPage();
        }
        subWarnApt.setData(mPageDaoImpl.currentList());
        mTvPageNo.setText("当前" + mPageDaoImpl.getCurrentPage() + " 页/共 " + mPageDaoImpl.getPageNum() + "页");
    }

    /**
     * Builds a new region popup on every call, anchored under the sub-region selector and backed
     * by strationCityApt from the last code-2 response.
     */
    private void showStrationCityPopwindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.strationcitypopwindow_item_layout, null);
        mStratisCityPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView lv_strationcity = (ListView) view.findViewById(R.id.lv_strationcity);
        lv_strationcity.setAdapter(strationCityApt);
        mStratisCityPopWindow.showAsDropDown(tv_nextholetotal30);

        lv_strationcity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick stores the entry's id as subadid and reloads counts and list through
                // initHoleData. Picking the please-choose entry stores the opening region id, so
                // the stats cover the whole parent region.
                mStratisCityPopWindow.dismiss();
                String name1 = ((StrationCityBean.DataBean.NextListBean) strationCityApt.getItem(position)).getNextAdName();
                String nextAdId = ((StrationCityBean.DataBean.NextListBean) strationCityApt.getItem(position)).getNextAdId();
                SharedPreferences sharedPreferences = getSharedPreferences("subadid", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("adId", nextAdId);
                edit.commit();

                initHoleData();

                // The title keeps the parent region name; only the selector text shows the chosen
                // sub-region.
                tv_holetotal1.setText(adName);
                tv_nextholetotal30.setText(name1);

            }
        });
    }

    /**
     * Industry popup, rebuilt on each click and anchored under tv_holetotal2.
     */
    private void showCompanyPopwindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.choicecompanypopwindow_layout, null);
        mchoiceCompanyPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        lv_choicecompany = (ListView) view.findViewById(R.id.lv_choicecompany);
        lv_choicecompany.setAdapter(choiceCompayApt);
        mchoiceCompanyPopWindow.showAsDropDown(tv_holetotal2);

        lv_choicecompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen ddId becomes ftId in subftId. The all-industries entry has ddId 0,
                // which later requests send as an empty industry argument.
                mchoiceCompanyPopWindow.dismiss();
                String dname = ((CompanyDictBean.RowsBean) choiceCompayApt.getItem(position)).getDname();
                int ddid2 = ((CompanyDictBean.RowsBean) choiceCompayApt.getItem(position)).getDdId();
                SharedPreferences sharedPreferencesenter = getSharedPreferences("subftId", MODE_PRIVATE);
                SharedPreferences.Editor enter = sharedPreferencesenter.edit();
                enter.putInt("ftId", ddid2);
                enter.commit();

                // The reload runs before the label changes; its requests read subftId, which
                // commit has already written.
                initHoleData();

                tv_holetotal2.setText(dname);
            }
        });
    }

    /**
     * Reloads counts (code 3) and the ten-row list (code 4) from the stored filters when userMark
     * is 1; otherwise it does nothing. It repeats the search button's requests without the
     * blank-box reset of suborgId.
     */
    private void initHoleData() {
        if (userMark == 1) {
            /**
             * 隐患预警统计柱状图
             */
            long ts = new Date().getTime();
            // Same yesterday-back-seven-days window as the other loaders.
            Date date = new Date(ts - 7L * 24 * 60 * 60 * 1000);
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(date);
            Date d = gc.getTime();
            String fromDate = new SimpleDateFormat("yyyy-MM-dd").format(d);
            Date date1 = new Date(ts - 1 * 24 * 60 * 60 * 1000);
            GregorianCalendar gc1 = new GregorianCalendar();
            gc1.setTime(date1);
            Date d1 = gc1.getTime();
            String toDate = new SimpleDateFormat("yyyy-MM-dd").format(d1);
            SharedPreferences sharedPreferences = getSharedPreferences("subadid", MODE_PRIVATE);
            String adId = sharedPreferences.getString("adId", "");
            SharedPreferences sharedPreferences1 = getSharedPreferences("subftId", MODE_PRIVATE);
            int ftId = sharedPreferences1.getInt("ftId", 0);
            SharedPreferences sharedPreferences4 = getSharedPreferences("suborgId", MODE_PRIVATE);
            String orgId1 = sharedPreferences4.getString("orgId", "");
            // ftId 0 leaves the industry argument empty; otherwise ftId is sent as text.
            if (ftId == 0) {
                new Login().getLoopholeWarning(fromDate, toDate, adId, "", orgId1, this, 3);
                SharedPreferences sharedPreferences2 = getSharedPreferences("tagwarn", MODE_PRIVATE);
                int tagwarn = sharedPreferences2.getInt("tag", 0);
                // Same tag, tag1 and tag2 walk as the search button. Example: tag 3, tag1 1 and
                // tag2 2 send subject 3, item kind 2, asc.
                if (tagwarn == 1) {
                    /**
                     * 1.企业
                     */
                    int tag1 = sharedPreferences2.getInt("tag1", 0);
                    if (tag1 == 1) {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                        }
                    } else if (tag1 == 2) {
                        /**
                         * 2.预警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                        }
                    } else {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                        }
                    }
                } else if (tagwarn == 2) {
                    /**
                     * 2.司机
                     */
                    int tag1 = sharedPreferences2.getInt("tag1", 0);
                    if (tag1 == 1) {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                        }
                    } else if (tag1 == 2) {
                        /**
                         * 2.预警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 1, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 1, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 1, 0, "desc", 1, 10, this, 4);
                        }
                    } else {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                        }
                    }
                } else if (tagwarn == 3) {
                    /**
                     * 3.车辆
                     */
                    int tag1 = sharedPreferences2.getInt("tag1", 0);
                    if (tag1 == 1) {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 2, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                        }
                    } else if (tag1 == 2) {
                        /**
                         * 2.预警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 1, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 1, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 1, 0, "desc", 1, 10, this, 4);
                        }
                    } else {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 2, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                        }
                    }
                } else {
                    /**
                     * 1.企业
                     */
                    int tag1 = sharedPreferences2.getInt("tag1", 0);
                    // Any tag other than 1, 2 or 3 is treated as enterprise subject 1.
                    if (tag1 == 1) {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                        }
                    } else if (tag1 == 2) {
                        /**
                         * 2.预警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                        }
                    } else {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                        }
                    }
                }

            } else {
                // Industry-filtered requests. The counts call builds the text as "" + ftId, which
                // gives the same string as ftId + "".
                new Login().getLoopholeWarning(fromDate, toDate, adId, "" + ftId, orgId1, this, 3);
                SharedPreferences sharedPreferences2 = getSharedPreferences("tagwarn", MODE_PRIVATE);
                int tagwarn = sharedPreferences2.getInt("tag", 0);
                if (tagwarn == 1) {
                    /**
                     * 1.企业
                     */
                    int tag1 = sharedPreferences2.getInt("tag1", 0);
                    if (tag1 == 1) {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                        }
                    } else if (tag1 == 2) {
                        /**
                         * 2.预警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                        }
                    } else {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                        }
                    }
                } else if (tagwarn == 2) {
                    /**
                     * 2.司机
                     */
                    int tag1 = sharedPreferences2.getInt("tag1", 0);
                    if (tag1 == 1) {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                        }
                    } else if (tag1 == 2) {
                        /**
                         * 2.预警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 1, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 1, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 1, 0, "desc", 1, 10, this, 4);
                        }
                    } else {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 2, 2, 0, "desc", 1, 10, this, 4);
                        }
                    }
                } else if (tagwarn == 3) {
                    /**
                     * 3.车辆
                     */
                    int tag1 = sharedPreferences2.getInt("tag1", 0);
                    if (tag1 == 1) {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 2, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                        }
                    } else if (tag1 == 2) {
                        /**
                         * 2.预警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 1, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 1, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 1, 0, "desc", 1, 10, this, 4);
                        }
                    } else {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 2, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 3, 2, 0, "desc", 1, 10, this, 4);
                        }
                    }
                } else {
                    /**
                     * 1.企业
                     */
                    int tag1 = sharedPreferences2.getInt("tag1", 0);
                    if (tag1 == 1) {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                        }
                    } else if (tag1 == 2) {
                        /**
                         * 2.预警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 1, 0, "desc", 1, 10, this, 4);
                        }
                    } else {
                        /**
                         * 1.报警项目
                         */
                        int tag2 = sharedPreferences2.getInt("tag2", 0);
                        if (tag2 == 1) {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                        } else if (tag2 == 2) {
                            /**
                             * 2.升序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "asc", 1, 10, this, 4);
                        } else {
                            /**
                             * 1.降序排列
                             */
                            new Login().getStatLoopholeWarning(adId, ftId + "", orgId1, 1, 2, 0, "desc", 1, 10, this, 4);
                        }
                    }
                }
            }

        }
    }

    /**
     * Asks for the region with this id and its sub-regions; the answer arrives in onSuccess as
     * code 2.
     */
    private void initstrationDivision(String adId) {
        new Login().getstrationDivision(adId, this, 2);
    }

    /**
     * 所属单位
     */
    private void initdataDict() {
        ((GetRequest) OkGo.get("http://server.example:8000/sys/dataDict/100")
                .tag(this))
                .execute(new StringCallback() {
                    // Handles the industry dictionary response. It places an all-industries entry
                    // with ddId 0 first by reversing, appending and reversing, so [X, Y] becomes
                    // [all, X, Y]. It then selects that entry, stores 0 as ftId and builds the
                    // popup adapter. Each arrival resets the industry filter to all industries.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CompanyDictBean companyDictBean = JSON.parseObject(s, CompanyDictBean.class);
                        List<CompanyDictBean.RowsBean> rows = companyDictBean.getRows();
                        companydictlist.clear();
                        companydictlist.addAll(rows);
                        Collections.reverse(companydictlist);
                        CompanyDictBean.RowsBean rowsBean = new CompanyDictBean.RowsBean();
                        rowsBean.setDname("全部行业");
                        rowsBean.setDdId(0);
                        companydictlist.add(rowsBean);
                        Collections.reverse(companydictlist);
                        // Index 0 is the all-industries entry just inserted, so the default choice
                        // is no industry filter.
                        String dname = companydictlist.get(0).getDname();
                        int ddId = companydictlist.get(0).getDdId();
                        //存所属单位
                        SharedPreferences sharedPreferences1 = getSharedPreferences("subftId", MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences1.edit();
                        edit.putInt("ftId", ddId);
                        edit.commit();
                        tv_holetotal2.setText(dname);
                        choiceCompayApt = new ChoiceCompayApt(HoleStatisticsActivity.this, companydictlist, R.layout.holecompany_item_layout);
                    }

                    // Errors go to the StringCallback default handling, and choiceCompayApt is not
                    // built by this request.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * The system back key clears the same four filter stores as the back arrow before the default
     * handling closes the screen.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences sharedPreferencessubadid = getSharedPreferences("subadid", MODE_PRIVATE);
        SharedPreferences.Editor editsubadid = sharedPreferencessubadid.edit();
        editsubadid.clear();
        editsubadid.commit();
        SharedPreferences sharedPreferencessubftId = getSharedPreferences("subftId", MODE_PRIVATE);
        SharedPreferences.Editor editsubftId = sharedPreferencessubftId.edit();
        editsubftId.clear();
        editsubftId.commit();
        SharedPreferences sharedPreferencessuborgId = getSharedPreferences("suborgId", MODE_PRIVATE);
        SharedPreferences.Editor editsuborgId = sharedPreferencessuborgId.edit();
        editsuborgId.clear();
        editsuborgId.commit();
        SharedPreferences sharedPreferencestagwarn = getSharedPreferences("tagwarn", MODE_PRIVATE);
        SharedPreferences.Editor edittagwarn = sharedPreferencestagwarn.edit();
        edittagwarn.clear();
        edittagwarn.commit();
        super.onBackPressed();
    }

    /**
     * Layout id handed to TwoBaseAty for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_hole_statistics;
    }

    /**
     * Plain adapter for one page of code-5 rows. It keeps a reference to the list it is given
     * rather than a copy, and setData swaps in another page and notifies the list.
     */
    public class SubWarnHoleApt extends BaseAdapter {

        private List<WarningDangerBean.RowsBean> mDatas;
        private Context mContext;

        public SubWarnHoleApt(Context mContext, List<WarningDangerBean.RowsBean> datas) {
            this.mContext = mContext;
            this.mDatas = datas;
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            // A null list yields null; otherwise the position must fall within the list.
            return mDatas == null ? null : mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses recycled rows through a ViewHolder kept in the view tag, so findViewById runs
         * only when a row is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            if (convertView == null) {
                // Inflates with the parent for layout parameters but without attaching, as adapter
                // rows must be.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.warndanger_item_layout, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_warn);
                viewHolder.nameView1 = (TextView) convertView.findViewById(R.id.tv_warn1);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Each row shows the item name and its count. The count is turned into text so setText
            // does not treat it as a resource id.
            String name = mDatas.get(position).getLoopholeItem();
            int number = mDatas.get(position).getLiNo();
            viewHolder.nameView.setText(name);
            viewHolder.nameView1.setText(number + "");
            return convertView;
        }

        /**
         * Replaces the backing list and redraws; all four pager methods call it.
         */
        public void setData(List<WarningDangerBean.RowsBean> datas) {
            this.mDatas = datas;
            notifyDataSetChanged();
        }

        /**
         * Caches the two row text views.
         */
        class ViewHolder {
            public TextView nameView;
            public TextView nameView1;
        }
    }
}
