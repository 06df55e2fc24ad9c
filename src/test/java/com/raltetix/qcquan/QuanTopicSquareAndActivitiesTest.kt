package com.raltetix.qcquan

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.obdatia.zsyb.AheadNews2Application
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.idleUntilThenIdle as waitUntil
import com.raltetix.core.layOut
import com.raltetix.core.routeFrom
import com.raltetix.qcquan.activity.ActivityDetailActivity
import com.raltetix.qcquan.activity.ActivityListActivity
import com.raltetix.qcquan.activity.SearchActivity
import com.raltetix.qcquan.activity.SearchMoreActivity
import com.raltetix.qcquan.activity.TopicActivity
import com.raltetix.qcquan.activity.TopicDetailActivity
import com.raltetix.qcquan.adapter.ActivityListAdapter
import com.raltetix.qcquan.adapter.TopicListAdapter
import com.raltetix.qcquan.databinding.ActivityQuanziSearchBinding
import com.raltetix.qcquan.databinding.ActivitySearchMoreBinding
import com.raltetix.qcquan.fragment.ActivityListFragment
import com.raltetix.qcquan.fragment.TopicListFragment
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.MediaData
import server.MediaEndpoints
import server.StandInServer

/** The topic square, the activity list and the "more results" page of the circle's search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AheadNews2Application::class)
class QuanTopicSquareAndActivitiesTest {

    @get:Rule
    val screens = Screens()

    private lateinit var data: MediaData

    @Before
    fun setUp() {
        val store = StandInServer.start().store
        data = MediaEndpoints.data(store)
        ApiManager.getInstance().register(BaseApplication.instance)
        routeFrom(BaseApplication.instance)
    }

    /**
     * Seeds a topic with empty image and description and zero counts.
     */
    private fun topic(id: Int, name: String) =
        data.putTopic(mapOf("id" to id, "name" to name, "image" to "", "description" to "", "momentCount" to 0, "readCount" to 0))

    /** Opens a route the way the home modules do, from the application, and returns the intent it started. */
    private fun route(path: String) = ARouter.getInstance().build(path).navigation(BaseApplication.instance).let {
        // navigation's own return value is dropped, and the intent the shadow application recorded
        // is returned in its place.
        shadowOf(BaseApplication.instance).nextStartedActivity
    }

    @Test
    fun theTopicSquareListsTopicsAndARowOpensTheTopic() {
        topic(7901, "Otters at dusk")
        val intent = route("/quanzi/TopicActivity")
        assertEquals(TopicActivity::class.java.name, intent.component!!.className)
        val square = screens.open(TopicActivity::class.java, intent).setup().get()
        // The fragment and its view only appear after loading, so list() looks them up afresh each
        // time and gives null until they exist.
        fun list() = square.supportFragmentManager.fragments.filterIsInstance<TopicListFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        // == true turns a missing list or adapter into false, so waiting carries on.
        waitUntil { (list()?.adapter as TopicListAdapter?)?.items?.any { it.id == 7901 } == true }
        val rows = list()!!
        // Other topics may come before the seeded one, so its position is looked up by id.
        val index = (rows.adapter as TopicListAdapter).items.indexOfFirst { it.id == 7901 }
        // A 20,000-pixel layout makes sure the row at that index is bound.
        layOut(rows, 20000)
        rows.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        val next = shadowOf(square).nextStartedActivity
        assertEquals(TopicDetailActivity::class.java.name, next.component!!.className)
        // A default of 0 means a missing extra fails the check and is not taken for an id.
        assertEquals(7901, next.getIntExtra("INTENT_ID", 0))
    }

    @Test
    fun theActivityListListsActivitiesAndARowOpensItsDetail() {
        // The window from beginTime to endTime contains the present, so the activity is current.
        data.putActivity(mapOf("id" to 7911, "name" to "River clean-up", "image" to "", "description" to "", "detail" to "",
            "beginTime" to "2000-01-01 00:00:00", "endTime" to "2999-01-01 00:00:00", "scope" to 500, "frequencyType" to 1,
            "location" to mapOf("address" to "Old bridge", "coord" to listOf(0.0, 0.0))))
        val intent = route("/quanzi/ActivityListActivity")
        assertEquals(ActivityListActivity::class.java.name, intent.component!!.className)
        val screen = screens.open(ActivityListActivity::class.java, intent).setup().get()
        fun list() = screen.supportFragmentManager.fragments.filterIsInstance<ActivityListFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        fun row(rows: RecyclerView) = (0 until rows.adapter!!.itemCount).mapNotNull { rows.findViewHolderForAdapterPosition(it)?.itemView }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_activity_name).text.toString() == "River clean-up" }
        // Waiting needs both a non-empty adapter and a bound row showing "River clean-up". The
        // layout inside the check binds the rows before they are searched.
        waitUntil { list()?.adapter?.let { it.itemCount > 0 } == true && list()!!.let { layOut(it, 20000); row(it) } != null }
        val shown = row(list()!!)!!
        // The activity has no participants, so the count reads "参与人数:0".
        assertEquals("参与人数:0", shown.findViewById<TextView>(R.id.tv_participant_count).text.toString())
        shown.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ActivityDetailActivity::class.java.name, next.component!!.className)
        assertEquals(7911, next.getIntExtra("INTENT_ID", 0))
    }

    @Test
    fun moreTopicResultsOpenFromTheSearchOnTheirOwnPage() {
        topic(7921, "Ptarmigan tracks")
        topic(7922, "Ptarmigan in snow")
        topic(7923, "Ptarmigan calls")
        val search = screens.open(SearchActivity::class.java).setup().get()
        val binding = search.dataBinding as ActivityQuanziSearchBinding
        binding.searchInput.setText("Ptarmigan")
        // Pressing Enter runs the search for "Ptarmigan".
        binding.searchInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // The results list has to be visible and hold rows before it is laid out.
        waitUntil { binding.recyclerView.visibility == View.VISIBLE && binding.recyclerView.adapter!!.itemCount > 0 }
        layOut(binding.recyclerView, 20000)
        // Every row is bound, and the section is found by its title "话题".
        val section = (0 until binding.recyclerView.adapter!!.itemCount).map { binding.recyclerView.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.tv_title).text.toString() == "话题" }
        // Tapping tv_more in that section is what opens SearchMoreActivity.
        section.findViewById<View>(R.id.tv_more).performClick()
        val next = shadowOf(search).nextStartedActivity
        assertEquals(SearchMoreActivity::class.java.name, next.component!!.className)
        // The started intent carries the keyword and section over to the "more results" page.
        val more = screens.open(SearchMoreActivity::class.java, next).setup().get()
        val list = (more.dataBinding as ActivitySearchMoreBinding).recyclerView
        waitUntil { (list.adapter as TopicListAdapter).items.isNotEmpty() }
        // The three topics come back in the order they were seeded, 7921 to 7923.
        assertEquals(listOf(7921, 7922, 7923), (list.adapter as TopicListAdapter).items.map { it.id })
        assertTrue((list.adapter as TopicListAdapter).items.all { it.name.startsWith("Ptarmigan") })
    }
}
