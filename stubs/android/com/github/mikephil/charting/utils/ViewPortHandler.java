// Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting): only passed to formatters here.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
