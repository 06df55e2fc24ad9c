/*
 * Opens MainActivity against a StandInServer store that setUp seeds with a three-tab bar (service,
 * mine, web), one service group, the mine settings and one user, then checks each tab. openMain
 * waits until the bottom bar holds the expected number of tab views. The tests then click tab
 * views, take fragments from the activity's fragment manager through their data bindings, and
 * watch started activities, toasts and the store. Sign-in state goes through UserManager: setUp
 * and signOut clear the session, and signed-in cases set a token the store issues for a user.
 */
package com.raltetix.modulehome

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.base.AppViewModelStore
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.layOut
import com.raltetix.core.manager.UserManager
import com.raltetix.core.recyclerIn
import com.raltetix.core.routeFrom
import com.raltetix.core.texts
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.Constants
import com.raltetix.modulehome.activity.MainActivity
import com.raltetix.modulehome.databinding.ActivityMainBinding
import com.raltetix.modulehome.databinding.FragmentMineBinding
import com.raltetix.modulehome.databinding.FragmentWebviewBinding
import com.raltetix.modulehome.fragment.MineFragment
import com.raltetix.modulehome.fragment.ServeFragment
import com.raltetix.modulehome.fragment.WebViewFragment
import com.raltetix.modulehome.utils.DealSchemeIntentUtils
import com.raltetix.modulelogin.activity.LoginActivity
import com.raltetix.modulelogin.activity.MyPointActivity
import com.raltetix.modulelogin.databinding.FragmentLoginOnAccountBinding
import com.raltetix.modulelogin.fragment.LoginOnAccountFragment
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
import org.robolectric.shadows.ShadowToast
import server.HomeShellEndpoints
import server.LoginEndpoints
import server.MicroEndpoints
import server.StandInServer

