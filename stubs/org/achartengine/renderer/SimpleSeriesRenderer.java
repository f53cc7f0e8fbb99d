package org.achartengine.renderer;

import java.text.NumberFormat;

/**
 * Stand-in for AChartEngine's series renderer (the library is not served here): the colour of a
 * series' bars, whether and how their values are written, and whether it is highlighted.
 */
public class SimpleSeriesRenderer {

    private int color = 0xFF3F51B5;
    private boolean displayChartValues;
    private NumberFormat chartValuesFormat;
    private boolean highlighted;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isDisplayChartValues() {
        return displayChartValues;
    }

    public void setDisplayChartValues(boolean displayChartValues) {
        this.displayChartValues = displayChartValues;
    }

    /** Spacing of the written values from their bar: the stand-in writes them just above it. */
    public void setChartValuesSpacing(float spacing) {
    }

    /** The written values take the chart's label size. */
    public void setChartValuesTextSize(float chartValuesTextSize) {
    }

    public NumberFormat getChartValuesFormat() {
        return chartValuesFormat;
    }

    public void setChartValuesFormat(NumberFormat chartValuesFormat) {
        this.chartValuesFormat = chartValuesFormat;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
}
