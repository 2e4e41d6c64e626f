/*
 * Lists the participants of one meeting by name and mobile number. requestData reads the meeting's
 * sn from the intent extras and requests its users with request id 1. onSuccess parses the
 * response into rows and attaches them to the list through the inner adapter. The back image
 * simply finishes the activity.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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
import com.garsalix.drivertransportjs.bean.MeettingUserBean;
import com.garsalix.drivertransportjs.http.Login;
import com.githang.statusbar.StatusBarCompat;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ParticipateMeetingActivity extends TwoBaseAty {

    @Bind(R.id.img_meetback)
    ImageView imgMeetback;
    @Bind(R.id.listview_meetting)
    ListView listview_meetting;

    /**
     * Expects the launching intent to carry extras. A missing sn reads as 0 and is still sent in
     * the request.
     */
    @Override
    public void requestData() {
        Bundle extras = getIntent().getExtras();
        int sn = extras.getInt("sn");
        new Login().getMeetUser(sn, 1, 10000, this, 1);
    }

    @Override
    @OnClick(R.id.img_meetback)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_meetback:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestId) {
        if (requestId == 1) {
            MeettingUserBean meettingUserBean = JSON.parseObject(result, MeettingUserBean.class);
            List<MeettingUserBean.RowsBean> rowsBeen = meettingUserBean.getRows();
            // An empty result returns early. This leaves any earlier adapter in place and also
            // skips the base onSuccess for this response.
            if (rowsBeen.size() == 0) return;
            MeetuserAdapter meetuserAdapter = new MeetuserAdapter(ParticipateMeetingActivity.this, rowsBeen);
            listview_meetting.setAdapter(meetuserAdapter);
        }
        super.onSuccess(result, call, response, requestId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_participate_meeting;
    }

    /**
     * The adapter reads rows straight from the list it was given, so the count and the positions
     * follow that list.
     */
    public class MeetuserAdapter extends BaseAdapter {

        private List<MeettingUserBean.RowsBean> itemGridList;
        private Context mContext;

        public MeetuserAdapter(Context context, List<MeettingUserBean.RowsBean> itemGridList) {
            this.mContext = context;
            this.itemGridList = itemGridList;
        }

        @Override
        public int getCount() {
            return this.itemGridList.size();
        }

        @Override
        public Object getItem(int position) {
            return this.itemGridList.get(position);
        }


        @Override
        public long getItemId(int position) {
            // Row ids are simply the positions, because the rows carry no id that this adapter
            // uses.
            return position;
        }


        /**
         * Inflates a row only when there is no view to reuse. The texts are reset on every call,
         * so a reused row never shows another participant's data.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.auto_item_layout, null);
            }

            TextView auto = (TextView) convertView.findViewById(R.id.tv_auto);
            TextView auto1 = (TextView) convertView.findViewById(R.id.tv_auto1);
            String userName = itemGridList.get(position).getUserName();
            String userMobile = itemGridList.get(position).getUserMobile();
            // A null name or mobile number is shown as empty text rather than the previous text of
            // a reused row.
            if (userName == null) {
                auto.setText("");
            } else {
                auto.setText(userName);
            }
            if (userMobile == null) {
                auto1.setText("");
            } else {
                auto1.setText(userMobile);
            }
            return convertView;
        }
    }

}
