/*
 * A Robolectric test of a leader's detail page and its résumé tab. It starts the server, registers
 * ApiManager, and adds a leader with a description through PictureSetAndLeaderEndpoints. It then
 * opens DemeanorDetailActivity directly with that leader's id, switches to the résumé tab through
 * the page's ClickHandler, and waits until a ResumeIntroductionFragment is resumed. After that it
 * waits for the fragment's view model to hold the description and the web view to show. The checks
 * are that the web view is visible and the empty view is gone.
 */
package com.raltetix.modulehome

import android.content.Intent
import android.view.View
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.idleUntil
import com.raltetix.modulehome.activity.DemeanorDetailActivity
import com.raltetix.modulehome.databinding.FragmentResumeIntroductionBinding
import com.raltetix.modulehome.fragment.ResumeIntroductionFragment
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.PictureSetAndLeaderEndpoints
import server.StandInServer

/** A leader's page (opened from a leaders row) and its résumé tab. */
@RunWith(RobolectricTestRunner::class)
class DetailLeaderTest {

    @get:Rule
    val screens = Screens()

    /**
     * Every wait in this test gets the same 20_000 limit in idleUntil.
     */
    private fun waitFor(condition: () -> Boolean) = idleUntil(20_000, condition)

    @Test
    fun theResumeTabShowsTheLeadersResume() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        // addLeader returns the stored leader as a map, and its "id" entry becomes the page's "id"
        // extra.
        val leader = PictureSetAndLeaderEndpoints.data(store).addLeader(5501, "王局长", "局长", "<p>1970年生，曾任副局长</p>")
        val page = screens.open(DemeanorDetailActivity::class.java,
            Intent(BaseApplication.instance, DemeanorDetailActivity::class.java).putExtra("id", leader["id"] as Int)).setup().get()

        page.ClickHandler().showResumeIntroduction()
        var resume: ResumeIntroductionFragment? = null
        // Only a fragment that has reached resumed counts, and the first such one is kept in
        // resume.
        waitFor { page.supportFragmentManager.fragments.filterIsInstance<ResumeIntroductionFragment>().firstOrNull { it.isResumed }?.also { resume = it } != null }
        val binding = resume!!.dataBinding as FragmentResumeIntroductionBinding
        // a leader with a résumé shows it in the web view in place of the empty view
        waitFor { resume!!.viewModel.demeanorDetail.value?.description != null }
        // The description can arrive before the page swaps in the web view, so visibility has its
        // own wait.
        waitFor { binding.webView.visibility == View.VISIBLE }
        assertEquals("<p>1970年生，曾任副局长</p>", resume!!.viewModel.demeanorDetail.value?.description)
        assertEquals(View.VISIBLE, binding.webView.visibility)
        assertEquals(View.GONE, binding.rootLayout.visibility)
    }
}
