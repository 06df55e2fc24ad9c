/*
 * Shows the detail screen of a live article. When the view model's article detail arrives, it
 * blurs the top image into the background, puts the participants text into the toast message and
 * picks between a cover image and the video player by live status. It then compares the parsed
 * start and end times with the clock, either running a once-a-second countdown coroutine that
 * reveals the stream at zero or showing the finished tip. A separate observer on commentTotal
 * swaps child fragments, and the player follows the fragment's pause, resume and destroy
 * callbacks.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.raltetix.core.commonutils.DateUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.NetworkUtils
import com.raltetix.core.ui.ImageLoader
import com.raltetix.core.utils.glide.BlurTransformation
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.FragmentDetailLiveBinding
import com.raltetix.modulehome.fragment.base.BaseNewsMVVMFragment
import com.raltetix.request.bean.ArticleDetail
import com.raltetix.request.bean.LiveArticleDetail
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap

class DetailLiveFragment : BaseNewsMVVMFragment() {
    /**
     * Child fragment last shown by switchTab; it is hidden before the next one is shown.
     */
    private var currentFragment: Fragment? = null
    /**
     * These tags serve as child fragment manager tags and also choose the class in
     * createTabFragment, where any tag other than snippetsTag builds the comments fragment.
     */
    private val snippetsTag = "TYPE_LIVE_SNIPPETS"
    private val commentsTag = "TYPE_LIVE_COMMENTs"

    /**
     * Casts the base class's dataBinding, so it is only usable once the base has inflated the
     * layout.
     */
    private val binding: FragmentDetailLiveBinding
        get() = dataBinding as FragmentDetailLiveBinding

    /**
     * At most one countdown runs at a time: startLiveCountDown cancels the previous job before
     * launching, and onDestroy cancels it.
     */
    private var liveCountDownJob: Job? = null

    // Tab selection: 0 shows the snippets tab, any other value the comments tab
    inner class TabClickHandler ( ){

        /**
         * Writing commentTotal does not switch tabs by itself; the observer set up in
         * onViewCreated reacts to the new value.
         */
        fun showComments(){
            viewModel.commentTotal.value = 1
        }

        fun showSnippets(){
            viewModel.commentTotal.value = 0
        }
    }

    /**
     * Gives the layout's clickHandler variable a fresh TabClickHandler, so the layout's tab clicks
     * reach showComments and showSnippets.
     */
    override fun getBindingVariables() : Map<Int, Any> {
        val bindingVariables: MutableMap<Int, Any> = LinkedHashMap()
        bindingVariables[BR.clickHandler] = TabClickHandler()
        return bindingVariables
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_detail_live
    }
    override fun shouldRetainState() = true
    /**
     * Releasing the player and cancelling the countdown here stops the coroutine from writing to
     * this fragment's views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.release()
        liveCountDownJob?.cancel()
    }

    override fun onPause() {
        super.onPause()
        LogUtils.logWarn("[$this].onPause")
        // Pauses and resumes the shared player together with the fragment.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.logWarn("[$this].onResume")
        GSYVideoManager.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The interactive model is registered as a lifecycle observer, so it receives this
        // fragment's lifecycle events.
        lifecycle.addObserver(viewModel.getInteractiveModel())
        // No automatic fullscreen, release on audio focus loss, and the title, back and fullscreen
        // controls are hidden.
        binding.videoView.setAutoFullWithSize(false)
        binding.videoView.setReleaseWhenLossAudio(true)
        binding.videoView.setShowFullAnimation(false)
        binding.videoView.titleTextView.visibility = View.GONE
        binding.videoView.backButton.visibility = View.GONE
        binding.videoView.fullscreenButton.visibility = View.GONE
        // A value of 0 selects snippets; any other value, including a comment count, selects
        // comments.
        viewModel.commentTotal.observe(viewLifecycleOwner){
            if(it == 0){
                switchTab(snippetsTag)
            }else{
                switchTab(commentsTag)
            }
        }
        viewModel.articleDetail.observe(viewLifecycleOwner) {detail->
            val item = detail.liveArticleDetail
            viewModel.title.value = detail.title
            if (item != null) {

                // Blurs the top image with radius 25 into the background view.
                Glide.with(requireContext())
                    .load(item.topImg)
                    .transform(BlurTransformation(requireContext(),25))
                    .into(binding.ivBlurBackground)

                viewModel.toastMessage.value = item.participants

                updateLiveStatus(item)

            }


        }
    }

    private fun updateLiveStatus(detail: LiveArticleDetail) {
        // Statuses 1 and 3 show only the cover. Status 2 plays link and status 4 plays reviewUrl,
        // each falling back to the cover when its URL is null or empty. Playback starts
        // automatically only on Wi-Fi, and any other status leaves the views unchanged.
        when (detail.status) {
            1->{
                binding.videoView.visibility = View.GONE
                binding.ivCover.visibility = View.VISIBLE
                ImageLoader.loadImage(requireContext(),binding.ivCover,detail.topImg)

            }
            2 -> {
                if(detail.link.isNullOrEmpty()){
                    binding.videoView.visibility = View.GONE
                    binding.ivCover.visibility = View.VISIBLE
                    ImageLoader.loadImage(requireContext(),binding.ivCover,detail.topImg)
                }else{
                    binding.videoView.visibility = View.VISIBLE
                    binding.ivCover.visibility = View.GONE
                    binding.videoView.setUp(detail.link, false, "")
                    if(NetworkUtils.isWifiConnected(requireContext())){
                        binding.videoView.startPlayLogic()
                    }
                }
            }
            3->{
                binding.videoView.visibility = View.GONE
                binding.ivCover.visibility = View.VISIBLE
                ImageLoader.loadImage(requireContext(),binding.ivCover,detail.topImg)
            }
            4->{
                if(detail.reviewUrl.isNullOrEmpty()){
                    binding.videoView.visibility = View.GONE
                    binding.ivCover.visibility = View.VISIBLE
                    ImageLoader.loadImage(requireContext(),binding.ivCover,detail.topImg)
                }else{
                    binding.videoView.visibility = View.VISIBLE
                    binding.ivCover.visibility = View.GONE
                    binding.videoView.setUp(detail.reviewUrl, false, "")
                    if(NetworkUtils.isWifiConnected(requireContext())){
                        binding.videoView.startPlayLogic()
                    }
                }
            }
        }
        // Runs for every status, so the countdown or finished tip is always refreshed.
        showLiveTimeState(detail)
    }

    // Ticks once per second until the live start time, then shows the live stream if there is a link
    private fun startLiveCountDown(detail: LiveArticleDetail, offset: Long){
        // Integer division drops the sub-second part, so an offset of 90500 ms gives 90 seconds.
        val s = offset / 1000
        var seconds = s.toInt()
        liveCountDownJob?.cancel()
        liveCountDownJob = GlobalScope.launch(Dispatchers.IO) {
            // Each pass shows the value and then decrements. For 90 the text runs from 90 down to
            // 1, and the loop exits after reaching 0 without showing it. An offset under one
            // second shows 0 once, then exits a second later.
            while (true){
                // View updates are switched to the main thread because the loop runs on the IO
                // dispatcher.
                withContext(Dispatchers.Main){
                  updateCountDownText(seconds)
                }
                delay(1000)
                seconds--
                if(seconds<=0){
                    break
                }
            }
            // When the countdown ends, it hides the countdown and shows link only when that link
            // is non-empty, again autoplaying only on Wi-Fi.
            withContext(Dispatchers.Main){
                binding.llCountDown.visibility = View.GONE
                if (!detail.link.isNullOrEmpty()) {
                    binding.videoView.visibility = View.VISIBLE
                    binding.ivCover.visibility = View.GONE
                    binding.videoView.setUp(detail.link, false, "")
                    if(NetworkUtils.isWifiConnected(requireContext())){
                        binding.videoView.startPlayLogic()
                    }
                }
            }
            liveCountDownJob?.cancel()
        }
    }

    private fun switchTab(tag: String) {
        // Looking up by tag reuses a fragment already in the manager, including one restored after
        // recreation, instead of adding a duplicate.
        var fragment = childFragmentManager.findFragmentByTag(tag)
        val transaction = childFragmentManager.beginTransaction()
        if (fragment == null) {
            fragment = createTabFragment(tag)
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment!!)
        }
        if (fragment.isAdded) {
            // commitAllowingStateLoss lets the switch go through even if the state has already
            // been saved.
            transaction.show(fragment).commitAllowingStateLoss()
        } else {
            transaction.add(R.id.container, fragment, tag)
                .show(fragment).commitAllowingStateLoss()
        }
        currentFragment = fragment
    }

    private fun createTabFragment(tag: String): Fragment {
        val args = Bundle()
        // The child fragment receives articleId as its "articleId" argument.
        args.putInt("articleId", articleId)
        val fragment = if(tag == snippetsTag) LiveSnippetsFragment() else LiveCommentFragment()
        fragment.arguments = args
        return fragment
    }

    private fun updateCountDownText(seconds: Int){
        var hours:Int
        var minutes:Int

        var second:Int
        // For example, 3725 seconds gives second 5 and minutes (3725 - 5) / 60 = 62, then hours 1
        // and minutes 2, displayed as 01:02:05.
        second = seconds % 60
        minutes = ((seconds - second) / 60)
        hours = minutes / 60
        minutes %= 60
        LogUtils.logInfoTagged(tag, "seconds=$seconds")
        LogUtils.logInfoTagged(tag, "hours=$hours : minutes=$minutes : second=$second")
        if(hours>0){
            binding.tvCdHour.visibility = View.VISIBLE
            binding.tvFirstMaohao.visibility = View.VISIBLE
            binding.tvCdHour.text = String.format("%02d",hours)
            binding.tvCdMinute.text = String.format("%02d",minutes)
            binding.tvCdSecond.text = String.format("%02d",second)
        }else{
            // Under an hour, the hour field and its separator are hidden, so only minutes and
            // seconds show.
            binding.tvCdHour.visibility = View.GONE
            binding.tvFirstMaohao.visibility = View.GONE
            binding.tvCdMinute.text = String.format("%02d",minutes)
            binding.tvCdSecond.text = String.format("%02d",second)
        }
    }

    fun showLiveTimeState(liveDetail: LiveArticleDetail) {
        // Both timestamps are parsed with DateUtils.DEFAULT_FORMAT. A start in the future starts
        // the countdown for the remaining milliseconds. Otherwise the countdown is hidden and the
        // finish tip shows once the current time is past the end time.
        val startTs = DateUtils.parseToMillis(liveDetail.startTime, DateUtils.DEFAULT_FORMAT)
        val currentTs = System.currentTimeMillis()
        if (startTs > currentTs) {
            binding.llCountDown.visibility = View.VISIBLE
            val offset = startTs - currentTs
            startLiveCountDown(liveDetail,offset)
        } else {
            binding.llCountDown.visibility = View.GONE
            val endTs = DateUtils.parseToMillis(liveDetail.endTime, DateUtils.DEFAULT_FORMAT)
            if (currentTs > endTs) {
                binding.tvFinishTip.visibility = View.VISIBLE
            } else {
                binding.tvFinishTip.visibility = View.GONE
            }
        }
    }
}
