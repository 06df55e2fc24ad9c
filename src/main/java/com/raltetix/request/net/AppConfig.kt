package com.raltetix.request.net

object AppConfig {
    /**
     * 版本号
     */
    val version = 1
    /**
     * 接口地址
     */
    var baseUrl = ""

    /**
     * Returns whatever baseUrl holds now; it stays empty until something assigns it.
     */
    fun getCurrentBaseUrl(): String {
        return baseUrl
    }
}
