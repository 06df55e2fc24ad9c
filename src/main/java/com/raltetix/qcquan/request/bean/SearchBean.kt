/*
 * Groups one search's results under its key, with separate member, topic and activity lists.
 */
package com.raltetix.qcquan.request.bean

import com.raltetix.request.bean.ListBean

data class SearchBean(
    var searchKey: String,
    val members: ListBean<ContactItem>,
    val topics: ListBean<TopicItem>,
    val activities: ListBean<ActivityItem>
)
