package server

import java.util.Collections
import java.util.WeakHashMap

/**
 * The endpoints of the picture sets, leaders (领导风采), Q&A home (问政 config, departments and
 * ranking) and fly card screens (part of [StandInServer]). Their records live in [PictureSetAndLeaderData], one
 * per [Store].
 *
 * - `cmsapi/app/list/v2/imagelist?columnId&page&rows`: the picture sets of a column, a page at a time.
 * - `cmsapi/app/leaders/org`, `cmsapi/app/leaders?orgId`, `cmsapi/app/leaders/{id}`,
 *   `cmsapi/app/leaders/{id}/articles?page&rows`.
 * - `wlwzapi/app/config` (slides, functions and the question types), `wlwzapi/app/departments`,
 *   `wlwzapi/app/rank?type&year&month`, `wlwzapi/app/rank/{id}?year&month`.
 * - `cmsapi/app/pages/v2/flycard?type&id` (banners), `cmsapi/app/articles/flycard?page&rows&columnId`.
 * - `cmsapi/app/articles/{id}/live_snippets?lastLiveSnippetId&isNew2Old&rows` and
 *   `cmsapi/app/articles/{id}/live_chats?lessThanLiveChatId&rows`: a live article's snippets and
 *   chat, a page after the last id shown (0 for the first page); POST (signed in) `live_chats`
 *   stores a chat message (`content`) under the user's nickname.
 */
object PictureSetAndLeaderEndpoints {

    private val data: MutableMap<Store, PictureSetAndLeaderData> = Collections.synchronizedMap(WeakHashMap())

    /** The picture set, leader, Q&A home and fly card records of [store]. */
    @JvmStatic
    fun data(store: Store): PictureSetAndLeaderData = data.getOrPut(store) { PictureSetAndLeaderData(store) }

    fun register(s: StandInServer) {
        s.route("GET", "cmsapi/app/list/v2/imagelist") { call ->
            val sets = data(call.store).pictureSets[call.query["columnId"].orEmpty()].orEmpty()
            Answer.ok(call.page(sets))
        }

        s.route("GET", "cmsapi/app/leaders/org") { call -> Answer.ok(data(call.store).organizations) }

        s.route("GET", "cmsapi/app/leaders") { call ->
            val orgId = call.queryInt("orgId", 0)
            Answer.ok(data(call.store).leaders.filter { it["orgId"] == orgId })
        }

        s.route("GET", "cmsapi/app/leaders/{id}") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad leader id")
            Answer.ok(data(call.store).leaders.firstOrNull { it["id"] == id } ?: return@route Answer.error(404, "no leader $id"))
        }

        s.route("GET", "cmsapi/app/leaders/{id}/articles") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad leader id")
            val articles = data(call.store).leaderArticles[id].orEmpty()
            Answer.ok(mapOf("total" to articles.size, "page" to call.queryInt("page", 1), "rows" to call.queryInt("rows", 20),
                "items" to call.page(articles)))
        }

        s.route("GET", "wlwzapi/app/config") { call ->
            val d = data(call.store)
            Answer.ok(mapOf("sliders" to d.slides, "funcs" to d.functions, "types" to QuestionAndVideoEndpoints.data(call.store).questionTypes))
        }

        s.route("GET", "wlwzapi/app/departments") { call -> Answer.ok(data(call.store).departments) }

        s.route("GET", "wlwzapi/app/rank") { call -> Answer.ok(data(call.store).ranks) }

        s.route("GET", "wlwzapi/app/rank/{id}") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad department id")
            val rank = data(call.store).ranks.firstOrNull { it["id"] == id } ?: return@route Answer.error(404, "no rank $id")
            Answer.ok(rank + mapOf("headImage" to "", "processedCount" to rank["replyCount"], "noTimelyPercent" to "0",
                "noSatisfiedPercent" to "0", "createTime" to call.store.now()))
        }

        s.route("GET", "cmsapi/app/pages/v2/flycard") { call -> Answer.ok(data(call.store).flyCardBanners) }

        s.route("GET", "cmsapi/app/articles/flycard") { call ->
            val cards = data(call.store).flyCards[call.queryInt("columnId", 0)].orEmpty()
            Answer.ok(call.page(cards))
        }

        s.route("GET", "cmsapi/app/articles/{id}/live_snippets") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad article id")
            val last = call.queryInt("lastLiveSnippetId", 0)
            val new2Old = call.queryInt("isNew2Old", 1) == 1
            val all = data(call.store).liveSnippets[id].orEmpty().sortedBy { it["id"] as Int }.let { if (new2Old) it.reversed() else it }
            val after = if (last == 0) all else all.filter { if (new2Old) (it["id"] as Int) < last else (it["id"] as Int) > last }
            val rows = call.queryInt("rows", 20)
            Answer.ok(mapOf("hasNextPage" to (after.size > rows), "items" to after.take(rows)))
        }

        s.route("GET", "cmsapi/app/articles/{id}/live_chats") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad article id")
            val last = call.queryInt("lessThanLiveChatId", 0)
            val all = data(call.store).liveChats[id].orEmpty().sortedByDescending { it["id"] as Int }
            val after = if (last == 0) all else all.filter { (it["id"] as Int) < last }
            val rows = call.queryInt("rows", 20)
            Answer.ok(mapOf("hasNextPage" to (after.size > rows), "items" to after.take(rows)))
        }

        s.route("POST", "cmsapi/app/articles/{id}/live_chats") { call ->
            call.signedIn { user ->
                val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad article id")
                val content = call.bodyString("content")
                if (content.isNullOrBlank()) return@signedIn Answer.error(400, "内容不能为空")
                data(call.store).addLiveChat(id, user.info["nickName"]?.toString().orEmpty(), content)
                Answer.empty()
            }
        }
    }
}

