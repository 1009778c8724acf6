// Stand-in for MPAndroidChart's ColorTemplate (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(186, 225, 255), Color.rgb(186, 255, 201), Color.rgb(255, 255, 186),
            Color.rgb(255, 223, 186), Color.rgb(255, 179, 186)
    };

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
