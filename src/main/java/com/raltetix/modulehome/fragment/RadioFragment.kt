/*
 * Plays one of two live radio channels through IjkMediaPlayer and marks the channel buttons.
 * changeChannel sets the label and the button backgrounds, remembers the channel, and calls
 * startStream. startStream releases the old player and builds a new one on every call. The player
 * is released when the fragment is hidden and when it is paused. onResume and
 * onHiddenChanged(false) start it again on the remembered channel, and fall back to FM93.1 when
 * none has been chosen yet.
 */
package com.raltetix.modulehome.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.raltetix.core.base.BaseFragment
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.FragmentRadioBinding
import com.bumptech.glide.Glide
import com.raltetix.request.net.ServerSetting
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class RadioFragment : BaseFragment() {

    private val fm93Channel = "FM93.1"
    private val fm102Channel = "FM102.5"
    /**
     * Null until the first changeChannel call. It is kept across pause and hide, so playback comes
     * back on the same channel.
     */
    private var currentChannel: String? = null

    private lateinit var binding: FragmentRadioBinding

    /**
     * startStream replaces this on every call, so it always refers to the newest player instance.
     */
    private var player = IjkMediaPlayer()

    private fun changeChannel(channel: String) {
        LogUtils.logError("RadioFragment.changeChannel.channel=$channel")

        binding.tvChannelName.text = channel

        // A new rounded drawable, with corner radius dp_52 and the color color_74ad5f, is built on
        // each call and set on one of the two buttons.
        val drawable = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.dp_52)
            setColor(ContextCompat.getColor(requireContext(), R.color.color_74ad5f))
        }

        // A channel string other than the two constants only updates the label and currentChannel;
        // no stream starts and no background changes.
        if (channel == fm93Channel) {
            // Choosing FM93.1 puts the drawable on ivRadio2 and clears ivRadio1. FM102.5 does the
            // reverse.
            startStream("rtmp://203.0.113.10:1935/live/931")

            binding.ivRadio1.background = null
            binding.ivRadio2.background = drawable
        } else if (channel == fm102Channel) {
            startStream("rtmp://203.0.113.10:1935/live/1025")

            binding.ivRadio1.background = drawable
            binding.ivRadio2.background = null
        }
        currentChannel = channel
    }

    private fun startStream(url: String) {
        // The previous player is stopped before a new one is made so that two streams never play
        // at once. The try covers a player that was already released by onHiddenChanged or
        // onPause.
        try {
            player.pause()
            player.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        player = IjkMediaPlayer()
        player.apply {
            // Hardware decoding through MediaCodec is off, the DNS cache is cleared, buffering is
            // unlimited, packet buffering is off, and frame-rate caps are set.
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0)
            setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1)
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", 1)
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0) //关闭
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 30)
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "fps", 20)

            // The stream host is put through the server setting, which points it at this machine when set.
            dataSource = ServerSetting.rebase(url)
            // Playback begins only when the asynchronous prepare finishes. The callback starts the
            // player through the field.
            setOnPreparedListener {
                player.start()
            }

            prepareAsync()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_radio, container, false)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.logError("onHiddenChanged.hidden=$hidden")
        // Hiding stops and frees the player. Showing the fragment again restarts the remembered
        // channel.
        if (hidden) {
            player.pause()
            player.release()
        } else {
            // changeChannel returns Unit, which is non-null. So the elvis branch runs only when
            // currentChannel is null, and it then starts FM93.1.
            currentChannel?.let { changeChannel(it) } ?: changeChannel(fm93Channel)
        }
    }

    override fun onPause() {
        super.onPause()
        // The player may already be released by onHiddenChanged, so a failure here is logged
        // and ignored.
        try {
            player.pause()
            player.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment does not start playback here. onHiddenChanged(false) starts it when
        // the fragment is shown.
        if (isHidden) return
        if (currentChannel != null) {
            changeChannel(currentChannel!!)
        } else {
            // The click goes through the ivRadio1 listener set in onViewCreated, which selects
            // FM93.1.
            binding.ivRadio1.performClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title bar is only configured when arguments exist. INTENT_SHOW_TITLE defaults to
        // true, and INTENT_PAGE_TITLE has a built-in fallback.
        arguments?.apply {
            val showTitle = requireArguments().getBoolean("INTENT_SHOW_TITLE", true)
            binding.titleBar.visibility = if (showTitle) View.VISIBLE else View.GONE

            if (showTitle) {
                setupTopView(R.id.top_view)

                binding.ivBack
                    .setOnClickListener {
                        activity?.finish()
                    }

                val title = requireArguments().getString("INTENT_PAGE_TITLE", "广播")
                binding.tvTitle.text = title
            }
        }

        // Glide loads a remote animated image into the background view. It is tied to this
        // fragment's lifecycle.
        Glide.with(this)
            .load("https://img95.699pic.com/photo/40140/9627.gif_wh860.gif")
            .into(binding.ivBackImage)

        binding.ivRadio1.setOnClickListener {
            changeChannel(fm93Channel)
        }

        binding.ivRadio2.setOnClickListener {
            changeChannel(fm102Channel)
        }
    }
}
