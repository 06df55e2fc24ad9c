package server

import java.util.Collections
import java.util.WeakHashMap

/**
 * Endpoints of the other version's regional screens (yanbian, yintan), at the paths their full URLs
 * keep after ServerSetting.rebase: the column list of a type (Article/Classify), the leaders of a
 * column, the life-service posts of a category or keyword, the volunteer activities (by state and
 * type, collected or joined), a volunteer's sign-up details and the sign-up itself. Pages count
 * from PageIndex 1. The old screens send their token as a "Token" body or query value.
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
        /** Volunteer activities, in the NeedHelp.Needhelpbean shape (Idx, Title, ActivityTime, ImageSrc, Status, Url) plus ClassifyId. */
        val volunteerActivities: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
        /** The volunteer activity states offered as a filter ({Text, Value}). */
        val volunteerStates: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
        /** Volunteer activity ids a token has collected. */
        val volunteerCollected: MutableMap<String, MutableList<Int>> = Collections.synchronizedMap(HashMap())
        /** Life-service posts, in the YingtanLifeResult.Model shape (Idx, Title, Detail, Phone, ClassifyIdx, ...). */
        val lifePosts: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
    }

    private val data = Collections.synchronizedMap(WeakHashMap<Store, Data>())

    @JvmStatic
    fun data(store: Store): Data = data.getOrPut(store) { Data() }

    private fun token(call: Call): String? = call.query["Token"]?.takeIf { it.isNotEmpty() } ?: call.bodyString("Token")?.takeIf { it.isNotEmpty() }

    private fun number(call: Call, name: String): Long? {
        val e = call.body.get(name)
        return if (e == null || e.isJsonNull) null else e.asLong
    }

    /** The page (PageIndex from 1) of [items]. */
    private fun <T> page(call: Call, items: List<T>, rows: Int): List<T> {
        val from = (((number(call, "PageIndex") ?: 1L).toInt() - 1) * rows).coerceIn(0, items.size)
        return items.subList(from, minOf(items.size, from + rows)).toList()
    }

    fun register(s: StandInServer) {
        s.route("POST", "api/Article/Classify") { call ->
            Answer.ok(data(call.store).classifies[call.bodyString("TypeId") ?: ""] ?: emptyList<Any>())
        }
        s.route("GET", "api/Article/Classify") { call ->
            Answer.ok(data(call.store).classifies[call.query["TypeId"] ?: ""] ?: emptyList<Any>())
        }
        s.route("POST", "api/VolunteerActivity/GetVolunteerActivityList") { call ->
            val status = number(call, "Status") ?: -1L
            val classify = number(call, "ClassifyId") ?: 0L
            val found = data(call.store).volunteerActivities.toList().filter {
                (status == -1L || it["Status"]?.toString() == status.toString()) &&
                    (classify == 0L || (it["ClassifyId"] as? Number)?.toLong() == classify)
            }
            Answer.ok(mapOf("Data" to mapOf("Data" to page(call, found, 15))))
        }
        s.route("GET", "api/VolunteerActivity/GetVolunteerActivityStatus") { call ->
            Answer.ok(mapOf("List" to data(call.store).volunteerStates.toList()))
        }
        s.route("POST", "api/VolunteerActivity/GetMyVolunteerActivityList") { call ->
            val token = token(call) ?: return@route Answer.ok(mapOf("Data" to mapOf("Data" to emptyList<Any>())))
            val d = data(call.store)
            val ids = if (number(call, "Type") == 1L) d.volunteerCollected[token]?.toList() ?: emptyList()
            else d.signUps.filterValues { list -> list.any { it.first == token } }.keys.toList()
            val found = d.volunteerActivities.toList().filter { (it["Idx"] as? Number)?.toInt() in ids }
            Answer.ok(mapOf("Data" to mapOf("Data" to page(call, found, 15))))
        }
        s.route("POST", "api/Leader/GetLeaderList") { call ->
            val all = data(call.store).leaders[number(call, "ClassifyId") ?: 0L] ?: emptyList<Map<String, Any?>>()
            Answer.ok(mapOf("Data" to mapOf("Data" to page(call, all.toList(), 10))))
        }
        s.route("POST", "api/ClassifiedAds/GetLifePepsiHomeList") { call ->
            val classify = number(call, "ClassifyId") ?: 0L
            val words = call.bodyString("KeyWords") ?: ""
            val found = data(call.store).lifePosts.toList().filter {
                (classify == 0L || (it["ClassifyIdx"] as? Number)?.toLong() == classify) &&
                    (words.isEmpty() || listOf("Title", "Detail").any { k -> (it[k] as? String)?.contains(words) == true })
            }
            Answer.ok(mapOf("Code" to "0", "Message" to "ok",
                "Data" to mapOf("LifePepsiList" to page(call, found, 10), "AllCList" to emptyList<Any>(), "HotCList" to emptyList<Any>())))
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
