/*
 * Opens the question search the way a user reaches it, then checks the results and the history
 * table it shares with the news search. openSearchFromTheQuestionTab adds the question tab
 * fragment to a bare host and waits for its config. It then clicks the title bar's search icon and
 * builds WZSearchActivity from the intent that click started. chips reads the history words shown
 * in the flow layout. titles binds each adapter row by hand to read its title, so it does not
 * depend on which rows are laid out. Searches run asynchronously, so every check waits on the view
 * model's loading state and on the DAO.
 */
package com.raltetix.modulehome

import android.content.Intent
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.idleUntil
import com.raltetix.modulehome.activity.WZSearchActivity
import com.raltetix.modulehome.databinding.ActivityWzSearchBinding
import com.raltetix.modulehome.fragment.WZHomeFragment
import com.raltetix.modulehome.helper.ProtocolFragmentHelper
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.SearchHistoryItem
import com.raltetix.request.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.QuestionAndVideoData
import server.QuestionAndVideoEndpoints
import server.StandInServer

/**
 * The Q&A (问政) search, opened from the question tab's search icon: a search lists the questions
 * that hold the word and the word enters the search history, which the news search shares (table
 * history_search: the Q&A's words are type 1, the news search's type 0). Each test clears the type 1
 * words at its start and end and waits until each search it starts has written its word.
 */
@RunWith(RobolectricTestRunner::class)
class HomeQuestionSearchTest {

    @get:Rule
    val screens = Screens()

    private val app = BaseApplication.instance
    /**
     * A getter rather than a stored value, so each use asks AppDatabase for its DAO again.
     */
    private val history get() = AppDatabase.getInstance(app).searchHistoryDao()
    /**
     * Set in setUp from the shared store; the tests add their questions through it.
     */
    private lateinit var questions: QuestionAndVideoData

    @Before
    fun setUp() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(app)
        questions = QuestionAndVideoEndpoints.data(store)
        history.deleteTypeOneHistory()
    }

    @After
    fun clearHistory() {
        history.deleteTypeOneHistory()
    }

    /**
     * Every wait in this class passes the same 20_000 limit to idleUntil.
     */
    private fun waitFor(condition: () -> Boolean) = idleUntil(20_000, condition)

    /** The search page that the question tab's search icon opens. */
    private fun openSearchFromTheQuestionTab(): Pair<Intent, WZSearchActivity> {
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        // The theme is set before the fragment is added, so the tab's views inflate under an
        // AppCompat theme.
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // The protocol URI selects the question tab; the cast fails at once if the URI yields
        // another fragment.
        val tab = ProtocolFragmentHelper.createFragmentFromProtocolUri("Aheading://Plug-In/Question", true, false) as WZHomeFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // the tab's own loading is over before its search opens
        waitFor { tab.viewModel.config.value != null }
        // the title bar (after the status bar's spacer): back, title, search
        val titleBar = (tab.requireView() as ViewGroup).getChildAt(1) as ViewGroup
        // Draining the queue means the next intent read can only come from the search icon's
        // click.
        while (shadowOf(host).nextStartedActivity != null) { /* drop what the tab's loading started */ }
        titleBar.getChildAt(2).performClick()
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so also keeps the intent while the
        // condition consumes it.
        waitFor { shadowOf(host).nextStartedActivity?.also { started = it } != null }
        assertEquals(WZSearchActivity::class.java.name, started!!.component?.className)
        // The search activity is built from the very intent the click started, so it gets the
        // extras the tab put in.
        return started!! to screens.open(WZSearchActivity::class.java, started).setup().get()
    }

    /**
     * Every flow layout child is cast to TextView; a child of any other type would fail the cast.
     */
    private fun chips(binding: ActivityWzSearchBinding): List<String> =
        (0 until binding.flowLayout.childCount).map { (binding.flowLayout.getChildAt(it) as TextView).text.toString() }

    /**
     * A fresh holder is created and bound for each position, so every row is read whether or not
     * the list has laid it out.
     */
    private fun titles(list: RecyclerView): List<String> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.tv_title).text.toString()
        }
    }

    @Test
    fun aSearchListsTheQuestionsWithTheWordAndTheWordStaysInTheHistory() {
        // The -6101 suffix keeps these questions apart from others in the shared store. Only the
        // first question holds the word that is searched.
        questions.addQuestion("路灯不亮-6101", "晚上很黑", 1, null, 0)
        questions.addQuestion("噪音扰民-6101", "工地夜间施工", 2, null, 0)
        val (intent, search) = openSearchFromTheQuestionTab()
        val binding = search.dataBinding as ActivityWzSearchBinding

        binding.etSearch.setText("路灯不亮-6101")
        // An Enter key press on the box starts the search, as the keyboard action would.
        binding.etSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // the answer lists the question, then writes the word to the history and shows it
        waitFor { search.viewModel.loading.value == false && history.listRecentTypeOneContents().isNotEmpty() }
        // Exactly one type 1 word is expected, because setUp cleared the others.
        assertEquals(listOf("路灯不亮-6101"), history.listRecentTypeOneContents())
        // a list row puts the question's type icon (an image span) ahead of its title
        val found = titles(binding.rvSearch)
        assertEquals(1, found.size)
        assertTrue(found.single().endsWith("路灯不亮-6101"))
        assertEquals("路灯不亮-6101", chips(binding).first())

        // the search page opened again lists the word, and a tap on it searches it
        val again = screens.open(WZSearchActivity::class.java, Intent(intent)).setup().get()
        val againBinding = again.dataBinding as ActivityWzSearchBinding
        assertEquals(listOf("路灯不亮-6101"), chips(againBinding))
        // Tapping a chip fills the box with its word and searches it at once.
        againBinding.flowLayout.getChildAt(0).performClick()
        assertEquals("路灯不亮-6101", againBinding.etSearch.text.toString())
        waitFor { again.viewModel.loading.value == false && (againBinding.rvSearch.adapter?.itemCount ?: 0) > 0 }
        assertTrue(titles(againBinding.rvSearch).single().endsWith("路灯不亮-6101"))
        // the repeated word is written again (history lists it once) before the test ends
        waitFor { history.listRecentTypeOneContents() == listOf("路灯不亮-6101") && again.viewModel.searchResult.value != null }
    }

    @Test
    fun theQuestionHistoryListsAndClearsOnlyTheQuestionWords() {
        // deleteAll wipes both types, so the table holds exactly the two rows inserted next.
        history.deleteAll()
        history.insert(SearchHistoryItem().apply { content = "新闻词-6102"; type = 0 })
        history.insert(SearchHistoryItem().apply { content = "问政词-6102"; type = 1 })
        val (_, search) = openSearchFromTheQuestionTab()
        val binding = search.dataBinding as ActivityWzSearchBinding
        // Only the type 1 word becomes a chip; the type 0 word is left out.
        assertEquals(listOf("问政词-6102"), chips(binding))

        // the clear-history text, after the search box, the close icon and the empty-state view
        (binding.root as ViewGroup).getChildAt(4).performClick()
        assertEquals(0, binding.flowLayout.childCount)
        assertTrue(history.listRecentTypeOneContents().isEmpty())
        // The news word survives the clear, so clearing removes type 1 rows only.
        assertEquals(listOf("新闻词-6102"), history.listRecentContents())
        // Removes the type 0 row as well, because clearHistory deletes only type 1 rows.
        history.deleteAll()
    }
}
