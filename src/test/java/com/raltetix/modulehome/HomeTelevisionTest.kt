/*
 * Checks the TV channel detail screen. Two channels are added to the store, the second with two
 * programmes, the active network is reported as Wi-Fi, and the activity is opened for channel 12.
 * The test waits until the GSY player reports playing. It then checks the player's title, that the
 * channel list holds both channels, and that the programme list holds the two programmes of
 * channel 12.
 */
package com.raltetix.modulehome

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.idleUntil as waitFor
import com.raltetix.modulehome.activity.TVChannelDetailActivity
import com.raltetix.modulehome.databinding.ActivityTvChannelDetailBinding
import com.raltetix.request.ApiManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.QuestionAndVideoEndpoints
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HomeTelevisionTest {

    @get:Rule
    val screens = Screens()

    @Test
    fun aChannelPlaysItsStreamOnWifiAndListsItsProgrammes() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        // Each programme has a display name, start and end times and a state value. Only the
        // second channel gets these; the first has none.
        val programmes = listOf(
            mapOf("displayName" to "早间新闻", "startTime" to "07:00", "endTime" to "08:00", "state" to 1),
            mapOf("displayName" to "午间新闻", "startTime" to "12:00", "endTime" to "12:30", "state" to 2)
        )
        QuestionAndVideoEndpoints.data(store).addChannel(11, 1, "综合频道", "http://stream.test/11.m3u8")
        QuestionAndVideoEndpoints.data(store).addChannel(12, 1, "新闻频道", "http://stream.test/12.m3u8", programmes)
        // Marks the active network as Wi-Fi through Robolectric's shadows before the activity
        // exists, so any network check the screen makes at startup already sees Wi-Fi.
        val connectivity = BaseApplication.instance.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)

        // INTENT_ID picks channel 12, so the title and programmes asserted below come from the
        // second channel added, not the first.
        val intent = Intent(BaseApplication.instance, TVChannelDetailActivity::class.java).putExtra("INTENT_ID", 12)
        val activity = screens.open(TVChannelDetailActivity::class.java, intent).setup().get()
        val binding = activity.dataBinding as ActivityTvChannelDetailBinding
        // Playback starts asynchronously after the channel data loads, and the wait ends once the
        // player state reaches playing.
        waitFor { binding.gsyVideoPlayer.currentState == GSYVideoPlayer.CURRENT_STATE_PLAYING }

        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, binding.gsyVideoPlayer.currentState)
        assertEquals("新闻频道", binding.gsyVideoPlayer.titleTextView.text.toString())
        // rvChannel holds both channels added above, while rvPrograms holds only the programmes of
        // the open channel, which here also number two.
        assertEquals(2, binding.rvChannel.adapter?.itemCount)
        assertEquals(2, binding.rvPrograms.adapter?.itemCount)
    }
}
