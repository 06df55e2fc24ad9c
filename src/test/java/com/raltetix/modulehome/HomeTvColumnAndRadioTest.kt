/*
 * Checks the on-demand TV column page and the radio page. setUp starts StandInServer, registers
 * ApiManager, calls routeFrom(app) and clears any started intents Robolectric recorded earlier, so
 * startedIntent only returns intents the current test starts. openProtocolPage follows a protocol
 * link, opens the activity it starts and returns the wanted fragment from it. onWifi marks the
 * active network as Wi-Fi before pages that play video. Every wait is assertTickUntil with a limit
 * of 20_000.
 */
package com.raltetix.modulehome

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.Screens
import com.raltetix.core.assertTickUntil
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.routeFrom
import com.raltetix.modulehome.activity.TVColumnDetailActivity
import com.raltetix.modulehome.databinding.ActivityTvColumnDetailBinding
import com.raltetix.modulehome.databinding.FragmentRadioBinding
import com.raltetix.modulehome.fragment.RadioFragment
import com.raltetix.modulehome.fragment.TelevisionListFragment
import com.raltetix.request.ApiManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.QuestionAndVideoEndpoints
import server.StandInServer
import server.Store
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * The on-demand TV column page (TVColumnDetailActivity), reached from a column of the Plug-In/TV
 * channel list, and the fixed radio page of the Page/Radio protocol, each opened the way the program
 * reaches it and played through the player stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTvColumnAndRadioTest {
    @get:Rule
    val screens = Screens()

    private val app: android.app.Application = androidx.test.core.app.ApplicationProvider.getApplicationContext()
    private lateinit var store: Store

    @Before
    fun setUp() {
        store = StandInServer.start().store
        ApiManager.getInstance().register(app)
        routeFrom(app)
        // Without clearing, an intent left from an earlier step could be returned by startedIntent
        // in place of the one the test triggers.
        shadowOf(app).clearNextStartedActivities()
    }

    private fun waitFor(condition: () -> Boolean) = assertTickUntil(20_000, condition)

    private fun startedIntent(): Intent {
        var started: Intent? = null
        // nextStartedActivity consumes the intent, so it is kept in started before the null check
        // drops it.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /**
     * Binds a fresh holder for one position straight from the adapter, so any row can be read
     * without layout.
     */
    private fun row(list: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /** Opens the protocol link and returns the fragment of type [type] that CommonFragmentActivity shows. */
    private fun <T : Fragment> openProtocolPage(link: String, type: Class<T>): T {
        // Follows the link as the program does; the host activity's class is then read from the
        // intent it starts.
        ProtocolNavigator.openAheadingUrl(link)
        val started = startedIntent()
        @Suppress("UNCHECKED_CAST")
        val hostType = Class.forName(started.component!!.className) as Class<AppCompatActivity>
        val host = screens.open(hostType, started).setup().get()
        // Idling after setup lets the host attach its fragment before the fragments are searched;
        // first throws if none is of the given type.
        shadowOf(Looper.getMainLooper()).idle()
        return host.supportFragmentManager.fragments.filterIsInstance(type).first()
    }

    /**
     * Sets Wi-Fi transport on the active network through Robolectric's shadows. The two video
     * tests call it before opening a page.
     */
    private fun onWifi() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    @Test
    fun aColumnOfTheTvListOpensItsPageWhichPlaysItsFirstProgrammeAndThenTheOneTapped() {
        onWifi()
        // Column 5601 holds two programmes, each a title and a stream URL, in the order the list
        // and the player title are checked.
        QuestionAndVideoEndpoints.data(store).addTvColumn(5601, 1, "五台纪录", listOf(
            "第一集" to "http://stream.test/5601-1.mp4", "第二集" to "http://stream.test/5601-2.mp4"))
        val channels = openProtocolPage("Aheading://Plug-In/TV?topText=电视", TelevisionListFragment::class.java)
        val columns = channels.requireView().findViewById<RecyclerView>(R.id.rv_column)
        // titles rebinds every row each time it is called, so it reflects the adapter's current
        // content while the wait runs.
        val titles = { (0 until (columns.adapter?.itemCount ?: 0)).map { row(columns, it).findViewById<TextView>(R.id.tv_column_name).text.toString() } }
        // The list may hold other columns, so the wait is on this name being present, and the row
        // is found by its index in titles.
        waitFor { "五台纪录" in titles() }

        row(columns, titles().indexOf("五台纪录")).performClick()
        val opened = startedIntent()
        // The tap must start TVColumnDetailActivity, whose intent is then opened as the system
        // would.
        assertEquals(TVColumnDetailActivity::class.java.name, opened.component!!.className)
        val page = screens.open(TVColumnDetailActivity::class.java, opened).setup().get()
        val binding = page.dataBinding as ActivityTvColumnDetailBinding
        // Both programmes must be listed before the player's title and state are checked.
        waitFor { binding.recyclerView.adapter?.itemCount == 2 }

        assertEquals("五台纪录", binding.titleView.text.toString())
        // Before any tap, the page plays the first programme, whose title the player shows.
        assertEquals("第一集", binding.videoPlayer.titleTextView.text.toString())
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, binding.videoPlayer.currentState)

        // Tapping row 1 switches the player to the second programme at once; there is no wait
        // between the click and the checks.
        row(binding.recyclerView, 1).performClick()
        assertEquals("第二集", binding.videoPlayer.titleTextView.text.toString())
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, binding.videoPlayer.currentState)
    }

    @Test
    fun theNextPageOfAColumnKeepsTheTappedProgrammePlaying() {
        onWifi()
        // 25 programmes: the first page shows 20, and load-more adds the last 5.
        QuestionAndVideoEndpoints.data(store).addTvColumn(5611, 1, "五台专题", (1..25).map { "第${it}集" to "http://stream.test/5611-$it.mp4" })
        val page = screens.open(TVColumnDetailActivity::class.java,
            Intent(app, TVColumnDetailActivity::class.java).putExtra("INTENT_ID", 5611)).setup().get()
        val binding = page.dataBinding as ActivityTvColumnDetailBinding
        waitFor { binding.recyclerView.adapter?.itemCount == 20 }
        row(binding.recyclerView, 1).performClick()
        assertEquals("第2集", binding.videoPlayer.titleTextView.text.toString())

        // Loads the next page directly through the binding's listener.
        binding.loadMoreListener!!.onLoadMore(binding.refreshLayout)
        waitFor { binding.recyclerView.adapter?.itemCount == 25 }
        // After 25 rows, the player still shows the programme tapped before, so appending a page
        // does not reset it to the first.
        assertEquals("第2集", binding.videoPlayer.titleTextView.text.toString())
    }

    @Test
    fun theRadioPageStartsTheFirstStationAndATapSwitchesToTheOther() {
        // The radio page comes from the link itself, and topText becomes the title asserted below.
        val radio = openProtocolPage("Aheading://Page/Radio?topText=广播", RadioFragment::class.java)
        val binding = androidx.databinding.DataBindingUtil.getBinding<FragmentRadioBinding>(radio.requireView())!!
        // player is a private field of RadioFragment, read by reflection. The lambda reads it anew
        // on each call, so a player replaced when stations switch is still seen.
        val player = { RadioFragment::class.java.getDeclaredField("player").apply { isAccessible = true }.get(radio) as IjkMediaPlayer }
        // Playback of the first station starts without any tap.
        waitFor { player().isPlaying }
        assertEquals("广播", binding.tvTitle.text.toString())
        assertEquals("FM93.1", binding.tvChannelName.text.toString())
        // The expected source is the app.server system property plus the station's live path, so
        // the stream URL follows the configured server.
        assertEquals(System.getProperty("app.server") + "/live/931", player().dataSource)

        // Tapping the second station's button must change both the channel name and the stream
        // source.
        binding.ivRadio2.performClick()
        waitFor { player().isPlaying }
        assertEquals("FM102.5", binding.tvChannelName.text.toString())
        assertEquals(System.getProperty("app.server") + "/live/1025", player().dataSource)
        // the highlight sits on the other station's button
        assertEquals(null, binding.ivRadio2.background)
        assertTrue(binding.ivRadio1.background != null)
    }
}
