package com.raltetix.core

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.common.widget.AudioPlayerManager
import com.raltetix.common.widget.FloatBroadcastWindow
import com.raltetix.common.widget.MediaPlayerListener
import com.raltetix.core.assertTickUntil as waitFor
import com.raltetix.modulehome.activity.NewsDetailActivity
import com.raltetix.modulehome.fragment.DetailAudioFragment
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * The audio player behind the background broadcast (FloatBroadcastWindow over AudioPlayerManager),
 * as an audio article's page uses it: the article's sound is loaded, the play button plays and
 * pauses it, and leaving the page while it plays keeps it going in the background.
 */
@RunWith(RobolectricTestRunner::class)
class BaseBroadcastTest {
    @get:Rule
    val screens = Screens()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun anAudioArticlePlaysPausesAndGoesOnInTheBackground() {
        // The server serves both the article and the sound URL built from it.
        val server = StandInServer.start()
        ApiManager.getInstance().register(context)
        val sound = server.url + "/sound-881.mp3"
        // The article the page loads; its audioArticleDetail link is the sound the player is
        // expected to prepare and later report as sourceUrl.
        server.store.putArticle(mapOf("id" to 881, "type" to 8, "title" to "晚间播报", "source" to "本台", "publishTime" to "2026-12-14 08:00:00",
            "audioArticleDetail" to mapOf("duration" to "00:10", "link" to sound)))
        // the player takes a play click only once it has prepared the sound (AudioPlayerManager's msgStart)
        var prepared = false
        val listener = object : MediaPlayerListener {
            // Other sounds may be prepared on the shared player, so only this article's sound
            // counts, and once true the flag stays true.
            override fun onPrepared(mp: IMediaPlayer) { prepared = prepared || mp.dataSource == sound }
            override fun onCompletion(mp: IMediaPlayer) {}
            override fun onError(mp: IMediaPlayer, what: Int, extra: Int) = false
            override fun onSeekComplete(mp: IMediaPlayer) {}
        }
        AudioPlayerManager.getInstance().registerMediaPlayerListener(listener)
        // The router starts the page through the application context, so the intent is taken from
        // the application's shadow and opened under the Screens rule.
        ARouter.getInstance().build("/home/NewsDetailActivity").withInt("INTENT_KEY_ARTICLE_ID", 881).navigation(context)
        val page = screens.open(NewsDetailActivity::class.java,
            shadowOf(context as android.app.Application).nextStartedActivity).setup()
        // Waits until the audio fragment has a view, then for preparation, because a click before
        // preparation would not play.
        waitFor { page.get().supportFragmentManager.fragments.any { it is DetailAudioFragment && it.view != null } }
        waitFor { prepared }
        // Removed so the listener and the var it captures do not stay on the singleton after the
        // test.
        AudioPlayerManager.getInstance().unRegisterMediaPlayerListener(listener)

        val audio = page.get().supportFragmentManager.fragments.first { it is DetailAudioFragment }
        val play = audio.requireView().findViewById<View>(R.id.play_button)
        // Clicks toggle: the first plays, the second pauses, and the pause is checked as paused
        // and not playing.
        play.performClick()
        waitFor { AudioPlayerManager.getInstance().isPlaying() }
        play.performClick()
        waitFor { AudioPlayerManager.getInstance().isPaused() && !AudioPlayerManager.getInstance().isPlaying() }

        play.performClick()
        waitFor { AudioPlayerManager.getInstance().isPlaying() }
        // Reset to false so the assertion after pause shows that leaving the page made the window
        // visible.
        FloatBroadcastWindow.visible = false
        page.pause()
        assertTrue(FloatBroadcastWindow.visible)
        // The player still holds the article's sound after the page paused.
        assertEquals(sound, AudioPlayerManager.sourceUrl)
    }

    @Test
    fun aPlayAskedForBeforeTheSoundIsLoadedStartsItOnceLoaded() {
        val server = StandInServer.start()
        val player = AudioPlayerManager.getInstance()
        var prepared: String? = null
        val listener = object : MediaPlayerListener {
            override fun onPrepared(mp: IMediaPlayer) { prepared = mp.dataSource }
            override fun onCompletion(mp: IMediaPlayer) {}
            override fun onError(mp: IMediaPlayer, what: Int, extra: Int) = false
            override fun onSeekComplete(mp: IMediaPlayer) {}
        }
        player.registerMediaPlayerListener(listener)
        // The player reads this static URL when prepare is called, so it is set before each
        // prepare.
        AudioPlayerManager.sourceUrl = server.url + "/sound-883.mp3"
        player.prepare()
        waitFor { prepared == AudioPlayerManager.sourceUrl }

        // the player is emptied, play is asked for, then the next sound is loaded
        player.release()
        // Play is asked for while nothing is loaded; the test expects the request to be kept and
        // carried out once sound-884 is prepared.
        player.start()
        AudioPlayerManager.sourceUrl = server.url + "/sound-884.mp3"
        player.prepare()
        waitFor { prepared == AudioPlayerManager.sourceUrl }
        player.unRegisterMediaPlayerListener(listener)
        waitFor { player.isPlaying() }
        // Released so the next test starts with an empty player.
        player.release()
    }

    @Test
    fun theBroadcastWindowClosedByItsButtonComesBackWhenShownAgain() {
        // A bare activity made visible so a window can be added over it.
        val page = screens.open(androidx.fragment.app.FragmentActivity::class.java).setup().visible().get()
        val windows = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(page.windowManager)
        // The broadcast window is recognized by its close button; null means it is not currently
        // shown.
        fun shown() = windows.views.firstOrNull { it.findViewById<View>(R.id.iv_close) != null }
        val broadcast = FloatBroadcastWindow.getInstanceFromActivity(page)
        broadcast.show()
        shown()!!.findViewById<View>(R.id.iv_close).performClick()
        // Closing removes the window from the window manager.
        assertEquals(null, shown())

        // Showing after a close must add the window again, or the next lookup returns null and the
        // double-bang throws.
        broadcast.show()
        shown()!!.findViewById<View>(R.id.iv_close).performClick()
        // closing leaves the window listening to the shared player: not so for the next test
        AudioPlayerManager.getInstance().unRegisterMediaPlayerListener(broadcast)
    }
}
