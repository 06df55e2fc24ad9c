/*
 * A FrameLayout player view shows a blurred cover, a play button, a loading bar, a seek bar with
 * remaining time and an error panel, and it drives a shared player reached through
 * ShortVideoManager. setUp stores the URL and cover. play or startVideo then builds a fresh
 * texture view, places it in this view's container, requests audio focus, keeps the screen on and
 * asks the manager to prepare. Player callbacks then move the view through integer states, and
 * setState records each one and refreshes which widgets are visible. A coroutine polls position
 * and duration every 300 ms, pauses while the seek bar is dragged, and the player seeks when the
 * drag ends.
 */
package com.raltetix.modulehome.widget.shortvideo

import android.app.AlertDialog
import android.content.Context
import android.graphics.Point
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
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
import com.raltetix.modulehome.R
import com.bumptech.glide.Glide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @des  这是可以实现短视频正确播放-暂停-复播
 */

class ShortVideoView : FrameLayout, View.OnTouchListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Starts at -1, which matches no STATE_ constant, so nothing changes on screen until setUp or
     * startVideo sets a real state; assigning it directly from outside skips the UI refresh that
     * setState does.
     */
    var currentState = -1
    private var coverImage: ImageView? = null

    /**
     * 显示视频Texture的Container
     */
    private var surfaceContainer: FrameLayout? = null

    /**
     * 缓冲样式
     */
    private var loadingBar: ProgressBar? = null

    /**
     * 进度条
     */
    private var progressSeekBar: SeekBar? = null

    /**
     * 进度话耗时
     */
    private var timeText: TextView? = null

    /**
     * 播放按钮
     */
    private var playButton: ImageView? = null

    /**
     * 错误井号
     */
    private var errorView: LinearLayout? = null

    /**
     * 是否正在拖动进度条
     */
    private var seekBarTouching: Boolean = false

    /**
     * 播放的视频链接
     */
    private var videoUrl: String? = null

    /**
     * 进度条定时任务
     */
    private var progressJob: Job? = null

    /**
     * 播放事件监听
     */
    private val playerListener: MediaPlayerListener

    /**
     * 音频焦点事件监听
     */
    private val audioFocusListener: AudioManager.OnAudioFocusChangeListener

    /**
     * 是否正在拖动进度条
     */
    private val isSeekBarTouching: Boolean
        get() = seekBarTouching

    /**
     * The layout is inflated before bindViews so findViewById can find its children;
     * playerListener and audioFocusListener are vals, so both must be assigned here.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LogUtils.logDebugTagged(TAG, "init [" + this.hashCode() + "] ")
        inflate(context, R.layout.view_short_video_detail, this)
        bindViews()
        bindListeners()
        // The manager reports player events to this object once startVideo registers it;
        // onPrepared moves the view to playing, which also starts the progress timer.
        playerListener = object : MediaPlayerListener {
            override fun onPrepared() {
                onStatePlaying()
            }

            // Nothing happens on completion, so STATE_AUTO_COMPLETE is never set through this
            // listener.
            override fun onCompletion() {

            }

            override fun onBufferingUpdate(percent: Int) {
                // The percent is written straight to secondary progress, which shares the 0..100
                // scale that the timer uses for primary progress; a value of 0 is ignored and the
                // earlier secondary progress stays.
                if (0 < percent) {
                    getSeekBar(this@ShortVideoView)?.setSecondaryProgress(percent)
                }
            }

            override fun onInfo(what: Int, extra: Int) {
                LogUtils.logDebugTagged(TAG, "onInfo [" + this.hashCode() + "] what=" + what + " extra=" + extra)
                when (what) {
                    // Buffering start only shows the loading bar and leaves the play button as it
                    // is.
                    MediaPlayer.MEDIA_INFO_BUFFERING_START ->
                        //显示buffing
                        setStateOf(this@ShortVideoView,STATE_BUFFERING_PLAYING)

                    // BUFFERING_END goes back to the playing state, which hides the loading bar.
                    MediaPlayer.MEDIA_INFO_BUFFERING_END ->
                        //隐藏buffing
                        setStateOf(this@ShortVideoView,STATE_PLAYING)

                }
            }

            // Every error code leads to STATE_ERROR, which hides the surface and shows the error
            // panel; what and extra are dropped.
            override fun onError(what: Int, extra: Int) {
                this@ShortVideoView.onError()
            }

            override fun onVideoSizeChanged(width: Int, height: Int) {
                LogUtils.logDebugTagged(TAG, "onVideoSize [" + this.hashCode() + "] width=" + width + " height=" + height)
                // The size goes to whichever texture view the manager currently holds so that view
                // can resize itself; after release has cleared it, the call does nothing.
                ShortVideoManager.textureView?.setVideoSize(Point(width, height))
            }
        }
        // AudioFocusListener holds no reference to this view, so a focus loss pauses the shared
        // player while currentState, the play button and the progress timer stay as they were.
        audioFocusListener = AudioFocusListener()
    }


    /**
     * 视频播放暂停
     */
    fun onPause() {
        // The player is paused without checking its state, then the view is marked paused and the
        // timer stops.
        ShortVideoManager.getInstance().player.pause()
        onStatePause()
    }

    /**
     * 释放所有视频
     */
    fun releaseAllVideos() {
        LogUtils.logInfoTagged(TAG, "releaseAllVideos [" + this.hashCode() + "] ")
        // release() already calls the manager's release, so the manager is released a second time
        // here.
        release()
        ShortVideoManager.getInstance().release()
    }

    /**
     * 在view中设置播放的url 和 封面背景
     * @param url 播放的url
     * @param coverUrl 封面URL
     */
    fun setUp(url: String?, coverUrl: String?) {
        // IDLE shows the play button. A null or empty url leads to the error state, and videoUrl
        // then keeps whatever it held before.
        setState(STATE_IDLE)
        //背景图设置
        loadCover(coverUrl)
        if (url == null || url.length == 0) {
            onError()
        } else {
            this.videoUrl = url
        }
    }

    /**
     * 首先初始化textureView ，然后添加到container中去，然后初始化Play
     */
    fun startVideo() {
        // initTextureView must run before addTextureView, which adds the manager's current
        // textureView. The listener is registered before prepare so onPrepared reaches this view.
        // onStatePreparing then shows the loading bar and restarts the progress timer.
        LogUtils.logDebugTagged(TAG, "startVideo [" + this.hashCode() + "] ")
        //初始化TexturView
        initTextureView()
        addTextureView()
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        //保持屏幕常亮
        VideoNetworkHelper.getActivity(context).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ShortVideoManager.videoUrl = videoUrl
        // Looping is switched on for every start, which fits with onCompletion doing nothing.
        ShortVideoManager.looping = true
        ShortVideoManager.getInstance().setMediaPlayerListener(playerListener)
        ShortVideoManager.getInstance().prepare()
        onStatePreparing()
    }

    /**
     * 得到当前的位置
     */
    fun getCurrentPosition(): Int {
        // Returns 0 when there is no player or when the player throws IllegalStateException
        // because it cannot report a position. The timer calls this from a Dispatchers.Default
        // thread.
        return if (ShortVideoManager.getInstance().player == null) {
            0
        } else {
            try {
                val position = ShortVideoManager.getInstance().player.currentPosition
                return position.toInt()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                return 0
            }

        }
    }

    /**
     * 得到总时长
     */
    fun getDuration(): Int {
        // Same fallback as getCurrentPosition; a 0 here is why the timer guards its division.
        return if (ShortVideoManager.getInstance().player == null) {
            0
        } else {
            try {
                val duratuion = ShortVideoManager.getInstance().player.duration
                return duratuion.toInt()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                return 0
            }

        }
    }

    /**
     * 开始播放
     */
    fun play() {
        // Delegates straight to startVideo, so unlike the play button it skips the Wi-Fi check.
        startVideo()
    }

    /**
     * 绑定view
     */
    private fun bindViews() {
        // Ids come from view_short_video_detail; an id missing from that layout leaves its field
        // null, and every later use goes through ?.
        coverImage = findViewById(R.id.iv_cover_backGround)
        surfaceContainer = findViewById(R.id.surface_container)
        loadingBar = findViewById(R.id.loading)
        progressSeekBar = findViewById(R.id.bottom_seek_progress)
        timeText = findViewById(R.id.tv_time)
        playButton = findViewById(R.id.iv_play_button)
        errorView = findViewById(R.id.view_play_error)
    }

    /**
     * 绑定点击事件以及bar的滑动事件
     */
    private fun bindListeners() {
        // The seek bar gets two listeners: onTouch tracks the drag flag, and the change listener
        // handles the timer and the seek.
        playButton?.setOnClickListener(this)
        progressSeekBar?.setOnTouchListener(this)
        progressSeekBar?.setOnSeekBarChangeListener(this)
        surfaceContainer?.setOnClickListener(this)
    }

    /**
     * 显示视频封面
     */
    private fun loadCover(coverUrl: String?) {
        coverImage?.let {
            // The Glide load is tied to this view, and the cover is blurred by BlurTransformation
            // before it is shown.
            Glide.with(this@ShortVideoView).load(coverUrl)
                    .transform(BlurTransformation(context, 25))
                    .into(it)
        }
    }

    /**
     * 在Container 中显示它
     */
    private fun addTextureView() {
        LogUtils.logDebugTagged(TAG, "addTextureView [" + this.hashCode() + "] ")
        // The texture view fills the container and is centred; QCResizeTextureView takes the video
        // size later through setVideoSize.
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        surfaceContainer?.addView(ShortVideoManager.textureView, layoutParams)
    }

    /**
     * 移除旧的 TextureView
     */
    private fun removeTextureView() {
        // The texture view is shared, so its parent may be another view's container; it is
        // detached from whatever parent it has so it can be added again, since a view may have
        // only one parent.
        ShortVideoManager.surfaceTexture = null
        if (ShortVideoManager.textureView != null && ShortVideoManager.textureView!!.parent != null) {
            (ShortVideoManager.textureView!!.parent as ViewGroup).removeView(ShortVideoManager.textureView)
        }
    }

    /**
     * 移除旧的 TextureView ，并且重新生成一个新的
     */
    private fun initTextureView() {
        removeTextureView()
        // Each start builds a new texture view and registers the manager as its surface texture
        // listener.
        ShortVideoManager.textureView = QCResizeTextureView(context)
        ShortVideoManager.textureView?.setSurfaceTextureListener(ShortVideoManager.getInstance())
    }

    /**
     * 进度条重置到0 并重置时间
     */
    private fun resetProgressUi() {
        // The seek bar and time go back to zero before the timer starts polling the new video.
        progressSeekBar?.progress = 0
        timeText?.text = VideoNetworkHelper.formatTime(0)
        startProgressTimer()
    }

    /**
     * 刷新对应显示的UI状态
     */
    private fun updateViewForState() {
        // Each state touches only the widgets listed, and everything else keeps its earlier
        // visibility; for example, PAUSED shows the play button but leaves the loading bar as it
        // was. PREPARING also restores the surface after an error, and states without a branch
        // change nothing.
        when (currentState) {
            STATE_IDLE -> showPlayButton()
            STATE_PREPARING -> {
                hidePlayButton()
                showLoading()
                showPlayingLayout()
            }
            STATE_BUFFERING_PLAYING -> showLoading()
            STATE_PLAYING -> {
                hidePlayButton()
                hideLoading()
            }
            STATE_BUFFERING_PAUSED -> hideLoading()
            STATE_PAUSED -> showPlayButton()
            STATE_ERROR -> {
                hidePlayButton()
                hideLoading()
                showErrorLayout()
            }
        }
    }

    /**
     * The surface stays hidden until the next PREPARING calls showPlayingLayout.
     */
    private fun showErrorLayout() {
        surfaceContainer?.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
    }

    private fun showPlayButton() {
        playButton?.visibility = View.VISIBLE
    }

    /**
     * 展示播放界面
     */
    private fun showPlayingLayout() {
        surfaceContainer?.visibility = View.VISIBLE
        errorView?.visibility = View.GONE
    }

    private fun showLoading() {
        loadingBar?.visibility = View.VISIBLE
    }

    private fun hidePlayButton() {
        playButton?.visibility = View.GONE
    }

    private fun hideLoading() {
        loadingBar?.visibility = View.GONE
    }


    /**
     * Confirming starts the video and sets Constants.isQuitting to true; onClick checks that flag,
     * so later taps skip this dialog. Cancel and back only dismiss it.
     */
    private fun showWifiDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(resources.getString(R.string.tips_not_wifi))
        builder.setPositiveButton(resources.getString(R.string.tips_not_wifi_confirm)) { dialog, _ ->
            dialog.dismiss()
            startVideo()
            Constants.isQuitting = true
        }
        builder.setNegativeButton(resources.getString(R.string.tips_not_wifi_cancel)) { dialog, _ -> dialog.dismiss() }
        builder.setOnCancelListener { dialog -> dialog.dismiss() }
        builder.create().show()
    }

    /**
     * 设置为准备播放状态
     */
    private fun onStatePreparing() {
        LogUtils.logInfoTagged(TAG, "onStatePreparing [" + this.hashCode() + "]  ")
        setState(STATE_PREPARING)
        resetProgressUi()
    }

    /**
     * 开始进度条定时器
     */
    private fun startProgressTimer() {
        // The old job is cancelled first, so each view runs one polling loop. For example,
        // position 15000 with duration 60000 gives 15000*100/60000 = 25. With duration 0 the
        // divisor becomes 1. The time text shows duration minus position, that is the time
        // remaining.
        cancelProgressTimer()
        progressJob = GlobalScope.launch(Dispatchers.Default) {
            while (true) {
                val currentPosition = getCurrentPosition()
                val totalDuration = getDuration()
                val percent = currentPosition * 100 / (if (totalDuration == 0) 1 else totalDuration)
                // View writes switch to the main thread. While the user drags, progress is not
                // written, so the bar is not pulled from under the finger, but the time text still
                // updates.
                withContext(Dispatchers.Main) {
                    if (!isSeekBarTouching) {
                        getSeekBar(this@ShortVideoView)?.progress = percent
                    }
                    getTimeText(this@ShortVideoView)?.text = VideoNetworkHelper.formatTime(totalDuration - currentPosition)
                }
                delay(300)
            }
        }
    }

    /**
     * The job reference is kept after cancelling; cancelling a job that is already cancelled or
     * finished has no effect.
     */
    private fun cancelProgressTimer() {
        if (progressJob != null) {
            progressJob!!.cancel()
        }
    }

    /**
     * 停止播放并释放资源
     */
    fun release() {
        // Order: stop polling, detach the texture view, release the player, give up audio focus,
        // clear the keep-screen-on flag, then drop the shared texture references. currentState is
        // left unchanged.
        LogUtils.logInfoTagged(TAG, "onCompletion [" + this.hashCode() + "] ")
        cancelProgressTimer()
        surfaceContainer?.removeView(ShortVideoManager.textureView)
        ShortVideoManager.getInstance().release()
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(audioFocusListener)
        VideoNetworkHelper.getActivity(context).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ShortVideoManager.textureView = null
        ShortVideoManager.surfaceTexture = null
    }

    /**
     * 设置播放状态 并更新ui
     */
    private fun setState(state: Int) {
        // This is the only place that both records the state and refreshes the widgets; every
        // state change here goes through it.
        currentState = state
        updateViewForState()
    }

    /**
     * 视频发生错误
     */
    fun onError() {
        setState(STATE_ERROR)
    }

    /**
     * This does not pause the player itself, so callers pause it first.
     */
    fun onStatePause() {
        LogUtils.logInfoTagged(TAG, "onStatePause [" + this.hashCode() + "] ")
        setState(STATE_PAUSED)
        cancelProgressTimer()
    }

    /**
     * This does not start the player itself; callers either start it or call this after
     * onPrepared.
     */
    fun onStatePlaying() {
        LogUtils.logInfoTagged(TAG, "onStatePlaying [" + this.hashCode() + "] ")
        setState(STATE_PLAYING)
        startProgressTimer()
    }

    /**
     * A nested, not inner, class, so it sees only the manager. It pauses the player only if it is
     * playing, swallows IllegalStateException, and ignores every other focus change, including a
     * gain, so playback does not resume by itself.
     */
    class AudioFocusListener : AudioManager.OnAudioFocusChangeListener {

        override fun onAudioFocusChange(focusChange: Int) {
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS -> {
                    // Pause playback
                    try {
                        if (ShortVideoManager.getInstance().player != null && ShortVideoManager.getInstance().player.isPlaying) {
                            ShortVideoManager.getInstance().player.pause()
                        }
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }

                    LogUtils.logDebugTagged(TAG, "AUDIOFOCUS_LOSS [" + this.hashCode() + "] ")
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    //播放内容,状态保持当前进度
                    try {
                        if (ShortVideoManager.getInstance().player != null && ShortVideoManager.getInstance().player.isPlaying) {
                            ShortVideoManager.getInstance().player.pause()
                        }
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }

                    LogUtils.logDebugTagged(TAG, "AUDIOFOCUS_LOSS_TRANSIENT [" + this.hashCode() + "] ")
                }
                else -> {
                }
            }

        }
    }

    /**
     * The play button acts by state. IDLE and ERROR check Wi-Fi unless isQuitting is set, PAUSED
     * resumes the player, and PLAYING pauses it. PREPARING and the buffering states fall into
     * else, so taps are ignored.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.iv_play_button) {
            when (currentState) {
                STATE_IDLE -> {
                    if (!VideoNetworkHelper.isWifiConnected(context) && !Constants.isQuitting) {
                        showWifiDialog()
                        return
                    }
                    startVideo()
                    return
                }
                STATE_PAUSED -> {
                    ShortVideoManager.getInstance().player.start()
                    onStatePlaying()
                    return
                }
                STATE_PLAYING -> {
                    LogUtils.logDebugTagged(TAG, "pauseVideo [" + this.hashCode() + "] ")
                    ShortVideoManager.getInstance().player.pause()
                    onStatePause()
                    return
                }
                // A restart after completion skips the Wi-Fi check. Control then reaches the
                // surface check below, which fails because the id belongs to the play button.
                STATE_AUTO_COMPLETE ->
                    startVideo()
                STATE_ERROR -> {
                    if (!VideoNetworkHelper.isWifiConnected(context) && !Constants.isQuitting) {
                        showWifiDialog()
                        return
                    }
                    startVideo()
                    return
                }
                else -> return
            }
        }
        // Tapping the surface only pauses playback; resuming needs the play button or resume().
        if (id == R.id.surface_container && currentState == STATE_PLAYING) {

            ShortVideoManager.getInstance().player.pause()
            onStatePause()
        }
    }

    /**
     * Positions are not applied while the bar moves; the seek happens once, in
     * onStopTrackingTouch.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    /**
     * Polling stops for the drag, and every ancestor is asked not to intercept touches, so a
     * scrolling parent does not take the horizontal drag away from the bar.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        LogUtils.logInfoTagged(TAG, "bottomProgress onStartTrackingTouch [" + this.hashCode() + "] ")
        cancelProgressTimer()
        var parent: ViewParent? = this.parent
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true)
            parent = parent.parent
        }

    }

    /**
     * Polling restarts and ancestors may intercept again. A seek is made only when playing or
     * paused. For example, progress 40 with duration 90000 gives 40*90000/100 = 36000; multiplying
     * before dividing avoids losing the fraction.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        LogUtils.logInfoTagged(TAG, "bottomProgress onStopTrackingTouch [" + this.hashCode() + "] ")
        startProgressTimer()
        var parent: ViewParent? = this.parent
        while (parent != null) {

            parent.requestDisallowInterceptTouchEvent(false)
            parent = parent.parent
        }
        LogUtils.logInfoTagged(TAG, "bottomProgress onStopTrackingTouch currentState=$currentState ")
        if (currentState == STATE_PLAYING || currentState == STATE_PAUSED) {
            val time = seekBar.progress * getDuration() / 100
            ShortVideoManager.getInstance().player.seekTo(time.toLong())
            LogUtils.logInfoTagged(TAG, "seekTo $time [" + this.hashCode() + "] ")
        }
    }

    /**
     * Always returns false so the SeekBar still handles the event; this only sets the flag that
     * the timer reads.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val id = v?.id
        if (id == R.id.bottom_seek_progress) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    seekBarTouching = true
                    return false
                }
                // ACTION_UP or ACTION_CANCEL clears the flag, so the timer moves the bar again
                // once the gesture ends.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    seekBarTouching = false
                    return false
                }
            }
        }
        return false
    }

    /**
     * 在暂停的情况下开始播放
     */
    fun resume() {
        // Only a paused view resumes; calls in other states are ignored.
        if (currentState == STATE_PAUSED) {
            ShortVideoManager.getInstance().player.start()
            onStatePlaying()
        }
    }

    /**
     * The state values are only ever compared for equality, never ordered, so their numbers carry
     * no meaning beyond being distinct.
     */
    companion object {
        const val TAG = "ShortVideoView"
        /**
         * 当前正常状态
         */
        const val STATE_IDLE = 0

        /**
         * 准备好播放状态
         */
        const val STATE_PREPARING = 1

        /**
         * 准备好的播放状态
         */
        const val STATE_PREPARED = 2

        /**
         * 播放状态
         */
        const val STATE_PLAYING = 3
        /**
         * 缓冲播放状态
         */
        const val STATE_BUFFERING_PLAYING = 4

        /**
         * 缓冲暂停状态
         */
        const val STATE_BUFFERING_PAUSED = 5

        /**
         * 暂停状态
         */
        const val STATE_PAUSED = 6

        /**
         * 自动视频播放完毕
         */
        const val STATE_AUTO_COMPLETE = 7

        /**
         * 播放错误状态
         */
        const val STATE_ERROR = 8

        /**
         * These helpers hand back a given view's private widgets and setState, so the listener and
         * the coroutine can act on a view passed in explicitly.
         */
        private fun getSeekBar(view: ShortVideoView): SeekBar? {
            return view.progressSeekBar
        }

        private fun getTimeText(view: ShortVideoView): TextView? {
            return view.timeText
        }

        private fun setStateOf(view: ShortVideoView, state: Int) {
            view.setState(state)
        }

    }
}
