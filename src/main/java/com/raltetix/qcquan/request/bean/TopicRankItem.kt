/*
 * One row of a topic ranking. Ranking and integral are held as strings, and unlike the topic beans
 * it is not Serializable.
 */
package com.raltetix.qcquan.request.bean

data class TopicRankItem(
    val ranking: String,
    val nickName: String,
    val isCurrentMember: Boolean,
    val headImage: String,
    val integral: String
)
