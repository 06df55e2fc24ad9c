/*
 * Plays two live streams in separate GSY players. The first is a TV stream with a custom
 * fullscreen button and a cover image that hides while playing. The second is a radio stream with
 * no fullscreen and a cover that switches between an animated GIF and a static image. The title
 * bar is set up from arguments, global playback is paused and resumed with the fragment, and both
 * players are released in onDestroy.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.base.ContextHolder
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.FragmentSingleTvbBinding
import com.raltetix.modulehome.viewmodel.SingleTVBViewModel
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.GSYVideoManager

class SingleTVBFragment : BaseMVVMFragment<SingleTVBViewModel>(){
    private val binding :FragmentSingleTvbBinding
        get() = super.dataBinding as FragmentSingleTvbBinding

    override fun getLayoutId(): Int {
        return R.layout.fragment_single_tvb
    }

    override fun getBindingVariables(): Map<Int, Any> {
        // Puts a ContextHolder for the hosting activity into the layout's listener variable.
        return mutableMapOf(BR.listener to ContextHolder(requireActivity()))
    }

    override fun getViewModelClass(): Class<SingleTVBViewModel> {
        return SingleTVBViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            val showTitle = requireArguments().getBoolean("INTENT_SHOW_TITLE", true)
            viewModel.headerVisible.value = showTitle
            // Back-arrow visibility and title are only read when the title is shown, so they keep
            // the view model's defaults otherwise.
            if (showTitle) {
                setupTopView(R.id.top_view)
                viewModel.backVisible.value = requireArguments().getBoolean("INTENT_SHOW_BACK_ARROWS", false)
                viewModel.title.value = requireArguments().getString("INTENT_PAGE_TITLE", "")
            }
        }else{
            setupTopView(R.id.top_view)
        }
        // Keeps playback going when audio focus is lost, hides the built-in title and back
        // controls, and locks landscape when fullscreen.
        binding.firstPlayer.setAutoFullWithSize(false)
        binding.firstPlayer.setReleaseWhenLossAudio(false)
        binding.firstPlayer.setShowFullAnimation(true)
        binding.firstPlayer.titleTextView.visibility = View.GONE
        binding.firstPlayer.backButton.visibility = View.GONE
        binding.firstPlayer.setNeedOrientationUtils(true)
        binding.firstPlayer.setLockLand(true)
        binding.firstPlayer.showRadioBackground()
        binding.firstPlayer.radioBackground.setImageResource(R.drawable.img_single_tvb_television)
        // hide the cover in state 2, show it again in states 5 and 6
        binding.firstPlayer.setGSYStateUiListener { state ->
            when(state){
                2->{
                    binding.firstPlayer.radioBackground.visibility = View.GONE
                }
                5, 6->{
                    binding.firstPlayer.radioBackground.visibility = View.VISIBLE
                }
            }
        }
        // Replaces the default fullscreen handling with a direct call that passes false for the
        // action-bar flag and true for the status-bar flag.
        binding.firstPlayer.fullscreenButton.setOnClickListener {
            LogUtils.logError("-------->全屏")
            binding.firstPlayer.startWindowFullscreen(requireContext(), false, true)
        }
        // The second argument disables caching while playing, and the title is empty.
        binding.firstPlayer.setUp("http://live.example/tv_radio/tv_channel_1933.m3u8?auth_key=AUTH_KEY_PLACEHOLDER&extra_key=EXTRA_KEY_PLACEHOLDER", false, "")


        binding.secondPlayer.setAutoFullWithSize(false)
        binding.secondPlayer.setReleaseWhenLossAudio(false)
        // The fullscreen button is hidden, so this player only plays inline.
        binding.secondPlayer.setShowFullAnimation(false)
        binding.secondPlayer.fullscreenButton.visibility = View.GONE
        binding.secondPlayer.accessibilityLiveRegion
        binding.secondPlayer.titleTextView.visibility = View.GONE
        binding.secondPlayer.backButton.visibility = View.GONE
        binding.secondPlayer.setNeedOrientationUtils(true)
        binding.secondPlayer.setLockLand(true)
        binding.secondPlayer.showRadioBackground()
        binding.secondPlayer.radioBackground.setImageResource(R.drawable.img_single_tvb_broadcasting)
        binding.secondPlayer.setUp("http://live.example/tv_radio/radio_channel_792.m3u8?auth_key=AUTH_KEY_PLACEHOLDER&extra_key=EXTRA_KEY_PLACEHOLDER", false, "")
        // animated cover in state 2, static cover otherwise
        binding.secondPlayer.setGSYStateUiListener { state ->
            when(state){
                2->{
                    // Glide.with(this) ties the GIF load to the fragment's lifecycle.
                    Glide.with(this).load(R.drawable.img_radio_gif).into(binding.secondPlayer.radioBackground)
                }
                else ->{
                    // Every state other than 2 restores the static broadcasting image.
                    binding.secondPlayer.radioBackground.setImageResource(R.drawable.img_single_tvb_broadcasting)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.firstPlayer.release()
        binding.secondPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        LogUtils.logWarn("[$this].onPause")
        // GSYVideoManager is a shared singleton, so this pauses whichever player it currently
        // drives, not each player here.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.logWarn("[$this].onResume")
        GSYVideoManager.onResume()
    }
}
