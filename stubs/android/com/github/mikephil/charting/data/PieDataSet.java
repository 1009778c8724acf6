// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {

    private final List<Entry> yVals;
    private final String label;
    private int[] colors = new int[0];
    private float sliceSpace;
    private float valueTextSize = 13f;

    public PieDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    /**
     * An array here; the library's data set returns its colors as a list.
     */
    public int[] getColors() {
        return colors;
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
