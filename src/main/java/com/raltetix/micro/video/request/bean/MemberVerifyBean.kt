package com.raltetix.micro.video.request.bean

/**
 * 用户认证
 * @property idCardFrond String 身份证正面照
 * @property idCardNumber String 身份证号码
 * @property idCardBackground String 身份证反面照
 * @property status Int 认证状态
 */
data class MemberVerifyBean(
    val realName: String,
    val idCardNumber: String,
    val idCardFrond: String,
    val idCardBackground: String,
    val status: Int,
    val reason: String
)
