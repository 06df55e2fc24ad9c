/*
 * Immutable value of one department's counts and percentages, with every percentage held as a
 * String rather than a number.
 */
package com.raltetix.request.bean

data class WZRankDetailBean(val id: Int,
                            val departmentName: String,
                            val headImage: String,
                            val processedCount: Int,
                            val replyCount: Int,
                            val replyPercent: String,
                            val timelyPercent: String,
                            val noTimelyPercent: String,
                            val satisfiedPercent: String,
                            val noSatisfiedPercent: String,
                            val createTime: String)
