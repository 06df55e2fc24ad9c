package server

import java.util.Collections
import java.util.WeakHashMap

/**
 * The endpoints of the Q&A (问政), verification (帮办/辟谣), TV and radio, short video and subject
 * (专题) screens (part of [StandInServer]). Their records live in [QuestionAndVideoData], one per [Store].
 *
 * - `wlwzapi/app/questions` GET: sourceType 1 lists the signed-in member's own questions, any other
 *   value the public ones (filtered by `type` (0 = all), `departmentId`, `status`); POST (signed in)
 *   stores a question from the form (`title`, `content`, `type`, `departmentId`, ...).
 *   A `keyword` keeps the questions whose title holds it.
 * - `wlwzapi/app/question_types`, `wlwzapi/app/question_hots`, `wlwzapi/app/questions/{id}`,
 *   `wlwzapi/app/comments?questionId` (newest first); POST `wlwzapi/app/comments` (signed in) stores a comment.
 * - PUT `wlwzapi/app/questions/{id}/evaluate` (the asker, once) stores the `gradeValue` and `isEvaluated`.
 * - `cmsapi/app/proves?conclusion&title` (conclusion 0 = all), `cmsapi/app/proves/{id}`,
 *   `cmsapi/app/proves/index` (with the header fields a test puts in [QuestionAndVideoData.proveIndexHeader]).
 * - `cmsapi/app/tv_radio_channels?type`, `cmsapi/app/tv_radio_channels/{id}` (every channel of
 *   that channel's type, with programmes), POST `cmsapi/app/tv_radio_channels/statistics`.
 * - `cmsapi/app/tv_radio_choose_programs?type&page&rows` (the on-demand columns of that type),
 *   `cmsapi/app/tv_radio_choose_programs/{id}?page&rows` (one column with a page of its programmes).
 * - `cmsapi/app/short_videos?columnId&page` (10 a page), with `isCollected` for the signed-in member;
 *   `cmsapi/app/short_videos/{id}` one video; `cmsapi/app/short_videos/position?id&columnId` the page of the column holding it.
 * - `cmsapi/app/short_videos/{id}/collect` POST sets, DELETE clears (signed in) the member's collect of a
 *   short video; `cmsapi/app/members/short_videos_collects?page` lists the collected ones, newest first (10 a page).
 * - `cmsapi/app/subjects/{id}?page&rows`.
 */
object QuestionAndVideoEndpoints {

    private val data: MutableMap<Store, QuestionAndVideoData> = Collections.synchronizedMap(WeakHashMap())

    /** The Q&A, verification, TV, short video and subject records of [store]. */
    @JvmStatic
    fun data(store: Store): QuestionAndVideoData = data.getOrPut(store) { QuestionAndVideoData(store) }

    fun register(s: StandInServer) {
        s.route("GET", "wlwzapi/app/question_types") { call -> Answer.ok(data(call.store).questionTypes) }

        s.route("GET", "wlwzapi/app/questions") { call ->
            val d = data(call.store)
            val list = if (call.queryInt("sourceType", 2) == 1) {
                val user = call.accessToken?.let { call.store.userByToken(it) }
                    ?: return@route Answer.error(401, "not signed in")
                d.questions.filter { it["memberId"] == user.id }
            } else {
                val type = call.queryInt("type", 0)
                val departmentId = call.query["departmentId"]?.toIntOrNull()
                val status = call.query["status"]?.toIntOrNull()
                val keyword = call.query["keyword"].orEmpty()
                d.questions.filter {
                    (type == 0 || it["type"] == type) && (departmentId == null || it["departmentId"] == departmentId) &&
                            (status == null || it["status"] == status) && (it["title"] as String).contains(keyword)
                }
            }.reversed()
            Answer.ok(mapOf("total" to list.size, "page" to call.queryInt("page", 1), "rows" to call.queryInt("rows", 20), "items" to call.page(list)))
        }

        s.route("POST", "wlwzapi/app/questions") { call ->
            call.signedIn { user ->
                val title = call.bodyString("title")
                val content = call.bodyString("content")
                if (title.isNullOrBlank() || content.isNullOrBlank()) return@signedIn Answer.error(400, "标题和内容不能为空")
                val type = call.bodyString("type")?.toDoubleOrNull()?.toInt() ?: 0
                data(call.store).addQuestion(title, content, type, call.bodyString("departmentId")?.toDoubleOrNull()?.toInt(), user.id)
                Answer.empty()
            }
        }

        s.route("GET", "wlwzapi/app/questions/{id}") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad question id")
            val question = data(call.store).questions.firstOrNull { it["id"] == id } ?: return@route Answer.error(404, "no question $id")
            Answer.ok(question)
        }

