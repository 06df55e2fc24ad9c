/*
 * A two-state slide switch drawn from three bitmaps: two track images (the left one for the
 * checked look) and a thumb drawn on top. It takes its own touch events. DOWN inside the track's
 * bounds starts a drag, MOVE stores the finger x in `thumbX`, and UP or CANCEL decides the new
 * checked state, calling the listener only when that state differs from before. `onDraw` reads
 * `dragging`, `checked`, `thumbX` and the one-shot `dirty` flag to choose the track image and
 * place the thumb. Every size it uses comes from the bitmap dimensions.
 */
package com.raltetix.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.raltetix.core.R;

/**
 * 滑动按钮
 */

public class SlipButton extends View implements View.OnTouchListener {


    /**
     * `leftBitmap` is the checked-state track, and its width and height also bound the touch hit
     * test and the thumb's travel; `rightBitmap` is the unchecked track.
     */
    private Bitmap leftBitmap;
    private Bitmap rightBitmap;
    private Bitmap thumbBitmap;
    /**
     * 是否选中，默认为关闭状态
     */
    private boolean checked = false;
    /**
     * 是否为拖拽模式
     */
    private boolean dragging = false;
    /**
     * 按下时的x坐标
     */
    private float downX;
    /**
     * 大拇指位置
     */
    private float thumbX;
    /**
     * The time of the last DOWN; an UP less than 500 ms later counts as a tap and flips the state,
     * whatever the finger position.
     */
    private long downTime = 0;
    /**
     * 是否需要跟新view
     */
    private boolean dirty;

    /**
     * 状态发生改变之后的唤醒接口
     */
    private OnChangedListener onChangedListener;

    /**
     * Thumb-sized rectangles at each end of the track, of which only `left` is read: the thumb's
     * resting x for unchecked (0) and for checked (`rightBitmap` width minus thumb width).
     */
    private Rect leftRect;
    private Rect rightRect;

    public SlipButton(Context context) {
        super(context);
        initBitmaps();
    }

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBitmaps();
    }

    public SlipButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBitmaps();
    }

    private void initBitmaps() {
        leftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.split_left_1);

        rightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.split_right_1);
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dian);
        leftRect = new Rect(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
        rightRect = new Rect(rightBitmap.getWidth() - thumbBitmap.getWidth(), 0, rightBitmap.getWidth(),
                thumbBitmap.getHeight());
        // The view is its own touch listener, so every touch sequence goes through `onTouch`
        // below.
        setOnTouchListener(this);
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //切换位图
        Matrix matrix = new Matrix();
        Paint paint = new Paint();
        float currentX;
        // The first track is picked by which half of the track `thumbX` is in. When not dragging,
        // a second track picked by `checked` is drawn over it, so at rest the track follows
        // `checked`, not the stale `thumbX`.
        if (thumbX < leftBitmap.getWidth() / 2) {
            canvas.drawBitmap(rightBitmap, matrix, paint);
        } else {
            canvas.drawBitmap(leftBitmap, matrix, paint);
        }
        //如果处于拖动模式
        if (dragging) {
            // While dragging, the thumb is centered on the finger: with thumb width 40 and finger
            // at 70, `currentX` is 50, and the clamp below keeps it inside the track.
            if (thumbX >= leftBitmap.getWidth()) {
                currentX = leftBitmap.getWidth() - thumbBitmap.getWidth() / 2;
            } else if (thumbX < 0) {
                currentX = 0;
            } else {
                currentX = thumbX - thumbBitmap.getWidth() / 2;
            }
            //如果松开
        } else {
            if (checked) {
                canvas.drawBitmap(leftBitmap, matrix, paint);
                currentX = rightRect.left;
            } else {
                canvas.drawBitmap(rightBitmap, matrix, paint);
                currentX = leftRect.left;
            }
        }
        // Set by `setCheck(true)`, this forces the checked look for exactly one draw and then
        // clears itself; `setCheck(false)` never sets it, so the unchecked branch above handles
        // that case.
        if (dirty) {
            canvas.drawBitmap(leftBitmap, matrix, paint);
            currentX = rightRect.left;
            dirty = !dirty;
        }
        // This keeps the thumb's left edge in the range 0 to track width minus thumb width,
        // whichever branch chose `currentX`.
        if (currentX < 0) {
            currentX = 0;
        } else if (currentX > leftBitmap.getWidth() - thumbBitmap.getWidth()) {
            currentX = leftBitmap.getWidth() - thumbBitmap.getWidth();
        }
        canvas.drawBitmap(thumbBitmap, currentX, 0, paint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // 滑动
            case MotionEvent.ACTION_MOVE:
                thumbX = event.getX();
                break;
            // 松开
            case MotionEvent.ACTION_UP:
                dragging = false;
                // 获得最后状态，看是否要触发OnChanged事件
                boolean lastChecked = checked;
                // A quick release toggles. Otherwise the release x decides: at or past the track's
                // middle (integer half of the track width) means checked.
                if (System.currentTimeMillis() - downTime < 500) {
                    checked = !checked;
                } else if (event.getX() >= (leftBitmap.getWidth() / 2)) {
                    thumbX = leftBitmap.getWidth() - thumbBitmap.getWidth() / 2;
                    checked = true;
                } else {
                    thumbX = thumbX - thumbBitmap.getWidth() / 2;
                    checked = false;
                }
                if (onChangedListener != null) {
                    if (lastChecked != checked) {
                        onChangedListener.onChanged(checked);
                    }
                }
                break;
            // 一按下
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                // 是否在范围内
                if (event.getX() > leftBitmap.getWidth() || event.getY() > leftBitmap.getHeight()) {
                    return false;
                }
                dragging = true;
                downX = event.getX();
                thumbX = downX;
                break;
            // A cancel has no timing rule; the last `thumbX` alone decides, compared with the
            // track's middle.
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                boolean lastCheck = checked;
                if (thumbX >= leftBitmap.getWidth() / 2) {
                    thumbX = leftBitmap.getWidth() - thumbBitmap.getWidth() / 2;
                    checked = true;
                } else {
                    thumbX = thumbX - thumbBitmap.getWidth() / 2;
                    checked = false;
                }
                if (onChangedListener != null) {
                    if (lastCheck != checked) {
                        onChangedListener.onChanged(checked);
                    }
                }
                break;
        }
        // 重画控件
        invalidate();
        return true;
    }

    /**
     * Changes state without calling the listener and without invalidating, so the new look appears
     * at the next draw.
     */
    public void setCheck(boolean flag) {
        this.dirty = flag;
        this.checked = flag;
    }

    public void setOnChangedListener(OnChangedListener listener) {
        // 赋值操作监听器，很重要！
        this.onChangedListener = listener;
    }

    /**
     * 监听接口
     *
     */
    public interface OnChangedListener {
        /**
         * 选中状态改变时被调用
         *
         */
        void onChanged(boolean checked);
    }
}
