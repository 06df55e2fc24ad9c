package server

import java.util.Collections
import java.util.WeakHashMap

/**
 * Endpoints of the other version's regional screens (yanbian, yintan, hudong), at the paths their
 * full URLs keep after ServerSetting.rebase: the column list of a type (Article/Classify), the
 * leaders of a column (PageIndex from 1), a volunteer's sign-up details and the sign-up itself. The old screens send
 * their token as a "Token" body or query value.
 */
object Old2Endpoints {

    /** The data of these endpoints for one server's store. */
    class Data {
        /** Columns by TypeId, in the ClassifyInfo shape (Id, Name, ...). */
        val classifies: MutableMap<String, MutableList<Map<String, Any?>>> = Collections.synchronizedMap(HashMap())
        /** Leaders by column id, in the LeaderResult.Data.Model shape (H5Url, Name, Post, Image). */
        val leaders: MutableMap<Long, MutableList<Map<String, Any?>>> = Collections.synchronizedMap(HashMap())
        /** Sign-up details by token (ApplyName, Sex, Age, Tel, IDNumber, CompanyName). */
        val applicants: MutableMap<String, Map<String, Any?>> = Collections.synchronizedMap(HashMap())
        /** Sign-ups by volunteer activity id: token and details. */
        val signUps: MutableMap<Int, MutableList<Pair<String, Map<String, Any?>>>> = Collections.synchronizedMap(HashMap())
    }

    private val data = Collections.synchronizedMap(WeakHashMap<Store, Data>())

    @JvmStatic
    fun data(store: Store): Data = data.getOrPut(store) { Data() }

    private fun token(call: Call): String? = call.query["Token"]?.takeIf { it.isNotEmpty() } ?: call.bodyString("Token")?.takeIf { it.isNotEmpty() }

    private fun number(call: Call, name: String): Long? {
        val e = call.body.get(name)
        return if (e == null || e.isJsonNull) null else e.asLong
    }

    fun register(s: StandInServer) {
        s.route("POST", "api/Article/Classify") { call ->
            Answer.ok(data(call.store).classifies[call.bodyString("TypeId") ?: ""] ?: emptyList<Any>())
        }
        s.route("POST", "api/Leader/GetLeaderList") { call ->
            val all = data(call.store).leaders[number(call, "ClassifyId") ?: 0L] ?: emptyList<Map<String, Any?>>()
            val rows = 10
            val from = (((number(call, "PageIndex") ?: 1L).toInt() - 1) * rows).coerceIn(0, all.size)
            Answer.ok(mapOf("Data" to mapOf("Data" to all.subList(from, minOf(all.size, from + rows)))))
        }
        s.route("POST", "api/VolunteerActivity/GetApplyPersonDetail") { call ->
            val token = token(call) ?: return@route Answer.ok(mapOf("Message" to "未登录"))
            Answer.ok(mapOf("Message" to "返回成功", "Data" to (data(call.store).applicants[token] ?: emptyMap())))
        }
        s.route("POST", "api/VolunteerActivity/ActivityApplyPersonSave") { call ->
            val token = token(call) ?: return@route Answer.ok(mapOf("Message" to "未登录"))
            val activityId = call.queryInt("VolunteerActivityId", 0)
            val person = mapOf(
                "ApplyName" to call.bodyString("ApplyName"), "Sex" to call.bodyString("Sex"),
                "Age" to call.bodyString("Age"), "Tel" to call.bodyString("Tel"),
                "IDNumber" to call.bodyString("IDNumber"), "CompanyName" to call.bodyString("CompanyName")
            )
            val d = data(call.store)
            d.applicants[token] = person
            d.signUps.getOrPut(activityId) { Collections.synchronizedList(ArrayList()) }.add(token to person)
            Answer.ok(mapOf("Message" to "报名成功"))
        }
    }
}
