/*
 * Holds a member's current points and level, plus, for each of four ranking periods (all, month,
 * quarter and year), whether that ranking is enabled and the member's place in it.
 */
package com.raltetix.request.bean

data class PointConfig(
    val integral: Int,                    // 当前积分
    val integralLevel: String,            // 等级
    val isEnabledAllRanking: Boolean,     // 全部排行榜是否启用
    val isEnabledMonthRanking: Boolean,   // 月排行榜是否启用
    val isEnabledQuarterRanking: Boolean, // 季排行是否启用
    val isEnabledYearRanking: Boolean,    // 年排行是否启用
    val allRanking: Int,                  // 全部排行名次
    val monthRanking: Int,                // 月排行名次
    val quarterRanking: Int,              // 季排行名次
    val yearRanking: Int                  // 年排行名次
)
