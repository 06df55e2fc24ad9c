/*
 * Checks the micro-video home's tab bar when its second tag is of type 5: tapping it starts a
 * personal home for the signed-in member, or the login screen for a guest, while the list tab
 * stays selected. setUp swaps the store's video tags for a fixed pair and tearDown restores them,
 * so the tag list does not carry into other tests. openHome hosts the home fragment in a bare
 * activity and waits until both tabs exist and the first tab's list has rows; only then do the
 * tests tap a tab. The signed-in test then opens the started personal home and waits for the
 * member's name and the member's one video.
 */
package com.raltetix.micro.video

import android.app.Application
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.manager.UserManager
import com.raltetix.core.routeFrom
import com.raltetix.core.tickForValue
import com.raltetix.micro.video.activity.PersonalHomeActivity
import com.raltetix.micro.video.adapter.MicroVideoListAdapter
import com.raltetix.micro.video.fragment.MicroVideoHomeFragment
import com.raltetix.micro.video.fragment.MicroVideoListFragment
import com.raltetix.modulelogin.activity.LoginActivity
import com.raltetix.request.ApiManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.MediaData
import server.MediaEndpoints
import server.StandInServer

/**
 * The micro home's "mine" tab (tag type 5), which holds no page of its own: tapped, it opens the
 * member's own home, which loads the member's videos, and the tab shown stays; a guest is sent to
 * the login instead.
 */
@RunWith(RobolectricTestRunner::class)
class MicroVideoHomeMineTabTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer
    private lateinit var data: MediaData
    /**
     * The store's tag list from before setUp replaces it, so tearDown can put it back.
     */
    private lateinit var tagsBefore: List<Map<String, Any?>>

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        data = MediaEndpoints.data(server.store)
        routeFrom(app)
        tagsBefore = data.videoTags()
        // The second tag, of type 5, becomes child 1 of the tab bar; the tests tap that index.
        data.setVideoTags(listOf(mapOf("type" to 1, "displayName" to "推荐"), mapOf("type" to 5, "displayName" to "我的")))
        // A video by another author gives the first tab rows to wait for. It is added only if
        // absent, so the store never receives the same id twice.
        if (data.video(96_400) == null) data.addVideo(video(96_400, "A listed clip", 9640, "user9640"))
    }

    @After
    fun tearDown() {
        // The tags, token and user info are reset, so a later test starts as a guest against the
        // original tag list; the guest test needs no member signed in.
        data.setVideoTags(tagsBefore)
        UserManager.setToken(null)
        UserManager.setUserInfo(null)
    }

    @Test
    fun theMineTabOpensMyOwnHomeWithMyVideos() {
        val me = server.store.addUser("134" + System.nanoTime().toString().takeLast(8), "pw", mapOf("nickName" to "Gao"))
        val t = server.store.issueToken(me)
        UserManager.setToken(TokenBean(t["accessToken"] as String, "7200", t["refreshToken"] as String, "Bearer", ""))
        // A Gson round trip from a map gives a UserInfoBean with only id and nickName set. That id
        // is the one the tab is expected to pass on.
        UserManager.setUserInfo(Gson().fromJson(Gson().toJson(mapOf("id" to me.id, "nickName" to "Gao")), UserInfoBean::class.java))
        // The member's own video, so the personal home has exactly one title to show.
        data.addVideo(video(96_401, "Gao's clip", me.id, "Gao"))
        val home = openHome()
        // the member's identity check, which the home asks for a signed-in member
        waitFor { home.viewModel.memberVerify.value }
        val tags = home.requireView().findViewById<LinearLayout>(R.id.llColumnTag)

        tags.getChildAt(1).performClick()
        // Other started intents are skipped until one targets the personal home.
        val intent = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PersonalHomeActivity::class.java.name } }
        // The intent carries the signed-in member's own id, so the home that opens is the
        // member's.
        assertEquals(me.id, intent.getIntExtra("INTENT_MEMBER_ID", 0))
        // the list tab stays the one shown
        assertEquals(ContextCompat.getColor(app, R.color.color_333333), (tags.getChildAt(0) as TextView).currentTextColor)

        val mine = screens.open(PersonalHomeActivity::class.java, intent).setup().visible().get()
        waitFor { if (mine.findViewById<TextView>(R.id.tv_nick_name).text == "Gao") true else null }
        val list = mine.findViewById<RecyclerView>(R.id.recyclerView).adapter as MicroVideoListAdapter
        // The list holds only the member's clip, not the other author's video seeded in setUp.
        waitFor { list.videos.map { it.title }.takeIf { it == listOf("Gao's clip") } }
    }

    @Test
    fun aGuestTappingTheMineTabIsSentToTheLogin() {
        val home = openHome()
        home.requireView().findViewById<LinearLayout>(R.id.llColumnTag).getChildAt(1).performClick()
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
    }

    /** The micro home as the protocol helper adds it, once its tabs are built and the first one lists. */
    private fun openHome(): MicroVideoHomeFragment {
        // A plain activity hosts the fragment, with the fragment's arguments set as the app would
        // set them.
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        val home = MicroVideoHomeFragment().apply {
            arguments = bundleOf("INTENT_SHOW_TITLE" to true, "INTENT_SHOW_BACK_ARROWS" to false)
        }
        // commitNow attaches the fragment at once, so requireView works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val tags = home.requireView().findViewById<LinearLayout>(R.id.llColumnTag)
        // The tab views are built from the server's tags, so they appear later; both must exist
        // before their names are read.
        waitFor { if (tags.childCount == 2) true else null }
        assertEquals(listOf("推荐", "我的"), (0 until 2).map { (tags.getChildAt(it) as TextView).text.toString() })
        // the list tab shows first and loads
        val list = waitFor { home.childFragmentManager.findFragmentByTag("推荐") as MicroVideoListFragment? }
        // Waiting for at least one row lets the home finish its first load before any tab is
        // tapped.
        waitFor { list.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount?.takeIf { it > 0 } }
        return home
    }

    private fun video(id: Int, title: String, userId: Int, userName: String) = mapOf("id" to id, "title" to title, "cover" to "",
        "createTime" to "2026-12-01 10:00:00", "duration" to "00:15", "link" to "http://127.0.0.1/$id.mp4",
        "shareUrl" to "", "userId" to userId, "userImage" to "", "userName" to userName, "userType" to 1, "isPublic" to true,
        "isEnabledComment" to true, "isEnabledLike" to true, "isEnabledShare" to true,
        "isEnabledListLikeCount" to true, "isEnabledListReadCount" to true)

    /**
     * Polls result until it returns a non-null value, with 20_000 as the limit passed to
     * tickForValue.
     */
    private fun <T> waitFor(result: () -> T?): T = tickForValue(20_000, result)
}
