package server

import java.util.Collections
import java.util.WeakHashMap

/**
 * More of the circle's (qzapi) endpoints of [StandInServer], beside [MediaEndpoints]: a member
 * shields a moment (and lists the moments shielded), blocks a member (and lists the blocked), reads
 * the reminders (the likes and comments that others gave to the member's moments), searches members,
 * topics and activities, sees the members recommended to follow and a topic's contributor ranking.
 * The moments themselves are those of [MediaEndpoints.data]. Registered before [MediaEndpoints], so
 * that "moments/shields" is not taken for "moments/{id}".
 */
object QuanEndpoints {

    private val shields: MutableMap<Store, MutableMap<Int, MutableList<Int>>> = Collections.synchronizedMap(WeakHashMap())
    private val blocks: MutableMap<Store, MutableMap<Int, MutableSet<Int>>> = Collections.synchronizedMap(WeakHashMap())

    /** The ids of the moments that [memberId] shielded, the latest first. */
    @JvmStatic
    fun shielded(store: Store, memberId: Int): List<Int> = synchronized(shields) {
        shields[store]?.get(memberId)?.toList() ?: emptyList()
    }

    /** The ids of the members that [memberId] blocked. */
    @JvmStatic
    fun blocked(store: Store, memberId: Int): Set<Int> = synchronized(blocks) {
        blocks[store]?.get(memberId)?.toSet() ?: emptySet()
    }

    private fun listBean(call: Call, all: List<Any?>): Map<String, Any?> =
        mapOf("totle" to all.size, "page" to call.queryInt("page", 1), "rows" to call.queryInt("rows", 20), "items" to call.page(all))

