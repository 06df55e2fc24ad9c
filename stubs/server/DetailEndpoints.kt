package server

import java.util.Collections

/**
 * The article screens' endpoints (part of [StandInServer]) beyond [HomeEndpoints]: the article
 * statistics (like, unlike, comment, share, read), the related and recommended articles under a
 * detail, and the signed-in member's collected articles.
 */
object DetailEndpoints {

    /** The statistics events the app reported, as (articleId, type) pairs, for tests to read. */
    val statistics: MutableList<Pair<Int, Int>> = Collections.synchronizedList(ArrayList())

    fun register(s: StandInServer) {
        s.route("POST", "cmsapi/app/articles/{id}/statistics") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad article id")
            val type = call.body.get("type")?.takeIf { !it.isJsonNull }?.asInt ?: return@route Answer.error(400, "type is required")
            if (call.store.article(id) == null) return@route Answer.error(404, "no article $id")
            statistics.add(id to type)
            Answer.ok(mapOf("integral" to ""))
        }

        s.route("GET", "cmsapi/app/articles/{id}/related_articles") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad article id")
            val article = call.store.article(id) ?: return@route Answer.error(404, "no article $id")
            val others = call.store.articles().filter { (it["id"] as Number).toInt() != id }
            val related = others.filter { it["subjectId"] != null && it["subjectId"] == article["subjectId"] }
            Answer.ok(mapOf("relatedArticles" to related.map { articleItem(call, it) },
                "recommendArticles" to (others - related.toSet()).take(5).map { articleItem(call, it) }))
        }

        s.route("GET", "cmsapi/app/members/collects") { call ->
            call.signedIn { user ->
                val collected = call.store.collects(user).mapNotNull { call.store.article(it) }
                val items = call.page(collected).map { articleItem(call, it) }
                Answer.ok(mapOf("article" to mapOf("items" to items, "page" to call.queryInt("page", 1),
                    "rows" to call.queryInt("rows", 20), "total" to collected.size)))
            }
        }
    }

    /** A stored article in the shape of a list item (ArticleItem), drawn as its own thumbnails say (1, text only, without). */
    fun articleItem(call: Call, article: Map<String, Any?>): Map<String, Any?> {
        val id = (article["id"] as Number).toInt()
        return linkedMapOf(
            "id" to id, "type" to (article["type"] ?: 1), "thumbnailType" to (article["thumbnailType"] ?: 1), "thumbnailWidthRatio" to 0,
            "thumbnailHeightRatio" to 0, "title" to article["title"], "publishTime" to (article["publishTime"] ?: ""),
            "readCount" to (article["readCount"] ?: 0).toString(), "commentCount" to call.store.comments(id).size.toString(),
            "source" to (article["source"] ?: ""), "tag" to "", "isShowPublishTime" to true, "isShowSource" to true,
            "isShowHot" to false, "hotStarColor" to "", "hotStarCount" to 0.0, "isShowReadCount" to true,
            "isShowLikeCount" to false, "isShowCommentCount" to true, "itemType" to 0, "thumbnails" to (article["thumbnails"] ?: emptyList<String>()),
            "isTopArticle" to false
        )
    }
}
