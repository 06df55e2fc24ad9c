package server

import java.util.Collections
import java.util.WeakHashMap

/**
 * More of the circle's (qzapi) endpoints of [StandInServer], beside [MediaEndpoints]: a member
 * shields a moment (and lists the moments shielded), blocks a member, and reads the reminders.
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
        s.route("GET", "qzapi/app/reminds") { call ->
            call.signedIn { Answer.ok(listBean(call, emptyList())) }
        }
    }
}
