/*
 * Checks the publish screen's contact, topic and place pickers. Each shows a first page of 20
 * rows, adds the next page when its list is scrolled to the end and pulled up, and replaces its
 * rows when a keyword is searched. setUp signs in a fresh member and marks the active network as
 * having internet capability. picker opens PublishActivity, triggers one picker from its binding,
 * and opens the activity that was recorded as started for a result. Tests seed data, open a
 * picker, then repeat search and scrollToTheEndAndPullUp, polling with assertTickUntil until the
 * adapter reaches the expected rows.
 */
package com.raltetix.qcquan

import android.Manifest
import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.obdatia.zsyb.AheadNews2Application
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.assertTickUntil
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.layOut
import com.raltetix.core.manager.UserManager
import com.raltetix.qcquan.activity.PublishActivity
import com.raltetix.qcquan.activity.SelectContactActivity
import com.raltetix.qcquan.activity.SelectLocationActivity
import com.raltetix.qcquan.activity.SelectTopicActivity
import com.raltetix.qcquan.adapter.ContactAdapter
import com.raltetix.qcquan.adapter.SelectLocationAdapter
import com.raltetix.qcquan.adapter.TopicListAdapter
import com.raltetix.qcquan.databinding.ActivityPublishBinding
import com.raltetix.qcquan.databinding.ActivitySelectListBinding
import com.raltetix.qcquan.request.bean.LocationItem
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.MediaData
import server.MediaEndpoints
import server.StandInServer
import server.Store

