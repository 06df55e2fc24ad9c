package com.raltetix.request.bean

/**
 * Each field holds a single value; nothing here ties integral, price, inventory or limitBuyCount
 * together.
 */
data class CommodityDetailBean(
    val id: Int,//积分商城档期详情id
    val integral: Int,//积分数量
    val displayName: String,//商品名称
    val image: String,//商品展示图url
    val description: String,//详情内容
    val price: Int,//商品原价格
    val inventory: Int,//商品库存
    val limitBuyCount: Int//最大兑换量
)
