package com.raltetix.modulehome

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.Screens
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.routeFrom
import com.raltetix.core.tickUntil as waitFor
import com.raltetix.modulehome.activity.CommonFragmentActivity
import com.raltetix.modulehome.activity.SettingActivity
import com.raltetix.modulehome.activity.TVChannelDetailActivity
import com.raltetix.modulehome.databinding.ActivitySettingBinding
import com.raltetix.modulehome.fragment.TelevisionListFragment
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.QuestionAndVideoEndpoints
import server.StandInServer
import server.Store
import java.io.File

/**
 * Screens of modulehome whose job had no test: the TV/radio channel list of the Plug-In/TV and
 * Plug-In/Radio protocol, and the settings page's clear-cache entry. Each is opened the way the program reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeChannelListsAndCacheTest {
    @get:Rule
    val screens = Screens()

    private val app: android.app.Application = androidx.test.core.app.ApplicationProvider.getApplicationContext()
    private lateinit var store: Store

    @Before
    fun setUp() {
        store = StandInServer.start().store
        ApiManager.getInstance().register(app)
        routeFrom(app)
    }

    /**
     * nextStartedActivity removes the intent it returns from the shadow's queue, so the value is
     * captured inside the wait; calling it again would give the next intent or null.
     */
    private fun startedIntent(): Intent {
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /**
     * Creating and binding a holder by hand gives a row view for any position, including positions
     * the list has not laid out; the view is never attached to the list.
     */
    private fun row(list: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /** Opens the protocol link and returns the channel list fragment that CommonFragmentActivity shows. */
    private fun openChannelList(link: String): TelevisionListFragment {
        ProtocolNavigator.openAheadingUrl(link)
        val started = startedIntent()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.component!!.className) as Class<AppCompatActivity>
        val host = screens.open(type, started).setup().get()
        // The main looper is idled so that the fragment transaction the host commits has run
        // before its fragments are read; first() throws if no TelevisionListFragment is hosted.
        shadowOf(Looper.getMainLooper()).idle()
        return host.supportFragmentManager.fragments.filterIsInstance<TelevisionListFragment>().first()
    }

    @Test
    fun theTvPlugInListsTheTvChannelsAndARowOpensItsChannel() {
        // Two channels are added with 1 and 2 as their second argument; the TV list is expected to
        // show only the one added with 1.
        QuestionAndVideoEndpoints.data(store).addChannel(501, 1, "五台综合", "http://stream.test/501.m3u8")
        QuestionAndVideoEndpoints.data(store).addChannel(502, 2, "五台广播", "http://stream.test/502.m3u8")
        val fragment = openChannelList("Aheading://Plug-In/TV?topText=电视")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_channel)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        // Every row is built and its name read, so the checks do not depend on the order of the
        // channels.
        val names = (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(R.id.tv_living_name).text.toString() }
        assertEquals(true, "五台综合" in names)
        assertEquals(false, "五台广播" in names)
        assertEquals("电视频道", fragment.requireView().findViewById<TextView>(R.id.tv_channel_title).text.toString())

        // Clicking the row must start the channel detail screen with the channel's id in
        // INTENT_ID; 0 is only the fallback value for reading the extra.
        row(list, names.indexOf("五台综合")).performClick()
        val opened = startedIntent()
        assertEquals(TVChannelDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(501, opened.getIntExtra("INTENT_ID", 0))
    }

    @Test
    fun theTvPlugInPageShowsItsListOnceAfterItIsRecreated() {
        ProtocolNavigator.openAheadingUrl("Aheading://Plug-In/TV?topText=电视")
        val started = startedIntent()
        assertEquals(CommonFragmentActivity::class.java.name, started.component!!.className)
        val controller = screens.open(CommonFragmentActivity::class.java, started).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys the activity and builds it again from its saved state. A count of
        // exactly one shows that the restored fragment is not joined by a second one added again
        // on creation.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is TelevisionListFragment })
    }

    @Test
    fun theRadioPlugInListsTheRadioChannels() {
        // The radio channel is added with 2, the value that the TV list left out.
        QuestionAndVideoEndpoints.data(store).addChannel(503, 2, "五台之声", "http://stream.test/503.m3u8")
        val fragment = openChannelList("Aheading://Plug-In/Radio?topText=广播")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_channel)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val names = (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(R.id.tv_living_name).text.toString() }
        assertEquals(true, "五台之声" in names)
        assertEquals("广播频道", fragment.requireView().findViewById<TextView>(R.id.tv_channel_title).text.toString())
    }

    @Test
    fun clearingTheCacheFromSettingsEmptiesItAndShowsZero() {
        // A 4096-byte file in the cache directory makes the shown cache size nonzero before
        // clearing.
        File(app.cacheDir, "channel-cache.bin").writeBytes(ByteArray(4096))
        val page = screens.open(SettingActivity::class.java).setup().get()
        val binding = page.dataBinding as ActivitySettingBinding
        // The size is shown in the binding's logoutText view; its text must differ from 0.0MB
        // before the click.
        assertEquals(true, binding.logoutText.text.toString() != "0.0MB")

        binding.rowFifth.performClick()
        // Confirming the dialog's positive button runs the clearing. The looper is then idled so
        // the new size reaches the label before the assertions.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("0.0MB", binding.logoutText.text.toString())
        // The file itself must be gone, not only the label reset.
        assertEquals(false, File(app.cacheDir, "channel-cache.bin").exists())
    }
}
