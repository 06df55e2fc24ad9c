/*
 * Groups one goods detail with the member's total points and a list of recommended exchange goods.
 */
package com.raltetix.request.bean

data class PointMallBean(
    val goods: GoodsBean,              // 商品详情
    val integral: Int,                 // 会员总积分
    val recommendGoods:List<RecommendGoods>     // 推荐兑换商品
)
