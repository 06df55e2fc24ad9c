package server

import java.util.Collections
import java.util.WeakHashMap

/**
 * The media accounts' endpoints (haoapi/...) of [StandInServer]: the media home's page config,
 * slides and articles, the accounts (recommended, matrix, ranking, by department, detail), subscribe
 * and the member's subscriptions, collected articles, the department tree and its search, and the
 * settle-in applications. Its records live in a [HaoData] of the server's [Store], which a test fills
 * through [data].
 */
object HaoEndpoints {

    private val datas: MutableMap<Store, HaoData> = Collections.synchronizedMap(WeakHashMap())

    /** The media-account records of the server that owns [store]. */
    @JvmStatic
    fun data(store: Store): HaoData = datas.getOrPut(store) { HaoData() }

    private fun member(call: Call): Store.User? = call.accessToken?.let { call.store.userByToken(it) }

    private fun items(call: Call, all: List<Any?>): Map<String, Any?> =
        mapOf("totle" to all.size, "page" to call.queryInt("page", 1), "rows" to call.queryInt("rows", 20), "items" to call.page(all))

    fun register(s: StandInServer) {
        s.route("GET", "haoapi/app/app_configs") { call ->
            data(call.store).pageConfig?.let { Answer.ok(it) } ?: Answer.error(404, "no page config")
        }
        s.route("GET", "haoapi/app/slides") { call -> Answer.ok(data(call.store).slides) }
        s.route("GET", "haoapi/app/articles") { call ->
            val hot = call.query["isHot"] == "true"
            // a column's articles when a column is named (0 or none: all of them)
            val columnId = call.queryInt("columnId", 0)
            val articles = data(call.store).articles.filter { columnId == 0 || it["columnId"] == columnId }
                .let { all -> if (hot) all.sortedByDescending { (it["likeCount"] as? Number)?.toInt() ?: 0 } else all }
            Answer.ok(items(call, articles))
        }
        s.route("GET", "haoapi/app/articles/newest") { call ->
            Answer.ok(items(call, data(call.store).articles.sortedByDescending { it["publishTime"] as? String ?: "" }))
        }
        s.route("GET", "haoapi/app/articles/search") { call ->
            val keyword = call.query["keyword"]?.trim().orEmpty()
            Answer.ok(items(call, data(call.store).articles.filter { keyword.isNotEmpty() && (it["title"] as? String ?: "").contains(keyword) }))
        }
        s.route("GET", "haoapi/app/haos/recommends") { call ->
            val d = data(call.store)
            Answer.ok(d.haos.filter { it["isRecommend"] == true }.map { d.haoItem(it, member(call)) })
        }
        s.route("GET", "haoapi/app/matrices") { call ->
            val d = data(call.store)
            Answer.ok(d.haos.filter { it["isMatrix"] == true }.map { d.haoItem(it, member(call)) })
        }
        s.route("GET", "haoapi/app/matrices/classifystyle") { call -> Answer.ok(data(call.store).classifyStyles) }
        s.route("GET", "haoapi/app/haos/ranking") { call ->
            val d = data(call.store)
            val key = if (call.queryInt("type", 0) == 1) "weekHotValue" else "hotValue"
            val ranked = d.haos.sortedByDescending { (it[key] as? Number)?.toInt() ?: 0 }
            Answer.ok(ranked.mapIndexed { i, h ->
                mapOf("id" to h["id"], "name" to h["name"], "image" to h["image"], "hotValue" to ((h[key] as? Number)?.toInt() ?: 0).toString(),
                    "ranking" to i + 1, "protocolType" to h["protocolType"], "protocolValue" to h["protocolValue"], "isVIP" to (h["isVIP"] == true))
            })
        }
        s.route("GET", "haoapi/app/haos") { call ->
            val d = data(call.store)
            val departmentId = call.query["departmentId"]?.toIntOrNull()
            val keyword = call.query["keyword"]?.trim().orEmpty()
            val found = d.haos.filter { h ->
                (departmentId == null || departmentId == 0 || d.inDepartment(h, departmentId)) &&
                    (keyword.isEmpty() || (h["name"] as String).contains(keyword))
            }
            Answer.ok(items(call, found.map { d.haoItem(it, member(call)) }) + ("isEnabledSubscribe" to true))
        }
        s.route("GET", "haoapi/app/haos/{id}") { call ->
            val d = data(call.store)
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad hao id")
            val hao = d.hao(id) ?: return@route Answer.error(404, "no hao $id")
            Answer.ok(d.haoItem(hao, member(call)) + mapOf("isEnabledSubscribe" to true, "items" to (hao["columns"] ?: emptyList<Any>())))
        }
        for (method in listOf("POST", "DELETE")) {
            s.route(method, "haoapi/app/haos/{id}/subscribe") { call ->
                call.signedIn { user ->
                    val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad hao id")
                    if (data(call.store).subscribe(user, id, method == "POST")) Answer.empty() else Answer.error(404, "no hao $id")
                }
            }
            s.route(method, "haoapi/app/articles/{id}/collect") { call ->
                call.signedIn { user ->
                    val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad article id")
                    if (data(call.store).collect(user, id, method == "POST")) Answer.empty() else Answer.error(404, "no article $id")
                }
            }
        }
        s.route("GET", "haoapi/app/members/hao_subscribes") { call ->
            call.signedIn { user ->
                val d = data(call.store)
                val mine = d.subscriptions(user).mapNotNull { d.hao(it) }.map { d.haoItem(it, user) }
                Answer.ok(items(call, mine) + ("isEnabledSubscribe" to true))
            }
        }
        s.route("GET", "haoapi/app/members/collects") { call ->
            call.signedIn { user ->
                val d = data(call.store)
                Answer.ok(items(call, d.collects(user).mapNotNull { id -> d.articles.firstOrNull { it["id"] == id } }))
            }
        }
        s.route("GET", "haoapi/app/departments/tree") { call ->
            val d = data(call.store)
            val parentId = call.queryInt("parentId", 0)
            val keyword = call.query["keyword"]?.trim().orEmpty()
            Answer.ok(d.children(parentId).filter { keyword.isEmpty() || (it["displayName"] as String).contains(keyword) }.map { d.organizationItem(it) })
        }
        s.route("GET", "haoapi/app/departments/search") { call ->
            val d = data(call.store)
            val keyword = call.query["keyword"]?.trim().orEmpty()
            if (keyword.isEmpty()) return@route Answer.error(400, "搜索内容不能为空")
            val groups = d.subtree(call.queryInt("departmentId", 0)).mapNotNull { dept ->
                val deptMatches = (dept["displayName"] as String).contains(keyword)
                val haos = d.haos.filter { it["departmentId"] == dept["id"] && (deptMatches || (it["name"] as String).contains(keyword)) }
                if (deptMatches || haos.isNotEmpty()) mapOf("name" to dept["displayName"], "haoList" to haos.map { d.haoItem(it, member(call)) }) else null
            }
            Answer.ok(mapOf("page" to call.queryInt("page", 1), "expanded" to true, "list" to call.page(groups)))
        }
        // uploads go to this server (resource type 1), never to the storage service of type 0
        s.route("GET", "haoapi/resources/upload_config/{type}") { call ->
            Answer.ok(mapOf("resourceType" to 1, "key" to data(call.store).nextUploadKey(call.path["type"] ?: "file"), "resourceDomain" to "", "token" to ""))
        }
        s.route("POST", "haoapi/resources/{type}") { call ->
            val name = (call.body.get("file") as? com.google.gson.JsonArray)?.firstOrNull()?.asString
            if (name.isNullOrEmpty()) return@route Answer.error(400, "no file")
            val path = System.getProperty("app.server") + "/haoapi/files/" + name
            data(call.store).uploads.add(path)
            Answer.ok(mapOf("path" to path))
        }
        s.route("POST", "haoapi/app/hao_applies") { call ->
            call.signedIn { user ->
                val name = call.bodyString("name")
                if (name.isNullOrBlank()) return@signedIn Answer.error(400, "名称不能为空")
                val departmentId = call.bodyString("departmentId")?.toIntOrNull() ?: 0
                val department = data(call.store).department(departmentId) ?: return@signedIn Answer.error(400, "请选择所属单位")
                data(call.store).apply(user, name, call.bodyString("description") ?: "", department,
                    call.bodyString("contactName") ?: "", call.bodyString("contactPhone") ?: "", call.bodyString("image") ?: "")
                Answer.empty()
            }
        }
        s.route("GET", "haoapi/app/hao_applies") { call ->
            call.signedIn { user ->
                Answer.ok(items(call, data(call.store).applies(user).map { a ->
                    mapOf("id" to a["id"], "name" to a["name"], "loginName" to a["loginName"], "createTime" to a["createTime"], "auditStatus" to a["auditStatus"])
                }))
            }
        }
        s.route("GET", "haoapi/app/hao_applies/{id}") { call ->
            call.signedIn { user ->
                val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad apply id")
                data(call.store).applies(user).firstOrNull { it["id"] == id }?.let { Answer.ok(it) } ?: Answer.error(404, "no apply $id")
            }
        }
    }
}

