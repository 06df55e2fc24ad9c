/*
 * Keeps one Data per Store, made on first use and held under weak keys, and every route reads or
 * writes its synchronized collections in memory only. A token is the "Token" query value, else the
 * body value; an empty one counts as missing. Page n starts at (n-1)*rows, clamped to the list
 * size, so page 0 gives the first page and a page past the end gives an empty list. Collected
 * volunteer activities also include the "token/23/id" entries of
 * OldArticleAndShopEndpoints.data.collected. Followed columns are the token's follows plus the
 * accounts it followed through AddFollow.
 */
package server

import java.util.Collections
import java.util.WeakHashMap

/**
 * Endpoints of the other version's regional screens (yanbian, yintan), at the paths their full URLs
 * keep after ServerSetting.rebase: the column list of a type (Article/Classify), the leaders of a
 * column, the life-service posts of a category or keyword, the volunteer activities (by state and
 * type, collected or joined), a volunteer's sign-up details and the sign-up itself, the expert lecture, the followed
 * columns' articles (YanBianFollowClassify), the followed columns themselves with the pinned (TopClassifyIds) ones
 * first (GetMyFollowClassify) and the regional home page built on them (Article/Index). Pages count
 * from PageIndex 1. The old screens send their token as a "Token" body or query value.
 */
object OldRegionalEndpoints {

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
        /** The columns a token follows (ViewClass shape: Idx, Name, TypeValue, ImageUrl). */
        val follows: MutableMap<String, MutableList<Map<String, Any?>>> = Collections.synchronizedMap(HashMap())
        /** The articles of the followed columns ({Classify: {Idx, Name, TypeValue}, Article: {Title, Type, ...}}), newest first. */
        val followArticles: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
        /** Service types ({Id, SerTypeName, TypeValue}) of the service windows. */
        val serviceTypes: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
        /** Service links by type id ({Id, Name, Detail, Url, ImageFile}). */
        val serviceLinks: MutableMap<Int, MutableList<Map<String, Any?>>> = Collections.synchronizedMap(HashMap())
        /** Life-service categories ({Idx, Name, Url}; Hot true for the hot ones). */
        val lifeClassifies: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
        /** Government accounts (政务号) by id: {Name, Description, Imageurl, TypeValue, ChildClassifys: [{Id, Name, Url}]}. */
        val accounts: MutableMap<Int, Map<String, Any?>> = Collections.synchronizedMap(HashMap())
        /** Shop subjects (专题) by id: {SubImage, Detail} and their products ({ProductId, Title, Image, Url, PresentPrice, OriginalPrice}). */
        val subjects: MutableMap<Int, Map<String, Any?>> = Collections.synchronizedMap(HashMap())
        val subjectProducts: MutableMap<Int, MutableList<Map<String, Any?>>> = Collections.synchronizedMap(HashMap())
        /** Volunteers' notes by activity id: {Token, Type (1 diary, 2 experience), Title, Detail, Files}. */
        val notes: MutableMap<Int, MutableList<Map<String, Any?>>> = Collections.synchronizedMap(HashMap())
        /** The service hall: its groups ({Id, Detail, ImageFile, ServiceLinklist: [links]}) and its link lists ({ServiceArticleType, ServiceLink}). */
        val hallGroups: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
        val hallLists: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
        /** Today's weather by city code: {Type, TempLow, TempHigh}. */
        val weather: MutableMap<String, Map<String, Any?>> = Collections.synchronizedMap(HashMap())
        /** Service link / government account ids a token follows. */
        val linkFollows: MutableMap<String, MutableSet<Int>> = Collections.synchronizedMap(HashMap())
        /** The expert lecture: {Title, Description, QuestionAnswerList: {Items: [{RealName, Question, Answer, ...}]}}. */
        val expertLecture: MutableMap<String, Any?> = Collections.synchronizedMap(HashMap())
        /** The regional home page (Article/Index): its TopArticle, HeadModule ({Name, ImageUrl, ProtocolUrl}) and NewsClassifyArticle lists; its GovsClassifyArticle are the caller's followed articles. */
        val homeIndex: MutableMap<String, Any?> = Collections.synchronizedMap(HashMap())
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

