/*
 * Holds the account, mall and wallet records in maps keyed by user id, with every method
 * synchronized on the instance. Sign-ins, exchanges and invitations change points only through
 * addPoints, and red packets change the balance only through addFlow, so each total and its
 * history list are updated together. Most getters return copies of the records, but address and
 * wallet return the live map, so the caller's edits are stored.
 */
package server

/**
 * What the account, mall and wallet endpoints of [StandInServer] store beside its [Store]: the SMS
 * codes sent, each member's addresses, points and orders, the mall's goods and the wallets. A test
 * puts in what it needs through the put/add methods. Records are maps in the JSON shape of the
 * app's beans.
 */
class LoginData(private val store: Store) {

    /** The code every SMS carries; the stand-in sends nothing, so a test reads it from here. */
    val smsCode = "123456"

    private val smsSent = HashSet<String>()
    private val addresses = HashMap<Int, MutableList<MutableMap<String, Any?>>>()
    private val integral = HashMap<Int, Int>()
    private val members = HashMap<Int, Store.User>()
    private val history = HashMap<Int, MutableList<Map<String, Any?>>>()
    private val goods = LinkedHashMap<Int, MutableMap<String, Any?>>()
    private val orders = HashMap<Int, MutableList<MutableMap<String, Any?>>>()
    private val wallets = HashMap<Int, MutableMap<String, Any?>>()
    private val flows = HashMap<Int, MutableList<Map<String, Any?>>>()
    private val records = HashMap<Int, MutableList<MutableMap<String, Any?>>>()
    private val redPackets = HashMap<Int, MutableMap<String, Any?>>()

    // ---- SMS codes ----

    @Synchronized
    fun sendSms(phone: String) {
        smsSent.add(phone)
    }

    /** Whether a code was sent to [phone] and [code] is that code. */
    @Synchronized
    fun checkSms(phone: String, code: String?): Boolean = phone in smsSent && code == smsCode

    // ---- shipping addresses ----

    @Synchronized
    fun addresses(user: Store.User): List<Map<String, Any?>> = addresses[user.id]?.map { LinkedHashMap(it) } ?: emptyList()

    /** Adds an address (ShippingAddressItem); the member's first address is the default. */
    @Synchronized
    fun addAddress(user: Store.User, name: String, phone: String, zipCode: String, address: String): Int {
        val list = addresses.getOrPut(user.id) { ArrayList() }
        val id = store.nextId()
        list.add(linkedMapOf("id" to id, "name" to name, "phone" to phone, "zipCode" to zipCode, "address" to address, "isDefault" to list.isEmpty()))
        return id
    }

    @Synchronized
    fun address(user: Store.User, id: Int): MutableMap<String, Any?>? = addresses[user.id]?.firstOrNull { it["id"] == id }

    /** Makes [id] the member's only default address; false when there is no such address. */
    @Synchronized
    fun setDefault(user: Store.User, id: Int): Boolean {
        val list = addresses[user.id] ?: return false
        if (list.none { it["id"] == id }) return false
        for (item in list) item["isDefault"] = item["id"] == id
        return true
    }

    @Synchronized
    fun deleteAddress(user: Store.User, id: Int): Boolean = addresses[user.id]?.removeIf { it["id"] == id } == true

    // ---- points ----

    @Synchronized
    fun integral(user: Store.User): Int = integral[user.id] ?: 0

    /** Adds [amount] points to the member, listed in the points history under [title]. */
    @Synchronized
    fun addPoints(user: Store.User, title: String, amount: Int) {
        val total = integral(user) + amount
        integral[user.id] = total
        members[user.id] = user
        user.info["integral"] = total
        history.getOrPut(user.id) { ArrayList() }.add(0, linkedMapOf("title" to title, "content" to store.now(), "ownIntegral" to amount, "totalIntegral" to total))
    }

    /** The points a daily sign-in gives. */
    val signInPoints = 5
    private val signIns = HashMap<Int, String>()

