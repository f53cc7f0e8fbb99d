package org.achartengine.renderer;

/**
 * Stand-in for AChartEngine's XY series renderer (the library is not served here). Point and line
 * styles do not apply to the bars the stand-in draws.
 */
public class XYSeriesRenderer extends SimpleSeriesRenderer {

    public void setFillPoints(boolean fill) {
    }

    public void setLineWidth(float lineWidth) {
    }

    public void setDisplayChartValuesDistance(int distance) {
    }
}
