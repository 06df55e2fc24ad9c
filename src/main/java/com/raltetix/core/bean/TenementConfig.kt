package com.raltetix.core.bean

import java.io.Serializable

/**
 * 客户端属性配置
 */
data class TenementConfig(

    val tenementId:Int,

    /**
     * App名称
     */
    val displayName:String,

    /**
     * 文章列表是否显示摘要
     */
    val isDisplayedDigest:Boolean,

    /**
     * 文章列表是否显示时间
     */
    val isDisplayedTime:Boolean,

    /**
     * 文章列表是否显示来源
     */
    val isDisplayedSource:Boolean,

    /**
     * 文章列表是否显示阅读数
     */
    val isDisplayedReadCount:Boolean,

    /**
     * 文章列表是否显示点赞数
     */
    val isDisplayedLikeCount:Boolean,

    /**
     * 文章列表是否显示评论数
     */
    val isDisplayedCommentCount:Boolean,

    /**
     * 是否开启微信登录
     */
    val isEnabledWechatLogin:Boolean,

    /**
     * 是否开启QQ登录
     */
    val isEnabledQQLogin:Boolean,

    /**
     * 是否开启微博登录
     */
    val isEnabledWeiBoLogin:Boolean,

    /**
     * 是否开启计阅规则
     */
    val isEnabledReadCountRule:Boolean,

    val isEnabledOnePhoneNumber:Boolean,

    /**
     * 推广图片
     */
    val generalizeImage:String,

    /**
     * 水印图片
     */
    val watermarkImage:String,

    /**
     * 是否开启敏感词检测
     */
    val isEnabledSensitiveWordCheck:Boolean,

    /**
     * 是否开启图片加水印功能
     */
    val isEnabledWatermarkImage:Boolean,

    /**
     * 是否支持积分
     */
    val isEnabledIntegral :Boolean,

    /**
     * 是否开启第三方登录
     */
    val IsEnabledThirdparty:Boolean,

    /**
     * 是否已启用Android用户协议及协议策略
     */
    val isCheckedAndroidUserAgreementPrivacy:Boolean,

    /**
     * Android用户协议及协议策略的最新时间
     */
    val androidUserAgreementPrivacyLatestDate:String,

    /**
     * 是否开启密码登录
     */
    val isEnabledPasswordLogin:Boolean,

    /**
     * 是否开启短信验证码登录
     */
    val isEnabledSmsCaptchaLogin:Boolean
):Serializable
