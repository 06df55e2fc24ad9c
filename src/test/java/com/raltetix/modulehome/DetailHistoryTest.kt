/*
 * Robolectric tests for the reading-history page, which read and write AppDatabase directly and
 * use no server. read() builds an ArticleDetail through Gson, converts it with
 * ArticleHaveSeenItem.articleItem2Data and inserts it, as the detail page would. openHistory
 * routes to the history page and polls for the started intent, advancing the main looper in 50 ms
 * steps. titles renders every row through the adapter and reads its tv_title. Because the database
 * lasts for the whole JVM, the ordering test empties it first, while the clearing test only needs
 * it to end empty.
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
import com.raltetix.modulehome.databinding.ActivityArticleHaveSeenBinding
import com.raltetix.request.bean.ArticleDetail
import com.raltetix.request.bean.ArticleHaveSeenItem
import com.raltetix.request.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The reading history (/home/ArticleHaveSeenActivity): what the detail page recorded, newest first, and clearing it. */
@RunWith(RobolectricTestRunner::class)
class DetailHistoryTest {
    @get:Rule
    val screens = Screens()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun read(id: Int, title: String) {
        // The map goes through JSON into ArticleDetail, so only the listed fields are filled and
        // the rest keep Gson's defaults.
        val detail = Gson().fromJson(Gson().toJson(mapOf("id" to id, "type" to 1, "title" to title,
            "publishTime" to "2026-12-13 10:00:00", "source" to "本台")), ArticleDetail::class.java)
        AppDatabase.getInstance(context).articleHaveSeenDao().insert(ArticleHaveSeenItem.articleItem2Data(detail))
        // The short sleep separates the inserts in time, so each read is strictly newer than the
        // one before it.
        Thread.sleep(5)
    }

    private fun openHistory(): AppCompatActivity {
        ARouter.getInstance().build("/home/ArticleHaveSeenActivity").navigation(context)
        // The deadline is wall-clock time. If no intent shows up within 10 s, started stays null
        // and started!! throws.
        val deadline = System.currentTimeMillis() + 10_000
        var started: Intent? = null
        while (started == null && System.currentTimeMillis() < deadline) {
            // idleFor moves the looper's clock forward 50 ms per step, so delayed posts also run;
            // a bare idle() would run only what is already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            started = shadowOf(context as android.app.Application).nextStartedActivity
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started!!.component!!.className) as Class<AppCompatActivity>
        return screens.open(type, started).setup().get()
    }

    private fun titles(list: RecyclerView): List<String> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            val row = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(row, position)
            row.itemView.findViewById<TextView>(R.id.tv_title).text.toString()
        }
    }

    @Test
    fun readArticlesAreListedNewestFirstAndAReadAgainMovesUp() {
        // The database is one per JVM: articles other tests opened are still in it.
        AppDatabase.getInstance(context).articleHaveSeenDao().deleteAll()
        read(11, "第一篇")
        read(12, "第二篇")
        // Reading 11 again after 12 must not add a second row: the list becomes 第一篇 then 第二篇, with
        // the re-read article on top.
        read(11, "第一篇")
        val history = openHistory()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = (history as com.raltetix.core.base.BaseMVVMActivity<*>).dataBinding as ActivityArticleHaveSeenBinding
        assertEquals(listOf("第一篇", "第二篇"), titles(binding.articleList))
        // rootLayout is the empty view and stays hidden while rows exist.
        assertEquals(View.GONE, binding.rootLayout.visibility)
    }

    @Test
    fun clearingTheHistoryEmptiesTheStoreAndShowsTheEmptyView() {
        read(21, "要清除的")
        val history = openHistory()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = (history as com.raltetix.core.base.BaseMVVMActivity<*>).dataBinding as ActivityArticleHaveSeenBinding
        // Tapping the title text opens the confirm dialog, whose confirm button is clicked next.
        binding.titleText.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        // The table is checked straight after the click, without waiting, so clearing must be
        // finished by the time the click returns.
        assertEquals(0, AppDatabase.getInstance(context).articleHaveSeenDao().listByPage(1).size)
        assertEquals(View.VISIBLE, binding.rootLayout.visibility)
    }
}
