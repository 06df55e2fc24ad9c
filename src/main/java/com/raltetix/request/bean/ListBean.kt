/*
 * Generic paged list: totle, page and rows counts plus items of type T.
 */
package com.raltetix.request.bean

data class ListBean<T>(
    val totle:Int,
    val page:Int,
    val rows:Int,
    val items:List<T>
)
