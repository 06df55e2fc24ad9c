/*
 * Runs one whole publish: a member is tagged with @, a topic and a place are picked, and the
 * moment is sent, then the stored record, the circle feed and the moment detail are each checked
 * for what was picked. setUp signs in Ann, gives Ann and Dora member profiles, reports the device
 * as online and grants location permissions. pickWith starts each picker from the intent the
 * publish screen started, lets a lambda choose a row through tapRow or search, and hands the
 * picker's result back to the publish screen. Every wait polls with idleUntilThenIdle, so posted
 * work and server replies run before the next step.
 */
package com.raltetix.qcquan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.view.KeyEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.obdatia.zsyb.AheadNews2Application
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.idleUntilThenIdle
import com.raltetix.core.layOut
import com.raltetix.core.manager.UserManager
import com.raltetix.qcquan.activity.MomentDetailActivity
import com.raltetix.qcquan.activity.PublishActivity
import com.raltetix.qcquan.activity.SelectContactActivity
import com.raltetix.qcquan.activity.SelectLocationActivity
import com.raltetix.qcquan.activity.SelectTopicActivity
import com.raltetix.qcquan.adapter.QuanZiAdapter
import com.raltetix.qcquan.databinding.ActivityMomentDetailBinding
import com.raltetix.qcquan.databinding.ActivityPublishBinding
import com.raltetix.qcquan.databinding.ActivitySelectListBinding
import com.raltetix.qcquan.fragment.QuanZiFragment
import com.raltetix.qcquan.widget.AtUserForegroundColorSpan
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.MediaData
import server.MediaEndpoints
import server.StandInServer
import server.Store

