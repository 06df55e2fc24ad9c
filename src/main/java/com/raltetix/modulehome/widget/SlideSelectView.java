/*
 * Draws a horizontal track with evenly spaced dots, a label under each and a round thumb that the
 * user drags or taps to pick one dot. The constructor reads styled attributes and builds the
 * paints, onSizeChanged derives the dot positions and stepWidth from the view width, and onDraw
 * paints from that geometry, so setString must supply exactly circleCount labels before the first
 * draw. Dragging, tapping, next and previous move thumbX and selectedIndex together and report the
 * index to the OnSelectListener.
 */
package com.raltetix.modulehome.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

import com.raltetix.modulehome.R;

/**
 * 带拖动选择功能的View.
 */
public class SlideSelectView extends View {

    private Paint linePaint, smallCirclePaint, bigCirclePaint, bigCenterPaint;
    private TextPaint textPaint;
    private Context context;
    /**
     * thumbX is the thumb's center x, lastX the base that release animations and tap jumps offset
     * from, and stepWidth the gap in pixels between neighboring dots.
     */
    private float thumbX, height, width, downX, stepWidth, lastX;
    private float[] circleX;
    private boolean touchingThumb;
    private static float horizontalPadding = 60;//两边的padding
    private ValueAnimator animator;
    private String[] items;
    private OnSelectListener selectListener;
    private int selectedIndex; //选中位置的index
    private float textWidth;

    private int lineColor,//线的颜色
            lineStrokeWidth,//线的宽度
            smallCircleColor,//小圆点颜色
            smallCircleRadius,//小圆点半径
            bigCircleColor,//大圆颜色
            bigCenterColor;//大圆中心圆颜色

    private float bigCircleRadius;
    private float bigCenterRadius;

    private int circleCount;//小圆的总个数

    private float textSize;//选中和没选中的字体大小
    private int textTopMarginValue;//文字距上方的间距
    private int textColor;//字体颜色
    private int textSelectColor;//文字选中的颜色
    private boolean fullLineMode = false;//全线模式

    public SlideSelectView(Context context) {
        this(context, null);
    }

