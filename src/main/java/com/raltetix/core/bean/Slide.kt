package com.raltetix.core.bean

import java.io.Serializable

/**
 * Serializable so a Slide can be passed whole, e.g. in a Bundle; every field must stay
 * serializable. Enabled flag and corner type are fixed, while style and position fields stay
 * mutable.
 */
data class Slide(
    //样式，0红点，1线条
    var styleType: Int,
    //圆点样式   0：实心    1：线型
    var animationType:Int,
    //是否启用，true为启用，false禁用
    val isEnabled: Boolean,
    //位置 0居中，1靠左，2靠右
    var pointPositionType: Int,
    //轮播图和小圆点的组合类型 ：0分离，1重叠
    var pointStyleType: Int,
    //轮播图圆角类型 0无，1小，2中，3大
    val slideCornerType:   Int ,
    // 比例 9/16,…
    val slideRatio: Float,
    // 遮罩行数
    val maskRows: Int,
    // 遮罩样式 0渐变,1透明,2纯色
    val maskStyle:  Int  ,
    // 遮罩透明度
    val maskAlpha: Int
) : Serializable