    /** Signs [user] in for today: [signInPoints] points, listed as 签到; false when already signed in today. */
    @Synchronized
    fun signIn(user: Store.User): Boolean {
        val today = store.now().substring(0, 10)
        if (signIns.put(user.id, today) == today) return false
        user.info["isSignIn"] = true
        addPoints(user, "签到", signInPoints)
        return true
    }

    /** The member's points (PointBean); today's points are all the points gained today. */
    @Synchronized
    fun points(user: Store.User): Map<String, Any?> {
        val list = history[user.id]?.toList() ?: emptyList()
        val today = store.now().substring(0, 10)
        val todayPoints = list.filter { (it["content"] as String).startsWith(today) && (it["ownIntegral"] as Int) > 0 }.sumOf { it["ownIntegral"] as Int }
        return linkedMapOf("integral" to integral(user), "todayIntegral" to todayPoints, "integralList" to list)
    }

    /** The members ranked by points, highest first (PointRankItem), the asking member last too. */
    @Synchronized
    fun ranking(user: Store.User): List<Map<String, Any?>> {
        val ranked = integral.entries.sortedByDescending { it.value }
        val items = ranked.mapIndexed { i, e ->
            val member = members[e.key]
            linkedMapOf<String, Any?>("headImage" to (member?.info?.get("headImage") ?: ""), "integral" to e.value.toString(),
                "isCurrentMember" to (e.key == user.id), "nickName" to (member?.info?.get("nickName") ?: ""), "ranking" to i + 1)
        }.toMutableList()
        val mine = items.firstOrNull { it["isCurrentMember"] == true }
            ?: linkedMapOf("headImage" to (user.info["headImage"] ?: ""), "integral" to "0", "isCurrentMember" to true, "nickName" to user.info["nickName"], "ranking" to items.size + 1)
        items.add(LinkedHashMap(mine))
        return items
    }

    /** The member's points config (PointConfig): their points and ranking in the all-time list. */
    @Synchronized
    fun pointConfig(user: Store.User): Map<String, Any?> {
        val rank = ranking(user).last()["ranking"]
        return linkedMapOf("integral" to integral(user), "integralLevel" to "", "isEnabledAllRanking" to true,
            "isEnabledMonthRanking" to false, "isEnabledQuarterRanking" to false, "isEnabledYearRanking" to false,
            "allRanking" to rank, "monthRanking" to 0, "quarterRanking" to 0, "yearRanking" to 0)
    }

    // ---- the mall and exchange orders ----

    /** A mall item (GoodsItem / CommodityDetailBean); [price] in points. */
    @Synchronized
    fun addGoods(name: String, price: Int, inventory: Int, limitBuyCount: Int = 0): Int {
        val id = store.nextId()
        goods[id] = linkedMapOf("id" to id, "displayName" to name, "description" to name, "image" to "", "price" to price,
            "inventory" to inventory, "limitBuyCount" to limitBuyCount)
        return id
    }

    @Synchronized
    fun goods(): List<Map<String, Any?>> = goods.values.map { LinkedHashMap(it) }

    @Synchronized
    fun goods(id: Int): Map<String, Any?>? = goods[id]?.let { LinkedHashMap(it) }

    /**
     * Exchanges [count] of the item for points and records the order; answers the reason when the
     * item, the address, the stock, the limit or the points don't allow it, null on success.
     */
    @Synchronized
    fun exchange(user: Store.User, goodsId: Int, addressId: Int, count: Int): String? {
        val item = goods[goodsId] ?: return "商品不存在"
        val address = address(user, addressId) ?: return "收货地址不存在"
        if (count < 1) return "兑换数量错误"
        val inventory = item["inventory"] as Int
        if (inventory < count) return "库存不足"
        val limit = item["limitBuyCount"] as Int
        if (limit in 1 until count) return "超过限购数量"
        val price = item["price"] as Int
        val fee = price * count
        if (integral(user) < fee) return "积分不足"
        item["inventory"] = inventory - count
        addPoints(user, "兑换" + item["displayName"], -fee)
        val id = store.nextId()
        orders.getOrPut(user.id) { ArrayList() }.add(0, linkedMapOf(
            "id" to id, "orderNumber" to "NO$id", "goodsId" to goodsId, "goodsName" to item["displayName"], "goodsImage" to item["image"],
            "description" to item["description"], "price" to price, "count" to count, "totalFee" to fee, "status" to 0,
            "createTime" to store.now(), "logisticsInfo" to "", "orderInfo" to address["name"].toString() + " " + address["phone"] + " " + address["address"]))
        return null
    }

