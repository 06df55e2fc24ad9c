/*
 * Caps a ScrollView's height at a maxHeight value read from its layout attributes. When the value
 * is positive, measuring replaces the parent's height spec with AT_MOST that value, so shorter
 * content still wraps.
 */
package com.raltetix.modulehome.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.raltetix.modulehome.R

class MaxScrollView(context: Context?, attrs: AttributeSet?) : ScrollView(context, attrs) {

    /**
     * -1 means no cap.
     */
    private var maxHeight: Int? = -1

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context?, attrs: AttributeSet?) {
        val styledAttrs = context?.obtainStyledAttributes(attrs, R.styleable.MaxScrollView)
        // match_parent and wrap_content come back as negative values, so they also leave the
        // height uncapped.
        maxHeight = styledAttrs?.getLayoutDimension(R.styleable.MaxScrollView_maxHeight, -1)
        styledAttrs?.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        if (maxHeight!! > 0){
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight!!, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
