/*
 * Holds template styling and protocol strings in read-only fields; only viewMoreProtocol may be
 * null.
 */
package com.raltetix.request.bean

data class TemplateBean(
    val style:Int,
    val logoStyle:Int,
    val logoUrl:String,
    val displayName:String,
    val backgroundColor:String,
    val thumbnail:String,
    val protocolValue:String,
    val viewMoreProtocol:String?
)
