/*
 * Plays an article's video. Each article detail emitted by the shared view model resizes the
 * player to the video's aspect ratio and gives it the link, title and cover image. On Wi-Fi it
 * also schedules a start 500 ms later through a main-thread handler. onDestroyView cancels the
 * pending start and onDestroy releases all players, so the delayed runnable never reaches a
 * binding whose view is gone.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.raltetix.common.utils.roundDecimal
import com.raltetix.core.widget.videoplayer.QCVideoPlayer
import com.raltetix.core.widget.videoplayer.VideoNetworkHelper
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.FragmentDetailVideoBinding
import com.raltetix.modulehome.fragment.base.BaseNewsMVVMFragment
import com.raltetix.request.bean.ArticleDetail
import com.bumptech.glide.Glide

class DetailVideoFragment : BaseNewsMVVMFragment() {
    private val binding: FragmentDetailVideoBinding
        get() = dataBinding as FragmentDetailVideoBinding

    /**
     * The handler uses the main looper, so the delayed start runs on the UI thread and can be
     * cancelled by removing startVideoRunnable.
     */
    private val startVideoHandler = Handler(Looper.getMainLooper())
    private val startVideoRunnable = Runnable { startVideo() }

    override fun getLayoutId(): Int {
        return R.layout.fragment_detail_video
    }

    override fun getBindingVariables(): Map<Int, Any>? {
        return null
    }

    override fun onDestroyView() {
        startVideoHandler.removeCallbacks(startVideoRunnable)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        QCVideoPlayer.releaseAllVideos()
    }

    private fun bindVideo(view: View, articleDetail: ArticleDetail?) {
        if (articleDetail == null) {
            return
        }
        val videoDetail = articleDetail.videoArticleDetail
        if (videoDetail.width != 0 && videoDetail.height != 0) {
            if (videoDetail.width > videoDetail.height) {
                // Only landscape videos whose height-to-width ratio stays nonzero at two decimals
                // are resized; portrait, square or zero-sized videos keep the layout's height.
                if (roundDecimal(videoDetail.height.toDouble() / videoDetail.width, 2) != roundDecimal(0.0, 2))
                {
                    // 按视频宽高比计算播放器高度
                    val layoutParams = binding.videoView.layoutParams
                    val width = resources.getDimensionPixelOffset(R.dimen.dp_375)
                    // Multiplying before dividing keeps integer precision: if the dimension
                    // resolves to 1000 px, a 1920x1080 video gives 1000*1080/1920 = 562 px.
                    layoutParams?.height = width * videoDetail.height / videoDetail.width
                    binding.videoView.layoutParams = layoutParams
                }
            }
        }

        binding.videoView.setUp(articleDetail.videoArticleDetail.link, 0, articleDetail.title)
        Glide.with(requireContext())
            .load(articleDetail.videoArticleDetail.cover)
            .into(binding.videoView.thumbImageView)
        //判断是否为wifi连接状态   wifi自动播放
        if (VideoNetworkHelper.isWifiConnected(requireContext())) {
            // Autoplay only runs on Wi-Fi, and the start is delayed by 500 ms after setUp. The
            // pending start is removed when the view is destroyed.
            startVideoHandler.postDelayed(startVideoRunnable, 500)
        }
    }

    private fun startVideo() {
        binding.videoView.startVideo()
    }

    override fun shouldRetainState(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.imageLoading.value = true
        binding.videoView.autoPlay = true

        // Each emitted detail binds the player again, so a new value resizes it again and, on
        // Wi-Fi, schedules another start.
        viewModel.articleDetail.observe(viewLifecycleOwner){
            bindVideo(view,it)
        }
    }
}
