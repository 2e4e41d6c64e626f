/*
 * The alarm-count variant of the warning bar chart, passing warningType 2 to the shared
 * showWarnings.
 */
package com.garsalix.drivertransportjs.utils;

import com.garsalix.drivertransportjs.bean.NewHolehotelBean;
import com.github.mikephil.charting.charts.BarChart;

import java.util.List;

/**
 * 隐患报警柱状图：按统计模块显示企业、从业人员或车辆每天的报警数
 */
public class ChartUtilCallthepolice extends ChartUtilEarlywarning {

    public static void initCheckData(BarChart barChart, List<NewHolehotelBean.DataBean.InfoLwStatNoBean> firmlist, String name) {
        showWarnings(barChart, firmlist, name, 2);
    }
}
