/*
 * Clips its children's drawing to a rectangle with a separate radius for each corner. Radii come
 * from layout attributes or setRound; a nonzero round value overrides all four corner values.
 * dispatchDraw rebuilds clipPath from the current size on every draw and clips before children are
 * drawn, so they never paint outside the rounded corners.
 */
package com.raltetix.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.raltetix.core.R

class RoundRectLayout : FrameLayout {
    // 圆角半径
    private var round = 0f
    //左上角圆角半径
    private var leftTopRound = 0f
    //右上角圆角半径
    private var rightTopRound = 0f
    //左下角角圆角半径
    private var leftBottomRound = 0f
    //右下角圆角半径
    private var rightBottomRound = 0f
    private var clipped = false
    private val clipPath: Path = Path()
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundRectLayout)
        round = typedArray.getDimension(R.styleable.RoundRectLayout_round, round)
        leftTopRound = typedArray.getDimension(R.styleable.RoundRectLayout_leftTopRound, leftTopRound)
        rightTopRound = typedArray.getDimension(R.styleable.RoundRectLayout_rightTopRound, rightTopRound)
        rightBottomRound =
            typedArray.getDimension(R.styleable.RoundRectLayout_rightBottomRound, rightBottomRound)
        leftBottomRound =
            typedArray.getDimension(R.styleable.RoundRectLayout_leftBottomRound, leftBottomRound)
        // A nonzero round wins over any per-corner attribute, e.g. round 8 with leftTopRound 20
        // leaves all four at 8.
        if (round != 0f) {
            leftTopRound = round
            rightTopRound = round
            rightBottomRound = round
            leftBottomRound = round
        }
        typedArray.recycle()
    }

    /**
     * Only the two-argument constructor reads attributes, so a direct call here leaves all radii
     * at zero.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * Children show their pressed state at once instead of after the delay used for scrolling
     * containers.
     */
    override fun shouldDelayChildPressedState(): Boolean {
        return false
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Path takes eight values, an x and y radius per corner, clockwise from the top-left.
        val roundFloatArray = floatArrayOf(
            leftTopRound,
            leftTopRound,
            rightTopRound,
            rightTopRound,
            rightBottomRound,
            rightBottomRound,
            leftBottomRound,
            leftBottomRound
        )
        //开始裁剪画布
        clipPath.reset()
        clipPath.addRoundRect(
            RectF(
                0f, 0f, width.toFloat(),
                height.toFloat()
            ), roundFloatArray, Path.Direction.CW
        )
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
    }

    // 设置圆角半径
    fun setRound(round: Float) {
        this.round = round
        this.leftTopRound = round
        this.rightTopRound = round
        this.rightBottomRound = round
        this.leftBottomRound = round
        // Triggers a redraw so dispatchDraw applies the new radii.
        invalidate()
    }
}
