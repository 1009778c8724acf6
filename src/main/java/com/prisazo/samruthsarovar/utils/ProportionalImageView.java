/*
 * Image view whose height follows its drawable's aspect ratio at the width the parent offers; with
 * no drawable it measures like a plain image view.
 */
package com.prisazo.samruthsarovar.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class ProportionalImageView extends AppCompatImageView {

    public ProportionalImageView(Context context) {
        super(context);
    }

    public ProportionalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProportionalImageView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Drawable d = getDrawable();

        if (d != null) {
            // keep the drawable's aspect ratio at the measured width
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Multiplying before dividing keeps integer precision: a 400x200 drawable at width 600
            // gives 600*200/400 = 300. The height spec and the width spec's mode are ignored.
            int height = width * d.getIntrinsicHeight() / d.getIntrinsicWidth();
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