/**
 * The main screen (/home/MainActivity) and its own tabs, built from the tab bar of the app config
 * that the stand-in serves: a tap on the bottom bar switches the page, the service tab lists the
 * service groups, the mine tab lists the function menus and, once the user signs in from it,
 * shows the user, whose sign-in there adds its points once a day, and the count of a signed-in
 * member's notifications; the web tab loads its page.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMainTabsTest {
    @get:Rule
    val screens = Screens()

    /**
     * The Application used for ApiManager, routing and the shadow that records started activities.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        routeFrom(app)
        // Clearing first means no token left by an earlier test signs the user in before the mine
        // tab is shown.
        UserManager.clearSession()
        // a fresh start's app-wide view model: no user, no city an earlier test picked
        AppViewModelStore.viewModelStore.clear()
        // The web tab's url is built from server.url, so its page is served by this test's server;
        // the web tab test expects exactly that address.
        putTabBar(serveTab, mineTab, tab(3, "网页", "Aheading://Page/Link?url=" + server.url + "/page.html&topText=网页"))
        // serviceGroups is keyed 5 to match id=5 in serveTab's protocol, and its one group gives
        // the single row the service tab test expects.
        val shell = HomeShellEndpoints.data(server.store)
        shell.serviceGroups["5"] = listOf(mapOf("name" to "政务服务",
            "items" to listOf(mapOf("name" to "社保查询", "icon" to "", "protocolValue" to "Aheading://Page/Link?url=x"))))
        // One vertical menu gives the mine list its single row, and the bottom text line is what
        // the mine tab shows in firstText.
        shell.mineSettings = mapOf("horizontalMenus" to emptyList<Any>(), "bottomTextList" to listOf("客服电话 400-000"),
            "verticalMenus" to listOf(mapOf("name" to "我的收藏", "icon" to "", "protocolValue" to "Aheading://Default/Collect")))
        // This user signs in through the login form in one test and is looked up by number in the
        // notification test.
        server.store.addUser("13800000002", "secret2", mapOf("nickName" to "Bea"))
        // the main screen loads the global config itself when the start has not
        AppConfig.applyGlobalConfig(null)
    }

    @After
    fun signOut() = UserManager.clearSession()

    /**
     * Builds one bottom bar item with empty icons; id and name tell the tabs apart.
     */
    private fun tab(id: Int, name: String, protocol: String) =
        mapOf("id" to id, "name" to name, "icon" to "", "selectedIcon" to "", "protocolValue" to protocol)

    /**
     * Property initializers run when the test instance is built, before setUp, so setUp can
     * already use serveTab and mineTab.
     */
    private val serveTab = tab(1, "服务", "Aheading://Page/Template.ClassifyFunc?id=5&type=0&topText=服务")
    private val mineTab = tab(2, "我的", "Aheading://Page/Mine")

    /** The app config the stand-in serves, with a bottom bar of plain tabs [items]. */
    private fun putTabBar(vararg items: Map<String, Any>) =
        server.store.putAppConfig(Constants.CURRENT_CONFIG_ID, mapOf("themeColor" to "#E64C3D",
            "tabbar" to mapOf("styleType" to 1, "iconType" to 1, "extrudeIndex" to 0, "count" to items.size, "backgroundImage" to "",
                "items" to items.toList())))

    /**
     * tabs defaults to 3, the size of setUp's bar. The block gives null until the bottom bar has
     * that many children.
     */
    private fun openMain(tabs: Int = 3): Pair<MainActivity, ActivityMainBinding> {
        val main = screens.open(MainActivity::class.java).setup().get()
        val binding = main.dataBinding as ActivityMainBinding
        waitFor { if (binding.bottomNavigation.childCount == tabs) true else null }
        return main to binding
    }

    @Test
    fun theTabBarOfTheConfigBuildsTheTabsAndATapSwitchesThePage() {
        val (_, binding) = openMain()
        // One pager page per tab: service, mine and web.
        assertEquals(3, binding.viewPager.adapter!!.count)
        assertEquals("我的", binding.bottomNavigation.getChildAt(1).findViewById<TextView>(R.id.tv_bottom_name).text)
        binding.bottomNavigation.getChildAt(2).performClick()
        // Runs any work that the click queued on the main looper before currentItem is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, binding.viewPager.currentItem)
    }

    @Test
    fun serveTabListsTheServiceGroups() {
        val (main, _) = openMain()
        val serve = main.supportFragmentManager.fragments.filterIsInstance<ServeFragment>().single()
        val list = recyclerIn(serve.dataBinding.root)
        waitFor { if ((list.adapter?.itemCount ?: 0) > 0) true else null }
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun mineTabListsTheFunctionsAndShowsTheUserOnceSignedInFromIt() {
        // a two-tab bar on a phone's screen gives both tabs room, and a tap on the second opens the mine tab
        putTabBar(serveTab, mineTab)
        val (main, binding) = openMain(tabs = 2)
        // layOut gives the views real sizes, and without it both tab widths would read 0.
        layOut(binding.root)
        assertTrue((0 until 2).all { binding.bottomNavigation.getChildAt(it).width > 0 })
        binding.bottomNavigation.getChildAt(1).performClick()
        assertEquals(1, binding.viewPager.currentItem)
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        val mineBinding = mine.dataBinding as FragmentMineBinding
        waitFor { if ((mineBinding.recyclerView.adapter?.itemCount ?: 0) > 0) true else null }
        assertEquals(1, mineBinding.recyclerView.adapter!!.itemCount)
        assertTrue(mineBinding.firstText.text.contains("客服电话"))
        assertEquals("登录 / 注册", mineBinding.nameText.text.toString())
        // While signed out, the name reads 登录 / 注册 and the points read 0 积分.
        assertEquals("0 积分", mineBinding.thirdText.text.toString())

        // the name opens the login screen; signing in there hands the user back to the tab
        mineBinding.nameText.performClick()
        val next = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The recorded intent opens the login screen, so it starts the same way the tap would have
        // started it.
        val login = screens.open(LoginActivity::class.java, next).setup().get()
        val form = login.supportFragmentManager.findFragmentById(com.raltetix.modulelogin.R.id.container) as LoginOnAccountFragment
        form.viewModel.initialized.value = true
        val formBinding = form.dataBinding as FragmentLoginOnAccountBinding
        formBinding.usernameInput.setText("13800000002")
        formBinding.passwordInput.setText("secret2")
        formBinding.loginButton.performClick()
        // The login activity finishing is the sign that the sign-in went through.
        waitFor { if (login.isFinishing) true else null }

        // The mine tab shows the nickname without being opened again, so the signed-in user
        // reaches it after the login screen closes.
        waitFor { if (mineBinding.nameText.text.toString() == "Bea") true else null }
    }

    @Test
    fun mineTabSignInAddsItsPointsOnceADay() {
        val user = server.store.addUser("13800000052", "pw", mapOf("nickName" to "Sia"))
        // The token the store issues is written to JSON and read back as TokenBean, the type
        // UserManager takes.
        UserManager.setToken(Gson().fromJson(Gson().toJson(server.store.issueToken(user)), TokenBean::class.java))
        val (main, binding) = openMain()
        binding.bottomNavigation.getChildAt(1).performClick()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().dataBinding as FragmentMineBinding
        waitFor { if (mine.nameText.text.toString() == "Sia") true else null }
        // The first click signs in and the label changes to 已签到. The second click only raises the
        // 今日已签到 toast.
        mine.secondText.performClick()
        waitFor { if (mine.secondText.text.toString() == "已签到") true else null }
        mine.secondText.performClick()
        waitFor { if (ShadowToast.getTextOfLatestToast() == "今日已签到") true else null }
        // 5 is the user's total after both clicks, so the second click added nothing.
        assertEquals(5, LoginEndpoints.data(server.store).integral(user))

        // my points list the sign-in
        ARouter.getInstance().build("/user/MyPointActivity").navigation(app)
        val points = screens.open(MyPointActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        val list = points.findViewById<RecyclerView>(com.raltetix.modulelogin.R.id.recyclerView)
        waitFor { if (list.adapter?.itemCount == 1) true else null }
        layOut(list)
        // The single points row is labelled 签到, the sign-in made above.
        assertEquals("签到", texts(list.getChildAt(0)).first())
    }

    @Test
    fun aSignedInMemberSeesTheCountOfHisNotificationsOnTheMineTabAndNoErrorToast() {
        // The user that setUp added, so the issued token belongs to a known account.
        val user = server.store.user("13800000002")!!
        // One notification for this user, so the badge should read 1.
        MicroEndpoints.data(server.store).addNotification(user.id, mapOf("id" to 1, "type" to 1, "title" to "点赞", "message" to "", "createTime" to ""))
        UserManager.setToken(Gson().fromJson(Gson().toJson(server.store.issueToken(user)), TokenBean::class.java))
        val (main, binding) = openMain()
        binding.bottomNavigation.getChildAt(1).performClick()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        val badge = (mine.dataBinding as FragmentMineBinding).badgeView
        waitFor { if (badge.text.toString() == "1") true else null }
        // This toast would mean a request made by the mine tab failed with a 404.
        assertFalse(ShadowToast.showedToast("HTTP 404 Not Found"))
    }

    @Test
    fun webTabLoadsItsPage() {
        val (main, _) = openMain()
        val web = main.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        val webBinding = web.dataBinding as FragmentWebviewBinding
        // The binding's webView wraps a platform WebView, whose shadow records the last loaded
        // url.
        val page = webBinding.webView.view as android.webkit.WebView
        assertEquals(server.url + "/page.html", shadowOf(page).lastLoadedUrl)
        // The title comes from topText=网页 in the web tab's protocol.
        assertEquals("网页", webBinding.titleView.text.toString())
    }

    @Test
    fun aDeepLinkOpensOnlyAWebAddressInTheWebPage() {
        // Builds a zsyb link with type=666 and the encoded url as its query.
        fun link(url: String) = android.content.Intent(android.content.Intent.ACTION_VIEW,
            android.net.Uri.parse("zsyb://open?type=666&url=" + android.net.Uri.encode(url)))
        // A file url starts no activity.
        DealSchemeIntentUtils.handleIntent(app, link("file:///sdcard/page.html"), null)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        DealSchemeIntentUtils.handleIntent(app, link(server.url + "/page.html"), null)
        // The server's http url starts a screen that receives the page address in INTENT_PAGE_URL.
        assertEquals(server.url + "/page.html", shadowOf(app).nextStartedActivity.getStringExtra("INTENT_PAGE_URL"))
    }
}
