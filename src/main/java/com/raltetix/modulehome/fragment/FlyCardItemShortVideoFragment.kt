/*
 * Hosts a single video card built on a GSY video view. initView sets up the view's chrome.
 * bindItem does nothing: onResume sets the view to flyCardItem's URL and title each time the card
 * resumes, and starts playback only on Wi-Fi. Pausing and release go through GSYVideoManager.
 */
package com.raltetix.modulehome.fragment

import android.view.View
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.widget.videoplayer.VideoNetworkHelper
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.FragmentFlyCardItemVideoBinding
import com.raltetix.modulehome.fragment.base.BaseFlyCardItemFragment
import com.raltetix.request.bean.FlyCardItem
import com.shuyu.gsyvideoplayer.GSYVideoManager

class FlyCardItemShortVideoFragment : BaseFlyCardItemFragment() {
	
	private val binding:FragmentFlyCardItemVideoBinding
		get() = dataBinding as FragmentFlyCardItemVideoBinding
	
	/**
	 * 获取layout id
	 */
	override val layoutId: Int
		get() = R.layout.fragment_fly_card_item_video
	
	/**
	 * 绑定Item数据
	 * @param item
	 */
	override fun bindItem(item: FlyCardItem) {
	
	}
	
	/**
	 * 初始化View
	 */
	override fun initView() {
		binding.qcVideoView.setAutoFullWithSize(false)
		binding.qcVideoView.setReleaseWhenLossAudio(false)
		binding.qcVideoView.setShowFullAnimation(true)
		binding.qcVideoView.titleTextView.visibility = View.GONE
		binding.qcVideoView.backButton.visibility = View.GONE
		binding.qcVideoView.fullscreenButton.setOnClickListener(this::onFullscreenClick)
	}
	
	override fun onDestroy() {
		super.onDestroy()
		LogUtils.logError("[$this].onDestroy")
		// GSYVideoManager is a shared static player manager, so this call and the one in onPause act on
		// whichever video it currently holds, not only this card.
		GSYVideoManager.releaseAllVideos()
	}
	
	override fun onPause() {
		super.onPause()
		LogUtils.logError("[$this].onPause")
		GSYVideoManager.onPause()
	}
	
	override fun onResume() {
		super.onResume()
		LogUtils.logError("[$this].onResume")
		// Because setup runs on every resume, the view is pointed at the current item again each
		// time the card comes back to the foreground; without Wi-Fi the user must start playback.
		binding.qcVideoView.setUp(flyCardItem?.url, true, flyCardItem?.title)
		if (VideoNetworkHelper.isWifiConnected(requireContext())) {
			binding.qcVideoView.startPlayLogic()
		}
	}
	
	private fun onFullscreenClick(view: View) {
		// Fullscreen is opened only from this button, because initView turns off auto fullscreen.
		binding.qcVideoView.startWindowFullscreen(context, false, true)
	}
}
