/*
 * A false return from interceptClick means the tap was not handled there.
 */
package com.raltetix.modulehome.callback

import com.raltetix.request.bean.ArticleItem

/** Asked first when an article row is tapped; true means it handled the tap. */
interface OnItemActionListener {
    fun interceptClick(item: ArticleItem): Boolean
}
