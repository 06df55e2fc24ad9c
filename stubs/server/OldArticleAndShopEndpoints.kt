/*
 * Holds the articles, comments, likes, tips, goods and feedback of these routes in one shared
 * in-memory Data, which tests fill and empty through clear(). Several routes take any token sent,
 * with no sign-in check.
 */
package server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * More of the other version's endpoints (part of [StandInServer]): article detail, likes and
 * comments, news tips (报料), the points mall's goods and exchange orders, the user's shop orders and
 * their WeChat prepay, the delivery addresses and the settings' feedback. Callers name the user by the "Token" they send; a tip names it by "Uid",
 * which [Data.users] maps to the token that the user signed in with.
 */
object OldArticleAndShopEndpoints {

    /** The data these endpoints hold (tests put in and read what they need). */
    class Data {
        /** Token to user id. */
        val users = ConcurrentHashMap<String, Int>()
        val articles = ConcurrentHashMap<Int, MutableMap<String, Any?>>()
        val comments = CopyOnWriteArrayList<MutableMap<String, Any?>>()
        val likes = ConcurrentHashMap.newKeySet<String>()
        /** Collections as "token/TypeValue/TypeIndex". */
        val collected = ConcurrentHashMap.newKeySet<String>()
        val tips = CopyOnWriteArrayList<Map<String, Any?>>()
        val goods = CopyOnWriteArrayList<Map<String, Any?>>()
        val feedback = CopyOnWriteArrayList<Map<String, Any?>>()
        /** The e-commerce home's sliders (MerchantSlider records). */
        val sliders = CopyOnWriteArrayList<Map<String, Any?>>()

        fun clear() {
            users.clear(); articles.clear(); comments.clear(); likes.clear(); collected.clear(); tips.clear(); goods.clear(); feedback.clear()
            sliders.clear()
        }
    }

    @JvmStatic
    val data = Data()

    /** Comments on comments (replies) carry this type; their ArticleId is the main comment's Idx. */
    const val REPLY = 11

    private fun int(call: Call, name: String): Int = call.bodyString(name)?.toIntOrNull() ?: 0

    /** The names of the files sent in the form field [name]. */
    private fun files(call: Call, name: String): List<String> = call.body.get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()

    private fun <T> page(call: Call, list: List<T>): List<T> {
        val page = int(call, "Page").coerceAtLeast(1)
        val size = int(call, "PageSize").takeIf { it > 0 } ?: 15
        return list.drop((page - 1) * size).take(size)
    }

    private fun pages(call: Call, count: Int): Int {
        val size = int(call, "PageSize").takeIf { it > 0 } ?: 15
        return (count + size - 1) / size
    }

