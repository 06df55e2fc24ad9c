/*
 * Immutable value for one leader: id, name, avatar and job title.
 */
package com.raltetix.request.bean

data class Leader(
    val id:Int,
    val displayName:String,
    val headImage:String,
    val jobName:String)
