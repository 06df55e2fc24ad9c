/*
 * Walks the app by touch from its launcher intent to the sign-in screen on a 360 by 740 dp xxhdpi
 * configuration with native graphics, so views measure, lay out and draw as on a device. setUp
 * resets global config, view models and the session, starts a StandInServer and seeds it with the
 * tenant, an app config with three tabs, one guide image, two columns, one news row with its
 * article and a service group, then reports the network as connected. The test moves on by taking
 * the next started intent with waitFor and opening it through screens; at each stop settle lets
 * answers and pager scrolls finish, check walks the view tree for controls with no size or off the
 * screen, and touch taps a control only after hit shows the tap would reach it.
 */
package com.obdatia.zsyb

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.Screens
import com.raltetix.core.base.AppViewModelStore
import com.raltetix.core.manager.UserManager
import com.raltetix.core.routeFrom
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.Constants
import com.raltetix.moduleguide.activity.LoadingActivity
import com.raltetix.modulehome.activity.MainActivity
import com.raltetix.modulehome.activity.NewsDetailActivity
import com.raltetix.modulehome.databinding.ActivityMainBinding
import com.raltetix.modulehome.databinding.FragmentMineBinding
import com.raltetix.modulehome.fragment.MineFragment
import com.raltetix.modulelogin.activity.LoginActivity
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.HomeShellEndpoints
import server.StandInServer
import java.io.File
import java.time.Duration

