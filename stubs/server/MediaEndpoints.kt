/*
 * Serves the circle and micro-video routes of a StandInServer from plain in-memory maps. Each
 * Store gets its own MediaData, created on first use and kept in a synchronized weak map, so the
 * records go away along with their store. Handlers answer 400 for an unparsable id, 404 for an
 * unknown record and 403 when someone else's moment or comment is deleted, and the writing routes
 * run inside signedIn. MediaData guards every method with its lock and hands out copies of its
 * records. When it builds an item, it adds the likes, comments, follows and sign-ins of the asking
 * member.
 */
package server

import java.util.Collections
import java.util.WeakHashMap

/**
 * The circle's (qzapi), the micro videos' (haoapi/app/micro_videos) endpoints of [StandInServer]:
 * moments with their comments (one's own deleted) and likes, the author followed from a moment, topics, activities (join and sign in), members (follow),
 * reminds; micro-video tags, lists, details and statistics. Its records live in a [MediaData] of
 * the server's [Store], which a test fills through [data].
 */
object MediaEndpoints {

    private val datas: MutableMap<Store, MediaData> = Collections.synchronizedMap(WeakHashMap())

    /** The circle and micro-video records of the server that owns [store]. */
    @JvmStatic
    fun data(store: Store): MediaData = datas.getOrPut(store) { MediaData(store) }

    private fun listBean(call: Call, all: List<Any?>, defaultRows: Int = 20): Map<String, Any?> =
        mapOf("totle" to all.size, "page" to call.queryInt("page", 1), "rows" to call.queryInt("rows", defaultRows), "items" to call.page(all, defaultRows))

    private fun member(call: Call): Store.User? = call.accessToken?.let { call.store.userByToken(it) }

