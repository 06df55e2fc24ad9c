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
    }
}
