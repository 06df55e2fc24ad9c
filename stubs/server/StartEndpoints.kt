package server

import java.text.SimpleDateFormat
import java.util.Locale

/** The start's endpoints (part of [StandInServer]): tenant config, global config, navigators. */
object StartEndpoints {

    fun register(s: StandInServer) {
        s.route("GET", "cmsapi/tenements/{id}") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad tenement id")
            call.store.tenement(id)?.let { Answer.ok(it) } ?: Answer.error(404, "no tenement $id")
        }
        s.route("GET", "cmsapi/app/appconfigs/v2") { call ->
            val id = call.query["tenementId"]?.toIntOrNull() ?: return@route Answer.error(400, "tenementId is required")
            call.store.appConfig(id)?.let { Answer.ok(it) } ?: Answer.error(404, "no app config for tenement $id")
        }
        s.route("GET", "cmsapi/app/article_navigators") { call ->
            val id = call.query["tenementId"]?.toIntOrNull() ?: return@route Answer.error(400, "tenementId is required")
            val now = System.currentTimeMillis()
            // Only the navigators whose time window holds now; an empty or unreadable time is open.
            Answer.ok(call.store.navigators(id).filter {
                val start = millis(it["startTime"])
                val end = millis(it["endTime"])
                (start == null || start <= now) && (end == null || now <= end)
            })
        }
    }

    private fun millis(value: Any?): Long? {
        val text = value as? String ?: return null
        if (text.isEmpty()) return null
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text)?.time
        } catch (e: Exception) {
            null
        }
    }
}
