/*
 * Exercises the circle's main jobs end to end under Robolectric: the moments on the circle home,
 * publishing, commenting, topics, following and shielding. Each test seeds a fresh StandInServer
 * store through MediaData, signs the first user in by token and opens real screens through the
 * screens rule. It then waits with waitUntil for the network-driven state before asserting. Where
 * it matters, a result is checked twice: on the screen that made the change, and in the store or
 * on another screen that reads it back. setUp here sets only the token, with no member profiles
 * and no user info.
 */
package com.raltetix.qcquan

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obdatia.zsyb.AheadNews2Application
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.idleUntilThenIdle as waitUntil
import com.raltetix.core.layOut
import com.raltetix.core.manager.UserManager
import com.raltetix.qcquan.activity.MemberHomeActivity
import com.raltetix.qcquan.activity.MomentDetailActivity
import com.raltetix.qcquan.activity.MyFanFollowActivity
import com.raltetix.qcquan.activity.PublishActivity
import com.raltetix.qcquan.activity.SettingActivity
import com.raltetix.qcquan.activity.ShieldMomentActivity
import com.raltetix.qcquan.activity.TopicDetailActivity
import com.raltetix.qcquan.adapter.MemberListAdapter
import com.raltetix.qcquan.adapter.MomentListAdapter
import com.raltetix.qcquan.adapter.QuanZiAdapter
import com.raltetix.qcquan.adapter.ShieldMomentAdapter
import com.raltetix.qcquan.databinding.ActivityMemberHomeBinding
import com.raltetix.qcquan.databinding.ActivityMomentDetailBinding
import com.raltetix.qcquan.databinding.ActivityPublishBinding
import com.raltetix.qcquan.databinding.ActivityQuanziSettingBinding
import com.raltetix.qcquan.databinding.ActivityRecyclerviewListBinding
import com.raltetix.qcquan.fragment.MomentListFragment
import com.raltetix.qcquan.fragment.MyFollowFragment
import com.raltetix.qcquan.fragment.QuanZiFragment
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
import org.robolectric.shadows.ShadowDialog
import server.MediaData
import server.MediaEndpoints
import server.QuanEndpoints
import server.StandInServer
import server.Store

