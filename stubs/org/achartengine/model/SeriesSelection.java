package org.achartengine.model;

/**
 * Stand-in for AChartEngine's selection (the library is not served here): the point a touch fell
 * on.
 */
public class SeriesSelection {

    private final int pointIndex;

    public SeriesSelection(int pointIndex) {
        this.pointIndex = pointIndex;
    }

    public int getPointIndex() {
        return pointIndex;
    }
}
