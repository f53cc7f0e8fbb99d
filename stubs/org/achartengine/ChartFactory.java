package org.achartengine;

import android.content.Context;

import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AChartEngine's chart factory (the library is not served here): the chart views the
 * app asks for, each a {@link GraphicalView} drawing the bars of the series it is given. A pie is
 * drawn as bars too, one per category in its renderer's colour.
 */
public class ChartFactory {

    private ChartFactory() {
    }

    public static GraphicalView getBarChartView(Context context, XYMultipleSeriesDataset dataset,
                                                XYMultipleSeriesRenderer renderer, BarChart.Type type) {
        List<String> labels = new ArrayList<>();
        List<Double> values = new ArrayList<>();
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                String label = renderer.getXTextLabel(series.getX(i));
                labels.add(label != null ? label : series.getTitle());
                values.add(series.getY(i));
            }
        }
        return new GraphicalView(context, labels, values, renderer, false);
    }

    public static GraphicalView getPieChartView(Context context, CategorySeries series, DefaultRenderer renderer) {
        List<String> labels = new ArrayList<>();
        List<Double> values = new ArrayList<>();
        for (int i = 0; i < series.getItemCount(); i++) {
            labels.add(series.getCategory(i));
            values.add(series.getValue(i));
        }
        return new GraphicalView(context, labels, values, renderer, true);
    }
}
