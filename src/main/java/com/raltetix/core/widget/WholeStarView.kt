/*
 * Shows a rating as a horizontal, centered row of five star images, each drawn as empty, half or
 * whole. Every constructor builds the same row of five empty stars sized by the dp_13 dimension,
 * so the view looks the same whether it is inflated from XML or made in code. A caller can pass a
 * color string to setStarColor and then call setStar with a rating. setStar swaps each star's
 * drawable and, once a color is stored, tints the whole and half stars with it while clearing the
 * tint on empty ones. The stored color is read only inside setStar, so the order of these two
 * calls decides whether a rating appears tinted.
 */
package com.raltetix.core.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.raltetix.core.R

/**
 * 计算完整的星
 */
class WholeStarView : LinearLayout {

    /**
     * Used when the view is inflated with a style attribute. Its body runs after the property
     * initializers below, so the five ImageView fields already exist when it adds them. Children
     * are added in order, so starImage1 sits leftmost and starImage5 rightmost.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        // Horizontal orientation lays the stars side by side, and center gravity keeps the row
        // centered when the view is larger than the five stars.
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        // Each star gets its own square LayoutParams, with width and height both taken in pixels
        // from the dp_13 dimension; the resource is read twice per star.
        val params1 = LinearLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.dp_13), resources.getDimensionPixelOffset(R.dimen.dp_13))
        // Every star starts empty, which matches what setStar(0.0) shows.
        starImage1.setImageResource(R.drawable.ic_nothing_star)
        starImage1.layoutParams = params1
        addView(starImage1)
        val params2 = LinearLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.dp_13), resources.getDimensionPixelOffset(R.dimen.dp_13))
        starImage2.setImageResource(R.drawable.ic_nothing_star)
        starImage2.layoutParams = params2
        addView(starImage2)
        val params3 = LinearLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.dp_13), resources.getDimensionPixelOffset(R.dimen.dp_13))
        starImage3.setImageResource(R.drawable.ic_nothing_star)
        starImage3.layoutParams = params3
        addView(starImage3)
        val params4 = LinearLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.dp_13), resources.getDimensionPixelOffset(R.dimen.dp_13))
        starImage4.setImageResource(R.drawable.ic_nothing_star)
        starImage4.layoutParams = params4
        addView(starImage4)
        val params5 = LinearLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.dp_13), resources.getDimensionPixelOffset(R.dimen.dp_13))
        starImage5.setImageResource(R.drawable.ic_nothing_star)
        starImage5.layoutParams = params5
        addView(starImage5)
    }

    /**
     * Two-argument constructor, the one layout inflation calls when no style is given. It builds
     * the same five-star row as the three-argument one, so a change to the row must be repeated in
     * all three constructors.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        val params1 = LinearLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.dp_13), resources.getDimensionPixelOffset(R.dimen.dp_13))
        starImage1.setImageResource(R.drawable.ic_nothing_star)
        starImage1.layoutParams = params1
        addView(starImage1)
        val params2 = LinearLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.dp_13), resources.getDimensionPixelOffset(R.dimen.dp_13))
        starImage2.setImageResource(R.drawable.ic_nothing_star)
        starImage2.layoutParams = params2
        addView(starImage2)
        val params3 = LinearLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.dp_13), resources.getDimensionPixelOffset(R.dimen.dp_13))
        starImage3.setImageResource(R.drawable.ic_nothing_star)
        starImage3.layoutParams = params3
        addView(starImage3)
        val params4 = LinearLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.dp_13), resources.getDimensionPixelOffset(R.dimen.dp_13))
        starImage4.setImageResource(R.drawable.ic_nothing_star)
        starImage4.layoutParams = params4
        addView(starImage4)
        val params5 = LinearLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.dp_13), resources.getDimensionPixelOffset(R.dimen.dp_13))
        starImage5.setImageResource(R.drawable.ic_nothing_star)
        starImage5.layoutParams = params5
        addView(starImage5)
    }

    /**
     * Constructor for creating the view in code; it builds the same row of five empty stars as the
     * other two.
     */
    constructor(context: Context) : super(context) {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        val params1 = LinearLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.dp_13), resources.getDimensionPixelOffset(R.dimen.dp_13))
        starImage1.setImageResource(R.drawable.ic_nothing_star)
        starImage1.layoutParams = params1
        addView(starImage1)
        val params2 = LinearLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.dp_13), resources.getDimensionPixelOffset(R.dimen.dp_13))
        starImage2.setImageResource(R.drawable.ic_nothing_star)
        starImage2.layoutParams = params2
        addView(starImage2)
        val params3 = LinearLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.dp_13), resources.getDimensionPixelOffset(R.dimen.dp_13))
        starImage3.setImageResource(R.drawable.ic_nothing_star)
        starImage3.layoutParams = params3
        addView(starImage3)
        val params4 = LinearLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.dp_13), resources.getDimensionPixelOffset(R.dimen.dp_13))
        starImage4.setImageResource(R.drawable.ic_nothing_star)
        starImage4.layoutParams = params4
        addView(starImage4)
        val params5 = LinearLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.dp_13), resources.getDimensionPixelOffset(R.dimen.dp_13))
        starImage5.setImageResource(R.drawable.ic_nothing_star)
        starImage5.layoutParams = params5
        addView(starImage5)
    }

    /**
     * The five star views, created from the view's context. Kotlin runs these initializers before
     * any secondary constructor body, so the constructors can use them even though they are
     * declared later. Each view's number is its position in the row.
     */
    private val starImage1 = ImageView(context)
    private val starImage2 = ImageView(context)
    private val starImage3 = ImageView(context)
    private val starImage4 = ImageView(context)
    private val starImage5 = ImageView(context)

    /**
     * Color string stored by setStarColor and parsed by Color.parseColor on each setStar call. It
     * stays null until a non-empty value is given, and it can never go back to null or empty
     * afterwards.
     */
    private var starColor: String? = null
    /**
     * 支持的星星为 例如0 0.5 1 1.5 2 2.5 3 3.5 4 4.5 5 ，其它数值不做处理
     */
    fun setStar(d: Double) {
        // Matches d by exact equality, so only the eleven listed values change anything; a value
        // such as 3.2 or 6.0 falls through every branch and leaves the stars as they were. For a
        // matching value n, the first floor(n) stars become whole, a half star follows when n ends
        // in .5, and the rest are empty. For example, 3.5 gives stars 1 to 3 whole, star 4 half
        // and star 5 empty.
        when (d) {
            // Zero clears all tints whether or not a color is stored, so every star shows the
            // plain empty drawable.
            0.0 -> {
                starImage1.setImageResource(R.drawable.ic_nothing_star)
                starImage2.setImageResource(R.drawable.ic_nothing_star)
                starImage3.setImageResource(R.drawable.ic_nothing_star)
                starImage4.setImageResource(R.drawable.ic_nothing_star)
                starImage5.setImageResource(R.drawable.ic_nothing_star)
                starImage1.colorFilter = null
                starImage2.colorFilter = null
                starImage3.colorFilter = null
                starImage4.colorFilter = null
                starImage5.colorFilter = null
            }
            0.5 -> {
                starImage1.setImageResource(R.drawable.ic_half_star)
                starImage2.setImageResource(R.drawable.ic_nothing_star)
                starImage3.setImageResource(R.drawable.ic_nothing_star)
                starImage4.setImageResource(R.drawable.ic_nothing_star)
                starImage5.setImageResource(R.drawable.ic_nothing_star)
                // Tints are changed only when a color is stored; with no color, the drawables are
                // swapped and no filter is touched. When a color is present it is parsed once per
                // star, so a string that Color.parseColor rejects makes this call throw
                // IllegalArgumentException after the drawables have already been swapped.
                if(!starColor.isNullOrEmpty()){
                    starImage1.setColorFilter(Color.parseColor(starColor))
                    // Empty stars have their filter cleared so that a tint left by a higher
                    // earlier rating does not stay on them. For example, after 5.0 and then 0.5,
                    // stars 2 to 5 lose the color.
                    starImage2.colorFilter = null
                    starImage3.colorFilter = null
                    starImage4.colorFilter = null
                    starImage5.colorFilter = null
                }
            }
            1.0 -> {
                starImage1.setImageResource(R.drawable.ic_whole_star)
                starImage2.setImageResource(R.drawable.ic_nothing_star)
                starImage3.setImageResource(R.drawable.ic_nothing_star)
                starImage4.setImageResource(R.drawable.ic_nothing_star)
                starImage5.setImageResource(R.drawable.ic_nothing_star)
                if(!starColor.isNullOrEmpty()){
                    starImage1.setColorFilter(Color.parseColor(starColor))
                    starImage2.colorFilter = null
                    starImage3.colorFilter = null
                    starImage4.colorFilter = null
                    starImage5.colorFilter = null
                }
            }
            // From here each half step tints one more star: 1.5 tints stars 1 and 2, the half star
            // included, and clears stars 3 to 5.
            1.5 -> {
                starImage1.setImageResource(R.drawable.ic_whole_star)
                starImage2.setImageResource(R.drawable.ic_half_star)
                starImage3.setImageResource(R.drawable.ic_nothing_star)
                starImage4.setImageResource(R.drawable.ic_nothing_star)
                starImage5.setImageResource(R.drawable.ic_nothing_star)
                if(!starColor.isNullOrEmpty()){
                    starImage1.setColorFilter(Color.parseColor(starColor))
                    starImage2.setColorFilter(Color.parseColor(starColor))
                    starImage3.colorFilter = null
                    starImage4.colorFilter = null
                    starImage5.colorFilter = null
                }
            }
            2.0 -> {
                starImage1.setImageResource(R.drawable.ic_whole_star)
                starImage2.setImageResource(R.drawable.ic_whole_star)
                starImage3.setImageResource(R.drawable.ic_nothing_star)
                starImage4.setImageResource(R.drawable.ic_nothing_star)
                starImage5.setImageResource(R.drawable.ic_nothing_star)
                if(!starColor.isNullOrEmpty()){
                    starImage1.setColorFilter(Color.parseColor(starColor))
                    starImage2.setColorFilter(Color.parseColor(starColor))
                    starImage3.colorFilter = null
                    starImage4.colorFilter = null
                    starImage5.colorFilter = null
                }
            }
            2.5 -> {
                starImage1.setImageResource(R.drawable.ic_whole_star)
                starImage2.setImageResource(R.drawable.ic_whole_star)
                starImage3.setImageResource(R.drawable.ic_half_star)
                starImage4.setImageResource(R.drawable.ic_nothing_star)
                starImage5.setImageResource(R.drawable.ic_nothing_star)
                if(!starColor.isNullOrEmpty()){
                    starImage1.setColorFilter(Color.parseColor(starColor))
                    starImage2.setColorFilter(Color.parseColor(starColor))
                    starImage3.setColorFilter(Color.parseColor(starColor))
                    starImage4.colorFilter = null
                    starImage5.colorFilter = null
                }
            }
            3.0 -> {
                starImage1.setImageResource(R.drawable.ic_whole_star)
                starImage2.setImageResource(R.drawable.ic_whole_star)
                starImage3.setImageResource(R.drawable.ic_whole_star)
                starImage4.setImageResource(R.drawable.ic_nothing_star)
                starImage5.setImageResource(R.drawable.ic_nothing_star)
                if(!starColor.isNullOrEmpty()){
                    starImage1.setColorFilter(Color.parseColor(starColor))
                    starImage2.setColorFilter(Color.parseColor(starColor))
                    starImage3.setColorFilter(Color.parseColor(starColor))
                    starImage4.colorFilter = null
                    starImage5.colorFilter = null
                }
            }
            3.5 -> {
                starImage1.setImageResource(R.drawable.ic_whole_star)
                starImage2.setImageResource(R.drawable.ic_whole_star)
                starImage3.setImageResource(R.drawable.ic_whole_star)
                starImage4.setImageResource(R.drawable.ic_half_star)
                starImage5.setImageResource(R.drawable.ic_nothing_star)
                if(!starColor.isNullOrEmpty()){
                    starImage1.setColorFilter(Color.parseColor(starColor))
                    starImage2.setColorFilter(Color.parseColor(starColor))
                    starImage3.setColorFilter(Color.parseColor(starColor))
                    starImage4.setColorFilter(Color.parseColor(starColor))
                    starImage5.colorFilter = null
                }
            }
            4.0 -> {
                starImage1.setImageResource(R.drawable.ic_whole_star)
                starImage2.setImageResource(R.drawable.ic_whole_star)
                starImage3.setImageResource(R.drawable.ic_whole_star)
                starImage4.setImageResource(R.drawable.ic_whole_star)
                starImage5.setImageResource(R.drawable.ic_nothing_star)
                if(!starColor.isNullOrEmpty()){
                    starImage1.setColorFilter(Color.parseColor(starColor))
                    starImage2.setColorFilter(Color.parseColor(starColor))
                    starImage3.setColorFilter(Color.parseColor(starColor))
                    starImage4.setColorFilter(Color.parseColor(starColor))
                    starImage5.colorFilter = null
                }
            }
            // 4.5 is the only half rating that tints all five stars, since its half star is the
            // fifth.
            4.5 -> {
                starImage1.setImageResource(R.drawable.ic_whole_star)
                starImage2.setImageResource(R.drawable.ic_whole_star)
                starImage3.setImageResource(R.drawable.ic_whole_star)
                starImage4.setImageResource(R.drawable.ic_whole_star)
                starImage5.setImageResource(R.drawable.ic_half_star)
                if(!starColor.isNullOrEmpty()){
                    starImage1.setColorFilter(Color.parseColor(starColor))
                    starImage2.setColorFilter(Color.parseColor(starColor))
                    starImage3.setColorFilter(Color.parseColor(starColor))
                    starImage4.setColorFilter(Color.parseColor(starColor))
                    starImage5.setColorFilter(Color.parseColor(starColor))
                }
            }
            // At 5.0 all five stars are whole and tinted, so no filter is cleared.
            5.0 -> {
                starImage1.setImageResource(R.drawable.ic_whole_star)
                starImage2.setImageResource(R.drawable.ic_whole_star)
                starImage3.setImageResource(R.drawable.ic_whole_star)
                starImage4.setImageResource(R.drawable.ic_whole_star)
                starImage5.setImageResource(R.drawable.ic_whole_star)
                if(!starColor.isNullOrEmpty()){
                    starImage1.setColorFilter(Color.parseColor(starColor))
                    starImage2.setColorFilter(Color.parseColor(starColor))
                    starImage3.setColorFilter(Color.parseColor(starColor))
                    starImage4.setColorFilter(Color.parseColor(starColor))
                    starImage5.setColorFilter(Color.parseColor(starColor))
                }
            }
        }
    }

    /**
     * Stores color only when it is non-null and non-empty, so null or empty leaves the previous
     * color in place. It does not redraw: the new color shows from the next setStar call, so call
     * it before setStar.
     */
    fun setStarColor(color: String?){
        if(!color.isNullOrEmpty()){
            starColor = color
        }
    }
}
