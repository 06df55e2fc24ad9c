/*
 * Keeps the shell tabs' records in one HomeShellData per Store, held in a synchronized weak map so
 * that a Store no longer referenced elsewhere loses its entry. The GET routes only read those
 * records, and a record that is absent gives 404, or an empty list for the service groups. The two
 * POST routes append to the lists instead.
 */
package server

import java.util.Collections
import java.util.WeakHashMap

/**
 * The endpoints of the main screen's shell and its own tabs (part of [StandInServer]): the
 * service tab's groups, the web plug-in pages, the mine tab's settings, the popup ad, the version
 * check and the device registration. Their records live in [HomeShellData], one per [Store].
 *
 * - `cmsapi/app/pages/v2/service?type&id`: the service groups stored for that page id.
 * - `cmsapi/app/plugins/{id}`: `{"url": ...}` of a web plug-in page.
 * - `cmsapi/app/pages/v2/mine`: the mine tab's menus and bottom text.
 * - `cmsapi/app/popup_ads`: the popup ad (id 0 when there is none).
 * - `cmsapi/app/version?type`: the latest published version (404 when none is stored).
 * - `cmsapi/app/appusers` POST: records the device's registration.
 * - `cmsapi/app/feedbacks` POST: records the settings' feedback (its type and content).
 * - `cmsapi/app/pages/{id}?type`: `{"appColumnId": ...}`, the column that a single-column page shows.
 * - `cmsapi/app/pages/v2/multi_columns?id&type`: the columns of a multi-column page.
 * - `cmsapi/app/pages/v2/double_column?type&id`: the left and right column of a double-column page.
 * - `cmsapi/app/weather?cityKey`: today's weather of the city of that code (404 when none is stored).
 */
object HomeShellEndpoints {

    class HomeShellData {
        val serviceGroups: MutableMap<String, List<Map<String, Any?>>> = Collections.synchronizedMap(HashMap())
        val plugins: MutableMap<String, String> = Collections.synchronizedMap(HashMap())
        @Volatile var mineSettings: Map<String, Any?> =
            mapOf("horizontalMenus" to emptyList<Any>(), "verticalMenus" to emptyList<Any>(), "bottomTextList" to emptyList<Any>())
        @Volatile var popupAd: Map<String, Any?> = mapOf("id" to 0)
        @Volatile var version: Map<String, Any?>? = null
        val registrations: MutableList<String> = Collections.synchronizedList(ArrayList())
        val feedbacks: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
        val pageColumns: MutableMap<String, String> = Collections.synchronizedMap(HashMap())
        val multiColumns: MutableMap<String, List<Map<String, Any?>>> = Collections.synchronizedMap(HashMap())
        val doubleColumns: MutableMap<String, Map<String, Any?>> = Collections.synchronizedMap(HashMap())
        /** Today's weather by city code: {tempMax, tempMin, type}. */
        val weather: MutableMap<String, Map<String, Any?>> = Collections.synchronizedMap(HashMap())
    }

    private val data: MutableMap<Store, HomeShellData> = Collections.synchronizedMap(WeakHashMap())

    /** The shell records of [store]. */
    @JvmStatic
    fun data(store: Store): HomeShellData = data.getOrPut(store) { HomeShellData() }

    fun register(s: StandInServer) {
        s.route("GET", "cmsapi/app/pages/v2/service") { call ->
            val id = call.query["id"] ?: return@route Answer.error(400, "id is required")
            Answer.ok(data(call.store).serviceGroups[id] ?: emptyList<Any>())
        }
        s.route("GET", "cmsapi/app/plugins/{id}") { call ->
            val id = call.path["id"] ?: ""
            data(call.store).plugins[id]?.let { Answer.ok(mapOf("url" to it)) } ?: Answer.error(404, "no plug-in $id")
        }
        s.route("GET", "cmsapi/app/pages/v2/mine") { call -> Answer.ok(data(call.store).mineSettings) }
        s.route("GET", "cmsapi/app/popup_ads") { call -> Answer.ok(data(call.store).popupAd) }
        s.route("GET", "cmsapi/app/version") { call ->
            data(call.store).version?.let { Answer.ok(it) } ?: Answer.error(404, "no version")
        }
        s.route("POST", "cmsapi/app/appusers") { call ->
            data(call.store).registrations.add(call.body.toString())
            Answer.empty()
        }
        s.route("POST", "cmsapi/app/feedbacks") { call ->
            val content = call.bodyString("content") ?: return@route Answer.error(400, "content is required")
            data(call.store).feedbacks.add(mapOf("type" to call.body.get("type")?.asInt, "content" to content))
            Answer.empty()
        }
        s.route("GET", "cmsapi/app/pages/{id}") { call ->
            val id = call.path["id"] ?: ""
            data(call.store).pageColumns[id]?.let { Answer.ok(mapOf("appColumnId" to it)) } ?: Answer.error(404, "no page $id")
        }
        s.route("GET", "cmsapi/app/pages/v2/multi_columns") { call ->
            val id = call.query["id"] ?: return@route Answer.error(400, "id is required")
            val columns = data(call.store).multiColumns[id] ?: return@route Answer.error(404, "no page $id")
            Answer.ok(mapOf("timestamp" to 1L, "columns" to columns))
        }
        s.route("GET", "cmsapi/app/pages/v2/double_column") { call ->
            val id = call.query["id"] ?: return@route Answer.error(400, "id is required")
            data(call.store).doubleColumns[id]?.let { Answer.ok(it) } ?: Answer.error(404, "no page $id")
        }
        s.route("GET", "cmsapi/app/weather") { call ->
            val code = call.query["cityKey"] ?: return@route Answer.error(400, "cityKey is required")
            data(call.store).weather[code]?.let { Answer.ok(it) } ?: Answer.error(404, "no weather for $code")
        }
    }
}
