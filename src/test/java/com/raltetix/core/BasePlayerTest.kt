/*
 * Drives one picked video through the player's whole life. The picker starts VideoPlayActivity
 * from a plain caller activity, and the test opens that page from the started intent. It then
 * brings up the shared texture's surface so IjkPlayerManager's media player prepares and plays,
 * pauses, enters and leaves fullscreen, and destroys the page. PlayerRegistry is the shared state
 * each step reads, so the steps must run in this order. A second case opens the page with an empty
 * path.
 */
package com.raltetix.core

import android.graphics.SurfaceTexture
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.raltetix.core.assertIdleUntil as waitFor
import com.raltetix.core.widget.media.imagepicker.ImagePicker
import com.raltetix.core.widget.media.imagepicker.ui.VideoPlayActivity
import com.raltetix.core.widget.media.model.ImageItem
import com.raltetix.core.widget.videoplayer.IjkPlayerManager
import com.raltetix.core.widget.videoplayer.PlayerRegistry
import com.raltetix.core.widget.videoplayer.QCVideoPlayer
import com.raltetix.core.widget.videoplayer.QCVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's video player, as a picked video is played from the publishing pages. */
@RunWith(RobolectricTestRunner::class)
class BasePlayerTest {

    @get:Rule
    val screens = Screens()

    /**
     * Built when JUnit creates the test instance, before the rule's before() runs. screens must
     * stay declared above this field, or open would be called while screens is still unset.
     */
    private val caller = screens.open(FragmentActivity::class.java).setup().get()

    @Test
    fun pickedVideoPlaysPausesGoesFullscreenAndBackAndStopsWithItsPage() {
        val video = ImageItem.ImageItemBuilder.builder().path("/sdcard/DCIM/v.mp4").mimeType("video/mp4").build()
        ImagePicker.previewVideo(caller, video)
        // The page is opened with the intent previewVideo left on the caller, so the path it
        // carried is the one later found as the media's data source.
        val page = screens.open(VideoPlayActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val player = PlayerRegistry.getCurrentPlayer() as QCVideoView
        assertEquals(QCVideoPlayer.CURRENT_STATE_PREPARING, player.currentState)

        // the player's surface comes up: the media player prepares the source and starts
        IjkPlayerManager.TEXTURE.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 16, 9)
        // A function, so each check reads the manager's mediaPlayer as it is at that moment rather
        // than one taken before preparing.
        val media = { IjkPlayerManager.getInstance().mediaPlayer }
        waitFor { player.currentState == QCVideoPlayer.CURRENT_STATE_PLAYING && media().isPlaying }
        assertEquals("/sdcard/DCIM/v.mp4", media().dataSource)

        player.startButton.performClick()
        assertEquals(QCVideoPlayer.CURRENT_STATE_PAUSE, player.currentState)
        assertFalse(media().isPlaying)

        // fullscreen takes the video over the page; back leaves it and the inline player goes on
        player.fullscreenButton.performClick()
        val full = PlayerRegistry.getFullscreenPlayer()
        assertSame(full, PlayerRegistry.getCurrentPlayer())
        assertSame(IjkPlayerManager.TEXTURE.parent.parent, full)
        // true means back was used to leave fullscreen; the later call, with no fullscreen player
        // left, returns false so back would go on to the page.
        assertTrue(QCVideoPlayer.backPress())
        assertNull(PlayerRegistry.getFullscreenPlayer())
        assertSame(IjkPlayerManager.TEXTURE.parent.parent, player)
        // -1: the fullscreen player no longer sits in the page's content view.
        assertEquals(-1, page.get().findViewById<ViewGroup>(android.R.id.content).indexOfChild(full))
        assertFalse(QCVideoPlayer.backPress())

        // Destroying the page resets the inline player to the normal state and clears it from the
        // registry.
        page.pause().stop().destroy()
        assertNull(PlayerRegistry.getCurrentPlayer())
        assertEquals(QCVideoPlayer.CURRENT_STATE_NORMAL, player.currentState)
    }

    @Test
    fun aVideoWithoutSourceShowsTheErrorState() {
        ImagePicker.previewVideo(caller, ImageItem.ImageItemBuilder.builder().path("").mimeType("video/mp4").build())
        val page = screens.open(VideoPlayActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // No player is registered for an empty source, so the view is found as the first child of
        // the content view instead.
        val player = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as QCVideoView
        assertEquals(QCVideoPlayer.CURRENT_STATE_ERROR, player.currentState)
        assertNull(PlayerRegistry.getCurrentPlayer())
    }
}