    fun register(s: StandInServer) {
        // ---- the circle ----
        s.route("GET", "qzapi/app/slides") { call -> Answer.ok(listBean(call, data(call.store).slides())) }
        s.route("GET", "qzapi/app/moments/home") { call ->
            val user = member(call)
            Answer.ok(listBean(call, data(call.store).moments().map { data(call.store).momentItem(it, user) }))
        }
        s.route("GET", "qzapi/app/moments") { call ->
            val d = data(call.store)
            val user = member(call)
            val topicId = call.query["topicId"]?.toIntOrNull()
            val memberId = call.queryInt("memberId", 0)
            val found = d.moments().filter { m ->
                (topicId == null || m["topicId"] == topicId) && (memberId == 0 || m["memberId"] == memberId)
            }
            Answer.ok(listBean(call, found.map { d.momentItem(it, user) }))
        }
        s.route("POST", "qzapi/app/moments") { call ->
            call.signedIn { user ->
                val content = call.bodyString("content")
                val mediaUrls = call.body.get("mediaUrls")?.let { if (it.isJsonArray) it.asJsonArray.joinToString(",") { e -> e.asString } else it.asString }
                if (content.isNullOrBlank() && mediaUrls.isNullOrEmpty()) return@signedIn Answer.error(400, "内容不能为空")
                val topicId = call.bodyString("topicId")?.toIntOrNull() ?: 0
                data(call.store).addMoment(user, content ?: "", topicId, mediaUrls ?: "", call.bodyString("location") ?: "")
                Answer.empty()
            }
        }
        s.route("GET", "qzapi/app/moments/{id}") { call ->
            val d = data(call.store)
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad moment id")
            val moment = d.moment(id) ?: return@route Answer.error(404, "no moment $id")
            Answer.ok(d.momentItem(moment, member(call)))
        }
        s.route("DELETE", "qzapi/app/moments/{id}") { call ->
            call.signedIn { user ->
                val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad moment id")
                when (data(call.store).deleteMoment(user, id)) {
                    null -> Answer.error(404, "no moment $id")
                    false -> Answer.error(403, "not your moment")
                    true -> Answer.empty()
                }
            }
        }
        for (method in listOf("POST", "DELETE")) {
            s.route(method, "qzapi/app/moments/{id}/like") { call ->
                call.signedIn { user ->
                    val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad moment id")
                    if (data(call.store).like(user, id, method == "POST")) Answer.empty() else Answer.error(404, "no moment $id")
                }
            }
            s.route(method, "qzapi/app/moments/{id}/follow") { call ->
                call.signedIn { user ->
                    val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad moment id")
                    val moment = data(call.store).moment(id) ?: return@signedIn Answer.error(404, "no moment $id")
                    if (moment["memberId"] == user.id) return@signedIn Answer.error(400, "不能关注自己")
                    data(call.store).follow(user, moment["memberId"] as Int, method == "POST")
                    Answer.empty()
                }
            }
            s.route(method, "qzapi/app/members/{id}/follow") { call ->
                call.signedIn { user ->
                    val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad member id")
                    if (id == user.id) return@signedIn Answer.error(400, "不能关注自己")
                    data(call.store).follow(user, id, method == "POST")
                    Answer.empty()
                }
            }
        }
        s.route("GET", "qzapi/app/moments/{id}/comments") { call ->
            val d = data(call.store)
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad moment id")
            if (d.moment(id) == null) return@route Answer.error(404, "no moment $id")
            Answer.ok(listBean(call, d.comments(id)))
        }
        s.route("POST", "qzapi/app/moments/{id}/comments") { call ->
            call.signedIn { user ->
                val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad moment id")
                val content = call.bodyString("content")
                if (content.isNullOrBlank()) return@signedIn Answer.error(400, "评论内容不能为空")
                val replyTo = call.bodyString("replyCommentId")?.toIntOrNull()
                if (data(call.store).addComment(user, id, content, replyTo) == null) Answer.error(404, "no moment $id") else Answer.empty()
            }
        }
        s.route("DELETE", "qzapi/app/moments/{id}/comments/{commentId}") { call ->
            call.signedIn { user ->
                val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad moment id")
                val commentId = call.pathInt("commentId") ?: return@signedIn Answer.error(400, "bad comment id")
                when (data(call.store).deleteComment(user, id, commentId)) {
                    null -> Answer.error(404, "no comment $commentId")
                    false -> Answer.error(403, "not your comment")
                    true -> Answer.empty()
                }
            }
        }
        s.route("GET", "qzapi/app/topics") { call ->
            val keyword = call.query["keyword"]?.trim()
            val topics = data(call.store).topics().filter { keyword.isNullOrEmpty() || (it["name"] as String).contains(keyword) }
            Answer.ok(listBean(call, topics))
        }
        s.route("GET", "qzapi/app/topics/{id}") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad topic id")
            val topic = data(call.store).topic(id) ?: return@route Answer.error(404, "no topic $id")
            Answer.ok(topic)
        }
        s.route("GET", "qzapi/app/activities") { call ->
            val user = member(call)
            Answer.ok(listBean(call, data(call.store).activities().map { data(call.store).activityItem(it, user) }))
        }
        s.route("GET", "qzapi/app/activities/{id}") { call ->
            val d = data(call.store)
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad activity id")
            val activity = d.activity(id) ?: return@route Answer.error(404, "no activity $id")
            Answer.ok(d.activityDetail(activity, member(call)))
        }
        s.route("POST", "qzapi/app/activities/{id}/attend") { call ->
            call.signedIn { user ->
                val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad activity id")
                if (data(call.store).attend(user, id)) Answer.empty() else Answer.error(404, "no activity $id")
            }
        }
        s.route("POST", "qzapi/app/activities/{id}/sign") { call ->
            call.signedIn { user ->
                val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad activity id")
                when (data(call.store).sign(user, id)) {
                    null -> Answer.error(404, "no activity $id")
                    false -> Answer.error(400, "请先参加活动")
                    true -> Answer.empty()
                }
            }
        }
        s.route("GET", "qzapi/app/members/{id}") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad member id")
            val info = data(call.store).memberInfo(id, member(call)) ?: return@route Answer.error(404, "no member $id")
            Answer.ok(info)
        }
        s.route("GET", "qzapi/app/members/contacts") { call ->
            // a keyword keeps the contacts whose nickname holds it
            val keyword = call.query["keyword"]?.trim()
            call.signedIn { user ->
                val contacts = data(call.store).follows(user.id, user).filter { keyword.isNullOrEmpty() || (it["nickName"] as String).contains(keyword) }
                Answer.ok(listBean(call, contacts))
            }
        }
        s.route("GET", "qzapi/app/members/{id}/follows") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad member id")
            Answer.ok(listBean(call, data(call.store).follows(id, member(call))))
        }
        s.route("GET", "qzapi/app/members/{id}/fans") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad member id")
            Answer.ok(listBean(call, data(call.store).fans(id, member(call))))
        }
        s.route("GET", "qzapi/app/reminds/count") { call ->
            Answer.ok(mapOf("sumNoticeCount" to 0, "likeNoticeCount" to 0, "commentNoticeCount" to 0, "mentionedNoticeCount" to 0))
        }

        // ---- micro videos ----
        s.route("GET", "haoapi/app/micro_videos/tags") { call -> Answer.ok(data(call.store).videoTags()) }
        s.route("GET", "haoapi/app/micro_videos/members/{id}") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad member id")
            data(call.store).author(id, member(call))?.let { Answer.ok(it) } ?: Answer.error(404, "no member $id")
        }
        for (method in listOf("POST", "DELETE")) {
            s.route(method, "haoapi/app/micro_videos/subscribes/{id}") { call ->
                call.signedIn { user ->
                    val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad member id")
                    if (data(call.store).followAuthor(user, id, method == "POST")) Answer.empty() else Answer.error(404, "no member $id")
                }
            }
        }
        s.route("GET", "haoapi/app/micro_videos") { call ->
            val d = data(call.store)
            val type = call.queryInt("type", 0)
            val videos = d.videos().filter { type <= 3 || it["userId"] == type }
            Answer.ok(call.page(videos.map { d.videoItem(it, member(call)) }))
        }
        s.route("GET", "haoapi/app/micro_videos/position") { call ->
            val d = data(call.store)
            val type = call.queryInt("type", 0)
            val videos = d.videos().filter { type <= 3 || it["userId"] == type }
            // size is the page number the player asks for (MicroVideoActivity counts pages)
            val rows = call.queryInt("rows", 20)
            val from = (call.queryInt("size", 1) - 1).coerceAtLeast(0) * rows
            Answer.ok(videos.drop(from).take(rows).map { d.videoItem(it, member(call)) })
        }
        s.route("GET", "haoapi/app/micro_videos/{id}") { call ->
            val d = data(call.store)
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad video id")
            val video = d.video(id) ?: return@route Answer.error(404, "no video $id")
            Answer.ok(d.videoItem(video, member(call)))
        }
        s.route("POST", "haoapi/app/micro_videos/{id}/statistics") { call ->
            val id = call.pathInt("id") ?: return@route Answer.error(400, "bad video id")
            if (!data(call.store).read(id)) return@route Answer.error(404, "no video $id")
            Answer.ok(mapOf("integral" to "0"))
        }
    }
}

