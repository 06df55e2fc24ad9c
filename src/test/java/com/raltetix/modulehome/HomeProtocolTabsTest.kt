/*
 * Tests that reach the home module's plug-in tabs and detail screens the way a user does: by
 * building a tab from its protocol, following an ARouter or ProtocolNavigator route, or clicking a
 * bound row. Each started intent is then opened as the next activity through the Screens rule.
 * Most tests start StandInServer, register ApiManager and seed the store through the endpoint
 * helpers. The store is shared by every test in the JVM, so tests that add verifications or header
 * flags clear them before they assert. @After clears the token, so a user signed in by one test
 * never reaches the next.
 */
package com.raltetix.modulehome

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.widget.videoplayer.QCVideoPlayer
import com.raltetix.core.idleUntil as waitFor
import com.raltetix.core.layOut
import com.raltetix.core.routeFrom
import com.raltetix.core.texts
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.manager.UserManager
import com.raltetix.modulehome.activity.DemeanorDetailActivity
import com.raltetix.modulehome.activity.FlyCardActivity
import com.raltetix.modulehome.activity.NewsDetailActivity
import com.raltetix.modulehome.activity.SplitVideoDetailActivity
import com.raltetix.modulehome.activity.WZCreateActivity
import com.raltetix.modulehome.adapter.VerificationAdapter
import com.raltetix.modulehome.databinding.ActivityDemeanorDetailBinding
import com.raltetix.modulehome.databinding.ActivityFlyCardBinding
import com.raltetix.modulehome.databinding.ActivitySplitVideoDetailBinding
import com.raltetix.modulehome.databinding.FragmentDemeanorBinding
import com.raltetix.modulehome.databinding.FragmentLiveCommentRoomBinding
import com.raltetix.modulehome.databinding.FragmentLiveSnippetsRoomBinding
import com.raltetix.modulehome.databinding.FragmentRelevantNewsBinding
import com.raltetix.modulehome.databinding.FragmentTelevisionBinding
import com.raltetix.modulehome.databinding.FragmentVerificationBinding
import com.raltetix.modulehome.databinding.FragmentWzHomeBinding
import com.raltetix.modulehome.databinding.FragmentWzListBinding
import com.raltetix.modulehome.fragment.DemeanorFragment
import com.raltetix.modulehome.fragment.DetailLiveFragment
import com.raltetix.modulehome.fragment.LiveCommentFragment
import com.raltetix.modulehome.fragment.LiveSnippetsFragment
import com.raltetix.modulehome.fragment.ElegantDemeanorFragment
import com.raltetix.modulehome.fragment.RelevantNewsFragment
import com.raltetix.modulehome.fragment.TelevisionFragment
import com.raltetix.modulehome.fragment.VerificationFragment
import com.raltetix.modulehome.fragment.WZHomeFragment
import com.raltetix.modulehome.fragment.WZListFragment
import com.raltetix.modulehome.helper.ArticleNavigator
import com.raltetix.modulehome.helper.ProtocolFragmentHelper
import com.raltetix.modulehome.viewholder.FlyCardViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.WZHomeColumnItem
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.DetailEndpoints
import server.QuestionAndVideoData
import server.QuestionAndVideoEndpoints
import server.PictureSetAndLeaderEndpoints
import server.StandInServer
import java.time.Duration

/** The question, verification, television and leaders tabs and the fly card, split video and live screens, opened the way the main screen reaches them (tab protocol, route, row click). */
@RunWith(RobolectricTestRunner::class)
class HomeProtocolTabsTest {

    @get:Rule
    val screens = Screens()

    /** The manifest's Application sets ARouter going once per JVM; routes start from this test's Application. */
    @Before
    fun routeFromThisApplication() {
        routeFrom(BaseApplication.instance)
    }

    @After
    fun signOut() {
        // A null token signs out any user set up by the question or live tests before the next
        // test runs.
        UserManager.setToken(null)
    }

    /** Builds the tab page of [protocol] as MainActivity does and shows it in a host activity. */
    private fun <T : Fragment> showTab(protocol: String): T {
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val fragment = ProtocolFragmentHelper.createFragmentFromProtocolUri(protocol, true, false)
        // commitNow makes the fragment's view and dataBinding available as soon as showTab
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        @Suppress("UNCHECKED_CAST")
        return fragment as T
    }