        s.route("PUT", "wlwzapi/app/questions/{id}/evaluate") { call ->
            call.signedIn { user ->
                val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad question id")
                val question = data(call.store).questions.firstOrNull { it["id"] == id } ?: return@signedIn Answer.error(404, "no question $id")
                if (question["memberId"] != user.id) return@signedIn Answer.error(403, "not your question")
                if (question["isEvaluated"] == true) return@signedIn Answer.error(400, "已评价")
                question["gradeValue"] = call.body.get("gradeValue")?.asInt ?: 0
                question["isEvaluated"] = true
                Answer.empty()
            }
        }

        s.route("GET", "wlwzapi/app/comments") { call ->
            val questionId = call.queryInt("questionId", 0)
            val list = data(call.store).comments.filter { it["questionId"] == questionId }.reversed()
            Answer.ok(mapOf("total" to list.size, "page" to call.queryInt("page", 1), "rows" to call.queryInt("rows", 20), "items" to call.page(list)))
        }

        s.route("POST", "wlwzapi/app/comments") { call ->
            call.signedIn { user ->
                val content = call.bodyString("content")
                val questionId = call.bodyString("questionId")?.toDoubleOrNull()?.toInt()
                if (content.isNullOrBlank() || questionId == null) return@signedIn Answer.error(400, "评论内容不能为空")
                data(call.store).comments.add(linkedMapOf("id" to call.store.nextId(), "questionId" to questionId,
                    "content" to content, "commentTime" to call.store.now(), "isSubmitUser" to false,
                    "memberImage" to (user.info["headImage"] ?: ""), "memberName" to user.info["nickName"], "children" to emptyList<Any>()))
                Answer.empty()
            }
        }

        s.route("GET", "wlwzapi/app/question_hots") { call ->
            val list = data(call.store).questions.reversed().map {
                mapOf("questionId" to it["id"], "title" to it["title"], "submitTime" to it["submitTime"], "image" to "")
            }
            Answer.ok(mapOf("totle" to list.size, "page" to call.queryInt("page", 1), "rows" to call.queryInt("rows", 20), "items" to call.page(list)))
        }

        s.route("GET", "cmsapi/app/proves") { call ->
            val conclusion = call.queryInt("conclusion", 0)
            val title = call.query["title"].orEmpty()
            Answer.ok(call.page(data(call.store).proves.filter {
                (conclusion == 0 || it["conclusion"] == conclusion) && (it["title"] as String).contains(title)
            }))
        }

