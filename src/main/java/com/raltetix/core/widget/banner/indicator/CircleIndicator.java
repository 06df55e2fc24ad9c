package com.raltetix.core.widget.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/** Dots; the current page's dot is the larger one. */
public class CircleIndicator extends BaseIndicator {

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int markHeight() {
        return Math.max(normalWidth, selectedWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            int width = i == current ? selectedWidth : normalWidth;
            paint.setColor(i == current ? selectedColor : normalColor);
            canvas.drawCircle(left + width / 2f, centerY, width / 2f, paint);
            left += width + space;
        }
    }
}