/** The circle's and the micro videos' records (plain maps in the JSON shape of the app's beans). */
class MediaData(private val store: Store) {
    private val slides = ArrayList<Map<String, Any?>>()
    private val moments = ArrayList<MutableMap<String, Any?>>()
    private val momentLikes = HashMap<Int, MutableSet<Int>>()
    private val comments = HashMap<Int, MutableList<Map<String, Any?>>>()
    private val topics = LinkedHashMap<Int, MutableMap<String, Any?>>()
    private val activities = LinkedHashMap<Int, Map<String, Any?>>()
    private val attendances = HashMap<Int, MutableMap<Int, String?>>()
    private val follows = HashMap<Int, MutableSet<Int>>()
    private val members = HashMap<Int, Map<String, Any?>>()
    private val tags = ArrayList<Map<String, Any?>>()
    private val videos = ArrayList<MutableMap<String, Any?>>()
    /** Likes and comments as members give them, the latest first (memberId, type 1 like / 2 comment, momentId, content, createTime). */
    private val interacts = ArrayList<Map<String, Any?>>()

    @Synchronized fun addSlide(slide: Map<String, Any?>) { slides.add(slide) }
    @Synchronized fun slides(): List<Map<String, Any?>> = slides.toList()

    /** A member of the circle, with at least id and nickName (MemberInfoBean's shape). */
    @Synchronized fun putMember(info: Map<String, Any?>) { members[(info["id"] as Number).toInt()] = info }
    @Synchronized fun memberIds(): List<Int> = members.keys.toList()
    @Synchronized fun likers(momentId: Int): List<Int> = momentLikes[momentId]?.toList() ?: emptyList()

