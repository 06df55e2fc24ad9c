package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.FragmentSingleTvbBinding
import com.raltetix.modulehome.viewmodel.SingleTVBViewModel
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * Shows a TV stream and a radio stream side by side, each in its own player.
 */
class SingleTVBFragment : BaseMVVMFragment<SingleTVBViewModel>(){
    private val binding :FragmentSingleTvbBinding
        get() = super.viewDataBinding as FragmentSingleTvbBinding

    override fun getLayoutId(): Int {
        return R.layout.fragment_single_tvb
    }

    override fun getBindingVariables(): Map<Int, Any> {
        return mutableMapOf()
    }

    override fun getViewModelClass(): Class<SingleTVBViewModel> {
        return SingleTVBViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            val showTitle = requireArguments().getBoolean("INTENT_SHOW_TITLE", true)
            viewModel.showTitle.value = showTitle
            if (showTitle) {
                setTitleBar(R.id.top_view)
                viewModel.showBackArrows.value = requireArguments().getBoolean("INTENT_SHOW_BACK_ARROWS", false)
                viewModel.pageTitle.value = requireArguments().getString("INTENT_PAGE_TITLE", "")
            }
        }else{
            setTitleBar(R.id.top_view)
        }
        binding.tvPlayer.setAutoFullWithSize(false)
        binding.tvPlayer.setReleaseWhenLossAudio(false)
        binding.tvPlayer.setShowFullAnimation(true)
        binding.tvPlayer.titleTextView.visibility = View.GONE
        binding.tvPlayer.backButton.visibility = View.GONE
        // Orientation handling and locking to landscape apply when the player goes to fullscreen.
        binding.tvPlayer.setNeedOrientationUtils(true)
        binding.tvPlayer.setLockLand(true)
        binding.tvPlayer.R1()
        binding.tvPlayer.radioBackground.setImageResource(R.drawable.img_single_tvb_television)
        // hide the cover in state 2, show it again in states 5 and 6
        binding.tvPlayer.setGSYStateUiListener { state ->
            when(state){
                2->{
                    binding.tvPlayer.radioBackground.visibility = View.GONE
                }
                5, 6->{
                    binding.tvPlayer.radioBackground.visibility = View.VISIBLE
                }
            }
        }
        binding.tvPlayer.fullscreenButton.setOnClickListener {
            LogUtils.logError("-------->全屏")
            binding.tvPlayer.startWindowFullscreen(requireContext(), false, true)
        }
        binding.tvPlayer.setUp("http://live.example/tv_radio/tv_channel_1933.m3u8?auth_key=AUTH_KEY_PLACEHOLDER&extra_key=EXTRA_KEY_PLACEHOLDER", false, "")


        binding.radioPlayer.setAutoFullWithSize(false)
        binding.radioPlayer.setReleaseWhenLossAudio(false)
        binding.radioPlayer.setShowFullAnimation(false)
        binding.radioPlayer.fullscreenButton.visibility = View.GONE
        binding.radioPlayer.accessibilityLiveRegion
        binding.radioPlayer.titleTextView.visibility = View.GONE
        binding.radioPlayer.backButton.visibility = View.GONE
        binding.radioPlayer.setNeedOrientationUtils(true)
        binding.radioPlayer.setLockLand(true)
        binding.radioPlayer.R1()
        binding.radioPlayer.radioBackground.setImageResource(R.drawable.img_single_tvb_broadcasting)
        binding.radioPlayer.setUp("http://live.example/tv_radio/radio_channel_792.m3u8?auth_key=AUTH_KEY_PLACEHOLDER&extra_key=EXTRA_KEY_PLACEHOLDER", false, "")
        // animated cover in state 2, static cover otherwise
        binding.radioPlayer.setGSYStateUiListener { state ->
            when(state){
                2->{
                    Glide.G(this).p(R.drawable.img_radio_gif).o1(binding.radioPlayer.radioBackground)
                }
                else ->{
                    binding.radioPlayer.radioBackground.setImageResource(R.drawable.img_single_tvb_broadcasting)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Players are released in onDestroy, after the view is gone, through the binding getter;
        // that getter casts the base class's viewDataBinding.
        binding.tvPlayer.U()
        binding.radioPlayer.U()
    }

    override fun onPause() {
        super.onPause()
        LogUtils.logWarn("[$this].onPause")
        // Pause and resume act through GSYVideoManager, not on one player, so leaving the screen
        // stops playback and coming back resumes it.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.logWarn("[$this].onResume")
        GSYVideoManager.onResume()
    }
}
