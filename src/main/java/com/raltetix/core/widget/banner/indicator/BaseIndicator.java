package com.raltetix.core.widget.banner.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.raltetix.core.widget.banner.config.BannerDefaults;

/**
 * A row of marks, one per banner page, the current one drawn in the selected colour and width.
 * The banner sets the count and the current page.
 */
public abstract class BaseIndicator extends View {

    protected int count;
    protected int current;
    protected int normalWidth = BannerDefaults.INDICATOR_NORMAL_WIDTH;
    protected int selectedWidth = BannerDefaults.INDICATOR_SELECTED_WIDTH;
    protected int space = BannerDefaults.INDICATOR_SPACE;
    protected int normalColor = BannerDefaults.INDICATOR_NORMAL_COLOR;
    protected int selectedColor = BannerDefaults.INDICATOR_SELECTED_COLOR;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseIndicator(Context context) {
        this(context, null);
    }

    public BaseIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
    }

    public int getCount() {
        return count;
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    public int getCurrent() {
        return current;
    }

    public void setSelectedWidth(int selectedWidth) {
        this.selectedWidth = selectedWidth;
        requestLayout();
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    protected abstract int markHeight();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count <= 0 ? 0 : (count - 1) * (normalWidth + space) + selectedWidth;
        setMeasuredDimension(width, markHeight());
    }
}
