/*
 * Robolectric tests for the comments activity. setUp starts the server, registers ApiManager and
 * stores article 31, and signOut clears any token UserManager holds after each test. openComments
 * routes to the page with the article id and opens the started activity through Screens. The
 * signed-out test checks that tapping the input opens no live dialog and stores nothing. The
 * signed-in test posts through the input dialog, waits for the server's store to hold the comment,
 * then pulls to refresh and reads the text of the single rendered row.
 */
package com.raltetix.modulehome

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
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
import com.raltetix.core.tickUntil as waitFor
import com.raltetix.modulehome.databinding.ActivityCommentsBinding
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

/**
 * The comments page (/home/CommentsActivity): a signed-in reader posts a comment and finds it in the list.
 */
@RunWith(RobolectricTestRunner::class)
class DetailCommentsTest {
    @get:Rule
    val screens = Screens()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(context)
        // The comments page needs only the article's id, type and title, so no body is stored.
        server.store.putArticle(mapOf("id" to 31, "type" to 1, "title" to "评论的文章"))
    }

    @After
    fun signOut() {
        UserManager.setToken(null)
    }

    private fun openComments(articleId: Int): BaseMVVMActivity<*> {
        // This route takes the article id under the key "id", unlike the detail page's
        // INTENT_KEY_ARTICLE_ID.
        ARouter.getInstance().build("/home/CommentsActivity").withInt("id", articleId).navigation(context)
        var started: Intent? = null
        waitFor { shadowOf(context as android.app.Application).nextStartedActivity?.also { started = it } != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started!!.component!!.className) as Class<AppCompatActivity>
        return screens.open(type, started).setup().get() as BaseMVVMActivity<*>
    }

    /**
     * One view holder is created and bound per adapter position, and the item views are returned
     * in adapter order; with no items the list is empty.
     */
    private fun rows(list: RecyclerView): List<View> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            val row = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(row, position)
            row.itemView
        }
    }

    @Test
    fun writingACommentWithoutSigningInPostsNothing() {
        val page = openComments(31)
        page.findViewById<View>(R.id.tv_input_comment).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // ShadowDialog.getLatestDialog returns null when no dialog was ever shown. Either no
        // dialog appeared, or the latest one is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing)
        assertEquals(0, server.store.comments(31).size)
    }

    @Test
    fun aPostedCommentIsListedAfterARefresh() {
        val user = server.store.addUser("13800000031", "secret", mapOf("nickName" to "读者"))
        // The token makes the comment go out under this user, whose nickname 读者 the row must show.
        UserManager.setToken(Gson().fromJson(Gson().toJson(server.store.issueToken(user)), TokenBean::class.java))
        val page = openComments(31)
        val binding = page.dataBinding as ActivityCommentsBinding

        page.findViewById<View>(R.id.tv_input_comment).performClick()
        // The input dialog opened by the click above is the latest dialog.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etContent).setText("写得好")
        dialog.findViewById<View>(R.id.tv_send).performClick()
        // Posting is asynchronous, so the store is polled until the comment arrives before its
        // content is checked.
        waitFor { server.store.comments(31).isNotEmpty() }
        assertEquals("写得好", server.store.comments(31).single()["content"])

        // The new comment only reaches the list through this reload, so the refresh is triggered
        // before the rows are read.
        binding.refreshLayout.autoRefresh()
        val list = binding.refreshLayout.findViewById<RecyclerView>(R.id.comments_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val row = rows(list).single()
        val texts = mutableListOf<String>()
        // This local function walks the row's view tree depth first, adding the text of every
        // TextView, subclasses included, to texts.
        fun collect(view: View) {
            if (view is TextView) texts.add(view.text.toString())
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(row)
        // The collected texts are passed as the failure message, so a failing run shows what the
        // row actually held.
        assertTrue(texts.toString(), "写得好" in texts)
        assertTrue(texts.toString(), "读者" in texts)
    }
}
