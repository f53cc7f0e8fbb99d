package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AChartEngine's XY chart renderer (the library is not served here): on top of the
 * chart renderer, the Y maximum and the text labels under the bars the stand-in's chart view draws
 * with. Y minimum, bar width, margins colour, axis titles, grid, label alignment and pan limits
 * are taken and not applied.
 */
public class XYMultipleSeriesRenderer extends DefaultRenderer {

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    private final Map<Double, String> xTextLabels = new HashMap<>();
    private double yAxisMax = Double.NaN;

    public void addXTextLabel(double x, String text) {
        xTextLabels.put(x, text);
    }

    public String getXTextLabel(double x) {
        return xTextLabels.get(x);
    }

    public void setYAxisMin(double min) {
    }

    public double getYAxisMax() {
        return yAxisMax;
    }

    public void setYAxisMax(double max) {
        this.yAxisMax = max;
    }

    public void setBarWidth(float barWidth) {
    }

    public void setMarginsColor(int color) {
    }

    public void setDisplayChartValues(boolean display) {
        for (int i = 0; i < getSeriesRendererCount(); i++) {
            getSeriesRendererAt(i).setDisplayChartValues(display);
        }
    }

    public void setOrientation(Orientation orientation) {
    }

    public void setXLabels(int count) {
    }

    public void setXTitle(String title) {
    }

    public void setYTitle(String title) {
    }

    public void setAxisTitleTextSize(float size) {
    }

    public void setXLabelsColor(int color) {
    }

    public void setYLabelsColor(int axis, int color) {
    }

    public void setPanLimits(double[] limits) {
    }

    public void setZoomEnabled(boolean x, boolean y) {
    }

    public void setShowGrid(boolean show) {
    }

    public void setShowGridX(boolean show) {
    }

    public void setShowGridY(boolean show) {
    }

    public void setXLabelsAlign(Paint.Align align) {
    }

    public void setYLabelsAlign(Paint.Align align) {
    }

    public void setXAxisMin(double min) {
    }

    public void setXAxisMax(double max) {
    }

    public void setBarSpacing(double spacing) {
    }
}