    @Synchronized fun putTopic(topic: Map<String, Any?>) { topics[(topic["id"] as Number).toInt()] = LinkedHashMap(topic) }
    @Synchronized fun topics(): List<Map<String, Any?>> = topics.values.map { LinkedHashMap(it) }
    @Synchronized fun topic(id: Int): Map<String, Any?>? = topics[id]?.let { LinkedHashMap(it) }
    @Synchronized fun removeTopic(id: Int) { topics.remove(id) }

    @Synchronized fun putActivity(activity: Map<String, Any?>) { activities[(activity["id"] as Number).toInt()] = activity }
    @Synchronized fun activities(): List<Map<String, Any?>> = activities.values.toList()
    @Synchronized fun activity(id: Int): Map<String, Any?>? = activities[id]

    /** A moment as a member publishes it; returns its id. */
    @Synchronized
    fun addMoment(user: Store.User, content: String, topicId: Int, mediaUrls: String, location: String): Int {
        val id = store.nextId()
        val topic = topics[topicId]
        moments.add(0, linkedMapOf(
            "id" to id, "content" to content, "createTime" to store.now(), "mediaType" to (if (mediaUrls.isEmpty()) 0 else 1),
            "mediaUrls" to mediaUrls, "memberId" to user.id, "memberName" to (user.info["nickName"] ?: user.mobilePhone),
            "memberPhoto" to (user.info["headImage"] ?: ""), "officialImage" to "", "readCount" to 0, "topicId" to topicId,
            "topicName" to (topic?.get("name") ?: ""), "type" to 0, "cover" to "", "width" to 0, "height" to 0, "location" to location,
            "shareUrl" to "", "shareImage" to ""
        ))
        if (topic != null) topic["momentCount"] = ((topic["momentCount"] as? Number)?.toInt() ?: 0) + 1
        return id
    }

    @Synchronized fun moments(): List<Map<String, Any?>> = moments.map { LinkedHashMap(it) }
    @Synchronized fun moment(id: Int): Map<String, Any?>? = moments.firstOrNull { it["id"] == id }?.let { LinkedHashMap(it) }

    /** null: no such moment; false: another member's. */
    @Synchronized
    fun deleteMoment(user: Store.User, id: Int): Boolean? {
        val moment = moments.firstOrNull { it["id"] == id } ?: return null
        if (moment["memberId"] != user.id) return false
        moments.remove(moment)
        return true
    }

    /** The moment with the counts and the flags of the member who asks (MomentItem/MomentDetailBean). */
    @Synchronized
    fun momentItem(moment: Map<String, Any?>, user: Store.User?): Map<String, Any?> {
        val id = moment["id"] as Int
        return LinkedHashMap(moment).apply {
            put("likeCount", momentLikes[id]?.size ?: 0)
            put("isPraised", user != null && momentLikes[id]?.contains(user.id) == true)
            put("commentCount", comments[id]?.size ?: 0)
            put("isFans", user != null && follows[user.id]?.contains(moment["memberId"]) == true)
        }
    }

    @Synchronized
    fun like(user: Store.User, momentId: Int, like: Boolean): Boolean {
        if (moments.none { it["id"] == momentId }) return false
        val likes = momentLikes.getOrPut(momentId) { HashSet() }
        if (like && likes.add(user.id)) {
            interacts.add(0, mapOf("id" to store.nextId(), "memberId" to user.id, "type" to 1, "momentId" to momentId, "content" to "", "createTime" to store.now()))
        } else if (!like && likes.remove(user.id)) {
            interacts.removeAll { it["type"] == 1 && it["memberId"] == user.id && it["momentId"] == momentId }
        }
        return true
    }

    @Synchronized
    fun addComment(user: Store.User, momentId: Int, content: String, replyTo: Int?): Map<String, Any?>? {
        if (moments.none { it["id"] == momentId }) return null
        val list = comments.getOrPut(momentId) { ArrayList() }
        val target = replyTo?.let { r -> list.firstOrNull { it["id"] == r } }
        val comment = linkedMapOf<String, Any?>(
            "id" to store.nextId(), "comment" to content, "commentTime" to store.now(), "image" to "", "ipHome" to "",
            "isShowOfficial" to false, "mediaType" to 0, "mediaUrls" to "", "memberId" to user.id,
            "memberPhoto" to (user.info["headImage"] ?: ""), "nickName" to (user.info["nickName"] ?: user.mobilePhone),
            "officialImage" to "", "replyMemberId" to (target?.get("memberId") ?: 0), "replyMemberNickName" to (target?.get("nickName") ?: "")
        )
        list.add(comment)
        interacts.add(0, mapOf("id" to comment["id"], "memberId" to user.id, "type" to 2, "momentId" to momentId, "content" to content, "createTime" to comment["commentTime"]))
        return comment
    }

