/*
 * Pairs a file path with its fileName; both are non-null strings.
 */
package com.raltetix.request.bean

data class UploadBean(
    val path:String,
    val fileName:String
)
