/*
 * Draws a horizontal row of `count` filled dots, with the selected index drawn in `selectColor` as
 * a dot or, when `selectWidth` is nonzero, as a round-capped bar that pushes the later dots right.
 * XML attributes set radius, spacing, colors and bar width, and `onMeasure` sizes the view from
 * those same fields. `setCount` re-lays out and redraws, and `setSelectPosition` redraws. The
 * other setters only store the value, so it shows at the next measure or draw.
 */
package com.raltetix.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.raltetix.core.R;

/**
 * 指示器控件
 */

public class IndicatorView extends View {

    private int count = 3;
    private int radius = 10;
    /**
     * Zero means the selected item is a plain circle; any other value is the extra bar length in
     * pixels, added both to the measured width and to the x of every later dot.
     */
    private int selectWidth = 0;
    private int selectColor = Color.RED;
    private int dotNormalColor = Color.WHITE;
    private int space = 20;
    private int selectPosition = 0;

    private Paint paint;

    public IndicatorView(Context context) {
        super(context);
        initPaint();
    }


    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        // `initPaint` runs first and colors the paint with the field default, but `onDraw` sets
        // the color for every dot, so the loaded colors still take effect.
        loadAttributes(context, attrs);

    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        // The fallbacks here are raw pixels, and the color fallbacks (white selected, gray normal)
        // differ from the field defaults, which only the single-argument constructor keeps.
        radius = a.getDimensionPixelSize(R.styleable.IndicatorView_indicatorRadius, 10);
        space = a.getDimensionPixelSize(R.styleable.IndicatorView_indicatorSpace, 20);
        selectColor = a.getColor(R.styleable.IndicatorView_indicatorSelectColor, Color.WHITE);
        dotNormalColor = a.getColor(R.styleable.IndicatorView_indicatorColor, Color.GRAY);
        selectWidth = a.getDimensionPixelSize(R.styleable.IndicatorView_indicatorSelectWidth, 0);
        a.recycle();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // With a round cap, each end of the bar gets a half circle of radius `strokeWidth / 2`,
        // which equals `radius`, so the bar looks like a stretched dot.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(dotNormalColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // `paddingLeft` is the x of the current dot's center; with radius 10 and space 20 the
        // centers step by 40 (10, 50, 90), and a selected bar of width 30 at index 1 runs 50 to
        // 80, moving the next center to 120.
        int paddingLeft = 0;
        int centerH = getMeasuredHeight() / 2;
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                paddingLeft = radius;
            } else {
                paddingLeft = paddingLeft + radius * 2 + space;
            }
            if (selectPosition == i) {
                paint.setColor(selectColor);
                if (selectWidth == 0) {
                    canvas.drawCircle(paddingLeft, centerH, radius, paint);
                } else {
                    // Stroke width only matters for `drawLine`, because the FILL circles ignore
                    // it.
                    paint.setStrokeWidth(radius * 2);
                    canvas.drawLine(paddingLeft, centerH, paddingLeft + selectWidth, centerH, paint);
                    paddingLeft += selectWidth;
                }
            } else {
                paint.setColor(dotNormalColor);
                canvas.drawCircle(paddingLeft, centerH, radius, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored. For example, count 3, radius 10, space 20, selectWidth 0
        // gives width 60 + 40 = 100, which is exactly the right edge of the last dot at center 90;
        // a bar of 30 adds 30.
        int height = radius * 2 + space * 2;
        int width = radius * 2 * count + space * (count - 1) + selectWidth;
        setMeasuredDimension(width, height);
    }

    /**
     * 设置总数量
     *
     * @param count
     */
    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setDotNormalColor(int dotNormalColor) {
        this.dotNormalColor = dotNormalColor;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public void setSelectPosition(int selectPosition) {
        // Indices at or above `count` are dropped silently, and nothing is stored while `count` is
        // 0 or less.
        if (count > 0) {
            if (selectPosition < count) {
                this.selectPosition = selectPosition;
                invalidate();
            }
        }
    }

    public void setSelectWidth(int selectWidth) {
        this.selectWidth = selectWidth;
    }

    public void setSpace(int space) {
        this.space = space;
    }
}
