/*
 * Shows statistics for one organisation: three level counts and two bar charts of per-day figures.
 * initData reads orgId and orgName from the intent and shows the name. requestData then starts
 * three requests through Login. onSuccess tells the replies apart by a code of 1, 2 or 3, which
 * decides how the JSON is parsed and which view is filled. The two chart branches share three list
 * fields and clear them before refilling.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.TwoBarChat.TwoBarChart2;
import com.garsalix.drivertransportjs.TwoBarChat.TwoBarChart3;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.StatLoopholeWarningChatBean;
import com.garsalix.drivertransportjs.bean.StatisticsAllLookNumBean;
import com.garsalix.drivertransportjs.http.Login;
import com.githang.statusbar.StatusBarCompat;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SubHoleStatisticsAllLookActivity extends TwoBaseAty {


    @Bind(R.id.img_hiddenback)
    ImageView img_hiddenback;

    @Bind(R.id.tv_holetotal1)
    TextView tv_holetotal1;

    @Bind(R.id.tv_holetotal3)
    TextView tv_holetotal3;

    @Bind(R.id.tv_holetotal5)
    TextView tv_holetotal5;
    @Bind(R.id.tv_company)
    TextView tv_company;
    @Bind(R.id.brt_hole2)
    BarChart brt_hole1;
    @Bind(R.id.brt_hole3)
    BarChart brt_hole2;


    /**
     * requestData passes this to all three requests, so initData must already have set it when
     * requestData runs.
     */
    private String orgId;

    /**
     * Shared buffers for both chart replies: the date labels, the per-day getLiNo values and the
     * per-day summed totals. All three stay index-aligned, one entry per row.
     */
    ArrayList<String> statYmdList = new ArrayList<>();

    ArrayList<Integer> lwNoList = new ArrayList<>();
    ArrayList<Integer> totalList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_hole_statistics_all_look;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle bundle = getIntent().getExtras();
        orgId = bundle.getString("orgId");
        String orgName = bundle.getString("orgName");
        tv_company.setText(orgName);


    }

    @Override
    public void requestData() {
        // One dialog covers all three requests. Each handled reply dismisses it, so it closes when
        // the first reply with code 1, 2 or 3 arrives.
        showLoadingDialog("加载......");

        // The last argument of each call (1, 2 or 3) matches a code value that onSuccess handles:
        // 1 fills the level counts, 2 fills brt_hole1 and 3 fills brt_hole2.
        new Login().getStatLoopholeSubWarningNum("", "", orgId, this, 1);
        new Login().getStatLoopholeSubWarningChatNum(orgId, 0, 2, 0, 1, 30,
                this, 2);
        new Login().getStatLoopholeSubWarningChatNum(orgId, 0, 1, 0, 1, 30,
                this, 3);

    }


    @Override
    @OnClick({R.id.img_hiddenback})
    public void onClick(View view) {
        // Only the back button is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.img_hiddenback:
                finish();
                break;

            default:
                break;
        }
    }


    @Override
    public void onSuccess(String result, Call call, Response response, int code) {
        if (code == 1) {
            dismissLoadingDialog();

            // For code 1, the three level counts are shown as text through concatenation with an
            // empty string, so 4 becomes "4".
            StatisticsAllLookNumBean statisticsAllLookNumBean = JSON.parseObject(result, StatisticsAllLookNumBean.class);
            StatisticsAllLookNumBean.DataBean allLook = statisticsAllLookNumBean.getData();


            int lastLoopholeLevel1 = allLook.getLastLoopholeLevel1();
            int lastLoopholeLevel2 = allLook.getLastLoopholeLevel2();
            int lastLoopholeLevel3 = allLook.getLastLoopholeLevel3();


            tv_holetotal1.setText(lastLoopholeLevel1 + "");
            tv_holetotal3.setText(lastLoopholeLevel2 + "");
            tv_holetotal5.setText(lastLoopholeLevel3 + "");

        } else if (code == 2) {
            dismissLoadingDialog();


            StatLoopholeWarningChatBean statLoopholeWarningChatBean = JSON.parseObject(result, StatLoopholeWarningChatBean.class);

            List<StatLoopholeWarningChatBean.RowsBean> rows = statLoopholeWarningChatBean.getRows();
            statYmdList.clear();
            lwNoList.clear();
            totalList.clear();
            // Adds one entry per row to each list. With no rows, the lists stay empty and the
            // chart receives empty lists.
            for (int i = 0; i < rows.size(); i++) {

                String statYmd = rows.get(i).getStatYmd();
                statYmdList.add(statYmd);
                int liNo = rows.get(i).getLiNo();
                lwNoList.add(liNo);

                // The total is the sum of the row's firm, driver and vehicle counts, so 2 + 3 + 1
                // = 6.
                int totals = rows.get(i).getFirmStatNo() + rows.get(i).getDriverStatNo() + rows.get(i).getVehStatNo();
                totalList.add(totals);

            }
            TwoBarChart2.setTwoBarChart(brt_hole1, statYmdList, totalList, lwNoList, "隐患总数", "报警数");

        } else if (code == 3) {
            dismissLoadingDialog();

            StatLoopholeWarningChatBean statLoopholeWarningChatBean = JSON.parseObject(result, StatLoopholeWarningChatBean.class);
            List<StatLoopholeWarningChatBean.RowsBean> rows = statLoopholeWarningChatBean.getRows();
            // Clears whatever the code 2 branch left in the shared buffers, so only this reply's
            // rows reach brt_hole2.
            statYmdList.clear();
            lwNoList.clear();
            totalList.clear();
            for (int i = 0; i < rows.size(); i++) {
                String statYmd = rows.get(i).getStatYmd();
                statYmdList.add(statYmd);
                int lwNo = rows.get(i).getLiNo();
                lwNoList.add(lwNo);
                int totals = rows.get(i).getFirmStatNo() + rows.get(i).getDriverStatNo() + rows.get(i).getVehStatNo();

                totalList.add(totals);

            }
            TwoBarChart3.setTwoBarChart(brt_hole2, statYmdList, totalList, lwNoList, "隐患总数", "预警数");

        }
        // The base class handler runs after every code, including codes this method does not
        // handle.
        super.onSuccess(result, call, response, code);
    }

}
