/*
 * Java-serializable paged news result; serializing it requires the list and every RelevantNewsItem
 * element to be serializable too.
 */
package com.raltetix.request.bean

import java.io.Serializable

data class RelevantNewsBean(
    var total: Int,
    var page: Int,
    var rows: Int,
    var items: MutableList<RelevantNewsItem>
) : Serializable
