/*
 * Holds one user's profile data; only the subscription flag can change after creation.
 */
package com.raltetix.micro.video.request.bean

data class PersonalInfoBean(
    val id: Int,
    val nickName: String,
    val headImage: String,
    var isSubscribed: Boolean,
    val isCurrentMember: Boolean,
    val shareImage: String,
    val shareUrl: String
)
