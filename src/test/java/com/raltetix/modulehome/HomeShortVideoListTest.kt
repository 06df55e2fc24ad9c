/*
 * Checks paging in the short-video list fragment for one column. Twelve videos are seeded into the
 * store under the page id "sv-column", and the fragment is attached to a bare FragmentActivity
 * with that id in its arguments. The test waits for the first page before asking for more. The
 * counts of 10 and then 12 show that the first request returns a page of ten and the load-more
 * call fetches the other two.
 */
package com.raltetix.modulehome

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.idleUntil as waitFor
import com.raltetix.modulehome.databinding.FragmentShortVideoListBinding
import com.raltetix.modulehome.fragment.ShortVideoListFragment
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.QuestionAndVideoEndpoints
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HomeShortVideoListTest {

    @get:Rule
    val screens = Screens()

    /**
     * Builds one video record in the shape the list reads. The id feeds the title, the video URL
     * and readCount, so each entry differs.
     */
    private fun video(id: Int) = mapOf(
        "id" to id, "title" to "短视频$id", "digest" to "", "h5Url" to "", "videoUrl" to "http://video.test/$id.mp4",
        "thumbnail" to "", "thumbnailType" to 1, "shareImage" to "", "source" to "", "readCount" to id, "likeCount" to 0,
        "collectCount" to 0, "commentCount" to 0, "isEnabledComment" to true, "isEnabledLike" to true, "isEnabledShare" to true,
        "isPraised" to false, "isCollected" to false, "isShowLikeCount" to true, "isShowListReadCount" to true, "isShowCommentCount" to true
    )

    @Test
    fun theColumnListLoadsItsFirstPageAndPagesOnLoadMore() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        // Twelve entries give one full page of ten and a second, partial page of two.
        for (id in 1..12) QuestionAndVideoEndpoints.data(store).addShortVideo("sv-column", video(id))

        val activity = screens.open(FragmentActivity::class.java).setup().get()
        val fragment = ShortVideoListFragment().apply {
            arguments = Bundle().apply {
                putString("INTENT_PAGE_ID", "sv-column")
                putBoolean("INTENT_SHOW_TITLE", false)
            }
        }
        // commitNow attaches the fragment synchronously, so its view and dataBinding exist on the
        // next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.dataBinding as FragmentShortVideoListBinding
        val list = binding.recyclerView
        // Loading is asynchronous: waitFor keeps idling until the adapter has rows, and only then
        // is the exact count checked.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(10, list.adapter?.itemCount)

        // Calls the binding's load-more listener directly, as a pull-up on the refresh layout
        // would.
        binding.loadMoreListener!!.onLoadMore(binding.refreshLayout)
        // Waiting for more than ten rows, and then expecting 12, shows the second page was
        // appended rather than replacing the first.
        waitFor { (list.adapter?.itemCount ?: 0) > 10 }
        assertEquals(12, list.adapter?.itemCount)
    }
}
