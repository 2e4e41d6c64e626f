/*
 * Turns daily hazard statistics into bar-chart data: initCheckData passes warningType 1
 * (warnings), the subclass passes 2 (alarms), and showWarnings picks each day's count by module
 * name before handing both lists to showBars.
 */
package com.garsalix.drivertransportjs.utils;

import com.garsalix.drivertransportjs.bean.NewHolehotelBean;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐患预警柱状图：按统计模块显示企业、从业人员或车辆每天的预警数
 */
public class ChartUtilEarlywarning extends ChartUtilUseTcHour {

    public static void initCheckData(BarChart barChart, List<NewHolehotelBean.DataBean.InfoLwStatNoBean> firmlist, String name) {
        showWarnings(barChart, firmlist, name, 1);
    }

    /** warningType 1 预警数，2 报警数 */
    static void showWarnings(BarChart barChart, List<NewHolehotelBean.DataBean.InfoLwStatNoBean> firmlist, String name, int warningType) {
        List<String> xVals = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        for (NewHolehotelBean.DataBean.InfoLwStatNoBean stat : firmlist) {
            xVals.add(stat.getStatYmd());
            // The module name must match these titles exactly; any other name, including the
            // enterprise one, falls through to the firm counts.
            if (name.equals("从业人员管理隐患统计")) {
                values.add(warningType == 1 ? stat.getDriverWt1No() : stat.getDriverWt2No());
            } else if (name.equals("车辆装备管理隐患统计")) {
                values.add(warningType == 1 ? stat.getVehWt1No() : stat.getVehWt2No());
            } else {
                values.add(warningType == 1 ? stat.getFirmWt1No() : stat.getFirmWt2No());
            }
        }
        // xVals and values grow together, one pair per day, so bar i carries day i's label.
        showBars(barChart, xVals, values, warningType == 1 ? "预警数" : "报警数");
    }
}
