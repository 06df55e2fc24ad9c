/*
 * Serializable settings holder whose two render flags, slideRenderLogo and search are mutable,
 * while every other field is fixed.
 */
package com.raltetix.core.bean

import java.io.Serializable

/**
 * Java serialization also needs each nested type, such as Ribbon and ColumnBar, to be
 * Serializable.
 */
data class Nav(
    val logo: String,
    val ribbon: Ribbon,
    val logoSizeType: Int,
    val backgroundColor: String,
    val styleType: Int,
    val isEnabledTopMine: Boolean,
    val backgroundImage: BackgroundImage,
    var isEnabledGlobalSlideRender: Boolean,//启用全局支持现场渲染的标记
    var isEnabledMainColumnSlideRender: Boolean,//启用列表支持现场渲染的标记
    val columnBar: ColumnBar,
    var slideRenderLogo: String, //全局现场渲染logo
    var search: NavSearchConfigBean) : Serializable
