/*
 * Shows a swipeable pager of picture sets and fetches more sets as the user nears the end. Pages
 * are read from the shared PictureSetHolder. A ViewPager2 callback asks PictureSetViewModel for
 * the next batch, and the observed result is appended to the holder before the adapter is told
 * about the new range. An empty result sets the holder's overlayVisible flag, which stops further
 * requests. EventBus events from the pages drive the "current/total" counter and choose the item
 * that the share menu acts on.
 */
package com.raltetix.modulehome.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.base.ContextHolder
import com.raltetix.core.dialog.DetailMenuDialog
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.ActivityPictureSetPreviewBinding
import com.raltetix.modulehome.dialog.ErrorReportDialog
import com.raltetix.modulehome.dialog.PictureSetHolder
import com.raltetix.modulehome.fragment.PictureSetPreviewFragment
import com.raltetix.modulehome.helper.StatisticsHelper
import com.raltetix.modulehome.viewmodel.PictureSetViewModel
import com.raltetix.request.bean.PictureSetItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PictureSetPreviewActivity : BaseMVVMActivity<PictureSetViewModel>() {
    private val binding: ActivityPictureSetPreviewBinding
        get() = dataBinding as ActivityPictureSetPreviewBinding
    /**
     * True from the moment a request is sent until onPicturesLoaded runs, so swiping across
     * several pages sends only one request at a time.
     */
    private var loading = false
    private var pageIndex = 1
    /**
     * Set by the latest PictureSetItem event; until then the share button does nothing and the
     * counter's total falls back to 0.
     */
    private var currentItem: PictureSetItem? = null

    private val pageChangeListener = object :ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            //即将到达末尾时加载更多图集
            if(!loading && !PictureSetHolder.overlayVisible && position > PictureSetHolder.pictureItems.size - 3){
                loading = true
                PictureSetHolder.run{
                    // The view model receives the holder's sourceKey and previewType,
                    // and previewType is advanced after each non-empty load.
                    viewModel.loadPictureSets(sourceKey, previewType)
                }
            }
        }
    }

    override fun getBindingVariables(): MutableMap<Int, Any> {
        return mutableMapOf<Int, Any>().apply {
            put(BR.handler, PictureSetPresenter(this@PictureSetPreviewActivity))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_picture_set_preview
    }

    override fun getViewModelClass(): Class<PictureSetViewModel> {
        return PictureSetViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        setStatusBarColor("#333333", false)
        // The adapter takes its item count straight from PictureSetHolder, so the holder list must
        // already hold the items that selectedPosition refers to.
        binding.pager.adapter = FragmentPagerAdapter(this)
        binding.ivNext.setColorFilter(Color.WHITE)
        PictureSetHolder.run{
            //从第N张开始显示
            if(selectedPosition != 0){
                binding.pager.setCurrentItem(selectedPosition, false)
            }
        }

        viewModel.pictures.observe(this){
            onPicturesLoaded(it)
        }
        binding.pager.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
    }
    
    /**
     * Runs for every value the view model posts, empty or not, so the loading flag is always
     * cleared here.
     */
    private fun onPicturesLoaded(list: List<PictureSetItem>?){
        if(list.isNullOrEmpty()){
            // An empty or null batch is taken as the end of the data, and the page listener stops
            // asking for more.
            PictureSetHolder.overlayVisible = true
        }else{
            PictureSetHolder.run {
                // Items are added to the holder and the adapter is notified of the inserted range.
                val start = pictureItems.size
                pictureItems.addAll(list)
                previewType += 1
                // For example, with 10 items held and 5 received, this reports 5 items inserted at
                // index 10.
                binding.pager.adapter?.notifyItemRangeInserted(start, list.size)
            }
        }
        loading = false
    }

    /**
     * Each page gets a new fragment whose arguments hold that position's item under "INTENT_DATA".
     */
    class FragmentPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return PictureSetHolder.pictureItems.size
        }

        override fun createFragment(position: Int): Fragment {
            return PictureSetPreviewFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("INTENT_DATA", PictureSetHolder.pictureItems[position])
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventItem(any: Any){
        if(any is PictureSetItem){
            pageIndex = 1
            currentItem = any
            binding.countView.text = "$pageIndex/${any.imageArticleDetail.size}"
        }else if(any is Int){
            binding.countView.text = "$any/${currentItem?.imageArticleDetail?.size ?: 0}"
        }
    }

    inner class PictureSetPresenter(context: Context) : ContextHolder(context) {
        fun onShareClicked() {
            currentItem?.let{
                showShareDialog(it)
            }
        }

        private fun showShareDialog(item: PictureSetItem) {
            DetailMenuDialog(this@PictureSetPreviewActivity).apply {
                scrollVisible = true
                url = item.articleUrl
                shareTitle = item.title
                shareThumbnail = item.shareImage
                collected = false
                fabulous = false
                showFabulous = false
                showCollect = false
                showErrorReport = true
                showBrowserOpen = true
                actionListener = object : DetailMenuDialog.MenuActionListener {
                    override fun onMenuAction(action: Int) {
                        when (action) {
                            0 -> {
                                // Waits 2000 ms, then waits until the activity is resumed before
                                // reporting item.id with 1. The coroutine is tied to
                                // lifecycleScope, so it is cancelled if the activity is destroyed
                                // first.
                                this@PictureSetPreviewActivity.lifecycleScope.launch {
                                    delay(2000)
                                    this@PictureSetPreviewActivity.lifecycle.whenResumed {
                                        StatisticsHelper.reportStatistics(item.id, 1)
                                    }
                                }
                            }

                            6 -> ErrorReportDialog(this@PictureSetPreviewActivity).show()
                            5 -> {
                                // Opens the dialog's url, which was set from item.articleUrl
                                // above, with an ACTION_VIEW intent.
                                val uri = Uri.parse(url)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                this@PictureSetPreviewActivity.startActivity(intent)
                            }
                        }
                    }
                }
                show()
            }
        }
    }
}
