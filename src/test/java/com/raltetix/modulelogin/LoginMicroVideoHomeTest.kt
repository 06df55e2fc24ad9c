/*
 * Hosts MicroVideoHomeFragment in a plain AppCompatActivity and checks that the server's video
 * tags become tab views and child fragments. setUp replaces the tags in StandInServer's media data
 * with two and adds video 501 if it is absent. The saved tags are put back after each test, so
 * other tests sharing the store see their own tags. Child fragments are looked up by fragment tag,
 * which the test expects to equal each tag's displayName.
 */
package com.raltetix.modulelogin

import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.raltetix.core.Screens
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.micro.video.adapter.MicroVideoListAdapter
import com.raltetix.micro.video.fragment.HaveSeenFragment
import com.raltetix.micro.video.fragment.MicroVideoHomeFragment
import com.raltetix.micro.video.fragment.MicroVideoListFragment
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
import server.MediaData
import server.MediaEndpoints
import server.StandInServer

/**
 * The micro video home ("Aheading://Plug-In/MicroVideo", built with the arguments the protocol
 * helper gives it): the server's tags become tabs, the first tab lists its videos, "seen" shows the
 * watched videos.
 */
@RunWith(RobolectricTestRunner::class)
class LoginMicroVideoHomeTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()

    private lateinit var data: MediaData
    private lateinit var tagsBefore: List<Map<String, Any?>>

    @Before
    fun setUp() {
        data = MediaEndpoints.data(StandInServer.start().store)
        ApiManager.getInstance().register(app)
        tagsBefore = data.videoTags()
        // the two tabs this test relies on, whatever tags other tests left
        data.setVideoTags(listOf(mapOf("type" to 1, "displayName" to "推荐"), mapOf("type" to 6, "displayName" to "看过")))
        // The store outlives a single test, so the video is added only if no earlier run has added
        // it.
        if (data.video(501) == null) {
            data.addVideo(mapOf("id" to 501, "title" to "Clip", "cover" to "", "createTime" to "2026-12-01 10:00:00",
                "duration" to "00:15", "link" to "http://127.0.0.1/v.mp4", "shareUrl" to "", "userId" to 7, "userImage" to "",
                "userName" to "user7", "userType" to 1, "isEnabledComment" to true, "isEnabledLike" to true,
                "isEnabledShare" to true, "isEnabledListLikeCount" to true, "isEnabledListReadCount" to true))
        }
    }

    @After
    fun restoreTags() {
        data.setVideoTags(tagsBefore)
    }

    @Test
    fun tagsBecomeTabsAndTheFirstListsItsVideos() {
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        val home = MicroVideoHomeFragment().apply {
            arguments = bundleOf("INTENT_SHOW_TITLE" to true, "INTENT_SHOW_BACK_ARROWS" to false)
        }
        // commitNow creates the fragment's view at once, so requireView has a view to return.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()

        val tags = home.requireView().findViewById<LinearLayout>(R.id.llColumnTag)
        // The lambda gives null until both tag views exist, which keeps waitFor polling.
        waitFor { if (tags.childCount == 2) true else null }
        // The safe cast gives null while the list fragment is not yet added, so waitFor keeps
        // polling.
        val list = waitFor { home.childFragmentManager.findFragmentByTag("推荐") as MicroVideoListFragment? }
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // the first page of the videos the server holds
        val first = data.videos().first()["id"]
        waitFor { if ((recycler.adapter as MicroVideoListAdapter).videos.firstOrNull()?.id == first) true else null }

        // Tapping the second tag shows the watched list.
        tags.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val seen = home.childFragmentManager.findFragmentByTag("看过")
        assertTrue(seen is HaveSeenFragment)
        // The first list is hidden rather than removed, so both child fragments remain in the
        // manager.
        assertTrue(list.isHidden)
        assertEquals(2, home.childFragmentManager.fragments.size)
    }
}