/** The records of [PictureSetAndLeaderEndpoints], as maps in the JSON shape of the app's beans. */
class PictureSetAndLeaderData(private val store: Store) {
    val pictureSets: MutableMap<String, MutableList<Map<String, Any?>>> = Collections.synchronizedMap(LinkedHashMap())
    val organizations: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
    val leaders: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
    val leaderArticles: MutableMap<Int, MutableList<Map<String, Any?>>> = Collections.synchronizedMap(LinkedHashMap())
    val slides: MutableList<String> = Collections.synchronizedList(ArrayList())
    val functions: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
    val departments: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
    val ranks: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
    val flyCardBanners: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
    val flyCards: MutableMap<Int, MutableList<Map<String, Any?>>> = Collections.synchronizedMap(LinkedHashMap())
    val liveSnippets: MutableMap<Int, MutableList<Map<String, Any?>>> = Collections.synchronizedMap(LinkedHashMap())
    val liveChats: MutableMap<Int, MutableList<Map<String, Any?>>> = Collections.synchronizedMap(LinkedHashMap())

    /** A picture set of [columnId] holding one picture per url. */
    fun addPictureSet(columnId: String, title: String, urls: List<String>): Map<String, Any?> {
        val set = linkedMapOf<String, Any?>(
            "id" to store.nextId(), "thumbnail" to urls.firstOrNull().orEmpty(), "title" to title, "publishTime" to store.now(),
            "shareImage" to "", "articleUrl" to "", "imageArticleDetail" to urls.mapIndexed { i, url ->
                mapOf("title" to title, "count" to urls.size, "description" to "", "sortValue" to i, "url" to url)
            }
        )
        pictureSets.getOrPut(columnId) { Collections.synchronizedList(ArrayList()) }.add(set)
        return set
    }

    fun addOrganization(name: String): Map<String, Any?> {
        val org = linkedMapOf<String, Any?>("id" to store.nextId(), "displayName" to name)
        organizations.add(org)
        return org
    }

    fun addLeader(orgId: Int, name: String, jobName: String, description: String = ""): Map<String, Any?> {
        val leader = linkedMapOf<String, Any?>(
            "id" to store.nextId(), "orgId" to orgId, "displayName" to name, "jobName" to jobName, "headImage" to "",
            "description" to description, "jobDescription" to "", "singleLeaderArticleItem" to emptyList<Any>(),
            "headImageStyle" to 0, "isShowDescription" to description.isNotEmpty()
        )
        leaders.add(leader)
        return leader
    }

    fun addLeaderArticle(leaderId: Int, title: String): Map<String, Any?> {
        val article = linkedMapOf<String, Any?>(
            "articleId" to store.nextId(), "title" to title, "thumbnails" to "", "commentCount" to "0",
            "publishTime" to store.now(), "type" to 1, "isContainClassify" to false, "isShowPublishTime" to true,
            "isShowSource" to false, "isShowReadCount" to false, "isShowLikeCount" to false, "isShowCommentCount" to false,
            "readCount" to "0", "source" to ""
        )
        leaderArticles.getOrPut(leaderId) { Collections.synchronizedList(ArrayList()) }.add(article)
        return article
    }

    /** A Q&A home function (我要提问, 排行榜, ...) opening [protocolType]. */
    fun addFunction(name: String, protocolType: String, protocolValue: String = "") {
        functions.add(mapOf("name" to name, "icon" to "", "protocolType" to protocolType, "protocolValue" to protocolValue))
    }

    fun addDepartment(name: String, children: List<Map<String, Any?>> = emptyList()): Map<String, Any?> {
        val department = linkedMapOf<String, Any?>("id" to store.nextId(), "displayName" to name, "children" to children)
        departments.add(department)
        return department
    }

    fun addRank(departmentName: String, rank: Int, replyCount: Int): Map<String, Any?> {
        val item = linkedMapOf<String, Any?>(
            "id" to store.nextId(), "departmentName" to departmentName, "timelyPercent" to "100", "replyCount" to replyCount,
            "replyPercent" to "100", "rank" to rank, "acceptPercent" to "100", "satisfiedPercent" to "100"
        )
        ranks.add(item)
        return item
    }

    /** A fly card of [columnId]; [card] holds the FlyCardItem fields beyond the id. */
    fun addFlyCard(columnId: Int, card: Map<String, Any?>): Map<String, Any?> {
        val item = linkedMapOf<String, Any?>("id" to store.nextId())
        item.putAll(card)
        flyCards.getOrPut(columnId) { Collections.synchronizedList(ArrayList()) }.add(item)
        return item
    }

    /** A snippet of the live article [articleId], shown by [presenter]. */
    fun addLiveSnippet(articleId: Int, presenter: String, content: String): Map<String, Any?> {
        val item = linkedMapOf<String, Any?>("id" to store.nextId(), "content" to content, "video" to "", "imageUrls" to emptyList<String>(),
            "presenterInfo" to mapOf("name" to presenter, "headImage" to ""), "publishTime" to store.now(), "isTop" to false)
        liveSnippets.getOrPut(articleId) { Collections.synchronizedList(ArrayList()) }.add(item)
        return item
    }

    /** A chat comment of the live article [articleId] by [nickName]. */
    fun addLiveChat(articleId: Int, nickName: String, content: String): Map<String, Any?> {
        val item = linkedMapOf<String, Any?>("id" to store.nextId(), "content" to content, "headImage" to "", "memberId" to 0,
            "nickName" to nickName, "publishTime" to store.now())
        liveChats.getOrPut(articleId) { Collections.synchronizedList(ArrayList()) }.add(item)
        return item
    }
}
