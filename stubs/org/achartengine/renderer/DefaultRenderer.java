package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AChartEngine's chart renderer (the library is not served here): the series
 * renderers, label colour and size and background the stand-in's chart view draws with. Margins,
 * zoom, pan, legend, angle and typeface settings are taken and not applied: the view draws a fixed
 * chart.
 */
public class DefaultRenderer {

    private final List<SimpleSeriesRenderer> renderers = new ArrayList<>();
    private int labelsColor = Color.BLACK;
    private float labelsTextSize = 14;
    private boolean displayValues;
    private boolean showLabels = true;
    private int backgroundColor = Color.TRANSPARENT;
    private boolean applyBackgroundColor;

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    public int getLabelsColor() {
        return labelsColor;
    }

    public void setLabelsColor(int labelsColor) {
        this.labelsColor = labelsColor;
    }

    public float getLabelsTextSize() {
        return labelsTextSize;
    }

    public void setLabelsTextSize(float labelsTextSize) {
        this.labelsTextSize = labelsTextSize;
    }

    public boolean isDisplayValues() {
        return displayValues;
    }

    public void setDisplayValues(boolean displayValues) {
        this.displayValues = displayValues;
    }

    public boolean isShowLabels() {
        return showLabels;
    }

    public void setShowLabels(boolean showLabels) {
        this.showLabels = showLabels;
    }

    public int getBackgroundColor() {
        // Returns transparent unless the apply flag is set, whereas AChartEngine's getter returns
        // the stored colour and leaves the flag to the chart.
        return applyBackgroundColor ? backgroundColor : Color.TRANSPARENT;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setApplyBackgroundColor(boolean apply) {
        this.applyBackgroundColor = apply;
    }

    /**
     * This setter and those below it ignore their argument, whereas AChartEngine's versions store
     * the value for the chart to use.
     */
    public void setMargins(int[] margins) {
    }

    public void setChartTitleTextSize(float size) {
    }

    public void setLegendTextSize(float size) {
    }

    public void setStartAngle(float angle) {
    }

    public void setPanEnabled(boolean enabled) {
    }

    public void setClickEnabled(boolean enabled) {
    }

    public void setZoomEnabled(boolean enabled) {
    }

    public void setZoomButtonsVisible(boolean visible) {
    }

    public void setFitLegend(boolean fit) {
    }

    public void setAntialiasing(boolean antialiasing) {
    }

    public void setInScroll(boolean inScroll) {
    }

    public void setTextTypeface(String typefaceName, int style) {
    }
}
