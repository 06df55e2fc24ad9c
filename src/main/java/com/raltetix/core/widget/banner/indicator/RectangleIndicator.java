package com.raltetix.core.widget.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.raltetix.core.widget.banner.config.BannerDefaults;

/** Short bars; the current page's bar is the wider one. */
public class RectangleIndicator extends BaseIndicator {

    public RectangleIndicator(Context context) {
        this(context, null);
    }

    public RectangleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalWidth = BannerDefaults.INDICATOR_NORMAL_WIDTH * 2;
    }

    @Override
    protected int markHeight() {
        return BannerDefaults.INDICATOR_HEIGHT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        for (int i = 0; i < count; i++) {
            int width = i == current ? selectedWidth : normalWidth;
            paint.setColor(i == current ? selectedColor : normalColor);
            canvas.drawRect(left, 0, left + width, getHeight(), paint);
            left += width + space;
        }
    }
}
