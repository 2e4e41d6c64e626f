/*
 * Draws one line of monthly percentages passed in by the caller. initData styles the chart and
 * keeps its x axis in xAxis. requestData reads the rows from the intent, builds one entry per row
 * and fills xVals with the month labels. The x axis formatter reads xVals at draw time, so the
 * labels line up with the entries by index.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.StudystatisticsBean;
import com.githang.statusbar.StatusBarCompat;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全培训完成率折线图：每月的完成百分比
 */
public class SafetyTrainingBrokenLineDiagramActivity extends TwoBaseAty {

    @Bind(R.id.line_frist)
    LineChart line_frist;
    @Bind(R.id.img_hiddenback)
    ImageView img_hiddenback;
    /**
     * Set by initLineChart. requestData uses it to set the label count, so the chart must be
     * styled first.
     */
    private XAxis xAxis;
    /**
     * Month labels by entry index. requestData fills them and the x axis formatter reads them;
     * index i holds the label for the entry at x = i.
     */
    ArrayList<String> xVals = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_safety_training_broken_line_diagram;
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
    }

    @Override
    public void requestData() {
        Bundle bundle = getIntent().getExtras();
        // The caller must put a serializable list under "studylist". An empty list returns before
        // any data is set, so the chart keeps its "暂无数据" text.
        List<StudystatisticsBean.RowsBean> studylist = (List<StudystatisticsBean.RowsBean>) bundle.getSerializable("studylist");
        if (studylist.size() == 0) {
            return;
        }
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < studylist.size(); i++) {
            // x is the row index and y is the row's percentage. For three rows the entries sit at
            // x = 0, 1 and 2, with labels xVals[0], xVals[1] and xVals[2].
            entries.add(new Entry(i, (float) studylist.get(i).getPer()));
            xVals.add(studylist.get(i).getStatYm());
        }
        LineDataSet lineDataSet = new LineDataSet(entries, "所辖区域企业安全培训完成百分比");
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Point labels drop the fraction instead of rounding, so 87.6 shows as "87%".
                return (int) value + "%";
            }
        });
        lineDataSet.setColor(Color.parseColor("#6bbbec"));
        lineDataSet.setCircleColor(Color.parseColor("#6bbbec"));
        lineDataSet.setDrawFilled(true);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        // One label per row, so every month appears; with granularity 1 the labels fall on whole
        // indices.
        xAxis.setLabelCount(studylist.size());
        line_frist.setData(new LineData(lineDataSet));
        line_frist.invalidate();
    }

    private void initLineChart() {
        line_frist.setDrawGridBackground(false);
        line_frist.setDrawBorders(false);
        line_frist.getDescription().setEnabled(false);
        line_frist.setNoDataText("暂无数据");
        line_frist.setDoubleTapToZoomEnabled(false);
        Legend legend = line_frist.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        xAxis = line_frist.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Starting at 0 keeps the first entry on the left edge. Granularity 1 stops labels from
        // appearing between two months.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Casts the axis value to an index. Any index outside xVals, such as before
                // requestData has run, gets an empty label.
                int v = (int) value;
                return v >= 0 && v < xVals.size() ? xVals.get(v) : "";
            }
        });
        YAxis leftAxis = line_frist.getAxisLeft();
        // The left axis starts at zero. The right axis is turned off below, so only one percentage
        // scale shows.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Unlike the point labels, axis labels keep the float form, so 20 shows as
                // "20.0%".
                return value + "%";
            }
        });
        line_frist.getAxisRight().setEnabled(false);
    }
}
