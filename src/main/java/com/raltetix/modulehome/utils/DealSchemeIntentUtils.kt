/*
 * Routes an incoming navigation request to a screen. handleIntent tries a navigator item first,
 * then the intent's data URI, then a JSON "payload" extra, and stops at the first handler that
 * returns true. The URI handler switches on a "type" query parameter and opens screens through
 * ARouter paths or explicit intents. Several branches navigate but still return false, so the
 * payload handler also runs after them. The payload handler parses push data with Gson, may open
 * an article, and then sends a push feedback message. ActivityUtils.init is called before any
 * routing.
 */
package com.raltetix.modulehome.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.raltetix.core.bean.PushDataBean
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.utils.ActivityUtils
import com.raltetix.modulehome.helper.ArticleNavigator
import com.raltetix.qcmedia.ui.IntentKeys
import com.raltetix.modulehome.activity.NewsDetailActivity
import com.raltetix.modulehome.activity.ZhuantiNewsActivity
import com.raltetix.request.bean.AppNavigatorsItem
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.igexin.sdk.PushManager
import com.umeng.socialize.utils.DeviceConfigInternal
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.UUID

object DealSchemeIntentUtils {
    private val tag = "DealSchemeIntentUtils"

    /**
     * Returns true when some handler claims the request. Any exception in the chain becomes false:
     * for example, toInt on a non-numeric id, or Gson failing on malformed JSON.
     */
    fun handleIntent(context: Context, payloadIntent: Intent?, navItem: AppNavigatorsItem?): Boolean {
        ActivityUtils.init(context)
        return try {
            // The short-circuit || fixes the priority: a usable navItem wins over the URI, and the
            // URI wins over the payload.
            handleNavigatorItem(context, navItem) || handleScheme(context, payloadIntent) || handlePayload(context, payloadIntent)
        } catch (e: Exception) {
            false
        }
    }

    private fun handleNavigatorItem(context: Context, navItem: AppNavigatorsItem?): Boolean {
        navItem ?: return false
        return when {
            // A nonzero articleId takes precedence over url. For example, articleId 5 with a url
            // set opens the article and ignores the url.
            navItem.articleId != 0 -> {
                ArticleNavigator.openArticle(context, navItem.type, navItem.articleId, null)
                true
            }
            !navItem.url.isNullOrEmpty() -> {
                ProtocolNavigator.openUrl(context, navItem.url)
                true
            }
            else -> false
        }
    }

