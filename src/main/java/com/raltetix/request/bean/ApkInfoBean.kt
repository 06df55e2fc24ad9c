package com.raltetix.request.bean

import java.io.Serializable

/**
 * APK更新信息
 */

data class ApkInfoBean(
    val id: Int,
    val info: String,
    val isMandatoryUpdate: Boolean,
    val type: Int,
    val updateDate: String,
    val url: String,
    val md5:String,
    val ver: String
) : Serializable
