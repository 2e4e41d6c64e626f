/*
 * Lets the user search the users of an organization, tick at most one of them, and submit that
 * choice for the integer "data" passed in the intent. requestData loads every user with an empty
 * keyword, and the search button reloads with the typed keyword. Both replies reach onSuccess with
 * msgWhat 1, which rebuilds serachList and a fresh SearchApt and clears the selection. Row clicks
 * keep exactly one bean checked and keep userId and deptName in step with it. Submit sends those
 * under msgWhat 2; on success the activity returns result code 1, and on error code 3040 shows the
 * server message in a dialog.
 */
package com.garsalix.drivertransportjs.SubActivity;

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

public class CheckUserActivity extends TwoBaseAty {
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
     * The beans in this list are the same objects the adapter displays, so setChecked here shows
     * up on the next redraw.
     */
    ArrayList<CheckUserBean.RowsBean> serachList = new ArrayList<>();
    private String orgId;
    private int data;
    private ProgressDialog mProgressDialog;
    /**
     * userId and deptName are null while no row is selected, and submit then does nothing.
     */
    private String userId;
    private String deptName;

    @OnClick({R.id.img_section_back, R.id.tv_search, R.id.tv_section1})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_section_back:
                finish();
                break;
            case R.id.tv_search:
                String key = ed_secion1.getText().toString().trim();
                // The keyword is trimmed, so a blank search behaves like requestData: page 1, page
                // size 10000, reply handled under msgWhat 1.
                new Login().getSearchUser(orgId, key, "123", "", 1, 10000, this, 1);
                break;
            case R.id.tv_section1:
                if (userId != null) {

                    // A non-cancelable spinner blocks further input until onSuccess or onError
                    // with msgWhat 2 dismisses it.
                    mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    new Login().getSearchUserAdd(data, userId, deptName, this, 2);
                }
                break;
        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle extras = getIntent().getExtras();
        orgId = extras.getString("orgId");
        data = extras.getInt("data");
        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The last selected position lives in the listener, which is created once, so it is
            // not reset when onSuccess replaces the list.
            int currentNum = -1;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's state is read before every row is cleared; otherwise every tap
                // would look like a tap on an unchecked row.
                boolean wasChecked = serachList.get(position).isChecked();
                for (CheckUserBean.RowsBean serachinfo : serachList) {
                    serachinfo.setChecked(false);
                }

                // Example: tap row 2 and it becomes checked with currentNum 2; tap row 2 again and
                // wasChecked is true with currentNum 2, so the next branch unchecks it and clears
                // the selection; tap row 5 and it is selected.
                if (currentNum == -1 || !wasChecked) {
                    serachList.get(position).setChecked(true);
                    userId = serachList.get(position).getUserId();
                    deptName = serachList.get(position).getDeptName();
                    currentNum = position;
                } else if (currentNum == position) {
                    for (CheckUserBean.RowsBean serachinfo : serachList) {
                        serachinfo.setChecked(false);
                    }
                    userId = null;
                    deptName = null;
                    currentNum = -1;
                } else if (currentNum != position) {
                    for (CheckUserBean.RowsBean serachinfo : serachList) {
                        serachinfo.setChecked(false);
                    }
                    serachList.get(position).setChecked(true);
                    userId = serachList.get(position).getUserId();
                    deptName = serachList.get(position).getDeptName();
                    currentNum = position;
                }
                searchApt.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void requestData() {
        new Login().getSearchUser(orgId, "", "123", "", 1, 10000, this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int msgWhat) {
        if (msgWhat == 1) {
            CheckUserBean checkUserBean = JSON.parseObject(result, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = checkUserBean.getRows();
            // Clearing the selection on every new result means a user from the previous list
            // cannot be submitted.
            serachList.clear();
            userId = null;
            deptName = null;
            // An empty result still gets a new, empty adapter so old rows disappear, and
            // empty_view takes the list's place.
            if (rows.size() == 0) {
                searchApt = new SearchApt(CheckUserActivity.this);
                lv_search.setAdapter(searchApt);
                lv_search.setEmptyView(empty_view);
                return;
            } else {
                serachList.addAll(rows);
                searchApt = new SearchApt(CheckUserActivity.this);
                // setDatas copies serachList's references into the adapter's own list, which is
                // why selection changes on serachList beans show up in the adapter.
                searchApt.setDatas(serachList);
                lv_search.setAdapter(searchApt);
            }

        } else if (msgWhat == 2) {
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            checkBean.getData();
            Intent intent = new Intent();
            // The result intent carries no extras; the caller gets only result code 1.
            setResult(1, intent);
            mProgressDialog.dismiss();
            finish();
        }

        // The base handler runs after either branch, including after finish.
        super.onSuccess(result, call, response, msgWhat);
    }

    @Override
    public void onError(String error, Call call, Response response, int msgWhat) {
        // Only submit failures get special handling here; search failures go straight to the base
        // handler.
        if (msgWhat == 2) {
            mProgressDialog.dismiss();
            CheckBean checkBean = null;
            try {
                checkBean = JSON.parseObject(error, CheckBean.class);
            } catch (Exception e) {
            }
            // When the error text does not parse, msg becomes "" and the code 0, so no dialog is
            // shown.
            String msg = checkBean == null ? "" : checkBean.getMsg();
            int code1 = checkBean == null ? 0 : checkBean.getCode();
            // Only code 3040 shows the server's message in a dialog with a single dismiss button.
            if (code1 == 3040) {
                mProgressDialog.dismiss();
                TiShiDialog.Builder builder = new TiShiDialog.Builder(CheckUserActivity.this);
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
        super.onError(error, call, response, msgWhat);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_user;
    }

    /**
     * Adapter over its own list of the row beans; a new instance is created for each search
     * result.
     */
    public class SearchApt extends BaseAdapter {
        private Context mContext;
        private ArrayList<CheckUserBean.RowsBean> mDatas = new ArrayList<>();

        public SearchApt(Context context) {
            mContext = context;
        }

        /**
         * Appends rather than replaces; this does not duplicate rows because each result gets a
         * fresh adapter.
         */
        public void setDatas(ArrayList<CheckUserBean.RowsBean> datas) {
            mDatas.addAll(datas);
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
            // Row ids are just positions, so they change whenever the list is rebuilt.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Inflates and tags a holder only for a new row view; recycled views reuse the holder
            // stored in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.search_item_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The checkbox is set from the bean on every bind, because a recycled row keeps
            // whatever state its last row had.
            if (mDatas.get(position).isChecked()) {
                holder.mCbCheckbox.setChecked(true);
            } else {
                holder.mCbCheckbox.setChecked(false);
            }
            String userName = mDatas.get(position).getUserName();
            String userMobile = mDatas.get(position).getUserMobile();
            String deptName = mDatas.get(position).getDeptName();
            holder.tv_name.setText(userName);
            holder.tv_phone.setText(userMobile);
            holder.tv_name3.setText(deptName);
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.cb_rep)
            CheckBox mCbCheckbox;
            @Bind(R.id.tv_name2)
            TextView tv_name;
            @Bind(R.id.tv_phone4)
            TextView tv_phone;
            @Bind(R.id.tv_name3)
            TextView tv_name3;

            /**
             * ButterKnife.bind fills the four fields from the row view through the ViewHolder
             * binder.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }
}