    /** The likes and comments of [user] on moments that still stand (InteractItem's shape), the latest first. */
    @Synchronized
    fun interacts(user: Store.User): List<Map<String, Any?>> = interacts.filter { it["memberId"] == user.id }.mapNotNull { e ->
        moments.firstOrNull { it["id"] == e["momentId"] }?.let { m ->
            mapOf("id" to e["id"], "type" to e["type"], "content" to e["content"], "createTime" to e["createTime"], "momentInfo" to momentItem(m, user))
        }
    }

    /** null: no such comment; false: another member's. */
    @Synchronized
    fun deleteComment(user: Store.User, momentId: Int, commentId: Int): Boolean? {
        val comment = comments[momentId]?.firstOrNull { it["id"] == commentId } ?: return null
        if (comment["memberId"] != user.id) return false
        comments[momentId]!!.remove(comment)
        interacts.removeAll { it["type"] == 2 && it["id"] == commentId }
        return true
    }

    @Synchronized fun comments(momentId: Int): List<Map<String, Any?>> = comments[momentId]?.toList() ?: emptyList()

    @Synchronized
    fun activityItem(activity: Map<String, Any?>, user: Store.User?): Map<String, Any?> =
        LinkedHashMap(activity).apply { put("participantCount", attendances[activity["id"]]?.size ?: 0) }

    /** The activity with the asking member's attend and sign state (ActivityDetailBean). */
    @Synchronized
    fun activityDetail(activity: Map<String, Any?>, user: Store.User?): Map<String, Any?> {
        val attended = user != null && attendances[activity["id"]]?.containsKey(user.id) == true
        val signTime = if (user == null) null else attendances[activity["id"]]?.get(user.id)
        return LinkedHashMap(activityItem(activity, user)).apply {
            put("isAttended", attended)
            put("isSigned", signTime != null)
            put("signTime", signTime ?: "")
        }
    }

    @Synchronized
    fun attend(user: Store.User, activityId: Int): Boolean {
        if (!activities.containsKey(activityId)) return false
        attendances.getOrPut(activityId) { LinkedHashMap() }.putIfAbsent(user.id, null)
        return true
    }

    /** null: no such activity; false: the member has not joined it. */
    @Synchronized
    fun sign(user: Store.User, activityId: Int): Boolean? {
        if (!activities.containsKey(activityId)) return null
        val joined = attendances[activityId] ?: return false
        if (!joined.containsKey(user.id)) return false
        if (joined[user.id] == null) joined[user.id] = store.now()
        return true
    }

    @Synchronized
    fun follow(user: Store.User, memberId: Int, follow: Boolean) {
        val set = follows.getOrPut(user.id) { LinkedHashSet() }
        if (follow) set.add(memberId) else set.remove(memberId)
    }

    @Synchronized fun contact(id: Int, asker: Store.User?): Map<String, Any?> {
        val info = members[id] ?: mapOf("id" to id, "nickName" to "", "image" to "")
        return linkedMapOf("id" to id, "image" to (info["image"] ?: ""), "nickName" to (info["nickName"] ?: ""),
            "description" to (info["signature"] ?: ""), "isFans" to (asker != null && follows[asker.id]?.contains(id) == true))
    }

    @Synchronized fun follows(memberId: Int, asker: Store.User?): List<Map<String, Any?>> = follows[memberId]?.map { contact(it, asker) } ?: emptyList()

    @Synchronized
    fun fans(memberId: Int, asker: Store.User?): List<Map<String, Any?>> =
        follows.filter { memberId in it.value }.keys.map { contact(it, asker) }

