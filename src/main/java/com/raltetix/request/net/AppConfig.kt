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
        get() = ServerSetting.rebase(field)

    /**
     * 租户ID, sent by the media SDK as its Tenement-Id header
     */
    var mode = 0

    /**
     * Returns whatever baseUrl holds now; it stays empty until something assigns it
     * or the server setting (ServerSetting) is given.
     */
    fun getCurrentBaseUrl(): String {
        return baseUrl
    }
}
