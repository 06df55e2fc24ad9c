/*
 * Immutable value for one journalist's profile: id, name, avatar, introduction, like count and
 * article count.
 */
package com.raltetix.request.bean

data class JournalistDetailBean(
        val id: Int,
        //姓名
        val displayName: String,
        //头像
        val headImage: String,
        //描述也就是简介
        val description: String,
        //点赞数量
        val starCount: Int,
        // 文章数量
        val articleCount: Int)
