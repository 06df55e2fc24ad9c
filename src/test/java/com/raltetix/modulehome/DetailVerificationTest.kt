/*
 * Tests the verification tab and the screens it opens, using the same Intents the tab itself
 * starts. setUp starts the server, registers ApiManager, takes the QuestionAndVideoData of the
 * store and empties its proves. dropProves empties it again after each test, so entries added by
 * one test never reach another's list or search. The tab is built from its protocol URI inside a
 * bare AppCompatActivity. Rows are bound into fresh holders with row, and started Intents are
 * collected with nextStarted. Every wait uses idleUntil with the limit 20_000.
 */
package com.raltetix.modulehome

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.idleUntil
import com.raltetix.core.routeFrom
import com.raltetix.modulehome.activity.VerificationDetailActivity
import com.raltetix.modulehome.activity.VerificationSearchActivity
import com.raltetix.modulehome.databinding.ActivityVerificationDetailBinding
import com.raltetix.modulehome.databinding.ActivityVerificationSearchBinding
import com.raltetix.modulehome.fragment.ConfirmFragment
import com.raltetix.modulehome.fragment.VerificationFragment
import com.raltetix.modulehome.helper.ProtocolFragmentHelper
import com.raltetix.request.ApiManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.QuestionAndVideoData
import server.QuestionAndVideoEndpoints
import server.StandInServer

/** The verification (帮办/辟谣) tab's detail page and its search, opened the way the tab opens them. */
@RunWith(RobolectricTestRunner::class)
class DetailVerificationTest {

    @get:Rule
    val screens = Screens()

    private val app = BaseApplication.instance
    /**
     * Tests add their entries here through addProve before the tab or search loads them.
     */
    private lateinit var proves: QuestionAndVideoData

    @Before
    fun setUp() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(app)
        proves = QuestionAndVideoEndpoints.data(store)
        // proves was emptied just now, so the first addProve in a test lands at index 0.
        proves.proves.clear()
        routeFrom(app)
    }

    @After
    fun dropProves() {
        proves.proves.clear()
    }

    private fun waitFor(condition: () -> Boolean) = idleUntil(20_000, condition)

    private fun verificationTab(): VerificationFragment {
        // The host only gives the fragment a container. Its theme is set before the fragment is
        // added, so the fragment's views are inflated under an AppCompat theme.
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // The cast fails if the helper maps this URI to another fragment type. commitNow adds the
        // tab at once, so requireView works as soon as this returns.
        val tab = ProtocolFragmentHelper.createFragmentFromProtocolUri("Aheading://Plug-In/Prove", true, false) as VerificationFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    /**
     * Creates a holder of the position's view type and binds it without attaching it, so rows can
     * be read or clicked before any layout.
     */
    private fun row(list: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    private fun nextStarted(): Intent {
        var started: Intent? = null
        // nextStartedActivity removes the Intent it returns, so each call to this method takes a
        // different started screen.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun aConfirmationOfTheTabOpensItsDetailAndItsArticle() {
        // addProve returns a map that is copied, given articleId 5201 and written back over index
        // 0. That index is the entry just added, because the list was emptied in setUp.
        val prove = proves.addProve("桥梁加固已完工", 1, "经核实，工程已验收").toMutableMap()
        prove["articleId"] = 5201
        proves.proves[0] = prove
        val tab = verificationTab()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) >= 3 }
        // floating title, confirmation title, then the confirmation
        row(list, 2).performClick()
        val started = nextStarted()
        assertEquals(VerificationDetailActivity::class.java.name, started.component?.className)

        // The Intent the tab started is opened as is, so the detail gets the same extras the tab
        // put into it.
        val page = screens.open(VerificationDetailActivity::class.java, started).setup().get()
        val binding = page.dataBinding as ActivityVerificationDetailBinding
        // The detail loads after it opens, so its reason text stays empty until the answer
        // arrives.
        waitFor { binding.reasonTextView.text.isNotEmpty() }
        assertEquals("桥梁加固已完工", binding.reasonTextView.text.toString())
        assertEquals("经核实，工程已验收", binding.tipTextView.text.toString())
        assertEquals("帮办", binding.nicknameTextView.text.toString())

        // A click on the loaded detail opens its article with the articleId set above.
        binding.rootLayout.performClick()
        val article = nextStarted()
        assertEquals(5201, article.getIntExtra("INTENT_KEY_ARTICLE_ID", 0))
    }

    @Test
    fun theAvatarOfADetailThatDidNotLoadOpensNothing() {
        // No entry has id 987654, so the detail never loads and the click below must start no
        // screen.
        val page = screens.open(VerificationDetailActivity::class.java,
            Intent(app, VerificationDetailActivity::class.java).putExtra("id", 987654).putExtra("state", 1)).setup().get()
        val binding = page.dataBinding as ActivityVerificationDetailBinding
        binding.rootLayout.performClick()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theSearchListsTheMatchesUnderTheConfirmAndTheRumourTab() {
        // Two entries contain 停水, one in state 1 and one in state 2, and 停电检修 matches neither.
        // Each tab should therefore show exactly one title.
        proves.addProve("停水通知属实", 1)
        proves.addProve("停水一周是谣言", 2)
        proves.addProve("停电检修", 1)
        val tab = verificationTab()
        tab.ClickHandler().openSearch()
        val search = screens.open(VerificationSearchActivity::class.java, nextStarted()).setup().get()
        val binding = search.dataBinding as ActivityVerificationSearchBinding

        binding.etKeyword.setText("停水")
        binding.etKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        fun shownTitles(): List<String>? {
            // Looks at the last ConfirmFragment that is not hidden. It returns null while there is
            // no such page, no view or no rows, so waitFor keeps polling until results have
            // arrived.
            val page = search.supportFragmentManager.fragments.lastOrNull { it is ConfirmFragment && !it.isHidden } ?: return null
            val list = page.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return null
            val count = list.adapter?.itemCount ?: 0
            return if (count == 0) null else (0 until count).map { row(list, it).findViewById<TextView>(R.id.tv_title).text.toString() }
        }
        waitFor { shownTitles() != null }
        assertEquals(listOf("停水通知属实"), shownTitles())

        // onContainerClick switches to the other tab. Its list must then hold only the state-2
        // match.
        search.SearchActionHandler().onContainerClick()
        waitFor { shownTitles() == listOf("停水一周是谣言") }
        assertEquals(listOf("停水一周是谣言"), shownTitles())
    }

    @Test
    fun aTabChangeAfterTwoSearchesShowsOneNewPage() {
        proves.addProve("停水通知属实", 1)
        proves.addProve("停水一周是谣言", 2)
        val tab = verificationTab()
        tab.ClickHandler().openSearch()
        val search = screens.open(VerificationSearchActivity::class.java, nextStarted()).setup().get()
        val binding = search.dataBinding as ActivityVerificationSearchBinding
        // Counts every ConfirmFragment, hidden ones included, so each page ever added is counted.
        fun pages() = search.supportFragmentManager.fragments.count { it is ConfirmFragment }

        binding.etKeyword.setText("停水")
        binding.etKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { pages() == 1 }
        // The same keyword is searched a second time, and that adds a second page rather than
        // reusing the first.
        binding.etKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { pages() == 2 }

        // After two searches, the tab change adds exactly one page, which makes three in all, not
        // one for each earlier search.
        search.SearchActionHandler().onContainerClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, pages())
        // the rumour tab is the one marked
        assertEquals(View.VISIBLE, binding.divider.visibility)
    }
}
