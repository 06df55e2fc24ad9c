/*
 * A video view that stacks a blurred cover, a playback surface, a loading spinner, a seek bar with
 * remaining time, a play button and an error view, and drives a player shared through
 * ShortVideoManager. setUp stores the URL and cover, and startVideo builds and attaches a fresh
 * texture view, takes audio focus, keeps the screen on and asks the manager to prepare with this
 * view's listener. Player callbacks and taps move currentState, and setState always re-applies
 * visibility through applyState. While a video is preparing or playing, a coroutine polls position
 * and duration to fill the seek bar and time text. release undoes the texture, focus and
 * keep-screen-on steps.
 */
package com.raltetix.micro.video.widget

import android.app.AlertDialog
import android.content.Context
import android.graphics.Point
import android.media.AudioManager
import android.media.MediaPlayer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.utils.Constants
import com.raltetix.core.utils.glide.BlurTransformation
import com.raltetix.core.widget.videoplayer.QCResizeTextureView
import com.raltetix.core.widget.videoplayer.VideoNetworkHelper
import com.raltetix.micro.video.R
import com.raltetix.modulehome.widget.shortvideo.ShortVideoManager
import com.bumptech.glide.Glide

import com.raltetix.modulehome.widget.shortvideo.MediaPlayerListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 短视频播放视图
 */
class MicroVideoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnTouchListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * 封面图
     */
    private var coverImage: ImageView? = null
    /**
     * Handle of the progress-polling coroutine; startProgressTimer cancels the previous one before
     * storing a new one, so a restart replaces the old poller.
     */
    private  var job: Job?= null
    /**
     * 播放容器
     */

    private var surfaceContainer: FrameLayout? = null

    /**
     * Spinner shown while preparing or buffering.
     */
    private var loadingProgress: ProgressBar? = null

    /**
     * seekbar
     */
    private var progressSeekBar: SeekBar? = null

    /**
     * 时间文本
     */
    private var timeText: TextView? = null

    /**
     * 播放按钮
     */
    private var playButton: ImageView? = null

    /**
     * 播放错误视图
     */
    private var errorView: LinearLayout? = null

    /**
     * 当前状态
     */
    var currentState = -1
    /**
     * 视频播放地址
     */
    private var videoUrl: String? = null

    /**
     * True between ACTION_DOWN and ACTION_UP/CANCEL on the seek bar; while set, the poller leaves
     * the bar's progress alone so the thumb follows the finger, but it still updates the time
     * text.
     */
    private var touchingSeekBar = false


    /**
     * Inflation must come first because findViews looks up children of the inflated layout, and
     * bindListeners needs those fields to attach anything.
     */
    init {
        LogUtils.logDebugTagged(TAG, "init [" + this.hashCode() + "] ")
        inflate(context, R.layout.custom_view_micro_video_detail, this)
        findViews()
        bindListeners()
    }

    /**
     * Each branch touches only the views it names, so other views keep their previous visibility;
     * PREPARING is the only state that calls showSurface, which is what hides an earlier error
     * view. Codes without a branch, such as -1, PREPARED and COMPLETED, change nothing.
     */
    private fun applyState() {
        when (currentState) {
            STATE_PAUSED -> showPlayButton()
            STATE_PREPARING -> {
                hidePlayButton()
                showLoading()
                showSurface()

            }
            STATE_IDLE -> showPlayButton()
            STATE_PLAYING -> {
                hidePlayButton()
                hideLoading()
            }
            // Only the spinner is hidden here; the play button keeps whatever visibility it had.
            STATE_BUFFERING_PAUSED -> hideLoading()
            STATE_BUFFERING_PLAYING -> showLoading()
            STATE_ERROR -> {
                hidePlayButton()
                hideLoading()
                showErrorView()
            }
            else -> {
            }
        }
    }

    private fun hideLoading() {
        loadingProgress?.visibility = View.GONE
    }

    private fun showLoading() {
        loadingProgress?.visibility = View.VISIBLE
    }

    private fun hidePlayButton() {
        playButton?.visibility = View.GONE
    }

    private fun showPlayButton() {
        playButton?.visibility = View.VISIBLE
    }

    /**
     * showSurface and showErrorView are mirror images, so the surface container and the error view
     * are never both made visible by these two.
     */
    private fun showSurface() {
        surfaceContainer?.visibility = View.VISIBLE
        errorView?.visibility = View.GONE
    }

    private fun showErrorView() {
        surfaceContainer?.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
    }


    /**
     * The casts are nullable, so an id missing from the layout leaves its field null, and every
     * later use goes through a safe call.
     */
    private fun findViews() {
        coverImage = findViewById<View>(R.id.iv_cover_backGround) as ImageView?
        surfaceContainer = findViewById<View>(R.id.surface_container) as FrameLayout?
        loadingProgress = findViewById<View>(R.id.loading) as ProgressBar?
        progressSeekBar = findViewById<View>(R.id.bottom_seek_progress) as SeekBar?
        timeText = findViewById<View>(R.id.tv_time) as TextView?
        playButton = findViewById<View>(R.id.iv_play_button) as ImageView?
        errorView = findViewById<View>(R.id.view_play_error) as LinearLayout?
    }

    /**
     * The seek bar gets a touch listener to maintain touchingSeekBar and a change listener for
     * drag start and stop; tapping the surface is routed to onClick.
     */
    private fun bindListeners() {
        playButton?.setOnClickListener(this)
        progressSeekBar?.setOnTouchListener(this)
        progressSeekBar?.setOnSeekBarChangeListener(this)
        surfaceContainer?.setOnClickListener(this)
    }

    /**
     * 加载封面图
     *
     * @param coverUrl 封面地址
     */
    private fun loadCover(coverUrl: String?) {
        // The cover is blurred with radius 25; a null URL is passed straight to Glide.
        coverImage?.let { imageView ->
            Glide.with(this)
                .load(coverUrl).transform(BlurTransformation(context, 25))
                .into(imageView)
        }
    }

    /**
     * Detaches any previous shared texture view, then stores a new one in ShortVideoManager with
     * the manager's instance as its surface listener; addTextureView must follow to put it on
     * screen.
     */
    private fun createTextureView() {
        releaseTextureView()
        val textureView = QCResizeTextureView(context)
        ShortVideoManager.textureView = textureView
        ShortVideoManager.textureView!!.surfaceTextureListener =
            ShortVideoManager.getInstance()
    }

    /**
     * 释放textureview
     */
    private fun releaseTextureView() {
        // The stored surface texture is cleared before the old view is removed; the old view stays
        // in ShortVideoManager.textureView until createTextureView overwrites it.
        ShortVideoManager.surfaceTexture = null
        val textureView = ShortVideoManager.textureView
        if (textureView != null) {
            val parent = textureView.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(textureView)
            }
        }
    }

    /**
     * Reverses startVideo: stops the poller, detaches the texture, releases the manager's player,
     * abandons focus, clears keep-screen-on and nulls the shared texture fields. currentState is
     * left unchanged.
     */
    fun release() {
        LogUtils.logInfoTagged(TAG, "onCompletion [" + this.hashCode() + "] ")
        cancelProgressTimer()
        surfaceContainer?.removeView(ShortVideoManager.textureView)
        ShortVideoManager.getInstance().release()
        val am =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Focus is abandoned with the same listener instance passed to requestAudioFocus, which
        // the val field guarantees.
        am.abandonAudioFocus(audioFocusListener)
        VideoNetworkHelper.getActivity(context).window.clearFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        ShortVideoManager.textureView = null
        ShortVideoManager.surfaceTexture = null
    }

    /**
     * The state is reset and the cover loaded before the URL check, so an empty or null URL still
     * shows the cover, then switches to ERROR and leaves videoUrl at its previous value.
     */
    fun setUp(url: String?, coverUrl: String?) {
        setState(STATE_IDLE)
        loadCover(coverUrl)
        if (TextUtils.isEmpty(url)) {
            setStateError()
            return
        }
        videoUrl = url
    }

    private fun setState(state: Int) {
        currentState = state
        applyState()
    }

    fun setStateError() {
        setState(STATE_ERROR)
    }

    /**
     * 开始播放
     */
    fun play() {
        startVideo()
    }

    /**
     * 重置播放进度
     */
    private fun resetProgress() {
        // Shows zero progress and formatTime(0) immediately, then starts the poller that
        // overwrites them.
        progressSeekBar?.progress = 0
        timeText?.text = VideoNetworkHelper.formatTime(0)
        startProgressTimer()
    }

    /**
     * The play button acts by state: IDLE or ERROR starts, PLAYING pauses, PAUSED resumes and
     * COMPLETED restarts, while preparing and buffering taps are ignored. A surface tap can only
     * pause.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.iv_play_button) {
            if (currentState == STATE_IDLE || currentState == STATE_ERROR) {
                // showWifiDialog sets Constants.isQuitting after the user confirms, so later
                // starts skip the dialog while that flag stays true.
                if (VideoNetworkHelper.isWifiConnected(context) || Constants.isQuitting) {
                    startVideo()
                } else {
                    showWifiDialog()
                }
            } else if (currentState == STATE_PLAYING) {
                LogUtils.logDebugTagged(TAG, "pauseVideo [" + this.hashCode() + "] ")
                ShortVideoManager.getInstance()
                    .player.pause()
                onStatePause()
            } else if (currentState == STATE_PAUSED) {
                ShortVideoManager.getInstance()
                    .player.start()
                onStatePlaying()
            } else if (currentState == STATE_COMPLETED) {
                startVideo()
            }
        } else if (id == R.id.surface_container) {
            if (currentState == STATE_PLAYING) {
                ShortVideoManager.getInstance()
                    .player.pause()
                onStatePause()
            }
        }
    }

    /**
     * The texture view is created and attached before prepare is called, and the listener is
     * registered before prepare so onPrepared reaches this view. Focus is requested as
     * AUDIOFOCUS_GAIN_TRANSIENT on the music stream, and playback is set to loop.
     */
    fun startVideo() {
        LogUtils.logDebugTagged(TAG, "startVideo [" + this.hashCode() + "] ")
        createTextureView()
        addTextureView()
        val am =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.requestAudioFocus(
            audioFocusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )
        VideoNetworkHelper.getActivity(context).window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        ShortVideoManager.videoUrl = videoUrl
        ShortVideoManager.looping = true
        ShortVideoManager.getInstance().setMediaPlayerListener(mediaPlayerListener)
        ShortVideoManager.getInstance().prepare()
        onStatePreparing()
    }

    /**
     * Unlike resume, this does not check the current state: it pauses the player and sets PAUSED
     * from any state.
     */
    fun pause() {
        ShortVideoManager.getInstance()
            .player.pause()
        onStatePause()
    }

    /**
     * 暂停状态下恢复播放
     */
    fun resume() {
        // Does nothing unless the view is PAUSED.
        if (currentState == STATE_PAUSED) {
            ShortVideoManager.getInstance()
                .player.start()
            onStatePlaying()
        }
    }

    /**
     * 资源回收
     */
    fun releaseAllVideos() {
        // Runs release, then calls the manager's release once more; currentState is left
        // unchanged, and the focus-loss handler sets IDLE itself afterwards.
        LogUtils.logInfoTagged(TAG, "releaseAllVideos [" + this.hashCode() + "] ")
        this.release()
        ShortVideoManager.getInstance().release()
    }

    /**
     * 播放准备
     */
    private fun onStatePreparing() {
        LogUtils.logInfoTagged(TAG, "onStatePreparing [" + this.hashCode() + "]  ")
        setState(STATE_PREPARING)
        resetProgress()
    }

    /**
     * Reached from onPrepared, from resume and from the paused-tap branch; it restarts the poller.
     */
    fun onStatePlaying() {
        LogUtils.logInfoTagged(TAG, "onStatePlaying [" + this.hashCode() + "] ")
        setState(STATE_PLAYING)
        startProgressTimer()
    }

    fun onStatePause() {
        LogUtils.logInfoTagged(TAG, "onStatePause [" + this.hashCode() + "] ")
        setState(STATE_PAUSED)
        cancelProgressTimer()
    }

    /**
     * Reads the player on IO and writes views on Main every 300 ms until cancelled, with delay as
     * the cancellation point. For example, position 45000 and duration 90000 give 45000*100/90000
     * = 50. With duration 0, the code divides by 1, giving position*100, which SeekBar clamps to
     * its max. The time text shows duration minus position, and position*100 stays within Int
     * range below 21,474,836 ms.
     */
    private fun startProgressTimer() {
        cancelProgressTimer()
        job  = GlobalScope.launch(Dispatchers.IO)  {
                while (true) {
                    val position = currentPosition
                    val duration = duration
                    val progress = position * 100 / if (duration == 0) 1 else duration
                    withContext(Dispatchers.Main){
                        if (!touchingSeekBar) {
                            progressSeekBar?.progress = progress
                        }
                        timeText?.text =
                            VideoNetworkHelper.formatTime(duration - position)
                    }
                    delay(300)
                }
        }
    }

    private fun cancelProgressTimer() {
        job?.cancel()
    }

    /**
     * Returns 0 when the manager has no player or the player throws IllegalStateException in a
     * state that has no position.
     */
    val currentPosition: Int
        get() {
            val player =
                ShortVideoManager.getInstance().player
                    ?: return 0
            return try {
                player.currentPosition.toInt()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                0
            }
        }

    /**
     * Returns 0 under the same conditions; callers treat 0 as an unknown duration.
     */
    val duration: Int
        get() {
            val player =
                ShortVideoManager.getInstance().player
                    ?: return 0
            return try {
                player.duration.toInt()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                0
            }
        }


    /**
     * 加载TextureView
     */
    private fun addTextureView() {
        // The texture fills the container and is centred in it.
        LogUtils.logDebugTagged(TAG, "addTextureView [" + this.hashCode() + "] ")
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        surfaceContainer?.addView(ShortVideoManager.textureView, layoutParams)
    }


    /**
     * 展示wi-fi提示对话框
     */
    private fun showWifiDialog() {
        // Confirming dismisses the dialog, starts the video and sets the flag that skips this
        // dialog later. Cancelling or pressing back only dismisses it, leaving the state
        // unchanged.
        val builder = AlertDialog.Builder(context)
        builder.setMessage(resources.getString(R.string.tips_not_wifi))
        builder.setPositiveButton(
            resources.getString(R.string.tips_not_wifi_confirm)
        ) { dialog, which ->
            dialog.dismiss()
            startVideo()
            Constants.isQuitting = true
        }
        builder.setNegativeButton(
            resources.getString(R.string.tips_not_wifi_cancel)
        ) { dialog, which -> dialog.dismiss() }
        builder.setOnCancelListener { dialog -> dialog.dismiss() }
        builder.create().show()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    /**
     * Stops the poller so it cannot move the thumb mid-drag, and asks every ancestor not to
     * intercept touches so a scrolling parent cannot steal the drag.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        LogUtils.logInfoTagged(TAG, "bottomProgress onStartTrackingTouch [" + this.hashCode() + "] ")
        cancelProgressTimer()
        var parent = parent
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true)
            parent = parent.parent
        }
    }

    /**
     * Restores ancestor interception and restarts the poller in every state, but seeks only when
     * PLAYING or PAUSED. For example, progress 30 with duration 200000 seeks to 30*200000/100 =
     * 60000 ms.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        LogUtils.logInfoTagged(TAG, "bottomProgress onStopTrackingTouch [" + this.hashCode() + "] ")
        startProgressTimer()
        var parent = parent
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false)
            parent = parent.parent
        }
        LogUtils.logInfoTagged(
            TAG,
            "bottomProgress onStopTrackingTouch currentState=$currentState "
        )
        if (currentState != STATE_PLAYING && currentState != STATE_PAUSED) return
        val time = seekBar.progress * duration / 100
        ShortVideoManager.getInstance()
            .player.seekTo(
                time.toLong()
            )
        LogUtils.logInfoTagged(TAG, "seekTo $time [" + this.hashCode() + "] ")
    }

     /**
      * Returning false lets the seek bar still handle the touch itself; this listener only records
      * whether a finger is down.
      */
     override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        var id = v?.id
        if (id == R.id.bottom_seek_progress) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchingSeekBar = true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touchingSeekBar = false
                }
            }
        }
        return false
    }

    /**
     * 音频焦点变化监听
     */
