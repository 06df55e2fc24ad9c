/*
 * Opens the common page through ARouter with the PartyMedia protocol value and finds
 * StreamListFragment as its only fragment, whose root view is a WebView. It then checks the
 * address the WebView loaded. The page is put in the background twice, and the main looper's clock
 * is moved on by 5 and then 16 minutes. Only the second return may call reload.
 */
package com.raltetix.core

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dm.mdstream.ui.StreamListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The feed's H5 list page (StreamListFragment) as the protocol Aheading://Plug-In/PartyMedia opens
 * it in the common page: it shows the feed's list address, and after a quarter of an hour in the
 * background it reloads when it comes back.
 */
@RunWith(RobolectricTestRunner::class)
class BaseStreamTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theListReloadsOnlyAfterAQuarterOfAnHourAway() {
        // Routes start from this test's Application, where the started intent is read.
        routeFrom(app)
        ARouter.getInstance().build("/home/CommonFragmentActivity")
            .withString("INTENT_PROTOCOL_VALUE", "Aheading://Plug-In/PartyMedia").navigation(app)
        val started = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.component!!.className) as Class<AppCompatActivity>
        val page = screens.open(type, started).setup()
        val list = page.get().supportFragmentManager.fragments.single() as StreamListFragment
        // The fragment's root view is itself the WebView, so its shadow counts loads and reloads.
        val web = shadowOf(list.requireView() as WebView)
        // the app key is not verified in this run: the feed's landing page leads on to the list
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith("https://m.stream.example/landing.html?rev="))
        // The list address sits percent-encoded in the landing page's query, so it is matched in
        // that form.
        assertTrue(web.lastLoadedUrl.contains("list.html%3Fkey%3D61cbc277a320500001549e74"))

        page.pause().stop()
        // Robolectric's clock only moves when the looper is idled for a time, so this is the whole
        // time away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        page.restart().resume()
        // 5 minutes is under a quarter of an hour, so resuming does not reload.
        assertEquals(0, web.reloadInvocations)

        page.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16))
        page.restart().resume()
        // The 16 minutes of the second absence alone exceed a quarter of an hour, so exactly one
        // reload follows.
        assertEquals(1, web.reloadInvocations)
    }
}
