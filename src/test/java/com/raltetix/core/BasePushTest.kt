/*
 * Feeds a JSON payload to the push service and checks both ends of the path. First the single
 * notification it posts, whose tap intent targets PushActivity. Then that activity, opened with
 * the tap intent, finishes at once and starts the page named by the payload's articleType.
 * pushAndTap holds the shared path, and the two cases differ only in the payload and in the page
 * and extra they expect.
 */
package com.raltetix.core

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.igexin.sdk.message.GTTransmitMessage
import com.raltetix.core.push.PushActivity
import com.raltetix.core.push.service.IntentService
import com.raltetix.modulehome.activity.NewsDetailActivity
import com.raltetix.modulehome.activity.ZhuantiNewsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A pushed article: the push service shows it as a notification, and tapping it opens the article. */
@RunWith(RobolectricTestRunner::class)
class BasePushTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun routes() {
        // Runs before each test, so ARouter starts routes from this test's Application, where
        // nextStartedActivity is read.
        routeFrom(app)
    }

    /** Hands the payload to the push service and taps the notification it shows; returns what the tap opened. */
    private fun pushAndTap(payload: String): Intent {
        val service = Robolectric.buildService(IntentService::class.java).create().get()
        // The payload reaches the service as the UTF-8 bytes of the JSON text, as a pushed message
        // carries it.
        service.onReceiveMessageData(service, GTTransmitMessage().apply { this.payload = payload.toByteArray() })
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails when the service posted no notification or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("市里新开一条公交线", shadowOf(notification).contentTitle.toString())
        // The tap is the intent saved in the notification's PendingIntent, not a started activity.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(PushActivity::class.java.name, tap.component!!.className)

        val trampoline = screens.open(PushActivity::class.java, tap).setup().get()
        assertTrue(trampoline.isFinishing)
        // The trampoline starts the target page itself, so the page is read from the Application's
        // record of started activities.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aPushedArticleOpensItsDetail() {
        val opened = pushAndTap("""{"title":"市里新开一条公交线","content":"详情","type":2,"articleType":1,"id":88}""")
        assertEquals(NewsDetailActivity::class.java.name, opened.component!!.className)
        // The payload's id 88 comes back as the article id extra; 0 is only the fallback when the
        // extra is missing.
        assertEquals(88, opened.getIntExtra("INTENT_KEY_ARTICLE_ID", 0))
    }

    @Test
    fun aPushedTopicOpensTheTopicPage() {
        // articleType 16 leads to the topic page rather than the article detail, with id 9 passed
        // under the topic id key.
        val opened = pushAndTap("""{"title":"市里新开一条公交线","content":"专题","type":2,"articleType":16,"id":9}""")
        assertEquals(ZhuantiNewsActivity::class.java.name, opened.component!!.className)
        assertEquals(9, opened.getIntExtra("INTENT_KEY_ZHUANTI_ID", 0))
    }
}
