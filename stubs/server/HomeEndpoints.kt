/*
 * Answers the main screen's requests from the maps in call.store. Each handler turns a missing or
 * unparsable path or query value into 400 and an unknown article or comment into 404. It builds
 * its reply from copies of the stored maps, adding flags such as isCollected and isPraised, which
 * depend on the user that the access token finds, if any.
 */
package server

/**
 * The main screen's endpoints (part of [StandInServer]): the column index, the news lists, article
 * details (with their 3 newest comments), comments and replies, comment likes, collects and the article search.
 */
object HomeEndpoints {

    fun register(s: StandInServer) {
        s.route("GET", "cmsapi/app/columns/index/v2") { call -> columnIndex(call) }

        s.route("GET", "cmsapi/app/list/v2") { call ->
            val columnId = call.query["columnId"] ?: return@route Answer.error(400, "columnId is required")
            Answer.ok(call.page(call.store.news(columnId)))
        }

        s.route("GET", "cmsapi/app/articles/{id}") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad article id")
            val article = call.store.article(id) ?: return@route Answer.error(404, "no article $id")
            val user = call.accessToken?.let { call.store.userByToken(it) }
            Answer.ok(LinkedHashMap(article).apply {
                put("isCollected", user != null && id in call.store.collects(user))
                put("commentCount", call.store.comments(id).size)
                // the detail page lists the newest comments under the article
                if (article["comments"] == null) put("comments", call.store.comments(id).take(3).map { withLike(call, user, it) })
            })
        }

        s.route("GET", "cmsapi/app/articles/{id}/comments") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad article id")
            if (call.store.article(id) == null) return@route Answer.error(404, "no article $id")
            val user = call.accessToken?.let { call.store.userByToken(it) }
            val all = call.store.comments(id)
            val items = call.page(all).map { comment -> withLike(call, user, comment) }
            Answer.ok(mapOf("total" to all.size, "page" to call.queryInt("page", 1), "rows" to call.queryInt("rows", 20), "items" to items))
        }

        s.route("POST", "cmsapi/app/articles/{id}/comments") { call ->
            call.signedIn { user ->
                val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad article id")
                val content = call.bodyString("content")
                if (content.isNullOrBlank()) return@signedIn Answer.error(400, "评论内容不能为空")
                if (call.store.article(id) == null) return@signedIn Answer.error(404, "no article $id")
                call.store.addComment(id, user, content)
                Answer.empty()
            }
        }

        s.route("POST", "cmsapi/app/articles/{id}/comments/{commentId}") { call ->
            call.signedIn { user ->
                val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad article id")
                val commentId = call.pathInt("commentId") ?: return@signedIn Answer.error(400, "bad comment id")
                val content = call.bodyString("content")
                if (content.isNullOrBlank()) return@signedIn Answer.error(400, "回复内容不能为空")
                call.store.addReply(id, commentId, user, content) ?: return@signedIn Answer.error(404, "no comment $commentId")
                Answer.empty()
            }
        }

        for (method in listOf("POST", "DELETE")) {
            s.route(method, "cmsapi/app/comments/{id}/like") { call ->
                call.signedIn { user ->
                    val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad comment id")
                    if (call.store.likeComment(user, id, method == "POST")) Answer.empty() else Answer.error(404, "no comment $id")
                }
            }
            s.route(method, "cmsapi/app/articles/{id}/collect") { call ->
                call.signedIn { user ->
                    val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad article id")
                    if (call.store.article(id) == null) return@signedIn Answer.error(404, "no article $id")
                    call.store.collect(user, id, method == "POST")
                    Answer.empty()
                }
            }
        }

        s.route("GET", "cmsapi/app/articles/search") { call ->
            val keyword = call.query["keyword"]?.trim()
            if (keyword.isNullOrEmpty()) return@route Answer.error(400, "keyword is required")
            val found = call.store.articles().filter { (it["title"] as? String)?.contains(keyword, ignoreCase = true) == true }
            val items = call.page(found).map { searchItem(call, it) }
            Answer.ok(mapOf("items" to items, "page" to call.queryInt("page", 1), "rows" to call.queryInt("rows", 20), "total" to found.size))
        }

        s.route("GET", "cmsapi/app/hot_searches") { call ->
            Answer.ok(call.store.hotSearches().take(call.queryInt("rows", 10)).map { mapOf("words" to it) })
        }
    }

    /**
     * The column index of a page. While the caller's timestamp is the page's, its own layout
     * (showColumnIds order, deleted columns) is kept; after a change it gets the page's columns
     * as they are, and clears its layout as the app does on a new timestamp.
     */
    private fun columnIndex(call: Call): Answer {
        val pageId = call.query["pageId"]?.toIntOrNull() ?: return Answer.error(400, "pageId is required")
        val (timestamp, all) = call.store.columns(pageId) ?: return Answer.error(404, "no page $pageId")
        val areaCode = call.query["areaCode"]
        val general = all.filter { it["areaCode"] == null }
        val local = all.filter { it["areaCode"] != null && it["areaCode"] == areaCode }
        if (call.query["timestamp"]?.toLongOrNull() != timestamp) {
            return Answer.ok(mapOf("timestamp" to timestamp, "columns" to general, "localColumns" to local, "deleteColumns" to emptyList<Any>()))
        }
        val shown = ids(call.query["showColumnIds"])
        val deletedIds = ids(call.query["deleteColumnIds"])
        val deleted = general.filter { it["id"].toString() in deletedIds && it["isFixed"] != true }
        val columns = (general - deleted.toSet()).sortedBy { shown.indexOf(it["id"].toString()).let { i -> if (i < 0) Int.MAX_VALUE else i } }
        val deletedLocal = ids(call.query["deleteLocalColumnIds"])
        return Answer.ok(mapOf("timestamp" to timestamp, "columns" to columns, "localColumns" to local.filter { it["id"].toString() !in deletedLocal }, "deleteColumns" to deleted))
    }

    private fun ids(value: String?): List<String> = value?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

    private fun withLike(call: Call, user: Store.User?, comment: Map<String, Any?>): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        val replies = (comment["replies"] as List<Map<String, Any?>>).map { reply ->
            LinkedHashMap(reply).apply { put("isPraised", call.store.isCommentLiked(user, reply["id"] as Int)) }
        }
        return LinkedHashMap(comment).apply {
            put("isPraised", call.store.isCommentLiked(user, comment["id"] as Int))
            put("replies", replies)
        }
    }

    private fun searchItem(call: Call, article: Map<String, Any?>): Map<String, Any?> {
        val id = (article["id"] as Number).toInt()
        return linkedMapOf(
            "id" to id, "imageUrl" to (article["shareImage"] ?: ""), "content" to (article["digest"] ?: ""),
            "publishTime" to (article["publishTime"] ?: ""), "source" to (article["source"] ?: ""),
            "title" to article["title"], "readCount" to (article["readCount"] ?: 0).toString(), "type" to (article["type"] ?: 0),
            "tag" to "", "commentCount" to call.store.comments(id).size.toString(),
            "isShowPublishTime" to (article["isShowPublishTime"] ?: true), "isShowSource" to (article["isShowSource"] ?: true),
            "isShowReadCount" to (article["isShowReadCount"] ?: true), "isShowLikeCount" to (article["isShowLikeCount"] ?: true),
            "isShowCommentCount" to (article["isShowCommentCount"] ?: true)
        )
    }
}
