/*
 * Runs MainActivity against StandInServer and checks the news home inside it end to end. setUp
 * empties the server's news rows, resets the global AppConfig and registers ApiManager. It then
 * serves an app config with one tab and two columns, 11 as main and 12. openHome waits in turn for
 * the home fragment's view, a pager holding both columns, and the resumed page holding
 * rv_newsList, then hands back that list. Tests add rows to column 11 before opening and then wait
 * on adapter counts rather than on fixed delays.
 */
package com.raltetix.modulehome

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.raltetix.core.Screens
import com.raltetix.core.assertTickUntil as waitFor
import com.raltetix.core.routeFrom
import com.raltetix.core.texts
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.Constants
import com.raltetix.core.widget.banner.Banner
import com.raltetix.modulehome.activity.MainActivity
import com.raltetix.modulehome.activity.NewsDetailActivity
import com.raltetix.modulehome.databinding.FragmentNewsHomeBinding
import com.raltetix.modulehome.fragment.NewsHomeFragment
import com.raltetix.request.ApiManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.time.Duration

/**
 * The news home as the main screen's first tab opens it (tab bar item Aheading://Page/Index of the
 * app config): its column strip and pager from the server stand-in's columns, the main column's
 * news list (NewsListFragment) with its rows, paging and refresh, a row opening the article detail
 * through ArticleNavigator, and the slides header row showing its slides in the core banner.
 */
