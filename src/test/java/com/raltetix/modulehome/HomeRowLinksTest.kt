/*
 * Drives news-list and verification-tab rows under Robolectric and checks which activity each tap
 * starts and which extras that intent carries. setUp starts the server, registers ApiManager
 * against the application and sets up routing from it. Each test then seeds rows into the Store or
 * into the verification header map and builds its list through newsList or verificationList. It
 * hands views to tap, which empties earlier started intents before clicking, so only the tap's own
 * intent comes back. The header map is reached through proves and is cleared after every test.
 */
package com.raltetix.modulehome

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.idleUntil
import com.raltetix.core.layOut
import com.raltetix.core.recyclerIn
import com.raltetix.core.routeFrom
import com.raltetix.core.texts
import com.raltetix.modulehome.activity.DemeanorDetailActivity
import com.raltetix.modulehome.activity.JournalistHelpListActivity
import com.raltetix.modulehome.activity.NewsDetailActivity
import com.raltetix.modulehome.activity.TimeLineDetailActivity
import com.raltetix.modulehome.activity.VerificationDetailActivity
import com.raltetix.modulehome.activity.VerificationListActivity
import com.raltetix.modulehome.activity.ZhuantiNewsActivity
import com.raltetix.modulehome.fragment.NewsListFragment
import com.raltetix.modulehome.fragment.VerificationFragment
import com.raltetix.modulehome.helper.ProtocolFragmentHelper
import com.raltetix.modulehome.viewholder.ItemBangbanHeaderViewHolder
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.Rotation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.QuestionAndVideoData
import server.QuestionAndVideoEndpoints
import server.StandInServer
import server.Store