/** The publish screen's @member, topic and place pickers: their lists page as they are scrolled, and a keyword narrows them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AheadNews2Application::class)
class QuanPickerPagingTest {

    /**
     * Every activity in these tests, the publish screen included, is opened through this rule.
     */
    @get:Rule
    val screens = Screens()

    /**
     * store holds the accounts; data holds follows, member profiles and topics on the same store;
     * member is the signed-in account.
     */
    private lateinit var store: Store
    private lateinit var data: MediaData
    private lateinit var member: Store.User

    @Before
    fun setUp() {
        // A new server starts for each test, so follows and profiles from other tests are not
        // present.
        store = StandInServer.start().store
        data = MediaEndpoints.data(store)
        ApiManager.getInstance().register(BaseApplication.instance)
        // A "128" prefix plus the last 8 digits of nanoTime gives each run a new account name.
        member = store.addUser("128" + System.nanoTime().toString().takeLast(8), "pw", mapOf("nickName" to "Ann"))
        val t = store.issueToken(member)
        // Signs in as member by placing the issued tokens and the user info in UserManager.
        UserManager.setToken(TokenBean(t["accessToken"] as String, "7200", t["refreshToken"] as String, "Bearer", ""))
        UserManager.setUserInfo(Gson().fromJson(Gson().toJson(mapOf("id" to member.id, "nickName" to "Ann")), UserInfoBean::class.java))
        // the contact picker asks only while the device is online
        val connectivity = BaseApplication.instance.getSystemService(ConnectivityManager::class.java)
        // The active network's capabilities get NET_CAPABILITY_INTERNET, so the device counts as
        // online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /**
     * Ids of the topics added by the topic test; empty unless that test ran.
     */
    private var topicIds = emptyList<Int>()

    /** The topics of this class would push the other classes' topics off the topic list's first page. */
    @After
    fun tearDown() {
        // Runs after every test, even one that failed, and does nothing when the list is empty.
        topicIds.forEach { data.removeTopic(it) }
    }

    /** The picker that [open] starts from the publish screen. */
    private fun <T : Activity> picker(type: Class<T>, open: (ActivityPublishBinding) -> Unit): T {
        // The publish screen is opened fresh each time; the open callback clicks the picker's
        // entry on its binding.
        val publish = screens.open(PublishActivity::class.java).setup().get()
        open(publish.dataBinding as ActivityPublishBinding)
        // Robolectric records the intent that was started for a result instead of launching it, so
        // the picker is opened with that intent.
        return screens.open(type, shadowOf(publish).nextStartedActivityForResult.intent).setup().get()
    }

    /** Scrolls the picker's list to its end and pulls it on up, as a finger does to load the next page. */
    private fun scrollToTheEndAndPullUp(picker: Activity, binding: ActivitySelectListBinding) {
        // Layout gives the list a height, so that scrollBy can move it.
        layOut(picker.window.decorView)
        // Scrolling far past any list's length leaves it at its last row.
        binding.recyclerView.scrollBy(0, 1_000_000)
        val time = SystemClock.uptimeMillis()
        // Down at y 1500, moves to 1000 and 600, up at 600, all at x 500 with one event time: a
        // 900 px upward drag on the refresh layout.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 1500f, MotionEvent.ACTION_MOVE to 1000f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f)) {
            binding.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 500f, y, 0))
        }
        // Idling the main looper runs the work that the pull posts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun search(binding: ActivitySelectListBinding, keyword: String) {
        binding.searchInput.setText(keyword)
        // The search starts on the Enter key-down event, not as the text changes.
        binding.searchInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    }

    @Test
    fun theMemberPickerPagesOnesContactsAndAKeywordNarrowsThem() {
        // 22 followed accounts without a circle profile, then two members (only profiles reach the recommended friends)
        val names = List(22) { "" } + listOf("Dora", "Doris")
        names.forEachIndexed { i, name ->
            val contact = store.addUser("127" + System.nanoTime().toString().takeLast(6) + "%02d".format(i), "pw", mapOf("nickName" to name))
            if (name.isNotEmpty()) data.putMember(mapOf("id" to contact.id, "nickName" to name, "image" to "", "signature" to ""))
            // Every account, with or without a profile, is followed by member.
            data.follow(member, contact.id, true)
        }
        val picker = picker(SelectContactActivity::class.java) { it.listener!!.onContactClick() }
        val binding = (picker as BaseMVVMActivity<*>).dataBinding as ActivitySelectListBinding
        val contacts = binding.recyclerView.adapter as ContactAdapter
        // The first page holds 20 of the 24 contacts.
        assertTickUntil(20_000) { contacts.items.size == 20 }

        scrollToTheEndAndPullUp(picker, binding)
        // The pull brings in the other 4, and the full list keeps the order in which the accounts
        // were followed.
        assertTickUntil(20_000) { contacts.items.size == 24 }
        assertEquals(names, contacts.items.map { it.nickName })

        search(binding, "Dor")
        // The search replaces all 24 rows with the two matches.
        assertTickUntil(20_000) { contacts.items.map { it.nickName } == listOf("Dora", "Doris") }
    }

    @Test
    fun theTopicPickerPagesTheTopicsAKeywordFinds() {
        // Topic names "Lake grebe 01" through "Lake grebe 23".
        val names = (1..23).map { "Lake grebe %02d".format(it) }
        names.forEachIndexed { i, name ->
            data.putTopic(mapOf("id" to 796_300 + i, "name" to name, "image" to "", "description" to "", "momentCount" to 0, "readCount" to 0))
        }
        // Recorded so tearDown removes these topics even if an assertion below fails.
        topicIds = names.indices.map { 796_300 + it }
        val picker = picker(SelectTopicActivity::class.java) { it.listener!!.onTopicClick() }
        val binding = (picker as BaseMVVMActivity<*>).dataBinding as ActivitySelectListBinding
        val topics = binding.recyclerView.adapter as TopicListAdapter
        // Waits for the first load before searching, so the check below sees the search's rows.
        assertTickUntil(20_000) { topics.items.isNotEmpty() }

        search(binding, "Lake grebe")
        // The keyword matches all 23 topics, and the first page shows 20 of them.
        assertTickUntil(20_000) { topics.items.map { it.name } == names.take(20) }
        scrollToTheEndAndPullUp(picker, binding)
        // The pull adds the remaining 3, in order.
        assertTickUntil(20_000) { topics.items.size == 23 }
        assertEquals(names, topics.items.map { it.name })

        // a new keyword after paging lists its own first page
        search(binding, "Lake grebe 2")
        // "Lake grebe 2" matches only 20 through 23 (names.drop(19)), so four rows mean the list
        // was reset and not appended to.
        assertTickUntil(20_000) { topics.items.map { it.name } == names.drop(19) }
    }

    @Test
    fun thePlacePickerAddsTheNextPageOfPlacesItsSearchFinds() {
        // Location permissions are granted before the place picker opens.
        shadowOf(BaseApplication.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val picker = picker(SelectLocationActivity::class.java) { it.listener!!.onLocationClick() }
        val binding = picker.dataBinding as ActivitySelectListBinding
        val places = binding.recyclerView.adapter!!
        // the default city holds 22 places in a district (区); the first row is one's own location
        search(binding, "区")
        // Row 0 is one's own location, so 1 + 20 rows are the first page of places.
        assertTickUntil(20_000) { places.itemCount == 1 + 20 }
        scrollToTheEndAndPullUp(picker, binding)
        // After the pull, all 22 places follow the own-location row.
        assertTickUntil(20_000) { places.itemCount == 1 + 22 }

        layOut(binding.recyclerView, 20_000)
        // Position 22 is the last row, the 22nd place found.
        binding.recyclerView.findViewHolderForAdapterPosition(22)!!.itemView.performClick()
        // Clicking a place sets it as INTENT_DATA on the picker's result intent.
        assertEquals("天津音乐厅", (shadowOf(picker).resultIntent.getSerializableExtra("INTENT_DATA") as LocationItem).name)
    }

    @Test
    fun aNextPageOfPlacesIsAnnouncedAsInsertedAfterTheRowsAlreadyThere() {
        // The adapter stands alone, outside any RecyclerView; only its insert notifications are
        // checked.
        val adapter = SelectLocationAdapter(screens.open(FragmentActivity::class.java).setup().get())
        val inserted = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        // A place is a coordinate pair, a name and an empty third field.
        fun place(name: String) = LocationItem(doubleArrayOf(117.2, 39.1), name, "")
        // row 0 is one's own location, so the first page starts at row 1
        adapter.addLocations(listOf(place("a"), place("b")))
        adapter.addLocations(listOf(place("c"), place("d"), place("e")))
        // The first page is inserted as 2 rows at 1, and the second as 3 rows at 3, after the rows
        // already there.
        assertEquals(listOf(1 to 2, 3 to 3), inserted)
    }

    @Test
    fun aNewPlaceSearchShowsOnlyThePlacesItFinds() {
        shadowOf(BaseApplication.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val picker = picker(SelectLocationActivity::class.java) { it.listener!!.onLocationClick() }
        val binding = picker.dataBinding as ActivitySelectListBinding
        val places = binding.recyclerView.adapter!!
        search(binding, "区")
        // The first search fills the own-location row plus one page of 20.
        assertTickUntil(20_000) { places.itemCount == 1 + 20 }
        layOut(binding.recyclerView, 20_000)
        search(binding, "和平区")
        // A narrower keyword replaces those rows with its 5 matches instead of adding to them.
        assertTickUntil(20_000) { places.itemCount == 1 + 5 }
        layOut(binding.recyclerView, 20_000)
        // Rows 1 to 5 show the names in the order the search returns them.
        val shown = (1..5).map { binding.recyclerView.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_name)!!.text.toString() }
        assertEquals(listOf("五大道文化旅游区", "瓷房子", "滨江道", "西开教堂", "天津音乐厅"), shown)
    }
}