    fun register(s: StandInServer) {
        s.route("POST", "qzapi/app/moments/{id}/shield") { call ->
            call.signedIn { user ->
                val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad moment id")
                if (MediaEndpoints.data(call.store).moment(id) == null) return@signedIn Answer.error(404, "no moment $id")
                synchronized(shields) {
                    val list = shields.getOrPut(call.store) { HashMap() }.getOrPut(user.id) { ArrayList() }
                    list.remove(id)
                    list.add(0, id)
                }
                Answer.empty()
            }
        }
        s.route("DELETE", "qzapi/app/moments/{id}/shield") { call ->
            call.signedIn { user ->
                val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad moment id")
                val removed = synchronized(shields) { shields[call.store]?.get(user.id)?.remove(id) == true }
                if (removed) Answer.empty() else Answer.error(404, "moment $id is not shielded")
            }
        }
        s.route("GET", "qzapi/app/moments/shields") { call ->
            call.signedIn { user ->
                val d = MediaEndpoints.data(call.store)
                Answer.ok(listBean(call, shielded(call.store, user.id).mapNotNull { d.moment(it) }.map { d.momentItem(it, user) }))
            }
        }
        s.route("POST", "qzapi/app/members/{id}/block") { call ->
            call.signedIn { user ->
                val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad member id")
                if (id == user.id) return@signedIn Answer.error(400, "不能拉黑自己")
                synchronized(blocks) { blocks.getOrPut(call.store) { HashMap() }.getOrPut(user.id) { HashSet() }.add(id) }
                Answer.empty()
            }
        }
        s.route("DELETE", "qzapi/app/members/{id}/block") { call ->
            call.signedIn { user ->
                val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad member id")
                val removed = synchronized(blocks) { blocks[call.store]?.get(user.id)?.remove(id) == true }
                if (removed) Answer.empty() else Answer.error(404, "member $id is not blocked")
            }
        }
        // The signed-in member's likes and comments on moments, the latest first
        s.route("GET", "qzapi/app/members/interacts") { call ->
            call.signedIn { user -> Answer.ok(listBean(call, MediaEndpoints.data(call.store).interacts(user))) }
        }
        s.route("GET", "qzapi/app/members/blocks") { call ->
            call.signedIn { user ->
                val d = MediaEndpoints.data(call.store)
                Answer.ok(listBean(call, blocked(call.store, user.id).map { d.contact(it, user) }))
            }
        }
        s.route("GET", "qzapi/app/members/recommends") { call ->
            call.signedIn { user ->
                val d = MediaEndpoints.data(call.store)
                // the newest members first
                val members = d.memberIds().sortedDescending().filter { it != user.id }.map { d.contact(it, user) }.filter { it["isFans"] != true }
                Answer.ok(listBean(call, members))
            }
        }
        // type 1: @ mentions (none are kept), 2: likes, 3: comments that others gave to the member's moments
        s.route("GET", "qzapi/app/reminds") { call ->
            call.signedIn { user ->
                val d = MediaEndpoints.data(call.store)
                val mine = d.moments().filter { it["memberId"] == user.id }
                fun remind(moment: Map<String, Any?>, memberId: Int, content: String, time: Any?): Map<String, Any?> {
                    val who = d.contact(memberId, user)
                    return mapOf("id" to moment["id"], "memberName" to who["nickName"], "memberPhoto" to who["image"], "memberId" to memberId,
                        "content" to content, "operationTime" to (time ?: ""), "mediaUrls" to moment["mediaUrls"], "mediaType" to moment["mediaType"])
                }
                val reminds = when (call.queryInt("type", 1)) {
                    2 -> mine.flatMap { m -> d.likers(m["id"] as Int).filter { it != user.id }.map { remind(m, it, m["content"] as String, null) } }
                    3 -> mine.flatMap { m ->
                        d.comments(m["id"] as Int).filter { it["memberId"] != user.id }
                            .map { remind(m, it["memberId"] as Int, it["comment"] as String, it["commentTime"]) }
                    }
                    else -> emptyList()
                }
                Answer.ok(listBean(call, reminds))
            }
        }
        s.route("GET", "qzapi/app/search") { call ->
            val d = MediaEndpoints.data(call.store)
            val user = call.accessToken?.let { call.store.userByToken(it) }
            val keyword = call.query["keyword"]?.trim() ?: ""
            val rows = call.queryInt("rows", 3)
            fun found(all: List<Map<String, Any?>>, field: String): Map<String, Any?> {
                val hits = all.filter { (it[field] as? String)?.contains(keyword) == true }
                return mapOf("totle" to hits.size, "page" to 1, "rows" to rows, "items" to hits.take(rows))
            }
            Answer.ok(mapOf("searchKey" to keyword,
                "members" to found(d.memberIds().map { d.contact(it, user) }, "nickName"),
                "topics" to found(d.topics(), "name"),
                "activities" to found(d.activities().map { d.activityItem(it, user) }, "name")))
        }
        // The contributors of a topic by their moments in it, the most first; the asking member's own
        // row comes last (the page shows it apart).
        s.route("GET", "qzapi/app/topics/{id}/ranks") { call ->
            call.signedIn { user ->
                val d = MediaEndpoints.data(call.store)
                val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad topic id")
                if (d.topic(id) == null) return@signedIn Answer.error(404, "no topic $id")
                val counts = d.moments().filter { it["topicId"] == id }.groupingBy { it["memberId"] as Int }.eachCount()
                    .entries.sortedByDescending { it.value }
                fun row(rank: Int, memberId: Int, count: Int): Map<String, Any?> {
                    val who = d.contact(memberId, user)
                    return mapOf("ranking" to (if (rank > 0) rank.toString() else "-"), "nickName" to who["nickName"],
                        "isCurrentMember" to (memberId == user.id), "headImage" to who["image"], "integral" to count.toString())
                }
                val rows = counts.mapIndexed { i, e -> row(i + 1, e.key, e.value) }
                val mine = counts.indexOfFirst { it.key == user.id }
                Answer.ok(rows + row(mine + 1, user.id, counts.getOrNull(mine)?.value ?: 0))
            }
        }
    }
}
