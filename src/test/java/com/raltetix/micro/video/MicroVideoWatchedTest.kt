/*
 * Fills the watch-history database the way the player does and checks that HaveSeenFragment lists
 * it by its update stamp, newest first, with a video seen again moved up rather than listed twice.
 */
package com.raltetix.micro.video

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.micro.video.adapter.MicroVideoListAdapter
import com.raltetix.micro.video.fragment.HaveSeenFragment
import com.raltetix.micro.video.request.bean.MicroVideoDetailBean
import com.raltetix.micro.video.request.database.MicroVideoDatabase
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MicroVideoWatchedTest {

    @get:Rule
    val screens = Screens()

    /**
     * Only title and userId vary; the other arguments go to MicroVideoDetailBean in order as fixed
     * values.
     */
    private fun video(title: String, userId: Int) = MicroVideoDetailBean(
        true, 0, "", "2026-12-01 10:00:00", "00:15", false, true, true, true, true, false, 0,
        "http://127.0.0.1/v.mp4", 0, 0, "", title, userId, "", "user$userId", 1, false
    )

    @Test
    fun videosMarkedSeenShowUnderWatchedNewestFirst() {
        // what the player does for each video it plays: stamp it and keep it in the history
        val dao = MicroVideoDatabase.getDatabase(BaseApplication.instance).videoDao()
        // the history is one per test JVM: start from an empty one
        dao.deleteAll()
        // Stamps 1000 and 2000 put "second" first until "first" is seen again.
        dao.insert(video("first", 7).apply { dbUpdateTime = 1000L })
        dao.insert(video("second", 8).apply { dbUpdateTime = 2000L })
        // the same video seen again replaces its row and moves to the top
        val again = dao.getHaveSeenPage(1).first { it.title == "first" }.apply { dbUpdateTime = 3000L }
        dao.insert(again)

        val activity = screens.open(AppCompatActivity::class.java).setup().get()
        val fragment = HaveSeenFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling the main looper lets the fragment's load finish before the list is read.
        shadowOf(Looper.getMainLooper()).idle()

        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = recycler.adapter as MicroVideoListAdapter
        assertEquals(listOf("first", "second"), adapter.videos.map { it.title })
        // Two rows, not three: the re-insert replaced the row, and the second page is empty.
        assertEquals(2, dao.getHaveSeenPage(1).size)
        assertEquals(0, dao.getHaveSeenPage(2).size)
    }
}
