package com.raltetix.micro.video

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.Screens
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.manager.UserManager
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.micro.video.activity.MicroVideoActivity
import com.raltetix.micro.video.activity.PersonalHomeActivity
import com.raltetix.micro.video.databinding.ActivityPersonalHomeBinding
import com.raltetix.micro.video.adapter.MicroVideoAdapter
import com.raltetix.micro.video.adapter.MicroVideoListAdapter
import com.raltetix.micro.video.databinding.ActivityMicroVideoBinding
import com.raltetix.micro.video.databinding.FragmentPersonalMicroVideoListBinding
import com.raltetix.micro.video.fragment.HaveSeenFragment
import com.raltetix.micro.video.fragment.MicroVideoListFragment
import com.raltetix.micro.video.fragment.PersonalMicroVideoListFragment
import com.raltetix.micro.video.request.database.MicroVideoDatabase
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.MediaEndpoints
import server.StandInServer

/**
 * An author's home (the route the player's head opens) shows the author and the author's videos,
 * and follows and unfollows the author. (The player's list is MicroVideoJobsTest's.)
 */
@RunWith(RobolectricTestRunner::class)
class MediaMicroVideoTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun video(id: Int, title: String) = mapOf("id" to id, "title" to title, "cover" to "",
        "createTime" to "2026-12-01 10:00:00", "duration" to "00:15", "link" to "http://127.0.0.1/$id.mp4",
        "shareUrl" to "", "userId" to 71, "userImage" to "", "userName" to "user7", "userType" to 1,
        "isEnabledComment" to true, "isEnabledLike" to true, "isEnabledShare" to true,
        "isEnabledListLikeCount" to true, "isEnabledListReadCount" to true)

    @Test
    fun anAuthorsHomeListsTheVideosAndFollowsAndUnfollows() {
        val server = StandInServer.start()
        ApiManager.getInstance().register(app)
        val data = MediaEndpoints.data(server.store)
        // Appending the last eight digits of System.nanoTime to "137" gives an eleven-character
        // number that differs on each run, so addUser creates a new member rather than meeting an
        // existing one.
        val member = server.store.addUser("137" + System.nanoTime().toString().takeLast(8), "pw", mapOf("nickName" to "Ann"))
        val t = server.store.issueToken(member)
        // Storing the issued access and refresh tokens makes the app's requests go out as this
        // member, which is the member whose followed authors are checked below.
        UserManager.setToken(TokenBean(t["accessToken"] as String, "7200", t["refreshToken"] as String, "Bearer", ""))
        data.addVideo(video(611, "Clip three"))

        // navigation only records the start with Robolectric, so waitFor takes the recorded intent
        // and the activity is built from it with the route's extras intact.
        ARouter.getInstance().build("/microvideo/PersonalHomeActivity").withInt("INTENT_MEMBER_ID", 71).navigation(app)
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        val home = screens.open(PersonalHomeActivity::class.java, intent).setup().visible().get()
        val binding = home.dataBinding as ActivityPersonalHomeBinding
        // The author's name appearing shows that the author's details have loaded before the list
        // is checked.
        waitFor { if (home.findViewById<TextView>(R.id.tv_nick_name).text == "user7") true else null }
        val grid = home.findViewById<RecyclerView>(R.id.recyclerView)
        // Only the one clip added above is expected, compared by title.
        waitFor { if ((grid.adapter as MicroVideoListAdapter).videos.map { it.title } == listOf("Clip three")) true else null }

        // The first tap follows author 71 and the second unfollows. Each wait ends only when the
        // store and the button label agree, so a label that changed without a server call does not
        // pass.
        binding.tvFocus.performClick()
        waitFor { if (data.followedAuthors(member) == setOf(71) && binding.tvFocus.text == home.getString(R.string.subscribed)) true else null }
        binding.tvFocus.performClick()
        waitFor { if (data.followedAuthors(member).isEmpty() && binding.tvFocus.text == home.getString(R.string.add_subscribe)) true else null }
    }

    @Test
    fun anAuthorsHomeAddsTheNextPageOfVideosBelowTheFirst() {
        val server = StandInServer.start()
        ApiManager.getInstance().register(app)
        val data = MediaEndpoints.data(server.store)
        val author = 7_301
        // Videos are added only when the store holds none for this author, so a store that already
        // has them keeps exactly 25 instead of 50.
        if (data.videos().none { it["userId"] == author }) {
            for (i in 1..25) data.addVideo(video(73_000 + i, "Clip $i") + mapOf("userId" to author, "userName" to "user73"))
        }

        ARouter.getInstance().build("/microvideo/PersonalHomeActivity").withInt("INTENT_MEMBER_ID", author).navigation(app)
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        val home = screens.open(PersonalHomeActivity::class.java, intent).setup().visible().get()
        val videos = (home.findViewById<RecyclerView>(R.id.recyclerView).adapter as MicroVideoListAdapter).videos
        // The first page holds 20 of the 25 videos.
        waitFor { if (videos.size == 20) true else null }

        // the list's pull-up asks for the second page
        val list = home.supportFragmentManager.fragments.filterIsInstance<PersonalMicroVideoListFragment>().single()
        val binding = list.dataBinding as FragmentPersonalMicroVideoListBinding
        // Calls the pull-up listener directly with the refresh layout, as a real pull-up would;
        // the second page brings the remaining 5, for 25 in all.
        binding.loadMoreListener!!.onLoadMore(binding.smartRefreshLayout)
        waitFor { if (videos.size == 25) true else null }
        // Comparing sets of ids shows the second page added ids 73021 to 73025 without dropping or
        // repeating any of the first twenty.
        assertEquals((73_001..73_025).toSet(), videos.map { it.id }.toSet())
    }

    private fun plays(data: server.MediaData, id: Int): Int = (data.video(id)!!["readCount"] as? Number)?.toInt() ?: 0
}
