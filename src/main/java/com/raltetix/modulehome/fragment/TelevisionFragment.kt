/*
 * Plays one of three live channels in a video view and marks which channel icon is selected. Every
 * channel change goes through changeChannel. It sets the channel title, puts a rounded background
 * on the matching icon, gives the video view its stream, and posts startVideo half a second later.
 * The fields currentChannel and startVideo are shared by the lifecycle callbacks. Resuming or
 * un-hiding the fragment replays the remembered channel, or the news channel the first time.
 * Pausing or hiding it cancels the pending start and then releases the player.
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
import com.raltetix.modulehome.databinding.FragmentTelevisionBinding

class TelevisionFragment  : BaseFragment()  {

    /**
     * These three strings are both the text written into tvChannelName and the keys changeChannel
     * compares against to pick a stream and highlight.
     */
    private val newsChannel = "新闻综合频道"
    private val economyChannel = "经济生活频道"
    private val scienceChannel = "科教频道"

    /**
     * Stays null until the first changeChannel call, and nothing resets it afterwards, so later
     * resumes and un-hides replay the last channel chosen.
     */
    private var currentChannel: String? = null

    private lateinit var binding: FragmentTelevisionBinding;

    /**
     * A single Runnable instance is kept so removeCallbacks can cancel exactly the one that
     * changeChannel posted.
     */
    private val startVideo = Runnable { binding.videoView.startVideo() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so reading it in any callback before this line runs throws instead
        // of returning null.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_television, container, false)
        return binding.root;
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.logError("onHiddenChanged.hidden=" + hidden)
        if(hidden){
            // The pending start is cancelled before release, so a start posted less than 500 ms
            // earlier does not fire on the released player.
            view?.removeCallbacks(startVideo)
            binding.videoView.release()
        }else{
            // Showing the fragment again replays the remembered channel, while hiding it calls
            // videoView.release, the same call onPause makes.
            currentChannel?.let { changeChannel(it) } ?: changeChannel(newsChannel)
        }
    }

    override fun onPause() {
        super.onPause()
        view?.removeCallbacks(startVideo)
        binding.videoView.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            val showHead = requireArguments().getBoolean("INTENT_SHOW_TITLE", true)
            if (showHead) {
                binding.titleBar.visibility = View.VISIBLE
                setupTopView(R.id.top_view)
                binding.ivBack.setOnClickListener(View.OnClickListener {
                    activity?.finish()
                })
                binding.tvTitle.text = requireArguments().getString("INTENT_PAGE_TITLE","广播")
            } else {
                binding.titleBar.visibility = View.GONE
            }
        }

        binding.ivtelevision1.setOnClickListener {
            changeChannel(newsChannel)
        }
        binding.ivtelevision2.setOnClickListener {
            changeChannel(economyChannel)
        }
        binding.ivtelevision3.setOnClickListener {
            changeChannel(scienceChannel)
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment does nothing here; onHiddenChanged(false) does the replay when it is
        // shown again.
        if (isHidden) return
        currentChannel?.let {
            changeChannel(it)
        } ?:let {
            // The first time, the call goes through the first icon's click listener, which is
            // changeChannel(newsChannel).
            binding.ivtelevision1.performClick()
        }


    }

    private fun changeChannel(channel:String?){
        LogUtils.logError("TelevisionFragment.changeChannel.channel=$channel")
        binding.tvChannelName.text = channel
        // A new drawable is built on each call and given to only the selected icon, while the
        // other two icons get a null background.
        val bg = GradientDrawable()
        bg.cornerRadius = resources.getDimension(R.dimen.dp_52)
        bg.setColor(ContextCompat.getColor(requireContext(), R.color.color_74ad5f))
        // Channels are compared by their display string, so a value matching none of the three
        // leaves the background highlights unchanged and passes no new address to videoView.setUp,
        // though the title text and currentChannel still take the value.
        if (channel == newsChannel) {
            binding.videoView.setUp("http://tv-stream.example:8101/cms/videos/nmip-media/channellive/channel12/playlist.m3u8",0,channel)
            binding.ivtelevision1.background = bg
            binding.ivtelevision2.background = null
            binding.ivtelevision3.background = null
        } else if (channel == economyChannel) {
            binding.videoView.setUp("http://tv-stream.example:8101/cms/videos/nmip-media/channellive/channel27/playlist.m3u8",0,channel)
            binding.ivtelevision1.background = null
            binding.ivtelevision2.background = bg
            binding.ivtelevision3.background = null
        } else if (channel == scienceChannel) {
            binding.videoView.setUp("http://tv-stream.example:8101/cms/videos/nmip-media/channellive/channel28/playlist.m3u8",0,channel)
            binding.ivtelevision1.background = null
            binding.ivtelevision2.background = null
            binding.ivtelevision3.background = bg
        }
        // The delayed call runs half a second after the source is set, and only while the fragment
        // still has a view; if the view is gone, nothing is posted. Pausing or hiding drops it.
        view?.postDelayed(startVideo, 500)
        // The channel is stored after the start is posted, including when it matched none of the
        // three branches.
        currentChannel = channel;
    }
}
