package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the stand-in for the charting library (no registry serves it): a chart's series and the
 * range of their values.
 */
public class BaseChartData {
    public final List<LineSeries> dataSets;
    public float valueTextSize = 10f;
    public boolean drawValues = true;
    public float xMin, xMax, yMin, yMax;

    public BaseChartData(LineSeries... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public LineSeries getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    /**
     * Works out the range again after a series' entries changed. With no entries the range is 0
     * to 0.
     */
    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (LineSeries set : dataSets) {
            for (ChartEntry entry : set.getEntries()) {
                xMin = Math.min(xMin, entry.x);
                xMax = Math.max(xMax, entry.x);
                yMin = Math.min(yMin, entry.y);
                yMax = Math.max(yMax, entry.y);
            }
        }
        if (xMin > xMax) {
            xMin = xMax = yMin = yMax = 0;
        }
    }
}
