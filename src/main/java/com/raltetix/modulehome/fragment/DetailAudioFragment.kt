/*
 * Plays an article's audio through the shared AudioPlayerManager and the floating broadcast
 * window, and drives a seek bar. Generic view-model fields are reused per the inline comments:
 * followed as the playing flag, likeCount as seek progress, shareCount as seek maximum. While
 * followed is true, a coroutine polls the player position every 500 ms unless the user is dragging
 * the thumb. Dragging sets tracking, and releasing the thumb seeks once. onResume registers the
 * player listener and restarts polling if audio is playing. onPause unregisters it, stops polling
 * and shows the floating window if playback continues.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.raltetix.common.widget.AudioPlayerManager
import com.raltetix.common.widget.FloatBroadcastWindow
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.fragment.base.BaseNewsMVVMFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.danmaku.ijk.media.player.IMediaPlayer

class DetailAudioFragment : BaseNewsMVVMFragment() {

    override fun shouldRetainState(): Boolean = true

    override fun getBindingVariables(): Map<Int, Any?> {
        val map: MutableMap<Int, Any?> = LinkedHashMap()
        // The layout binds its play and skip controls to AudioControl and its seek bar to
        // seekBarListener through these variables.
        map[BR.audioListener] = AudioControl()
        map[BR.seekChangeListener] = seekBarListener
        return map
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_detail_audio
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private var audioPlayer: FloatBroadcastWindow? = null

    private fun onPlayingChanged(playing: Boolean) {
        LogUtils.logInfoTagged(logTag, "setStatusListener.isPlaying=$playing")
        // Clearing followed is what ends the polling loop in refreshSeek at its next check.
        viewModel.followed.value = playing
        if (playing) refreshSeek()
    }


    private fun refreshSeek() {
        // The previous poll is cancelled first, so at most one loop updates progress at a time.
        seekJob?.cancel()
        // Poll the player position every 500 ms while audio is playing
        seekJob = GlobalScope.launch(Dispatchers.IO) {
            while (viewModel.followed.value == true) {
                kotlinx.coroutines.delay(500L)
                withContext(Dispatchers.Main) {
                    LogUtils.logErrorTagged(logTag, "refreshSeek")
                    // Polling must not overwrite the thumb while the user drags it, or the drag
                    // would jump back to the playing position.
                    if (tracking.not()) {
                        val progress = AudioPlayerManager.getInstance().currentPosition.toInt()
                        LogUtils.logErrorTagged(logTag, "refreshSeek.currentPosition=$progress")
                        viewModel.likeCount.value = progress
                    }
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        seekJob?.cancel()
        AudioPlayerManager.getInstance().unRegisterMediaPlayerListener(mediaPlayerListener)
        if (AudioPlayerManager.getInstance().isPlaying())
            // Playback outlives this screen, so the floating window is flagged visible while audio
            // is still playing.
            FloatBroadcastWindow.visible = true

        viewModel.followed.value = false
    }

    override fun onResume() {
        super.onResume()
        AudioPlayerManager.getInstance().registerMediaPlayerListener(mediaPlayerListener)
        if (AudioPlayerManager.getInstance().isPlaying())
            // Coming back to audio that is already playing restarts polling without waiting for a
            // state change.
            onPlayingChanged(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.imageLoading.value = true
        audioPlayer = FloatBroadcastWindow.getInstanceFromActivity(requireActivity())

        // On each article emission, the title and link are queued in the floating player, which
        // reports play-state changes back through onPlayingChanged.
        viewModel.articleDetail.observe(viewLifecycleOwner) { data ->
            audioPlayer?.let { player ->
                player.setStateListener { playing ->
                    onPlayingChanged(playing)
                }.addUrl(data.title, data.audioArticleDetail.link)
            }

            viewModel.likeCount.value = 0 // seekbar-progress
            // The duration read here may come before the player is prepared. onPrepared later
            // overwrites the maximum with the prepared duration.
            viewModel.shareCount.value = AudioPlayerManager.getInstance().duration.toInt() // seekbar-max
        }

    }

    private val mediaPlayerListener = object : com.raltetix.common.widget.MediaPlayerListener {

        override fun onPrepared(mp: IMediaPlayer) {
            LogUtils.logDebugTagged("Logger", "DetailAudioFragment.MediaPlayer.prepared duration=${mp.duration}")
            viewModel.likeCount.value = 0 // seekbar-progress
            viewModel.shareCount.value = mp.duration.toInt() // seekbar-max
        }


        override fun onCompletion(mp: IMediaPlayer) {
            viewModel.followed.value = false
        }

        override fun onSeekComplete(mp: IMediaPlayer) {

        }

        override fun onError(mp: IMediaPlayer, what: Int, extra: Int): Boolean {
            ToastUtils.showToast(requireActivity(), "音频播放错误，请检查链接！")
            return false
        }

    }

    private val seekBarListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only progress changes during a drag are recorded, so values set by polling never
            // reach seekPosition.
            if (tracking) {
                seekPosition = progress.toLong()
                viewModel.likeCount.value = progress
            }
        }

        override fun onStartTrackingTouch(bar: SeekBar?) {
            tracking = true
        }

        override fun onStopTrackingTouch(bar: SeekBar?) {
            LogUtils.logWarn("DetailAudioFragment.onStopTrackingTouch")
            if (tracking) {
                // The player seeks once on release, to the last dragged position, rather than on
                // every move.
                AudioPlayerManager.getInstance().seekTo(seekPosition)
                tracking = false
            }
        }
    }

    private var seekJob: Job? = null
    private var tracking = false
    private var seekPosition: Long = 0


    inner class AudioControl {

        fun pause() {
            // togglePlay also resumes playback when audio is paused, despite the method name.
            audioPlayer?.togglePlay()
        }

        fun seekBy(seconds: Int) {
            // Positions are in milliseconds, so seekBy(15) at 60000 seeks to 75000 and seekBy(-15)
            // seeks to 45000. The result is not clamped to the track length.
            val time = AudioPlayerManager.getInstance().currentPosition
            AudioPlayerManager.getInstance().seekTo(time + seconds * 1000)
        }
    }

}