/**
 * News list rows that open other screens than an article: a timeline card, a topic (专题) row and
 * a topic column's "more", a leader card, and the verification tab's journalist-help header. Each
 * list is built as the program builds it (ProtocolFragmentHelper) and loads its rows from the
 * stand-in; each tap is checked for the screen it starts and the extras that screen reads.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRowLinksTest {

    /**
     * Hosts every activity these tests build through screens.open.
     */
    @get:Rule
    val screens = Screens()

    /**
     * Application that ApiManager registers against and whose started activities tap reads.
     */
    private val app = BaseApplication.instance
    private lateinit var store: Store
    /**
     * Verification data bound to this test's store; its proveIndexHeader map is what the
     * verification tab's header row shows.
     */
    private lateinit var proves: QuestionAndVideoData

    @Before
    fun setUp() {
        // The server is started before ApiManager registers, so registration sees a running
        // server.
        store = StandInServer.start().store
        ApiManager.getInstance().register(app)
        proves = QuestionAndVideoEndpoints.data(store)
        // Routing is set up from the application, so taps that go through an ARouter route also
        // appear among its started activities.
        routeFrom(app)
    }

    @After
    fun dropVerificationHeader() {
        // Empties the header map so the next test's putAll starts from no keys instead of merging
        // with this test's entries.
        proves.proveIndexHeader.clear()
    }

    /**
     * Shared limit for every wait in this class; idleUntil keeps idling until the condition holds
     * or 20_000 is reached.
     */
    private fun waitFor(condition: () -> Boolean) = idleUntil(20_000, condition)

    /** A column's news list as a column page of the news home builds it, showing [rows] rows. */
    private fun newsList(columnId: String, rows: Int): RecyclerView {
        // A bare AppCompatActivity serves as host, given the AppCompat light theme so the
        // fragment's views inflate under an AppCompat theme.
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // Built from the single-column page URI with the column id in its query, e.g.
        // columnId=6201; the cast fails at once if the helper returns another fragment type.
        val page = ProtocolFragmentHelper.createFragmentFromProtocolUri("Aheading://Page/Template.SingleColumn?columnId=$columnId", false, false) as NewsListFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        var list: RecyclerView? = null
        // Polls until the fragment has a view holding a RecyclerView whose adapter has at least
        // rows items, and keeps that list; a partly loaded list keeps the loop waiting.
        waitFor { page.view?.let(::recyclerIn)?.takeIf { (it.adapter?.itemCount ?: 0) >= rows }?.also { list = it } != null }
        // Exact count: more rows than were seeded fails here even though the wait above accepted
        // it.
        assertEquals(rows, list!!.adapter!!.itemCount)
        // Laid out with 6000 as its size so every seeded row gets a bound holder that shown can
        // find.
        layOut(list!!, 6000)
        return list!!
    }

    /** Opens the verification tab on its own and waits for its list to be laid out. */
    private fun verificationList(): RecyclerView {
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val tab = ProtocolFragmentHelper.createFragmentFromProtocolUri("Aheading://Plug-In/Prove", true, false) as VerificationFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // After commitNow the tab's view exists, so the list is looked up directly by its id.
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Any row is enough, since every verification test here reads the header at position 0.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        layOut(list)
        return list
    }

    /**
     * Throws NullPointerException when the position has no bound holder, i.e. it was not laid out.
     */
    private fun shown(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    /** Taps [view]: the screen that the tap starts (directly or through an ARouter route). */
    private fun tap(view: View): Intent {
        // nextStartedActivity removes the intent it returns, so reading until null drops intents
        // from building the list or from earlier taps; without this the wait below could return a
        // stale intent.
        while (shadowOf(app).nextStartedActivity != null) { /* drop what earlier steps started */ }
        view.performClick()
        var started: Intent? = null
        // Waits for the first intent started after the click, which also covers routes that start
        // their activity later.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started ?: throw AssertionError("the tap opened nothing")
    }

    private fun addOnce(column: String, vararg rows: Map<String, Any?>) {
        // Seeds only an empty column, so rows are never added twice; newsList's exact count would
        // fail on duplicates.
        if (store.news(column).isEmpty()) rows.forEach { store.addNews(column, it) }
    }

    @Test
    fun aTimelineCardOpensTheTimelineAndItsEntryTheArticle() {
        // Type 17 row: timeline 6211 with a single entry pointing to article 6212; those two ids
        // come back as the extras checked below.
        addOnce("6201", mapOf("type" to 17, "timeline" to mapOf("id" to 6211, "title" to "防汛时间轴-6201", "style" to 0,
            "items" to listOf(mapOf("articleId" to 6212, "articleType" to 1, "articleTitle" to "水位回落-6201",
                "publishTimestamp" to 1_765_000_000L, "link" to "")))))
        val card = shown(newsList("6201", 1), 0)
        assertTrue(texts(card).containsAll(listOf("防汛时间轴-6201", "水位回落-6201")))

        // tv_see_more opens the timeline itself, passing its id under INTENT_ID.
        val timeline = tap(card.findViewById(R.id.tv_see_more))
        assertEquals(TimeLineDetailActivity::class.java.name, timeline.component?.className)
        assertEquals(6211, timeline.getIntExtra("INTENT_ID", 0))

        // The entry sits in the card's own nested RecyclerView; its holder at position 0 is the
        // only entry.
        val entry = card.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        val article = tap(entry)
        assertEquals(NewsDetailActivity::class.java.name, article.component?.className)
        assertEquals(6212, article.getIntExtra("INTENT_KEY_ARTICLE_ID", 0))
    }

    @Test
    fun aTopicRowAndATopicColumnsMoreOpenTheTopic() {
        // Seeds one topic article (article type 16) and then three topic-column rows for styles 1,
        // 3 and 4, four rows in all; each column's contentId is "622" followed by its style, e.g.
        // style 3 gives 6223.
        addOnce("6202",
            mapOf("type" to 6, "article" to mapOf("id" to 6221, "type" to 16, "thumbnailType" to 1, "title" to "两会专题-6202",
                "publishTime" to "2026-12-13 08:00:00", "source" to "本台", "readCount" to "1", "commentCount" to "0", "tag" to "",
                "itemType" to 0, "thumbnails" to emptyList<String>(), "isShowPublishTime" to true, "isShowSource" to true,
                "subjectArticleDetail" to mapOf("listStyleType" to 0))),
            // a topic column in the vertical, the big horizontal and the 4:3 horizontal style (each its own row holder)
            *(listOf(1, 3, 4).map { style -> mapOf("type" to 8, "specialColumn" to mapOf("type" to 2, "style" to style, "logoStyle" to 3,
                "contentId" to "622$style", "displayName" to "专题栏$style-6202", "isShowedHeadImage" to false,
                "articles" to emptyList<Any>(), "viewMoreProtocol" to "")) }.toTypedArray()))
        val list = newsList("6202", 4)

        // Tapping the article row itself opens the topic with the article id 6221.
        val topic = tap(shown(list, 0))
        assertEquals(ZhuantiNewsActivity::class.java.name, topic.component?.className)
        assertEquals(6221, topic.getIntExtra("INTENT_KEY_ZHUANTI_ID", 0))

        // Columns follow at positions 1 to 3 in style order, and the expected id is 6220 + style,
        // e.g. position 2 has style 4 and expects 6224.
        for ((position, style) in listOf(1, 3, 4).withIndex()) {
            val column = shown(list, position + 1)
            assertTrue(texts(column).contains("专题栏$style-6202"))
            // viewMoreProtocol is empty for every column, yet tv_more must still open the topic by
            // the column's contentId.
            val more = tap(column.findViewById(R.id.tv_more))
            assertEquals(ZhuantiNewsActivity::class.java.name, more.component?.className)
            assertEquals(6220 + style, more.getIntExtra("INTENT_KEY_ZHUANTI_ID", 0))
        }
    }

    @Test
    fun leaderCardsOpenTheLeadersPage() {
        // Builds a type 9 row; style picks the card (1 the leader card, 0 the leader list card),
        // and the leader's id is what the opened page receives as "id".
        fun leader(style: Int, id: Int, name: String) = mapOf("type" to 9, "singleLeader" to mapOf("style" to style, "logoStyle" to 3,
            "displayName" to "领导活动-6203", "leader" to mapOf("id" to id, "displayName" to name, "headImage" to "", "jobName" to "市长"),
            "viewMoreProtocol" to "", "articles" to emptyList<Any>()))
        addOnce("6203", leader(1, 6231, "李市长"), leader(0, 6232, "王市长"))
        val list = newsList("6203", 2)
        val card = shown(list, 0)
        assertTrue(texts(card).containsAll(listOf("李市长", "市长")))

        val leader = tap(card.findViewById(R.id.cl_leader))
        assertEquals(DemeanorDetailActivity::class.java.name, leader.component?.className)
        assertEquals(6231, leader.getIntExtra("id", 0))
        // currentPage defaults to 0 when absent, so reading 1 proves the tap set it.
        assertEquals(1, leader.getIntExtra("currentPage", 0))
        // "more", with no protocol of its own, opens the same page
        val more = tap(card.findViewById(R.id.tv_more))
        assertEquals(DemeanorDetailActivity::class.java.name, more.component?.className)
        assertEquals(6231, more.getIntExtra("id", 0))

        // the leader list card (style 0) opens the page from its leader's own "more"
        val listCard = shown(list, 1)
        assertTrue(texts(listCard).contains("王市长"))
        val second = tap(listCard.findViewById(R.id.tv_leader_more))
        assertEquals(DemeanorDetailActivity::class.java.name, second.component?.className)
        assertEquals(6232, second.getIntExtra("id", 0))
        assertEquals(1, second.getIntExtra("currentPage", 0))
    }

    @Test
    fun theJournalistHelpHeaderOpensTheJournalistsTheListsAndTheToppedVerification() {
        // One rotation place, entries and journalist help turned on, and two rotations: topped
        // 6241 with conclusion 2, then 6242 not topped.
        proves.proveIndexHeader.putAll(mapOf("displayCount" to 1, "isEnabledEntry" to true, "isEnabledJournalistHelp" to true,
            "journalistHelpList" to emptyList<Any>(),
            "rotationList" to listOf(
                mapOf("id" to 6241, "conclusion" to 2, "isTopped" to true, "title" to "置顶辟谣-6204"),
                mapOf("id" to 6242, "conclusion" to 1, "isTopped" to false, "title" to "普通帮办-6204"))))
        val list = verificationList()
        val header = shown(list, 0)

        // the topped verification stays in the one rotation place; a tap opens it
        assertTrue(texts(header).contains("置顶辟谣-6204"))
        // The single place holds the topped item, so the tap opens 6241 and passes its conclusion
        // 2 as "state".
        val topped = tap(header.findViewById(R.id.ll_text_rotation1))
        assertEquals(VerificationDetailActivity::class.java.name, topped.component?.className)
        assertEquals(6241, topped.getIntExtra("id", 0))
        assertEquals(2, topped.getIntExtra("state", 0))

        // with the journalist help on, three entries: the journalists, the confirmed and the refuted list
        val entries = header.findViewById<LinearLayout>(R.id.ll_entry_view)
        // The two list entries start the same activity, so only their conclusion extra (1 or 2)
        // tells them apart.
        assertEquals(3, entries.childCount)
        assertEquals(JournalistHelpListActivity::class.java.name, tap(entries.getChildAt(0)).component?.className)
        val confirmed = tap(entries.getChildAt(1))
        assertEquals(VerificationListActivity::class.java.name, confirmed.component?.className)
        assertEquals(1, confirmed.getIntExtra("conclusion", 0))
        val refuted = tap(entries.getChildAt(2))
        assertEquals(VerificationListActivity::class.java.name, refuted.component?.className)
        assertEquals(2, refuted.getIntExtra("conclusion", 0))
    }

    @Test
    fun theVerificationHeaderBoundAgainStillShowsTheToppedVerificationFirst() {
        // No entry flags this time; only displayCount and the rotation list matter for the second
        // bind.
        proves.proveIndexHeader.putAll(mapOf("displayCount" to 1,
            "rotationList" to listOf(
                mapOf("id" to 6243, "conclusion" to 2, "isTopped" to true, "title" to "置顶辟谣-6205"),
                mapOf("id" to 6244, "conclusion" to 1, "isTopped" to false, "title" to "普通帮办-6205"))))
        val list = verificationList()

        // the header row bound once more to another holder, as when it scrolls back into view
        val adapter = list.adapter!!
        // A fresh holder of the header's view type, bound to position 0 the way the adapter binds
        // when the row comes back into view.
        val again = adapter.createViewHolder(list, adapter.getItemViewType(0)) as ItemBangbanHeaderViewHolder
        adapter.bindViewHolder(again, 0)
        // Stops the holder's jobs before its texts are read, so the check sees what the bind set.
        again.cancelJobs()
        // The first place must again show the topped title, and the ranking view must read "1".
        assertEquals(listOf("置顶辟谣-6205", "1"), listOf(again.mqText1.text.toString(), again.rankingOneView.text.toString()))
    }

    @Test
    fun theVerificationHeaderBoundToOtherVerificationsShowsAndOpensTheNewOne() {
        proves.proveIndexHeader.putAll(mapOf("displayCount" to 1,
            "rotationList" to listOf(mapOf("id" to 6245, "conclusion" to 1, "isTopped" to false, "title" to "旧帮办-6206"))))
        val header = verificationList().findViewHolderForAdapterPosition(0) as ItemBangbanHeaderViewHolder
        // Runs pending main-looper tasks so the first bind's rotation is under way before the
        // holder is bound again.
        shadowOf(Looper.getMainLooper()).idle()

        // the same holder bound to another list while its rotation runs
        header.onBind(1, listOf(Rotation(6246, 2, false, "新辟谣-6206")))
        shadowOf(Looper.getMainLooper()).idle()
        val opened = tap(header.textRotation1Layout)
        header.cancelJobs()
        // The place must open the new 6246, not the 6245 from the first bind.
        assertEquals(6246, opened.getIntExtra("id", 0))
    }

    @Test
    fun theSecondRotationPlaceBesideAToppedVerificationOpensTheOneItShows() {
        // Two places, one topped item and two others: the second place shows the first item that
        // is not topped, so its tap should give 6248.
        proves.proveIndexHeader.putAll(mapOf("displayCount" to 2,
            "rotationList" to listOf(
                mapOf("id" to 6247, "conclusion" to 2, "isTopped" to true, "title" to "置顶辟谣-6207"),
                mapOf("id" to 6248, "conclusion" to 1, "isTopped" to false, "title" to "普通帮办-6207"),
                mapOf("id" to 6249, "conclusion" to 1, "isTopped" to false, "title" to "另一帮办-6207"))))
        val header = verificationList().findViewHolderForAdapterPosition(0) as ItemBangbanHeaderViewHolder
        shadowOf(Looper.getMainLooper()).idle()

        val opened = tap(header.textRotation2Layout)
        header.cancelJobs()
        assertEquals(6248, opened.getIntExtra("id", 0))
    }

    @Test
    fun twoRotationPlacesShowBothToppedVerificationsWhenAllAreTopped() {
        // With both items topped, place 1 shows the first and place 2 the second, so place 2 opens
        // 6251.
        proves.proveIndexHeader.putAll(mapOf("displayCount" to 2,
            "rotationList" to listOf(
                mapOf("id" to 6250, "conclusion" to 2, "isTopped" to true, "title" to "置顶辟谣-6208"),
                mapOf("id" to 6251, "conclusion" to 1, "isTopped" to true, "title" to "置顶帮办-6208"))))
        val header = verificationList().findViewHolderForAdapterPosition(0) as ItemBangbanHeaderViewHolder

        assertEquals(listOf("置顶辟谣-6208", "置顶帮办-6208"), listOf(header.mqText1.text.toString(), header.mqText2.text.toString()))
        assertEquals(6251, tap(header.textRotation2Layout).getIntExtra("id", 0))
    }

    @Test
    fun threeRotationPlacesBoundAgainToOneToppedVerificationHideTheOtherTwo() {
        // Three non-topped rows with ids 6252, 6253 and 6254, one for each of three places.
        proves.proveIndexHeader.putAll(mapOf("displayCount" to 3,
            "rotationList" to (6252..6254).map { mapOf("id" to it, "conclusion" to 1, "isTopped" to false, "title" to "帮办$it") }))
        val header = verificationList().findViewHolderForAdapterPosition(0) as ItemBangbanHeaderViewHolder

        // Bound again with three places but only one item, places 2 and 3 must turn GONE rather
        // than keep their earlier titles.
        header.onBind(3, listOf(Rotation(6255, 2, true, "置顶辟谣-6209")))
        header.cancelJobs()
        assertEquals(listOf(View.GONE, View.GONE), listOf(header.textRotation2Layout.visibility, header.textRotation3Layout.visibility))
    }
}
