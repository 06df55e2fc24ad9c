package com.raltetix.core.bean

import java.io.Serializable

/**
 * describe : 首页自定义样式
 */
data class CustomHomeStyle(val isEnabledCustomizeSlide: Boolean,
                           val slideStyleType: Int,
                           val isEnabledSlideIcon: Boolean,
                           val slideIconUrl: String): Serializable
