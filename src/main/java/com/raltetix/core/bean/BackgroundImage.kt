package com.raltetix.core.bean

import java.io.Serializable

/**
 * describe : 背景图
 */
data class BackgroundImage(val isEnabled: Boolean, val url: String): Serializable
