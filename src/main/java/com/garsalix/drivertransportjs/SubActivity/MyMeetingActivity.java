/*
 * Shows a paged, pull-to-refresh list of one organisation's meetings and opens a detail screen for
 * a tapped meeting. initData reads the organisation id and name, person photo URL and
 * face-recognition flag from the launching intent. It saves all but the name in the
 * "MyMeetingActivity" preferences, which requestData and the item click handler read back later.
 * Refresh resets firstIndex to 1 and load-more advances it by pageSize. requestData sends that
 * index with the user and organisation ids, and onSuccess with request code 1 either replaces the
 * rows on a first page or appends them. The inner adapter renders each row's date, status, name,
 * moderator and location, and offers a signature button when a signature picture exists.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.MeettingItemBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class MyMeetingActivity extends TwoBaseAty{

    @Bind(R.id.img_meetback)
    ImageView imgMeetback;
    @Bind(R.id.tv_company)
    TextView tv_company;
    private MeetingItemAdapter meetingItemAdapter;
    @Bind(R.id.lv_meetting)
    LRecyclerView lv_meetting;
    @Bind(R.id.empty_view)
    View empty_view;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    /**
     * Start position of the next request, counted in items from 1. Refresh sets it back to 1 and
     * each load-more adds pageSize, so requests start at 1, 11, 21 with a size of 10. onSuccess
     * treats firstIndex == 1 as a fresh load.
     */
    private int firstIndex = 1;
    /**
     * Rows asked for per request; a reply with fewer rows than this is taken as the last page.
     */
    private int pageSize = 10;

    @OnClick({R.id.img_meetback})
    @Override
    public void onClick(View v) {
        // The back image is the only id handled, and it closes the screen.
        switch (v.getId()){
            case R.id.img_meetback:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * initData has to run before requestData, because it stores the orgId that requestData reads
     * back, and the initUi call at its end starts the first load. The launching intent must carry
     * extras, since getExtras() is used without a check.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this,
                Color.parseColor("#1F80C4"));
        Bundle bundle1 = getIntent().getExtras();
        String orgId = bundle1.getString("orgId");
        String orgName = bundle1.getString("orgName");
        String personphotoUrl = bundle1.getString("personphotoUrl");
        int faceRecgMark = bundle1.getInt("faceRecgMark");
        // The extras go through SharedPreferences so the item click handler and requestData can
        // reread them later.
        SharedPreferences shared = getSharedPreferences("MyMeetingActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString("orgId",orgId);
        editor.putInt("faceRecgMark",faceRecgMark);
        editor.putString("personphotoUrl",personphotoUrl);
        editor.commit();
        tv_company.setText(orgName);
        initUi();
    }

    /**
     * Sets up the list with a vertical layout and the meeting adapter wrapped in
     * LRecyclerViewAdapter, which receives item clicks and is notified after each load. It sets
     * footer hints for loading, all-loaded and network-retry states, then attaches listeners for
     * refresh, load-more, empty-view tap and item tap.
     */
    private void initUi() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        /****RecyclerView关联LinearLayoutManager布局管理器*/
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_meetting.setLayoutManager(linearLayoutManager);
        meetingItemAdapter = new MeetingItemAdapter(this);
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(meetingItemAdapter);
        lv_meetting.setAdapter(lRecyclerViewAdapter1);
        lv_meetting.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_meetting.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_meetting.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onSuccess clear the adapter and replace its rows rather
                // than append.
                firstIndex = 1;
                requestData();
            }
        });
        lv_meetting.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves forward by one page of items, e.g. 1 → 11 → 21 with pageSize 10.
                firstIndex = firstIndex + pageSize;
                requestData();
            }
        });
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty placeholder retries by triggering the list's refresh.
                lv_meetting.refresh();
            }
        });
        lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Taps that Utils.isFastDoubleClick reports as too quick are ignored.
                if (!Utils.isFastDoubleClick()) {
                    /*先获取会议id*/
                    int omuSn = meetingItemAdapter.getDataList().get(i).getOmuSn();
                    String signPicUrl = meetingItemAdapter.getDataList().get(i).getSignPicUrl();
                    int sn = meetingItemAdapter.getDataList().get(i).getSn();
                    String photoUrl = meetingItemAdapter.getDataList().get(i).getPhotoUrl();
                    int minMi = meetingItemAdapter.getDataList().get(i).getMinMi();

                    // personphotoUrl and faceRecgMark are the values initData saved; they default
                    // to an empty string and 0 if absent.
                    SharedPreferences shared = getSharedPreferences("MyMeetingActivity", Context.MODE_PRIVATE);
                    String personphotoUrl = shared.getString("personphotoUrl", "");
                    int faceRecgMark = shared.getInt("faceRecgMark", 0);
                    // The four branches differ only in how nulls are replaced. A null signPicUrl
                    // or photoUrl is sent as an empty string, so SubMyMeetingActivity gets
                    // non-null values for both keys. omuSn, sn, minMi, personphotoUrl and
                    // faceRecgMark go through unchanged in every branch.
                    if(signPicUrl == null ){
                        if(photoUrl ==null ){

                            Bundle bundle = new Bundle();
                            bundle.putString("signPicUrl", "");
                            bundle.putString("photoUrl", "");
                            bundle.putString("personphotoUrl",personphotoUrl);
                            bundle.putInt("faceRecgMark",faceRecgMark);
                            bundle.putInt("omuSn", omuSn);
                            bundle.putInt("sn", sn);
                            bundle.putInt("minMi", minMi);
                            startActivity(SubMyMeetingActivity.class, bundle);
                        }else {

                            Bundle bundle = new Bundle();
                            bundle.putString("signPicUrl", "");
                            bundle.putString("photoUrl", photoUrl);
                            bundle.putString("personphotoUrl",personphotoUrl);
                            bundle.putInt("faceRecgMark",faceRecgMark);
                            bundle.putInt("omuSn", omuSn);
                            bundle.putInt("sn", sn);
                            bundle.putInt("minMi", minMi);
                            startActivity(SubMyMeetingActivity.class, bundle);
                        }
                    }else {
                        if (photoUrl ==null ) {
                            Bundle bundle = new Bundle();
                            bundle.putString("signPicUrl", signPicUrl);
                            bundle.putInt("omuSn", omuSn);
                            bundle.putInt("sn", sn);
                            bundle.putString("photoUrl", "");
                            bundle.putString("personphotoUrl",personphotoUrl);
                            bundle.putInt("faceRecgMark",faceRecgMark);
                            bundle.putInt("minMi", minMi);
                            startActivity(SubMyMeetingActivity.class, bundle);
                        } else {

                            Bundle bundle = new Bundle();
                            bundle.putString("signPicUrl", signPicUrl);
                            bundle.putInt("omuSn", omuSn);
                            bundle.putInt("sn", sn);
                            bundle.putString("photoUrl", photoUrl);
                            bundle.putString("personphotoUrl",personphotoUrl);
                            bundle.putInt("faceRecgMark",faceRecgMark);
                            bundle.putInt("minMi", minMi);
                            startActivity(SubMyMeetingActivity.class, bundle);
                        }
                    }

                }
            }
           });
        // Starts the first load only after all listeners are attached.
        lv_meetting.refresh();
    }


    /**
     * Reads the user id from UserManger and the stored orgId, then asks Login.getMeetingItem for
     * pageSize rows starting at firstIndex. The reply arrives in onSuccess with request code 1,
     * which matches the case handled there.
     */
    @Override
    public void requestData() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences shared = getSharedPreferences("MyMeetingActivity", Context.MODE_PRIVATE);
        String orgId = shared.getString("orgId", "");
        // Without an organisation no request is sent. The empty view is shown, and
        // refreshComplete(0) ends the loading indicator so the list does not keep spinning.
        if (orgId.equals("")) {
            lv_meetting.setEmptyView(empty_view);
            lv_meetting.refreshComplete(0);
            return;
        }
        new Login().getMeetingItem(userId, orgId, firstIndex, pageSize, this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        switch (requestCode) {
            case 1:
                MeettingItemBean meettingItemBean  = JSON.parseObject(result, MeettingItemBean.class);
                if (meettingItemBean  != null) {
                    try {
                        // A non-empty page replaces the list when it is the first page and is
                        // appended otherwise. Fewer rows than pageSize, e.g. 7 of 10, means there
                        // is no further page, so load-more is switched off.
                        if (meettingItemBean.getRows() != null && meettingItemBean.getRows().size() > 0) {
                            lv_meetting.setVisibility(View.VISIBLE);
                            if (firstIndex == 1) {
                                meetingItemAdapter.clear();
                                meetingItemAdapter.setDataList(meettingItemBean.getRows());
                            } else {
                                meetingItemAdapter.addAll(meettingItemBean.getRows());
                            }
                            if (meettingItemBean.getRows().size() < pageSize) {
                                lv_meetting.setNoMore(true);
                            }
                        } else {
                            // An empty first page shows the placeholder and drops old rows; an
                            // empty later page only marks the end of the list.
                            if (this.firstIndex == 1) {
                                lv_meetting.setEmptyView(empty_view);
                                meetingItemAdapter.clear();
                            } else {
                                lv_meetting.setNoMore(true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // refreshComplete gets the number of rows just received, or 0 when rows is
                    // null, so the list leaves its refresh or load-more state. The wrapper adapter
                    // is then told to redraw.
                    lv_meetting.refreshComplete(meettingItemBean.getRows() == null ? 0 : meettingItemBean.getRows().size());
                    lRecyclerViewAdapter1.notifyDataSetChanged();
                } else {
                    // A reply that parses to null still ends the loading state.
                    lv_meetting.refreshComplete(0);
                }
                break;

            default:
                break;
        }
        // The base class also receives every result, after the local handling.
        super.onSuccess(result, call, response, requestCode);
    }

    @Override
    protected void onResume() {
        // Reloads whenever the screen returns to the foreground, such as on return from a detail
        // screen, so the list shows the server's current data.
        lv_meetting.refresh();
        requestData();
        super.onResume();
    }

    /**
     * Binds MeettingItemBean.RowsBean rows into meeting_item_layout. The list operations that
     * onSuccess and the click handler use (getDataList, clear, setDataList, addAll) come from
     * ListBaseAdapter.
     */
    public class MeetingItemAdapter extends ListBaseAdapter<MeettingItemBean.RowsBean> {
        private String dateStr;
        protected Context context = null;

        public MeetingItemAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.meeting_item_layout;
        }
        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final MeettingItemBean.RowsBean rowsBean = getDataList().get(position);
            TextView tv_meet = (TextView) holder.getView(R.id.tv_meet);
            TextView tv_meet1 = (TextView) holder.getView(R.id.tv_meet1);
            TextView tv_meet2 = (TextView) holder.getView(R.id.tv_meet2);
            TextView tv_meet3 = (TextView) holder.getView(R.id.tv_meet3);
            TextView tv_meet4 = (TextView) holder.getView(R.id.tv_meet4);
            TextView tv_meet5 = (TextView) holder.getView(R.id.tv_meet5);
            /**设置会议日期*/
            long addDate = rowsBean.getBeginDate();
            // beginDate is read as epoch milliseconds, and 0 or below leaves the date blank. A
            // positive value is shown as yyyy-MM-dd in the device's default time zone.
            if (addDate > 0L) {
                Date date = new Date(addDate);
                try {
                    SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd");
                    dateStr = dateformat1.format(date);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_meet.setText(dateStr);
            } else {
                tv_meet.setText("");
            }
            /**设置会议状态*/
            int status = rowsBean.getFinishMark();
            final String signPicUrl = rowsBean.getSignPicUrl();
            rowsBean.getOmuSn();
            // finishMark 0 shows the pending label in orange and 1 shows the ended label. Any
            // other value leaves the status text and signature button as the recycled row last had
            // them.
            if (status ==0) {
                tv_meet1.setText("待开会");
                tv_meet1.setTextColor(context.getResources().getColor(R.color.orange_name));
                // The signature button appears only when a signature picture exists. INVISIBLE
                // keeps its space in the row layout, so the other texts do not shift.
                if (signPicUrl==null) {
                    /*设置不可见*/
                    tv_meet5.setVisibility(View.INVISIBLE);
                } else {
                    //设置可见性
                    tv_meet5.setVisibility(View.VISIBLE);
                    tv_meet5.setBackgroundResource(R.drawable.shape_lookup_selector);
                    tv_meet5.setText("查看签名");
                    // The listener captures this row's signPicUrl through the final local, and
                    // each bind attaches a new listener, so a recycled holder opens the picture of
                    // the row it now shows.
                    tv_meet5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(!Utils.isFastDoubleClick()){
                                Bundle bundle = new Bundle();
                                bundle.putString("signPicUrl", signPicUrl);
                                startActivity(SignCourseActivity.class, bundle);
                            }
                        }
                    });
                }
            } else if (status ==1) {
                tv_meet1.setText("已结束");
                tv_meet1.setTextColor(context.getResources().getColor(R.color.icon));
                // Ended meetings handle the signature button the same way as pending ones.
                if (signPicUrl==null) {
                    /*设置不可见*/
                    tv_meet5.setVisibility(View.INVISIBLE);
                } else {
                    //设置可见性
                    tv_meet5.setVisibility(View.VISIBLE);
                    tv_meet5.setBackgroundResource(R.drawable.shape_lookup_selector);
                    tv_meet5.setText("查看签名");
                    tv_meet5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(!Utils.isFastDoubleClick()){
                                Bundle bundle = new Bundle();
                                bundle.putString("signPicUrl", signPicUrl);
                                startActivity(SignCourseActivity.class, bundle);
                            }
                        }
                    });
                }
            }
            /**设置会议名称*/
           String MeetName =  rowsBean.getMeetingName();
            // A null name or location shows as empty text. A null moderator keeps only the label
            // prefix.
            if (MeetName ==null){
                tv_meet2.setText("");
            }else {
                tv_meet2.setText(MeetName);
            }
            /**设置会议主持人*/
            String modreator = rowsBean.getModerator();
            if (modreator==null){
                tv_meet3.setText("会议主持：");
            }else {
                tv_meet3.setText("会议主持："+modreator);
            }
            String location = rowsBean.getMtName();
            if (location ==null){
                tv_meet4.setText("");
            }else {
                tv_meet4.setText(location);
            }
        }
    }
    /**
     * Layout id for this screen. It must contain all four views the binder looks up, since each
     * lookup there is required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_meeting;
    }
}