    /** MemberInfoBean of a member, with the counts and whether the asker follows them. */
    @Synchronized
    fun memberInfo(id: Int, asker: Store.User?): Map<String, Any?>? {
        val info = members[id] ?: return null
        return LinkedHashMap(info).apply {
            put("fansCount", follows.count { id in it.value })
            put("concernCount", follows[id]?.size ?: 0)
            put("momentCount", moments.count { it["memberId"] == id })
            put("isFans", asker != null && follows[asker.id]?.contains(id) == true)
        }
    }

    @Synchronized fun addVideoTag(tag: Map<String, Any?>) { tags.add(tag) }
    @Synchronized fun videoTags(): List<Map<String, Any?>> = tags.toList()
    /** Puts [list] in place of the micro-video home's tags. */
    @Synchronized fun setVideoTags(list: List<Map<String, Any?>>) { tags.clear(); tags.addAll(list) }

    /** A micro video (MicroVideoDetailBean's shape), newest last. */
    @Synchronized fun addVideo(video: Map<String, Any?>) { videos.add(LinkedHashMap(video)) }
    @Synchronized fun videos(): List<Map<String, Any?>> = videos.map { LinkedHashMap(it) }
    @Synchronized fun video(id: Int): Map<String, Any?>? = videos.firstOrNull { it["id"] == id }?.let { LinkedHashMap(it) }
    @Synchronized fun videoItem(video: Map<String, Any?>, user: Store.User?): Map<String, Any?> =
        LinkedHashMap(video).apply {
            put("isSubscribed", user != null && videoFollows[user.id]?.contains(video["userId"]) == true)
            // the likes the video came with, and the members' likes since
            put("likeCount", ((video["likeCount"] as? Number)?.toInt() ?: 0) + (videoLikes[video["id"]]?.size ?: 0))
            put("isLiked", user != null && videoLikes[video["id"]]?.contains(user.id) == true)
            put("isCurrentMember", user != null && video["userId"] == user.id)
        }

    /** Drops a video from every list; false for an unknown video. */
    @Synchronized fun removeVideo(id: Int): Boolean = videos.removeIf { it["id"] == id }

    /** Marks a video public or hidden (seen only by its author); false for an unknown video. */
    @Synchronized
    fun setVideoPublic(id: Int, public: Boolean): Boolean {
        val video = videos.firstOrNull { it["id"] == id } ?: return false
        video["isPublic"] = public
        return true
    }

    private val videoLikes = HashMap<Any?, MutableSet<Int>>()

    /** Sets the member's like of a video; false for an unknown video. */
    @Synchronized
    fun likeVideo(user: Store.User, id: Int, like: Boolean): Boolean {
        if (videos.none { it["id"] == id }) return false
        val likes = videoLikes.getOrPut(id) { HashSet() }
        if (like) likes.add(user.id) else likes.remove(user.id)
        return true
    }

    @Synchronized fun videoLikers(id: Int): Set<Int> = videoLikes[id]?.toSet() ?: emptySet()

    private val videoFollows = HashMap<Int, MutableSet<Int>>()

    /** A video author's home (PersonalInfoBean's shape): a circle member, or the name on the author's videos; null if neither. */
    @Synchronized
    fun author(id: Int, asker: Store.User?): Map<String, Any?>? {
        val name = members[id]?.get("nickName") ?: videos.firstOrNull { it["userId"] == id }?.get("userName") ?: return null
        return mapOf("id" to id, "nickName" to name, "headImage" to (members[id]?.get("headImage") ?: ""),
            "isSubscribed" to (asker != null && videoFollows[asker.id]?.contains(id) == true),
            "isCurrentMember" to (asker?.id == id), "shareImage" to "", "shareUrl" to "")
    }

    /** Follows or unfollows a video author; false for an unknown author. */
    @Synchronized
    fun followAuthor(user: Store.User, id: Int, follow: Boolean): Boolean {
        if (members[id] == null && videos.none { it["userId"] == id }) return false
        val followed = videoFollows.getOrPut(user.id) { HashSet() }
        if (follow) followed.add(id) else followed.remove(id)
        return true
    }

    @Synchronized fun followedAuthors(user: Store.User): Set<Int> = videoFollows[user.id]?.toSet() ?: emptySet()

    /** Counts one play; false for an unknown video. */
    @Synchronized
    fun read(id: Int): Boolean {
        val video = videos.firstOrNull { it["id"] == id } ?: return false
        video["readCount"] = ((video["readCount"] as? Number)?.toInt() ?: 0) + 1
        return true
    }
}
