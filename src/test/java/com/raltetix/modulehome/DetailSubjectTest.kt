/*
 * Seeds subject 71 with two categories, opens the subject screen through ARouter with that id, and
 * reads the NewsSubjectsFragment in R.id.container. The fragment's list must hold one row per
 * category, each with a nested list of its articles. Tapping a nested row must start the article
 * screen with that article's id. The server, ApiManager and routing are set up inside the test,
 * and the started Intents are taken from the application's shadow.
 */
package com.raltetix.modulehome

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.Screens
import com.raltetix.core.layOut
import com.raltetix.core.routeFrom
import com.raltetix.core.texts
import com.raltetix.core.tickUntil as waitFor
import com.raltetix.modulehome.databinding.FragmentSubjectsNewsBinding
import com.raltetix.modulehome.fragment.NewsSubjectsFragment
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.QuestionAndVideoEndpoints
import server.StandInServer

/** The subject page (/home/ZhuantiNewsActivity): opened with the subject id, it lists the subject's columns and their news, and a news row opens its article. */
@RunWith(RobolectricTestRunner::class)
class DetailSubjectTest {
    @get:Rule
    val screens = Screens()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Fills every field a news row reads. Only id and title change between rows.
     */
    private fun article(id: Int, title: String) = mapOf("id" to id, "type" to 1, "title" to title, "publishTime" to "2026-12-13",
        "readCount" to "0", "commentCount" to "0", "source" to "本台", "tag" to "", "thumbnails" to emptyList<String>(), "thumbnailType" to 1, "itemType" to 0)

    @Test
    fun theSubjectPageListsItsColumnsAndTheirNews() {
        val server = StandInServer.start()
        ApiManager.getInstance().register(context)
        routeFrom(context)
        // The first category holds article 711. The second holds 712 and 713, so its nested list
        // has two rows and its second row is 713.
        QuestionAndVideoEndpoints.data(server.store).subjects[71] = mapOf("type" to 1, "linkUrl" to "",
            "subjectInfo" to mapOf("title" to "两会专题", "digest" to "", "imageUrl" to "", "displayMode" to 1),
            "articles" to emptyList<Any>(),
            "categories" to listOf(
                mapOf("categoryId" to 1, "categoryName" to "要闻", "categorySortIndex" to 1, "articles" to listOf(article(711, "开幕"))),
                mapOf("categoryId" to 2, "categoryName" to "解读", "categorySortIndex" to 2, "articles" to listOf(article(712, "解读一"), article(713, "解读二")))))

        // The subject id travels as the int extra INTENT_KEY_ZHUANTI_ID. Routing only records the
        // Intent, which is then picked up below.
        ARouter.getInstance().build("/home/ZhuantiNewsActivity").withInt("INTENT_KEY_ZHUANTI_ID", 71).navigation(context)
        var started: Intent? = null
        waitFor { shadowOf(context as android.app.Application).nextStartedActivity?.also { started = it } != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started!!.component!!.className) as Class<AppCompatActivity>
        val page = screens.open(type, started).setup().get()

        val fragment = page.supportFragmentManager.findFragmentById(R.id.container) as NewsSubjectsFragment
        val list = (fragment.dataBinding as FragmentSubjectsNewsBinding).recyclerView
        // The list stays empty until the subject's data arrives from the server.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // childCount only counts rows that have been laid out, so the fragment's view is laid out
        // before the two category rows are counted.
        layOut(fragment.requireView())
        assertEquals(2, list.childCount)
        // Child 1 is the second category, and its articles_view lists that category's news.
        val news = list.getChildAt(1).findViewById<RecyclerView>(R.id.articles_view)
        assertTrue(texts(news).containsAll(listOf("解读一", "解读二")))
        // The second nested row is article 713, so the started Intent must carry 713 as
        // INTENT_KEY_ARTICLE_ID.
        news.getChildAt(1).performClick()
        waitFor { shadowOf(context as android.app.Application).nextStartedActivity?.also { started = it } != null }
        assertEquals(713, started!!.getIntExtra("INTENT_KEY_ARTICLE_ID", 0))
    }
}
