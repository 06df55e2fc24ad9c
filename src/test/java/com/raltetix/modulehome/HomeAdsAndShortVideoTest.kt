/*
 * Drives screens reached from MainActivity against a StandInServer. setUp applies a null global
 * config, routes and serves a popup ad with id 0. openMain stores an app config whose single tab
 * item carries the given protocol and then opens MainActivity. openCityHome adds two columns and
 * returns the news list of the main column's list fragment. news seeds a column only once, because
 * the store keeps its rows across tests in one JVM. The short-video tests share assertPlays, which
 * opens the player and supplies its texture surface until the clip plays.
 */
package com.raltetix.modulehome

import android.app.Application
import android.content.Intent
import android.graphics.SurfaceTexture
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dm.mdstream.ui.StreamFragment
import com.dm.mdstream.utils.StreamPageUtils
import com.raltetix.core.Screens
import com.raltetix.core.assertTickUntil
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.dialog.ShareDialog
import com.raltetix.core.routeFrom
import com.raltetix.core.texts
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.Constants
import com.raltetix.modulehome.activity.MainActivity
import com.raltetix.modulehome.activity.ShortVideoActivity
import com.raltetix.modulehome.databinding.ActivityShortVideoBinding
import com.raltetix.modulehome.databinding.FragmentChengshiHomeBinding
import com.raltetix.modulehome.databinding.FragmentShortVideoListBinding
import com.raltetix.modulehome.dialog.PopupAdDialog
import com.raltetix.modulehome.fragment.ChengshiHomeFragment
import com.raltetix.modulehome.fragment.ChengshiHomeListFragment
import com.raltetix.modulehome.fragment.ShortVideoListFragment
import com.raltetix.modulehome.viewholder.SVideoItemViewHolder
import com.raltetix.moduleguide.activity.PartyMediaDetailActivity
import com.raltetix.modulehome.widget.shortvideo.ShortVideoManager
import com.raltetix.modulehome.widget.shortvideo.ShortVideoView
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import server.QuestionAndVideoEndpoints
import server.HomeShellEndpoints
import server.StandInServer
import java.time.Duration

