package server

import java.util.Collections
import java.util.WeakHashMap

/**
 * The endpoints of the timeline topic, "my help requests" and journalist help list screens
 * (part of [StandInServer]). Their records live in [TimelineAndJournalistData], one per [Store].
 *
 * - `cmsapi/app/timelines/{id}?page&rows`: `{"title", "style", "backgroundImage", "items"}`, the items a page at a time.
 * - `cmsapi/app/members/prove_assists?page&rows` (signed in): the member's own help requests.
 * - `cmsapi/app/proves/journalists?page&rows`: the journalists of the help list.
 * - `cmsapi/app/proves/{id}/journalist`: one of them with the count of his articles (the stored
 *   articles whose author he is); `.../journalist_articles?page&rows` lists those articles, and
 *   `.../journalist_replies?page&rows` the help requests addressed to him that he answered.
 */
object TimelineAndJournalistEndpoints {

    class TimelineAndJournalistData {
        val timelines: MutableMap<Int, Map<String, Any?>> = Collections.synchronizedMap(LinkedHashMap())
        val proveAssists: MutableMap<Int, MutableList<Map<String, Any?>>> = Collections.synchronizedMap(HashMap())
        val journalists: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
    }

    private val data: MutableMap<Store, TimelineAndJournalistData> = Collections.synchronizedMap(WeakHashMap())

    @JvmStatic
    fun data(store: Store): TimelineAndJournalistData = data.getOrPut(store) { TimelineAndJournalistData() }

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
        s.route("GET", "cmsapi/app/proves/{id}/journalist") { call ->
            val journalist = journalist(call) ?: return@route Answer.error(404, "no journalist")
            Answer.ok(journalist.filterKeys { it != "article" } + ("articleCount" to articles(call, journalist).size))
        }
        s.route("GET", "cmsapi/app/proves/{id}/journalist_articles") { call ->
            Answer.ok(call.page(articles(call, journalist(call) ?: return@route Answer.error(404, "no journalist"))))
        }
        s.route("GET", "cmsapi/app/proves/{id}/journalist_replies") { call ->
            val assists = data(call.store).proveAssists.let { synchronized(it) { it.values.flatten() } }
            Answer.ok(call.page(assists.filter { it["journalistId"] == call.pathInt("id") && !(it["content"] as String?).isNullOrEmpty() }))
        }
    }

    private fun journalist(call: Call): Map<String, Any?>? = data(call.store).journalists.toList().firstOrNull { it["id"] == call.pathInt("id") }

    private fun articles(call: Call, journalist: Map<String, Any?>): List<Map<String, Any?>> =
        call.store.articles().filter { it["author"] == journalist["displayName"] }.map { DetailEndpoints.articleItem(call, it) }
}
