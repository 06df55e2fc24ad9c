/*
 * Robolectric tests for the article detail activity, reached through its ARouter path. Each test
 * starts the StandInServer, registers ApiManager with the application context, and stores its
 * articles through server.store.putArticle. openArticle then routes by path, catches the intent
 * the router started on the application, and opens that class through Screens. Tests wait on the
 * ArticleDetailViewModel's articleDetail LiveData and drain the main looper so the page's fragment
 * lands in R.id.container. They then inspect that fragment, the reading-history table in
 * AppDatabase, or the toast raised for a failed load.
 */
package com.raltetix.modulehome

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.Screens
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.tickUntil as waitFor
import com.raltetix.modulehome.databinding.FragmentDetailTextBinding
import com.raltetix.modulehome.fragment.DetailAudioFragment
import com.raltetix.modulehome.fragment.DetailImageFragment
import com.raltetix.modulehome.fragment.DetailTextFragment
import com.raltetix.modulehome.fragment.DetailVideoFragment
import com.raltetix.modulehome.fragment.DetailWebViewFragment
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The article detail (/home/NewsDetailActivity): opened by route with the article id, it loads the article from the stand-in and shows it. */
@RunWith(RobolectricTestRunner::class)
class DetailArticleTest {
    @get:Rule
    val screens = Screens()

    /**
     * Navigating from the application context starts activities on the Application, which is where
     * openArticle looks for the started intent.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // The server is started before ApiManager registers the context, and each test adds its
        // own articles to server.store.
        server = StandInServer.start()
        ApiManager.getInstance().register(context)
    }

    /**
     * The router does not start the activity synchronously from the test's side, so the started
     * intent is polled with waitFor until it appears. Its component class is then loaded by name,
     * because the route hides the concrete type. The activity is set up with that same intent, so
     * the INTENT_KEY_ARTICLE_ID extra reaches it.
     */
    private fun openArticle(id: Int): BaseMVVMActivity<*> {
        ARouter.getInstance().build("/home/NewsDetailActivity").withInt("INTENT_KEY_ARTICLE_ID", id).navigation(context)
        var started: Intent? = null
        // nextStartedActivity pops the intent, so it is kept through also. A second call would
        // return the next one or null.
        waitFor { shadowOf(context as android.app.Application).nextStartedActivity?.also { started = it } != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started!!.component!!.className) as Class<AppCompatActivity>
        // The cast to BaseMVVMActivity gives the tests the page's viewModel and dataBinding.
        return screens.open(type, started).setup().get() as BaseMVVMActivity<*>
    }

    @Test
    fun aTextArticleIsShownAndRecordedInTheHistory() {
        // Type 1 with a textArticleDetail makes a plain text article, and isShowSource asks the
        // page to show the source line.
        server.store.putArticle(mapOf("id" to 41, "type" to 1, "title" to "今日要闻", "source" to "本台",
            "publishTime" to "2026-12-13 08:00:00", "isShowSource" to true,
            "textArticleDetail" to mapOf("content" to "<p>正文</p>", "textContent" to "正文")))
        val page = openArticle(41)
        val viewModel = page.viewModel as ArticleDetailViewModel
        // articleDetail becomes non-null once the load has come back. The following idle lets the
        // page's reaction to it, committing the detail fragment, run before the container is read.
        waitFor { viewModel.articleDetail.value != null }
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = page.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(fragment is DetailTextFragment)
        val body = (fragment as DetailTextFragment).dataBinding as FragmentDetailTextBinding
        // The title is asserted on shareView and the source on sourceView, as the text page's
        // layout binds them.
        assertEquals("今日要闻", body.shareView.text.toString())
        assertEquals("本台", body.sourceView.text.toString())
        // Only opening the page touched the history table. The first row of page 1 must therefore
        // be article 41.
        assertEquals(41, AppDatabase.getInstance(context).articleHaveSeenDao().listByPage(1).first().id)
    }

    /** A storage permission request that the system cancels answers with no results; the page stays open and downloads nothing. */
    @Test
    fun aCancelledStoragePermissionRequestLeavesThePageOpen() {
        server.store.putArticle(mapOf("id" to 47, "type" to 1, "title" to "取消授权", "source" to "本台",
            "publishTime" to "2026-12-13 08:00:00", "textArticleDetail" to mapOf("content" to "<p>正文</p>", "textContent" to "正文")))
        val page = openArticle(47)
        val viewModel = page.viewModel as ArticleDetailViewModel
        waitFor { viewModel.articleDetail.value != null }

        // the page's own request code for the image download
        page.onRequestPermissionsResult(9, arrayOf(), IntArray(0))
        // Empty permission and grant arrays are what Android delivers when a permission request is
        // cancelled. The looper is drained so anything the page posts in response runs before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.isFinishing)
    }

    /** The article's type picks the page: 2 images, 4 video, 8 audio, 64 web page, and any other type the text page. */
    @Test
    fun theArticleTypeChoosesTheDetailPage() {
        // Type 3 is none of the listed types, so it must fall through to the text page.
        val expected = mapOf(2 to DetailImageFragment::class.java, 4 to DetailVideoFragment::class.java,
            8 to DetailAudioFragment::class.java, 64 to DetailWebViewFragment::class.java, 3 to DetailTextFragment::class.java)
        // Each article's id is 4200 plus its type, for example 4202 for images and 4264 for the
        // web page, so the five ids stay distinct. Every article carries all detail sections, so
        // whichever page the type picks finds its data.
        expected.keys.forEach { type ->
            server.store.putArticle(mapOf("id" to 4200 + type, "type" to type, "title" to "类型$type", "source" to "本台",
                "articleUrl" to "about:blank", "textArticleDetail" to mapOf("content" to "<p>正文</p>", "textContent" to "正文"),
                "imageArticleDetail" to listOf(mapOf("url" to "", "description" to "图一", "count" to 1)),
                "videoArticleDetail" to mapOf("cover" to "", "duration" to "00:10", "link" to "", "splitVideoArticleItems" to emptyList<Any>()),
                "audioArticleDetail" to mapOf("duration" to "00:10", "link" to ""), "linkArticleDetail" to mapOf("link" to "about:blank")))
        }
        // associateWith maps each type to the class of the fragment in the container, or null if
        // none was added. One map comparison then checks all five types at once.
        val shown = expected.keys.associateWith { type ->
            val page = openArticle(4200 + type)
            waitFor { (page.viewModel as ArticleDetailViewModel).articleDetail.value != null }
            shadowOf(Looper.getMainLooper()).idle()
            page.supportFragmentManager.findFragmentById(R.id.container)?.javaClass
        }
        assertEquals(expected, shown)
    }

    @Test
    fun anUnknownArticleShowsTheServersErrorAndNoPage() {
        // Id 404404 was never put in the store, so the server has no such article.
        val page = openArticle(404404)
        val viewModel = page.viewModel as ArticleDetailViewModel
        // The stand-in answers 404; BaseObserver.onError shows a 404 as a toast itself and does not
        // hand it on to handleError, so the view model's error stays unset.
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().toString().contains("404"))
        // Neither data nor a detail fragment may appear after the failed load.
        assertEquals(null, viewModel.articleDetail.value)
        assertEquals(null, page.supportFragmentManager.findFragmentById(R.id.container))
    }
}
