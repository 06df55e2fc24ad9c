/*
 * Drives MainActivity under Robolectric with a one-tab bottom bar whose protocol picks a column
 * page, then checks what that page shows and which screen a tap or swipe starts. Each test first
 * seeds the StandInServer store with news rows, double-column pairs or a multi-column list.
 * mainWithTab then writes the app config holding the tab, applies it and opens the activity.
 * fragmentIn and shownNewsList poll the fragment managers until the expected fragment or a filled
 * list appears, and openFirstRow lays out and clicks a row and reads the next started activity
 * from the Robolectric shadow.
 */
package com.raltetix.modulehome

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.raltetix.core.Screens
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.core.layOut
import com.raltetix.core.recyclerIn
import com.raltetix.core.routeFrom
import com.raltetix.core.texts
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.Constants
import com.raltetix.modulehome.activity.FlyCardActivity
import com.raltetix.modulehome.activity.MainActivity
import com.raltetix.modulehome.activity.NewsDetailActivity
import com.raltetix.modulehome.databinding.FragmentDoubleColumnBinding
import com.raltetix.modulehome.databinding.FragmentSecondColumnBinding
import com.raltetix.modulehome.databinding.FragmentSingleColumnBinding
import com.raltetix.modulehome.fragment.DoubleColumnFragment
import com.raltetix.modulehome.fragment.NewsListFragment
import com.raltetix.modulehome.fragment.SecondColumnFragment
import com.raltetix.modulehome.fragment.SingleColumnFragment
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.HomeShellEndpoints
import server.StandInServer

/**
 * The column tabs of the main screen's bottom bar (built by ProtocolFragmentHelper): a single
 * column lists its column's news and a row opens the article; a multi-column and a double-column
 * tab load their columns from the stand-in and show the chosen column's news. Each case has column
 * ids of its own, as the stand-in's store is shared by all test classes.
 */
@RunWith(RobolectricTestRunner::class)
class HomeColumnsTest {
    /**
     * Every activity in these tests is opened through this rule, as open(...).setup().get().
     */
    @get:Rule
    val screens = Screens()

    /**
     * The same Application is used to register ApiManager, to route from and to read started
     * activities through its shadow.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
        // Both calls run before any screen is opened, so the activities that follow are built
        // after the API client and routes are set up from this Application.
        ApiManager.getInstance().register(app)
        routeFrom(app)
    }

    /**
     * Puts a config whose bar has exactly one item (count 1) carrying protocol, applies it and
     * opens MainActivity. The config must be in the store before the activity opens because the
     * tab is built from it. For example, "…SingleColumn?columnId=932&topText=单栏" yields a single
     * tab holding a SingleColumnFragment titled 单栏.
     */
    private fun mainWithTab(protocol: String): MainActivity {
        server.store.putAppConfig(Constants.CURRENT_CONFIG_ID, mapOf("themeColor" to "#E64C3D",
            "tabbar" to mapOf("styleType" to 1, "iconType" to 1, "extrudeIndex" to 0, "count" to 1, "backgroundImage" to "",
                "items" to listOf(mapOf("id" to 1, "name" to "栏目", "icon" to "", "selectedIcon" to "", "protocolValue" to protocol)))))
        AppConfig.applyGlobalConfig(null)
        return screens.open(MainActivity::class.java).setup().get()
    }

    /**
     * The lambda is re-run on every poll, so fragments added after the call are seen. It is
     * crossinline because it runs inside waitFor's block, and F is reified so that
     * filterIsInstance can match it. The block gives null while no F is present.
     */
    private inline fun <reified F : Fragment> fragmentIn(crossinline fragments: () -> List<Fragment>): F =
        waitFor { fragments().filterIsInstance<F>().firstOrNull() }

