/*
 * Holds a followed item with its type, id, image and name.
 */
package com.raltetix.micro.video.request.bean

data class MyInterestItem(
    val type: Int,  // 类型
    val itemId: Int,
    val userImage: String,
    val userName: String
) {

    /**
     * Because it is declared outside the constructor, equals, hashCode, toString and copy ignore
     * this flag.
     */
    var isSubscribe = true // 默认已关注
}
