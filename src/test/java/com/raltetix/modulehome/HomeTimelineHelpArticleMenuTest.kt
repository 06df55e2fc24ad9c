/*
 * Opens modulehome screens the way the app reaches them (ARouter route, Aheading protocol,
 * explicit intent, article menu dialog) under Robolectric and checks what they show or record.
 * Each test seeds the Store, often through TimelineAndJournalistEndpoints data, and starts
 * navigation. startedActivity then takes the next started intent and builds that activity through
 * the Screens rule. row binds a fresh holder for any adapter position, and list waits until a
 * RecyclerView has rows. Signed-in tests set a token through UserManager, and signOut clears it
 * after every test.
 */
package com.raltetix.modulehome

import android.content.Intent
import android.os.Looper
import android.view.View
import com.raltetix.core.Screens
import com.raltetix.core.routeFrom
import com.raltetix.core.tickUntil as waitFor
import com.tencent.smtt.sdk.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.manager.UserManager
import com.raltetix.core.layOut
import com.raltetix.core.pullUp
import com.raltetix.core.recyclerIn
import com.raltetix.core.texts
import com.raltetix.modulehome.activity.JournalistHelpListActivity
import com.raltetix.modulehome.fragment.JournalistArticleFragment
import com.raltetix.modulehome.fragment.JournalistQuestionAnswerFragment
import com.raltetix.modulehome.viewmodel.JournalistPersonalViewModel
import com.raltetix.modulehome.databinding.ActivityMyQuestionBinding
import com.raltetix.modulehome.databinding.ActivityNewsDetailBinding
import com.raltetix.modulehome.fragment.DetailTextFragment
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel
import com.raltetix.modulehome.widget.SlideSelectView
import com.raltetix.request.ApiManager
import com.scwang.smartrefresh.layout.constant.RefreshState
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
import org.robolectric.shadows.ShadowLog
import server.TimelineAndJournalistEndpoints
import server.StandInServer
import server.Store

/**
 * Screens of modulehome whose job had no test: the timeline topic, "my help requests", the
 * journalist help list and a journalist's page, and the article menu's text size and error report.
 * Each is opened the way the program reaches it (route, protocol, intent, menu).
 */
@RunWith(RobolectricTestRunner::class)
class HomeTimelineHelpArticleMenuTest {
    @get:Rule
    val screens = Screens()

    /**
     * Application used as the navigation context and as the source of started intents.
     */
    private val app: android.app.Application = androidx.test.core.app.ApplicationProvider.getApplicationContext()
    private lateinit var store: Store

    @Before
    fun setUp() {
        // Started before ApiManager registers, so registration sees a running server.
        store = StandInServer.start().store
        ApiManager.getInstance().register(app)
        routeFrom(app)
    }

    @After
    fun signOut() {
        // Clears the token so a member signed in by one test is not still signed in for the next.
        UserManager.setToken(null)
    }

    private fun signIn(phone: String): Store.User {
        // Adds a member by phone with the nickname shown by the screens.
        val user = store.addUser(phone, "secret", mapOf("nickName" to "读者"))
        // The store's token is turned into JSON and read back as TokenBean, the type
        // UserManager.setToken takes.
        UserManager.setToken(Gson().fromJson(Gson().toJson(store.issueToken(user)), TokenBean::class.java))
        return user
    }

    /** Builds the activity of the next started intent, as the system would. */
    private fun startedActivity(): BaseMVVMActivity<*> {
        var started: Intent? = null
        // Waits for the next intent started by the step before this call.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started!!.component!!.className) as Class<AppCompatActivity>
        return screens.open(type, started).setup().get() as BaseMVVMActivity<*>
    }

