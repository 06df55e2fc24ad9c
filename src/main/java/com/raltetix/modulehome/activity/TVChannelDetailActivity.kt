/*
 * Shows one TV or radio channel with a video player on top, a horizontal strip of channels and a
 * vertical list of the selected channel's programs. onCreate sets up the player and both lists,
 * observes the view model's channelDetails and only then requests them for the id from the intent.
 * When the list arrives, every channel goes into the strip and any channel whose id matches is
 * passed to showChannel. A tap on the strip also calls showChannel, which stores the channel for
 * sharing, switches between video and radio presentation, fills the programs list and may start
 * playback. Player playback follows the activity lifecycle through GSYVideoManager.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.core.dialog.ShareDialog
import com.raltetix.core.widget.itemDecoration.ShadowHorizontalItemDecoration
import com.raltetix.core.widget.videoplayer.VideoNetworkHelper
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.TVRadioDetailChannelAdapter
import com.raltetix.modulehome.adapter.TVRadioProgramsAdapter
import com.raltetix.modulehome.databinding.ActivityTvChannelDetailBinding
import com.raltetix.modulehome.viewmodel.TelevisionViewModel
import com.raltetix.request.bean.TVRadioChannelDetailItem
import com.bumptech.glide.Glide
import com.gyf.barlibrary.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.raltetix.modulehome.callback.OnItemClickListener

class TVChannelDetailActivity : BaseMVVMActivity<TelevisionViewModel>() {
    /**
     * Set by showChannel and read by share; while it is null, share does nothing.
     */
    private var channelItem: TVRadioChannelDetailItem? = null
    
    private val programsAdapter by lazy {
        TVRadioProgramsAdapter(this)
    }
    
    /**
     * A tapped channel goes through the same showChannel path as the channel matched after
     * loading, so the strip highlight, programs and player change together.
     */
    private val channelAdapter by lazy {
        TVRadioDetailChannelAdapter(this).apply {
            setItemClickListener(object : OnItemClickListener<TVRadioChannelDetailItem> {
                override fun onItemClick(
                    t: TVRadioChannelDetailItem?,
                    position: Int
                ): Boolean {
                    t?.let {
                        showChannel(it)
                    }
                    return true
                }
            })
        }
    }
    
    /**
     * Casts the base class's binding again on every access, so it is only used from onCreate
     * onward.
     */
    private val mBinding get() = dataBinding as ActivityTvChannelDetailBinding
    
    /**
     * Holds the id read from the INTENT_ID extra and decides which loaded channel is shown first;
     * without the extra it stays -1.
     */
    private var channelId = -1
    /**
     * Exposes a new ChannelDetailBridge to the layout as the listener variable, so the layout's
     * handlers can call close and share.
     */
    override fun getBindingVariables(): MutableMap<Int, Any> = mutableMapOf<Int, Any>(
        BR.listener to ChannelDetailBridge()
    )
    
    inner class ChannelDetailBridge {
        fun close() {
            finish()
        }
        
        // Shares the channel last passed to showChannel, using its share URL, display name and
        // share image, with an empty string as the third argument.
        fun share() {
            channelItem?.let {
                ShareDialog.Builder(this@TVChannelDetailActivity)
                    .setLink(it.shareUrl, it.displayName, "", it.shareImage)
                    .build()
                    .dialog.show()
            }
        }
    }
    
    override fun getLayoutId() = R.layout.activity_tv_channel_detail
    override fun getViewModelClass() = TelevisionViewModel::class.java
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Content draws under the status bar, so the spacer below is given the status bar's height
        // to push the layout beneath it.
        ImmersionBar.with(this).fitsSystemWindows(false).init()
        channelId = intent.getIntExtra("INTENT_ID", -1)
        
        mBinding.viewStatusBar.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this)
        )
        
        // videoPlayer config
        mBinding.gsyVideoPlayer.setAutoFullWithSize(false)
        // Playback continues when audio focus is lost, and the player's own title and back button
        // are hidden.
        mBinding.gsyVideoPlayer.setReleaseWhenLossAudio(false)
        mBinding.gsyVideoPlayer.setShowFullAnimation(true)
        mBinding.gsyVideoPlayer.titleTextView.visibility = View.GONE
        mBinding.gsyVideoPlayer.backButton.visibility = View.GONE
        // Orientation handling is on and landscape is locked; the fullscreen button's click
        // listener is replaced by onFullscreenClick.
        mBinding.gsyVideoPlayer.setNeedOrientationUtils(true)
        mBinding.gsyVideoPlayer.setLockLand(true)
        mBinding.gsyVideoPlayer.fullscreenButton.setOnClickListener(this::onFullscreenClick)
        
        mBinding.rvChannel.addItemDecoration(
            ShadowHorizontalItemDecoration(
                resources.getDimensionPixelSize(R.dimen.dp_15),
                resources.getDimensionPixelSize(R.dimen.dp_15),
                resources.getDimensionPixelSize(R.dimen.dp_13)
            )
        )
        
        mBinding.rvChannel.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.rvChannel.adapter = channelAdapter
        
        
        mBinding.rvPrograms.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvPrograms.adapter = programsAdapter
        
        // The observer is registered before the load, so the result of this request reaches
        // onChannelsLoaded.
        viewModel.channelDetails.observe(this, this::onChannelsLoaded)
        viewModel.loadChannelDetails(channelId)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.logWarn("[$this].onDestroy")
        // Releases every video that GSYVideoManager manages, not only this screen's player.
        GSYVideoManager.releaseAllVideos()
    }
    
    override fun onPause() {
        super.onPause()
        LogUtils.logWarn("[$this].onPause")
        // Playback pauses with the activity here and resumes in onResume.
        GSYVideoManager.onPause()
    }
    
    override fun onResume() {
        super.onResume()
        LogUtils.logWarn("[$this].onResume")
        GSYVideoManager.onResume()
    }
    
    private fun onFullscreenClick(v: View?) {
        LogUtils.logError("-------->全屏")
        // Enters fullscreen through the player's own method, with the two flags false and true.
        mBinding.gsyVideoPlayer.startWindowFullscreen(this, false, true)
    }
    
    /**
     * Replaces the strip's items, then shows each channel whose id equals channelId. For example,
     * channelId 7 with channels 3, 7 and 9 shows channel 7. With channelId -1 and no channel of
     * that id, nothing is shown and the player is not set up.
     */
    private fun onChannelsLoaded(channels: List<TVRadioChannelDetailItem>) {
        channelAdapter.setItems(channels)
        
        channels.forEach {
            if (it.id == channelId) {
                showChannel(it)
            }
        }
    }
    
    private fun showChannel(channel: TVRadioChannelDetailItem) {
        channelItem = channel
        // Type 2 is handled as radio: there is no fullscreen button, and an animated background
        // replaces the picture. Other types show the fullscreen button and hide that background.
        if (channel.type == 2) {
            mBinding.gsyVideoPlayer.fullscreenButton.visibility = View.GONE
            Glide.with(this)
                .load(R.drawable.img_radio_gif)
                .into(mBinding.gsyVideoPlayer.radioBackground)
            
            mBinding.gsyVideoPlayer.showRadioBackground()
        } else {
            mBinding.gsyVideoPlayer.fullscreenButton.visibility = View.VISIBLE
            mBinding.gsyVideoPlayer.radioBackground.visibility = View.GONE
        }
        
        // Moves the strip's highlight to this channel, whether it came from loading or from a tap.
        channelAdapter.setSelectedItem(channel)
        // A null program list and an empty one both hide the list and show the empty-data layout.
        if (channel.programs.isNullOrEmpty()) {
            // empty layout
            mBinding.rvPrograms.visibility = View.GONE
            mBinding.llEmptyData.visibility = View.VISIBLE
        } else {
            mBinding.rvPrograms.visibility = View.VISIBLE
            mBinding.llEmptyData.visibility = View.GONE
            programsAdapter.setItems(channel.programs)
        }
        // Each call sets up the player again with the new link, using the display name as the
        // title. Playback only starts if VideoNetworkHelper.canAutoPlay allows it; otherwise the
        // player is set up but not started.
        mBinding.gsyVideoPlayer.setUp(channel.link, true, channel.displayName)
        if (VideoNetworkHelper.canAutoPlay(this)) {
            mBinding.gsyVideoPlayer.startPlayLogic()
        }
        
        // Each program whose state is 2 sends its display name with the channel id to the view
        // model. If two programs match, both are submitted in list order.
        for (program in channel.programs.orEmpty()) {
            if (program.state == 2) {
                // 关联最新的数据
                viewModel.submitDisplayName(channel.id, program.displayName)
            }
        }
    }
}
