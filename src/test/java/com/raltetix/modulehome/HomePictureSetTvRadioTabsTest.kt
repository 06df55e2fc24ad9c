/*
 * Tests that build two tab pages from protocol strings through ProtocolFragmentHelper, place them
 * in a bare AppCompatActivity, and check what the pages show. showTab is the shared path: it opens
 * the host through the Screens rule, builds the fragment and commits it at once, so each test can
 * read the fragment's binding as soon as showTab returns. The picture-set test seeds StandInServer
 * before it builds the tab, because its list fills later and the test polls for it. The TV and
 * radio test uses no server data and only drives the two players.
 */
package com.raltetix.modulehome

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.idleUntil
import com.raltetix.modulehome.databinding.FragmentPictureSetBinding
import com.raltetix.modulehome.databinding.FragmentSingleTvbBinding
import com.raltetix.modulehome.fragment.PictureSetFragment
import com.raltetix.modulehome.fragment.SingleTVBFragment
import com.raltetix.modulehome.helper.ProtocolFragmentHelper
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.PictureSetAndLeaderEndpoints
import server.StandInServer

/** Tab pages built from the tab bar's protocols as the main screen builds them: the picture-set column and the fixed TV + radio page. */
@RunWith(RobolectricTestRunner::class)
class HomePictureSetTvRadioTabsTest {

    @get:Rule
    val screens = Screens()

    /**
     * Every wait in this class uses the same 20_000 limit passed to idleUntil.
     */
    private fun waitFor(condition: () -> Boolean) = idleUntil(20_000, condition)

    private fun <T : Fragment> showTab(protocol: String): T {
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        // The theme is set before the fragment is added, so the views the fragment inflates use an
        // AppCompat theme.
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val fragment = ProtocolFragmentHelper.createFragmentFromProtocolUri(protocol, true, false)
        // commitNow runs the transaction right away, so the fragment's view and dataBinding exist
        // when showTab returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        @Suppress("UNCHECKED_CAST")
        return fragment as T
    }

    @Test
    fun aPictureSetTabListsTheSetsOfItsColumn() {
        val store = StandInServer.start().store
        // The server starts and ApiManager is registered before the set is added and the tab is
        // built, so the tab's first load can find the set.
        ApiManager.getInstance().register(BaseApplication.instance)
        PictureSetAndLeaderEndpoints.data(store).addPictureSet("5301", "秋色", listOf("http://img.test/5301.jpg"))

        // columnId 5301 matches the set just added, and topText is the title that the last
        // assertion reads from the view model.
        val tab = showTab<PictureSetFragment>("Aheading://Page/Template.SingleColumnWithPhotos?columnId=5301&topText=图片")
        val list = (tab.dataBinding as FragmentPictureSetBinding).recyclerView
        // The adapter may be null until the first load ends, so the poll counts that as zero
        // items.
        waitFor { (list.adapter?.itemCount ?: 0) == 1 }
        assertEquals(1, list.adapter?.itemCount)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The row is created and bound by hand instead of being read from a laid-out list, so no
        // layout pass is needed to read its title.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(row, 0)
        assertEquals("秋色", row.itemView.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("图片", tab.viewModel.title.value)
    }

    @Test
    fun theTvAndRadioTabHoldsBothStreamsAndThePlayingTvHidesItsCover() {
        val tab = showTab<SingleTVBFragment>("Aheading://CustomTvRadio")
        val binding = tab.dataBinding as FragmentSingleTvbBinding
        // Before playback, the cover over the first player is visible.
        assertEquals(View.VISIBLE, binding.firstPlayer.radioBackground.visibility)

        // each player holds its stream, so starting it plays (a player without one goes to its error state)
        binding.firstPlayer.startPlayLogic()
        assertEquals(2, binding.firstPlayer.currentState)
        assertEquals(View.GONE, binding.firstPlayer.radioBackground.visibility)
        // Pausing brings the cover back, so the cover follows playback both ways.
        binding.firstPlayer.onVideoPause()
        assertEquals(View.VISIBLE, binding.firstPlayer.radioBackground.visibility)

        // The second player is checked only for the same state value as the first.
        binding.secondPlayer.startPlayLogic()
        assertEquals(2, binding.secondPlayer.currentState)
    }
}