    fun register(s: StandInServer) {
        // The e-commerce data's stamp follows its content, so a changed home reads as an update.
        s.route("POST", "api/Newspaper/GetUpdateTimeStamp") { call ->
            if (call.bodyString("TypeValue") != "1") return@route OldEndpoints.data.stamps[call.bodyString("TypeValue")]
                ?.let { Answer.ok(mapOf("TimeStamp" to it)) } ?: Answer.error(404, "没有该时间戳")
            // The e-commerce stamp is the sliders list's hashCode rather than a time, so it
            // changes only when the sliders' content does.
            Answer.ok(mapOf("TimeStamp" to data.sliders.hashCode().toString()))
        }
        s.route("POST", "api/Merchant/Index") { _ ->
            Answer.ok(mapOf("MerchantSlider" to data.sliders.toList(), "Subjects" to emptyList<Any>(),
                "HotRecommends" to emptyList<Any>(), "Classifys" to emptyList<Any>()))
        }
        s.route("POST", "api/Article/GetArticle") { call ->
            val article = data.articles[int(call, "ArticleId")] ?: return@route Answer.error(404, "no such article")
            val mine = "${call.bodyString("Token")}/${article["Id"]}"
            val collected = data.collected.contains("${call.bodyString("Token")}/${article["TypeValue"]}/${article["Id"]}")
            Answer.ok(article + mapOf("IsPraised" to if (data.likes.contains(mine)) 1 else 0, "IsCollected" to if (collected) 1 else 0,
                "CommentCount" to data.comments.count { it["ArticleId"] == article["Id"] && it["TypeValue"] != REPLY }))
        }
        s.route("POST", "api/Article/PostArticleZambia") { call ->
            val token = call.bodyString("Token") ?: return@route Answer.ok(mapOf("Result" to false, "Message" to "请登录"))
            val article = data.articles[int(call, "TypeIndex")] ?: return@route Answer.error(404, "no such article")
            if (data.likes.add("$token/${article["Id"]}")) article["ZambiaCount"] = ((article["ZambiaCount"] as? Int) ?: 0) + 1
            Answer.ok(mapOf("Result" to true, "Message" to "点赞成功", "Integral" to 0))
        }
        s.route("POST", "api/Article/PostCollection") { call -> collect(call, true) }
        s.route("POST", "api/Article/DeleteCollection") { call -> collect(call, false) }
        s.route("POST", "api/Article/Comment") { call ->
            val token = call.bodyString("Token")
            val user = data.users[token ?: ""] ?: return@route Answer.ok(mapOf("Result" to "false", "Message" to "请登录"))
            val detail = call.bodyString("Detail")
            if (detail.isNullOrBlank()) return@route Answer.ok(mapOf("Result" to "false", "Message" to "请输入评论内容"))
            // The commenter's name is always "user " followed by the id, and no points are given
            // ("Integral" 0).
            data.comments.add(mutableMapOf("Idx" to call.store.nextId(), "UserIdx" to user, "UserName" to "user $user",
                "Detail" to detail, "ArticleId" to int(call, "ArticleId"), "TypeValue" to int(call, "TypeValue"),
                "PostDate" to call.store.now(), "Token" to token))
            Answer.ok(mapOf("Result" to "true", "Message" to "评论成功", "Integral" to 0))
        }
        s.route("POST", "api/CommentApi/GetCommentList") { call ->
            val id = int(call, "Id")
            val type = int(call, "TypeValue")
            // A comment posted without a type belongs to the article whatever type its list asks for.
            val main = data.comments.filter { it["ArticleId"] == id && it["TypeValue"] != REPLY && (it["TypeValue"] == 0 || it["TypeValue"] == type) }
                .sortedByDescending { it["Idx"] as Int }
            val items = page(call, main).map { c ->
                val replies = data.comments.filter { it["TypeValue"] == REPLY && it["ArticleId"] == c["Idx"] }
                mapOf("MainComment" to c, "LayerCommentList" to replies, "LayerCount" to replies.size)
            }
            Answer.ok(mapOf("Status" to true, "Message" to "ok", "AllPage" to pages(call, main.size), "FloorCount" to main.size, "Data" to items))
        }
        s.route("POST", "api/Article/ApplyArticle") { call ->
            val subject = call.bodyString("Subject")
            val detail = call.bodyString("Detail")
            if (subject.isNullOrBlank() || detail.isNullOrBlank()) return@route Answer.error(400, "请填写报料内容")
            data.tips.add(mapOf("Uid" to call.bodyString("Uid"), "Subject" to subject, "Content" to detail,
                "ApplyName" to call.bodyString("UserName"), "ApplyTel" to call.bodyString("Tel"), "Address" to call.bodyString("Address"),
                "Status" to 0, "CreateDate" to call.store.now(), "FileType" to call.bodyString("QiniuFileType")?.toIntOrNull(),
                "PictrueList" to files(call, "Pictures"), "QiniuFile" to call.bodyString("QiniuFileKey")))
            Answer.ok(mapOf("Message" to "提交成功"))
        }
        s.route("POST", "api/Article/GetMyApplyList") { call ->
            val user = data.users[call.bodyString("Token") ?: ""] ?: return@route Answer.ok(mapOf("State" to false))
            val mine = data.tips.filter { it["Uid"] == user.toString() }.reversed()
            Answer.ok(mapOf("State" to true, "Model" to mapOf("Data" to page(call, mine), "AllPage" to pages(call, mine.size))))
        }
        s.route("POST", "api/User/QueryAddress") { call ->
            val token = call.bodyString("Token") ?: return@route Answer.ok(mapOf("Code" to 40001, "Message" to "请重新登录"))
            val mine = OldEndpoints.data.addresses.values.filter { it["Token"] == token }.sortedBy { it["ID"] as Int }
            Answer.ok(mapOf("Code" to 0, "Data" to mapOf("Data" to page(call, mine), "AllPage" to pages(call, mine.size))))
        }
        s.route("POST", "api/User/QueryIntegralCommodity") { call ->
            Answer.ok(mapOf("Code" to 0, "Data" to mapOf("Top" to emptyList<Any>(), "List" to page(call, data.goods))))
        }
        s.route("POST", "api/User/QueryMyIntegralOrders") { call ->
            val token = call.bodyString("Token") ?: return@route Answer.ok(mapOf("Code" to 40001, "Message" to "请重新登录"))
            val mine = OldEndpoints.data.orders.values.filter { it["Token"] == token && it["Type"] == "exchange" }
                .sortedByDescending { it["CreateDate"] as String }
                .map { mapOf("OrderId" to it["OrderID"], "CommodityName" to it["OrderName"], "TotalFee" to it["Price"].toString(), "OrdersState" to "已兑换", "CommodityImage" to it["Image"]) }
            Answer.ok(mapOf("Code" to 0, "Data" to mapOf("Data" to page(call, mine), "AllPage" to pages(call, mine.size))))
        }
        // Order states as the order lists read them: 0 unpaid, 1 paid and unused, 2 used (to review), 3 reviewed,
        // -1 closed, -2 refund asked; the list type asks for all (0), the unpaid (-1), the unused (1) or those to review (2).
        s.route("POST", "api/Pay/QueryUserOrders") { call ->
            val token = call.bodyString("Token") ?: return@route Answer.ok(mapOf("Code" to 40001, "Message" to "请重新登录"))
            val mine = OldEndpoints.data.orders.values.filter { it["Token"] == null || it["Token"] == token }
                .filter { int(call, "Type") == 0 || it["OrderStatus"] == (if (int(call, "Type") == -1) 0 else int(call, "Type")) }
            Answer.ok(mapOf("Code" to 0, "Data" to mapOf("Data" to page(call, mine), "AllPage" to pages(call, mine.size), "PayWays" to listOf("1", "2"))))
        }
        s.route("POST", "api/Pay/PrePay") { call ->
            // A WeChat prepay order for a stored unpaid order; the payment itself is the WeChat app's.
            val order = OldEndpoints.data.orders[call.bodyString("OrderID") ?: ""] ?: return@route Answer.ok(mapOf("Code" to 1, "Message" to "没有该订单"))
            if (order["OrderStatus"] != 0) return@route Answer.ok(mapOf("Code" to 1, "Message" to "订单不是待付款"))
            order["PayWay"] = call.bodyString("PayWay")
            // Every prepay answer carries the same fixed AppId, Mch_Id, nonce and "s" signature,
            // so it is no order WeChat Pay would accept. Only PayWay is stored on the order.
            Answer.ok(mapOf("Code" to 0, "Data" to mapOf("AppId" to "wx-standin", "Mch_Id" to "standin", "PrePayID" to "P" + call.store.nextId(),
                "Nonce_Str" to "n", "Time_Stamp" to (System.currentTimeMillis() / 1000).toString(), "Package" to "Sign=WXPay", "Sign" to "s", "OrderID" to order["OrderID"])))
        }
        s.route("POST", "api/Feedback/Post") { call ->
            val detail = call.bodyString("Detail") ?: call.bodyString("Content")
            if (detail.isNullOrBlank()) return@route Answer.ok(mapOf("Code" to 1, "Message" to "请输入反馈内容"))
            data.feedback.add(mapOf("Detail" to detail, "Token" to call.bodyString("Token")))
            Answer.ok(mapOf("Code" to 0, "Message" to "提交成功"))
        }
        // The device details are ignored: nothing is stored and the answer is always Code 0.
        s.route("POST", "api/Device/SaveDetailInfo") { _ -> Answer.ok(mapOf("Code" to 0, "Message" to "ok")) }
    }

    private fun collect(call: Call, add: Boolean): Answer {
        val token = call.bodyString("Token")
        if (token.isNullOrEmpty()) return Answer.ok(mapOf("Result" to false, "Message" to "请登录"))
        val key = "$token/${int(call, "TypeValue")}/${call.bodyString("TypeIndex")}"
        if (add) data.collected.add(key) else data.collected.remove(key)
        return Answer.ok(mapOf("Result" to true, "Message" to if (add) "收藏成功" else "取消收藏"))
    }

    /** The points mall's goods [id] (its "Integral" is its price in points), or null when the mall holds no such goods. */
    @JvmStatic
    fun goodsOf(id: String?): Map<String, Any?>? = data.goods.firstOrNull { it["GoodsID"].toString() == id }
}
