/*
 * Groups the Serializable style sections with a theme color, a gray-display flag and a column font
 * size.
 */
package com.raltetix.core.bean

import java.io.Serializable

data class ConfigBean (
    val nav: Nav,
    val article: NewsStyle,
    val slide: Slide,
    val tabbar:Tabbar,
    val suspension: SuspensionBean,
    val customizeHomeConfig: CustomHomeStyle,
    val themeColor: String,
    val isEnabledGray: Boolean,
    val columnFontSize: Int,//版块字体大小
): Serializable
