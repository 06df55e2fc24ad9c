/*
 * Exercises comment likes and replies, the settings page's feedback, version check and links, the
 * log-in plug-in page and the ranking month picker, all against the StandInServer. Each test seeds
 * the store and signs in when needed by putting a store-issued token into UserManager. It then
 * opens the page through ARouter, ProtocolNavigator or Screens, acts on views, and waits through
 * tickUntil until the store or the view shows the result. row binds a fresh view holder straight
 * from an adapter, so items can be clicked without laying out a list. tearDown resets the token,
 * the served version and the no-prompt flag, so tests do not depend on their order.
 */
package com.raltetix.modulehome

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api2.ApiUrls
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.layOut
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.manager.UserManager
import com.raltetix.core.routeFrom
import com.raltetix.core.tickUntil
import com.raltetix.modulehome.activity.AboutUsActivity
import com.raltetix.modulehome.activity.SettingActivity
import com.raltetix.modulehome.activity.WZRankListActivity
import com.raltetix.modulehome.adapter.CommentReplyAdapter
import com.raltetix.modulehome.databinding.ActivityCommentsBinding
import com.raltetix.modulehome.databinding.ActivitySettingBinding
import com.raltetix.modulehome.databinding.ActivityWzlistBinding
import com.raltetix.modulehome.databinding.FragmentWebviewBinding
import com.raltetix.modulehome.dialog.TimePickerDialog
import com.raltetix.modulehome.fragment.WebViewNeedLoginFragment
import com.raltetix.modulehome.update.UpdateActivity
import com.raltetix.request.ApiManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.HomeShellEndpoints
import server.PictureSetAndLeaderEndpoints
import server.StandInServer
import server.Store
import java.util.Calendar

