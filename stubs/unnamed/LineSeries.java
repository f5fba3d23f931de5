package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the charting library (no registry serves it): a line's entries and how
 * the chart draws them.
 */
public class LineSeries implements LineDataSource<ChartEntry> {

    public enum Mode { LINEAR, CUBIC_BEZIER }

    public List<ChartEntry> entries;
    public final String label;
    public Mode mode = Mode.LINEAR;
    public float cubicIntensity = 0.2f;
    public boolean drawFilled;
    public boolean drawCircles = true;
    public float lineWidth = 1f;
    public float circleRadius = 4f;
    public int circleColor, highlightColor, color, fillColor;
    public int fillAlpha = 85;
    public boolean drawHorizontalHighlightIndicator = true;
    public FillLevelFormatter fillFormatter;

    public LineSeries(List<ChartEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    @Override
    public List<ChartEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<ChartEntry> entries) {
        this.entries = new ArrayList<>(entries);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * This stub stores the intensity as given, while the library's line data set caps it at 1 and
     * raises very small values.
     */
    public void setCubicIntensity(float cubicIntensity) {
        this.cubicIntensity = cubicIntensity;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    /**
     * This stub stores the width as given, while the library clamps it to at most 10 and converts
     * it from dp to pixels.
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setFillAlpha(int fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public void setDrawHorizontalHighlightIndicator(boolean drawHorizontalHighlightIndicator) {
        this.drawHorizontalHighlightIndicator = drawHorizontalHighlightIndicator;
    }

    public void setFillFormatter(FillLevelFormatter fillFormatter) {
        this.fillFormatter = fillFormatter;
    }
}
