// Stand-in for MPAndroidChart's HorizontalBarChart (com.github.mikephil.charting): the app only declares one.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalBarChart extends View {

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
