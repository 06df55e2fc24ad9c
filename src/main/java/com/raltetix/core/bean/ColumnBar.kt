package com.raltetix.core.bean

import java.io.Serializable

/**
 * describe : 版块栏
 */
data class ColumnBar(val isEnabledBackgroundColor: Boolean,
                     val backgroundColor: String,
                     val isEnabledFontColor: Boolean,
                     val fontColor: String): Serializable