private val audioFocusListener =
    AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                try {
                    val mPlayer =
                        ShortVideoManager.getInstance()
                            .player
                    if (mPlayer != null && mPlayer.isPlaying) {
                        mPlayer.pause()
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                LogUtils.logDebugTagged(
                    TAG, "AUDIOFOCUS_LOSS_TRANSIENT [" + this.hashCode() + "] "
                )
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                releaseAllVideos()
                setState(STATE_IDLE)
                LogUtils.logDebugTagged(
                    TAG, "AUDIOFOCUS_LOSS [" + this.hashCode() + "] "
                )
            }
        }
    }

    /**
     * 播放器事件回调
     */
    private val mediaPlayerListener = object : MediaPlayerListener {
        override fun onCompletion() {

        }

        override fun onPrepared() {
            onStatePlaying()
        }

        override fun onInfo(what: Int, extra: Int) {
            LogUtils.logDebugTagged(
                TAG, "onInfo [" + hashCode() + "] what=" + what + " extra=" + extra
            )
            when (what) {
                // Buffering start shows the spinner; buffering end hides it through the playing
                // state.
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> setState(STATE_BUFFERING_PLAYING)
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> setState(STATE_PLAYING)
            }
        }

        override fun onError(what: Int, extra: Int) {
            setStateError()
        }

        override fun onBufferingUpdate(percent: Int) {
            // A percent of 0 is skipped, so an earlier secondary progress is not reset.
            if (percent > 0) {
                progressSeekBar?.secondaryProgress = percent
            }
        }

        override fun onVideoSizeChanged(width: Int, height: Int) {
            LogUtils.logDebugTagged(
                TAG,
                "onVideoSize [" + this.hashCode() + "] width=" + width + " height=" + height
            )
            val textureView =
                ShortVideoManager.textureView
            // Forwards the new video dimensions to the shared texture view, if one exists.
            textureView?.setVideoSize(Point(width, height))
        }
    }

    /**
     * currentState holds one of these codes, or -1 before the first setState; applyState treats -1
     * as no change.
     */
    companion object {
        const val TAG = "ShortVideoView"
        const val STATE_IDLE = 0
        const val STATE_PREPARING = 1
        const val STATE_PREPARED = 2
        const val STATE_PLAYING = 3
        const val STATE_BUFFERING_PLAYING = 4
        const val STATE_BUFFERING_PAUSED = 5
        const val STATE_PAUSED = 6
        const val STATE_COMPLETED = 7
        const val STATE_ERROR = 8
    }
}
