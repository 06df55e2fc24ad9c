package server

import java.util.Collections
import java.util.WeakHashMap

/**
 * The endpoints of the timeline topic, "my help requests" and journalist help list screens
 * (part of [StandInServer]). Their records live in [Home4Data], one per [Store].
 *
 * - `cmsapi/app/timelines/{id}?page&rows`: `{"title", "style", "backgroundImage", "items"}`, the items a page at a time.
 * - `cmsapi/app/members/prove_assists?page&rows` (signed in): the member's own help requests.
 * - `cmsapi/app/proves/journalists?page&rows`: the journalists of the help list.
 */
object Home4Endpoints {

    class Home4Data {
        val timelines: MutableMap<Int, Map<String, Any?>> = Collections.synchronizedMap(LinkedHashMap())
        val proveAssists: MutableMap<Int, MutableList<Map<String, Any?>>> = Collections.synchronizedMap(HashMap())
        val journalists: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
    }

    private val data: MutableMap<Store, Home4Data> = Collections.synchronizedMap(WeakHashMap())

    @JvmStatic
    fun data(store: Store): Home4Data = data.getOrPut(store) { Home4Data() }

    fun register(s: StandInServer) {
        s.route("GET", "cmsapi/app/timelines/{id}") { call ->
            val timeline = data(call.store).timelines[call.pathInt("id")] ?: return@route Answer.error(404, "no timeline")
            @Suppress("UNCHECKED_CAST")
            Answer.ok(LinkedHashMap(timeline).apply { put("items", call.page(timeline["items"] as List<Any?>)) })
        }
        s.route("GET", "cmsapi/app/members/prove_assists") { call ->
            call.signedIn { user -> Answer.ok(call.page(data(call.store).proveAssists[user.id]?.toList() ?: emptyList())) }
        }
        s.route("GET", "cmsapi/app/proves/journalists") { call -> Answer.ok(call.page(data(call.store).journalists.toList())) }
    }
}