    /**
     * Builds a holder that is never attached to the list, binds it at position and returns its
     * view. Because the holder does not know its adapter position, shownRow is used where a click
     * handler needs that position.
     */
    private fun row(list: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /** The row at [position] as the list itself lays it out (its holder knows its position). */
    private fun shownRow(list: RecyclerView, position: Int): View {
        // scrollToPosition only requests a layout, so the holder appears after the looper runs,
        // which is why the wait follows.
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The stand-in's verifications, cleared down to the one confirmation 河道清淤已完成. */
    private fun provesWithOneConfirmation(): QuestionAndVideoData {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        val proves = QuestionAndVideoEndpoints.data(store)
        // Clearing first removes whatever an earlier test left in the shared store, so exactly one
        // confirmation is listed.
        proves.proves.clear()
        // Entries added with 1 are listed as confirmations and entries added with 2 as rumours, as
        // the row positions in the verification tests show.
        proves.addProve("河道清淤已完成", 1)
        return proves
    }

    private fun nextStarted(): Intent {
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept in started as
        // soon as it appears. The poll is needed because the start can come after queued work
        // runs.
        waitFor { shadowOf(BaseApplication.instance).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun aQuestionAskedFromTheQuestionTabIsListedThere() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        // addUser and issueToken create a signed-in user on the server. The token goes through
        // Gson to turn the store's object into the app's TokenBean.
        val user = store.addUser("13700000003", "secret", mapOf("nickName" to "Asker"))
        UserManager.setToken(Gson().fromJson(Gson().toJson(store.issueToken(user)), TokenBean::class.java))
        val data = PictureSetAndLeaderEndpoints.data(store)
        // The function list is reduced to one function, so the first row of the first module strip
        // is the Create protocol, which opens WZCreateActivity.
        data.functions.clear()
        data.addFunction("我要提问", "Aheading://Plug-In/Question/Create")

        val home = showTab<WZHomeFragment>("Aheading://Plug-In/Question")
        val binding = home.dataBinding as FragmentWzHomeBinding
        // linearLayout gets its children only after the functions load, so the test waits for the
        // first one.
        waitFor { binding.linearLayout.childCount > 0 }
        // the column strip shows both question types side by side
        layOut(binding.recyclerView)
        assertEquals(listOf("咨询", "投诉"), texts(binding.recyclerView))
        // The first child of linearLayout is the RecyclerView of function modules, and its row 0
        // is the function added above.
        val modules = binding.linearLayout.getChildAt(0) as RecyclerView
        row(modules, 0).performClick()
        // This start is recorded on the host activity's shadow, unlike the routed starts that
        // nextStarted reads from the application.
        val started = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(WZCreateActivity::class.java.name, started.component?.className)

        val create = screens.open(WZCreateActivity::class.java, started).setup().get()
        create.viewModel.title.value = "路口红绿灯坏了"
        create.viewModel.contentText.value = "建设路口的红绿灯不亮"
        create.viewModel.contact.value = "李四"
        // The form is filled through the view model instead of its input views; the column is the
        // 咨询 type with id 1.
        create.viewModel.column.value = WZHomeColumnItem("咨询", 1)
        val handler = create.ClickHandler()
        // Agreement is toggled before submit. The test then waits for the activity to finish,
        // which it takes as the sign that the question was posted.
        handler.toggleAgreed()
        handler.submit()
        waitFor { create.isFinishing }
        assertTrue(create.isFinishing)

        // The question list is a child fragment of the home tab. refreshList reloads it so the new
        // question shows without rebuilding the tab.
        val page = home.childFragmentManager.fragments.first { it is WZListFragment } as WZListFragment
        page.refreshList((page.dataBinding as FragmentWzListBinding).smartRefreshLayout)
        val list = (page.dataBinding as FragmentWzListBinding).recyclerView
        // Only rows the list has laid out as children are scanned, so the new question must be
        // among the visible rows.
        val listed = { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tv_title)?.text?.contains("路口红绿灯坏了") == true } }
        waitFor(condition = listed)
        assertTrue(listed())
    }

    @Test
    fun theVerificationTabListsConfirmationsAndRumoursAndItsRumourTabJumpsToThem() {
        val proves = provesWithOneConfirmation()
        proves.addProve("自来水停供三天是谣言", 2)
        // enough rumours below their title for the list to scroll it to the top
        repeat(10) { proves.addProve("谣言$it", 2) }

        val tab = showTab<VerificationFragment>("Aheading://Plug-In/Prove")
        val binding = tab.dataBinding as FragmentVerificationBinding
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter != null }
        // The cast to VerificationAdapter gives access to getItemCountBeforeRumour, the position
        // of the rumour title.
        val adapter = list.adapter as VerificationAdapter
        // floating title, confirm title + 1 confirmation, rumour title + 11 rumours
        assertEquals(15, adapter.itemCount)
        // Position 2 is the confirmation, after the floating title and the confirmation title.
        // Position 4 is the first rumour, right after the rumour title at 3.
        assertEquals("河道清淤已完成", row(list, 2).findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("自来水停供三天是谣言", row(list, 4).findViewById<TextView>(R.id.tv_title).text.toString())

        // Clicking tv_piyao makes the list scroll to the rumour section.
        tab.requireView().findViewById<View>(R.id.tv_piyao).performClick()
        // the rumour title lands a floating bar's height (dp_44) below the list's top
        val barHeight = tab.resources.getDimensionPixelOffset(R.dimen.dp_44)
        // The title's holder is null while the title is off screen, so the top reads as null and
        // the wait keeps going.
        val rumourTitleTop = { list.findViewHolderForAdapterPosition(adapter.getItemCountBeforeRumour())?.itemView?.top }
        waitFor { rumourTitleTop() == barHeight }
        // the stand-in is shared by the JVM's tests: drop the rumours added here
        proves.proves.clear()
        assertEquals(barHeight, rumourTitleTop())
    }

    @Test
    fun theVerificationTabListsItsSectionsWhenTheJournalistHelpListIsMissing() {
        val proves = provesWithOneConfirmation()
        // Help is turned on in the index header, but no help list is added. This is the
        // missing-list case the test name describes.
        proves.proveIndexHeader["isEnabledJournalistHelp"] = true

        val tab = showTab<VerificationFragment>("Aheading://Plug-In/Prove")
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter != null }
        layOut(list)
        // the stand-in is shared by the JVM's tests: drop what was added here
        proves.proveIndexHeader.clear()
        proves.proves.clear()
        // floating title, journalist help title, confirm title + 1 confirmation, rumour title
        assertEquals(5, list.adapter?.itemCount)
        // The extra help title moves the confirmation from position 2 to position 3.
        assertEquals("河道清淤已完成", row(list, 3).findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun theVerificationTabListsItsItemsAgainWhenItsViewIsRebuilt() {
        val proves = provesWithOneConfirmation()

        val tab = showTab<VerificationFragment>("Aheading://Plug-In/Prove")
        waitFor { tab.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter != null }
        // the tab's view is destroyed and made again, as a tab host's detach and attach do
        tab.parentFragmentManager.beginTransaction().detach(tab).commitNow()
        tab.parentFragmentManager.beginTransaction().attach(tab).commitNow()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The rebuilt view holds a new RecyclerView, so the wait runs again on the list just
        // found.
        waitFor { list.adapter != null }
        // the stand-in is shared by the JVM's tests: drop what was added here
        proves.proves.clear()
        // Finding the confirmation at position 2 again shows the rebuilt list was filled again,
        // not left empty.
        assertEquals("河道清淤已完成", row(list, 2).findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun theTelevisionTabPlaysTheNewsChannelAndSwitchesChannels() {
        val tab = showTab<TelevisionFragment>("Aheading://Page/Television?topText=电视")
        val binding = androidx.databinding.DataBindingUtil.getBinding<FragmentTelevisionBinding>(tab.requireView())!!
        // topText becomes the tab title, and the first channel is selected once the view is made.
        assertEquals("电视", binding.tvTitle.text.toString())
        assertEquals("新闻综合频道", binding.tvChannelName.text.toString())
        assertTrue(binding.videoView.url.contains("channel12"))

        // Tapping the second channel icon switches the channel name and stream, and clears the
        // first icon's background.
        binding.ivtelevision2.performClick()
        assertEquals("经济生活频道", binding.tvChannelName.text.toString())
        assertTrue(binding.videoView.url.contains("channel27"))
        assertEquals(null, binding.ivtelevision1.background)
    }

    @Test
    fun aHiddenTelevisionTabStaysStoppedWhenTheAppComesBackAndPlaysWhenShownAgain() {
        val tab = showTab<TelevisionFragment>("Aheading://Page/Television?topText=电视")
        val binding = androidx.databinding.DataBindingUtil.getBinding<FragmentTelevisionBinding>(tab.requireView())!!
        val tabs = tab.parentFragmentManager
        // The tab is hidden first, so the later pause and resume happen while it is not shown.
        tabs.beginTransaction().hide(tab).commitNow()
        // the app goes to the background and comes back while another tab is shown
        tabs.beginTransaction().setMaxLifecycle(tab, Lifecycle.State.STARTED).commitNow()
        tabs.beginTransaction().setMaxLifecycle(tab, Lifecycle.State.RESUMED).commitNow()
        // Idling for one second lets any delayed start run, yet the hidden tab's player must still
        // be in its normal state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(QCVideoPlayer.CURRENT_STATE_NORMAL, binding.videoView.currentState)

        // Showing the tab again restarts playback on the news channel, so the player leaves its
        // normal state.
        tabs.beginTransaction().show(tab).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("新闻综合频道", binding.tvChannelName.text.toString())
        assertTrue(binding.videoView.currentState != QCVideoPlayer.CURRENT_STATE_NORMAL)
    }

    @Test
    fun theLeadersTabListsLeadersAndALeadersPageListsItsArticles() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        val data = PictureSetAndLeaderEndpoints.data(store)
        // Clearing organizations means the leaders list holds only the one leader added here.
        data.organizations.clear()
        val org = data.addOrganization("市委")
        // The maps returned by the helpers carry the ids that link the leader to its organization
        // and the articles to the leader.
        val leader = data.addLeader(org["id"] as Int, "张三", "书记", "简历")
        data.addLeaderArticle(leader["id"] as Int, "调研城市建设")
        data.addLeaderArticle(leader["id"] as Int, "主持召开会议")

        val tab = showTab<ElegantDemeanorFragment>("Aheading://Plug-In/LeaderStyle")
        // The leaders list lives in a child DemeanorFragment created after the tab, so the test
        // waits until that fragment is resumed.
        waitFor { tab.childFragmentManager.fragments.any { it is DemeanorFragment && it.isResumed } }
        val page = tab.childFragmentManager.fragments.first { it is DemeanorFragment } as DemeanorFragment
        val leaders = (page.dataBinding as FragmentDemeanorBinding).demeanorRecyclerView
        waitFor { (leaders.adapter?.itemCount ?: 0) == 1 }
        // shownRow is used because the click handler needs a holder that the list laid out itself.
        val leaderRow = shownRow(leaders, 0)
        assertEquals("张三", leaderRow.findViewById<TextView>(R.id.tv_name).text.toString())

        leaderRow.performClick()
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(DemeanorDetailActivity::class.java.name, started.component?.className)
        val detail = screens.open(DemeanorDetailActivity::class.java, started).setup().get()
        val binding = detail.dataBinding as ActivityDemeanorDetailBinding
        waitFor { binding.tvNameCircular.text.isNotEmpty() }
        assertEquals("张三", binding.tvNameCircular.text.toString())
        // The leader's articles appear in a RelevantNewsFragment inside the detail activity; it
        // must list the two articles added above.
        val news = detail.supportFragmentManager.fragments.first { it is RelevantNewsFragment } as RelevantNewsFragment
        val articles = (news.dataBinding as FragmentRelevantNewsBinding).newsList
        waitFor { (articles.adapter?.itemCount ?: 0) == 2 }
        assertEquals(2, articles.adapter?.itemCount)
    }

    @Test
    fun aFlyCardColumnShowsItsCardsAndALikeCountsOnce() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        val data = PictureSetAndLeaderEndpoints.data(store)
        // The card's id 71 is also stored as an article, and the like is recorded against that id.
        store.putArticle(mapOf("id" to 71, "type" to 1, "title" to "第一张卡"))
        data.flyCardBanners.clear()
        // One banner points at column 7, where the card is added, so the screen shows that one
        // card.
        data.flyCardBanners.add(mapOf("name" to "要闻", "icon" to "", "columnId" to 7))
        data.addFlyCard(7, mapOf("id" to 71, "type" to 1, "title" to "第一张卡", "digest" to "摘要", "thumbnails" to emptyList<String>(),
            "likeCount" to 3, "isPraised" to false, "isCollected" to false, "isShowLikeCount" to true, "isEnabledLike" to true))

        // The screen is opened from a protocol string, so its start is read from the application
        // through nextStarted.
        ProtocolNavigator.openAheadingUrl("Aheading://Page/Template.FlyCard?type=1&id=9")
        val started = nextStarted()
        assertEquals(FlyCardActivity::class.java.name, started.component?.className)
        val activity = screens.open(FlyCardActivity::class.java, started).setup().get()
        val binding = activity.dataBinding as ActivityFlyCardBinding
        // The view model is read only after the pager has an adapter, and its current card is
        // awaited separately.
        waitFor { binding.viewPager.adapter != null }
        val viewModel = binding.viewModel as FlyCardViewModel
        waitFor { viewModel.currentItem.value?.title == "第一张卡" }
        assertEquals(3, viewModel.likeCount.value)

        // One click on praiseView must raise the count from the seeded 3 to 4 and mark the card as
        // praised.
        binding.praiseView.performClick()
        waitFor { viewModel.likeCount.value == 4 }
        assertEquals(4, viewModel.likeCount.value)
        assertEquals(true, viewModel.praisedState.value)
        // DetailEndpoints.statistics holds pairs of article id and value; the like must have sent
        // 71 with 2.
        assertTrue(DetailEndpoints.statistics.contains(71 to 2))
    }

    @Test
    fun aFlyCardColumnWithoutBannersOpensEmpty() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        // With no banners, both pagers must open with zero items.
        PictureSetAndLeaderEndpoints.data(store).flyCardBanners.clear()

        // The activity is opened with an explicit intent whose type and id extras are strings, the
        // same values as the route above.
        val intent = Intent(BaseApplication.instance, FlyCardActivity::class.java).putExtra("INTENT_KEY_TYPE", "1").putExtra("INTENT_ID", "9")
        val activity = screens.open(FlyCardActivity::class.java, intent).setup().get()
        val binding = activity.dataBinding as ActivityFlyCardBinding
        waitFor { binding.viewPager.adapter != null }
        // The layout pass runs before the counts are read, so both pagers have been measured and
        // bound.
        layOut(binding.root)
        assertEquals(0, binding.viewPager2.adapter?.itemCount)
        assertEquals(0, binding.viewPager.adapter?.count)
    }

    @Test
    fun aSplitVideoArticleOpensItsOwnPageWithItsParts() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        // Each part is a minimal article map of the same type as the parent.
        fun part(id: Int, title: String) = mapOf("id" to id, "type" to 4, "title" to title, "thumbnails" to emptyList<String>())
        // The parent's videoArticleDetail marks it as split and lists parts 42 and 43, which the
        // page shows as rows.
        store.putArticle(mapOf("id" to 41, "type" to 4, "title" to "分段视频", "source" to "台", "publishTime" to "今天",
            "videoArticleDetail" to mapOf("link" to "http://video.test/41.mp4", "cover" to "", "width" to 0, "height" to 0,
                "isSplitVideoArticle" to true, "splitVideoArticleStyle" to 1,
                "splitVideoArticleItems" to listOf(part(42, "第一段"), part(43, "第二段")))))

        // a news row of a split video article opens it with the row's context
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        ArticleNavigator.openSplitVideoDetail(host, 41)
        val started = shadowOf(host).nextStartedActivity
        val activity = screens.open(SplitVideoDetailActivity::class.java, started).setup().get()
        val binding = activity.dataBinding as ActivitySplitVideoDetailBinding
        // The page is ready once both parts are listed.
        waitFor { (binding.recyclerView.adapter?.itemCount ?: 0) == 2 }
        assertEquals("分段视频", binding.tvTitle.text.toString())
        assertEquals("http://video.test/41.mp4", binding.videoView.url)
        val second = shownRow(binding.recyclerView, 1)
        assertEquals("第二段", second.findViewById<TextView>(R.id.item_news_title).text.toString())

        // a part's row plays that part in the article page
        second.performClick()
        val part = nextStarted()
        // Clicking the second part starts an article page for that part's id, 43.
        assertEquals(43, part.getIntExtra("INTENT_KEY_ARTICLE_ID", 0))
    }

