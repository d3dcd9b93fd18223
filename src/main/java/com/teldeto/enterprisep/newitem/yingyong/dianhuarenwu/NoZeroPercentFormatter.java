/*
 * Formats MPAndroidChart pie values as whole numbers with thousands grouping. Slice labels get "
 * %" only when the chart passed to the constructor has percent values enabled.
 */
package com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * 饼状图数值格式化对象，图表启用百分比时追加 %
 */
public class NoZeroPercentFormatter extends ValueFormatter {
    public DecimalFormat mFormat;
    private PieChart pieChart;
    public NoZeroPercentFormatter() {
        // The pattern has no fraction digits, so 1234.6 is shown as "1,235".
        mFormat = new DecimalFormat("###,###,###");
    }
    public NoZeroPercentFormatter(PieChart pieChart) {
        this();
        this.pieChart = pieChart;
    }
    @Override
    public String getFormattedValue(float value) {
        return   mFormat.format(value) + " %";
    }

    // 仅当图表启用百分比时带 %
    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        // With the no-argument constructor the chart is null, so labels never get the percent
        // sign.
        if (pieChart!=null && pieChart.isUsePercentValuesEnabled())
            return getFormattedValue(value);
        else return mFormat.format(value);
    }
}
