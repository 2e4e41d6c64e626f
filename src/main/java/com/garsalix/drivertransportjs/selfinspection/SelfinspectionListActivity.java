/*
 * Shows the signed-in user's self-inspection records in a list and opens the detail screen for the
 * record tapped. requestData sends one list request tagged 1, using the stored user id and the
 * orgId kept in the StaticData preferences. onSuccess parses the reply into rows, hands them to
 * the inner adapter and wires item clicks. The adapter and the click listener share the same row
 * list, so a list position indexes the same record in both. initData only colours the status bar
 * and makes the back arrow close the screen.
 */
package com.garsalix.drivertransportjs.selfinspection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.PracSelfListForTBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelfinspectionListActivity extends TwoBaseAty {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.ac_selfInslist_lv)
    ListView acSelfInslistLv;
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void requestData() {
        // With no stored user nothing is requested and the list stays empty; an orgId that was
        // never stored is sent as an empty string.
        LoginUserBean data = UserManger.getUserInfo();
        if (data == null) return;
        String personId = data.getData().getUserId();
        SharedPreferences sp = getSharedPreferences("StaticData", MODE_PRIVATE);
        String orgId = sp.getString("orgId", "");
        new Login().pracSelfListForT(personId, orgId, this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        super.onSuccess(result, call, response, id);
        // The tag 1 matches the one passed to pracSelfListForT, so any other reply reaching this
        // callback is ignored here.
        if (id == 1) {
            PracSelfListForTBean bean = JSON.parseObject(result, PracSelfListForTBean.class);
            final List<PracSelfListForTBean.RowsBean> lists = bean.getRows();
            SelfinspectionListAdapter adapter = new SelfinspectionListAdapter(SelfinspectionListActivity.this, lists);
            acSelfInslistLv.setAdapter(adapter);
            acSelfInslistLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bun = new Bundle();
                    // Only the tapped row's id is passed, under the key selfCheckId; position
                    // comes straight from the list view, so it indexes lists directly.
                    bun.putString("selfCheckId", lists.get(position).getSelfCheckId());//自检id
                    startActivity(SelfinspectionActivity.class, bun);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selfinspectionlist;
    }

    class SelfinspectionListAdapter extends BaseAdapter {

        private Context context;
        private List<PracSelfListForTBean.RowsBean> lists;

        public SelfinspectionListAdapter(Context context, List<PracSelfListForTBean.RowsBean> lists) {
            this.context = context;
            this.lists = lists;
        }

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public Object getItem(int position) {
            return lists.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows carry no stable id of their own, so the position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its ViewHolder as its tag, so the two findViewById
            // lookups run only when a row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_selfinspection, null);
                holder.tvOwnerName= (TextView) convertView.findViewById(R.id.item_selfInspection_tv_ownerName);
                holder.tvYear= (TextView) convertView.findViewById(R.id.item_selfInspection_tv_year);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Both text views are set on every call because a recycled row still shows its
            // previous record; the credit year is placed in front of a fixed suffix.
            holder.tvYear.setText(lists.get(position).getCreditYear() + "年自检信息");
            holder.tvOwnerName.setText(lists.get(position).getOwnerName());
            return convertView;
        }

        class ViewHolder {
            private TextView tvOwnerName;
            private TextView tvYear;
        }

    }
}
