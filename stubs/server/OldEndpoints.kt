package server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The other version's endpoints (part of [StandInServer]): the shop orders (detail, refund, review,
 * points exchange, promotion order), delivery addresses, the interaction / report / question lists
 * and the user's points. Its callers name the user by the "Token" they send (body or query); answers
 * carry `Code` 0 on success, as the other version's beans read them.
 */
object OldEndpoints {

    /** The data the other version's endpoints hold (tests put in and read what they need). */
    class Data {
        val orders = ConcurrentHashMap<String, MutableMap<String, Any?>>()
        val orderComments = CopyOnWriteArrayList<Map<String, Any?>>()
        val addresses = ConcurrentHashMap<Int, MutableMap<String, Any?>>()
        val interactions = CopyOnWriteArrayList<Map<String, Any?>>()
        val reports = CopyOnWriteArrayList<Map<String, Any?>>()
        val questions = CopyOnWriteArrayList<Map<String, Any?>>()
        val points = ConcurrentHashMap<String, Int>()
        val articles = CopyOnWriteArrayList<Map<String, Any?>>()
        val hotKeys = CopyOnWriteArrayList<String>()

        fun clear() {
            orders.clear(); orderComments.clear(); addresses.clear(); interactions.clear()
            reports.clear(); questions.clear(); points.clear(); articles.clear(); hotKeys.clear()
        }
    }

    @JvmStatic
    val data = Data()

    private fun ok(data: Any? = null): Answer = Answer.ok(mapOf("Code" to 0, "Message" to "ok", "Data" to data))

    private fun fail(message: String): Answer = Answer.ok(mapOf("Code" to 1, "Message" to message))

    private fun token(call: Call): String? =
        call.bodyString("Token") ?: call.query["Token"] ?: call.query["token"]

    private fun mine(call: Call, list: List<Map<String, Any?>>): List<Map<String, Any?>> {
        val token = token(call)
        return list.filter { it["Token"] == null || it["Token"] == token }
    }

    fun register(s: StandInServer) {
        s.route("POST", "api/Pay/GetOrderDetail") { call ->
            val order = data.orders[call.bodyString("OrderID") ?: ""] ?: return@route fail("没有该订单")
            ok(order)
        }
        s.route("POST", "api/Pay/ApplyRefund") { call ->
            val order = data.orders[call.bodyString("OrderID") ?: ""] ?: return@route fail("没有该订单")
            order["OrderStatus"] = -2
            ok(order)
        }
        s.route("POST", "api/Merchant/PostOrderComment") { call ->
            val order = data.orders[call.bodyString("OrderID") ?: ""] ?: return@route fail("没有该订单")
            val detail = call.bodyString("Detail")
            if (detail.isNullOrBlank()) return@route fail("请输入评价内容")
            data.orderComments.add(mapOf("OrderID" to order["OrderID"], "Detail" to detail, "Grade" to call.bodyString("Grade")))
            order["Comment"] = detail
            order["OrderStatus"] = 3
            ok(order)
        }
        for (path in listOf("api/Commodity/Exchange", "api/Pay/CreatePromotionOrder")) {
            s.route("POST", path) { call ->
                val id = "O" + call.store.nextId()
                // An exchange of the points mall's goods costs its points, which the user must have.
                val goods = Old3Endpoints.goodsOf(call.bodyString("GoodsID"))
                val cost = (goods?.get("Integral") as? Number)?.toInt() ?: 0
                val left = (data.points[token(call) ?: ""] ?: 0) - cost
                if (goods != null && left < 0) return@route fail("城币不足")
                if (goods != null) data.points[token(call)!!] = left
                val order = mutableMapOf<String, Any?>("OrderID" to id, "OrderName" to (goods?.get("Title") ?: "goods " + (call.bodyString("GoodsID") ?: call.bodyString("PromotionsIdx"))),
                    "OrderStatus" to if (goods != null) 1 else 0, "Count" to 1, "Price" to cost.toDouble(), "CreateDate" to call.store.now(), "Token" to token(call),
                    "Type" to if (goods != null) "exchange" else null, "Image" to (goods?.get("Image") ?: ""))
                data.orders[id] = order
                ok(order)
            }
        }
        s.route("POST", "api/User/Address/create") { call -> saveAddress(call, call.store.nextId()) }
        s.route("POST", "api/User/Address/update") { call ->
            val id = call.bodyString("ID")?.toIntOrNull() ?: return@route fail("没有该地址")
            if (!data.addresses.containsKey(id)) return@route fail("没有该地址")
            saveAddress(call, id)
        }
        s.route("POST", "api/Interaction/GetInteractionList") { _ -> ok(mapOf("Items" to data.interactions.toList(), "AllPage" to 1)) }
        s.route("POST", "api/Interaction/GetMyInteractionList") { call -> ok(mapOf("Items" to mine(call, data.interactions), "AllPage" to 1)) }
        s.route("POST", "api/Report/GetMyReportList") { call -> ok(mapOf("Items" to mine(call, data.reports), "AllPage" to 1)) }
        s.route("POST", "api/Expert/GetMyQuestionList") { call -> ok(mapOf("Items" to mine(call, data.questions), "AllPage" to 1)) }
        s.route("POST", "api/Article/SearchArticle") { call ->
            val key = call.bodyString("KeyWord") ?: ""
            val found = data.articles.filter { key.isNotEmpty() && (it["Title"] as? String ?: "").contains(key) }
            val page = (call.bodyString("PageIndex")?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val size = (call.bodyString("PageSize")?.toIntOrNull() ?: 15).coerceAtLeast(1)
            Answer.ok(mapOf("ArticleList" to found.drop((page - 1) * size).take(size)))
        }
        s.route("GET", "api/Article/GetSearchKeys") { _ -> Answer.ok(mapOf("HotKeys" to data.hotKeys.toList())) }
        s.route("GET", "api/User/GetUserinfoByToken") { call ->
            val token = token(call) ?: return@route fail("未登录")
            Answer.ok(mapOf("Code" to 0, "Integral" to (data.points[token] ?: 0), "Token" to token))
        }
    }

    private fun saveAddress(call: Call, id: Int): Answer {
        if (call.bodyString("Name").isNullOrBlank() || call.bodyString("Address").isNullOrBlank()) return fail("请填写完整")
        data.addresses[id] = mutableMapOf("ID" to id, "Name" to call.bodyString("Name"), "PhoneNum" to call.bodyString("PhoneNum"),
            "ZipCode" to call.bodyString("ZipCode"), "Address" to call.bodyString("Address"), "Token" to token(call))
        return ok(data.addresses[id])
    }
}
