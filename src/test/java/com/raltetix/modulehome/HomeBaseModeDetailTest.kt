package com.raltetix.modulehome

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.raltetix.core.Screens
import com.raltetix.core.assertIdleUntil as waitFor
import com.raltetix.modulehome.activity.BaseModeDetailActivity
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/**
 * The base mode's article page (opened from the base-mode home with the article id): it shows the
 * article's page that the server names.
 */
@RunWith(RobolectricTestRunner::class)
class HomeBaseModeDetailTest {
    @get:Rule
    val screens = Screens()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(context)
        // The article's address is built from the server's own URL, so the assertion compares
        // against the same string whatever port the server was given.
        server.store.putArticle(mapOf("id" to 7, "title" to "基础模式的新闻", "articleUrl" to server.url + "/articles/7.html"))
    }

    private fun open(articleId: Int): BaseModeDetailActivity {
        val intent = Intent(context, BaseModeDetailActivity::class.java).putExtra("INTENT_KEY_ARTICLE_ID", articleId)
        return screens.open(BaseModeDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheArticlesPage() {
        val page = open(7).findViewById<WebView>(R.id.webView)
        // The page is loaded only after the screen's request returns, so the test first waits
        // until the shadow web view has recorded a load.
        waitFor { shadowOf(page).lastLoadedUrl != null }
        assertEquals(server.url + "/articles/7.html", shadowOf(page).lastLoadedUrl)
    }
}
