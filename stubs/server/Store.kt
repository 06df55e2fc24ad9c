package server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * The stand-in server's in-memory data (see [StandInServer]). Records are plain maps in the JSON
 * shape of the app's beans; a test or the start puts in what it needs through the put/add methods,
 * and the endpoints read and change it.
 */
class Store {

    class User(val id: Int, var mobilePhone: String, var password: String, val info: MutableMap<String, Any?>)

    private val ids = AtomicInteger(1000)
    private val tenements = HashMap<Int, Map<String, Any?>>()
    private val appConfigs = HashMap<Int, Map<String, Any?>>()
    private val navigators = HashMap<Int, MutableList<Map<String, Any?>>>()
    private val pages = HashMap<Int, Pair<Long, List<Map<String, Any?>>>>()
    private val news = HashMap<String, MutableList<Map<String, Any?>>>()
    private val articles = LinkedHashMap<Int, Map<String, Any?>>()
    private val comments = HashMap<Int, MutableList<MutableMap<String, Any?>>>()
    private val commentLikes = HashMap<Int, MutableSet<Int>>()
    private val collects = HashMap<Int, MutableList<Int>>()
    private val users = LinkedHashMap<String, User>()
    private val accessTokens = HashMap<String, User>()
    private val refreshTokens = HashMap<String, User>()
    private val expiredTokens = HashSet<String>()
    private val hotSearches = ArrayList<String>()

    fun nextId(): Int = ids.incrementAndGet()

    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

    // ---- the start: tenant, global config, navigators ----

    /** A tenant's config (TenementConfig), keyed by its tenementId. */
    @Synchronized
    fun putTenement(config: Map<String, Any?>) {
        tenements[(config["tenementId"] as Number).toInt()] = config
    }

    @Synchronized
    fun tenement(id: Int): Map<String, Any?>? = tenements[id]

    /** A tenant's global app config (ConfigBean). */
    @Synchronized
    fun putAppConfig(tenementId: Int, config: Map<String, Any?>) {
        appConfigs[tenementId] = config
    }

    @Synchronized
    fun appConfig(tenementId: Int): Map<String, Any?>? = appConfigs[tenementId]

    /** A start-screen navigator (AppNavigatorsItem) of a tenant. */
    @Synchronized
    fun addNavigator(tenementId: Int, item: Map<String, Any?>) {
        navigators.getOrPut(tenementId) { ArrayList() }.add(item)
    }

    @Synchronized
    fun navigators(tenementId: Int): List<Map<String, Any?>> = navigators[tenementId]?.toList() ?: emptyList()

    /** Drops the navigators of a tenant (the start then goes straight to the main screen). */
    @Synchronized
    fun clearNavigators(tenementId: Int) {
        navigators.remove(tenementId)
    }

    // ---- the main screen: columns, news lists, articles ----

    /**
     * The columns (ColumnItem) of a page with the time of their last change; a column with an
     * "areaCode" entry is local to that area.
     */
    @Synchronized
    fun putColumns(pageId: Int, timestamp: Long, columns: List<Map<String, Any?>>) {
        pages[pageId] = Pair(timestamp, columns)
    }

    @Synchronized
    fun columns(pageId: Int): Pair<Long, List<Map<String, Any?>>>? = pages[pageId]

    /** A row (NewsListItem) of a column's news list, listed in the order added. */
    @Synchronized
    fun addNews(columnId: String, item: Map<String, Any?>) {
        news.getOrPut(columnId) { ArrayList() }.add(item)
    }

    @Synchronized
    fun news(columnId: String): List<Map<String, Any?>> = news[columnId]?.toList() ?: emptyList()

    /** An article's detail (ArticleDetail), keyed by its id. */
    @Synchronized
    fun putArticle(article: Map<String, Any?>) {
        articles[(article["id"] as Number).toInt()] = article
    }

    @Synchronized
    fun article(id: Int): Map<String, Any?>? = articles[id]

    @Synchronized
    fun articles(): List<Map<String, Any?>> = articles.values.toList()

    /** A search keyword listed by the hot searches. */
    @Synchronized
    fun addHotSearch(keyword: String) {
        hotSearches.add(keyword)
    }

    @Synchronized
    fun hotSearches(): List<String> = hotSearches.toList()

    // ---- comments, likes, collects ----

    /** The comments (CommentItem) of an article, newest first. */
    @Synchronized
    fun comments(articleId: Int): List<MutableMap<String, Any?>> = comments[articleId]?.toList() ?: emptyList()

    @Synchronized
    fun addComment(articleId: Int, user: User, content: String): MutableMap<String, Any?> {
        val comment = linkedMapOf<String, Any?>(
            "id" to nextId(), "nickName" to user.info["nickName"], "headImage" to (user.info["headImage"] ?: ""),
            "content" to content, "likeCount" to 0, "commentTime" to now(), "ipHome" to "",
            "replies" to ArrayList<MutableMap<String, Any?>>()
        )
        comments.getOrPut(articleId) { ArrayList() }.add(0, comment)
        return comment
    }

