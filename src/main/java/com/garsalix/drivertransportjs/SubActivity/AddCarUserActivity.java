/*
 * Lets the user search the users of one organization, pick one and return that user's name and id
 * to the caller. initData reads orgId from the launching intent and installs the row-selection
 * listener. requestData sends a search with an empty keyword and the search button sends one with
 * the typed keyword; onSuccess with tag 1 parses each reply into serachList, clears any selection
 * and shows the rows through a fresh SearchApt. The selection is kept in userId and userName and
 * in each row's checked flag, which SearchApt draws as a checkbox. Confirm returns the selection
 * with setResult(1) and closes the screen.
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

public class AddCarUserActivity extends TwoBaseAty {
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
    private String orgId;
    private String deptName;
    private String userName,userId;

    /**
     * Replaced on every non-empty result. It holds the same row objects as serachList, so checked
     * flags set on serachList appear after notifyDataSetChanged.
     */
    private SearchApt searchApt;
    /**
     * Rows of the latest search result, which the item click listener reads by list position.
     */
    ArrayList<CheckUserBean.RowsBean> serachList = new ArrayList<>();

    @OnClick({R.id.img_section_back,R.id.tv_search,R.id.tv_section1})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_section_back:
                finish();
                break;
                case R.id.tv_search://搜索
                    String s = ed_secion1.getText().toString().trim();
                    // The same request as requestData, with the trimmed keyword in place of the
                    // empty string.
                    new Login().getSearchUser(orgId, s, "", "", 1, 10000, this, 1);
                break;
            case R.id.tv_section1:
                // Confirm does nothing until a row is selected. userId is null at start, after each
                // new result list, and after the selected row is clicked a second time.
                if (userId!=null){
                    Intent intent = new Intent();
                    intent.putExtra("userName",userName);
                    intent.putExtra("userId",userId);
                    // Result code 1, with the extras userName and userId taken from the row picked
                    // in the list.
                    setResult(1,intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras with orgId, which requestData and every search
        // pass on.
        orgId = extras.getString("orgId");
        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Position of the selected row, or -1 when none is selected; ignored while userId is
            // null. Clicking the selected row again clears the choice.
            int currentNum = -1;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Every row is unchecked first, so at most one row is checked after any click.
                for (CheckUserBean.RowsBean p : serachList) {
                    p.setChecked(false);
                }
                // Example: with nothing chosen, tapping row 2 checks row 2, takes userId from row
                // 2 and sets currentNum to 2. Tapping row 2 again goes to the next branch and
                // clears the choice. Tapping row 5 instead goes to the last branch and moves the
                // choice to row 5.
                if (currentNum == -1 || userId == null) {
                    serachList.get(position).setChecked(true);
                    userId = serachList.get(position).getUserId();
                    userName = serachList.get(position).getUserName();
                    currentNum = position;

                } else if (currentNum == position) {
                    for (CheckUserBean.RowsBean p : serachList) {
                        p.setChecked(false);
                    }
                    userName= null;
                    userId=null;
                    currentNum=-1;
                } else if (currentNum != position) {
                    for (CheckUserBean.RowsBean p : serachList) {
                        p.setChecked(false);
                    }
                    userId = serachList.get(position).getUserId();
                    userName = serachList.get(position).getUserName();
                    serachList.get(position).setChecked(true);
                    currentNum =position;
                }

                // Redraws the rows so each checkbox matches the flags just changed.
                searchApt.notifyDataSetChanged();
            }

        });

    }

    /**
     * Initial load with an empty keyword, sent with the orgId read in initData.
     */
    @Override
    public void requestData() {
        //查询用户
        new Login().getSearchUser(orgId, "", "", "", 1, 10000, this, 1);
    }

    private ProgressDialog mProgressDialog;

    @Override
    public void onSuccess(String result, Call call, Response response, int tag) {
        if (tag == 1) {
            CheckUserBean checkUserBean = JSON.parseObject(result, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = checkUserBean.getRows();
            // Each new tag-1 result drops the old selection, because the old userId and row
            // positions no longer match the new rows.
            serachList.clear();
            userName = null;
            userId = null;
            // With no rows, the list gets no adapter and shows empty_view. The return also skips
            // super.onSuccess.
            if (rows.size()== 0){
                lv_search.setAdapter(null);
                lv_search.setEmptyView(empty_view);
                return;
            }
            serachList.addAll(rows);
            // A fresh adapter is built each time because setDatas appends to its list instead of
            // replacing it.
            searchApt = new SearchApt(this);
            searchApt.setDatas(serachList);
            lv_search.setAdapter(searchApt);
        }

        super.onSuccess(result, call, response, tag);
    }

    @Override
    public void onError(String result, Call call, Response response, int tag) {
        if (tag == 2) {
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();
            int code = checkBean.getCode();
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
        super.onError(result, call, response, tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_car_user;
    }

    public class SearchApt extends BaseAdapter {
        private ArrayList<CheckUserBean.RowsBean> mDatas = new ArrayList<CheckUserBean.RowsBean>();
        private Context mContext;

        public SearchApt(Context mContext) {
            this.mContext = mContext;
        }

        public void setDatas(ArrayList<CheckUserBean.RowsBean> list) {

            // Appends references to the given rows, so later setChecked calls on those same
            // objects change what getView draws.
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
            // The id is just the position, because rows carry no stable id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row view gets a ViewHolder stored as its tag. A recycled row view reuses that
            // holder and skips the id lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.search_item_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both branches are needed: a recycled row still shows the previous row's checkbox
            // state until it is set here.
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

            /**
             * ButterKnife.bind uses the generated ViewHolder binder to fill the four fields from
             * this row view.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