/**
 * Screens of modulehome reached from the main screen and its lists: the startup popup ad, the city
 * home tab's news list and a feed ad's close menu in it, and the short video player opened from a
 * short video column or a short video row of the news.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAdsAndShortVideoTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        // the main screen loads the global config itself when the start has not
        AppConfig.applyGlobalConfig(null)
        routeFrom(app)
        // Every test starts with a popup ad of id 0. thePopupAdWaitsForTheSignatureCheck replaces
        // it with a full ad.
        HomeShellEndpoints.data(server.store).popupAd = mapOf("id" to 0)
    }

    /**
     * Every wait here fails the test through assertTickUntil once the limit 20_000 runs out.
     */
    private fun waitFor(condition: () -> Boolean) = assertTickUntil(20_000, condition)

    /** The next screen started, passing over those of [skipped] classes that other work may start meanwhile. */
    private fun startedIntent(vararg skipped: String): Intent {
        var started: Intent? = null
        waitFor {
            var next = shadowOf(app).nextStartedActivity
            // Intents whose class is in skipped are taken and dropped. If the app starts
            // LoadingActivity and then PartyMediaDetailActivity, the first is discarded and the
            // second is returned.
            while (next != null && next.component?.className in skipped) next = shadowOf(app).nextStartedActivity
            next?.also { started = it } != null
        }
        return started!!
    }

    /**
     * Only the tab bar's one protocol and customizeHomeConfig.isEnabledCustomizeSlide change
     * between tests. count is 1, matching the single item.
     */
    private fun appConfig(protocol: String, citySlide: Boolean): Map<String, Any?> = mapOf(
        "themeColor" to "#E64C3D", "isEnabledGray" to false, "columnFontSize" to 16,
        "nav" to mapOf("logo" to "", "logoSizeType" to 0, "backgroundColor" to "#FFFFFF", "styleType" to 0,
            "isEnabledTopMine" to false, "isEnabledGlobalSlideRender" to false, "isEnabledMainColumnSlideRender" to false,
            "slideRenderLogo" to "",
            "columnBar" to mapOf("isEnabledBackgroundColor" to false, "backgroundColor" to "", "isEnabledFontColor" to false, "fontColor" to "")),
        "article" to mapOf("isCircularBead" to false, "styleType" to 0),
        "customizeHomeConfig" to mapOf("isEnabledCustomizeSlide" to citySlide, "slideStyleType" to 0, "isEnabledSlideIcon" to false, "slideIconUrl" to ""),
        "tabbar" to mapOf("count" to 1, "extrudeIndex" to -1, "iconType" to 1, "styleType" to 1, "backgroundImage" to "",
            "items" to listOf(mapOf("icon" to "", "id" to 1, "name" to "首页", "selectedIcon" to "", "protocolValue" to protocol))),
    )

    private fun openMain(protocol: String, citySlide: Boolean = false): MainActivity {
        // The config is stored under Constants.CURRENT_CONFIG_ID before MainActivity opens, so its
        // start reads this config.
        server.store.putAppConfig(Constants.CURRENT_CONFIG_ID, appConfig(protocol, citySlide))
        val main = screens.open(MainActivity::class.java).setup().get()
        // The shell is treated as ready once it has added any fragment.
        waitFor { main.supportFragmentManager.fragments.isNotEmpty() }
        return main
    }

    @Test
    fun thePopupAdWaitsForTheSignatureCheck() {
        ACache().putInt("SINGLE_POPUP_ID", 0)
        // A full ad with id 5801 is served, so the only thing keeping PopupAdDialog away is the
        // stop the toast reports.
        HomeShellEndpoints.data(server.store).popupAd = mapOf("id" to 5801, "image" to "", "linkType" to 1, "remindType" to 1,
            "protocolValue" to "", "url" to "http%3A%2F%2Fad.test%2Fpage%3Fa%3D1", "articleId" to 0, "articleType" to 0)
        val main = openMain("Aheading://Page/Mine")
        // this build is not signed with the published certificate: the start stops before the popup ad
        waitFor { ShadowToast.showedToast("应用签名校验失败，请从官方渠道下载安装") }
        // Another second of main-looper time would let a delayed popup appear, so the missing
        // dialog is checked only afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(null, main.supportFragmentManager.findFragmentByTag(PopupAdDialog::class.java.name))
    }

    /** The city home tab whose main column is [mainColumn]; returns the list of that column. */
    private fun openCityHome(mainColumn: String): RecyclerView {
        // The given column is the fixed main one and 5799 is a second column, so the home's pager
        // is expected to hold exactly two pages.
        server.store.putColumns(0, mainColumn.toLong(), listOf(
            mapOf("id" to mainColumn, "name" to "城市", "isMain" to true, "isFixed" to true, "columnType" to 1,
                "protocolValue" to "Aheading://Page/Template.SingleColumn?columnId=$mainColumn"),
            mapOf("id" to "5799", "name" to "民生", "isMain" to false, "isFixed" to false, "columnType" to 1,
                "protocolValue" to "Aheading://Page/Template.SingleColumn?columnId=5799")))
        val main = openMain("Aheading://Page/Index", citySlide = true)
        waitFor { main.supportFragmentManager.fragments.any { it is ChengshiHomeFragment && it.view != null } }
        val home = main.supportFragmentManager.fragments.first { it is ChengshiHomeFragment } as ChengshiHomeFragment
        val binding = home.dataBinding as FragmentChengshiHomeBinding
        waitFor { (binding.viewPager.adapter?.count ?: 0) == 2 }
        // The child list fragment is attached after the pager fills, so its view has to be waited
        // for separately.
        waitFor { home.childFragmentManager.fragments.any { it is ChengshiHomeListFragment && it.view != null } }
        val page = home.childFragmentManager.fragments.first { it is ChengshiHomeListFragment }
        return page.requireView().findViewById(R.id.rv_newsList)
    }

    /** Puts [rows] as the news of [column] unless an earlier run in this JVM did. */
    private fun news(column: String, vararg rows: Map<String, Any?>) {
        // Adding rows again to a column that already has them would double its list, which is why
        // each test also uses its own column id.
        if (server.store.news(column).isEmpty()) rows.forEach { server.store.addNews(column, it) }
    }

    /**
     * Wraps an article in a list row of type 6. type sets the article's own type, and 65 is the
     * value used below for a short-video row.
     */
    private fun article(id: Int, title: String, type: Int = 1) = mapOf("type" to 6, "article" to mapOf(
        "id" to id, "type" to type, "thumbnailType" to 1, "title" to title, "publishTime" to "2026-12-14 08:00:00",
        "source" to "本台", "readCount" to "1", "commentCount" to "0", "tag" to "", "itemType" to 0,
        "thumbnails" to emptyList<String>(), "isShowPublishTime" to true, "isShowSource" to true))

    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling and idling attach the holder for position. If it is still not attached, the !!
        // throws.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theCityHomeTabListsItsMainColumnsNews() {
        news("5711", article(5721, "城区新开一座公园"), article(5722, "地铁三号线试运行"))
        val list = openCityHome("5711")
        waitFor { list.adapter?.itemCount == 2 }
        assertTrue("城区新开一座公园" in texts(row(list, 0)))
        assertTrue("地铁三号线试运行" in texts(row(list, 1)))
    }

    @Test
    fun closingTheOnlyFeedAdOfTheCityHomeLeavesAnEmptyList() {
        // The column's only row is a type 7 feed ad, so closing it must leave both the adapter and
        // the laid-out children empty.
        news("5761", mapOf("type" to 7, "ad" to mapOf("id" to "5763", "type" to 1, "image" to "", "link" to "", "styleType" to 1)))
        val list = openCityHome("5761")
        waitFor { list.adapter?.itemCount == 1 }

        row(list, 0).findViewById<View>(R.id.iv_close).performClick()
        // The tap on iv_close shows a PopupWindow, and the test takes the latest one from the
        // application's shadow.
        val menu: PopupWindow = shadowOf(app).latestPopupWindow
        menu.contentView.findViewById<View>(R.id.tv_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(0, list.childCount)
    }

    @Test
    fun aFeedAdsCloseMenuTakesTheAdOutOfTheList() {
        // The ad sits between two articles. Closing it at position 1 leaves 2 rows and moves
        // 老街改造完工 up to position 1.
        news("5731", article(5732, "市民文化节开幕"),
            mapOf("type" to 7, "ad" to mapOf("id" to "5733", "type" to 1, "image" to "", "link" to "", "styleType" to 1)),
            article(5734, "老街改造完工"))
        val list = openCityHome("5731")
        waitFor { list.adapter?.itemCount == 3 }

        row(list, 1).findViewById<View>(R.id.iv_close).performClick()
        val menu: PopupWindow = shadowOf(app).latestPopupWindow
        assertTrue(menu.isShowing)
        // The menu holds exactly two texts, 关闭 and 反馈, in that order.
        assertEquals(listOf("关闭", "反馈"), texts(menu.contentView))
        menu.contentView.findViewById<View>(R.id.tv_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, menu.isShowing)
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue("老街改造完工" in texts(row(list, 1)))
    }

    /**
     * Each clip's URL and title are built from its id, so assertPlays can check which clip is
     * loaded. readCount is the id as well.
     */
    private fun video(id: Int) = mapOf(
        "id" to id, "title" to "短视频$id", "digest" to "", "h5Url" to "", "videoUrl" to "http://video.test/$id.mp4",
        "thumbnail" to "", "thumbnailType" to 1, "shareImage" to "", "source" to "", "readCount" to id, "likeCount" to 0,
        "collectCount" to 0, "commentCount" to 0, "isEnabledComment" to true, "isEnabledLike" to true, "isEnabledShare" to true,
        "isPraised" to false, "isCollected" to false, "isShowLikeCount" to true, "isShowListReadCount" to true, "isShowCommentCount" to true)

    /** Builds the player that [opened] starts and waits until the first of its [count] pages plays the clip of [id]. */
    private fun assertPlays(opened: Intent, count: Int, id: Int): ShortVideoView {
        // Checks that the Intent targets the player before building it, so a wrong screen fails
        // here and not in a cast.
        assertEquals(ShortVideoActivity::class.java.name, opened.component!!.className)
        val player = screens.open(ShortVideoActivity::class.java, opened).setup().get()
        val pager = (player.dataBinding as ActivityShortVideoBinding).viewPager
        waitFor { pager.adapter?.itemCount == count }
        // The pager's first child is the RecyclerView that holds its pages, and holders are looked
        // up by layout position there.
        val pages = pager.getChildAt(0) as RecyclerView
        // Waiting for STATE_PREPARING on page 0 means the player has taken that page's clip but
        // has no surface yet.
        waitFor { (pages.findViewHolderForLayoutPosition(0) as? SVideoItemViewHolder)?.videoView?.currentState == ShortVideoView.STATE_PREPARING }
        val view = (pages.findViewHolderForLayoutPosition(0) as SVideoItemViewHolder).videoView
        assertEquals("http://video.test/$id.mp4", ShortVideoManager.videoUrl)
        // the display gives the player's texture view its surface, and the video plays on it
        ShortVideoManager.textureView!!.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 720, 1280)
        waitFor { view.currentState == ShortVideoView.STATE_PLAYING }
        return view
    }

    /** Taps the row of the short video 5941 in the news of the city home's main [column]; returns the player's intent. */
    private fun openShortVideoRowOfTheNews(column: String): Intent {
        // Short video 5941 is added under page id sv-5941 only if an earlier test has not already
        // added it.
        if (QuestionAndVideoEndpoints.data(server.store).shortVideo(5941) == null) QuestionAndVideoEndpoints.data(server.store).addShortVideo("sv-5941", video(5941))
        // A type 65 article row with id 5941 is the news row whose tap opens the player. Callers
        // pass different columns so their seeded news do not collide.
        news(column, article(5941, "街头快闪", type = 65))
        val list = openCityHome(column)
        waitFor { list.adapter?.itemCount == 1 }
        row(list, 0).performClick()
        return startedIntent()
    }

    @Test
    fun aShortVideoRowOfTheNewsOpensThePlayerOnIt() {
        assertPlays(openShortVideoRowOfTheNews("5942"), 1, 5941)
    }

    @Test
    fun aShortVideoOfAColumnOpensThePlayerOnIt() {
        val videos = QuestionAndVideoEndpoints.data(server.store)
        // The three clips are added only once per JVM. The player is then expected to have 3
        // pages, playing 5901 first.
        if (videos.shortVideos["sv-5901"].isNullOrEmpty()) for (id in 5901..5903) videos.addShortVideo("sv-5901", video(id))

        val host = screens.open(FragmentActivity::class.java).setup().get()
        // INTENT_PAGE_ID selects the short videos stored under sv-5901. The fragment is hosted in
        // a bare FragmentActivity.
        val fragment = ShortVideoListFragment().apply {
            arguments = Bundle().apply {
                putString("INTENT_PAGE_ID", "sv-5901")
                putBoolean("INTENT_SHOW_TITLE", false)
            }
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = (fragment.dataBinding as FragmentShortVideoListBinding).recyclerView
        waitFor { list.adapter?.itemCount == 3 }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The first row is bound into a fresh holder and clicked without any layout. That click
        // starts the player.
        val first = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(first, 0)
        first.itemView.performClick()

        assertPlays(startedIntent(), 3, 5901)
    }

    @Test
    fun aPartyMediaStreamOpensItsDetailPageWhoseShareButtonOffersTheShare() {
        // the start registers the party media detail page with the stream SDK as it sets the SDKs going (online)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The active network is given the internet capability so the start treats the device as
        // online.
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // The launcher Intent names the app's first screen, and that screen is opened as the
        // welcome page.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val welcomeClass = Class.forName(launcher.component!!.className) as Class<out FragmentActivity>
        val welcome = screens.open(welcomeClass, launcher).setup().get()
        // Intents started so far are cleared, so startedIntent only sees what the stream tap
        // starts.
        shadowOf(app).clearNextStartedActivities()

        // a stream item tapped in the SDK's feed
        StreamPageUtils.openStreamDetailsPage(welcome, "c5801", "61cbc277a320500001549e74")
        // (where an earlier test agreed to the protocol, the start goes on to its next screens meanwhile)
        val opened = startedIntent("com.raltetix.moduleguide.activity.LoadingActivity", MainActivity::class.java.name)
        assertEquals(PartyMediaDetailActivity::class.java.name, opened.component!!.className)
        val page = screens.open(PartyMediaDetailActivity::class.java, opened).setup().get()
        val stream = page.supportFragmentManager.findFragmentById(com.raltetix.moduleguide.R.id.container) as StreamFragment
        // The fragment's h5Url must equal the Intent's detailsH5Url extra and contain the stream
        // id passed above.
        assertEquals(opened.getStringExtra("detailsH5Url"), stream.h5Url)
        assertTrue(stream.h5Url.contains("id=c5801"))

        // The share button must show a ShareDialog as the latest dialog, and that dialog must be
        // showing.
        page.findViewById<View>(com.raltetix.moduleguide.R.id.btnShare).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ShareDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aCancelledTouchOnTheSeekBarLetsTheBarFollowThePlayerAgain() {
        // The seek bar of the first page's player, once it is playing clip 5941.
        val bar = assertPlays(openShortVideoRowOfTheNews("5944"), 1, 5941).findViewById<SeekBar>(R.id.bottom_seek_progress)
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 5f, 0))
        // the finger moves the bar, then the gesture is cancelled
        bar.progress = 40
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 10f, 5f, 0))
        // the stand-in player stays at 0 ms, and the timer moves the bar back there
        waitFor { bar.progress == 0 }
    }
}
