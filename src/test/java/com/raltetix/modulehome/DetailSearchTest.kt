/*
 * Drives the search screen under Robolectric against a StandInServer that setUp seeds with two
 * articles and the single hot search word 春节. Every test reaches the screen through openSearch,
 * which routes by path with ARouter, takes the started Intent from the application's shadow and
 * builds that activity with the Screens rule. The tests then read the screen's data binding and
 * its SearchViewModel. Lists are read with texts, which binds each row into a fresh holder. A
 * search counts as finished once articleResult turns non-null, so waits poll that value rather
 * than the views.
 */
package com.raltetix.modulehome

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.Screens
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.tickUntil as waitFor
import com.raltetix.modulehome.databinding.ActivitySearchBinding
import com.raltetix.modulehome.viewmodel.SearchViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.SearchHistoryItem
import com.raltetix.request.database.AppDatabase
import com.scwang.smartrefresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The search page (/home/SearchActivity): hot searches from the stand-in, a search by keyword, the search history. */
@RunWith(RobolectricTestRunner::class)
class DetailSearchTest {
    /**
     * Used only in openSearch, which turns the routed Intent into a running activity through
     * open(...).setup().get().
     */
    @get:Rule
    val screens = Screens()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // Fresh seeding for each test. Articles 51 and 52 make 春节 and 天气 each match exactly one
        // title, and 春节 is the one hot word the first test expects to see in the list.
        server = StandInServer.start()
        ApiManager.getInstance().register(context)
        server.store.putArticle(mapOf("id" to 51, "type" to 1, "title" to "春节假期安排", "source" to "本台"))
        server.store.putArticle(mapOf("id" to 52, "type" to 1, "title" to "天气预报", "source" to "本台"))
        server.store.addHotSearch("春节")
    }

    /**
     * Navigation only records an Intent on the application's shadow. The method polls until one
     * appears, loads its component class by name and drives it through setup. It casts the result
     * to BaseMVVMActivity so callers can reach dataBinding and viewModel. If the routed Intent has
     * no component, the !! calls throw.
     */
    private fun openSearch(): BaseMVVMActivity<*> {
        ARouter.getInstance().build("/home/SearchActivity").navigation(context)
        var started: Intent? = null
        // nextStartedActivity removes the Intent it returns, so also saves it into started before
        // the null check drops it.
        waitFor { shadowOf(context as android.app.Application).nextStartedActivity?.also { started = it } != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started!!.component!!.className) as Class<AppCompatActivity>
        return screens.open(type, started).setup().get() as BaseMVVMActivity<*>
    }

    /**
     * For each position this creates a holder of that position's view type, binds it and reads the
     * TextView with the given id. The rows are never attached, so it works before the list has
     * been laid out. An empty adapter gives an empty list.
     */
    private fun texts(list: RecyclerView, id: Int): List<String> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            val row = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(row, position)
            row.itemView.findViewById<TextView>(id).text.toString()
        }
    }

    @Test
    fun aHotSearchFindsTheArticleAndEntersTheHistory() {
        val page = openSearch()
        val binding = page.dataBinding as ActivitySearchBinding
        // The hot-search list starts empty and fills once the server's answer arrives.
        waitFor { (binding.rootRecycler.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("春节"), texts(binding.rootRecycler, R.id.tv_words))

        @Suppress("UNCHECKED_CAST")
        val hot = binding.rootRecycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Row 0 is bound to a holder of view type 0, and the click on that holder's view starts
        // the search for its word.
        val row = hot.createViewHolder(binding.rootRecycler, 0)
        hot.bindViewHolder(row, 0)
        row.itemView.performClick()
        val viewModel = page.viewModel as SearchViewModel
        // Waiting for the result alone is not enough: idling the main looper lets the posted
        // updates reach the history list and the flow layout before they are read.
        waitFor { viewModel.articleResult.value != null }
        shadowOf(Looper.getMainLooper()).idle()

        // After the search, the history list shows the matched article's title and the first tag
        // of the flow layout is the searched word.
        assertEquals(listOf("春节假期安排"), texts(binding.rvSearchHistory, R.id.tv_title))
        assertEquals("春节", (binding.flowLayout.getChildAt(0) as TextView).text.toString())
    }

    /** The stored history shows as tags in the flow layout, which wraps them into rows; a tag click searches its word. */
    @Test
    fun aHistoryTagSearchesItsWordAndTheTagsWrapIntoRows() {
        val dao = AppDatabase.getInstance(context).searchHistoryDao()
        // The database is one per JVM: words other tests searched are still in it. deleteAll clears the
        // news search's words (type 0) only; the Q&A search's words (type 1) show here too.
        dao.deleteAll()
        dao.deleteTypeOneHistory()
        // The six type-0 words are inserted before the screen opens, so the page reads them while
        // it starts up.
        listOf("天气", "春节假期", "交通出行", "教育新闻", "医疗健康", "文化旅游").forEach { word ->
            dao.insert(SearchHistoryItem().apply { content = word; type = 0 })
        }
        val page = openSearch()
        val binding = page.dataBinding as ActivitySearchBinding
        val tags = (0 until binding.flowLayout.childCount).map { binding.flowLayout.getChildAt(it) as TextView }
        // Both sides are sorted, so only the set of tags is checked and not their order.
        assertEquals(listOf("文化旅游", "医疗健康", "交通出行", "教育新闻", "春节假期", "天气").sorted(), tags.map { it.text.toString() }.sorted())
        // Text is measured narrow under Robolectric, so the line is sized from the tags themselves:
        // room for two of the widest tags, fewer than the six tags need.
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Each tag is measured with no limit, and its left and right margins are added, giving the
        // widest footprint one tag can take in a row.
        val widest = tags.maxOf { tag ->
            tag.measure(unspecified, unspecified)
            val margins = tag.layoutParams as android.view.ViewGroup.MarginLayoutParams
            tag.measuredWidth + margins.leftMargin + margins.rightMargin
        }
        // With the widest tag at 100 px the layout gets 201 px. Two widest tags fit side by side,
        // but the six tags cannot all share one row. Exactly EXACTLY makes the flow layout keep
        // that width.
        val width = widest * 2 + 1
        binding.flowLayout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), unspecified)
        binding.flowLayout.layout(0, 0, width, binding.flowLayout.measuredHeight)
        // More than one distinct top shows that the tags wrapped, and every right edge within the
        // width shows that no tag spilled past it.
        assertTrue(tags.map { it.top }.distinct().size > 1)
        assertTrue(tags.all { it.right <= width })

        // Only article 52's title contains 天气, so a search started by this tag must return just
        // 天气预报.
        tags.first { it.text.toString() == "天气" }.performClick()
        val viewModel = page.viewModel as SearchViewModel
        waitFor { viewModel.articleResult.value != null }
        assertEquals("天气", viewModel.keyword)
        assertEquals(listOf("天气预报"), viewModel.articleResult.value!!.items.map { it.title })
    }

    @Test
    fun anEmptyKeywordIsNotSearched() {
        val page = openSearch()
        val binding = page.dataBinding as ActivitySearchBinding
        // Blank text plus the IME search action is the path that must not start a search. The
        // result therefore stays null and the history tags stay visible.
        binding.etSearch.setText("")
        binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, (page.viewModel as SearchViewModel).articleResult.value)
        assertEquals(View.VISIBLE, binding.flowLayout.visibility)
    }

    @Test
    fun aPullToRefreshBeforeAnySearchJustEnds() {
        val page = openSearch()
        val binding = page.dataBinding as ActivitySearchBinding
        // autoRefresh returns true when it begins a refresh. With no keyword searched yet, the
        // refresh ends by itself, the state goes back to None, and still no result has been set.
        assertTrue(binding.srlLayout.autoRefresh())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RefreshState.None, binding.srlLayout.state)
        assertEquals(null, (page.viewModel as SearchViewModel).articleResult.value)
    }
}
