package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Part of the stand-in for the charting library (no registry serves it): a value axis, its labels
 * and the range that the chart works out for it from the data.
 */
public class ValueAxis extends LineChart.ComponentBase {

    public enum LabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public Typeface typeface = Typeface.DEFAULT;
    public int labelCount = 6;
    public int textColor = Color.BLACK;
    public LabelPosition position = LabelPosition.OUTSIDE_CHART;
    public boolean drawGridLines = true;
    public int axisLineColor = Color.GRAY;
    public float axisMinimum, axisMaximum;

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setLabelCount(int labelCount, boolean force) {
        this.labelCount = labelCount;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setPosition(LabelPosition position) {
        this.position = position;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setAxisLineColor(int axisLineColor) {
        this.axisLineColor = axisLineColor;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }
}
