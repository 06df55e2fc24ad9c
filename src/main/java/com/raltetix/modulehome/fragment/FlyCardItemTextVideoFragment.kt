/*
 * Shows one card with a title, a digest and an inline video player built on GSYVideoPlayer.
 * bindItem fills the text and may put a tag image in front of the title. initView configures the
 * player, wires its fullscreen button and makes the whole card open the article. Playback follows
 * the lifecycle: each resume sets the player up again from flyCardItem and starts it only on
 * Wi-Fi, pause pauses it, and destroy releases every player held by the shared GSYVideoManager,
 * not only this card's.
 */
package com.raltetix.modulehome.fragment

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.view.CenterImageSpan
import com.raltetix.core.widget.videoplayer.VideoNetworkHelper
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.FragmentFlyCardItemTextVideoBinding
import com.raltetix.modulehome.fragment.base.BaseFlyCardItemFragment
import com.raltetix.modulehome.helper.ArticleNavigator
import com.raltetix.request.bean.FlyCardItem
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class FlyCardItemTextVideoFragment : BaseFlyCardItemFragment() {

    private var orientationUtils: OrientationUtils? = null

    private val binding: FragmentFlyCardItemTextVideoBinding
        get() = dataBinding as FragmentFlyCardItemTextVideoBinding

    override val layoutId: Int
        get() = R.layout.fragment_fly_card_item_text_video

    override fun bindItem(item: FlyCardItem) {
        // A tag image is chosen only when the item asks for one: type 4 gets the video tag, type
        // 32 the live tag, and any other type gets none, so its title is shown plain.
        val imageSpan = if (item.isShowFlycardTag) {
            when (item.type) {
                4 -> {
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_fly_card_title_tag_video).let {
                        // Bounds are set to the drawable's minimum size so that the span has a
                        // measurable area to draw in.
                        it?.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                        CenterImageSpan(it!!)
                    }
                }
                32 -> {
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_fly_card_title_tag_live).let {
                        it?.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                        CenterImageSpan(it!!)
                    }
                }
                else -> null
            }
        } else {
            null
        }
        if (imageSpan != null) {
            // The first four characters ("icon") are replaced by the tag image
            val title =
                SpannableString("icon ${item.title}")
            // The exclusive-exclusive flag keeps text inserted at either edge of the four
            // characters outside the span.
            title.setSpan(imageSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvTitle?.text = title
        } else {
            binding.tvTitle?.text = item.title
        }
        binding.tvDescription.text = item.digest
    }

    override fun initView() {
        binding.apply {
            gsyVideoPlayer.let {
                it.setAutoFullWithSize(true)
                it.setReleaseWhenLossAudio(false)
                it.setShowFullAnimation(true)
                it.titleTextView.visibility = View.GONE
                it.backButton.visibility = View.GONE
            }
        }
        // OrientationUtils is tied to both the activity and this player, so it can rotate the
        // screen when fullscreen is requested.
        orientationUtils = OrientationUtils(activity, binding.gsyVideoPlayer)
        binding.gsyVideoPlayer.fullscreenButton.setOnClickListener { toggleFullscreen() }
        view?.setOnClickListener {
            ArticleNavigator.openArticle(
                context,
                flyCardItem?.type,
                flyCardItem?.id,
                flyCardItem?.haoInfo
            )
        }
    }

    private fun toggleFullscreen() {
        // Rotation is requested only when getIsLand() is not already 1, and the player then
        // switches to its window fullscreen view in either case.
        if (orientationUtils?.getIsLand() != 1) {
            orientationUtils?.resolveByClick()
        }
        binding.gsyVideoPlayer.startWindowFullscreen(context, false, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.logError("[${this}]" + ".onDestroy")
        //销毁所有GSYVideoView实例播放相关资源，相当于点击home键，或者退出了应用。 退出应用，或者不需要之后点击播放时，建议销毁
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        LogUtils.logError("[${this}]" + ".onPause")
        //暂停所有详情的GSYVideoView实例播放，暂时性，无法释放资源
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.logError("[${this}]" + ".onResume")
        // setUp runs on every resume, so returning to the card prepares the player again with the
        // current item's url and title.
        binding.gsyVideoPlayer.setUp(flyCardItem?.url, true, flyCardItem?.title)
        /** wif下 自动播放   */
        if (VideoNetworkHelper.isWifiConnected(requireContext())) {
            binding.gsyVideoPlayer.startPlayLogic()
        }
    }
}
