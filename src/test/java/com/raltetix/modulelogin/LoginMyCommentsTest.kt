/*
 * Drives the my-comments screen end to end against the in-process StandInServer. setUp seeds two
 * users, one article, a comment from each user and a reply to mine, and it signs in as me by
 * storing a token that the server issued. The test then navigates by route and builds the activity
 * from the started intent. It reads the first row of each tab's list through firstRow, which finds
 * the RecyclerView by walking the view tree and lays it out by hand.
 */
package com.raltetix.modulelogin

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.manager.UserManager
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.modulelogin.activity.MyCommentActivity
import com.raltetix.modulelogin.databinding.ActivityMyCommentBinding
import com.raltetix.request.ApiManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/**
 * My comments as the mine tab reaches them ("/user/MyCommentActivity", the route of the protocol link "Aheading://Default/MyComment"): the first tab lists my
 * comments with their article, the second the replies others wrote to them.
 */
@RunWith(RobolectricTestRunner::class)
class LoginMyCommentsTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        val me = server.store.addUser("13800000021", "pw", mapOf("nickName" to "Cy"))
        val other = server.store.addUser("13800000022", "pw", mapOf("nickName" to "Dan"))
        // The issued token is serialised and parsed again, which turns the server's object into
        // the app's TokenBean type that setToken takes.
        UserManager.setToken(Gson().fromJson(Gson().toJson(server.store.issueToken(me)), TokenBean::class.java))
        server.store.putArticle(mapOf("id" to 521, "type" to 1, "title" to "River news"))
        val mine = server.store.addComment(521, me, "Nice river")
        // Another user's comment on the same article must not show in my list, so the first tab is
        // expected to hold exactly one row.
        server.store.addComment(521, other, "Not mine")
        // The reply is attached to my comment by its id, so it is the row the second tab lists.
        server.store.addReply(521, mine["id"] as Int, other, "Agreed")
    }

    @Test
    fun myCommentsAndTheRepliesToThemAreListed() {
        ARouter.getInstance().build("/user/MyCommentActivity").navigation(app)
        // ARouter starts the activity through the application, so the test takes the started
        // intent from the application's shadow and builds the screen from it.
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        val activity = screens.open(MyCommentActivity::class.java, intent).setup().get()
        val binding = activity.dataBinding as ActivityMyCommentBinding

        // firstRow returns null until the list holds exactly one item, so the block keeps yielding
        // null while the load is still under way.
        val mine = waitFor { firstRow(activity.supportFragmentManager.findFragmentByTag("my_comment")!!.requireView()) }
        assertEquals("Nice river", mine.findViewById<TextView>(R.id.content_text).text.toString())
        assertEquals("River news", mine.findViewById<TextView>(R.id.article_title_text).text.toString())
        // a pull on the list reloads it and the spinner stops when the comments come
        val refresh = activity.supportFragmentManager.findFragmentByTag("my_comment")!!.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        refresh.autoRefresh()
        // The block yields null until the layout is back in RefreshState.None, which is when the
        // reload has finished.
        waitFor { if (refresh.state == RefreshState.None) true else null }

        binding.mineCommentTab.performClick()
        // The second tab's fragment, or its view, may not exist right after the click, so safe
        // calls are used here where the first tab uses !!.
        val reply = waitFor { activity.supportFragmentManager.findFragmentByTag("comment_mine")?.view?.let { firstRow(it) } }
        assertEquals("Agreed", reply.findViewById<TextView>(R.id.reply_content).text.toString())
        assertEquals("River news", reply.findViewById<TextView>(R.id.article_title).text.toString())
    }

    /** The first row of the page's list once it holds exactly one. */
    private fun firstRow(page: View): View? {
        val list = find(page) ?: return null
        // Zero items and several items both give null, because with this seed data one row is the
        // only expected count.
        if (list.adapter?.itemCount != 1) return null
        // No window lays out the list in this test, so it is measured and laid out by hand into a
        // 1000 by 2000 box, which makes it create its child views.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list.getChildAt(0)
    }

    private fun find(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        // A depth-first search that returns the first RecyclerView it meets, in child order.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
}