    @Synchronized
    fun orders(user: Store.User): List<Map<String, Any?>> = orders[user.id]?.map { LinkedHashMap(it) } ?: emptyList()

    @Synchronized
    fun order(user: Store.User, id: Int): Map<String, Any?>? = orders[user.id]?.firstOrNull { it["id"] == id }?.let { LinkedHashMap(it) }

    // ---- the wallet ----

    /** The member's wallet (WalletInfoBean); status 2 is a frozen wallet. */
    @Synchronized
    fun wallet(user: Store.User): MutableMap<String, Any?> = wallets.getOrPut(user.id) {
        linkedMapOf("balance" to 0.0, "cashBalance" to 0.0, "costType" to 0, "costValue" to 0.0, "isEnabledRecharge" to true,
            "isEnabledWithdraw" to true, "rechargeMaxAmount" to 500.0, "status" to 1)
    }

    /**
     * Adds [amount] to the balance and lists it in the account flow (AccountFlowItem; trade types as
     * the app's AccountFlowAdapter names them: 1 recharge, 2 red packet, 3 withdraw, 4 activity)
     * and, for a recharge or withdrawal, in the records (RecordItem, whose amount is unsigned: the
     * screens prefix it by the record type).
     */
    @Synchronized
    fun addFlow(user: Store.User, tradeType: Int, amount: Double, title: String) {
        val wallet = wallet(user)
        val balance = (wallet["balance"] as Double) + amount
        wallet["balance"] = balance
        wallet["cashBalance"] = balance
        val now = store.now()
        flows.getOrPut(user.id) { ArrayList() }.add(0, linkedMapOf("amount" to amount, "tradeType" to tradeType, "tradeTime" to now))
        if (tradeType == 1 || tradeType == 3) {
            val id = store.nextId()
            records.getOrPut(user.id) { ArrayList() }.add(0, linkedMapOf(
                "id" to id.toString(), "tradeTime" to now, "month" to now.substring(0, 7), "monthAmount" to Math.abs(amount), "title" to title,
                "amount" to Math.abs(amount), "type" to tradeType, "status" to 1, "createTime" to now, "source" to title, "flowId" to "F$id", "balance" to balance))
        }
    }

    @Synchronized
    fun flows(user: Store.User): List<Map<String, Any?>> = flows[user.id]?.toList() ?: emptyList()

    /** The recharge (type 1) or withdrawal (type 3) records. */
    @Synchronized
    fun records(user: Store.User, type: Int): List<Map<String, Any?>> = records[user.id]?.filter { it["type"] == type }?.map { LinkedHashMap(it) } ?: emptyList()

    @Synchronized
    fun record(user: Store.User, id: String): Map<String, Any?>? = records[user.id]?.firstOrNull { it["id"] == id }?.let { LinkedHashMap(it) }

    /** A red packet activity of [type] that opens for [amount] (0 opens without a win). */
    @Synchronized
    fun putRedPacket(type: Int, title: String, amount: Double, times: Int) {
        redPackets[type] = linkedMapOf("type" to type, "title" to title, "cover" to "", "amount" to amount, "leftJoinTimes" to times)
    }

