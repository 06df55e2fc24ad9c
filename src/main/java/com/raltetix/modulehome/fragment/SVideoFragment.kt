/*
 * Hosts a single short video page. onViewCreated finds the player and control views. Each onResume
 * reads a ShortVideoItem from the arguments and calls setUp on the player with its URL and
 * thumbnail. onPause pauses the view and cancels playJob. onDestroyView releases both the view and
 * the shared ShortVideoManager instance.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.raltetix.core.base.BaseFragment
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.modulehome.R
import com.raltetix.modulehome.widget.shortvideo.ShortVideoManager
import com.raltetix.modulehome.widget.shortvideo.ShortVideoView
import com.raltetix.request.bean.ShortVideoItem
import kotlinx.coroutines.Job

class SVideoFragment : BaseFragment() {

    companion object {
        /**
         * The argument key that holds the Serializable ShortVideoItem read in onResume.
         */
        const val VIDEO_DATA_KEY = "INTENT_KEY_S_VIDEO_DATA"
    }

    private var videoView: ShortVideoView? = null
    private var seekBar: SeekBar? = null
    private var timeView: TextView? = null
    private var playButton: ImageView? = null
    private var playJob: Job? = null
    private var paused = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.item_view_short_video, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.logInfoTagged(logTag, "onDestroyView")
        videoView?.release()

        // The manager is fetched through getInstance and is shared, so destroying this view also
        // releases it for any other user.
        ShortVideoManager.getInstance().release()
    }

    override fun onPause() {
        super.onPause()
        LogUtils.logInfoTagged(logTag, "onPause")
        videoView?.onPause()
        // playJob is cancelled only if set; a null job is skipped.
        playJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.logInfoTagged(logTag, "onResume")
        // The nullable cast gives null when the key is absent, and then setUp is skipped.
        // Otherwise setUp runs again on every resume with the same URL and thumbnail.
        val videoData = arguments?.getSerializable(VIDEO_DATA_KEY) as ShortVideoItem?

        if (videoData != null) {
            videoView?.setUp(
                videoData.videoUrl,
                videoData.thumbnail
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        videoView = view.findViewById(R.id.shortVideoView)
        seekBar = view.findViewById(R.id.bottom_seek_progress)
        timeView = view.findViewById(R.id.tv_time)
        playButton = view.findViewById(R.id.iv_play_button)

        playButton?.setOnClickListener {
            // The click only hides the button itself.
            playButton?.visibility = View.GONE
        }
    }
}
