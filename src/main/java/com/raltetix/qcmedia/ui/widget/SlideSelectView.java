/*
 * A horizontal slider with circleCount evenly spaced stops, each labelled by a string from
 * setString, and a large indicator circle marking the selected stop. onSizeChanged computes the
 * stop positions and circleSpacing, which onDraw, the touch handler and the select methods share
 * through indicatorX and currentIndex. Dragging the indicator moves it freely, and on release a
 * short animation snaps it to the nearest stop. A tap close to another stop jumps straight there.
 * Selection changes reach the OnSelectListener, except during a drag, when only currentIndex is
 * updated.
 */
package com.raltetix.qcmedia.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

import com.raltetix.qcmedia.ui.R;

public class SlideSelectView extends View {


    private Context context;
    //边缘线的颜色
    private int lineColor;
    //边缘线的宽度
    private int lineStrokeWidth;
    //小圆点跟数量有关，颜色
    private int smallCircleColor;
    //小圆点半径
    private int smallCircleRadius;
    //悬浮圆点颜色
    private int bigCircleColor;
    //悬浮圆点半径
    private float bigCircleRadius;
    //悬浮圆点中间点的颜色
    private int bigCenterColor;
    /**
     * Radius of the dot drawn inside the indicator; 0 means no dot is drawn and no paint is
     * created for it.
     */
    private float bigCenterRadius;

    //圆点的数量
    private int circleCount;
    private float textSize;
    /**
     * Pixels added below the point two indicator radii under the track, where the labels' baseline
     * sits.
     */
    private int textTopMargin;
    private int textColor;
    private int textSelectColor;

    private Paint linePaint;
    private TextPaint textPaint;
    private Paint smallCirclePaint;
    private Paint bigCirclePaint;
    private Paint bigCenterPaint;


    private float viewWidth;
    private float viewHeight;

    //悬浮点X坐标
    private float indicatorX;
    /**
     * X of each stop, rebuilt in onSizeChanged; the labels are centred on these too.
     */
    private float[] circleX;

    //左右间距
    private static float horizontalPadding = 60;

    /**
     * Distance between neighbouring stops; zero until the first onSizeChanged.
     */
    private float circleSpacing;

    //滑动开始位置
    private float startPosition;
    //当前选中
    private int currentIndex;

    private String[] texts;

    //Text的宽度
    private float textWidth;

    //手指触摸位置
    private float touchDownX;

    /**
     * Set on each ACTION_DOWN when the touch lies within bigCircleRadius horizontally of the
     * indicator; it chooses drag handling or tap handling for the rest of that gesture.
     */
    private boolean touchedIndicator;

    /**
     * When true the whole track uses lineColor; when false the part left of the indicator is
     * painted in bigCircleColor.
     */
    private boolean fullLineSelected = false;

    private ValueAnimator animator;

    private OnSelectListener onSelectListener;

    public SlideSelectView(Context context) {
        this(context, null);
    }

    public SlideSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Radii, stroke width and margin are read with getInt, so they are plain pixel counts;
        // only textSize is a dimension, defaulting to 10sp converted to pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideSelectView);
        lineColor = typedArray.getColor(R.styleable.SlideSelectView_lineColor, 0xFF717171);
        lineStrokeWidth = typedArray.getInt(R.styleable.SlideSelectView_lineStrokeWidth, 10);
        smallCircleColor = typedArray.getColor(R.styleable.SlideSelectView_smallCircleColor, 0xFF717171);
        smallCircleRadius = typedArray.getInt(R.styleable.SlideSelectView_smallCircleRadius, 0);
        bigCircleColor = typedArray.getColor(R.styleable.SlideSelectView_bigCircleColor, 0xFFEB535E);
        bigCircleRadius = typedArray.getInt(R.styleable.SlideSelectView_bigCircleRadius, 30);
        bigCenterColor = typedArray.getColor(R.styleable.SlideSelectView_bigCenterColor, Color.WHITE);
        bigCenterRadius = typedArray.getInt(R.styleable.SlideSelectView_bigCenterRadius, 0);
        circleCount = typedArray.getInt(R.styleable.SlideSelectView_circleCount, 5);
        textSize = typedArray.getDimensionPixelSize(R.styleable.SlideSelectView_textSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        textTopMargin = typedArray.getInt(R.styleable.SlideSelectView_textTopMargin, 4);
        textColor = typedArray.getColor(R.styleable.SlideSelectView_textColor, 0xFF717171);
        textSelectColor = typedArray.getColor(R.styleable.SlideSelectView_textSelectColor, 0xFFEB535E);
        typedArray.recycle();

        horizontalPadding = bigCircleRadius + 20;
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineStrokeWidth);
        linePaint.setAntiAlias(true);

