/*
 * Robolectric tests for collecting an article from the detail page's menu and for the collect
 * list. setUp starts the server, registers ApiManager and stores article 61. It then creates a
 * user and installs that user's token in UserManager, so the app's requests go out signed in.
 * signOut clears the token after every test. open() routes by ARouter path and opens whatever
 * activity the router started, and collectFromMenu taps the detail page's more button, then the
 * collect entry of the dialog that appears. Results are read from the view model's likeState and
 * from the collects server.store recorded for the user.
 */
package com.raltetix.modulehome

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.manager.UserManager
import com.raltetix.core.texts
import com.raltetix.core.tickUntil as waitFor
import com.raltetix.modulehome.databinding.ActivityNewsDetailBinding
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel
import com.raltetix.request.ApiManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer

/** Collecting an article from its detail menu, and the collect list (/home/CollectActivity) that shows it. */
@RunWith(RobolectricTestRunner::class)
class DetailCollectTest {
    @get:Rule
    val screens = Screens()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(context)
        server.store.putArticle(mapOf("id" to 61, "type" to 1, "title" to "值得收藏", "source" to "本台",
            "textArticleDetail" to mapOf("content" to "<p>正文</p>", "textContent" to "正文")))
        val user = server.store.addUser("13800000061", "secret", mapOf("nickName" to "收藏者"))
        // The issued token is written to JSON with Gson and parsed back as TokenBean. This turns
        // the store's token into the app's own bean type without copying fields by hand.
        UserManager.setToken(Gson().fromJson(Gson().toJson(server.store.issueToken(user)), TokenBean::class.java))
    }

    @After
    fun signOut() {
        UserManager.setToken(null)
    }

    /**
     * The id is optional: the collect list route takes no extra, while the detail route needs
     * INTENT_KEY_ARTICLE_ID.
     */
    private fun open(route: String, id: Int? = null): BaseMVVMActivity<*> {
        val card = ARouter.getInstance().build(route)
        if (id != null) card.withInt("INTENT_KEY_ARTICLE_ID", id)
        card.navigation(context)
        var started: Intent? = null
        // The popped intent is kept through also, because nextStartedActivity removes it from the
        // application's queue.
        waitFor { shadowOf(context as android.app.Application).nextStartedActivity?.also { started = it } != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started!!.component!!.className) as Class<AppCompatActivity>
        return screens.open(type, started).setup().get() as BaseMVVMActivity<*>
    }

    private fun collectFromMenu(page: BaseMVVMActivity<*>) {
        (page.dataBinding as ActivityNewsDetailBinding).ivMore.performClick()
        // The latest dialog is the menu the click above just showed, and ll_collect is its collect
        // entry.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_collect).performClick()
    }

    @Test
    fun aCollectedArticleIsListedInTheCollects() {
        val detail = open("/home/NewsDetailActivity", 61)
        val viewModel = detail.viewModel as ArticleDetailViewModel
        waitFor { viewModel.articleDetail.value != null }
        collectFromMenu(detail)
        // likeState turns true once the collect request has come back as collected. Only then is
        // the server's record checked.
        waitFor { viewModel.likeState.value == true }
        // The user is looked up again by phone, and store.collects must list exactly article 61.
        assertEquals(listOf(61), server.store.collects(server.store.user("13800000061")))

        val collects = open("/home/CollectActivity")
        shadowOf(Looper.getMainLooper()).idle()
        val list = collects.findViewById<RecyclerView>(R.id.recyclerView)
        // The collect list loads asynchronously, so the test waits for at least one row before
        // counting.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        // the row shows the collected article's title
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The row is created and bound directly through the adapter. The check therefore does not
        // depend on the RecyclerView laying out its children.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        // texts(row.itemView) is searched for the collected article's title.
        assertTrue("值得收藏" in texts(row.itemView))
    }

    @Test
    fun collectingAgainClearsTheCollect() {
        val detail = open("/home/NewsDetailActivity", 61)
        val viewModel = detail.viewModel as ArticleDetailViewModel
        waitFor { viewModel.articleDetail.value != null }
        collectFromMenu(detail)
        waitFor { viewModel.likeState.value == true }
        // A second tap on the same menu entry toggles the collect back off. likeState must return
        // to false and the server's list must end empty.
        collectFromMenu(detail)
        waitFor { viewModel.likeState.value == false }
        assertEquals(emptyList<Int>(), server.store.collects(server.store.user("13800000061")))
    }
}
