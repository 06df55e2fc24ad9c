package com.raltetix.core.bean

import java.io.Serializable

/**
 * Serializable, so IconSize must also be serializable or writing this bean fails. Icon and
 * protocol strings are non-null and cannot be omitted.
 */
data class SuspensionBean(
    // 跳转协议
    val protocolValue: String,
    // icon 正常状态
    val icon: String,
    // icon 尺寸类型 0:小 1:中 2:大
    val iconSize: IconSize,
    // 是否可关闭
    val isClosable: Boolean,
    // 是否启用折叠
    val isEnabledCollapsible: Boolean,
    // 是否启用配置
    val isEnabled: Boolean,
) : Serializable