/**
 * Jobs of modulehome that had no test: liking and answering a comment, the settings page's
 * feedback, version check and link entries, the log-in web plug-in page and the ranking's
 * year/month picker. Each is reached the way the program reaches it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeCommentRepliesAndSettingsTest {
    /**
     * Activities are created through this rule, either directly or from a started Intent in open.
     */
    @get:Rule
    val screens = Screens()

    private val app: android.app.Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer
    /**
     * Shortcut to server.store, assigned in setUp right after the server starts.
     */
    private lateinit var store: Store

    @Before
    fun setUp() {
        server = StandInServer.start()
        store = server.store
        ApiManager.getInstance().register(app)
        // Each test begins signed out; the tests that act as a reader call signIn.
        UserManager.setToken(null)
        routeFrom(app)
    }

    @After
    fun tearDown() {
        UserManager.setToken(null)
        // A served version set by one test must not show up in another, so it is cleared here.
        HomeShellEndpoints.data(store).version = null
        // Removed from the default MMKV cache because the update test taps tv_no_prompt, so each
        // test sees the same update state.
        ACache.getDefaultMmkv().remove("INTENT_UPDATE_NO_PROMPT")
    }

    /**
     * Every wait in this class passes 20_000 to tickUntil along with its condition.
     */
    private fun waitFor(condition: () -> Boolean) = tickUntil(20_000, condition)

    private fun startedIntent(): Intent {
        var started: Intent? = null
        // The Intent is captured inside the condition because reading nextStartedActivity removes
        // it from Robolectric's queue; a second read would return the next start or null.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /**
     * Creates the activity named in [started]'s component from that same Intent, so extras such as
     * the article id reach the page.
     */
    private fun open(started: Intent): AppCompatActivity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.component!!.className) as Class<AppCompatActivity>
        return screens.open(type, started).setup().get()
    }

    /**
     * Adds a user to the store and signs in with the token the store issues for it. The Gson round
     * trip turns the store's token into the app's TokenBean.
     */
    private fun signIn(phone: String, nickName: String): Store.User {
        val user = store.addUser(phone, "secret", mapOf("nickName" to nickName))
        UserManager.setToken(Gson().fromJson(Gson().toJson(store.issueToken(user)), TokenBean::class.java))
        return user
    }

    /**
     * Creates and binds a new holder for [position] directly from the adapter, with no layout.
     * Clicks on the returned view run the listeners bound to it, but each call gives a new view,
     * not the one attached to the list.
     */
    private fun row(list: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun aCommentsLikeIsRecordedAndAPostedReplyShowsUnderIt() {
        store.putArticle(mapOf("id" to 6101, "type" to 1, "title" to "点赞的文章"))
        val author = store.addUser("13800006101", "secret", mapOf("nickName" to "作者"))
        val commentId = store.addComment(6101, author, "第一条")["id"] as Int
        // The reader signs in last, so the like and the reply are made as this user, not as the
        // author.
        val reader = signIn("13800006102", "读者")

        // ARouter starts the comments page with the article id; startedIntent picks up that start
        // and open creates the page from it.
        ARouter.getInstance().build("/home/CommentsActivity").withInt("id", 6101).navigation(app)
        val page = open(startedIntent()) as BaseMVVMActivity<*>
        val binding = page.dataBinding as ActivityCommentsBinding
        val list = binding.refreshLayout.findViewById<RecyclerView>(R.id.comments_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        // the row's like control is its container_layout (ItemCommentsBindingImpl: onPraiseClick)
        val comment = row(list, 0)
        comment.findViewById<View>(R.id.container_layout).performClick()
        // The like counts once the store records it for this reader and this comment id.
        waitFor { store.isCommentLiked(reader, commentId) }
        assertTrue(store.isCommentLiked(reader, commentId))

        // tapping the row answers it (CommentsAdapter.showReplyDialog)
        comment.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etContent).setText("说得对")
        dialog.findViewById<View>(R.id.tv_send).performClick()
        // The single comment's reply list becoming non-empty shows the send reached the server.
        waitFor { (store.comments(6101).single()["replies"] as List<*>).isNotEmpty() }

        // Reloads the list, so row 0 is bound again with the reply now held by the store.
        binding.refreshLayout.autoRefresh()
        waitFor { ((row(list, 0).findViewById<RecyclerView>(R.id.replies_view).adapter as CommentReplyAdapter?)?.itemCount ?: 0) > 0 }
        val replies = row(list, 0).findViewById<RecyclerView>(R.id.replies_view)
        val reply = row(replies, 0).findViewById<TextView>(R.id.content_view)
        // The shown text puts the answered author's nickname in front of the reply's content.
        assertEquals("回复 作者：说得对", reply.text.toString())
    }

    @Test
    fun aReplyIsLikedAndAnsweredFromItsOwnRow() {
        store.putArticle(mapOf("id" to 6121, "type" to 1, "title" to "回复的文章"))
        val author = store.addUser("13800006121", "secret", mapOf("nickName" to "作者"))
        val commentId = store.addComment(6121, author, "第一条")["id"] as Int
        val other = store.addUser("13800006122", "secret", mapOf("nickName" to "路人"))
        // A reply by a third user, with an id of its own; the reader likes and answers this reply,
        // not the comment.
        val replyId = store.addReply(6121, commentId, other, "同感")!!["id"] as Int
        val reader = signIn("13800006123", "读者")

        ARouter.getInstance().build("/home/CommentsActivity").withInt("id", 6121).navigation(app)
        val page = open(startedIntent()) as BaseMVVMActivity<*>
        val list = (page.dataBinding as ActivityCommentsBinding).refreshLayout.findViewById<RecyclerView>(R.id.comments_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Row 0 of the nested replies list inside comment row 0.
        val reply = row(row(list, 0).findViewById(R.id.replies_view), 0)

        // ItemCommentReplyBindingImpl sends the like from its avatarView slot
        reply.findViewById<View>(R.id.avatar_view).performClick()
        waitFor { store.isCommentLiked(reader, replyId) }
        assertTrue(store.isCommentLiked(reader, replyId))

        reply.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etContent).setText("我也是")
        dialog.findViewById<View>(R.id.tv_send).performClick()
        @Suppress("UNCHECKED_CAST")
        fun replies() = store.comments(6121).single()["replies"] as List<Map<String, Any?>>
        // Two replies are expected: the seeded one and the one just sent. The new one must name
        // the replied-to user, not the comment's author.
        waitFor { replies().size == 2 }
        assertEquals(mapOf("content" to "我也是", "replyToNickName" to "路人"),
            replies().last().filterKeys { it == "content" || it == "replyToNickName" })
    }

    @Test
    fun theCollapsedRowOfTheLastReplyLikesThatReply() {
        store.putArticle(mapOf("id" to 6131, "type" to 1, "title" to "多条回复的文章"))
        val author = store.addUser("13800006131", "secret", mapOf("nickName" to "作者"))
        val commentId = store.addComment(6131, author, "第一条")["id"] as Int
        val other = store.addUser("13800006132", "secret", mapOf("nickName" to "路人"))
        // Five replies to the same comment; their ids stay in the order they were added.
        val replyIds = (1..5).map { store.addReply(6131, commentId, other, "回复$it")!!["id"] as Int }
        val reader = signIn("13800006133", "读者")

        ARouter.getInstance().build("/home/CommentsActivity").withInt("id", 6131).navigation(app)
        val page = open(startedIntent()) as BaseMVVMActivity<*>
        val list = (page.dataBinding as ActivityCommentsBinding).refreshLayout.findViewById<RecyclerView>(R.id.comments_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val replies = row(list, 0).findViewById<RecyclerView>(R.id.replies_view)
        // collapsed, five replies show in three rows, the third being the last reply
        assertEquals(3, replies.adapter?.itemCount)
        val lastRow = row(replies, 2)
        val shown = lastRow.findViewById<TextView>(R.id.content_view).text.toString()
        // Which of the five replies the third row shows is read from its text rather than assumed.
        // For example, text ending in the fifth content gives replyIds[4].
        val shownId = replyIds[(1..5).indexOfFirst { shown.endsWith("回复$it") }]

        lastRow.findViewById<View>(R.id.avatar_view).performClick()
        waitFor { store.isCommentLiked(reader, shownId) }
        assertTrue(store.isCommentLiked(reader, shownId))
        // Exactly one liked id among the five shows that the tap liked only the shown reply.
        assertEquals(listOf(shownId), replyIds.filter { store.isCommentLiked(reader, it) })
    }

    @Test
    fun aReplyBeginningWithReplyToACommentWithoutANameIsShown() {
        store.putArticle(mapOf("id" to 6141, "type" to 1, "title" to "无名评论的文章"))
        // the comment's author has no nickname, so the reply names no one it answers
        val author = store.addUser("13800006141", "secret", emptyMap())
        val commentId = store.addComment(6141, author, "第一条")["id"] as Int
        // The reply's content begins with the same reply-to wording the app could otherwise add.
        store.addReply(6141, commentId, store.addUser("13800006142", "secret", mapOf("nickName" to "路人")), "回复楼上的看法")

        ARouter.getInstance().build("/home/CommentsActivity").withInt("id", 6141).navigation(app)
        val page = open(startedIntent()) as BaseMVVMActivity<*>
        val list = (page.dataBinding as ActivityCommentsBinding).refreshLayout.findViewById<RecyclerView>(R.id.comments_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val reply = row(row(list, 0).findViewById(R.id.replies_view), 0)
        // The row was bound outside any list, so it is laid out before its text is read.
        layOut(reply)
        assertEquals("回复楼上的看法", reply.findViewById<TextView>(R.id.content_view).text.toString())
    }

    @Test
    fun theDetailPagesCommentListLikesButOffersNoReply() {
        store.putArticle(mapOf("id" to 6111, "type" to 1, "title" to "带评论的文章", "isEnabledCommentDetail" to true, "publishTime" to "2026-12-14 08:00:00", "source" to "本台",
            "textArticleDetail" to mapOf("content" to "<p>正文</p>", "textContent" to "正文")))
        val author = store.addUser("13800006111", "secret", mapOf("nickName" to "作者"))
        val commentId = store.addComment(6111, author, "沙发")["id"] as Int
        val reader = signIn("13800006112", "读者")

        ARouter.getInstance().build("/home/NewsDetailActivity").withInt("INTENT_KEY_ARTICLE_ID", 6111).navigation(app)
        val page = open(startedIntent())
        // Searches the view tree depth first and returns the first RecyclerView whose adapter is a
        // CommentsAdapter, or null when there is none.
        fun commentList(view: View): RecyclerView? = when {
            view is RecyclerView && view.adapter is com.raltetix.modulehome.adapter.CommentsAdapter -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { commentList(view.getChildAt(it)) }
            else -> null
        }
        var list: RecyclerView? = null
        // The search runs again on every tick, since the fragment in R.id.container and its list
        // may appear later; list keeps the last result.
        waitFor { list = page.supportFragmentManager.findFragmentById(R.id.container)?.view?.let(::commentList); (list?.adapter?.itemCount ?: 0) > 0 }
        val comment = row(list!!, 0)
        assertEquals("沙发", comment.findViewById<TextView>(R.id.content_view).text.toString())

        comment.findViewById<View>(R.id.container_layout).performClick()
        waitFor { store.isCommentLiked(reader, commentId) }
        assertTrue(store.isCommentLiked(reader, commentId))
        // replies are answered on the comments page only
        val before = ShadowDialog.getLatestDialog()
        comment.performClick()
        // The same dialog object as before the click means tapping the row opened no reply dialog.
        assertTrue(ShadowDialog.getLatestDialog() === before)
    }

    @Test
    fun feedbackFromSettingsReachesTheServerAndEmptyTextSendsNothing() {
        val feedback = HomeShellEndpoints.data(store).feedbacks
        // feedbacks is store state shared across tests, so it is emptied here and compared whole
        // at the end.
        feedback.clear()
        // A served version gives the settings page's own version call an answer to wait for below.
        HomeShellEndpoints.data(store).version = mapOf("id" to 1, "info" to "", "isMandatoryUpdate" to false,
            "type" to 1, "updateDate" to "2026-12-14", "url" to "", "md5" to "", "ver" to "0.0.1")
        val page = screens.open(SettingActivity::class.java).setup().get()
        val binding = page.dataBinding as ActivitySettingBinding
        // the page's own version answer comes before the sends, so that what the checks read is theirs
        waitFor { binding.titleText.text.toString() == "v0.0.1" }

        // the input comes filled with the entry's name (MessageInputDialog.setMessage); a cleared input is refused
        binding.rowFirst.performClick()
        var dialog = ShadowDialog.getLatestDialog()
        assertEquals("意见反馈", dialog.findViewById<EditText>(R.id.etContent).text.toString())
        dialog.findViewById<EditText>(R.id.etContent).setText("")
        dialog.findViewById<View>(R.id.tv_send).performClick()
        // Idles the main looper so the refusal toast is posted before it is read; nothing is
        // waited for on the server, because nothing should arrive.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(page.getString(R.string.input_content_cannot_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isEmpty())

        binding.rowFirst.performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etContent).setText("字太小")
        dialog.findViewById<View>(R.id.tv_send).performClick()
        waitFor { feedback.isNotEmpty() && ShadowToast.getTextOfLatestToast() == "意见反馈成功" }
        // Exactly one entry, with type 1 and the typed text, also shows that the empty attempt
        // sent nothing.
        assertEquals(listOf(mapOf("type" to 1, "content" to "字太小")), feedback.toList())
        assertEquals("意见反馈成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aNewerVersionIsShownAndOpensItsUpdatePage() {
        // Version 9.9.9 with a download URL on the test server is newer than the app. versionText
        // should show, and the third row should lead to UpdateActivity.
        HomeShellEndpoints.data(store).version = mapOf("id" to 1, "info" to "修复问题", "isMandatoryUpdate" to false,
            "type" to 1, "updateDate" to "2026-12-14", "url" to server.url + "/app.apk", "md5" to "", "ver" to "9.9.9")
        val page = screens.open(SettingActivity::class.java).setup().get()
        val binding = page.dataBinding as ActivitySettingBinding
        waitFor { binding.titleText.text.toString() == "v9.9.9" }
        assertEquals(View.VISIBLE, binding.versionText.visibility)

        binding.rowThird.performClick()
        var started: Intent? = null
        // Read from the settings page's own shadow, as the update page is started by that
        // activity.
        waitFor { shadowOf(page).nextStartedActivity?.also { started = it } != null }
        assertEquals(UpdateActivity::class.java.name, started!!.component!!.className)
        // The Intent is reused, so the version and message shown come from its extras.
        val update = screens.open(UpdateActivity::class.java, started).setup().get()
        assertEquals("9.9.9", update.findViewById<TextView>(R.id.tv_version).text.toString())
        assertEquals("修复问题", update.findViewById<TextView>(R.id.tv_message).text.toString())

        update.findViewById<View>(R.id.tv_no_prompt).performClick()
        // tv_no_prompt closes the update page.
        assertTrue(update.isFinishing)
    }

    @Test
    fun theCurrentVersionGetsNoUpdatePage() {
        // Version 1.0 is served. The check answers with a toast, versionText stays GONE, and no
        // activity is started.
        HomeShellEndpoints.data(store).version = mapOf("id" to 2, "info" to "", "isMandatoryUpdate" to false,
            "type" to 1, "updateDate" to "2026-12-14", "url" to server.url + "/app.apk", "md5" to "", "ver" to "1.0")
        val page = screens.open(SettingActivity::class.java).setup().get()
        val binding = page.dataBinding as ActivitySettingBinding
        waitFor { binding.titleText.text.toString() == "v1.0" }
        binding.rowThird.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, binding.versionText.visibility)
        assertEquals(null, shadowOf(page).nextStartedActivity)
    }

    @Test
    fun theSettingsLinksOpenTheAgreementsAboutAndSystemNotificationPages() {
        val page = screens.open(SettingActivity::class.java).setup().get()
        val binding = page.dataBinding as ActivitySettingBinding
        // The ninth, tenth and twelfth rows each start a web page; their INTENT_PAGE_URL extras
        // are collected in click order.
        val opened = listOf(binding.rowNinth, binding.rowTenth, binding.rowTwelfth).map {
            it.performClick()
            startedIntent().getStringExtra("INTENT_PAGE_URL")
        }
        // Matched in order: userProtocolUrl, privacyPolicyUrl, thirdpartyListUrl.
        assertEquals(listOf(ApiUrls.userProtocolUrl, ApiUrls.privacyPolicyUrl, ApiUrls.thirdpartyListUrl), opened)

        binding.rowEighth.performClick()
        assertEquals(AboutUsActivity::class.java.name, startedIntent().component!!.className)

        // the notification switch sends the reader to the app's system settings
        val now = android.os.SystemClock.uptimeMillis()
        // The switch gets a real down/up touch pair at the point (1,1) instead of a performClick.
        binding.lastSwitch.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        binding.lastSwitch.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
        val system = startedIntent()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.action)
        // The data URI names this app's package, so the system settings page opened is this app's
        // own.
        assertEquals("package:" + app.packageName, system.dataString)
    }

    @Test
    fun thePlugInLinkAsksForALoginAndThenShowsItsPage() {
        // Plug-in 6201 points at a page served by the test server.
        HomeShellEndpoints.data(store).plugins["6201"] = server.url + "/plugin.html"
        ProtocolNavigator.openAheadingUrl("Aheading://Plug-In/Link?id=6201&topText=办事")
        // While signed out, the link starts the login activity, which is named by string because
        // it is in the modulelogin package.
        assertEquals("com.raltetix.modulelogin.activity.LoginActivity", startedIntent().component!!.className)

        signIn("13800006201", "办事人")
        // After signIn, the same link starts the host page instead of login.
        ProtocolNavigator.openAheadingUrl("Aheading://Plug-In/Link?id=6201&topText=办事")
        val host = open(startedIntent())
        // Idles the main looper so the WebViewNeedLoginFragment is attached before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.supportFragmentManager.fragments.filterIsInstance<WebViewNeedLoginFragment>().single()
        val web = (fragment.dataBinding as FragmentWebviewBinding).webView.view as android.webkit.WebView
        // Waits until the WebView has been given a URL, then checks it is the plug-in's page.
        waitFor { shadowOf(web).lastLoadedUrl != null }
        assertEquals(server.url + "/plugin.html", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun theRankingsMonthPickerReloadsThePickedMonth() {
        // ranks is shared store state; clearing it leaves only the rank added next, so the list
        // shows exactly one row.
        PictureSetAndLeaderEndpoints.data(store).ranks.clear()
        PictureSetAndLeaderEndpoints.data(store).addRank("税务局", 1, 12)
        val list = screens.open(WZRankListActivity::class.java).setup().get()
        val binding = list.dataBinding as ActivityWzlistBinding
        waitFor { binding.rvRank.adapter?.itemCount == 1 }
        // Calendar.MONTH counts from 0, so one is added to get the month number the title shows.
        val thisMonth = Calendar.getInstance()[Calendar.MONTH] + 1
        assertEquals("${thisMonth}月榜单", binding.tvEmpty.text.toString())

        binding.tvEmpty.performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        val month = picker.findViewById<NumberPicker>(R.id.number_picker_month)
        // The month after this one, wrapping 12 back to 1: for example, 5 gives 6 and 12 gives 1.
        val picked = thisMonth % 12 + 1
        // the wheel's own change path (NumberPicker.setValueInternal with notify), as a scroll ends
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(month, picked, true)
        // Confirm reloads the ranking for the picked month. The title then names that month, and
        // the dialog no longer shows.
        picker.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { binding.tvEmpty.text.toString() == "${picked}月榜单" }
        assertEquals("${picked}月榜单", binding.tvEmpty.text.toString())
        assertFalse(picker.isShowing)
    }
}
