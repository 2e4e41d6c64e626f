/*
 * Shows the logged-in user's organisation records in a list and lets the user open the learning or
 * test records for each organisation. requestData fetches the rows for the user's id under request
 * code 1. onSuccess parses the JSON reply, copies the rows into vitaelist and hands that list to a
 * new CurriculumVitaeApt. The adapter fills each row from a RowsBean and wires two text buttons
 * that pass the row's orgId to the next screen in a Bundle.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CurriculumVitaeBean;
import com.garsalix.drivertransportjs.curriulum.OnlineEducationRecordActivity;
import com.garsalix.drivertransportjs.curriulum.SpecifiedLearnRecordActivity;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CurriculumVitaeActivity extends TwoBaseAty {

    @Bind(R.id.img_curriculumback)
    ImageView img_curriculumback;
    @Bind(R.id.lv_curriculum)
    ListView lv_curriculum;
    /**
     * The same list instance is passed to the adapter, so clearing it here also empties what an
     * existing adapter reports.
     */
    ArrayList<CurriculumVitaeBean.RowsBean> vitaelist = new ArrayList<>();
    private CurriculumVitaeApt curriculumVitaeApt;
    @Bind(R.id.empty_view)
    View empty_view;

    /**
     * ButterKnife routes only the back image here, and tapping it closes the screen.
     */
    @OnClick({R.id.img_curriculumback})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_curriculumback) {
            finish();
        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_curriculum_vitae;
    }

    @Override
    public void requestData() {
        // The user id comes from UserManger's stored info. Request code 1 tags this call so
        // onSuccess can pick out its reply.
        String userId = UserManger.getUserInfo().getData().getUserId();
        // The loading dialog opened here is closed in onSuccess when code 1 returns.
        showLoadingDialog("");
        new Login().getCurriculumVitaeData("", userId, this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        // Replies with any other code skip the list update and go straight to the base handler.
        if (requestCode == 1) {
            dismissLoadingDialog();
            CurriculumVitaeBean curriculumVitaeBean = JSON.parseObject(result, CurriculumVitaeBean.class);
            List<CurriculumVitaeBean.RowsBean> rows = curriculumVitaeBean.getRows();
            // The list is cleared before the size check, so an empty reply also drops rows from an
            // earlier load.
            vitaelist.clear();
            if (rows.size() == 0) {
                // With no rows, the list shows empty_view and the adapter is removed. This path
                // returns before super.onSuccess runs.
                lv_curriculum.setEmptyView(empty_view);
                lv_curriculum.setAdapter(null);
                return;
            }
            vitaelist.addAll(rows);

            // Each successful load builds a new adapter instead of notifying the old one.
            curriculumVitaeApt = new CurriculumVitaeApt(this, vitaelist);
            lv_curriculum.setAdapter(curriculumVitaeApt);
        }
        super.onSuccess(result, call, response, requestCode);
    }

    public class CurriculumVitaeApt extends BaseAdapter {
        private Context ctx;
        private LayoutInflater li;
        private ArrayList<CurriculumVitaeBean.RowsBean> dataList;
        /**
         * dateStr is a single field shared by all rows and holds the last date that was formatted.
         */
        private String dateStr;

        public CurriculumVitaeApt(Context ctx, ArrayList<CurriculumVitaeBean.RowsBean> dataList) {
            this.ctx = ctx;
            this.li = LayoutInflater.from(ctx);
            this.dataList = dataList;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public CurriculumVitaeBean.RowsBean getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A fresh row is inflated and given a ViewHolder, whose constructor stores itself as
            // the view's tag. getTag below then returns the holder for both new and recycled rows.
            if (convertView == null) {
                convertView = View.inflate(ctx, R.layout.curriulum_item_layout, null);
                holder = new ViewHolder(convertView);
            }
            holder = (ViewHolder) convertView.getTag();

            String orgName = getItem(position).getOrgName();
            final String orgId = getItem(position).getOrgId();
            int resumeType = getItem(position).getResumeType();
            long creationDate = getItem(position).getCreationDate();
            // Every text is set on each call, and blank when the value is missing, so a recycled
            // row never keeps the previous row's values.
            if (orgName == null) {
                holder.tv_orgname.setText("");
            } else {
                holder.tv_orgname.setText(orgName);
            }
            // Types 1–4 map to registered, deleted, resigned and reinstated. Any other value
            // shows a blank type.
            if (resumeType == 1) {
                holder.tv_type.setText("注册");
            } else if (resumeType == 2) {
                holder.tv_type.setText("删除");
            } else if (resumeType == 3) {
                holder.tv_type.setText("离职");
            } else if (resumeType == 4) {
                holder.tv_type.setText("复职");
            } else {
                holder.tv_type.setText("");
            }
            // creationDate is read as milliseconds since the epoch, and 0 or less shows no date.
            // For example, 86400000 formats as 1970年01月02日 in a UTC time zone.
            if (creationDate > 0) {
                Date date = new Date(creationDate);
                try {
                    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy年MM月dd日");
                    dateStr = sdf3.format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.tv_date.setText(dateStr);
            } else {
                holder.tv_date.setText("");
            }

            // Listeners are replaced on each getView so they capture this row's orgId rather than
            // a recycled row's. Only this button ignores rapid repeat taps, through
            // Utils.isFastClicker.
            holder.tv_learn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    startActivity(SpecifiedLearnRecordActivity.class, bundle);
                }
            });
            // The test button uses the same orgId key but opens the online education record
            // screen.
            holder.tv_test.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    startActivity(OnlineEducationRecordActivity.class, bundle);
                }
            });
            return convertView;
        }

        /**
         * Looks up the five row text views once per inflated row.
         */
        class ViewHolder {
            TextView tv_orgname, tv_date, tv_type, tv_learn, tv_test;

            public ViewHolder(View v) {
                tv_orgname = (TextView) v.findViewById(R.id.tv_cuuriulum);
                tv_date = (TextView) v.findViewById(R.id.tv_cuuriulum4);
                tv_type = (TextView) v.findViewById(R.id.tv_cuuriulum5);
                tv_learn = (TextView) v.findViewById(R.id.tv_cuuriulum6);
                tv_test = (TextView) v.findViewById(R.id.tv_cuuriulum7);
                v.setTag(this);
            }
        }
    }


}