        s.route("GET", "cmsapi/app/proves/{id}") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad id")
            Answer.ok(data(call.store).proves.firstOrNull { it["id"] == id } ?: return@route Answer.error(404, "no prove $id"))
        }

        s.route("GET", "cmsapi/app/proves/index") { call ->
            val proves = data(call.store).proves
            Answer.ok(data(call.store).proveIndexHeader.toMap() +
                mapOf("confirmList" to proves.filter { it["conclusion"] == 1 }, "rumourList" to proves.filter { it["conclusion"] == 2 }))
        }

        s.route("GET", "cmsapi/app/tv_radio_channels") { call ->
            val type = call.queryInt("type", 1)
            Answer.ok(data(call.store).channels.filter { it["type"] == type })
        }

        s.route("GET", "cmsapi/app/tv_radio_channels/{id}") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad channel id")
            val channels = data(call.store).channels
            val channel = channels.firstOrNull { it["id"] == id } ?: return@route Answer.error(404, "no channel $id")
            Answer.ok(channels.filter { it["type"] == channel["type"] })
        }

        s.route("GET", "cmsapi/app/tv_radio_choose_programs") { call ->
            val type = call.queryInt("type", 1)
            val list = data(call.store).tvColumns.filter { it["type"] == type }.map { it - "programs" - "shareImage" - "shareUrl" }
            Answer.ok(mapOf("page" to call.queryInt("page", 1), "rows" to call.queryInt("rows", 20), "total" to list.size, "items" to call.page(list)))
        }

        s.route("GET", "cmsapi/app/tv_radio_choose_programs/{id}") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad column id")
            val column = data(call.store).tvColumns.firstOrNull { it["id"] == id } ?: return@route Answer.error(404, "no column $id")
            @Suppress("UNCHECKED_CAST")
            val programs = column["programs"] as List<Map<String, Any?>>
            Answer.ok(mapOf("title" to column["title"], "type" to column["type"], "shareImage" to column["shareImage"],
                "shareUrl" to column["shareUrl"], "items" to call.page(programs)))
        }

        s.route("POST", "cmsapi/app/tv_radio_channels/statistics") { _ -> Answer.ok(mapOf("integral" to "")) }

        s.route("GET", "cmsapi/app/short_videos") { call ->
            val columnId = call.query["columnId"].orEmpty()
            val page = call.queryInt("page", 1)
            val d = data(call.store)
            val user = call.accessToken?.let { call.store.userByToken(it) }
            val items = d.shortVideos[columnId].orEmpty().map { d.withCollected(it, user) }
            Answer.ok(mapOf("columnId" to columnId, "page" to page, "isActiveLoading" to false, "items" to call.page(items, 10)))
        }

        s.route("GET", "cmsapi/app/short_videos/{id}") { call ->
            val d = data(call.store)
            val video = d.shortVideo(call.pathInt("id") ?: 0) ?: return@route Answer.error(404, "no short video")
            Answer.ok(d.withCollected(video, call.accessToken?.let { call.store.userByToken(it) }))
        }

        s.route("GET", "cmsapi/app/short_videos/position") { call ->
            val columnId = call.query["columnId"].orEmpty()
            val d = data(call.store)
            val user = call.accessToken?.let { call.store.userByToken(it) }
            val items = d.shortVideos[columnId].orEmpty().map { d.withCollected(it, user) }
            val index = items.indexOfFirst { it["id"] == call.queryInt("id", 0) }
            if (index < 0) return@route Answer.error(404, "no short video in $columnId")
            val page = index / 10 + 1
            Answer.ok(mapOf("columnId" to columnId, "page" to page, "isActiveLoading" to false,
                "items" to items.subList(index - index % 10, minOf(items.size, page * 10))))
        }

        for (method in listOf("POST", "DELETE")) {
            s.route(method, "cmsapi/app/short_videos/{id}/collect") { call ->
                call.signedIn { user ->
                    val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad short video id")
                    if (data(call.store).collectShortVideo(user, id, method == "POST")) Answer.empty() else Answer.error(404, "no short video $id")
                }
            }
        }

        s.route("GET", "cmsapi/app/members/short_videos_collects") { call ->
            call.signedIn { user ->
                val d = data(call.store)
                val items = d.shortVideoCollects(user).mapNotNull { d.shortVideo(it) }.map { d.withCollected(it, user) }
                Answer.ok(mapOf("columnId" to "", "page" to call.queryInt("page", 1), "isActiveLoading" to false, "items" to call.page(items, 10)))
            }
        }

        s.route("GET", "cmsapi/app/subjects/{id}") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad subject id")
            val subject = data(call.store).subjects[id] ?: return@route Answer.error(404, "no subject $id")
            Answer.ok(subject)
        }
    }
}

/** The records of [QuestionAndVideoEndpoints], as maps in the JSON shape of the app's beans. */
class QuestionAndVideoData(private val store: Store) {
    val questionTypes = mutableListOf<Map<String, Any?>>(mapOf("name" to "咨询", "value" to 1), mapOf("name" to "投诉", "value" to 2))
    val questions: MutableList<MutableMap<String, Any?>> = Collections.synchronizedList(ArrayList())
    val proves: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
    /** The index's header fields (displayCount, rotationList, isEnabledEntry, isEnabledJournalistHelp, ...), none by default. */
    val proveIndexHeader: MutableMap<String, Any?> = Collections.synchronizedMap(LinkedHashMap())
    val comments: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
    val channels: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
    val tvColumns: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
    val shortVideos: MutableMap<String, MutableList<Map<String, Any?>>> = Collections.synchronizedMap(LinkedHashMap())
    val subjects: MutableMap<Int, Map<String, Any?>> = Collections.synchronizedMap(LinkedHashMap())
    /** The short video ids each member collected, newest first. */
    private val shortVideoCollects = HashMap<Int, MutableList<Int>>()

