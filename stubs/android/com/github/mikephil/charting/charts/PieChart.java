// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting): draws the slices, values and centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private PieData data;
    private String description = "";
    private CharSequence centerText;
    private float centerTextSize = 12f;
    private boolean drawHole = true;
    private boolean usePercentValues;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /**
     * Stored but never drawn, unlike the library, which draws the description text on the chart.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Ignored here; the library keeps this coefficient for how fast a flung chart stops rotating.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /**
     * Only redraws once: the duration and easing are ignored, where the library animates the
     * slices in along the y axis over that time.
     */
    public void animateY(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    public void setDrawHoleEnabled(boolean drawHole) {
        this.drawHole = drawHole;
    }

    public void setCenterText(CharSequence centerText) {
        this.centerText = centerText;
        invalidate();
    }

    public void setCenterTextSize(float sizeDp) {
        this.centerTextSize = sizeDp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - 2;
        if (r <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        if (data != null && data.getDataSet() != null) {
            PieDataSet set = data.getDataSet();
            List<Entry> entries = set.getYVals();
            int[] colors = set.getColors();
            float total = 0;
            for (Entry e : entries) {
                total += e.getVal();
            }
            RectF box = new RectF(cx - r, cy - r, cx + r, cy + r);
            float start = -90f;
            for (int i = 0; i < entries.size() && total > 0; i++) {
                float value = entries.get(i).getVal();
                float sweep = value / total * 360f;
                paint.setColor(colors.length > 0 ? colors[i % colors.length] : Color.GRAY);
                canvas.drawArc(box, start + set.getSliceSpace() / 2, Math.max(0f, sweep - set.getSliceSpace()), true, paint);
                double mid = Math.toRadians(start + sweep / 2);
                float shown = usePercentValues ? value / total * 100f : value;
                String text = data.getValueFormatter() != null
                        ? data.getValueFormatter().getFormattedValue(shown, entries.get(i), 0, null) : String.valueOf(shown);
                paint.setColor(Color.BLACK);
                paint.setTextSize(set.getValueTextSize() * density);
                canvas.drawText(text, cx + (float) Math.cos(mid) * r * 0.75f, cy + (float) Math.sin(mid) * r * 0.75f, paint);
                start += sweep;
            }
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, r * 0.5f, paint);
        }
        if (centerText != null) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(centerTextSize * density);
            canvas.drawText(centerText.toString(), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
