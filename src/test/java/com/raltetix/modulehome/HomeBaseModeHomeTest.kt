package com.raltetix.modulehome

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.raltetix.core.Screens
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.layOut
import com.raltetix.core.routeFrom
import com.raltetix.core.texts
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.core.utils.Constants
import com.raltetix.modulehome.activity.BaseModeHomeActivity
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StandInServer

/**
 * The base-mode home: a user who earlier chose the base mode (the cached flag that the base-mode
 * prompt sets) is sent by the start straight to /home/BaseModeHomeActivity, which lists the plain
 * articles of the index page's main column.
 */
@RunWith(RobolectricTestRunner::class)
class HomeBaseModeHomeTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        routeFrom(app)
        server.store.putTenement(mapOf("tenementId" to Constants.CURRENT_CONFIG_ID, "displayName" to "News",
            "isCheckedAndroidUserAgreementPrivacy" to true, "androidUserAgreementPrivacyLatestDate" to "2024-01-01"))
        // the phone is online
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // The active network is given a capabilities object that carries NET_CAPABILITY_INTERNET,
        // so code that asks ConnectivityManager about it sees the phone online.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @Test
    fun theStartInBaseModeOpensTheBaseModeHomeWithTheMainColumnsPlainArticles() {
        // The flag is written before the launcher starts because the start screen reads it to
        // choose where to go next.
        ACache().putBoolean("isBaseMode", true)
        server.store.putAppConfig(Constants.CURRENT_CONFIG_ID, mapOf("themeColor" to "#E64C3D", "nav" to mapOf("logo" to "")))
        // Two columns are seeded and only 931 is marked isMain; the home is expected to list rows
        // from that column, not from 930.
        server.store.putColumns(0, 1L, listOf(
            mapOf("id" to "930", "name" to "推荐", "isMain" to false, "isFixed" to true, "columnType" to 1, "protocolValue" to ""),
            mapOf("id" to "931", "name" to "要闻", "isMain" to true, "isFixed" to true, "columnType" to 1, "protocolValue" to "")))
        // Rows are added only when column 931 is still empty, so a store that already holds them
        // is not given duplicates that would change the expected count of one.
        if (server.store.news("931").isEmpty()) {
            server.store.addNews("931", mapOf("type" to 6, "article" to mapOf("id" to 931, "title" to "基础模式的新闻")))
            // a slides row: the base mode lists only plain articles
            server.store.addNews("931", mapOf("type" to 12))
        }

        // The welcome class is taken from the launch intent rather than named, so the test starts
        // whatever activity the manifest declares as the launcher.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val welcomeClass = Class.forName(launcher.component!!.className) as Class<out FragmentActivity>
        val welcome = screens.open(welcomeClass, launcher).setup().get()
        // waitFor keeps ticking until the block gives a non-null value and returns it; here that
        // value is the first intent the app started.
        val next: Intent = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(BaseModeHomeActivity::class.java.name, next.component!!.className)
        assertTrue(welcome.isFinishing)

        val home = screens.open(BaseModeHomeActivity::class.java, next).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills only after the request returns; takeIf turns a count of zero into null,
        // so the wait goes on until rows exist.
        waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        // Two rows were seeded but only one is listed: the type 12 slides row is dropped and the
        // type 6 article remains.
        assertEquals(1, list.adapter!!.itemCount)
        // A layout pass is run so that a view holder exists for position 0 before it is read.
        layOut(list)
        assertTrue(texts(list.findViewHolderForAdapterPosition(0)!!.itemView).contains("基础模式的新闻"))
    }
}