    /** The volunteer activities (collect type 23) that [token] collected through Article/PostCollection. */
    private fun collectedVolunteers(token: String): List<Int> =
        OldArticleAndShopEndpoints.data.collected.toList().filter { it.startsWith("$token/23/") }.mapNotNull { it.substringAfterLast('/').toIntOrNull() }

    /** The columns the caller follows (its own and the government accounts it followed) and their articles. */
    private fun followed(call: Call): Pair<List<Map<String, Any?>>, List<Map<String, Any?>>> {
        val d = data(call.store)
        val mine = d.linkFollows[token(call) ?: ""]?.toList() ?: emptyList()
        val followed = (d.follows[token(call) ?: ""]?.toList() ?: emptyList()) +
            mine.mapNotNull { id -> d.accounts[id]?.let { mapOf("Idx" to id, "Name" to it["Name"], "TypeValue" to it["TypeValue"], "ImageUrl" to it["Imageurl"]) } }
        val ids = followed.map { (it["Idx"] as? Number)?.toInt() }.toSet()
        return followed to d.followArticles.toList().filter { ((it["Classify"] as? Map<*, *>)?.get("Idx") as? Number)?.toInt() in ids }
    }

    fun register(s: StandInServer) {
        s.route("POST", "api/Expert/GetExpertLectureDetail") { call ->
            val lecture = data(call.store).expertLecture.toMap()
            if (lecture.isEmpty()) Answer.ok(mapOf("Code" to 1, "Message" to "没有讲座")) else Answer.ok(mapOf("Code" to 0, "Data" to lecture))
        }
        s.route("POST", "api/Article/YanBianFollowClassify") { call ->
            val (followed, articles) = followed(call)
            val from = (((number(call, "Page") ?: 1L).toInt() - 1) * 10).coerceIn(0, articles.size)
            Answer.ok(mapOf("ViewClasss" to followed, "GovsClassifyArticle" to articles.subList(from, minOf(articles.size, from + 10))))
        }
        s.route("POST", "api/Article/GetMyFollowClassify") { call ->
            val tops = (call.bodyString("TopClassifyIds") ?: "").split(",").mapNotNull { it.trim().toIntOrNull() }
            val classes = followed(call).first.map { it + ("IsTop" to if ((it["Idx"] as? Number)?.toInt() in tops) 1 else 0) }.sortedByDescending { it["IsTop"] as Int }
            val from = (((number(call, "Page") ?: 1L).toInt() - 1) * 20).coerceIn(0, classes.size)
            Answer.ok(mapOf("Code" to 0, "Data" to mapOf("ViewClasss" to classes.subList(from, minOf(classes.size, from + 20)))))
        }
        s.route("POST", "api/Article/Index") { call ->
            val articles = followed(call).second
            val rows = (number(call, "PageSize") ?: 10L).toInt()
            val from = (((number(call, "Page") ?: 1L).toInt() - 1) * rows).coerceIn(0, articles.size)
            val home = data(call.store).homeIndex
            Answer.ok(mapOf("TopArticle" to (home["TopArticle"] ?: emptyList<Any>()), "HeadModule" to (home["HeadModule"] ?: emptyList<Any>()),
                "NewsClassifyArticle" to (home["NewsClassifyArticle"] ?: emptyList<Any>()), "GovsClassifyArticle" to articles.subList(from, minOf(articles.size, from + rows))))
        }
        s.route("POST", "api/Merchant/GetSujectsDatail") { call ->
            val d = data(call.store)
            val id = (number(call, "SubId") ?: 0L).toInt()
            val subject = d.subjects[id] ?: return@route Answer.ok(mapOf("Code" to 1, "Message" to "没有该专题"))
            val products = d.subjectProducts[id]?.toList() ?: emptyList()
            val from = (((number(call, "Page") ?: 1L).toInt() - 1) * 15).coerceIn(0, products.size)
            Answer.ok(mapOf("Code" to 0, "Data" to mapOf("Subject" to subject, "SubjectProducts" to products.subList(from, minOf(products.size, from + 15)))))
        }
        s.route("POST", "api/ServiceLinkApi/Index") { call ->
            val d = data(call.store)
            Answer.ok(mapOf("Data" to d.hallLists.toList(), "TopArticle" to emptyList<Any>(),
                "ClassFiysHall" to mapOf("ServiceArticleType" to mapOf("SerTypeName" to "服务大厅", "IsShow" to 1), "ServiceLink" to d.hallGroups.toList())))
        }
        s.route("GET", "api/Region/GetWeather") { call ->
            val today = data(call.store).weather[call.query["Id"] ?: ""] ?: return@route Answer.ok(mapOf("Code" to 1, "Message" to "没有该城市"))
            Answer.ok(mapOf("Code" to 0, "Data" to today))
        }
        s.route("POST", "api/Article/ClassifyDetail") { call ->
            val d = data(call.store)
            val id = call.bodyString("Pidx")?.toIntOrNull() ?: 0
            val account = d.accounts[id] ?: return@route Answer.error(404, "no such account")
            Answer.ok(account + ("Follow" to (id in (d.linkFollows[token(call) ?: ""] ?: emptySet<Int>()))))
        }
        s.route("POST", "api/GovWindowLinkApi/GetServiceAriticleTypeListNew") { call ->
            val type = number(call, "TypeValue")
            Answer.ok(mapOf("Data" to data(call.store).serviceTypes.toList().filter { (it["TypeValue"] as? Number)?.toLong() == type }))
        }
        s.route("POST", "api/GovWindowLinkApi/GetClassifyNew") { call ->
            val d = data(call.store)
            val followed = d.linkFollows[token(call) ?: ""] ?: emptySet<Int>()
            val links = d.serviceLinks[(number(call, "Pid") ?: 0L).toInt()]?.toList() ?: emptyList()
            Answer.ok(mapOf("Data" to links.map { it + ("Follow" to ((it["Id"] as? Number)?.toInt() in followed)) }))
        }
        for ((path, follow) in listOf("api/GovWindowLinkApi/AddFollow/{id}" to true, "api/GovWindowLinkApi/RemoveFollow/{id}" to false)) {
            s.route("GET", path) { call ->
                val token = token(call) ?: return@route Answer.ok(mapOf("Result" to false, "Message" to "未登录"))
                val id = call.pathInt("id") ?: return@route Answer.ok(mapOf("Result" to false, "Message" to "没有该服务"))
                val mine = data(call.store).linkFollows.getOrPut(token) { Collections.synchronizedSet(HashSet()) }
                if (follow) mine.add(id) else mine.remove(id)
                Answer.ok(mapOf("Result" to true, "Message" to if (follow) "关注成功" else "取消关注成功"))
            }
        }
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
            val ids = if (number(call, "Type") == 1L) (d.volunteerCollected[token] ?: emptyList<Int>()) + collectedVolunteers(token)
            else d.signUps.filterValues { list -> list.any { it.first == token } }.keys.toList()
            val found = d.volunteerActivities.toList().filter { (it["Idx"] as? Number)?.toInt() in ids }
            Answer.ok(mapOf("Data" to mapOf("Data" to page(call, found, 15))))
        }
        s.route("POST", "api/VolunteerActivity/GetVolunteerActivityDetail") { call ->
            val d = data(call.store)
            val id = (number(call, "VolunteerActivityId") ?: 0L).toInt()
            val activity = d.volunteerActivities.toList().firstOrNull { (it["Idx"] as? Number)?.toInt() == id }
                ?: return@route Answer.ok(mapOf("Message" to "没有该活动"))
            val token = token(call)
            val applied = token != null && d.signUps[id]?.any { it.first == token } == true
            Answer.ok(mapOf("Data" to activity + mapOf("Status" to (activity["Status"]?.toString()?.toIntOrNull() ?: 0),
                "Apply" to applied, "ApplyPerson" to applied, "ActivityAndApplyPersonStatus" to if (applied) 0 else -1, "RequestEndStatus" to -1,
                "Collect" to (token != null && id in (d.volunteerCollected[token] ?: emptyList<Int>()) + collectedVolunteers(token)))))
        }
        s.route("POST", "api/Leader/GetLeaderList") { call ->
            val all = data(call.store).leaders[number(call, "ClassifyId") ?: 0L] ?: emptyList<Map<String, Any?>>()
            Answer.ok(mapOf("Data" to mapOf("Data" to page(call, all.toList(), 10))))
        }
        s.route("POST", "api/ClassifiedAds/GetLifePepsiHomeList") { call ->
            val classify = number(call, "ClassifyId") ?: 0L
            val words = call.bodyString("KeyWords") ?: ""
            val found = data(call.store).lifePosts.toList().filter {
                (it["IsChecked"] == null || it["IsChecked"] == 1) && (classify == 0L || (it["ClassifyIdx"] as? Number)?.toLong() == classify) &&
                    (words.isEmpty() || listOf("Title", "Detail").any { k -> (it[k] as? String)?.contains(words) == true })
            }
            Answer.ok(mapOf("Code" to "0", "Message" to "ok",
                "Data" to mapOf("LifePepsiList" to page(call, found, 10), "AllCList" to data(call.store).lifeClassifies.toList(),
                    "HotCList" to data(call.store).lifeClassifies.toList().filter { it["Hot"] == true })))
        }
        s.route("POST", "api/Merchant/QueryClassify") { call -> Answer.ok(data(call.store).lifeClassifies.toList()) }
        s.route("POST", "api/ClassifiedAds/LifePepsiPost") { call ->
            val token = call.query["token"]?.takeIf { it.isNotEmpty() } ?: return@route Answer.ok(mapOf("Code" to 1, "Message" to "未登录"))
            val title = call.bodyString("Title")
            if (title.isNullOrBlank()) return@route Answer.ok(mapOf("Code" to 1, "Message" to "请填写标题"))
            val d = data(call.store)
            val classify = (number(call, "ClassifyId") ?: 0L).toInt()
            d.lifePosts.add(0, mapOf("Idx" to call.store.nextId(), "Title" to title, "Detail" to call.bodyString("Detail"),
                "Address" to call.bodyString("Address"), "Phone" to call.bodyString("Phone"), "PostUserName" to call.bodyString("PostUserName"),
                "ClassifyIdx" to classify, "ClassifyName" to d.lifeClassifies.firstOrNull { (it["Idx"] as? Number)?.toInt() == classify }?.get("Name"),
                "IsChecked" to 0, "IsCheckedText" to "待审核", "IsPut" to 0, "Token" to token, "PostDate" to call.store.now(), "Image" to ""))
            Answer.ok(mapOf("Code" to 0, "Message" to "发布成功，等待审核"))
        }
        s.route("POST", "api/ClassifiedAds/GetMyLifePepsiList") { call ->
            val token = call.bodyString("token") ?: token(call)
            val checked = number(call, "isChecked") ?: -1L
            val put = number(call, "isPut") ?: -1L
            val found = data(call.store).lifePosts.toList().filter {
                token != null && it["Token"] == token && (checked == -1L || it["IsChecked"].toString() == checked.toString()) &&
                    (put == -1L || it["IsPut"].toString() == put.toString())
            }
            val from = (((number(call, "pageIndex") ?: 1L).toInt() - 1) * 15).coerceIn(0, found.size)
            Answer.ok(mapOf("Code" to "0", "Message" to "ok", "Data" to mapOf("LifePepsiList" to found.subList(from, minOf(found.size, from + 15)))))
        }
        s.route("POST", "api/VolunteerActivity/ApplyPersonNotePublish") { call ->
            val token = token(call) ?: return@route Answer.ok(mapOf("Message" to "未登录"))
            val id = call.queryInt("VolunteerActivityId", 0)
            val d = data(call.store)
            if (d.signUps[id]?.any { it.first == token } != true) return@route Answer.ok(mapOf("Message" to "您未参加该活动"))
            if (call.bodyString("Detail").isNullOrBlank()) return@route Answer.ok(mapOf("Message" to "内容不可为空"))
            d.notes.getOrPut(id) { Collections.synchronizedList(ArrayList()) }.add(mapOf("Token" to token, "Type" to call.queryInt("type", 1),
                "Title" to call.bodyString("Title"), "Detail" to call.bodyString("Detail"), "Files" to call.bodyString("ApplyPersonNoteFiles")))
            Answer.ok(mapOf("Message" to "发布成功"))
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