/** The media accounts, departments, articles and the members' subscriptions, collects and applications. */
class HaoData {
    @Volatile
    var pageConfig: Map<String, Any?>? = null
    val slides: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
    val articles: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
    val haos: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
    val departments: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
    val classifyStyles: MutableList<Map<String, Any?>> = Collections.synchronizedList(ArrayList())
    private val subscribed = HashMap<Int, LinkedHashSet<Int>>()
    private val collected = HashMap<Int, LinkedHashSet<Int>>()
    private val applied = ArrayList<MutableMap<String, Any?>>()
    private var nextApplyId = 1
    private var nextUploadId = 1

    /** The URLs of the files uploaded so far. */
    val uploads: MutableList<String> = Collections.synchronizedList(ArrayList())

    @Synchronized
    fun nextUploadKey(type: String): String = type + "-" + nextUploadId++

    /** An account: id, name, image, description, departmentId, hotValue, weekHotValue, isVIP, isRecommend, isMatrix, columns. */
    fun addHao(hao: Map<String, Any?>) { haos.add(hao) }

    /** A department: id, displayName, parentId (0 at the top). */
    fun addDepartment(id: Int, displayName: String, parentId: Int) {
        departments.add(mapOf("id" to id, "displayName" to displayName, "parentId" to parentId))
    }