    /**
     * Adds a reply to a comment of the article, or to one of its replies (the new reply then joins
     * that comment's replies and answers the reply's author); null when the article has no such comment.
     */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun addReply(articleId: Int, commentId: Int, user: User, content: String): MutableMap<String, Any?>? {
        val comment = comments[articleId]?.firstOrNull { top ->
            top["id"] == commentId || (top["replies"] as List<Map<String, Any?>>).any { it["id"] == commentId }
        } ?: return null
        val target = if (comment["id"] == commentId) comment else (comment["replies"] as List<Map<String, Any?>>).first { it["id"] == commentId }
        val reply = linkedMapOf<String, Any?>(
            "id" to nextId(), "nickName" to user.info["nickName"], "headImage" to (user.info["headImage"] ?: ""),
            "commentTime" to now(), "content" to content, "replyToNickName" to target["nickName"],
            "ipHome" to "", "likeCount" to 0
        )
        (comment["replies"] as MutableList<MutableMap<String, Any?>>).add(reply)
        return reply
    }

    private fun findComment(id: Int): MutableMap<String, Any?>? {
        for (list in comments.values) for (comment in list) {
            if (comment["id"] == id) return comment
            @Suppress("UNCHECKED_CAST")
            for (reply in comment["replies"] as List<MutableMap<String, Any?>>) if (reply["id"] == id) return reply
        }
        return null
    }

    /** Sets the user's like of a comment or reply; false when there is no such comment. */
    @Synchronized
    fun likeComment(user: User, commentId: Int, like: Boolean): Boolean {
        val comment = findComment(commentId) ?: return false
        val liked = commentLikes.getOrPut(user.id) { HashSet() }
        val changed = if (like) liked.add(commentId) else liked.remove(commentId)
        if (changed) comment["likeCount"] = (comment["likeCount"] as Int) + if (like) 1 else -1
        return true
    }

    @Synchronized
    fun isCommentLiked(user: User?, commentId: Int): Boolean = user != null && commentLikes[user.id]?.contains(commentId) == true

    /** Sets whether the user collects the article; collected articles are listed newest first. */
    @Synchronized
    fun collect(user: User, articleId: Int, collect: Boolean) {
        val list = collects.getOrPut(user.id) { ArrayList() }
        list.remove(articleId)
        if (collect) list.add(0, articleId)
    }

    @Synchronized
    fun collects(user: User?): List<Int> = if (user == null) emptyList() else collects[user.id]?.toList() ?: emptyList()

    // ---- accounts and tokens ----

    /** A member who signs in with [mobilePhone] and [password]; [info] is the UserInfoBean. */
    @Synchronized
    fun addUser(mobilePhone: String, password: String, info: Map<String, Any?>): User {
        val id = (info["id"] as? Number)?.toInt() ?: nextId()
        val user = User(id, mobilePhone, password, LinkedHashMap(info).apply { put("id", id); put("mobilePhone", mobilePhone) })
        users[mobilePhone] = user
        return user
    }

    @Synchronized
    fun user(mobilePhone: String): User? = users[mobilePhone]

    /** Moves [user] to [mobilePhone], the number the member then signs in with; false when another member holds it. */
    @Synchronized
    fun changePhone(user: User, mobilePhone: String): Boolean {
        if (users[mobilePhone].let { it != null && it !== user }) return false
        users.remove(user.mobilePhone)
        user.mobilePhone = mobilePhone
        user.info["mobilePhone"] = mobilePhone
        users[mobilePhone] = user
        return true
    }

    /** Hands out a new token pair (TokenBean) for the user. */
    @Synchronized
    fun issueToken(user: User): Map<String, Any?> {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = user
        refreshTokens[refresh] = user
        return linkedMapOf("accessToken" to access, "expiresIn" to "7200", "refreshToken" to refresh, "tokenType" to "Bearer", "integral" to "")
    }

    @Synchronized
    fun userByToken(accessToken: String): User? = accessTokens[accessToken]

    /** Trades a refresh token for a new token pair; null for an unknown refresh token. */
    @Synchronized
    fun refresh(refreshToken: String): Map<String, Any?>? {
        val user = refreshTokens.remove(refreshToken) ?: return null
        return issueToken(user)
    }

    /** Makes an access token expired, so calls carrying it are answered 471. */
    @Synchronized
    fun expire(accessToken: String) {
        expiredTokens.add(accessToken)
    }

    @Synchronized
    fun isExpired(accessToken: String): Boolean = accessToken in expiredTokens

    @Synchronized
    fun revoke(accessToken: String) {
        accessTokens.remove(accessToken)
    }
}
