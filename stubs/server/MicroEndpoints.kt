/*
 * Serves the app's micro-video and identity-check calls from memory. Each Store gets its own
 * MicroData through a weak map, so nothing outlives that Store. A review never happens unless code
 * calls pass. An upload records only an address and its type, never the file's bytes.
 */
package server

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The micro videos' identity check and upload endpoints of [StandInServer] (the app's server
 * stands behind them): a member's real-name check (`haoapi/app/micro_videos/member_verify`, GET its
 * state, POST a new one, which waits for review), the upload of media files
 * (`cmsapi/resources/upload_config/{type}` answers that the app's own endpoint takes the file,
 * `cmsapi/resources/{type}` keeps the file's name and answers its address) and publishing a video
 * (`POST haoapi/app/micro_videos`, which adds it to the videos of [MediaData]); a video's like
 * (`haoapi/app/micro_videos/{id}/like`), a reply to a comment or reply of a video
 * (`haoapi/app/micro_videos/{id}/comments/{commentId}/replies`, into the comments of the
 * CMS article of the video's id) and its like (`haoapi/app/micro_videos/comments/{id}/like`), the
 * member's followed authors (`haoapi/app/micro_videos/subscribes`) and notifications
 * (`haoapi/app/micro_videos/notifications`, cleared by `PUT .../notifications/read`, and counted by
 * `haoapi/app/app_notifications/count` for the mine tab's badge); the author's
 * own video deleted (`DELETE haoapi/app/micro_videos/{id}`), hidden (`PUT .../{id}/hide`) or made
 * public again (`PUT .../{id}/publish`).
 */
object MicroEndpoints {

    private val datas: MutableMap<Store, MicroData> = Collections.synchronizedMap(WeakHashMap())

    /** The identity checks and uploaded files of the server that owns [store]. */
    @JvmStatic
    fun data(store: Store): MicroData = datas.getOrPut(store) { MicroData() }

    fun register(s: StandInServer) {
        s.route("GET", "haoapi/app/micro_videos/member_verify") { call ->
            call.signedIn { user -> Answer.ok(data(call.store).verify(user.id)) }
        }
        s.route("POST", "haoapi/app/micro_videos/member_verify") { call ->
            call.signedIn { user ->
                val fields = listOf("realName", "idCardNumber", "idCardFrond", "idCardBackground").associateWith { call.bodyString(it) }
                val missing = fields.filterValues { it.isNullOrBlank() }.keys
                if (missing.isNotEmpty()) return@signedIn Answer.error(400, "missing " + missing.joinToString())
                val d = data(call.store)
                if (!d.isUploaded(fields["idCardFrond"]!!) || !d.isUploaded(fields["idCardBackground"]!!)) {
                    return@signedIn Answer.error(400, "身份证照片未上传")
                }
                if (d.verify(user.id)["status"] == 2) return@signedIn Answer.error(400, "已认证")
                d.submitVerify(user.id, fields)
                Answer.empty()
            }
        }
        s.route("GET", "cmsapi/resources/upload_config/{type}") { call ->
            val type = call.path["type"]
            if (type != "image" && type != "video") return@route Answer.error(400, "bad resource type $type")
            // The answer carries an empty token and a key that only counts up, such as "video-3".
            // No storage service is involved: the file then goes to this server's own
            // cmsapi/resources/{type} route.
            Answer.ok(mapOf("resourceType" to 1, "resourceDomain" to root(), "token" to "", "key" to data(call.store).nextKey(type)))
        }
        s.route("POST", "cmsapi/resources/{type}") { call ->
            val type = call.path["type"] ?: return@route Answer.error(400, "bad resource type")
            val file = call.body.get("file")?.takeIf { it.isJsonArray && it.asJsonArray.size() > 0 }?.asJsonArray?.get(0)?.asString
                ?: return@route Answer.error(400, "no file")
            // Only the first name in the file field is kept, as root + "/resources/{type}/" + that
            // name, and the content is dropped. Two uploads of one name therefore give one
            // address.
            Answer.ok(mapOf("path" to data(call.store).upload(root(), type, file), "fileName" to file))
        }
        s.route("POST", "haoapi/app/micro_videos") { call ->
            call.signedIn { user ->
                val link = call.bodyString("link")
                val cover = call.bodyString("cover")
                val d = data(call.store)
                if (link == null || !d.isUploaded(link)) return@signedIn Answer.error(400, "视频未上传")
                if (cover == null || !d.isUploaded(cover)) return@signedIn Answer.error(400, "封面未上传")
                if (d.verify(user.id)["status"] != 2) return@signedIn Answer.error(400, "请先完成实名认证")
                val media = MediaEndpoints.data(call.store)
                // The new video takes an id counting up from 90001 and a share URL that is always
                // empty, with every comment, like and share switch on.
                media.addVideo(mapOf(
                    "id" to d.nextVideoId(), "title" to (call.bodyString("title") ?: ""), "link" to link, "cover" to cover,
                    "duration" to (call.bodyString("duration") ?: ""), "isPublic" to (call.body.get("isPublic")?.asBoolean ?: true),
                    "createTime" to java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '),
                    "userId" to user.id, "userName" to (user.info["nickName"] ?: ""), "userImage" to (user.info["headImage"] ?: ""),
                    "userType" to 1, "shareUrl" to "", "isEnabledComment" to true, "isEnabledLike" to true,
                    "isEnabledShare" to true, "isEnabledListLikeCount" to true, "isEnabledListReadCount" to true
                ))
                Answer.empty()
            }
        }
        for (method in listOf("POST", "DELETE")) {
            s.route(method, "haoapi/app/micro_videos/{id}/like") { call ->
                call.signedIn { user ->
                    val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad video id")
                    if (!MediaEndpoints.data(call.store).likeVideo(user, id, method == "POST")) return@signedIn Answer.error(404, "no video $id")
                    // The "integral" answered is always an empty string, so no points are given.
                    if (method == "POST") Answer.ok(mapOf("integral" to "")) else Answer.empty()
                }
            }
            s.route(method, "haoapi/app/micro_videos/comments/{id}/like") { call ->
                call.signedIn { user ->
                    val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad comment id")
                    if (call.store.likeComment(user, id, method == "POST")) Answer.empty() else Answer.error(404, "no comment $id")
                }
            }
        }
        s.route("POST", "haoapi/app/micro_videos/{id}/comments/{commentId}/replies") { call ->
            call.signedIn { user ->
                val commentId = call.pathInt("commentId") ?: return@signedIn Answer.error(400, "bad comment id")
                val content = call.bodyString("content")
                if (content.isNullOrBlank()) return@signedIn Answer.error(400, "回复内容不能为空")
                // the video's comments are those of the CMS article of its id; the answered one is
                // a comment or one of its replies
                val videoId = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad video id")
                call.store.addReply(videoId, commentId, user, content) ?: return@signedIn Answer.error(404, "no comment $commentId")
                Answer.empty()
            }
        }
        s.route("GET", "haoapi/app/micro_videos/subscribes") { call ->
            call.signedIn { user ->
                val media = MediaEndpoints.data(call.store)
                val followed = media.followedAuthors(user).mapNotNull { id -> media.author(id, user) }.map { a ->
                    mapOf("type" to 1, "itemId" to a["id"], "userName" to a["nickName"], "userImage" to a["headImage"])
                }
                Answer.ok(call.page(followed))
            }
        }
        s.route("GET", "haoapi/app/micro_videos/notifications") { call ->
            call.signedIn { user -> Answer.ok(call.page(data(call.store).notifications(user.id))) }
        }
        s.route("GET", "haoapi/app/app_notifications/count") { call ->
            call.signedIn { user -> Answer.ok(data(call.store).notifications(user.id).size) }
        }
        s.route("PUT", "haoapi/app/micro_videos/notifications/read") { call ->
            call.signedIn { user -> data(call.store).clearNotifications(user.id); Answer.empty() }
        }
        s.route("DELETE", "haoapi/app/micro_videos/{id}") { call -> ownVideo(call) { media, id -> media.removeVideo(id) } }
        for ((action, public) in listOf("hide" to false, "publish" to true)) {
            s.route("PUT", "haoapi/app/micro_videos/{id}/$action") { call -> ownVideo(call) { media, id -> media.setVideoPublic(id, public) } }
        }
    }

    /** Runs [change] on the signed-in member's own video of the path's id: 404 for an unknown video, 403 for another's. */
    private fun ownVideo(call: Call, change: (MediaData, Int) -> Unit): Answer = call.signedIn { user ->
        val id = call.pathInt("id") ?: return@signedIn Answer.error(400, "bad video id")
        val media = MediaEndpoints.data(call.store)
        val video = media.video(id) ?: return@signedIn Answer.error(404, "no video $id")
        if (video["userId"] != user.id) return@signedIn Answer.error(403, "not the author's video")
        change(media, id)
        Answer.empty()
    }

    private fun root(): String = System.getProperty("app.server") ?: ""
}

/** The members' identity checks (MemberVerifyBean's shape) and the files uploaded, by address. */
class MicroData {
    private val verifies = HashMap<Int, Map<String, Any?>>()
    private val uploads = LinkedHashMap<String, String>()
    private val keys = AtomicInteger(0)
    private val videoIds = AtomicInteger(90_000)

    /** A member's identity check; status 0 before one is sent, 1 while it waits for review, 2 passed. */
    @Synchronized fun verify(memberId: Int): Map<String, Any?> = verifies[memberId]
        ?: mapOf("realName" to "", "idCardNumber" to "", "idCardFrond" to "", "idCardBackground" to "", "status" to 0, "reason" to "")

    @Synchronized fun submitVerify(memberId: Int, fields: Map<String, String?>) {
        verifies[memberId] = LinkedHashMap<String, Any?>(fields).apply { put("status", 1); put("reason", "") }
    }

    /** Passes (status 2) a member's identity check, as the reviewers would. */
    @Synchronized fun pass(memberId: Int) {
        verifies[memberId] = LinkedHashMap(verify(memberId)).apply { put("status", 2) }
    }

    private val notifications = HashMap<Int, MutableList<Map<String, Any?>>>()

    /** A notification for a member (NotificationItem's shape: id, type, title, message, createTime), newest first. */
    @Synchronized fun addNotification(memberId: Int, notification: Map<String, Any?>) {
        notifications.getOrPut(memberId) { ArrayList() }.add(0, notification)
    }

    @Synchronized fun notifications(memberId: Int): List<Map<String, Any?>> = notifications[memberId]?.toList() ?: emptyList()

    @Synchronized fun clearNotifications(memberId: Int) { notifications.remove(memberId) }

    fun nextKey(type: String): String = type + "-" + keys.incrementAndGet()

    fun nextVideoId(): Int = videoIds.incrementAndGet()

    @Synchronized fun upload(root: String, type: String, fileName: String): String =
        ("$root/resources/$type/$fileName").also { uploads[it] = type }

    /** The type ("image" or "video") of an uploaded file's address, or null. */
    @Synchronized fun uploaded(address: String): String? = uploads[address]

    @Synchronized fun isUploaded(address: String): Boolean = address in uploads
}
