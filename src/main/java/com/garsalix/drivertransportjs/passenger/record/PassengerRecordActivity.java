/*
 * Shows a paged list of passenger records for one organisation and month, and opens a detail
 * screen either for a tapped row or blank for adding. initData works out the first and last moment
 * of the current month and stores them, with the organisation id, in a private SharedPreferences
 * file. requestData reads that file on each load, and the month picker rewrites the two times
 * before reloading. The list's refresh and load-more listeners set firstIndex before calling
 * requestData, and onSuccess, on request code 1, replaces or appends rows depending on firstIndex;
 * the stored values are cleared in onDestroy.
 */
package com.garsalix.drivertransportjs.passenger.record;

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
import com.garsalix.drivertransportjs.bean.PassengerrecordIistBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class PassengerRecordActivity extends TwoBaseAty {

    @Bind(R.id.listview_passenger)
    LRecyclerView lv_passenger;
    @Bind(R.id.tv_passengeradd)
    TextView tv_passengeradd;
    @Bind(R.id.tv_passenger1)
    TextView tv_date;
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.img_back)
    ImageView img_back;

    /**
     * Wraps passengerlistApt for the list view; item clicks and change notifications go through
     * this wrapper.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private PassengerlistApt passengerlistApt;
    /**
     * Starting index sent with each request: 1 on refresh, then raised by pageSize per load-more,
     * so it runs 1, 11, 21 with the default page size. onSuccess treats 1 as replacing the list.
     */
    private int firstIndex = 1;
    /**
     * Rows asked for per request; a reply shorter than this marks the end of the data.
     */
    private int pageSize = 10;

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // Only request code 1, the code requestData passes to getPassengerRecord, carries the
        // record list.
        if (requestCode == 1) {
            PassengerrecordIistBean info = JSON.parseObject(result, PassengerrecordIistBean.class);
            if (info != null) {
                try {
                    if (info.getRows() != null && info.getRows().size() > 0) {
                        lv_passenger.setVisibility(View.VISIBLE);
                        // A firstIndex of 1 means this reply answers a refresh, so old rows are
                        // dropped rather than kept above the new ones.
                        if (firstIndex == 1) {
                            passengerlistApt.clear();
                            passengerlistApt.setDataList(info.getRows());
                        } else {
                            passengerlistApt.addAll(info.getRows());
                        }
                        if (info.getRows().size() < pageSize) {
                            lv_passenger.setNoMore(true);
                        }
                    } else {
                        // An empty reply on a refresh shows the empty view; on a later page it
                        // only means there is nothing more to load.
                        if (firstIndex == 1) {
                            lv_passenger.setEmptyView(empty_view);
                            passengerlistApt.clear();
                        } else {
                            lv_passenger.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when handling the rows threw, so the refresh or load-more indicator
                // stops once a parsed reply arrives; a null row list counts as zero.
                lv_passenger.refreshComplete(info.getRows()!=null?info.getRows().size():0);
                lRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
        super.onSuccess(result, call, response, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_passenger_record;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // The starting screen passes an "orgId" extra; it is saved to preferences so requestData
        // and the add button can read it later.
        Bundle bundle = getIntent().getExtras();
        String orgId = bundle.getString("orgId");
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        Date currentTime = new Date(System.currentTimeMillis());
        String month = format.format(currentTime);
        // With the "yyyy年MM月" pattern the first five characters are the year and its suffix, and
        // the rest begins with the two-digit month.
        String year = month.substring(0, 5);
        tv_date.setText(month);
        String month1 = month.substring(5);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR,Integer.parseInt(year.substring(0, 4)));
        // Calendar months count from zero, so setting the parsed one-based month lands on the
        // following month; day 1 of it minus one day is the last day of the shown month. For month
        // "03" the calendar moves to the first of April, steps back to the last day of March, and
        // resetting the day to 1 below gives the first of March.
        c.set(Calendar.MONTH, Integer.parseInt(month1.substring(0, 2)));
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.DAY_OF_MONTH, -1);
        Date lastDate = c.getTime();
        // The last day is formatted before the calendar is moved back to day 1, since both dates
        // come from the same instance.
        String last = new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(lastDate);
        c.set(Calendar.DAY_OF_MONTH, 1);
        Date fristDate = c.getTime();
        String frist = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(fristDate);
        SharedPreferences sharedPreferences = getSharedPreferences("PassengerRecordActivity",
                MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("beginTime", frist);
        edit.putString("endTime", last);
        edit.putString("orgId",orgId);
        // commit writes synchronously, so the load started from initUi already sees the new range.
        edit.commit();
        initUi();
    }

    @Override
    protected void onDestroy() {
        // Clearing the file when the screen is destroyed means a later launch does not read an old
        // month or organisation.
        SharedPreferences sharedPreferences = getSharedPreferences("PassengerRecordActivity",
                MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.commit();
        super.onDestroy();
    }

    private void initUi() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_passenger.setLayoutManager(mLayoutManager);
        passengerlistApt = new PassengerlistApt(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(passengerlistApt);
        lv_passenger.setAdapter(lRecyclerViewAdapter);
        lv_passenger.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_passenger.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_passenger.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from the first index, which also tells onSuccess to
                // replace the list.
                firstIndex = 1;
                requestData();
            }
        });

        lv_passenger.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances by a full page, so firstIndex is a row position counted from 1, not a
                // page number.
                firstIndex = firstIndex + pageSize;
                requestData();
            }
        });

        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty placeholder asks the list to refresh again.
                lv_passenger.refresh();
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Ignores a tap that follows another too quickly, so the detail screen is not
                // opened twice.
                if (Utils.isFastClicker()) {
                    return;
                }
                // Every field of the tapped row is copied into the bundle for the detail screen.
                String orgId = passengerlistApt.getDataList().get(position).getOrgId();
                int sn = passengerlistApt.getDataList().get(position).getSn();
                String pmobile = passengerlistApt.getDataList().get(position).getPmobile();
                long beginDate = passengerlistApt.getDataList().get(position).getBeginDate();
                long endDate = passengerlistApt.getDataList().get(position).getEndDate();
                String fromAddress = passengerlistApt.getDataList().get(position).getFromAddress();
                String toAddress = passengerlistApt.getDataList().get(position).getToAddress();
                String pname = passengerlistApt.getDataList().get(position).getPname();
                String pidcNo = passengerlistApt.getDataList().get(position).getPidcNo();
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putInt("sn", sn);
                bundle.putString("pmobile", pmobile);
                bundle.putLong("beginDate", beginDate);
                bundle.putString("fromAddress", fromAddress);
                bundle.putLong("endDate", endDate);
                bundle.putString("pname", pname);
                bundle.putString("pidcNo", pidcNo);

                // A missing destination is sent as an empty string so the detail screen always
                // receives a value for that key.
                if (toAddress == null) {
                    bundle.putString("toAddress", "");
                } else {
                    bundle.putString("toAddress", toAddress);
                }
                PassengerRecordActivity.this.startActivity(SubPassengerRecordActivity.class, bundle);
            }
        });
        lv_passenger.refresh();
    }

    //获取数据
    @Override
    public void requestData() {
        SharedPreferences sharedPreferences = getSharedPreferences("PassengerRecordActivity",
                MODE_PRIVATE);
        // Reads the range and organisation written by initData or the month picker, so the time
        // window changes only through those two paths.
        String beginTime = sharedPreferences.getString("beginTime", "");
        String endTime = sharedPreferences.getString("endTime", "");
        String userName = UserManger.getUserInfo().getData().getUserId();
        String orgId = sharedPreferences.getString("orgId","");
        // Without an organisation no request is made; the empty view is shown and
        // refreshComplete(0) stops the loading indicator.
        if(orgId.equals("")){
            lv_passenger.setEmptyView(empty_view);
            lv_passenger.refreshComplete(0);
            return;
        }
        // Request code 1 is what onSuccess checks for; this activity is passed as the callback
        // that receives the reply.
        new Login().getPassengerRecord(userName,orgId,beginTime, endTime, firstIndex, pageSize, this, 1);
    }

    @Override
    protected void onResume() {
        // Reloads whenever the screen returns to the front, so edits made on the detail screen
        // show up in the list.
        lv_passenger.refresh();
        requestData();
        super.onResume();
    }

    /**
     * Binds one record per row of the item layout; as an inner class it can reach the activity's
     * members.
     */
    public class PassengerlistApt extends ListBaseAdapter<PassengerrecordIistBean.RowsBean> {
        protected Context context = null;

        public PassengerlistApt(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.passenger_item_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            TextView tv_pidcNo = ((TextView) holder.getView(R.id.tv_passenger3));
            TextView tv_beginTime = ((TextView) holder.getView(R.id.tv_passenger4));
            TextView tv_endTime = ((TextView) holder.getView(R.id.tv_passenger6));
            // Times arrive as epoch milliseconds; zero or negative means not set and leaves the
            // field blank.
            long beginTime = getDataList().get(position).getBeginDate();
            long endTime = getDataList().get(position).getEndDate();
            String pname = getDataList().get(position).getPname();
            if (beginTime > 0) {
                Date date = new Date(beginTime);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String time = "";
                try {
                    time = sdf.format(date);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                tv_beginTime.setText(time);
            } else {
                tv_beginTime.setText("");
            }
            if (endTime > 0) {
                Date date = new Date(endTime);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String time = "";
                try {
                    time = sdf.format(date);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                tv_endTime.setText(time);
            } else {
                tv_endTime.setText("");
            }
            // The tv_passenger3 field shows the passenger name; a null name is shown as blank.
            if (pname == null) {
                tv_pidcNo.setText("");
            } else {
                tv_pidcNo.setText(pname);
            }
        }
    }

    @Override
    @OnClick({R.id.tv_passenger1, R.id.tv_passengeradd, R.id.img_back})
    public void onClick(View view) {
        // The three ids match those wired by the generated binder.
        switch (view.getId()) {
            case R.id.tv_passenger1:
                showDateYearpopwindow();
                break;
            case R.id.tv_passengeradd:
                // The add button opens the detail screen with the stored organisation and zero or
                // empty values for the same keys a tapped row sends.
                if (Utils.isFastClicker()) {
                    return;
                }

                SharedPreferences preferences = getSharedPreferences("PassengerRecordActivity",
                        MODE_PRIVATE);
                String orgId = preferences.getString("orgId","");
                showLoadingDialog("");
                Bundle bundle = new Bundle();
                bundle.putString("orgId",orgId);
                bundle.putInt("sn", 0);
                bundle.putString("pmobile", "");
                bundle.putLong("beginDate", 0);
                bundle.putString("fromAddress", "");
                bundle.putLong("endDate", 0);
                bundle.putString("toAddress", "");
                bundle.putString("pname","");
                bundle.putString("pidcNo", "");
                PassengerRecordActivity.this.startActivity(SubPassengerRecordActivity.class, bundle);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }


    /**
     * Offers a year-and-month picker; confirming a month rewrites the stored range the same way
     * initData does and reloads the list.
     */
    private void showDateYearpopwindow() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // getTime produces the same "yyyy年MM月" text as initData, so the same substring
                // offsets apply.
                String time = getTime(date);
                String year = time.substring(0, 5);
                tv_date.setText(time);
                String month = time.substring(5);
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR,Integer.parseInt(year.substring(0, 4)));
                c.set(Calendar.MONTH, Integer.parseInt(month.substring(0, 2)));
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.DAY_OF_MONTH, -1);
                Date lastDate = c.getTime();
                // The day is reset only after lastDate is read, mirroring initData so the range
                // runs from the first to the last day of the chosen month.
                c.set(Calendar.DAY_OF_MONTH, 1);
                Date fristDate = c.getTime();
                String last = new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(lastDate);
                String frist = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(fristDate);
                SharedPreferences sharedPreferences = getSharedPreferences("PassengerRecordActivity",
                        MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("beginTime", frist);
                edit.putString("endTime", last);
                // Only the two times are rewritten; orgId stays as initData saved it.
                edit.commit();
                lv_passenger.refresh();
                requestData();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTextColorCenter(Color.parseColor("#767676"))
                .setTitleColor(Color.parseColor("#767676"))
                .setSubmitColor(Color.parseColor("#1F80C4"))
                .setCancelColor(Color.parseColor("#1F80C4"))
                .isCenterLabel(false)
                .build();
        // The picker opens on the current date rather than on the month last chosen.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }


    /**
     * Formats a date as year and month with suffix characters, the text shown in tv_date and split
     * back apart by the picker handler.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }
}
