/*
 * Groups a list of Leader items with styling fields; viewMoreProtocol may be null.
 */
package com.raltetix.request.bean

data class Leaders(
    val style:Int,
    val logoStyle:Int,
    val logoUrl:String,
    val displayName:String,
    val backgroundColor:String,
    val items:List<Leader>,
    val viewMoreProtocol:String?
)
