/*
 * Immutable holder for the four values an upload needs, all required.
 */
package com.raltetix.request.bean

data class UploadConfig(
    val resourceType: Int,
    // 上传服务器域名
    val resourceDomain: String,
    val token: String,
    val key: String
)
