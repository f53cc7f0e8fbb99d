package org.achartengine.model;

/**
 * Stand-in for AChartEngine's selection (the library is not served here): the series and point a
 * touch fell on.
 */
public class SeriesSelection {

    private final int seriesIndex;
    private final int pointIndex;
    private final double value;

    public SeriesSelection(int seriesIndex, int pointIndex, double value) {
        this.seriesIndex = seriesIndex;
        this.pointIndex = pointIndex;
        this.value = value;
    }

    public int getSeriesIndex() {
        return seriesIndex;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public double getValue() {
        return value;
    }
}
