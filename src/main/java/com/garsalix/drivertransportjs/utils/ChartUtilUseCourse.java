/*
 * Charts the number of courses per month, reusing the hour chart's styling and its showBars
 * drawing.
 */
package com.garsalix.drivertransportjs.utils;

import com.garsalix.drivertransportjs.bean.UserCourseChartBean;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程统计柱状图：每月的课程数
 */
public class ChartUtilUseCourse {

    public static void initBarchart(BarChart barChart) {
        // Same axis and touch settings as the hour chart, so the two charts look alike.
        ChartUtilUseTcHour.initBarchart(barChart);
    }

    public static void initCheckData(BarChart barChart, List<UserCourseChartBean.DataBean.StatListBean> statList) {
        List<String> xVals = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        for (UserCourseChartBean.DataBean.StatListBean stat : statList) {
            xVals.add(stat.getStatYm());
            values.add(stat.getCourseNo());
        }
        // One bar per month in list order; an empty list shows no bars.
        ChartUtilUseTcHour.showBars(barChart, xVals, values, "课程");
    }
}
