// Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutCubic
    }
}