    /** The red packet of [type] (RedPacketBean); without an activity, isHasRedpacketActivity is false. */
    @Synchronized
    fun redPacket(type: Int): Map<String, Any?> {
        val packet = redPackets[type]
        return linkedMapOf("type" to type, "isHasRedpacketActivity" to (packet != null && (packet["leftJoinTimes"] as Int) > 0),
            "cover" to (packet?.get("cover") ?: ""), "title" to (packet?.get("title") ?: ""), "leftJoinTimes" to (packet?.get("leftJoinTimes") ?: 0))
    }

    /** Opens the red packet of [type] (RedPacketInfo): a win goes to the balance as a red packet flow. */
    @Synchronized
    fun openRedPacket(user: Store.User, type: Int): Map<String, Any?>? {
        val packet = redPackets[type] ?: return null
        val left = packet["leftJoinTimes"] as Int
        if (left <= 0) return null
        packet["leftJoinTimes"] = left - 1
        val amount = packet["amount"] as Double
        if (amount > 0) addFlow(user, 2, amount, packet["title"].toString())
        return linkedMapOf("isWin" to (amount > 0), "amount" to amount, "notWinMessage" to if (amount > 0) "" else "很遗憾，未中奖", "leftJoinTimes" to left - 1)
    }

    // ---- invitations ----

    private val inviteCodes = HashMap<String, Store.User>()
    private val invites = HashMap<Int, MutableList<Map<String, Any?>>>()
    private val invitedBy = HashMap<Int, Int>()

    /** The points an inviter earns for each member who fills in the inviter's code. */
    val invitePoints = 10

    /** Gives [user] the invite code [code] (the member's inviteCode). */
    @Synchronized
    fun putInviteCode(user: Store.User, code: String) {
        user.info["inviteCode"] = code
        inviteCodes[code] = user
    }

    /** The member's invitations (InviteBean): whom the member invited, and whether the member filled in a code. */
    @Synchronized
    fun inviteInfo(user: Store.User): Map<String, Any?> {
        val list = invites[user.id]?.toList() ?: emptyList()
        return linkedMapOf("myInviteCount" to list.size, "myInviteIntegral" to list.sumOf { it["invitedIntegral"] as Int },
            "isInvited" to (user.id in invitedBy), "downloadUrl" to "", "myInviteList" to list)
    }

    /** [user] fills in [code]: its owner lists the member and earns [invitePoints]; the error text when that can't be. */
    @Synchronized
    fun acceptInvite(user: Store.User, code: String): String? {
        if (user.id in invitedBy) return "您已填写过邀请码"
        val inviter = inviteCodes[code] ?: return "邀请码不存在"
        if (inviter.id == user.id) return "不能填写自己的邀请码"
        invitedBy[user.id] = inviter.id
        invites.getOrPut(inviter.id) { ArrayList() }.add(0, linkedMapOf(
            "invitedIntegral" to invitePoints, "invitedName" to user.info["nickName"], "invitedTime" to store.now()))
        addPoints(inviter, "邀请好友", invitePoints)
        return null
    }

    // ---- my comments ----

    /**
     * The member's comments on the stored articles (MyCommentItem), newest first; with [replies], each
     * reply to them instead. The stored comments carry the writer's nickname, so the member is
     * matched by it.
     */
    @Synchronized
    fun myComments(user: Store.User, replies: Boolean): List<Map<String, Any?>> {
        val items = ArrayList<Map<String, Any?>>()
        for (article in store.articles()) {
            val id = (article["id"] as Number).toInt()
            val brief = linkedMapOf("id" to id, "link" to (article["link"] ?: ""), "title" to article["title"], "type" to (article["type"] ?: 0))
            for (comment in store.comments(id)) {
                if (comment["nickName"] != user.info["nickName"]) continue
                if (!replies) {
                    items.add(linkedMapOf("article" to brief, "comment" to comment))
                    continue
                }
                @Suppress("UNCHECKED_CAST")
                for (reply in comment["replies"] as List<Map<String, Any?>>) {
                    items.add(linkedMapOf("article" to brief, "reply" to reply, "comment" to comment))
                }
            }
        }
        return items
    }
}
