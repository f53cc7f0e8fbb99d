package org.achartengine.chart;

/**
 * Stand-in for AChartEngine's bar chart (the library is not served here): only the chart types
 * the app names.
 */
public class BarChart {

    public enum Type {
        DEFAULT
    }
}
