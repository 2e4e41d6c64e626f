package com.garsalix.drivertransportjs.utils;

import com.garsalix.drivertransportjs.bean.NewHolehotelBean;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐患报警柱状图：按统计模块显示企业、从业人员或车辆每天的报警数
 */
public class ChartUtilCallthepolice extends ChartUtilUseTcHour {

    public static void initCheckData(BarChart barChart, List<NewHolehotelBean.DataBean.InfoLwStatNoBean> firmlist, String name) {
        List<String> xVals = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        for (NewHolehotelBean.DataBean.InfoLwStatNoBean stat : firmlist) {
            xVals.add(stat.getStatYmd());
            if (name.equals("从业人员管理隐患统计")) {
                values.add(stat.getDriverWt2No());
            } else if (name.equals("车辆装备管理隐患统计")) {
                values.add(stat.getVehWt2No());
            } else {
                values.add(stat.getFirmWt2No());
            }
        }
        showBars(barChart, xVals, values, "报警数");
    }
}
