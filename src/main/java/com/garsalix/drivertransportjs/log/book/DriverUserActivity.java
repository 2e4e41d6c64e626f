/*
 * Lists users of an organization, lets the user tick at most one row, and submits that user in an
 * add request. initData reads the orgId and data extras and installs the row-click selection
 * logic. requestData loads the full list with an empty name, and the search button reloads it with
 * the typed text. Responses come back to onSuccess and onError with a tag: 1 for list loads, 2 for
 * the add request. The shared state is serachList, the selected userId and the adapter; a new list
 * result resets the selection, and confirm does nothing until a row is ticked.
 */
package com.garsalix.drivertransportjs.log.book;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.CheckUserBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DriverUserActivity extends TwoBaseAty {
    @Bind({R.id.img_section_back})
    ImageView img_section_back;
    @Bind({R.id.tv_search})
    TextView tv_search;
    @Bind({R.id.tv_section1})
    TextView tv_sectionsure;
    @Bind({R.id.ed_secion1})
    EditText ed_secion1;
    //选司机
    @Bind({R.id.listview_message})
    ListView lv_search;
    @Bind({R.id.empty_view})
    View empty_view;

    SearchApt searchApt;//搜索 适配器
    /**
     * Holds the same RowsBean objects the adapter shows, so setChecked on these items changes what
     * the adapter draws after notifyDataSetChanged.
     */
    ArrayList<CheckUserBean.RowsBean> serachList =  new ArrayList<>();

    /**
     * Read from the "data" extra with getInt, so it is 0 when absent, and passed as the first
     * argument of the add request.
     */
    private int data;
    private String orgId;
    /**
     * The ticked row's user id; null means nothing is selected.
     */
    private String userId;
    private ProgressDialog mProgressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_user;
    }

    @OnClick({R.id.img_section_back, R.id.tv_search, R.id.tv_section1})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_section_back:
                finish();
                break;
            case R.id.tv_search:
                String person = ed_secion1.getText().toString().trim();
                // The last argument, 1, tags the reply so onSuccess takes the list branch.
                new Login().getSearchUser(orgId,person,"","1",1,10000,this,1);
                break;
            case R.id.tv_section1:
                // With no row ticked, the confirm click is ignored without any message.
                if (userId!=null) {
                    mProgressDialog = new ProgressDialog(this, 2);
                    mProgressDialog.setMessage("添加中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    // The spinner can't be dismissed by the user; only the tag-2 branches of
                    // onSuccess and onError close it.
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    new Login().getSearchUserAdd(data,userId,"",this,2);
                }
                break;
        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, and orgId is sent unchanged in every list
        // request.
        orgId = extras.getString("orgId");
        data = extras.getInt("data");
        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Index of the ticked row, or -1 for none; it lives in the listener, so it survives
            // list reloads unless reset below.
            private int currentNum=-1;
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // onSuccess nulls userId on every new list, so this brings currentNum back in
                // line. For example, tick row 2, search again, then tap row 2: currentNum is
                // forced to -1, and row 2 becomes ticked instead of being toggled off.
                if (userId == null) {
                    currentNum = -1;
                }
                for (int i1 = 0; i1 <serachList.size() ; i1++) {
                    serachList.get(i1).setChecked(false);

                }
                // Tapping with nothing ticked selects the row. Tapping the ticked row again
                // unticks it and clears userId. Tapping another row moves the tick. Example: tap 3
                // selects 3, tap 3 again clears it, then tap 5 selects 5.
                if(currentNum==-1){
                    serachList.get(position).setChecked(true);
                    userId = serachList.get(position).getUserId();
                    currentNum = position;
                }else if(currentNum==position){
                    for (int i1 = 0; i1 <serachList.size() ; i1++) {
                        serachList.get(i1).setChecked(false);
                    }
                    currentNum=-1;
                    userId = null;
                }else if(currentNum!=position){
                    for (int i1 = 0; i1 <serachList.size() ; i1++) {
                        serachList.get(i1).setChecked(false);
                    }
                    serachList.get(position).setChecked(true);
                    userId = serachList.get(position).getUserId();
                    currentNum = position;
                }
                // searchApt is non-null here because rows can only be tapped after a non-empty
                // result created it.
                searchApt.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void requestData() {
        // The initial load uses an empty name, so it requests the unfiltered list with tag 1.
        new Login().getSearchUser(orgId,"","","1",1,10000,this,1);
    }

    @Override
    public void onSuccess(String response, Call call, okhttp3.Response response1, int num) {
        if(num == 1) {
            CheckUserBean checkUserBean = JSON.parseObject(response, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = checkUserBean.getRows();
            serachList.clear();
            // Any previous tick refers to the old rows, so the selection is dropped for every new
            // list.
            userId = null;
            if (rows.size() == 0) {
                // drop the previous result so the empty view shows and stale rows can't be clicked
                lv_search.setAdapter(null);
                lv_search.setEmptyView(empty_view);
            } else {
                serachList.addAll(rows);
                // A fresh adapter is built each time because setDatas appends; reusing the old one
                // would show the old rows plus the new ones.
                searchApt = new SearchApt(this);
                searchApt.setDatas(serachList);
                lv_search.setAdapter(searchApt);
            }
        } else if (num == 2) {
            CheckBean checkBean = JSON.parseObject(response, CheckBean.class);
            checkBean.getData();
            Intent mIntent = new Intent();
            // Hands result code 1 with an empty intent back to the caller, then closes the screen.
            setResult(1, mIntent);
            mProgressDialog.dismiss();
            finish();
        }
        // The base class is called after both tags are handled, including the list and add cases.
        super.onSuccess(response, call, response1, num);
    }

    @Override
    public void onError(String response, Call call, okhttp3.Response response1, int num) {
        // Only add-request errors are handled here; failed list loads go straight to the base
        // class.
        if (num == 2) {
            mProgressDialog.dismiss();
            CheckBean checkBean = null;
            // If the body does not parse, msg becomes "" and code becomes 0, so only the spinner
            // is closed and no dialog appears.
            try {
                checkBean = JSON.parseObject(response, CheckBean.class);
            } catch (Exception e) {
            }
            String msg = checkBean == null ? "" : checkBean.getMsg();
            int code = checkBean == null ? 0 : checkBean.getCode();
            // For code 3040 only, the server's message is shown in a dialog; other codes just
            // close the spinner.
            if (code == 3040) {
                mProgressDialog.dismiss();
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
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
        }
        super.onError(response, call, response1, num);
    }

    /**
     * Adapter drawing each user row as a checkbox with name, phone and the getQcNo text.
     */
    public class SearchApt extends BaseAdapter {
        private ArrayList<CheckUserBean.RowsBean> mDatas = new ArrayList<>();
        private Context mContext;

        public SearchApt(Context mContext) {
            this.mContext = mContext;
        }

        public void setDatas(ArrayList<CheckUserBean.RowsBean> list) {
            // Appends rather than replaces; callers keep it correct by building a new adapter for
            // each list.
            mDatas.addAll(list);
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
            // Row ids are just positions, so they don't stay stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A view is inflated only when there is none to recycle; its holder is stored in the
            // tag, so recycled views skip the id lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.search_item_layout, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Both states are set explicitly because a recycled row keeps the checkbox state of
            // the user it last showed.
            if (mDatas.get(position).isChecked()) {
                viewHolder.mCbCheckbox.setChecked(true);
            } else {
                viewHolder.mCbCheckbox.setChecked(false);
            }
            viewHolder.tv_name.setText(mDatas.get(position).getUserName());
            viewHolder.tv_phone.setText(mDatas.get(position).getUserMobile());
            viewHolder.tv_name3.setText(mDatas.get(position).getQcNo());

            return convertView;
        }

        /**
         * Holder for one row's views, filled by ButterKnife in the constructor.
         */
        class ViewHolder {
            @Bind({R.id.cb_rep})
            CheckBox mCbCheckbox;
            @Bind(R.id.tv_name2)
            TextView tv_name;
            @Bind(R.id.tv_phone4)
            TextView tv_phone;
            @Bind(R.id.tv_name3)
            TextView tv_name3;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