    @Test
    fun aLiveArticleListsItsSnippetsNewestFirstAndItsChat() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        // A live article with two snippets and one chat message; the snippet added last must be
        // listed first.
        store.putArticle(mapOf("id" to 61, "type" to 32, "title" to "直播", "source" to "本台", "publishTime" to "2026-12-14 08:00:00",
            "liveArticleDetail" to mapOf("status" to 1, "topImg" to "", "link" to "", "startTime" to "", "endTime" to "", "participants" to "")))
        val data = PictureSetAndLeaderEndpoints.data(store)
        data.addLiveSnippet(61, "主持人", "开场")
        data.addLiveSnippet(61, "主持人", "进行中")
        data.addLiveChat(61, "观众", "你好")

        ARouter.getInstance().build("/home/NewsDetailActivity").withInt("INTENT_KEY_ARTICLE_ID", 61).navigation(BaseApplication.instance)
        val started = nextStarted()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.component!!.className) as Class<AppCompatActivity>
        val detail = screens.open(type, started).setup().get()
        waitFor { detail.supportFragmentManager.fragments.any { it is DetailLiveFragment && it.isResumed } }
        val live = detail.supportFragmentManager.fragments.first { it is DetailLiveFragment } as DetailLiveFragment
        // the page loads once and stays: no other page replaces it within 2 s
        waitFor(2000) { detail.supportFragmentManager.findFragmentById(R.id.container) !== live }
        assertSame(live, detail.supportFragmentManager.findFragmentById(R.id.container))
        waitFor { live.childFragmentManager.fragments.any { it is LiveSnippetsFragment && it.isResumed } }
        val snippets = live.childFragmentManager.fragments.first { it is LiveSnippetsFragment } as LiveSnippetsFragment
        val snippetList = (snippets.dataBinding as FragmentLiveSnippetsRoomBinding).recyclerView
        waitFor { (snippetList.adapter?.itemCount ?: 0) == 2 }
        // Row 0 holds 进行中, the snippet added second, so snippets are listed newest first.
        assertEquals("进行中", row(snippetList, 0).findViewById<TextView>(R.id.tvContent).text.toString())

        // showComments switches the live page to its chat tab, and the test waits for the
        // LiveCommentFragment child.
        live.TabClickHandler().showComments()
        waitFor { live.childFragmentManager.fragments.any { it is LiveCommentFragment && it.isResumed } }
        val chat = live.childFragmentManager.fragments.first { it is LiveCommentFragment } as LiveCommentFragment
        val chatList = (chat.dataBinding as FragmentLiveCommentRoomBinding).recyclerView
        waitFor { (chatList.adapter?.itemCount ?: 0) == 1 }
        assertEquals("你好", row(chatList, 0).findViewById<TextView>(R.id.tv_comment).text.toString())

        // a signed-in viewer's message is posted and shows at the top of the chat
        val user = store.addUser("13700000006", "secret", mapOf("nickName" to "观众乙", "headImage" to ""))
        UserManager.setToken(Gson().fromJson(Gson().toJson(store.issueToken(user)), TokenBean::class.java))
        // Both token and user info are set; the store check at the end looks for this user's
        // nickname on the posted message.
        UserManager.setUserInfo(Gson().fromJson(Gson().toJson(user.info), UserInfoBean::class.java))
        (detail as NewsDetailActivity).ClickProxy().onWriteCommentClick()
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(com.raltetix.core.R.id.etContent).setText("大家好")
        input.findViewById<View>(com.raltetix.core.R.id.tv_send).performClick()
        // The chat list grows to two once the post returns, and the new message is at row 0.
        waitFor { (chatList.adapter?.itemCount ?: 0) == 2 }
        assertEquals("大家好", row(chatList, 0).findViewById<TextView>(R.id.tv_comment).text.toString())
        // The store's liveChats for article 61 must hold the message under the signed-in nickname.
        assertTrue(PictureSetAndLeaderEndpoints.data(store).liveChats[61].orEmpty().any { it["content"] == "大家好" && it["nickName"] == "观众乙" })
    }
}