    public SlideSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlideSelectView);

        lineColor = ta.getColor(R.styleable.SlideSelectView_lineColor, 0xff717171);
        // Widths and radii are read with getInt, so they are raw pixel numbers; only textSize is a
        // dimension, defaulting to 10 sp.
        lineStrokeWidth = ta.getInt(R.styleable.SlideSelectView_lineStrokeWidth, 10);

        smallCircleColor = ta.getColor(R.styleable.SlideSelectView_smallCircleColor, 0xff717171);
        smallCircleRadius = ta.getInt(R.styleable.SlideSelectView_smallCircleRadius, 0);

        bigCircleColor = ta.getColor(R.styleable.SlideSelectView_bigCircleColor, 0xffeb535e);
        bigCircleRadius = ta.getInt(R.styleable.SlideSelectView_bigCircleRadius, 30);
        bigCenterColor = ta.getColor(R.styleable.SlideSelectView_bigCenterColor, 0xffffffff);
        bigCenterRadius = ta.getInt(R.styleable.SlideSelectView_bigCenterRadius, 0);

        circleCount = ta.getInt(R.styleable.SlideSelectView_circleCount, 5);
        textSize = ta.getDimensionPixelSize(R.styleable.SlideSelectView_textSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));

        textTopMarginValue = ta.getInt(R.styleable.SlideSelectView_textTopMargin, 4);
        textColor = ta.getColor(R.styleable.SlideSelectView_textColor, 0xff717171);
        textSelectColor = ta.getColor(R.styleable.SlideSelectView_textSelectColor, 0xffeb535e);

        ta.recycle();

        // Insets the end dots by the thumb radius plus 20 px so the whole thumb stays inside the
        // view; the default radius 30 gives 50.
        horizontalPadding = bigCircleRadius+20;
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineStrokeWidth);
        linePaint.setAntiAlias(true);

        // A radius of 0 turns off the small dots, and below the thumb's inner circle, so those
        // paints exist only when needed; onDraw checks the same radius first.
        if (smallCircleRadius != 0) {
            smallCirclePaint = new Paint();
            smallCirclePaint.setStyle(Paint.Style.FILL);
            smallCirclePaint.setColor(smallCircleColor);
            smallCirclePaint.setAntiAlias(true);
        }

        bigCirclePaint = new Paint();
        bigCirclePaint.setStyle(Paint.Style.FILL);
        bigCirclePaint.setColor(bigCircleColor);
        bigCirclePaint.setAntiAlias(true);

        if (bigCenterRadius != 0) {
            bigCenterPaint = new Paint();
            bigCenterPaint.setStyle(Paint.Style.FILL);
            bigCenterPaint.setColor(bigCenterColor);
            bigCenterPaint.setAntiAlias(true);
        }

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // Starts on the middle dot, e.g. index 2 of 5.
        selectedIndex = circleCount / 2;
    }

    /**
     * Without fullLineMode the part left of the thumb is drawn in bigCircleColor; the paint is set
     * back to lineColor afterwards because the full-line branch draws with it unchanged.
     */
    private void drawTrack(Canvas canvas) {
        if (fullLineMode) {
            canvas.drawLine(horizontalPadding, height / 2, width - horizontalPadding, height / 2, linePaint);
            return;
        }
        linePaint.setColor(bigCircleColor);
        canvas.drawLine(horizontalPadding, height / 2, thumbX, height / 2, linePaint);
        linePaint.setColor(lineColor);
        canvas.drawLine(thumbX, height / 2, width - horizontalPadding, height / 2, linePaint);
    }


    private int[] getScreenSize() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int size[] = new int[2];
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        size[0] = outMetrics.widthPixels;
        size[1] = outMetrics.heightPixels;
        return size;
    }

    /**
     * Steps right from the current thumb position, so it assumes the thumb rests on a dot; does
     * nothing at the last item and needs setString first for items.
     */
    public void next() {
        if (selectedIndex < (items.length - 1)) {
            selectedIndex++;
            thumbX = lastX = thumbX + stepWidth;
            invalidate();
            if (selectListener != null) selectListener.onSelect(selectedIndex);
        }
    }

    public void previous() {
        if (selectedIndex > 0) {
            selectedIndex--;
            thumbX = lastX = thumbX - stepWidth;
            invalidate();
            if (selectListener != null) selectListener.onSelect(selectedIndex);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawTrack(canvas);
        if (smallCircleRadius != 0) {
            for (int i = 0; i < circleCount; i++) {
                canvas.drawCircle(circleX[i], height / 2, smallCircleRadius, smallCirclePaint);
            }
        }
        canvas.drawCircle(thumbX, height / 2, bigCircleRadius, bigCirclePaint);
        if (bigCenterRadius != 0) {
            canvas.drawCircle(thumbX, height / 2, bigCenterRadius, bigCenterPaint);
        }
        for (int i = 0, n = items.length; i < n; i++) {
            textWidth = textPaint.measureText(items[i]);
            if (i == selectedIndex) {
                textPaint.setColor(textSelectColor);
            } else {
                textPaint.setColor(textColor);
            }
            // Labels are centered on their dots with the baseline two thumb radii plus the margin
            // below the track: height 180, radius 30 and margin 4 give 90 + 60 + 4 = 154.
            canvas.drawText(items[i], circleX[i] - textWidth / 2, height / 2 + bigCircleRadius * 2 + textTopMarginValue, textPaint);
        }
    }

    /**
     * Without an exact width takes the screen width, capped by an AT_MOST limit; without an exact
     * height asks for six thumb radii, e.g. 180 px for radius 30.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] screenSize = getScreenSize();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.AT_MOST) {
                widthSize = Math.min(widthSize, screenSize[0]);
            } else {
                widthSize = screenSize[0];
            }

        }
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            int heightNeeded = (int) (bigCircleRadius * 6);
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(heightSize, heightNeeded);
            } else {
                heightSize = heightNeeded;
            }
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * stepWidth splits the width between the insets into circleCount - 1 gaps: width 1080, inset
     * 50 and 5 dots give 980 / 4 = 245 and dots at 50, 295, 540, 785, 1030. Re-placing the thumb
     * on the selected dot also corrects a position set before layout.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;
        circleX = new float[circleCount];
        stepWidth = ((width - horizontalPadding * 2) / (circleCount - 1));

        for (int i = 0; i < circleCount; i++) {
            circleX[i] = horizontalPadding + i * stepWidth;
        }
        thumbX = circleX[selectedIndex];
    }

    /**
     * Returning true for every event keeps the MOVE and UP events of a gesture coming to this
     * view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                if (Math.abs(downX - thumbX) <= bigCircleRadius) {
                    touchingThumb = true;
                } else {
                    touchingThumb = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchingThumb) {
                    // The thumb follows the finger only between the two end dots.
                    if (event.getX() >= horizontalPadding && event.getX() <= width - horizontalPadding) {
                        thumbX = event.getX();
                        // Rounds to the nearest dot by counting half steps: with stepWidth 100, an
                        // offset of 140 gives (int)(2.8 + 1) / 2 = 1 and an offset of 160 gives
                        // (int)(3.2 + 1) / 2 = 2.
                        selectedIndex = (int) ((event.getX() - horizontalPadding) / (stepWidth / 2) + 1) / 2;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchingThumb) {
                    // space is the released thumb's distance from the selected dot, positive to
                    // its right.
                    float space = thumbX - horizontalPadding - selectedIndex * stepWidth;
                    if ((selectedIndex == 0 && space < 0) || (selectedIndex == items.length - 1 && space > 0)) {
                        thumbX = horizontalPadding + selectedIndex * stepWidth;
                        invalidate();
                        if (selectListener != null) selectListener.onSelect(selectedIndex);
                        break;
                    }
                    lastX = thumbX;
                    // The animator ends on space, so thumbX = lastX - value finishes at the
                    // selected dot after 100 ms; the listener below is told before the animation
                    // finishes.
                    animator = ValueAnimator.ofFloat(space);
                    animator.setInterpolator(new AccelerateInterpolator());
                    animator.addUpdateListener(animation -> {
                        float value = (float) animation.getAnimatedValue();
                        thumbX = lastX - value;
                        invalidate();
                    });
                    animator.setDuration(100);
                    animator.start();

                    if (selectListener != null) selectListener.onSelect(selectedIndex);

                } else {
                    // 点击位置靠近某个圆点时，跳到该圆点
                    float offset = event.getX() - horizontalPadding - selectedIndex * stepWidth;
                    // offset is the tap's distance from the selected dot, and offsetRemainder what
                    // is left after whole steps, with the sign of offset.
                    float offsetRemainder = offset % stepWidth;

                    int delta = 20;
                    // Only taps within 20 px of a dot count. With stepWidth 100, the selected dot
                    // at 250 and a tap at 345, offset and remainder are 95; steps truncates to 0,
                    // and because the remainder exceeds 20 the tap is near the next dot, so steps
                    // becomes 1 and thumbX moves by 100.
                    if (Math.abs(offsetRemainder) < delta || stepWidth - Math.abs(offsetRemainder) < delta) {
                        int steps = (int) (offset / stepWidth);
                        if (offsetRemainder > 0 && offsetRemainder > delta) {
                            steps += 1;
                        } else if (offsetRemainder < 0 && Math.abs(offsetRemainder) > delta) {
                            steps -= 1;
                        }
                        float stepRound = steps * stepWidth;
                        selectedIndex += steps;

                        // The jump is added to the current thumbX at once, without animation.
                        lastX = thumbX;
                        float value = stepRound;
                        thumbX = lastX + value;
                        invalidate();
                        if (selectListener != null) selectListener.onSelect(selectedIndex);

                    }
                }
            default:
                break;
        }
        return true;
    }

    /**
     * position must be a valid index, and the listener is not called. Before layout stepWidth is
     * still 0, but onSizeChanged then moves the thumb to circleX[position].
     */
    public void setCurrentPosition(int position) {
        selectedIndex = position;
        lastX = horizontalPadding + position * stepWidth;
        thumbX = lastX;
        invalidate();
    }

    public interface OnSelectListener {
        void onSelect(int index);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        selectListener = onSelectListener;
    }

    /**
     * An empty array fails at items[0] with an index exception; a length other than circleCount
     * throws IllegalArgumentException after items has already been replaced.
     */
    public void setString(String[] items) {
        this.items = items;
        textWidth = textPaint.measureText(items[0]);
        if (circleCount != this.items.length) {
            throw new IllegalArgumentException("the count of small circle must be equal to the text array length !");
        }
    }
}
