/*
 * Points holder whose fields are var, so they can be reassigned.
 */
package com.raltetix.request.bean

data class PointBean(
    var integral: Int,
    var todayIntegral: Int,
    var integralList: List<IntegralList>
)
