/*
 * Lists an organisation's training plans and opens the chosen one. initData stores the
 * organisation bundle from orgArguments(), shows the organisation name and wires the row click.
 * requestData asks Login for the plans with request code 1, and onSuccess fills the list with
 * them. A click merges the organisation bundle with that row's plan fields into the extras for
 * SubSpecifiedLearningHomeActivity. initData has to run before requestData, because org is only
 * set there.
 */
package com.garsalix.drivertransportjs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearnIngHomeBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.safelearn.SubSpecifiedLearningHomeActivity;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 指定学习标签页：企业的培训计划（学时），点一条进入该学时的课程
 */
public class SpecifiedLearningHomeFragment extends TwoBaseFgt {
    @Bind(R.id.tv_company)
    TextView tv_company;
    @Bind(R.id.lv_specified)
    ListView lv_specified;
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * Set once in initData and read by requestData and by every row click.
     */
    private Bundle org;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_specified_learning_home;
    }

    /**
     * 企业信息：orgName、orgId、minPer、readInterval、signMark、Mark、photoMark
     */
    protected Bundle orgArguments() {
        // Must not return null: initData calls getString on the result at once. Subclasses
        // override this to build the bundle another way.
        return getArguments();
    }

    @Override
    public void initData() {
        org = orgArguments();
        tv_company.setText(org.getString("orgName"));
        // The empty view shows while there is no adapter yet or the adapter holds no rows.
        lv_specified.setEmptyView(empty_view);
        lv_specified.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                SpecifiedLearnIngHomeBean.RowsBean rowsBean = (SpecifiedLearnIngHomeBean.RowsBean) parent.getItemAtPosition(position);
                // Copying org means the plan fields put in below never end up in the shared org
                // bundle, so one click's values cannot leak into the next.
                Bundle bundle = new Bundle(org);
                bundle.putInt("sn", rowsBean.getSn());
                bundle.putString("statYm", rowsBean.getStatYm());
                bundle.putString("chName", rowsBean.getChName());
                bundle.putInt("actualChLength", rowsBean.getActualChLength());
                bundle.putInt("setChLength", rowsBean.getSetChLength());
                bundle.putInt("checkMark", rowsBean.getCheckMark());
                bundle.putInt("finishMark", rowsBean.getFinishMark());
                bundle.putInt("chNo", rowsBean.getChNo());
                // qpSn is boxed and can be null, so a plan with no paper is sent as 0 instead of
                // failing on unboxing.
                bundle.putInt("qpSn", rowsBean.getQpSn() == null ? 0 : rowsBean.getQpSn());
                startActivity(SubSpecifiedLearningHomeActivity.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        // Skips the request when there is no user, or when initData has not set org yet.
        if (data == null || org == null) {
            return;
        }
        // Page 1 with size 1000 fetches up to 1000 plans in one call. Request code 1 is the one
        // onSuccess handles.
        new Login().getSpecifiedLearning(org.getString("orgId"), data.getUserId(), org.getInt("readInterval"), null, 1, 1000, this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        if (requestCode == 1) {
            List<SpecifiedLearnIngHomeBean.RowsBean> rows = JSON.parseObject(result, SpecifiedLearnIngHomeBean.class).getRows();
            // Each successful load replaces the list's adapter with a new one built on the parsed
            // rows.
            lv_specified.setAdapter(new CommonAdapter<SpecifiedLearnIngHomeBean.RowsBean>(getActivity(), rows, R.layout.specifiedlearning_item_layout) {
                @Override
                public void convert(ViewHolder holder, SpecifiedLearnIngHomeBean.RowsBean item, int position) {
                    ((TextView) holder.getView(R.id.tv_title)).setText(item.getChName());
                    ((TextView) holder.getView(R.id.tv_chNo)).setText(item.getChNo() + "学时");
                    ((TextView) holder.getView(R.id.tv_time)).setText(item.getStatYm());
                    ((TextView) holder.getView(R.id.tv_specified_learning)).setText(item.getFinishMark() == 1 ? "已完成" : "学习");
                }
            });
        }
        // The base handler runs after the list update, whatever the request code.
        super.onSuccess(result, call, response, requestCode);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the view's normal handling goes on.
        return false;
    }

    @Override
    public void onUserVisible() {
    }
}