/** The circle's jobs, each through its screen against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AheadNews2Application::class)
class QuanCircleTest {

    /**
     * Opens each activity under test.
     */
    @get:Rule
    val screens = Screens()

    /**
     * The store of the server started in setUp; tests seed data in it and read outcomes from it.
     */
    private lateinit var store: Store
    private lateinit var data: MediaData
    /**
     * The signed-in user, whose token every request carries.
     */
    private lateinit var member: Store.User
    /**
     * The author of the seeded moments and the member who gets followed.
     */
    private lateinit var other: Store.User

    @Before
    fun setUp() {
        // A new server is started before every test, and only its store is kept.
        store = StandInServer.start().store
        data = MediaEndpoints.data(store)
        ApiManager.getInstance().register(BaseApplication.instance)
        // The phone number is a prefix plus the last eight digits of System.nanoTime, so 139 and
        // 12345678 give 13912345678; the prefixes 139 and 138 keep the two users apart.
        member = store.addUser("139" + System.nanoTime().toString().takeLast(8), "pw", mapOf("nickName" to "Ann"))
        other = store.addUser("138" + System.nanoTime().toString().takeLast(8), "pw", mapOf("nickName" to "Bob"))
        val t = store.issueToken(member)
        // Only the token is set here, and with it the screens act as Ann.
        UserManager.setToken(TokenBean(t["accessToken"] as String, "7200", t["refreshToken"] as String, "Bearer", ""))
    }

    /** The circle home as the protocol "Aheading://Plug-In/Circle" builds it (title and back-arrow arguments). */
    private fun openCircleHome(): QuanZiFragment {
        // A bare FragmentActivity hosts the circle home fragment.
        val activity = screens.open(FragmentActivity::class.java).setup().get()
        val fragment = QuanZiFragment().apply {
            arguments = Bundle().apply {
                putBoolean("INTENT_SHOW_TITLE", false)
                putBoolean("INTENT_SHOW_BACK_ARROWS", false)
                putString("INTENT_TITLE", "圈子")
            }
        }
        // commitNow adds the fragment synchronously, so requireView works as soon as this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * The cast is nullable because the list has no adapter until the fragment sets one, and
     * waitUntil polls this before that happens.
     */
    private fun homeAdapter(fragment: QuanZiFragment): QuanZiAdapter? =
        fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as QuanZiAdapter?

    @Test
    fun circleHomeListsTheMomentsOfTheServer() {
        data.addMoment(other, "Morning run by the river", 0, "", "")
        val fragment = openCircleHome()
        // Waits for the first load from the server to fill the moments.
        waitUntil { homeAdapter(fragment)?.moments?.isNotEmpty() == true }
        val adapter = homeAdapter(fragment)!!
        assertEquals("Morning run by the river", adapter.moments[0].content)
        // search row, module row, then the moments (no slides)
        assertEquals(adapter.moments.size + 2, adapter.itemCount)
    }

    @Test
    fun aPublishedMomentIsListedOnTheHome() {
        val activity = screens.open(PublishActivity::class.java).setup().get()
        val binding = activity.dataBinding as ActivityPublishBinding
        // Only the text is filled in; the publish click sends it, and the test waits for the
        // activity to finish.
        binding.editText.setText("First post in the circle")
        binding.listener!!.onPublishClick()
        waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // The first stored moment must be the published one, credited to Ann.
        assertEquals("First post in the circle", data.moments()[0]["content"])
        assertEquals(member.id, data.moments()[0]["memberId"])

        // A new circle home loads the published moment back from the server.
        val fragment = openCircleHome()
        waitUntil { homeAdapter(fragment)?.moments?.isNotEmpty() == true }
        assertEquals("First post in the circle", homeAdapter(fragment)!!.moments[0].content)
    }

    @Test
    fun aCommentIsStoredFromTheMomentPage() {
        val id = data.addMoment(other, "Who joins on Sunday?", 0, "", "")
        // Bob's moment is opened on its detail page through INTENT_ID.
        val intent = Intent(BaseApplication.instance, MomentDetailActivity::class.java).putExtra("INTENT_ID", id)
        val activity = screens.open(MomentDetailActivity::class.java, intent).setup().get()
        val binding = activity.dataBinding as ActivityMomentDetailBinding
        // countText reads Bob once the detail has loaded; waiting for it keeps the comment click
        // after the load.
        waitUntil { binding.countText.text.toString() == "Bob" }
        assertEquals("Bob", binding.countText.text.toString())

        // The comment click raises a dialog, and its input and send button are used directly.
        binding.listener!!.onCommentClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.EditText>(R.id.etContent)!!.setText("Me!")
        dialog.findViewById<View>(R.id.tv_send)!!.performClick()
        // Sending does not finish at once, so the test waits for the store to hold the comment.
        waitUntil { data.comments(id).isNotEmpty() }
        assertEquals("Me!", data.comments(id)[0]["comment"])
        assertEquals(member.id, data.comments(id)[0]["memberId"])
    }

    @Test
    fun aTopicListsItsMoments() {
        // Topic 77 gets one moment inside it and one moment outside it, filed under topic 0.
        data.putTopic(mapOf("id" to 77, "name" to "Rivers", "image" to "", "description" to "", "momentCount" to 0, "readCount" to 0))
        data.addMoment(other, "The river is high", 77, "", "")
        data.addMoment(other, "Not about rivers", 0, "", "")
        val intent = Intent(BaseApplication.instance, TopicDetailActivity::class.java).putExtra("INTENT_ID", 77)
        val activity = screens.open(TopicDetailActivity::class.java, intent).setup().get()
        fun list() = activity.supportFragmentManager.fragments.filterIsInstance<MomentListFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as MomentListAdapter?
        waitUntil { list()?.items?.isNotEmpty() == true }
        // Only the moment filed under topic 77 may be listed.
        assertEquals(listOf("The river is high"), list()!!.items.map { it.content })
    }

    @Test
    fun aFollowShowsInTheFollowList() {
        // Bob's member profile, read by his home page.
        data.putMember(mapOf("id" to other.id, "nickName" to "Bob", "image" to "", "signature" to ""))
        val home = screens.open(MemberHomeActivity::class.java,
            Intent(BaseApplication.instance, MemberHomeActivity::class.java).putExtra("INTENT_MEMBER_ID", other.id)).setup().get()
        val homeBinding = home.dataBinding as ActivityMemberHomeBinding
        // Waits until the follow state has loaded and reads 关注 before toggling it.
        waitUntil { homeBinding.tvFollow.text.toString() == "关注" }
        homeBinding.listener!!.toggleFollow()
        waitUntil { homeBinding.tvFollow.text.toString() == "已关注" }
        assertEquals("已关注", homeBinding.tvFollow.text.toString())

        // Ann's fan and follow pages are opened with INTENT_PAGE_NUMBER 1, and the list of their
        // MyFollowFragment must hold exactly Bob.
        val follows = screens.open(MyFanFollowActivity::class.java,
            Intent(BaseApplication.instance, MyFanFollowActivity::class.java)
                .putExtra("INTENT_MEMBER_ID", member.id).putExtra("INTENT_PAGE_NUMBER", 1)).setup().get()
        fun list() = follows.supportFragmentManager.fragments.filterIsInstance<MyFollowFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as MemberListAdapter?
        waitUntil { list()?.items?.isNotEmpty() == true }
        assertEquals(listOf(other.id), list()!!.items.map { it.id })
    }

    @Test
    fun aMomentShieldedFromTheHomeShowsInTheSettings() {
        // Bob's moment is the only one, so it sits at adapter position 2, after the search row and
        // the module row.
        val id = data.addMoment(other, "Loud ad", 0, "", "")
        val fragment = openCircleHome()
        waitUntil { homeAdapter(fragment)?.moments?.isNotEmpty() == true }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        layOut(list, 20000)
        // The close icon of that row raises the CommonDialog menu.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.iv_close)!!.performClick()
        val menu = ShadowDialog.getLatestDialog() as CommonDialog
        val items = menu.findViewById<RecyclerView>(R.id.recyclerView)!!
        layOut(items, 20000)
        items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()   // 对此动态不感兴趣
        // First the store must record the shield, and then the home list must drop the moment.
        waitUntil { QuanEndpoints.shielded(store, member.id).isNotEmpty() }
        assertEquals(listOf(id), QuanEndpoints.shielded(store, member.id))
        waitUntil { homeAdapter(fragment)!!.moments.none { it.id == id } }
        assertTrue(homeAdapter(fragment)!!.moments.none { it.id == id })

        // The settings are opened directly here, not through the member home.
        val settings = screens.open(SettingActivity::class.java).setup().get()
        (settings.dataBinding as ActivityQuanziSettingBinding).settingListener!!.onClItemOneClick()
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(ShieldMomentActivity::class.java.name, next.component!!.className)
        val shield = screens.open(ShieldMomentActivity::class.java, next).setup().get()
        val shieldList = (shield.dataBinding as ActivityRecyclerviewListBinding).recyclerView
        // The shield list, loaded from the server, must show the moment by its content.
        waitUntil { (shieldList.adapter as ShieldMomentAdapter?)?.items?.isNotEmpty() == true }
        assertEquals(listOf("Loud ad"), (shieldList.adapter as ShieldMomentAdapter).items.map { it.content })
    }
}
