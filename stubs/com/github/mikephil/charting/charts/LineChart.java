/*
 * This stub draws only the left axis and the line series. The library's LineChart also draws the X
 * axis, the right axis, the legend and the description when they are enabled; here those are only
 * flags.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import unnamed.BaseChartData;
import unnamed.ChartDataProvider;
import unnamed.ChartEntry;
import unnamed.LineSeries;
import unnamed.PhaseAnimator;
import unnamed.ValueAxis;

/**
 * Stand-in for the charting library's line chart, which no registry serves: a View that draws
 * each series of its data as a straight or cubic line, filled down to the series' fill level when
 * fill is on, with the left axis' labels. Its X/Y animation runs through PhaseAnimator: the share
 * of points drawn follows phase X and the values are scaled by phase Y.
 */
public class LineChart extends View implements ChartDataProvider {

    /**
     * A part of the chart that can be switched off.
     */
    public static class ComponentBase {
        public boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public BaseChartData data;
    public final ComponentBase description = new ComponentBase();
    public final ComponentBase legend = new ComponentBase();
    public final ValueAxis xAxis = new ValueAxis();
    public final ValueAxis axisLeft = new ValueAxis();
    public final ValueAxis axisRight = new ValueAxis();
    public final RectF content = new RectF();
    public float offsetLeft, offsetTop, offsetRight, offsetBottom;
    /**
     * These settings are only stored: the stub handles no touch, drag, zoom or highlight and draws
     * no grid background, unlike MPAndroidChart.
     */
    public boolean touchEnabled, dragEnabled, scaleEnabled, pinchZoom, drawGridBackground;
    public float maxHighlightDistance;
    public final PhaseAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        animator = new PhaseAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
    }

    @Override
    public BaseChartData getData() {
        return data;
    }

    public void setData(BaseChartData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Takes the axes' range from the data again and redraws.
     */
    public void notifyDataSetChanged() {
        // Both axes take exactly the data's Y range, replacing any minimum or maximum set on them
        // and adding no top or bottom space. MPAndroidChart keeps custom limits and pads the range
        // by the axis' space settings.
        if (data != null) {
            float min = data.yMin, max = data.yMax;
            if (min == max) {
                min -= 1;
                max += 1;
            }
            for (ValueAxis axis : new ValueAxis[]{axisLeft, axisRight}) {
                axis.axisMinimum = min;
                axis.axisMaximum = max;
            }
        }
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animator.animate(durationMillisX, durationMillisY);
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public ValueAxis getXAxis() {
        return xAxis;
    }

    public ValueAxis getAxisLeft() {
        return axisLeft;
    }

    public ValueAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setMaxHighlightDistance(float distance) {
        maxHighlightDistance = distance;
    }

    public float toPixelX(float x) {
        float span = data.xMax - data.xMin;
        return content.left + (span == 0 ? 0 : (x - data.xMin) / span * content.width());
    }

    public float toPixelY(float y) {
        return content.bottom - (y - axisLeft.axisMinimum) / (axisLeft.axisMaximum - axisLeft.axisMinimum) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        content.set(offsetLeft, offsetTop, getWidth() - offsetRight, getHeight() - offsetBottom);
        // With no data this stub draws nothing, where the library draws its no-data text.
        if (data == null) {
            return;
        }
        for (LineSeries set : data.dataSets) {
            drawSeries(canvas, set);
        }
        if (axisLeft.enabled) {
            drawAxis(canvas, axisLeft);
        }
    }

    public void drawSeries(Canvas canvas, LineSeries set) {
        List<ChartEntry> entries = set.getEntries();
        int count = (int) Math.ceil(entries.size() * animator.getScaleX());
        if (count == 0) {
            return;
        }
        PointF[] points = new PointF[count];
        for (int i = 0; i < count; i++) {
            ChartEntry entry = entries.get(i);
            points[i] = new PointF(toPixelX(entry.x), toPixelY(entry.y * animator.getScaleY()));
        }
        Path line = new Path();
        line.moveTo(points[0].x, points[0].y);
        for (int i = 1; i < count; i++) {
            PointF previous = points[i - 1], current = points[i];
            if (set.mode == LineSeries.Mode.CUBIC_BEZIER) {
                PointF beforePrevious = points[Math.max(i - 2, 0)], next = points[Math.min(i + 1, count - 1)];
                float intensity = set.cubicIntensity;
                line.cubicTo(previous.x + (current.x - beforePrevious.x) * intensity, previous.y + (current.y - beforePrevious.y) * intensity,
                        current.x - (next.x - previous.x) * intensity, current.y - (next.y - previous.y) * intensity,
                        current.x, current.y);
            } else {
                line.lineTo(current.x, current.y);
            }
        }
        if (set.drawFilled && set.fillFormatter != null) {
            float fillY = toPixelY(set.fillFormatter.getFillLinePosition(set, this));
            Path fill = new Path(line);
            fill.lineTo(points[count - 1].x, fillY);
            fill.lineTo(points[0].x, fillY);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.fillColor);
            paint.setAlpha(set.fillAlpha);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.lineWidth * density);
        paint.setColor(set.color);
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            if (set.drawCircles) {
                paint.setColor(set.circleColor);
                canvas.drawCircle(points[i].x, points[i].y, set.circleRadius * density, paint);
            }
            if (data.drawValues) {
                paint.setColor(set.color);
                paint.setTextSize(data.valueTextSize * density);
                canvas.drawText(String.valueOf(entries.get(i).y), points[i].x, points[i].y - 4 * density, paint);
            }
        }
    }

    /**
     * Draws the axis line and its evenly spaced labels, inside or beside the content area.
     */
    public void drawAxis(Canvas canvas, ValueAxis axis) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(axis.axisLineColor);
        canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(axis.typeface);
        paint.setTextSize(10 * density);
        boolean inside = axis.position == ValueAxis.LabelPosition.INSIDE_CHART;
        paint.setTextAlign(inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float x = inside ? content.left + 4 * density : content.left - 4 * density;
        for (int i = 0; i < axis.labelCount; i++) {
            // Labels are spaced evenly from minimum to maximum and printed with one decimal. The
            // library picks rounded intervals and formats labels through the axis' value
            // formatter.
            float value = axis.axisMinimum + (axis.axisMaximum - axis.axisMinimum) * i / Math.max(1, axis.labelCount - 1);
            float y = toPixelY(value);
            if (axis.drawGridLines) {
                paint.setColor(axis.axisLineColor);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            paint.setColor(axis.textColor);
            canvas.drawText(String.format(java.util.Locale.US, "%.1f", value), x, Math.max(y, content.top + paint.getTextSize()), paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
