package com.obdatia.zsyb

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.obdatia.zsyb.activity.WelComeAppActivity
import com.raltetix.core.Screens
import com.raltetix.core.clearLastClick
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.routeFrom
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.Constants
import com.raltetix.moduleguide.R
import com.raltetix.moduleguide.activity.LoadingActivity
import com.raltetix.moduleguide.activity.SchemeIntentActivity
import com.raltetix.moduleguide.databinding.ActivityLoadingBinding
import com.raltetix.modulehome.activity.BaseModeHomeActivity
import com.raltetix.modulehome.activity.MainActivity
import com.raltetix.modulehome.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StandInServer
import java.time.Duration

/**
 * The program's start, as a phone runs it: the launcher intent of the manifest, the welcome
 * screen and its protocol dialog, then, with the server stand-in answering, the guide pages.
 * Run alone with `mvn -B test -Dtest=StartLauncherTest`.
 */
@RunWith(RobolectricTestRunner::class)
class StartLauncherTest {
    @get:Rule
    val screens = Screens()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // a fresh start has no global config yet: the one an earlier test applied would open the main screen before this one's comes
        AppConfig.applyGlobalConfig(null)
        server = StandInServer.start()
        val id = Constants.CURRENT_CONFIG_ID
        server.store.putTenement(mapOf("tenementId" to id, "displayName" to "News",
            "isCheckedAndroidUserAgreementPrivacy" to true, "androidUserAgreementPrivacyLatestDate" to "2024-01-01"))
        server.store.putAppConfig(id, mapOf("themeColor" to "#E64C3D"))
        // the phone is online
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** The launcher's start with [pages] guide pages of [seconds] each on the server: agrees to the protocol, returns the guide. */
    private fun openGuide(pages: Int, seconds: Int): LoadingActivity {
        routeFromThisApplication()
        server.store.clearNavigators(Constants.CURRENT_CONFIG_ID)
        for (i in 1..pages) server.store.addNavigator(Constants.CURRENT_CONFIG_ID, mapOf("imageUrl" to server.url + "/guide$i.png",
            "articleId" to 7, "type" to 1, "visibileSeconds" to seconds, "link" to "", "startTime" to "", "endTime" to "", "url" to ""))
        val welcome = launchWelcome()
        val dialog = welcome.supportFragmentManager.findFragmentByTag("ProtocolDialog") as DialogFragment
        dialog.requireView().findViewById<android.view.View>(R.id.tv_agree).performClick()

        val next = waitFor { shadowOf(welcome).nextStartedActivity }
        assertEquals(LoadingActivity::class.java.name, next.component!!.className)
        assertTrue(welcome.isFinishing)
        return screens.open(LoadingActivity::class.java, next).setup().get()
    }

    @Test
    fun launcherShowsProtocolThenGuidePagesThatTurnOnToTheMainScreen() {
        val guide = openGuide(3, 1)
        val binding = guide.dataBinding as ActivityLoadingBinding
        assertEquals(3, binding.viewPager.adapter!!.count)
        // each page shows its second, the last one counts its second down, then the main screen opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(2, binding.viewPager.currentItem)
        assertTrue(guide.isFinishing)
        assertEquals(MainActivity::class.java.name, waitFor { shadowOf(context as android.app.Application).nextStartedActivity }.component!!.className)
    }

    @Test
    fun theGuidesSkipOpensTheMainScreenAtOnce() {
        val guide = openGuide(2, 5)
        guide.findViewById<android.view.View>(R.id.tv_skip).performClick()
        assertTrue(guide.isFinishing)
        assertEquals(MainActivity::class.java.name, waitFor { shadowOf(context as android.app.Application).nextStartedActivity }.component!!.className)
    }

    @Test
    fun routeTablesResolveTheWelcomeRoute() {
        // the path that the home module's protocol screens use to come back to the start (ARouter keeps
        // the first test's Application as its context, so the current one is passed)
        ARouter.getInstance().build("/guide/WelComeAppActivity").navigation(context)
        // ARouter runs its interceptors on its own threads before it starts the screen
        val started = waitFor { shadowOf(context as android.app.Application).nextStartedActivity }
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(launcher.component!!.className, started.component!!.className)
    }