/**
 * The program on a phone of 360 by 740 dp, followed from the launcher by touch: the protocol dialog, the guide, the main
 * screen's tabs, the news home's column editor, a news row's article and its menu, and the sign-in that the mine tab opens. On each screen every control and text that
 * shows lies on the screen with a size, and each touch lands on the control it is meant for.
 * With -Dwalk.out=DIR it also prints each view's size and place and draws each screen into DIR.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneWalkTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Started anew in each setUp; its store holds every answer the app's requests get.
     */
    private lateinit var server: StandInServer
    /**
     * Read on each use from the configured display; at xxhdpi, three pixels per dp, the screen is
     * 1080 by 2220 pixels.
     */
    private val width get() = app.resources.displayMetrics.widthPixels
    private val height get() = app.resources.displayMetrics.heightPixels

    @Before
    fun setUp() {
        // Resets config, view models and session before the server starts, so nothing from an
        // earlier test reaches this one.
        AppConfig.applyGlobalConfig(null)
        AppViewModelStore.viewModelStore.clear()
        UserManager.clearSession()
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        routeFrom(app)
        val id = Constants.CURRENT_CONFIG_ID
        // The tenant record is keyed by the current config id, like the app config and the
        // navigators below.
        server.store.putTenement(mapOf("tenementId" to id, "displayName" to "News",
            "isCheckedAndroidUserAgreementPrivacy" to true, "androidUserAgreementPrivacyLatestDate" to "2024-01-01"))
        // Builds one bottom tab entry; the three below open the index, service group 5 and the
        // mine page by their protocol values.
        fun tab(tabId: Int, name: String, protocol: String) =
            mapOf("id" to tabId, "name" to name, "icon" to "", "selectedIcon" to "", "protocolValue" to protocol)
        // A tab bar count of 3 is what the test waits for before touching tabs, and id=5 in the
        // second tab matches the service group stored further down.
        server.store.putAppConfig(id, mapOf("themeColor" to "#E64C3D", "columnFontSize" to 16,
            "nav" to mapOf("logo" to "", "logoSizeType" to 0, "backgroundColor" to "#FFFFFF", "styleType" to 0,
                "isEnabledTopMine" to false, "isEnabledGlobalSlideRender" to false, "isEnabledMainColumnSlideRender" to false,
                "slideRenderLogo" to "",
                "columnBar" to mapOf("isEnabledBackgroundColor" to false, "backgroundColor" to "", "isEnabledFontColor" to false, "fontColor" to "")),
            "article" to mapOf("isCircularBead" to false, "styleType" to 0),
            "slide" to mapOf("styleType" to 0, "animationType" to 0, "isEnabled" to true, "pointPositionType" to 0,
                "pointStyleType" to 1, "slideCornerType" to 0, "slideRatio" to 1.0, "maskRows" to 1, "maskStyle" to 0, "maskAlpha" to 50),
            "tabbar" to mapOf("styleType" to 1, "iconType" to 1, "extrudeIndex" to -1, "count" to 3, "backgroundImage" to "",
                "items" to listOf(tab(1, "首页", "Aheading://Page/Index"),
                    tab(2, "服务", "Aheading://Page/Template.ClassifyFunc?id=5&type=0&topText=服务"),
                    tab(3, "我的", "Aheading://Page/Mine")))))
        // Clearing first leaves exactly one guide image, the screen whose skip control the walk
        // touches.
        server.store.clearNavigators(id)
        server.store.addNavigator(id, mapOf("imageUrl" to server.url + "/guide1.png", "articleId" to 7, "type" to 1,
            "visibileSeconds" to 5, "link" to "", "startTime" to "", "endTime" to "", "url" to ""))
        // Column 11 is the main fixed column whose news list the test opens; column 12 gives the
        // column editor a second entry.
        server.store.putColumns(0, 1L, listOf(
            mapOf("id" to "11", "name" to "推荐", "isMain" to true, "isFixed" to true, "columnType" to 1,
                "protocolValue" to "Aheading://Page/Template.SingleColumn?columnId=11"),
            mapOf("id" to "12", "name" to "要闻", "isMain" to false, "isFixed" to false, "columnType" to 1,
                "protocolValue" to "Aheading://Page/Template.SingleColumn?columnId=12")))
        // The only news row of column 11, article 101, which the walk touches first in the list.
        server.store.addNews("11", mapOf("type" to 6, "article" to mapOf("id" to 101, "type" to 1, "thumbnailType" to 1,
            "title" to "市里新开一条公交线", "publishTime" to "2026-12-13 08:00:00", "source" to "本台", "readCount" to "1",
            "commentCount" to "0", "tag" to "", "itemType" to 0, "thumbnails" to emptyList<String>(),
            "isShowPublishTime" to true, "isShowSource" to true)))
        // Details of article 101, so the detail screen has content and its more menu to open.
        server.store.putArticle(mapOf("id" to 101, "type" to 1, "title" to "市里新开一条公交线", "source" to "本台",
            "publishTime" to "2026-12-13 08:00:00", "isShowSource" to true,
            "textArticleDetail" to mapOf("content" to "<p>正文</p>", "textContent" to "正文")))
        // Service group 5 is the one the second tab's protocol asks for.
        HomeShellEndpoints.data(server.store).serviceGroups["5"] = listOf(mapOf("name" to "政务服务",
            "items" to listOf(mapOf("name" to "社保查询", "icon" to "", "protocolValue" to "Aheading://Page/Link?url=x"))))
        // Gives the active network the internet capability so the app sees a connection and sends
        // its requests.
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @Test
    fun eachScreenFromTheStartIsOnThePhonesScreenAndTakesItsTouches() {
        // The walk starts at whatever activity the launcher intent names rather than a fixed
        // class.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val welcome = screens.open(Class.forName(launcher.component!!.className) as Class<FragmentActivity>, launcher).setup().get()
        // The protocol dialog is the DialogFragment tagged ProtocolDialog; its window's decor view
        // is the root that is checked and touched.
        val protocol = (welcome.supportFragmentManager.findFragmentByTag("ProtocolDialog") as DialogFragment).dialog!!.window!!.decorView
        check("protocol", protocol)
        touch(protocol.findViewById(com.raltetix.moduleguide.R.id.tv_agree))

        // waitFor repeats its block until it gives a non-null value, here the intent the welcome
        // screen starts after the agreement.
        val guide = screens.open(LoadingActivity::class.java, waitFor { shadowOf(welcome).nextStartedActivity }).setup().get()
        check("guide", guide.window.decorView)
        touch(guide.findViewById(com.raltetix.moduleguide.R.id.tv_skip))

        val main = screens.open(MainActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        val tabs = (main.dataBinding as ActivityMainBinding).bottomNavigation
        // The tab bar fills only after the config answer, so the block gives null until all three
        // tabs exist.
        waitFor { if (tabs.childCount == 3) true else null }
        // Goes from the last tab to the first so the walk ends on tab 0, the news home that the
        // column and news steps below need.
        for (i in 2 downTo 0) {
            touch(tabs.getChildAt(i))
            assertEquals(i, (main.dataBinding as ActivityMainBinding).viewPager.currentItem)
            settle(main.window.decorView)
            check("tab$i", main.window.decorView)
        }

        val columns = main.window.decorView.findViewById<ViewGroup>(com.raltetix.modulehome.R.id.column_layout)
        // The last child of the column bar is the control that opens the column editor found next.
        touch(columns.getChildAt(columns.childCount - 1))
        // The editor may belong to the activity's fragment manager or to a child fragment's, so
        // fragments of both levels are searched for a dialog that is showing.
        val edit = waitFor { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .firstNotNullOfOrNull { (it as? DialogFragment)?.dialog?.takeIf { d -> d.isShowing } } }
        settle(edit.window!!.decorView)
        check("column edit", edit.window!!.decorView)
        touch(edit.findViewById(com.raltetix.modulehome.R.id.iv_close))
        assertTrue(!edit.isShowing)

        // The news list fills after its request, so the wait lasts until it has a row.
        val news = waitFor { main.window.decorView.findViewById<RecyclerView>(com.raltetix.modulehome.R.id.rv_newsList)?.takeIf { it.childCount > 0 } }
        touch(news.getChildAt(0))
        val detail = screens.open(NewsDetailActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        settle(detail.window.decorView)
        check("article", detail.window.decorView)
        touch(detail.findViewById(com.raltetix.modulehome.R.id.more_view))
        // The more menu is a plain Dialog, so Robolectric's latest dialog is the menu.
        val menu = ShadowDialog.getLatestDialog()
        settle(menu.window!!.decorView)
        check("article menu", menu.window!!.decorView)
        touch(menu.findViewById(com.raltetix.modulehome.R.id.tv_cancel))
        assertTrue(!menu.isShowing)
        touch(detail.findViewById(com.raltetix.modulehome.R.id.back_view))
        assertTrue(detail.isFinishing)

        // Returns to the mine tab, whose page was already built during the tab loop above.
        touch(tabs.getChildAt(2))
        assertEquals(2, (main.dataBinding as ActivityMainBinding).viewPager.currentItem)
        settle(main.window.decorView)
        // single() fails unless exactly one MineFragment is attached.
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().dataBinding as FragmentMineBinding
        // The session was cleared in setUp, so touching the name opens the sign-in screen.
        touch(mine.nameText)
        val login = screens.open(LoginActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        settle(login.window.decorView)
        check("sign-in", login.window.decorView)
    }

    /**
     * Lets the answers come and draws frames of [screen] meanwhile, as a phone does, so that its pager's scroll ends
     * (Robolectric draws no frame of a screen that has another in front of it).
     */
    private fun settle(screen: View) {
        // Each pass runs 50 ms of main-looper time and draws one frame; 30 passes cover 1.5 s of
        // looper time, and the 20 ms sleeps give background threads real time to answer.
        val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); screen.draw(Canvas(frame)); Thread.sleep(20) }
    }

    /**
     * Children of these views may lie off the screen without fault; any class whose name contains
     * RefreshLayout counts too.
     */
    private fun scrolls(v: View) = v is ScrollView || v is HorizontalScrollView || v is AbsListView || v is RecyclerView ||
        v is androidx.core.widget.NestedScrollView || v.javaClass.name.contains("RefreshLayout")

    /**
     * A view counts as showing when it is clickable, an input, has text or has a drawable; empty
     * containers are walked but not judged.
     */
    private fun shows(v: View) = v.hasOnClickListeners() || v is EditText || (v is TextView && v.text.isNotEmpty()) ||
        (v is ImageView && v.drawable != null)

    /**
     * Label for failure messages and WALK lines: class name, the resource entry name after # when
     * the id is positive, and the text; an id with no resource name adds an empty name instead of
     * throwing.
     */
    private fun name(v: View) = v.javaClass.simpleName + (if (v.id > 0) "#" + runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else "") +
        (if (v is TextView && v.text.isNotEmpty()) " '${v.text}'" else "")

    /** Fails on a control or text of [root] that shows with no size or, outside a list or pager, off the screen. */
    private fun check(screen: String, root: View) {
        val faults = mutableListOf<String>()
        val out = System.getProperty("walk.out")
        fun walk(v: View, inList: Boolean, depth: Int) {
            // An invisible or gone view is skipped together with its whole subtree.
            if (v.visibility != View.VISIBLE) return
            val xy = IntArray(2).also { v.getLocationOnScreen(it) }
            if (out != null) println("WALK $screen ${"  ".repeat(depth)}${name(v)} ${v.width}x${v.height} at ${xy[0]},${xy[1]}")
            val parent = v.parent as? View
            // Children of a parent with zero width or height are not judged, so a collapsed
            // container does not make each of its children a fault.
            if (shows(v) && (parent == null || parent.width > 0 && parent.height > 0)) {
                if (v.width == 0 || v.height == 0) faults += "${name(v)} is ${v.width}x${v.height}"
                else if (!inList && (xy[0] < 0 || xy[1] < 0 || xy[0] + v.width > width || xy[1] + v.height > height))
                    faults += "${name(v)} at ${xy[0]},${xy[1]} runs off the ${width}x$height screen"
            }
            // of a pager's pages only the one it shows is on the screen
            if (v is ViewPager) { if (v.width > 0) for (i in 0 until v.childCount) if (v.getChildAt(i).left == v.scrollX) walk(v.getChildAt(i), inList, depth + 1) }
            else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), inList || scrolls(v), depth + 1)
        }
        walk(root, false, 0)
        if (out != null) {
            // Drawn at the root's own size, so a dialog's image is only as large as its window.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out).mkdirs()
            File(out, "$screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // All faults of a screen are collected first so one failure lists every one of them.
        assertTrue("$screen: $faults", faults.isEmpty())
    }

    /** A finger's tap on the middle of [view], which must be on the screen and the view that the touch lands on. */
    private fun touch(view: View) {
        // Window coordinates are used because the event is dispatched to this window's root, which
        // reads x and y in that frame.
        val xy = IntArray(2).also { view.getLocationInWindow(it) }
        val x = xy[0] + view.width / 2f
        val y = xy[1] + view.height / 2f
        assertTrue("${name(view)} is ${view.width}x${view.height} at ${xy[0]},${xy[1]}",
            view.isShown && view.width > 0 && view.height > 0 && x < width && y < height)
        val root = view.rootView
        val landed = hit(root, x, y)
        // The hit view must be the target or inside it, so a tap on a label within a clickable row
        // still counts, while a clickable view on top of the target fails.
        assertTrue("a touch on ${name(view)} lands on ${landed?.let { name(it) }}", landed === view || landed?.let { isIn(it, view) } == true)
        val time = SystemClock.uptimeMillis()
        // DOWN and UP at the same point 50 ms apart make a click; the looper is idled afterwards
        // so the work the click posts runs.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The topmost clickable view at [x], [y] of the window, as a touch finds it: the last child first. */
    private fun hit(v: View, x: Float, y: Float): View? {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        // Right and bottom edges are exclusive, so a point on the boundary belongs to the
        // neighbouring view.
        if (v.visibility != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.width || y >= at[1] + v.height) return null
        // Children are tried from last to first because later children draw on top; the first
        // non-null answer wins.
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) hit(v.getChildAt(i), x, y)?.let { return it }
        // Null when neither a child nor this view is clickable, which lets the search fall back to
        // the nearest clickable ancestor that contains the point.
        return v.takeIf { it.isClickable }
    }

    private fun isIn(v: View, ancestor: View): Boolean {
        var p = v.parent
        // Climbs parents until one is not a View, the top of the window's hierarchy, and answers
        // false there.
        while (p is View) { if (p === ancestor) return true; p = p.parent }
        return false
    }
}