        // The optional paints exist only for a nonzero radius, and onDraw checks the same radii
        // before using them.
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

        // Start on the middle stop, e.g. index 2 of 5 or 2 of 4.
        currentIndex = circleCount / 2;
    }


    /**
     * The track runs at half the view height between the paddings; linePaint is switched to
     * bigCircleColor for the left part and set back so the remainder and later draws use
     * lineColor.
     */
    private void drawTrack(Canvas canvas) {
        if (fullLineSelected) {
            canvas.drawLine(horizontalPadding, viewHeight / 2, viewWidth - horizontalPadding, viewHeight / 2, linePaint);
        } else {
            linePaint.setColor(bigCircleColor);
            canvas.drawLine(horizontalPadding, viewHeight / 2, indicatorX, viewHeight / 2, linePaint);
            linePaint.setColor(lineColor);
            canvas.drawLine(indicatorX, viewHeight / 2, viewWidth - horizontalPadding, viewHeight / 2, linePaint);
        }
    }

    //获取屏幕尺寸
    private int[] getScreenSize() {
        // Returns the default display's width and height in pixels; onMeasure uses the width when
        // the parent does not fix it.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width, height;
        int[] size = new int[2];
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        size[0] = width;
        size[1] = height;
        return size;
    }

    //选择下一个
    public void selectNext() {
        //向前挪一位
        if (currentIndex < texts.length - 1) {
            // Moves one circleSpacing from wherever the indicator is, so it stays on a stop only
            // if it started on one; the bound is texts.length, which setString keeps equal to
            // circleCount.
            currentIndex += 1;
            indicatorX += circleSpacing;
            startPosition = indicatorX;
            invalidate();
            if (onSelectListener != null) {
                onSelectListener.onSelect(currentIndex);
            }
        }
    }

    //选择上一个
    public void selectPrevious() {
        //向后挪一位
        if (currentIndex > 0) {
            // Mirror of selectNext; at index 0 nothing changes and the listener is not called.
            currentIndex -= 1;
            indicatorX -= circleSpacing;
            startPosition = indicatorX;
            invalidate();
            if (onSelectListener != null) {
                onSelectListener.onSelect(currentIndex);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn in order track, stop dots, indicator, centre dot, labels, so the indicator covers
        // the track. setString must have set texts and onSizeChanged must have set circleX before
        // the first draw.
        drawTrack(canvas);
        if (smallCircleRadius != 0)
            for (int i = 0; i < circleCount; i++) {
                canvas.drawCircle(circleX[i], viewHeight / 2, smallCircleRadius, smallCirclePaint);
            }

        canvas.drawCircle(indicatorX, viewHeight / 2, bigCircleRadius, bigCirclePaint);
        if (bigCenterRadius != 0)
            canvas.drawCircle(indicatorX, viewHeight / 2, bigCenterRadius, bigCenterPaint);
        for (int i = 0, length = texts.length; i < length; i++) {
            // Each label is centred on its stop; the colour is set for every label so that only
            // currentIndex shows textSelectColor.
            textWidth = textPaint.measureText(texts[i]);
            if (i == currentIndex) {
                textPaint.setColor(textSelectColor);
            } else {
                textPaint.setColor(textColor);
            }
            canvas.drawText(texts[i], circleX[i] - textWidth / 2, viewHeight / 2 + bigCircleRadius * 2 + textTopMargin, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the exact size, otherwise the screen width capped by any AT_MOST limit. Height
        // is the exact size, otherwise six indicator radii (180 with the default radius 30),
        // likewise capped.
        int[] size = getScreenSize();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = size[0];
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(widthSize, width);
            }
        }

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = (int) (bigCircleRadius * 6);

            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(heightSize, height);
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stops are spread evenly between the paddings, which needs circleCount of at least 2.
        // E.g. width 1080, padding 50 and 5 stops give spacing (1080 - 100) / 4 = 245 and stops at
        // 50, 295, 540, 785 and 1030. Placing the indicator from currentIndex also corrects a
        // setCurrentPosition made before layout.
        viewHeight = h;
        viewWidth = w;
        circleX = new float[circleCount];
        circleSpacing = (viewWidth - horizontalPadding * 2) / (circleCount - 1);
        for (int i = 0; i < circleCount; i++) {
            circleX[i] = horizontalPadding + i * circleSpacing;
        }
        indicatorX = circleX[currentIndex];
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps the move and up events of each gesture coming to
        // this view.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                if (Math.abs(touchDownX - indicatorX) <= bigCircleRadius)
                    touchedIndicator = true;
                else touchedIndicator = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!touchedIndicator) break;
                // The drag applies only while the finger stays between the paddings, so the
                // indicator never leaves the track.
                if (event.getX() >= horizontalPadding && event.getX() <= viewWidth - horizontalPadding) {
                    indicatorX = event.getX();
                    // Rounds to the nearest stop by counting half spacings. With padding 50 and
                    // spacing 100, x 180 gives 130 / 50 = 2 and (2 + 1) / 2 = 1, while x 210 gives
                    // 3 and (3 + 1) / 2 = 2.
                    currentIndex = ((int) ((event.getX() - horizontalPadding) / (circleSpacing / 2)) + 1) / 2;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:

                if (touchedIndicator) {
                    //对Indicator
                    float distance = indicatorX - horizontalPadding - currentIndex * circleSpacing;
                    // Beyond an end stop the indicator is placed on that stop at once, without
                    // animation.
                    if (currentIndex == 0 && distance < 0 ||
                            currentIndex == texts.length - 1 && distance > 0) {
                        //第一个且往左滑 或 最后一个且往右滑
                        indicatorX = horizontalPadding + currentIndex * circleSpacing;
                        invalidate();
                        if (onSelectListener != null) {
                            onSelectListener.onSelect(currentIndex);
                        }
                        break;
                    }
                    startPosition = indicatorX;
                    // Animates from 0 to distance and subtracts it from the indicator position, so the
                    // indicator slides back onto the chosen stop.
                    animator = ValueAnimator.ofFloat(distance);
                    animator.setInterpolator(new AccelerateInterpolator());
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float value = (float) animation.getAnimatedValue();
                            indicatorX = startPosition - value;
                            invalidate();
                        }
                    });
                    // The 100 ms slide ends at startPosition - distance, exactly on the stop; the
                    // listener is told immediately, before the animation finishes.
                    animator.setDuration(100);
                    animator.start();
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(currentIndex);
                    }
                    break;
                } else {
                    //位置选中
                    float relativeDis = event.getX() - horizontalPadding - currentIndex * circleSpacing;
                    // relativeDis is the tap's offset from the current stop, so its remainder
                    // modulo circleSpacing measures the distance to a stop behind or ahead. A tap
                    // counts only within 20 px of a stop; taps elsewhere change nothing.
                    if ((Math.abs(relativeDis % circleSpacing) < 20) || (circleSpacing - Math.abs(relativeDis % circleSpacing) < 20)) {
                        // need is truncated toward zero, plus one more step when the remainder
                        // exceeds 20, meaning the tap lies just short of the next stop. E.g.
                        // spacing 100, current stop at 150, tap at 345: 195 % 100 = 95, need goes
                        // from 1 to 2, giving index 3 at 350.
                        int need = (int) (relativeDis / circleSpacing);
                        if (relativeDis % circleSpacing > 0 && relativeDis % circleSpacing > 20) {
                            need += 1;
                        } else if (relativeDis % circleSpacing < 0 && Math.abs(relativeDis % circleSpacing) > 20) {
                            need -= 1;
                        }
                        float selectX = need * circleSpacing;
                        currentIndex += need;
                        startPosition = indicatorX;
                        indicatorX += selectX;
                        invalidate();
                        if (onSelectListener != null) {
                            onSelectListener.onSelect(currentIndex);
                        }
                        break;
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Puts the indicator straight on position, with no range check and no listener call. Before
     * layout circleSpacing is 0, and onSizeChanged later repositions it from currentIndex.
     */
    public void setCurrentPosition(int position) {
        currentIndex = position;
        indicatorX = horizontalPadding + circleSpacing * currentIndex;
        startPosition = indicatorX;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Called after selectNext, selectPrevious, a tap or a drag release; not during a drag and not
     * from setCurrentPosition.
     */
    public interface OnSelectListener {
        /**
         * @param index index of select text
         */
        void onSelect(int index);
    }

    public void setString(String[] array) {
        // The array is stored before the length check, so a mismatched array stays assigned even
        // though the call throws; an empty array already fails on texts[0].
        this.texts = array;
        textWidth = textPaint.measureText(texts[0]);
        if (circleCount != texts.length) {
            throw new IllegalArgumentException("the count of small circle must be equal to the text array length !");
        }
    }
}
