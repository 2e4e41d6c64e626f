/*
 * Lets the user pick one superior from the users of an organisation and submit that choice.
 * requestData loads the list with an empty name, and the search button reloads it with the typed
 * name; both use request id 1. The confirm button submits with request id 2, and onSuccess and
 * onError branch on that id. The picked user lives in nextCheckUserId, and the item listener sets
 * checked flags on the RowsBean objects that the adapter also holds, so notifyDataSetChanged
 * redraws the checkboxes. A successful submit posts an EventBus message and closes the screen.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CheckUserBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 上级领导
 */

public class SuperiorLeaderActivity extends TwoBaseAty {

    @Bind(R.id.img_section_back)
    ImageView img_section_back;
    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.tv_section1)
    TextView tv_sectionsure;
    @Bind(R.id.ed_secion1)
    EditText ed_secion1;
    @Bind(R.id.listview_message)
    ListView lv_search;
    @Bind(R.id.empty_view)
    View empty_view;
    private SearchApt searchApt;
    /**
     * The item listener indexes this list by row position. Each search result clears and refills
     * it, and the adapter copies its elements, so both refer to the same RowsBean objects.
     */
    ArrayList<CheckUserBean.RowsBean> serachList = new ArrayList<>();
    private String orgId,checkUserId;//机构,自己的id
    private int snShenhe;
    private ProgressDialog mProgressDialog;
    /**
     * signshenPicUrl comes from the launching intent and is only forwarded on submit.
     * nextCheckUserId is the user id picked in the list, or null when none is picked.
     */
    private String signshenPicUrl,nextCheckUserId;

    @Override
    @OnClick({R.id.img_section_back, R.id.tv_search, R.id.tv_section1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_section_back:
                finish();
                break;
            case R.id.tv_search:
                String normalName = ed_secion1.getText().toString().trim();
                // Same search as requestData, except that the trimmed text of ed_secion1 is passed
                // as the name; the result arrives in onSuccess under request id 1.
                new Login().getSearchUser(orgId, normalName, "123", "", 1, 10000, this, 1);
                break;
            case R.id.tv_section1:
                // The checks run in order: first nothing picked, then picking oneself, and only a
                // different user reaches the submit.
                if (nextCheckUserId==null){
                    TiShiDialog.Builder builder=new TiShiDialog.Builder(SuperiorLeaderActivity.this);
                    builder.setMessage("请选好上级领导");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }else if(checkUserId.equals(nextCheckUserId)){
                    TiShiDialog.Builder builder=new TiShiDialog.Builder(SuperiorLeaderActivity.this);
                    builder.setMessage("您不能选择您自己");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }else{
                    // The spinner cannot be cancelled, so it stays up until onSuccess or onError
                    // for request id 2 dismisses it.
                    mProgressDialog = new ProgressDialog(SuperiorLeaderActivity.this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    new Login().getUserfindByLoopholeExamine(snShenhe,signshenPicUrl,1,checkUserId,nextCheckUserId,this,2);
                }

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_superior_leader;
    }

    @Override
    public void initData() {
        //设置状态栏背景色
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // orgId, snShenhe, checkUserId and signshenPicUrl are read once from the intent extras and
        // passed unchanged into the search and submit requests.
        Bundle extras = getIntent().getExtras();
        orgId = extras.getString("orgId");
        snShenhe = extras.getInt("snShenhe");
        checkUserId = extras.getString("checkUserId");
        signshenPicUrl=extras.getString("signshenPicUrl");
        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Holds the row picked through this listener, or -1. It survives new searches, which
            // is why the first branch also tests nextCheckUserId, which each search result resets
            // to null.
            private int currentNum=-1;
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag first leaves at most one row checked. Example: tap row 2
                // with nothing picked, and row 2 is checked with currentNum 2. Tap row 2 again,
                // and all rows are cleared and nextCheckUserId becomes null. Tap row 5 instead,
                // and only row 5 is checked.
                for (CheckUserBean.RowsBean rowsBean:serachList) {
                    rowsBean.setChecked(false);
                }
                if(currentNum==-1||nextCheckUserId==null){//表示未选中任何项
                    serachList.get(position).setChecked(true);
                    nextCheckUserId=serachList.get(position).getUserId();
                    currentNum=position;
                }else if(currentNum==position){//表示重复点击一项
                    for (CheckUserBean.RowsBean rowsBean:serachList) {
                        rowsBean.setChecked(false);
                    }
                    nextCheckUserId=null;
                    currentNum=-1;
                }else if(currentNum!=position){//点击不同项时
                    for (CheckUserBean.RowsBean rowsBean:serachList) {
                        rowsBean.setChecked(false);
                    }
                    nextCheckUserId=serachList.get(position).getUserId();
                    serachList.get(position).setChecked(true);
                    currentNum=position;
                }
                // The adapter holds the same RowsBean objects, so redrawing shows the new flags
                // without rebuilding the list.
                searchApt.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void requestData() {
        new Login().getSearchUser(orgId, "", "123", "", 1, 10000, this, 1);
    }

    @Override
    public void onSuccess(String t, Call call, Response response, int requestId) {

        if (requestId == 1) {
            // Each search result replaces the list and drops any earlier pick, so a row picked
            // from an older result cannot be submitted.
            List<CheckUserBean.RowsBean> rows = JSON.parseObject(t, CheckUserBean.class).getRows();
            serachList.clear();
            nextCheckUserId = null;
            // With no rows, the adapter is removed and empty_view is shown; the return also skips
            // super.onSuccess in this case.
            if (rows.size() == 0) {
                lv_search.setAdapter(null);
                lv_search.setEmptyView(empty_view);
                return;
            } else {
                serachList.addAll(rows);
                // A new adapter is built for every non-empty result, because setDatas appends to
                // the adapter's own list rather than replacing it.
                searchApt = new SearchApt(SuperiorLeaderActivity.this);
                searchApt.setDatas(serachList);
                lv_search.setAdapter(searchApt);
            }
        }else if(requestId==2){
            mProgressDialog.dismiss();
            // Posts a MessageEvent carrying "Activityfinishsn" on the default EventBus before
            // closing.
            EventBus.getDefault().post(new MessageEvent("Activityfinishsn"));
            finish();
        }

        super.onSuccess(t, call, response, requestId);
    }

    @Override
    public void onError(String t, Call call, Response response, int requestId) {
        // Only submit failures are shown: after the spinner is dismissed, the response's "msg"
        // field is displayed. Search failures go only to super.onError.
        if(requestId==2){
            String msg = AppJsonUtil.getString(t, "msg");
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder=new TiShiDialog.Builder(SuperiorLeaderActivity.this);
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

        super.onError(t, call, response, requestId);
    }

    /**
     * Lists the search results, one row per RowsBean, showing name, mobile, department name and
     * the checked state.
     */
    public class SearchApt extends BaseAdapter {

        private Context mContext;
        private ArrayList<CheckUserBean.RowsBean> mDatas = new ArrayList<>();

        public SearchApt(Context context) {
            mContext = context;
        }

        /**
         * Appends to mDatas rather than replacing it. The elements are the same objects as in
         * serachList, so flags set there show here.
         */
        public void setDatas(ArrayList rdatas) {
            mDatas.addAll(rdatas);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public CheckUserBean.RowsBean getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled. A row is inflated, and a ViewHolder is stored in its tag, only
            // when convertView is null; otherwise the stored holder is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.search_item_layout,
                        parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The checkbox is set in both cases, because a recycled row still shows the state of
            // the item it displayed before.
            if (mDatas.get(position).isChecked()) {
                holder.mCbCheckbox.setChecked(true);
            } else {
                holder.mCbCheckbox.setChecked(false);
            }
            holder.tv_name.setText(mDatas.get(position).getUserName());
            holder.tv_phone.setText(mDatas.get(position).getUserMobile());
            holder.tv_name3.setText(mDatas.get(position).getDeptName());
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_name2)
            TextView tv_name;
            @Bind(R.id.tv_phone4)
            TextView tv_phone;
            @Bind(R.id.tv_name3)
            TextView tv_name3;
            @Bind(R.id.cb_rep)
            CheckBox mCbCheckbox;

            ViewHolder(View view) {
                // Fills the four row fields through the matching ViewHolder binder.
                ButterKnife.bind(this, view);
            }
        }
    }
}