    /** An article in the JSON shape of the media SDK's ArticleItem. */
    fun addArticle(article: Map<String, Any?>) { articles.add(article) }

    fun hao(id: Int): Map<String, Any?>? = haos.firstOrNull { it["id"] == id }

    fun department(id: Int): Map<String, Any?>? = departments.firstOrNull { it["id"] == id }

    fun children(parentId: Int): List<Map<String, Any?>> = departments.filter { it["parentId"] == parentId }

    /** The department [id] (when not 0) and all departments below it. */
    fun subtree(id: Int): List<Map<String, Any?>> {
        val out = ArrayList<Map<String, Any?>>()
        department(id)?.let { out.add(it) }
        for (child in children(id)) out.addAll(subtree(child["id"] as Int))
        return out
    }

    fun inDepartment(hao: Map<String, Any?>, departmentId: Int): Boolean = subtree(departmentId).any { it["id"] == hao["departmentId"] }

    fun organizationItem(dept: Map<String, Any?>): Map<String, Any?> =
        mapOf("id" to dept["id"], "displayName" to dept["displayName"], "hasChild" to children(dept["id"] as Int).isNotEmpty())

    @Synchronized
    fun subscriptions(user: Store.User): List<Int> = subscribed[user.id]?.toList() ?: emptyList()

    fun haoItem(hao: Map<String, Any?>, user: Store.User?): Map<String, Any?> = mapOf(
        "id" to hao["id"], "haoId" to hao["id"], "name" to hao["name"], "image" to hao["image"], "description" to hao["description"],
        "protocolType" to hao["protocolType"], "protocolValue" to hao["protocolValue"], "isVIP" to (hao["isVIP"] == true),
        "existsSingleHao" to true, "isSubscribed" to (user != null && subscriptions(user).contains(hao["id"])))

    @Synchronized
    fun subscribe(user: Store.User, haoId: Int, on: Boolean): Boolean {
        if (hao(haoId) == null) return false
        val mine = subscribed.getOrPut(user.id) { LinkedHashSet() }
        if (on) mine.add(haoId) else mine.remove(haoId)
        return true
    }

    @Synchronized
    fun collects(user: Store.User): List<Int> = collected[user.id]?.toList() ?: emptyList()

    @Synchronized
    fun collect(user: Store.User, articleId: Int, on: Boolean): Boolean {
        if (articles.none { it["id"] == articleId }) return false
        val mine = collected.getOrPut(user.id) { LinkedHashSet() }
        if (on) mine.add(articleId) else mine.remove(articleId)
        return true
    }

    @Synchronized
    fun apply(user: Store.User, name: String, description: String, department: Map<String, Any?>, contactName: String, contactPhone: String, image: String) {
        applied.add(linkedMapOf("id" to nextApplyId++, "memberId" to user.id, "name" to name, "image" to image, "loginName" to user.mobilePhone,
            "description" to description, "departmentName" to department["displayName"], "contactName" to contactName,
            "contactPhone" to contactPhone, "createTime" to "2026-12-13 12:00:00", "auditStatus" to 1, "auditOpinion" to ""))
    }

    @Synchronized
    fun applies(user: Store.User): List<Map<String, Any?>> = applied.filter { it["memberId"] == user.id }.reversed().map { LinkedHashMap(it) }
}
