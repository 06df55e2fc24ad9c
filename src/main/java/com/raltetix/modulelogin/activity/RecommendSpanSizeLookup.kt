/*
 * Sets span sizes for a two-column grid: item 0 always spans both columns, item 1 does only when
 * recommendGoods is non-empty, and all others take one.
 */
package com.raltetix.modulelogin.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.raltetix.request.bean.PointMallBean

class RecommendSpanSizeLookup(private val bean: PointMallBean) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when (position) {
            0 -> 2
            1 -> if (bean.recommendGoods.isNotEmpty()) 2 else 1
            else -> 1
        }
    }
}
