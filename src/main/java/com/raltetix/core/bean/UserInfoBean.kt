package com.raltetix.core.bean

import java.io.Serializable

/**
 * 功能：用户信息
 */
data class UserInfoBean(

        var id: Int,

        //性别
        var gender: Int,

        //用户头像
        var headImage: String,

        //积分
        var integral: Int,

        //邀请码
        val inviteCode: String,

        //是否已绑定QQ
        var isBoundQQ: Boolean,

        //是否已绑定微信
        var isBoundWeChat: Boolean,

        //是否已绑定微博
        var isBoundWeiBo: Boolean,

        //是否已经签到过
        var isSignIn: Boolean,

        //手机号码
        var mobilePhone: String,

        var phoneNumber: String,

        //昵称
        var nickName: String,

        //签名
        var signature: String?

) : Serializable
