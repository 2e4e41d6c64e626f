/*
 * Shows a line chart of one percentage per statistic date and a bar chart built by
 * ChartUtilEarlywarning. initData colours the status bar, styles the line chart, makes the back
 * image finish the screen and prepares the bar chart. requestData then reads the "firmlist" and
 * "name" extras and, for one of three known names, picks the matching percentage getter. It builds
 * line entries and x-axis labels, draws the line, and hands the reversed list to the bar chart
 * helper. xAxis is assigned in initLineChart, so requestData depends on initData having run first.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.NewHolehotelBean;
import com.garsalix.drivertransportjs.utils.ChartUtilEarlywarning;
import com.githang.statusbar.StatusBarCompat;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EarlywarningActivity extends TwoBaseAty {

    @Bind(R.id.line_frist)
    LineChart line_frist;
    private YAxis leftAxis; // 左侧Y轴
    private YAxis rightAxis; // 右侧Y轴
    /**
     * Date labels indexed by entry position: filled in requestData and read by the x-axis
     * formatter. Labels are only appended here and never cleared.
     */
    ArrayList<String> xVals = new ArrayList<String>();
    private XAxis xAxis; // x轴
    @Bind(R.id.tv_des)
    TextView tv_des;
    @Bind(R.id.bar_frist1)
    BarChart bar_frist1;
    @Bind(R.id.img_hiddenback)
    ImageView img_hiddenback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_earlywarning;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        initLineChart();
        img_hiddenback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The bar chart is only styled here; its data arrives later through initCheckData in
        // requestData.
        ChartUtilEarlywarning.initBarchart(bar_frist1);
    }

    /**
     * 根据传入的统计类型填充折线图和柱状图
     */
    @Override
    public void requestData() {
        // Both extras are needed: a missing bundle, list or name raises a NullPointerException
        // before any chart is touched.
        Bundle bundle = getIntent().getExtras();
        List<NewHolehotelBean.DataBean.InfoLwStatNoBean> firmlist = (List<NewHolehotelBean.DataBean.InfoLwStatNoBean>) bundle.getSerializable("firmlist");
        String name = bundle.getString("name");
        // An empty list leaves both charts untouched, so the line chart keeps showing its no-data
        // text.
        if (firmlist.size() == 0)
            return;
        // Only three names are handled, and any other name leaves both charts empty. The branches
        // differ only in the getter, the description text and the dataset label.
        if (name.equals("企业管理隐患统计")) {
            tv_des.setText("消除企业隐患预警数");
            ArrayList<Entry> entries = new ArrayList<>();
            // 创建x轴上的值
            for (int i = 0; i < firmlist.size(); i++) {
                // Each point's x is its index i, which the x-axis formatter maps back to
                // xVals.get(i). For example, 3 records give x values 0, 1 and 2, labelled with
                // their getStatYmd strings. BarEntry extends Entry, so it fits this list.
                Entry barEntry = new BarEntry(i, (float) firmlist.get(i).getFirmStat1per());
                xVals.add(firmlist.get(i).getStatYmd());

                entries.add(barEntry);
            }
            // 创建LineDataSet集合
            LineDataSet firstLineDataSet = new LineDataSet(entries, "所辖区域企业隐患预警百分比");
            firstLineDataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // The value is truncated toward zero and suffixed with %, so 37.8 shows as
                    // "37%". The zero branch yields the same "0%" the general branch would.
                    int i = (int) value;
                    if (i == 0) {
                        return "0%";
                    } else {
                        return i + "%";
                    }

                }
            });
            initLineDataSet(firstLineDataSet, Color.parseColor("#6bbbec"), true);
            // 将x轴标签值和自身折线的集合的集合放入lineChart生成的集合类中
            ArrayList<ILineDataSet> lineDataSets = new ArrayList<ILineDataSet>();
            lineDataSets.add(firstLineDataSet);
            LineData lineData = new LineData(lineDataSets);
            // Forcing exactly firmlist.size() labels spread over the axis gives one label per
            // record while the axis spans 0 to n-1.
            xAxis.setLabelCount(firmlist.size(), true);
            // 将x轴值集合和线类的集合放入图表中，刷新图表
            line_frist.setData(lineData);
            line_frist.invalidate();
            // The line entries already hold their own float values, so reversing now only changes
            // the order the bar chart helper receives. It also reorders the list taken from the
            // intent.
            Collections.reverse(firmlist);
            ChartUtilEarlywarning.initCheckData(bar_frist1,firmlist,name);
        } else if (name.equals("从业人员管理隐患统计")) {
            tv_des.setText("消除从业人员隐患预警数");
            ArrayList<Entry> entries = new ArrayList<>();
            // 创建x轴上的值
            for (int i = 0; i < firmlist.size(); i++) {
                // Same steps as the first branch, using the driver percentage.
                Entry barEntry = new BarEntry(i, (float) firmlist.get(i).getDriverStat1per());
                xVals.add(firmlist.get(i).getStatYmd());

                entries.add(barEntry);
            }
            // 创建LineDataSet集合
            LineDataSet firstLineDataSet = new LineDataSet(entries, "所辖区域从业人员隐患预警百分比");
            firstLineDataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    int i = (int) value;
                    if (i == 0) {
                        return "0%";
                    } else {
                        return i + "%";
                    }

                }
            });
            initLineDataSet(firstLineDataSet, Color.parseColor("#6bbbec"), true);
            // 将x轴标签值和自身折线的集合的集合放入lineChart生成的集合类中
            ArrayList<ILineDataSet> lineDataSets = new ArrayList<ILineDataSet>();
            lineDataSets.add(firstLineDataSet);
            LineData lineData = new LineData(lineDataSets);
            xAxis.setLabelCount(firmlist.size(), true);
            // 将x轴值集合和线类的集合放入图表中，刷新图表
            line_frist.setData(lineData);
            line_frist.invalidate();
            // The reversal again happens only after the line chart has its data, for the same
            // reason as in the first branch.
            Collections.reverse(firmlist);
            ChartUtilEarlywarning.initCheckData(bar_frist1,firmlist,name);

        } else if (name.equals("车辆装备管理隐患统计")) {
            tv_des.setText("消除车辆隐患预警数");
            ArrayList<Entry> entries = new ArrayList<>();
            // 创建x轴上的值
            for (int i = 0; i < firmlist.size(); i++) {
                // Same steps as the first branch, using the vehicle percentage.
                Entry barEntry = new BarEntry(i, (float) firmlist.get(i).getVehStat1per());
                xVals.add(firmlist.get(i).getStatYmd());

                entries.add(barEntry);
            }
            // 创建LineDataSet集合
            LineDataSet firstLineDataSet = new LineDataSet(entries, "所辖区域车辆隐患预警百分比");
            firstLineDataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    int i = (int) value;
                    if (i == 0) {
                        return "0%";
                    } else {
                        return i + "%";
                    }

                }
            });
            initLineDataSet(firstLineDataSet, Color.parseColor("#6bbbec"), true);
            // 将x轴标签值和自身折线的集合的集合放入lineChart生成的集合类中
            ArrayList<ILineDataSet> lineDataSets = new ArrayList<ILineDataSet>();
            lineDataSets.add(firstLineDataSet);
            LineData lineData = new LineData(lineDataSets);
            xAxis.setLabelCount(firmlist.size(), true);
            // 将x轴值集合和线类的集合放入图表中，刷新图表
            line_frist.setData(lineData);
            line_frist.invalidate();
            Collections.reverse(firmlist);
            ChartUtilEarlywarning.initCheckData(bar_frist1,firmlist,name);

        }

    }

    /**
     * Applies one shared style: color tints both the line and its points, and one toggles the fill
     * under the line. Every branch of requestData passes true.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean one) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setDrawFilled(one);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        // LINEAR joins points with straight segments instead of curves.
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);


    }

    /**
     * Runs once from initData and assigns xAxis, leftAxis and rightAxis, which later code reads.
     */
    private void initLineChart() {
        line_frist.setDrawGridBackground(false); //是否显示表格颜色
        line_frist.setDrawBorders(false); // 是否在折线图上添加边框
        line_frist.getDescription().setEnabled(false); //不显示描述信息
        new Description().setText("");
        line_frist.setNoDataText("暂无数据");
        line_frist.setPinchZoom(true); // if disabled, scaling can be done on x- and y-axis separately
        line_frist.setDoubleTapToZoomEnabled(false); // 设置是否可以通过双击屏幕放大图表。默认是true
        line_frist.animateY(2500);
        // 设置折线图图例
        Legend mLegend = line_frist.getLegend();
        mLegend.setForm(Legend.LegendForm.LINE); // 样式
        mLegend.setTextSize(11f); // 字体
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);// 图例显示在顶部
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);// 显示位置
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);// 图示横向排列
        mLegend.setDrawInside(false);// 图例绘制在图表区域外

        // X轴设置显示位置在底部
        xAxis = line_frist.getXAxis();
        xAxis.setDrawGridLines(false);//设置x轴不显示网格
        xAxis.setTextSize(7f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float axis value is cast to int and used as an index into xVals. Positions
                // outside the list, such as -1 or one past the last record, get an empty label
                // instead of an IndexOutOfBoundsException.
                int v = (int) value;
                if (v >= 0 && v < xVals.size())
                    return xVals.get(v);
                return "";
            }
        });
        // 保证Y轴从0开始，不然会上移一点
        leftAxis = line_frist.getAxisLeft();
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float is concatenated directly, so a tick at 20 shows as "20.0%".
                return value+"%";
            }
        });
        rightAxis = line_frist.getAxisRight();
        rightAxis.setDrawLabels(false);//不绘制右侧Y轴标签
        rightAxis.setEnabled(false);//不显示右侧Y轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A minimum of 0 matches the first entry's index. Granularity 1 stops fractional ticks
        // such as 0.5, which the int cast would turn into a repeated label for index 0.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        leftAxis.setAxisMinimum(0f);
    }
}
