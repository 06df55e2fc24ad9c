/*
 * Seeds a type 64 article whose link points at a page under server.url, routes to the news detail
 * with its id and opens the started screen. It then waits until a DetailWebViewFragment in
 * R.id.container has a view and the title bar's text equals the article's title. Each wait uses
 * assertTickUntil with the limit 20_000 and fails the test when the limit runs out.
 */
package com.raltetix.modulehome

import android.app.Application
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.Screens
import com.raltetix.core.assertTickUntil
import com.raltetix.core.routeFrom
import com.raltetix.core.utils.AppConfig
import com.raltetix.modulehome.fragment.DetailWebViewFragment
import com.raltetix.request.ApiManager
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The news detail's title bar on a web article: the page sets the article's title there. */
@RunWith(RobolectricTestRunner::class)
class DetailWebTitleTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        // The global config is applied with null before any screen opens.
        AppConfig.applyGlobalConfig(null)
        routeFrom(app)
    }

    @Test
    fun aWebArticleShowsItsTitleInTheTitleBar() {
        // linkArticleDetail.link is built from server.url, so the web page loads from the same
        // server as the article data.
        server.store.putArticle(mapOf("id" to 6601, "type" to 64, "title" to "网页稿件标题", "source" to "本台",
            "publishTime" to "2026-12-14 08:00:00", "linkArticleDetail" to mapOf("link" to server.url + "/article-6601.html")))
        ARouter.getInstance().build("/home/NewsDetailActivity").withInt("INTENT_KEY_ARTICLE_ID", 6601).navigation(app)
        var started: android.content.Intent? = null
        assertTickUntil(20_000, condition = { shadowOf(app).nextStartedActivity?.also { started = it } != null })
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started!!.component!!.className) as Class<AppCompatActivity>
        val detail = screens.open(type, started).setup().get()
        assertTickUntil(20_000, condition = { (detail.supportFragmentManager.findFragmentById(R.id.container) as? DetailWebViewFragment)?.view != null })

        // The title TextView is the second child of top_view. If another view is ever put before
        // it, this cast fails.
        val titleBar = detail.findViewById<LinearLayout>(R.id.top_view).getChildAt(1) as TextView
        assertTickUntil(20_000, condition = { titleBar.text.toString() == "网页稿件标题" })
    }
}