    fun addQuestion(title: String, content: String, type: Int, departmentId: Int?, memberId: Int): MutableMap<String, Any?> {
        val question = linkedMapOf<String, Any?>(
            "id" to store.nextId(), "title" to title, "content" to content, "type" to type,
            "typeName" to (questionTypes.firstOrNull { it["value"] == type }?.get("name") ?: ""),
            "departmentId" to departmentId, "departmentName" to "", "status" to 1, "statusName" to "待受理",
            "submitTime" to store.now(), "memberId" to memberId,
            "isShowTime" to true, "isShowDepartment" to false, "isShowQuestionType" to true,
            "isShowPV" to false, "pv" to "0", "isShowCommentCount" to false, "commentCount" to "0"
        )
        questions.add(question)
        return question
    }

    /** A verification; conclusion 1 is a confirmed help request (帮办), 2 a refuted rumour (辟谣). */
    fun addProve(title: String, conclusion: Int, content: String = ""): Map<String, Any?> {
        val prove = linkedMapOf<String, Any?>(
            "id" to store.nextId(), "title" to title, "conclusion" to conclusion, "content" to content,
            "articleId" to 0, "articleImg" to "", "articleTitle" to "", "updateTime" to store.now(), "shareUrl" to ""
        )
        proves.add(prove)
        return prove
    }

    /** A channel of type 1 (TV) or 2 (radio) with its stream and programmes. */
    fun addChannel(id: Int, type: Int, displayName: String, link: String, programs: List<Map<String, Any?>> = emptyList()) {
        channels.add(linkedMapOf("id" to id, "type" to type, "displayName" to displayName, "image" to "", "link" to link,
            "shareImage" to "", "shareUrl" to "", "programs" to programs))
    }

    /** An on-demand column of type 1 (TV) or 2 (radio) and its programmes, each with a title and a stream [link]. */
    fun addTvColumn(id: Int, type: Int, title: String, programs: List<Pair<String, String>>) {
        tvColumns.add(linkedMapOf("id" to id, "type" to type, "title" to title, "publishTime" to store.now(), "thumbnail" to "",
            "link" to "", "duration" to "", "shareImage" to "", "shareUrl" to "",
            "programs" to programs.map { (name, link) ->
                linkedMapOf("id" to store.nextId(), "type" to type, "title" to name, "publishTime" to store.now(),
                    "thumbnail" to "", "link" to link, "duration" to "")
            }))
    }

    fun addShortVideo(columnId: String, item: Map<String, Any?>) {
        shortVideos.getOrPut(columnId) { Collections.synchronizedList(ArrayList()) }.add(item)
    }

    /** The short video of [id] in any column. */
    fun shortVideo(id: Int): Map<String, Any?>? = synchronized(shortVideos) { shortVideos.values.flatMap { it.toList() } }.firstOrNull { it["id"] == id }

    /** Sets whether [user] collects the short video of [id]; false when there is no such video. */
    @Synchronized
    fun collectShortVideo(user: Store.User, id: Int, collect: Boolean): Boolean {
        if (shortVideo(id) == null) return false
        val list = shortVideoCollects.getOrPut(user.id) { ArrayList() }
        list.remove(id)
        if (collect) list.add(0, id)
        return true
    }

    @Synchronized
    fun shortVideoCollects(user: Store.User): List<Int> = shortVideoCollects[user.id]?.toList() ?: emptyList()

    /** [video] with `isCollected` as [user] has it (false when nobody is signed in). */
    fun withCollected(video: Map<String, Any?>, user: Store.User?): Map<String, Any?> =
        video + ("isCollected" to (user != null && (video["id"] as? Int) in shortVideoCollects(user)))

    fun putSubject(id: Int, subject: Map<String, Any?>) {
        subjects[id] = subject
    }
}