    private fun handleScheme(context: Context, intent: Intent?): Boolean {
        val uri = intent?.data
        LogUtils.logInfoTagged(tag, "actionSchemeIntent.uri=$uri")
        // type is null when the intent or its data is absent, and that case falls through to the
        // else branch.
        val type = uri?.getQueryParameter("type")
        return when (type) {
            "666" -> {
                // uri!! cannot throw in these branches, because a non-null type could only come
                // from a non-null uri.
                val url = uri!!.getQueryParameter("url")
                if (!url.isNullOrEmpty() && Uri.parse(url).scheme in listOf("http", "https")) {
                    ARouter.getInstance().build("/home/WebViewActivity").withString("INTENT_PAGE_URL", url).navigation(context)
                }
                false
            }
            "1", "2", "4", "8", "32", "64" -> {
                // A missing or non-numeric id such as "12a" becomes null and gives false. A
                // navigation failure is only logged, and the branch still counts as handled.
                uri!!.getQueryParameter("id")?.toIntOrNull()?.let { id ->
                    try {
                        ARouter.getInstance().build("/home/NewsDetailActivity").withInt("INTENT_KEY_ARTICLE_ID", id).navigation(context)
                    } catch (e: Exception) {
                        LogUtils.logError(e.message)
                    }
                    true
                } ?: false
            }
            "16" -> {
                uri!!.getQueryParameter("id")?.toIntOrNull()?.let { id ->
                    ARouter.getInstance().build("/home/ZhuantiNewsActivity").withInt("INTENT_KEY_ZHUANTI_ID", id).navigation(context)
                    true
                } ?: false
            }
            "65" -> {
                uri!!.getQueryParameter("id")?.toIntOrNull()?.let { id ->
                    ARouter.getInstance().build("/home/ShortVideoActivity").withInt("INTENT_ID", id).navigation(context)
                    true
                } ?: false
            }
            "667" -> {
                uri!!.getQueryParameter("id")?.toIntOrNull()?.let { id ->
                    ARouter.getInstance().build("/microvideo/MicroVideoActivity").withInt("INTENT_ID", id).navigation(context)
                    true
                } ?: false
            }
            "668" -> {
                // Navigates when the id parses, yet returns false, so handling continues to the
                // payload.
                uri!!.getQueryParameter("id")?.toIntOrNull()?.let { id ->
                    ARouter.getInstance().build("/microvideo/PersonalHomeActivity").withInt("INTENT_MEMBER_ID", id).navigation(context)
                }
                false
            }
            "669" -> {
                uri!!.getQueryParameter("id")?.toIntOrNull()?.let { id ->
                    ARouter.getInstance().build("/quanzi/MomentDetailActivity").withInt("INTENT_ID", id).navigation(context)
                }
                false
            }
            "670" -> {
                ARouter.getInstance().build("/quanzi/TopicActivity").navigation(context)
                false
            }
            "671" -> {
                ARouter.getInstance().build("/quanzi/ActivityListActivity").navigation(context)
                false
            }
            "672" -> {
                uri!!.getQueryParameter("id")?.toIntOrNull()?.let { id ->
                    ARouter.getInstance().build("/quanzi/TopicDetailActivity").withInt("INTENT_ID", id).navigation()
                }
                false
            }
            "673" -> {
                uri!!.getQueryParameter("id")?.toIntOrNull()?.let { id ->
                    ARouter.getInstance().build("/quanzi/ActivityDetailActivity").withInt("INTENT_ID", id).navigation()
                }
                false
            }
            "674" -> {
                // This branch uses no query parameters; it only forwards a fixed protocol string.
                ProtocolNavigator.openAheadingUrl("Aheading://Plug-In/Circle")
                false
            }
            "100", "101", "102", "103", "106" -> {
                val id = uri!!.getQueryParameter("id")
                val haoId = uri.getQueryParameter("haoId")
                val columnId = uri.getQueryParameter("columnId")
                // All three parameters must be non-empty. Non-numeric values pass this check, but
                // toInt then throws, and handleIntent turns that into false.
                if (id.isNullOrEmpty() || haoId.isNullOrEmpty() || columnId.isNullOrEmpty()) {
                    false
                } else {
                    val newsIntent = Intent().apply {
                        setClass(context, NewsDetailActivity::class.java)
                        putExtra(IntentKeys.KEY_ARTICLE_ID, id.toInt())
                        putExtra(IntentKeys.KEY_COLUMN_ID, columnId.toInt())
                        putExtra(IntentKeys.KEY_HAO_ID, haoId.toInt())
                    }
                    context.startActivity(newsIntent)
                    true
                }
            }
            "104", "105" -> {
                val id = uri!!.getQueryParameter("id")
                val haoId = uri.getQueryParameter("haoId")
                val columnId = uri.getQueryParameter("columnId")
                if (id.isNullOrEmpty() || haoId.isNullOrEmpty() || columnId.isNullOrEmpty()) {
                    false
                } else {
                    val zhuantiIntent = Intent().apply {
                        setClass(context, ZhuantiNewsActivity::class.java)
                        putExtra(IntentKeys.SUBJECT_ID, id.toInt())
                        putExtra(IntentKeys.KEY_COLUMN_ID, columnId.toInt())
                        putExtra(IntentKeys.KEY_HAO_ID, haoId.toInt())
                        // The flag is true only when type is "105"; type "104" gets false.
                        putExtra(IntentKeys.KEY_IS_TYPE_105, type == "105")
                    }
                    context.startActivity(zhuantiIntent)
                    true
                }
            }
            else -> {
                // Fallback for an unknown or absent type. A "protocol" parameter, if present, is
                // forwarded, but false is returned so the payload is still examined.
                val protocol = uri?.getQueryParameter("protocol")
                if (!protocol.isNullOrEmpty()) {
                    ProtocolNavigator.openAheadingUrl(protocol)
                }
                false
            }
        }
    }

    private fun handlePayload(context: Context, payloadIntent: Intent?): Boolean {
        val payload = payloadIntent?.getStringExtra("payload")
        LogUtils.logInfoTagged(tag, "actionNavigatorsClick.payload=$payload")
        return when {
            // A missing or empty payload extra means nothing to handle here.
            payload.isNullOrEmpty() -> false
            else -> {
                val pushData = Gson().fromJson(payload, PushDataBean::class.java)
                // Only push type 2 opens an article. Any payload that parses still returns true
                // and triggers feedback.
                if (pushData.type == 2) {
                    ArticleNavigator.openArticle(context, pushData.articleType, pushData.id, null)
                }
                sendPushFeedback(payloadIntent)
                true
            }
        }
    }

    /**
     * Builds a message id from the MD5 of taskId + clientid + a dashless random UUID, formatted as
     * an unsigned hex BigInteger. Because toString(16) drops leading zeros, a digest starting with
     * byte 0x0a yields an id beginning with "a" and shorter than 32 characters.
     */
    private fun sendPushFeedback(payloadIntent: Intent?) {
        try {
            val taskId = payloadIntent?.getStringExtra("gttask")
            val actionId = payloadIntent?.getStringExtra("gtaction")
            val clientid = PushManager.getInstance().getClientid(DeviceConfigInternal.context)
            val uuid = UUID.randomUUID()
            // If taskId or clientid is null, Kotlin string concatenation inserts the text "null"
            // rather than failing.
            val digestInput = taskId + clientid + uuid.toString().replace("-", "")
            val md = MessageDigest.getInstance("MD5")
            val digest = md.digest(digestInput.toByteArray(StandardCharsets.UTF_8))
            val messageId = BigInteger(1, digest).toString(16)
            // Feedback is sent only when the "gtaction" extra is present. A non-numeric action
            // makes toInt throw, which the surrounding catch ignores.
            actionId?.let {
                PushManager.getInstance().sendFeedbackMessage(DeviceConfigInternal.context, taskId, messageId, it.toInt())
            }
        } catch (ex: java.lang.Exception) {
        }
    }
}