/** The publish screen's pickers (@member, topic, place) and a moment published with what they picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AheadNews2Application::class)
class QuanPublishPickersTest {

    @get:Rule
    val screens = Screens()

    private lateinit var data: MediaData
    private lateinit var member: Store.User
    private lateinit var other: Store.User

    @Before
    fun setUp() {
        // The store is only needed here, to create the two users and issue a token.
        val store = StandInServer.start().store
        data = MediaEndpoints.data(store)
        ApiManager.getInstance().register(BaseApplication.instance)
        member = store.addUser("133" + System.nanoTime().toString().takeLast(8), "pw", mapOf("nickName" to "Ann"))
        // Dora gets a different prefix ("132" rather than "133") so her account name differs from
        // Ann's even when both take the same nanoTime digits.
        other = store.addUser("132" + System.nanoTime().toString().takeLast(8), "pw", mapOf("nickName" to "Dora"))
        data.putMember(mapOf("id" to member.id, "nickName" to "Ann", "image" to "", "signature" to ""))
        // Both users get a member profile. Dora's is the one the contact picker lists.
        data.putMember(mapOf("id" to other.id, "nickName" to "Dora", "image" to "", "signature" to ""))
        val t = store.issueToken(member)
        UserManager.setToken(TokenBean(t["accessToken"] as String, "7200", t["refreshToken"] as String, "Bearer", ""))
        UserManager.setUserInfo(Gson().fromJson(Gson().toJson(mapOf("id" to member.id, "nickName" to "Ann")), UserInfoBean::class.java))
        // the contact picker asks only while the device is online
        val connectivity = BaseApplication.instance.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Location is granted up front so the place picker can search without asking for
        // permission.
        shadowOf(BaseApplication.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** Opens the picker that [open] starts from the publish screen, lets [pick] choose in it and hands its answer back. */
    private fun <T : Activity> pickWith(publish: PublishActivity, type: Class<T>, open: () -> Unit, pick: (T) -> Unit) {
        open()
        // This takes the intent the click just started for a result. The class check that follows
        // makes sure the click opened the picker that was asked for.
        val started = shadowOf(publish).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component!!.className)
        val picker = screens.open(type, started.intent).setup().get()
        pick(picker)
        // A pick has to close the picker, or there would be no result to deliver.
        assertTrue(picker.isFinishing)
        // receiveResult delivers the picker's result code and intent to the publish screen,
        // matched against the intent that started the picker. Idling afterwards lets the publish
        // screen apply the pick to its views.
        shadowOf(publish).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the picker's list to show a row whose [id] text is [text], and taps it. */
    private fun tapRow(binding: ActivitySelectListBinding, id: Int, text: String) {
        val list = binding.recyclerView
        // Each call lays the list out 20,000 pixels tall so every position is bound. mapNotNull
        // skips positions that still have no view, and the first row whose TextView with that id
        // shows the text is returned.
        fun row() = list.let { layOut(it, 20_000); (0 until it.adapter!!.itemCount).mapNotNull { i -> it.findViewHolderForAdapterPosition(i)?.itemView } }
            .firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }
        idleUntilThenIdle(20_000) { row() != null }
        // The row is looked up again, because the layout inside row() may have rebound the views
        // that were found while waiting.
        row()!!.performClick()
    }

    private fun search(binding: ActivitySelectListBinding, keyword: String) {
        binding.searchInput.setText(keyword)
        binding.searchInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    }

    @Test
    fun aMomentPublishedWithAPickedMemberTopicAndPlaceShowsThemInTheFeed() {
        data.follow(member, other.id, true)
        data.putTopic(mapOf("id" to 7951, "name" to "Pond moorhens", "image" to "", "description" to "", "momentCount" to 0, "readCount" to 0))
        val publish = screens.open(PublishActivity::class.java).setup().get()
        val binding = publish.dataBinding as ActivityPublishBinding
        binding.editText.setText("By the pond ")
        // With the cursor at the end of the text, the @name and #topic# the pickers insert follow
        // "By the pond ".
        binding.editText.setSelection(binding.editText.length())

        pickWith(publish, SelectContactActivity::class.java, { binding.listener!!.onContactClick() }) {
            tapRow(it.dataBinding as ActivitySelectListBinding, R.id.tv_name, "Dora")
        }
        pickWith(publish, SelectTopicActivity::class.java, { binding.listener!!.onTopicClick() }) {
            val list = it.dataBinding as ActivitySelectListBinding
            // "Pond moor" narrows the topic list, so the seeded topic shows up even when other
            // topics fill the first page.
            search(list, "Pond moor")
            tapRow(list, R.id.tv_topic_name, "Pond moorhens")
        }
        pickWith(publish, SelectLocationActivity::class.java, { binding.listener!!.onLocationClick() }) {
            val list = it.dataBinding as ActivitySelectListBinding
            search(list, "站")
            // the city limit keeps the default city's stations only
            idleUntilThenIdle(20_000) { list.recyclerView.adapter!!.itemCount == 3 }
            tapRow(list, R.id.tv_name, "天津西站")
        }
        assertEquals("天津西站", binding.locationView.text.toString())
        // The text is trimmed because the inserted tags may leave spacing at the end.
        assertEquals("By the pond @Dora #Pond moorhens#", binding.editText.text.toString().trim())

        binding.listener!!.onPublishClick()
        // The publish screen finishes itself once the send has gone through, so its finishing
        // marks the end of publishing.
        idleUntilThenIdle(20_000) { publish.isFinishing }
        // The first record of data.moments() is taken as the moment just published, and its
        // memberId, topicId and location are checked against the picks.
        val moment = data.moments()[0]
        assertEquals(member.id, moment["memberId"])
        assertEquals(7951, moment["topicId"])
        assertEquals("天津西站", moment["location"])

        val host = screens.open(FragmentActivity::class.java).setup().get()
        val home = QuanZiFragment().apply { arguments = Bundle().apply { putString("INTENT_TITLE", "圈子") } }
        // commitNow attaches the fragment at once, so requireView() has a view on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val feed = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The feed is ready once the adapter's first moment is the one just published.
        idleUntilThenIdle(20_000) { (feed.adapter as QuanZiAdapter?)?.moments?.firstOrNull()?.id == moment["id"] }
        layOut(feed, 20_000)
        // Position 2 is the first moment, because with no slides the feed's rows are search,
        // module list, then moments.
        val shown = feed.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.tv_content).text
        assertEquals("By the pond @Dora #Pond moorhens#", shown.toString().trim())
        // The @Dora span carries Dora's id as a string, so tapping it can identify the user.
        assertEquals(listOf(other.id.toString()), (shown as Spanned).getSpans(0, shown.length, AtUserForegroundColorSpan::class.java).map { it.userId })

        val detail = screens.open(MomentDetailActivity::class.java,
            Intent(BaseApplication.instance, MomentDetailActivity::class.java).putExtra("INTENT_ID", moment["id"] as Int)).setup().get()
        val comments = (detail.dataBinding as ActivityMomentDetailBinding).commentList
        // the list's header row is there before the moment comes; wait for the moment itself
        idleUntilThenIdle(20_000) { detail.viewModel.getDetail().value?.id == moment["id"] }
        layOut(comments, 20_000)
        assertEquals("天津西站", comments.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_location).text.toString())
    }
}