    private fun row(list: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A holder is created and bound here instead of being asked of the list, so positions
        // outside the laid-out area can be read; the holder is never attached to the list.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    private fun list(page: AppCompatActivity, id: Int): RecyclerView {
        val list = page.findViewById<RecyclerView>(id)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    @Test
    fun aTimelineTopicShowsItsTitleAndArticles() {
        // Timeline 401 with two entries, stored under the id that the route below passes.
        TimelineAndJournalistEndpoints.data(store).timelines[401] = mapOf("title" to "防汛进行时", "style" to 1, "backgroundImage" to "",
            "items" to listOf(mapOf("articleId" to 1, "articleType" to 1, "articleTitle" to "水位回落", "publishTimestamp" to 1_765_000_000L, "link" to ""),
                mapOf("articleId" to 2, "articleType" to 1, "articleTitle" to "堤坝加固", "publishTimestamp" to 1_764_000_000L, "link" to "")))
        ARouter.getInstance().build("/home/TimeLineDetailActivity").withInt("INTENT_ID", 401).navigation(app)
        val page = startedActivity()
        val list = list(page, R.id.recyclerView)
        // Rows keep the order of the timeline's items.
        assertEquals(listOf("水位回落", "堤坝加固"), (0 until 2).map { row(list, it).findViewById<TextView>(R.id.tv_title).text.toString() })
        assertEquals("防汛进行时", page.viewModel.title.value)
    }

    @Test
    fun myHelpRequestsListTheSignedInMembersOwn() {
        val user = signIn("13900000401")
        // Help requests are stored per member id, so only the signed-in member's list is returned.
        TimelineAndJournalistEndpoints.data(store).proveAssists[user.id] = mutableListOf(
            mapOf("id" to 1, "title" to "路灯不亮", "content" to "", "journalistId" to 3, "journalist" to "张记者", "createTime" to "2026-12-13"))
        ProtocolNavigator.openAheadingUrl("Aheading://Plug-In/MyProve")
        val page = startedActivity()
        val item = row(list(page, R.id.recyclerView), 0)
        assertEquals("路灯不亮", item.findViewById<TextView>(R.id.tv_question).text.toString())
        // The journalist's name is shown with a leading "@".
        assertEquals("@张记者", item.findViewById<TextView>(R.id.tv_journalist_name).text.toString())
    }

    @Test
    fun aNextPageOfMyHelpRequestsThatFailedIsAskedForAgainOnTheNextPull() {
        // 45 requests with ids 500 to 544 and titles 求助0 to 求助44.
        TimelineAndJournalistEndpoints.data(store).proveAssists[signIn("13900000402").id] = MutableList(45) {
            mapOf("id" to 500 + it, "title" to "求助$it", "content" to "", "journalistId" to 3, "journalist" to "张记者", "createTime" to "2026-12-13")
        }
        ProtocolNavigator.openAheadingUrl("Aheading://Plug-In/MyProve")
        val page = startedActivity()
        val list = list(page, R.id.recyclerView)
        val refresh = (page.dataBinding as ActivityMyQuestionBinding).refreshLayout
        // The first page holds 20 rows; the wait also requires the refresh layout to be idle
        // before the next pull.
        waitFor { list.adapter!!.itemCount == 20 && refresh.state == RefreshState.None }

        // the next page fails: its address is not found
        val server = System.getProperty("app.server")
        // Appending /down makes the next request fail, and register runs again so ApiManager uses
        // the changed address.
        System.setProperty("app.server", "$server/down")
        ApiManager.getInstance().register(app)
        try {
            // the whole list fits, so the pull happens at its end
            layOut(page.dataBinding.root, 100_000)
            pullUp(refresh)
            // The pull must have started a load for the failure to be tested.
            assertEquals(RefreshState.Loading, refresh.state)
            waitFor { refresh.state == RefreshState.None }
        } finally {
            // Restores the address and registers again even when a check above fails.
            System.setProperty("app.server", server)
            ApiManager.getInstance().register(app)
        }

        layOut(page.dataBinding.root, 100_000)
        pullUp(refresh)
        // The retried pull must fetch page two: 40 rows with 求助20 at position 20; had the failed
        // page been skipped, the third page would give 25 rows starting at 求助40.
        waitFor { list.adapter!!.itemCount == 40 }
        assertEquals(40, list.adapter!!.itemCount)
        assertEquals("求助20", row(list, 20).findViewById<TextView>(R.id.tv_question).text.toString())
    }

    @Test
    fun theJournalistHelpListShowsTheJournalistsWhoseRowOpensHisArticlesAndAnswers() {
        // Journalist 7, whose row the list shows and whose page is opened below.
        TimelineAndJournalistEndpoints.data(store).journalists.add(mapOf("id" to 7, "displayName" to "李记者", "headImage" to "", "starCount" to 4,
            "description" to "跑民生线", "article" to null))
        store.putArticle(mapOf("id" to 4071, "type" to 1, "title" to "老旧小区加装电梯", "author" to "李记者"))
        // A help request answered by journalist 7; its content appears on his answers tab.
        TimelineAndJournalistEndpoints.data(store).proveAssists[signIn("13900000407").id] = mutableListOf(mapOf("id" to 4072, "title" to "井盖破损",
            "content" to "已联系市政修复", "journalistId" to 7, "journalist" to "李记者", "createTime" to "2026-12-13"))
        val page = screens.open(JournalistHelpListActivity::class.java, Intent(app, JournalistHelpListActivity::class.java)).setup().get()
        val item = row(list(page, R.id.recyclerView), 0)
        assertEquals("李记者", item.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("跑民生线", item.findViewById<TextView>(R.id.tv_description).text.toString())

        item.performClick()
        val personal = startedActivity()
        waitFor { (personal.viewModel as JournalistPersonalViewModel).detail.value != null }
        // articleCount is 1, counting the one article stored above.
        assertEquals(1, (personal.viewModel as JournalistPersonalViewModel).detail.value!!.articleCount)
        // Each tab's list is found through the fragment of that tab's class.
        val (articles, answers) = listOf(JournalistArticleFragment::class.java, JournalistQuestionAnswerFragment::class.java).map { tab ->
            recyclerIn(personal.supportFragmentManager.fragments.first { tab.isInstance(it) }.requireView())
        }
        waitFor { articles.adapter!!.itemCount > 0 && answers.adapter!!.itemCount > 0 }
        assertTrue("老旧小区加装电梯" in texts(row(articles, 0)))
        assertTrue("已联系市政修复" in texts(row(answers, 0)))
    }

    private fun openTextArticle(id: Int): BaseMVVMActivity<*> {
        store.putArticle(mapOf("id" to id, "type" to 1, "title" to "字号的文章",
            "textArticleDetail" to mapOf("content" to "<p>正文</p>", "textContent" to "正文")))
        ARouter.getInstance().build("/home/NewsDetailActivity").withInt("INTENT_KEY_ARTICLE_ID", id).navigation(app)
        val page = startedActivity()
        // Waits for the article detail and idles the main looper, then ivMore opens the menu
        // dialog that the callers read.
        waitFor { (page.viewModel as ArticleDetailViewModel).articleDetail.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        (page.dataBinding as ActivityNewsDetailBinding).ivMore.performClick()
        return page
    }

    @Test
    fun aLargerTextSizeFromTheArticleMenuZoomsTheTextAndIsKept() {
        val page = openTextArticle(403)
        // Opens the text size picker, which becomes the latest dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_content_size).performClick()
        val slide = ShadowDialog.getLatestDialog().findViewById<SlideSelectView>(R.id.slideview)
        // One step up from the default; the checks below expect a text zoom of 120 and a stored
        // size of 2.
        slide.next()
        shadowOf(Looper.getMainLooper()).idle()

        val body = page.supportFragmentManager.findFragmentById(R.id.container) as DetailTextFragment
        assertEquals(120, body.requireView().findViewById<WebView>(R.id.webview).settings.textZoom)
        // The fallback 1 differs from the expected 2, so the check fails when nothing was written.
        assertEquals(2, com.raltetix.core.commonutils.ACache.getDefaultMmkv().getInt("KEY_CACHE_DETAIL_CONTENT_SIZE", 1))
    }

    @Test
    fun anErrorReportIsSentOnlyWithAReason() {
        openTextArticle(404)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_error_report).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val report = ShadowDialog.getLatestDialog()
        // Submitting with no reason picked must keep the dialog open.
        report.findViewById<View>(R.id.tv_submit).performClick()
        assertTrue(report.isShowing)
        report.findViewById<View>(R.id.tv_2).performClick()
        report.findViewById<View>(R.id.tv_5).performClick()
        // With two reasons picked, the submit closes the dialog.
        report.findViewById<View>(R.id.tv_submit).performClick()
        assertFalse(report.isShowing)
        // the report carries each picked reason by its own word
        assertEquals("array=[${app.getString(R.string.reason_untrue)}, ${app.getString(R.string.reason_layout)}]",
            ShadowLog.getLogsForTag("Logger").last().msg)
    }
}