    /**
     * Robolectric gives each test a new Application, while ARouter, set going once per class
     * loader, keeps starting screens from the first one: point it at this test's.
     */
    private fun routeFromThisApplication() {
        routeFrom(context)
    }

    private fun launchWelcome(): FragmentActivity {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val welcomeClass = Class.forName(launcher.component!!.className) as Class<out FragmentActivity>
        return screens.open(welcomeClass, launcher).setup().get()
    }

    @Test
    fun withoutCurrentNavigatorsTheStartOpensTheMainScreenWithTheConfigsTabs() {
        routeFromThisApplication()
        val id = Constants.CURRENT_CONFIG_ID
        server.store.clearNavigators(id)
        server.store.putAppConfig(id, mapOf("themeColor" to "#E64C3D",
            "tabbar" to mapOf("styleType" to 1, "iconType" to 1, "extrudeIndex" to 0, "count" to 2, "backgroundImage" to "",
                "items" to listOf(
                    mapOf("id" to 1, "name" to "服务", "icon" to "", "selectedIcon" to "", "protocolValue" to "Aheading://Page/Template.ClassifyFunc?id=5&type=0"),
                    mapOf("id" to 2, "name" to "我的", "icon" to "", "selectedIcon" to "", "protocolValue" to "Aheading://Page/Mine")))))

        val welcome = launchWelcome()
        val dialog = welcome.supportFragmentManager.findFragmentByTag("ProtocolDialog") as DialogFragment
        dialog.requireView().findViewById<android.view.View>(R.id.tv_agree).performClick()

        val next = waitFor { shadowOf(context as android.app.Application).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = screens.open(MainActivity::class.java, next).setup().get()
        val binding = main.dataBinding as ActivityMainBinding
        assertEquals(2, binding.bottomNavigation.childCount)
        assertEquals(2, binding.viewPager.adapter!!.count)
    }

    @Test
    fun aFirstStartWhoseNavigatorRequestFailsOpensTheMainScreen() {
        routeFromThisApplication()
        val id = Constants.CURRENT_CONFIG_ID
        server.store.clearNavigators(id)
        // a navigator the app can't read, so the navigator request fails; there are no cached navigators
        server.store.addNavigator(id, mapOf("imageUrl" to "", "articleId" to "seven", "type" to 1, "visibileSeconds" to 1,
            "link" to "", "startTime" to "", "endTime" to "", "url" to ""))

        val welcome = launchWelcome()
        val dialog = welcome.supportFragmentManager.findFragmentByTag("ProtocolDialog") as DialogFragment
        dialog.requireView().findViewById<android.view.View>(R.id.tv_agree).performClick()

        val next = waitFor { shadowOf(context as android.app.Application).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun aLinkDeliveredToTheRunningWelcomeScreenOpensTheMainScreenWithThatLink() {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val welcome = screens.open(WelComeAppActivity::class.java, launcher).setup()
        clearLastClick()
        val link = Uri.parse("aheading://article?id=5")
        welcome.newIntent(Intent(Intent.ACTION_VIEW, link))
        val next = shadowOf(welcome.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(link, next.data)
    }

    @Test
    fun aSchemeLinkBeforeConsentGoesThroughTheGuideScreenOnToTheMainScreen() {
        routeFromThisApplication()
        clearLastClick()
        ACache().putBoolean("Protocol_isAgree", false)
        val scheme = screens.open(SchemeIntentActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("aheading://article?id=5"))).setup().get()
        val next = shadowOf(scheme).nextStartedActivity
        assertEquals(LoadingActivity::class.java.name, next.component!!.className)
        // the link brings no guide pages, so the guide screen goes straight on
        val guide = screens.open(LoadingActivity::class.java, next).setup().get()
        assertTrue(guide.isFinishing)
        assertEquals(MainActivity::class.java.name, waitFor { shadowOf(context as android.app.Application).nextStartedActivity }.component!!.className)
    }
}
