package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

import java.util.List;

/**
 * Stand-in for AChartEngine's chart view (the library is not served here): it draws one bar per
 * value it is given, in its renderer's colour, scaled to the largest value (or the renderer's Y
 * maximum), with the label under each bar and, where asked, the value above it. A highlighted
 * series renderer gets its bar outlined. A touch selects the bar under it.
 */
public class GraphicalView extends View {

    private final List<String> labels;
    private final List<Double> values;
    private final DefaultRenderer renderer;
    private final boolean perPointRenderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX = -1;

    /**
     * Package-private and fed ready-made label and value lists, unlike AChartEngine's public
     * constructor, which takes the chart object to draw.
     */
    GraphicalView(Context context, List<String> labels, List<Double> values, DefaultRenderer renderer,
                  boolean perPointRenderer) {
        super(context);
        this.labels = labels;
        this.values = values;
        this.renderer = renderer;
        this.perPointRenderer = perPointRenderer;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only records where the press starts and reports a click on release, and always consumes
        // the event. There is no zoom or pan, unlike AChartEngine's view, which passes touches to
        // its own zoom and pan handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The bar under the last touch, or null when there was none.
     */
    public SeriesSelection getCurrentSeriesAndPoint() {
        if (touchX < 0 || values.isEmpty() || getWidth() == 0) {
            return null;
        }
        // Chooses the bar from the touch X alone, using equal-width slots, and fills in only the
        // point index; AChartEngine asks the chart for the series and point under the touch. For
        // example, width 300 with 3 values gives slots of 100, so a touch at X 250 selects index
        // 2.
        int index = Math.min(values.size() - 1, (int) (touchX / (getWidth() / (float) values.size())));
        return new SeriesSelection(index);
    }

    private SimpleSeriesRenderer rendererAt(int index) {
        int count = renderer.getSeriesRendererCount();
        if (count == 0) {
            return null;
        }
        return renderer.getSeriesRendererAt(perPointRenderer ? Math.min(index, count - 1) : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(renderer.getBackgroundColor());
        if (values.isEmpty()) {
            return;
        }
        float textSize = renderer.getLabelsTextSize();
        float top = textSize * 2;
        float bottom = getHeight() - textSize * 2;
        double max = 0;
        for (double v : values) {
            max = Math.max(max, v);
        }
        if (renderer instanceof XYMultipleSeriesRenderer && !Double.isNaN(((XYMultipleSeriesRenderer) renderer).getYAxisMax())) {
            max = Math.max(max, ((XYMultipleSeriesRenderer) renderer).getYAxisMax());
        }
        float slot = getWidth() / (float) values.size();
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < values.size(); i++) {
            SimpleSeriesRenderer series = rendererAt(i);
            float height = max <= 0 ? 0 : (float) (values.get(i) / max * (bottom - top));
            float left = slot * i + slot * 0.15f;
            float right = slot * (i + 1) - slot * 0.15f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(series != null ? series.getColor() : Color.GRAY);
            canvas.drawRect(left, bottom - height, right, bottom, paint);
            if (series != null && series.isHighlighted()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                canvas.drawRect(left, bottom - height, right, bottom, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(renderer.getLabelsColor());
            if (renderer.isShowLabels() && labels.get(i) != null) {
                canvas.drawText(labels.get(i), slot * i + slot / 2, bottom + textSize, paint);
            }
            if (series != null && (series.isDisplayChartValues() || renderer.isDisplayValues())) {
                String text = series.getChartValuesFormat() != null
                        ? series.getChartValuesFormat().format(values.get(i)) : String.valueOf(values.get(i));
                canvas.drawText(text, slot * i + slot / 2, bottom - height - textSize / 2, paint);
            }
        }
    }
}
