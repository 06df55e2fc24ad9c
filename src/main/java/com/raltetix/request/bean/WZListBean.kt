/*
 * Immutable value grouping three integer counts with a list of WZListItem entries.
 */
package com.raltetix.request.bean

data class WZListBean(val total: Int,
                      val page: Int,
                      val rows: Int,
                      val items: List<WZListItem>)
