package com.raltetix.request.bean

import java.io.Serializable

/**
 * description：推荐订阅bean
 */
data class ElegantColumnBean(var id: Int, var displayName: String) : Serializable
