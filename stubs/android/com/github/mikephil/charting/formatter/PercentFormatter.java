// Stand-in for MPAndroidChart's PercentFormatter (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class PercentFormatter implements ValueFormatter {

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Unlike the library, no thousands separators are added.
        return new DecimalFormat("0.0").format(value) + " %";
    }
}