@RunWith(RobolectricTestRunner::class)
class NewsHomeTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
        // the stand-in runs once for all tests: rows added by an earlier test are dropped
        val news = server.store.javaClass.getDeclaredField("news")
        news.isAccessible = true
        (news.get(server.store) as MutableMap<*, *>).clear()
        ApiManager.getInstance().register(app)
        // Clearing the global config first means no config applied by an earlier test remains when
        // the served one is loaded.
        AppConfig.applyGlobalConfig(null)
        routeFrom(app)
        server.store.putAppConfig(Constants.CURRENT_CONFIG_ID, appConfig())
        // Columns are stored under id 0 with timestamp 1L; only column 11 is main and fixed.
        server.store.putColumns(0, 1L, listOf(column(11, "推荐", true), column(12, "要闻", false)))
    }

    private fun appConfig(): Map<String, Any?> = mapOf(
        "themeColor" to "#E64C3D", "isEnabledGray" to false, "columnFontSize" to 16,
        "nav" to mapOf("logo" to "", "logoSizeType" to 0, "backgroundColor" to "#FFFFFF", "styleType" to 0,
            "isEnabledTopMine" to false, "isEnabledGlobalSlideRender" to false, "isEnabledMainColumnSlideRender" to false,
            "slideRenderLogo" to "",
            "columnBar" to mapOf("isEnabledBackgroundColor" to false, "backgroundColor" to "", "isEnabledFontColor" to false, "fontColor" to "")),
        "article" to mapOf("isCircularBead" to false, "styleType" to 0),
        "slide" to mapOf("styleType" to 0, "animationType" to 0, "isEnabled" to true, "pointPositionType" to 0,
            "pointStyleType" to 1, "slideCornerType" to 0, "slideRatio" to 1.0, "maskRows" to 1, "maskStyle" to 0, "maskAlpha" to 50),
        "tabbar" to mapOf("count" to 1, "extrudeIndex" to -1, "iconType" to 1, "styleType" to 1, "backgroundImage" to "",
            "items" to listOf(mapOf("icon" to "", "id" to 1, "name" to "首页", "selectedIcon" to "", "protocolValue" to "Aheading://Page/Index"))),
    )

    private fun column(id: Int, name: String, main: Boolean) = mapOf(
        "id" to id.toString(), "name" to name, "isMain" to main, "isFixed" to main, "columnType" to 1,
        "protocolValue" to "Aheading://Page/Template.SingleColumn?columnId=$id")

    /**
     * A news row of type 6 that wraps an article with thumbnailType 1 and no thumbnails; the id
     * and title are what the tests look for.
     */
    private fun article(id: Int, title: String) = mapOf("type" to 6, "article" to mapOf(
        "id" to id, "type" to 1, "thumbnailType" to 1, "title" to title, "publishTime" to "2026-12-13 08:00:00",
        "source" to "本台", "readCount" to "1", "commentCount" to "0", "tag" to "", "itemType" to 0,
        "thumbnails" to emptyList<String>(), "isShowPublishTime" to true, "isShowSource" to true))

    /** The main screen with the news home in its first tab; returns the home and its main column's list. */
    private fun openHome(): Pair<NewsHomeFragment, RecyclerView> {
        val main = screens.open(MainActivity::class.java).setup().get()
        // The home appears only after the main screen's own loading, so each step polls with
        // waitFor.
        waitFor { main.supportFragmentManager.fragments.any { it is NewsHomeFragment && it.view != null } }
        val home = main.supportFragmentManager.fragments.first { it is NewsHomeFragment } as NewsHomeFragment
        val binding = home.dataBinding as FragmentNewsHomeBinding
        // Two pages, one for each served column.
        waitFor { (binding.viewPager.adapter?.count ?: 0) == 2 }
        waitFor { home.childFragmentManager.fragments.any { it.isResumed && it.view?.findViewById<View>(R.id.rv_newsList) != null } }
        // Picking the resumed page that contains rv_newsList selects the page in view, which is
        // the main column's list.
        val page: Fragment = home.childFragmentManager.fragments.first { it.isResumed && it.view?.findViewById<View>(R.id.rv_newsList) != null }
        return home to page.requireView().findViewById(R.id.rv_newsList)
    }

    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling and idling bring the row into the layout; the !! fails if the position still
        // has no holder.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theFirstTabShowsTheColumnStripAndTheMainColumnsNews() {
        server.store.addNews("11", article(101, "市里新开一条公交线"))
        server.store.addNews("11", article(102, "周末有雨"))
        val (home, list) = openHome()

        val binding = home.dataBinding as FragmentNewsHomeBinding
        // The strip holds one item per served column.
        assertEquals(2, binding.columnScrollView.adapter!!.itemCount)
        // both column names fit the strip side by side
        assertEquals(listOf("推荐", "要闻"), texts(binding.columnScrollView))
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        assertTrue(texts(row(list, 0)).contains("市里新开一条公交线"))
    }

    @Test
    fun theListPagesOnAtItsEndAndARefreshLoadsTheFirstPageAgain() {
        // With 25 rows and 20 shown at first, the second page holds the other 5.
        for (i in 1..25) server.store.addNews("11", article(100 + i, "新闻$i"))
        val (_, list) = openHome()
        waitFor { list.adapter?.itemCount == 20 }

        // scrolling to the end of the list reaches the fragment's load-more listener: the second page is added
        list.scrollBy(0, 100_000)
        waitFor { list.adapter?.itemCount == 25 }
        assertTrue(texts(row(list, 24)).contains("新闻25"))

        // a refresh loads the first page in place of what is shown
        val refresh = list.parent as SmartRefreshLayout
        // Advancing the clock three seconds lets the earlier load settle before a refresh is asked
        // for; autoRefresh returns false when the layout cannot start one, and the assert requires
        // it to start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(refresh.autoRefresh())
        // A count of 20 shows that the first page replaced the 25 rows instead of being added to
        // them.
        waitFor { list.adapter?.itemCount == 20 }
    }

    @Test
    fun aNewsRowOpensTheArticleDetail() {
        server.store.addNews("11", article(101, "市里新开一条公交线"))
        val (_, list) = openHome()
        waitFor { list.adapter?.itemCount == 1 }

        row(list, 0).performClick()
        var started: Intent? = null
        // nextStartedActivity hands out each started intent only once, so the intent is kept in
        // started as soon as it is seen.
        waitFor { started != null || shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(NewsDetailActivity::class.java.name, started!!.component!!.className)
        // The article id arrives as an int extra; the default 0 would mean it was missing.
        assertEquals(101, started!!.getIntExtra("INTENT_KEY_ARTICLE_ID", 0))
    }

    @Test
    fun theSlidesHeaderShowsItsSlidesInTheBanner() {
        fun slide(id: Int, title: String) = mapOf("imageUrl" to server.url + "/slide$id.png", "articleId" to id,
            "articleTitle" to title, "articleType" to 1, "colorStart" to "", "colorEnd" to "", "url" to "")
        // A type 12 slides row with three slides comes first, followed by one article, so the list
        // has two rows.
        server.store.addNews("11", mapOf("type" to 12, "slide" to mapOf("items" to listOf(
            slide(201, "第一张"), slide(202, "第二张"), slide(203, "第三张")))))
        server.store.addNews("11", article(101, "市里新开一条公交线"))
        val (_, list) = openHome()
        waitFor { list.adapter?.itemCount == 2 }

        @Suppress("UNCHECKED_CAST")
        val banner = row(list, 0).findViewById<Banner<Any>>(R.id.banner)
        // realCount counts the slides given, three, whatever pages the banner adds around them.
        assertEquals(3, banner.adapter.realCount)
        waitFor { texts(banner).contains("第一张") }
    }
}
