/*
 * Shows one hazard statistic, chosen by the title passed in the intent, as a percentage line chart
 * and as a bar chart built by ChartUtilCallthepolice. initData styles the line chart and keeps its
 * axes in fields. requestData reads the serialized list from the intent extras and builds one line
 * entry per item, using the item's date as the x label, then hands the list, reversed, to the bar
 * chart helper. requestData depends on initData having run first, because its formatters go on the
 * xAxis and leftAxis fields that initLineChart fills.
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
import com.garsalix.drivertransportjs.utils.ChartUtilCallthepolice;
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

public class CallthepoliceActivity extends TwoBaseAty {
    @Bind(R.id.line_frist1)
    LineChart line_frist1;
    @Bind(R.id.bar_frist2)
    BarChart bar_frist2;
    @Bind(R.id.tv_des)
    TextView tv_des;

    @Bind(R.id.img_hiddenback)
    ImageView img_hiddenback;
    /**
     * Axes taken from line_frist1 by initLineChart; they stay null until it runs, and requestData
     * sets its formatters on xAxis and leftAxis.
     */
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;
    /**
     * Date labels in entry order; the x axis formatter reads this list at draw time, so the label
     * for entry i must sit at index i.
     */
    ArrayList<String> xVals = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_callthepolice;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this,
                Color.parseColor("#1F80C4"));
        // Must run before requestData, which sets formatters and the label count on the axes this
        // call stores.
        initLineChart();
        img_hiddenback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only styles the bar chart here; its data arrives through initCheckData in requestData.
        ChartUtilCallthepolice.initBarchart(bar_frist2);
    }

    @Override
    public void requestData() {
        //接收传递的参数
        Bundle extras = getIntent().getExtras();
        // The unchecked cast expects the caller to have put a List of InfoLwStatNoBean under
        // "firmlist".
        List<NewHolehotelBean.DataBean.InfoLwStatNoBean> firmlist=
    (List<NewHolehotelBean.DataBean.InfoLwStatNoBean>)extras.getSerializable("firmlist");
        // The title picks which percentage field is plotted; a title equal to none of the three
        // branch strings leaves both charts without data.
        String title = extras.getString("name");
        // An empty list returns before any data is set, so the line chart keeps its no-data text.
        if(firmlist.size()==0){
            return;
        }
        // This branch plots getFirmStat2per for each item; the two branches below repeat the same
        // steps with other getters and texts.
        if(title.equals("企业管理隐患统计")){
            tv_des.setText("消除企业隐患报警数");
            ArrayList<Entry> entries = new ArrayList<>();
            for (int i = 0; i < firmlist.size(); i++) {
                // A BarEntry is also an Entry, so it fits the line data set. The x value is the
                // index, so for three items x runs 0, 1, 2 and matches xVals positions 0 to 2.
                BarEntry barEntry = new BarEntry(i, (float)firmlist.get(i).getFirmStat2per());
                xVals.add(firmlist.get(i).getStatYmd());
                entries.add(barEntry);
            }
            LineDataSet lineDataSet = new LineDataSet(entries, "所辖区域企业隐患报警百分比");
            //设置数据转换器
            lineDataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Truncates rather than rounds, so 42.8 is shown as "42%".
                    int a = (int) value;
                    if(a == 0){
                        return "0%";
                    }
                    return a + "%";

                }
                });
            // Turns an axis position back into a date: 1.0 becomes index 1 and shows xVals.get(1),
            // while any position outside 0 to size-1 gets an empty label.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    //忽略小数点，转成整形。
                    int a = (int) value;
                    //不能保证a的值在xVals范围内，所以要判断
                    if (a >= 0 && a < xVals.size()) {
                        return xVals.get(a);
                    } else {
                        return "";
                    }
                }
            });

            //设置数据转换器
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Uses the float as it is, so a tick at 20 reads "20.0%".
                    return value + "%";
                }
            });

            //设置曲线颜色
            initLineDataSet(lineDataSet, Color.parseColor("#6bbbec"), true);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);

            LineData data = new LineData(dataSets);
            // Without the force flag the axis takes this count only as a guide and may draw a
            // different number of labels.
            xAxis.setLabelCount(firmlist.size());
            line_frist1.setData(data);
            line_frist1.invalidate();
            // Reversing after the line entries are built gives the bar chart the items in the
            // opposite order; it changes firmlist in place, but the line data already holds its
            // own entries.
            Collections.reverse(firmlist);
            ChartUtilCallthepolice.initCheckData(bar_frist2,
                    firmlist,title);
        }else if(title.equals("从业人员管理隐患统计")){
            tv_des.setText("消除从业人员隐患报警数");
            ArrayList<Entry> entries = new ArrayList<>();
            for (int i = 0; i < firmlist.size(); i++) {
                // Same steps as the first branch, with getDriverStat2per as the value.
                BarEntry barEntry = new BarEntry(i, (float)firmlist.get(i).getDriverStat2per());
                xVals.add(firmlist.get(i).getStatYmd());
                entries.add(barEntry);
            }
            LineDataSet lineDataSet = new LineDataSet(entries, "所辖区域从业隐患报警百分比");
            //设置数据转换器
            lineDataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    int a = (int) value;
                    if(a == 0){
                        return "0%";
                    }
                    return a + "%";

                }
            });
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    //忽略小数点，转成整形。
                    int a = (int) value;
                    //不能保证a的值在xVals范围内，所以要判断
                    if (a >= 0 && a < xVals.size()) {
                        return xVals.get(a);
                    } else {
                        return "";
                    }
                }
            });

            //设置数据转换器
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return value + "%";
                }
            });

            //设置曲线颜色
            initLineDataSet(lineDataSet, Color.parseColor("#6bbbec"), true);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);

            LineData data = new LineData(dataSets);
            // Forced, so exactly one label per item is drawn, spread evenly between the axis
            // minimum and maximum.
            xAxis.setLabelCount(firmlist.size(), true);
            line_frist1.setData(data);
            line_frist1.invalidate();
            Collections.reverse(firmlist);
            ChartUtilCallthepolice.initCheckData(bar_frist2,
                    firmlist,title);
        }else if(title.equals("车辆装备管理隐患统计")){
            tv_des.setText("消除车辆隐患报警数");
            ArrayList<Entry> entries = new ArrayList<>();
            for (int i = 0; i < firmlist.size(); i++) {
                // Same steps again, with getVehStat2per as the value.
                BarEntry barEntry = new BarEntry(i, (float)firmlist.get(i).getVehStat2per());
                xVals.add(firmlist.get(i).getStatYmd());
                entries.add(barEntry);
            }
            LineDataSet lineDataSet = new LineDataSet(entries, "所辖区域车辆隐患报警百分比");
            //设置数据转换器
            lineDataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    int a = (int) value;
                    if(a == 0){
                        return "0%";
                    }
                    return a + "%";

                }
            });
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    //忽略小数点，转成整形。
                    int a = (int) value;
                    //不能保证a的值在xVals范围内，所以要判断
                    if (a >= 0 && a < xVals.size()) {
                        return xVals.get(a);
                    } else {
                        return "";
                    }
                }
            });

            //设置数据转换器
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return value + "%";
                }
            });

            //设置曲线颜色
            initLineDataSet(lineDataSet, Color.parseColor("#6bbbec"), true);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);

            LineData data = new LineData(dataSets);
            xAxis.setLabelCount(firmlist.size(), true);
            line_frist1.setData(data);
            line_frist1.invalidate();
            Collections.reverse(firmlist);
            ChartUtilCallthepolice.initCheckData(bar_frist2,
                    firmlist,title);
        }
    }
    /**
     * Gives a data set its look: one color for the line and the point circles, solid circles of
     * radius 3, a line width of 1, straight segments between points, and fill under the line when
     * isfill is true.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean isfill) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setDrawFilled(isfill);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);// 设置折线为直线
    }

    /**
     * Styles line_frist1 once and stores its axes for the formatters set in requestData. Only the
     * left Y axis is shown, and it starts at 0. The x axis sits at the bottom, starts at 0 and
     * uses granularity 1, so labels fall on whole indexes that the date formatter can look up.
     */
    private void initLineChart() {
        line_frist1.setDrawGridBackground(false);//表格颜色
        line_frist1.setDrawBorders(false); //表格线

        Description description = line_frist1.getDescription();
        description.setEnabled(false);
        Description description1 = new Description();
        description1.setText("");
        line_frist1.setNoDataText("暂无数据"); //没有数据时显示的文字
        line_frist1.setPinchZoom(true);//设置X轴大小是否可以改变
        line_frist1.setDoubleTapToZoomEnabled(false); //放大是否可以双击
        line_frist1.animateY(2500);  //Y轴可执行动画
        //图例设置
        Legend mLegend = line_frist1.getLegend();
        mLegend.setForm(Legend.LegendForm.LINE);
        mLegend.setTextSize(11f);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        xAxis = line_frist1.getXAxis();
        //设置是否绘制X轴的网格线
        xAxis.setDrawGridLines(false);
        //设置X轴文字大小
        xAxis.setTextSize(3f);
        leftAxis = line_frist1.getAxisLeft();
        rightAxis = line_frist1.getAxisRight();
        rightAxis.setDrawLabels(false);
        //关闭右侧Y轴
        rightAxis.setEnabled(false);
        //设置X轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        //设置X轴坐标之间的最小间隔
        xAxis.setGranularity(1f);
        leftAxis.setAxisMinimum(0f);

    }

}