    private fun shownNewsList(host: Fragment): RecyclerView {
        // the pager also builds the column beside the shown one, which loads only once resumed
        val list = fragmentIn<NewsListFragment> { host.childFragmentManager.fragments.filter { it.isResumed } }
        // view is null until the fragment has made its view, and takeIf turns an empty adapter
        // into null, so the result is a list with at least one row.
        return waitFor { list.view?.let(::recyclerIn)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
    }

    /** Adds [title] to [column] once (the stand-in outlives the test) in the shape of a plain article row. */
    private fun news(column: String, id: Int, title: String) {
        // Because of this guard, a column that already holds any news keeps its rows and the id
        // and title given here are ignored. Tests that expect exactly one row therefore need a
        // column id that no other case seeds.
        if (server.store.news(column).isEmpty()) server.store.addNews(column, mapOf("type" to 6, "article" to mapOf(
            "id" to id, "type" to 1, "thumbnailType" to 1, "title" to title, "publishTime" to "2026-12-13 08:00:00",
            "source" to "本台", "readCount" to "1", "commentCount" to "0", "tag" to "", "itemType" to 0,
            "thumbnails" to emptyList<String>(), "isShowPublishTime" to true, "isShowSource" to true)))
    }

    /** The first row of [list], showing [title], clicked: the article screen that it starts. */
    private fun openFirstRow(list: RecyclerView, title: String): Intent {
        // a list inside a pager page is laid out here, as a phone's screen would
        layOut(list)
        // The holder at position 0 exists only after layOut, and the !! throws if the list laid
        // out no row.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Checks that the row shows the expected item before it is clicked, so the started screen
        // is tied to that item.
        assertTrue(texts(row).contains(title))
        row.performClick()
        // The block gives null until the shadow has recorded a started activity.
        return waitFor { shadowOf(app).nextStartedActivity }
    }

    @Test
    fun aSingleColumnTabListsItsColumnsNewsAndARowOpensTheArticle() {
        news("932", 9321, "单栏的新闻")
        // topText 单栏 becomes the header text checked below, and columnId 932 matches the news
        // seeded just above.
        val main = mainWithTab("Aheading://Page/Template.SingleColumn?columnId=932&topText=单栏")

        val column = fragmentIn<SingleColumnFragment> { main.supportFragmentManager.fragments }
        val binding = column.dataBinding as FragmentSingleColumnBinding
        // The block gives null while the adapter is missing or empty.
        waitFor { binding.recyclerView.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(1, binding.recyclerView.adapter!!.itemCount)
        assertEquals("单栏", binding.textView.text.toString())

        val started = openFirstRow(binding.recyclerView, "单栏的新闻")
        assertEquals(NewsDetailActivity::class.java.name, started.component!!.className)
        // The article id 9321 from the seeded row must arrive as this extra; a missing extra would
        // read as the default 0.
        assertEquals(9321, started.getIntExtra("INTENT_KEY_ARTICLE_ID", 0))
    }

    @Test
    fun aDoubleColumnTabShowsBothTitlesAndTheDefaultColumnsNews() {
        news("937", 9371, "左栏的新闻")
        news("938", 9381, "右栏的新闻")
        // The key 939 matches id=939 in the tab's protocol. Only the right column is marked
        // isDefault, so the pager starts on item 1 and the shown list is column 938's.
        HomeShellEndpoints.data(server.store).doubleColumns["939"] = mapOf(
            "leftColumn" to mapOf("name" to "左栏", "isDefault" to false,
                "protocolValue" to "Aheading://Page/Template.SingleColumn?columnId=937"),
            "rightColumn" to mapOf("name" to "右栏", "isDefault" to true,
                "protocolValue" to "Aheading://Page/Template.SingleColumn?columnId=938"))
        val main = mainWithTab("Aheading://Page/Template.DoubleColumn?id=939&type=1")

        val page = fragmentIn<DoubleColumnFragment> { main.supportFragmentManager.fragments }
        val binding = page.dataBinding as FragmentDoubleColumnBinding
        // A count of 2 means both columns have pages.
        waitFor { if (binding.viewPager.adapter?.count == 2) true else null }
        assertEquals("左栏", binding.leftTitleView.text.toString())
        assertEquals("右栏", binding.rightTitleView.text.toString())
        assertEquals(1, binding.viewPager.currentItem)
        // The resumed list is the right column's, not the left one the pager builds beside it, so
        // its single row is 右栏的新闻.
        val list = shownNewsList(page)
        assertEquals(1, list.adapter!!.itemCount)

        val started = openFirstRow(list, "右栏的新闻")
        assertEquals(NewsDetailActivity::class.java.name, started.component!!.className)
        assertEquals(9381, started.getIntExtra("INTENT_KEY_ARTICLE_ID", 0))
    }

    @Test
    fun aDoubleColumnTabPutsItsTabsBelowTheStatusBar() {
        // Columns 957 and 958 get no news, because this case only checks the top view.
        HomeShellEndpoints.data(server.store).doubleColumns["959"] = mapOf(
            "leftColumn" to mapOf("name" to "左栏", "isDefault" to true,
                "protocolValue" to "Aheading://Page/Template.SingleColumn?columnId=957"),
            "rightColumn" to mapOf("name" to "右栏", "isDefault" to false,
                "protocolValue" to "Aheading://Page/Template.SingleColumn?columnId=958"))
        val main = mainWithTab("Aheading://Page/Template.DoubleColumn?id=959&type=1")

        val page = fragmentIn<DoubleColumnFragment> { main.supportFragmentManager.fragments }
        // findViewById is only reached once the fragment has a view; before that the block gives
        // null.
        val top = waitFor { page.view?.findViewById<View>(R.id.top_view) }
        assertEquals(View.VISIBLE, top.visibility)
        // The height must be positive; otherwise a top view of zero height would pass the equality
        // check below.
        assertTrue(ScreenUtils.getStatusBarHeight(main) > 0)
        assertEquals(ScreenUtils.getStatusBarHeight(main), top.layoutParams.height)
    }

    @Test
    fun swipingToAJumpColumnOfADoubleColumnTabOpensItsPageAndKeepsTheShownColumn() {
        news("948", 9481, "右栏的新闻")
        // The left column carries a FlyCard protocol instead of a column list. Choosing it starts
        // FlyCardActivity, while the right column stays the default.
        HomeShellEndpoints.data(server.store).doubleColumns["949"] = mapOf(
            "leftColumn" to mapOf("name" to "飞卡", "isDefault" to false,
                "protocolValue" to "Aheading://Page/Template.FlyCard?id=947"),
            "rightColumn" to mapOf("name" to "右栏", "isDefault" to true,
                "protocolValue" to "Aheading://Page/Template.SingleColumn?columnId=948"))
        val main = mainWithTab("Aheading://Page/Template.DoubleColumn?id=949&type=1")

        val page = fragmentIn<DoubleColumnFragment> { main.supportFragmentManager.fragments }
        val binding = page.dataBinding as FragmentDoubleColumnBinding
        // The test waits for both pages and for the default item 1, so that any starts made while
        // loading come before the clear below.
        waitFor { if (binding.viewPager.adapter?.count == 2 && binding.viewPager.currentItem == 1) true else null }
        // Drops earlier recorded starts so that the next one read is the start caused by the
        // swipe.
        shadowOf(app).clearNextStartedActivities()

        // Setting the current item stands for the user's swipe to the left column.
        binding.viewPager.currentItem = 0
        val started = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(FlyCardActivity::class.java.name, started.component!!.className)
        // The id 947 from the jump column's protocol arrives as a string extra.
        assertEquals("947", started.getStringExtra("INTENT_ID"))
        // The pager goes back to item 1, so the shown column is kept after the jump.
        waitFor { if (binding.viewPager.currentItem == 1) true else null }
        assertEquals(1, binding.viewPager.currentItem)
    }

    @Test
    fun aMultiColumnTabShowsItsColumnsAndTheFirstColumnsNews() {
        // The key 8 matches id=8 in the MulitColumn protocol below. Only column 41 gets news, so
        // the resumed first column's list holds that single row.
        HomeShellEndpoints.data(server.store).multiColumns["8"] = listOf(
            mapOf("id" to "41", "name" to "时政", "isMain" to true, "isFixed" to true, "columnType" to 1,
                "protocolValue" to "Aheading://Page/Template.SingleColumn?columnId=41"),
            mapOf("id" to "42", "name" to "民生", "isMain" to false, "isFixed" to true, "columnType" to 1,
                "protocolValue" to "Aheading://Page/Template.SingleColumn?columnId=42"))
        news("41", 41, "时政新闻")
        val main = mainWithTab("Aheading://Page/Template.MulitColumn?id=8&type=1&topText=多栏")

        val page = fragmentIn<SecondColumnFragment> { main.supportFragmentManager.fragments }
        val binding = page.dataBinding as FragmentSecondColumnBinding
        waitFor { if (binding.viewPager.adapter?.count == 2) true else null }
        assertEquals(1, shownNewsList(page).adapter!!.itemCount)
    }
}
